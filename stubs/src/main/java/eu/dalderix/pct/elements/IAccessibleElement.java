// Stand-in for the rcode library's type-info model: a class member with access modifiers.
package eu.dalderix.pct.elements;

public interface IAccessibleElement extends IElement {
	boolean isPublic();

	boolean isProtected();

	boolean isPrivate();

	boolean isPackagePrivate();

	boolean isPackageProtected();

	boolean isStatic();

	boolean isAbstract();
}
