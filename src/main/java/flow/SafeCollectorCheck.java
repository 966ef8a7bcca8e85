/*
 * Fold step that compares an emission's coroutine context with the collector's context one element
 * at a time. A matching element adds one to the running count. A non-job element that differs
 * returns Integer.MIN_VALUE. For the job key it climbs from the emitting job through scope
 * coroutines and throws if it does not reach the collector's job.
 */
package flow;

import coroutine.Element;
import coroutine.Key;

import function.CoroutineLambda;

import internal.ScopeCoroutine;

import job.ChildHandle;
import job.Job;
import job.JobBase;
import job.JobKey;

import runtime.Lambda;

public final class SafeCollectorCheck extends Lambda implements CoroutineLambda {
    public final SafeCollector collector;

    public SafeCollectorCheck(SafeCollector collector) {
        super(2);
        this.collector = collector;
    }


    @Override
    public final Object invoke(Object o, Object o1) {
        int count = ((Number) o).intValue();
        Element element = (Element) o1;
        Key key = element.getKey();
        Element collectElement = this.collector.collectContext.get(key);
        if (key != JobKey.INSTANCE) {
            // A match is decided by identity, so an equal but distinct element counts as a
            // mismatch.
            return element == collectElement ? count + 1 : Integer.MIN_VALUE;
        } else {
            Job collectJob = (Job) collectElement;

            // walk up through scope coroutines to the job the emission came from
            Job emissionParent;
            // Stops at null, at the collector's job, or at the first job that is not a
            // ScopeCoroutine; for example, a scope coroutine started directly inside the
            // collecting job reaches it after one step up its parent handle.
            for (emissionParent = (Job) element; emissionParent != null && emissionParent != collectJob; ) {
                if (!(emissionParent instanceof ScopeCoroutine)) {
                    break;
                }

                JobBase jobBase = (JobBase) emissionParent;
                ChildHandle parentHandle = (ChildHandle) JobBase.PARENT_HANDLE.get(jobBase);
                emissionParent = parentHandle != null ? parentHandle.getParent() : null;
            }

            if (emissionParent != collectJob) {
                throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + emissionParent + ", expected child of " + collectJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
            } else {
                // When neither side has a job, both are null, and the count is returned without
                // adding one.
                return collectJob != null ? count + 1 : count;
            }
        }
    }
}
