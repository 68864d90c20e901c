/*
 * Wraps one SQLite table of weight records with an id, date text, real weight and notes text.
 * Callers construct it with a Context, call open() before any query and call close() when done.
 * The helper and database fields are static, so all instances share whichever connection was
 * opened last. Queries return cursors already moved to the first row, and dates are kept as Unix
 * seconds in text.
 */
package ar.com.velmedor.dietascadsdaleycontroldepeso;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class PesoDBAdapter {

    /**
     * Raising this number runs onUpgrade, which drops the table and every stored record.
     */
    private static final int DATABASE_VERSION = 4;
    // Toda tabla debe contener un campo llamado "_id"
    public static final String KEY_ROWID = "_id";
    public static final String KEY_FECHA = "fecha";
    public static final String KEY_PESO = "peso";
    public static final String KEY_OBS = "observaciones";

    private static final String TAG = "PesoDbAdapter";


    //Objetos static compartidos
    private static DatabaseHelper mDbHelper;
    /**
     * Static, so close() on any instance closes the helper that every other instance uses too.
     */
    private static SQLiteDatabase mDb;

    //Nombre de tabla y base de datos
    private static final String DATABASE_NAME = "dbpesos";
    private static final String SQLITE_TABLE = "tblpesos";

    //contexto
    private final Context mCtx;

    /**
     * Creates the table on first open and recreates it empty on a version change; SQLiteOpenHelper
     * calls these from getWritableDatabase.
     */
    private static class DatabaseHelper extends SQLiteOpenHelper 
    {

        DatabaseHelper(Context context) 
        {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }


		  @Override
		public void onCreate(SQLiteDatabase db) {

			Log.w(TAG, DATABASE_CREATE);
            db.execSQL(DATABASE_CREATE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.w(TAG, "Upgrading database from version " + oldVersion + " to "
                    + newVersion + ", which will destroy all old data");
            // Existing rows are not migrated.
            db.execSQL("DROP TABLE IF EXISTS " + SQLITE_TABLE);
            onCreate(db);
        }
    }

    /**
     * fecha is TEXT, so ORDER BY on it compares strings, which matches numeric order only while
     * all timestamps have the same number of digits.
     */
    private static final String DATABASE_CREATE =
		
        "CREATE TABLE if not exists " + SQLITE_TABLE + " (" +
        KEY_ROWID + " integer PRIMARY KEY autoincrement," +
        KEY_FECHA + " TEXT," +
        KEY_PESO + " REAL ," +
        KEY_OBS + " TEXT );";
	//Text es para el tipo de STRING en SQLite
	//Real es para FLOAT
    public PesoDBAdapter(Context ctx) {
        this.mCtx = ctx;
    }

    /**
     * Each call builds a new helper and replaces the shared static fields; getWritableDatabase may
     * create or upgrade the database here.
     */
    public PesoDBAdapter open() throws SQLException {
        mDbHelper = new DatabaseHelper(mCtx);
        mDb = mDbHelper.getWritableDatabase();
        return this;
    }

    /**
     * Closing the helper closes the shared database, so mDb must not be used again until open()
     * runs.
     */
    public void close() {
        if (mDbHelper != null) {
            mDbHelper.close();
        }
    }

    // Nuevo PESO
    public long createPeso(String fecha, Double peso,String observaciones)
    {
        ContentValues initialValues = new ContentValues();
        initialValues.put(KEY_FECHA, fecha);
        initialValues.put(KEY_PESO, peso);
        initialValues.put(KEY_OBS, observaciones);

        // insert returns the new row id, or -1 if the insert fails.
        return mDb.insert(SQLITE_TABLE, null, initialValues);
    }

    // Borrar todos los peso
    public  boolean deleteAllPeso()
    {
        // A null where clause deletes every row; the result is true only if at least one row was
        // removed.
        int doneDelete = mDb.delete(SQLITE_TABLE, null , null);
        Log.w(TAG, Integer.toString(doneDelete));
        return doneDelete > 0;
    }

    public boolean borrarRegistro(String idregistro)
    {
        // The id is passed as a bound argument; the result is true when a row with that id
        // existed.
        int doneDelete = mDb.delete(SQLITE_TABLE, KEY_ROWID+"=?", new String[] {idregistro} );
        Log.w(TAG, Integer.toString(doneDelete));
        return doneDelete > 0;
    }

    //Trae los registros filtrados por peso
    public Cursor fetchPesoByPeso(String inputText) throws SQLException {
        // Log rejects a null message, so null is logged as text and all records are returned.
        Log.w(TAG, String.valueOf(inputText));
        Cursor mCursor = null;
        // Null or empty input returns all rows unordered. Otherwise the weight is matched as text
        // containing the input, so "80" matches 80.6 and 180.0, and the distinct flag drops
        // duplicate rows.
        if (inputText == null  ||  inputText.length () == 0)  {
            mCursor = mDb.query(SQLITE_TABLE, new String[] {KEY_ROWID,
                    KEY_FECHA, KEY_PESO, KEY_OBS},
                    null, null, null, null, null);

        }
        else  {
            mCursor = mDb.query(true, SQLITE_TABLE, new String[] {KEY_ROWID,
                    KEY_FECHA, KEY_PESO, KEY_OBS},
                    KEY_PESO + " like ?", new String[] {"%" + inputText + "%"},
                    null, null, null, null);
        }
        if (mCursor != null) {
            // moveToFirst returns false on an empty result, and the cursor is returned either way.
            mCursor.moveToFirst();
        }
        return mCursor;
    }

    //Trae los datos de TODOS los Registros
    public Cursor fetchAllPeso() {
        //DESC=mayor a menor y viceversa
        Cursor mCursor = mDb.query(SQLITE_TABLE, new String[] {KEY_ROWID,
                KEY_FECHA, KEY_PESO, KEY_OBS}, null, null, null, null, KEY_FECHA + " DESC");
        if (mCursor != null) {
            mCursor.moveToFirst();
        }
        return mCursor;
    }

    //Populo la BBDD con algún valor de partida.
    public void insertSomePeso()
    {
        // Inserts seven fixed rows through createPeso; their fecha values are letter codes, not
        // Unix seconds.
        createPeso("AFG", 101.0, "Asia txt muy muy muy largo");
        createPeso("ALB", 100.2, "Europe akdsfakds");
        createPeso("DZA", 103.0, "Africa akdsnf oiadusew");
        createPeso("ASM", 99.5, "Oceania ladjfja");
        createPeso("AND",  80.6, "Europe akdjflkad");
        createPeso("AGO",  67.0, "Africa alkdjflka");
        createPeso("AIA",  55.0, "North America");
    }


    //Traer solo un registro. Se usa para editar filtrando por el row id
    public Cursor unRegistro(String idReg) throws SQLException {
        Log.w(TAG, "id registro a editar: " + idReg);
        String WHERE = KEY_ROWID + "=?";
        // _id is the primary key, so at most one row comes back, and an unknown id gives an empty
        // cursor.
        Cursor mCursor = mDb.query(SQLITE_TABLE, new String[] {KEY_ROWID,
                KEY_FECHA, KEY_PESO, KEY_OBS}, WHERE, new String[] {idReg}, null, null, null);

        if (mCursor != null) {
            mCursor.moveToFirst();
        }
        return mCursor;
    }

    //Traer X registro. Se usa para mostras los últimos X registros
    public Cursor XRegistro(String cantRegistros) throws SQLException {
        Log.w(TAG, "cantidad de registros a mostrar: " + cantRegistros);
        String WHERE = "";
        // cantRegistros becomes the LIMIT clause, and rows come newest first by the text order of
        // fecha; "7" returns the seven greatest date strings.
        Cursor mCursor = mDb.query(SQLITE_TABLE, new String[] {KEY_ROWID,
                KEY_FECHA, KEY_PESO, KEY_OBS}, WHERE, null, null, null, KEY_FECHA + " DESC",cantRegistros);

        if (mCursor != null) {
            mCursor.moveToFirst();
        }
        return mCursor;
    }


    //Actualiza un registro
    public boolean actualizarReg(String idReg, String Peso,String Fecha, String Obs)
    {
        String WHERE = KEY_ROWID + "=?";
        ContentValues valores = new ContentValues();

        valores.put(PesoDBAdapter.KEY_FECHA,Fecha);
        // Peso is stored as the given text; SQLite's REAL affinity converts numeric text to a
        // number.
        valores.put(PesoDBAdapter.KEY_PESO,Peso);
        valores.put(PesoDBAdapter.KEY_OBS,Obs);

        // The count of changed rows from update is not checked; the result is true whichever id is
        // given.
        mDb.update(SQLITE_TABLE, valores, WHERE, new String[] {idReg});
        return true;
    }
}
