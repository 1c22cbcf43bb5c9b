/*
 * Statements and phrases of the OpenEdge ABL, DELETE ALIAS through WAIT-FOR.
 *
 * Imported by Proparse.g4; the rules here come right after the main grammar's rules, in the
 * order of the visitor's methods (ProparseBaseVisitor). Keep that order when
 * adding or moving rules: the rule indexes of the generated parser depend on it.
 *
 * Conventions:
 * - A statement rule ends with statementEnd (a period; end of file is tolerated). Rules for
 *   the end of a block (procedureEnd, methodEnd, ...) include the statementEnd after END.
 * - Block statements are KEYWORD header blockColon codeBlock xxxEnd; blockColon, codeBlock,
 *   classCodeBlock, blockEnd and blockOrStatement come from Proparse.g4.
 * - Rules used here and defined in the other grammars: expression, widattr, field, record,
 *   recordAsFormItem, varRecField, identifier, blockLabel, widgetname, streamname,
 *   sequencename, filename, filenameOrValue, valueExpression, anyOrValue, colorAnyOrValue,
 *   typeName, typeName2, constant, datatype, parameterList, eventList, gWidget, widgetList,
 *   findWhich, lockHow, blockFor, blockPreselect, blockOption, atPhrase, atExpression,
 *   aggregatePhrase, byExpr, collatePhrase, colorExpression, columnExpression,
 *   comboBoxPhrase, contextHelpIdExpression, forTenant.
 * - ABL cannot tell a table from a field or a handle call from a handle without the schema;
 *   where both parse, the earlier alternative wins (see displayItem, formItem, recordOption).
 */
parser grammar ProparseStatements;

deleteAliasStatement
	: DELETE ALIAS (valueExpression | QSTRING | identifier) statementEnd
	;

deleteObjectStatement
	: DELETE OBJECT expression NOERROR? statementEnd
	;

deleteProcedureStatement
	: DELETE PROCEDURE expression NOERROR? statementEnd
	;

deleteWidgetStatement
	: DELETE WIDGET gWidget* statementEnd
	;

deleteWidgetPoolStatement
	: DELETE WIDGETPOOL expression? NOERROR? statementEnd
	;

delimiterConstant
	: DELIMITER constant
	;

destructorStatement
	: DESTRUCTOR PUBLIC? identifier LEFTPAREN RIGHTPAREN blockColon codeBlock destructorEnd
	;

destructorEnd
	: END DESTRUCTOR? statementEnd
	;

dictionaryStatement
	: DICTIONARY statementEnd
	;

disableStatement
	: DISABLE UNLESSHIDDEN? (ALL exceptFields? | (formItem whenExpression?)+)? inWindowExpression? framePhrase? statementEnd
	;

disableTriggersStatement
	: DISABLE TRIGGERS FOR (DUMP | LOAD) OF record ALLOWREPLICATION? statementEnd
	;

disconnectStatement
	: DISCONNECT filenameOrValue NOERROR? statementEnd
	;

// DISPLAY [STREAM s] [UNLESS-HIDDEN] items [IN WINDOW w] [frame-phrase | WITH BROWSE b] [NO-ERROR]
displayStatement
	: DISPLAY streamNameOrHandle? UNLESSHIDDEN? displayItemsOrRecord? exceptFields? inWindowExpression? displayWith* NOERROR? statementEnd
	;

displayItemsOrRecord
	: displayItem+
	;

// A whole record is only told from a field by the EXCEPT list after it; without one the
// name parses as an expression.
displayItem
	: skipPhrase
	| spacePhrase
	| recordAsFormItem exceptFields
	| expression aggregatePhrase? formatPhrase? aggregatePhrase? whenExpression? (LEXAT field)?
	;

displayWith
	: WITH BROWSE widgetname
	| framePhrase
	;

doStatement
	: DO blockFor? blockPreselect? blockOption* doStatementSub
	;

doStatementSub
	: blockColon codeBlock blockEnd
	;

downStatement
	: DOWN streamNameOrHandle? expression? framePhrase? statementEnd
	;

dynamicCurrentValueFunction
	: DYNAMICCURRENTVALUE LEFTPAREN expression COMMA expression (COMMA expression)? RIGHTPAREN
	;

dynamicNewStatement
	: fieldEqualDynamicNew NOERROR? statementEnd
	;

dynamicPropertyFunction
	: DYNAMICPROPERTY LEFTPAREN expression COMMA expression RIGHTPAREN
	;

fieldEqualDynamicNew
	: (widattr | field) EQUAL dynamicNew
	;

dynamicNew
	: DYNAMICNEW expression parameterList
	;

editorPhrase
	: EDITOR editorOption*
	;

editorOption
	: INNERCHARS expression
	| INNERLINES expression
	| BUFFERCHARS expression
	| BUFFERLINES expression
	| LARGE
	| MAXCHARS expression
	| NOBOX
	| NOWORDWRAP
	| SCROLLBARHORIZONTAL
	| SCROLLBARVERTICAL
	| sizePhrase
	| tooltipExpression
	;

emptyTempTableStatement
	: EMPTY TEMPTABLE record NOERROR? statementEnd
	;

enableStatement
	: ENABLE UNLESSHIDDEN? (ALL exceptFields? | (formItem whenExpression?)+)? inWindowExpression? framePhrase? statementEnd
	;

// UPDATE x EDITING: READKEY. APPLY LASTKEY. END. -- the period after END ends the enclosing statement
editingPhrase
	: (identifier LEXCOLON)? EDITING blockColon blockOrStatement* END
	;

