parser grammar Proparse;

import ProparseStatements, ProparseKeywords;

// OpenEdge ABL parser. This file holds the structure of a compilation unit
// (blocks, class structure, statement lists), expressions, names and the
// statements from AA-TRACE to DELETE (alphabetical). The remaining statements
// and phrases are in ProparseStatements, the token list and the keyword-list
// rules (built-in function names, system handles, unreserved keywords) in
// ProparseKeywords.

// ---------------------------------------------------------------------------
// Program and block structure
// ---------------------------------------------------------------------------

program
	: blockOrStatement* EOF
	;

codeBlock
	: blockOrStatement*
	;

blockOrStatement
	: emptyStatement
	| annotation
	| dotComment
	| labeledBlock
	| statement
	| functionCallStatement
	| expressionStatement
	;

classCodeBlock
	: classBlockOrStatement*
	;

classBlockOrStatement
	: emptyStatement
	| annotation
	| inclassStatement
	;

emptyStatement
	: PERIOD
	;

// A statement starting with a period directly followed by text ("dot comment").
dotComment
	: NAMEDOT notStatementEnd* statementEnd
	;

functionCallStatement
	: functionCallStatementSub NOERROR? statementEnd
	;

functionCallStatementSub
	: identifier parameterListNoRoot
	;

// A method call, NEW, dynamic call ... used as a statement. Only a single term
// (no operators), so that "x = y." is read as an assignment alone.
expressionStatement
	: exprt NOERROR? statementEnd
	;

labeledBlock
	: blockLabel LEXCOLON (doStatement | forStatement | repeatStatement)
	;

blockColon
	: LEXCOLON
	| PERIOD
	;

blockEnd
	: EOF
	| END statementEnd
	;

blockFor
	: FOR record (COMMA record)*
	;

blockOption
	: field EQUAL expression TO expression (BY expression)?	# BlockOptionIterator
	| queryTuningPhrase	# BlockOptionQueryTuning
	| WHILE expression	# BlockOptionWhile
	| TRANSACTION	# BlockOptionTransaction
	| stopAfter	# BlockOptionStopAfter
	| onPhrase	# BlockOptionOnPhrase
	| framePhrase	# BlockOptionFramePhrase
	| BREAK	# BlockOptionBreak
	| BY collatePhrase	# BlockOptionCollatePhrase
	| byExpr	# BlockOptionByExpr
	| GROUP BY expression DESCENDING?	# BlockOptionGroupBy
	;

blockPreselect
	: PRESELECT forRecordSpec (COMMA forRecordSpec)*
	;

// Every statement that may stand in a procedure or routine body. Some are
// reached through a rule of ProparseStatements that groups them: the INPUT,
// INPUT-OUTPUT, OUTPUT, RELEASE and RUN statements through inputStatement,
// inputOutputStatement, outputStatement, releaseStatementWrapper and
// runStatementWrapper, the external PROCEDURE and FUNCTION forms through
// procedureStatement and functionStatement.
statement
	: aaTraceOnOffStatement
	| aaTraceCloseStatement
	| aaTraceStatement
	| accumulateStatement
	| analyzeStatement
	| applyStatement
	| assignStatement
	| bellStatement
	| blockLevelStatement
	| bufferCompareStatement
	| bufferCopyStatement
	| callStatement
	| caseStatement
	| catchStatement
	| chooseStatement
	| classStatement
	| enumStatement
	| clearStatement
	| closeQueryStatement
	| closeStoredProcedureStatement
	| colorStatement
	| compileStatement
	| connectStatement
	| copyLobStatement
	| createAliasStatement
	| createBrowseStatement
	| createBufferStatement
	| createDatabaseStatement
	| createQueryStatement
	| createServerStatement
	| createServerSocketStatement
	| createSocketStatement
	| createTempTableStatement
	| createWidgetPoolStatement
	| createWhateverStatement
	| createWidgetStatement
	| createStatement
	| ddeAdviseStatement
	| ddeExecuteStatement
	| ddeGetStatement
	| ddeInitiateStatement
	| ddeRequestStatement
	| ddeSendStatement
	| ddeTerminateStatement
	| defineBrowseStatement
	| defineBufferStatement
	| defineButtonStatement
	| defineDatasetStatement
	| defineDataSourceStatement
	| defineEventStatement
	| defineFrameStatement
	| defineImageStatement
	| defineMenuStatement
	| defineParameterStatement
	| definePropertyStatement
	| defineQueryStatement
	| defineRectangleStatement
	| defineStreamStatement
	| defineSubMenuStatement
	| defineTempTableStatement
	| defineWorkTableStatement
	| defineVariableStatement
	| varStatement
	| deleteAliasStatement
	| deleteObjectStatement
	| deleteProcedureStatement
	| deleteWidgetStatement
	| deleteWidgetPoolStatement
	| deleteStatement
	| dictionaryStatement
	| disableTriggersStatement
	| disableStatement
	| disconnectStatement
	| displayStatement
	| doStatement
	| downStatement
	| dynamicNewStatement
	| emptyTempTableStatement
	| enableStatement
	| exportStatement
	| finallyStatement
	| findStatement
	| forStatement
	| formStatement
	| functionStatement
	| getKeyValueStatement
	| getStatement
	| hideStatement
	| ifStatement
	| importStatement
	| inputOutputStatement
	| inputStatement
	| insertStatement
	| interfaceStatement
	| leaveStatement
	| loadStatement
	| messageStatement
	| nextPromptStatement
	| nextStatement
	| onStatement
	| openQueryStatement
	| osAppendStatement
	| osCommandStatement
	| osCopyStatement
	| osCreateDirStatement
	| osDeleteStatement
	| osRenameStatement
	| outputStatement
	| pageStatement
	| pauseStatement
	| procedureStatement
	| processEventsStatement
	| promptForStatement
	| publishStatement
	| putCursorStatement
	| putScreenStatement
	| putKeyValueStatement
	| putStatement
	| quitStatement
	| rawTransferStatement
	| readkeyStatement
	| repeatStatement
	| releaseStatementWrapper
	| repositionStatement
	| returnStatement
	| routineLevelStatement
	| runStatementWrapper
	| saveCacheStatement
	| scrollStatement
	| seekStatement
	| setStatement
	| showStatsStatement
	| statusStatement
	| stopStatement
	| subscribeStatement
	| systemDialogColorStatement
	| systemDialogFontStatement
	| systemDialogGetDirStatement
	| systemDialogGetFileStatement
	| systemDialogPrinterSetupStatement
	| systemHelpStatement
	| thisObjectStatement
	| transactionModeAutomaticStatement
	| triggerProcedureStatement
	| underlineStatement
	| undoStatement
	| unloadStatement
	| unsubscribeStatement
	| upStatement
	| updateStatement
	| useStatement
	| usingStatement
	| validateStatement
	| viewStatement
	| waitForStatement
	| assignStatement2
	;

