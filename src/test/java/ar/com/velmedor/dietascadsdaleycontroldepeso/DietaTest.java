/*
 * Drives the diet page's day spinner and checks its ten meal rows, five lunches then five dinners,
 * each a text plus an icon. After each selection the main looper is drained so the selection
 * handling runs. The rows must then hold that day's strings, and a row's text and image are GONE
 * exactly where the expected icon is 0. A second test ties the spinner's starting position to
 * today's weekday and checks the day names array.
 */
package ar.com.velmedor.dietascadsdaleycontroldepeso;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DietaTest {

    /**
     * Parallel to IMAGENES: index i names the text and image of the same row, lunches at 0 to 4
     * and dinners at 5 to 9.
     */
    private static final int[] TEXTOS = {R.id.txtVw_almuerzo1, R.id.txtVw_almuerzo2, R.id.txtVw_almuerzo3,
            R.id.txtVw_almuerzo4, R.id.txtVw_almuerzo5, R.id.txtVw_cena1, R.id.txtVw_cena2,
            R.id.txtVw_cena3, R.id.txtVw_cena4, R.id.txtVw_cena5};
    private static final int[] IMAGENES = {R.id.imgVw_almuerzo1, R.id.imgVw_almuerzo2, R.id.imgVw_almuerzo3,
            R.id.imgVw_almuerzo4, R.id.imgVw_almuerzo5, R.id.imgVw_cena1, R.id.imgVw_cena2,
            R.id.imgVw_cena3, R.id.imgVw_cena4, R.id.imgVw_cena5};

    @Test
    public void elegirUnDiaLlenaSusFilasYOcultaLasQueNoUsa() {
        View dieta = Pantalla.pestania(Pantalla.abrir(), 0).getView();
        Spinner dias = (Spinner) dieta.findViewById(R.id.spin_dia_dieta);

        // Martes, luego jueves (cinco almuerzos) y otra vez martes (dos): ninguna fila queda de antes.
        dias.setSelection(1);
        // Draining the looper after each setSelection lets the selection handling update the rows
        // before the next change or check.
        Pantalla.esperar();
        dias.setSelection(3);
        Pantalla.esperar();
        revisarFilas(dieta,
                new int[]{R.string.str_jueves_almuerzo1, R.string.str_jueves_almuerzo2, R.string.str_jueves_almuerzo3,
                        R.string.str_jueves_almuerzo4, R.string.str_jueves_almuerzo5, R.string.str_jueves_cena1,
                        R.string.str_jueves_cena2, R.string.str_jueves_cena3, R.string.str_jueves_cena4,
                        R.string.str_jueves_cena5},
                new int[]{R.drawable.ic_huevos, R.drawable.ic_quesos, R.drawable.ic_tomate, R.drawable.ic_pan,
                        R.drawable.ic_coffee_icon, R.drawable.ic_pollo, R.drawable.ic_ensalada_icon,
                        R.drawable.ic_coffee_icon, 0, 0});
        // Returning to Tuesday after Thursday checks that lunch rows 2 to 4, shown for Thursday,
        // are hidden again rather than left over.
        dias.setSelection(1);
        Pantalla.esperar();
        revisarFilas(dieta,
                new int[]{R.string.str_martes_almuerzo1, R.string.str_martes_almuerzo2, R.string.str_martes_almuerzo3,
                        R.string.str_martes_almuerzo4, R.string.str_martes_almuerzo5, R.string.str_martes_cena1,
                        R.string.str_martes_cena2, R.string.str_martes_cena3, R.string.str_martes_cena4,
                        R.string.str_martes_cena5},
                new int[]{R.drawable.ic_ensaladafruta1, R.drawable.ic_coffee_icon, 0, 0, 0,
                        R.drawable.ic_hamburguesa, R.drawable.ic_ensalada_icon, R.drawable.ic_coffee_icon, 0, 0});
    }

    /** Un icono 0 es una fila oculta. */
    private void revisarFilas(View dieta, int[] textos, int[] iconos) {
        for (int i = 0; i < TEXTOS.length; i++) {
            TextView texto = (TextView) dieta.findViewById(TEXTOS[i]);
            ImageView imagen = (ImageView) dieta.findViewById(IMAGENES[i]);
            // The text is checked even for hidden rows, so the day's string must be set whether or
            // not the row is shown.
            int visibilidad = iconos[i] == 0 ? View.GONE : View.VISIBLE;
            assertEquals(dieta.getContext().getString(textos[i]), texto.getText().toString());
            assertEquals("fila " + i, visibilidad, texto.getVisibility());
            assertEquals("fila " + i, visibilidad, imagen.getVisibility());
            if (iconos[i] != 0) {
                // getCreatedFromResId compares the drawable resource the image was loaded from,
                // not its pixels.
                assertEquals("fila " + i, iconos[i], shadowOf(imagen.getDrawable()).getCreatedFromResId());
            }
        }
    }

    @Test
    public void elSpinnerArrancaEnElDiaDeHoy() {
        View dieta = Pantalla.pestania(Pantalla.abrir(), 0).getView();
        // Calendar va de domingo = 1 a sábado = 7; el spinner, de lunes = 0 a domingo = 6.
        int hoy = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        // Example: Wednesday is 4, giving 4 − 2 = 2. Sunday, which is 1, would give −1, so it is
        // mapped to 6 explicitly.
        int esperado = hoy == Calendar.SUNDAY ? 6 : hoy - Calendar.MONDAY;

        assertEquals(esperado, ((Spinner) dieta.findViewById(R.id.spin_dia_dieta)).getSelectedItemPosition());
        // The array must have seven entries starting with Lunes for spinner positions to match the
        // mapping above.
        String[] dias = dieta.getResources().getStringArray(R.array.dias);
        assertEquals(7, dias.length);
        assertEquals("Lunes", dias[0]);
    }
}
