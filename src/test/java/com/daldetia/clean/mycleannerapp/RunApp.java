/*
 * Uses native graphics mode so that drawing the decor view into a bitmap produces real pixels. The
 * main looper is idled five seconds for the launch screen's delay, then one more second once the
 * next screen is found, before its views are walked and drawn.
 */
package com.daldetia.clean.mycleannerapp;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start: the stand-in, then the launcher activity, run until the first real screen
 * shows; prints that screen and its texts and saves a screenshot.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp extends AppTestBase {

    @Test
    public void run() throws Exception {
        Activity screen = launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        screen = next(screen);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View root = screen.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getClass().getSimpleName() + "\nTexts:");
        printTexts(root);
        // The bitmap takes the decor view's laid-out size; a zero width or height would make
        // createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The PNG goes into the folder named by the build.dir system property, or into target when
        // it is unset; the quality value 100 has no effect on lossless PNG.
        String file = System.getProperty("build.dir", "target") + "/screenshot.png";
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file);
    }

    /**
     * Depth-first walk that prints every shown TextView with non-empty text, indented two spaces,
     * including buttons and edit texts since they extend TextView; for views that are not groups,
     * the instanceof test ends the loop at once.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