// Statements allowed directly in a CLASS (or INTERFACE) body.
inclassStatement
	: defineBrowseStatement
	| defineBufferStatement
	| defineButtonStatement
	| defineDatasetStatement
	| defineDataSourceStatement
	| defineEventStatement
	| defineFrameStatement
	| defineImageStatement
	| defineMenuStatement
	| definePropertyStatement
	| defineQueryStatement
	| defineRectangleStatement
	| defineStreamStatement
	| defineSubMenuStatement
	| defineTempTableStatement
	| defineWorkTableStatement
	| defineVariableStatement
	| varStatement
	| methodStatement
	| constructorStatement
	| destructorStatement
	| functionStatement
	| onStatement
	;

// Functions that may also appear on the left of an assignment.
pseudoFunction
	: memoryManagementFunction
	| entryFunction
	| lengthFunction
	| rawFunction
	| substringFunction
	| currentValueFunction
	| dynamicCurrentValueFunction
	| dynamicPropertyFunction
	| (EXTENT | FIXCODEPAGE | OVERLAY) functionArgs
	| PROPATH
	| PROMSGS
	| CURRENTLANGUAGE
	| CURRENTWINDOW
	;

memoryManagementFunction
	: (
		PUTBITS | PUTBYTE | PUTBYTES | PUTDOUBLE | PUTFLOAT | PUTINT64 | PUTLONG
		| PUTSHORT | PUTSTRING | PUTUNSIGNEDLONG | PUTUNSIGNEDSHORT
		| SETBYTEORDER | SETPOINTERVALUE | SETSIZE
	) functionArgs
	;

// Built-in functions with a syntax of their own, then the generic forms.
builtinFunction
	: ACCUMULATE accumulateWhat (BY expression DESCENDING?)? expression
	| canFindFunction
	| CAST LEFTPAREN expression COMMA typeName RIGHTPAREN
	| currentValueFunction
	| dynamicCurrentValueFunction
	| dynamicNew
	| dynamicPropertyFunction
	| DYNAMICFUNCTION LEFTPAREN expression (IN expression)? (COMMA parameter)* RIGHTPAREN
	| DYNAMICINVOKE LEFTPAREN expression COMMA expression (COMMA parameter)* RIGHTPAREN
	| entryFunction
	| GETCLASS LEFTPAREN typeName RIGHTPAREN
	| IF expression THEN expression ELSE expression
	| ldbnameFunction
	| lengthFunction
	| nextValueFunction
	| rawFunction
	| SEEK LEFTPAREN (INPUT | OUTPUT | STREAMHANDLE expression | streamname) RIGHTPAREN
	| substringFunction
	| TYPEOF LEFTPAREN expression COMMA typeName RIGHTPAREN
	| field NOT? ENTERED
	| argFunction functionArgs
	| recordFunction (LEFTPAREN record RIGHTPAREN | record)
	| optionalArgFunction optionalFunctionArgs?
	;

// ---------------------------------------------------------------------------
// Parameters and argument lists
// ---------------------------------------------------------------------------

parameter
	: BUFFER identifier FOR record	# ParameterBufferFor
	| BUFFER record	# ParameterBufferRecord
	| (OUTPUT | INPUTOUTPUT | INPUT)? parameterArg (BYPOINTER | BYVARIANTPOINTER)?	# ParameterOther
	;

parameterArg
	: TABLEHANDLE field parameterDatasetOptions	# ParameterArgTableHandle
	| TABLE FOR? record parameterDatasetOptions	# ParameterArgTable
	| DATASET identifier parameterDatasetOptions	# ParameterArgDataset
	| DATASETHANDLE field parameterDatasetOptions	# ParameterArgDatasetHandle
	| PARAMETER identifier EQUAL expression	# ParameterArgStoredProcedure
	| expression AS datatype	# ParameterArgAs
	| expression	# ParameterArgComDatatype
	;

parameterDatasetOptions
	: (APPEND | BYVALUE | BYREFERENCE | BIND)*
	;

parameterList
	: parameterListNoRoot
	;

parameterListNoRoot
	: LEFTPAREN (parameter (COMMA parameter)*)? RIGHTPAREN
	;

// Event names of ON, APPLY and similar: keywords, names or strings.
eventList
	: nonPunctuating (COMMA nonPunctuating)*
	;

functionArgs
	: LEFTPAREN expression (COMMA expression)* RIGHTPAREN
	;

optionalFunctionArgs
	: LEFTPAREN (expression (COMMA expression)*)? RIGHTPAREN
	;

anyOrValue
	: valueExpression	# AnyOrValueValue
	| ~(PERIOD | VALUE)	# AnyOrValueAny
	;

