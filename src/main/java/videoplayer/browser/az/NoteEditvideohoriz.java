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

/**
 * Plays two video files, one per player, taking each file path from the "title" of a notes row. A
 * free-text note is kept across restarts in this activity's own preferences.
 */
public class NoteEditvideohoriz extends Activity
{	
	private AdView adView;
	int mvalue;
	private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	public static int numTitle = 1;
	private EditText mBodyText;
	private EditText findBox;
	private EditText mBodyText2;
	private TextView mDateText;
	private EditText mTitleText2;
	private EditText mTitleText;
	private int mRowId;
	private int mRowId2;
	private NotesDbAdapter mDbHelper;
	private NotesDbAdapter mDbHelper2;
	String videoname2;
	private VideoView myVideoView;
	private VideoView myVideoVieww;
	private MediaController mediaControls;
	private MediaController mediaControls2;
    private ProgressDialog progressDialog;
	private int position = 0;
	private LinearLayout container;
    private Button closeButton;
    private Button nextButton;
	private Cursor note;
	private Cursor notee;
	public static String curDate = "";
	public static String curText = "";
	WebView web;
	LinearLayout view;
	String notebody;
	int value;
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		mDbHelper = new NotesDbAdapter(this);
		mDbHelper.open();
		
		mDbHelper2 = new NotesDbAdapter(this);
		mDbHelper2.open();
			
		setContentView(R.layout.note_editfbvideohorizontal);
		// Create an ad.
        adView = new AdView(this);
        // Only this field instance gets the banner size and unit id. The local variable declared
        // below shadows the field for the rest of onCreate.
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(AD_UNIT_ID);
		
		// Look up the AdView as a resource and load a request.
        AdView adView = this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
		
		mTitleText2 = findViewById(R.id.titlee);
		mBodyText2 = findViewById(R.id.body2);
		
		mTitleText = findViewById(R.id.title);
		mBodyText = findViewById(R.id.body);
		mDateText = findViewById(R.id.notelist_date);
		
	      long msTime = System.currentTimeMillis();
	      Date curDateTime = new Date(msTime);
	      // The quoted slash is a literal. 5 March formats as "5/3": day and month are unpadded
	      // and there is no year.
	      SimpleDateFormat formatter = new SimpleDateFormat("d'/'M");
	      curDate = formatter.format(curDateTime);
	      mDateText.setText(""+curDate);
    	
