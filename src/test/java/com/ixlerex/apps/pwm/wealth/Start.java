/*
 * Runs the app once outside a device so its first screen can be looked at by hand. main turns the
 * optional arguments into system properties, runs the nested Screen test through JUnit and exits
 * with its outcome. Screen launches the app, follows each activity the app starts until none is
 * queued, prints that last activity's class and texts, and renders its window into a PNG file.
 */
package com.ixlerex.apps.pwm.wealth;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command: Robolectric stands for Android as the app's host. Starts the bank's backend
 * stand-in, launches the launcher activity, follows the activities that the app starts, prints
 * the screen that shows and saves a picture of it in target/start.png.
 * Arguments (optional): the sign-in stand-in's data file, an image file for the camera stand-in.
 */
public class Start
{
    public static void main(String[] args)
    {
        if (args.length > 0)
        {
            // The properties must be set before runClasses, because the test runs inside this same
            // JVM call.
            System.setProperty("transmit.data", args[0]);
        }
        if (args.length > 1)
        {
            System.setProperty("camera.image", args[1]);
        }
        Result result = JUnitCore.runClasses(Screen.class);
        // Each failure's stack trace goes to standard error; the exit code carries only pass or
        // fail.
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        // Robolectric leaves a non-daemon thread behind.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Native graphics mode makes draw paint real pixels into the bitmap.
     */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Screen extends AppTestCase
    {
        @Test
        public void start() throws Exception
        {
            Activity activity = launch();
            // A started activity can itself start another, so the loop stops only when no started
            // intent is queued; the activity it holds then is the one on screen.
            while (org.robolectric.Shadows.shadowOf(app).peekNextStartedActivity() != null)
            {
                activity = next();
            }
            System.out.println("Screen: " + activity.getClass().getName());
            texts(activity).forEach(text -> System.out.println("  " + text));

            View root = activity.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size; a width or height of zero makes
            // createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is relative to the working directory, and FileOutputStream throws if the
            // target directory does not exist.
            File file = new File("target/start.png");
            try (FileOutputStream out = new FileOutputStream(file))
            {
                // PNG is lossless, so the quality of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: " + file.getAbsolutePath());
        }
    }
}