entryFunction
	: ENTRY LEFTPAREN expression COMMA expression (COMMA expression)? RIGHTPAREN
	;

exceptFields
	: EXCEPT field*
	;

exceptUsingFields
	: (EXCEPT | USING) field*
	;

exportStatement
	: EXPORT streamNameOrHandle? delimiterConstant? displayItemsOrRecord? exceptUsingFields? NOLOBS? statementEnd
	;

extentPhrase
	: EXTENT constant?
	;

// EXTENT of a parameter or return type (FUNCTION, METHOD)
extentPhrase2
	: EXTENT NUMBER?
	;

fieldFormItem
	: field formatPhrase?
	;

fieldsFields
	: field*
	;

// Options of a field of DEFINE TEMP-TABLE / WORK-TABLE
fieldOption
	: AS datatype
	| LIKE field VALIDATE?
	| extentPhrase
	| initialConstant
	| labelConstant
	| formatExpression
	| DECIMALS expression
	| helpConstant
	| NOT? CASESENSITIVE
	| contextHelpIdExpression
	| colorExpression
	| fontExpression
	| MOUSEPOINTER expression
	| SERIALIZEHIDDEN
	| serializeName
	| TTCODEPAGE
	| COLUMNCODEPAGE expression
	| xmlDataType
	| xmlNodeType
	| xmlNodeName
	| validatePhrase
	| viewAsPhrase
	| triggerPhrase
	;

fillInPhrase
	: FILLIN (NATIVE | sizePhrase | tooltipExpression)*
	;

finallyStatement
	: FINALLY blockColon codeBlock finallyEnd
	;

finallyEnd
	: END FINALLY? statementEnd
	;

findStatement
	: FIND findWhich? recordphrase NOERROR? statementEnd
	;

fontExpression
	: FONT expression
	;

forStatement
	: FOR forRecordSpec blockOption* forstate_sub
	;

forstate_sub
	: blockColon codeBlock blockEnd
	;

// EACH customer WHERE ..., FIRST order OF customer
forRecordSpec
	: findWhich? recordphrase (COMMA findWhich? recordphrase)*
	;

formatExpression
	: FORMAT expression
	;

formItemsOrRecord
	: formItem+
	;

formItem
	: skipPhrase
	| spacePhrase
	| TEXT LEFTPAREN formItem* RIGHTPAREN
	| CARET
	| constant formatPhrase?
	| recordAsFormItem exceptFields
	| fieldFormItem
	;

formStatement
	: FORM streamNameOrHandle? formItemsOrRecord? headerBackground? framePhrase? statementEnd
	;

formatPhrase
	: formatOption+
	;

formatOption
	: AS datatype
	| atPhrase
	| ATTRSPACE
	| NOATTRSPACE
	| AUTORETURN
	| BLANK
	| COLON expression
	| toExpression
	| labelConstant
	| NOLABELS
	| contextHelpIdExpression
	| colorExpression
	| DEBLANK
	| DISABLEAUTOZAP
	| fontExpression
	| formatExpression
	| helpConstant
	| LIKE field VALIDATE?
	| NOTABSTOP
	| tooltipExpression
	| validatePhrase
	| viewAsPhrase
	| widgetId
	| triggerPhrase
	;

frameWidgetName
	: FRAME widgetname
	;

framePhrase
	: WITH frameOption*
	;

frameExpressionCol
	: expression (COLUMNS | COLUMN)
	;

frameExpressionDown
	: expression DOWN
	;

// Options of the WITH phrase of DEFINE BROWSE
browseOption
	: frameExpressionDown
	| DOWN
	| sizePhrase
	| atPhrase
	| rowExpression
	| columnExpression
	| MULTIPLE
	| SINGLE
	| SEPARATORS
	| NOSEPARATORS
	| NOASSIGN
	| NOROWMARKERS
	| NOLABELS
	| NOBOX
	| NOSCROLLBARVERTICAL
	| SCROLLBARVERTICAL
	| ROWHEIGHTCHARS expression
	| ROWHEIGHTPIXELS expression
	| FITLASTCOLUMN
	| EXPANDABLE
	| NOEMPTYSPACE
	| NOVALIDATE
	| NOAUTOVALIDATE
	| NOCOLUMNSCROLLING
	| COLUMNSCROLLING
	| COLUMNRESIZABLE
	| DROPTARGET
	| MAXDATAGUESS expression
	| LABELFONT expression
	| LABELDCOLOR expression
	| LABELFGCOLOR expression
	| LABELBGCOLOR expression
	| contextHelpIdExpression
	| colorExpression
	| fontExpression
	| titlePhrase
	| tooltipExpression
	| widgetId
	;

