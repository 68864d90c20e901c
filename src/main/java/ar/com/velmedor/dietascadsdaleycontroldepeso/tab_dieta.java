/*
 * Shows a fixed seven-day meal plan. A spinner lists the days, and picking a position fills ten
 * rows (five lunch, five dinner), each a TextView paired with an ImageView, with that day's string
 * and icon resources, hiding the rows the day does not use. onCreateView binds every row view into
 * fields, attaches the adapter and selection listener, and then calls datosdefecto, which selects
 * today's weekday so the listener fills that day's rows. onResume calls datosdefecto again, so the
 * shown day returns to today on every resume. The listener and datosdefecto share the view fields,
 * which must be bound before either runs.
 */
package ar.com.velmedor.dietascadsdaleycontroldepeso;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Calendar;

/**
 * Ignores savedInstanceState and keeps no data of its own: everything it shows comes from
 * resources chosen by spinner position.
 */
public class tab_dieta extends Fragment {

	/**
	 * Root of the inflated layout, set in onCreateView and returned from it; every findViewById
	 * call searches under it, so it must be assigned before any of them.
	 */
	View view;
	/**
	 * Day picker whose position, 0 to 6 in the order of R.array.dias, selects the case in the
	 * listener's switch; datosdefecto writes the position and the listener reads it.
	 */
	Spinner spin_dia_dieta;

	/**
	 * Text of the five lunch rows and, below, the five dinner rows; row n of each meal holds the
	 * n-th item for the chosen day. They keep whatever text and visibility the last selected day
	 * gave them until another day is selected.
	 */
	TextView txtAlmuerzo1;
	TextView txtAlmuerzo2;
	TextView txtAlmuerzo3;
	TextView txtAlmuerzo4;
	TextView txtAlmuerzo5;
	TextView txtCena1;
	TextView txtCena2;
	TextView txtCena3;
	TextView txtCena4;
	TextView txtCena5;

	/**
	 * Icons paired one to one with the text rows above: imgAlmuerzoN goes with txtAlmuerzoN and
	 * imgCenaN with txtCenaN. Each case sets both members of a pair to the same visibility, so no
	 * row is left half shown.
	 */
	ImageView imgAlmuerzo1;
	ImageView imgAlmuerzo2;
	ImageView imgAlmuerzo3;
	ImageView imgAlmuerzo4;
	ImageView imgAlmuerzo5;
	ImageView imgCena1;
	ImageView imgCena2;
	ImageView imgCena3;
	ImageView imgCena4;
	ImageView imgCena5;


	TextView pruebaSeleccionado;
	
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

          // Inflated with no parent and not attached; the fragment machinery adds the returned
          // view to the container itself.
          view = inflater.inflate(R.layout.lyout_dieta, null, false);

		final ArrayAdapter<CharSequence> diasadapter;
		
			spin_dia_dieta = (Spinner) view.findViewById(R.id.spin_dia_dieta);
			// Builds the day list from the string-array resource, with ly_spinner as the layout of
			// the closed spinner. The array's order fixes what each position means, so reordering
			// it changes which day's plan each entry shows.
			diasadapter = ArrayAdapter.createFromResource(getActivity(), R.array.dias,
					R.layout.ly_spinner);
			// The open drop-down list uses the same ly_spinner row layout as the closed spinner.
			diasadapter.setDropDownViewResource(R.layout.ly_spinner);
			// setSelection picks among the adapter's items, so the adapter must be in place before
			// datosdefecto runs at the end of this method.
			spin_dia_dieta.setAdapter(diasadapter);
			
