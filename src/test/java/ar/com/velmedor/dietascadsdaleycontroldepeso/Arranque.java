/*
 * Launches the app under Robolectric from the launch intent that the package manager resolves for
 * this package, then drains the main looper. It walks the window's decor view, printing each
 * visible non-empty text, and draws the whole window into a PNG. Native graphics mode lets draw
 * fill the bitmap with rendered pixels.
 */
package ar.com.velmedor.dietascadsdaleycontroldepeso;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Arranca la app bajo Robolectric como lo haría Android, desde la actividad que el manifest
 * declara como LAUNCHER: imprime los textos visibles de la pantalla y la guarda en
 * target/pantalla.png. No es un test: se corre con el comando del README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Arranque {

    @Test
    public void arrancar() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Resolving the launch entry instead of naming Principal keeps this in step with the
        // manifest. If no launch activity is declared, inicio is null and the next line throws
        // NullPointerException.
        Intent inicio = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> clase =
                Class.forName(inicio.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start and resume. esperar then runs work posted
        // to the main looper, so the screen is settled before it is read.
        Activity actividad = Robolectric.buildActivity(clase, inicio).setup().get();
        Pantalla.esperar();

        View pantalla = actividad.getWindow().getDecorView();
        imprimirTextos(pantalla);
        // The size comes from the laid-out decor view, and ARGB_8888 uses four bytes per pixel.
        Bitmap imagen = Bitmap.createBitmap(pantalla.getWidth(), pantalla.getHeight(), Bitmap.Config.ARGB_8888);
        pantalla.draw(new Canvas(imagen));
        // The path is relative to the working directory. If the target directory is missing,
        // FileOutputStream throws FileNotFoundException.
        try (FileOutputStream salida = new FileOutputStream("target/pantalla.png")) {
            imagen.compress(Bitmap.CompressFormat.PNG, 100, salida);
        }
        System.out.println("Pantalla guardada en target/pantalla.png");
    }

    /**
     * A depth-first, pre-order walk: a view prints its own text before its children's, so output
     * follows layout order. isShown also skips texts whose ancestors are hidden.
     */
    private void imprimirTextos(View vista) {
        if (vista instanceof TextView && vista.isShown() && ((TextView) vista).getText().length() > 0) {
            System.out.println(((TextView) vista).getText());
        }
        if (vista instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) vista).getChildCount(); i++) {
                imprimirTextos(((ViewGroup) vista).getChildAt(i));
            }
        }
    }
}
