/*
 * Two priority levels; declaration order makes LOW compare below HIGH.
 */
package eu.dalderix.openedge.ls.builder;

public enum Priority {
	LOW,
	HIGH;
}
