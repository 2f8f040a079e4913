/*
 * Uses the camera flash as a torch. On creation it locks the orientation, opens the camera once
 * and keeps its parameters. A click listener then switches the flash between torch and off and
 * flips bTorchOn, which holds the state between clicks. The camera is released when the activity
 * is destroyed, and also before going to About or exiting.
 */
package au.com.daldalio.greg.torch;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class Main extends Activity {


	private Camera camera;
	private boolean bTorchOn = false;
	private Button btnSwitch;
	private TextView tvSwitch;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		Configuration config = getResources().getConfiguration();
		// smallestScreenWidthDp is only available from HONEYCOMB_MR2 on, so older versions always
		// get portrait; newer ones with a smallest width of 600dp or more get landscape.
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2)
		{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		else if (config.smallestScreenWidthDp >= 600 ) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}		
		setContentView(R.layout.main);

		btnSwitch=findViewById(R.id.imageButtonSelector);
		tvSwitch=findViewById(R.id.textView2);


		/*
		 * First check if device has a camera or not
		 */
		if (!getPackageManager().hasSystemFeature(
				PackageManager.FEATURE_CAMERA)) {
			// device has no camera

			Log.e("err", "Device has no camera!");
			// With no camera the listener is never set and camera stays null, which the null
			// checks before release rely on.
			return;
		}

		try {
			camera = Camera.open();
		} catch (RuntimeException e) {
			Log.e("err", "Camera is in use!");
			// A failed open also leaves camera null and the button without a listener.
			return;
		}
		// This single parameters object is changed and reapplied on every toggle.
		final Parameters parameters = camera.getParameters();

		btnSwitch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if(bTorchOn)
				{
					btnSwitch.setBackgroundResource(R.drawable.on);
					tvSwitch.setText("Click to turn Torch ON");
					parameters.setFlashMode(Parameters.FLASH_MODE_OFF);
					camera.setParameters(parameters);
					camera.stopPreview();
					bTorchOn = false;
				}
				else
				{
					btnSwitch.setBackgroundResource(R.drawable.off);
					tvSwitch.setText("Click to turn Torch OFF");
					parameters.setFlashMode(Parameters.FLASH_MODE_TORCH);
					camera.setParameters(parameters);
					camera.startPreview();		
					bTorchOn = true;
				}

			}
		});
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (camera != null) {
			camera.release();
		}
	}


	public void btnAboutClick(View view) {
		Intent intent = new Intent(Main.this, About.class);
		//start the About activity
		if (camera != null) {
			camera.release();
		}
		Main.this.finish();
		Main.this.startActivity(intent);
	}


	public void btnExitClick(View view) {
		if (camera != null) {
			camera.release();
		}
		Main.this.finish();
	}
}
