// Stand-in for the expression helper of the layout engine shipped inside the ads SDK (not served): it holds what InstanceProvider resolves for it.
package expression;

import evaluation.Evaluator;
import providers.NamesRecord;
import variables.VariableController;
import variables.VariableSettings;

public final class ContactsWidgetHelper {
    private final Evaluator evaluator;
    private final VariableController variables;
    private final NamesRecord record;
    private final VariableSettings settings;

    public ContactsWidgetHelper(Evaluator evaluator, VariableController variables, NamesRecord record, VariableSettings settings) {
        this.evaluator = evaluator;
        this.variables = variables;
        this.record = record;
        this.settings = settings;
    }
}
