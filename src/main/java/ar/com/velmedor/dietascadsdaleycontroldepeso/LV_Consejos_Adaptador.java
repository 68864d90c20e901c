/*
 * Supplies list rows for an array of strings, each shown as the only text of a ly_lv_consejos row.
 */
package ar.com.velmedor.dietascadsdaleycontroldepeso;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class LV_Consejos_Adaptador extends ArrayAdapter<String> {
    private final Context contexto;
    private final String[] valores;

    public LV_Consejos_Adaptador(Context contexto, String[] valores) {
        super(contexto, R.layout.ly_lv_consejos, valores);
        this.contexto = contexto;
        this.valores = valores;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater)contexto.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.ly_lv_consejos, parent, false);
        TextView txtTitulo = (TextView) rowView.findViewById(R.id.txtvw_item_consejo);
        String s = valores[position];
        txtTitulo.setText(s);
        return rowView;
    }

}