filenameOrValue
	: valueExpression
	| filename
	;

valueExpression
	: VALUE LEFTPAREN expression RIGHTPAREN
	;

quotedStringOrValue
	: valueExpression
	| QSTRING
	;

expressionOrValue
	: valueExpression
	| expression
	;

findWhich
	: CURRENT
	| EACH
	| FIRST
	| LAST
	| NEXT
	| PREV
	;

lockHow
	: SHARELOCK
	| EXCLUSIVELOCK
	| NOLOCK
	;

// ---------------------------------------------------------------------------
// Expressions
// ---------------------------------------------------------------------------

// Earlier alternatives bind tighter. Binary minus binds one level tighter
// than binary plus so that a - b + c groups as (a - b) + c; a + b - c then
// groups as a + (b - c), which yields the same value.
expression
	: (MINUS | PLUS) expression	# ExpressionOp1
	| expression (STAR | SLASH | MODULO) expression	# ExpressionOp2
	| expression MINUS expression	# ExpressionMinus
	| expression PLUS expression	# ExpressionPlus
	| expression (
		EQUAL | EQ | GTORLT | NE | LTHAN | LT | GTHAN | GT | LTOREQUAL | LE | GTOREQUAL | GE
	) expression	# ExpressionComparison
	| expression (BEGINS | MATCHES | CONTAINS) expression	# ExpressionStringComparison
	| NOT expression	# ExpressionNot
	| expression AND expression	# ExpressionAnd
	| expression OR expression	# ExpressionOr
	| exprt	# ExpressionExprt
	;

exprt
	: NORETURNVALUE sWidget colonAttribute	# ExprtNoReturnValue
	| widName colonAttribute	# ExprtWidName
	| exprt2 colonAttribute?	# ExprtExprt2
	;

widattr
	: widName colonAttribute	# WidattrWidName
	| exprt2 colonAttribute	# WidattrExprt2
	;

exprt2
	: LEFTPAREN expression RIGHTPAREN	# Exprt2ParenExpr
	| builtinFunction	# Exprt2BuiltinFunc
	| NEW typeName parameterListNoRoot	# Exprt2New
	| SUPER parameterListNoRoot	# Exprt2ParenCall2
	| identifier parameterListNoRoot	# Exprt2ParenCall
	| constant	# Exprt2Constant
	| noArgFunction	# Exprt2NoArgFunc
	| (systemHandleName | SUPER | THISOBJECT)	# Exprt2SystemHandleName
	| field	# Exprt2Field
	;

// A static widget or object reference: FRAME f, BUTTON b, BUFFER customer, ...
widName
	: (
		BROWSE | BUFFER | BUTTON | COMBOBOX | DATASET | DATASOURCE | EDITOR | FIELD
		| FILLIN | FRAME | IMAGE | MENU | MENUITEM | QUERY | RADIOSET | RECTANGLE
		| SELECTIONLIST | SLIDER | STREAM | SUBMENU | TEMPTABLE | TEXT | TOGGLEBOX
	) widgetname
	;

// :Member, ::Member, optional subscript and arguments, repeated; IN FRAME f at the end.
colonAttribute
	: colonAttributeSub+ inuic?
	;

colonAttributeSub
	: (OBJCOLON | DOUBLECOLON) nonPunctuating arraySubscript? methodParamList?
	;

gWidget
	: sWidget inuic?
	;

widgetList
	: gWidget (COMMA gWidget)*
	;

sWidget
	: widName
	| systemHandleName
	| field
	;

filn
	: identifier
	;

fieldn
	: identifier
	;

// A field or variable reference: [INPUT] [FRAME f | BROWSE b] name [subscript].
field
	: INPUT? fieldFrameOrBrowse? identifier arraySubscript?
	;

fieldFrameOrBrowse
	: (FRAME | BROWSE) widgetname
	;

arraySubscript
	: LEFTBRACE expression (FOR expression)? RIGHTBRACE
	;

methodParamList
	: LEFTPAREN (parameter (COMMA parameter)*)? RIGHTPAREN
	;

inuic
	: IN (MENU | FRAME | BROWSE | SUBMENU | BUFFER) widgetname
	;

varRecField
	: field
	| record
	;

recordAsFormItem
	: record
	;

record
	: identifier
	;

blockLabel
	: identifier
	;

sequencename
	: identifier
	;

streamname
	: identifier
	;

widgetname
	: identifier
	;

identifier
	: ID	# IdentifierID
	| unreservedkeyword	# IdentifierUKW
	;

newIdentifier
	: identifier
	;

// A file name written without quotes may be split by the lexer into several
// tokens (dir/sub/file.p); the parts follow each other without white space.
filename
	: filenamePart ({_input.LT(1).getStartIndex() == _input.LT(-1).getStopIndex() + 1}? filenamePart)*
	;

filenamePart
	: ~(PERIOD | LEFTPAREN | RIGHTPAREN | COMMA | LEXCOLON | VALUE)
	;

typeName
	: identifier
	;

typeName2
	: identifier
	;

constant
	: TRUE
	| FALSE
	| YES
	| NO
	| UNKNOWNVALUE
	| QSTRING
	| LEXDATE
	| NUMBER
	| DECIMALNUMBER
	| BIGENDIAN
	| LITTLEENDIAN
	| HOSTBYTEORDER
	| FINDCASESENSITIVE
	| FINDGLOBAL
	| FINDNEXTOCCURRENCE
	| FINDPREVOCCURRENCE
	| FINDSELECT
	| FINDWRAPAROUND
	| FUNCTIONCALLTYPE
	| GETATTRCALLTYPE
	| PROCEDURECALLTYPE
	| SETATTRCALLTYPE
	| ROWCREATED
	| ROWDELETED
	| ROWMODIFIED
	| ROWUNMODIFIED
	| SAXCOMPLETE
	| SAXPARSERERROR
	| SAXRUNNING
	| SAXUNINITIALIZED
	| SAXWRITEBEGIN
	| SAXWRITECOMPLETE
	| SAXWRITECONTENT
	| SAXWRITEELEMENT
	| SAXWRITEERROR
	| SAXWRITEIDLE
	| SAXWRITETAG
	| SEARCHSELF
	| SEARCHTARGET
	| WINDOWDELAYEDMINIMIZE
	| WINDOWMAXIMIZED
	| WINDOWMINIMIZED
	| WINDOWNORMAL
	;

