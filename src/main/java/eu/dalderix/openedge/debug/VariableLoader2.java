/*
 * Resolves a variable reference for one stack frame into a list of DebugVariable by sending a text
 * command to the debug server and parsing the reply buffer. A reference is first matched against
 * the frame's scopes, then against variables already loaded into the frame. Scopes are listed by
 * loadScope and expandable variables by loadMembers. Both wait up to five seconds, read records
 * with readVariable, readField or readArrayElement, then add the results to frame.variables and
 * their positive references to frame.referenceIds, so a later call can expand those children in
 * turn.
 */
package eu.dalderix.openedge.debug;

import eu.dalderix.openedge.ls.builder.Pair;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.function.IntFunction;

final class VariableLoader2 implements IntFunction {
	private Frame frame;
	private DebugSession session;

	public VariableLoader2(DebugSession session, Frame frame) {
		this.session = session;
		this.frame = frame;
	}

	/**
	 * Scope ids are checked before variable references, so if an id matched both, the scope would
	 * win; an id matching neither is logged and yields an empty list.
	 */
	public final List<DebugVariable> resolveReference(int reference) {
		this.session.updatePosition(this.frame);
		// In each scope pair, O1 is the reference id and O2 the scope name.
		Optional scopeMatch = this.frame.scopes.stream().filter((pair) -> {
			return !((Integer) ((Pair) pair).getO1()).equals(Integer.valueOf(reference)) ? false : true;
		}).findFirst();
		if (scopeMatch.isPresent()) {
			return this.loadScope((Pair) scopeMatch.get());
		} else {
			// Only variables added to the frame by earlier loads can match, and the first whose
			// reference equals the id is used.
			Optional variableMatch = this.frame.variables.stream().filter((variable) -> {
				return variable.reference != reference ? false : true;
			}).findFirst();
			if (variableMatch.isPresent()) {
				return this.loadMembers(reference, (DebugVariable) variableMatch.get());
			}
			DebugSession.logger.info("Looking for unknown variable reference {}", Integer.valueOf(reference));
			return new ArrayList<>();
		}
	}

