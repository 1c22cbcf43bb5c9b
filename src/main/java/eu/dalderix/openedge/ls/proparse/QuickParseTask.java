/*
 * Builds a ParseUnit from the given text, file name, environment and charset, runs only the 01
 * tree walker in quiet mode, logs the elapsed time and returns the ParseUnit as the task result.
 */
package eu.dalderix.openedge.ls.proparse;

import eu.dalderix.openedge.ls.builder.BuildUnit;

import java.nio.charset.Charset;
import java.util.concurrent.Callable;

import org.quavirex.proparse.support.IProparseEnvironment;
import org.quavirex.treeparser.ParseUnit;

/**
 * Task to execute only the 01 tree walker.
 * 
 */
final class QuickParseTask implements Callable {

    private final BuildUnit cache;
    private final String text;
    private final String fileName;
    private final IProparseEnvironment environment;
    private final Charset charset;

    public QuickParseTask(BuildUnit unit, String content, String file, IProparseEnvironment env, Charset cs) {
        cache = unit;
        text = content;
        fileName = file;
        environment = env;
        charset = cs;
    }

    @Override
    public final Object call() {
        long t1 = System.nanoTime();
        ParseUnit pu = new ParseUnit(text, fileName, environment, charset);
        // With a null build unit, the parse runs without any cross-reference attached.
        if (cache != null)
            pu.attachXref(cache.getCrossReference());
        pu.setQuiet(true);
        pu.treeParser01();
        // Integer division turns nanoseconds into whole milliseconds, so 2,500,000 ns is logged as
        // 2.
        ClientConnection.LOG.debug("Quick proparse: {} ms", (System.nanoTime() - t1) / 1000000);
        return pu;
    }

}
