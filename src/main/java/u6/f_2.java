/*
 * Combines i_2 and g_2 into one type, adding no members of its own.
 */
package u6;

public interface f_2 extends i_2, g_2 {
}
