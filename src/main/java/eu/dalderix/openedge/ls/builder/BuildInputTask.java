package eu.dalderix.openedge.ls.builder;

/**
 * A queued build task with its action of type O on an input of type U.
 */
public interface BuildInputTask<O, U> extends BuildTask2 {
}
