// Stand-in for Firebase Performance AppStartTrace; records nothing.
package com.google.firebase.perf.metrics;

public class AppStartTrace {
    public static perftime.TimeSource I;
    public Object v;
    public boolean E;
    public Transport o;

    public static class Transport {
        public void c(metrics.TraceMessage message, metrics.AppState state) {
        }
    }
}
