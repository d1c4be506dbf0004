package expression;

import evaluation.Evaluator;
import di.Factory;
import inject.DependencyProvider;
import providers.NamesRecord;
import variables.VariableSettings;
import variables.VariableController;

public final class InstanceProvider implements Factory {
    private final DependencyProvider evaluatorProvider;
    private final DependencyProvider fieldsProvider;
    private final DependencyProvider settingsProvider;
    private final DependencyProvider variablesProvider;

    /**
     * Argument order differs from field order: second is variables, third the names record, fourth
     * settings.
     */
    public InstanceProvider(DependencyProvider dependencyProvider, DependencyProvider dependencyProvider2, DependencyProvider dependencyProvider3, DependencyProvider dependencyProvider4) {
        this.evaluatorProvider = dependencyProvider;
        this.variablesProvider = dependencyProvider2;
        this.fieldsProvider = dependencyProvider3;
        this.settingsProvider = dependencyProvider4;
    }

    /**
     * Passes all four providers through in the same order.
     */
    public static InstanceProvider create(DependencyProvider dependencyProvider, DependencyProvider dependencyProvider2, DependencyProvider dependencyProvider3, DependencyProvider dependencyProvider4) {
        return new InstanceProvider(dependencyProvider, dependencyProvider2, dependencyProvider3, dependencyProvider4);
    }

    public static ContactsWidgetHelper createInstance(Evaluator evaluator, VariableController variableController, NamesRecord namesRecord, VariableSettings variableSettings) {
        return new ContactsWidgetHelper(evaluator, variableController, namesRecord, variableSettings);
    }

    @Override
    public ContactsWidgetHelper get() {
        return createInstance((Evaluator) this.evaluatorProvider.get(), (VariableController) this.variablesProvider.get(), (NamesRecord) this.fieldsProvider.get(), (VariableSettings) this.settingsProvider.get());
    }
}
