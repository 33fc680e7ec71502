/*
 * Plays two local video files in a pair of VideoViews, taking each file path from the "title"
 * column of two adjacent database rows, and keeps one note text in this activity's private
 * preferences. loadSaved reads the row id stored under "tank" (2 when absent), uses it and the id
 * after it for the two rows, and populateFields fetches both rows and binds the views; onResume
 * repeats that binding. The saveid buttons shift the stored id by one and restart the activity so
 * the new pair is read on the next create. The first video plays with its volume at zero, and the
 * other handlers open sibling screens or share and copy text.
 */
package videoplayer.browser.az;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class NoteEditvideo1no extends Activity {
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	private EditText mTitleText,mBodyText,mTitleText2,mBodyText2;
	private TextView mDateText;
	private Button closeButton;
	private Cursor note,notee;
	private LinearLayout container;
	private VideoView myVideoView;
	private VideoView myVideoVieww;
	/**
	 * Playback offset in milliseconds handed to seekTo; nothing here changes it from 0, so each
	 * prepared video starts from the beginning and plays.
	 */
	private int position = 0;
	private ProgressDialog progressDialog;
	private MediaController mediaControls,mediaControls2;
	public static int numTitle = 1;
	/**
	 * Static, so the date string written by onCreate is shared by every instance of this activity.
	 */
	public static String curDate = "";
	public static String curText = "";
	private Button nextButton;
	private EditText findBox;
	String videoname2,notebody;
	LinearLayout view;
	WebView web;
	/**
	 * Each adapter is opened in onCreate and closed in onDestroy; the first serves the first
	 * video's row, the second the row after it.
	 */
	private NotesDbAdapter mDbHelper,mDbHelper2;
	/**
	 * mRowId is the first video's row; loadSaved always sets mRowId2 to mRowId + 1.
	 */
	private int mRowId,mRowId2;
	/**
	 * Mirrors the "tank" preference: loaded by loadSaved and stepped by saveidvideo and
	 * saveidvideoo before being written back.
	 */
	int mvalue;
	int value;
	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		mDbHelper = new NotesDbAdapter(this);
		mDbHelper.open();
		mDbHelper2 = new NotesDbAdapter(this);
		mDbHelper2.open();
		setContentView(R.layout.note_editfbvideomute1no);
		mTitleText2 = findViewById(R.id.titlee);
		mBodyText2 = findViewById(R.id.body2);
		mTitleText = findViewById(R.id.title);
		mBodyText = findViewById(R.id.body);
		mDateText = findViewById(R.id.notelist_date);
		long msTime = System.currentTimeMillis();
		Date curDateTime = new Date(msTime);
		// Day and month without leading zeros, separated by a slash.
		SimpleDateFormat formatter = new SimpleDateFormat("d'/'M");
		curDate = formatter.format(curDateTime);
		mDateText.setText("" + curDate);
		// Must come after the findViewById calls above, since loadSaved and populateFields write
		// into those views.
		loadSaved();
	}
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		saveState();		
		// onCreate here ignores the restored bundle, so after recreation the id is reloaded from
		// preferences instead.
		outState.putSerializable("_id", mRowId);
	}
	@Override
	protected void onPause() {
		super.onPause();
		saveState();
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Rebinds both rows and videos each time the screen returns; on first launch this runs
		// right after the binding done by loadSaved in onCreate.
		populateFields();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mDbHelper.close();
		mDbHelper2.close();
	}
	private void saveState() {
		mTitleText2.getText().toString();
		mBodyText2.getText().toString();

		mTitleText.getText().toString();
		mBodyText.getText().toString();
	
	}
	private void populateFields() {
		note = mDbHelper.fetchNote(mRowId);
		startManagingCursor(note);
		mTitleText.setText(note.getCount() == 0 ? "" : note.getString(note.getColumnIndexOrThrow("title")));
		// The title text is used as an absolute file path for the first video.
		final String videoname = mTitleText.getText().toString();
		
		notee = mDbHelper2.fetchNote(mRowId2);
		startManagingCursor(notee);
		mTitleText2.setText(notee.getCount() == 0 ? "" : notee.getString(notee.getColumnIndexOrThrow("title")));
		final String videoname2 = mTitleText2.getText().toString();
			
		// Created once and reused when populateFields runs again from onResume.
		if (mediaControls == null) {
			// create an object of media controller class
			mediaControls = new MediaController(NoteEditvideo1no.this);
		}
		// first video view
		myVideoView = findViewById(R.id.video_view);
		progressDialog = new ProgressDialog(NoteEditvideo1no.this);

		// set a title for the progress bar
		progressDialog.setTitle("wait  ");

		// set a message for the progress bar
		progressDialog.setMessage("Loading...");

		// let the user cancel the progress bar
		progressDialog.setCancelable(true);

		// Failures while setting the URI are logged and swallowed, so the screen still opens when
		// a path is blank or bad.
		try {
			myVideoView.setMediaController(mediaControls);

			myVideoView.setVideoURI(Uri.parse("file://" + videoname));

		} catch (Exception e) {
			Log.e("Error", e.getMessage());
			e.printStackTrace();
		}

		myVideoView.requestFocus();
		// Runs once the file is loaded: dismisses the dialog, seeks to position, starts playback
		// since position is 0, then sets this player's volume to zero on both channels.
		myVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			public void onPrepared(MediaPlayer mp) {
				progressDialog.dismiss();
				myVideoView.seekTo(position);
				if (position == 0) {
					myVideoView.start();
				} else {
					// if we come from a resumed activity, video playback will
					// be paused
					myVideoView.pause();
				}

				// force 0 gain video
				mp.setVolume(0.0f,0.0f); }
		});
		// VIDEO2