frameOption
	: frameWidgetName
	| frameExpressionCol
	| frameExpressionDown
	| DOWN
	| ACCUMULATE expression?
	| atPhrase
	| ATTRSPACE
	| NOATTRSPACE
	| CANCELBUTTON field
	| CENTERED
	| columnExpression
	| CONTEXTHELP
	| CONTEXTHELPFILE expression
	| contextHelpIdExpression
	| DEFAULTBUTTON field
	| DROPTARGET
	| EXPORT
	| colorExpression
	| COLOR colorAnyOrValue
	| fontExpression
	| LABELFONT expression
	| LABELDCOLOR expression
	| LABELFGCOLOR expression
	| LABELBGCOLOR expression
	| INHERITBGCOLOR
	| NOINHERITBGCOLOR
	| INHERITFGCOLOR
	| NOINHERITFGCOLOR
	| KEEPTABORDER
	| NOBOX
	| NOHIDE
	| NOLABELS
	| USEDICTEXPS
	| NOVALIDATE
	| NOAUTOVALIDATE
	| NOHELP
	| NOUNDERLINE
	| OVERLAY
	| PAGEBOTTOM
	| PAGETOP
	| NOTABSTOP
	| RETAIN expression
	| rowExpression
	| SCREENIO
	| STREAMIO
	| SCROLL expression
	| SCROLLABLE
	| SIDELABELS
	| sizePhrase
	| THREED
	| tooltipExpression
	| TOPONLY
	| titlePhrase
	| USETEXT
	| V6FRAME
	| frameViewAs
	| WIDTH expression
	| widgetId
	| inWindowExpression
	;

frameViewAs
	: VIEWAS frameViewAsOption
	;

frameViewAsOption
	: DIALOGBOX (DIALOGHELP expression?)?
	| MESSAGELINE
	| STATUSBAR
	| TOOLBAR
	;

// FROM X 0 Y 0 / FROM ROW 1 COLUMN 1 (image phrase)
fromPos
	: FROM fromPosElement fromPosElement
	;

fromPosElement
	: (X | Y | ROW | COLUMN) expression
	;

// A function with a body; the prototypes (FORWARD, IN handle, IN SUPER) are externalFunctionStatement.
functionStatement
	: externalFunctionStatement
	| FUNCTION identifier RETURNS? datatype extentPhrase2? PRIVATE? functionParams? blockColon codeBlock functionEnd
	;

functionEnd
	: END FUNCTION? statementEnd
	;

functionParams
	: LEFTPAREN (functionParam (COMMA functionParam)*)? RIGHTPAREN
	;

functionParam
	: BUFFER identifier? FOR record PRESELECT?	# FunctionParamBufferFor
	| (INPUT | OUTPUT | INPUTOUTPUT)?
	  ( functionParamStandardAs
	  | functionParamStandardLike
	  | functionParamStandardTable
	  | functionParamStandardTableHandle
	  | functionParamStandardDataset
	  | functionParamStandardDatasetHandle
	  | functionParamStandardOther
	  )	# FunctionParamStandard
	;

functionParamStandardAs
	: identifier AS datatype extentPhrase2?
	;

functionParamStandardLike
	: identifier LIKE field extentPhrase2?
	;

functionParamStandardTable
	: TABLE FOR? record (APPEND | BIND | BYVALUE)*
	;

functionParamStandardTableHandle
	: TABLEHANDLE FOR? identifier (APPEND | BIND | BYVALUE)*
	;

functionParamStandardDataset
	: DATASET FOR? identifier (APPEND | BIND | BYVALUE)*
	;

functionParamStandardDatasetHandle
	: DATASETHANDLE FOR? identifier (APPEND | BIND | BYVALUE)*
	;

// A parameter of a prototype given by its type only: (INPUT CHARACTER, OUTPUT INTEGER)
functionParamStandardOther
	: datatype extentPhrase2?
	;

externalFunctionStatement
	: FUNCTION identifier RETURNS? datatype extentPhrase2? PRIVATE? functionParams?
	  ( FORWARD
	  | IN SUPER
	  | (MAP TO? identifier)? IN expression
	  )
	  statementEnd
	;

getStatement
	: GET findWhich queryName (lockHow | NOWAIT)* statementEnd
	;

getKeyValueStatement
	: GETKEYVALUE SECTION expression KEY (DEFAULT | expression) VALUE field statementEnd
	;

goOnPhrase
	: GOON LEFTPAREN goOnElement (COMMA? goOnElement)* RIGHTPAREN
	;

// A key label: F1, RETURN, CTRL-X, "PAGE-DOWN", ...
goOnElement
	: ~(RIGHTPAREN | COMMA | PERIOD)
	;

headerBackground
	: (HEADER | BACKGROUND) displayItem*
	;

helpConstant
	: HELP constant
	;

hideStatement
	: HIDE streamNameOrHandle? (ALL | MESSAGE | gWidget*) NOPAUSE? inWindowExpression? statementEnd
	;

ifStatement
	: IF expression THEN blockOrStatement ifElse?
	;

ifElse
	: ELSE blockOrStatement
	;

inExpression
	: IN expression
	;

inWindowExpression
	: IN WINDOW expression
	;

imagePhraseOption
	: FILE expression
	| (IMAGESIZE | IMAGESIZECHARS | IMAGESIZEPIXELS) expression BY expression
	| fromPos
	;

// IMPORT [STREAM s] [DELIMITER c | UNFORMATTED] {field | ^}... | record [EXCEPT field...] [NO-LOBS] [NO-ERROR]
importStatement
	: IMPORT streamNameOrHandle? (delimiterConstant | UNFORMATTED)?
	  (recordAsFormItem exceptUsingFields | (field | CARET)+)?
	  NOLOBS? NOERROR? statementEnd
	;

inWidgetPoolExpression
	: IN WIDGETPOOL expression
	;

initialConstant
	: INITIAL (LEFTBRACE expression (COMMA expression)* RIGHTBRACE | expression)
	;

inputStatement
	: inputClearStatement
	| inputCloseStatement
	| inputFromStatement
	| inputThroughStatement
	;

inputClearStatement
	: INPUT CLEAR statementEnd
	;

inputCloseStatement
	: INPUT streamNameOrHandle? CLOSE statementEnd
	;

