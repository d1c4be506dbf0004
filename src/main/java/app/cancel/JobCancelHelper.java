/*
 * Cancels a job by calling configure on the receiver with CancelKey.KEY. The defaults variant
 * replaces the cause with null when bit 1 of mask is set, then goes through JobCancellationKt.
 */
package app.cancel;

import app.ads.api.Configurable;

import java.util.concurrent.CancellationException;

abstract class JobCancelHelper {

  public static final void cancelJob(Configurable $this$cancelJob, CancellationException cause) {
    $this$cancelJob.configure(CancelKey.KEY);
  }

  public static void cancelJobDefaults(
      Configurable receiver,
      CancellationException givenCause,
      int mask,
      Object handler)
  {
    CancellationException cause =
        (mask & 1) != 0 ? null : givenCause;
    JobCancellationKt.cancelJob(receiver, cause);
  }
}
