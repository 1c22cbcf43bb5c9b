/*
 * Supplies a default visitor over the preprocessor expression parse tree: every visit method
 * descends into its node's children, so a subclass overrides only the node kinds it needs and
 * inherits the walk for the rest. Each method calls visitChildren from the ANTLR
 * AbstractParseTreeVisitor base, which visits children left to right, folds their results with
 * aggregateResult and returns the folded value. With the base defaults nothing is computed,
 * because defaultResult is null and aggregateResult keeps only the newest child result, so an
 * untouched tree yields null. Control usually enters through visit on the root, which calls that
 * node's accept.
 */
package org.quavirex.proparse.antlr4;

import org.antlr.v4.runtime.tree.AbstractParseTreeVisitor;

/**
 * This class provides an empty implementation of {@link PreprocessorParserVisitor},
 * which can be extended to create a visitor which only needs to handle a subset
 * of the available methods.
 *
 * @param <T> The return type of the visit operation. Use {@link Void} for
 * operations with no return type.
 */
public class PreprocessorParserBaseVisitor<T> extends AbstractParseTreeVisitor<T> implements PreprocessorParserVisitor<T> {
	/**
	 * Overriding this entry method alone lets a subclass see the whole condition before any child
	 * is walked, since children are reached only through the visitChildren call.
	 */
	@Override
	public T visitPreproIfEval(PreprocessorParser.PreproIfEvalContext ctx) {
		// Under the default fold this returns the last child's result; overriding aggregateResult,
		// defaultResult or shouldVisitNextChild changes what every method in this class returns.
		return visitChildren(ctx);
	}

	@Override
	public T visitNot(PreprocessorParser.NotContext ctx) {
		// A negation passes its operand's result through unchanged; e.g. with a leading operator
		// token and then the operand, the operand's result is the one returned.
		return visitChildren(ctx);
	}

	@Override
	public T visitComparison(PreprocessorParser.ComparisonContext ctx) {
		return visitChildren(ctx);
	}