inputFromStatement
	: INPUT streamNameOrHandle? FROM ioPhraseStateEnd
	;

inputThroughStatement
	: INPUT streamNameOrHandle? THROUGH ioPhraseStateEnd
	;

inputOutputStatement
	: inputOutputCloseStatement
	| inputOutputThroughStatement
	;

inputOutputCloseStatement
	: INPUTOUTPUT streamNameOrHandle? CLOSE statementEnd
	;

inputOutputThroughStatement
	: INPUTOUTPUT streamNameOrHandle? THROUGH ioPhraseStateEnd
	;

insertStatement
	: INSERT record exceptFields? usingRow? framePhrase? NOERROR? statementEnd
	;

interfaceStatement
	: INTERFACE typeName interfaceInherits? blockColon classCodeBlock interfaceEnd
	;

interfaceInherits
	: INHERITS typeName (COMMA typeName)*
	;

interfaceEnd
	: END INTERFACE? statementEnd
	;

// The target of INPUT FROM / INPUT THROUGH / OUTPUT TO / OUTPUT THROUGH / INPUT-OUTPUT THROUGH,
// its options, and the period.
ioPhraseStateEnd
	: ioPhraseAnyTokens statementEnd
	;

// The file or program name may be several tokens (/tmp/out.txt, ls -l); it runs up to the
// first option keyword. VALUE(...) parts are expressions.
ioPhraseAnyTokens
	: ioOsDir ioOption*	# IoPhraseAnyTokensSub1
	| ioPrinter ioOption*	# IoPhraseAnyTokensSub2
	| (valueExpression | notIoOption)+ ioOption*	# IoPhraseAnyTokensSub3
	;

// Any token up to the end of the statement, except VALUE (which starts an expression)
notPeriodOrValue
	: ~(PERIOD | VALUE)
	;

notIoOption
	: ~(PERIOD | VALUE
		| APPEND | BINARY | COLLATE | CONVERT | NOCONVERT | ECHO | NOECHO | KEEPMESSAGES
		| LANDSCAPE | PORTRAIT | LOBDIR | MAP | NOMAP | NUMCOPIES | PAGED | PAGESIZE
		| UNBUFFERED | NOATTRLIST
	)
	;

ioOption
	: APPEND
	| BINARY
	| COLLATE
	| CONVERT ((SOURCE | TARGET) expression)*
	| NOCONVERT
	| ECHO
	| NOECHO
	| KEEPMESSAGES
	| LANDSCAPE
	| PORTRAIT
	| LOBDIR anyOrValue
	| MAP anyOrValue
	| NOMAP
	| NUMCOPIES anyOrValue
	| PAGED
	| PAGESIZE anyOrValue
	| UNBUFFERED
	| NOATTRLIST
	;

ioOsDir
	: OSDIR LEFTPAREN expression RIGHTPAREN NOATTRLIST?
	;

ioPrinter
	: PRINTER (valueExpression | notIoOption)*
	;

labelConstant
	: (COLUMNLABEL | LABEL) constant (COMMA constant)*
	;

ldbnameFunction
	: LDBNAME LEFTPAREN ldbnameOption RIGHTPAREN
	;

ldbnameOption
	: BUFFER record
	| expression
	;

leaveStatement
	: LEAVE blockLabel? statementEnd
	;

lengthFunction
	: LENGTH LEFTPAREN expression (COMMA expression)? RIGHTPAREN
	;

likeField
	: LIKE field VALIDATE?
	;

loadStatement
	: LOAD expression loadOption* NOERROR? statementEnd
	;

loadOption
	: DIR expression
	| APPLICATION
	| DYNAMIC
	| NEW
	| BASEKEY expression
	;

// MESSAGE [COLOR c] {expression | SKIP [(n)]}... [VIEW-AS ALERT-BOX ...] [{SET | UPDATE} field ...] [IN WINDOW w]
messageStatement
	: MESSAGE (COLOR colorAnyOrValue)? messageItem* messageOption* inWindowExpression? statementEnd
	;

messageItem
	: skipPhrase
	| expression
	;

messageOption
	: VIEWAS ALERTBOX
	  ( MESSAGE | QUESTION | INFORMATION | ERROR | WARNING
	  | BUTTONS (YESNO | YESNOCANCEL | OK | OKCANCEL | RETRYCANCEL)
	  | titleExpression
	  )*
	| (SET | UPDATE) field (AS datatype | LIKE field)? formatExpression? AUTORETURN?
	;

// Also the prototypes of an interface or an abstract method, which have no body.
methodStatement
	: METHOD (PRIVATE | PACKAGEPRIVATE | PROTECTED | PACKAGEPROTECTED | PUBLIC | STATIC | ABSTRACT | OVERRIDE | FINAL)*
	  (VOID | datatype extentPhrase2?) (identifier | nonPunctuating) functionParams
	  ( statementEnd
	  | blockColon codeBlock methodEnd
	  )
	;

methodEnd
	: END METHOD? statementEnd
	;

namespacePrefix
	: NAMESPACEPREFIX constant
	;

namespaceUri
	: NAMESPACEURI constant
	;

nextStatement
	: NEXT blockLabel? statementEnd
	;

nextPromptStatement
	: NEXTPROMPT field framePhrase? statementEnd
	;

nextValueFunction
	: NEXTVALUE LEFTPAREN sequencename (COMMA identifier)? RIGHTPAREN
	;

nullPhrase
	: NULL (LEFTPAREN expression RIGHTPAREN)?
	;

