/*
 * Finds the device's location once and reverse-geocodes it for a callback. With no enabled
 * provider it calls eUrQk2T. Otherwise it takes the first cached fix among the enabled providers,
 * or asks the first provider for a single fresh update.
 */
package android.support.v4;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import java.io.IOException;
import java.util.List;

public class glbuC2DxXr {
	private final Context context;

	public interface jkTVpwl8oxHf {
		void diwa8MIq(Location location, Address address);

		void eUrQk2T();
	}

	private glbuC2DxXr(Context context) {
		this.context = context;
	}

	public static glbuC2DxXr kTCOA9ol1Un1(Context context) {
		return new glbuC2DxXr(context);
	}

	public void h5CD7ip(final jkTVpwl8oxHf listener) {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		List<String> providers = manager.getProviders(true);
		if (providers.isEmpty()) {
			listener.eUrQk2T();
			return;
		}
		for (String provider : providers) {
			Location location = manager.getLastKnownLocation(provider);
			if (location != null) {
				answer(location, listener);
				return;
			}
		}
		// A null Looper delivers the update on the calling thread's looper, so this call needs a
		// thread that has one.
		manager.requestSingleUpdate(providers.get(0), new LocationListener() {
			@Override
			public void onLocationChanged(Location location) {
				answer(location, listener);
			}
		}, null);
	}

	private void answer(Location location, jkTVpwl8oxHf listener) {
		Address address = null;
		try {
			List<Address> addresses = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
			if (addresses != null && !addresses.isEmpty()) {
				address = addresses.get(0);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The address stays null when the geocoder finds nothing or throws, so listeners must
		// accept a location with no address.
		listener.diwa8MIq(location, address);
	}
}
