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

public class NoteEditvideonolimit extends Activity {

    private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

	
	 public static int numTitle = 1;
	    /**
	     * Static, so the formatted date set in onCreate is shared across instances and replaced
	     * each time the activity is created.
	     */
	    public static String curDate = "";
	    public static String curText = "";

	    private MediaController mediaControls;
	    private MediaController mediaControls2;
	    private NotesDbAdapter mDbHelper;
	    private NotesDbAdapter mDbHelper2;
	    private EditText mTitleText;
	    private EditText mTitleText2;
	    private EditText mBodyText;
	    private EditText mBodyText2;
	    private TextView mDateText;
	    private EditText findBox;
	    private VideoView myVideoView;
	    private VideoView myVideoVieww;
	   
	    /**
	     * Seek target for both players once prepared; nothing in this class changes it from 0.
	     */
	    private int position = 0;
	    private Cursor note;
	    private Cursor notee;
	    private Button closeButton;
	    private Button nextButton;
	    private ProgressDialog progressDialog;
	    private LinearLayout container;
	    /**
	     * Row of the first video; mRowId2 is kept one higher in every place that assigns either,
	     * so the two views show consecutive rows.
	     */
	    private int mRowId;
	    private int mRowId2;
	    LinearLayout view;
	    WebView web;
	    String videoname2;
	    String notebody;
	    int value;
	    int points;
	    int mvalue;
	    @Override
	    protected void onCreate(Bundle savedInstanceState) {
	    	  
	    
	        super.onCreate(savedInstanceState);

	        mDbHelper = new NotesDbAdapter(this);
	        mDbHelper.open();
	        
	        mDbHelper2 = new NotesDbAdapter(this);
	        mDbHelper2.open();
	        
	        
	        setContentView(R.layout.note_editfbvideonolimit);
	        
	        mTitleText2 = findViewById(R.id.titlee);
	        mBodyText2 = findViewById(R.id.body2);
	        
	        mTitleText = findViewById(R.id.title);
	        mBodyText = findViewById(R.id.body);
	        mDateText = findViewById(R.id.notelist_date);
	        
	        
	        
	         
	    	
	         // The pattern prints day and month without leading zeros, separated by a slash.
	         long msTime = System.currentTimeMillis();
	         Date curDateTime = new Date(msTime);
	         SimpleDateFormat formatter = new SimpleDateFormat("d'/'M");
	         curDate = formatter.format(curDateTime);
	         mDateText.setText(""+curDate );  
	    	
	         // loadSaved sets the ids from preferences (default 2) and already fills the fields; a
	         // saved instance state then overrides the id, so populateFields runs again to load
	         // the restored rows.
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
	        // Stored as a serializable Integer; onCreate reads it back with getInt, which accepts
	        // the boxed int.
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
	        // Reloads both rows and resets both players, so a resumed screen starts the videos
	        // again from position.
	        populateFields();
	    }

	    @Override
	    protected void onDestroy() {
	        super.onDestroy();
	        mDbHelper.close();
	        mDbHelper2.close();
	    }

	    // Reads the edit fields; nothing is written back to the database.
	    private void saveState() {
	        String title2 = mTitleText2.getText().toString();
	        String body2 = mBodyText2.getText().toString();
	        
	        String title = mTitleText.getText().toString();
	        String body = mBodyText.getText().toString();
	    }
	    
	    
	    
	    
	    
