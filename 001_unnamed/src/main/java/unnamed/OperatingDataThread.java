package unnamed;

/**
 * Sends the collector's usage details once; only a confirmed upload marks them reported, so a failed
 * send is tried again by the next sendOperatingData.
 */
class OperatingDataThread extends Thread {
    final ReportCollector collector;

    OperatingDataThread(ReportCollector collector) {
        super("OperatingDataThread");
        this.collector = collector;
    }

    @Override
    public void run() {
        if (new SoftUsageReporter().handle(collector.buildSuiKey(), collector.buildSuiDetail()) == 8193) {
            collector.markReported();
        }
    }
}
