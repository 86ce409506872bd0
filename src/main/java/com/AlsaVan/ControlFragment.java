/*
 * Inflates a bar of four text views that act as buttons over a GL view fragment. One switches the
 * fragment's show type, one flips the native inversion flag, one toggles the render view's sensor
 * flag, and one swaps the activity between portrait and landscape. Each button's background
 * drawable mirrors the state it controls. The sensor button only acts when the native show type is
 * 2, and after a switch it is visible only in that type.
 */
package com.AlsaVan;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.AlsaVan.Jni.qyJniApi;
import com.sollera.link720.R;

public class ControlFragment extends Fragment {
	private TextView mButChanage = null;
	private TextView mButInv = null;
	private TextView mButSensor = null;
	/**
	 * Public, so code outside this fragment can read or restyle the full-screen button.
	 */
	public TextView mButFull = null;
	/**
	 * Set only by the one-argument constructor. The show-type and sensor handlers reach the render
	 * view through it.
	 */
	private GLViewFragment glFragment = null;

	public ControlFragment() {

	}

	@SuppressLint("ValidFragment")
	public ControlFragment(GLViewFragment glFrag) {
		glFragment = glFrag;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// Inflated with attachToRoot false, because the fragment manager adds the returned view to
		// the container.
		View rootView = inflater.inflate(R.layout.alsavan_fragment_control,
				container, false);

		mButChanage = (TextView) rootView.findViewById(R.id.txtChanage);
		mButInv = (TextView) rootView.findViewById(R.id.txtInv);
		mButSensor = (TextView) rootView.findViewById(R.id.txtSensor);
		mButFull = (TextView) rootView.findViewById(R.id.txtFull);
		// The starting icons show sensor off and the portrait state, matching the flags before any
		// click.
		mButSensor.setBackgroundResource(R.drawable.alsavan_sensor_off);
		mButFull.setBackgroundResource(R.drawable.alsavan_full);

		mButChanage.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				glFragment.ChageShowType(false);
				// After a switch the sensor icon goes back to off; sensorEnable itself is left as
				// it was.
				mButSensor
						.setBackgroundResource(R.drawable.alsavan_sensor_off);
				mButSensor.setVisibility((qyJniApi.GetShowType() == 2) ? View.VISIBLE
						: View.INVISIBLE);
			}
		});

		mButInv.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Reads the current native flag and writes its negation, so each click flips it.
				qyJniApi.SetInv(!qyJniApi.GetInv());
			}
		});

		mButSensor.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// In any show type other than 2 a click changes nothing.
				if (qyJniApi.GetShowType() == 2) {
					glFragment.renderView.sensorEnable = !glFragment.renderView.sensorEnable;
					if (glFragment.renderView.sensorEnable) {
						mButSensor
								.setBackgroundResource(R.drawable.alsavan_sensor);
					} else {
						mButSensor
								.setBackgroundResource(R.drawable.alsavan_sensor_off);
					}
				}
			}
		});
		
		mButFull.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Chooses from the current configuration: portrait requests landscape and shows
				// full_off, anything else requests portrait and shows full.
				if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
					getActivity().setRequestedOrientation(
							ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
					mButFull.setBackgroundResource(R.drawable.alsavan_full_off);
				} else {
					getActivity().setRequestedOrientation(
							ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
					mButFull.setBackgroundResource(R.drawable.alsavan_full);
				}
			}
		});

		return rootView;
	}
}
