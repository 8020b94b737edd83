/*
 * Reports the start of a task, status text updates and its end.
 */
package unnamed;

public interface ProgressListener {

	void onStatus(String status);

	void onBegin();

	void onEnd();
}
