/*
 * A single test runs the app from its launcher. It starts the server over the data folder and
 * resolves the package's launch intent. For up to five screens it builds the activity that intent
 * names, lets its work settle, writes its picture and text, and moves on to whatever activity it
 * started. The loop ends early once an activity starts nothing within the wait, and the server is
 * stopped in finally even when a screen fails.
 */
package standin;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): starts the stand-in server on a data folder, launches the manifest's
 * launcher activity through the application as Android would, follows each activity the program
 * starts, and writes a PNG and the visible text of every screen it shows.
 * mvn -B test -Dtest=StartRun -Dstart.data=DIR -Dstart.out=DIR
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-xxhdpi")
public class StartRun {

    @Test
    public void run() throws Exception {
        // Both folders can be set through system properties; the defaults are relative to the
        // working directory.
        File data = new File(System.getProperty("start.data", "src/test/resources/standin/start"));
        File out = new File(System.getProperty("start.out", "target/start"));
        out.mkdirs();
        StandInServer server = StandInServer.start(data);
        try {
            android.content.Context app = RuntimeEnvironment.getApplication();
            // This is null when the manifest declares no launcher activity, and then no screen is
            // run.
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // The cap of five keeps activities that start one another from looping forever; screen
            // numbers 1 to 5 prefix the output files in launch order.
            for (int screen = 1; intent != null && screen <= 5; screen++) {
                // asSubclass throws if the named class is not an Activity.
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(type, intent).setup().get();
                // Settling comes before writing, so the files show the screen after its background
                // work has answered.
                Intent next = settle(activity);
                write(activity, new File(out, screen + "-" + type.getSimpleName()));
                intent = next;
            }
        } finally {
            server.stop();
        }
    }

    /** Runs the main looper while the app's background work answers; returns the next activity started, if any. */
    private static Intent settle(Activity activity) throws InterruptedException {
        // 60 rounds of idling with a 50 ms pause each give about 3 s before concluding that
        // nothing else was started.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Reading from the application's shadow catches starts made from any context, and each
            // call takes the next intent off the queue.
            Intent next = shadowOf(activity.getApplication()).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(50);
        }
        return null;
    }

    private static void write(Activity activity, File base) throws IOException {
        View root = activity.getWindow().getDecorView();
        // 1200 × 2400 px is the configured w400dp-h800dp at xxhdpi's factor of 3 (400 × 3 and 800
        // × 3).
        int w = 1200, h = 2400;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        // Measuring and laying out the decor view first gives every view its size; without this
        // the draw would be empty.
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream(base.getPath() + ".png")) {
            // PNG is lossless, so the quality argument has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        StringBuilder text = new StringBuilder();
        collect(root, text);
        Files.write(new File(base.getPath() + ".txt").toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        System.out.println("screen " + base.getName() + ":\n" + text);
    }

    private static void collect(View view, StringBuilder text) {
        // isShown is false when the view or any ancestor is not visible, so hidden subtrees are
        // skipped whole.
        if (!view.isShown()) return;
        // Text is gathered depth-first in child order, one line per non-empty text view.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), text);
        }
    }
}
