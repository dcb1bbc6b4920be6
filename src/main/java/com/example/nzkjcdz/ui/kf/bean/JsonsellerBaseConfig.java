package com.example.nzkjcdz.ui.kf.bean;

/**
 * Reply of sellerBaseConfigResult: the seller's agreement and privacy texts.
 */
public class JsonsellerBaseConfig {
    private int failReason;
    private SellerBaseConfigDto sellerBaseConfigDto;

    public int getFailReason() {
        return failReason;
    }

    public SellerBaseConfigDto getSellerBaseConfigDto() {
        return sellerBaseConfigDto;
    }

    public static class SellerBaseConfigDto {
        private String logOnProtocol;
        public String privacyProtocol;
        /** The customer service page's text and picture. */
        public String appServiceDesc;
        public String appServiceImg;

        public String getLogOnProtocol() {
            return logOnProtocol;
        }
    }
}