	private List loadScope(Pair scope) {
		String requestCommand;
		// Only five scopes reach here. "syshandles" is served from Frame's pre-completed future,
		// and any other name throws.
		switch ((String) scope.getO2()) {
		case "variables":
			requestCommand = "list variables";
			break;
		case "parameters":
			requestCommand = "list parameters";
			break;
		case "buffers":
			requestCommand = "list buffers";
			break;
		case "temp-tables":
			requestCommand = "list temp-tables";
			break;
		case "datasets":
			requestCommand = "list datasets";
			break;
		default:
			throw new IllegalStateException();
		}

		// Any IllegalStateException thrown above for an unknown scope name propagates before a
		// request is sent.
		CompletableFuture future = this.session.server.requestCommand(this.session, requestCommand);
		List result = new ArrayList();

		try {
			// On timeout, interruption or a failed future, nothing is added to the frame and the
			// empty result is returned.
			RawResponse response = (RawResponse) future.get(5L, TimeUnit.SECONDS);
			ByteBuffer buffer = response.buffer;
			// The scope's reference id, not a stack frame id, is passed as the frameId of every
			// child built below.
			int scopeId = (Integer) scope.getO1();

			switch ((String) scope.getO2()) {
			case "variables":
				// The reader returns null once fewer than 5 bytes remain, which ends the loop.
				for (DebugVariable variable = this.readVariable(buffer, "", scopeId); variable != null; variable = this
						.readVariable(buffer, "", scopeId)) {
					result.add(variable);
				}
				break;
			case "parameters":
				// Parameter records carry a leading qualifier and an extent, unlike the field
				// records read in loadMembers.
				for (DebugVariable variable = this.readField(buffer, true, true, "", scopeId); variable != null; variable = this
						.readField(buffer, true, true, "", scopeId)) {
					result.add(variable);
				}
				break;
			case "buffers":
				// Each record is two strings, a name and a value shown next to it; reading stops
				// once 5 or fewer bytes remain.
				while (buffer.remaining() > 5) {
					String rawProto = MessageUtil.readString(buffer);
					String usedRecords = MessageUtil.readString(buffer);
					DebugVariable variable = new DebugVariable(this.session, scopeId, rawProto, "[Buffer]", usedRecords);
					// Each buffer takes a fresh id from the server-wide counter and keeps its own
					// name as path; for example with the counter at 12, buffer "Customer" gets
					// reference 12 and expanding it sends "GET-FIELDS Customer".
					variable.setChildSource(VariableKind.TABLE_BUFFER, variable.name,
							this.session.server.variableRefs.getAndIncrement());
					result.add(variable);
				}
				break;
			case "temp-tables":
				while (buffer.remaining() > 5) {
					String rawProto = MessageUtil.readString(buffer);
					String usedRecords = MessageUtil.readString(buffer);
					DebugVariable variable = new DebugVariable(this.session, scopeId, rawProto, "[Temp-Table]",
							usedRecords);
					variable.setChildSource(VariableKind.TABLE_BUFFER, variable.name,
							this.session.server.variableRefs.getAndIncrement());
					result.add(variable);
				}
				break;
			case "datasets":
				while (buffer.remaining() > 5) {
					String rawProto = MessageUtil.readString(buffer);
					String usedRecords = MessageUtil.readString(buffer);
					DebugVariable variable = new DebugVariable(this.session, scopeId, rawProto, "[Dataset]",
							usedRecords);
					// Datasets use the DATASET kind, so expanding one sends GET-ATTRS instead of
					// GET-FIELDS.
					variable.setChildSource(VariableKind.DATASET, variable.name,
							this.session.server.variableRefs.getAndIncrement());
					result.add(variable);
				}
				break;
			default:
				throw new IllegalStateException();
			}

			// Registering the children here is what lets resolveReference find them later; entries
			// still at reference -1 are left out of referenceIds.
			this.frame.variables.addAll(result);
			result.stream().filter((candidate) -> {
				return ((DebugVariable) candidate).reference <= 0 ? false : true;
			}).forEach((candidate) -> {
				this.frame.referenceIds.add(((DebugVariable) candidate).reference);
			});
		} catch (InterruptedException e) {
			// Restores the interrupt flag and returns the empty result.
			Thread.currentThread().interrupt();
		} catch (ExecutionException | TimeoutException e) {
			DebugSession.logger.error("Error in request {} of session {}", requestCommand, this, e);
		}

		return result;
	}

