/*
 * Test helper shared by the other tests. abrir builds Principal through create, start and resume.
 * pestania moves the pager and fetches the page fragment by the tag FragmentPagerAdapter gives it.
 * esperar runs pending main-looper work so posted changes land before assertions.
 */
package ar.com.velmedor.dietascadsdaleycontroldepeso;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/** Abre la app como el launcher y trae la pestaña pedida, ya creada por el ViewPager. */
class Pantalla {

    static Principal abrir() {
        Principal principal = Robolectric.buildActivity(Principal.class).setup().get();
        esperar();
        return principal;
    }

    static Fragment pestania(Principal principal, int posicion) {
        ((ViewPager) principal.findViewById(R.id.pager_principal)).setCurrentItem(posicion);
        esperar();
        // Uses the tag format FragmentPagerAdapter assigns to its pages; a page not yet created is
        // not found and comes back null.
        return principal.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager_principal + ":" + posicion);
    }

    static void esperar() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
