package eu.dalderix.openedge.ls.builder;

import java.util.Objects;

/**
 * Two values, either of which may be null. Equal when both members are equal.
 */
public final class Pair<A, B> {

  private final A o1;
  private final B o2;

  public Pair(A o1, B o2) {
    this.o1 = o1;
    this.o2 = o2;
  }

  public static <A, B> Pair<A, B> of(A o1, B o2) {
    return new Pair<>(o1, o2);
  }

  public final A getO1() {
    return o1;
  }

  public final B getO2() {
    return o2;
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof Pair<?, ?> other && Objects.equals(o1, other.o1) && Objects.equals(o2, other.o2);
  }

  @Override
  public int hashCode() {
    return Objects.hash(o1, o2);
  }

  @Override
  public String toString() {
    return "(" + o1 + ", " + o2 + ")";
  }
}
