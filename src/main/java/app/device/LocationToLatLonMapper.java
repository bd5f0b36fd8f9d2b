/*
 * Maps an Android Location to a LatLon of its latitude and longitude. Two shared instances exist,
 * kind 0 and kind 1; both switch branches build the same LatLon, so kind does not change the
 * result.
 */
package app.device;

import android.location.Location;

import app.functional.Function;

import ru.lanlalix.domain.entity.departments.LatLon;

public final class LocationToLatLonMapper implements Function
{
	public final int kind;
	public static final LocationToLatLonMapper LOCATION_MAPPER = new LocationToLatLonMapper(0);
	public static final LocationToLatLonMapper LOCATION_MAPPER_ALT = new LocationToLatLonMapper(1);
	
	public LocationToLatLonMapper(int kind)
	{
		this.kind = kind;
	}
	
	@Override
	public Object apply(Object locationObj)
	{
		switch(kind)
		{
		case 0:
		{
			// A non-Location argument fails this cast with ClassCastException.
			Location deviceLocation = (Location)locationObj;
			double latitude = deviceLocation.getLatitude();
			double longitude = deviceLocation.getLongitude();
			return new LatLon(latitude, longitude);
		}
		default:
		{
			Location deviceLocation = (Location)locationObj;
			double latitude = deviceLocation.getLatitude();
			double longitude = deviceLocation.getLongitude();
			return new LatLon(latitude, longitude);
		}
		}
	}
}
