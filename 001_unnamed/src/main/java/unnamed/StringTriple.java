package unnamed;

/**
 * Holds three strings together with the tracer that created them.
 */
class StringTriple {
    final PerformanceTracer tracer;
    String firstValue;
    String secondValue;
    String thirdValue;

    public StringTriple(PerformanceTracer performanceTracer, String str, String str2, String str3) {
        this.tracer = performanceTracer;
        this.firstValue = str;
        this.secondValue = str2;
        this.thirdValue = str3;
    }
}
