/*
 * Lays a RecyclerView out at a fixed 480 by 2000 pixels so that its rows can be read and clicked
 * by position, and sets where the phone is by its last known GPS location.
 */
package com.example.nzkjcdz.ui.site;

import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.nzkjcdz.AppRunner;
import com.example.nzkjcdz.app.App;

import static org.robolectric.Shadows.shadowOf;

/** The rows of a list as the phone lays them out, and where the phone is. */
final class Rows {

    private Rows() {
    }

    static View row(RecyclerView list, int position) {
        // Laying out at a fixed size makes the layout manager bind the rows that fit; a row that
        // falls outside the 2000 pixels gives null from findViewByPosition.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    static void click(RecyclerView list, int position) {
        row(list, position).performClick();
        AppRunner.idle();
    }

    static void phoneAt(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        LocationManager manager = (LocationManager) App.getInstance().getSystemService(App.LOCATION_SERVICE);
        // Each call replaces the last known GPS location on the app's LocationManager shadow.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }
}
