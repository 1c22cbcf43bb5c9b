// Stand-in for the compiler's XML cross-reference model: the cross-reference of a unit compiled without one.
package com.progress.xref;

public class EmptyCrossReference extends CrossReference {
}
