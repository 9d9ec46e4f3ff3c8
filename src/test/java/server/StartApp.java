package server;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralralia.zhoukou.ui.basic.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The start command (README, "Start"): starts the server stand-in, starts the app from its
 * launcher as a person does on a first run, taps the tab named by -Dscreen (politics, home,
 * composite, life, mine; composite is the one selected at start), and writes what the screen shows
 * into target/: start.png (a screenshot) and start.txt (the texts on the screen). Not a test: run
 * by name, `mvn test -Dtest=StartApp`.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp extends ServerTestBase {

    static final List<String> TABS = Arrays.asList("politics", "home", "composite", "life", "mine");

    @Test
    public void start() throws IOException {
        String screen = System.getProperty("screen", "composite");
        int tab = TABS.indexOf(screen);
        if (tab < 0) {
            throw new IllegalArgumentException("-Dscreen names one of " + TABS);
        }
        MainActivity main = AppStart.toMain();
        AppStart.tab(main, tab);
        // the page's requests answer and its pictures load
        for (int i = 0; i < 20; i++) {
            AppStart.run(250);
        }
        write(main);
    }

    static void write(Activity activity) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        root.draw(new Canvas(bitmap));
        Files.createDirectories(Paths.get("target"));
        try (OutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        texts(root, texts);
        Files.write(Paths.get("target/start.txt"), texts, StandardCharsets.UTF_8);
        System.out.println("start: " + activity.getClass().getSimpleName() + ", target/start.png, target/start.txt\n"
                + String.join("\n", texts));
    }

    /**
     * The texts of the views shown within the screen, in drawing order.
     */
    private static void texts(View view, List<String> texts) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
