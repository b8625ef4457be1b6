/*
 * Keeps a process-wide key/value table in memory and saves it as one serialized blob in a single
 * SQLite row. init builds the helper from the application context and makes sure the database file
 * exists, creating the table through onCreate on first run. It then opens the file and loads the
 * stored Hashtable, or starts an empty one, before publishing the singleton. Each change
 * (addValue, remove, clear) rewrites the whole table through updateInternalTable, which reopens
 * the database when needed, inserts or updates the row, and closes it again. Schema changes and
 * row reads and writes all lock the shared static sync object.
 */
package com.garlevel.gamehelper;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.Hashtable;

 class SQLGlobalStorage extends SQLiteOpenHelper {


	 /**
	  * Directory that holds the database file, ending in a slash; it is static but set by every
	  * constructor call.
	  */
	 private static String DATA_BASE_PATH;

	 private static final String COLUMN_KEY = "colkey";
	    private static final String COLUMN_VALUES = "colvalues";

	 /**
	  * Fixed primary-key value of the one row that holds the whole table.
	  */
	 private static final String KEY_COLUMN_VALUE = "keys";
	 private static final String DATA_BASE_NAME = "gamedata";

	 /**
	  * Connection opened by openDataBase; updateInternalTable and getInternalTable reopen it when
	  * it is null or closed, and close it after each use.
	  */
	 private SQLiteDatabase myDataBase;

	 private static final int DATABASE_VERSION = 1;

	 private Context context;
	 private static SQLGlobalStorage instance = null;

	 /**
	  * Static lock shared by table creation, upgrade and every row read or write.
	  */
	 private static Object sync = new Object();


	/**
	 * In-memory copy read by getValue; it stays null until init assigns it, so the accessors must
	 * not run before init.
	 */
	private Hashtable<String, Object> sqlHashTable;

	private SQLGlobalStorage(Context context) {
	        super(context, DATA_BASE_NAME, null, DATABASE_VERSION);
	        this.DATA_BASE_PATH = context.getDatabasePath(DATA_BASE_NAME).getParent() + "/";
	        this.context = context;
	    }

	    /**
	     * On first run the file is absent, and getReadableDatabase makes SQLiteOpenHelper create
	     * it and call onCreate, which adds the table; an existing file is left as it is.
	     */
	    public void createDataBase() throws Exception {

	        boolean dbExist = checkDataBase();

	        if (dbExist) {
	            System.out.println();
	        } else {
	            // By calling this method an empty database will be created in
	            // the default system path of the application.
	            this.getReadableDatabase();
	        }
	    }


	    /**
	     * Tests for the file directly, so nothing is opened or created here.
	     */
	    private boolean checkDataBase()  {
	        File dbFile = new File(DATA_BASE_PATH + DATA_BASE_NAME);
	        return dbFile.exists();
	    }

	 /**
	  * Opens the file at the path computed in the constructor, apart from the helper's own
	  * connection; the file must already exist, which createDataBase ensures.
	  */
	 public void openDataBase() throws Exception{
	        String myPath = DATA_BASE_PATH + DATA_BASE_NAME;
	        myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);

	    }
	    @Override
	    public synchronized void close() {
	           if(myDataBase != null)
	           myDataBase.close();
	           super.close();
	     }


	    /**
	    * Copies your database from your local assets-folder to the just created empty database in the
	    * system folder, from where it can be accessed and handled.
	    * This is done by transferring bytestream.
	    * */
	    private void copyDataBase() throws IOException{
	          //Open your local db as the input stream
	          InputStream myInput = context.getAssets().open(DATA_BASE_NAME);
	          // Path to the just created empty db
	          String outFileName = DATA_BASE_PATH + DATA_BASE_NAME;
	          //Open the empty db as the output stream
	          OutputStream myOutput = new FileOutputStream(outFileName);
	          //transfer bytes from the inputfile to the outputfile
	          byte[] buffer = new byte[1024];
	          int length;
	          // read returns -1 at end of stream, which ends the loop; each pass writes only the
	          // bytes just read.
	          while ((length = myInput.read(buffer))>0){
	                myOutput.write(buffer, 0, length);
	          }
	          //Close the streams
	          myOutput.flush();
	          myOutput.close();
	          myInput.close();
	    }
	    
	    

	    @SuppressWarnings("unused")
	    public Object getValue(String key) {
	        Object obj = null;
	        if (sqlHashTable.containsKey(key)) {
	            obj = sqlHashTable.get(key);
	        }

	        return obj;
	    }

	    /**
	     * Writes through at once: after the in-memory put, the whole table is serialized and
	     * saved. A null key or value makes Hashtable throw before anything is saved. A value that
	     * is not Serializable makes the save fail inside updateInternalTable; the error is printed
	     * and only memory holds the change.
	     */
	    public void addValue(String key, Object value) {
	        if (sqlHashTable.contains(key)) {
	            sqlHashTable.remove(key);
	        }
	        sqlHashTable.put(key, value);
	        updateInternalTable();
	    }

	    @SuppressWarnings("unused")
	    public void remove(String key) {
	        if (sqlHashTable.containsKey(key)) {
	            sqlHashTable.remove(key);
	            updateInternalTable();
	        }
	    }

	    /**
	     * Saves an empty table instead of deleting the row, so the next init loads an empty
	     * Hashtable.
	     */
	    public void clear() {
	        sqlHashTable.clear();
	        updateInternalTable();

	    }



	    /**
	     * The context is cast to Activity, so the caller must pass one; the helper then holds only
	     * the application context. Any exception is printed and instance keeps its earlier value,
	     * which is null on the first call. An empty table or an unreadable blob yields a fresh
	     * empty Hashtable.
	     */
	    public static void init(Context context) {
	        try {
	            context = (Activity) context;
	            context = context.getApplicationContext();
	            SQLGlobalStorage storage = new SQLGlobalStorage(context);
	            storage.createDataBase();
	            storage.openDataBase();


	            Hashtable<String, Object> temp = storage.getInternalTable();
	            if (temp != null) {
	                storage.sqlHashTable = temp;
	            } else {
	                storage.sqlHashTable = new Hashtable<String, Object>();
	            }
	            instance = storage;

	        } catch (Exception e) {
	            e.printStackTrace();
	        }
	    }

	    /**
	     * Null until init succeeds.
	     */
	    public static SQLGlobalStorage getInstance() {
	        return instance;
	    }


	    /**
	     * The table shares the database's name; colkey is the primary key, so there is at most one
	     * row per key.
	     */
	    private static final String DATABASE_CREATE = "CREATE TABLE " + DATA_BASE_NAME + " ("
		        + COLUMN_KEY + " TEXT PRIMARY KEY , " + COLUMN_VALUES + " BLOB)";

	@Override
	public void onCreate(SQLiteDatabase db) {
	    synchronized (sync) {
	    try {
	            db.execSQL(DATABASE_CREATE);
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
	    }
	    }



	    @Override
	    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	    	synchronized (sync) {
	        db.execSQL("DROP TABLE IF EXISTS " + DATA_BASE_NAME);
	        onCreate(db);
	        }
	    }



	    /**
	     * Upsert of the single row: if no row exists it inserts one under KEY_COLUMN_VALUE,
	     * otherwise it updates that key's blob. Both branches serialize the whole current table,
	     * so the cost of each write grows with the table. Failures are printed and swallowed.
	     */
	    private void updateInternalTable()  {


	           synchronized (sync) {
	        try {


	            if (myDataBase == null || !myDataBase.isOpen()) {
	                openDataBase();
	            }

	            Cursor c = myDataBase.rawQuery("SELECT * FROM " + DATA_BASE_NAME , null);
	            // Did we get results?
	            boolean hasRow = c.moveToFirst();
	            // Only whether a row exists matters, so the cursor is closed before writing.
	            c.close();
	            if (!hasRow) {
	            	 ContentValues cv = new ContentValues();
	                 cv.put(COLUMN_KEY, KEY_COLUMN_VALUE);
	                 cv.put(COLUMN_VALUES, seralizeSQL(sqlHashTable));
	                 myDataBase.insert(DATA_BASE_NAME, COLUMN_KEY, cv);

	            }else{
	               //update the data

	            	ContentValues cv = new ContentValues();
	                cv.put(COLUMN_KEY, KEY_COLUMN_VALUE);
	                cv.put(COLUMN_VALUES, seralizeSQL(sqlHashTable));
	                myDataBase.update(DATA_BASE_NAME, cv, COLUMN_KEY + "=?", new String[] {KEY_COLUMN_VALUE});
	            }

	            // Closes both connections after every save; the next call reopens through
	            // openDataBase.
	            close();
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
	        }
	    }

	    @SuppressWarnings("unchecked")
	    private Hashtable<String, Object> getInternalTable() {
	    	synchronized (sync) {
	    	Cursor c = null;
	        try {

	            if (myDataBase == null || !myDataBase.isOpen()) {
	            	openDataBase();
	            }
	            c = myDataBase.rawQuery("SELECT * FROM " + DATA_BASE_NAME , null);
	            if (!c.moveToFirst()) {
	                return null;
	            }
	            Hashtable<String, Object> storageSQL = null;
	            storageSQL = (Hashtable<String, Object>) deseralizeSQL(c.getBlob(1));
	            return storageSQL;
	        } catch (Exception e) {
	            e.printStackTrace();
	        } finally{
	        	if (c != null) {
	        		c.close();
	        	}
	        	try {
	        		 close();
				} catch (Exception e) {
				}
	        }

	        return null;
	        }
	    }


	    /**
	     * Reverses seralizeSQL with standard Java object deserialization; the cast to Hashtable
	     * happens in getInternalTable.
	     */
	    private Object deseralizeSQL(byte[] data) throws Exception {

	        ByteArrayInputStream bis = new ByteArrayInputStream(data);
	        ObjectInputStream ois = new ObjectInputStream(bis);
	        Object temp = ois.readObject();
	        bis.close();

	        ois.close();


	        return temp;
	    }

	    /**
	     * writeObject needs every key and value in the table to be Serializable, or it throws
	     * NotSerializableException; flushing before toByteArray makes sure buffered bytes are
	     * included.
	     */
	    private byte[] seralizeSQL(Object value) throws Exception {


	        ByteArrayOutputStream bos = new ByteArrayOutputStream();
	        ObjectOutputStream os = new ObjectOutputStream(bos);
	        os.writeObject(value);
	        os.flush();
	        byte[] array = bos.toByteArray();
	        os.close();
	        bos.close();

	        return array;
	    }





}
