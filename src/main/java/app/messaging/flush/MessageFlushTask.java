package app.messaging.flush;

import android.os.Message;
import android.os.RemoteException;

import app.messaging.MessengerHolder;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Sends the buffered messages to the freshly connected messenger, in order. */
public final class MessageFlushTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MessengerHolder holder;
    public final ArrayList messages;

    public MessageFlushTask(MessengerHolder holder, ArrayList messages, Continuation continuation) {
        super(2, continuation);
        this.holder = holder;
        this.messages = messages;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new MessageFlushTask(holder, messages, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A fresh copy is made for each call, and its body runs with the given scope.
        return ((MessageFlushTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // messenger must be set before this runs; the loop keeps the list order.
        for (Object message : messages) {
            try {
                holder.messenger.send((Message) message);
            } catch (RemoteException e) {
                // A failed message goes back to the end of the pending deque, or is dropped if it
                // already holds 20; the rest are still sent.
                holder.pending.offer(message);
            }
        }
        return Unit.INSTANCE;
    }
}
