/*
 * Shows a three-page ViewPager whose adapter builds the diet, weight and tips fragments, and their
 * titles, from the page position. FragmentPagerAdapter calls getItem only for a position that has
 * no fragment yet. getPageTitle reads a string resource in the same position order, so the switch,
 * the titles array and getCount must stay aligned.
 */
package ar.com.velmedor.dietascadsdaleycontroldepeso;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

/**
 * Actividad de inicio: muestra las pestañas de la dieta, del peso y de los consejos, en ese orden.
 */
public class Principal extends FragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lyout_principal);

        // The pager id must exist in lyout_principal. FragmentPagerAdapter also builds its
        // fragment tags from this id, and Pantalla looks fragments up by those tags.
        ViewPager pager = (ViewPager) findViewById(R.id.pager_principal);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int posicion) {
                switch (posicion) {
                    case 0:
                        return new tab_dieta();
                    case 1:
                        return new tab_peso();
                    // Any position other than 0 or 1 yields tab_consejos. Because getCount returns
                    // 3, only position 2 reaches this branch.
                    default:
                        return new tab_consejos();
                }
            }

            @Override
            public int getCount() {
                // Must equal the length of titulos. A larger count would make getPageTitle throw
                // ArrayIndexOutOfBoundsException for the extra page.
                return 3;
            }

            @Override
            public CharSequence getPageTitle(int posicion) {
                // Indexed by position, so 0 gives the diet title, 1 the weight title and 2 the
                // tips title. The array is rebuilt on every call.
                int[] titulos = {R.string.str_tab_dieta, R.string.str_tab_peso, R.string.str_tab_consejos};
                return getString(titulos[posicion]);
            }
        });
    }
}
