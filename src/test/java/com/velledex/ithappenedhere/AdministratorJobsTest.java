/*
 * Robolectric tests of the administrator's jobs, each driving screens with the Screens helpers and
 * then checking the latest toast, the next started activity and the database. Sign-in goes from
 * MainActivity to Administrator and on to RegisterSite. Sites are added and deleted on
 * RegisterSite, and members are deleted or browsed through UserManagement, ListOfUsers and
 * SelectedUser. The exact-list assertions rely on each test starting with empty tables.
 */
package com.velledex.ithappenedhere;

import static com.velledex.ithappenedhere.Screens.next;
import static com.velledex.ithappenedhere.Screens.open;
import static com.velledex.ithappenedhere.Screens.press;
import static com.velledex.ithappenedhere.Screens.tapRow;
import static com.velledex.ithappenedhere.Screens.text;
import static com.velledex.ithappenedhere.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdministratorJobsTest {

    /**
     * Handlers on the same application context the screens run in, so the test can seed rows the
     * screens read and read rows they write.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final SiteDBHandler sites = new SiteDBHandler(context, null, null, 1);
    private final UserDBHandler users = new UserDBHandler(context, null, null, 1);

    /**
     * Reaches Administrator through the admin button on MainActivity and submits the credentials
     * with registerSiteButton; returns that screen so the caller can check its toast and what it
     * started.
     */
    private Administrator signIn(String user, String password) {
        MainActivity main = open(MainActivity.class, null);
        press(main, R.id.adminButton);
        Administrator screen = next(main, Administrator.class);
        type(screen, R.id.etAdminUser, user);
        type(screen, R.id.etAdminPassword, password);
        press(screen, R.id.registerSiteButton);
        return screen;
    }

    /**
     * Added in this order, so ada gets ID 1 and bob ID 2, which the browsing test relies on.
     */
    private void addMembers() {
        users.addUser(new User("Ada", "Lovelace", "ada@example.org", "ada", "secret"));
        users.addUser(new User("Bob", "Smith", "bob@example.org", "bob", "pass"));
    }

    @Test
    public void adminSignInOpensRegisterSite() {
        Administrator screen = signIn("admin", "123");

        assertEquals("Welcome Administrator", ShadowToast.getTextOfLatestToast());
        // A successful sign-in also clears both fields.
        assertEquals("", text(screen, R.id.etAdminUser));
        assertEquals("", text(screen, R.id.etAdminPassword));
        next(screen, RegisterSite.class);
    }

    @Test
    public void adminSignInWithWrongCredentialsIsRefused() {
        // The password differs from the accepted one by a single digit.
        Administrator screen = signIn("admin", "124");

        assertEquals("Incorrect User Name or Password", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void registerSiteSavesNameAndWebsite() {
        RegisterSite screen = open(RegisterSite.class, null);
        type(screen, R.id.etRegSiteName, "Old Mill");
        type(screen, R.id.etRegSiteUrl, "https://example.org/mill");
        press(screen, R.id.regSiteButton);

        // The saved site can be looked up by its name to get its website.
        assertEquals("https://example.org/mill", sites.selectSiteUrl("Old Mill"));
        assertEquals(Arrays.asList("Old Mill"), sites.siteToArray());
        assertEquals("Site Entry Saved", ShadowToast.getTextOfLatestToast());
        next(screen, MainActivity.class);
    }

    @Test
    public void deleteSiteRemovesOnlyTheTypedSite() {
        sites.addSite(new Site("Old Mill", "https://example.org/mill"));
        sites.addSite(new Site("Town Hall", "https://example.org/hall"));
        RegisterSite screen = open(RegisterSite.class, null);
        type(screen, R.id.etRegSiteName, "Old Mill");
        // Only the name is typed; deletion matches on it, leaving Town Hall.
        press(screen, R.id.deleteSiteButton);

        assertEquals(Arrays.asList("Town Hall"), sites.siteToArray());
        assertEquals("Site Deleted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteMemberRemovesOnlyTheTypedMember() {
        addMembers();
        RegisterSite registerSite = open(RegisterSite.class, null);
        press(registerSite, R.id.userManageButton);
        UserManagement screen = next(registerSite, UserManagement.class);
        type(screen, R.id.etUserDelete, "ada");
        press(screen, R.id.deleteUserButton);

        assertEquals(Arrays.asList("bob"), users.usersToArray());
        assertEquals("User Deleted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void browseMembersShowsTheTappedMember() {
        addMembers();
        UserManagement management = open(UserManagement.class, null);
        press(management, R.id.memberListButton);
        ListOfUsers list = next(management, ListOfUsers.class);

        ListView rows = list.findViewById(R.id.listViewOfUsers);
        assertEquals(2, rows.getCount());
        // Rows show user names in insertion order, so tapping position 1 opens the details of bob.
        assertEquals("ada", rows.getItemAtPosition(0));
        tapRow(list, R.id.listViewOfUsers, 1);
        SelectedUser member = next(list, SelectedUser.class);

        // Details are label-value lines each followed by a blank line, starting with the database
        // ID.
        assertEquals("ID: 2\n\nUser Name: bob\n\nFirst Name: Bob\n\nLast Name: Smith\n\nEmail: bob@example.org\n\n",
                ((TextView) member.findViewById(R.id.tvSelectedUser)).getText().toString());
    }
}
