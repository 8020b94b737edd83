package unnamed;

/** Receives each memory sample (the process's total PSS in KB) that a TaskThread takes. */
public interface MemoryListener {
	void onMemoryUsage(int value);
}
