/*
 * Plays two local video files at once, each named by the "title" column of a note row that
 * NotesDbAdapter fetches by id, and keeps a free-text note beside them. The two row ids live in
 * the activity's private preferences under "tank" and "tank2", and the note under "notetext".
 * loadSaved reads these, copies the ids into mRowId and mRowId2 and calls populateFields, which
 * loads each row and points a VideoView at its file. savenote stores typed ids and the note and
 * then reloads. saveid and saveidd step the first id within 2 to 10 and restart the activity, and
 * the other handlers open other screens, share text or copy to the clipboard.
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class NoteEditfav extends Activity  {

	private TextView mDateText;

	public static int numTitle=1;
	LinearLayout view;

	/**
	 * Holds today's day and month, written in onCreate each time the activity is created.
	 */
	public static String curDate="";

	public static String curText="";

	private MediaController mediaControls,mediaControls2;

	/**
	 * Working copies of the "tank" and "tank2" preference values, overwritten by savenote,
	 * loadSaved and the two step methods.
	 */
	int mvalue, mvalue2  ;
	String notebody;
	 WebView web;
    String videoname2;
	private Button closeButton, nextButton;
	private EditText mTitleText, findBox, fav, fav2;
	private EditText mBodyText;
	private EditText mTitleText2;
	private EditText mBodyText2;

	/**
	 * Cursors for the two fetched rows; startManagingCursor ties them to the activity lifecycle.
	 */
	private Cursor note, notee;

	/**
	 * Row ids shown by the two players, assigned only in loadSaved from the saved preferences.
	 */
	private int mRowId, mRowId2;

	private NotesDbAdapter mDbHelper;

	private NotesDbAdapter mDbHelper2;

	 private VideoView myVideoView, myVideoVieww;
	 private LinearLayout container ;
   	private ProgressDialog progressDialog;
	/**
	 * Playback offset in milliseconds for seekTo; nothing here changes it from 0, so each
	 * onPrepared starts its video from the beginning.
	 */
	private int position = 0;

	private AdView adView;
	/* Your ad unit id. Replace with your actual ad unit id. */
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// One adapter per player, each opened here and closed in onDestroy.
		mDbHelper = new NotesDbAdapter(this);
		mDbHelper.open();
        mDbHelper2 = new NotesDbAdapter(this);
		mDbHelper2.open();
		setContentView(R.layout.note_editfbvideofav);
		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(AD_UNIT_ID);
		// load an ad into the banner from the layout
		AdView adView = this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		// findViewById to get handles to each view
		mTitleText2 = findViewById(R.id.titlee);
		mBodyText2 = findViewById(R.id.body2);
		mTitleText = findViewById(R.id.title);
		mBodyText = findViewById(R.id.body);

		mDateText = findViewById(R.id.notelist_date);

		long msTime = System.currentTimeMillis();
		Date curDateTime = new Date(msTime);
		// Day and month without zero padding, so the fifth of March formats as "5/3".
		SimpleDateFormat formatter = new SimpleDateFormat("d'/'M");
		curDate = formatter.format(curDateTime);

		mDateText.setText(""+curDate);



		// Must run after the findViewById calls above, because it writes into those views and into
		// the id fields.
		loadSaved();

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		saveState();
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
		// Reloads both rows and resets both video URIs whenever the activity comes to the
		// foreground, in addition to the load that onCreate already ran through loadSaved.
		populateFields();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mDbHelper.close();
		mDbHelper2.close();
	}

	private void saveState() {

		String title = mTitleText2.getText().toString();
		String body = mBodyText2.getText().toString();
		String title1 = mTitleText.getText().toString();
		String body1 = mBodyText.getText().toString();
	}

	private void populateFields() {

			note = mDbHelper.fetchNote(mRowId);
			startManagingCursor(note);
			mTitleText
					.setText(note.getCount() == 0 ? "" : note.getString(note
							.getColumnIndexOrThrow("title")));
			String videoname = mTitleText.getText().toString();

			notee = mDbHelper2.fetchNote(mRowId2);
			startManagingCursor(notee);
			mTitleText2
					.setText(notee.getCount() == 0 ? "" : notee.getString(notee
							.getColumnIndexOrThrow("title")));
			String videoname2 = mTitleText2.getText().toString();



		// The controller is created once and reused on later populateFields calls.
		if (mediaControls == null) {
			mediaControls = new MediaController(this);
		}

		myVideoView = findViewById(R.id.video_view);
		progressDialog = new ProgressDialog(NoteEditfav.this);
		progressDialog.setTitle("wait  ");
		progressDialog.setMessage("Loading...");
		progressDialog.setCancelable(true);
		try {
			myVideoView.setMediaController(mediaControls);
			// The catch only logs, so a path that cannot be parsed leaves this view without a
			// source while the second player still loads.
			myVideoView.setVideoURI(Uri.parse("file://" + videoname));
		} catch (Exception e) {
			Log.e("Error", e.getMessage());
			e.printStackTrace();
		}

		myVideoView.requestFocus();
		// we also set an setOnPreparedListener in order to know when the video
		// file is ready for playback
		myVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			public void onPrepared(MediaPlayer mediaPlayer) {
				// close the progress bar and play the video
				progressDialog.dismiss();

				// playback starts from the stored position
				myVideoView.seekTo(position);
				if (position == 0) {
					myVideoView.start();
				} else {
					myVideoView.pause();
				}
			}
		});

		if (mediaControls2 == null) {
			mediaControls2 = new MediaController(this);
		}
		myVideoVieww = findViewById(R.id.video_view2);
		progressDialog = new ProgressDialog(NoteEditfav.this);
		progressDialog.setTitle("wait  ");
		progressDialog.setMessage("Loading...");
		progressDialog.setCancelable(true);

		try {
			myVideoVieww.setMediaController(mediaControls2);
			myVideoVieww.setVideoURI(Uri.parse("file://" + videoname2));

		} catch (Exception e) {
			Log.e("Error", e.getMessage());
			e.printStackTrace();
		}

		myVideoVieww.requestFocus();
		// we also set an setOnPreparedListener in order to know when the video
		// file is ready for playback
		myVideoVieww.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			public void onPrepared(MediaPlayer mediaPlayer) {
				// close the progress bar and play the video
				progressDialog.dismiss();

				// playback starts from the stored position
				myVideoVieww.seekTo(position);
				if (position == 0) {
					myVideoVieww.start();
				} else {
					myVideoVieww.pause();
				}
			}
		});

	}

	// attach to an onclick handler to execute this code
	public void newtab (View v) {
		Intent intent = new Intent(getApplicationContext(), NoteList2.class);
		startActivity(intent);
	}

	// attach to an onclick handler to execute this code
	public void newurl (View v) {
		// Returns with no change when no WebView is set; otherwise it copies the page URL into the
		// title field and the page title into the body field.
		if (web == null) return;

		String newurltitle = web.getUrl();

		String newbody	= web.getTitle();

		mTitleText.setText(newurltitle);

		mBodyText.setText(newbody);



	}

	public void newurlink(View v) {
		if (web == null) return;
		// Passes the current page URL to NoteEdit in the "Lamanweb" extra.
		Intent intent = new Intent(getApplicationContext(),NoteEdit.class);

		String lamanweb	= web.getUrl();
		Bundle b = new Bundle();
		b.putString("Lamanweb", lamanweb );
		intent.putExtras(b);
		startActivity(intent);

	}

	@Override
	public void onBackPressed() {

		super.onBackPressed();

	}

	public void refresh(View v) {
		// Finishing and restarting with the same intent reruns onCreate, which reloads the saved
		// ids and note.
		finish();
		startActivity(getIntent());
    }

	public void download(View v) {
		startActivity(new Intent(android.content.Intent.ACTION_VIEW,
				Uri.parse("https://play.google.com/store/apps/details?id=com.example.browser")));

	}

	public void share(View v) {
		Intent sharingIntent = new Intent(
				android.content.Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		// The same text goes into both subject and body, and the chooser lets the user pick the
		// receiving app.
		String shareBody = "Android app Video Player with Notepad  https://play.google.com/store/apps/details?id=videoplayer.browser.az ";
		sharingIntent
				.putExtra(
						android.content.Intent.EXTRA_SUBJECT,
						"Android app Video Player with Notepad   https://play.google.com/store/apps/details?id=videoplayer.browser.az ");
		sharingIntent
				.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);

		startActivity(Intent.createChooser(sharingIntent, "Share via"));
	}

	// edittext with ruled lines
	public static class LineEditText extends EditText {
		// we need this constructor for LayoutInflater
		public LineEditText(Context context, AttributeSet attrs) {
			super(context, attrs);
			mRect = new Rect();
			mPaint = new Paint();
			mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
			mPaint.setColor(Color.BLUE);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			int height = getHeight();
			int line_height = getLineHeight();
			// Number of ruled lines to fill the view: a 600-pixel view with 40-pixel lines gets
			// 15, raised to the text's line count when the text has more lines.
			int count = height / line_height;

			if (getLineCount() > count)
				count = getLineCount();

			Rect r = mRect;
			Paint paint = mPaint;
			// getLineBounds returns the first line's baseline and fills r with its left and right
			// edges; each rule is drawn one pixel below a baseline, and then the baseline advances
			// by one line height.
			int baseline = getLineBounds(0, r);

			for (int i = 0; i < count; i++) {
				canvas.drawLine(r.left, baseline + 1, r.right, baseline + 1,
						paint);
				baseline += getLineHeight();

				super.onDraw(canvas);
			}
		}

		private Paint mPaint;
		private Rect mRect;
	}

	// attach to an onclick handler to execute this code
	public void mute(View v) {

		Intent i = new Intent(this, NoteEditvideo1.class);
		// The child screen receives the first player's row id under "_id".
		i.putExtra("_id", mRowId);
		startActivityForResult(i, 0);

	}

	// attach to an onclick handler to execute this code
	public void mute2(View v) {

		Intent i = new Intent(this, NoteEditvideo12.class);
		i.putExtra("_id", mRowId);
		startActivityForResult(i, 0);

	}

	// attach to an onclick handler to execute this code
	public void flip(View v) {

		Intent i = new Intent(this, NoteEditvideoflip.class);
		i.putExtra("_id", mRowId);
		startActivityForResult(i, 0);

	}

	// attach to an onclick handler to execute this code
	public void next(View v) {

		Intent i = new Intent(this, NoteEditnext.class);
		// Opens NoteEditnext with a neighbouring id, so with mRowId 4 this sends 5 and prev sends
		// 3.
		i.putExtra("_id", mRowId + 1);
		startActivityForResult(i, 0);

	}

	// attach to an onclick handler to execute this code
	public void prev(View v) {

		Intent i = new Intent(this, NoteEditnext.class);
		i.putExtra("_id", mRowId - 1);
		startActivityForResult(i, 0);

	}

	// attach to an onclick handler to execute this code
	public void copy(View v) {

		EditText resultcopy = findViewById(R.id.body);
		String resultvalue
				= resultcopy.getText().toString();

		// The android.text ClipboardManager's setText replaces the clipboard contents with the
		// body field's text.
		ClipboardManager clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

		clip.setText(resultvalue);

	}


	// attach to an onclick handler to execute this code
	public void savenote(View v) {

		EditText resultcopy = findViewById(R.id.fav);
		String resultvalue
				= resultcopy.getText().toString();
        // Text that is not a row number keeps the row shown, and loadSaved puts it back in the field.
        int idnumber = resultvalue.matches("\\d{1,9}") ? Integer.parseInt(resultvalue) : mRowId;

		EditText resultcopy2 = findViewById(R.id.fav2);
		String resultvalue2
				= resultcopy2.getText().toString();
		// The second field follows the same rule and falls back to mRowId2.
		int idnumber2 = resultvalue2.matches("\\d{1,9}") ? Integer.parseInt(resultvalue2) : mRowId2;

		mvalue = idnumber;
		mvalue2 = idnumber2;
		SharedPreferences.Editor spe = getPreferences(MODE_PRIVATE).edit();
		spe.putInt("tank", mvalue);
		spe.putInt("tank2", mvalue2);
		// commit writes synchronously, so the loadSaved call below reads the new ids.
		spe.commit();

		// The note is stored before loadSaved puts the saved text back into body2.
		saveData();
		loadSaved();

	}



	void saveData() {
		SharedPreferences.Editor spe = getPreferences(MODE_PRIVATE).edit();
		EditText resultcopy = findViewById(R.id.body2);
		String notebody
				= resultcopy.getText().toString();
		// Only the body2 text is kept here; the other fields are refilled from the database rows.
		spe.putString("notetext", notebody);
		spe.commit();
	}

	void loadSaved() {
		SharedPreferences sp = getPreferences(MODE_PRIVATE);
		// Both ids default to 2 when nothing is saved yet, the same floor that saveidvideoo keeps.
		mvalue = sp.getInt("tank", 2);
		mvalue2 = sp.getInt("tank2", 2);
		mRowId = mvalue;
		mRowId2 = mvalue2;
		// populateFields runs before the fav fields are rewritten, so those fields end up showing
		// the ids actually loaded.
		populateFields();

		String savednote = sp.getString("notetext", "");



		EditText resultcopy2 = findViewById(R.id.body2);
		resultcopy2.setText(savednote);

		TextView rowid = findViewById(R.id.mrowid);
		rowid.setText("" + mRowId);

		TextView rowid2 = findViewById(R.id.mrowid2);
		rowid2.setText("" + mRowId2);

		TextView rowid1 = findViewById(R.id.fav);
		rowid1.setText("" + mRowId);

		TextView rowid12 = findViewById(R.id.fav2);
		rowid12.setText("" + mRowId2);

	}

	public void saveid (View v) {

		// saveidvideo restarts with the same intent, which reruns onCreate and reloads the saved
		// ids and the note text.
		saveidvideo();

	}

	void saveidvideo() {
		SharedPreferences.Editor spe = getPreferences(MODE_PRIVATE).edit();

		// Steps the first id up by one, capped at 10: at 10 the step to 11 is undone, the message
		// is shown, and nothing is saved or restarted; at 4, the value 5 is saved and the activity
		// restarts.
		mvalue ++;
		if(mvalue==11){
			mvalue--;
			TextView rowid = findViewById(R.id.mrowid);
			rowid.setText("" + mRowId + " limited to first 10 videos" );
			return;
		}
		spe.putInt("tank", mvalue);
		spe.commit();


		finish();
		startActivity(getIntent());

	}

	public void saveidd (View v) {

		saveidvideoo();

	}

	void saveidvideoo() {
		SharedPreferences.Editor spe = getPreferences(MODE_PRIVATE).edit();

		mvalue --;
		// Steps down with a floor of 2: 3 becomes 2, while 2 drops to 1 and is set back to 2, yet
		// it is still saved and the activity still restarts.
		if(mvalue==1){
			mvalue++;

		}
		spe.putInt("tank", mvalue);
		spe.commit();


		// The restart reruns onCreate, so loadSaved picks up the new "tank" value.
		finish();
		startActivity(getIntent());

	}



}
