// Stand-in for the rcode library's type-info model: the value of an enum member (a property of an enum type).
package eu.dalderix.pct.elements;

public interface IEnumDescriptor {
	long getValue();
}
