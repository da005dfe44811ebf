package com.talbetor.babyacademy.android;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start: runs the app from its launcher in Robolectric against the stub backend, prints the
 * screen it reaches and saves a picture of it as target/screen.png. Not a test; see the README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void run() throws IOException {
        // The stub backend is started before the launch so the app's first requests reach it.
        AppHost.backend();
        Activity reached = AppHost.launch();
        // Lets the reached screen run three seconds of wall-clock time so its pending work settles
        // before it is drawn.
        long settled = System.currentTimeMillis() + 3000;
        AppHost.idleUntil(() -> System.currentTimeMillis() > settled);
        System.out.println("Reached " + reached.getClass().getName());

        View root = reached.getWindow().getDecorView();
        // Drawing yields real pixels only because the class runs in native graphics mode.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; target must already exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/screen.png");
    }
}
