// Stand-in for the database dump (.df) reader: tables, fields and sequences of a schema dump.
package eu.dalderix.antlr.database;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import eu.dalderix.antlr.database.objects.DatabaseDescription;
import eu.dalderix.antlr.database.objects.Field;
import eu.dalderix.antlr.database.objects.Sequence;
import eu.dalderix.antlr.database.objects.Table;

/**
 * Reads the ADD TABLE / ADD FIELD "f" OF "t" AS type / ADD SEQUENCE statements with their field's DESCRIPTION,
 * FORMAT, LABEL and EXTENT lines; other statements and lines are skipped. The file is UTF-8, or ISO-8859-1 when it is not valid UTF-8.
 */
public final class DumpFileUtils {
	private DumpFileUtils() {
	}

	private record Token(String text, boolean quoted) {
	}

	public static DatabaseDescription getDatabaseDescription(Path dumpFile, String dbName) throws IOException {
		List<Token> tokens = tokenize(read(dumpFile));
		DatabaseDescription db = new DatabaseDescription(dbName);
		Field field = null;
		for (int i = 0; i < tokens.size(); i++) {
			if (tokens.get(i).quoted)
				continue;
			String word = tokens.get(i).text.toUpperCase();
			String next = i + 1 < tokens.size() ? tokens.get(i + 1).text : "";
			switch (word) {
				case "ADD" -> {
					String kind = next.toUpperCase();
					String name = text(tokens, i + 2);
					field = null;
					if (kind.equals("TABLE")) {
						db.getTables().add(new Table(name));
					} else if (kind.equals("FIELD")) {
						Table owner = db.getTable(text(tokens, i + 4));
						if (owner != null) {
							field = new Field(name, text(tokens, i + 6).toLowerCase());
							owner.getFields().add(field);
						}
					} else if (kind.equals("SEQUENCE")) {
						db.getSequences().add(new Sequence(name));
					}
				}
				case "UPDATE", "DROP", "RENAME" -> field = null;
				case "DESCRIPTION", "FORMAT", "LABEL", "EXTENT" -> {
					if (field == null)
						break;
					switch (word) {
						case "FORMAT" -> field.setFormat(next);
						case "LABEL" -> field.setLabel(next);
						case "DESCRIPTION" -> field.setDescription(next);
						default -> field.setExtent(Integer.parseInt(next));
					}
				}
				default -> {
					// Other keywords and unquoted values
				}
			}
		}
		return db;
	}

	private static String text(List<Token> tokens, int i) {
		return i < tokens.size() ? tokens.get(i).text : "";
	}

	private static String read(Path file) throws IOException {
		byte[] bytes = Files.readAllBytes(file);
		try {
			return StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(bytes)).toString();
		} catch (CharacterCodingException e) {
			return new String(bytes, StandardCharsets.ISO_8859_1);
		}
	}

	/** Words and "quoted strings" ("" inside quotes is one quote). */
	private static List<Token> tokenize(String s) {
		List<Token> tokens = new ArrayList<>();
		int i = 0;
		while (i < s.length()) {
			char ch = s.charAt(i);
			if (Character.isWhitespace(ch)) {
				i++;
			} else if (ch == '"') {
				StringBuilder sb = new StringBuilder();
				for (i++; i < s.length(); i++) {
					if (s.charAt(i) == '"' && (++i >= s.length() || s.charAt(i) != '"'))
						break;
					sb.append(s.charAt(i));
				}
				tokens.add(new Token(sb.toString(), true));
			} else {
				int start = i;
				while (i < s.length() && !Character.isWhitespace(s.charAt(i)))
					i++;
				tokens.add(new Token(s.substring(start, i), false));
			}
		}
		return tokens;
	}
}