	private List loadMembers(int refId, DebugVariable variable) {
		// The command joins the kind's prefix and the stored path, e.g. an ARRAY variable with
		// path "arr" sends "GET-ARRAY arr".
		String requestCommand = variable.kind.request + " " + variable.path;
		CompletableFuture future = this.session.server.requestCommand(this.session, requestCommand);
		List result = new ArrayList();

		try {
			RawResponse response = (RawResponse) future.get(5L, TimeUnit.SECONDS);
			ByteBuffer buffer = response.buffer;

			// The reply type, not the variable's kind, picks the parser; an unlisted type throws
			// IllegalStateException, which the catch blocks below do not handle.
			switch (response.type) {
			case "MSG_FIELDS": {
				// Field children get the parent path plus "." as prefix, e.g. "Customer." for path
				// "Customer"; attribute and class members use ":" instead.
				String prefix = variable.path + ".";
				String ownerName = MessageUtil.readString(buffer);
				DebugSession.logger.debug("Parsing fields of {}", ownerName);
				for (DebugVariable member = this.readField(buffer, false, false, prefix, refId); member != null; member = this
						.readField(buffer, false, false, prefix, refId)) {
					result.add(member);
				}
				break;
			}
			case "MSG_ATTRS": {
				String prefix = variable.path + ":";
				String ownerName = MessageUtil.readString(buffer);
				DebugSession.logger.debug("Parsing attributes of {}", ownerName);
				for (DebugVariable member = this.readField(buffer, false, false, prefix, refId); member != null; member = this
						.readField(buffer, false, false, prefix, refId)) {
					result.add(member);
				}
				break;
			}
			case "MSG_ARRAY": {
				// The element type comes from the parent's type field, which has no " []" suffix
				// because toVariable adds it only on output.
				String elementType = variable.type;
				String arrayName = MessageUtil.readString(buffer);
				// Elements are named from the array name in the reply, not from the parent's path.
				for (DebugVariable member = this.readArrayElement(refId, arrayName, elementType, buffer); member != null; member = this
						.readArrayElement(refId, arrayName, elementType, buffer)) {
					result.add(member);
				}
				break;
			}
			case "MSG_CLASSINFO": {
				String prefix = variable.path + ":";
				// Class header fields are read but not used
				Integer.parseInt(MessageUtil.readString(buffer));
				MessageUtil.readString(buffer);
				MessageUtil.readString(buffer);
				"Y".equalsIgnoreCase(MessageUtil.readString(buffer));
				MessageUtil.readString(buffer);

				// Each member record has six strings: extra, name, type, one skipped string, the
				// access flag and the serialized value.
				while (buffer.remaining() > 5) {
					String extra = MessageUtil.readString(buffer);
					String name = MessageUtil.readString(buffer);
					String type = MessageUtil.readString(buffer);
					MessageUtil.readString(buffer);
					boolean readOnly = "R".equals(MessageUtil.readString(buffer));
					String serialValue = MessageUtil.readString(buffer);
					DebugVariable member;
					// Checks run in order: a bracketed value makes an array, then a non-"?" HANDLE
					// a handle, then a non-"?" non-primitive class entry an object, and anything
					// else a plain variable.
					if (serialValue.startsWith("[") && serialValue.endsWith("]")) {
						member = this.session.newArrayVariable(refId, name, type, serialValue, readOnly, prefix, extra);
					} else if (!"?".equals(serialValue) && "HANDLE".equals(type)) {
						member = this.session.newHandleVariable(refId, name, serialValue, readOnly, prefix, extra);
					} else if (!"?".equals(serialValue) && !DebugSession.isPrimitiveType(type)
							&& DebugSession.isClassEntry(serialValue)) {
						member = this.session.newObjectVariable(refId, name, type, serialValue, readOnly, prefix,
								extra);
					} else {
						member = this.session.newVariable(refId, name, type, serialValue, readOnly, prefix, extra);
					}

					result.add(member);
				}
				break;
			}
			case "MSG_FIELDS_ERR":
			case "MSG_CLASSINFO_ERR":
			case "MSG_ARRAY_ERR":
			case "MSG_ATTRS_ERR": {
				// For error replies the rest of the buffer is read as ASCII text, logged and sent
				// through sendImportant; the result stays empty but is still registered below.
				String rawProto = StandardCharsets.US_ASCII.decode(buffer).toString();
				DebugSession.logger.info("Error details: {}", rawProto);
				this.session.server.sendImportant("Error while fetching value: " + rawProto);
				break;
			}
			default:
				throw new IllegalStateException();
			}

			this.frame.variables.addAll(result);
			result.stream().filter((candidate) -> {
				return ((DebugVariable) candidate).reference <= 0 ? false : true;
			}).forEach((candidate) -> {
				this.frame.referenceIds.add(((DebugVariable) candidate).reference);
			});
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		} catch (ExecutionException | TimeoutException e) {
			DebugSession.logger.error("Error in request {} of session {}", requestCommand, this, e);
		}

		return result;
	}

	/**
	 * Each element record is an index, an access flag and a value; elements are named
	 * prefix[index], e.g. "arr" and "2" give "arr[2]", and get an empty path prefix and extra.
	 */
	private DebugVariable readArrayElement(int frameId, String prefix, String type, ByteBuffer buffer) {
		// Unlike the other readers, this one keeps reading while at least 3 bytes remain.
		if (buffer.remaining() < 3) {
			return null;
		} else {
			String index = MessageUtil.readString(buffer);
			boolean readOnly = "R".equals(MessageUtil.readString(buffer));
			String value = MessageUtil.readString(buffer);
			DebugSession.logger.info("Found {} {} {}", index, readOnly, value);
			DebugVariable result;
			if (!"?".equals(value) && "HANDLE".equals(type)) {
				result = this.session.newHandleVariable(frameId, prefix + "[" + index + "]", value, readOnly, "", "");
			} else if (!"?".equals(value) && !DebugSession.isPrimitiveType(type)
					&& DebugSession.isClassEntry(value)) {
				result = this.session.newObjectVariable(frameId, prefix + "[" + index + "]", type, value, readOnly, "",
						"");
			} else {
				result = this.session.newVariable(frameId, prefix + "[" + index + "]", type, value, readOnly, "", "");
			}

			return result;
		}
	}

