// Stand-in for the rcode library's system handle documentation: ABL system handles with their common attributes and methods.
package eu.dalderix.pct.elements;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;

import eu.dalderix.pct.mapping.OpenEdgeVersion;

public final class SystemHandles {
	/** One array per handle: "NAME|description", then attributes "NAME|description" and methods as in FunctionsDocumentation. */
	private static final String[][] HANDLES = {
		{ "SESSION|Settings and state of the current ABL session.", "BATCH-MODE|Whether the session runs without a display.",
			"DATE-FORMAT|Order of month, day and year in dates (mdy, dmy...).", "NUMERIC-FORMAT|AMERICAN, EUROPEAN or the separators in use.",
			"TEMP-DIRECTORY|Directory for temporary files.", "CLIENT-TYPE|Kind of client running the session.",
			"CHARSET|Code page of the session.", "CURRENT-REQUEST-INFO|Information about the current AppServer request.",
			"DISPLAY-TYPE|TTY or GUI.", "FIRST-PROCEDURE|First persistent procedure.", "FIRST-OBJECT|First class instance.",
			"PARAMETER|The -param startup parameter.", "STARTUP-PARAMETERS|All startup parameters.",
			"ERROR-STACK-TRACE|Whether errors keep their call stack.", "SUPER-PROCEDURES|Session super procedures.",
			"ADD-SUPER-PROCEDURE|LOGICAL|procedure AS HANDLE, searchMode? AS CHARACTER|Adds a session super procedure.",
			"REMOVE-SUPER-PROCEDURE|LOGICAL|procedure AS HANDLE|Removes a session super procedure.",
			"GET-PRINTERS|CHARACTER||Returns the names of the available printers.",
			"SET-NUMERIC-FORMAT|LOGICAL|thousands AS CHARACTER, decimal AS CHARACTER|Sets the numeric separators." },
		{ "ERROR-STATUS|Errors of the last statement run with NO-ERROR.", "ERROR|Whether the last NO-ERROR statement failed.",
			"NUM-MESSAGES|Number of error messages.", "ERROR-OBJECT-DETAIL|SOAP fault details.",
			"GET-MESSAGE|CHARACTER|index AS INTEGER|Returns an error message (from 1).",
			"GET-NUMBER|INTEGER|index AS INTEGER|Returns an error number (from 1)." },
		{ "FILE-INFO|Information about the file named by FILE-NAME.", "FILE-NAME|File to describe.",
			"FULL-PATHNAME|Absolute path, ? when not found.", "FILE-TYPE|Letters: F file, D directory, R readable, W writable...",
			"FILE-SIZE|Size in bytes.", "FILE-MOD-DATE|Date of the last change.", "FILE-MOD-TIME|Time of the last change in seconds." },
		{ "RCODE-INFO|Information about the r-code named by FILE-NAME.", "FILE-NAME|R-code to describe.",
			"CRC-VALUE|CRC of the r-code.", "LANGUAGES|Languages compiled in.", "IS-CLASS|Whether the r-code is a class.",
			"MD5-VALUE|MD5 of the r-code.", "DB-REFERENCES|Databases referenced." },
		{ "COMPILER|Result of the last COMPILE statement.", "ERROR|Whether the compile failed.",
			"WARNING|Whether the compile gave warnings.", "NUM-MESSAGES|Number of compile messages.",
			"FILE-NAME|File of the first error.", "ERROR-ROW|Line of the first error.", "ERROR-COLUMN|Column of the first error.",
			"GET-MESSAGE|CHARACTER|index AS INTEGER|Returns a compile message.",
			"GET-NUMBER|INTEGER|index AS INTEGER|Returns a compile message number.",
			"GET-ROW|INTEGER|index AS INTEGER|Returns the line of a compile message." },
		{ "LOG-MANAGER|The client log file.", "LOGFILE-NAME|Name of the log file.", "LOGGING-LEVEL|Level from 0 to 4.",
			"LOG-ENTRY-TYPES|Kinds of entries written.", "WRITE-MESSAGE|LOGICAL|message AS CHARACTER, subsystem? AS CHARACTER|Writes a message to the log.",
			"CLEAR-LOG|LOGICAL||Empties the log file.", "CLOSE-LOG|LOGICAL||Closes the log file." },
		{ "THIS-PROCEDURE|The running procedure.", "FILE-NAME|Name of the procedure file.", "PERSISTENT|Whether it runs persistently.",
			"INTERNAL-ENTRIES|Internal procedures and functions.", "PRIVATE-DATA|Free text.", "SUPER-PROCEDURES|Super procedures.",
			"ADD-SUPER-PROCEDURE|LOGICAL|procedure AS HANDLE, searchMode? AS CHARACTER|Adds a super procedure.",
			"GET-SIGNATURE|CHARACTER|entryName AS CHARACTER|Returns the signature of an internal entry." },
		{ "SOURCE-PROCEDURE|The procedure that ran the current one.", "FILE-NAME|Name of the procedure file.",
			"INTERNAL-ENTRIES|Internal procedures and functions." },
		{ "TARGET-PROCEDURE|The procedure whose entry is running (through a super procedure).", "FILE-NAME|Name of the procedure file." },
		{ "SELF|The widget of the running trigger.", "NAME|Widget name.", "SCREEN-VALUE|Displayed value.", "TYPE|Widget type." },
		{ "FOCUS|The widget that has the input focus.", "NAME|Widget name.", "SCREEN-VALUE|Displayed value." },
		{ "LAST-EVENT|The last event received.", "LABEL|Event label.", "FUNCTION|Event function.", "CODE|Key code." },
		{ "ACTIVE-WINDOW|The window with the focus.", "TITLE|Window title." },
		{ "CURRENT-WINDOW|The default window of the session.", "TITLE|Window title." },
		{ "DEFAULT-WINDOW|The window the session starts with.", "TITLE|Window title." },
		{ "CLIPBOARD|The system clipboard.", "VALUE|Text in the clipboard.", "NUM-FORMATS|Number of formats held." },
		{ "WEB-CONTEXT|The WebSpeed request and response.", "HTML-CHARSET|Code page of the response.",
			"GET-CGI-VALUE|CHARACTER|type AS CHARACTER, name AS CHARACTER|Returns a CGI variable.",
			"GET-CGI-LIST|CHARACTER|type AS CHARACTER|Returns the CGI variable names." },
		{ "SECURITY-POLICY|Security settings of the session.", "PBE-HASH-ALGORITHM|Hash of password-based encryption.",
			"SYMMETRIC-ENCRYPTION-ALGORITHM|Default cipher.", "SET-CLIENT|LOGICAL|principal AS HANDLE|Sets the user identity." },
		{ "PROFILER|The ABL profiler.", "ENABLED|Whether profiling is on.", "PROFILING|Whether data is collected.",
			"FILE-NAME|Output file.", "WRITE-DATA|LOGICAL||Writes the collected data." },
		{ "ProDataset|A dataset handle.", "NAME|Dataset name.", "NUM-BUFFERS|Number of buffers.", "NUM-RELATIONS|Number of relations.",
			"FILL|LOGICAL||Fills the dataset from its data sources.", "EMPTY-DATASET|LOGICAL||Empties every table.",
			"GET-BUFFER-HANDLE|HANDLE|buffer AS ANY|Returns a buffer by position or name.",
			"GET-RELATION|HANDLE|relation AS ANY|Returns a relation by position or name.",
			"READ-JSON|LOGICAL|sourceType AS CHARACTER, source AS ANY, readMode? AS CHARACTER|Loads data from JSON.",
			"WRITE-JSON|LOGICAL|targetType AS CHARACTER, target AS ANY, formatted? AS LOGICAL, encoding AS CHARACTER|Writes the data as JSON.",
			"READ-XML|LOGICAL|sourceType AS CHARACTER, source AS ANY, readMode AS CHARACTER, schemaLocation AS CHARACTER, overrideMapping AS LOGICAL|Loads data from XML.",
			"WRITE-XML|LOGICAL|targetType AS CHARACTER, target AS ANY, formatted? AS LOGICAL|Writes the data as XML." } };

