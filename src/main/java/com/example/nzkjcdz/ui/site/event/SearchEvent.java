package com.example.nzkjcdz.ui.site.event;

/**
 * The search screen asks for the map's places that match the keyword.
 */
public class SearchEvent {
    private final String key;

    public SearchEvent(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
