/*
 * Exercises the charts screen against a real PesoDBAdapter database, filled with one record per
 * day from 1 January 2024 whose weight drops by one kilo each day. The tests check the
 * three-record gate on the weight tab's chart button, and that plot and list show the newest seven
 * records by default and all ten at a larger choice. They also check that the saved language
 * preference drives date formatting and a restart. The default Locale captured at construction is
 * put back after each test.
 */
package ar.com.velmedor.dietascadsdaleycontroldepeso;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.androidplot.xy.XYSeries;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GraficosTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Read once per test, because JUnit builds a new instance for each test method.
     */
    private final Locale localeAntes = Locale.getDefault();
    private PesoDBAdapter db;

    @Before
    public void abrirBase() {
        db = new PesoDBAdapter(app).open();
    }

    @After
    public void restaurarLocale() {
        Locale.setDefault(localeAntes);
    }

    /** Un registro por día desde el 1 de enero de 2024; el peso baja de a un kilo. */
    private void registros(int cantidad) {
        for (int i = 0; i < cantidad; i++) {
            // Example: i = 0 stores 1 January at 90.0 with "dia 1", and i = 9 stores 10 January at
            // 81.0.
            db.createPeso(PesoTest.segundos(2024, Calendar.JANUARY, 1 + i), 90.0 - i, "dia " + (i + 1));
        }
    }

    private Graficos abrirGraficos() {
        Graficos graficos = Robolectric.buildActivity(Graficos.class).setup().get();
        Pantalla.esperar();
        return graficos;
    }

    @Test
    public void elBotonDeGraficosPideTresRegistros() {
        // Two records are one too few, so the click shows the toast and starts nothing. After a
        // third record is added, the same click starts Graficos.
        registros(2);
        Principal principal = Pantalla.abrir();
        Pantalla.pestania(principal, 1).getView().findViewById(R.id.imgbtn_graficos).performClick();
        assertEquals(app.getString(R.string.str_tresregistros), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(principal).getNextStartedActivity());

        registros(1);
        // A fresh Principal is opened so the weight tab is built after the third insert.
        principal = Pantalla.abrir();
        Pantalla.pestania(principal, 1).getView().findViewById(R.id.imgbtn_graficos).performClick();
        assertEquals(Graficos.class.getName(), shadowOf(principal).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void graficaYListaLosUltimosRegistrosElegidos() {
        registros(10);
        Graficos graficos = abrirGraficos();
        revisarSieteMasNuevos(graficos);

        Spinner cantidad = (Spinner) graficos.findViewById(R.id.sp_registrosgrafico);
        // Position 4 must allow at least ten records, since all ten rows are expected; position 0
        // goes back to seven.
        cantidad.setSelection(4);
        Pantalla.esperar();
        assertEquals(10, ((ListView) graficos.findViewById(R.id.lv_grafico)).getAdapter().getCount());
        cantidad.setSelection(0);
        Pantalla.esperar();
        revisarSieteMasNuevos(graficos);
    }

    /** Una sola serie, del cuarto al décimo día, la más vieja primero; la lista, la más nueva primero. */
    private void revisarSieteMasNuevos(Graficos graficos) {
        assertEquals(1, graficos.mySimpleXYPlot.getSeriesSet().size());
        XYSeries serie = graficos.mySimpleXYPlot.getSeriesSet().iterator().next();
        assertEquals(7, serie.size());
        for (int i = 0; i < 7; i++) {
            // X values are the stored second timestamps and are compared exactly. Days 4 to 10
            // pair with weights 87 down to 81, oldest first.
            assertEquals(Double.parseDouble(PesoTest.segundos(2024, Calendar.JANUARY, 4 + i)), serie.getX(i).doubleValue(), 0);
            assertEquals(87.0 - i, serie.getY(i).doubleValue(), 0);
        }
        ListView lista = (ListView) graficos.findViewById(R.id.lv_grafico);
        assertEquals(7, lista.getAdapter().getCount());
        // The list starts with the newest day, 10 January, written with English month names under
        // the default locale.
        assertEquals("10 January, 2024", primeraFecha(graficos));
    }

    @Test
    public void salvarLocaleGuardaElIdiomaYRelanzaLaApp() {
        registros(3);
        Graficos graficos = abrirGraficos();
        // The call must store the choice under idioma, finish this screen and start Principal
        // again.
        graficos.salvarLocale("en");

        assertEquals("en", Graficos.leePreferencias("idioma", app));
        assertTrue(graficos.isFinishing());
        Intent relanzar = shadowOf(graficos).getNextStartedActivity();
        assertEquals(Principal.class.getName(), relanzar.getComponent().getClassName());
    }

    @Test
    public void graficosUsaElIdiomaGuardado() {
        registros(3);
        Graficos.salvaPreferencias("idioma", "es", app);
        // Each abrirGraficos builds a new activity, so the second call reads the updated
        // preference. Day 03 is the newest of the three records.
        assertEquals("03 enero, 2024", primeraFecha(abrirGraficos()));
        Graficos.salvaPreferencias("idioma", "en", app);
        assertEquals("03 January, 2024", primeraFecha(abrirGraficos()));
    }

    private String primeraFecha(Graficos graficos) {
        ListView lista = (ListView) graficos.findViewById(R.id.lv_grafico);
        return ((TextView) lista.getAdapter().getView(0, null, lista).findViewById(R.id.txtvw_peso_fecha)).getText().toString();
    }
}
