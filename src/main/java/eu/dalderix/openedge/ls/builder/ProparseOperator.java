/*
 * Parses a build unit's source file with Proparse and stores the resulting parse tree on the unit,
 * serving as a stage in the post-compile CompletableFuture chains. apply delegates to proparse,
 * which reads the file from absolutePath, attaches the unit's cross-reference and runs the tree
 * parser. Any failure it catches is logged and leaves parseUnit unchanged. Whether or not parsing
 * succeeded, it then saves the project's type-info caches when builtins are loaded, and it returns
 * the same unit so the next stage continues.
 */
package eu.dalderix.openedge.ls.builder;

import com.esotericsoftware.kryo.Kryo;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.function.UnaryOperator;

import org.antlr.v4.runtime.RecognitionException;
import org.antlr.v4.runtime.misc.ParseCancellationException;
import org.quavirex.core.ProToken;
import org.quavirex.core.ProparseRuntimeException;
import org.quavirex.proparse.IncludeFileNotFoundException;
import org.quavirex.proparse.XCodedFileException;
import org.quavirex.treeparser.ParseUnit;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import eu.dalderix.openedge.ls.proparse.ClientConnection;

public class ProparseOperator implements UnaryOperator<BuildUnit> {
	/**
	 * The operator keeps no state, so this single shared instance serves every chain.
	 */
	public static final ProparseOperator INSTANCE = new ProparseOperator();
	private static final Logger logger = LoggerFactory.getLogger(ProparseOperator.class);

	private static BuildUnit proparse(BuildUnit unit) {
		logger.debug("[{}] Proparsing {}", unit.context.projectName, unit.relativeName);

		long start = System.nanoTime();

		try (InputStream is = Files.newInputStream(unit.absolutePath)) {
			ParseUnit pu = new ParseUnit(is, "", unit.context.proparseEnv, unit.context.charset);
			pu.setQuiet(true);
			pu.attachXref(unit.getCrossReference());
			pu.treeParser01();

			// parseUnit is assigned only after treeParser01 returns, so a parse that throws never
			// leaves a partial tree on the unit.
			unit.parseUnit = pu;
		} catch (ParseCancellationException pce) {
			// The cause is cast to RecognitionException so the offending token's file, line and
			// column can be reported.
			RecognitionException re = (RecognitionException) pce.getCause();
			ProToken token = (ProToken) re.getOffendingToken();

			logger.error("[{}] Proparse error in '{}' at position {}:{}:{}", unit.context.projectName, unit.relativeName,
					token.getFileName(), token.getLine(), token.getCharPositionInLine());
		} catch (IOException | UncheckedIOException ioe) {
			// Include-file and xcode failures arrive as the cause of an I/O exception and are
			// unwrapped here to log a specific message.
			Throwable t = ioe.getCause();

			if (t instanceof XCodedFileException) {
				XCodedFileException xe = (XCodedFileException) t;

				logger.error("[{}] Unable to parse {} - Can't read xcode'd file {}", unit.context.projectName, unit.relativeName, xe.getFileName());
			} else if (t instanceof IncludeFileNotFoundException) {
				IncludeFileNotFoundException ife = (IncludeFileNotFoundException) t;

				logger.error("[{}] Unable to parse {} - Can't find include file '{}' from '{}'", unit.context.projectName,
						unit.relativeName, ife.getIncludeName(), ife.getFileName());
			} else {
				logger.error("[{}] Unable to parse {} - IOException was caught - Please report this issue", unit.context.projectName,
						unit.relativeName, ioe);
			}
		} catch (ProparseRuntimeException pre) {
			logger.error("[{}] Proparse error on '{}'", unit.context.projectName, unit.relativeName, pre);
		}

		long stop = System.nanoTime();
		stop -= start;
		// Elapsed nanoseconds divided by 1,000,000 give whole milliseconds; for example, 2,500,000
		// ns is logged as 2 ms.
		logger.debug("[{}] Quick Proparse: {} ms", unit.context.projectName, stop / 1000000);

		long start1 = System.currentTimeMillis();

		// Both caches are written to cacheDir after every parse attempt, including failed ones,
		// but only once builtins are loaded.
		if (unit.context.builtinsLoaded) {
			unit.context.typeInfoCache.save(unit.context.cacheDir, "typeInfoRoot", ClientConnection.kryo.get());
			unit.context.propathTypeInfoCache.save(unit.context.cacheDir, "propathTypeInfoRoot", ClientConnection.kryo.get());
		} else {
			ProjectBuilder.LOG.info("[{}] Skip OE package serialization", unit.context.projectName);
		}

		logger.debug("[{}] TypeInfo serialization: {} ms", unit.context.projectName, System.currentTimeMillis() - start1);

		return unit;
	}

	@Override
	public BuildUnit apply(BuildUnit t) {
		return proparse(t);
	}

}
