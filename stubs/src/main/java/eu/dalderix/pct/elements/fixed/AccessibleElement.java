// Stand-in for the rcode library's type-info model (fixed implementation): base of class members: name and modifier bits.
package eu.dalderix.pct.elements.fixed;

import eu.dalderix.pct.elements.IAccessibleElement;

public abstract class AccessibleElement implements IAccessibleElement {
	public static final int PUBLIC = 1, PROTECTED = 2, PRIVATE = 4, PACKAGE_PRIVATE = 8, PACKAGE_PROTECTED = 16, STATIC = 32,
			ABSTRACT = 64, FINAL = 128, CONSTRUCTOR = 256, DESTRUCTOR = 512;

	protected String name;
	protected int modifiers;

	protected AccessibleElement() {
		// For Kryo and Gson
	}

	protected AccessibleElement(String name, int modifiers) {
		this.name = name;
		this.modifiers = modifiers;
	}

	/** Replaces the modifier bits (PUBLIC, STATIC...). */
	public AccessibleElement setModifiers(int modifiers) {
		this.modifiers = modifiers;
		return this;
	}

	protected boolean has(int bit) {
		return (modifiers & bit) != 0;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public boolean isPublic() {
		return has(PUBLIC);
	}

	@Override
	public boolean isProtected() {
		return has(PROTECTED);
	}

	@Override
	public boolean isPrivate() {
		return has(PRIVATE);
	}

	@Override
	public boolean isPackagePrivate() {
		return has(PACKAGE_PRIVATE);
	}

	@Override
	public boolean isPackageProtected() {
		return has(PACKAGE_PROTECTED);
	}

	@Override
	public boolean isStatic() {
		return has(STATIC);
	}

	@Override
	public boolean isAbstract() {
		return has(ABSTRACT);
	}

	@Override
	public String toString() {
		return name;
	}
}
