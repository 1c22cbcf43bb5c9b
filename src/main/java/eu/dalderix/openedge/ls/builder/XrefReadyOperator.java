/*
 * Unary operator over build units: when the unit's context has settings and its XREF file exists
 * on disk, the unit is handed to settings.process. The same unit is returned either way, so it can
 * sit in a chain of transformations.
 */
package eu.dalderix.openedge.ls.builder;

import com.progress.xref.CrossReference;
import com.progress.xref.EmptyCrossReference;

import java.nio.file.Files;
import java.util.function.UnaryOperator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class XrefReadyOperator implements UnaryOperator<BuildUnit> {

	public static final XrefReadyOperator INSTANCE = new XrefReadyOperator();
	/**
	 * Shared empty cross-reference instance.
	 */
	public static final CrossReference EMPTY_XREF = new EmptyCrossReference();
	private final static Logger LOG = LoggerFactory.getLogger(XrefReadyOperator.class);

	@Override
	public BuildUnit apply(BuildUnit unit) {
		if(unit.context.settings != null && unit.xrefPath != null && Files.exists(unit.xrefPath)) {
			LOG.trace("[{}] XREF file ready for {}", unit.context.projectName, unit.relativeName);
			unit.context.settings.process(unit);
		}
		return unit;
	}

}