	    private void populateFields() {
	    	
	    	
	    	
	    	
	    	
	            note = mDbHelper.fetchNote(mRowId);
	            startManagingCursor(note);
	            mTitleText.setText(note.getCount() == 0 ? "" : note.getString(
	                    note.getColumnIndexOrThrow("title")));
	            String videoname = mTitleText.getText().toString();
	        	
	            
		            notee = mDbHelper2.fetchNote(mRowId2);
		            startManagingCursor(notee);
		            mTitleText2.setText(notee.getCount() == 0 ? "" : notee.getString(
		                    notee.getColumnIndexOrThrow("title")));
		            String videoname2 = mTitleText2.getText().toString();
	            
	            
	       
	      	  // The controller is created only once and reused on later populateFields calls,
	      	  // while the dialog is rebuilt every time.
	      	  if (mediaControls == null) {
		             mediaControls = new MediaController(NoteEditvideonolimit.this);
		        }           
		        
		         myVideoView = findViewById(R.id.video_view);
		         progressDialog = new ProgressDialog(this);
	 
		         progressDialog.setTitle("wait  ");
		         progressDialog.setMessage("Loading...");
		         progressDialog.setCancelable(true);
		         
		        try{
		             myVideoView.setMediaController(mediaControls);
		             // Parsing or setting the URI is wrapped so a failure is logged rather than
		             // ending the activity; the view still gets focus and a listener below.
		             myVideoView.setVideoURI(Uri.parse("file://" + videoname));

		        }catch(Exception e){
		             Log.e("Error", e.getMessage());
		             e.printStackTrace();
		        }

		        myVideoView.requestFocus();
		        // Runs when the player is ready: seeks to position, then starts if position is 0
		        // or stays paused at a saved point otherwise.
		        myVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

		             @Override
		             public void onPrepared(MediaPlayer mp) {
		   
		            	  progressDialog.dismiss();
		                   myVideoView.seekTo(position);
		                   if (position == 0) {
		                        myVideoView.start();
		                   }else{
		                        myVideoView.pause();
		                   }
		              }
		        });
		        
	      	  // Same setup as the first player but for the row at mRowId2 and the second view;
	      	  // both listeners share the one progressDialog field, which now holds the newer
	      	  // dialog.
	      	  if (mediaControls2 == null) {
			             mediaControls2 = new MediaController(this);
			        }           
			        
			         myVideoVieww = findViewById(R.id.video_view2);
			         progressDialog = new ProgressDialog(this);
		 
			         progressDialog.setTitle("wait  ");
			         progressDialog.setMessage("Loading...");
			         progressDialog.setCancelable(true);
			         
			        try{
			             myVideoVieww.setMediaController(mediaControls2);
			             myVideoVieww.setVideoURI(Uri.parse("file://" + videoname2));

			        }catch(Exception e){
			             Log.e("Error", e.getMessage());
			             e.printStackTrace();
			        }

			        myVideoVieww.requestFocus();
			        myVideoVieww.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

			             @Override
			             public void onPrepared(MediaPlayer mp) {
			   
			            	  progressDialog.dismiss();
			                   myVideoVieww.seekTo(position);
			                   if (position == 0) {
			                    	myVideoVieww.start();
			                   }else{
			                    	myVideoVieww.pause();
			                   }
			              }
			        });
	        
	        
	    }
	    

	    
	    
	    
	    
   
	    
	   
	    
	    
	    
	    /**
	     * Text field that draws a blue rule under every text line, enough to fill its height even
	     * when it holds less text. It needs the (Context, AttributeSet) constructor to be built
	     * from a layout.
	     */
	    public  static class LineEditText extends EditText
	    {
	        // we need this constructor for LayoutInflater
	        public LineEditText(Context context, AttributeSet attrs)
	        {
	            super(context, attrs);

	            mRect = new Rect();
	            mPaint = new Paint();
	            mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
	            mPaint.setColor(Color.BLUE);
	        }

	        private Rect mRect;
	        private Paint mPaint;

	        @Override
	        protected void onDraw(Canvas canvas)
	        {
	            int height = this.getHeight();
	            int line_height = this.getLineHeight();

	            // Example: a height of 300 with a line height of 30 gives 10 rules; if the text
	            // wraps to 12 lines, 12 are drawn instead.
	            int count = height / line_height;

	            if (this.getLineCount() > count)
	                count = this.getLineCount();

	            Rect r = mRect;
	            Paint paint = mPaint;
	            // Fills r with the first line's bounds and returns its baseline; each rule is
	            // drawn one pixel below a baseline, stepping by the line height.
	            int baseline = this.getLineBounds(0, r);

	            for (int i = 0; i < count; i++)
	            {  

	                canvas.drawLine(r.left, baseline + 1, r.right, baseline + 1, paint);
	                baseline += getLineHeight();

	                super.onDraw(canvas);
	            }
	        }}
	    
	    public void newtab(View v){
	    	
	    	 Intent intent = new Intent(getApplicationContext(),NoteList2.class);
		     startActivity(intent);
		       
     
	    }
	    
	    public void newurl(View v){
	    	// Without a WebView there is no URL or title to copy, so the handler does nothing.
	    	if (web == null) return;
	    	  String newurltitle = web.getUrl();
              String newbody = web.getTitle();
              mTitleText.setText(newurltitle);
              mBodyText.setText(newbody);
		    	
	    	
	       
	    }
	
	    public void newurlink(View v){
	    	if (web == null) return;
	    	 Intent intent = new Intent(getApplicationContext(),NoteEdit.class);
	    	 // The current page URL goes to NoteEdit under the key "Lamanweb".
	    	 String lamanweb = web.getUrl();
	    	 Bundle b = new Bundle();
             b.putString("Lamanweb", lamanweb);
             intent.putExtras(b);
		     startActivity(intent);
		       
    
	    	
	    	
	       
	    }
	    
	    public void refresh(View v){
	 	 		
	 	 		// Restarts this screen with the same intent, so onCreate reloads the saved id and
	 	 		// note from preferences.
	 	 		finish();
	 	 		startActivity(getIntent());
	 	}
	    public void download(View v){
	    	 startActivity(new Intent(Intent.ACTION_VIEW,
	        	        Uri.parse("https://play.google.com/store/apps/details?id=example.browser.app")));
	    }
	    public void share(View v){
	    	 Intent sharingIntent = new Intent(Intent.ACTION_SEND);
	         sharingIntent.setType("text/plain");
	         String shareBody = "Android app Video Player with Notepad  https://play.google.com/store/apps/details?id=videoplayer.browser.az ";
	         sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Android app Video Player with Notepad   https://play.google.com/store/apps/details?id=videoplayer.browser.az ");
	         sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
	         startActivity(Intent.createChooser(sharingIntent, "Share via"));
	    }

	    
	    /**
	     * Opens another screen with the current row as "_id"; the request code is 0 and this class
	     * does not override onActivityResult, so any result is not handled here.
	     */
	    public void mute(View v){

			
			Intent i = new Intent(this, NoteEditvideo1no.class);
			i.putExtra("_id", mRowId);
			startActivityForResult(i, 0);
					
	       }
	    public void mute2(View v){

			
			Intent i = new Intent(this, NoteEditvideo12no.class);
			i.putExtra("_id", mRowId);
			startActivityForResult(i, 0);
					
	       }
	    
	    public void flip(View v){

			
			Intent i = new Intent(this, NoteEditvideoflipno.class);
			i.putExtra("_id", mRowId);
			startActivityForResult(i, 0);
					
	       }
	    
	    
