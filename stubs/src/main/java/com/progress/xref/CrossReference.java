// Stand-in for the compiler's XML cross-reference model: the sources of a compile unit and their references.
package com.progress.xref;

import java.util.ArrayList;
import java.util.List;

public class CrossReference {
	protected final List<Source> source = new ArrayList<>();

	public List<Source> getSource() {
		return source;
	}

	/** A file read by the compile (the unit or an include file). */
	public static class Source {
		protected final String fileName;
		protected final List<Reference> reference = new ArrayList<>();

		public Source(String fileName) {
			this.fileName = fileName;
		}

		public String getFileName() {
			return fileName;
		}

		public List<Reference> getReference() {
			return reference;
		}

		/** One reference of the source to a database table, class, procedure... */
		public static class Reference {
			protected final ReferenceType refType;
			protected final String objectIdentifier;
			protected final String objectContext;
			protected final String tempRef;
			protected final int lineNum;

			/** refType null when the compiler wrote an unknown kind. */
			public Reference(ReferenceType refType, String objectIdentifier, String objectContext, String tempRef, int lineNum) {
				this.refType = refType;
				this.objectIdentifier = objectIdentifier;
				this.objectContext = objectContext;
				this.tempRef = tempRef;
				this.lineNum = lineNum;
			}

			public ReferenceType getRefType() {
				return refType;
			}

			/** "db.table", "tt", a class or file name... */
			public String getObjectIdentifier() {
				return objectIdentifier;
			}

			/** For SEARCH: the index used, "WHOLE-INDEX"... */
			public String getObjectContext() {
				return objectContext;
			}

			/** "T" for a temp-table, "" otherwise. */
			public String getTempRef() {
				return tempRef;
			}

			public int getLineNum() {
				return lineNum;
			}
		}
	}
}
