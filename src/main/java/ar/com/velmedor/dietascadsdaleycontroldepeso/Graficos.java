/*
 * Shows the user's latest weight records as a line chart and as a list, for a span chosen in a
 * spinner. Each spinner selection calls datosdefecto with a row count, which queries PesoDBAdapter
 * twice. The first cursor is copied into arrays ordered oldest to newest for the plot and then
 * closed. The second stays open as the list's cursor until the next selection replaces it. Stored
 * dates are Unix seconds, so the axis formatter and the list adapter both multiply by 1000 before
 * formatting.
 */
package ar.com.velmedor.dietascadsdaleycontroldepeso;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.widget.ResourceCursorAdapter;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.androidplot.xy.LineAndPointFormatter;
import com.androidplot.xy.PointLabelFormatter;
import com.androidplot.xy.SimpleXYSeries;
import com.androidplot.xy.XYPlot;
import com.androidplot.xy.XYSeries;
import com.androidplot.xy.XYStepMode;

import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

public class Graficos extends Activity {

    XYPlot mySimpleXYPlot;
    private PesoDBAdapter dbHelper;
    ListView lv_grafico;
    Spinner sp_registros;
    private SimpleCursorAdapter dataAdapter;

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved language is applied before setContentView, so the layout and strings inflated
        // afterwards use that locale.
        cargarLocale();
        setContentView(R.layout.ly_graficos);
        lv_grafico = (ListView) findViewById(R.id.lv_grafico);

