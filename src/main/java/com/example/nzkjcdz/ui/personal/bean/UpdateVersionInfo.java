package com.example.nzkjcdz.ui.personal.bean;

/**
 * Reply of getNewAppAppVersionTwo: the newest version of the app and where to download it.
 */
public class UpdateVersionInfo {

    public AppVersion versionMap;

    public static class AppVersion {
        /** e.g. "5.0.9" */
        public String version;
        /** a forced update: no way to decline it */
        public boolean toupdate;
        /** what the version brings */
        public String depict;
        /** the address of the installation package */
        public String url;
    }
}
