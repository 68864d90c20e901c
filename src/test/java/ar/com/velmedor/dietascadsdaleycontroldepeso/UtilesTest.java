/*
 * Checks Utiles' conversions between second timestamps and date strings, and what each one does
 * with input it cannot parse.
 */
package ar.com.velmedor.dietascadsdaleycontroldepeso;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.ParseException;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

@RunWith(RobolectricTestRunner.class)
public class UtilesTest {

    private final Utiles utiles = new Utiles();

    @Test
    public void convierteEntreFechasYSegundos() throws ParseException {
        // The start of 15 January 2024 in the default time zone, so both conversion directions
        // agree.
        String segundos = PesoTest.segundos(2024, Calendar.JANUARY, 15);

        assertEquals("15 January, 2024", Utiles.convertDate(segundos, "dd MMMM, yyyy"));
        assertEquals("2024-01-15", utiles.timestamp_yyyymmmdd(segundos));
        // yyyymmmdd_timestamp devuelve milisegundos.
        assertEquals(segundos + "000", utiles.yyyymmmdd_timestamp("2024-01-15"));
        // The result uses English abbreviated weekday and month names under the test's default
        // locale.
        assertEquals("Mon Jan 15, 2024", utiles.yyyy_mm_dd_AFecha("2024-01-15"));
    }

    @Test
    public void lasFechasQueNoSeEntiendenFallanODevuelvenLoMismo() {
        // A date in another format comes back unchanged instead of throwing, unlike the two
        // conversions below.
        assertEquals("15/01/2024", utiles.yyyy_mm_dd_AFecha("15/01/2024"));
        assertThrows(ParseException.class, () -> utiles.yyyymmmdd_timestamp("15/01/2024"));
        // A non-numeric timestamp fails with NumberFormatException in both methods that take
        // seconds.
        assertThrows(NumberFormatException.class, () -> utiles.timestamp_yyyymmmdd("ayer"));
        assertThrows(NumberFormatException.class, () -> Utiles.convertDate("ayer", "yyyy"));
    }
}
