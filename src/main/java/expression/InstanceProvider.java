/*
 * Dagger factory that builds a new ContactsWidgetHelper on each get() from four injected
 * providers. Each provider's value is cast to the type createInstance expects, so a provider of
 * the wrong type fails with a ClassCastException when get() runs.
 */
package expression;

import evaluation.Evaluator;
import dagger.internal.Factory;
import javax.inject.Provider;
import providers.NamesRecord;
import variables.VariableSettings;
import variables.VariableController;

public final class InstanceProvider implements Factory {
    private final Provider evaluatorProvider;
    private final Provider fieldsProvider;
    private final Provider settingsProvider;
    private final Provider variablesProvider;

    /**
     * The parameter order is evaluator, variables, fields, settings, which is the same order
     * createInstance takes, so callers must pass the providers in that order.
     */
    public InstanceProvider(Provider dependencyProvider, Provider dependencyProvider2, Provider dependencyProvider3, Provider dependencyProvider4) {
        this.evaluatorProvider = dependencyProvider;
        this.variablesProvider = dependencyProvider2;
        this.fieldsProvider = dependencyProvider3;
        this.settingsProvider = dependencyProvider4;
    }

    public static InstanceProvider create(Provider dependencyProvider, Provider dependencyProvider2, Provider dependencyProvider3, Provider dependencyProvider4) {
        return new InstanceProvider(dependencyProvider, dependencyProvider2, dependencyProvider3, dependencyProvider4);
    }

    /**
     * Static builder that lets the helper be made without providers, for example when the
     * arguments are already at hand.
     */
    public static ContactsWidgetHelper createInstance(Evaluator evaluator, VariableController variableController, NamesRecord namesRecord, VariableSettings variableSettings) {
        return new ContactsWidgetHelper(evaluator, variableController, namesRecord, variableSettings);
    }

    @Override
    public ContactsWidgetHelper get() {
        return createInstance((Evaluator) this.evaluatorProvider.get(), (VariableController) this.variablesProvider.get(), (NamesRecord) this.fieldsProvider.get(), (VariableSettings) this.settingsProvider.get());
    }
}
