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

public class NoteEditvideoX extends Activity {
	
	public static int numTitle = 1;
	/**
	 * Set in onCreate to today's date as day/month without zero padding, for example 5/3 for the
	 * fifth of March. Being static, it holds the value from the most recently created instance.
	 */
	public static String curDate = "";
	public static String curText = "";

  //google admob
 	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
 	private AdView adView;
 	private LinearLayout container;
 
	
	 private MediaController mediaControls;    
	 private VideoView myVideoView; 
	 private MediaController mediaControls2;    
	 private VideoView myVideoVieww; 
	 private ProgressDialog progressDialog;
	 /**
	  * Nothing in this class assigns it, so both prepared listeners seek to 0 and start playback.
	  */
	 private int position = 0;

	 private EditText findBox;

	  //notepad
	private NotesDbAdapter mDbHelper;
	private EditText mTitleText;
	private EditText mBodyText;
	private TextView mDateText;
	private Button closeButton;
	private Button nextButton;
	private Cursor note;
	/**
	 * Row of the first video, copied from the "tank" preference in loadSaved.
	 */
	private int mRowId;

	private NotesDbAdapter mDbHelper2;
	private EditText mTitleText2;
	private EditText mBodyText2;
	private Cursor notee;
	/**
	 * Row of the second video, set in loadSaved to one past mRowId, so the two players show
	 * adjacent rows.
	 */
	private int mRowId2;
	LinearLayout view;
	WebView web;
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Two adapter handles are opened, one for each video row, and both are closed in
		// onDestroy.
		mDbHelper = new NotesDbAdapter(this);
		mDbHelper.open();
		
		mDbHelper2 = new NotesDbAdapter(this);
		mDbHelper2.open();
		
		
		//google admob
		   setContentView(R.layout.note_editfbvideo);
	       this.adView = new AdView(this);
	       this.adView.setAdSize(AdSize.BANNER);
	       this.adView.setAdUnitId(AD_UNIT_ID);
	       AdView adView = this.findViewById(R.id.adView);
	       AdRequest adRequest = new AdRequest.Builder().build();
	       adView.loadAd(adRequest);

		
		//notepad
		mTitleText2 = findViewById(R.id.titlee);
		mBodyText2 = findViewById(R.id.body2);
		
		mTitleText = findViewById(R.id.title);
		mBodyText = findViewById(R.id.body);
		
		mDateText = findViewById(R.id.notelist_date);	
		long msTime = System.currentTimeMillis(); 
		Date curDateTime = new Date(msTime); 
		// The quoted slash is a literal, so a date of 25 December formats as 25/12.
		SimpleDateFormat formatter = new SimpleDateFormat("d'/'M");
		curDate = formatter.format(curDateTime);
		mDateText.setText(""+curDate);
		   
