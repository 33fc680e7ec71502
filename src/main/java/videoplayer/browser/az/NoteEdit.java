package videoplayer.browser.az;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

/**
 * Adds a note: its title is the video file path, and confirm stores it as a new row.
 */
public class NoteEdit extends Activity {

    private EditText mTitleText;
    private EditText mBodyText;
    private NotesDbAdapter mDbHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDbHelper = new NotesDbAdapter(this);
        mDbHelper.open();
        setContentView(R.layout.note_edit);
        mTitleText = findViewById(R.id.title);
        mBodyText = findViewById(R.id.body);
        // The screens hand an address in as "Lamanweb"; without it the title starts empty.
        mTitleText.setText(getIntent().getStringExtra("Lamanweb"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDbHelper.close();
    }

    public void confirm(View v) {
        mDbHelper.createNote(mTitleText.getText().toString(), mBodyText.getText().toString());
        finish();
    }
}
