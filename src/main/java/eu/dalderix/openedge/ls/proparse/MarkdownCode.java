package eu.dalderix.openedge.ls.proparse;

/**
 * Wraps text in a Markdown fenced code block, either untagged or tagged "abl".
 */
public abstract class MarkdownCode {
    public static String codeBlock(String code) {
        return "```" + "\n" + code + "\n" + "```";
    }

    public static String ablCodeBlock(String code) {
        return "```abl" + "\n" + code + "\n" + "```";
    }
}
