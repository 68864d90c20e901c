/*
 * Builds the advice tab: onCreateView inflates the layout, reads seventeen string resources into
 * an array in a fixed order, and hands that array to LV_Consejos_Adaptador. That adapter then
 * backs the ListView found in the inflated layout, and the inflated root is kept in a field as
 * well as returned.
 */
package ar.com.velmedor.dietascadsdaleycontroldepeso;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

public class tab_consejos extends Fragment{

    View view;

    @SuppressWarnings("unused")
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
              Bundle savedInstanceState) {

		 // Inflated with a null parent and attachToRoot false, so the root's layout parameters are
		 // not resolved against container; the fragment machinery attaches the returned view
		 // itself.
		 view = inflater.inflate(R.layout.lyout_consejos, null, false);
         
		 // Lista de consejos, cada uno es un elemento del array
		 String[] valores = new String[] { 
				 	
				  		getResources().getString(R.string.consejo00), 
						getResources().getString(R.string.consejo10), 
						getResources().getString(R.string.consejo20),
						getResources().getString(R.string.consejo30),
						getResources().getString(R.string.consejo40),
						getResources().getString(R.string.consejo50),
						getResources().getString(R.string.consejo60),
						getResources().getString(R.string.consejo70), 
						getResources().getString(R.string.consejo80),
		 				getResources().getString(R.string.consejo90),
		 				
		 				
		 				
		 				getResources().getString(R.string.consejo100),
		 				getResources().getString(R.string.consejo110),
		 				getResources().getString(R.string.consejo120),
		 				getResources().getString(R.string.consejo130),
		 				getResources().getString(R.string.consejo140),
		 				getResources().getString(R.string.consejo150),
		 				getResources().getString(R.string.consejo160) };

		 // The lookup runs on the freshly inflated view, so lvconsejos must exist in
		 // lyout_consejos or the cast target is null.
		 ListView NuestroListView = (ListView) view.findViewById(R.id.lvconsejos);
         
            
         // getActivity() supplies the adapter's context; it is available here because onCreateView
         // runs while the fragment is attached.
         LV_Consejos_Adaptador adaptador = new LV_Consejos_Adaptador(getActivity(), valores);
         NuestroListView.setAdapter(adaptador);
        
         
        
         
         
         return view;
 }

	
}
