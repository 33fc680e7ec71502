package videoplayer.browser.az;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The notes database: one table of notes, each with a title (a video file path) and a body.
 */
public class NotesDbAdapter {

    private static final String DATABASE_NAME = "notes.db";
    private static final String DATABASE_TABLE = "notes";
    private static final String[] COLUMNS = {"_id", "title", "body"};

    private final Context mCtx;
    private SQLiteDatabase mDb;

    private static class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("create table notes (_id integer primary key, title text not null, body text not null)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    public NotesDbAdapter(Context ctx) {
        mCtx = ctx;
    }

    public NotesDbAdapter open() {
        mDb = new DatabaseHelper(mCtx).getWritableDatabase();
        return this;
    }

    public void close() {
        mDb.close();
    }

    /**
     * Stores a new note and returns its row id.
     */
    public long createNote(String title, String body) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("body", body);
        return mDb.insert(DATABASE_TABLE, null, values);
    }

    public Cursor fetchAllNotes() {
        return mDb.query(DATABASE_TABLE, COLUMNS, null, null, null, null, "_id");
    }

    /**
     * Returns a cursor already moved onto the note with this row id, or an empty one when there is
     * no such row.
     */
    public Cursor fetchNote(long rowId) {
        Cursor cursor = mDb.query(DATABASE_TABLE, COLUMNS, "_id=?",
                new String[] {String.valueOf(rowId)}, null, null, null);
        cursor.moveToFirst();
        return cursor;
    }
}
