/*
 * Plays two videos whose file paths are the titles of two consecutive note rows, the second one
 * muted, beside a note field kept in this activity's preferences. onCreate opens two
 * NotesDbAdapter instances, shows the day and month, and calls loadSaved. loadSaved reads the
 * stored row number under "tank", derives both row ids and calls populateFields to fetch the
 * titles and bind each VideoView. The step buttons move the stored number between 2 and 6, save it
 * and relaunch the screen so both players rebuild from the new rows. A banner ad request is also
 * issued at start.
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

public class NoteEditvideo12 extends Activity {
	
	private EditText mTitleText;
    private EditText mBodyText;
    private EditText mTitleText2;
    private EditText mBodyText2;
    private TextView mDateText;
    /**
     * Row id of the note whose title is used as the first video's file path; set from the stored
     * "tank" value in loadSaved.
     */
    private int mRowId;
    /**
     * Row id for the second, muted video, kept one above mRowId by loadSaved.
     */
    private int mRowId2;
    private NotesDbAdapter mDbHelper;
    private NotesDbAdapter mDbHelper2;
    private Cursor note;
    String videoname2;
    private Cursor notee;
	private MediaController mediaControls;
	private MediaController mediaControls2;
	private ProgressDialog progressDialog;
	/**
	 * Playback offset in milliseconds passed to seekTo once a video is prepared; at 0 both videos
	 * start on their own, and any other value leaves them paused at that point.
	 */
	private int position = 0;
	private VideoView myVideoView;
	private VideoView myVideoVieww;
	public static int numTitle = 1;
	/**
	 * Static, so shared by all instances; holds the date text shown in the header and is rewritten
	 * on each onCreate.
	 */
	public static String curDate = "" ;
    public static String curText = ""; 
    String notebody;
    int value;
    /**
     * Current first row number, mirrored in preferences under "tank"; the step buttons keep it
     * within 2 to 6.
     */
    int mvalue;
    LinearLayout view;
    WebView web;
    private Button nextButton;
    private LinearLayout container;
    private EditText findBox;
    private Button closeButton;
    
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	private AdView adView;
	 
    

    
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Each adapter serves one of the two row lookups in populateFields, and both are closed in
        // onDestroy.
        mDbHelper = new NotesDbAdapter(this);
        mDbHelper.open();
        mDbHelper2 = new NotesDbAdapter(this);
        mDbHelper2.open();
        setContentView(R.layout.note_editfbvideomute12);

        // Create an ad.
		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(AD_UNIT_ID);

		// Find the AdView declared in the layout.
		AdView mAdView = findViewById(R.id.adView);
	
		 // Create an ad request.
	    AdRequest adRequest = new AdRequest.Builder().build();
	   
	    // Start loading the ad.
	    mAdView.loadAd(adRequest);

       
        mTitleText2 = findViewById(R.id.titlee);
        mBodyText2 = findViewById(R.id.body2);

        mTitleText = findViewById(R.id.title);
        mBodyText = findViewById(R.id.body);
        mDateText = findViewById(R.id.notelist_date);
        
        long msTime = System.currentTimeMillis();
        Date curDateTime = new Date(msTime);
        // Day and month without padding, e.g. 5 March becomes "5/3"; the slash is quoted so the
        // pattern takes it literally.
        SimpleDateFormat formatter = new SimpleDateFormat("d'/'M");
        curDate = formatter.format(curDateTime);
        mDateText.setText(""+curDate);
       
        // Runs after the views are bound because it fills them and sets up both players from the
        // stored row number.
        loadSaved();
        
      }

    
	 @Override
	 protected void onSaveInstanceState(Bundle outState) {
	        super.onSaveInstanceState(outState);
	        saveState();
	       // Stores the current first row id under "_id"; the boxed Integer is Serializable.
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
	        // Re-fetches both rows and rebinds both players with the current row ids, so the
	        // videos reload each time the screen returns to the foreground, including right after
	        // onCreate.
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
	        title = mTitleText.getText().toString();
	        body = mBodyText.getText().toString();

		}
		

	private void populateFields() {
		
		note = mDbHelper.fetchNote(mRowId);
        // startManagingCursor ties the cursor to this activity's lifecycle, so it is deactivated
        // and requeried along with it.
        startManagingCursor(note);

        // When the row is missing (count 0) the title becomes empty instead of reading a column,
        // and the video URI below is then just the file scheme.
        mTitleText.setText(note.getCount() == 0 ? "" : note.getString(
                note.getColumnIndexOrThrow("title")));
        String videoname = mTitleText.getText().toString();
		
        notee = mDbHelper2.fetchNote(mRowId2);
	    startManagingCursor(notee);

	    mTitleText2.setText(notee.getCount() == 0 ? "" : notee.getString(
	    notee.getColumnIndexOrThrow("title")));
	    String videoname2 = mTitleText2.getText().toString();
        
		// The controller is created once and reused when onResume calls this again.
		if (mediaControls == null) {

			mediaControls = new MediaController(NoteEditvideo12.this);

		}

		myVideoView = findViewById(R.id.video_view);

		// create a progress bar while the video file is loading
		progressDialog = new ProgressDialog(NoteEditvideo12.this);
		// set a title for the progress bar
		progressDialog.setTitle("wait  ");
		// set a message for the progress bar
		progressDialog.setMessage("Loading...");
		// let the user cancel the progress bar
		progressDialog.setCancelable(true);
		
		// Failures while attaching the controller or setting the URI are logged, and the rest of
		// the setup still runs.
		try {
			// Start the MediaController
			myVideoView.setMediaController(mediaControls);
			// Load the video from the stored file path
			myVideoView.setVideoURI(Uri.parse("file://"+videoname));

		} catch (Exception e) {
			Log.e("Error", e.getMessage());
			e.printStackTrace();
		}

		myVideoView.requestFocus();
		// we also set an setOnPreparedListener in order to know when the video
		// file is ready for playback
		myVideoView
				.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
					@Override
					public void onPrepared(MediaPlayer mediaPlayer) {
						// close the progress bar and play the video
						progressDialog.dismiss();

						// playback starts from the stored position
						myVideoView.seekTo(position);
						if (position == 0) {
							myVideoView.start();
						} else {
							// otherwise playback stays paused
							myVideoView.pause();
						}
						

					}
				});
		
		 if (mediaControls2 == null) {
			 mediaControls2 = new MediaController(NoteEditvideo12.this);
		    }
		    
		    myVideoVieww = findViewById(R.id.video_view2);
		    // create a progress bar while the video file is loading
		    progressDialog = new ProgressDialog(NoteEditvideo12.this);
		    // set a title for the progress bar
		    progressDialog.setTitle("wait  ");
		    // set a message for the progress bar
		    progressDialog.setMessage("Loading...");
		    // let the user cancel the progress bar
		    progressDialog.setCancelable(true);

		    try {
		        // Start the MediaController
		    	 myVideoVieww.setMediaController(mediaControls2);
		        // Load the video from the stored file path
		    	 myVideoVieww.setVideoURI(Uri.parse("file://"+ videoname2));

		   
		    } catch (Exception e) {
		    Log.e("Error", e.getMessage());
		    e.printStackTrace();
		    }

		    myVideoVieww.requestFocus();
		    // we also set an setOnPreparedListener in order to know when the video
		    // file is ready for playback
		    myVideoVieww.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

		        @Override
		        public void onPrepared(MediaPlayer mediaPlayer) {
		            // close the progress bar and play the video
		            progressDialog.dismiss();

		            // playback starts from the stored position
		            myVideoVieww.seekTo(position);
		            if (position == 0) {
		            	myVideoVieww.start();
		            	
		            } else {
		                // otherwise playback stays paused
		            	myVideoVieww.pause();
		            	
		              
		            }
		            // the second video plays muted
		            mediaPlayer.setVolume(0, 0);

		            
		        }


		});

	}
	
	public void newtab(View v) {
		Intent intent = new Intent(getApplicationContext(), NoteList2.class); 
	    startActivity(intent); 
	}
	
	public void newurl(View v) {
		// Returns early when no WebView is set, since both values are read from it.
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
	
	/**
	 * Relaunches this screen with its own intent; onCreate then reloads the stored row number and
	 * note.
	 */
	public void refresh(View v) {
		finish();
		startActivity(getIntent());
	}
	
	public void download(View v) {
		startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.example.browserapp")));
	}
	
 public void share(View v) {
	 Intent sharingIntent = new Intent(Intent.ACTION_SEND);
	 sharingIntent.setType("text/plain");
	 String shareBody = "Android app Video Player with Notepad  https://play.google.com/store/apps/details?id=com.example.videonotes ";
	 sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Android app Video Player with Notepad   https://play.google.com/store/apps/details?id=com.example.videonotes ");
	 sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
	 startActivity(Intent.createChooser(sharingIntent, "Share via"));
 }
 
	/**
	 * Opens the neighbouring row by passing mRowId plus one as "_id", e.g. row 4 sends 5; prev
	 * below sends the row minus one.
	 */
	public void next(View v) {
		
		Intent i = new Intent(this, NoteEditnext.class) ;
    	i.putExtra("_id", mRowId + 1);
    	startActivityForResult(i, 0);  
	}
	
	public void prev(View v) {
		Intent i = new Intent(this, NoteEditnext.class) ;
    	i.putExtra("_id", mRowId - 1);
    	startActivityForResult(i, 0);
	}
	
	/**
	 * Copies the first body field to the clipboard through the legacy text ClipboardManager, which
	 * takes the string directly.
	 */
	public void copy(View v) {
	EditText  resultcopy = findViewById(R.id.body);
	String resultvalue =  resultcopy.getText().toString();
	ClipboardManager clip = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
	clip.setText(resultvalue);

	}
	
	
	public void savenote(View v) {
		saveData();
		
	
	}
	
	public void saveid(View v) {

		saveidvideo();
	}
	
	
	/**
	 * Raises the stored row number by one and relaunches, so the players move to the next pair of
	 * rows, e.g. rows 4 and 5 become 5 and 6.
	 */
	void saveidvideo(){
		SharedPreferences.Editor spe = getPreferences(MODE_PRIVATE).edit();
		 
	 	mvalue++;
	 	
	 	// Upper bound: a step from 6 to 7 is undone, a notice goes to the row label and nothing is
	 	// stored or relaunched, so the rows stay at 6 and 7.
	 	if (mvalue == 7 ) {
			mvalue = mvalue-1;
			TextView rowid = findViewById(R.id.mrowid);
			rowid.setText(mRowId + " limited to 6 double screen");
			return;
			}

	    spe.putInt("tank", mvalue);
	    // commit writes synchronously, so the relaunched instance reads the new value in
	    // loadSaved.
	    spe.commit();
	    
	    // The new row number only takes effect through onCreate, hence finishing and restarting
	    // with the same intent.
	    finish();
	    startActivity(getIntent());
	   	
	}
	
public void saveidd(View v) {

		saveidvideoo();
	}

/**
 * Lowers the stored row number and relaunches; from 2 it drops to 1 and is pushed back to 2, so 2
 * is the floor, and the screen still reloads.
 */
void saveidvideoo(){
	SharedPreferences.Editor spe = getPreferences(MODE_PRIVATE).edit();
	 	
	 	mvalue--;
	 	
	 	if (mvalue == 1) {
			mvalue = mvalue+1; 
		    }
	 	
	 
	 	

	    spe.putInt("tank", mvalue);
	    spe.commit();
	    
	    finish();
	    startActivity(getIntent());
	   	
}

	
	/**
	 * Persists the second body field under "notetext" in the preferences file that getPreferences
	 * names after this activity class, so other screens keep their own value.
	 */
	void saveData(){
		
	SharedPreferences.Editor spe = getPreferences(MODE_PRIVATE).edit();
	
	EditText  resultcopy = findViewById(R.id.body2);
	String notebody =  resultcopy.getText().toString();
	
	spe.putString("notetext", notebody);
    spe.commit();
	
  }
	
	void loadSaved(){
		
    SharedPreferences sp = getPreferences(MODE_PRIVATE);
    // With no stored "tank" the number starts at 2, giving rows 2 and 3.
    mvalue = sp.getInt("tank", 2);
    mRowId = mvalue;
	mRowId2 = mvalue + 1;
	// Both row ids must be set before this call, since populateFields looks the rows up by them.
	populateFields();
    String savednote = sp.getString("notetext", "");
    EditText  resultcopy2 = findViewById(R.id.body2);
    resultcopy2.setText(savednote);
    
    
	
    TextView rowid = findViewById(R.id.mrowid);
    rowid.setText(""+ mRowId);
    
    // Writes the just-restored note straight back, so the stored value and the field match from
    // the start.
    saveData();
   
	}
	
	public void mute(View v) {
		
		// Opens the companion screen for the current first row with its id as "_id", using request
		// code 0.
		Intent i = new Intent(this, NoteEditvideo1.class) ;
    	i.putExtra("_id", mRowId);
    	startActivityForResult(i, 0);
	}
	
	public void mute2(View v) {
		
		// Starts another instance of this same screen on top for the current row id.
		Intent i = new Intent(this, NoteEditvideo12.class) ;
    	i.putExtra("_id", mRowId);
    	startActivityForResult(i, 0);
	}

	@Override
	public void onBackPressed(){
		// Saves the note before the default back handling finishes the activity.
		saveData();
		super.onBackPressed();
	}
	
	/**
	 * EditText that draws a blue ruled line under each text line and fills the whole visible
	 * height even when there is little text.
	 */
	public static class LineEditText extends EditText {
	    // we need this constructor for LayoutInflator
	    public LineEditText(Context context, AttributeSet attrs) {
	        super(context, attrs);
	        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
	        mPaint.setColor(Color.BLUE);
	    }
	 
	   
	 
	    private Rect mRect = new Rect();
	    private Paint mPaint = new Paint();
	 
	    @Override
	    protected void onDraw(Canvas canvas) {
	        int height = getHeight();
	        int line_height = getLineHeight();
	 
	        // Lines that fit in the view, e.g. 400 px tall with 40 px lines gives 10; if the text
	        // holds 14 lines, count rises to 14 so scrolled text stays ruled.
	        int count = height / line_height;
	 
	        if (getLineCount() > count)
	            count = getLineCount();//for long text with scrolling
	 
	        Rect r = mRect;
	        Paint paint = mPaint;
	        // getLineBounds fills r with the first line's bounds and returns its baseline; each
	        // rule is drawn one pixel below a baseline, which then advances by one line height per
	        // pass.
	        int baseline = getLineBounds(0, r);//first line 
	 
	        for (int i = 0; i < count; i++) {
	            canvas.drawLine(r.left, baseline + 1, r.right, baseline + 1, paint);
	            baseline += getLineHeight();//next line
	            super.onDraw(canvas);
	        }
	    }
	}
	
}
