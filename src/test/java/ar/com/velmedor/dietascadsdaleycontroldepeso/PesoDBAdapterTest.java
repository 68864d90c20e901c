/*
 * Checks PesoDBAdapter's create, read, update and delete cycle, the newest-first limit of
 * XRegistro, deletion by id and filtering by weight text. Each test works on a database freshly
 * opened in abrir.
 */
package ar.com.velmedor.dietascadsdaleycontroldepeso;

import android.database.Cursor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PesoDBAdapterTest {

    private PesoDBAdapter db;

    @Before
    public void abrir() {
        db = new PesoDBAdapter(RuntimeEnvironment.getApplication()).open();
    }

    @Test
    public void guardaLeeActualizaYBorraRegistros() {
        long id = db.createPeso("1704067200", 82.5, "inicio");
        Cursor registro = db.unRegistro(String.valueOf(id));
        // The cursor is read without moving it, so unRegistro must return it already on the row.
        assertEquals(82.5, registro.getDouble(registro.getColumnIndex(PesoDBAdapter.KEY_PESO)), 0);
        assertEquals("inicio", registro.getString(registro.getColumnIndex(PesoDBAdapter.KEY_OBS)));

        // The weight goes in as the text "81" and reads back as the double 81.0.
        assertTrue(db.actualizarReg(String.valueOf(id), "81", "1704153600", "cambio"));
        registro = db.unRegistro(String.valueOf(id));
        assertEquals(81.0, registro.getDouble(registro.getColumnIndex(PesoDBAdapter.KEY_PESO)), 0);
        assertEquals("1704153600", registro.getString(registro.getColumnIndex(PesoDBAdapter.KEY_FECHA)));
        assertEquals("cambio", registro.getString(registro.getColumnIndex(PesoDBAdapter.KEY_OBS)));

        db.insertSomePeso();
        // insertSomePeso plus the existing row must add up to eight rows.
        assertEquals(8, db.fetchAllPeso().getCount());
        assertTrue(db.deleteAllPeso());
        assertEquals(0, db.fetchAllPeso().getCount());
        // A second delete on an empty table returns false, so the result reports whether any row
        // was removed.
        assertFalse(db.deleteAllPeso());
        db.close();
    }

    @Test
    public void xRegistroTraeLosMasNuevosPrimero() {
        // The rows are inserted out of date order, so only sorting by fecha can put cuarto and
        // tercero first.
        db.createPeso("1704240000", 80.0, "tercero");
        db.createPeso("1704067200", 82.0, "primero");
        db.createPeso("1704326400", 79.0, "cuarto");
        db.createPeso("1704153600", 81.0, "segundo");

        Cursor ultimos = db.XRegistro("2");
        assertEquals(2, ultimos.getCount());
        assertEquals("cuarto", ultimos.getString(ultimos.getColumnIndex(PesoDBAdapter.KEY_OBS)));
        ultimos.moveToNext();
        assertEquals("tercero", ultimos.getString(ultimos.getColumnIndex(PesoDBAdapter.KEY_OBS)));
    }

    @Test
    public void borrarRegistroSoloBorraUnIdQueExiste() {
        long id = db.createPeso("1704067200", 82.0, "");

        // An id one past the only row matches nothing, so the call returns false and the row
        // stays.
        assertFalse(db.borrarRegistro(String.valueOf(id + 1)));
        assertEquals(1, db.fetchAllPeso().getCount());
        assertTrue(db.borrarRegistro(String.valueOf(id)));
        assertEquals(0, db.fetchAllPeso().getCount());
    }

    @Test
    public void fetchPesoByPesoFiltraPorElTextoDelPeso() {
        db.createPeso("1704067200", 80.5, "");
        db.createPeso("1704153600", 75.0, "");
        db.createPeso("1704240000", 79.8, "");

        // Matches on the weight's text: ".8" is found in 79.8 but not in 80.5 or 75.0. An empty
        // filter keeps all three rows, and "90" keeps none.
        Cursor filtrados = db.fetchPesoByPeso(".8");
        assertEquals(1, filtrados.getCount());
        assertEquals(79.8, filtrados.getDouble(filtrados.getColumnIndex(PesoDBAdapter.KEY_PESO)), 0);
        assertEquals(3, db.fetchPesoByPeso("").getCount());
        assertEquals(0, db.fetchPesoByPeso("90").getCount());
    }
}
