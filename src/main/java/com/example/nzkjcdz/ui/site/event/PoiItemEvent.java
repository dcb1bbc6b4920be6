/*
 * Carries the map tips found for a search in a final field; getPoiList returns that same list
 * object, so changes to it are shared with the sender.
 */
package com.example.nzkjcdz.ui.site.event;

import com.amap.api.services.help.Tip;

import java.util.ArrayList;

/**
 * The map's places found for a SearchEvent.
 */
public class PoiItemEvent {
    private final ArrayList<Tip> poiList;

    public PoiItemEvent(ArrayList<Tip> poiList) {
        this.poiList = poiList;
    }

    public ArrayList<Tip> getPoiList() {
        return poiList;
    }
}