		    // Runs after every view field is found, because populateFields and the note restore
		    // write into those views.
		    loadSaved();
		    
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		saveState();
		// The int is boxed and stored under "_id"; onCreate in this class takes the row from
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
		// On the first launch this runs after the call made through loadSaved, so both players are
		// bound a second time.
		populateFields();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mDbHelper.close();
		mDbHelper2.close();
	}
	
	private void saveState() {
		String titlee = mTitleText2.getText().toString();
		String bodytextt = mBodyText2.getText().toString();
		
		String title = mTitleText.getText().toString();
		String bodytext = mBodyText.getText().toString();
	}
	
	int value;
	int mvalue;
	String videoname2;
	String notebody;
	/**
	 * Reads each row's title into its title field, then uses that field's text as a file path for
	 * the matching VideoView. The two players are set up the same way, so the first uses mRowId
	 * with video_view and the second uses mRowId2 with video_view2.
	 */
	private void populateFields() {
		
		note = mDbHelper.fetchNote(mRowId);
    	startManagingCursor(note);
    	// A row id with no match gives an empty cursor and an empty title instead of a column
    	// read.
    	mTitleText.setText(note.getCount() == 0 ? "" : note.getString(note.getColumnIndexOrThrow("title")));


    	// The title text is the video path, so what the field holds is what is played.
    	String videoname = mTitleText.getText().toString();
    	
    	 notee= mDbHelper2.fetchNote(mRowId2);
    	 startManagingCursor(notee);
    	 mTitleText2.setText(notee.getCount() == 0 ? "" : notee.getString(notee.getColumnIndexOrThrow("title")));
    	 
    	
    	 String videoname2 = mTitleText2.getText().toString();

    		   //videox1
   			if (mediaControls == null) {      	      
            mediaControls = new MediaController(this);      //create a new media controller
           	}          
       
           
           myVideoView = findViewById(R.id.video_view);  //find your VideoView in the layout

           progressDialog = new ProgressDialog(this);               
           progressDialog.setTitle("wait  ");               
           progressDialog.setMessage("Loading...");               
           progressDialog.setCancelable(true);      
           
           try {                  
        	   //Set MediaController  to enable play, pause, forward, etc options.                           
           myVideoView.setMediaController(mediaControls);                                                       
           //Location of Media File                           
           myVideoView.setVideoURI(Uri.parse("file://" + videoname));   
                                    
           } catch (Exception e) {                  
        	   Log.e("Error", e.getMessage());                   
        	   e.printStackTrace();               
           } 
           myVideoView.requestFocus();               
           // Preparation is asynchronous; when it completes, the dialog is dismissed and the video
           // seeks to position, then starts if position is 0 and is paused otherwise.
           myVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {                   
        	   @Override                   
        	   public void onPrepared(MediaPlayer mp) {                          
           progressDialog.dismiss();                           
           myVideoView.seekTo(position); // Starting video from selected position                           
           if (position == 0) {                             
        	   myVideoView.start();                              
           }else {                              
        	   // so you create a video clip, it starts paused                              
        	   myVideoView.pause();                          
                                         }                   
        	   }          
           });    
         
       //videox2

           		   
			if (mediaControls2 == null) {      	      
            mediaControls2 = new MediaController(this);      //create a new media controller
           	}              
           myVideoVieww = findViewById(R.id.video_view2);  //find your VideoView in the layout

           // This replaces the field, so both listeners dismiss the dialog held there when they
           // fire.
           progressDialog = new ProgressDialog(this);               
           progressDialog.setTitle("wait  ");               
           progressDialog.setMessage("Loading...");               
           progressDialog.setCancelable(true);      
           
           try {                  
        	   //Set MediaController  to enable play, pause, forward, etc options.                           
        	   myVideoVieww.setMediaController(mediaControls2);                                                       
           //Location of Media File                           
        	   myVideoVieww.setVideoURI(Uri.parse("file://" + videoname2));  
                                  
           } catch (Exception e) {                  
        	   Log.e("Error", e.getMessage());                   
        	   e.printStackTrace();               
           } 
        	   myVideoVieww.requestFocus();               
        	   myVideoVieww.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {                   
           @Override                   
           public void onPrepared(MediaPlayer mp) {                          
           progressDialog.dismiss();                           
           myVideoVieww.seekTo(position); // Starting video from selected position                           
           if (position == 0) {                             
        	   myVideoVieww.start();                              
           }else {                              
        	   // so you create a video clip, it starts paused                              
        	   myVideoVieww.pause();                          
                                         }                   
        	   }          
           });   
           
	}
	
	//notepad
	
	public void newtab(View v){
		Intent intent = new Intent(getApplicationContext(), NoteList2.class);	
		startActivity(intent);
	}
	
	//get url
	public void newurl(View v){
		// Returns with no effect while web is null.
		if (web == null) return;
		 
		 String newurltitle = web.getUrl();
		 String newbody = web.getTitle();
		 
		 // The page URL goes into the title field and the page title into the body.
		 mTitleText.setText(newurltitle);
		 mBodyText.setText(newbody);
		 
	}
	
	
	//link to new urlclip
	public void newurlink(View v){
		if (web == null) return;
		Intent intent = new Intent(getApplicationContext(), NoteEdit.class);
		
		String lamanweb = web.getUrl();
		
		Bundle b = new Bundle();
		// The URL is passed to NoteEdit under the key "Lamanweb".
		b.putString("Lamanweb", lamanweb);
		intent.putExtras(b);

		startActivity(intent);
	}
	

	@Override
	public void onBackPressed() {
	   // Steps back through the web view's history when it has one; otherwise the activity handles
	   // back as usual.
	   if(web != null && web.canGoBack()){
	       web.goBack();
	   } else {
	       super.onBackPressed();
	 }
	}

	//menu webview
	
	public void refresh(View v){
		// Finishing and relaunching the same intent runs onCreate again, which reloads the row
		// pair from preferences.
		finish();
		startActivity(getIntent());
	
	}
	
	public void download(View v){	

        startActivity(new Intent(Intent.ACTION_VIEW,
        Uri.parse("https://play.google.com/store/apps/details?id=exampledev.browsermuslim.malaysia")));
        
	}
    

	public void share(View v)
	{
		// Sends the fixed plain-text message through the system chooser.
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		String shareBody = "Android app Video Player with Notepad  https://play.google.com/store/apps/details?id=videoplayer.browser.az ";
		sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Android app Video Player with Notepad   https://play.google.com/store/apps/details?id=videoplayer.browser.az ");
		sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
		startActivity(Intent.createChooser(sharingIntent, "Share via"));
	}
	
	
	
	//noteedit

	public void mute(View v){
		// The current first-video row is passed to the next screen under "_id" with request code
		// 0; mute2 and flip do the same with other activities.
		Intent i = new Intent(this, NoteEditvideo1.class);
		i.putExtra("_id", mRowId);
		startActivityForResult(i, 0);
		

	}
		
	public void mute2(View v){
		Intent i = new Intent(this, NoteEditvideo12.class);
		i.putExtra("_id", mRowId);
		startActivityForResult(i, 0);
	}
	
	public void flip(View v){
		Intent i = new Intent(this, NoteEditvideoflip.class);
		i.putExtra("_id", mRowId);
		startActivityForResult(i, 0);
	}
		
	public void next(View v){
		Intent i = new Intent(this, NoteEditnext.class);
		// Opens the row after the current one; with mRowId 4 it passes 5, and prev passes 3.
		i.putExtra("_id", mRowId+1);
		startActivityForResult(i, 0);
	}
	
	public void prev(View v){
		Intent i = new Intent(this, NoteEditnext.class);
		i.putExtra("_id", mRowId-1);
		startActivityForResult(i, 0);
	}

	
	public void copy(View v){
	
	// Copies the text of the body field, not body2, which holds the saved note.
	EditText resultcopy = findViewById(R.id.body);
	String resultvalue = resultcopy.getText().toString();
	ClipboardManager clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
	clip.setText(resultvalue);

	}
	
	

	
	public void savenote(View v){
		// Stores only the note text; the row number is left as it is.
		saveData();
		}
	
	
	public void saveid(View v){
		saveidvideo();
		}
	
	
	/**
	 * Moves the stored row up by one, up to a cap of 10. From 10 the value goes to 11, is put back
	 * to 10, the limit message is shown and the method returns without saving or restarting.
	 * Otherwise the value is written under "tank", and the restart makes loadSaved show rows
	 * mvalue and mvalue+1.
	 */
	void saveidvideo(){
		
		SharedPreferences.Editor spe = getPreferences(MODE_PRIVATE).edit();
		
		mvalue++;
		if(mvalue==11){
			mvalue--;
			TextView rowid = findViewById(R.id.mrowid);
			rowid.setText(mRowId+" limited to first 10 videos");		
			return;
			}
		spe.putInt("tank", mvalue);
					
		// commit writes synchronously, so the new value is stored before the restart reads it.
		spe.commit();
		
		finish();
		startActivity(getIntent());
		
		}
		
	
	
