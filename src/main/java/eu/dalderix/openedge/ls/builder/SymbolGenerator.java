/*
 * Builds outline symbols for a build unit from its parse unit and stores them in extraItems,
 * replacing any earlier value. The same unit object is returned, so the step composes with the
 * other unit operators.
 */
package eu.dalderix.openedge.ls.builder;

import eu.dalderix.openedge.ls.proparse.SymbolOutlineBuilder;

import java.util.function.UnaryOperator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SymbolGenerator implements UnaryOperator<BuildUnit> {

  public static final SymbolGenerator INSTANCE = new SymbolGenerator();
  
  private static final Logger LOG = LoggerFactory.getLogger(SymbolGenerator.class);

  @Override
  public BuildUnit apply(BuildUnit unit) {
    LOG.debug("[{}] Generating symbols for {}", unit.context.projectName, unit.relativeName);
    var bldr = new SymbolOutlineBuilder(unit, unit.parseUnit);
    unit.extraItems = bldr.buildSymbols();
    return unit;
  }

}