			// Binds all ten text rows once; the listener reaches them only through these fields,
			// so an id missing from lyout_dieta would leave its field null and the listener would
			// throw on the first selection.
			txtAlmuerzo1 = (TextView)view.findViewById(R.id.txtVw_almuerzo1);
			txtAlmuerzo2 = (TextView)view.findViewById(R.id.txtVw_almuerzo2);
			txtAlmuerzo3 = (TextView)view.findViewById(R.id.txtVw_almuerzo3);
			txtAlmuerzo4 = (TextView)view.findViewById(R.id.txtVw_almuerzo4);
			txtAlmuerzo5 = (TextView)view.findViewById(R.id.txtVw_almuerzo5);
			txtCena1 = (TextView)view.findViewById(R.id.txtVw_cena1);
			txtCena2 = (TextView)view.findViewById(R.id.txtVw_cena2);
			txtCena3 = (TextView)view.findViewById(R.id.txtVw_cena3);
			txtCena4 = (TextView)view.findViewById(R.id.txtVw_cena4);
			txtCena5 = (TextView)view.findViewById(R.id.txtVw_cena5);

		
			// Same binding for the ten icons, whose ids must exist in lyout_dieta for the same
			// reason.
			imgAlmuerzo1 = (ImageView)view.findViewById(R.id.imgVw_almuerzo1);
			imgAlmuerzo2 = (ImageView)view.findViewById(R.id.imgVw_almuerzo2);
			imgAlmuerzo3 = (ImageView)view.findViewById(R.id.imgVw_almuerzo3);
			imgAlmuerzo4 = (ImageView)view.findViewById(R.id.imgVw_almuerzo4);
			imgAlmuerzo5 = (ImageView)view.findViewById(R.id.imgVw_almuerzo5);
			imgCena1 = (ImageView)view.findViewById(R.id.imgVw_cena1);
			imgCena2 = (ImageView)view.findViewById(R.id.imgVw_cena2);
			imgCena3 = (ImageView)view.findViewById(R.id.imgVw_cena3);
			imgCena4 = (ImageView)view.findViewById(R.id.imgVw_cena4);
			imgCena5 = (ImageView)view.findViewById(R.id.imgVw_cena5);



