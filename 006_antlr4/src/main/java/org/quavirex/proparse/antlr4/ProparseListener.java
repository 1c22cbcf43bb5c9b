/*
 * Declares the callback contract for walking a Proparse parse tree: each enter method here is
 * followed by an exit method for the same context type, and both receive that tree node. An ANTLR
 * ParseTreeWalker calls enterEveryRule and then a node's specific enter method, walks its children
 * in order, and then calls the specific exit method followed by exitEveryRule. The same callbacks
 * fire while parsing if the listener is added to the parser as a parse listener. None of the
 * methods has a default body, so an implementing class must define all of them plus the four
 * inherited ParseTreeListener methods. The interface holds no state of its own; anything a
 * listener carries from an enter to its exit, or between sibling nodes, has to live in the
 * implementing class.
 */
package org.quavirex.proparse.antlr4;

import org.antlr.v4.runtime.tree.ParseTreeListener;

/**
 * The generic callbacks inherited from ParseTreeListener run for every node in addition to the
 * specific ones below, so logic placed both in enterEveryRule and in a specific enter method runs
 * twice for the same node. The order of declarations in this interface has no effect on the order
 * in which the methods are called; that order comes only from the shape of the tree being walked.
 */
public interface ProparseListener extends ParseTreeListener {
	/**
	 * This pair brackets a whole walk only when the node passed to the walker is a ProgramContext;
	 * walking a subtree starts at that subtree's own enter method, and these two are then never
	 * called. A listener instance reused across several walks keeps whatever fields it set before,
	 * so per-walk state has to be cleared somewhere that runs at the start of each walk.
	 */
	void enterProgram(Proparse.ProgramContext ctx);
	/**
	 * By the time this runs, every descendant's exit has already fired, so totals or tables built
	 * up during the walk are complete here. If any earlier callback throws, the walker does not
	 * catch it: the exception propagates out of walk and this method is never reached.
	 */
	void exitProgram(Proparse.ProgramContext ctx);
	/**
	 * The block context types declared here are distinct from one another, so code written for one
	 * of them does not see nodes of the others. A listener that treats them alike has to route
	 * both methods of each pair to shared code itself.
	 */
	void enterCode_block(Proparse.Code_blockContext ctx);
	void exitCode_block(Proparse.Code_blockContext ctx);
	/**
	 * When a rule can contain itself, the inner node's enter and exit arrive between the outer
	 * node's enter and exit. Per-node data therefore belongs on a stack that is pushed in the
	 * enter method and popped in the exit method, not in a single field that an inner node would
	 * overwrite.
	 */
	void enterClass_code_block(Proparse.Class_code_blockContext ctx);
	void exitClass_code_block(Proparse.Class_code_blockContext ctx);
	/**
	 * A context passed to these methods may come from a parse that recovered from a syntax error.
	 * In that case it can be incomplete: its exception field may be set, and an accessor for a
	 * child that was never matched returns null. Callbacks should check before dereferencing.
	 */
	void enterBlockorstate(Proparse.BlockorstateContext ctx);
	void exitBlockorstate(Proparse.BlockorstateContext ctx);
	/**
	 * The Class_ and plain variants of a context are separate types with separate methods, so
	 * adding handling for one does not cover the other.
	 */
	void enterClass_blockorstate(Proparse.Class_blockorstateContext ctx);
	void exitClass_blockorstate(Proparse.Class_blockorstateContext ctx);
	/**
	 * A node can exist here even when it matched very little input. Reading ctx.getText() joins
	 * the text of the matched tokens without any hidden-channel whitespace between them, so the
	 * result is not the original source slice.
	 */
	void enterEmpty_statement(Proparse.Empty_statementContext ctx);
	void exitEmpty_statement(Proparse.Empty_statementContext ctx);
	/**
	 * Token-level content under these nodes reaches the listener through visitTerminal, not
	 * through any enter or exit method. Only rule contexts have dedicated callbacks in this
	 * interface.
	 */
	void enterDot_comment(Proparse.Dot_commentContext ctx);
	void exitDot_comment(Proparse.Dot_commentContext ctx);
	/**
	 * The numbered twin declared two lines below is its own context type with its own pair of
	 * methods. A nonnumbered handler never receives those nodes, so both pairs must be implemented
	 * if both forms matter.
	 */
	void enterFunc_call_statement(Proparse.Func_call_statementContext ctx);
	void exitFunc_call_statement(Proparse.Func_call_statementContext ctx);
	void enterFunc_call_statement2(Proparse.Func_call_statement2Context ctx);
	void exitFunc_call_statement2(Proparse.Func_call_statement2Context ctx);
	/**
	 * When the listener is attached with the parser's addParseListener, the enter method runs as
	 * the rule begins, before any children have been matched: ctx then has no children and its
	 * stop token is still null. Anything that reads children or the node's end position has to
	 * wait for the exit method.
	 */
	void enterExpression_statement(Proparse.Expression_statementContext ctx);
	void exitExpression_statement(Proparse.Expression_statementContext ctx);
	/**
	 * ctx.start, and after exit also ctx.stop, give the first and last tokens of the matched
	 * input. Their line and column values are the usual source for positions in diagnostics.
	 */
	void enterLabeled_block(Proparse.Labeled_blockContext ctx);
	void exitLabeled_block(Proparse.Labeled_blockContext ctx);
	void enterBlock_colon(Proparse.Block_colonContext ctx);
	void exitBlock_colon(Proparse.Block_colonContext ctx);
	void enterBlock_end(Proparse.Block_endContext ctx);
	void exitBlock_end(Proparse.Block_endContext ctx);
	/**
	 * The Block_opt_ contexts each have their own pair. Where several of them sit under the same
	 * parent node, the walker delivers them in the order of that parent's children, each complete
	 * before the next one starts.
	 */
	void enterBlock_for(Proparse.Block_forContext ctx);
	void exitBlock_for(Proparse.Block_forContext ctx);
	void enterBlock_opt_iterator(Proparse.Block_opt_iteratorContext ctx);
	void exitBlock_opt_iterator(Proparse.Block_opt_iteratorContext ctx);
	void enterBlock_opt_querytuning(Proparse.Block_opt_querytuningContext ctx);
	void exitBlock_opt_querytuning(Proparse.Block_opt_querytuningContext ctx);
	void enterBlock_opt_while(Proparse.Block_opt_whileContext ctx);
	void exitBlock_opt_while(Proparse.Block_opt_whileContext ctx);
	void enterBlock_opt_transaction(Proparse.Block_opt_transactionContext ctx);
	void exitBlock_opt_transaction(Proparse.Block_opt_transactionContext ctx);
	void enterBlock_opt_stop_after(Proparse.Block_opt_stop_afterContext ctx);
	void exitBlock_opt_stop_after(Proparse.Block_opt_stop_afterContext ctx);
	/**
	 * Overrides must match these signatures exactly. Because every method declares no checked
	 * exceptions, an implementation cannot throw a checked exception from a callback and has to
	 * wrap it in an unchecked one, which then ends the walk.
	 */
	void enterBlock_opt_on_phrase(Proparse.Block_opt_on_phraseContext ctx);
	void exitBlock_opt_on_phrase(Proparse.Block_opt_on_phraseContext ctx);
	void enterBlock_opt_frame_phrase(Proparse.Block_opt_frame_phraseContext ctx);
	void exitBlock_opt_frame_phrase(Proparse.Block_opt_frame_phraseContext ctx);
	void enterBlock_opt_break(Proparse.Block_opt_breakContext ctx);
	void exitBlock_opt_break(Proparse.Block_opt_breakContext ctx);
	void enterBlock_opt_by_expr(Proparse.Block_opt_by_exprContext ctx);
	void exitBlock_opt_by_expr(Proparse.Block_opt_by_exprContext ctx);
	void enterBlock_opt_collate_phrase(Proparse.Block_opt_collate_phraseContext ctx);
	void exitBlock_opt_collate_phrase(Proparse.Block_opt_collate_phraseContext ctx);
	void enterBlock_opt_group_by(Proparse.Block_opt_group_byContext ctx);
	void exitBlock_opt_group_by(Proparse.Block_opt_group_byContext ctx);
	/**
	 * Exit is the point at which all of this node's children have been visited. Results computed
	 * from those children are collected here, for example in a map from child context to value
	 * that was filled in during the children's own exit calls.
	 */
	void enterBlock_preselect(Proparse.Block_preselectContext ctx);
	void exitBlock_preselect(Proparse.Block_preselectContext ctx);
	/**
	 * Statement and Class_statement are separate context types, so a statement counter that only
	 * implements one of the two pairs undercounts wherever the other type occurs.
	 */
	void enterStatement(Proparse.StatementContext ctx);
	void exitStatement(Proparse.StatementContext ctx);
	void enterClass_statement(Proparse.Class_statementContext ctx);
	void exitClass_statement(Proparse.Class_statementContext ctx);
	/**
	 * Each of the function-related contexts from here down to Noargfunc gets its own callbacks. A
	 * listener that wants every function form must implement each pair, because no common
	 * supertype method is called for them in this interface.
	 */
	void enterPseudfn(Proparse.PseudfnContext ctx);
	void exitPseudfn(Proparse.PseudfnContext ctx);
	void enterBuiltinfunc(Proparse.BuiltinfuncContext ctx);
	void exitBuiltinfunc(Proparse.BuiltinfuncContext ctx);
	void enterArgfunc(Proparse.ArgfuncContext ctx);
	void exitArgfunc(Proparse.ArgfuncContext ctx);
	void enterOptargfunc(Proparse.OptargfuncContext ctx);
	void exitOptargfunc(Proparse.OptargfuncContext ctx);
	void enterRecordfunc(Proparse.RecordfuncContext ctx);
	void exitRecordfunc(Proparse.RecordfuncContext ctx);
	void enterNoargfunc(Proparse.NoargfuncContext ctx);
	void exitNoargfunc(Proparse.NoargfuncContext ctx);
	/**
	 * The parameter forms arrive only through these alternative-specific pairs. This interface
	 * declares no single method for a general parameter context, so code that needs to see every
	 * parameter form must implement all three pairs.
	 */
	void enterParameterBufferFor(Proparse.ParameterBufferForContext ctx);
	void exitParameterBufferFor(Proparse.ParameterBufferForContext ctx);
	void enterParameterBufferRecord(Proparse.ParameterBufferRecordContext ctx);
	void exitParameterBufferRecord(Proparse.ParameterBufferRecordContext ctx);
	void enterParameterOther(Proparse.ParameterOtherContext ctx);
	void exitParameterOther(Proparse.ParameterOtherContext ctx);
	/**
	 * Options and list contexts nested under a parameter are walked between that parameter's enter
	 * and exit, so a handler can attach them to the parameter currently on top of its stack.
	 */
	void enterParameter_dataset_options(Proparse.Parameter_dataset_optionsContext ctx);
	void exitParameter_dataset_options(Proparse.Parameter_dataset_optionsContext ctx);
	void enterParameterlist(Proparse.ParameterlistContext ctx);
	void exitParameterlist(Proparse.ParameterlistContext ctx);
	void enterParameterlist_noroot(Proparse.Parameterlist_norootContext ctx);
	void exitParameterlist_noroot(Proparse.Parameterlist_norootContext ctx);
	void enterEventlist(Proparse.EventlistContext ctx);
	void exitEventlist(Proparse.EventlistContext ctx);
	void enterFunargs(Proparse.FunargsContext ctx);
	void exitFunargs(Proparse.FunargsContext ctx);
	void enterOptfunargs(Proparse.OptfunargsContext ctx);
	void exitOptfunargs(Proparse.OptfunargsContext ctx);
	/**
	 * The two AnyOrValue pairs are alternatives of the same kind of node. A given node fires
	 * exactly one of the two pairs, never both, so shared handling has to be written into both
	 * pairs.
	 */
	void enterAnyOrValueValue(Proparse.AnyOrValueValueContext ctx);
	void exitAnyOrValueValue(Proparse.AnyOrValueValueContext ctx);
	void enterAnyOrValueAny(Proparse.AnyOrValueAnyContext ctx);
	void exitAnyOrValueAny(Proparse.AnyOrValueAnyContext ctx);
	/**
	 * The context type in the signature fixes which node kinds can reach each method. A cast to
	 * another context type inside a callback is only valid if the tree really contains that type
	 * at that position.
	 */
	void enterFilenameorvalue(Proparse.FilenameorvalueContext ctx);
	void exitFilenameorvalue(Proparse.FilenameorvalueContext ctx);
	void enterValueexpression(Proparse.ValueexpressionContext ctx);
	void exitValueexpression(Proparse.ValueexpressionContext ctx);
	void enterQstringorvalue(Proparse.QstringorvalueContext ctx);
	void exitQstringorvalue(Proparse.QstringorvalueContext ctx);
	void enterExpressionorvalue(Proparse.ExpressionorvalueContext ctx);
	void exitExpressionorvalue(Proparse.ExpressionorvalueContext ctx);
	/**
	 * Small choice contexts such as this one usually carry the decision in a token child. That
	 * token is read from ctx, typically its start token, once the node has matched.
	 */
	void enterFindwhich(Proparse.FindwhichContext ctx);
	void exitFindwhich(Proparse.FindwhichContext ctx);
	void enterLockhow(Proparse.LockhowContext ctx);
	void exitLockhow(Proparse.LockhowContext ctx);
	/**
	 * The expression forms arrive only through the labeled Expression pairs that follow. There is
	 * no single expression method here, so an evaluator must implement every one of them. For a
	 * node with two operand children a and b the walker calls, in order: enter(node), enter(a),
	 * exit(a), enter(b), exit(b), exit(node). Values are therefore combined in exit, once both
	 * operands are known.
	 */
	void enterExpressionOp2(Proparse.ExpressionOp2Context ctx);
	void exitExpressionOp2(Proparse.ExpressionOp2Context ctx);
	void enterExpressionOp1(Proparse.ExpressionOp1Context ctx);
	void exitExpressionOp1(Proparse.ExpressionOp1Context ctx);
	/**
	 * A unary form has one operand subtree, whose callbacks run entirely between this enter and
	 * the matching exit.
	 */
	void enterExpressionNot(Proparse.ExpressionNotContext ctx);
	void exitExpressionNot(Proparse.ExpressionNotContext ctx);
	void enterExpressionComparison(Proparse.ExpressionComparisonContext ctx);
	void exitExpressionComparison(Proparse.ExpressionComparisonContext ctx);
	void enterExpressionExprt(Proparse.ExpressionExprtContext ctx);
	void exitExpressionExprt(Proparse.ExpressionExprtContext ctx);
	/**
	 * Comparison-style pairs like this one are separate from the arithmetic and boolean pairs. A
	 * type checker keyed on context class needs an entry for each.
	 */
	void enterExpressionStringComparison(Proparse.ExpressionStringComparisonContext ctx);
	void exitExpressionStringComparison(Proparse.ExpressionStringComparisonContext ctx);
	void enterExpressionPlus(Proparse.ExpressionPlusContext ctx);
	void exitExpressionPlus(Proparse.ExpressionPlusContext ctx);
	void enterExpressionMinus(Proparse.ExpressionMinusContext ctx);
	void exitExpressionMinus(Proparse.ExpressionMinusContext ctx);
	/**
	 * In the walk, the And and Or forms visit both operand subtrees in full. A listener does not
	 * see short-circuit evaluation: the right operand is always walked if it is present in the
	 * tree.
	 */
	void enterExpressionAnd(Proparse.ExpressionAndContext ctx);
	void exitExpressionAnd(Proparse.ExpressionAndContext ctx);
	void enterExpressionOr(Proparse.ExpressionOrContext ctx);
	void exitExpressionOr(Proparse.ExpressionOrContext ctx);
	/**
	 * The Exprt forms are labeled alternatives in the same way as the Expression ones. Each fires
	 * only its own pair, and no general Exprt method exists in this interface.
	 */
	void enterExprtNoReturnValue(Proparse.ExprtNoReturnValueContext ctx);
	void exitExprtNoReturnValue(Proparse.ExprtNoReturnValueContext ctx);
	void enterExprtWidName(Proparse.ExprtWidNameContext ctx);
	void exitExprtWidName(Proparse.ExprtWidNameContext ctx);
	/**
	 * When one context wraps another, the wrapper's enter fires, then the inner node's whole enter
	 * and exit sequence, then the wrapper's exit. Both sets of callbacks run for what is, in the
	 * source, one construct.
	 */
	void enterExprtExprt2(Proparse.ExprtExprt2Context ctx);
	void exitExprtExprt2(Proparse.ExprtExprt2Context ctx);
	/**
	 * Every Exprt2 alternative below has its own pair, and exactly one of them fires for a given
	 * Exprt2 node. Dispatch on context class is therefore already done by the time these methods
	 * run.
	 */
	void enterExprt2ParenExpr(Proparse.Exprt2ParenExprContext ctx);
	void exitExprt2ParenExpr(Proparse.Exprt2ParenExprContext ctx);
	void enterExprt2ParenCall(Proparse.Exprt2ParenCallContext ctx);
	void exitExprt2ParenCall(Proparse.Exprt2ParenCallContext ctx);
	void enterExprt2New(Proparse.Exprt2NewContext ctx);
	void exitExprt2New(Proparse.Exprt2NewContext ctx);
	void enterExprt2BuiltinFunc(Proparse.Exprt2BuiltinFuncContext ctx);
	void exitExprt2BuiltinFunc(Proparse.Exprt2BuiltinFuncContext ctx);
	/**
	 * Exprt2ParenCall and Exprt2ParenCall2 are different context types. A call-site collector that
	 * implements only one of them misses the nodes of the other.
	 */
	void enterExprt2ParenCall2(Proparse.Exprt2ParenCall2Context ctx);
	void exitExprt2ParenCall2(Proparse.Exprt2ParenCall2Context ctx);
	void enterExprt2Constant(Proparse.Exprt2ConstantContext ctx);
	void exitExprt2Constant(Proparse.Exprt2ConstantContext ctx);
	void enterExprt2NoArgFunc(Proparse.Exprt2NoArgFuncContext ctx);
	void exitExprt2NoArgFunc(Proparse.Exprt2NoArgFuncContext ctx);
	void enterExprt2SystemHandleName(Proparse.Exprt2SystemHandleNameContext ctx);
	void exitExprt2SystemHandleName(Proparse.Exprt2SystemHandleNameContext ctx);
	/**
	 * Field references reached through this alternative also fire the callbacks of whatever field
	 * contexts lie beneath them. Counting in both places counts the same reference twice.
	 */
	void enterExprt2Field(Proparse.Exprt2FieldContext ctx);
	void exitExprt2Field(Proparse.Exprt2FieldContext ctx);
	/**
	 * The two Widattr pairs split the same kind of node by label, just as the Expression and Exprt
	 * pairs do.
	 */
	void enterWidattrWidName(Proparse.WidattrWidNameContext ctx);
	void exitWidattrWidName(Proparse.WidattrWidNameContext ctx);
	void enterWidattrExprt2(Proparse.WidattrExprt2Context ctx);
	void exitWidattrExprt2(Proparse.WidattrExprt2Context ctx);
	void enterAttr_colon(Proparse.Attr_colonContext ctx);
	void exitAttr_colon(Proparse.Attr_colonContext ctx);
	void enterGwidget(Proparse.GwidgetContext ctx);
	void exitGwidget(Proparse.GwidgetContext ctx);
	void enterWidgetlist(Proparse.WidgetlistContext ctx);
	void exitWidgetlist(Proparse.WidgetlistContext ctx);
	void enterS_widget(Proparse.S_widgetContext ctx);
	void exitS_widget(Proparse.S_widgetContext ctx);
	/**
	 * Name-like contexts such as these are leaves or near-leaves. Their text is usually taken from
	 * ctx in the exit method, after all tokens have been matched.
	 */
	void enterWidname(Proparse.WidnameContext ctx);
	void exitWidname(Proparse.WidnameContext ctx);
	void enterFiln(Proparse.FilnContext ctx);
	void exitFiln(Proparse.FilnContext ctx);
	void enterFieldn(Proparse.FieldnContext ctx);
	void exitFieldn(Proparse.FieldnContext ctx);
	void enterField(Proparse.FieldContext ctx);
	void exitField(Proparse.FieldContext ctx);
	void enterField_frame_or_browse(Proparse.Field_frame_or_browseContext ctx);
	void exitField_frame_or_browse(Proparse.Field_frame_or_browseContext ctx);
	/**
	 * A subscript's own expression subtree is walked between this enter and the matching exit, so
	 * an index value computed in the children's exits is available here at exit time.
	 */
	void enterArray_subscript(Proparse.Array_subscriptContext ctx);
	void exitArray_subscript(Proparse.Array_subscriptContext ctx);
	void enterMethod_param_list(Proparse.Method_param_listContext ctx);
	void exitMethod_param_list(Proparse.Method_param_listContext ctx);
	void enterInuic(Proparse.InuicContext ctx);
	void exitInuic(Proparse.InuicContext ctx);
	void enterVar_rec_field(Proparse.Var_rec_fieldContext ctx);
	void exitVar_rec_field(Proparse.Var_rec_fieldContext ctx);
	void enterRecordAsFormItem(Proparse.RecordAsFormItemContext ctx);
	void exitRecordAsFormItem(Proparse.RecordAsFormItemContext ctx);
	/**
	 * Record and RecordAsFormItem are separate types. A form-item record fires its own pair, and
	 * fires this pair only if a Record node also appears beneath it in the tree.
	 */
	void enterRecord(Proparse.RecordContext ctx);
	void exitRecord(Proparse.RecordContext ctx);
	void enterBlocklabel(Proparse.BlocklabelContext ctx);
	void exitBlocklabel(Proparse.BlocklabelContext ctx);
	void enterCursorname(Proparse.CursornameContext ctx);
	void exitCursorname(Proparse.CursornameContext ctx);
	void enterQueryname(Proparse.QuerynameContext ctx);
	void exitQueryname(Proparse.QuerynameContext ctx);
	void enterSequencename(Proparse.SequencenameContext ctx);
	void exitSequencename(Proparse.SequencenameContext ctx);
	void enterStreamname(Proparse.StreamnameContext ctx);
	void exitStreamname(Proparse.StreamnameContext ctx);
	void enterWidgetname(Proparse.WidgetnameContext ctx);
	void exitWidgetname(Proparse.WidgetnameContext ctx);
	/**
	 * Identifiers reach the listener only through the two labeled pairs IdentifierID and
	 * IdentifierUKW. A symbol collector must implement both, because this interface has no general
	 * identifier method.
	 */
	void enterIdentifierID(Proparse.IdentifierIDContext ctx);
	void exitIdentifierID(Proparse.IdentifierIDContext ctx);
	void enterIdentifierUKW(Proparse.IdentifierUKWContext ctx);
	void exitIdentifierUKW(Proparse.IdentifierUKWContext ctx);
	void enterNew_identifier(Proparse.New_identifierContext ctx);
	void exitNew_identifier(Proparse.New_identifierContext ctx);
	void enterFilename(Proparse.FilenameContext ctx);
	void exitFilename(Proparse.FilenameContext ctx);
	void enterFilename_part(Proparse.Filename_partContext ctx);
	void exitFilename_part(Proparse.Filename_partContext ctx);
	/**
	 * Type_name and Type_name2 are separate types with separate methods, so each form of type name
	 * has to be handled on its own.
	 */
	void enterType_name(Proparse.Type_nameContext ctx);
	void exitType_name(Proparse.Type_nameContext ctx);
	void enterType_name2(Proparse.Type_name2Context ctx);
	void exitType_name2(Proparse.Type_name2Context ctx);
	void enterConstant(Proparse.ConstantContext ctx);
	void exitConstant(Proparse.ConstantContext ctx);
	void enterSystemhandlename(Proparse.SystemhandlenameContext ctx);
	void exitSystemhandlename(Proparse.SystemhandlenameContext ctx);
	void enterWidgettype(Proparse.WidgettypeContext ctx);
	void exitWidgettype(Proparse.WidgettypeContext ctx);
	/**
	 * The methods from here to the end of the interface follow one naming pattern: each takes the
	 * context type matching its own name, nested in Proparse. Renaming a context type requires
	 * renaming both methods of its pair in every implementation.
	 */
	void enterNon_punctuating(Proparse.Non_punctuatingContext ctx);
	void exitNon_punctuating(Proparse.Non_punctuatingContext ctx);
	void enterAatraceclosestate(Proparse.AatraceclosestateContext ctx);
	void exitAatraceclosestate(Proparse.AatraceclosestateContext ctx);
	void enterAatraceonoffstate(Proparse.AatraceonoffstateContext ctx);
	void exitAatraceonoffstate(Proparse.AatraceonoffstateContext ctx);
	void enterAatracestate(Proparse.AatracestateContext ctx);
	void exitAatracestate(Proparse.AatracestateContext ctx);
	void enterAccum_what(Proparse.Accum_whatContext ctx);
	void exitAccum_what(Proparse.Accum_whatContext ctx);
	/**
	 * Where a statement's option contexts can repeat, each occurrence is a separate node and fires
	 * its own enter and exit. A listener that collects them should append to a list, not overwrite
	 * a single field.
	 */
	void enterAccumulatestate(Proparse.AccumulatestateContext ctx);
	void exitAccumulatestate(Proparse.AccumulatestateContext ctx);
	void enterAggregatephrase(Proparse.AggregatephraseContext ctx);
	void exitAggregatephrase(Proparse.AggregatephraseContext ctx);
	void enterAggregate_opt(Proparse.Aggregate_optContext ctx);
	void exitAggregate_opt(Proparse.Aggregate_optContext ctx);
	void enterAll_except_fields(Proparse.All_except_fieldsContext ctx);
	void exitAll_except_fields(Proparse.All_except_fieldsContext ctx);
	void enterAnalyzestate(Proparse.AnalyzestateContext ctx);
	void exitAnalyzestate(Proparse.AnalyzestateContext ctx);
	/**
	 * The numbered variants of Analyzestate, Applystate, Assign_opt and Assignstate are distinct
	 * types. Each is reported only through its own pair, and never through the unnumbered one.
	 */
	void enterAnalyzestate2(Proparse.Analyzestate2Context ctx);
	void exitAnalyzestate2(Proparse.Analyzestate2Context ctx);
	void enterAnnotation(Proparse.AnnotationContext ctx);
	void exitAnnotation(Proparse.AnnotationContext ctx);
	void enterApplystate(Proparse.ApplystateContext ctx);
	void exitApplystate(Proparse.ApplystateContext ctx);
	void enterApplystate2(Proparse.Applystate2Context ctx);
	void exitApplystate2(Proparse.Applystate2Context ctx);
	void enterAssign_opt(Proparse.Assign_optContext ctx);
	void exitAssign_opt(Proparse.Assign_optContext ctx);
	void enterAssign_opt2(Proparse.Assign_opt2Context ctx);
	void exitAssign_opt2(Proparse.Assign_opt2Context ctx);
	void enterAssignstate(Proparse.AssignstateContext ctx);
	void exitAssignstate(Proparse.AssignstateContext ctx);
	/**
	 * A list context's enter fires before any of its elements and its exit after all of them,
	 * which makes these two methods the natural place to open and close a collection of elements.
	 */
	void enterAssignment_list(Proparse.Assignment_listContext ctx);
	void exitAssignment_list(Proparse.Assignment_listContext ctx);
	void enterAssignstate2(Proparse.Assignstate2Context ctx);
	void exitAssignstate2(Proparse.Assignstate2Context ctx);
	void enterAssign_equal(Proparse.Assign_equalContext ctx);
	void exitAssign_equal(Proparse.Assign_equalContext ctx);
	void enterAssign_field(Proparse.Assign_fieldContext ctx);
	void exitAssign_field(Proparse.Assign_fieldContext ctx);
	void enterAt_expr(Proparse.At_exprContext ctx);
	void exitAt_expr(Proparse.At_exprContext ctx);
	void enterAtphrase(Proparse.AtphraseContext ctx);
	void exitAtphrase(Proparse.AtphraseContext ctx);
	void enterAtphraseab(Proparse.AtphraseabContext ctx);
	void exitAtphraseab(Proparse.AtphraseabContext ctx);
	void enterReferencepoint(Proparse.ReferencepointContext ctx);
	void exitReferencepoint(Proparse.ReferencepointContext ctx);
	void enterBellstate(Proparse.BellstateContext ctx);
	void exitBellstate(Proparse.BellstateContext ctx);
	void enterBuffercomparestate(Proparse.BuffercomparestateContext ctx);
	void exitBuffercomparestate(Proparse.BuffercomparestateContext ctx);
	void enterBuffercompare_save(Proparse.Buffercompare_saveContext ctx);
	void exitBuffercompare_save(Proparse.Buffercompare_saveContext ctx);
	void enterBuffercompare_result(Proparse.Buffercompare_resultContext ctx);
	void exitBuffercompare_result(Proparse.Buffercompare_resultContext ctx);
	/**
	 * Contexts whose names end in _end get their own callbacks. When such a node sits under a
	 * statement's node, it is walked as the last child or among the children, before the
	 * statement's own exit.
	 */
	void enterBuffercompares_block(Proparse.Buffercompares_blockContext ctx);
	void exitBuffercompares_block(Proparse.Buffercompares_blockContext ctx);
	void enterBuffercompare_when(Proparse.Buffercompare_whenContext ctx);
	void exitBuffercompare_when(Proparse.Buffercompare_whenContext ctx);
	void enterBuffercompares_end(Proparse.Buffercompares_endContext ctx);
	void exitBuffercompares_end(Proparse.Buffercompares_endContext ctx);
	void enterBuffercopystate(Proparse.BuffercopystateContext ctx);
	void exitBuffercopystate(Proparse.BuffercopystateContext ctx);
	void enterBuffercopy_assign(Proparse.Buffercopy_assignContext ctx);
	void exitBuffercopy_assign(Proparse.Buffercopy_assignContext ctx);
	void enterBy_expr(Proparse.By_exprContext ctx);
	void exitBy_expr(Proparse.By_exprContext ctx);
	void enterCache_expr(Proparse.Cache_exprContext ctx);
	void exitCache_expr(Proparse.Cache_exprContext ctx);
	void enterCallstate(Proparse.CallstateContext ctx);
	void exitCallstate(Proparse.CallstateContext ctx);
	void enterCasesensNot(Proparse.CasesensNotContext ctx);
	void exitCasesensNot(Proparse.CasesensNotContext ctx);
	void enterCaseSensYes(Proparse.CaseSensYesContext ctx);
	void exitCaseSensYes(Proparse.CaseSensYesContext ctx);
	void enterCasestate(Proparse.CasestateContext ctx);
	void exitCasestate(Proparse.CasestateContext ctx);
	void enterCase_block(Proparse.Case_blockContext ctx);
	void exitCase_block(Proparse.Case_blockContext ctx);
	void enterCase_when(Proparse.Case_whenContext ctx);
	void exitCase_when(Proparse.Case_whenContext ctx);
	/**
	 * CaseExpression2 is declared before CaseExpression1, but declaration order has no bearing on
	 * the order of calls. Each labeled form fires only its own pair.
	 */
	void enterCaseExpression2(Proparse.CaseExpression2Context ctx);
	void exitCaseExpression2(Proparse.CaseExpression2Context ctx);
	void enterCaseExpression1(Proparse.CaseExpression1Context ctx);
	void exitCaseExpression1(Proparse.CaseExpression1Context ctx);
	void enterCase_expr_term(Proparse.Case_expr_termContext ctx);
	void exitCase_expr_term(Proparse.Case_expr_termContext ctx);
	void enterCase_otherwise(Proparse.Case_otherwiseContext ctx);
	void exitCase_otherwise(Proparse.Case_otherwiseContext ctx);
	void enterCase_end(Proparse.Case_endContext ctx);
	void exitCase_end(Proparse.Case_endContext ctx);
	/**
	 * Per-construct state such as a current handler scope should be pushed on enter and popped on
	 * exit. If the walk ends early with an exception, the stack is left unbalanced and must not be
	 * reused.
	 */
	void enterCatchstate(Proparse.CatchstateContext ctx);
	void exitCatchstate(Proparse.CatchstateContext ctx);
	void enterCatch_end(Proparse.Catch_endContext ctx);
	void exitCatch_end(Proparse.Catch_endContext ctx);
	void enterChoosestate(Proparse.ChoosestateContext ctx);
	void exitChoosestate(Proparse.ChoosestateContext ctx);
	void enterChoose_field(Proparse.Choose_fieldContext ctx);
	void exitChoose_field(Proparse.Choose_fieldContext ctx);
	void enterChoose_opt(Proparse.Choose_optContext ctx);
	void exitChoose_opt(Proparse.Choose_optContext ctx);
	void enterClass_type_name(Proparse.Class_type_nameContext ctx);
	void exitClass_type_name(Proparse.Class_type_nameContext ctx);
	void enterEnumstate(Proparse.EnumstateContext ctx);
	void exitEnumstate(Proparse.EnumstateContext ctx);
	void enterDefenumstate(Proparse.DefenumstateContext ctx);
	void exitDefenumstate(Proparse.DefenumstateContext ctx);
	void enterEnum_member(Proparse.Enum_memberContext ctx);
	void exitEnum_member(Proparse.Enum_memberContext ctx);
	void enterEnum_end(Proparse.Enum_endContext ctx);
	void exitEnum_end(Proparse.Enum_endContext ctx);
	/**
	 * Nested class-level contexts fire their callbacks between this pair, so the class being built
	 * can be kept on a stack and completed in the exit method.
	 */
	void enterClassstate(Proparse.ClassstateContext ctx);
	void exitClassstate(Proparse.ClassstateContext ctx);
	void enterClass_inherits(Proparse.Class_inheritsContext ctx);
	void exitClass_inherits(Proparse.Class_inheritsContext ctx);
	void enterClass_implements(Proparse.Class_implementsContext ctx);
	void exitClass_implements(Proparse.Class_implementsContext ctx);
	void enterClass_end(Proparse.Class_endContext ctx);
	void exitClass_end(Proparse.Class_endContext ctx);
	void enterClearstate(Proparse.ClearstateContext ctx);
	void exitClearstate(Proparse.ClearstateContext ctx);
	void enterClosequerystate(Proparse.ClosequerystateContext ctx);
	void exitClosequerystate(Proparse.ClosequerystateContext ctx);
	void enterClosestoredprocedurestate(Proparse.ClosestoredprocedurestateContext ctx);
	void exitClosestoredprocedurestate(Proparse.ClosestoredprocedurestateContext ctx);
	void enterClosestored_field(Proparse.Closestored_fieldContext ctx);
	void exitClosestored_field(Proparse.Closestored_fieldContext ctx);
	void enterClosestored_where(Proparse.Closestored_whereContext ctx);
	void exitClosestored_where(Proparse.Closestored_whereContext ctx);
	void enterCollatephrase(Proparse.CollatephraseContext ctx);
	void exitCollatephrase(Proparse.CollatephraseContext ctx);
	void enterColor_anyorvalue(Proparse.Color_anyorvalueContext ctx);
	void exitColor_anyorvalue(Proparse.Color_anyorvalueContext ctx);
	void enterColor_expr(Proparse.Color_exprContext ctx);
	void exitColor_expr(Proparse.Color_exprContext ctx);
	void enterColorspecification(Proparse.ColorspecificationContext ctx);
	void exitColorspecification(Proparse.ColorspecificationContext ctx);
	void enterColor_display(Proparse.Color_displayContext ctx);
	void exitColor_display(Proparse.Color_displayContext ctx);
	void enterColor_prompt(Proparse.Color_promptContext ctx);
	void exitColor_prompt(Proparse.Color_promptContext ctx);
	void enterColorstate(Proparse.ColorstateContext ctx);
	void exitColorstate(Proparse.ColorstateContext ctx);
	void enterColumn_expr(Proparse.Column_exprContext ctx);
	void exitColumn_expr(Proparse.Column_exprContext ctx);
	void enterColumnformat(Proparse.ColumnformatContext ctx);
	void exitColumnformat(Proparse.ColumnformatContext ctx);
	void enterColumnformat_opt(Proparse.Columnformat_optContext ctx);
	void exitColumnformat_opt(Proparse.Columnformat_optContext ctx);
	void enterComboboxphrase(Proparse.ComboboxphraseContext ctx);
	void exitComboboxphrase(Proparse.ComboboxphraseContext ctx);
	void enterCombobox_opt(Proparse.Combobox_optContext ctx);
	void exitCombobox_opt(Proparse.Combobox_optContext ctx);
	void enterCompilestate(Proparse.CompilestateContext ctx);
	void exitCompilestate(Proparse.CompilestateContext ctx);
	void enterCompile_opt(Proparse.Compile_optContext ctx);
	void exitCompile_opt(Proparse.Compile_optContext ctx);
	void enterCompile_lang(Proparse.Compile_langContext ctx);
	void exitCompile_lang(Proparse.Compile_langContext ctx);
	/**
	 * Compile_lang and Compile_lang2 are separate context types, and each fires only its own pair.
	 */
	void enterCompile_lang2(Proparse.Compile_lang2Context ctx);
	void exitCompile_lang2(Proparse.Compile_lang2Context ctx);
	void enterCompile_into(Proparse.Compile_intoContext ctx);
	void exitCompile_into(Proparse.Compile_intoContext ctx);
	void enterCompile_equal(Proparse.Compile_equalContext ctx);
	void exitCompile_equal(Proparse.Compile_equalContext ctx);
	void enterCompile_append(Proparse.Compile_appendContext ctx);
	void exitCompile_append(Proparse.Compile_appendContext ctx);
	void enterCompile_page(Proparse.Compile_pageContext ctx);
	void exitCompile_page(Proparse.Compile_pageContext ctx);
	void enterConnectstate(Proparse.ConnectstateContext ctx);
	void exitConnectstate(Proparse.ConnectstateContext ctx);
	void enterConstructorstate(Proparse.ConstructorstateContext ctx);
	void exitConstructorstate(Proparse.ConstructorstateContext ctx);
	void enterConstructor_end(Proparse.Constructor_endContext ctx);
	void exitConstructor_end(Proparse.Constructor_endContext ctx);
	void enterContexthelpid_expr(Proparse.Contexthelpid_exprContext ctx);
	void exitContexthelpid_expr(Proparse.Contexthelpid_exprContext ctx);
	void enterConvertphrase(Proparse.ConvertphraseContext ctx);
	void exitConvertphrase(Proparse.ConvertphraseContext ctx);
	void enterConvertphrase_opt(Proparse.Convertphrase_optContext ctx);
	void exitConvertphrase_opt(Proparse.Convertphrase_optContext ctx);
	void enterCopylobstate(Proparse.CopylobstateContext ctx);
	void exitCopylobstate(Proparse.CopylobstateContext ctx);
	void enterCopylob_for(Proparse.Copylob_forContext ctx);
	void exitCopylob_for(Proparse.Copylob_forContext ctx);
	void enterCopylob_starting(Proparse.Copylob_startingContext ctx);
	void exitCopylob_starting(Proparse.Copylob_startingContext ctx);
	void enterFor_tenant(Proparse.For_tenantContext ctx);
	void exitFor_tenant(Proparse.For_tenantContext ctx);
	/**
	 * The Create statements from here on each have their own context type, so no shared method is
	 * called for all of them. A listener that handles them uniformly has to forward each pair to
	 * common code.
	 */
	void enterCreatestate(Proparse.CreatestateContext ctx);
	void exitCreatestate(Proparse.CreatestateContext ctx);
	void enterCreate_whatever_state(Proparse.Create_whatever_stateContext ctx);
	void exitCreate_whatever_state(Proparse.Create_whatever_stateContext ctx);
	void enterCreatealiasstate(Proparse.CreatealiasstateContext ctx);
	void exitCreatealiasstate(Proparse.CreatealiasstateContext ctx);
	void enterCreate_connect(Proparse.Create_connectContext ctx);
	void exitCreate_connect(Proparse.Create_connectContext ctx);
	void enterCreatebrowsestate(Proparse.CreatebrowsestateContext ctx);
	void exitCreatebrowsestate(Proparse.CreatebrowsestateContext ctx);
	void enterCreatequerystate(Proparse.CreatequerystateContext ctx);
	void exitCreatequerystate(Proparse.CreatequerystateContext ctx);
	void enterCreatebufferstate(Proparse.CreatebufferstateContext ctx);
	void exitCreatebufferstate(Proparse.CreatebufferstateContext ctx);
	void enterCreatebuffer_name(Proparse.Createbuffer_nameContext ctx);
	void exitCreatebuffer_name(Proparse.Createbuffer_nameContext ctx);
	void enterCreatedatabasestate(Proparse.CreatedatabasestateContext ctx);
	void exitCreatedatabasestate(Proparse.CreatedatabasestateContext ctx);
	void enterCreatedatabase_from(Proparse.Createdatabase_fromContext ctx);
	void exitCreatedatabase_from(Proparse.Createdatabase_fromContext ctx);
	void enterCreateserverstate(Proparse.CreateserverstateContext ctx);
	void exitCreateserverstate(Proparse.CreateserverstateContext ctx);
	void enterCreateserversocketstate(Proparse.CreateserversocketstateContext ctx);
	void exitCreateserversocketstate(Proparse.CreateserversocketstateContext ctx);
	void enterCreatesocketstate(Proparse.CreatesocketstateContext ctx);
	void exitCreatesocketstate(Proparse.CreatesocketstateContext ctx);
	void enterCreatetemptablestate(Proparse.CreatetemptablestateContext ctx);
	void exitCreatetemptablestate(Proparse.CreatetemptablestateContext ctx);
	void enterCreatewidgetstate(Proparse.CreatewidgetstateContext ctx);
	void exitCreatewidgetstate(Proparse.CreatewidgetstateContext ctx);
	void enterCreatewidgetpoolstate(Proparse.CreatewidgetpoolstateContext ctx);
	void exitCreatewidgetpoolstate(Proparse.CreatewidgetpoolstateContext ctx);
	void enterCurrentvaluefunc(Proparse.CurrentvaluefuncContext ctx);
	void exitCurrentvaluefunc(Proparse.CurrentvaluefuncContext ctx);
	/**
	 * Datatype and its suffixed variants (com, com_native, dll, dll_native, field, param, var) are
	 * all distinct context types. Code that needs every data-type reference must implement each
	 * pair.
	 */
	void enterDatatype(Proparse.DatatypeContext ctx);
	void exitDatatype(Proparse.DatatypeContext ctx);
	void enterDatatype_com(Proparse.Datatype_comContext ctx);
	void exitDatatype_com(Proparse.Datatype_comContext ctx);
	void enterDatatype_com_native(Proparse.Datatype_com_nativeContext ctx);
	void exitDatatype_com_native(Proparse.Datatype_com_nativeContext ctx);
	void enterDatatype_dll(Proparse.Datatype_dllContext ctx);
	void exitDatatype_dll(Proparse.Datatype_dllContext ctx);
	void enterDatatype_dll_native(Proparse.Datatype_dll_nativeContext ctx);
	void exitDatatype_dll_native(Proparse.Datatype_dll_nativeContext ctx);
	void enterDatatype_field(Proparse.Datatype_fieldContext ctx);
	void exitDatatype_field(Proparse.Datatype_fieldContext ctx);
	void enterDatatype_param(Proparse.Datatype_paramContext ctx);
	void exitDatatype_param(Proparse.Datatype_paramContext ctx);
	void enterDatatype_var(Proparse.Datatype_varContext ctx);
	void exitDatatype_var(Proparse.Datatype_varContext ctx);
	/**
	 * The several Dde statement contexts each fire only their own pair, even though their names
	 * share a prefix.
	 */
	void enterDdeadvisestate(Proparse.DdeadvisestateContext ctx);
	void exitDdeadvisestate(Proparse.DdeadvisestateContext ctx);
	void enterDdeexecutestate(Proparse.DdeexecutestateContext ctx);
	void exitDdeexecutestate(Proparse.DdeexecutestateContext ctx);
	void enterDdegetstate(Proparse.DdegetstateContext ctx);
	void exitDdegetstate(Proparse.DdegetstateContext ctx);
	void enterDdeinitiatestate(Proparse.DdeinitiatestateContext ctx);
	void exitDdeinitiatestate(Proparse.DdeinitiatestateContext ctx);
	void enterDderequeststate(Proparse.DderequeststateContext ctx);
	void exitDderequeststate(Proparse.DderequeststateContext ctx);
	void enterDdesendstate(Proparse.DdesendstateContext ctx);
	void exitDdesendstate(Proparse.DdesendstateContext ctx);
	void enterDdeterminatestate(Proparse.DdeterminatestateContext ctx);
	void exitDdeterminatestate(Proparse.DdeterminatestateContext ctx);
	void enterDecimals_expr(Proparse.Decimals_exprContext ctx);
	void exitDecimals_expr(Proparse.Decimals_exprContext ctx);
	void enterDefault_expr(Proparse.Default_exprContext ctx);
	void exitDefault_expr(Proparse.Default_exprContext ctx);
	void enterDefine_share(Proparse.Define_shareContext ctx);
	void exitDefine_share(Proparse.Define_shareContext ctx);
	void enterDefinebrowsestate(Proparse.DefinebrowsestateContext ctx);
	void exitDefinebrowsestate(Proparse.DefinebrowsestateContext ctx);
	void enterDef_browse_display(Proparse.Def_browse_displayContext ctx);
	void exitDef_browse_display(Proparse.Def_browse_displayContext ctx);
	void enterDef_browse_display_items_or_record(Proparse.Def_browse_display_items_or_recordContext ctx);
	void exitDef_browse_display_items_or_record(Proparse.Def_browse_display_items_or_recordContext ctx);
	void enterDef_browse_display_item(Proparse.Def_browse_display_itemContext ctx);
	void exitDef_browse_display_item(Proparse.Def_browse_display_itemContext ctx);
	void enterDef_browse_enable(Proparse.Def_browse_enableContext ctx);
	void exitDef_browse_enable(Proparse.Def_browse_enableContext ctx);
	void enterDef_browse_enable_item(Proparse.Def_browse_enable_itemContext ctx);
	void exitDef_browse_enable_item(Proparse.Def_browse_enable_itemContext ctx);
	/**
	 * Definition contexts like the Define pairs are a natural point to register a symbol.
	 * Registering in exit rather than enter means nested option contexts have already been seen
	 * when the symbol is recorded.
	 */
	void enterDefinebufferstate(Proparse.DefinebufferstateContext ctx);
	void exitDefinebufferstate(Proparse.DefinebufferstateContext ctx);
	void enterDefinebuttonstate(Proparse.DefinebuttonstateContext ctx);
	void exitDefinebuttonstate(Proparse.DefinebuttonstateContext ctx);
	void enterButton_opt(Proparse.Button_optContext ctx);
	void exitButton_opt(Proparse.Button_optContext ctx);
	void enterDefinedatasetstate(Proparse.DefinedatasetstateContext ctx);
	void exitDefinedatasetstate(Proparse.DefinedatasetstateContext ctx);
	void enterData_relation(Proparse.Data_relationContext ctx);
	void exitData_relation(Proparse.Data_relationContext ctx);
	void enterParent_id_relation(Proparse.Parent_id_relationContext ctx);
	void exitParent_id_relation(Proparse.Parent_id_relationContext ctx);
	void enterField_mapping_phrase(Proparse.Field_mapping_phraseContext ctx);
	void exitField_mapping_phrase(Proparse.Field_mapping_phraseContext ctx);
	void enterDatarelation_nested(Proparse.Datarelation_nestedContext ctx);
	void exitDatarelation_nested(Proparse.Datarelation_nestedContext ctx);
	void enterDefinedatasourcestate(Proparse.DefinedatasourcestateContext ctx);
	void exitDefinedatasourcestate(Proparse.DefinedatasourcestateContext ctx);
	void enterSource_buffer_phrase(Proparse.Source_buffer_phraseContext ctx);
	void exitSource_buffer_phrase(Proparse.Source_buffer_phraseContext ctx);
	void enterDefineeventstate(Proparse.DefineeventstateContext ctx);
	void exitDefineeventstate(Proparse.DefineeventstateContext ctx);
	void enterEvent_signature(Proparse.Event_signatureContext ctx);
	void exitEvent_signature(Proparse.Event_signatureContext ctx);
	void enterEvent_delegate(Proparse.Event_delegateContext ctx);
	void exitEvent_delegate(Proparse.Event_delegateContext ctx);
	void enterDefineframestate(Proparse.DefineframestateContext ctx);
	void exitDefineframestate(Proparse.DefineframestateContext ctx);
	void enterDefineimagestate(Proparse.DefineimagestateContext ctx);
	void exitDefineimagestate(Proparse.DefineimagestateContext ctx);
	void enterDefineimage_opt(Proparse.Defineimage_optContext ctx);
	void exitDefineimage_opt(Proparse.Defineimage_optContext ctx);
	void enterDefinemenustate(Proparse.DefinemenustateContext ctx);
	void exitDefinemenustate(Proparse.DefinemenustateContext ctx);
	void enterMenu_opt(Proparse.Menu_optContext ctx);
	void exitMenu_opt(Proparse.Menu_optContext ctx);
	void enterMenu_list_item(Proparse.Menu_list_itemContext ctx);
	void exitMenu_list_item(Proparse.Menu_list_itemContext ctx);
	void enterMenu_item_opt(Proparse.Menu_item_optContext ctx);
	void exitMenu_item_opt(Proparse.Menu_item_optContext ctx);
	/**
	 * If a parse listener is attached to the parser, these callbacks run during parsing. An
	 * exception thrown from one of them is not handled by the listener mechanism and propagates
	 * out of the parse call.
	 */
	void enterDefineparameterstate(Proparse.DefineparameterstateContext ctx);
	void exitDefineparameterstate(Proparse.DefineparameterstateContext ctx);
	void enterDefineparam_var(Proparse.Defineparam_varContext ctx);
	void exitDefineparam_var(Proparse.Defineparam_varContext ctx);
	void enterDefinepropertystate(Proparse.DefinepropertystateContext ctx);
	void exitDefinepropertystate(Proparse.DefinepropertystateContext ctx);
	void enterDefineproperty_accessor(Proparse.Defineproperty_accessorContext ctx);
	void exitDefineproperty_accessor(Proparse.Defineproperty_accessorContext ctx);
	void enterDefinequerystate(Proparse.DefinequerystateContext ctx);
	void exitDefinequerystate(Proparse.DefinequerystateContext ctx);
	void enterDefinerectanglestate(Proparse.DefinerectanglestateContext ctx);
	void exitDefinerectanglestate(Proparse.DefinerectanglestateContext ctx);
	void enterRectangle_opt(Proparse.Rectangle_optContext ctx);
	void exitRectangle_opt(Proparse.Rectangle_optContext ctx);
	void enterDefinestreamstate(Proparse.DefinestreamstateContext ctx);
	void exitDefinestreamstate(Proparse.DefinestreamstateContext ctx);
	void enterDefinesubmenustate(Proparse.DefinesubmenustateContext ctx);
	void exitDefinesubmenustate(Proparse.DefinesubmenustateContext ctx);
	void enterDefinetemptablestate(Proparse.DefinetemptablestateContext ctx);
	void exitDefinetemptablestate(Proparse.DefinetemptablestateContext ctx);
	/**
	 * The Def_table_ contexts below a temp-table definition are walked in child order between that
	 * definition's enter and exit. A table under construction can therefore be kept as current
	 * state and filled in by them.
	 */
	void enterDef_table_beforetable(Proparse.Def_table_beforetableContext ctx);
	void exitDef_table_beforetable(Proparse.Def_table_beforetableContext ctx);
	void enterDef_table_like(Proparse.Def_table_likeContext ctx);
	void exitDef_table_like(Proparse.Def_table_likeContext ctx);
	void enterDef_table_useindex(Proparse.Def_table_useindexContext ctx);
	void exitDef_table_useindex(Proparse.Def_table_useindexContext ctx);
	void enterDef_table_field(Proparse.Def_table_fieldContext ctx);
	void exitDef_table_field(Proparse.Def_table_fieldContext ctx);
	void enterDef_table_index(Proparse.Def_table_indexContext ctx);
	void exitDef_table_index(Proparse.Def_table_indexContext ctx);
	void enterDefineworktablestate(Proparse.DefineworktablestateContext ctx);
	void exitDefineworktablestate(Proparse.DefineworktablestateContext ctx);
	void enterDefinevariablestate(Proparse.DefinevariablestateContext ctx);
	void exitDefinevariablestate(Proparse.DefinevariablestateContext ctx);
	void enterDeletestate(Proparse.DeletestateContext ctx);
	void exitDeletestate(Proparse.DeletestateContext ctx);
	void enterDeletealiasstate(Proparse.DeletealiasstateContext ctx);
	void exitDeletealiasstate(Proparse.DeletealiasstateContext ctx);
	void enterDeleteobjectstate(Proparse.DeleteobjectstateContext ctx);
	void exitDeleteobjectstate(Proparse.DeleteobjectstateContext ctx);
	void enterDeleteprocedurestate(Proparse.DeleteprocedurestateContext ctx);
	void exitDeleteprocedurestate(Proparse.DeleteprocedurestateContext ctx);
	void enterDeletewidgetstate(Proparse.DeletewidgetstateContext ctx);
	void exitDeletewidgetstate(Proparse.DeletewidgetstateContext ctx);
	void enterDeletewidgetpoolstate(Proparse.DeletewidgetpoolstateContext ctx);
	void exitDeletewidgetpoolstate(Proparse.DeletewidgetpoolstateContext ctx);
	void enterDelimiter_constant(Proparse.Delimiter_constantContext ctx);
	void exitDelimiter_constant(Proparse.Delimiter_constantContext ctx);
	void enterDestructorstate(Proparse.DestructorstateContext ctx);
	void exitDestructorstate(Proparse.DestructorstateContext ctx);
	void enterDestructor_end(Proparse.Destructor_endContext ctx);
	void exitDestructor_end(Proparse.Destructor_endContext ctx);
	void enterDictionarystate(Proparse.DictionarystateContext ctx);
	void exitDictionarystate(Proparse.DictionarystateContext ctx);
	void enterDisablestate(Proparse.DisablestateContext ctx);
	void exitDisablestate(Proparse.DisablestateContext ctx);
	void enterDisabletriggersstate(Proparse.DisabletriggersstateContext ctx);
	void exitDisabletriggersstate(Proparse.DisabletriggersstateContext ctx);
	void enterDisconnectstate(Proparse.DisconnectstateContext ctx);
	void exitDisconnectstate(Proparse.DisconnectstateContext ctx);
	void enterDisplaystate(Proparse.DisplaystateContext ctx);
	void exitDisplaystate(Proparse.DisplaystateContext ctx);
	void enterDisplay_items_or_record(Proparse.Display_items_or_recordContext ctx);
	void exitDisplay_items_or_record(Proparse.Display_items_or_recordContext ctx);
	void enterDisplay_item(Proparse.Display_itemContext ctx);
	void exitDisplay_item(Proparse.Display_itemContext ctx);
	void enterDisplay_with(Proparse.Display_withContext ctx);
	void exitDisplay_with(Proparse.Display_withContext ctx);
	/**
	 * Block-forming statements often contain whole code-block subtrees. Everything inside is
	 * reported between this enter and the matching exit, including nested statements of the same
	 * type.
	 */
	void enterDostate(Proparse.DostateContext ctx);
	void exitDostate(Proparse.DostateContext ctx);
	void enterDownstate(Proparse.DownstateContext ctx);
	void exitDownstate(Proparse.DownstateContext ctx);
	void enterDynamiccurrentvaluefunc(Proparse.DynamiccurrentvaluefuncContext ctx);
	void exitDynamiccurrentvaluefunc(Proparse.DynamiccurrentvaluefuncContext ctx);
	void enterDynamicnewstate(Proparse.DynamicnewstateContext ctx);
	void exitDynamicnewstate(Proparse.DynamicnewstateContext ctx);
	void enterField_equal_dynamic_new(Proparse.Field_equal_dynamic_newContext ctx);
	void exitField_equal_dynamic_new(Proparse.Field_equal_dynamic_newContext ctx);
	void enterDynamic_new(Proparse.Dynamic_newContext ctx);
	void exitDynamic_new(Proparse.Dynamic_newContext ctx);
	void enterEditorphrase(Proparse.EditorphraseContext ctx);
	void exitEditorphrase(Proparse.EditorphraseContext ctx);
	void enterEditor_opt(Proparse.Editor_optContext ctx);
	void exitEditor_opt(Proparse.Editor_optContext ctx);
	void enterEmptytemptablestate(Proparse.EmptytemptablestateContext ctx);
	void exitEmptytemptablestate(Proparse.EmptytemptablestateContext ctx);
	void enterEnablestate(Proparse.EnablestateContext ctx);
	void exitEnablestate(Proparse.EnablestateContext ctx);
	void enterEditingphrase(Proparse.EditingphraseContext ctx);
	void exitEditingphrase(Proparse.EditingphraseContext ctx);
	void enterEntryfunc(Proparse.EntryfuncContext ctx);
	void exitEntryfunc(Proparse.EntryfuncContext ctx);
	void enterExcept_fields(Proparse.Except_fieldsContext ctx);
	void exitExcept_fields(Proparse.Except_fieldsContext ctx);
	void enterExcept_using_fields(Proparse.Except_using_fieldsContext ctx);
	void exitExcept_using_fields(Proparse.Except_using_fieldsContext ctx);
	void enterExportstate(Proparse.ExportstateContext ctx);
	void exitExportstate(Proparse.ExportstateContext ctx);
	void enterExtentphrase(Proparse.ExtentphraseContext ctx);
	void exitExtentphrase(Proparse.ExtentphraseContext ctx);
	void enterField_form_item(Proparse.Field_form_itemContext ctx);
	void exitField_form_item(Proparse.Field_form_itemContext ctx);
	void enterField_list(Proparse.Field_listContext ctx);
	void exitField_list(Proparse.Field_listContext ctx);
	void enterFields_fields(Proparse.Fields_fieldsContext ctx);
	void exitFields_fields(Proparse.Fields_fieldsContext ctx);
	void enterFieldoption(Proparse.FieldoptionContext ctx);
	void exitFieldoption(Proparse.FieldoptionContext ctx);
	void enterFillinphrase(Proparse.FillinphraseContext ctx);
	void exitFillinphrase(Proparse.FillinphraseContext ctx);
	void enterFinallystate(Proparse.FinallystateContext ctx);
	void exitFinallystate(Proparse.FinallystateContext ctx);
	void enterFinally_end(Proparse.Finally_endContext ctx);
	void exitFinally_end(Proparse.Finally_endContext ctx);
	/**
	 * A lookup statement's option contexts are reported as separate pairs beneath it; the
	 * statement's exit is the first point at which all of them are known.
	 */
	void enterFindstate(Proparse.FindstateContext ctx);
	void exitFindstate(Proparse.FindstateContext ctx);
	void enterFont_expr(Proparse.Font_exprContext ctx);
	void exitFont_expr(Proparse.Font_exprContext ctx);
	void enterForstate(Proparse.ForstateContext ctx);
	void exitForstate(Proparse.ForstateContext ctx);
	void enterFor_record_spec(Proparse.For_record_specContext ctx);
	void exitFor_record_spec(Proparse.For_record_specContext ctx);
	void enterFormat_expr(Proparse.Format_exprContext ctx);
	void exitFormat_expr(Proparse.Format_exprContext ctx);
	void enterForm_items_or_record(Proparse.Form_items_or_recordContext ctx);
	void exitForm_items_or_record(Proparse.Form_items_or_recordContext ctx);
	void enterForm_item(Proparse.Form_itemContext ctx);
	void exitForm_item(Proparse.Form_itemContext ctx);
	void enterFormstate(Proparse.FormstateContext ctx);
	void exitFormstate(Proparse.FormstateContext ctx);
	void enterFormatphrase(Proparse.FormatphraseContext ctx);
	void exitFormatphrase(Proparse.FormatphraseContext ctx);
	void enterFormat_opt(Proparse.Format_optContext ctx);
	void exitFormat_opt(Proparse.Format_optContext ctx);
	void enterFrame_widgetname(Proparse.Frame_widgetnameContext ctx);
	void exitFrame_widgetname(Proparse.Frame_widgetnameContext ctx);
	void enterFramephrase(Proparse.FramephraseContext ctx);
	void exitFramephrase(Proparse.FramephraseContext ctx);
	void enterFrame_exp_col(Proparse.Frame_exp_colContext ctx);
	void exitFrame_exp_col(Proparse.Frame_exp_colContext ctx);
	void enterFrame_exp_down(Proparse.Frame_exp_downContext ctx);
	void exitFrame_exp_down(Proparse.Frame_exp_downContext ctx);
	void enterBrowse_opt(Proparse.Browse_optContext ctx);
	void exitBrowse_opt(Proparse.Browse_optContext ctx);
	void enterFrame_opt(Proparse.Frame_optContext ctx);
	void exitFrame_opt(Proparse.Frame_optContext ctx);
	void enterFrameviewas(Proparse.FrameviewasContext ctx);
	void exitFrameviewas(Proparse.FrameviewasContext ctx);
	void enterFrameviewas_opt(Proparse.Frameviewas_optContext ctx);
	void exitFrameviewas_opt(Proparse.Frameviewas_optContext ctx);
	void enterFrom_pos(Proparse.From_posContext ctx);
	void exitFrom_pos(Proparse.From_posContext ctx);
	void enterFrom_pos_elem(Proparse.From_pos_elemContext ctx);
	void exitFrom_pos_elem(Proparse.From_pos_elemContext ctx);
	/**
	 * Function and procedure bodies contain full statement subtrees, so a listener tracking the
	 * enclosing routine should set it in the enter method and restore the previous value in the
	 * exit method.
	 */
	void enterFunctionstate(Proparse.FunctionstateContext ctx);
	void exitFunctionstate(Proparse.FunctionstateContext ctx);
	void enterFunction_end(Proparse.Function_endContext ctx);
	void exitFunction_end(Proparse.Function_endContext ctx);
	void enterFunction_params(Proparse.Function_paramsContext ctx);
	void exitFunction_params(Proparse.Function_paramsContext ctx);
	/**
	 * The function parameter forms appear only as the two labeled pairs, FunctionParamBufferFor
	 * and FunctionParamStandard. There is no general method for a function parameter in this
	 * interface.
	 */
	void enterFunctionParamBufferFor(Proparse.FunctionParamBufferForContext ctx);
	void exitFunctionParamBufferFor(Proparse.FunctionParamBufferForContext ctx);
	void enterFunctionParamStandard(Proparse.FunctionParamStandardContext ctx);
	void exitFunctionParamStandard(Proparse.FunctionParamStandardContext ctx);
	/**
	 * Ext_functionstate and Functionstate are separate types, so routine tracking that handles one
	 * does not see the other.
	 */
	void enterExt_functionstate(Proparse.Ext_functionstateContext ctx);
	void exitExt_functionstate(Proparse.Ext_functionstateContext ctx);
	void enterGetstate(Proparse.GetstateContext ctx);
	void exitGetstate(Proparse.GetstateContext ctx);
	void enterGetkeyvaluestate(Proparse.GetkeyvaluestateContext ctx);
	void exitGetkeyvaluestate(Proparse.GetkeyvaluestateContext ctx);
	void enterGoonphrase(Proparse.GoonphraseContext ctx);
	void exitGoonphrase(Proparse.GoonphraseContext ctx);
	void enterGoon_elem(Proparse.Goon_elemContext ctx);
	void exitGoon_elem(Proparse.Goon_elemContext ctx);
	void enterHeader_background(Proparse.Header_backgroundContext ctx);
	void exitHeader_background(Proparse.Header_backgroundContext ctx);
	void enterHelp_const(Proparse.Help_constContext ctx);
	void exitHelp_const(Proparse.Help_constContext ctx);
	void enterHidestate(Proparse.HidestateContext ctx);
	void exitHidestate(Proparse.HidestateContext ctx);
	void enterIfstate(Proparse.IfstateContext ctx);
	void exitIfstate(Proparse.IfstateContext ctx);
	void enterIf_else(Proparse.If_elseContext ctx);
	void exitIf_else(Proparse.If_elseContext ctx);
	void enterIn_expr(Proparse.In_exprContext ctx);
	void exitIn_expr(Proparse.In_exprContext ctx);
	void enterIn_window_expr(Proparse.In_window_exprContext ctx);
	void exitIn_window_expr(Proparse.In_window_exprContext ctx);
	void enterImagephrase_opt(Proparse.Imagephrase_optContext ctx);
	void exitImagephrase_opt(Proparse.Imagephrase_optContext ctx);
	void enterImportstate(Proparse.ImportstateContext ctx);
	void exitImportstate(Proparse.ImportstateContext ctx);
	void enterIn_widgetpool_expr(Proparse.In_widgetpool_exprContext ctx);
	void exitIn_widgetpool_expr(Proparse.In_widgetpool_exprContext ctx);
	void enterInitial_constant(Proparse.Initial_constantContext ctx);
	void exitInitial_constant(Proparse.Initial_constantContext ctx);
	/**
	 * The Input and Inputoutput statement contexts are each their own type. Handling input-related
	 * nodes together means implementing every pair in this group.
	 */
	void enterInputstatement(Proparse.InputstatementContext ctx);
	void exitInputstatement(Proparse.InputstatementContext ctx);
	void enterInputclearstate(Proparse.InputclearstateContext ctx);
	void exitInputclearstate(Proparse.InputclearstateContext ctx);
	void enterInputclosestate(Proparse.InputclosestateContext ctx);
	void exitInputclosestate(Proparse.InputclosestateContext ctx);
	void enterInputfromstate(Proparse.InputfromstateContext ctx);
	void exitInputfromstate(Proparse.InputfromstateContext ctx);
	void enterInputthroughstate(Proparse.InputthroughstateContext ctx);
	void exitInputthroughstate(Proparse.InputthroughstateContext ctx);
	void enterInputoutputstatement(Proparse.InputoutputstatementContext ctx);
	void exitInputoutputstatement(Proparse.InputoutputstatementContext ctx);
	void enterInputoutputclosestate(Proparse.InputoutputclosestateContext ctx);
	void exitInputoutputclosestate(Proparse.InputoutputclosestateContext ctx);
	void enterInputoutputthroughstate(Proparse.InputoutputthroughstateContext ctx);
	void exitInputoutputthroughstate(Proparse.InputoutputthroughstateContext ctx);
	void enterInsertstate(Proparse.InsertstateContext ctx);
	void exitInsertstate(Proparse.InsertstateContext ctx);
	void enterInterfacestate(Proparse.InterfacestateContext ctx);
	void exitInterfacestate(Proparse.InterfacestateContext ctx);
	void enterInterface_inherits(Proparse.Interface_inheritsContext ctx);
	void exitInterface_inherits(Proparse.Interface_inheritsContext ctx);
	void enterInterface_end(Proparse.Interface_endContext ctx);
	void exitInterface_end(Proparse.Interface_endContext ctx);
	void enterIo_phrase_state_end(Proparse.Io_phrase_state_endContext ctx);
	void exitIo_phrase_state_end(Proparse.Io_phrase_state_endContext ctx);
	/**
	 * Io_phrase_any_tokens has its own pair, and the three labeled IoPhraseAnyTokensSub forms have
	 * separate pairs as well. A labeled form fires only its own callbacks, and fires the
	 * Io_phrase_any_tokens pair only where a node of that type is also present in the tree.
	 */
	void enterIo_phrase_any_tokens(Proparse.Io_phrase_any_tokensContext ctx);
	void exitIo_phrase_any_tokens(Proparse.Io_phrase_any_tokensContext ctx);
	void enterIoPhraseAnyTokensSub1(Proparse.IoPhraseAnyTokensSub1Context ctx);
	void exitIoPhraseAnyTokensSub1(Proparse.IoPhraseAnyTokensSub1Context ctx);
	void enterIoPhraseAnyTokensSub2(Proparse.IoPhraseAnyTokensSub2Context ctx);
	void exitIoPhraseAnyTokensSub2(Proparse.IoPhraseAnyTokensSub2Context ctx);
	void enterIoPhraseAnyTokensSub3(Proparse.IoPhraseAnyTokensSub3Context ctx);
	void exitIoPhraseAnyTokensSub3(Proparse.IoPhraseAnyTokensSub3Context ctx);
	void enterIo_opt(Proparse.Io_optContext ctx);
	void exitIo_opt(Proparse.Io_optContext ctx);
	void enterNot_io_opt(Proparse.Not_io_optContext ctx);
	void exitNot_io_opt(Proparse.Not_io_optContext ctx);
	void enterIo_osdir(Proparse.Io_osdirContext ctx);
	void exitIo_osdir(Proparse.Io_osdirContext ctx);
	void enterIo_printer(Proparse.Io_printerContext ctx);
	void exitIo_printer(Proparse.Io_printerContext ctx);
	void enterLabel_constant(Proparse.Label_constantContext ctx);
	void exitLabel_constant(Proparse.Label_constantContext ctx);
	void enterLdbnamefunc(Proparse.LdbnamefuncContext ctx);
	void exitLdbnamefunc(Proparse.LdbnamefuncContext ctx);
	void enterLdbname_opt1(Proparse.Ldbname_opt1Context ctx);
	void exitLdbname_opt1(Proparse.Ldbname_opt1Context ctx);
	void enterLeavestate(Proparse.LeavestateContext ctx);
	void exitLeavestate(Proparse.LeavestateContext ctx);
	void enterLengthfunc(Proparse.LengthfuncContext ctx);
	void exitLengthfunc(Proparse.LengthfuncContext ctx);
	void enterLike_field(Proparse.Like_fieldContext ctx);
	void exitLike_field(Proparse.Like_fieldContext ctx);
	void enterLike_widgetname(Proparse.Like_widgetnameContext ctx);
	void exitLike_widgetname(Proparse.Like_widgetnameContext ctx);
	void enterLoadstate(Proparse.LoadstateContext ctx);
	void exitLoadstate(Proparse.LoadstateContext ctx);
	void enterLoad_opt(Proparse.Load_optContext ctx);
	void exitLoad_opt(Proparse.Load_optContext ctx);
	void enterMessagestate(Proparse.MessagestateContext ctx);
	void exitMessagestate(Proparse.MessagestateContext ctx);
	void enterMessage_item(Proparse.Message_itemContext ctx);
	void exitMessage_item(Proparse.Message_itemContext ctx);
	void enterMessage_opt(Proparse.Message_optContext ctx);
	void exitMessage_opt(Proparse.Message_optContext ctx);
	/**
	 * Method bodies behave like the other routine bodies: everything nested is reported between
	 * this pair, so a current-method reference set in enter must be restored in exit.
	 */
	void enterMethodstate(Proparse.MethodstateContext ctx);
	void exitMethodstate(Proparse.MethodstateContext ctx);
	void enterMethod_end(Proparse.Method_endContext ctx);
	void exitMethod_end(Proparse.Method_endContext ctx);
	void enterNamespace_prefix(Proparse.Namespace_prefixContext ctx);
	void exitNamespace_prefix(Proparse.Namespace_prefixContext ctx);
	void enterNamespace_uri(Proparse.Namespace_uriContext ctx);
	void exitNamespace_uri(Proparse.Namespace_uriContext ctx);
	void enterNextstate(Proparse.NextstateContext ctx);
	void exitNextstate(Proparse.NextstateContext ctx);
	void enterNextpromptstate(Proparse.NextpromptstateContext ctx);
	void exitNextpromptstate(Proparse.NextpromptstateContext ctx);
	void enterNextvaluefunc(Proparse.NextvaluefuncContext ctx);
	void exitNextvaluefunc(Proparse.NextvaluefuncContext ctx);
	void enterNullphrase(Proparse.NullphraseContext ctx);
	void exitNullphrase(Proparse.NullphraseContext ctx);
	void enterOnstate(Proparse.OnstateContext ctx);
	void exitOnstate(Proparse.OnstateContext ctx);
	void enterOnstate_run_params(Proparse.Onstate_run_paramsContext ctx);
	void exitOnstate_run_params(Proparse.Onstate_run_paramsContext ctx);
	/**
	 * The method names reproduce the context names exactly, including the run of underscores in
	 * On___phrase, and an override must spell them the same way.
	 */
	void enterOn___phrase(Proparse.On___phraseContext ctx);
	void exitOn___phrase(Proparse.On___phraseContext ctx);
	void enterOn_undo(Proparse.On_undoContext ctx);
	void exitOn_undo(Proparse.On_undoContext ctx);
	void enterOn_action(Proparse.On_actionContext ctx);
	void exitOn_action(Proparse.On_actionContext ctx);
	/**
	 * Statement option contexts such as Openquery_opt fire once per occurrence, in source order,
	 * within the statement's pair.
	 */
	void enterOpenquerystate(Proparse.OpenquerystateContext ctx);
	void exitOpenquerystate(Proparse.OpenquerystateContext ctx);
	void enterOpenquery_opt(Proparse.Openquery_optContext ctx);
	void exitOpenquery_opt(Proparse.Openquery_optContext ctx);
	void enterOsappendstate(Proparse.OsappendstateContext ctx);
	void exitOsappendstate(Proparse.OsappendstateContext ctx);
	void enterOscommandstate(Proparse.OscommandstateContext ctx);
	void exitOscommandstate(Proparse.OscommandstateContext ctx);
	void enterOscopystate(Proparse.OscopystateContext ctx);
	void exitOscopystate(Proparse.OscopystateContext ctx);
	void enterOscreatedirstate(Proparse.OscreatedirstateContext ctx);
	void exitOscreatedirstate(Proparse.OscreatedirstateContext ctx);
	void enterOsdeletestate(Proparse.OsdeletestateContext ctx);
	void exitOsdeletestate(Proparse.OsdeletestateContext ctx);
	void enterOsrenamestate(Proparse.OsrenamestateContext ctx);
	void exitOsrenamestate(Proparse.OsrenamestateContext ctx);
	void enterOutputstatement(Proparse.OutputstatementContext ctx);
	void exitOutputstatement(Proparse.OutputstatementContext ctx);
	void enterOutputclosestate(Proparse.OutputclosestateContext ctx);
	void exitOutputclosestate(Proparse.OutputclosestateContext ctx);
	void enterOutputthroughstate(Proparse.OutputthroughstateContext ctx);
	void exitOutputthroughstate(Proparse.OutputthroughstateContext ctx);
	void enterOutputtostate(Proparse.OutputtostateContext ctx);
	void exitOutputtostate(Proparse.OutputtostateContext ctx);
	void enterPagestate(Proparse.PagestateContext ctx);
	void exitPagestate(Proparse.PagestateContext ctx);
	void enterPause_expr(Proparse.Pause_exprContext ctx);
	void exitPause_expr(Proparse.Pause_exprContext ctx);
	void enterPausestate(Proparse.PausestateContext ctx);
	void exitPausestate(Proparse.PausestateContext ctx);
	void enterPause_opt(Proparse.Pause_optContext ctx);
	void exitPause_opt(Proparse.Pause_optContext ctx);
	void enterProcedure_expr(Proparse.Procedure_exprContext ctx);
	void exitProcedure_expr(Proparse.Procedure_exprContext ctx);
	void enterExt_procedurestate(Proparse.Ext_procedurestateContext ctx);
	void exitExt_procedurestate(Proparse.Ext_procedurestateContext ctx);
	/**
	 * Procedurestate and Ext_procedurestate are distinct types; each reports only its own nodes.
	 */
	void enterProcedurestate(Proparse.ProcedurestateContext ctx);
	void exitProcedurestate(Proparse.ProcedurestateContext ctx);
	void enterProcedure_opt(Proparse.Procedure_optContext ctx);
	void exitProcedure_opt(Proparse.Procedure_optContext ctx);
	void enterProcedure_dll_opt(Proparse.Procedure_dll_optContext ctx);
	void exitProcedure_dll_opt(Proparse.Procedure_dll_optContext ctx);
	void enterProcedure_end(Proparse.Procedure_endContext ctx);
	void exitProcedure_end(Proparse.Procedure_endContext ctx);
	void enterProcesseventsstate(Proparse.ProcesseventsstateContext ctx);
	void exitProcesseventsstate(Proparse.ProcesseventsstateContext ctx);
	void enterPromptforstate(Proparse.PromptforstateContext ctx);
	void exitPromptforstate(Proparse.PromptforstateContext ctx);
	void enterPublishstate(Proparse.PublishstateContext ctx);
	void exitPublishstate(Proparse.PublishstateContext ctx);
	void enterPublish_opt1(Proparse.Publish_opt1Context ctx);
	void exitPublish_opt1(Proparse.Publish_opt1Context ctx);
	void enterPutstate(Proparse.PutstateContext ctx);
	void exitPutstate(Proparse.PutstateContext ctx);
	void enterPutcursorstate(Proparse.PutcursorstateContext ctx);
	void exitPutcursorstate(Proparse.PutcursorstateContext ctx);
	void enterPutscreenstate(Proparse.PutscreenstateContext ctx);
	void exitPutscreenstate(Proparse.PutscreenstateContext ctx);
	void enterPutkeyvaluestate(Proparse.PutkeyvaluestateContext ctx);
	void exitPutkeyvaluestate(Proparse.PutkeyvaluestateContext ctx);
	void enterQuery_queryname(Proparse.Query_querynameContext ctx);
	void exitQuery_queryname(Proparse.Query_querynameContext ctx);
	void enterQuerytuningphrase(Proparse.QuerytuningphraseContext ctx);
	void exitQuerytuningphrase(Proparse.QuerytuningphraseContext ctx);
	void enterQuerytuning_opt(Proparse.Querytuning_optContext ctx);
	void exitQuerytuning_opt(Proparse.Querytuning_optContext ctx);
	void enterQuitstate(Proparse.QuitstateContext ctx);
	void exitQuitstate(Proparse.QuitstateContext ctx);
	void enterRadiosetphrase(Proparse.RadiosetphraseContext ctx);
	void exitRadiosetphrase(Proparse.RadiosetphraseContext ctx);
	void enterRadioset_opt(Proparse.Radioset_optContext ctx);
	void exitRadioset_opt(Proparse.Radioset_optContext ctx);
	void enterRadio_label(Proparse.Radio_labelContext ctx);
	void exitRadio_label(Proparse.Radio_labelContext ctx);
	void enterRawfunc(Proparse.RawfuncContext ctx);
	void exitRawfunc(Proparse.RawfuncContext ctx);
	void enterRawtransferstate(Proparse.RawtransferstateContext ctx);
	void exitRawtransferstate(Proparse.RawtransferstateContext ctx);
	void enterRawtransfer_elem(Proparse.Rawtransfer_elemContext ctx);
	void exitRawtransfer_elem(Proparse.Rawtransfer_elemContext ctx);
	void enterReadkeystate(Proparse.ReadkeystateContext ctx);
	void exitReadkeystate(Proparse.ReadkeystateContext ctx);
	void enterRepeatstate(Proparse.RepeatstateContext ctx);
	void exitRepeatstate(Proparse.RepeatstateContext ctx);
	void enterRecord_fields(Proparse.Record_fieldsContext ctx);
	void exitRecord_fields(Proparse.Record_fieldsContext ctx);
	/**
	 * A Record_opt node is walked inside whatever parent contains it. Options meant to apply to
	 * one record have to be associated through the stack or ctx.getParent(), not through a shared
	 * field.
	 */
	void enterRecordphrase(Proparse.RecordphraseContext ctx);
	void exitRecordphrase(Proparse.RecordphraseContext ctx);
	void enterRecord_opt(Proparse.Record_optContext ctx);
	void exitRecord_opt(Proparse.Record_optContext ctx);
	void enterReleasestatement(Proparse.ReleasestatementContext ctx);
	void exitReleasestatement(Proparse.ReleasestatementContext ctx);
	void enterReleasestate(Proparse.ReleasestateContext ctx);
	void exitReleasestate(Proparse.ReleasestateContext ctx);
	void enterReleaseexternalstate(Proparse.ReleaseexternalstateContext ctx);
	void exitReleaseexternalstate(Proparse.ReleaseexternalstateContext ctx);
	void enterReleaseobjectstate(Proparse.ReleaseobjectstateContext ctx);
	void exitReleaseobjectstate(Proparse.ReleaseobjectstateContext ctx);
	void enterRepositionstate(Proparse.RepositionstateContext ctx);
	void exitRepositionstate(Proparse.RepositionstateContext ctx);
	void enterReposition_opt(Proparse.Reposition_optContext ctx);
	void exitReposition_opt(Proparse.Reposition_optContext ctx);
	void enterReturnstate(Proparse.ReturnstateContext ctx);
	void exitReturnstate(Proparse.ReturnstateContext ctx);
	void enterReturn_options(Proparse.Return_optionsContext ctx);
	void exitReturn_options(Proparse.Return_optionsContext ctx);
	void enterRoutinelevelstate(Proparse.RoutinelevelstateContext ctx);
	void exitRoutinelevelstate(Proparse.RoutinelevelstateContext ctx);
	void enterBlocklevelstate(Proparse.BlocklevelstateContext ctx);
	void exitBlocklevelstate(Proparse.BlocklevelstateContext ctx);
	void enterRow_expr(Proparse.Row_exprContext ctx);
	void exitRow_expr(Proparse.Row_exprContext ctx);
	/**
	 * The run options reach the listener only as the labeled RunOpt pairs. No general run-option
	 * method exists in this interface, so each labeled form needs its own handling.
	 */
	void enterRunstatement(Proparse.RunstatementContext ctx);
	void exitRunstatement(Proparse.RunstatementContext ctx);
	void enterRunstate(Proparse.RunstateContext ctx);
	void exitRunstate(Proparse.RunstateContext ctx);
	void enterRunOptPersistent(Proparse.RunOptPersistentContext ctx);
	void exitRunOptPersistent(Proparse.RunOptPersistentContext ctx);
	void enterRunOptSingleRun(Proparse.RunOptSingleRunContext ctx);
	void exitRunOptSingleRun(Proparse.RunOptSingleRunContext ctx);
	void enterRunOptSingleton(Proparse.RunOptSingletonContext ctx);
	void exitRunOptSingleton(Proparse.RunOptSingletonContext ctx);
	void enterRunOptSet(Proparse.RunOptSetContext ctx);
	void exitRunOptSet(Proparse.RunOptSetContext ctx);
	void enterRunOptServer(Proparse.RunOptServerContext ctx);
	void exitRunOptServer(Proparse.RunOptServerContext ctx);
	void enterRunOptIn(Proparse.RunOptInContext ctx);
	void exitRunOptIn(Proparse.RunOptInContext ctx);
	void enterRunOptAsync(Proparse.RunOptAsyncContext ctx);
	void exitRunOptAsync(Proparse.RunOptAsyncContext ctx);
	void enterRun_event(Proparse.Run_eventContext ctx);
	void exitRun_event(Proparse.Run_eventContext ctx);
	void enterRun_set(Proparse.Run_setContext ctx);
	void exitRun_set(Proparse.Run_setContext ctx);
	/**
	 * Runstoredprocedurestate and Runsuperstate are separate from Runstate, and none of them fires
	 * another's callbacks.
	 */
	void enterRunstoredprocedurestate(Proparse.RunstoredprocedurestateContext ctx);
	void exitRunstoredprocedurestate(Proparse.RunstoredprocedurestateContext ctx);
	void enterRunsuperstate(Proparse.RunsuperstateContext ctx);
	void exitRunsuperstate(Proparse.RunsuperstateContext ctx);
	void enterSavecachestate(Proparse.SavecachestateContext ctx);
	void exitSavecachestate(Proparse.SavecachestateContext ctx);
	void enterScrollstate(Proparse.ScrollstateContext ctx);
	void exitScrollstate(Proparse.ScrollstateContext ctx);
	void enterSeekstate(Proparse.SeekstateContext ctx);
	void exitSeekstate(Proparse.SeekstateContext ctx);
	void enterSelectionlistphrase(Proparse.SelectionlistphraseContext ctx);
	void exitSelectionlistphrase(Proparse.SelectionlistphraseContext ctx);
	void enterSelectionlist_opt(Proparse.Selectionlist_optContext ctx);
	void exitSelectionlist_opt(Proparse.Selectionlist_optContext ctx);
	void enterSerialize_name(Proparse.Serialize_nameContext ctx);
	void exitSerialize_name(Proparse.Serialize_nameContext ctx);
	void enterSetstate(Proparse.SetstateContext ctx);
	void exitSetstate(Proparse.SetstateContext ctx);
	void enterShowstatsstate(Proparse.ShowstatsstateContext ctx);
	void exitShowstatsstate(Proparse.ShowstatsstateContext ctx);
	void enterSizephrase(Proparse.SizephraseContext ctx);
	void exitSizephrase(Proparse.SizephraseContext ctx);
	void enterSkipphrase(Proparse.SkipphraseContext ctx);
	void exitSkipphrase(Proparse.SkipphraseContext ctx);
	void enterSliderphrase(Proparse.SliderphraseContext ctx);
	void exitSliderphrase(Proparse.SliderphraseContext ctx);
	void enterSlider_opt(Proparse.Slider_optContext ctx);
	void exitSlider_opt(Proparse.Slider_optContext ctx);
	void enterSlider_frequency(Proparse.Slider_frequencyContext ctx);
	void exitSlider_frequency(Proparse.Slider_frequencyContext ctx);
	void enterSpacephrase(Proparse.SpacephraseContext ctx);
	void exitSpacephrase(Proparse.SpacephraseContext ctx);
	/**
	 * State_end and Not_state_end are separate context types, and each fires only its own pair.
	 */
	void enterState_end(Proparse.State_endContext ctx);
	void exitState_end(Proparse.State_endContext ctx);
	void enterNot_state_end(Proparse.Not_state_endContext ctx);
	void exitNot_state_end(Proparse.Not_state_endContext ctx);
	void enterStatusstate(Proparse.StatusstateContext ctx);
	void exitStatusstate(Proparse.StatusstateContext ctx);
	void enterStatus_opt(Proparse.Status_optContext ctx);
	void exitStatus_opt(Proparse.Status_optContext ctx);
	void enterStop_after(Proparse.Stop_afterContext ctx);
	void exitStop_after(Proparse.Stop_afterContext ctx);
	void enterStopstate(Proparse.StopstateContext ctx);
	void exitStopstate(Proparse.StopstateContext ctx);
	void enterStream_name_or_handle(Proparse.Stream_name_or_handleContext ctx);
	void exitStream_name_or_handle(Proparse.Stream_name_or_handleContext ctx);
	void enterSubscribestate(Proparse.SubscribestateContext ctx);
	void exitSubscribestate(Proparse.SubscribestateContext ctx);
	void enterSubscribe_run(Proparse.Subscribe_runContext ctx);
	void exitSubscribe_run(Proparse.Subscribe_runContext ctx);
	void enterSubstringfunc(Proparse.SubstringfuncContext ctx);
	void exitSubstringfunc(Proparse.SubstringfuncContext ctx);
	/**
	 * The system-dialog statements and their option contexts all have individual pairs. A listener
	 * interested in the group must implement each of them.
	 */
	void enterSystemdialogcolorstate(Proparse.SystemdialogcolorstateContext ctx);
	void exitSystemdialogcolorstate(Proparse.SystemdialogcolorstateContext ctx);
	void enterSystemdialogfontstate(Proparse.SystemdialogfontstateContext ctx);
	void exitSystemdialogfontstate(Proparse.SystemdialogfontstateContext ctx);
	void enterSysdiafont_opt(Proparse.Sysdiafont_optContext ctx);
	void exitSysdiafont_opt(Proparse.Sysdiafont_optContext ctx);
	void enterSystemdialoggetdirstate(Proparse.SystemdialoggetdirstateContext ctx);
	void exitSystemdialoggetdirstate(Proparse.SystemdialoggetdirstateContext ctx);
	void enterSystemdialoggetdir_opt(Proparse.Systemdialoggetdir_optContext ctx);
	void exitSystemdialoggetdir_opt(Proparse.Systemdialoggetdir_optContext ctx);
	void enterSystemdialoggetfilestate(Proparse.SystemdialoggetfilestateContext ctx);
	void exitSystemdialoggetfilestate(Proparse.SystemdialoggetfilestateContext ctx);
	void enterSysdiagetfile_opt(Proparse.Sysdiagetfile_optContext ctx);
	void exitSysdiagetfile_opt(Proparse.Sysdiagetfile_optContext ctx);
	void enterSysdiagetfile_initfilter(Proparse.Sysdiagetfile_initfilterContext ctx);
	void exitSysdiagetfile_initfilter(Proparse.Sysdiagetfile_initfilterContext ctx);
	void enterSystemdialogprintersetupstate(Proparse.SystemdialogprintersetupstateContext ctx);
	void exitSystemdialogprintersetupstate(Proparse.SystemdialogprintersetupstateContext ctx);
	void enterSysdiapri_opt(Proparse.Sysdiapri_optContext ctx);
	void exitSysdiapri_opt(Proparse.Sysdiapri_optContext ctx);
	void enterSystemhelpstate(Proparse.SystemhelpstateContext ctx);
	void exitSystemhelpstate(Proparse.SystemhelpstateContext ctx);
	void enterSystemhelp_window(Proparse.Systemhelp_windowContext ctx);
	void exitSystemhelp_window(Proparse.Systemhelp_windowContext ctx);
	void enterSystemhelp_opt(Proparse.Systemhelp_optContext ctx);
	void exitSystemhelp_opt(Proparse.Systemhelp_optContext ctx);
	void enterText_opt(Proparse.Text_optContext ctx);
	void exitText_opt(Proparse.Text_optContext ctx);
	void enterTextphrase(Proparse.TextphraseContext ctx);
	void exitTextphrase(Proparse.TextphraseContext ctx);
	void enterThisobjectstate(Proparse.ThisobjectstateContext ctx);
	void exitThisobjectstate(Proparse.ThisobjectstateContext ctx);
	void enterTitle_expr(Proparse.Title_exprContext ctx);
	void exitTitle_expr(Proparse.Title_exprContext ctx);
	void enterTime_expr(Proparse.Time_exprContext ctx);
	void exitTime_expr(Proparse.Time_exprContext ctx);
	void enterTitlephrase(Proparse.TitlephraseContext ctx);
	void exitTitlephrase(Proparse.TitlephraseContext ctx);
	void enterTo_expr(Proparse.To_exprContext ctx);
	void exitTo_expr(Proparse.To_exprContext ctx);
	void enterToggleboxphrase(Proparse.ToggleboxphraseContext ctx);
	void exitToggleboxphrase(Proparse.ToggleboxphraseContext ctx);
	void enterTooltip_expr(Proparse.Tooltip_exprContext ctx);
	void exitTooltip_expr(Proparse.Tooltip_exprContext ctx);
	void enterTransactionmodeautomaticstate(Proparse.TransactionmodeautomaticstateContext ctx);
	void exitTransactionmodeautomaticstate(Proparse.TransactionmodeautomaticstateContext ctx);
	/**
	 * Trigger-related contexts nest code beneath them, so trigger scope set in enter has to be
	 * restored in exit before later sibling statements are walked.
	 */
	void enterTriggerphrase(Proparse.TriggerphraseContext ctx);
	void exitTriggerphrase(Proparse.TriggerphraseContext ctx);
	void enterTrigger_block(Proparse.Trigger_blockContext ctx);
	void exitTrigger_block(Proparse.Trigger_blockContext ctx);
	void enterTrigger_on(Proparse.Trigger_onContext ctx);
	void exitTrigger_on(Proparse.Trigger_onContext ctx);
	void enterTriggers_end(Proparse.Triggers_endContext ctx);
	void exitTriggers_end(Proparse.Triggers_endContext ctx);
	void enterTriggerprocedurestate(Proparse.TriggerprocedurestateContext ctx);
	void exitTriggerprocedurestate(Proparse.TriggerprocedurestateContext ctx);
	void enterTrigger_of(Proparse.Trigger_ofContext ctx);
	void exitTrigger_of(Proparse.Trigger_ofContext ctx);
	void enterTrigger_table_label(Proparse.Trigger_table_labelContext ctx);
	void exitTrigger_table_label(Proparse.Trigger_table_labelContext ctx);
	void enterTrigger_old(Proparse.Trigger_oldContext ctx);
	void exitTrigger_old(Proparse.Trigger_oldContext ctx);
	void enterUnderlinestate(Proparse.UnderlinestateContext ctx);
	void exitUnderlinestate(Proparse.UnderlinestateContext ctx);
	void enterUndostate(Proparse.UndostateContext ctx);
	void exitUndostate(Proparse.UndostateContext ctx);
	void enterUndo_action(Proparse.Undo_actionContext ctx);
	void exitUndo_action(Proparse.Undo_actionContext ctx);
	void enterUnloadstate(Proparse.UnloadstateContext ctx);
	void exitUnloadstate(Proparse.UnloadstateContext ctx);
	void enterUnsubscribestate(Proparse.UnsubscribestateContext ctx);
	void exitUnsubscribestate(Proparse.UnsubscribestateContext ctx);
	void enterUpstate(Proparse.UpstateContext ctx);
	void exitUpstate(Proparse.UpstateContext ctx);
	void enterUpdate_field(Proparse.Update_fieldContext ctx);
	void exitUpdate_field(Proparse.Update_fieldContext ctx);
	void enterUpdatestate(Proparse.UpdatestateContext ctx);
	void exitUpdatestate(Proparse.UpdatestateContext ctx);
	void enterUsestate(Proparse.UsestateContext ctx);
	void exitUsestate(Proparse.UsestateContext ctx);
	void enterUsing_row(Proparse.Using_rowContext ctx);
	void exitUsing_row(Proparse.Using_rowContext ctx);
	/**
	 * Usingstate and Using_from are separate types. A using_from node's callbacks, where one is
	 * present, run in full before the exit of its enclosing statement.
	 */
	void enterUsingstate(Proparse.UsingstateContext ctx);
	void exitUsingstate(Proparse.UsingstateContext ctx);
	void enterUsing_from(Proparse.Using_fromContext ctx);
	void exitUsing_from(Proparse.Using_fromContext ctx);
	void enterValidatephrase(Proparse.ValidatephraseContext ctx);
	void exitValidatephrase(Proparse.ValidatephraseContext ctx);
	void enterValidatestate(Proparse.ValidatestateContext ctx);
	void exitValidatestate(Proparse.ValidatestateContext ctx);
	void enterViewstate(Proparse.ViewstateContext ctx);
	void exitViewstate(Proparse.ViewstateContext ctx);
	void enterViewasphrase(Proparse.ViewasphraseContext ctx);
	void exitViewasphrase(Proparse.ViewasphraseContext ctx);
	/**
	 * The Waitfor_ option contexts each fire their own pair, in child order, within the wait
	 * statement's enter and exit.
	 */
	void enterWaitforstate(Proparse.WaitforstateContext ctx);
	void exitWaitforstate(Proparse.WaitforstateContext ctx);
	void enterWaitfor_or(Proparse.Waitfor_orContext ctx);
	void exitWaitfor_or(Proparse.Waitfor_orContext ctx);
	void enterWaitfor_focus(Proparse.Waitfor_focusContext ctx);
	void exitWaitfor_focus(Proparse.Waitfor_focusContext ctx);
	void enterWaitfor_exclusiveweb(Proparse.Waitfor_exclusivewebContext ctx);
	void exitWaitfor_exclusiveweb(Proparse.Waitfor_exclusivewebContext ctx);
	void enterWaitfor_set(Proparse.Waitfor_setContext ctx);
	void exitWaitfor_set(Proparse.Waitfor_setContext ctx);
	void enterWhen_exp(Proparse.When_expContext ctx);
	void exitWhen_exp(Proparse.When_expContext ctx);
	void enterWidget_id(Proparse.Widget_idContext ctx);
	void exitWidget_id(Proparse.Widget_idContext ctx);
	void enterXml_data_type(Proparse.Xml_data_typeContext ctx);
	void exitXml_data_type(Proparse.Xml_data_typeContext ctx);
	void enterXml_node_name(Proparse.Xml_node_nameContext ctx);
	void exitXml_node_name(Proparse.Xml_node_nameContext ctx);
	void enterXml_node_type(Proparse.Xml_node_typeContext ctx);
	void exitXml_node_type(Proparse.Xml_node_typeContext ctx);
	/**
	 * This pair is the last declared, but it is called wherever an Unreservedkeyword node occurs
	 * in the tree, which may be anywhere in the walk.
	 */
	void enterUnreservedkeyword(Proparse.UnreservedkeywordContext ctx);
	/**
	 * After the final exit of a walk, only exitEveryRule for the root node remains before walk
	 * returns; results are safe to read once walk has returned.
	 */
	void exitUnreservedkeyword(Proparse.UnreservedkeywordContext ctx);
}
