/*
 * Lets list pages reach the hosting activity's FAB, either restoring or hiding it.
 */
package recycler;

/**
 * The activity that hosts the list pages and their FAB.
 */
public interface ListHost {
    void updateFab();

    void hideFab();
}
