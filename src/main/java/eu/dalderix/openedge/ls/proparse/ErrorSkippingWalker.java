/*
 * Walks an ANTLR parse tree but skips every rule node that recorded a recognition exception. The
 * listener gets no enter or exit events for that node or anything beneath it.
 */
package eu.dalderix.openedge.ls.proparse;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTree;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeWalker;

public final class ErrorSkippingWalker extends ParseTreeWalker {

    @Override
    public final void walk(ParseTreeListener listener, ParseTree t) {
        if (t instanceof ParserRuleContext) {
            ParserRuleContext prc = (ParserRuleContext) t;
            if (prc.exception != null)
                return;
        }

        super.walk(listener, t);
    }
}
