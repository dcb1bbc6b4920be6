package com.example.nzkjcdz.ui.service.event;

/**
 * A service was tapped on the service tab.
 */
public class ServiceSubEvent {
}
