/*
 * Turns one (prefix, field) pair into a field completion item whose text, "prefix.fieldName",
 * replaces the given range, and adds it to the target provider's completionItems list. Only fields
 * backed by a FieldWrapper get detail and documentation. For example, ("customer", field Name)
 * yields the completion "customer.Name".
 */
package eu.dalderix.openedge.ls.proparse;

import eu.dalderix.antlr.database.objects.Field;
import eu.dalderix.openedge.ls.builder.Pair;

import java.util.function.Consumer;

import org.eclipse.lsp4j.CompletionItem;
import org.eclipse.lsp4j.CompletionItemKind;
import org.eclipse.lsp4j.Range;
import org.eclipse.lsp4j.TextEdit;
import org.quavirex.core.schema.IField;
import org.sonar.plugins.openedge.api.objects.FieldWrapper;

final class CompletionItemConsumer implements Consumer<Pair<String, IField>> {
    private final Range              range;
    private CompletionProvider       target;

    public CompletionItemConsumer(CompletionProvider target, Range range) {
        this.target = target;
        this.range = range;
    }

    @Override
    public void accept(Pair<String, IField> entry) {
        String detail = "";
        String doc = "";
        if (entry.getO2() instanceof FieldWrapper) {
            FieldWrapper fw = (FieldWrapper) entry.getO2();
            Field field = fw.getBackingObject();
            // Detail is "<datatype> -- <format>", and the documentation is the description, then a
            // newline, then the label; each part is skipped when it is null.
            detail = field.getDataType() + " -- " + field.getFormat();
            if (field.getDescription() != null) {
                doc = field.getDescription() + "\n";
            }
            if (field.getLabel() != null) {
                doc = doc + field.getLabel();
            }
        }

        final String completion = entry.getO1() + "." + entry.getO2().getName();
        CompletionItem item = CompletionProvider.createCompletionItem(completion, "", new TextEdit(range, completion), CompletionItemKind.Field, detail, doc);
        target.completionItems.add(item);
    }

}
