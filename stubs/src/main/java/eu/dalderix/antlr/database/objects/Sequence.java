// Stand-in for the database dump (.df) model: a sequence.
package eu.dalderix.antlr.database.objects;

public class Sequence {
	private String name;

	private Sequence() {
		// For Kryo
	}

	public Sequence(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
