package com.example.nzkjcdz.ui.scan.bean;

import java.io.Serializable;

/**
 * The reply of querChargeRealy: whether the scanned pile and gun can charge. Goes along to the gun
 * choice and the top-up page as the "scanInfo" extra.
 */
public class ScanInfo implements Serializable {
    public int failReason;
    /** true: the member may charge here. */
    public boolean flag;
    /** With flag: a warning (low balance), else empty. */
    public String msg;
    public String message;
    public String pileId;
    public String pileNo;
    /** "-1" when no gun was given. */
    public String gunNo;
    /** Set by the app for a state-grid code; pileNo then holds the code. */
    public boolean isGW;
}
