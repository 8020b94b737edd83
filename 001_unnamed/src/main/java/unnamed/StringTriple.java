/*
 * Holds three mutable strings together with a PerformanceTracer reference; it has no behavior of
 * its own.
 */
package unnamed;

class StringTriple {
    final PerformanceTracer tracer;
    String firstValue;
    String secondValue;
    String thirdValue;

    public StringTriple(PerformanceTracer performanceTracer, String firstValue, String secondValue, String thirdValue) {
        this.tracer = performanceTracer;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }
}
