package com.zalralix.soft.sf.main;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInstrumentation;

/**
 * Robolectric 4.18 records the activities started one by one or through Activity.startActivities, but hands
 * Instrumentation.execStartActivitiesAsUser (what TaskStackBuilder.startActivities reaches on SDK 35) to an
 * inert system service. This shadow records those intents the same way, so a test sees the stack the app starts.
 */
@Implements(Instrumentation.class)
public class ShadowStackStartingInstrumentation extends ShadowInstrumentation {

    @Implementation
    protected int execStartActivitiesAsUser(Context who, IBinder contextThread, IBinder token, Activity target,
            Intent[] intents, Bundle options, int userId) {
        execStartActivities(who, contextThread, token, target, intents, options);
        return ActivityManager.START_SUCCESS;
    }
}
