// Stand-in for the array helpers' base class in Kotlin's standard library (its facade base is package-private there).
package format;

abstract class ArrayFormatSupport {
}
