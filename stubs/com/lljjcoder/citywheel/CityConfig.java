package com.lljjcoder.citywheel;

/**
 * Stand-in for CityPicker's (not served) CityConfig: the province, city and district the picker
 * opens on.
 */
public class CityConfig {
    private String defaultProvinceName;
    private String defaultCityName;
    private String defaultDistrict;

    public CityConfig(Builder builder) {
        this.defaultProvinceName = builder.defaultProvinceName;
        this.defaultCityName = builder.defaultCityName;
        this.defaultDistrict = builder.defaultDistrict;
    }

    public String getDefaultProvinceName() {
        return defaultProvinceName;
    }

    public String getDefaultCityName() {
        return defaultCityName;
    }

    public String getDefaultDistrict() {
        return defaultDistrict;
    }

    public static class Builder {
        private String defaultProvinceName;
        private String defaultCityName;
        private String defaultDistrict;

        public Builder province(String defaultProvinceName) {
            this.defaultProvinceName = defaultProvinceName;
            return this;
        }

        public Builder city(String defaultCityName) {
            this.defaultCityName = defaultCityName;
            return this;
        }

        public Builder district(String defaultDistrict) {
            this.defaultDistrict = defaultDistrict;
            return this;
        }

        public CityConfig build() {
            return new CityConfig(this);
        }
    }
}
