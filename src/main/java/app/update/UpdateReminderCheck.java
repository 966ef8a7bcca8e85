/*
 * Coroutine body that decides whether an update reminder is due and returns the answer as a boxed
 * Boolean. It compares the VersionCode and MinVersionRequestCode meta values with the installed
 * version code and with the last version stored in the "AppUpdateCheck" preferences. create and
 * invoke follow the suspend-lambda contract: each run gets a new instance bound to the same
 * context.
 */
package app.update;

import android.content.Context;
import android.content.SharedPreferences;

import app.version.AppVersionHelper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class UpdateReminderCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    public UpdateReminderCheck(final Context context, final Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new UpdateReminderCheck(this.context, continuation);
    }

    @Override
    public final Object invoke(final Object coroutineScope, final Object continuation) {
        return ((UpdateReminderCheck) this.create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        // Rethrows when the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(o);
        final long mpVersion = AppVersionHelper.getMetaLong("VersionCode");
        final long mpMinVersion = AppVersionHelper.getMetaLong("MinVersionRequestCode");
        final Context context = this.context;
        final SharedPreferences sharedPreferences = context.getSharedPreferences("AppUpdateCheck", Context.MODE_PRIVATE);
        // 0 when no reminder version has been stored.
        final long lastReminderVersion = sharedPreferences.getLong("LastReminderVersion", 0L);
        boolean b = true;
        // Never reminds when the published version is below the minimum. Otherwise it reminds if
        // the published version is newer than both the installed and the last reminded version, or
        // if the installed version is below the minimum. For example, published 12, minimum 10,
        // installed 11 and last reminded 12 gives false, but installed 9 gives true.
        if (mpVersion >= mpMinVersion && ((mpVersion > AppVersionHelper.getVersionCode(context) && mpVersion > lastReminderVersion) || mpMinVersion > AppVersionHelper.getVersionCode(context))) {
            b = true;
        }
        else {
            b = false;
        }
        return b;
    }
}
