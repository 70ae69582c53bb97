/*
 * Drives MainActivity's orders and notifications screens through Robolectric for three accounts: a
 * customer with two orders, a shop owner who advances an order's stage, and an account with
 * neither. Each test logs in first and opens a screen through the drawer. It then waits for
 * RecyclerView children before asserting, because the lists fill only after backend answers
 * arrive. The owner test switches the backend between offline, error and online modes and reads
 * its JSON state to confirm the stored stage. It then logs in as the customer to see the
 * notification that change produced.
 */
package com.daldetia.clean.mycleannerapp;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.daldetia.clean.mycleannerapp.Activities.MainActivity;
import com.daldetia.clean.mycleannerapp.Activities.OrderDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class OrdersTest extends AppTestBase {

    /**
     * Returns the resource id an ImageView's drawable was created from, read through Robolectric's
     * shadow, so stage icons can be compared with R.mipmap ids; a view found under that id that is
     * not an ImageView makes the cast throw ClassCastException.
     */
    static int picture(View in, int id) {
        return shadowOf(((ImageView) in.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void customerSeesTheirOrdersAndTheDetails() throws Exception {
        logIn(1);
        MainActivity main = main();
        // Switching away to notifications and back means the two-row wait below must hold for the
        // second showing of the orders screen.
        drawer(main, R.id.nav_myorders);
        drawer(main, R.id.nav_notification);
        drawer(main, R.id.nav_myorders);
        RecyclerView orders = main.findViewById(R.id.ordersRv);
        waitFor(() -> orders.getChildCount() == 2);
        assertEquals("كود الطلب -----1", text(orders.getChildAt(0), R.id.titleTv));
        // Clicking the second row's details button must open order 2, not the first row's order.
        orders.getChildAt(1).findViewById(R.id.detailsBtn).performClick();
        OrderDetailsActivity details = next(main);
        assertEquals("كود الطلب -----2", text(details, R.id.idTv));
        assertEquals("30 ريال ", text(details, R.id.priceTv));
        assertEquals("سارة أحمد", text(details, R.id.addressTv));
        assertEquals("2025-01-12    16:00 - 18:00", text(details, R.id.orderTimeTv));
        assertEquals("منظف أرضيات", text(((RecyclerView) details.findViewById(R.id.orderRv)).getChildAt(0), R.id.countTiltleTv));
        assertEquals(View.GONE, details.findViewById(R.id.layOutImageStatus).getVisibility());
    }

    @Test
    public void ownerMovesTheStageAndTheCustomerIsNotified() throws Exception {
        logIn(2);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        drawer(main, R.id.nav_myorders);
        RecyclerView orders = main.findViewById(R.id.ordersRv);
        waitFor(() -> orders.getChildCount() == 1);
        // The single order's second stage icon starts as ic_h_state3, the baseline the failing
        // clicks below are compared against.
        assertEquals(R.mipmap.ic_h_state3, picture(orders.getChildAt(0), R.id.id_img_state2));
        click(orders.getChildAt(0), R.id.detailsBtn);
        // Opening details must neither add nor drop rows: the child count still equals the
        // adapter's item count.
        assertEquals(orders.getAdapter().getItemCount(), orders.getChildCount());
        OrderDetailsActivity details = next(main);
        View stages = details.getWindow().getDecorView();
        assertEquals(R.mipmap.ic_state2, picture(stages, R.id.id_img_state1));
        // Offline, a click on stage 2 leaves its icon unchanged and shows the generic error toast;
        // icon id and toast text are joined so one assertion covers both.
        offline();
        stages.findViewById(R.id.id_img_state2).performClick();
        answered();
        assertEquals(R.mipmap.ic_h_state3 + " حدث خطا ما يرجى المحاوله فيما بعد", picture(stages, R.id.id_img_state2) + " " + ShadowToast.getTextOfLatestToast());
        // With server errors the stage 3 icon stays ic_h_state4, so a failed answer does not
        // advance the stage on screen.
        serverErrors();
        stages.findViewById(R.id.id_img_state3).performClick();
        answered();
        assertEquals(R.mipmap.ic_h_state4, picture(stages, R.id.id_img_state3));
        // Only online does the click reach the backend; the wait polls the first order's shipping
        // field in the JSON state until it reads "3".
        online();
        stages.findViewById(R.id.id_img_state3).performClick();
        waitFor(() -> backend.state().getAsJsonArray("orders").get(0).getAsJsonObject().get("shipping").getAsString().equals("3"));

        RecyclerView.Adapter before = orders.getAdapter();
        // Pause and resume make the orders load again; waiting for a different adapter instance
        // ensures the row checked below comes from the reload. Stage 3 now shows ic_state4 and
        // stage 4 shows ic_h_state5, one step past the earlier icons.
        controller.pause().resume();
        waitFor(() -> orders.getAdapter() != before && orders.getChildCount() == 1);
        assertEquals(R.mipmap.ic_state4, picture(orders.getChildAt(0), R.id.id_img_state3));
        assertEquals(R.mipmap.ic_h_state5, picture(orders.getChildAt(0), R.id.id_img_state4));

        // As the customer, the notifications list now holds three rows, and the third reports
        // order 1 at stage 3.
        logIn(1);
        MainActivity customer = main();
        drawer(customer, R.id.nav_notification);
        RecyclerView notifications = customer.findViewById(R.id.notificationRv);
        waitFor(() -> notifications.getChildCount() == 3);
        assertEquals("طلبك رقم 1 في المرحلة 3", text(notifications.getChildAt(2), R.id.notificationTv));
    }

    @Test
    public void withoutOrdersOrNotificationsTheirMessagesShow() throws Exception {
        // Account 5 has no orders and no notifications, so each screen must end with its empty
        // text visible.
        logIn(5);
        MainActivity main = main();
        drawer(main, R.id.nav_myorders);
        waitFor(() -> main.findViewById(R.id.emptyTv).getVisibility() == View.VISIBLE);
        assertEquals("عفوا ,لا توجد طلبات", text(main, R.id.emptyTv));
        drawer(main, R.id.nav_notification);
        waitFor(() -> main.findViewById(R.id.noCommentTv).getVisibility() == View.VISIBLE);
        assertEquals("لا توجد اشعارات", text(main, R.id.noCommentTv));
    }
}