onStatement
	: ON
	  ( onAssign
	  | onEventOfDbObject
	  | onOtherOfDbObject
	  | onWriteOfDbObject
	  )
	  OVERRIDE? (REVERT statementEnd | blockOrStatement)
	| ON eventList
	  ( ANYWHERE
	  | OF widgetList (OR eventList OF widgetList)* ANYWHERE?
	  )
	  ( REVERT statementEnd
	  | PERSISTENT RUN filenameOrValue inExpression? onstateRunParams? statementEnd
	  | blockOrStatement
	  )
	// ON key-label key-function: ON F1 HELP.
	| ON notStatementEnd notStatementEnd statementEnd
	;

onAssign
	: ASSIGN OF field triggerTableLabel* onAssignOldValue?
	;

onAssignOldValue
	: OLD VALUE? identifier (AS datatype | LIKE field)? triggerTableLabel*
	;

onEventOfDbObject
	: (CREATE | DELETE | FIND) OF record triggerTableLabel*
	;

onOtherOfDbObject
	: (REPLICATIONCREATE | REPLICATIONDELETE) OF record triggerTableLabel*
	;

onWriteOfDbObject
	: (WRITE | REPLICATIONWRITE) OF record triggerTableLabel* (NEW BUFFER? identifier)? (OLD BUFFER? identifier)?
	;

onstateRunParams
	: LEFTPAREN INPUT? expression (COMMA INPUT? expression)* RIGHTPAREN
	;

// ON ERROR UNDO, THROW
onPhrase
	: ON (ENDKEY | ERROR | QUIT | STOP) onUndo (COMMA onAction)?
	;

onUndo
	: UNDO blockLabel?
	;

onAction
	: (LEAVE | NEXT | RETRY) blockLabel?
	| RETURN returnOption?
	| THROW
	;

openQueryStatement
	: OPEN QUERY queryName (FOR | PRESELECT) forRecordSpec openQueryOption* statementEnd
	;

openQueryOption
	: queryTuningPhrase
	| BREAK
	| byExpr
	| collatePhrase
	| INDEXEDREPOSITION
	| MAXROWS expression
	;

osAppendStatement
	: OSAPPEND filenameOrValue filenameOrValue statementEnd
	;

// OS-COMMAND [SILENT | NO-WAIT | NO-CONSOLE] command-token | VALUE(expression) ...
osCommandStatement
	: OSCOMMAND (SILENT | NOWAIT | NOCONSOLE)* (valueExpression | notPeriodOrValue)* statementEnd
	;

osCopyStatement
	: OSCOPY filenameOrValue filenameOrValue statementEnd
	;

osCreateDirStatement
	: OSCREATEDIR filenameOrValue+ statementEnd
	;

osDeleteStatement
	: OSDELETE filenameOrValue+? RECURSIVE? statementEnd
	;

osRenameStatement
	: OSRENAME filenameOrValue filenameOrValue statementEnd
	;

outputStatement
	: outputCloseStatement
	| outputThroughStatement
	| outputToStatement
	;

outputCloseStatement
	: OUTPUT streamNameOrHandle? CLOSE statementEnd
	;

outputThroughStatement
	: OUTPUT streamNameOrHandle? THROUGH ioPhraseStateEnd
	;

outputToStatement
	: OUTPUT streamNameOrHandle? TO ioPhraseStateEnd
	;

pageStatement
	: PAGE streamNameOrHandle? statementEnd
	;

pauseExpression
	: PAUSE expression
	;

pauseStatement
	: PAUSE expression? pauseOption* statementEnd
	;

pauseOption
	: BEFOREHIDE
	| MESSAGE expression
	| NOMESSAGE
	| inWindowExpression
	;

procedureExpression
	: PROCEDURE expression
	;

// PROCEDURE name EXTERNAL "lib.dll" [CDECL | PASCAL | STDCALL] [ORDINAL n] [PERSISTENT] [THREAD-SAFE]:
externalProcedureStatement
	: PROCEDURE identifier EXTERNAL constant procedureDllOption* blockColon codeBlock procedureEnd
	;

procedureStatement
	: externalProcedureStatement
	| PROCEDURE identifier procedureOption* blockColon codeBlock procedureEnd
	;

procedureOption
	: PRIVATE
	| IN SUPER
	;

procedureDllOption
	: CDECL
	| PASCAL
	| STDCALL
	| ORDINAL expression
	| PERSISTENT
	| THREADSAFE
	;

procedureEnd
	: END PROCEDURE? statementEnd
	;

processEventsStatement
	: PROCESS EVENTS statementEnd
	;

promptForStatement
	: PROMPTFOR streamNameOrHandle? UNLESSHIDDEN? formItemsOrRecord? goOnPhrase? exceptFields? inWindowExpression? framePhrase? editingPhrase? NOERROR? statementEnd
	;

// PUBLISH event-name [FROM publisher-handle] [(parameters)]
publishStatement
	: PUBLISH (QSTRING | valueExpression | expression) publishOption? parameterList? statementEnd
	;

publishOption
	: FROM expression
	;

// PUT [STREAM s] [CONTROL | UNFORMATTED] {expression [FORMAT f] [{AT | TO} n] | SKIP [(n)] | SPACE [(n)]}...
putStatement
	: PUT streamNameOrHandle? (CONTROL | UNFORMATTED)?
	  ( skipPhrase
	  | spacePhrase
	  | expression (formatExpression | atExpression | toExpression)*
	  )*
	  statementEnd
	;

