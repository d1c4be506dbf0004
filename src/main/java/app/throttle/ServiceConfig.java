/*
 * Immutable pair of two long times, compared by value, so equal pairs are equal and hash alike.
 */
package app.throttle;

public final class ServiceConfig {

  private final long initialConfigTime;

  private final long lastUpdateConfigTime;

  public ServiceConfig(long initialConfigTime,
                       long lastUpdateConfigTime) {
    this.initialConfigTime = initialConfigTime;
    this.lastUpdateConfigTime = lastUpdateConfigTime;
  }

  public final long getInitialConfigTime() {
    return this.initialConfigTime;
  }

  public final long getLastUpdateConfigTime() {
    return this.lastUpdateConfigTime;
  }

  @Override
  public boolean equals(Object object) {
    // The same instance is equal at once; otherwise only another ServiceConfig with both times
    // matching is equal.
    if (this != object) {
      if (object instanceof ServiceConfig) {
        ServiceConfig other = (ServiceConfig) object;
        if (this.initialConfigTime == other.initialConfigTime &&
            this.lastUpdateConfigTime == other.lastUpdateConfigTime) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    long bits = this.initialConfigTime;
    // Folds each long into an int by XOR of its high and low halves, then combines them as 31 *
    // first + second; for times 1 and 2 this gives 33.
    int hash = (int) (bits ^ bits >>> 32);
    bits = this.lastUpdateConfigTime;
    return hash * 31 + (int) (bits ^ bits >>> 32);
  }

  @Override
  public String toString() {
    return "UtilityServiceConfiguration(initialConfigTime=" +
        this.initialConfigTime +
        ", lastUpdateConfigTime=" +
        this.lastUpdateConfigTime + ")";
  }
}
