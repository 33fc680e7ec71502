package videoplayer.browser.az;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.SimpleCursorAdapter;

/**
 * The note list: each stored note's row id and title (a video file path), and a button that adds
 * a note.
 */
public class NoteList2 extends ListActivity {

    private NotesDbAdapter mDbHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.note_list2);
        mDbHelper = new NotesDbAdapter(this);
        mDbHelper.open();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refilled each time the list comes back into view, so a note just added shows up.
        Cursor notes = mDbHelper.fetchAllNotes();
        startManagingCursor(notes);
        setListAdapter(new SimpleCursorAdapter(this, android.R.layout.simple_list_item_2, notes,
                new String[] {"_id", "title"}, new int[] {android.R.id.text1, android.R.id.text2}));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDbHelper.close();
    }

    public void newnote(View v) {
        startActivity(new Intent(this, NoteEdit.class));
    }
}
