/*
 * Tests the weight tab end to end. Before each test two records are stored, 10 January and 5 March
 * 2024, then the app opens on the weight page and its list is kept. Adding and editing follow the
 * Android round trip: the intent started for a result is taken from Principal's shadow,
 * PesoAgregar is built from it, and its result is handed back with receiveResult. After that the
 * list must show the reloaded data. Deletion by long press is checked through its confirmation
 * dialog, once declined and once accepted.
 */
package ar.com.velmedor.dietascadsdaleycontroldepeso;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PesoTest {

    private PesoDBAdapter db;
    private Principal principal;
    private ListView lista;

    /** Inicio del día en segundos, como guarda PesoAgregar. */
    static String segundos(int anio, int mes, int dia) {
        // The time is set to 00:00:00 but milliseconds keep their current value; integer division
        // by 1000 drops them. The result depends on the default time zone, the same one the app
        // uses.
        Calendar calendario = Calendar.getInstance();
        calendario.set(anio, mes, dia, 0, 0, 0);
        return String.valueOf(calendario.getTimeInMillis() / 1000);
    }

    @Before
    public void dosRegistros() {
        db = new PesoDBAdapter(RuntimeEnvironment.getApplication()).open();
        // On a fresh database the ids follow insertion order, so January is 1 and March is 2, as
        // the row checks expect.
        db.createPeso(segundos(2024, Calendar.JANUARY, 10), 80.5, "enero");
        db.createPeso(segundos(2024, Calendar.MARCH, 5), 78.0, "marzo");
        // The records are stored before the app opens, so the list loads both of them when it is
        // built.
        principal = Pantalla.abrir();
        lista = (ListView) Pantalla.pestania(principal, 1).getView().findViewById(R.id.lv_peso);
    }

    private String texto(int fila, int id) {
        // Inflating a row through the adapter gives what the list would show, without scrolling or
        // laying out.
        return ((TextView) lista.getAdapter().getView(fila, null, lista).findViewById(id)).getText().toString();
    }

    private void revisarFila(int fila, String peso, String id, String obs, String fecha) {
        assertEquals(peso, texto(fila, R.id.txtvw_peso_peso));
        assertEquals(id, texto(fila, R.id.txtvw_peso_id));
        assertEquals(obs, texto(fila, R.id.txtvw_peso_obs));
        assertEquals(fecha, texto(fila, R.id.txtvw_peso_fecha));
    }

    /** Abre PesoAgregar con el pedido que hizo tab_peso. */
    private PesoAgregar abrirPedido(Intent pedido) {
        return Robolectric.buildActivity(PesoAgregar.class, pedido).setup().get();
    }

    /** Devuelve a tab_peso el resultado de PesoAgregar, como lo hace Android. */
    private String devolver(Intent pedido, PesoAgregar agregar) {
        ShadowActivity sombra = shadowOf(agregar);
        assertTrue(agregar.isFinishing());
        // Hands the result code and data to Principal as Android would on return. This delivery is
        // what lets the weight tab reload its list.
        shadowOf(principal).receiveResult(pedido, sombra.getResultCode(), sombra.getResultIntent());
        Pantalla.esperar();
        // As the tests below use it, "1" follows a save and "0" a close without saving.
        return sombra.getResultIntent().getStringExtra("RESULTADO");
    }

    @Test
    public void listaLosPesosDelMasNuevoAlMasViejo() {
        assertEquals(2, lista.getAdapter().getCount());
        // Newest first, so March sits above January. 78.0 is shown as "78", while 80.5 keeps its
        // decimal.
        revisarFila(0, "78", "2", "marzo", "05 March, 2024");
        revisarFila(1, "80.5", "1", "enero", "10 January, 2024");
    }

    @Test
    public void agregarGuardaElPesoYRecargaLaLista() {
        principal.findViewById(R.id.imgbtn_agregarpeso).performClick();
        // Reading the extra with a default of true means a missing extra also fails the check.
        Intent pedido = shadowOf(principal).getNextStartedActivityForResult().intent;
        assertFalse(pedido.getBooleanExtra("update", true));
        PesoAgregar agregar = abrirPedido(pedido);
        View grabar = agregar.findViewById(R.id.imgbtn_salvar);
        EditText peso = (EditText) agregar.findViewById(R.id.edt_pesoagregar);

        // Save stays disabled while the weight field is empty and follows every later text change.
        assertFalse(grabar.isEnabled());
        peso.setText("76.4");
        assertTrue(grabar.isEnabled());
        peso.setText("");
        assertFalse(grabar.isEnabled());
        peso.setText("76.4");
        ((EditText) agregar.findViewById(R.id.edt_pesoobs)).setText("abril");
        ((DatePicker) agregar.findViewById(R.id.dp_agregarpeso)).updateDate(2024, Calendar.APRIL, 2);
        grabar.performClick();

        assertEquals("1", devolver(pedido, agregar));
        assertEquals(3, lista.getAdapter().getCount());
        // The new record gets id 3 and, with the newest date, goes to the top of the list.
        revisarFila(0, "76.4", "3", "abril", "02 April, 2024");
        Cursor guardado = db.unRegistro("3");
        // The stored fecha must be the start of the chosen day in seconds, the same value segundos
        // gives.
        assertEquals(segundos(2024, Calendar.APRIL, 2), guardado.getString(guardado.getColumnIndex("fecha")));
    }

    @Test
    public void cerrarNoGuardaNada() {
        principal.findViewById(R.id.imgbtn_agregarpeso).performClick();
        Intent pedido = shadowOf(principal).getNextStartedActivityForResult().intent;
        PesoAgregar agregar = abrirPedido(pedido);
        ((EditText) agregar.findViewById(R.id.edt_pesoagregar)).setText("70");
        agregar.findViewById(R.id.imgbtn_cerrar).performClick();

        // The typed weight is thrown away: both the database and the list still hold two records.
        assertEquals("0", devolver(pedido, agregar));
        assertEquals(2, db.fetchAllPeso().getCount());
        assertEquals(2, lista.getAdapter().getCount());
    }

    @Test
    public void tocarUnaFilaLaEditaConSusDatos() {
        // Row 1 is the January record. The intent must be marked as an update, and the form is
        // pre-filled from it.
        lista.performItemClick(lista.getAdapter().getView(1, null, lista), 1, 1);
        Intent pedido = shadowOf(principal).getNextStartedActivityForResult().intent;
        assertTrue(pedido.getBooleanExtra("update", false));
        PesoAgregar agregar = abrirPedido(pedido);
        EditText peso = (EditText) agregar.findViewById(R.id.edt_pesoagregar);
        DatePicker fecha = (DatePicker) agregar.findViewById(R.id.dp_agregarpeso);

        assertEquals("80.5", peso.getText().toString());
        assertEquals("enero", ((EditText) agregar.findViewById(R.id.edt_pesoobs)).getText().toString());
        assertEquals(2024, fecha.getYear());
        assertEquals(Calendar.JANUARY, fecha.getMonth());
        assertEquals(10, fecha.getDayOfMonth());
        peso.setText("79.9");
        fecha.updateDate(2024, Calendar.JUNE, 20);
        agregar.findViewById(R.id.imgbtn_salvar).performClick();

        assertEquals("1", devolver(pedido, agregar));
        assertEquals(2, lista.getAdapter().getCount());
        // The edited record keeps id 1 and its note. Its new June date moves it above March.
        revisarFila(0, "79.9", "1", "enero", "20 June, 2024");
    }

    @Test
    public void mantenerApretadaUnaFilaLaBorraSoloSiSeConfirma() {
        AlertDialog confirmar = mantenerApretada(0);
        assertEquals(principal.getString(R.string.str_no), confirmar.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
        // Answering No must leave both records in the database.
        confirmar.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Pantalla.esperar();
        assertEquals(2, db.fetchAllPeso().getCount());

        confirmar = mantenerApretada(0);
        assertEquals(principal.getString(R.string.str_si), confirmar.getButton(DialogInterface.BUTTON_POSITIVE).getText());
        confirmar.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Pantalla.esperar();

        assertEquals(0, db.unRegistro("2").getCount());
        assertEquals(1, lista.getAdapter().getCount());
        revisarFila(0, "80.5", "1", "enero", "10 January, 2024");
        // The toast shows the deleted record's id in parentheses.
        assertEquals(principal.getString(R.string.str_borrado) + " (2)", ShadowToast.getTextOfLatestToast());
    }

    private AlertDialog mantenerApretada(int fila) {
        // The listener is called directly at position 0, the newest record, whose id is 2.
        lista.getOnItemLongClickListener().onItemLongClick(lista, lista.getAdapter().getView(fila, null, lista), fila, 0);
        AlertDialog confirmar = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(principal.getString(R.string.str_borrar), shadowOf(confirmar).getTitle());
        assertEquals(principal.getString(R.string.str_borrar_en_serio), shadowOf(confirmar).getMessage());
        return confirmar;
    }
}
