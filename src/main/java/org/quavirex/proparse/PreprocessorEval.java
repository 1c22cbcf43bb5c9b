/*
 * Evaluates a parsed &IF condition by walking its tree with an ANTLR visitor, each visit returning
 * one of the four value kinds. The helpers str, num and compare convert between kinds: str renders
 * numbers without trailing zeros and booleans as yes/no, num parses strings and maps booleans to 1
 * or 0, and compare orders numerically when either side is a number. Most operators pass the
 * unknown value (null) through, but AND and OR read it as false. Built-in functions read session
 * values from the settings given to the constructor; no other state is kept between visits.
 */
package org.quavirex.proparse;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ThreadLocalRandom;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.quavirex.core.ABLNodeType;
import org.quavirex.proparse.antlr4.PreprocessorParser.*;
import org.quavirex.proparse.antlr4.PreprocessorParserBaseVisitor;
import org.quavirex.refactor.settings.IProparseSettings;

/**
 * Value of an &amp;IF expression: String, BigDecimal, Boolean or null (the unknown value). Strings compare without
 * case and trailing blanks, as in ABL; functions of dates and databases give the unknown value.
 */
class PreprocessorEval extends PreprocessorParserBaseVisitor<Object> {
	private final IProparseSettings settings;

	PreprocessorEval(IProparseSettings settings) {
		this.settings = settings;
	}

	/**
	 * Truth of a value for NOT, AND, OR and the whole condition: a boolean as is, a number when
	 * nonzero, a string when non-empty and not "no" or "false" in any case; null and anything else
	 * is false. Strings are not parsed, so "0" is true.
	 */
	static boolean isTrue(Object o) {
		if (o instanceof Boolean b)
			return b;
		if (o instanceof BigDecimal d)
			return d.signum() != 0;
		return o instanceof String s && !s.isEmpty() && !"no".equalsIgnoreCase(s) && !"false".equalsIgnoreCase(s);
	}

	/**
	 * String form used for concatenation and string functions: 2.50 becomes "2.5", any zero
	 * becomes "0", true "yes", null "?". Any other object is cast to String, so only the four
	 * value kinds may reach it.
	 */
	private static String str(Object o) {
		if (o instanceof BigDecimal d)
			return d.signum() == 0 ? "0" : d.stripTrailingZeros().toPlainString();
		if (o instanceof Boolean b)
			return b ? "yes" : "no";
		return o == null ? "?" : (String) o;
	}

