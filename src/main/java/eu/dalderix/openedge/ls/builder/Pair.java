/*
 * Adds a static factory to the library Pair, so Pair.of infers both type arguments at the call
 * site.
 */
package eu.dalderix.openedge.ls.builder;

/**
 * Two values, either of which may be null. Equal when both members are equal.
 */
public final class Pair<A, B> extends org.quavirex.core.Pair<A, B> {

  public Pair(A o1, B o2) {
    super(o1, o2);
  }

  public static <A, B> Pair<A, B> of(A o1, B o2) {
    return new Pair<>(o1, o2);
  }
}