putCursorStatement
	: PUT CURSOR (OFF | (rowExpression | columnExpression)*) statementEnd
	;

putScreenStatement
	: PUT SCREEN (ATTRSPACE | NOATTRSPACE | COLOR colorAnyOrValue | columnExpression | rowExpression | expression)* statementEnd
	;

putKeyValueStatement
	: PUTKEYVALUE
	  ( SECTION expression KEY (DEFAULT | expression) VALUE expression
	  | (COLOR | FONT) (ALL | expression)
	  )
	  NOERROR? statementEnd
	;

queryName
	: identifier
	;

queryTuningPhrase
	: QUERYTUNING LEFTPAREN queryTuningOption* RIGHTPAREN
	;

queryTuningOption
	: ARRAYMESSAGE
	| NOARRAYMESSAGE
	| BINDWHERE
	| NOBINDWHERE
	| CACHESIZE expression (ROW | BYTE)?
	| DEBUG (SQL | EXTENDED | CURSOR | DATABIND | PERFORMANCE | VERBOSE | SUMMARY)*
	| NODEBUG
	| HINT expression
	| INDEXHINT
	| NOINDEXHINT
	| JOINBYSQLDB
	| NOJOINBYSQLDB
	| LOOKAHEAD
	| NOLOOKAHEAD
	| ORDEREDJOIN
	| REVERSEFROM
	| SEPARATECONNECTION
	| NOSEPARATECONNECTION
	;

quitStatement
	: QUIT statementEnd
	;

radiosetPhrase
	: RADIOSET radiosetOption*
	;

radiosetOption
	: HORIZONTAL EXPAND?
	| VERTICAL
	| sizePhrase
	| RADIOBUTTONS radioLabel COMMA constant (COMMA radioLabel COMMA constant)*
	| tooltipExpression
	;

radioLabel
	: constant
	| identifier
	;

rawFunction
	: RAW LEFTPAREN expression (COMMA expression (COMMA expression)?)? RIGHTPAREN
	;

rawTransferStatement
	: RAWTRANSFER rawTransferElement TO rawTransferElement NOERROR? statementEnd
	;

rawTransferElement
	: BUFFER record
	| FIELD field
	| varRecField
	;

readkeyStatement
	: READKEY streamNameOrHandle? pauseExpression? statementEnd
	;

repeatStatement
	: REPEAT blockFor? blockPreselect? blockOption* repeatStatementSub
	;

repeatStatementSub
	: blockColon codeBlock blockEnd
	;

// FIELDS (name city) / EXCEPT (comments)
recordFields
	: (FIELDS | EXCEPT) (LEFTPAREN fieldsFields RIGHTPAREN)?
	;

recordphrase
	: record recordFields? recordOption*
	;

recordOption
	: LEFT? OUTERJOIN
	| OF record
	| WHERE expression?
	| TENANTWHERE expression SKIPGROUPDUPLICATES?
	| USEINDEX identifier
	| USING (FRAME widgetname)? field (AND (FRAME widgetname)? field)*
	| lockHow
	| NOWAIT
	| NOPREFETCH
	| TABLESCAN
	| constant
	;

releaseStatementWrapper
	: releaseExternalStatement
	| releaseObjectStatement
	| releaseStatement
	;

releaseStatement
	: RELEASE record NOERROR? statementEnd
	;

releaseExternalStatement
	: RELEASE EXTERNAL PROCEDURE? expression NOERROR? statementEnd
	;

releaseObjectStatement
	: RELEASE OBJECT expression NOERROR? statementEnd
	;

repositionStatement
	: REPOSITION queryName repositionOption NOERROR? statementEnd
	;

repositionOption
	: TO ROWID expression (COMMA expression)* forTenant?
	| TO RECID expression
	| ROW expression
	| FORWARDS expression
	| BACKWARDS expression
	;

returnStatement
	: RETURN returnOption? statementEnd
	;

returnOption
	: ERROR expression?
	| NOAPPLY expression?
	| expression
	;

routineLevelStatement
	: ROUTINELEVEL ON ERROR UNDO COMMA THROW statementEnd
	;

rowExpression
	: ROW expression
	;

runStatementWrapper
	: runStoredProcedureStatement
	| runSuperStatement
	| runStatement
	;

// RUN {name | VALUE(expression)} [options] [(parameters)] [arguments] [NO-ERROR]
runStatement
	: RUN filenameOrValue (LTHAN LTHAN filename GTHAN GTHAN)? runOption* parameterList? (NOERROR | valueExpression | notPeriodOrValue)*? statementEnd
	;

runOption
	: PERSISTENT runSet?	# RunOptPersistent
	| SINGLERUN runSet?	# RunOptSingleRun
	| SINGLETON runSet?	# RunOptSingleton
	| runSet	# RunOptSet
	| ON SERVER? expression (TRANSACTION DISTINCT?)?	# RunOptServer
	| inExpression	# RunOptIn
	| ASYNCHRONOUS runSet? runEvent? inExpression?	# RunOptAsync
	;

runEvent
	: EVENTPROCEDURE expression
	;

runSet
	: SET field?
	;

// RUN STORED-PROCEDURE name [handle = PROC-HANDLE] [NO-ERROR] [(parameters)]
runStoredProcedureStatement
	: RUN STOREDPROCEDURE identifier (field EQUAL PROCHANDLE)? NOERROR? parameterList? statementEnd
	;

runSuperStatement
	: RUN SUPER parameterList? NOERROR? statementEnd
	;

