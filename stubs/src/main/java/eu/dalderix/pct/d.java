// Stand-in for the rcode library's rcode reader (obfuscated line-map result): a source position.
package eu.dalderix.pct;

public class d {
	/** Source file name, as compiled. */
	public final String a;
	/** Line in that file. */
	public final int b;

	public d(String a, int b) {
		this.a = a;
		this.b = b;
	}

	@Override
	public String toString() {
		return a + ":" + b;
	}
}
