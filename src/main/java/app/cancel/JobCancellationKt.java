/*
 * Public entry points for job cancellation that forward to the package-private JobCancelHelper,
 * which ends in configure(CancelKey.KEY) on the receiver. cancelJob$default first clears the cause
 * when bit 1 of mask is set.
 */
package app.cancel;

import app.ads.api.Configurable;

import java.util.concurrent.CancellationException;

public abstract class JobCancellationKt {

  public static final void cancelJob(Configurable $this$cancelJob, CancellationException ex) {
    JobCancelHelper.cancelJob($this$cancelJob, ex);
  }

  public static void cancelJob$default(Configurable receiver, CancellationException cause,
                                       int mask, Object handler) {
    JobCancelHelper.cancelJobDefaults(receiver, cause, mask, handler);
  }

}
