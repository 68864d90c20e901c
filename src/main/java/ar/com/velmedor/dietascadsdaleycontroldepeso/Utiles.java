/*
 * Converts between Unix-second text, millisecond text and yyyy-MM-dd strings, using
 * SimpleDateFormat with the default locale and time zone.
 */
package ar.com.velmedor.dietascadsdaleycontroldepeso;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Utiles {


    /**
     * The input is Unix seconds as text. For example, "86400" becomes 1970-01-02 in UTC.
     * Non-numeric input throws NumberFormatException.
     */
    public  static String convertDate(String dateInSeconds,String dateFormat) {
        long dv = Long.valueOf(dateInSeconds)*1000;// its need to be in milisecond
        Date df = new Date(dv);
        return new SimpleDateFormat(dateFormat).format(df);
    }
    /**
     * Parses yyyy-MM-dd as local midnight and returns milliseconds as text, not the seconds the
     * other methods take; bad input throws ParseException.
     */
    public String yyyymmmdd_timestamp(String fecha) throws ParseException {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date = formatter.parse(fecha);
        return String.valueOf(date.getTime());
    }

    /**
     * Takes Unix seconds as text and returns yyyy-MM-dd; non-numeric input throws
     * NumberFormatException.
     */
    public String timestamp_yyyymmmdd(String fecha) throws ParseException {
        Date date = new Date(Long.parseLong(fecha) * 1000);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String formattedDate = sdf.format(date);
        return  formattedDate;
    }

    /**
     * Reformats yyyy-MM-dd into weekday, month name, day and year text. On a parse failure the
     * stack trace is printed and the input comes back unchanged.
     */
    public String yyyy_mm_dd_AFecha(String fecha){
        String date=fecha;
        Log.d("DEBUG", "Utiles.java fecha:"+fecha);
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat df2 = new SimpleDateFormat("EEE MMM dd, yyyy");
            date=df2.format(format.parse(fecha));
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

}
