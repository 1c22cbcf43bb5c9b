package eu.dalderix.openedge.ls.mapping;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.google.gson.GsonBuilder;
import com.google.gson.Strictness;

import org.junit.jupiter.api.Test;

class ProjectConfigFileTest {

	@Test
	void profilesInheritUnsetValues() {
		String json = "{ // comments are accepted\n"
				+ " \"name\": \"demo\", \"oeversion\": \"12.8\", \"numThreads\": 2,\n"
				+ " \"buildPath\": [ { \"type\": \"source\", \"path\": \"src\", \"pct\": \"build/.pct\" } ],\n"
				+ " \"dbConnections\": [ { \"name\": \"sports\", \"dumpFile\": \"db/sports.df\", \"aliases\": [\"dictdb\"] } ],\n"
				+ " \"profiles\": [\n"
				+ "  { \"name\": \"dev\", \"inherits\": \"default\", \"value\": { \"numThreads\": 4 } },\n"
				+ "  { \"name\": \"gui\", \"inherits\": \"dev\", \"value\": { \"graphicalMode\": true, \"oeversion\": \"12.2\" } }\n"
				+ " ] }";
		ProjectConfigFile config = new GsonBuilder().setStrictness(Strictness.LENIENT).create().fromJson(json, ProjectConfigFile.class);

		ProjectConfigFile.Profile dev = config.profiles[0];
		ProjectConfigFile.Profile gui = config.profiles[1];
		dev.value.overwriteValues(config);
		gui.value.overwriteValues(dev.value);

		assertEquals("demo", config.name);
		assertEquals(4, dev.value.numThreads);
		assertEquals("12.8", dev.value.progressVersion);
		assertEquals("12.2 - GUI", gui.value.toString());
		assertEquals(4, gui.value.numThreads);
		assertEquals("build/.pct", gui.value.buildPath[0].xref);
		assertEquals("db/sports.df", gui.value.dbConnections[0].dumpFile);
		assertNull(config.graphicalMode);
	}
}
