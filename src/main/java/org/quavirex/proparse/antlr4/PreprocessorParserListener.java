package org.quavirex.proparse.antlr4;

import org.antlr.v4.runtime.tree.ParseTreeListener;

/**
 * This interface defines a complete listener for a parse tree produced by
 * {@link PreprocessorParser}.
 */
public interface PreprocessorParserListener extends ParseTreeListener {
	/**
	 * Enter a parse tree produced by the {@code preproIfEval} rule.
	 * @param ctx the parse tree
	 */
	void enterPreproIfEval(PreprocessorParser.PreproIfEvalContext ctx);
	/**
	 * Exit a parse tree produced by the {@code preproIfEval} rule.
	 * @param ctx the parse tree
	 */
	void exitPreproIfEval(PreprocessorParser.PreproIfEvalContext ctx);
	/**
	 * Enter a parse tree produced by the {@code Not}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void enterNot(PreprocessorParser.NotContext ctx);
	/**
	 * Exit a parse tree produced by the {@code Not}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void exitNot(PreprocessorParser.NotContext ctx);
	/**
	 * Enter a parse tree produced by the {@code Comparison}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void enterComparison(PreprocessorParser.ComparisonContext ctx);
	/**
	 * Exit a parse tree produced by the {@code Comparison}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void exitComparison(PreprocessorParser.ComparisonContext ctx);
	/**
	 * Enter a parse tree produced by the {@code Or}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void enterOr(PreprocessorParser.OrContext ctx);
	/**
	 * Exit a parse tree produced by the {@code Or}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void exitOr(PreprocessorParser.OrContext ctx);
	/**
	 * Enter a parse tree produced by the {@code UnaryPlus}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void enterUnaryPlus(PreprocessorParser.UnaryPlusContext ctx);
	/**
	 * Exit a parse tree produced by the {@code UnaryPlus}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void exitUnaryPlus(PreprocessorParser.UnaryPlusContext ctx);
	/**
	 * Enter a parse tree produced by the {@code And}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void enterAnd(PreprocessorParser.AndContext ctx);
	/**
	 * Exit a parse tree produced by the {@code And}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void exitAnd(PreprocessorParser.AndContext ctx);
	/**
	 * Enter a parse tree produced by the {@code UnaryMinus}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void enterUnaryMinus(PreprocessorParser.UnaryMinusContext ctx);
	/**
	 * Exit a parse tree produced by the {@code UnaryMinus}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void exitUnaryMinus(PreprocessorParser.UnaryMinusContext ctx);
	/**
	 * Enter a parse tree produced by the {@code AtomExpr}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void enterAtomExpr(PreprocessorParser.AtomExprContext ctx);
	/**
	 * Exit a parse tree produced by the {@code AtomExpr}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void exitAtomExpr(PreprocessorParser.AtomExprContext ctx);
	/**
	 * Enter a parse tree produced by the {@code Multiply}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void enterMultiply(PreprocessorParser.MultiplyContext ctx);
	/**
	 * Exit a parse tree produced by the {@code Multiply}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void exitMultiply(PreprocessorParser.MultiplyContext ctx);
	/**
	 * Enter a parse tree produced by the {@code Plus}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void enterPlus(PreprocessorParser.PlusContext ctx);
	/**
	 * Exit a parse tree produced by the {@code Plus}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void exitPlus(PreprocessorParser.PlusContext ctx);
	/**
	 * Enter a parse tree produced by the {@code FunctionExpr}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void enterFunctionExpr(PreprocessorParser.FunctionExprContext ctx);
	/**
	 * Exit a parse tree produced by the {@code FunctionExpr}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void exitFunctionExpr(PreprocessorParser.FunctionExprContext ctx);
	/**
	 * Enter a parse tree produced by the {@code StringOp}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void enterStringOp(PreprocessorParser.StringOpContext ctx);
	/**
	 * Exit a parse tree produced by the {@code StringOp}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void exitStringOp(PreprocessorParser.StringOpContext ctx);
	/**
	 * Enter a parse tree produced by the {@code Number}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void enterNumber(PreprocessorParser.NumberContext ctx);
	/**
	 * Exit a parse tree produced by the {@code Number}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void exitNumber(PreprocessorParser.NumberContext ctx);
	/**
	 * Enter a parse tree produced by the {@code QuotedString}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void enterQuotedString(PreprocessorParser.QuotedStringContext ctx);
	/**
	 * Exit a parse tree produced by the {@code QuotedString}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void exitQuotedString(PreprocessorParser.QuotedStringContext ctx);
	/**
	 * Enter a parse tree produced by the {@code TrueExpr}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void enterTrueExpr(PreprocessorParser.TrueExprContext ctx);
	/**
	 * Exit a parse tree produced by the {@code TrueExpr}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void exitTrueExpr(PreprocessorParser.TrueExprContext ctx);
	/**
	 * Enter a parse tree produced by the {@code FalseExpr}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void enterFalseExpr(PreprocessorParser.FalseExprContext ctx);
	/**
	 * Exit a parse tree produced by the {@code FalseExpr}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void exitFalseExpr(PreprocessorParser.FalseExprContext ctx);
	/**
	 * Enter a parse tree produced by the {@code UnknownExpr}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void enterUnknownExpr(PreprocessorParser.UnknownExprContext ctx);
	/**
	 * Exit a parse tree produced by the {@code UnknownExpr}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void exitUnknownExpr(PreprocessorParser.UnknownExprContext ctx);
	/**
	 * Enter a parse tree produced by the {@code ExprInParen}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void enterExprInParen(PreprocessorParser.ExprInParenContext ctx);
	/**
	 * Exit a parse tree produced by the {@code ExprInParen}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void exitExprInParen(PreprocessorParser.ExprInParenContext ctx);
	/**
	 * Enter a parse tree produced by the {@code AbsoluteFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void enterAbsoluteFunction(PreprocessorParser.AbsoluteFunctionContext ctx);
	/**
	 * Exit a parse tree produced by the {@code AbsoluteFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void exitAbsoluteFunction(PreprocessorParser.AbsoluteFunctionContext ctx);
	/**
	 * Enter a parse tree produced by the {@code AscFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void enterAscFunction(PreprocessorParser.AscFunctionContext ctx);
	/**
	 * Exit a parse tree produced by the {@code AscFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void exitAscFunction(PreprocessorParser.AscFunctionContext ctx);
	/**
	 * Enter a parse tree produced by the {@code DateFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void enterDateFunction(PreprocessorParser.DateFunctionContext ctx);
	/**
	 * Exit a parse tree produced by the {@code DateFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void exitDateFunction(PreprocessorParser.DateFunctionContext ctx);
	/**
	 * Enter a parse tree produced by the {@code DayFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void enterDayFunction(PreprocessorParser.DayFunctionContext ctx);
	/**
	 * Exit a parse tree produced by the {@code DayFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void exitDayFunction(PreprocessorParser.DayFunctionContext ctx);
	/**
	 * Enter a parse tree produced by the {@code DbTypeFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void enterDbTypeFunction(PreprocessorParser.DbTypeFunctionContext ctx);
	/**
	 * Exit a parse tree produced by the {@code DbTypeFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void exitDbTypeFunction(PreprocessorParser.DbTypeFunctionContext ctx);
	/**
	 * Enter a parse tree produced by the {@code DecimalFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void enterDecimalFunction(PreprocessorParser.DecimalFunctionContext ctx);
	/**
	 * Exit a parse tree produced by the {@code DecimalFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void exitDecimalFunction(PreprocessorParser.DecimalFunctionContext ctx);
	/**
	 * Enter a parse tree produced by the {@code EncodeFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void enterEncodeFunction(PreprocessorParser.EncodeFunctionContext ctx);
	/**
	 * Exit a parse tree produced by the {@code EncodeFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void exitEncodeFunction(PreprocessorParser.EncodeFunctionContext ctx);
	/**
	 * Enter a parse tree produced by the {@code EntryFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void enterEntryFunction(PreprocessorParser.EntryFunctionContext ctx);
	/**
	 * Exit a parse tree produced by the {@code EntryFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void exitEntryFunction(PreprocessorParser.EntryFunctionContext ctx);
	/**
	 * Enter a parse tree produced by the {@code EtimeFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void enterEtimeFunction(PreprocessorParser.EtimeFunctionContext ctx);
	/**
	 * Exit a parse tree produced by the {@code EtimeFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void exitEtimeFunction(PreprocessorParser.EtimeFunctionContext ctx);
	/**
	 * Enter a parse tree produced by the {@code ExpFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void enterExpFunction(PreprocessorParser.ExpFunctionContext ctx);
	/**
	 * Exit a parse tree produced by the {@code ExpFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void exitExpFunction(PreprocessorParser.ExpFunctionContext ctx);
	/**
	 * Enter a parse tree produced by the {@code FillFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void enterFillFunction(PreprocessorParser.FillFunctionContext ctx);
	/**
	 * Exit a parse tree produced by the {@code FillFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void exitFillFunction(PreprocessorParser.FillFunctionContext ctx);
	/**
	 * Enter a parse tree produced by the {@code IndexFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void enterIndexFunction(PreprocessorParser.IndexFunctionContext ctx);
	/**
	 * Exit a parse tree produced by the {@code IndexFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void exitIndexFunction(PreprocessorParser.IndexFunctionContext ctx);
	/**
	 * Enter a parse tree produced by the {@code IntegerFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void enterIntegerFunction(PreprocessorParser.IntegerFunctionContext ctx);
	/**
	 * Exit a parse tree produced by the {@code IntegerFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void exitIntegerFunction(PreprocessorParser.IntegerFunctionContext ctx);
	/**
	 * Enter a parse tree produced by the {@code Int64Function}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void enterInt64Function(PreprocessorParser.Int64FunctionContext ctx);
	/**
	 * Exit a parse tree produced by the {@code Int64Function}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void exitInt64Function(PreprocessorParser.Int64FunctionContext ctx);
	/**
	 * Enter a parse tree produced by the {@code KeywordFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void enterKeywordFunction(PreprocessorParser.KeywordFunctionContext ctx);
	/**
	 * Exit a parse tree produced by the {@code KeywordFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void exitKeywordFunction(PreprocessorParser.KeywordFunctionContext ctx);
	/**
	 * Enter a parse tree produced by the {@code KeywordAllFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void enterKeywordAllFunction(PreprocessorParser.KeywordAllFunctionContext ctx);
	/**
	 * Exit a parse tree produced by the {@code KeywordAllFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void exitKeywordAllFunction(PreprocessorParser.KeywordAllFunctionContext ctx);
	/**
	 * Enter a parse tree produced by the {@code LcFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void enterLcFunction(PreprocessorParser.LcFunctionContext ctx);
	/**
	 * Exit a parse tree produced by the {@code LcFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void exitLcFunction(PreprocessorParser.LcFunctionContext ctx);
	/**
	 * Enter a parse tree produced by the {@code LeftTrimFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void enterLeftTrimFunction(PreprocessorParser.LeftTrimFunctionContext ctx);
	/**
	 * Exit a parse tree produced by the {@code LeftTrimFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void exitLeftTrimFunction(PreprocessorParser.LeftTrimFunctionContext ctx);
	/**
	 * Enter a parse tree produced by the {@code LengthFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void enterLengthFunction(PreprocessorParser.LengthFunctionContext ctx);
	/**
	 * Exit a parse tree produced by the {@code LengthFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void exitLengthFunction(PreprocessorParser.LengthFunctionContext ctx);
	/**
	 * Enter a parse tree produced by the {@code LibraryFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void enterLibraryFunction(PreprocessorParser.LibraryFunctionContext ctx);
	/**
	 * Exit a parse tree produced by the {@code LibraryFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void exitLibraryFunction(PreprocessorParser.LibraryFunctionContext ctx);
	/**
	 * Enter a parse tree produced by the {@code LogFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void enterLogFunction(PreprocessorParser.LogFunctionContext ctx);
	/**
	 * Exit a parse tree produced by the {@code LogFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void exitLogFunction(PreprocessorParser.LogFunctionContext ctx);
	/**
	 * Enter a parse tree produced by the {@code LookupFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void enterLookupFunction(PreprocessorParser.LookupFunctionContext ctx);
	/**
	 * Exit a parse tree produced by the {@code LookupFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void exitLookupFunction(PreprocessorParser.LookupFunctionContext ctx);
	/**
	 * Enter a parse tree produced by the {@code MaximumFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void enterMaximumFunction(PreprocessorParser.MaximumFunctionContext ctx);
	/**
	 * Exit a parse tree produced by the {@code MaximumFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void exitMaximumFunction(PreprocessorParser.MaximumFunctionContext ctx);
	/**
	 * Enter a parse tree produced by the {@code MemberFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void enterMemberFunction(PreprocessorParser.MemberFunctionContext ctx);
	/**
	 * Exit a parse tree produced by the {@code MemberFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void exitMemberFunction(PreprocessorParser.MemberFunctionContext ctx);
	/**
	 * Enter a parse tree produced by the {@code MinimumFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void enterMinimumFunction(PreprocessorParser.MinimumFunctionContext ctx);
	/**
	 * Exit a parse tree produced by the {@code MinimumFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void exitMinimumFunction(PreprocessorParser.MinimumFunctionContext ctx);
	/**
	 * Enter a parse tree produced by the {@code MonthFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void enterMonthFunction(PreprocessorParser.MonthFunctionContext ctx);
	/**
	 * Exit a parse tree produced by the {@code MonthFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void exitMonthFunction(PreprocessorParser.MonthFunctionContext ctx);
	/**
	 * Enter a parse tree produced by the {@code NumEntriesFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void enterNumEntriesFunction(PreprocessorParser.NumEntriesFunctionContext ctx);
	/**
	 * Exit a parse tree produced by the {@code NumEntriesFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void exitNumEntriesFunction(PreprocessorParser.NumEntriesFunctionContext ctx);
	/**
	 * Enter a parse tree produced by the {@code OpsysFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void enterOpsysFunction(PreprocessorParser.OpsysFunctionContext ctx);
	/**
	 * Exit a parse tree produced by the {@code OpsysFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void exitOpsysFunction(PreprocessorParser.OpsysFunctionContext ctx);
	/**
	 * Enter a parse tree produced by the {@code PropathFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void enterPropathFunction(PreprocessorParser.PropathFunctionContext ctx);
	/**
	 * Exit a parse tree produced by the {@code PropathFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void exitPropathFunction(PreprocessorParser.PropathFunctionContext ctx);
	/**
	 * Enter a parse tree produced by the {@code ProversionFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void enterProversionFunction(PreprocessorParser.ProversionFunctionContext ctx);
	/**
	 * Exit a parse tree produced by the {@code ProversionFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void exitProversionFunction(PreprocessorParser.ProversionFunctionContext ctx);
	/**
	 * Enter a parse tree produced by the {@code ProcessArchitectureFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void enterProcessArchitectureFunction(PreprocessorParser.ProcessArchitectureFunctionContext ctx);
	/**
	 * Exit a parse tree produced by the {@code ProcessArchitectureFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void exitProcessArchitectureFunction(PreprocessorParser.ProcessArchitectureFunctionContext ctx);
	/**
	 * Enter a parse tree produced by the {@code RIndexFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void enterRIndexFunction(PreprocessorParser.RIndexFunctionContext ctx);
	/**
	 * Exit a parse tree produced by the {@code RIndexFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void exitRIndexFunction(PreprocessorParser.RIndexFunctionContext ctx);
	/**
	 * Enter a parse tree produced by the {@code RandomFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void enterRandomFunction(PreprocessorParser.RandomFunctionContext ctx);
	/**
	 * Exit a parse tree produced by the {@code RandomFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void exitRandomFunction(PreprocessorParser.RandomFunctionContext ctx);
	/**
	 * Enter a parse tree produced by the {@code ReplaceFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void enterReplaceFunction(PreprocessorParser.ReplaceFunctionContext ctx);
	/**
	 * Exit a parse tree produced by the {@code ReplaceFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void exitReplaceFunction(PreprocessorParser.ReplaceFunctionContext ctx);
	/**
	 * Enter a parse tree produced by the {@code RightTrimFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void enterRightTrimFunction(PreprocessorParser.RightTrimFunctionContext ctx);
	/**
	 * Exit a parse tree produced by the {@code RightTrimFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void exitRightTrimFunction(PreprocessorParser.RightTrimFunctionContext ctx);
	/**
	 * Enter a parse tree produced by the {@code RoundFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void enterRoundFunction(PreprocessorParser.RoundFunctionContext ctx);
	/**
	 * Exit a parse tree produced by the {@code RoundFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void exitRoundFunction(PreprocessorParser.RoundFunctionContext ctx);
	/**
	 * Enter a parse tree produced by the {@code SquareRootFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void enterSquareRootFunction(PreprocessorParser.SquareRootFunctionContext ctx);
	/**
	 * Exit a parse tree produced by the {@code SquareRootFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void exitSquareRootFunction(PreprocessorParser.SquareRootFunctionContext ctx);
	/**
	 * Enter a parse tree produced by the {@code StringFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void enterStringFunction(PreprocessorParser.StringFunctionContext ctx);
	/**
	 * Exit a parse tree produced by the {@code StringFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void exitStringFunction(PreprocessorParser.StringFunctionContext ctx);
	/**
	 * Enter a parse tree produced by the {@code SubstituteFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void enterSubstituteFunction(PreprocessorParser.SubstituteFunctionContext ctx);
	/**
	 * Exit a parse tree produced by the {@code SubstituteFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void exitSubstituteFunction(PreprocessorParser.SubstituteFunctionContext ctx);
	/**
	 * Enter a parse tree produced by the {@code SubstringFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void enterSubstringFunction(PreprocessorParser.SubstringFunctionContext ctx);
	/**
	 * Exit a parse tree produced by the {@code SubstringFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void exitSubstringFunction(PreprocessorParser.SubstringFunctionContext ctx);
	/**
	 * Enter a parse tree produced by the {@code TimeFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void enterTimeFunction(PreprocessorParser.TimeFunctionContext ctx);
	/**
	 * Exit a parse tree produced by the {@code TimeFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void exitTimeFunction(PreprocessorParser.TimeFunctionContext ctx);
	/**
	 * Enter a parse tree produced by the {@code TodayFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void enterTodayFunction(PreprocessorParser.TodayFunctionContext ctx);
	/**
	 * Exit a parse tree produced by the {@code TodayFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void exitTodayFunction(PreprocessorParser.TodayFunctionContext ctx);
	/**
	 * Enter a parse tree produced by the {@code TrimFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void enterTrimFunction(PreprocessorParser.TrimFunctionContext ctx);
	/**
	 * Exit a parse tree produced by the {@code TrimFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void exitTrimFunction(PreprocessorParser.TrimFunctionContext ctx);
	/**
	 * Enter a parse tree produced by the {@code TruncateFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void enterTruncateFunction(PreprocessorParser.TruncateFunctionContext ctx);
	/**
	 * Exit a parse tree produced by the {@code TruncateFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void exitTruncateFunction(PreprocessorParser.TruncateFunctionContext ctx);
	/**
	 * Enter a parse tree produced by the {@code WeekDayFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void enterWeekDayFunction(PreprocessorParser.WeekDayFunctionContext ctx);
	/**
	 * Exit a parse tree produced by the {@code WeekDayFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void exitWeekDayFunction(PreprocessorParser.WeekDayFunctionContext ctx);
	/**
	 * Enter a parse tree produced by the {@code YearFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void enterYearFunction(PreprocessorParser.YearFunctionContext ctx);
	/**
	 * Exit a parse tree produced by the {@code YearFunction}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void exitYearFunction(PreprocessorParser.YearFunctionContext ctx);
}
