package com.example.nzkjcdz.ui.scan.bean;

/**
 * The reply of queryQrcodeData: the gun (connector) of a state-grid code.
 */
public class JsonGWCode {
    public int failReason;
    public String connectorID;
    public String message;
}
