/*
 * Runs the cold start. After five seconds of idle main-looper time the launched splash is
 * finishing and has started the welcome screen. Four clicks on the welcome screen's next button
 * then open MainActivity, whose categories list must load four items, with the first row's title
 * checked.
 */
package com.daldetia.clean.mycleannerapp;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.daldetia.clean.mycleannerapp.Activities.MainActivity;
import com.daldetia.clean.mycleannerapp.Activities.SplashActivity;
import com.daldetia.clean.mycleannerapp.Activities.WelcomeActivity;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestBase {

    @Test
    public void splashThenWelcomeThenTheCategories() throws Exception {
        SplashActivity splash = launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(splash.isFinishing());
        WelcomeActivity welcome = next(splash);
        // Four presses are what this flow takes to move from the welcome pages to MainActivity.
        for (int page = 0; page < 4; page++) {
            click(welcome, R.id.nextBtn);
        }
        MainActivity main = next(welcome);
        RecyclerView categories = main.findViewById(R.id.categoriesRv);
        waitFor(() -> categories.getAdapter() != null && categories.getChildCount() > 0);
        assertEquals(4, categories.getAdapter().getItemCount());
        assertEquals("تنظيف المنازل", text(categories.getChildAt(0), R.id.titleTv));
    }
}