	/**
	 * Reads seven strings per record; when the declared type is Progress.Lang.Object, the separate
	 * object type is shown instead, e.g. "Foo.Bar".
	 */
	private DebugVariable readVariable(ByteBuffer buffer, String prefix, int frameId) {
		if (buffer.remaining() < 5) {
			return null;
		} else {
			DebugVariable result;
			String name = MessageUtil.readString(buffer);
			String type = MessageUtil.readString(buffer);
			String objectType = MessageUtil.readString(buffer);
			String extra = MessageUtil.readString(buffer);
			int extentCount = Integer.parseInt(MessageUtil.readString(buffer));
			boolean readOnly = "R".equals(MessageUtil.readString(buffer));
			String lastValue = MessageUtil.readString(buffer);
			String finalType = !"Progress.Lang.Object".equals(type) ? type : objectType;
			// Non-positive extent is a scalar, except for the -32767 marker
			if (extentCount <= 0 && extentCount != -32767) {
				// The object test uses the declared type, so any non-"?" value of
				// Progress.Lang.Object becomes an object entry without an isClassEntry check.
				if (!"?".equals(lastValue) && "HANDLE".equals(type)) {
					result = this.session.newHandleVariable(frameId, name, lastValue, readOnly, prefix, extra);
				} else if (!"?".equals(lastValue) && "Progress.Lang.Object".equals(type)) {
					result = this.session.newObjectVariable(frameId, name, finalType, lastValue, readOnly, prefix,
							extra);
				} else {
					result = this.session.newVariable(frameId, name, finalType, lastValue, readOnly, prefix, extra);
				}
			} else {
				// A positive extent such as 5 lands here, as does the -32767 marker.
				result = this.session.newArrayVariable(frameId, name, finalType, lastValue, readOnly, prefix, extra);
			}

			return result;
		}
	}

	/**
	 * With hasQualifier the first string plus a space is put before the type, e.g. "INPUT" and
	 * "CHARACTER" give "INPUT CHARACTER"; without hasExtent the extent stays 0, so the record is
	 * always read as a scalar.
	 */
	private DebugVariable readField(ByteBuffer buffer, boolean hasQualifier, boolean hasExtent, String prefix,
			int frameId) {
		if (buffer.remaining() < 5) {
			return null;
		} else {
			DebugVariable result;

			String qualifier = "";
			int extent = 0;
			if (hasQualifier) {
				qualifier = MessageUtil.readString(buffer) + " ";
			}

			String name = MessageUtil.readString(buffer);
			String type = MessageUtil.readString(buffer);
			String fullType = qualifier + type;
			if (hasExtent) {
				extent = Integer.parseInt(MessageUtil.readString(buffer));
			}

			boolean readOnly = "R".equals(MessageUtil.readString(buffer));
			String value = MessageUtil.readString(buffer);
			if (extent <= 0 && extent != -32767) {
				if (!"?".equals(value) && "HANDLE".equals(type)) {
					result = this.session.newHandleVariable(frameId, name, value, readOnly, prefix, "");
				} else if (!"?".equals(value) && "Progress.Lang.Object".equals(type)) {
					result = this.session.newObjectVariable(frameId, name, fullType, value, readOnly, prefix, "");
				} else {
					// Plain values get an empty prefix, since only entries that can be expanded
					// need a path.
					result = this.session.newVariable(frameId, name, fullType, value, readOnly, "", "");
				}
			} else {
				// Array entries keep the bare type, without the qualifier.
				result = this.session.newArrayVariable(frameId, name, type, value, readOnly, prefix, "");
			}

			return result;
		}
	}

	/**
	 * Lets the loader be used where an IntFunction is expected; the list comes back typed as
	 * Object.
	 */
	@Override
	public final Object apply(int integer) {
		return this.resolveReference(integer);
	}
}
