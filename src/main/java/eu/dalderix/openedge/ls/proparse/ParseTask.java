/*
 * Runs a parse future, turns the parsed unit into outline symbols, and caches them on the build
 * unit. call returns that list; if parsing fails, it returns the previously cached list, or an
 * empty list when nothing was cached.
 */
package eu.dalderix.openedge.ls.proparse;

import eu.dalderix.openedge.ls.builder.BuildUnit;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.quavirex.treeparser.ParseUnit;

/**
 * Task running a parse with a timeout, then building the symbols of the result.
 * 
 */
final class ParseTask implements Callable {

    private final BuildUnit builder;
    private final FutureTask parseFuture;

    /**
     * Constructor.
     * 
     * @param programBuilder
     *            Program builder
     * @param pf
     *            Parse future
     */
    public ParseTask(BuildUnit programBuilder, FutureTask pf) {
        builder = programBuilder;
        parseFuture = pf;
    }

    private List parseWithTimeout() {
        // run executes the parse on the calling thread and returns when it finishes, so get then
        // yields its result or a wrapped failure.
        parseFuture.run();
        try {
            ParseUnit unit = (ParseUnit) parseFuture.get(5, TimeUnit.SECONDS);
            List ret = new SymbolOutlineBuilder(builder, unit).buildSymbols();
            // The symbols are cached so that later failed parses can still return the last good
            // result.
            builder.extraItems = ret;
            return ret;
        } catch (InterruptedException e) {
            // The interrupt flag is restored, then the method falls back to the cached symbols
            // like the other failures do.
            Thread.currentThread().interrupt();
        } catch (ExecutionException | TimeoutException e) {
        }
        if (builder.extraItems == null)
            return List.of();
        else
            return builder.extraItems;
    }

    @Override
    public final Object call() {
        return parseWithTimeout();
    }
}