// Any token that is not punctuation: member names after a colon, event names.
nonPunctuating
	: ~(
		PERIOD | COMMA | LEXCOLON | OBJCOLON | DOUBLECOLON | LEFTPAREN | RIGHTPAREN
		| LEFTBRACE | RIGHTBRACE | PLUS | MINUS | STAR | SLASH | EQUAL | GTHAN | LTHAN
		| GTOREQUAL | LTOREQUAL | GTORLT | CARET | PLUSEQUAL | MINUSEQUAL | STAREQUAL
		| SLASHEQUAL | LEXAT
	)
	;

// ---------------------------------------------------------------------------
// Statements and phrases, AA-TRACE to DELETE
// ---------------------------------------------------------------------------

aaTraceCloseStatement
	: TRACE streamNameOrHandle? CLOSE statementEnd
	;

aaTraceOnOffStatement
	: TRACE (ON | OFF) statementEnd
	;

aaTraceStatement
	: TRACE streamNameOrHandle? (TO | FROM | THROUGH) ioPhraseStateEnd
	;

accumulateWhat
	: AVERAGE
	| COUNT
	| MAXIMUM
	| MINIMUM
	| TOTAL
	| SUBAVERAGE
	| SUBCOUNT
	| SUBMAXIMUM
	| SUBMINIMUM
	| SUBTOTAL
	;

accumulateStatement
	: ACCUMULATE (expression aggregatePhrase?)* statementEnd
	;

aggregatePhrase
	: LEFTPAREN (aggregateOption | byExpr)+ RIGHTPAREN
	;

aggregateOption
	: accumulateWhat labelConstant?
	;

allExceptFields
	: ALL exceptFields?
	;

analyzeStatement
	: ANALYZE filenameOrValue filenameOrValue (OUTPUT filenameOrValue)? (APPEND | ALL | NOERROR)* statementEnd
	;

annotation
	: ANNOTATION PERIOD?
	;

applyStatement
	: APPLY expression applyStatementSub? statementEnd
	;

applyStatementSub
	: TO (gWidget | expression)
	;

// ASSIGN attribute = value ... of CREATE widget and similar statements.
assignOption
	: ASSIGN assignOptionSub+
	;

assignOptionSub
	: nonPunctuating EQUAL expression
	;

assignStatement
	: ASSIGN assignmentList NOERROR? statementEnd
	;

assignmentList
	: (assignEqual whenExpression? | assignField whenExpression?)*
	| recordAsFormItem exceptFields?
	;

// A bare assignment statement: target = expression.
assignStatement2
	: assignEqual NOERROR? statementEnd
	;

assignEqual
	: (pseudoFunction | widattr | field) (EQUAL | PLUSEQUAL | MINUSEQUAL | STAREQUAL | SLASHEQUAL) expression
	;

assignField
	: field
	;

atExpression
	: AT expression
	;

atPhrase
	: AT (atPhraseSub+ | expression)
	;

atPhraseSub
	: (COLUMN | ROW | X | Y) expression
	| (COLUMNOF | ROWOF | XOF | YOF) referencePoint
	| COLONALIGNED
	| LEFTALIGNED
	| RIGHTALIGNED
	;

referencePoint
	: sWidget ((PLUS | MINUS) expression)?
	;

bellStatement
	: BELL statementEnd
	;

blockLevelStatement
	: BLOCKLEVEL ON ERROR UNDO COMMA THROW statementEnd
	;

bufferCompareStatement
	: BUFFERCOMPARE record exceptUsingFields? TO record (CASESENSITIVE | BINARY)? bufferCompareSave? EXPLICIT? COMPARES? NOLOBS? NOERROR? (bufferComparesBlock | statementEnd)
	;

bufferCompareSave
	: SAVE bufferCompareResult? field
	;

bufferCompareResult
	: RESULT IN
	;

bufferComparesBlock
	: LEXCOLON bufferCompareWhen* bufferComparesEnd
	;

bufferCompareWhen
	: WHEN expression THEN blockOrStatement
	;

bufferComparesEnd
	: END COMPARES? statementEnd
	;

bufferCopyStatement
	: BUFFERCOPY record exceptUsingFields? TO record bufferCopyAssign? NOLOBS? NOERROR? statementEnd
	;

bufferCopyAssign
	: ASSIGN (assignEqual whenExpression?)+
	;

byExpr
	: BY (collatePhrase | expression DESCENDING?)
	;

cacheExpr
	: CACHE expression
	;

callStatement
	: CALL filenameOrValue expressionOrValue* statementEnd
	;

casesensOrNot
	: NOT CASESENSITIVE	# CasesensNot
	| CASESENSITIVE	# CaseSensYes
	;

caseStatement
	: CASE expression blockColon caseBlock caseOtherwise? (EOF | caseEnd statementEnd)
	;

caseBlock
	: caseWhen*
	;

caseWhen
	: WHEN caseExpression THEN blockOrStatement
	;

// WHEN a OR WHEN b ...
caseExpression
	: caseExpression OR WHEN caseExprTerm	# CaseExpression2
	| caseExprTerm	# CaseExpression1
	;

caseExprTerm
	: expression
	;

