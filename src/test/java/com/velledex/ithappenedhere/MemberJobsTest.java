/*
 * Robolectric tests of what a member does: register on RegisterUser, sign in on MainActivity, and
 * browse sites from MapOfSites through ListOfSites to SelectedSite and its website. Helpers fill
 * and submit each form, or seed the database and walk the screens. Each test then checks the
 * toast, the fields, the stored rows or the next started activity. users() reads the Users table
 * directly so the stored columns, including the password, can be checked.
 */
package com.velledex.ithappenedhere;

import static com.velledex.ithappenedhere.Screens.next;
import static com.velledex.ithappenedhere.Screens.open;
import static com.velledex.ithappenedhere.Screens.press;
import static com.velledex.ithappenedhere.Screens.tapRow;
import static com.velledex.ithappenedhere.Screens.text;
import static com.velledex.ithappenedhere.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MemberJobsTest {

    /**
     * Fills every field with fixed member data; only the password and its confirmation vary, so
     * the mismatch case can be tested.
     */
    private RegisterUser register(String password, String confirm) {
        RegisterUser screen = open(RegisterUser.class, null);
        type(screen, R.id.etRegFirstName, "Ada");
        type(screen, R.id.etRegLastName, "Lovelace");
        type(screen, R.id.etRegEmail, "ada@example.org");
        type(screen, R.id.etRegUser, "ada");
        type(screen, R.id.etRegPassword, password);
        type(screen, R.id.etRegConfirm, confirm);
        press(screen, R.id.regUserButton);
        return screen;
    }

    /**
     * Columns are selected in the order the registration test checks them, with the password last
     * at index 4.
     */
    private Cursor users() {
        return new UserDBHandler(RuntimeEnvironment.getApplication(), null, null, 1).getReadableDatabase()
                .rawQuery("SELECT userName, firstName, lastName, email, password FROM Users", null);
    }

    /**
     * Seeds member ada with password secret first, so the wrong-password and unknown-name cases
     * have a known member to miss.
     */
    private MainActivity signIn(String user, String password) {
        new UserDBHandler(RuntimeEnvironment.getApplication(), null, null, 1)
                .addUser(new User("Ada", "Lovelace", "ada@example.org", "ada", "secret"));
        MainActivity screen = open(MainActivity.class, null);
        type(screen, R.id.etSignUser, user);
        type(screen, R.id.etSignPassword, password);
        press(screen, R.id.signInButton);
        return screen;
    }

    @Test
    public void registerSavesMemberAndOpensMapOfSites() {
        RegisterUser screen = register("secret", "secret");

        Cursor row = users();
        row.moveToFirst();
        assertEquals(1, row.getCount());
        for (int column = 0; column < 4; column++) {
            assertEquals(new String[] {"ada", "Ada", "Lovelace", "ada@example.org"}[column], row.getString(column));
        }
        // The stored password is not the typed text, yet checkPassword matches it against the
        // typed value.
        assertFalse(row.getString(4).contains("secret"));
        assertTrue(UserDBHandler.checkPassword("secret", row.getString(4)));
        assertEquals("User Information Saved", ShadowToast.getTextOfLatestToast());
        next(screen, MapOfSites.class);
    }

    @Test
    public void registerWithUnmatchedPasswordsSavesNothing() {
        RegisterUser screen = register("secret", "other");

        // A mismatch clears both password fields, saves no row and opens nothing.
        assertEquals("Passwords don't match", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(screen, R.id.etRegPassword));
        assertEquals("", text(screen, R.id.etRegConfirm));
        assertEquals(0, users().getCount());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void signInOpensMapOfSites() {
        MainActivity screen = signIn("ada", "secret");

        assertEquals("", text(screen, R.id.etSignUser));
        assertEquals("", text(screen, R.id.etSignPassword));
        next(screen, MapOfSites.class);
    }

    @Test
    public void signInWithWrongPasswordIsRefused() {
        MainActivity screen = signIn("ada", "wrong");

        // A known name with a wrong password gives a different toast from an unknown name below.
        assertEquals("Incorrect Password", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void signInWithUnknownNameIsRefused() {
        MainActivity screen = signIn("bob", "secret");

        assertEquals("Member Not Found", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /**
     * Seeds two sites, opens the list from MapOfSites, checks that it shows names in insertion
     * order and taps the second row, returning the screen that tap opens.
     */
    private SelectedSite selectSecondSite() {
        SiteDBHandler sites = new SiteDBHandler(RuntimeEnvironment.getApplication(), null, null, 1);
        sites.addSite(new Site("Old Mill", "https://example.org/mill"));
        sites.addSite(new Site("Town Hall", "https://example.org/hall"));
        MapOfSites map = open(MapOfSites.class, null);
        press(map, R.id.siteListButton);
        ListOfSites list = next(map, ListOfSites.class);

        ListView rows = list.findViewById(R.id.listViewOfSites);
        assertEquals(2, rows.getCount());
        assertEquals("Old Mill", rows.getItemAtPosition(0));
        tapRow(list, R.id.listViewOfSites, 1);
        return next(list, SelectedSite.class);
    }

    @Test
    public void browseSitesShowsTheTappedSite() {
        SelectedSite site = selectSecondSite();

        // Town Hall is ID 2 since it was added second.
        assertEquals("ID: 2\n\nSite Name: Town Hall\n\nWebsite: https://example.org/hall\n\n",
                ((TextView) site.findViewById(R.id.tvSelectedSite)).getText().toString());
    }

    @Test
    public void openWebsiteViewsTheStoredUrl() {
        Activity site = selectSecondSite();
        press(site, R.id.goToUrlButton);

        // Robolectric records the started intent instead of launching a browser, so the test can
        // read its action and the stored URL as its data.
        Intent view = shadowOf(site).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://example.org/hall"), view.getData());
    }
}
