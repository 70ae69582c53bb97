/*
 * One Robolectric test walks the address screens for the first user: the drawer list, adding with
 * a required-field check, editing a single field, deleting two entries, and reopening the list
 * with server errors on. Each step waits for the asynchronous replies and checks both the list
 * rows and the backend's addresses array.
 */
package com.daldetia.clean.mycleannerapp;

import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;

import com.daldetia.clean.mycleannerapp.Activities.AddressAddingActivity;
import com.daldetia.clean.mycleannerapp.Activities.EditAddressActivity;
import com.daldetia.clean.mycleannerapp.Activities.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;

public class AddressTest extends AppTestBase {

    @Test
    public void listAddEditAndDeleteAddresses() throws Exception {
        logIn(1);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        drawer(main, R.id.nav_address);
        RecyclerView list = main.findViewById(R.id.addressRv);
        // The first user starts with two addresses; waitFor lets the list request finish before
        // rows are read.
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("سارة أحمد", text(list.getChildAt(0), R.id.nameTv));
        assertEquals("جدة، حي الروضة", text(list.getChildAt(1), R.id.addressTv));

        click(main, R.id.toAddAddress);
        AddressAddingActivity adding = next(main);
        Spinner city = loaded(adding, R.id.citySpinner);
        type(adding, R.id.addressEt, "الدمام، حي الشاطئ");
        type(adding, R.id.streetEt, "شارع الخليج");
        type(adding, R.id.homeNoEt, "3");
        click(adding, R.id.addingBtn);
        // The missing guide place is caught locally, so the backend still holds only two
        // addresses.
        assertEquals(REQUIRED, error(adding, R.id.guidPlaceEt));
        assertEquals(2, backend.state().getAsJsonArray("addresses").size());
        type(adding, R.id.guidPlaceEt, "قرب الكورنيش");
        // Spinner position 2 is expected to save country_id 3, and the new entry must belong to
        // user 1.
        city.setSelection(2);
        click(adding, R.id.addingBtn);
        waitFor(adding::isFinishing);
        JsonArray addresses = backend.state().getAsJsonArray("addresses");
        JsonObject added = addresses.get(2).getAsJsonObject();
        assertEquals("شارع الخليج", added.get("street_ar").getAsString());
        assertEquals(3, added.get("country_id").getAsInt());
        assertEquals(1, added.get("user_id").getAsInt());

        // Resuming MainActivity reloads the list, which must now show three rows.
        controller.pause().resume();
        waitFor(() -> list.getChildCount() == 3);
        list.getChildAt(1).findViewById(R.id.editIv).performClick();
        EditAddressActivity edit = next(main);
        loaded(edit, R.id.citySpinner);
        type(edit, R.id.streetEt, "شارع الأمير سلطان");
        click(edit, R.id.addingBtn);
        waitFor(edit::isFinishing);
        JsonObject edited = addresses.get(1).getAsJsonObject();
        assertEquals("شارع الأمير سلطان", edited.get("street_ar").getAsString());
        // Only the typed street changes; the address text and country_id 2 keep their earlier
        // values, so the edit form must start filled from the existing entry.
        assertEquals("جدة، حي الروضة", edited.get("address_ar").getAsString());
        assertEquals(2, edited.get("country_id").getAsInt());

        RecyclerView.Adapter before = list.getAdapter();
        controller.pause().resume();
        // Waiting for a new adapter makes sure the rows clicked next belong to the reloaded list,
        // not the previous one.
        waitFor(() -> list.getAdapter() != before);
        // The one entry left must be id 3, the added address, so these two clicks must remove the
        // first two original rows.
        list.getChildAt(0).findViewById(R.id.delteIv).performClick();
        list.getChildAt(1).findViewById(R.id.delteIv).performClick();
        waitFor(() -> list.getChildCount() == 1);
        assertEquals(3, addresses.get(0).getAsJsonObject().get("id").getAsInt());
        assertEquals("الدمام، حي الشاطئ", text(list.getChildAt(0), R.id.addressTv));
        // One item decoration after several reloads shows the list does not gain another divider
        // on each reload.
        assertEquals(1, list.getItemDecorationCount());

        controller.pause().resume();
        // No assertion follows: the test only requires that going back and reopening the list
        // while requests fail throws nothing.
        main.onBackPressed();
        answered();
        serverErrors();
        drawer(main, R.id.nav_address);
        answered();
    }
}
