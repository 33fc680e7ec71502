/*
 * Opens one note by the row id passed as "_id", fills the title and body fields from it, and plays
 * the file at the title path in a video view with playback controls. showLayout sets the layout
 * and loads the banner; NoteEditnextnoad overrides only that step to drop the banner, so every
 * later view lookup must find its view in whichever layout was set. The database opens first and
 * closes in onDestroy.
 */
package videoplayer.browser.az;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.MediaController;
import android.widget.VideoView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Shows the note row given as "_id", with the banner, and plays the video whose path is its title.
 */
public class NoteEditnext extends Activity {

    private NotesDbAdapter mDbHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDbHelper = new NotesDbAdapter(this);
        mDbHelper.open();
        showLayout();

        // An absent extra reads as id 0, which matches no row that createNote added, so the cursor
        // comes back empty.
        Cursor note = mDbHelper.fetchNote(getIntent().getIntExtra("_id", 0));
        startManagingCursor(note);
        // fetchNote has already moved to the first row; reading a column from an empty cursor
        // would throw, so this count guards both reads.
        boolean found = note.getCount() > 0;
        String videoname = found ? note.getString(note.getColumnIndexOrThrow("title")) : "";
        ((EditText) findViewById(R.id.title)).setText(videoname);
        ((EditText) findViewById(R.id.body)).setText(found ? note.getString(note.getColumnIndexOrThrow("body")) : "");

        VideoView myVideoView = findViewById(R.id.video_view);
        myVideoView.setMediaController(new MediaController(this));
        myVideoView.setVideoURI(Uri.parse("file://" + videoname));
        myVideoView.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDbHelper.close();
    }

    /**
     * Package-private so NoteEditnextnoad can replace it; onCreate calls it before any
     * findViewById.
     */
    void showLayout() {
        setContentView(R.layout.note_editnext);
        AdView mAdView = findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());
    }
}
