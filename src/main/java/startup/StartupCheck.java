/*
 * Two startup queries, premium status and version check, which VersionedDbBase implements.
 */
package startup;

/**
 * What the start screen asks before it shows ads and opens the app.
 */
public interface StartupCheck {
    boolean isPremium();

    boolean needsVersionCheck();
}
