/*
 * Form activity that adds a weight record or edits one, chosen by the boolean "update" extra of
 * the starting intent. In edit mode the caller also supplies ID, PESO, NOTAS and FECHA extras,
 * which fill the fields and the date picker. Saving turns the picked day at local midnight into
 * Unix seconds and writes it through PesoDBAdapter. Both buttons finish with RESULT_OK, adding a
 * RESULTADO extra of "1" after a write or "0" on close, so the caller tells the two apart only by
 * that extra.
 */
package ar.com.velmedor.dietascadsdaleycontroldepeso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;

import java.util.Calendar;

public class PesoAgregar extends Activity implements View.OnClickListener {
    private PesoDBAdapter dbHelper;
    ImageButton btn_Cerrar;
    ImageButton btn_Salvar;
    EditText txtPeso;
    EditText txtObs;
    private boolean isUpdate;
    DatePicker dp_AgregarPeso;
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.lyout_agregarpeso);

        dbHelper = new PesoDBAdapter(this);
        dbHelper.open();

        btn_Cerrar = (ImageButton) findViewById(R.id.imgbtn_cerrar);
        btn_Cerrar.setOnClickListener(this);
        btn_Salvar = (ImageButton) findViewById(R.id.imgbtn_salvar);
        btn_Salvar.setOnClickListener(this);
        txtPeso = (EditText) findViewById(R.id.edt_pesoagregar);

        // Habilita el botón de grabar solo si hay un peso escrito
        txtPeso.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The save button follows the field: empty text disables it and shows the save3
                // icon, and any text enables it.
                if (txtPeso.getText().length() == 0) {
                    btn_Salvar.setClickable(false);
                    btn_Salvar.setEnabled(false);
                    btn_Salvar.setImageResource(R.drawable.ic_action_content_save3);
                } else
                {
                    btn_Salvar.setClickable(true);
                    btn_Salvar.setEnabled(true);
                    btn_Salvar.setImageResource(R.drawable.ic_action_content_save);
                }
            }

            public void afterTextChanged(Editable s) {
            }
        });
        txtObs = (EditText) findViewById(R.id.edt_pesoobs);
        dp_AgregarPeso = (DatePicker) findViewById(R.id.dp_agregarpeso);

        //Verificar si es UPDATE o INSERT

        isUpdate = getIntent().getExtras().getBoolean("update");

        if (isUpdate)
        {
            //Editar registro
            txtPeso.setText(getIntent().getExtras().getString("PESO"));
            txtObs.setText(getIntent().getExtras().getString("NOTAS"));
            //Colocando el timestamp en un objeto calendario
            String fechita=getIntent().getExtras().getString("FECHA");
            //Tengo un objeto calendario
            Calendar c = Calendar.getInstance();
            // FECHA holds Unix seconds as text; multiplying by 1000 gives the milliseconds
            // Calendar expects, and a non-numeric value throws NumberFormatException.
            c.setTimeInMillis(Long.parseLong(fechita)*1000);
            //Haciendo que el datepicker se posicion donde quiero en el inicio de la consulta
            int year=c.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, as DatePicker.updateDate expects, so the value is
            // passed unchanged.
            int month=c.get(Calendar.MONTH);
            int day=c.get(Calendar.DAY_OF_MONTH);
            dp_AgregarPeso.updateDate(year, month, day);
            Log.e("DEBUG", "PesoAgregar.java pas\u00f3 esta fecha:"+year +"-"+month +"-"+day);

        } else
            {
                // A new record starts with an empty weight, so saving stays disabled until the
                // watcher sees text. In edit mode, the setText call above has already run the
                // watcher.
                btn_Salvar.setClickable(false);
                btn_Salvar.setEnabled(false);
                btn_Salvar.setImageResource(R.drawable.ic_action_content_save3);
            }
    }

    @Override
    public void onClick(View v) {

        // The ids are looked up again from the layout, which gives the same comparison as with
        // R.id.imgbtn_cerrar.
        if (v.getId() == this.findViewById(R.id.imgbtn_cerrar).getId())
        {
            //Al clik en la "X"
            Log.e("DEBUG", "Cerrar en PesoAgregar.java");
            Intent i = getIntent();
                //"0" indica que no se agregó ni actualizó ningún registro
            i.putExtra("RESULTADO", "0");
                setResult(RESULT_OK,i);
            finish();
        }
        if (v.getId() == this.findViewById(R.id.imgbtn_salvar).getId())
        {
            //Al click en el GRABAR
            Log.e("DEBUG", "Salvar en PesoAgregar.java");

            if (isUpdate)
            {

                // Parsing throws on text that is not a number before the update runs. The weight
                // stored is the raw text, not this value.
                Double peso = Double.parseDouble(txtPeso.getText().toString());
                Calendar calendario= Calendar.getInstance();
                // The time is set to 00:00:00 local time, but the milliseconds from getInstance
                // remain. Dividing by 1000 drops them, so 86400123 ms becomes "86400".
                calendario.set(dp_AgregarPeso.getYear(),dp_AgregarPeso.getMonth(), dp_AgregarPeso.getDayOfMonth(),0,0,0);
                String FechaPick=String.valueOf(calendario.getTimeInMillis()/1000);
                dbHelper.actualizarReg(getIntent().getExtras().getString("ID"),txtPeso.getText().toString(),FechaPick,txtObs.getText().toString());
            } else
            {
                double d= Double.parseDouble(txtPeso.getText().toString());
                Calendar calendario= Calendar.getInstance();
                calendario.set(dp_AgregarPeso.getYear(),dp_AgregarPeso.getMonth(), dp_AgregarPeso.getDayOfMonth(),0,0,0);

                String fecha=String.valueOf(calendario.getTimeInMillis()/1000);
                Log.d("DEBUG", "PesoAgregar.java fecha sin convertir:"+calendario.getTimeInMillis());
                Log.d("DEBUG", "PesoAgregar.java: fecha :"+fecha);
                // The date goes in as a text string of seconds, matching what Graficos and
                // Utiles.convertDate read back.
                dbHelper.createPeso(fecha,d,txtObs.getText().toString());
            }
            // The starting intent is reused as the result, so its extras go back to the caller
            // along with RESULTADO.
            Intent i = getIntent();
            //"1" indica que se agregó o actualizó algún registro
            i.putExtra("RESULTADO", "1");
            setResult(RESULT_OK,i);
            finish();
        }
    }
}
