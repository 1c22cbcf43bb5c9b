// Stand-in for the rcode library's type-info model: how a parameter is passed.
package eu.dalderix.pct.elements;

public enum ParameterMode {
	INPUT, OUTPUT, INPUT_OUTPUT, BUFFER, RETURN;

	/** The ABL keyword: INPUT-OUTPUT... */
	@Override
	public String toString() {
		return name().replace('_', '-');
	}
}
