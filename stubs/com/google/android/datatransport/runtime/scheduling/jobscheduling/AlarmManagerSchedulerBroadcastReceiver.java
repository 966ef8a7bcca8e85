// Stand-in for the Firebase datatransport alarm receiver (AAR): only its constant is read.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public final class AlarmManagerSchedulerBroadcastReceiver {
    public static int a = 0;
}