	private static final Map<String, ISystemHandle> BY_NAME = new HashMap<>();

	static {
		for (String[] spec : HANDLES) {
			String[] h = spec[0].split("\\|");
			Map<String, IAttributeElement> attributes = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
			Map<String, IFunctionDocumentation> methods = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
			for (int i = 1; i < spec.length; i++) {
				String[] f = spec[i].split("\\|");
				if (f.length > 2)
					methods.putAll(FunctionsDocumentation.index(spec[i]));
				else
					attributes.put(f[0], new Attribute(f[0], f.length > 1 ? f[1] : null));
			}
			BY_NAME.put(h[0].toUpperCase(), new Handle(h[0], h[1], attributes, methods));
		}
	}

	/** version → handle name (any case) → documentation or null. */
	public static final Function<OpenEdgeVersion, Function<String, ISystemHandle>> SYSTEM_HANDLE_PROVIDER = v -> name -> name == null
			? null
			: BY_NAME.get(name.toUpperCase());

	private SystemHandles() {
	}

	private record Attribute(String getName, String getDescription) implements IAttributeElement {
	}

	private record Handle(String getName, String getDescription, Map<String, IAttributeElement> attributes,
			Map<String, IFunctionDocumentation> methods) implements ISystemHandle {
		@Override
		public IAttributeElement getAttribute(String name) {
			return attributes.get(name);
		}

		@Override
		public IFunctionDocumentation getMethod(String name) {
			return methods.get(name);
		}

		@Override
		public String getMethodDocumentation(String name) {
			IFunctionDocumentation m = methods.get(name);
			return m == null ? null : m.getDescription();
		}
	}
}