caseOtherwise
	: OTHERWISE blockOrStatement
	;

caseEnd
	: END CASE?
	;

catchStatement
	: CATCH newIdentifier AS CLASS? typeName blockColon codeBlock (EOF | catchEnd statementEnd)
	;

catchEnd
	: END CATCH?
	;

chooseStatement
	: CHOOSE (ROW | FIELD) chooseField+ chooseOption* framePhrase? statementEnd
	;

chooseField
	: field helpConstant?
	;

chooseOption
	: AUTORETURN
	| colorAnyOrValue
	| goOnPhrase
	| KEYS field
	| NOERROR
	| PAUSE expression
	;

classTypeName
	: typeName
	;

classStatement
	: CLASS classTypeName (classInherits | classImplements | USEWIDGETPOOL | ABSTRACT | FINAL | SERIALIZABLE)* blockColon classCodeBlock classEnd statementEnd
	;

classInherits
	: INHERITS typeName
	;

classImplements
	: IMPLEMENTS typeName (COMMA typeName)*
	;

classEnd
	: END CLASS?
	;

enumStatement
	: ENUM typeName2 FLAGS? blockColon defEnumStatement+ enumEnd statementEnd
	;

defEnumStatement
	: DEFINE ENUM enumMember+ statementEnd
	;

enumMember
	: typeName2 (EQUAL expression (COMMA typeName2)*)?
	;

enumEnd
	: END ENUM?
	;

clearStatement
	: CLEAR (FRAME widgetname)? ALL? NOPAUSE? statementEnd
	;

closeQueryStatement
	: CLOSE QUERY queryName statementEnd
	;

closeStoredProcedureStatement
	: CLOSE STOREDPROCEDURE identifier closeStoredField? closeStoredWhere? statementEnd
	;

closeStoredField
	: field EQUAL PROCSTATUS
	;

closeStoredWhere
	: WHERE PROCHANDLE (EQUAL | EQ) field
	;

collatePhrase
	: COLLATE functionArgs DESCENDING?
	;

colorAnyOrValue
	: COLOR anyOrValue
	;

colorExpression
	: (BGCOLOR | DCOLOR | FGCOLOR | PFCOLOR) expression
	;

colorSpecification
	: colorExpression+
	| COLOR DISPLAY? anyOrValue colorPrompt?
	;

colorDisplay
	: DISPLAY anyOrValue
	;

colorPrompt
	: (PROMPT | PROMPTFOR) anyOrValue
	;

colorStatement
	: COLOR (colorDisplay | colorPrompt) (colorDisplay | colorPrompt)? fieldFormItem* framePhrase? statementEnd
	;

columnExpression
	: COLUMN expression
	;

columnFormat
	: columnFormatOption+
	;

columnFormatOption
	: formatExpression
	| labelConstant
	| NOLABELS
	| WIDTH expression
	| (
		COLUMNFONT | COLUMNDCOLOR | COLUMNBGCOLOR | COLUMNFGCOLOR | COLUMNPFCOLOR
		| LABELFONT | LABELDCOLOR | LABELBGCOLOR | LABELFGCOLOR
	) expression
	;

comboBoxPhrase
	: COMBOBOX comboBoxOption*
	;

comboBoxOption
	: (LISTITEMS | LISTITEMPAIRS) constant (COMMA constant)*
	| INNERLINES expression
	| SORT
	| tooltipExpression
	| SIMPLE
	| DROPDOWNLIST
	| DROPDOWN
	| MAXCHARS expression
	| AUTOCOMPLETION UNIQUEMATCH?
	| sizePhrase
	;

compileStatement
	: COMPILE filenameOrValue compileOption* statementEnd
	;

compileOption
	: ATTRSPACE compileEqual?
	| NOATTRSPACE
	| SAVE compileEqual? compileInto?
	| LISTING filenameOrValue (compileAppend | compilePage)*
	| XCODE expression
	| XREF filenameOrValue compileAppend?
	| XREFXML filenameOrValue
	| STRINGXREF filenameOrValue compileAppend?
	| STREAMIO compileEqual?
	| MINSIZE compileEqual?
	| LANGUAGES LEFTPAREN compileLang (COMMA compileLang)* RIGHTPAREN
	| TEXTSEGGROWTH compileEqual
	| DEBUGLIST filenameOrValue
	| DEFAULTNOXLATE compileEqual?
	| GENERATEMD5 compileEqual?
	| PREPROCESS filenameOrValue
	| USEREVVIDEO compileEqual?
	| USEUNDERLINE compileEqual?
	| V6FRAME compileEqual?
	| OPTIONS expression
	| OPTIONSFILE expression
	| NOERROR
	;

compileLang
	: valueExpression
	| compileLang2 (OBJCOLON compileLang2)*
	;

compileLang2
	: nonPunctuating
	;

compileInto
	: INTO filenameOrValue
	;

compileEqual
	: EQUAL expression
	;

compileAppend
	: APPEND compileEqual?
	;

compilePage
	: (PAGESIZE | PAGEWIDTH) expression
	;

// CONNECT takes database names and startup parameters (-db x -H host ...).
connectStatement
	: CONNECT (NOERROR | anyOrValue)* statementEnd
	;

constructorStatement
	: CONSTRUCTOR (PUBLIC | PROTECTED | PRIVATE | PACKAGEPRIVATE | PACKAGEPROTECTED | STATIC)* typeName2 functionParams blockColon codeBlock (EOF | constructorEnd statementEnd)
	;

constructorEnd
	: END CONSTRUCTOR?
	;

contextHelpIdExpression
	: CONTEXTHELPID expression
	;

convertPhrase
	: CONVERT convertPhraseOption*
	;

convertPhraseOption
	: (SOURCE | TARGET) CODEPAGE? expression
	;

