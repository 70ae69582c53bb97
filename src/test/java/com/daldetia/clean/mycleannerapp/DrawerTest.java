/*
 * Checks MainActivity's navigation drawer and header against the stored session and language, plus
 * the splash path on a later launch. Sessions come from logIn, which stores a seeded user, after
 * which a test rewrites access and tlb to pick a case. Header taps are read back as the activity
 * they started or, when none started, as the fragment placed in frame_container. Choosing a
 * language finishes MainActivity and starts a new one, which chooseLanguage builds and returns.
 */
package com.daldetia.clean.mycleannerapp;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import com.daldetia.clean.mycleannerapp.Activities.CartActivity;
import com.daldetia.clean.mycleannerapp.Activities.LoginActivity;
import com.daldetia.clean.mycleannerapp.Activities.MainActivity;
import com.daldetia.clean.mycleannerapp.Activities.SplashActivity;
import com.daldetia.clean.mycleannerapp.Activities.WelcomeActivity;
import com.daldetia.clean.mycleannerapp.Fragments.AboutFragment;
import com.daldetia.clean.mycleannerapp.Fragments.AllShops;
import com.daldetia.clean.mycleannerapp.Fragments.MainFragment;
import com.daldetia.clean.mycleannerapp.Fragments.ProfileFragment;
import com.daldetia.clean.mycleannerapp.Utils.GlobalReferences;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DrawerTest extends AppTestBase {
    /**
     * The order of these items sets the order of the digits in menuFollowsLoginAccessAndTlb's
     * expected strings.
     */
    static final int[] ITEMS = {R.id.nav_adding_store, R.id.nav_adding_product, R.id.nav_myorders, R.id.nav_address, R.id.nav_notification, R.id.nav_signout};

    static NavigationView drawer(MainActivity main) {
        return main.findViewById(R.id.nav_view);
    }

    static View header(MainActivity main, int id) {
        return drawer(main).getHeaderView(0).findViewById(id);
    }

    /** Taps a header image and names what it opened: the activity started, or else the fragment shown. */
    static String open(MainActivity main, int id) {
        click(header(main, id));
        Intent started = shadowOf(main).getNextStartedActivity();
        // getNextStartedActivity removes the intent it returns, so each tap is judged only by its
        // own start.
        return started != null ? started.getComponent().getClassName()
                : main.getSupportFragmentManager().findFragmentById(R.id.frame_container).getClass().getName();
    }

    static boolean shows(MainActivity main, int header, int drawable) {
        // Drawables loaded from one resource share a ConstantState, so equal states show which
        // image the header holds.
        return ((ImageView) header(main, header)).getDrawable().getConstantState() == main.getDrawable(drawable).getConstantState();
    }

    static MainActivity chooseLanguage(MainActivity main, int position) throws Exception {
        ((Spinner) header(main, R.id.spinnerLang)).setSelection(position);
        // Idling runs the restart that the selection triggers; the old main must be finishing, and
        // its next started activity is the new main.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
        return next(main);
    }

    @Test
    public void laterLaunchGoesStraightToMain() throws Exception {
        // A stored welcome state of "1" makes this a later launch: after 5 s of splash,
        // WelcomeActivity finishes at once and starts MainActivity.
        new GlobalReferences(RuntimeEnvironment.getApplication()).storeWelcomeState("1");
        SplashActivity splash = launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        WelcomeActivity welcome = next(splash);
        assertTrue(welcome.isFinishing());
        assertEquals(MainActivity.class.getName(), started(welcome));
    }

    @Test
    public void menuFollowsLoginAccessAndTlb() {
        // Each case holds access, tlb and the visibility of ITEMS as digits, and an empty access
        // means logged out. For example, access 0 with tlb 0 gives "101111", hiding only the
        // add-product item, while access 1 with tlb 3 hides only the add-store item.
        String[][] cases = {{"", "", "000000"}, {"0", "0", "101111"}, {"1", "0", "111111"}, {"0", "1", "001111"}, {"0", "2", "001111"}, {"1", "3", "011111"}};
        for (String[] c : cases) {
            // The logged-out case must stay first, because nothing here logs out again once a
            // later case has logged in.
            if (!c[0].isEmpty()) {
                GlobalReferences session = logIn(1);
                session.storeAccess(Integer.parseInt(c[0]));
                session.storeTlb(c[1]);
            }
            MainActivity main = main();
            StringBuilder shown = new StringBuilder();
            for (int item : ITEMS) shown.append(drawer(main).getMenu().findItem(item).isVisible() ? 1 : 0);
            assertEquals(c[2], shown.toString());
            // Logged out, the sign-in image shows and the profile image is gone; logged in, it is
            // the reverse.
            assertEquals(c[0].isEmpty() ? View.VISIBLE : View.GONE, header(main, R.id.signHeader).getVisibility());
            assertEquals(c[0].isEmpty() ? View.GONE : View.VISIBLE, header(main, R.id.profilHeader).getVisibility());
        }
    }

    @Test
    public void headerImagesOpenTheirScreensAndShare() {
        assertEquals(LoginActivity.class.getName(), open(main(), R.id.signHeader));
        logIn(1);
        MainActivity main = main();
        // One main is reused for every tap, and each tap's result is read before the next tap.
        assertEquals(AllShops.class.getName(), open(main, R.id.shopHeader));
        assertEquals(MainFragment.class.getName(), open(main, R.id.mainHeader));
        assertEquals(AboutFragment.class.getName(), open(main, R.id.aboutHeader));
        assertEquals(ProfileFragment.class.getName(), open(main, R.id.profilHeader));
        assertEquals(CartActivity.class.getName(), open(main, R.id.cartHeader));
        header(main, R.id.shareHeader).performClick();
        // Share is read from the application's started list, and the intent found there wraps the
        // send intent in EXTRA_INTENT.
        Intent send = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(main.getPackageName()));
    }

    @Test
    public void signOut() throws Exception {
        logIn(1);
        MainActivity main = main();
        // Calls the base class's drawer(main, item), which first asserts that the item is visible.
        drawer(main, R.id.nav_signout);
        assertFalse(new GlobalReferences(main).getLoginStatus());
        // Signing out starts a new activity, which next() builds, and its drawer hides sign out.
        assertFalse(drawer(next(main)).getMenu().findItem(R.id.nav_signout).isVisible());
    }

    @Test
    public void languageSpinnerRestartsMainInThatLanguageAndAboutFollows() throws Exception {
        MainActivity arabic = main();
        assertTrue(shows(arabic, R.id.mainHeader, R.drawable.main));
        open(arabic, R.id.aboutHeader);
        assertEquals("من نحن", text(arabic, R.id.toolbar_title));
        assertTrue(text(arabic, R.id.textView40).startsWith(" تطبيق دليل النظافة"));

        // Position 2 switches to English and position 1 switches back to Arabic.
        MainActivity english = chooseLanguage(arabic, 2);
        assertTrue(shows(english, R.id.mainHeader, R.drawable.main_en));
        assertEquals("Sign Out", drawer(english).getMenu().findItem(R.id.nav_signout).getTitle().toString());
        open(english, R.id.aboutHeader);
        assertEquals("About Us", text(english, R.id.toolbar_title));
        assertTrue(text(english, R.id.textView40).startsWith(" The application of the hygiene guide"));

        chooseLanguage(english, 1);
        // The choice is stored in the settings, so it is read back here through the finished
        // English main.
        assertEquals("ar", new GlobalReferences(english).getLanguage());
    }
}
