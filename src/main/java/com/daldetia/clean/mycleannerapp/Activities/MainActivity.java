/*
 * Hosts the app's navigation drawer and a single fragment container. Screens change in response to
 * drawer header images, drawer menu items and callbacks from fragments through the implemented
 * interfaces. Stored values read through GlobalReferences shape the layout: the saved language
 * picks the menu resource, header images and locale, and the login status and user access values
 * decide which menu entries and header buttons show. onCreate must fill the header fields in
 * headerConfig before any listener setup method runs, because each of those methods uses them.
 * Changing language or signing out restarts this activity, so everything is rebuilt from the new
 * stored values.
 */
package com.daldetia.clean.mycleannerapp.Activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daldetia.clean.mycleannerapp.Fragments.AboutFragment;
import com.daldetia.clean.mycleannerapp.Fragments.AddProductFragment;
import com.daldetia.clean.mycleannerapp.Fragments.AddingStoreFragment;
import com.daldetia.clean.mycleannerapp.Fragments.AddressFragment;
import com.daldetia.clean.mycleannerapp.Fragments.AllShops;
import com.daldetia.clean.mycleannerapp.Fragments.MainFragment;
import com.daldetia.clean.mycleannerapp.Fragments.NotificationFragment;
import com.daldetia.clean.mycleannerapp.Fragments.ProfileFragment;
import com.daldetia.clean.mycleannerapp.Fragments.ShopsFragment;
import com.daldetia.clean.mycleannerapp.Fragments.mOrdersFragment;
import com.daldetia.clean.mycleannerapp.Models.ShopsModel;
import com.daldetia.clean.mycleannerapp.Network.Urls;
import com.daldetia.clean.mycleannerapp.R;
import com.daldetia.clean.mycleannerapp.Utils.CategoryToShops;
import com.daldetia.clean.mycleannerapp.Utils.GlobalReferences;
import com.daldetia.clean.mycleannerapp.Utils.ProfileEditSwitchInterface;
import com.daldetia.clean.mycleannerapp.Utils.SearchInterface;
import com.daldetia.clean.mycleannerapp.Utils.ToolbarTitleInterface;
import com.daldetia.clean.mycleannerapp.Utils.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, CategoryToShops, ProfileEditSwitchInterface, ToolbarTitleInterface, SearchInterface {
    /**
     * Type codes compared in sendProfileOrEditProfile. profile keeps its default of 0 and
     * profileEdit is 1, so callers pass 0 to show the profile image and 1 to show the edit image.
     */
    public static int profile;
    public static int profileEdit = 1;
    /**
     * Header buttons inside the drawer's header view. ButterKnife does not bind them; headerConfig
     * looks them up, and it must run before any method sets their listeners.
     */
    ImageView aboutHeader, mainHeader, signHeader, cartHeader, profilHeader,
            shopHeader, shareHeader;
    GlobalReferences globalReferences;
    View headerView;
    Spinner spinnerLang;
    List<String> arrayListString;
    NavigationView navigationView;
    Menu nav_Menu;
    /**
     * Filled by ButterKnife.bind in onCreate and null until then.
     */
    @BindView(R.id.profilIv)
    ImageView profilIv;
    @BindView(R.id.profileEditIv)
    ImageView profileEditIv;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.mainLo)
    RelativeLayout mainLo;

    DrawerLayout drawer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so the font setting is in place before any view is inflated.
        GlobalReferences.changeFont("fonts/cairo_regular.ttf");
        setContentView(R.layout.activity_main);


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Binding needs the inflated content view, so it follows setContentView. It fills
        // profilIv, profileEditIv, toolbar_title and mainLo and attaches their click handlers.
        ButterKnife.bind(this);
        ButterKnife.setDebug(true);
        // Created before anything below reads the language or login state.
        globalReferences = new GlobalReferences(MainActivity.this);

         drawer = (DrawerLayout) findViewById(R.id.drawer_layout);


        // The toggle links the toolbar's home button to the drawer. syncState matches its
        // indicator to the drawer's current state, and the menu drawable then replaces that
        // indicator.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);

        toggle.syncState();
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.menu);

        navigationView = (NavigationView) findViewById(R.id.nav_view);
        // Only the exact value "en" selects the English menu; any other stored language gets the
        // default menu.
        if (globalReferences.getLanguage().equals("en")) {
            navigationView.inflateMenu(R.menu.activity_main_drawer_en);
        } else {
            navigationView.inflateMenu(R.menu.activity_main_drawer);
        }
        navigationView.setNavigationItemSelectedListener(this);
        // The locale is applied only on API 17 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            Utils.setLocale(MainActivity.this, globalReferences.getLanguage());

        // On recreation the fragment manager restores the existing fragment, so a new MainFragment
        // is added only on first launch. This first transaction is not on the back stack, so
        // pressing Back from it leaves the activity.
        if (savedInstanceState == null) {
            MainFragment fragment = new MainFragment();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.frame_container, fragment);
            fragmentTransaction.commit();
        }
        // headerConfig must come first, because every setup call after it uses the header fields
        // it fills and would throw a NullPointerException otherwise.
        headerView = navigationView.getHeaderView(0);
        headerConfig();
        hideNavigationItem();
        toLoginOnCLick();
        setUpSpinnerLanguage();
        toMainOnCLick();
        toShopOnClick();
        toshareApp();
        toCart();
        toAbout();
        toMyProfileOnClick();
        // Exactly one of the sign-in and profile header images is shown, chosen by login status.
        if (globalReferences.getLoginStatus()) {
            signHeader.setVisibility(View.GONE);
            profilHeader.setVisibility(View.VISIBLE);
        } else {
            signHeader.setVisibility(View.VISIBLE);
            profilHeader.setVisibility(View.GONE);
        }

        if (globalReferences.getLoginStatus()) {
            Log.i("userAccess", globalReferences.getUserAccess());

        }
        Utils.setupUI(mainLo, MainActivity.this);

    }


    /**
     * Fills the language spinner with a hint entry at position 0, followed by Arabic at 1 and
     * English at 2, and restarts the activity when a real language is picked.
     */
    private void setUpSpinnerLanguage() {
        arrayListString = new ArrayList<>();
        arrayListString.clear();
        if (globalReferences.getLanguage().equals("en")) {
            arrayListString.add("Choose Language");

        } else {
            arrayListString.add("اختر اللغه");

        }


        arrayListString.add("العربيه");
        arrayListString.add("English");


        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
                MainActivity.this, R.layout.lay_spinner, arrayListString) {
            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                // super builds the row from the dropdown resource set below. The row is cast to
                // TextView, so that resource's root must be a TextView.
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (position == 0) {
                    // Set the hint text color white
                    tv.setTextColor(Color.WHITE);
                } else {
                    tv.setTextColor(Color.RED);
                }
                return view;
            }

            // Disabling position 0 keeps the hint from being picked in the dropdown.
            @Override
            public boolean isEnabled(int position) {
                if (position == 0) {
                    return false;
                } else {
                    return true;
                }
            }

        };
        spinnerLang.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedItemText = (String) parent.getItemAtPosition(position);
                // Position 0 is the hint, so selecting it does nothing; this includes the
                // spinner's starting selection. Positions 1 and 2 go to changeLanguage.
                if (position > 0) {
                    changeLanguage(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        dataAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);


        spinnerLang.setAdapter(dataAdapter);

    }

    /**
     * Stores the language for a spinner position and restarts the activity. Position 1 gives "ar",
     * and any other value, in practice 2, gives "en". Starting a new MainActivity and finishing
     * this one makes onCreate run again, and it re-reads the language for the menu, header images
     * and locale.
     */
    private void changeLanguage(int position) {


        switch (position) {
            case 1:
                globalReferences.setlanguage("ar");
                break;

            default:
                globalReferences.setlanguage("en");

        }
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(intent);
        finish();

    }

    /**
     * Sets drawer item visibility from login state and account values. When logged out, six items
     * are hidden. When logged in, the common items show. userAccess then chooses between adding a
     * store ("0") and adding a product (any other value). userTlb can override the store item
     * afterwards: "0" shows it, "1" or "2" hides it, and other values keep the access-based
     * choice. Example: with access "1" and tlb "0", both the adding store and adding product items
     * end up visible.
     */
    private void hideNavigationItem() {

        nav_Menu = navigationView.getMenu();
        if (globalReferences.getLoginStatus()) {
            nav_Menu.findItem(R.id.nav_notification).setVisible(true);

            nav_Menu.findItem(R.id.nav_address).setVisible(true);
            nav_Menu.findItem(R.id.nav_adding_store).setVisible(true);
            nav_Menu.findItem(R.id.nav_signout).setVisible(true);
            nav_Menu.findItem(R.id.nav_myorders).setVisible(true);
            // matches is a whole-string regex match, so the pattern "0" matches only the exact
            // string "0".
            if (!globalReferences.getUserAccess().matches("0")) {
                nav_Menu.findItem(R.id.nav_adding_store).setVisible(false);
                nav_Menu.findItem(R.id.nav_adding_product).setVisible(true);

            } else {
                nav_Menu.findItem(R.id.nav_adding_store).setVisible(true);
                nav_Menu.findItem(R.id.nav_adding_product).setVisible(false);
            }

            if (globalReferences.getUserTlb().matches("0"))
                nav_Menu.findItem(R.id.nav_adding_store).setVisible(true);
            else if (globalReferences.getUserTlb().matches("1"))
                nav_Menu.findItem(R.id.nav_adding_store).setVisible(false);
            else if (globalReferences.getUserTlb().matches("2"))
                nav_Menu.findItem(R.id.nav_adding_store).setVisible(false);

        } else {
            nav_Menu.findItem(R.id.nav_notification).setVisible(false);

            nav_Menu.findItem(R.id.nav_address).setVisible(false);
            nav_Menu.findItem(R.id.nav_adding_store).setVisible(false);
            nav_Menu.findItem(R.id.nav_myorders).setVisible(false);
            nav_Menu.findItem(R.id.nav_adding_product).setVisible(false);
            nav_Menu.findItem(R.id.nav_signout).setVisible(false);

        }
    }

    public void toAbout() {
        aboutHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AboutFragment fragment = new AboutFragment();
                loadFragment(fragment);
                drawer.closeDrawer(Gravity.START);

            }
        });
    }

    public void toCart() {
        cartHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), CartActivity.class));
                drawer.closeDrawer(Gravity.START);

            }
        });
    }

    /**
     * Logged-in users get the profile fragment, and others are sent to LoginActivity. The drawer
     * closes in both cases.
     */
    public void toMyProfileOnClick() {
        profilHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (globalReferences.getLoginStatus()) {
                    ProfileFragment fragment = new ProfileFragment();
                    loadFragment(fragment);
                } else {

                    Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                    startActivity(intent);
                }

                drawer.closeDrawer(Gravity.START);
            }
        });
    }

    public void toShopOnClick() {
        shopHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AllShops shops = new AllShops();
                loadFragment(shops);
                drawer.closeDrawer(Gravity.START);
            }
        });
    }

    public void toMainOnCLick() {
        mainHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainFragment fragment = new MainFragment();
                loadFragment(fragment);
                drawer.closeDrawer(Gravity.START);
            }
        });
    }

    public void toLoginOnCLick() {
        signHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * Looks up the header buttons and the spinner inside the drawer header view, then sets images
     * for the current language. "en" gets the _en drawables; every other value gets the default
     * set.
     */
    public void headerConfig() {
        signHeader = (ImageView) headerView.findViewById(R.id.signHeader);
        mainHeader = (ImageView) headerView.findViewById(R.id.mainHeader);

        cartHeader = (ImageView) headerView.findViewById(R.id.cartHeader);
        aboutHeader = (ImageView) headerView.findViewById(R.id.aboutHeader);
        spinnerLang = (Spinner) headerView.findViewById(R.id.spinnerLang);
        profilHeader = (ImageView) headerView.findViewById(R.id.profilHeader);
        shopHeader = (ImageView) headerView.findViewById(R.id.shopHeader);
        shareHeader = (ImageView) headerView.findViewById(R.id.shareHeader);

        if (globalReferences.getLanguage().equals("en")) {
            mainHeader.setImageResource(R.drawable.main_en);
            signHeader.setImageResource(R.drawable.sign_en);

            cartHeader.setImageResource(R.drawable.cart_en);
            aboutHeader.setImageResource(R.drawable.about_en);
            shareHeader.setImageResource(R.drawable.share_en);
            profilHeader.setImageResource(R.drawable.profileheader_en);
            shopHeader.setImageResource(R.drawable.shopheader_en);


        } else {
            profilHeader.setImageResource(R.drawable.profileheader);
            mainHeader.setImageResource(R.drawable.main);
            signHeader.setImageResource(R.drawable.sign);

            cartHeader.setImageResource(R.drawable.cart);
            aboutHeader.setImageResource(R.drawable.about);
            shareHeader.setImageResource(R.drawable.share);
            shopHeader.setImageResource(R.drawable.shopheader);

        }
    }

    public void toshareApp() {
        shareHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.shareApp(getApplicationContext());
                drawer.closeDrawer(Gravity.START);
            }
        });
    }

    /**
     * Every screen change after the first goes through here. The fragment replaces whatever is in
     * frame_container, and the transaction goes on the back stack, so Back restores the previous
     * fragment. commit is asynchronous, so the new fragment is not yet attached when this method
     * returns.
     */
    public void loadFragment(Fragment fragment) {

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.replace(R.id.frame_container, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * Back first closes an open drawer. Only when the drawer is closed does Back pop the fragment
     * back stack or finish the activity.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.

        int id = item.getItemId();

        // Every matched entry except sign out replaces the current fragment. An unmatched ID only
        // closes the drawer.
        if (id == R.id.nav_adding_store) {
            loadFragment(new AddingStoreFragment());

        } else if (id == R.id.nav_myorders) {
            loadFragment(new mOrdersFragment());
        } else if (id == R.id.nav_adding_product) {
            loadFragment(new AddProductFragment());
        } else if (id == R.id.nav_address) {
            loadFragment(new AddressFragment());
        } else if (id == R.id.nav_signout) {
            // Sign out clears the stored login flag and relaunches MainActivity with NEW_TASK and
            // CLEAR_TASK. Those flags remove the task's existing activities, so the drawer, header
            // and menu are rebuilt for a logged-out user.
            globalReferences.storeLoginStatus(false);

            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else if (id == R.id.nav_notification) {
            loadFragment(new NotificationFragment());

        }

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
        // Returning true marks the item as selected in the navigation view.
        return true;
    }

    /**
     * Click handler for the toolbar profile image, wired through the ButterKnife binding. It uses
     * the same login check as the header profile button but leaves the drawer alone.
     */
    @OnClick(R.id.profilIv)
    public void profilIv() {
        if (globalReferences.getLoginStatus()) {
           loadFragment(new ProfileFragment());
        } else {

            startActivity(new Intent(getApplicationContext(),LoginActivity.class));
        }
    }

    /**
     * Wrapping the base context lets Calligraphy apply custom fonts to the views this activity
     * inflates.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Called by a fragment through CategoryToShops. The ID reaches ShopsFragment as the
     * "categoryId" argument, and the screen change goes on the back stack like the others.
     */
    @Override
    public void toShops(int categoryId) {
        Log.i("categorysssId", String.valueOf(categoryId));

        ShopsFragment shopsFragment = new ShopsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("categoryId", categoryId);
        Log.i("categorysssId", String.valueOf(categoryId));
        shopsFragment.setArguments(bundle);
        loadFragment(shopsFragment);
    }

    /**
     * Switches the toolbar between the profile image and the edit image. Type 0 (profile) shows
     * the profile image, 1 (profileEdit) shows the edit image, and any other value leaves both
     * unchanged.
     */
    @Override
    public void sendProfileOrEditProfile(int type) {

        if (type == profile) {
            profilIv.setVisibility(View.VISIBLE);
            profileEditIv.setVisibility(View.GONE);
        } else if (type == profileEdit) {
            profilIv.setVisibility(View.GONE);
            profileEditIv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the editor that matches the stored user access: "0" opens EditProfileActivity, "1"
     * opens EditStoreActivity, and any other value does nothing.
     */
    @OnClick(R.id.profileEditIv)
    public void toProfileEdite() {

        if(globalReferences.getUserAccess().matches("0"))
        {
            startActivity(new Intent(getApplicationContext(),EditProfileActivity.class));

        }else if(globalReferences.getUserAccess().matches("1"))
        {
            startActivity(new Intent(getApplicationContext(),EditStoreActivity.class));

        }
    }

    /**
     * Runs on every return to the foreground, including after the edit screens started here close.
     * The toolbar avatar reloads from the user image base URL plus the stored image name, and the
     * person icon shows while loading and on failure. When logged out, the image view keeps
     * whatever it already shows.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (globalReferences.getLoginStatus())
            Glide.with(this)
                    .load(Urls.user_imagedPath + globalReferences.getUserImaget())
                    .apply(
                            new RequestOptions()
                                    .placeholder(R.drawable.ic_person)
                                    .error(R.drawable.ic_person)
                    )

                    .into(profilIv);
    }

    /**
     * Titles go to the custom toolbar TextView rather than to the action bar's own title.
     */
    @Override
    public void setTitle(String title) {
        toolbar_title.setText(title);
    }

    @Override
    public void onSearch(List<ShopsModel> result) {

    }
}
