/*
 * Signs in once, then runs each activity that the package manager lists for the app through setup.
 * For each one it checks that the content frame got a child view, and that every BindView field
 * declared on its class or on a superclass below Activity is non-null.
 */
package com.zalralix.soft.sf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.ViewGroup;

import butterknife.BindView;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Every activity of the manifest opens, with a signed-in session, its layout inflated and every view it binds present.
 */
public class ScreensTest extends AppTestBase {

    @Test
    public void everyActivityOfTheManifestOpensWithItsBoundViews() throws Exception {
        signIn("ana", "ana.2024");
        Application app = RuntimeEnvironment.getApplication();
        ActivityInfo[] activities = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        // Adding or removing an activity in the manifest fails here until this count is updated.
        assertEquals(17, activities.length);
        for (ActivityInfo info : activities) {
            Activity activity = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class)).setup().get();
            assertTrue(info.name, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount() > 0);
            // Climbing the superclasses also checks fields bound in shared base activities; the
            // walk stops at Activity itself.
            for (Class<?> type = activity.getClass(); type != Activity.class; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    if (field.isAnnotationPresent(BindView.class)) {
                        field.setAccessible(true);
                        assertNotNull(info.name + "." + field.getName(), field.get(activity));
                    }
                }
            }
        }
    }
}