	/**
	 * Numeric form: booleans give 1 or 0, strings are trimmed and parsed, so " 12.5 " gives 12.5
	 * while "abc" gives null, which callers treat as unknown. A null input becomes "?" through str
	 * and so also gives null.
	 */
	private static BigDecimal num(Object o) {
		if (o instanceof BigDecimal d)
			return d;
		if (o instanceof Boolean b)
			return b ? BigDecimal.ONE : BigDecimal.ZERO;
		try {
			return new BigDecimal(str(o).trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/**
	 * Ordering for comparisons, MAXIMUM and MINIMUM. Two booleans order false before true; if
	 * either side is a number and both parse, they compare numerically, so "10" is above 9;
	 * otherwise both compare as strings ignoring case and trailing blanks, so "abc  " equals
	 * "ABC".
	 */
	private static int compare(Object a, Object b) {
		if (a instanceof Boolean x && b instanceof Boolean y)
			return x.compareTo(y);
		if (a instanceof BigDecimal || b instanceof BigDecimal) {
			BigDecimal x = num(a);
			BigDecimal y = num(b);
			if (x != null && y != null)
				return x.compareTo(y);
		}
		return str(a).stripTrailing().compareToIgnoreCase(str(b).stripTrailing());
	}

	@Override
	public Object visitPreproIfEval(PreproIfEvalContext ctx) {
		return visit(ctx.expr());
	}

	@Override
	public Object visitUnaryMinus(UnaryMinusContext ctx) {
		// A non-numeric operand gives unknown: -"abc" is null, while -"5" is -5.
		BigDecimal d = num(visit(ctx.expr()));
		return d == null ? null : d.negate();
	}

	@Override
	public Object visitUnaryPlus(UnaryPlusContext ctx) {
		return visit(ctx.expr());
	}

	@Override
	public Object visitMultiply(MultiplyContext ctx) {
		BigDecimal a = num(visit(ctx.expr(0)));
		BigDecimal b = num(visit(ctx.expr(1)));
		if (a == null || b == null)
			return null;
		switch (ABLNodeType.getNodeType(ctx.op.getType())) {
		case STAR:
			return a.multiply(b);
		case SLASH:
			// Division keeps 16 significant digits (DECIMAL64), so 1 / 3 gives 0.3333333333333333;
			// a zero divisor gives unknown instead of an ArithmeticException.
			return b.signum() == 0 ? null : a.divide(b, MathContext.DECIMAL64);
		default:
			// Any other operator takes the remainder, which keeps the sign of the dividend: -7 and
			// 3 give -1; a zero divisor gives unknown.
			return b.signum() == 0 ? null : a.remainder(b);
		}
	}

	@Override
	public Object visitPlus(PlusContext ctx) {
		Object a = visit(ctx.expr(0));
		Object b = visit(ctx.expr(1));
		// Unknown on either side makes the result unknown, string concatenation included.
		if (a == null || b == null)
			return null;
		boolean plus = ctx.op.getType() == ABLNodeType.PLUS.getType();
		// PLUS with a string on either side concatenates the string forms: "a" + 1 gives "a1", "v"
		// + yes gives "vyes". MINUS always goes numeric, so "5" - 2 gives 3.
		if (plus && (a instanceof String || b instanceof String))
			return str(a) + str(b);
		BigDecimal x = num(a);
		BigDecimal y = num(b);
		return x == null || y == null ? null : plus ? x.add(y) : x.subtract(y);
	}

	@Override
	public Object visitComparison(ComparisonContext ctx) {
		Object a = visit(ctx.expr(0));
		Object b = visit(ctx.expr(1));
		ABLNodeType op = ABLNodeType.getNodeType(ctx.op.getType());
		boolean eq = op == ABLNodeType.EQUAL || op == ABLNodeType.EQ;
		// With an unknown side only equality is decided: EQ or = is true when both are unknown, NE
		// or <> when exactly one is, and every ordering comparison gives unknown.
		if (a == null || b == null)
			return eq ? a == b : op == ABLNodeType.GTORLT || op == ABLNodeType.NE ? a != b : null;
		int c = compare(a, b);
		switch (op) {
		case LTHAN: case LT: return c < 0;
		case GTHAN: case GT: return c > 0;
		case LTOREQUAL: case LE: return c <= 0;
		case GTOREQUAL: case GE: return c >= 0;
		// Only equality and inequality reach here: eq == (c == 0) gives c == 0 for EQ and c != 0
		// for NE or <>.
		default: return eq == (c == 0);
		}
	}

	@Override
	public Object visitStringOp(StringOpContext ctx) {
		Object a = visit(ctx.expr(0));
		Object b = visit(ctx.expr(1));
		if (a == null || b == null)
			return null;
		// Both sides are lower-cased so BEGINS and MATCHES ignore case.
		String s = str(a).toLowerCase(Locale.ROOT);
		String p = str(b).toLowerCase(Locale.ROOT);
		// Trailing blanks are ignored on both sides: "abc " BEGINS "ab  " is true.
		if (ctx.op.getType() == ABLNodeType.BEGINS.getType())
			return s.stripTrailing().startsWith(p.stripTrailing());
		// MATCHES: * any characters, . one character, ~ escapes
		StringBuilder re = new StringBuilder();
		// Every literal character is quoted, so regex metacharacters in the pattern mean
		// themselves; a ~ as the last character stays a literal tilde. E.g. "a*~.b" becomes a, any
		// run, a literal dot, then b.
		for (int i = 0; i < p.length(); i++) {
			char c = p.charAt(i);
			if (c == '~' && i + 1 < p.length())
				re.append(Pattern.quote(String.valueOf(p.charAt(++i))));
			else
				re.append(c == '*' ? ".*" : c == '.' ? "." : Pattern.quote(String.valueOf(c)));
		}
		// DOTALL lets * and . cross line breaks; matches() needs the whole string to fit, unlike
		// BEGINS.
		return Pattern.compile(re.toString(), Pattern.DOTALL).matcher(s).matches();
	}

	@Override
	public Object visitNot(NotContext ctx) {
		Object o = visit(ctx.expr());
		// NOT of unknown stays unknown; otherwise it negates the isTrue reading.
		return o == null ? null : !isTrue(o);
	}

	@Override
	public Object visitAnd(AndContext ctx) {
		// AND and OR always give a boolean: an unknown operand counts as false, and && or || skip
		// visiting the right operand once the left one decides.
		return isTrue(visit(ctx.expr(0))) && isTrue(visit(ctx.expr(1)));
	}

	@Override
	public Object visitOr(OrContext ctx) {
		return isTrue(visit(ctx.expr(0))) || isTrue(visit(ctx.expr(1)));
	}

	@Override
	public Object visitAtomExpr(AtomExprContext ctx) {
		return visit(ctx.atom());
	}

	@Override
	public Object visitNumber(NumberContext ctx) {
		// Literals become exact BigDecimals keeping their written scale; 1.50 stays 1.50 until str
		// strips it.
		return new BigDecimal(ctx.getText());
	}

	@Override
	public Object visitQuotedString(QuotedStringContext ctx) {
		return ABLPreprocessor.unquote(ctx.getText());
	}

	@Override
	public Object visitTrueExpr(TrueExprContext ctx) {
		return Boolean.TRUE;
	}

	@Override
	public Object visitFalseExpr(FalseExprContext ctx) {
		return Boolean.FALSE;
	}

	@Override
	public Object visitUnknownExpr(UnknownExprContext ctx) {
		// null stands for the unknown value throughout this visitor.
		return null;
	}

	@Override
	public Object visitExprInParen(ExprInParenContext ctx) {
		return visit(ctx.expr());
	}

	@Override
	public Object visitFunctionExpr(FunctionExprContext ctx) {
		FunctionContext f = ctx.function();
		// All arguments are evaluated first; any unknown argument makes the whole call unknown
		// before the function is even chosen.
		List<Object> a = new ArrayList<>();
		for (ExprContext e : f.getRuleContexts(ExprContext.class))
			a.add(visit(e));
		if (a.contains(null))
			return null;
		int n = a.size();
		// s and s1 are the string forms of the first two arguments, empty when absent, shared by
		// the string functions below.
		String s = n > 0 ? str(a.get(0)) : "";
		String s1 = n > 1 ? str(a.get(1)) : "";
		// The function is chosen by the node type of the first token of the function rule.
		ABLNodeType type = ABLNodeType.getNodeType(f.getStart().getType());
		switch (type) {
		case OPSYS: return settings.getOpSys();
		case PROPATH: return settings.getPropath();
		case PROVERSION: return settings.getProversion();
		case PROCESSARCHITECTURE: return BigDecimal.valueOf(settings.getProcessArchitecture());
		case ABSOLUTE: return num(a.get(0)).abs();
		// An empty string gives -1, else the code point of the first character.
		case ASC: return BigDecimal.valueOf(s.isEmpty() ? -1 : s.codePointAt(0));
		case DECIMAL: return num(a.get(0));
		// Rounds half away from zero to a whole number: 2.5 gives 3, -2.5 gives -3.
		case INTEGER: case INT64: return num(a.get(0)).setScale(0, RoundingMode.HALF_UP);
		case STRING: return s;
		case LC: return s.toLowerCase(Locale.ROOT);
		case LENGTH: return BigDecimal.valueOf(s.length());
		// A negative count counts as zero and gives an empty string.
		case FILL: return s.repeat(Math.max(0, num(a.get(1)).intValue()));
		// SQRT, EXP and LOG are computed in double precision, so their results carry double
		// rounding.
		case SQRT: return BigDecimal.valueOf(Math.sqrt(num(a.get(0)).doubleValue()));
		case EXP: return BigDecimal.valueOf(Math.pow(num(a.get(0)).doubleValue(), num(a.get(1)).doubleValue()));
		case LOG:
			// With a base, natural logarithms are divided: LOG(8, 2) gives about 3; without one it
			// is the natural logarithm.
			return BigDecimal.valueOf(Math.log(num(a.get(0)).doubleValue()) / (n > 1 ? Math.log(num(a.get(1)).doubleValue()) : 1));
		// ROUND rounds half away from zero to the given decimals, ROUND(2.345, 2) giving 2.35;
		// TRUNCATE drops the rest toward zero, 2.349 with 2 giving 2.34.
		case ROUND: return num(a.get(0)).setScale(num(a.get(1)).intValue(), RoundingMode.HALF_UP);
		case TRUNCATE: return num(a.get(0)).setScale(num(a.get(1)).intValue(), RoundingMode.DOWN);
		// Both bounds are included, hence the + 1 on the exclusive upper bound of nextLong; each
		// evaluation draws anew.
		case RANDOM: return BigDecimal.valueOf(ThreadLocalRandom.current().nextLong(num(a.get(0)).longValue(), num(a.get(1)).longValue() + 1));
		// The kept value changes only on a strictly greater result (MAXIMUM) or, with the sign
		// flipped, a strictly smaller one (MINIMUM), so ties keep the earlier argument:
		// MAXIMUM("A", "a") gives "A".
		case MAXIMUM: case MINIMUM:
			Object m = a.get(0);
			for (Object o : a)
				if (compare(o, m) * (type == ABLNodeType.MAXIMUM ? 1 : -1) > 0)
					m = o;
			return m;
		case INDEX: case RINDEX:
			String h = s.toLowerCase(Locale.ROOT);
			String x = s1.toLowerCase(Locale.ROOT);
			// ABL positions are 1-based: a given start is lowered by one and the found index
			// raised by one, so not found gives 0. Without a start INDEX searches from the
			// beginning and R-INDEX from the end; INDEX("abcabc", "c") gives 3, R-INDEX 6.
			int from = n > 2 ? num(a.get(2)).intValue() - 1 : type == ABLNodeType.INDEX ? 0 : h.length();
			return BigDecimal.valueOf((type == ABLNodeType.INDEX ? h.indexOf(x, from) : h.lastIndexOf(x, from)) + 1);
		case ENTRY: case LOOKUP: case NUMENTRIES:
			return entries(type, a, s, s1);
		case SUBSTRING:
			// The 1-based start is clamped into the string; a missing or negative length takes the
			// rest and a longer one stops at the end: SUBSTRING("hello", 2, 3) gives "ell".
			int start = Math.min(s.length(), Math.max(0, num(a.get(1)).intValue() - 1));
			int len = n > 2 ? num(a.get(2)).intValue() : -1;
			return s.substring(start, len < 0 ? s.length() : Math.min(s.length(), start + len));
		case REPLACE:
			// Case-insensitive and literal on both sides (pattern quoted, replacement escaped); an
			// empty search string returns the source as is rather than inserting the replacement
			// between every character.
			return s1.isEmpty() ? s : s.replaceAll("(?i)" + Pattern.quote(s1), Matcher.quoteReplacement(str(a.get(2))));
		case SUBSTITUTE:
			// Each &1 to &9 takes the string form of that argument, the format itself being
			// argument 0; a missing one gives an empty string and an & not followed by 1-9 is
			// copied. SUBSTITUTE("&1-&2", "a") gives "a-".
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < s.length(); i++) {
				char c = s.charAt(i);
				int k = i + 1 < s.length() ? s.charAt(i + 1) - '0' : -1;
				if (c == '&' && k >= 1 && k <= 9) {
					sb.append(k < n ? str(a.get(k)) : "");
					i++;
				} else {
					sb.append(c);
				}
			}
			return sb.toString();
		case TRIM: case LEFTTRIM: case RIGHTTRIM:
			// Without a second argument blanks, tabs, carriage returns and line feeds are trimmed,
			// with one any of its characters; LEFT-TRIM skips the end loop and RIGHT-TRIM the
			// start loop. TRIM("xxabx", "x") gives "ab".
			String chars = n > 1 ? s1 : " \t\r\n";
			int b = 0;
			int e = s.length();
			while (type != ABLNodeType.RIGHTTRIM && b < e && chars.indexOf(s.charAt(b)) >= 0)
				b++;
			while (type != ABLNodeType.LEFTTRIM && e > b && chars.indexOf(s.charAt(e - 1)) >= 0)
				e--;
			return s.substring(b, e);
		case KEYWORD: case KEYWORDALL:
			// KEYWORD accepts only reserved keywords and KEYWORD-ALL any keyword; the result is
			// the keyword's own text, else unknown.
			ABLNodeType kw = ABLNodeType.getLiteral(s);
			return kw != null && (type == ABLNodeType.KEYWORD ? kw.isReserved() : kw.isKeyword()) ? kw.getText() : null;
		default:
			// Any function not handled above gives unknown.
			return null;
		}
	}

	/** ENTRY(n, list [, delim]), LOOKUP(item, list [, delim]), NUM-ENTRIES(list [, delim]). */
	private static Object entries(ABLNodeType type, List<Object> a, String s, String s1) {
		// For NUM-ENTRIES the list is the first argument and the delimiter the second; for ENTRY
		// and LOOKUP they are the second and third.
		String list = type == ABLNodeType.NUMENTRIES ? s : s1;
		int d = type == ABLNodeType.NUMENTRIES ? 1 : 2;
		String delim = a.size() > d ? str(a.get(d)) : ",";
		// Only the first character of the delimiter counts and an empty one falls back to a comma;
		// the -1 limit keeps trailing empty entries, so "a,b," has three.
		List<String> items = Arrays.asList(list.split(Pattern.quote(delim.isEmpty() ? "," : delim.substring(0, 1)), -1));
		if (type == ABLNodeType.NUMENTRIES)
			return BigDecimal.valueOf(list.isEmpty() ? 0 : items.size());
		if (type == ABLNodeType.ENTRY) {
			int i = num(a.get(0)).intValue();
			// An entry number outside 1 to the count gives unknown: ENTRY(4, "a,b,c") is null.
			return i >= 1 && i <= items.size() ? items.get(i - 1) : null;
		}
		// LOOKUP gives the 1-based position of the first entry equal to the item ignoring case,
		// else 0: LOOKUP("B", "a,b") gives 2.
		for (int i = 0; i < items.size(); i++)
			if (items.get(i).equalsIgnoreCase(s))
				return BigDecimal.valueOf(i + 1L);
		return BigDecimal.ZERO;
	}
}
