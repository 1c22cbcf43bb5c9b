/*
 * Holds a project session, one build unit and that unit's parse tree, and provides a static helper
 * that turns a parser node into an LSP location. The session and build unit are checked for null
 * when the object is built, but the parse unit is not.
 */
package eu.dalderix.openedge.ls.proparse;

import eu.dalderix.openedge.ls.builder.BuildUnit;
import eu.dalderix.openedge.ls.builder.ProjectBuilder;

import java.util.Objects;

import javax.annotation.Nonnull;

import org.eclipse.lsp4j.Location;
import org.eclipse.lsp4j.Position;
import org.quavirex.core.JPNode;
import org.quavirex.treeparser.ParseUnit;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NodeLocation {
    static final Logger         LOG = LoggerFactory.getLogger(NodeLocation.class);
    @Nonnull
    private final ProjectBuilder session;
    @Nonnull
    final BuildUnit             file;
    final ParseUnit             parseUnit;

    public NodeLocation(@Nonnull ProjectBuilder session, @Nonnull BuildUnit file, ParseUnit parseUnit) {
        this.session = Objects.requireNonNull(session);
        this.file = Objects.requireNonNull(file);
        this.parseUnit = parseUnit;
    }

    static Location toLocation(String path, JPNode nameNode) {
        return ProparseUtils.locationAt(path, new Position(nameNode.getLine() - 1, nameNode.getColumn()));
    }

}
