// Stand-in for the comparison helpers' base class in Kotlin's standard library (its facade base is package-private there).
package app.comparators;

public abstract class DatabaseProvider {
}
