package app.update;

import android.app.Activity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The home screen's start-up update check: when UpdateReminderCheck finds a newer or required
 * version, the update dialog is shown on the screen that is still open.
 */
public final class UpdateCallback extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Activity activity;

    public UpdateCallback(final Activity activity, final Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        // The new instance carries only the activity.
        return new UpdateCallback(this.activity, continuation);
    }

    @Override
    public final Object invoke(final Object coroutineScope, final Object continuation) {
        return ((UpdateCallback) this.create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        // Rethrows if the value passed in is a failure.
        ResultKt.throwOnFailure(o);
        // The check is run directly with a null continuation and its result used as is.
        Object due = new UpdateReminderCheck(activity, null).invokeSuspend(Unit.INSTANCE);
        // Any result other than TRUE, null included, shows no dialog. A finishing or destroyed
        // activity is skipped because a dialog cannot be attached to its window.
        if (Boolean.TRUE.equals(due) && !activity.isFinishing() && !activity.isDestroyed()) {
            UpdateAlertDialog.showUpdateAlert(activity);
        }
        return Unit.INSTANCE;
    }
}