/**
 * Opens NoteEditnextnoad for the row after the current one; the local ids are not changed.
 */
public void next(View v){

			
			Intent i = new Intent(this, NoteEditnextnoad.class);
			i.putExtra("_id", mRowId+1);
			startActivityForResult(i, 0);
					
	       }

public void prev(View v){

	
	Intent i = new Intent(this, NoteEditnextnoad.class);
	i.putExtra("_id", mRowId-1);
	startActivityForResult(i, 0);
			
}
public void copy(View v) {
    // Copies the first body field's text to the system clipboard, replacing its contents.
    EditText resultcopy = findViewById(R.id.body);
    String resultvalue = resultcopy.getText().toString();
    ClipboardManager clip=
            (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
    clip.setText(resultvalue);
}

public void savenote(View v) {

	

	// The current row goes under "tank" so the next loadSaved reopens on this pair; commit writes
	// synchronously before saveData adds the note text.
	mvalue = mRowId;

	SharedPreferences.Editor spe =
	getPreferences(MODE_PRIVATE).edit();
	// store the tank variable
	spe.putInt("tank", mvalue);
	// commit the changes
	spe.commit();
	
	saveData();
	
    
}


public void saveid(View v) {

	// Moves both players forward one row and reloads them; no upper bound is checked, so past the
	// last row both titles come back blank.
	mRowId++;
	mRowId2++;
	populateFields();
	
}

public void saveidd(View v) {

	mRowId--;
	mRowId2--;
	// Stepping back from 2 would give row 1, so both ids are pushed back up: mRowId 2 becomes 1,
	// then 2 again, and mRowId2 stays 3.
	if (mRowId == 1) {
        mRowId++;
        mRowId2++;
	}
	populateFields();
}
void saveData(){
	SharedPreferences.Editor spe =
		getPreferences(MODE_PRIVATE).edit();
	EditText resultcopy2 = findViewById(R.id.body2);
	String notebody = resultcopy2.getText().toString();
	// Only the second body field is kept, under "notetext" in this activity's private preferences.
	spe.putString("notetext", notebody);
	spe.commit();
	
	}

	void loadSaved(){
		
		SharedPreferences sp = getPreferences(MODE_PRIVATE);

		// Store the default int value as 2.
		mvalue = sp.getInt("tank", 2);
		mRowId = mvalue;
		mRowId2 = mRowId+1;
		// Fields are filled before the saved note is written into body2, so the note is what the
		// field shows at the end.
		populateFields();
		// Get the saved note text, empty by default
		String savednote = sp.getString("notetext", "");
		// Begin populating the variables and fields.
		EditText resultcopy2 = findViewById(R.id.body2);
		resultcopy2.setText(savednote);	
		TextView rowid = findViewById(R.id.mrowid);
		// Shows the current first row id as text.
		rowid.setText(""+mRowId);	
		}
	  
	 
	
}
