package au.com.daldalio.greg.torch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Calendar;

public class About extends Activity {

	public  AdView adView;  
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		adView = this.findViewById(R.id.ad);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		TextView tvDisplayLink = this.findViewById(R.id.webLink1);
		tvDisplayLink.setText("https://play.google.com/store/apps/developer?id=Example+Developer");     
		// Linkify scans the text just set and turns the web address into a tappable link, so this
		// must run after setText.
		Linkify.addLinks(tvDisplayLink, Linkify.WEB_URLS);  

		TextView tvDisplayCopyright = this.findViewById(R.id.textView2);
		
        Calendar c = Calendar.getInstance();
 
		// The end year is read from the device calendar each time the screen is created, so it is
		// never fixed at build time.
		tvDisplayCopyright.setText("© Sample Author 2012-" + c.get(Calendar.YEAR));  

	}


	/**
	 * Finishing first and then starting Main swaps the screens rather than stacking a second Main.
	 */
	public void btnReturnClick(View view) {
		Intent intent = new Intent(About.this, Main.class);
		//return to the Main activity
		About.this.finish();
		About.this.startActivity(intent);
	}	
}
