/*
 * Runs doMethod on a new thread and blocks the caller until it ends. The worker's result or
 * exception is then returned or rethrown on the calling thread, keeping the exception's own type.
 */
package eb.client;

/**
 * Runs doMethod off the calling thread and waits for it.
 */
public abstract class SyncThread<T, E extends Exception> {

	public abstract T doMethod() throws E;

	@SuppressWarnings("unchecked")
	public T execute() throws E {
		// One-element arrays carry the result and error out of the anonymous thread; join makes
		// the worker's writes visible here.
		final Object[] result = new Object[1];
		final Throwable[] error = new Throwable[1];
		Thread t = new Thread() {
			public void run() {
				try {
					result[0] = doMethod();
				} catch (Throwable e) {
					error[0] = e;
				}
			}
		};
		t.start();
		try {
			t.join();
		} catch (InterruptedException e) {
			// If the caller is interrupted while waiting, the worker is left running and its
			// result is lost.
			throw new RuntimeException(e);
		}
		if (error[0] instanceof RuntimeException) {
			throw (RuntimeException) error[0];
		}
		if (error[0] instanceof Error) {
			throw (Error) error[0];
		}
		if (error[0] != null) {
			// Any other throwable comes from doMethod's declared E; the cast is unchecked.
			throw (E) error[0];
		}
		return (T) result[0];
	}
}
