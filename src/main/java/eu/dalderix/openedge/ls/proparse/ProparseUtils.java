/*
 * Converts ProParse parse-tree nodes and positions into LSP Location, Range and MarkupContent
 * objects, and derives data types and parameter descriptors from parameter nodes. findNextNode
 * walks the node chain to find the node covering a given line and column in file index 0. Node
 * line numbers are 1-based and are reduced by one for LSP's 0-based lines, while columns pass
 * through unchanged.
 */
package eu.dalderix.openedge.ls.proparse;

import eu.dalderix.pct.elements.DataType;
import eu.dalderix.pct.elements.ITypeInfo.ParameterDescriptor;
import eu.dalderix.pct.elements.ParameterMode;

import java.util.List;

import org.eclipse.lsp4j.Location;
import org.eclipse.lsp4j.MarkupContent;
import org.eclipse.lsp4j.Position;
import org.eclipse.lsp4j.Range;
import org.quavirex.core.ABLNodeType;
import org.quavirex.core.JPNode;
import org.quavirex.core.nodetypes.TwoArgumentsExpression;

/**
 * Helpers to convert ProParse lexical objects to LSP spec.
 */
public final class ProparseUtils {

    static Location locationOf(String fileName) {
        return createLocation(fileName, new Range(new Position(0, 0), new Position(0, 0)));
    }

    static Location locationAt(String fileName, Position pos) {
        return createLocation(fileName, new Range(pos, pos));
    }

    static Location locationBetween(String fileName, Position start, Position end) {
        return createLocation(fileName, new Range(start, end));
    }

    static Location createLocation(String fileName, Range range) {
        var loc = new Location();
        loc.setUri(fileName);
        loc.setRange(range);
        return loc;
    }

    static Location locationOfNode(String fileName, JPNode node) {
        return createLocation(fileName,
                createRange(node.getLine() - 1, node.getColumn(), node.getEndLine() - 1, node.getEndColumn()));
    }

    static Range createRange(int startLine, int startCharacter, int endLine, int endCharacter) {
        return new Range(new Position(startLine, startCharacter), new Position(endLine, endCharacter));
    }

    static MarkupContent markupContent(String content) {
        return new MarkupContent("markdown", content);
    }

    /**
     * A null list gives an empty array. Otherwise the array has one entry per parameter, in order,
     * each holding the data type of that parameter's first expression child, or UNKNOWN if it has
     * none.
     */
    static DataType[] dataTypesOf(List<JPNode> params) {
        if (params == null)
            return new DataType[0];

        var arr = new DataType[params.size()];
        var i = 0;
        for (JPNode param : params) {
            var datatype = DataType.UNKNOWN;
            for (JPNode child : param.getDirectChildren()) {
                if (datatype == DataType.UNKNOWN && child.isIExpression()) {
                    datatype = child.asIExpression().getDataType();
                }
            }
            arr[i++] = datatype;
        }
        return arr;
    }

    /**
     * The mode comes from the first child when that child is not an expression; a child that is an
     * expression means INPUT. The data type and extent both come from the first expression child,
     * and a missing extent becomes 0.
     */
    static ParameterDescriptor[] parameterDescriptorsOf(List<JPNode> params) {
        var arr = new ParameterDescriptor[params.size()];
        var i = 0;
        for (JPNode param : params) {
            var paramMode = ParameterMode.INPUT;
            if (!param.getFirstChild().isIExpression()) {
                paramMode = parameterModeOf(param.getFirstChild().getNodeType());
            }

            var datatype = DataType.UNKNOWN;
            for (JPNode child : param.getDirectChildren()) {
                if (datatype == DataType.UNKNOWN && child.isIExpression()) {
                    datatype = child.asIExpression().getDataType();
                }
            }

            Integer extent = null;
            for (JPNode child : param.getDirectChildren()) {
                if (extent == null && child.isIExpression()) {
                    extent = child.asIExpression().getExtent();
                }
            }

            arr[i++] = new ParameterDescriptor(datatype, extent == null ? 0 : extent.intValue(), paramMode);
        }
        return arr;
    }

    /**
     * Node types other than these three map to INPUT.
     */
    private static ParameterMode parameterModeOf(ABLNodeType node) {
        switch (node) {
        case INPUTOUTPUT:
            return ParameterMode.INPUT_OUTPUT;
        case OUTPUT:
            return ParameterMode.OUTPUT;
        case BUFFER:
            return ParameterMode.BUFFER;
        default:
            return ParameterMode.INPUT;
        }
    }

    /**
     * Follow the chain of nodes until finding a node on the line / column.<br>
     * If a node starts after the desired position, method returns immediately
     * 
     * @param node Starting node
     * @param line Desired line
     * @param column Desired column
     * @return The next matching node or null if not found
     */
    static JPNode findNextNode(JPNode node, int line, int column) {
        if (node == null)
            return null;

        // The scan starts after the given node, so the given node itself is never returned.
        var nextNode = node.getNextNode();
        while (nextNode != null) {
            // The method returns null as soon as a node in file index 0 starts on a later line;
            // nodes with other file indexes never stop the scan.
            if (nextNode.getFileIndex() == 0 && nextNode.getLine() > line)
                return null;

            // A match must start and end in file index 0, lie entirely on the target line, and
            // cover the column with both ends inclusive. A node spanning columns 4 to 9 matches
            // columns 4 through 9, and a multi-line node never matches.
            var sameFile = (nextNode.getFileIndex() == 0) && (nextNode.getEndFileIndex() == 0);
            var sameLine = (nextNode.getLine() == line) && (nextNode.getEndLine() == line);
            var inColumns = (nextNode.getColumn() <= column) && (nextNode.getEndColumn() >= column);
            if (sameFile && sameLine && inColumns) {
                return nextNode;
            }
            nextNode = nextNode.getNextNode();

            // Skip two-argument expression nodes
            while (nextNode != null && nextNode.isIExpression()
                    && nextNode.asIExpression() instanceof TwoArgumentsExpression) {
                nextNode = nextNode.getNextNode();
            }
        }

        return null;
    }
}
