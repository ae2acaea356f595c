// The start command (README): runs the app in its host, Robolectric, with the host's part done by
// AppHost, then prints the activity it reached and writes a PNG of that activity's window under
// target/ (Robolectric's native graphics). Not a test: surefire runs it only when named with -Dtest.
package host;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("platform stand-in on https://127.0.0.1:" + AppHost.platform().getPort());
        Activity reached = AppHost.start(true);
        String png = "target/" + reached.getClass().getSimpleName() + ".png";
        View window = reached.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("reached: " + reached.getClass().getName());
        System.out.println("screen: " + png);
    }
}