saveCacheStatement
	: SAVE CACHE (CURRENT | COMPLETE) (valueExpression | identifier) TO filenameOrValue NOERROR? statementEnd
	;

scrollStatement
	: SCROLL FROMCURRENT? UP? DOWN? framePhrase? statementEnd
	;

seekStatement
	: SEEK (INPUT | OUTPUT | streamNameOrHandle) TO (END | expression) statementEnd
	;

selectionlistphrase
	: SELECTIONLIST selectionListOption*
	;

selectionListOption
	: SINGLE
	| MULTIPLE
	| NODRAG
	| LISTITEMS constant (COMMA constant)*
	| LISTITEMPAIRS constant (COMMA constant)*
	| SCROLLBARHORIZONTAL
	| SCROLLBARVERTICAL
	| sizePhrase
	| INNERCHARS expression
	| INNERLINES expression
	| SORT
	| tooltipExpression
	;

serializeName
	: SERIALIZENAME constant
	;

setStatement
	: SET streamNameOrHandle? UNLESSHIDDEN? updateField* goOnPhrase? exceptFields? inWindowExpression? framePhrase? editingPhrase? NOERROR? statementEnd
	;

showStatsStatement
	: SHOWSTATS CLEAR? statementEnd
	;

sizePhrase
	: (SIZE | SIZECHARS | SIZEPIXELS) expression BY expression
	;

skipPhrase
	: SKIP (LEFTPAREN expression RIGHTPAREN)?
	;

sliderPhrase
	: SLIDER sliderOption*
	;

sliderOption
	: HORIZONTAL
	| VERTICAL
	| MAXVALUE expression
	| MINVALUE expression
	| NOCURRENTVALUE
	| LARGETOSMALL
	| sizePhrase
	| TICMARKS (NONE | TOP | BOTTOM | LEFT | RIGHT | BOTH) sliderFrequency?
	| tooltipExpression
	;

sliderFrequency
	: FREQUENCY expression
	;

spacePhrase
	: SPACE (LEFTPAREN expression RIGHTPAREN)?
	;

statementEnd
	: PERIOD
	| EOF
	;

notStatementEnd
	: ~PERIOD
	;

statusStatement
	: STATUS statusOption inWindowExpression? statementEnd
	;

statusOption
	: DEFAULT expression?
	| INPUT (OFF | expression)?
	;

stopAfter
	: STOPAFTER expression
	;

stopStatement
	: STOP statementEnd
	;

streamNameOrHandle
	: STREAM streamname
	| STREAMHANDLE expression
	;

// SUBSCRIBE [PROCEDURE h] [TO] event-name {IN publisher | ANYWHERE} [RUN-PROCEDURE name] [NO-ERROR]
subscribeStatement
	: SUBSCRIBE procedureExpression? TO? expression (ANYWHERE | inExpression) subscribeRun? NOERROR? statementEnd
	;

subscribeRun
	: RUNPROCEDURE expression
	;

substringFunction
	: SUBSTRING LEFTPAREN expression COMMA expression (COMMA expression (COMMA expression)?)? RIGHTPAREN
	;

systemDialogColorStatement
	: SYSTEMDIALOG COLOR expression (UPDATE field | inWindowExpression)* statementEnd
	;

systemDialogFontStatement
	: SYSTEMDIALOG FONT expression systemDialogFontOption* statementEnd
	;

systemDialogFontOption
	: ANSIONLY
	| FIXEDONLY
	| MAXSIZE expression
	| MINSIZE expression
	| UPDATE field
	| inWindowExpression
	;

systemDialogGetDirStatement
	: SYSTEMDIALOG GETDIR field systemDialogGetDirOption* statementEnd
	;

systemDialogGetDirOption
	: INITIALDIR expression
	| RETURNTOSTARTDIR
	| titleExpression
	| UPDATE field
	;

systemDialogGetFileStatement
	: SYSTEMDIALOG GETFILE field systemDialogGetFileOption* statementEnd
	;

systemDialogGetFileOption
	: FILTERS expression expression (COMMA expression expression)* systemDialogGetFileInitFilter?
	| ASKOVERWRITE
	| CREATETESTFILE
	| DEFAULTEXTENSION expression
	| INITIALDIR expression
	| MUSTEXIST
	| RETURNTOSTARTDIR
	| SAVEAS
	| titleExpression
	| USEFILENAME
	| UPDATE field
	| inWindowExpression
	;

systemDialogGetFileInitFilter
	: INITIALFILTER expression
	;

systemDialogPrinterSetupStatement
	: SYSTEMDIALOG PRINTERSETUP systemDialogPrinterOption* statementEnd
	;

systemDialogPrinterOption
	: NUMCOPIES expression
	| UPDATE field
	| LANDSCAPE
	| PORTRAIT
	| inWindowExpression
	;

systemHelpStatement
	: SYSTEMHELP expression systemHelpWindow? systemHelpOption statementEnd
	;

systemHelpWindow
	: WINDOWNAME expression
	;

systemHelpOption
	: ALTERNATEKEY expression
	| CONTEXT expression
	| CONTENTS
	| SETCONTENTS expression
	| FINDER
	| FORCEFILE
	| HELP
	| HELPTOPIC expression
	| KEY expression
	| PARTIALKEY expression?
	| MULTIPLEKEY expression TEXT expression
	| COMMAND expression
	| POSITION (MAXIMIZE | X expression Y expression WIDTH expression HEIGHT expression)
	| QUIT
	;

textOption
	: sizePhrase
	| tooltipExpression
	;

