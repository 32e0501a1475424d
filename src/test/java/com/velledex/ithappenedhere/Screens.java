package com.velledex.ithappenedhere;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import org.robolectric.Robolectric;

/** What a user does on a screen: type, press, tap a row, and follow to the screen that opens. */
final class Screens {

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    static String text(Activity screen, int field) {
        return ((EditText) screen.findViewById(field)).getText().toString();
    }

    static void press(Activity screen, int button) {
        screen.findViewById(button).performClick();
    }

    static void tapRow(Activity screen, int list, int position) {
        ListView listView = screen.findViewById(list);
        listView.performItemClick(listView.getAdapter().getView(position, null, listView), position, position);
    }

    /** The screen that the last action opened, asserted to be of the given class, started with its intent. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    private Screens() {
    }
}
