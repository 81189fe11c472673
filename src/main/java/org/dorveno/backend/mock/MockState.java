package org.dorveno.backend.mock;

/** Per-account update-state counters served by the mock transport. */
public class MockState {

	private static final MockState[] instances = new MockState[4];

	/**
	 * Lazily creates one state per account; only accounts 0 to 3 fit the array.
	 */
	public static synchronized MockState get(int currentAccount) {
		if (instances[currentAccount] == null) {
			instances[currentAccount] = new MockState();
		}
		return instances[currentAccount];
	}

	public static int now() {
		return (int) (System.currentTimeMillis() / 1000);
	}

	private int pts = 50;
	private int seq = 5;
	private int qts = 0;

	public synchronized int currentPts() {
		return pts;
	}

	public synchronized int currentQts() {
		return qts;
	}

	public synchronized int currentSeq() {
		return seq;
	}

	/** The last id given to an ephemeral message of the account; they have a sequence of their own. */
	private int ephemeralId;

	/** The id of the account's next ephemeral message: 1 first. */
	public synchronized int nextEphemeralId() {
		return ++ephemeralId;
	}

	/**
	 * Pre-increment: the first call returns 51.
	 */
	public synchronized int nextPts() {
		return ++pts;
	}
}
