// Stand-in for the vivo ad SDK's banner request.
package com.vivo.mobilead.banner;

public class BannerAdParams {

    public final String positionId;
    public final int refreshIntervalSeconds;

    BannerAdParams(Builder builder) {
        positionId = builder.positionId;
        refreshIntervalSeconds = builder.refreshIntervalSeconds;
    }

    public static class Builder {
        private final String positionId;
        private int refreshIntervalSeconds;

        public Builder(String positionId) {
            this.positionId = positionId;
        }

        public Builder setRefreshIntervalSeconds(int seconds) {
            refreshIntervalSeconds = seconds;
            return this;
        }

        public BannerAdParams build() {
            return new BannerAdParams(this);
        }
    }
}
