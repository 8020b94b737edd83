/*
 * Plain record of a queued operation: its op code, a token and a scheduled execution time.
 */
package unnamed;

public class Operation {

	public int op;
	public int token;
	public long scheduledExecutionTime;
	/**
	 * Maps an op code to a one-letter tag; for example, 3 gives 'U' and any unlisted code gives
	 * '?'.
	 */
	protected static char toOpChar(int op) {
		switch (op) {
		case 1:
			return 'Q';
		case 2:
			return 'I';
		case 3:
			return 'U';
		case 4:
			return 'D';
		case 5:
			return 'B';
		default:
			return '?';
		}
	}

@Override
	public String toString() {
		return "Operation [op=" + op + ", token=" + token
				+ ", scheduledExecutionTime=" + scheduledExecutionTime + "]";
	}


}
