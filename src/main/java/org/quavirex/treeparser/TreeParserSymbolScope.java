/*
 * Keeps the symbols and routines of one scope in a tree of scopes and resolves names against it. A
 * scope adds itself to its parent's child list when it is built, so the tree must be created from
 * the root down. Routines and other symbols are kept in separate lists. Each lookup starts in this
 * scope and walks outward through parent, comparing names without regard to case, so an inner
 * definition hides an outer one of the same name.
 */
package org.quavirex.treeparser;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.quavirex.core.schema.TableType;
import org.quavirex.treeparser.symbols.Dataset;
import org.quavirex.treeparser.symbols.Event;
import org.quavirex.treeparser.symbols.ISymbol;
import org.quavirex.treeparser.symbols.Routine;
import org.quavirex.treeparser.symbols.Symbol;
import org.quavirex.treeparser.symbols.TableBuffer;
import org.quavirex.treeparser.symbols.Variable;

/**
 * The symbols of the unit (root scope) or of a routine, property accessor, trigger, CATCH or FINALLY block (child
 * scopes). Lookups by name ignore case and walk out to the enclosing scopes.
 */
public class TreeParserSymbolScope {
	/**
	 * Null only for the root scope, which ends every outward walk; other classes of this package
	 * read it directly.
	 */
	final TreeParserSymbolScope parent;
	private final Block rootBlock;
	private final Routine routine;
	private final List<TreeParserSymbolScope> childScopes = new ArrayList<>();
	private final List<Symbol> symbols = new ArrayList<>();
	private final List<Routine> routines = new ArrayList<>();

	TreeParserSymbolScope(TreeParserSymbolScope parent, Block rootBlock, Routine routine) {
		this.parent = parent;
		this.rootBlock = rootBlock;
		this.routine = routine;
		// Children are therefore listed in the order they were created.
		if (parent != null)
			parent.childScopes.add(this);
	}

	public Block getRootBlock() {
		return rootBlock;
	}

	/** The routine of a routine scope, null for the other scopes. */
	public Routine getRoutine() {
		return routine;
	}

	public TreeParserSymbolScope getParentScope() {
		return parent;
	}

	public List<TreeParserSymbolScope> getChildScopes() {
		// The live list, not a copy, so changes to it change the tree.
		return childScopes;
	}

	/**
	 * Because routines never reach symbols, lookup never returns one, and only lookupRoutines and
	 * lookupRoutineBySignature can find them.
	 */
	void add(Symbol s) {
		if (s instanceof Routine r)
			routines.add(r);
		else
			symbols.add(s);
	}

	void remove(Routine r) {
		// Removes only from this scope's routine list; no method removes any other kind of symbol.
		routines.remove(r);
	}

	/** The symbols defined in this scope, in order, without routines. */
	public List<ISymbol> getAllSymbols() {
		// A copy, so changes to it do not reach the scope, unlike the live list getRoutines
		// returns.
		return new ArrayList<>(symbols);
	}

	/** The routines defined in this scope, in order (a forward-declared function once, as its implementation). */
	public List<Routine> getRoutines() {
		return routines;
	}

	/** The variables, properties and parameters of this scope. */
	public List<Variable> getVariables() {
		// Keeps definition order; toList makes the result unmodifiable.
		return symbols.stream().filter(Variable.class::isInstance).map(Variable.class::cast).toList();
	}

	/** The symbol of that name and class, here or in an enclosing scope; null if none. */
	<T extends Symbol> T lookup(Class<T> c, String name, Predicate<T> test) {
		// Innermost scope first, and within a scope the earliest definition first. A candidate
		// that matches class and name but fails test is skipped and the walk goes on, outward if
		// need be.
		for (TreeParserSymbolScope s = this; s != null; s = s.parent)
			for (Symbol y : s.symbols)
				if (c.isInstance(y) && y.getName().equalsIgnoreCase(name) && test.test(c.cast(y)))
					return c.cast(y);
		return null;
	}

	public Variable lookupVariable(String name) {
		return lookup(Variable.class, name, v -> true);
	}

	/** A named buffer or the default buffer of a temp- or work-table. */
	public TableBuffer lookupBuffer(String name) {
		return lookup(TableBuffer.class, name, b -> true);
	}

	/** The default buffer of a temp- or work-table. */
	public TableBuffer lookupTempTable(String name) {
		// A named buffer or a database-table buffer in an inner scope does not stop the search, so
		// a matching default temp-table buffer further out can still be returned.
		return lookup(TableBuffer.class, name, b -> b.isDefault() && b.getTable().getTableType() != TableType.DB_TABLE);
	}

	public Dataset lookupDataset(String name) {
		return lookup(Dataset.class, name, d -> true);
	}

	public Event lookupEvent(String name) {
		return lookup(Event.class, name, e -> true);
	}

	/** The routines of that name in the nearest scope having some. */
	public List<Routine> lookupRoutines(String name) {
		// Stops at the first scope with any routine of that name and does not merge outer ones: if
		// the routine scope and the root both define "f", only the inner "f" routines come back.
		for (TreeParserSymbolScope s = this; s != null; s = s.parent) {
			List<Routine> l = s.routines.stream().filter(r -> r.getName().equalsIgnoreCase(name)).toList();
			if (!l.isEmpty())
				return l;
		}
		// Never null; an empty unmodifiable list when nothing matches.
		return List.of();
	}

	/** The routine of that signature ("name(INPUT CHARACTER)"), null if none. */
	public Routine lookupRoutineBySignature(String signature) {
		// Unlike lookupRoutines, this returns the single first routine whose whole signature
		// matches, innermost scope first.
		for (TreeParserSymbolScope s = this; s != null; s = s.parent)
			for (Routine r : s.routines)
				if (r.getSignature().equalsIgnoreCase(signature))
					return r;
		return null;
	}
}
