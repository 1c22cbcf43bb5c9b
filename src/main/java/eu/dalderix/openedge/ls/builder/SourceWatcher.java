/*
 * Runs a loop over a WatchService and turns file-system events in registered directories into
 * build work on the shared ProjectBuilder. Each key taken from the service is matched to its
 * WatchRegistration in manager.watchRegistrations, whose target kind and base path decide how
 * create, modify and delete events are handled: loading new sources, recompiling changed files and
 * their dependents, converting SpeedScript files, deleting stale r-code or reloading r-code type
 * info. The loop ends when the service is closed, the thread is interrupted during take, or no
 * registrations remain. Keys are reset after their events are drained so they keep receiving
 * events.
 */
package eu.dalderix.openedge.ls.builder;

import eu.dalderix.openedge.ls.proparse.BuildMode;
import eu.dalderix.pct.RCodeInfo;
import eu.dalderix.pct.RCodeInfo.InvalidRCodeException;
import eu.dalderix.pct.elements.IMethodElement;
import eu.dalderix.pct.elements.ITypeInfo;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.ClosedWatchServiceException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.StandardWatchEventKinds;
import java.nio.file.WatchEvent;
import java.nio.file.WatchKey;
import java.nio.file.WatchService;
import java.time.Duration;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.lsp4j.PublishDiagnosticsParams;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SourceWatcher implements Runnable {

	private final static Logger LOG = LoggerFactory.getLogger(SourceWatcher.class);
	private final ProjectBuilder manager;
	private final WatchService watchService;
	/**
	 * Only set from within run: when the watch service closes, when the thread is interrupted
	 * while waiting for a key, or when the last registered key becomes invalid.
	 */
	private boolean stopped;

	public SourceWatcher(ProjectBuilder newManager, WatchService newWatchService) {
		manager = newManager;
		watchService = newWatchService;
	}

	@Override
	public void run() {
		WatchKey key;
		WatchRegistration reg;

		while (!stopped) {
			key = null;
			reg = null;
			try {
				// Blocks until some registered directory has pending events.
				key = watchService.take();
				reg = manager.watchRegistrations.get(key);
				try {
					// The short pause lets more events of the same burst pile up on the key before
					// pollEvents drains them.
					Thread.sleep(50);
				} catch (InterruptedException e) {
					// An interrupt during the pause does not stop the loop; the flag is restored
					// so the interruption stays visible to later blocking calls.
					Thread.currentThread().interrupt();
				}
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				stopped = true;
			} catch (ClosedWatchServiceException e) {
				LOG.debug("[{}] Watch service now closed: {}", manager.projectName, e.getMessage());
				stopped = true;
			}

			if (!stopped) {
				if (key != null && reg != null) {
					try {
						// Handling of this key waits on manager.refreshTracker with a one-minute
						// bound; an interrupt here restores the flag and handling goes on.
						manager.refreshTracker.await(Duration.of(1, ChronoUnit.MINUTES));
					} catch (InterruptedException e) {
						Thread.currentThread().interrupt();
					}
					for (WatchEvent<?> event : key.pollEvents()) {
						final WatchEvent.Kind<?> kind = event.kind();
						// OVERFLOW means events were lost and carries no file name, so it is only
						// logged and skipped.
						if (kind == StandardWatchEventKinds.OVERFLOW) {
							LOG.error("[{}] Too many events, it may be wise to restart the builder", manager.projectName);
							continue;
						}
	
						@SuppressWarnings("unchecked")
						WatchEvent<Path> ev = (WatchEvent<Path>) event;
						final Path filename = ev.context();
						LOG.debug("[{}] {} -- {} in {} dir {}", manager.projectName, event.kind(), filename, reg.kind, reg.watchDir);
						if (!manager.settings.isForceRebuild()) {
							// Ignore files named obj followed by six word characters in build directories
							if (reg.kind == BuildTarget.BUILD && filename.getFileName().toString().matches("obj\\w\\w\\w\\w\\w\\w")) {
								LOG.debug("Ignore {} in {} directory {}", filename, reg.kind, reg.watchDir);
								continue;
							}
						}
	
						if (kind == StandardWatchEventKinds.ENTRY_DELETE) {
							// The file is gone from disk, so delete handling relies on the
							// BuildUnit the manager still holds for the path.
							final Path fullPath = reg.watchDir.resolve(filename);
							final FileType ftype = FileType.detect(fullPath, manager);
							switch (ftype) {
								case INCLUDE:
									recompileReferencing(fullPath, manager.getFileByPath(fullPath));
									break;
								case OO:
								case PROCEDURE:
									BuildUnit remUnit = manager.getFileByPath(fullPath);
									if (remUnit != null) {
										// Stale r-code and XREF output of the deleted procedure or
										// class are removed; a null path is a no-op in
										// deleteQuietly.
										deleteQuietly(remUnit.rcodePath);
										deleteQuietly(remUnit.xrefPath);
										// Clear diagnostics
										manager.settings.getLanguageClient().publishDiagnostics(new PublishDiagnosticsParams(remUnit.uniqueKey, new ArrayList<>()));
										if (remUnit.typeInfo != null) {
											manager.addTypeInfoNoReplace(remUnit.typeInfo);
										}
									}
									break;
								case HTML:
									if (reg.kind == BuildTarget.SPEEDSCRIPT) {
										// A deleted SpeedScript source is removed using the tree
										// registered for reg.basePath.
										manager.removeFile(fullPath, manager.findSpeedScriptEntry(reg.basePath));
									}
									break;
								default:
									break;
							}
						} else if (kind == StandardWatchEventKinds.ENTRY_MODIFY) {
							final Path fullPath = reg.watchDir.resolve(filename);
							BuildUnit modUnit;
							// Only regular files get handled; a modify event on a directory is
							// just logged.
							if (Files.isRegularFile(fullPath)) {
								FileType ftype = FileType.detect(fullPath, manager);
								modUnit = manager.getFileByPath(fullPath);
								switch (ftype) {
									case INCLUDE:
										recompileReferencing(fullPath, modUnit);
										break;
									case PROCEDURE:
									case OO:
										// checkModified either loads an unknown file or queues a
										// compile when the disk time moved forward; dependents are
										// then queued by recompileReferencing.
										checkModified(reg, fullPath, modUnit);
										recompileReferencing(fullPath, modUnit);
										break;
									case HTML:
										if (reg.kind == BuildTarget.SPEEDSCRIPT) {
											manager.scheduleSpeedScriptConvert(fullPath, manager.findSpeedScriptEntry(reg.basePath));
										}
										break;
									case RCODE:
										// Changed r-code is only analysed when it lies in a
										// PROPATH directory.
										if (reg.kind == BuildTarget.PROPATH) {
											checkRCodeDependencies(fullPath);
										}
										break;
									default:
										break;
								}
							} else {
								LOG.debug("[{}] Update of {} directory {}", manager.projectName, reg.kind, fullPath);
							}
						} else if (kind == StandardWatchEventKinds.ENTRY_CREATE) {
							final Path fullPath = reg.watchDir.resolve(filename);
							// A new directory, not followed through symbolic links, is walked with
							// the visitor that matches its registration kind; kinds other than
							// SOURCE, SPEEDSCRIPT, BUILD and PROPATH are left alone.
							if (Files.isDirectory(fullPath, LinkOption.NOFOLLOW_LINKS)) {
								try {
									if (reg.kind == BuildTarget.SOURCE) {
										for (SourceRoot root : manager.findEntries(reg.basePath)) {
											Files.walkFileTree(fullPath, new SourceFileVisitor(manager, root));
										}
									} else if (reg.kind != BuildTarget.BUILD && reg.kind != BuildTarget.PROPATH) {
										if (reg.kind == BuildTarget.SPEEDSCRIPT) {
											SourceTree tree = manager.findSpeedScriptEntry(reg.basePath);
											if (tree != null) {
												Files.walkFileTree(fullPath, new SourceTreeVisitor(manager, tree));
											}
										}
									} else {
										Path path = reg.basePath;
										Files.walkFileTree(fullPath, new WatchRegistrar(manager, path, reg.kind));
									}
								} catch (IOException e) {
									LOG.info("[{}] Unable to register directory: {}", manager.projectName, e.getMessage());
								}
							} else if (Files.isRegularFile(fullPath)) {
								FileType ft = FileType.detect(fullPath, manager);
								SourceRoot entry;
								BuildUnit fileUnit;
								switch (ft) {
									case INCLUDE:
									case OO:
									case PROCEDURE:
										// An already known file is left as it is; a new one is
										// loaded only when it lies under a build path entry for
										// reg.basePath.
										fileUnit = manager.getFileByPath(fullPath);
										if (fileUnit == null) {
											entry = manager.findBuildPathEntry(reg.basePath, fullPath);
											if (entry != null) {
												manager.loadFile(fullPath, entry);
											}
										}
										break;
									case HTML:
										if (reg.kind == BuildTarget.SPEEDSCRIPT) {
											manager.scheduleSpeedScriptConvert(fullPath, manager.findSpeedScriptEntry(reg.basePath));
										}
										break;
									case RCODE:
										// reg is reassigned on every pass and so cannot be
										// captured by the lambda; its kind is copied into a final
										// local first.
										final BuildTarget target = reg.kind;
										// R-code info is loaded off this thread on
										// manager.rcodeExecutor.
										manager.rcodeExecutor.execute(() -> manager.loadRCodeInfo(fullPath, target));
										break;
									default:
										LOG.debug("[{}] Not handled", manager.projectName);
										break;
								}
							}
						}
					}
					// reset re-arms the key; a key that is not reset after its events are drained
					// is never signalled again. An invalid key, for example one whose directory
					// was deleted, loses its registration, and the loop stops once none are left.
					boolean valid = key.reset();
					if (!valid) {
						manager.watchRegistrations.remove(key);
						if (manager.watchRegistrations.isEmpty()) {
							stopped = true;
						}
					}
				} else {
					// A key with no registration is only logged.
					LOG.error("[{}] WatchKey not recognized !", manager.projectName);
				}
			}
		}
		LOG.debug("[{}] SourceWatcher - Out of eternal loop", manager.projectName);
	}

	/**
	 * An unknown file is loaded if it belongs to a build path entry. A known one is queued for a
	 * high-priority compile only when its modification time on disk is newer than the recorded
	 * one. Example: recorded 1000 ms and disk 1500 ms give lastModified 1500, both flags set and
	 * one enqueue; a second event for the same write finds 1500 equal to 1500 and does nothing.
	 */
	private void checkModified(WatchRegistration reg, Path filename, BuildUnit buildUnit) {
		if (buildUnit == null) {
			SourceRoot entry = manager.findBuildPathEntry(reg.basePath, filename);
			if (entry != null) {
				manager.loadFile(filename, entry);
			}
		} else {
			// Do not try to recompile a file if we are in NO_BUILD mode.
			if (manager.settings != null && manager.settings.getConfig().value <= BuildMode.MODIFIED_FILES.value) {
				try {
					// The time is read from buildUnit.absolutePath, not from the event path.
					long refreshed = Files.getLastModifiedTime(buildUnit.absolutePath).toMillis();
					if (buildUnit.lastModified < refreshed) {
						buildUnit.lastModified = refreshed;
						buildUnit.compileTriggered = true;
						buildUnit.parsed = true;
						manager.enqueueHighPriorityCompile(buildUnit);
					}
				} catch (IOException e) {
					LOG.error("[{}] Unable to read modification time of {}", manager.projectName, buildUnit.absolutePath, e);
				}
			} else {
				LOG.info("[{}] SourceWatcher - NO_BUILD mode, skip {}", manager.projectName, buildUnit.relativeName);
			}
		}
	}

	/**
	 * Deletes a file if it exists; an IOException is dropped so a failed delete does not end event
	 * processing.
	 */
	private static void deleteQuietly(Path rcodepath) {
		if (rcodepath == null) {
			return;
		}
		try {
			Files.deleteIfExists(rcodepath);
		} catch (IOException e) {
		}
	}

	/**
	 * For a class, stores the new PROPATH type info and queues recompiles of known units that may
	 * depend on its changed methods. Methods are compared by signature in both directions, so the
	 * list holds both removed and added methods, and a method whose signature changes counts once
	 * each way. Without earlier type info the list stays empty and no unit is queued.
	 */
	private void checkRCodeDependencies(Path fullPath) {
		RCodeInfo rcinfo;
		List<IMethodElement> modifiedMethods = new ArrayList<>();

		try (InputStream is = Files.newInputStream(fullPath)) {
			rcinfo = new RCodeInfo(is);
			if (rcinfo.isClass()) {
				// The old entry is looked up before the new type info is stored.
				ITypeInfo oldTypeInfo = manager.getPropathTypeInfo(rcinfo.getTypeInfo().getTypeName());
				ITypeInfo newTypeInfo = rcinfo.getTypeInfo();
				manager.addPropathTypeInfo(newTypeInfo);
				if (oldTypeInfo != null && newTypeInfo != null) {
					// Check methods deleted and added => dependencies may have changed.
					for (IMethodElement method : oldTypeInfo.getMethods()) {
						if (newTypeInfo.getMethods().stream()
							.anyMatch(m -> method.getSignature().equals(m.getSignature()))) {
							continue;
						}
						modifiedMethods.add(method);
					}
					for (IMethodElement method : newTypeInfo.getMethods()) {
						if (oldTypeInfo.getMethods().stream()
							.anyMatch(m -> method.getSignature().equals(m.getSignature()))) {
							continue;
						}
						modifiedMethods.add(method);
					}
				}
				if (newTypeInfo != null) {
					// Not very efficient, this is a brute force search !
					for (BuildUnit unit : manager.filesByUri.values()) {
						boolean changedHierarchy = false;
						if (unit.typeInfo != null) {
							// For a class, the unit's ancestor chain is walked through its context
							// until getTypeInfo returns null, and any ancestor with the changed
							// type's name forces a recompile. An interface is only matched against
							// the unit's direct interface list.
							if (!newTypeInfo.isInterface()) {
								ITypeInfo superTypeInfo = unit.context.getTypeInfo(unit.typeInfo.getParentTypeName());
								while (superTypeInfo != null) {
									if (!modifiedMethods.isEmpty() && superTypeInfo.getTypeName().equals(newTypeInfo.getTypeName())) {
										unit.forceCompile = true;
										unit.compileTriggered = true;
										manager.enqueueCompile(unit);
										changedHierarchy = true;
										LOG.info("[{}] Trigger compilation of {} (child class)", unit.context.projectName, unit.typeInfo.getTypeName());
										break;
									}
									superTypeInfo = unit.context.getTypeInfo(superTypeInfo.getParentTypeName());
								}
							} else {
								// Check if the changed type is listed in unit interface list
								if (!modifiedMethods.isEmpty() && unit.typeInfo.getInterfaces().contains(newTypeInfo.getTypeName())) {
									unit.forceCompile = true;
									unit.compileTriggered = true;
									manager.enqueueCompile(unit);
									changedHierarchy = true;
									LOG.info("[{}] Trigger compilation of {} (interface)", unit.context.projectName, unit.typeInfo.getTypeName());
								}
							}
						}

						// Units not already queued through the hierarchy are matched by usage: an
						// entry TypeName:methodName in referencedMethods. It is keyed on the
						// method name only, so overloads share an entry, and break keeps it to one
						// enqueue per unit.
						for (IMethodElement method : modifiedMethods) {
							if (!changedHierarchy) {
								if (unit.referencedMethods.contains(newTypeInfo.getTypeName() + ":" + method.getName())) {
									unit.forceCompile = true;
									unit.compileTriggered = true;
									manager.enqueueCompile(unit);
									LOG.info("[{}] Trigger compilation of {} (method usage)", unit.context.projectName, newTypeInfo.getTypeName());
									break;
								}
							}
						}
					}
				}
			}
		} catch (InvalidRCodeException | IOException e) {
			LOG.error("[{}] Unable to parse {} - {}", manager.projectName, fullPath, e.getMessage());
		}
	}

	/**
	 * Only in FULL_BUILD mode, queues each known unit whose dependencyPaths contains the changed
	 * path. The unit's absolutePath is preferred over the event path when the unit is known;
	 * matching is by Path equality, so both must be written the same way.
	 */
	private void recompileReferencing(Path fullPath, BuildUnit buildUnit) {
		final Path target = buildUnit == null ? fullPath : buildUnit.absolutePath;
		if (manager.settings != null && manager.settings.getConfig() == BuildMode.FULL_BUILD) {
			// Not very efficient, this is a brute force search !
			for (BuildUnit unit : manager.filesByUri.values()) {
				if (unit.dependencyPaths.contains(target)) {
					LOG.info("[{}] Recompile {} because it references {}",
						manager.projectName, unit.absolutePath.toAbsolutePath(), target);
					unit.compileTriggered = true;
					manager.enqueueCompile(unit);
				}
			}
		}
	}
}