copyLobStatement
	: COPYLOB FROM? copyLobFrom copyLobStarting? copyLobFor? TO copyLobTo (NOCONVERT | convertPhrase)? NOERROR? statementEnd
	;

copyLobFrom
	: FILE expression
	| OBJECT? expression
	;

copyLobStarting
	: STARTING AT expression
	;

copyLobFor
	: FOR expression
	;

copyLobTo
	: FILE expression APPEND?
	| OBJECT? expression (OVERLAY AT expression TRIM?)?
	;

forTenant
	: FOR TENANT expression
	;

createStatement
	: CREATE record forTenant? (USING (ROWID | RECID) expression)? NOERROR? statementEnd
	;

createWhateverStatement
	: CREATE (
		CALL | CLIENTPRINCIPAL | DATASET | DATASOURCE | SAXATTRIBUTES | SAXREADER | SAXWRITER
		| SOAPHEADER | SOAPHEADERENTRYREF | XDOCUMENT | XNODEREF
	) exprt inWidgetPoolExpression? NOERROR? statementEnd
	;

createAliasStatement
	: CREATE ALIAS anyOrValue FOR DATABASE anyOrValue NOERROR? statementEnd
	;

createBrowseStatement
	: CREATE BROWSE exprt inWidgetPoolExpression? NOERROR? assignOption? triggerPhrase? statementEnd
	;

createQueryStatement
	: CREATE QUERY exprt inWidgetPoolExpression? NOERROR? statementEnd
	;

createBufferStatement
	: CREATE BUFFER exprt FOR TABLE expression createBufferName? inWidgetPoolExpression? NOERROR? statementEnd
	;

createBufferName
	: BUFFERNAME expression
	;

createDatabaseStatement
	: CREATE DATABASE expression createDatabaseFrom? REPLACE? NOERROR? statementEnd
	;

createDatabaseFrom
	: FROM expression NEWINSTANCE?
	;

createServerStatement
	: CREATE SERVER exprt assignOption? statementEnd
	;

createServerSocketStatement
	: CREATE SERVERSOCKET exprt NOERROR? statementEnd
	;

createSocketStatement
	: CREATE SOCKET exprt NOERROR? statementEnd
	;

createTempTableStatement
	: CREATE TEMPTABLE exprt inWidgetPoolExpression? NOERROR? statementEnd
	;

// CONNECT [TO file] of CREATE automation-object.
createConnect
	: CONNECT (TO expression)?
	;

createWidgetStatement
	: CREATE (
		valueExpression | QSTRING | BUTTON | COMBOBOX | CONTROLFRAME | DIALOGBOX | EDITOR
		| FILLIN | FRAME | IMAGE | MENU | MENUITEM | RADIOSET | RECTANGLE | SELECTIONLIST
		| SLIDER | SUBMENU | TEXT | TOGGLEBOX | WINDOW
	) exprt inWidgetPoolExpression? createConnect? NOERROR? assignOption? triggerPhrase? statementEnd
	;

createWidgetPoolStatement
	: CREATE WIDGETPOOL (expression PERSISTENT?)? NOERROR? statementEnd
	;

canFindFunction
	: CANFIND LEFTPAREN findWhich? recordphrase RIGHTPAREN
	;

currentValueFunction
	: CURRENTVALUE LEFTPAREN sequencename (COMMA expression (COMMA expression)?)? RIGHTPAREN
	;

datatype
	: CLASS typeName
	| datatypeVar
	;

// Built-in data types (including the DLL and COM parameter types), else a class name.
datatypeVar
	: CHARACTER
	| COMHANDLE
	| DATE
	| DATETIME
	| DATETIMETZ
	| DECIMAL
	| HANDLE
	| INT64
	| INTEGER
	| LOGICAL
	| LONGCHAR
	| MEMPTR
	| RAW
	| RECID
	| ROWID
	| WIDGETHANDLE
	| BLOB
	| CLOB
	| BYTE
	| SHORT
	| LONG
	| FLOAT
	| DOUBLE
	| UNSIGNEDBYTE
	| UNSIGNEDSHORT
	| UNSIGNEDLONG
	| CURRENCY
	| ERRORCODE
	| IUNKNOWN
	| typeName
	;

ddeAdviseStatement
	: DDE ADVISE expression (START | STOP) ITEM expression (TIME expression)? NOERROR? statementEnd
	;

ddeExecuteStatement
	: DDE EXECUTE expression COMMAND expression (TIME expression)? NOERROR? statementEnd
	;

ddeGetStatement
	: DDE GET expression TARGET field ITEM expression (TIME expression)? NOERROR? statementEnd
	;

ddeInitiateStatement
	: DDE INITIATE field FRAME expression APPLICATION expression TOPIC expression NOERROR? statementEnd
	;

ddeRequestStatement
	: DDE REQUEST expression TARGET field ITEM expression (TIME expression)? NOERROR? statementEnd
	;

ddeSendStatement
	: DDE SEND expression SOURCE expression ITEM expression (TIME expression)? NOERROR? statementEnd
	;

ddeTerminateStatement
	: DDE TERMINATE expression NOERROR? statementEnd
	;

decimalsExpr
	: DECIMALS expression
	;

defineShare
	: NEW GLOBAL? SHARED
	| SHARED
	;

defineBrowseStatement
	: DEFINE defineShare? defineVariableModifier* BROWSE newIdentifier (QUERY queryName)? lockHow? NOWAIT? defBrowseDisplay? defBrowseEnable? (WITH browseOption*)? tooltipExpression? contextHelpIdExpression? statementEnd
	;

defBrowseDisplay
	: DISPLAY defBrowseDisplayItemsOrRecord exceptFields?
	;

defBrowseDisplayItemsOrRecord
	: defBrowseDisplayItem+
	| recordAsFormItem
	;