	      // loadSaved must run before populateFields because it sets mRowId and mRowId2.
	      // populateFields then runs again here and once more from onResume, so a cold start
	      // fetches both rows three times.
	      loadSaved();
	      if (savedInstanceState != null) {
	          mRowId = savedInstanceState.getInt("_id");
	          mRowId2 = mRowId + 1;
	      }
		populateFields();		
		
				}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
	    super.onSaveInstanceState(outState);
	    saveState();
	    // The int row id is boxed to Integer for the bundle.
	    outState.putSerializable("_id", mRowId);
	}
	
	@Override
    protected void onPause() {
        super.onPause();
        // saveState only reads the fields into locals, so the note text reaches storage only
        // through saveData.
        saveState();
    }
	
	@Override
	protected void onResume() {
	    super.onResume();
	    // Rebinds both players every time the activity returns to the foreground.
	    populateFields();
	}

	@Override
	protected void onDestroy() {
	    super.onDestroy();
	    mDbHelper.close();
	    mDbHelper2.close();
	}
	
	 private void saveState() {
	        String notetitle2 = mTitleText2.getText().toString();
	        String notebody2 = mBodyText2.getText().toString();

		 String notetitle = mTitleText.getText().toString();
	        String notebody = mBodyText.getText().toString();
	    }
	 
	    private void populateFields() {
	    		note = mDbHelper.fetchNote(mRowId);
	    		startManagingCursor(note);
	        mTitleText.setText(note.getCount() == 0 ? "" : note.getString(note.getColumnIndexOrThrow("title")));
	        String videoname = mTitleText.getText().toString();
	        
	        notee = mDbHelper2.fetchNote(mRowId2);
    			startManagingCursor(notee);
	        mTitleText2.setText(notee.getCount() == 0 ? "" : notee.getString(notee.getColumnIndexOrThrow("title")));
	        String videoname2 = mTitleText2.getText().toString();
			
			// Kept across calls, so stepping between rows reuses one controller per player.
			if (mediaControls == null) {
		        // create an object of media controller class
				mediaControls = new MediaController(this);
			}
			//  create a progress bar while the video file is loading
			
			myVideoView = findViewById(R.id.video_view);
	        // create a progress bar
			progressDialog = new ProgressDialog(this);
	        // set a title for the progress bar
			progressDialog.setTitle("wait  ");
	        // set a message for the progress bar
			progressDialog.setMessage("Loading...");
	        //set the progress bar cancelable on user touch
			progressDialog.setCancelable(true);
	       
			try {
		            myVideoView.setMediaController(mediaControls);
			     	// A failure here is logged and setup continues with the focus and listener
			     	// steps.
			     	myVideoView.setVideoURI(Uri.parse("file://"+videoname));
		    } catch (Exception e) {
		             Log.e("Error", e.getMessage());
			     	e.printStackTrace();
			}
			myVideoView.requestFocus();
			//we also set an setOnPreparedListener in order to know when the video file is ready for playback
			
			myVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
	            // Both listeners dismiss whatever dialog progressDialog holds when they fire,
	            // which is the one created last in populateFields.
	            public void onPrepared(MediaPlayer mediaPlayer) {
	                // close the progress bar and play the video
	                progressDialog.dismiss();
	                // seek to the stored position; play only when starting from the beginning
	                myVideoView.seekTo(position);
	                // At offset zero playback starts. Any other position leaves the player paused
	                // at that offset.
	                if (position == 0) {
	                   myVideoView.start();
	                } else {
	                	myVideoView.pause();
	                }
	                    
	            }
	        });		
	
		    /******************* second video player *****************/		
			if (mediaControls2 == null) {
		        // create an object of media controller class
				mediaControls2 = new MediaController(this);
			}
			//  create a progress bar while the video file is loading
			
			
			myVideoVieww = findViewById(R.id.video_view2);
	        // create a progress bar
			progressDialog = new ProgressDialog(this);
	        // set a title for the progress bar
			progressDialog.setTitle("wait  ");
	        // set a message for the progress bar
			progressDialog.setMessage("Loading...");
	        //set the progress bar cancelable on user touch
			progressDialog.setCancelable(true);
	       
			try {
		            myVideoVieww.setMediaController(mediaControls2);
		            myVideoVieww.setVideoURI(Uri.parse("file://"+videoname2));
		    } catch (Exception e) {
		             Log.e("Error", e.getMessage());
			     	e.printStackTrace();
			}
			myVideoVieww.requestFocus();
			//we also set an setOnPreparedListener in order to know when the video file is ready for playback
			
			myVideoVieww.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
	            public void onPrepared(MediaPlayer mediaPlayer) {
	                // close the progress bar and play the video
	                progressDialog.dismiss();
	                // seek to the stored position; play only when starting from the beginning
	                myVideoVieww.seekTo(position);
	                if (position == 0) {
	                   myVideoVieww.start();
	                } else {
	                	myVideoVieww.pause();
	                }
	                    
	            }
	        });	

						
	}

	// open the note list
	public void newtab(View v) {
	    Intent intent = new Intent(getApplicationContext(), NoteList2.class);
	    startActivity(intent);
	}

	// copy the page url and title into the note fields
	public void newurl(View v) {
		if (web == null) return;
	    String newurltitle = web.getUrl();
	    String newbody = web.getTitle(); 
	    mTitleText.setText(newurltitle);
	    mBodyText.setText(newbody);
	}		

	// send url to new tab
	public void newurlink(View v) {
		if (web == null) return;
	    Intent intent = new Intent(getApplicationContext(),NoteEdit.class);
	    String lamanweb= web.getUrl();
        Bundle b = new Bundle();
        b.putString("Lamanweb", lamanweb);
	    intent.putExtras(b);
		startActivity(intent);
	}		

	// refresh
	public void refresh(View v) {
	    finish();
	    // Relaunches with the same intent. Row and note come back from preferences, not from this
	    // instance.
	    startActivity(getIntent());
	}		

	// download
	public void download(View v) {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.browserapp")));
	}
	// share
	public void share(View v) {
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		String shareBody = "Android app Video Player with Notepad  https://play.google.com/store/apps/details?id=videoplayer.browser.az ";
		sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Android app Video Player with Notepad   https://play.google.com/store/apps/details?id=videoplayer.browser.az ");
		sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
		startActivity(Intent.createChooser(sharingIntent, "Share via")); 	

	}


	public void mute(View v) {
	    Intent i = new Intent(this, NoteEditvideo1.class);
	    // Hands the current row id to the target screen as "_id".
	    i.putExtra("_id", mRowId);
	    startActivityForResult(i, 0);
	}
	public void mute2(View v) {
	    Intent i = new Intent(this, NoteEditvideo12.class);
	    i.putExtra("_id", mRowId);
	    startActivityForResult(i, 0);
	}
	//flip video
	public void flip(View v) {
	    Intent i = new Intent(this, NoteEditvideoflip.class);
	    i.putExtra("_id", mRowId);
	    startActivityForResult(i, 0);
	}
	
	
	//Next Button
	public void next(View v) {
		Intent i = new Intent(this, NoteEditnext.class);		
		// No range check here: mRowId + 1 is passed on as is.
		i.putExtra("_id", mRowId + 1);
		startActivityForResult(i, 0);
	}
	
	//Back Button
	public void prev(View v) {
		Intent i = new Intent(this, NoteEditnext.class);		
		// Also unchecked: from mRowId 2 this passes 1.
		i.putExtra("_id", mRowId - 1);
		startActivityForResult(i, 0);
	}
	
	//Copy to clipboard Button
	public void copy(View v) {
	    // Copies the upper body field R.id.body, not the R.id.body2 text that saveData stores.
	    EditText resultcopy = findViewById(R.id.body);
		String resultvalue = resultcopy.getText().toString();
		ClipboardManager clip =  (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
		clip.setText(resultvalue);
		
	}
	
	// save current video id and note
	public void savenote (View v) {
				// Stored under "tank" so loadSaved resumes from this row on the next launch.
				// commit writes synchronously.
				mvalue = mRowId;
				SharedPreferences.Editor spe = getPreferences(MODE_PRIVATE).edit();
				spe.putInt("tank",mvalue); 
				spe.commit();
				saveData();
				
			}
		
		// move to next video
		public void saveid(View v)
		{  
			// Both ids move together, keeping the second player one row ahead.
			mRowId++;  
			mRowId2++;  
			// Upper bound: a step from 10 to 11 is undone, leaving rows 10 and 11, and the label
			// shows the limit.
			if (mRowId == 11)
			{
				mRowId--;  
				mRowId2--;  					
				TextView rowid = findViewById(R.id.mrowid); 						
				rowid.setText(mRowId + " limited to first 10 videos");									                
			}	
			populateFields();
		}
 		
		// for back Id
		public void saveidd(View v)
		{  
			// Lower bound: a step that lands on 1 is undone, so from 2 the players stay on rows 2
			// and 3. Both players still reload.
			mRowId--;  
			mRowId2--;  					
			if (mRowId == 1)
			{   
				mRowId++;  					
				mRowId2++;  					
			}	
			populateFields();
		
		}
		
		void saveData()
		{
			// getPreferences is keyed by this activity's class name, so "notetext" and "tank" are
			// stored apart from other activities' values.
			SharedPreferences.Editor  spe =getPreferences(MODE_PRIVATE).edit();
			EditText resultcopy = findViewById(R.id.body2);
			String  notebody = resultcopy.getText().toString();		
			spe.putString("notetext", notebody);
			spe.commit();
		}
		 
		void loadSaved()
		{
			SharedPreferences sp = getPreferences(MODE_PRIVATE);
			// With nothing saved, it starts at row 2, so the players show rows 2 and 3.
			mvalue =sp.getInt("tank",2);
			mRowId = mvalue;
			mRowId2 = mRowId+1;
			populateFields();
			
			// Falls back to an empty note when none was saved.
			String savednote = sp.getString("notetext", "");
			EditText resultcopy2 = findViewById(R.id.body2);
			resultcopy2.setText(savednote);
			
			
			TextView rowid = findViewById(R.id.mrowid); 						
			rowid.setText(""+mRowId); 

		}
		
		public void onBackPressed(){
			saveData(); 
		    super.onBackPressed();
		}		

		
		
	
		//for  draw row for notepad
		public static class LineEditText extends EditText { 
			// we need this constructor for LayoutInflater 
			public LineEditText(Context context, AttributeSet attrs) { 
			// Rect and Paint are built once here and reused by every onDraw.
			super(context,attrs); 

			mRect = new Rect(); 
			mPaint = new Paint(); 
			mPaint.setStyle(Paint.Style.FILL_AND_STROKE); 
			mPaint.setColor(Color.BLUE);
			} 

			private Rect mRect; 
			private Paint mPaint; 

			@Override protected void onDraw(Canvas canvas) { 
			// Rules fill the whole view even with little text. Height 400 and line height 40 give
			// 10 rules, and 14 lines of text raise that to 14.
			int count = getHeight()/getLineHeight(); 
			if (getLineCount() > count) count = getLineCount(); 
			Rect r = mRect; 
			Paint paint = mPaint; 
			int baseline = getLineBounds(0, r); // first line 
			for (int i = 0; i < count; i++) { 
			
			// Draws each rule one pixel below a baseline, spanning the first line's left-to-right
			// bounds.
			canvas.drawLine(r.left, baseline + 1, r.right, baseline + 1, paint); 
			baseline += getLineHeight(); 
			super.onDraw(canvas); 
			    }   
		     } 
        }
}
