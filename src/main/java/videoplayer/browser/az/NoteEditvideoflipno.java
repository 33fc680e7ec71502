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

public class NoteEditvideoflipno extends Activity {

	/**
	 * Controllers are created only on the first populateFields call and reused after that.
	 */
	private MediaController mediaControls;
	private VideoView myVideoView, myVideoVieww;
	private MediaController mediaControls2;
	private ProgressDialog progressDialog;
	/**
	 * Stays 0 throughout this class, so each prepared video is started from its beginning rather
	 * than paused.
	 */
	private int position = 0;
	int value;
	String notebody;
	public static int numTitle = 1;
	public static String curDate = "";
	public static String curText = "";
	private EditText mTitleText;
	private EditText mBodyText, mTitleText2, mBodyText2;
	/**
	 * Current "tank" value; mRowId equals it and mRowId2 is one more.
	 */
	int mvalue;
	LinearLayout view;
	private EditText findBox;
	private Button closeButton, nextButton;
	String videoname2;

    private LinearLayout container;
	// Ad unit id
	private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

	WebView web;
	private TextView mDateText;

	/**
	 * mRowId's title drives video_view2 and mRowId2's title drives video_view.
	 */
	private int mRowId;
	private int mRowId2;

	/**
	 * Separate adapters for the two rows, opened here and closed in onDestroy.
	 */
	private NotesDbAdapter mDbHelper;
	private NotesDbAdapter mDbHelper2;

	private Cursor note, notee;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both adapters are opened before loadSaved, which fetches rows through them.
		mDbHelper = new NotesDbAdapter(this);
		mDbHelper.open();
		mDbHelper2 = new NotesDbAdapter(this);
		mDbHelper2.open();

		// This layout must supply every view id looked up below, including mrowid and body2.
		setContentView(R.layout.note_editfbvideonolimit);

		mTitleText2 = findViewById(R.id.titlee);
		mBodyText2 = findViewById(R.id.body2);

		mTitleText = findViewById(R.id.title);
		mBodyText = findViewById(R.id.body);

		mDateText = findViewById(R.id.notelist_date);
		long msTime = System.currentTimeMillis();
		Date curDateTime = new Date(msTime);
		// The quoted slash is a literal, so for example 12 July shows as "12/7".
		SimpleDateFormat formatter = new SimpleDateFormat("d'/'M");
		curDate = formatter.format(curDateTime);
		mDateText.setText("" + curDate);

