/*
 * Opens the app and checks that the pager has three pages, in order diet, weight and tips. Each
 * page must be built as its own fragment class, and the titles read Dieta, Peso and Consejos under
 * the test's default resources.
 */
package ar.com.velmedor.dietascadsdaleycontroldepeso;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PrincipalTest {

    @Test
    public void abreConLasTresPestaniasEnOrden() {
        Principal principal = Pantalla.abrir();
        PagerAdapter adaptador = ((ViewPager) principal.findViewById(R.id.pager_principal)).getAdapter();

        assertEquals(3, adaptador.getCount());
        // Each page is selected before it is fetched, because pestania returns null for a page the
        // adapter has not created.
        assertEquals(tab_dieta.class, Pantalla.pestania(principal, 0).getClass());
        assertEquals(tab_peso.class, Pantalla.pestania(principal, 1).getClass());
        assertEquals(tab_consejos.class, Pantalla.pestania(principal, 2).getClass());
        assertEquals("Dieta", adaptador.getPageTitle(0));
        assertEquals("Peso", adaptador.getPageTitle(1));
        assertEquals("Consejos", adaptador.getPageTitle(2));
    }
}
