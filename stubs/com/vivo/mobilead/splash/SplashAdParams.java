// Stand-in for the vivo ad SDK's splash request.
package com.vivo.mobilead.splash;

public class SplashAdParams {

    public final String positionId;
    public final int fetchTimeout;
    public final String appTitle;
    public final String appDesc;
    public final int splashOrientation;

    SplashAdParams(Builder builder) {
        positionId = builder.positionId;
        fetchTimeout = builder.fetchTimeout;
        appTitle = builder.appTitle;
        appDesc = builder.appDesc;
        splashOrientation = builder.splashOrientation;
    }

    public static class Builder {
        private final String positionId;
        private int fetchTimeout;
        private String appTitle;
        private String appDesc;
        private int splashOrientation;

        public Builder(String positionId) {
            this.positionId = positionId;
        }

        public Builder setFetchTimeout(int millis) {
            fetchTimeout = millis;
            return this;
        }

        public Builder setAppTitle(String title) {
            appTitle = title;
            return this;
        }

        public Builder setAppDesc(String desc) {
            appDesc = desc;
            return this;
        }

        public Builder setSplashOrientation(int orientation) {
            splashOrientation = orientation;
            return this;
        }

        public SplashAdParams build() {
            return new SplashAdParams(this);
        }
    }
}