        sp_registros = (Spinner) findViewById(R.id.sp_registrosgrafico);
        // Positions 0 to 4 map to 7, 14, 30, 60 and 90 records, and any other position falls back
        // to 7. Android also reports the spinner's initial selection, which is what draws the
        // first chart and list.
        sp_registros.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int posicion,
                                       long id) {
                switch (posicion) {

                    case 0:
                        datosdefecto("7");
                        break;
                    case 1:
                        datosdefecto("14");
                        break;
                    case 2:
                        datosdefecto("30");
                        break;
                    case 3:
                        datosdefecto("60");
                        break;
                    case 4:
                        datosdefecto("90");
                        break;
                    default:
                        datosdefecto("7");
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

    }

    /**
     * Writes one string into the default shared preferences; commit() writes synchronously, so a
     * read made right after, as on the restart in salvarLocale, sees the new value.
     */
    public static void salvaPreferencias(String Nombre, String Valor, Context context) {

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(Nombre, Valor);
        editor.commit();

    }

    /**
     * Returns an empty string when the key was never saved.
     */
    public static String leePreferencias(String Nombre, Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getString(Nombre, "");
    }

    private Locale miLocale;

    /**
     * Reads the "idioma" preference written by salvarLocale and applies it to this activity's
     * resources.
     */
    public void cargarLocale() {
        String PrefIdioma = "idioma";
        String idioma = leePreferencias(PrefIdioma, this);

        cambiarLocale(idioma);
    }

    /**
     * Replaces the process default locale and the base context's configuration; only resources
     * loaded after this call use the new language.
     */
    public void cambiarLocale(String codigoidioma) {
        if (codigoidioma != "") {
            miLocale = new Locale(codigoidioma);
            Locale.setDefault(miLocale);
            Configuration config = new Configuration();
            config.locale = miLocale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().
                    getResources().
                    getDisplayMetrics());
        }
    }

    /**
     * Saves the language code, then relaunches the app's launcher activity so its next onCreate
     * applies the language through cargarLocale.
     */
    public void salvarLocale(String codigoidioma) {
        String PrefIdioma = "idioma";

        salvaPreferencias(PrefIdioma, codigoidioma, this);

        Intent i = getBaseContext().getPackageManager().
                getLaunchIntentForPackage(getBaseContext().getPackageName());
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        finish();
        startActivity(i);
    }
    /**
     * CantRegistros is passed on as the SQL LIMIT, so it must be a numeric string. Fewer stored
     * rows only give shorter arrays, and zero rows leave the arrays empty and skip both loops.
     */
    private void datosdefecto(String CantRegistros) {

        mySimpleXYPlot = (XYPlot) findViewById(R.id.mySimpleXYPlot);
        dbHelper = new PesoDBAdapter(this);
        dbHelper.open();
        Cursor cursor = dbHelper.XRegistro(CantRegistros);
        Log.d("DEBUG", "Graficos.java: Cantidad de registros desde BD: " + cursor.getCount());
        double[] series1Doubles = new double[cursor.getCount()];
        Number[] series2fecha = new Number[cursor.getCount()];

        // The query returns newest first, so reading from the last row backwards makes the x
        // values rise. For rows dated 300, 200 and 100 seconds, index 0 gets 100 and index 2 gets
        // 300.
        if (cursor.moveToLast()) {
            for (int i = 0; i < cursor.getCount(); i++) {
                series1Doubles[i] = cursor.getDouble(cursor.getColumnIndexOrThrow(PesoDBAdapter.KEY_PESO));
                // The date column is TEXT holding Unix seconds; getDouble lets SQLite convert it
                // so it can serve as the numeric x value.
                series2fecha[i] = cursor.getDouble(cursor.getColumnIndexOrThrow(PesoDBAdapter.KEY_FECHA));
                cursor.moveToPrevious();
            }
        }

        // The values are boxed into Number[] because SimpleXYSeries takes lists of Number.
        Number[] series1Numbers = new Number[cursor.getCount()];
        for (int i = 0; i < cursor.getCount(); i++) {
            series1Numbers[i] = series1Doubles[i];
            Log.d("DEBUG", "Graficos.java: seriesdouble array posicion i (" + i + ") :  " + series1Doubles[i]);
        }

        // Closed once its values are copied, with its helper. The list below reads from a second
        // query.
        cursor.close();
        dbHelper.close();
        // turn the above arrays into XYSeries' (fechas como x, pesos como y):
        XYSeries series2 = new SimpleXYSeries(
                Arrays.asList(series2fecha),
                Arrays.asList(series1Numbers),
                "");

        mySimpleXYPlot.getGraphWidget().getGridBackgroundPaint().setColor(Color.DKGRAY);
        mySimpleXYPlot.getGraphWidget().getDomainGridLinePaint().setColor(Color.BLACK);
        mySimpleXYPlot.getGraphWidget().getDomainGridLinePaint().setPathEffect(new DashPathEffect(new float[]{1, 1}, 1));
        mySimpleXYPlot.getGraphWidget().getDomainOriginLinePaint().setColor(Color.BLACK);
        mySimpleXYPlot.getGraphWidget().getRangeOriginLinePaint().setColor(Color.BLACK);
        mySimpleXYPlot.getBorderPaint().setStrokeWidth(1);
        mySimpleXYPlot.getBorderPaint().setAntiAlias(false);
        mySimpleXYPlot.getBorderPaint().setColor(Color.WHITE);
        LineAndPointFormatter series1Format = new LineAndPointFormatter();
        Paint lineFill = new Paint();
        lineFill.setAlpha(200);
        lineFill.setShader(new LinearGradient(0, 0, 0, 250, Color.WHITE, Color.GREEN, Shader.TileMode.MIRROR));

        LineAndPointFormatter formatter = new LineAndPointFormatter();
        formatter.setFillPaint(lineFill);
        mySimpleXYPlot.getGraphWidget().setPaddingRight(5);
        mySimpleXYPlot.getGraphWidget().setPaddingBottom(50);
        mySimpleXYPlot.getGraphWidget().setPaddingTop(15);
        mySimpleXYPlot.getGraphWidget().setPaddingLeft(2);

        // set a margin at the bottom of the domain axis labels :
       mySimpleXYPlot.getGraphWidget().setDomainLabelVerticalOffset(30);
        // add a new series' to the xyplot:
        mySimpleXYPlot.clear();
        // clear() removes the series drawn for the previous selection. The new series has blue
        // lines, dark blue points, no fill and white labels showing each point's value.
        mySimpleXYPlot.addSeries(series2, new LineAndPointFormatter(Color.rgb(0, 0, 200), Color.rgb(0, 0, 100),
                null, new PointLabelFormatter(Color.WHITE)));

        // SUBDIVIDE splits the x axis into as many ticks as there are points, for example 7 ticks
        // for 7 records.
        mySimpleXYPlot.setDomainStep(XYStepMode.SUBDIVIDE, series2fecha.length);
        mySimpleXYPlot.setDomainLabel(getResources().getString(R.string.str_fechas));
        mySimpleXYPlot.setRangeLabel(getResources().getString(R.string.str_peso));
        // Weights print with at most two decimals, so 72.456 shows as 72.46 and 80.0 as 80.
        mySimpleXYPlot.setRangeValueFormat(new DecimalFormat("#.##"));
        mySimpleXYPlot.setDomainValueFormat(new Format() {
            // Labels are dd/MM/yyyy followed by the literal text " --->", in the device's default
            // time zone.
            private SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy --->");


            @Override
            public StringBuffer format(Object object, StringBuffer buffer,
                                       FieldPosition field) {
                Number num = (Number) object;
                // x values are Unix seconds, so they are scaled to milliseconds for Date; 86400
                // becomes 86400000 ms.
                long timestampmilisegundos = num.longValue()*1000;
                Date date = new Date(timestampmilisegundos);
                return dateFormat.format(date, buffer, field);
            }

            @Override
            public Object parseObject(String string, ParsePosition position) {
                // Only formatting is implemented; parsing returns null.
                return null;
            }

        });


        // Date labels are drawn vertically; the bottom padding of 50 and the label offset of 30
        // set above give them room.
        mySimpleXYPlot.getGraphWidget().setDomainLabelOrientation(-90);
        // redraw the Plots:
        mySimpleXYPlot.redraw();

        //recupero desde BD para mostrar en ListView
        dbHelper = new PesoDBAdapter(this);
        dbHelper.open();
        // This is the same query as for the chart, but this cursor keeps the newest-first order
        // and stays open as the adapter's data.
        Cursor c = dbHelper.XRegistro(CantRegistros);
        ClientCursorAdapter adapterc2 = new ClientCursorAdapter(this, R.layout.ly_listitemspeso, c, 0);
        // The previous list's cursor is closed before its adapter is replaced.
        if (lv_grafico.getAdapter() != null) {
            ((ClientCursorAdapter) lv_grafico.getAdapter()).getCursor().close();
        }
        lv_grafico.setAdapter(adapterc2);

    }


    /**
     * Binds each list row from the cursor. Weight, row id and notes are shown as stored text, and
     * the date column is turned from Unix seconds into day, month name and year text by
     * Utiles.convertDate.
     */
    public class ClientCursorAdapter extends ResourceCursorAdapter {
        public ClientCursorAdapter(Context context, int layout, Cursor c, int flags) {
            super(context, layout, c, flags);
        }

        @Override
        public void bindView(View view, Context context, Cursor cursor) {
            TextView textViewPeso = (TextView) view.findViewById(R.id.txtvw_peso_peso);
            // XRegistro selects all four columns, so each getColumnIndex lookup here finds its
            // column.
            textViewPeso.setText(cursor.getString(cursor.getColumnIndex(PesoDBAdapter.KEY_PESO)));

            TextView textViewID = (TextView) view.findViewById(R.id.txtvw_peso_id);
            textViewID.setText(cursor.getString(cursor.getColumnIndex(PesoDBAdapter.KEY_ROWID)));

            TextView txtvw_peso_obs = (TextView) view.findViewById(R.id.txtvw_peso_obs);
            txtvw_peso_obs.setText(cursor.getString(cursor.getColumnIndex(PesoDBAdapter.KEY_OBS)));

            TextView txtvw_peso_fecha = (TextView) view.findViewById(R.id.txtvw_peso_fecha);
            String fechatmp = cursor.getString(cursor.getColumnIndex(PesoDBAdapter.KEY_FECHA));
            Log.d("DEBUG", "tab_peso.java: fechatmp: antes convertir" + fechatmp);
            // Month names follow the default locale, which cargarLocale may have changed.
            txtvw_peso_fecha.setText(Utiles.convertDate(fechatmp,"dd MMMM, yyyy"));

        }

    }
}
