/*
 * Cancellation thrown to stop a flow once no more elements are needed, carrying the collector that
 * asked for the stop.
 */
package flow;

import collect.FlowCollector;

import java.util.concurrent.CancellationException;

public final class FlowAbortException extends CancellationException {
    public final transient FlowCollector collector;


    public FlowAbortException(FlowCollector collector) {
        super("Flow was aborted, no more elements needed");
        this.collector = collector;
    }

    @Override
    public final Throwable fillInStackTrace() {
        // Sets an empty trace instead of capturing the call stack.
        StackTraceElement[] emptyTrace = new StackTraceElement[0];
        this.setStackTrace(emptyTrace);
        return this;
    }
}
