/*
 * Final RetryConfig subclass that adds nothing; SingletonFactory creates its instances.
 */
package retry;

public final class DefaultRetryConfig extends RetryConfig {


}
