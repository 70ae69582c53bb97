/*
 * Robolectric tests for the account flows, driving the real activities against a backend whose
 * JSON state the assertions read back. They cover the launch refresh of a stored login, login and
 * sign-up validation and failures, the owner's profile page, and profile editing with a picture.
 * Each test stores a session or none, acts on views through AppTestBase helpers, waits for the
 * asynchronous replies, then checks screen text, toasts, started activities and the backend state.
 */
package com.daldetia.clean.mycleannerapp;

import android.os.Looper;
import android.view.View;

import com.daldetia.clean.mycleannerapp.Activities.EditProfileActivity;
import com.daldetia.clean.mycleannerapp.Activities.EditStoreActivity;
import com.daldetia.clean.mycleannerapp.Activities.LoginActivity;
import com.daldetia.clean.mycleannerapp.Activities.MainActivity;
import com.daldetia.clean.mycleannerapp.Activities.SignUpActivity;
import com.daldetia.clean.mycleannerapp.Activities.SplashActivity;
import com.daldetia.clean.mycleannerapp.Activities.WelcomeActivity;
import com.daldetia.clean.mycleannerapp.Utils.GlobalReferences;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountTest extends AppTestBase {
    /**
     * The message both login and sign-up show in a snackbar for rejected input, whether a wrong
     * password or two unequal password fields.
     */
    static final String WRONG = "يرجى ادخال البيانات بشكل صحيح";

    /**
     * Launches the splash screen, advances the main looper clock five seconds, waits until it
     * finishes and asserts it moved to WelcomeActivity; tests call it after setting session state
     * to observe what a launch did to that state.
     */
    static void launchToWelcome() throws Exception {
        SplashActivity splash = launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitFor(splash::isFinishing);
        assertEquals(WelcomeActivity.class.getName(), started(splash));
    }

    @Test
    public void launchRefreshesAStoredLoginAndAFailedOneIsCleared() throws Exception {
        // logIn(1) stores a session for the first user in the backend's users array; the stored
        // name is then overwritten so a refresh becomes visible.
        GlobalReferences session = logIn(1);
        session.storeName("old");
        // The phone changes on the backend side only, so finding it in the session after launch
        // proves the launch fetched the account again.
        backend.state().getAsJsonArray("users").get(0).getAsJsonObject().addProperty("phone", "0599999999");
        launchToWelcome();
        assertTrue(session.getLoginStatus());
        assertEquals("سارة أحمد", session.getUserName());
        assertEquals("0599999999", session.getUserPhone());

        // A wrong stored password makes the launch's login fail, and the session is expected to
        // end up logged out rather than keep its old data.
        session.storePassword("wrong");
        launchToWelcome();
        assertFalse(session.getLoginStatus());
    }

    @Test
    public void logInRefusesEmptyFieldsAndWrongPasswordThenOpensMain() throws Exception {
        MainActivity main = main();
        click(main, R.id.profilIv);
        LoginActivity login = next(main);
        // Fields are checked in order: with both empty only the email field gets the REQUIRED
        // error, and the password is checked once the email is filled.
        click(login, R.id.loginBtn);
        assertEquals(REQUIRED, error(login, R.id.emailET));
        type(login, R.id.emailET, "0500000001");
        click(login, R.id.loginBtn);
        assertEquals(REQUIRED, error(login, R.id.passwordET));
        type(login, R.id.passwordET, "wrong");
        click(login, R.id.loginBtn);
        // A wrong password passes the local checks and reaches the server, so the snackbar appears
        // only after the reply arrives, hence the wait.
        waitFor(() -> login.findViewById(SNACKBAR) != null);
        assertEquals(WRONG, text(login, SNACKBAR));

        type(login, R.id.passwordET, "customer123");
        // With server errors on, even the correct password must open no activity; answered() runs
        // first so the failed reply has been handled before the check.
        serverErrors();
        click(login, R.id.loginBtn);
        answered();
        assertNull(shadowOf(login).peekNextStartedActivity());
        online();
        click(login, R.id.loginBtn);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        // Success stores the token issued by the backend, greets with a toast built from the
        // user's name, and opens MainActivity.
        assertEquals("customer-token", new GlobalReferences(login).getUserApiToken());
        assertEquals("مرحبا بك سارة أحمد", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), started(login));
    }

    @Test
    public void signUpRefusesEmptyAndUnequalPasswordsThenRegisters() throws Exception {
        MainActivity main = main();
        click(main, R.id.profilIv);
        LoginActivity login = next(main);
        click(login, R.id.toSignUpTv);
        SignUpActivity signUp = next(login);
        // An empty form fails on the email field first.
        click(signUp, R.id.signUpBtn);
        assertEquals(REQUIRED, error(signUp, R.id.emailET));
        type(signUp, R.id.emailET, "new@example.com");
        type(signUp, R.id.phone_ET, "0500000009");
        type(signUp, R.id.nameEt, "نورة");
        type(signUp, R.id.nameEt_en, "Noura");
        type(signUp, R.id.passwordET, "secret1");
        type(signUp, R.id.passwordConfirmationEt, "secret2");
        // Every field is filled but the two passwords differ, so the form is refused locally with
        // the same WRONG snackbar and no wait is needed.
        click(signUp, R.id.signUpBtn);
        assertEquals(WRONG, text(signUp, SNACKBAR));

        type(signUp, R.id.passwordConfirmationEt, "secret1");
        // An email already held by an existing account is refused by the server and shown as a
        // general error toast.
        type(signUp, R.id.emailET, "customer@example.com");
        click(signUp, R.id.signUpBtn);
        answered();
        assertEquals("حدث خطا ما يرجى اعاده المحاوله", ShadowToast.getTextOfLatestToast());
        type(signUp, R.id.emailET, "new@example.com");
        click(signUp, R.id.signUpBtn);
        waitFor(() -> shadowOf(signUp).peekNextStartedActivity() != null);
        JsonArray users = backend.state().getAsJsonArray("users");
        // Five existing users plus the new one; the new record sits at index 5 and carries the
        // typed phone.
        assertEquals(6, users.size());
        JsonObject user = users.get(5).getAsJsonObject();
        assertEquals("0500000009", user.get("phone").getAsString());
        GlobalReferences session = new GlobalReferences(signUp);
        assertTrue(session.getLoginStatus());
        // Registration logs the new account in at once, storing the token the backend issued for
        // it.
        assertEquals(user.get("api_token").getAsString(), session.getUserApiToken());
        assertEquals("مرحبا بك نورة", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), started(signUp));
    }

    @Test
    public void profileShowsTheStoredOwnerAndItsEditIconOpensTheStoreEdit() throws Exception {
        // logIn(2) uses the owner account: the profile shows its store name, the profile button
        // hides while its page is open, and the edit icon leads to EditStoreActivity rather than
        // the profile editor used for user 1.
        logIn(2);
        MainActivity main = main();
        click(main, R.id.profilIv);
        assertEquals("لمعة للخدمات المنزلية", text(main, R.id.nameTv));
        assertEquals("0500000002", text(main, R.id.phoneTv));
        assertEquals("owner@example.com", text(main, R.id.emailTv));
        assertEquals("الصفحة الشخصية", text(main, R.id.toolbar_title));
        assertEquals(View.GONE, main.findViewById(R.id.profilIv).getVisibility());
        click(main, R.id.profileEditIv);
        assertEquals(EditStoreActivity.class.getName(), started(main));
    }

    @Test
    public void editProfileSendsFieldsAndPictureAndTheProfileShowsThem() throws Exception {
        logIn(1);
        // The controller is kept so the test can pause and resume MainActivity later and see the
        // profile show the edited values.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        click(main, R.id.profilIv);
        click(main, R.id.profileEditIv);
        EditProfileActivity edit = next(main);
        // Clearing the email is rejected with a toast before any request, and the edit screen
        // stays open.
        type(edit, R.id.emailEt, "");
        click(edit, R.id.editProfileBtn);
        assertEquals("من فضلك ادخل الايميل", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());

        // A picture is picked so the saved request carries an image, which the backend is later
        // checked to have stored.
        pickPicture(edit, R.id.uploadImageIv);
        type(edit, R.id.firstnameEt, "سارة علي");
        type(edit, R.id.emailEt, "sara@example.com");
        type(edit, R.id.phoneEt, "0511111111");
        serverErrors();
        click(edit, R.id.editProfileBtn);
        answered();
        // On a server error the edit screen stays open, so the same input can be sent again.
        assertEquals("حدث خطا ما , يرجى اعاده المحاولة ", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        online();
        click(edit, R.id.editProfileBtn);
        waitFor(edit::isFinishing);
        JsonObject user = backend.state().getAsJsonArray("users").get(0).getAsJsonObject();
        assertEquals("0511111111", user.get("phone").getAsString());
        // The uploaded picture must exist in the backend's pictures map under avatars/ plus the
        // image name now stored on the user.
        assertTrue(backend.state().getAsJsonObject("pictures").has("avatars/" + user.get("image").getAsString()));
        assertEquals("تم التعديل بنجاح", ShadowToast.getTextOfLatestToast());

        // The edited name and email are checked only after a pause and resume of MainActivity,
        // which lets the profile page show them.
        controller.pause().resume();
        assertEquals("سارة علي", text(main, R.id.nameTv));
        assertEquals("sara@example.com", text(main, R.id.emailTv));
    }
}