		// Runs after all fields are bound, since it fills several of them.
		loadSaved();

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		saveState();
		// The "_id" stored here is not read back; rows come only from preferences.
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
		// Also runs right after onCreate, repeating the fetch and URI setup done in loadSaved.
		populateFields();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mDbHelper.close();
		mDbHelper2.close();
	}

	private void saveState() {
		String title2 = mTitleText2.getText().toString();
		String body2 = mBodyText2.getText().toString();

		String title = mTitleText.getText().toString();
		String body = mBodyText.getText().toString();
	}

	private void populateFields() {

		note = mDbHelper.fetchNote(mRowId);
		startManagingCursor(note);
		mTitleText.setText(note.getCount() == 0 ? "" : note.getString(note
				.getColumnIndexOrThrow("title")));
		String videoname = mTitleText.getText().toString();

		notee = mDbHelper2.fetchNote(mRowId2);
		startManagingCursor(notee);
		mTitleText2.setText(notee.getCount() == 0 ? "" : notee.getString(notee
				.getColumnIndexOrThrow("title")));
		// Local variable that hides the videoname2 field.
		String videoname2 = mTitleText2.getText().toString();


		if (mediaControls == null) {
			mediaControls = new MediaController(this);
		}
		// The higher row plays in video_view and the lower row in video_view2.
		myVideoView = findViewById(R.id.video_view);
		progressDialog = new ProgressDialog(this);
		progressDialog.setTitle("wait  ");
		progressDialog.setMessage("Loading...");
		progressDialog.setCancelable(true);

		// Any exception from setting the URI is logged, and setup continues with the other view.
		try {
			// Set media controller
			myVideoView.setMediaController(mediaControls);

			myVideoView.setVideoURI(Uri.parse("file://" + videoname2));

		} catch (Exception e) {
			Log.e("Error", e.getMessage());
			e.printStackTrace();
		}

		myVideoView.requestFocus();
		// we also set an setOnPreparedListener in order to know when the video
		// file is ready for playback
		myVideoView
				.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
					public void onPrepared(MediaPlayer mediaPlayer) {
						// close the progress bar and play the video
						progressDialog.dismiss();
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
		// Overwrites progressDialog, so both listeners dismiss this later dialog.
		progressDialog = new ProgressDialog(this);
		progressDialog.setTitle("wait  ");
		progressDialog.setMessage("Loading...");
		progressDialog.setCancelable(true);

		try {
			// Set media controller
			myVideoVieww.setMediaController(mediaControls2);

			myVideoVieww.setVideoURI(Uri.parse("file://" + videoname));

		} catch (Exception e) {
			Log.e("Error", e.getMessage());
			e.printStackTrace();
		}

		myVideoVieww.requestFocus();
		// we also set an setOnPreparedListener in order to know when the video
		// file is ready for playback
		myVideoVieww
				.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
					public void onPrepared(MediaPlayer mediaPlayer) {
						// close the progress bar and play the video
						progressDialog.dismiss();
						myVideoVieww.seekTo(position);
						if (position == 0) {
							myVideoVieww.start();
						} else {
							myVideoVieww.pause();
						}
					}
				});
	}

	public void newtab(View v) {

		Intent intent = new Intent(getApplicationContext(), NoteList2.class);
		startActivity(intent);

	}

	public void newurl(View v) {
		// No code in this class sets web, so this returns at once while it is null.
		if (web == null) return;
		String newurltitle = web.getUrl();
		String newbody = web.getTitle();

		mTitleText.setText(newurltitle);
		mBodyText.setText(newbody);
	}

	public void newurlink(View v) {
		if (web == null) return;

		Intent intent = new Intent(getApplicationContext(), NoteEdit.class);

		String lamanweb = web.getUrl();
		Bundle b = new Bundle();
		b.putString("Lamanweb", lamanweb);
		intent.putExtras(b);

		startActivity(intent);
	}

	public void refresh(View v) {
		// Finishing and relaunching with the same intent rereads the stored row and note.
		finish();
		startActivity(getIntent());
	}

	public void download(View v) {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri
				.parse("https://play.google.com/store/apps/details?id=com.example.otherapp")));
	}

	public void share(View v) {
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		String shareBody = "Android app Video Player with Notepad  https://play.google.com/store/apps/details?id=videoplayer.browser.az ";
		sharingIntent.putExtra(Intent.EXTRA_SUBJECT,
				"Android app Video Player with Notepad   https://play.google.com/store/apps/details?id=videoplayer.browser.az ");
		sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
		startActivity(Intent.createChooser(sharingIntent, "Share via"));
	}


	/**
	 * Opens another activity with mRowId as "_id" and request code 0; no result handler exists
	 * here.
	 */
	public void mute(View v) {
		Intent i = new Intent(this, NoteEditvideo1no.class);
		i.putExtra("_id", mRowId);
		startActivityForResult(i, 0);
	}

	public void mute2(View v) {
		Intent i = new Intent(this, NoteEditvideo12no.class);
		i.putExtra("_id", mRowId);
		startActivityForResult(i, 0);
	}

	public void flip(View v) {
		// Starts a new instance of this same activity; its onCreate ignores the "_id" extra and
		// loads the row from this class's preferences.
		Intent i = new Intent(this, NoteEditvideoflipno.class);
		i.putExtra("_id", mRowId);
		startActivityForResult(i, 0);
	}

	public void next(View v) {
		Intent i = new Intent(this, NoteEditnextnoad.class);
		// Neighbouring rows are passed unchecked, so row 2 sends 1 for prev.
		i.putExtra("_id", mRowId + 1);
		startActivityForResult(i, 0);
	}

	public void prev(View v) {
		Intent i = new Intent(this, NoteEditnextnoad.class);
		i.putExtra("_id", mRowId - 1);
		startActivityForResult(i, 0);
	}

	public void copy(View v) {

		EditText resultcopy;
		// Copies body, not body2, to the clipboard.
		resultcopy = findViewById(R.id.body);
		String resultvalue;
		resultvalue = resultcopy.getText().toString();
		ClipboardManager clip;
		clip = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
		clip.setText(resultvalue);

	}

	public void savenote(View v) {
		saveData();
	}

	public void saveid(View v) {
		saveidvideo();
	}

	void saveidvideo() {
		SharedPreferences sp = getPreferences(MODE_PRIVATE);
		SharedPreferences.Editor spe = sp.edit();
		// No upper cap: each press adds 1, so 6 becomes 7 and rows 7 and 8 load after the restart.
		mvalue++;
		spe.putInt("tank", mvalue);
		// commit is synchronous, so the restarted activity reads the new value.
		spe.commit();

		finish();
		startActivity(getIntent());
	}

	public void saveidd(View v) {
		saveidvideoo();
	}

	void saveidvideoo() {
		SharedPreferences sp = getPreferences(MODE_PRIVATE);
		SharedPreferences.Editor spe = sp.edit();
		mvalue--;
		// A decrement from 2 gives 1, which is raised back to 2, so rows never drop below the pair
		// 2 and 3.
		if (mvalue == 1) {
			mvalue++;
		}
		spe.putInt("tank", mvalue);
		spe.commit();

		finish();
		startActivity(getIntent());
	}

	void saveData() {
		// Per-activity preferences, separate from those of any other activity class.
		SharedPreferences sp = getPreferences(MODE_PRIVATE);
		SharedPreferences.Editor spe = sp.edit();

		EditText resultcopy;
		resultcopy = findViewById(R.id.body2);
		String notebody;
		notebody = resultcopy.getText().toString();

		spe.putString("notetext", notebody);
		spe.commit();
	}

	void loadSaved() {
		SharedPreferences sp = getPreferences(MODE_PRIVATE);
		// First run uses the default 2, giving rows 2 and 3.
		mvalue = sp.getInt("tank", 2);
		mRowId = mvalue;
		mRowId2 = mvalue + 1;
		populateFields();

		String savednote = sp.getString("notetext", "");
		EditText resultcopy2;
		resultcopy2 = findViewById(R.id.body2);
		resultcopy2.setText(savednote);

		TextView rowid = findViewById(R.id.mrowid);
		rowid.setText(mRowId + "");

		// Stores the restored text again, so the key exists even if the user never saves.
		saveData();
	}

	/**
	 * EditText that rules a blue line under each text line, as many as fill the height or as many
	 * as the text has, whichever is more.
	 */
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

			// For example, a 400-pixel height with 40-pixel lines gives 10 rules, unless the text
			// runs longer.
			int count = height / line_height;

			if (getLineCount() > count)
				count = getLineCount();

			Rect r = mRect;
			Paint paint = mPaint;
			int baseline = getLineBounds(0, r);

			for (int i = 0; i < count; i++) {

				canvas.drawLine(r.left, baseline + 1, r.right, baseline + 1,
						paint);
				baseline += getLineHeight();

				super.onDraw(canvas);
			}
		}

		private Rect mRect;
		private Paint mPaint;
	}

	public void onBackPressed() {

		// Unlike the save button, leaving with back does not store body2, so edits since the last
		// save or load are not written here.
		super.onBackPressed();

	}

}
