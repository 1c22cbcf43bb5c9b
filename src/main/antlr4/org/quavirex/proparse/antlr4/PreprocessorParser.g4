/*
 * Expressions of &IF / &ELSEIF preprocessor directives, evaluated with a PreprocessorParserBaseVisitor.
 *
 * Choice: a parser grammar over the token types of the Proparse grammar (tokenVocab = Proparse), fed by the same
 * hand-written lexer: the preprocessor gives the text between &IF and &THEN, after expanding {&name} references
 * (also inside strings: "{&OPSYS}" = "UNIX"), to `new PreprocessorParser(new CommonTokenStream(new ABLLexer(text)))`
 * and calls preproIfEval(). Token types are those of Proparse/ABLNodeType, so no second lexer or token mapping.
 * DEFINED(name) has no alternative here: the preprocessor replaces it by its value (0, 1, 2 or 3) before lexing.
 * Operator precedence, highest first: unary - +, * / MODULO, + -, comparisons and BEGINS/MATCHES, NOT, AND, OR.
 */
parser grammar PreprocessorParser;

options {
	tokenVocab = Proparse;
}

preproIfEval
	: expr EOF
	;

expr
	: MINUS expr # UnaryMinus
	| PLUS expr # UnaryPlus
	| expr op = (STAR | SLASH | MODULO) expr # Multiply
	| expr op = (PLUS | MINUS) expr # Plus
	| expr op = (EQUAL | EQ | GTORLT | NE | LTHAN | LT | GTHAN | GT | LTOREQUAL | LE | GTOREQUAL | GE) expr # Comparison
	| expr op = (BEGINS | MATCHES) expr # StringOp
	| NOT expr # Not
	| expr AND expr # And
	| expr OR expr # Or
	| function # FunctionExpr
	| atom # AtomExpr
	;

atom
	: (NUMBER | DECIMALNUMBER) # Number
	| QSTRING # QuotedString
	| (TRUE | YES) # TrueExpr
	| (FALSE | NO) # FalseExpr
	| UNKNOWNVALUE # UnknownExpr
	| LEFTPAREN expr RIGHTPAREN # ExprInParen
	;

function
	: ABSOLUTE LEFTPAREN expr RIGHTPAREN # AbsoluteFunction
	| ASC LEFTPAREN expr (COMMA expr (COMMA expr)?)? RIGHTPAREN # AscFunction
	| DATE LEFTPAREN expr (COMMA expr COMMA expr)? RIGHTPAREN # DateFunction
	| DAY LEFTPAREN expr RIGHTPAREN # DayFunction
	| DBTYPE LEFTPAREN expr RIGHTPAREN # DbTypeFunction
	| DECIMAL LEFTPAREN expr RIGHTPAREN # DecimalFunction
	| ENCODE LEFTPAREN expr RIGHTPAREN # EncodeFunction
	| ENTRY LEFTPAREN expr COMMA expr (COMMA expr)? RIGHTPAREN # EntryFunction
	| ETIME (LEFTPAREN expr? RIGHTPAREN)? # EtimeFunction
	| EXP LEFTPAREN expr COMMA expr RIGHTPAREN # ExpFunction
	| FILL LEFTPAREN expr COMMA expr RIGHTPAREN # FillFunction
	| INDEX LEFTPAREN expr COMMA expr (COMMA expr)? RIGHTPAREN # IndexFunction
	| INTEGER LEFTPAREN expr RIGHTPAREN # IntegerFunction
	| INT64 LEFTPAREN expr RIGHTPAREN # Int64Function
	| KEYWORD LEFTPAREN expr RIGHTPAREN # KeywordFunction
	| KEYWORDALL LEFTPAREN expr RIGHTPAREN # KeywordAllFunction
	| LC LEFTPAREN expr RIGHTPAREN # LcFunction
	| LEFTTRIM LEFTPAREN expr (COMMA expr)? RIGHTPAREN # LeftTrimFunction
	| LENGTH LEFTPAREN expr (COMMA expr)? RIGHTPAREN # LengthFunction
	| LIBRARY LEFTPAREN expr RIGHTPAREN # LibraryFunction
	| LOG LEFTPAREN expr (COMMA expr)? RIGHTPAREN # LogFunction
	| LOOKUP LEFTPAREN expr COMMA expr (COMMA expr)? RIGHTPAREN # LookupFunction
	| MAXIMUM LEFTPAREN expr (COMMA expr)+ RIGHTPAREN # MaximumFunction
	| MEMBER LEFTPAREN expr RIGHTPAREN # MemberFunction
	| MINIMUM LEFTPAREN expr (COMMA expr)+ RIGHTPAREN # MinimumFunction
	| MONTH LEFTPAREN expr RIGHTPAREN # MonthFunction
	| NUMENTRIES LEFTPAREN expr (COMMA expr)? RIGHTPAREN # NumEntriesFunction
	| OPSYS # OpsysFunction
	| PROPATH # PropathFunction
	| PROVERSION # ProversionFunction
	| PROCESSARCHITECTURE # ProcessArchitectureFunction
	| RINDEX LEFTPAREN expr COMMA expr (COMMA expr)? RIGHTPAREN # RIndexFunction
	| RANDOM LEFTPAREN expr COMMA expr RIGHTPAREN # RandomFunction
	| REPLACE LEFTPAREN expr COMMA expr COMMA expr RIGHTPAREN # ReplaceFunction
	| RIGHTTRIM LEFTPAREN expr (COMMA expr)? RIGHTPAREN # RightTrimFunction
	| ROUND LEFTPAREN expr COMMA expr RIGHTPAREN # RoundFunction
	| SQRT LEFTPAREN expr RIGHTPAREN # SquareRootFunction
	| STRING LEFTPAREN expr (COMMA expr)? RIGHTPAREN # StringFunction
	| SUBSTITUTE LEFTPAREN expr (COMMA expr)* RIGHTPAREN # SubstituteFunction
	| SUBSTRING LEFTPAREN expr COMMA expr (COMMA expr (COMMA expr)?)? RIGHTPAREN # SubstringFunction
	| TIME # TimeFunction
	| TODAY # TodayFunction
	| TRIM LEFTPAREN expr (COMMA expr)? RIGHTPAREN # TrimFunction
	| TRUNCATE LEFTPAREN expr COMMA expr RIGHTPAREN # TruncateFunction
	| WEEKDAY LEFTPAREN expr RIGHTPAREN # WeekDayFunction
	| YEAR LEFTPAREN expr RIGHTPAREN # YearFunction
	;