			//Al seleccionar un dia de la semana en el spinner se muestran los datos pre-cargados de ese dia.
			spin_dia_dieta.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                // Runs whenever the spinner reports a selected position, including the one
                // datosdefecto sets. The parameter named view shadows the field of the same name,
                // and neither is used here; View.VISIBLE and View.GONE are static constants, so
                // the shadowing does not touch them.
                @Override
				public void onItemSelected(android.widget.AdapterView<?> parent,
						View view, int position, long id) {
						// Each case writes text, visibility and icon for all ten rows. The views
						// keep their state between selections, so a case that skipped a row would
						// leave it as the previous day set it. For example, going from position 3,
						// where all five lunch rows show, to position 4 relies on case 4 hiding
						// lunch row 5.
						switch (position) {
							// Position 0, the str_lunes_* strings: three lunch rows and four
							// dinner rows show.
							case 0:
                                // All ten strings are loaded, even for rows hidden below. The
                                // visibility lines decide whether an item appears, so adding an
                                // item to a day means changing its visibility and icon lines, not
                                // only its string. getString goes through the fragment's
                                // resources, so the fragment must be attached when the callback
                                // runs.
                                txtAlmuerzo1.setText(getString(R.string.str_lunes_almuerzo1));
                                txtAlmuerzo2.setText(getString(R.string.str_lunes_almuerzo2));
                                txtAlmuerzo3.setText(getString(R.string.str_lunes_almuerzo3));
                                txtAlmuerzo4.setText(getString(R.string.str_lunes_almuerzo4));
                                txtAlmuerzo5.setText(getString(R.string.str_lunes_almuerzo5));
                                txtCena1.setText(getString(R.string.str_lunes_cena1));
                                txtCena2.setText(getString(R.string.str_lunes_cena2));
                                txtCena3.setText(getString(R.string.str_lunes_cena3));
                                txtCena4.setText(getString(R.string.str_lunes_cena4));
                                txtCena5.setText(getString(R.string.str_lunes_cena5));

                                // Each row is made visible again explicitly, since an earlier day
                                // may have set it to GONE.
                                txtAlmuerzo1.setVisibility( View.VISIBLE );
                                imgAlmuerzo1.setVisibility( View.VISIBLE );
                                imgAlmuerzo1.setImageResource(R.drawable.ic_carne);

                                txtAlmuerzo2.setVisibility( View.VISIBLE );
                                imgAlmuerzo2.setVisibility( View.VISIBLE );
                                imgAlmuerzo2.setImageResource(R.drawable.ic_tomate);

                                txtAlmuerzo3.setVisibility( View.VISIBLE );
                                imgAlmuerzo3.setVisibility( View.VISIBLE );
                                imgAlmuerzo3.setImageResource(R.drawable.ic_coffee_icon);

                                // GONE, unlike INVISIBLE, takes the row out of the layout, so
                                // hidden rows leave no gap. The hidden icon still gets
                                // ic_launcher, so every case sets all ten images and no icon keeps
                                // the previous day's picture.
                                txtAlmuerzo4.setVisibility( View.GONE );
                                imgAlmuerzo4.setVisibility( View.GONE );
                                imgAlmuerzo4.setImageResource(R.drawable.ic_launcher);

                                txtAlmuerzo5.setVisibility( View.GONE );
                                imgAlmuerzo5.setVisibility( View.GONE );
                                imgAlmuerzo5.setImageResource(R.drawable.ic_launcher);




                                // Dinner rows follow the same pattern; for this position the first
                                // four show.
                                txtCena1.setVisibility( View.VISIBLE );
                                imgCena1.setVisibility( View.VISIBLE );
                                imgCena1.setImageResource(R.drawable.ic_pescado);

                                txtCena2.setVisibility( View.VISIBLE );
                                imgCena2.setVisibility( View.VISIBLE );
                                imgCena2.setImageResource(R.drawable.ic_ensalada_icon);

                                txtCena3.setVisibility( View.VISIBLE );
                                imgCena3.setVisibility( View.VISIBLE );
                                imgCena3.setImageResource(R.drawable.ic_pomelo);

                                txtCena4.setVisibility( View.VISIBLE );
                                imgCena4.setVisibility( View.VISIBLE );
                                imgCena4.setImageResource(R.drawable.ic_coffee_icon);

                                // The fifth dinner row is set to GONE here, and no case in this
                                // switch makes it visible.
                                txtCena5.setVisibility( View.GONE );
                                imgCena5.setVisibility( View.GONE );
                                imgCena5.setImageResource(R.drawable.ic_launcher);

								break;
							// Position 1, str_martes_*: two lunch rows and three dinner rows show.
							case 1:
                                txtAlmuerzo1.setText(getString(R.string.str_martes_almuerzo1));
                                txtAlmuerzo2.setText(getString(R.string.str_martes_almuerzo2));
                                txtAlmuerzo3.setText(getString(R.string.str_martes_almuerzo3));
                                txtAlmuerzo4.setText(getString(R.string.str_martes_almuerzo4));
                                txtAlmuerzo5.setText(getString(R.string.str_martes_almuerzo5));
                                txtCena1.setText(getString(R.string.str_martes_cena1));
                                txtCena2.setText(getString(R.string.str_martes_cena2));
                                txtCena3.setText(getString(R.string.str_martes_cena3));
                                txtCena4.setText(getString(R.string.str_martes_cena4));
                                txtCena5.setText(getString(R.string.str_martes_cena5));

                                txtAlmuerzo1.setVisibility( View.VISIBLE );
                                imgAlmuerzo1.setVisibility( View.VISIBLE );
                                imgAlmuerzo1.setImageResource(R.drawable.ic_ensaladafruta1);

                                txtAlmuerzo2.setVisibility( View.VISIBLE );
                                imgAlmuerzo2.setVisibility( View.VISIBLE );
                                imgAlmuerzo2.setImageResource(R.drawable.ic_coffee_icon);

                                // From lunch row 3 down, every lunch row is hidden for this
                                // position.
                                txtAlmuerzo3.setVisibility( View.GONE );
                                imgAlmuerzo3.setVisibility( View.GONE );
                                imgAlmuerzo3.setImageResource(R.drawable.ic_launcher);

                                txtAlmuerzo4.setVisibility( View.GONE );
                                imgAlmuerzo4.setVisibility( View.GONE );
                                imgAlmuerzo4.setImageResource(R.drawable.ic_launcher);

                                txtAlmuerzo5.setVisibility( View.GONE );
                                imgAlmuerzo5.setVisibility( View.GONE );
                                imgAlmuerzo5.setImageResource(R.drawable.ic_launcher);





                                txtCena1.setVisibility( View.VISIBLE );
                                imgCena1.setVisibility( View.VISIBLE );
                                imgCena1.setImageResource(R.drawable.ic_hamburguesa);

                                txtCena2.setVisibility( View.VISIBLE );
                                imgCena2.setVisibility( View.VISIBLE );
                                imgCena2.setImageResource(R.drawable.ic_ensalada_icon);

                                txtCena3.setVisibility( View.VISIBLE );
                                imgCena3.setVisibility( View.VISIBLE );
                                imgCena3.setImageResource(R.drawable.ic_coffee_icon);

                                // Dinner rows 4 and 5 are hidden, leaving three.
                                txtCena4.setVisibility( View.GONE);
                                imgCena4.setVisibility( View.GONE );
                                imgCena4.setImageResource(R.drawable.ic_launcher);

                                txtCena5.setVisibility( View.GONE);
                                imgCena5.setVisibility( View.GONE );
                                imgCena5.setImageResource(R.drawable.ic_launcher);

								break;
							// Position 2, str_miercoles_*: three lunch rows and three dinner rows
							// show.
							case 2:
                                txtAlmuerzo1.setText(getString(R.string.str_miercoles_almuerzo1));
                                txtAlmuerzo2.setText(getString(R.string.str_miercoles_almuerzo2));
                                txtAlmuerzo3.setText(getString(R.string.str_miercoles_almuerzo3));
                                txtAlmuerzo4.setText(getString(R.string.str_miercoles_almuerzo4));
                                txtAlmuerzo5.setText(getString(R.string.str_miercoles_almuerzo5));
                                txtCena1.setText(getString(R.string.str_miercoles_cena1));
                                txtCena2.setText(getString(R.string.str_miercoles_cena2));
                                txtCena3.setText(getString(R.string.str_miercoles_cena3));
                                txtCena4.setText(getString(R.string.str_miercoles_cena4));
                                txtCena5.setText(getString(R.string.str_miercoles_cena5));

                                txtAlmuerzo1.setVisibility( View.VISIBLE );
                                imgAlmuerzo1.setVisibility( View.VISIBLE );
                                imgAlmuerzo1.setImageResource(R.drawable.ic_pescado);

                                txtAlmuerzo2.setVisibility( View.VISIBLE );
                                imgAlmuerzo2.setVisibility( View.VISIBLE );
                                imgAlmuerzo2.setImageResource(R.drawable.ic_pomelo);

                                txtAlmuerzo3.setVisibility( View.VISIBLE );
                                imgAlmuerzo3.setVisibility( View.VISIBLE );
                                imgAlmuerzo3.setImageResource(R.drawable.ic_coffee_icon);

                                txtAlmuerzo4.setVisibility( View.GONE );
                                imgAlmuerzo4.setVisibility( View.GONE );
                                imgAlmuerzo4.setImageResource(R.drawable.ic_launcher);

                                txtAlmuerzo5.setVisibility( View.GONE );
                                imgAlmuerzo5.setVisibility( View.GONE );
                                imgAlmuerzo5.setImageResource(R.drawable.ic_launcher);




                                txtCena1.setVisibility( View.VISIBLE );
                                imgCena1.setVisibility( View.VISIBLE );
                                imgCena1.setImageResource(R.drawable.ic_carne);

                                txtCena2.setVisibility( View.VISIBLE );
                                imgCena2.setVisibility( View.VISIBLE );
                                imgCena2.setImageResource(R.drawable.ic_ensalada_icon);

                                txtCena3.setVisibility( View.VISIBLE );
                                imgCena3.setVisibility( View.VISIBLE );
                                imgCena3.setImageResource(R.drawable.ic_coffee_icon);

                                txtCena4.setVisibility( View.GONE);
                                imgCena4.setVisibility( View.GONE );
                                imgCena4.setImageResource(R.drawable.ic_launcher);

                                txtCena5.setVisibility( View.GONE);
                                imgCena5.setVisibility( View.GONE );
                                imgCena5.setImageResource(R.drawable.ic_launcher);

								break;
							// Position 3, str_jueves_*: the only case that shows all five lunch
							// rows; dinner shows three.
							case 3:
                                txtAlmuerzo1.setText(getString(R.string.str_jueves_almuerzo1));
                                txtAlmuerzo2.setText(getString(R.string.str_jueves_almuerzo2));
                                txtAlmuerzo3.setText(getString(R.string.str_jueves_almuerzo3));
                                txtAlmuerzo4.setText(getString(R.string.str_jueves_almuerzo4));
                                txtAlmuerzo5.setText(getString(R.string.str_jueves_almuerzo5));
                                txtCena1.setText(getString(R.string.str_jueves_cena1));
                                txtCena2.setText(getString(R.string.str_jueves_cena2));
                                txtCena3.setText(getString(R.string.str_jueves_cena3));
                                txtCena4.setText(getString(R.string.str_jueves_cena4));
                                txtCena5.setText(getString(R.string.str_jueves_cena5));

                                txtAlmuerzo1.setVisibility( View.VISIBLE );
                                imgAlmuerzo1.setVisibility( View.VISIBLE );
                                imgAlmuerzo1.setImageResource(R.drawable.ic_huevos);

                                txtAlmuerzo2.setVisibility( View.VISIBLE );
                                imgAlmuerzo2.setVisibility( View.VISIBLE );
                                imgAlmuerzo2.setImageResource(R.drawable.ic_quesos);

                                txtAlmuerzo3.setVisibility( View.VISIBLE );
                                imgAlmuerzo3.setVisibility( View.VISIBLE );
                                imgAlmuerzo3.setImageResource(R.drawable.ic_tomate);

                                txtAlmuerzo4.setVisibility( View.VISIBLE );
                                imgAlmuerzo4.setVisibility( View.VISIBLE );
                                imgAlmuerzo4.setImageResource(R.drawable.ic_pan);

                                // Lunch row 5 is made visible only in this case, so each other
                                // case sets it back to GONE.
                                txtAlmuerzo5.setVisibility( View.VISIBLE );
                                imgAlmuerzo5.setVisibility( View.VISIBLE );
                                imgAlmuerzo5.setImageResource(R.drawable.ic_coffee_icon);





                                txtCena1.setVisibility( View.VISIBLE );
                                imgCena1.setVisibility( View.VISIBLE );
                                imgCena1.setImageResource(R.drawable.ic_pollo);

                                txtCena2.setVisibility( View.VISIBLE );
                                imgCena2.setVisibility( View.VISIBLE );
                                imgCena2.setImageResource(R.drawable.ic_ensalada_icon);

                                txtCena3.setVisibility( View.VISIBLE );
                                imgCena3.setVisibility( View.VISIBLE );
                                imgCena3.setImageResource(R.drawable.ic_coffee_icon);

                                txtCena4.setVisibility( View.GONE);
                                imgCena4.setVisibility( View.GONE );
                                imgCena4.setImageResource(R.drawable.ic_launcher);

                                txtCena5.setVisibility( View.GONE);
                                imgCena5.setVisibility( View.GONE );
                                imgCena5.setImageResource(R.drawable.ic_launcher);

								break;
							// Position 4, str_viernes_*: four lunch rows and four dinner rows
							// show.
							case 4:
                                txtAlmuerzo1.setText(getString(R.string.str_viernes_almuerzo1));
                                txtAlmuerzo2.setText(getString(R.string.str_viernes_almuerzo2));
                                txtAlmuerzo3.setText(getString(R.string.str_viernes_almuerzo3));
                                txtAlmuerzo4.setText(getString(R.string.str_viernes_almuerzo4));
                                txtAlmuerzo5.setText(getString(R.string.str_viernes_almuerzo5));
                                txtCena1.setText(getString(R.string.str_viernes_cena1));
                                txtCena2.setText(getString(R.string.str_viernes_cena2));
                                txtCena3.setText(getString(R.string.str_viernes_cena3));
                                txtCena4.setText(getString(R.string.str_viernes_cena4));
                                txtCena5.setText(getString(R.string.str_viernes_cena5));

                                txtAlmuerzo1.setVisibility( View.VISIBLE );
                                imgAlmuerzo1.setVisibility( View.VISIBLE );
                                imgAlmuerzo1.setImageResource(R.drawable.ic_quesos);

                                txtAlmuerzo2.setVisibility( View.VISIBLE );
                                imgAlmuerzo2.setVisibility( View.VISIBLE );
                                imgAlmuerzo2.setImageResource(R.drawable.ic_ensalada_icon);

                                txtAlmuerzo3.setVisibility( View.VISIBLE );
                                imgAlmuerzo3.setVisibility( View.VISIBLE );
                                imgAlmuerzo3.setImageResource(R.drawable.ic_pan);

                                txtAlmuerzo4.setVisibility( View.VISIBLE );
                                imgAlmuerzo4.setVisibility( View.VISIBLE );
                                imgAlmuerzo4.setImageResource(R.drawable.ic_coffee_icon);

                                // Lunch row 5 goes back to GONE here, which matters when the
                                // previous selection was position 3.
                                txtAlmuerzo5.setVisibility( View.GONE );
                                imgAlmuerzo5.setVisibility( View.GONE );
                                imgAlmuerzo5.setImageResource(R.drawable.ic_launcher);




                                // Dinner rows 1 to 4 show for this position, the same count as
                                // lunch.
                                txtCena1.setVisibility( View.VISIBLE );
                                imgCena1.setVisibility( View.VISIBLE );
                                imgCena1.setImageResource(R.drawable.ic_pescado);

                                txtCena2.setVisibility( View.VISIBLE );
                                imgCena2.setVisibility( View.VISIBLE );
                                imgCena2.setImageResource(R.drawable.ic_pan);

                                txtCena3.setVisibility( View.VISIBLE );
                                imgCena3.setVisibility( View.VISIBLE );
                                imgCena3.setImageResource(R.drawable.ic_ensalada_icon);

                                txtCena4.setVisibility( View.VISIBLE);
                                imgCena4.setVisibility( View.VISIBLE );
                                imgCena4.setImageResource(R.drawable.ic_coffee_icon);

                                txtCena5.setVisibility( View.GONE);
                                imgCena5.setVisibility( View.GONE );
                                imgCena5.setImageResource(R.drawable.ic_launcher);

								break;
							// Position 5, str_sabado_*: two lunch rows and four dinner rows show.
							case 5:
                                txtAlmuerzo1.setText(getString(R.string.str_sabado_almuerzo1));
                                txtAlmuerzo2.setText(getString(R.string.str_sabado_almuerzo2));
                                txtAlmuerzo3.setText(getString(R.string.str_sabado_almuerzo3));
                                txtAlmuerzo4.setText(getString(R.string.str_sabado_almuerzo4));
                                txtAlmuerzo5 .setText(getString(R.string.str_sabado_almuerzo5));
                                txtCena1.setText(getString(R.string.str_sabado_cena1));
                                txtCena2.setText(getString(R.string.str_sabado_cena2));
                                txtCena3.setText(getString(R.string.str_sabado_cena3));
                                txtCena4.setText(getString(R.string.str_sabado_cena4));
                                txtCena5.setText(getString(R.string.str_sabado_cena5));

                                txtAlmuerzo1.setVisibility( View.VISIBLE );
                                imgAlmuerzo1.setVisibility( View.VISIBLE );
                                imgAlmuerzo1.setImageResource(R.drawable.ic_ensaladafruta1);

                                txtAlmuerzo2.setVisibility( View.VISIBLE );
                                imgAlmuerzo2.setVisibility( View.VISIBLE );
                                imgAlmuerzo2.setImageResource(R.drawable.ic_coffee_icon);

                                txtAlmuerzo3.setVisibility( View.GONE );
                                imgAlmuerzo3.setVisibility( View.GONE );
                                imgAlmuerzo3.setImageResource(R.drawable.ic_launcher);

                                txtAlmuerzo4.setVisibility( View.GONE );
                                imgAlmuerzo4.setVisibility( View.GONE );
                                imgAlmuerzo4.setImageResource(R.drawable.ic_launcher);

                                txtAlmuerzo5.setVisibility( View.GONE );
                                imgAlmuerzo5.setVisibility( View.GONE );
                                imgAlmuerzo5.setImageResource(R.drawable.ic_launcher);




                                // Four dinner rows show here, against only two lunch rows.
                                txtCena1.setVisibility( View.VISIBLE );
                                imgCena1.setVisibility( View.VISIBLE );
                                imgCena1.setImageResource(R.drawable.ic_pollo);

                                txtCena2.setVisibility( View.VISIBLE );
                                imgCena2.setVisibility( View.VISIBLE );
                                imgCena2.setImageResource(R.drawable.ic_tomate);

                                txtCena3.setVisibility( View.VISIBLE );
                                imgCena3.setVisibility( View.VISIBLE );
                                imgCena3.setImageResource(R.drawable.ic_pomelo);

                                txtCena4.setVisibility( View.VISIBLE);
                                imgCena4.setVisibility( View.VISIBLE );
                                imgCena4.setImageResource(R.drawable.ic_coffee_icon);

                                txtCena5.setVisibility( View.GONE);
                                imgCena5.setVisibility( View.GONE );
                                imgCena5.setImageResource(R.drawable.ic_launcher);

								break;
							// Position 6, str_domingo_*, the position datosdefecto picks on a
							// Sunday: four lunch rows and three dinner rows show.
							case 6:					
                                txtAlmuerzo1.setText(getString(R.string.str_domingo_almuerzo1));
                                txtAlmuerzo2.setText(getString(R.string.str_domingo_almuerzo2));
                                txtAlmuerzo3.setText(getString(R.string.str_domingo_almuerzo3));
                                txtAlmuerzo4.setText(getString(R.string.str_domingo_almuerzo4));
                                txtAlmuerzo5 .setText(getString(R.string.str_domingo_almuerzo5));
                                txtCena1.setText(getString(R.string.str_domingo_cena1));
                                txtCena2.setText(getString(R.string.str_domingo_cena2));
                                txtCena3.setText(getString(R.string.str_domingo_cena3));
                                txtCena4.setText(getString(R.string.str_domingo_cena4));
                                txtCena5.setText(getString(R.string.str_domingo_cena5));

                                // Same row order as every other case: text visibility, icon
                                // visibility, then the image for each row.
                                txtAlmuerzo1.setVisibility(View.VISIBLE );
								imgAlmuerzo1.setVisibility( View.VISIBLE );
                                imgAlmuerzo1.setImageResource(R.drawable.ic_pollo);

								txtAlmuerzo2.setVisibility(View.VISIBLE );
								imgAlmuerzo2.setVisibility( View.VISIBLE );
                                imgAlmuerzo2.setImageResource(R.drawable.ic_tomate);

								txtAlmuerzo3.setVisibility(View.VISIBLE );
								imgAlmuerzo3.setVisibility( View.VISIBLE );
                                imgAlmuerzo3.setImageResource(R.drawable.ic_pomelo);

								txtAlmuerzo4.setVisibility( View.VISIBLE );
								imgAlmuerzo4.setVisibility( View.VISIBLE );
                                imgAlmuerzo4.setImageResource(R.drawable.ic_coffee_icon);

								txtAlmuerzo5.setVisibility( View.GONE );
								imgAlmuerzo5.setVisibility( View.GONE );
                                imgAlmuerzo5.setImageResource(R.drawable.ic_launcher);




								// Dinner rows 1 to 3 show for this position; rows 4 and 5 are
								// hidden below.
								txtCena1.setVisibility( View.VISIBLE );
								imgCena1.setVisibility( View.VISIBLE );
                                imgCena1.setImageResource(R.drawable.ic_carne);

								txtCena2.setVisibility( View.VISIBLE );
								imgCena2.setVisibility( View.VISIBLE );
                                imgCena2.setImageResource(R.drawable.ic_ensalada_icon);

								txtCena3.setVisibility( View.VISIBLE );
								imgCena3.setVisibility( View.VISIBLE );
                                imgCena3.setImageResource(R.drawable.ic_coffee_icon);

                                txtCena4.setVisibility( View.GONE);
                                imgCena4.setVisibility( View.GONE );
                                imgCena4.setImageResource(R.drawable.ic_launcher);

                                txtCena5.setVisibility( View.GONE);
                                imgCena5.setVisibility( View.GONE );
                                imgCena5.setImageResource(R.drawable.ic_launcher);

								break;
							// A position past 6 matches no case and leaves every row as the last
							// selected day set it; that can happen only if R.array.dias holds more
							// than seven entries.
							default:						
								break;
						}
					
				}