if (mediaControls2 == null) {
// create an object of media controller class
mediaControls2 = new MediaController(NoteEditvideo1no.this);
}
// second video view
myVideoVieww = findViewById(R.id.video_view2);
progressDialog = new ProgressDialog(NoteEditvideo1no.this);
// set a title for the progress bar
progressDialog.setTitle("wait  ");
// set a message for the progress bar
progressDialog.setMessage("Loading...");
// let the user cancel the progress bar
progressDialog.setCancelable(true);
try {
myVideoVieww.setMediaController(mediaControls2);
// Same binding as the first view but with the second row's path.
myVideoVieww.setVideoURI(Uri.parse("file://" + videoname2));
} catch (Exception e) {
Log.e("Error", e.getMessage());
e.printStackTrace();
}
myVideoVieww.requestFocus();
// Unlike the first listener, this one leaves the player's volume unchanged.
myVideoVieww.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
public void onPrepared(MediaPlayer mp) {
progressDialog.dismiss();
myVideoVieww.seekTo(position);
if (position == 0) {
myVideoVieww.start();
} else {
// if we come from a resumed activity, video playback will
// be paused
myVideoVieww.pause();
}
}
});
		// VIDEO2
	}
	public void newtab(View v) {
		Intent intent = new Intent (getApplicationContext(), NoteList2.class);
		startActivity(intent);  
	}
	public void newurl(View v) {
		// Does nothing while no WebView is held in web; otherwise copies the page URL into the
		// title and the page title into the body.
		if (web == null) return;
		String newurltitle = web.getUrl();
		String newbody = web.getTitle();
		mTitleText.setText(newurltitle);
		mBodyText.setText(newbody);
	}
	public void newurlink(View v) {
		if (web == null) return;
		// Hands the current page URL to NoteEdit under the key "Lamanweb".
		Intent intent = new Intent (getApplicationContext(), NoteEdit.class);
		String lamanweb = web.getUrl();      
		Bundle b = new Bundle();
		b.putString("Lamanweb", lamanweb);
		intent.putExtras(b);
		startActivity(intent);  
	}
	public void refresh(View v) {
		// Finishing and restarting with the same intent makes onCreate run again, so preferences
		// are reread and both videos rebound.
		finish();
		startActivity(getIntent());		 
	}
	public void download(View v) {
		startActivity (new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=example.browsermuslim.malaysia")));
	}
	public void share(View v) {
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		String shareBody ="Android app Video Player with Notepad  https://play.google.com/store/apps/details?id=videoplayer.browser.az ";
		sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Android app Video Player with Notepad   https://play.google.com/store/apps/details?id=videoplayer.browser.az ");
		sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
		startActivity(Intent.createChooser(sharingIntent, "Share via"));
	}
	public void copy(View v) {
		// Copies the first body field, not the saved note field body2, to the clipboard as plain
		// text.
		EditText resultcopy = findViewById(R.id.body);
		String resultvalue = resultcopy.getText().toString();
		ClipboardManager clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		clip.setText(resultvalue);
	}
	public void savenote(View v) {
		saveData();
	}
	// SaveID
	public void saveid(View v) {
		saveidvideo();
	}
	void saveidvideo() {
		SharedPreferences.Editor spe = getPreferences(MODE_PRIVATE).edit();
		// Steps the stored id up, commits it synchronously, then restarts so loadSaved picks up
		// the new pair; from 2 it becomes 3 and the videos come from rows 3 and 4.
		mvalue++;
		spe.putInt("tank",mvalue);
		spe.commit();
		finish();
		startActivity(getIntent());	
	}
	public void saveidd(View v) {
		saveidvideoo();
	}
	void saveidvideoo() {
		SharedPreferences.Editor spe = getPreferences(MODE_PRIVATE).edit();
		// Steps down but never leaves 1 stored: from 2 it drops to 1 and is raised back to 2, so
		// rows 2 and 3 stay the lowest pair reachable from the default.
		mvalue--;
		if (mvalue == 1) {
			mvalue++; 
		  }
		spe.putInt("tank",mvalue);
		spe.commit();
		finish();
		startActivity(getIntent());
	}
	// Save note text
	void saveData() {
		SharedPreferences.Editor spe = getPreferences(MODE_PRIVATE).edit();
		EditText resultcopy = findViewById(R.id.body2);
		// body2 is the only note text this activity persists, under "notetext".
		String notebody = resultcopy.getText().toString();
		spe.putString("notetext", notebody);
		spe.commit();
	}
	void loadSaved() {  
		SharedPreferences sp = getPreferences(MODE_PRIVATE); 
		
		// With nothing saved the id defaults to 2, giving rows 2 and 3.
		mvalue = sp.getInt("tank", 2); 
		mRowId = mvalue;
		mRowId2 = mvalue+1;
		// Binds the views before the note text is restored below; onResume then binds them again.
		populateFields();
		String savednote = sp.getString("notetext","");
		EditText resultcopy2 = findViewById(R.id.body2); 
		resultcopy2.setText(savednote);
		TextView rowid = findViewById(R.id.mrowid); 
		rowid.setText("" + mRowId);
		// Writes the just-loaded note straight back under the same key.
		saveData(); 
	}
	public void mute(View v) {	
		Intent i = new Intent(NoteEditvideo1no.this, NoteEditvideo1no.class);
		
		// The new instance takes its ids from preferences in onCreate, not from this extra.
		i.putExtra("_id", mRowId);
		startActivityForResult(i, 0);
}
	public void mute2(View v) {
		Intent i = new Intent(NoteEditvideo1no.this, NoteEditvideo12no.class);
		i.putExtra("_id", mRowId);
		startActivityForResult(i, 0);
	}
	public void flip(View v) {
		Intent i = new Intent(NoteEditvideo1no.this, NoteEditvideoflipno.class);
		i.putExtra("_id", mRowId);
		startActivityForResult(i, 0);
	}
	
	public void next(View v) {
		Intent i = new Intent(NoteEditvideo1no.this, NoteEditnextnoad.class);
		// next and prev hand NoteEditnextnoad the id one above or below the current first row.
		i.putExtra("_id", mRowId+1);
		startActivityForResult(i, 0);
	}
	public void prev(View v) {
		Intent i = new Intent(NoteEditvideo1no.this, NoteEditnextnoad.class);
		i.putExtra("_id", mRowId-1);
		startActivityForResult(i, 0);
	}
	// START notepad Class
	public static class LineEditText extends EditText {
		// we need this constructor for LayoutInflater
		public LineEditText(Context context, AttributeSet attrs) {
			// The blue fill-and-stroke paint and the rect are set up once and reused by every
			// onDraw call.
			super(context, attrs);
			mRect = new Rect();
			mPaint = new Paint();
			mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
			mPaint.setColor(Color.BLUE);
		}
		@Override protected void onDraw(Canvas canvas) {
			// Draws as many rules as fit the view height, or more if the text is longer: a
			// 400-pixel view with 40-pixel lines gets 10, and text with 12 lines gets 12.
			int count = getHeight() / getLineHeight();
			if (getLineCount() > count)
				count = getLineCount();
			Rect r = mRect;
			Paint paint = mPaint;
			int baseline = getLineBounds(0, r); // first line
			for (int i = 0; i < count; i++) {
				// Each rule sits one pixel below its line's baseline, then the baseline advances
				// by one line height.
				canvas.drawLine(r.left, baseline + 1, r.right,
						baseline + 1, paint);
				baseline += getLineHeight();
				super.onDraw(canvas);
			}
		}
		private Paint mPaint;
		private Rect mRect;
	}
	@Override
	public void onBackPressed() {
		// Only delegates to the default back handling; nothing is saved on the way out.
		super.onBackPressed();
	}

}
