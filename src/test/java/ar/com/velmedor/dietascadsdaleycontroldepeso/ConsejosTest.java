/*
 * Opens the app on the third page and checks that the tips list adapter holds exactly seventeen
 * rows. Row by row, each row's text must equal the consejo string resources, in index order from
 * 00 to 160.
 */
package ar.com.velmedor.dietascadsdaleycontroldepeso;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ConsejosTest {

    @Test
    public void listaLosDiecisieteConsejosEnOrden() {
        Principal principal = Pantalla.abrir();
        ListView lista = (ListView) Pantalla.pestania(principal, 2).getView().findViewById(R.id.lvconsejos);
        int[] consejos = {R.string.consejo00, R.string.consejo10, R.string.consejo20, R.string.consejo30,
                R.string.consejo40, R.string.consejo50, R.string.consejo60, R.string.consejo70,
                R.string.consejo80, R.string.consejo90, R.string.consejo100, R.string.consejo110,
                R.string.consejo120, R.string.consejo130, R.string.consejo140, R.string.consejo150,
                R.string.consejo160};

        // Checking the count first makes an extra or missing tip fail here, instead of as an
        // out-of-range row in the loop.
        assertEquals(17, lista.getAdapter().getCount());
        for (int i = 0; i < consejos.length; i++) {
            // Passing a null convertView inflates a fresh row on each call, so no text can carry
            // over from an earlier row.
            TextView fila = (TextView) lista.getAdapter().getView(i, null, lista)
                    .findViewById(R.id.txtvw_item_consejo);
            assertEquals(principal.getString(consejos[i]), fila.getText().toString());
        }
    }
}
