/*------------------------------------------------------------------------
  thread.p: one compile session of the project builder.

  Started as: _progres -b -p thread.p -param .builder/config<N>.json
  Reads the session configuration (propath, databases, thread number,
  host and port, procedures), connects back to the builder,
  sends its thread number, then serves one command per line. Each reply
  is a status line (OK or OK:<text>), message lines (each behind a
  4-character prefix) and END.
------------------------------------------------------------------------*/
USING Progress.Json.ObjectModel.*.

DEFINE VARIABLE oConfig  AS JsonObject NO-UNDO.
DEFINE VARIABLE oArray   AS JsonArray  NO-UNDO.
DEFINE VARIABLE oItem    AS JsonObject NO-UNDO.
DEFINE VARIABLE hSocket  AS HANDLE     NO-UNDO.
DEFINE VARIABLE cLine    AS CHARACTER  NO-UNDO.
DEFINE VARIABLE cCommand AS CHARACTER  NO-UNDO.
DEFINE VARIABLE cArgs    AS CHARACTER  NO-UNDO.
DEFINE VARIABLE cPropath AS CHARACTER  NO-UNDO.
DEFINE VARIABLE i        AS INTEGER    NO-UNDO.
DEFINE VARIABLE j        AS INTEGER    NO-UNDO.

oConfig = CAST(NEW ObjectModelParser():ParseFile(SESSION:PARAMETER), JsonObject).

IF oConfig:Has("propath") THEN DO:
  oArray = oConfig:GetJsonArray("propath").
  DO i = 1 TO oArray:Length:
    cPropath = cPropath + (IF i > 1 THEN "," ELSE "") + oArray:GetCharacter(i).
  END.
  PROPATH = cPropath + "," + PROPATH.
END.

IF oConfig:Has("databases") THEN DO:
  oArray = oConfig:GetJsonArray("databases").
  DO i = 1 TO oArray:Length:
    oItem = oArray:GetJsonObject(i).
    CONNECT VALUE(oItem:GetCharacter("connect")) NO-ERROR.
    IF ERROR-STATUS:ERROR THEN DO:
      MESSAGE "Unable to connect to database" oItem:GetCharacter("name").
      QUIT.
    END.
    IF oItem:Has("aliases") THEN
      DO j = 1 TO oItem:GetJsonArray("aliases"):Length:
        CREATE ALIAS VALUE(oItem:GetJsonArray("aliases"):GetCharacter(j)) FOR DATABASE VALUE(oItem:GetCharacter("name")).
      END.
  END.
END.

IF oConfig:Has("procedures") THEN DO:
  oArray = oConfig:GetJsonArray("procedures").
  DO i = 1 TO oArray:Length:
    oItem = oArray:GetJsonObject(i).
    IF oItem:Has("mode") AND oItem:GetCharacter("mode") = "persistent" THEN
      RUN VALUE(oItem:GetCharacter("name")) PERSISTENT.
    ELSE
      RUN VALUE(oItem:GetCharacter("name")).
  END.
END.

CREATE SOCKET hSocket.
hSocket:CONNECT(SUBSTITUTE("-H &1 -S &2", oConfig:GetCharacter("hostName"), oConfig:GetInteger("portNumber"))).
RUN sendLine(STRING(oConfig:GetInteger("threadNumber"))).

REPEAT:
  RUN readLine(OUTPUT cLine).
  IF cLine = ? OR cLine = "quit" THEN LEAVE.
  ASSIGN cCommand = ENTRY(1, cLine, " ")
         cArgs    = SUBSTRING(cLine, LENGTH(cCommand) + 2).
  CASE cCommand:
    WHEN "noop" THEN
      RUN sendLine("OK").
    WHEN "compile" THEN DO:
      /* relative name;rcode dir or empty;xref file;source dir;rcode dir */
      FILE-INFORMATION:FILE-NAME = ENTRY(4, cArgs, ";") + "/" + ENTRY(1, cArgs, ";").
      IF ENTRY(2, cArgs, ";") = "" THEN
        COMPILE VALUE(FILE-INFORMATION:FULL-PATHNAME) SAVE XREF-XML VALUE(ENTRY(3, cArgs, ";")) NO-ERROR.
      ELSE
        COMPILE VALUE(FILE-INFORMATION:FULL-PATHNAME) SAVE INTO VALUE(ENTRY(2, cArgs, ";")) XREF-XML VALUE(ENTRY(3, cArgs, ";")) NO-ERROR.
      RUN sendMessages("").
    END.
    WHEN "compileBuffer" THEN DO:
      /* temporary file;dirty;file name of the editor buffer */
      COMPILE VALUE(ENTRY(1, cArgs, ";")) NO-ERROR.
      RUN sendMessages(ENTRY(1, cArgs, ";")).
    END.
    WHEN "preprocess" THEN DO:
      COMPILE VALUE(ENTRY(1, cArgs, ";")) PREPROCESS VALUE(ENTRY(2, cArgs, ";")) NO-ERROR.
      RUN sendOutput(ENTRY(2, cArgs, ";")).
    END.
    WHEN "listing" THEN DO:
      COMPILE VALUE(ENTRY(1, cArgs, ";")) LISTING VALUE(ENTRY(2, cArgs, ";")) NO-ERROR.
      RUN sendOutput(ENTRY(2, cArgs, ";")).
    END.
    WHEN "debugListing" THEN DO:
      COMPILE VALUE(ENTRY(1, cArgs, ";")) DEBUG-LIST VALUE(ENTRY(2, cArgs, ";")) NO-ERROR.
      RUN sendOutput(ENTRY(2, cArgs, ";")).
    END.
    WHEN "xref" THEN DO:
      COMPILE VALUE(ENTRY(1, cArgs, ";")) XREF VALUE(ENTRY(2, cArgs, ";")) NO-ERROR.
      RUN sendOutput(ENTRY(2, cArgs, ";")).
    END.
    WHEN "xmlXref" THEN DO:
      COMPILE VALUE(ENTRY(1, cArgs, ";")) XREF-XML VALUE(ENTRY(2, cArgs, ";")) NO-ERROR.
      RUN sendOutput(ENTRY(2, cArgs, ";")).
    END.
    WHEN "speedscriptConvert" THEN DO:
      /* HTML page;generated procedure */
      DEFINE VARIABLE cOptions AS CHARACTER NO-UNDO.
      DEFINE VARIABLE cOutput  AS CHARACTER NO-UNDO.
      cOutput = ENTRY(2, cArgs, ";").
      RUN webutil/e4gl-gen.p (INPUT ENTRY(1, cArgs, ";"), INPUT-OUTPUT cOptions, INPUT-OUTPUT cOutput) NO-ERROR.
      RUN sendLine(IF ERROR-STATUS:ERROR THEN "OK:yes" ELSE "OK:" + cOutput).
      RUN sendLine("END").
    END.
    OTHERWISE DO:
      RUN sendLine("ERR:unknown command " + cCommand).
      RUN sendLine("END").
    END.
  END CASE.