				// With no selection the rows likewise keep their last content.
				@Override
				public void onNothingSelected(android.widget.AdapterView<?> parent) {
					// Do nothing
				}
				});						
			
		// Runs after the adapter, the listener and all row fields are set up, so the weekday
		// position it selects reaches a listener that can fill the rows.
		datosdefecto();
		
		// The root returned here is what gets attached; the row fields and the listener hold
		// references into it.
		return view;
	}

	// Selecciona en el spinner el dia actual de la semana (el spinner empieza en lunes).
	private void datosdefecto() {
		// DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7 whatever the locale's first day of the
		// week, while the spinner puts Sunday last. So each day maps to its value minus 2, except
		// Sunday, which goes to 6. Example: on a Wednesday day is 4 and the spinner is set to 2.
		// Calendar.getInstance uses the default time zone, so the day follows the device's local
		// time.
		int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
		switch (day) {
		// Sunday is the one day the minus-2 rule does not fit, since 1 - 2 would give -1.
		case Calendar.SUNDAY:
            spin_dia_dieta.setSelection(6);
			break;
		case Calendar.MONDAY:
            spin_dia_dieta.setSelection(0);
			break;
		case Calendar.TUESDAY:
            spin_dia_dieta.setSelection(1);
			break;
		case Calendar.WEDNESDAY:
            spin_dia_dieta.setSelection(2);
			break;
		case Calendar.THURSDAY:
            spin_dia_dieta.setSelection(3);
			break;
		case Calendar.FRIDAY:
            spin_dia_dieta.setSelection(4);
			break;
		case Calendar.SATURDAY:
            spin_dia_dieta.setSelection(5);
			break;
		// Not reached, as DAY_OF_WEEK is always one of the seven constants above; if it were, the
		// spinner would keep its current position.
		default:
			break;
		}
	}
	
	/**
	 * Runs after onCreateView each time the fragment becomes active, so the spinner and row fields
	 * are already bound when datosdefecto runs here.
	 */
	@Override
	public void onResume () {
		// Logs at error level under the tag DEBUG on every resume.
		Log.e("DEBUG", "onResume tab_dieta.java");		
		super.onResume();
		// Reselects today's weekday, replacing any day the user picked before the pause. If the
		// spinner already shows that position it may not report a new selection, and the rows keep
		// the content they already show for that same day.
		datosdefecto();
		
	}

}
