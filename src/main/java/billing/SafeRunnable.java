/*
 * Runs subclass work through execute and silently discards any Throwable it raises.
 */
package billing;

public abstract class SafeRunnable implements Runnable {

	@Override
	public void run() {
		try {
			execute();
		} catch (Throwable e) {

		}
	}

	public abstract void execute();
}