defBrowseDisplayItem
	: expression columnFormat? viewAsPhrase?
	| spacePhrase
	;

defBrowseEnable
	: ENABLE (allExceptFields | defBrowseEnableItem+)
	;

defBrowseEnableItem
	: field (helpConstant | validatePhrase | AUTORETURN | DISABLEAUTOZAP)*
	;

defineBufferStatement
	: DEFINE defineShare? defineVariableModifier* BUFFER newIdentifier FOR TEMPTABLE? record PRESELECT? (labelConstant | namespaceUri | namespacePrefix | xmlNodeName | serializeName)* statementEnd
	;

defineButtonStatement
	: DEFINE defineShare? defineVariableModifier* BUTTON newIdentifier buttonOption* triggerPhrase? statementEnd
	;

buttonOption
	: AUTOGO
	| AUTOENDKEY
	| DEFAULT
	| colorExpression
	| contextHelpIdExpression
	| DROPTARGET
	| FONT expression
	| (IMAGE | IMAGEDOWN | IMAGEUP | IMAGEINSENSITIVE) imagePhraseOption+
	| MOUSEPOINTER expression
	| labelConstant
	| LIKE field
	| FLATBUTTON
	| NOFOCUS
	| NOCONVERT3DCOLORS
	| tooltipExpression
	| sizePhrase MARGINEXTRA?
	;

defineDatasetStatement
	: DEFINE defineShare? defineVariableModifier* DATASET newIdentifier (namespaceUri | namespacePrefix | xmlNodeName | serializeName | xmlNodeType | SERIALIZEHIDDEN | REFERENCEONLY)* FOR record (COMMA record)* (dataRelation | parentIdRelation)* statementEnd
	;

dataRelation
	: DATARELATION newIdentifier? FOR record COMMA record (fieldMappingPhrase | REPOSITION | dataRelationNested | NOTACTIVE | RECURSIVE)*
	;

parentIdRelation
	: PARENTIDRELATION newIdentifier? FOR record COMMA record PARENTIDFIELD field ((PARENTFIELDSBEFORE | PARENTFIELDSAFTER) LEFTPAREN field (COMMA field)* RIGHTPAREN)*
	;

fieldMappingPhrase
	: RELATIONFIELDS LEFTPAREN field COMMA field (COMMA field COMMA field)* RIGHTPAREN
	;

dataRelationNested
	: NESTED FOREIGNKEYHIDDEN?
	;

defineDataSourceStatement
	: DEFINE defineShare? defineVariableModifier* DATASOURCE newIdentifier FOR (QUERY queryName)? (sourceBufferPhrase (COMMA sourceBufferPhrase)*)? statementEnd
	;

sourceBufferPhrase
	: record (KEYS LEFTPAREN (ROWID | field (COMMA field)*) RIGHTPAREN)?
	;

defineEventStatement
	: DEFINE (defineVariableModifier | ABSTRACT | OVERRIDE)* EVENT newIdentifier (eventSignature | eventDelegate) statementEnd
	;

eventSignature
	: SIGNATURE VOID functionParams
	;

eventDelegate
	: DELEGATE CLASS? typeName
	;

defineFrameStatement
	: DEFINE defineShare? defineVariableModifier* FRAME newIdentifier formItemsOrRecord? headerBackground? exceptFields? framePhrase? statementEnd
	;

defineImageStatement
	: DEFINE defineShare? defineVariableModifier* IMAGE newIdentifier defineImageOption* triggerPhrase? statementEnd
	;

defineImageOption
	: LIKE field VALIDATE?
	| imagePhraseOption
	| sizePhrase
	| colorExpression
	| CONVERT3DCOLORS
	| tooltipExpression
	| STRETCHTOFIT
	| RETAINSHAPE
	| TRANSPARENT
	;

defineMenuStatement
	: DEFINE defineShare? defineVariableModifier* MENU newIdentifier menuOption* menuListItem* statementEnd
	;

menuOption
	: colorExpression
	| FONT expression
	| LIKE field
	| TITLE expression
	| MENUBAR
	| PINNABLE
	| SUBMENUHELP
	;

menuListItem
	: MENUITEM newIdentifier menuItemOption* triggerPhrase?
	| SUBMENU newIdentifier (DISABLED | labelConstant | FONT expression | colorExpression)*
	| RULE (FONT expression | colorExpression)*
	| SKIP
	;

menuItemOption
	: ACCELERATOR expression
	| colorExpression
	| DISABLED
	| FONT expression
	| labelConstant
	| READONLY
	| TOGGLEBOX
	| LIKE field
	;

defineParameterStatement
	: DEFINE defineShare? (
		defineParameterStatementSub1
		| (INPUT | OUTPUT | INPUTOUTPUT | RETURN)? PARAMETER (
			defineParameterStatementSub2Table
			| defineParameterStatementSub2TableHandle
			| defineParameterStatementSub2Dataset
			| defineParameterStatementSub2DatasetHandle
			| defineParameterStatementSub2Variable
			| defineParameterStatementSub2VariableLike
		)
	) statementEnd
	;

defineParameterStatementSub1
	: PARAMETER BUFFER newIdentifier FOR TEMPTABLE? record PRESELECT? labelConstant?
	;

defineParameterStatementSub2Table
	: TABLE FOR record (APPEND | BIND | BYVALUE)*
	;

defineParameterStatementSub2TableHandle
	: TABLEHANDLE FOR? newIdentifier (APPEND | BIND | BYVALUE)*
	;

defineParameterStatementSub2Dataset
	: DATASET FOR identifier (APPEND | BIND | BYVALUE)*
	;

defineParameterStatementSub2DatasetHandle
	: DATASETHANDLE newIdentifier (APPEND | BIND | BYVALUE)*
	;