END.

hSocket:DISCONNECT() NO-ERROR.
QUIT.

/* Reply to a compile: OK:yes when it failed, OK:no otherwise, then one line per message:
   MSG <0 error|1 warning> <number>|<line>|<file>|<text> */
PROCEDURE sendMessages:
  DEFINE INPUT PARAMETER pcBuffer AS CHARACTER NO-UNDO.
  DEFINE VARIABLE k     AS INTEGER   NO-UNDO.
  DEFINE VARIABLE cFile AS CHARACTER NO-UNDO.

  RUN sendLine(IF COMPILER:ERROR THEN "OK:yes" ELSE "OK:no").
  DO k = 1 TO COMPILER:NUM-MESSAGES:
    cFile = COMPILER:GET-FILE-NAME(k).
    IF pcBuffer <> "" AND cFile = pcBuffer THEN
      cFile = "__BUFFER__".
    RUN sendLine(SUBSTITUTE("MSG &1 &2|&3|&4|&5",
                 IF COMPILER:GET-MESSAGE-TYPE(k) = 1 THEN "0" ELSE "1",
                 COMPILER:GET-NUMBER(k), COMPILER:GET-ROW(k), cFile,
                 REPLACE(COMPILER:GET-MESSAGE(k), "~n", " "))).
  END.
  RUN sendLine("END").
END PROCEDURE.

/* Reply to an output command: OK:<output file>, or ERR:<first message> */
PROCEDURE sendOutput:
  DEFINE INPUT PARAMETER pcFile AS CHARACTER NO-UNDO.

  IF COMPILER:ERROR OR ERROR-STATUS:ERROR THEN
    RUN sendLine("ERR:" + (IF COMPILER:NUM-MESSAGES > 0 THEN COMPILER:GET-MESSAGE(1) ELSE ERROR-STATUS:GET-MESSAGE(1))).
  ELSE
    RUN sendLine("OK:" + pcFile).
  RUN sendLine("END").
END PROCEDURE.

PROCEDURE sendLine:
  DEFINE INPUT PARAMETER pcLine AS CHARACTER NO-UNDO.
  DEFINE VARIABLE mData AS MEMPTR  NO-UNDO.
  DEFINE VARIABLE iSize AS INTEGER NO-UNDO.

  pcLine = CODEPAGE-CONVERT(pcLine + "~n", "utf-8", SESSION:CPINTERNAL).
  iSize = LENGTH(pcLine, "RAW").
  SET-SIZE(mData) = iSize.
  PUT-STRING(mData, 1, iSize) = pcLine.
  hSocket:WRITE(mData, 1, iSize).
  SET-SIZE(mData) = 0.
END PROCEDURE.

/* Reads up to the next line feed; ? when the builder closed the socket */
PROCEDURE readLine:
  DEFINE OUTPUT PARAMETER pcLine AS CHARACTER NO-UNDO.
  DEFINE VARIABLE mByte AS MEMPTR    NO-UNDO.
  DEFINE VARIABLE cRaw  AS CHARACTER NO-UNDO.

  SET-SIZE(mByte) = 1.
  DO WHILE TRUE:
    IF NOT hSocket:CONNECTED() OR NOT hSocket:READ(mByte, 1, 1, READ-EXACT-NUM) THEN DO:
      pcLine = ?.
      LEAVE.
    END.
    IF GET-BYTE(mByte, 1) = 10 THEN LEAVE.
    IF GET-BYTE(mByte, 1) <> 13 THEN
      cRaw = cRaw + CHR(GET-BYTE(mByte, 1), SESSION:CPINTERNAL, "iso8859-1").
  END.
  SET-SIZE(mByte) = 0.
  IF pcLine <> ? THEN
    pcLine = CODEPAGE-CONVERT(cRaw, SESSION:CPINTERNAL, "utf-8").
END PROCEDURE.
