/*
 * Reports each memory usage value it receives as a stat through MessageServiceProvider.
 */
package unnamed;

final class MemoryLogger implements MemoryListener {
	@Override
	public void onMemoryUsage(int value) {
		MessageServiceProvider.getInstance().reportStat("前台进程内存大小", value);
	}
}
