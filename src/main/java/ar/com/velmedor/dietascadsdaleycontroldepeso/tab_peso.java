/*
 * Shows stored weight records in a list and sends the user on to add, edit, delete or chart them.
 * onCreateView opens one PesoDBAdapter and keeps it in dbHelper, which cargarDatos, the delete
 * dialog and the item click handler all share. cargarDatos reads the cursor from fetchAllPeso,
 * closes the previous list cursor, installs a new ClientCursorAdapter and rebinds the click
 * handler. It runs on creation, after a confirmed delete, and whenever PesoAgregar returns a
 * result other than RESULT_CANCELED. ClientCursorAdapter copies each row's columns into the item
 * layout and formats the date through Utiles.convertDate.
 */
package ar.com.velmedor.dietascadsdaleycontroldepeso;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.ResourceCursorAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

public class tab_peso extends Fragment{

	View view;

	ListView listView;

	private SimpleCursorAdapter dataAdapter;

	/**
	 * Opened once in onCreateView before cargarDatos first runs; every later query and delete in
	 * this class goes through this instance.
	 */
	private PesoDBAdapter dbHelper;
	
	ImageButton btn_graficos;
	
	ImageButton btn_agregarpeso;
	
	/**
	 * Set on each long press and read only when that dialog's confirm button is pressed, so the id
	 * deleted is the one from the most recent long press.
	 */
	String IdABorrar;
	
