/*
 * Continuation that holds the suspended state of BaseTopicsManager.getTopics between resumptions,
 * including the last result and a state word.
 */
package topics;

import continuations.ContinuationBase;

import coroutine.Continuation;

public final class TopicsContinuation extends ContinuationBase {

    public BaseTopicsManager delegate;
    public Object result;
    public int state;
    public final BaseTopicsManager manager;

    public TopicsContinuation(BaseTopicsManager manager, Continuation completion) {
        super(completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit is ORed in and the lower bits of state are kept. getTopics is then
        // re-entered with this continuation and a null request.
        this.state |= Integer.MIN_VALUE;
        return BaseTopicsManager.getTopics(this.manager, null, this);
    }
}
