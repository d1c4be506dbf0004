/*
 * Gets the name stored in the value of a Variable, whatever its subtype.
 */
package expression;

import data.Variable;

import kotlin.NoWhenBranchMatchedException;

public abstract class ValueNames {
    public static final String getName(Variable variable) {
        return resolveName(variable);
    }

    /**
     * Checks the seven known subtypes in turn, and each one reads the name field of its own value.
     */
    private static final String resolveName(Variable variable) {
        String str;
        if (variable instanceof Variable.Str) {
            str = ((Variable.Str) variable).getValue().name;
        } else if (variable instanceof Variable.Number) {
            str = ((Variable.Number) variable).getValue().name;
        } else if (variable instanceof Variable.Integer) {
            str = ((Variable.Integer) variable).getValue().name;
        } else if (variable instanceof Variable.Bool) {
            str = ((Variable.Bool) variable).getValue().name;
        } else if (variable instanceof Variable.Color) {
            str = ((Variable.Color) variable).getValue().name;
        } else if (variable instanceof Variable.Url) {
            str = ((Variable.Url) variable).getValue().name;
        } else if (variable instanceof Variable.Dict) {
            str = ((Variable.Dict) variable).getValue().name;
        } else {
            // Any other subtype, including null, falls through to this exception, so a newly added
            // subtype must get its own branch here.
            throw new NoWhenBranchMatchedException();
        }
        return str;
    }
}
