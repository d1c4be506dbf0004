/*
 * Enum of four constants, PUBLIC through PRIVATE, whose entries list is built once from values().
 */
package u6;

public enum k_2 {
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE;
    private static final kotlin.enums.EnumEntries g = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