	/**
	 * Children are visited in order and the last result wins, so a node with left, operator and
	 * right children returns the right operand's result and drops the left one's.
	 */
	@Override
	public T visitOr(PreprocessorParser.OrContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitUnaryPlus(PreprocessorParser.UnaryPlusContext ctx) {
		return visitChildren(ctx);
	}

	/**
	 * Nothing is short-circuited: every child is visited, because visitChildren stops early only
	 * when shouldVisitNextChild returns false, and the base always returns true.
	 */
	@Override
	public T visitAnd(PreprocessorParser.AndContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitUnaryMinus(PreprocessorParser.UnaryMinusContext ctx) {
		// Nothing is negated here; the operand's result comes back as is.
		return visitChildren(ctx);
	}

	@Override
	public T visitAtomExpr(PreprocessorParser.AtomExprContext ctx) {
		// Wrapper nodes forward, so overrides on their descendants are still reached through this
		// descent without extra code.
		return visitChildren(ctx);
	}

	@Override
	public T visitMultiply(PreprocessorParser.MultiplyContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitPlus(PreprocessorParser.PlusContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitFunctionExpr(PreprocessorParser.FunctionExprContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitStringOp(PreprocessorParser.StringOpContext ctx) {
		return visitChildren(ctx);
	}

	/**
	 * If a node's only child is a token, visitChildren calls visitTerminal, which returns
	 * defaultResult, so the result is null until this method is overridden to read the token.
	 */
	@Override
	public T visitNumber(PreprocessorParser.NumberContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitQuotedString(PreprocessorParser.QuotedStringContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitTrueExpr(PreprocessorParser.TrueExprContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitFalseExpr(PreprocessorParser.FalseExprContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitUnknownExpr(PreprocessorParser.UnknownExprContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitExprInParen(PreprocessorParser.ExprInParenContext ctx) {
		// With open paren, inner expression and close paren as children, the default fold returns
		// the close paren's terminal result, null, not the inner expression's; an override must
		// visit the inner child itself.
		return visitChildren(ctx);
	}

	@Override
	public T visitAbsoluteFunction(PreprocessorParser.AbsoluteFunctionContext ctx) {
		// A node with zero children returns defaultResult directly, since the fold loop never
		// runs.
		return visitChildren(ctx);
	}

	@Override
	public T visitAscFunction(PreprocessorParser.AscFunctionContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitDateFunction(PreprocessorParser.DateFunctionContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitDayFunction(PreprocessorParser.DayFunctionContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitDbTypeFunction(PreprocessorParser.DbTypeFunctionContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitDecimalFunction(PreprocessorParser.DecimalFunctionContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitEncodeFunction(PreprocessorParser.EncodeFunctionContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitEntryFunction(PreprocessorParser.EntryFunctionContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitEtimeFunction(PreprocessorParser.EtimeFunctionContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitExpFunction(PreprocessorParser.ExpFunctionContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitFillFunction(PreprocessorParser.FillFunctionContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitIndexFunction(PreprocessorParser.IndexFunctionContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitIntegerFunction(PreprocessorParser.IntegerFunctionContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitInt64Function(PreprocessorParser.Int64FunctionContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitKeywordFunction(PreprocessorParser.KeywordFunctionContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitKeywordAllFunction(PreprocessorParser.KeywordAllFunctionContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitLcFunction(PreprocessorParser.LcFunctionContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitLeftTrimFunction(PreprocessorParser.LeftTrimFunctionContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitLengthFunction(PreprocessorParser.LengthFunctionContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitLibraryFunction(PreprocessorParser.LibraryFunctionContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitLogFunction(PreprocessorParser.LogFunctionContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitLookupFunction(PreprocessorParser.LookupFunctionContext ctx) {
		// Arguments are all visited in order, but only the final child's result survives the
		// default fold, so an override needs to collect each argument separately.
		return visitChildren(ctx);
	}

	@Override
	public T visitMaximumFunction(PreprocessorParser.MaximumFunctionContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitMemberFunction(PreprocessorParser.MemberFunctionContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitMinimumFunction(PreprocessorParser.MinimumFunctionContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitMonthFunction(PreprocessorParser.MonthFunctionContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitNumEntriesFunction(PreprocessorParser.NumEntriesFunctionContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitOpsysFunction(PreprocessorParser.OpsysFunctionContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitPropathFunction(PreprocessorParser.PropathFunctionContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitProversionFunction(PreprocessorParser.ProversionFunctionContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitProcessArchitectureFunction(PreprocessorParser.ProcessArchitectureFunctionContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitRIndexFunction(PreprocessorParser.RIndexFunctionContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitRandomFunction(PreprocessorParser.RandomFunctionContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitReplaceFunction(PreprocessorParser.ReplaceFunctionContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitRightTrimFunction(PreprocessorParser.RightTrimFunctionContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitRoundFunction(PreprocessorParser.RoundFunctionContext ctx) {
		// A subclass that computes values here must handle a null from any argument it did not
		// override.
		return visitChildren(ctx);
	}

	@Override
	public T visitSquareRootFunction(PreprocessorParser.SquareRootFunctionContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitStringFunction(PreprocessorParser.StringFunctionContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitSubstituteFunction(PreprocessorParser.SubstituteFunctionContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitSubstringFunction(PreprocessorParser.SubstringFunctionContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitTimeFunction(PreprocessorParser.TimeFunctionContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitTodayFunction(PreprocessorParser.TodayFunctionContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitTrimFunction(PreprocessorParser.TrimFunctionContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitTruncateFunction(PreprocessorParser.TruncateFunctionContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitWeekDayFunction(PreprocessorParser.WeekDayFunctionContext ctx) {
		return visitChildren(ctx);
	}

	/**
	 * Each method satisfies one method of PreprocessorParserVisitor, so a method added to that
	 * interface must also be added here or this class no longer compiles.
	 */
	@Override
	public T visitYearFunction(PreprocessorParser.YearFunctionContext ctx) {
		return visitChildren(ctx);
	}
}
