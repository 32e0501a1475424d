/*
 * Finds the app's launcher activity from the package manager's launch intent, opens it with that
 * intent, and checks that the sign-in fields and the sign-in, register and admin buttons exist.
 */
package com.velledex.ithappenedhere;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    @SuppressWarnings("unchecked")
    public void launcherOpensSignInScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());

        Activity start = Screens.open(launcher, launch);

        for (int view : new int[] {R.id.etSignUser, R.id.etSignPassword,
                R.id.signInButton, R.id.registerButton, R.id.adminButton}) {
            // Only presence is checked, not text.
            assertNotNull(start.findViewById(view));
        }
    }
}
