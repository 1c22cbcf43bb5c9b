// Proparse's generic pair of two values (used by the type-info model for method matches).
package org.quavirex.core;

import java.util.Objects;

public class Pair<A, B> {
	private final A o1;
	private final B o2;

	public Pair(A o1, B o2) {
		this.o1 = o1;
		this.o2 = o2;
	}

	public A getO1() {
		return o1;
	}

	public B getO2() {
		return o2;
	}

	@Override
	public boolean equals(Object obj) {
		// Values are compared with Objects.equals, so two null values are equal; hashCode agrees
		// through Objects.hash.
		return obj instanceof Pair<?, ?> p && Objects.equals(o1, p.o1) && Objects.equals(o2, p.o2);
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