	/**
	 * A new builder is created for every long press, so no dialog settings carry over between
	 * presses.
	 */
	private AlertDialog.Builder build;

	
	 @SuppressWarnings("static-access")
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
             Bundle savedInstanceState) {

		    
		    
		    
		 
	  view = inflater.inflate(R.layout.lyout_peso, null, false);


      
      listView = (ListView) view.findViewById(R.id.lv_peso);
      

      dbHelper = new PesoDBAdapter(getActivity());
      
      // Must happen before cargarDatos below, which queries through dbHelper straight away.
      dbHelper.open();
      
      btn_graficos = (ImageButton)view.findViewById(R.id.imgbtn_graficos);
      btn_graficos.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			
			// cargarDatos has already set the adapter by the time a click can arrive. With fewer
			// than three rows, for example two, only a toast shows and Graficos is not started.
			int contador = listView.getAdapter().getCount();
			if(contador < 3){
			
				Toast.makeText(getActivity(), getResources().getString(R.string.str_tresregistros), Toast.LENGTH_LONG).show();
			
			}else{
		
			Intent i = new Intent(getActivity() , Graficos.class);
			startActivity(i);
			}
			
		}

      });
      
      btn_agregarpeso = (ImageButton)view.findViewById(R.id.imgbtn_agregarpeso);
      btn_agregarpeso.setOnClickListener(new View.OnClickListener() {

      	@Override
      	public void onClick(View v) {
      		Intent i = new Intent(getActivity() , PesoAgregar.class);
      		//Le mando update FALSE asi el activitys sabe que no es por actualizar un regostro sino por un NUEVO REGISTRO
      		i.putExtra("update", false);
      		// Request code 0 is shared with the edit path, so onActivityResult treats both the
      		// same way and reloads the list for either.
      		startActivityForResult(i, 0);
      	}
      	

      });

      
      
      cargarDatos();
      
      //para borrar un registro:
			listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
				
				@Override
				public boolean onItemLongClick(AdapterView<?> parent, View view,
						int position, long id) {						
					
					// The id comes from the txtvw_peso_id text that bindView filled from the _id
					// column, not from the id parameter.
					TextView txtid = (TextView) view.findViewById(R.id.txtvw_peso_id);
					IdABorrar=txtid.getText().toString();
					
					build = new AlertDialog.Builder(getActivity());
					build.setTitle(getResources().getString(R.string.str_borrar));
					build.setMessage(getResources().getString(R.string.str_borrar_en_serio));
					build.setPositiveButton(getResources().getString(R.string.str_si),new DialogInterface.OnClickListener() {
						@Override 
						public void onClick(DialogInterface dialog, int which) {
							dbHelper.borrarRegistro(IdABorrar);
							Toast.makeText(getActivity(), getResources().getString(R.string.str_borrado) + " (" + IdABorrar + ")" , Toast.LENGTH_SHORT).show();
							// Reloading replaces the adapter with a fresh cursor, so the deleted
							// row disappears from the list.
							cargarDatos();
							dialog.cancel();
						}           
						
					});
					build.setNegativeButton(getResources().getString(R.string.str_no),new DialogInterface.OnClickListener() {
						@Override       
						public void onClick(DialogInterface dialog,int which) {
							dialog.cancel();
		
							
						}
					});
					
					AlertDialog alert = build.create(); 
					alert.show();
					
					// Returning true consumes the long press, so the item click handler does not
					// also open the edit form.
					return true;
						}
			});
      
     
      return view;
 }
	 
	 
	 
  /**
   * Can be called repeatedly; each call builds a new adapter and listener rather than refreshing
   * the existing cursor.
   */
  public void cargarDatos(){
	  

		    Cursor c = dbHelper.fetchAllPeso();
		    
		    // Flags 0 means the adapter registers no content observer, so the list changes only
		    // when cargarDatos runs again.
		    ClientCursorAdapter adapter = new ClientCursorAdapter(
			          getActivity(), R.layout.ly_listitemspeso, c, 0);

		            // The previous list's cursor is closed before its adapter is replaced.
		            if (listView.getAdapter() != null) {
		            	((ClientCursorAdapter) listView.getAdapter()).getCursor().close();
		            }
		            listView.setAdapter(adapter);
		            
		            
		            
		            
		         // OnCLickListiner For List Items
						listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

							@SuppressWarnings("static-access")
							@Override
							public void onItemClick(AdapterView<?> listView, View view,
									int position, long id) {
								// For a cursor adapter this is the shared list cursor moved to the
								// clicked row, so it must not be closed here.
								Cursor cursor = (Cursor) listView.getItemAtPosition(position);
								String fechaelegida = cursor.getString(cursor
										.getColumnIndexOrThrow("fecha"));
								String idRegistro = cursor.getString(cursor
										.getColumnIndexOrThrow("_id"));
								
								// Reading the result directly requires unRegistro to return it
								// already positioned on its row. It is closed before the activity
								// starts.
								Cursor registro = dbHelper.unRegistro(idRegistro);
								
								
								
								Intent i = new Intent(getActivity() , PesoAgregar.class);
								i.putExtra("update", true);
								i.putExtra("ID", idRegistro);
								// The double is sent as text, for example 72.5 becomes "72.5". A
								// null observation reaches the form as the text "null" through
								// String.valueOf(Object).
								i.putExtra("PESO", String.valueOf(registro.getDouble(registro.getColumnIndexOrThrow("peso"))));
					      		i.putExtra("NOTAS", String.valueOf(registro.getString(registro.getColumnIndexOrThrow("observaciones"))));
					      		i.putExtra("FECHA", String.valueOf(registro.getString(registro.getColumnIndexOrThrow("fecha"))));
					      		
					      		registro.close();
					      		startActivityForResult(i, 0);
								
								
							}
						});
						
						
						registerForContextMenu(listView);
						
  }
	 
  
  //Recibe el resultado del peso agregar - si no fue cancelado entonces refrescar la lista
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {

      super.onActivityResult(requestCode, resultCode, data);
      // A cancelled result only shows a toast. Any other code, including RESULT_OK (-1), reloads
      // the list.
      if (resultCode == Activity.RESULT_CANCELED)
      {
          Toast.makeText(getActivity(), "tab_peso.java: Resultado cancelado", Toast.LENGTH_SHORT).show();
          
      }else{
    //Aca ir a buscar de nuevo los registros y actualizar la tabla
          cargarDatos();
      }
      
      
  }
	 
  /**
   * An inner, non-static class, so it can only be created through a tab_peso instance, as
   * cargarDatos does.
   */
  public class ClientCursorAdapter extends ResourceCursorAdapter {

	    public ClientCursorAdapter(Context context, int layout, Cursor c, int flags) {
	        super(context, layout, c, flags);


	        
	    }

	    @Override
	    public void bindView(View view, Context context, Cursor cursor) {

	        TextView peso = (TextView) view.findViewById(R.id.txtvw_peso_peso);
	        // Columns are looked up by name for every bound row; getColumnIndex gives -1 for a
	        // missing name instead of throwing.
	        peso.setText(cursor.getString(cursor.getColumnIndex("peso")));
	        
	        TextView ids = (TextView) view.findViewById(R.id.txtvw_peso_id);
	        ids.setText(cursor.getString(cursor.getColumnIndex("_id")));
	        
	        TextView obs = (TextView) view.findViewById(R.id.txtvw_peso_obs);
	        obs.setText(cursor.getString(cursor.getColumnIndex("observaciones")));
	        
	        TextView fecha = (TextView) view.findViewById(R.id.txtvw_peso_fecha);
	        
	        String fechatmp = cursor.getString(cursor.getColumnIndex("fecha"));
	        
	        Log.d("DEBUG","tab_peso.java: fechatmp: antes convertir" + fechatmp);
	        
	        // The raw fecha text is passed to Utiles.convertDate with the pattern "dd MMMM, yyyy",
	        // and whatever it returns is displayed.
	        fecha.setText(Utiles.convertDate(fechatmp, "dd MMMM, yyyy"));
	        
	    }
	}
 
}