textPhrase
	: TEXT textOption*
	;

// THIS-OBJECT(arguments): a call of another constructor of the class
thisObjectStatement
	: THISOBJECT parameterList NOERROR? statementEnd
	;

titleExpression
	: TITLE expression
	;

// TIME seconds (DDE statements)
timeExpression
	: TIME expression
	;

titlePhrase
	: TITLE (colorExpression | COLOR colorAnyOrValue | fontExpression)* expression
	;

toExpression
	: TO expression
	;

toggleBoxPhrase
	: TOGGLEBOX (sizePhrase | tooltipExpression)*
	;

tooltipExpression
	: TOOLTIP (valueExpression | constant)
	;

transactionModeAutomaticStatement
	: TRANSACTIONMODE AUTOMATIC CHAINED? statementEnd
	;

// TRIGGERS: ON event ... END [TRIGGERS] (in DEFINE BUTTON, DEFINE BROWSE, format phrases ...)
triggerPhrase
	: TRIGGERS blockColon triggerBlock triggersEnd
	;

triggerBlock
	: triggerOn*
	;

triggerOn
	: ON eventList ANYWHERE?
	  ( PERSISTENT RUN filenameOrValue inExpression? onstateRunParams? statementEnd
	  | blockOrStatement
	  )
	;

triggersEnd
	: END TRIGGERS?
	;

// TRIGGER PROCEDURE FOR event OF table ... .
triggerProcedureStatement
	: TRIGGER PROCEDURE FOR (triggerProcedureStatementSub1 | triggerProcedureStatementSub2) statementEnd
	;

triggerProcedureStatementSub1
	: (CREATE | DELETE | FIND | REPLICATIONCREATE | REPLICATIONDELETE) OF record triggerTableLabel*
	| (WRITE | REPLICATIONWRITE) OF record triggerTableLabel* (NEW BUFFER? identifier)? (OLD BUFFER? identifier)?
	;

triggerProcedureStatementSub2
	: ASSIGN triggerOf triggerOld?
	;

triggerOf
	: OF field triggerTableLabel*	# TriggerOfSub1
	| NEW VALUE? identifier (AS datatype | LIKE field) triggerTableLabel*	# TriggerOfSub2
	;

// LABEL, FORMAT, ... of the value defined by a trigger header (NEW VALUE / OLD VALUE)
triggerTableLabel
	: labelConstant
	| formatExpression
	| initialConstant
	| NOUNDO
	;

triggerOld
	: OLD VALUE? identifier ((AS datatype | LIKE field) triggerTableLabel*)?
	;

underlineStatement
	: UNDERLINE streamNameOrHandle? field* framePhrase? statementEnd
	;

undoStatement
	: UNDO blockLabel? (COMMA undoAction)? statementEnd
	;

undoAction
	: (LEAVE | NEXT | RETRY) blockLabel?
	| RETURN returnOption?
	| THROW expression
	;

unloadStatement
	: UNLOAD expression NOERROR? statementEnd
	;

// UNSUBSCRIBE [PROCEDURE h] [TO] {event-name | ALL} [IN publisher]
unsubscribeStatement
	: UNSUBSCRIBE procedureExpression? TO? (ALL | expression) inExpression? statementEnd
	;

upStatement
	: UP streamNameOrHandle? expression? framePhrase? statementEnd
	;

updateField
	: field EQUAL expression
	| formItem whenExpression?
	;

updateStatement
	: UPDATE streamNameOrHandle? UNLESSHIDDEN? updateField* goOnPhrase? exceptFields? inWindowExpression? framePhrase? editingPhrase? NOERROR? statementEnd
	;

useStatement
	: USE expression NOERROR? statementEnd
	;

// USING ROWID(r) / USING RECID(r) of CREATE and INSERT
usingRow
	: USING (ROWID | RECID) expression
	;

// USING Progress.Lang.* FROM PROPATH.
usingStatement
	: USING typeName2 usingFrom? statementEnd
	;

usingFrom
	: FROM (ASSEMBLY | PROPATH)
	;

validatePhrase
	: VALIDATE LEFTPAREN expression COMMA expression RIGHTPAREN
	;

validateStatement
	: VALIDATE record NOERROR? statementEnd
	;

viewStatement
	: VIEW streamNameOrHandle? gWidget* inWindowExpression? statementEnd
	;

viewAsPhrase
	: VIEWAS
	  ( comboBoxPhrase
	  | editorPhrase
	  | fillInPhrase
	  | radiosetPhrase
	  | selectionlistphrase
	  | sliderPhrase
	  | textPhrase
	  | toggleBoxPhrase
	  )
	;

// WAIT-FOR event OF widget [OR event OF widget]... [FOCUS w] [PAUSE n] [EXCLUSIVE-WEB-USER]
// WAIT-FOR System.Windows.Forms.Application:Run(form) [SET result]
waitForStatement
	: WAITFOR
	  ( eventList OF widgetList waitForOr* waitForFocus? pauseExpression? (EXCLUSIVEWEBUSER expression?)?
	  | expression waitForSet?
	  )
	  statementEnd
	;

waitForOr
	: OR eventList OF widgetList
	;

waitForFocus
	: FOCUS gWidget
	;

waitForSet
	: SET field
	;

whenExpression
	: WHEN expression
	;

widgetId
	: WIDGETID expression
	;

xmlDataType
	: XMLDATATYPE constant
	;

xmlNodeName
	: XMLNODENAME constant
	;

xmlNodeType
	: XMLNODETYPE constant
	;