public void saveidd(View v){
		saveidvideoo();
		}
	
/**
 * Moves the stored row down by one with a floor of 2: from 2 it goes to 1 and back to 2. Unlike
 * the upper limit, the value is still saved and the activity restarts, so these two buttons keep
 * the row between 2 and 10.
 */
void saveidvideoo(){
		
		SharedPreferences.Editor spe = getPreferences(MODE_PRIVATE).edit();
		
		mvalue--;
		if(mvalue==1){
			mvalue++;
			}
		spe.putInt("tank", mvalue);			
		spe.commit();
		
		finish();
		startActivity(getIntent());
		
}
	
	
	/**
	 * Saves the body2 text under "notetext", where loadSaved reads it.
	 */
	void saveData(){
		SharedPreferences.Editor spe = getPreferences(MODE_PRIVATE).edit();
		EditText resultcopy = findViewById(R.id.body2);
		String notebody = resultcopy.getText().toString();
		spe.putString("notetext", notebody);
		spe.commit();
	}
	
	void loadSaved(){
		SharedPreferences sp = getPreferences(MODE_PRIVATE);
		// With nothing stored the pair starts at rows 2 and 3.
		mvalue=sp.getInt("tank", 2);	
		
		mRowId = mvalue;
		mRowId2 = mvalue + 1;
		
		
		populateFields();
		
		String savednote = sp.getString("notetext", "");
		EditText resultcopy2 = findViewById(R.id.body2);
		resultcopy2.setText(savednote);
		
		TextView rowid = findViewById(R.id.mrowid);
		rowid.setText(""+mRowId);
		
		// Writes the restored text straight back, so the stored note matches the field after every
		// load.
		saveData();
		}
		
	/**
	 * An EditText that draws a blue rule under each text line, with enough rules to fill the view
	 * even when the text is short.
	 */
	public static class LineEditText extends EditText {
		
		public LineEditText(Context context, AttributeSet attrs) {
			super(context, attrs);
			
	        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
	        mPaint.setColor(Color.BLUE);  
		}

    	@Override
    	protected void onDraw(Canvas canvas) {
    		int height = getHeight();
    		int line_height = getLineHeight();

    		// With a height of 300 and a line height of 40 this gives 7 rules; text with 10 lines
    		// raises it to 10, so the rules continue while scrolling.
    		int count = height / line_height;

    		if (getLineCount() > count)
    			count = getLineCount();//for long text with scrolling

    		Rect r = mRect;
    		Paint paint = mPaint;
    		int baseline = getLineBounds(0, r);//first line

    		for (int i = 0; i < count; i++) {

    			// Each rule sits one pixel below the baseline, then the baseline moves down by one
    			// line height.
    			canvas.drawLine(r.left, baseline + 1, r.right, baseline + 1, paint);
    			baseline += getLineHeight();//next line

    			super.onDraw(canvas);
    		}

    	}

    	/**
    	 * Field initialisers run before the constructor body, so mPaint already exists when the
    	 * constructor sets its style and colour.
    	 */
    	private Rect mRect = new Rect();
    	private Paint mPaint = new Paint();
    }
	
}