defineParameterStatementSub2Variable
	: newIdentifier defineParamVar triggerPhrase?
	;

defineParameterStatementSub2VariableLike
	: newIdentifier defineParamVarLike triggerPhrase?
	;

defineParamVar
	: AS (HANDLE TO? datatypeVar | datatype) (casesensOrNot | formatExpression | decimalsExpr | initialConstant | labelConstant | NOUNDO | extentPhrase)*
	;

defineParamVarLike
	: LIKE field VALIDATE? (casesensOrNot | formatExpression | decimalsExpr | initialConstant | labelConstant | NOUNDO | extentPhrase)*
	;

// DEFINE PROPERTY ends with its accessors, each closed by its own period.
definePropertyStatement
	: DEFINE definePropertyModifier* PROPERTY newIdentifier definePropertyAs definePropertyAccessor definePropertyAccessor?
	;

definePropertyModifier
	: PRIVATE
	| PROTECTED
	| PUBLIC
	| PACKAGEPRIVATE
	| PACKAGEPROTECTED
	| STATIC
	| ABSTRACT
	| OVERRIDE
	| FINAL
	| SERIALIZABLE
	| NONSERIALIZABLE
	;

definePropertyAs
	: AS datatype (extentPhrase | initialConstant | NOUNDO | serializeName | SERIALIZEHIDDEN)*
	;

definePropertyAccessor
	: (PRIVATE | PROTECTED | PUBLIC | PACKAGEPRIVATE | PACKAGEPROTECTED)? (definePropertyAccessorGetBlock | definePropertyAccessorSetBlock)
	;

definePropertyAccessorGetBlock
	: GET functionParams? (PERIOD | LEXCOLON codeBlock END GET? statementEnd)
	;

definePropertyAccessorSetBlock
	: SET functionParams? (PERIOD | LEXCOLON codeBlock END SET? statementEnd)
	;

defineQueryStatement
	: DEFINE defineShare? defineVariableModifier* QUERY newIdentifier FOR record recordFields? (COMMA record recordFields?)* (cacheExpr | SCROLLING | RCODEINFORMATION)* statementEnd
	;

defineRectangleStatement
	: DEFINE defineShare? defineVariableModifier* RECTANGLE newIdentifier rectangleOption* triggerPhrase? statementEnd
	;

rectangleOption
	: NOFILL
	| EDGECHARS expression
	| EDGEPIXELS expression
	| colorExpression
	| GRAPHICEDGE
	| LIKE field VALIDATE?
	| sizePhrase
	| tooltipExpression
	| ROUNDED
	| GROUPBOX
	;

defineStreamStatement
	: DEFINE defineShare? defineVariableModifier* STREAM newIdentifier statementEnd
	;

defineSubMenuStatement
	: DEFINE defineShare? defineVariableModifier* SUBMENU newIdentifier menuOption* menuListItem* statementEnd
	;

defineTempTableStatement
	: DEFINE defineShare? defineVariableModifier* TEMPTABLE newIdentifier (
		UNDO | NOUNDO | namespaceUri | namespacePrefix | xmlNodeName | serializeName
		| REFERENCEONLY | defTableLike | labelConstant | defTableBeforeTable | RCODEINFORMATION
	)* (defTableField | defTableIndex)* statementEnd
	;

defTableBeforeTable
	: BEFORETABLE newIdentifier
	;

defTableLike
	: (LIKE | LIKESEQUENTIAL) record VALIDATE? defTableUseIndex*
	;

defTableUseIndex
	: USEINDEX identifier (AS PRIMARY)?
	;

defTableField
	: (FIELD | FIELDS) newIdentifier fieldOption*
	;

defTableIndex
	: INDEX newIdentifier (AS | IS | UNIQUE | PRIMARY | WORDINDEX)* (identifier (ASCENDING | DESCENDING | CASESENSITIVE)*)+
	;

defineWorkTableStatement
	: DEFINE defineShare? defineVariableModifier* (WORKTABLE | WORKFILE) newIdentifier NOUNDO? defTableLike? labelConstant? defTableField* statementEnd
	;

defineVariableStatement
	: DEFINE defineShare? defineVariableModifier* VARIABLE newIdentifier (fieldOption | NOUNDO | DROPTARGET)* statementEnd
	;

defineVariableModifier
	: PRIVATE
	| PROTECTED
	| PUBLIC
	| PACKAGEPRIVATE
	| PACKAGEPROTECTED
	| STATIC
	| SERIALIZABLE
	| NONSERIALIZABLE
	;

// VAR [modifiers] type[[extent]] name [= value] [, name [= value]] ...
// The lexer maps VAR (an abbreviation of VARIABLE) to VARIABLE.
varStatement
	: VARIABLE varStatementModifier* datatype varStatementSub2? varStatementSub (COMMA varStatementSub)* statementEnd
	;

varStatementModifier
	: PRIVATE
	| PROTECTED
	| PUBLIC
	| PACKAGEPRIVATE
	| PACKAGEPROTECTED
	| STATIC
	| SERIALIZABLE
	| NONSERIALIZABLE
	;

varStatementSub
	: newIdentifier varStatementInitialValue?
	;

// Extent of a VAR declaration: [n] or [] (indeterminate).
varStatementSub2
	: LEFTBRACE expression? RIGHTBRACE
	;

varStatementInitialValue
	: EQUAL (varStatementInitialValueArray | varStatementInitialValueSub)
	;

varStatementInitialValueArray
	: LEFTBRACE (varStatementInitialValueSub (COMMA varStatementInitialValueSub)*)? RIGHTBRACE
	;

varStatementInitialValueSub
	: expression
	;

deleteStatement
	: DELETE record (VALIDATE LEFTPAREN expression COMMA expression RIGHTPAREN)? NOERROR? statementEnd
	;
