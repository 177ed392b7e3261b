// Stand-in for the TV system library (com.android.libraries.tv.tvsystem, a platform shared library
// with no Maven artifact): only what the app calls. The product info (EDID) of the display's sink.
package com.android.libraries.tv.tvsystem.display;

public final class DeviceProductInfo {
    private final String name;
    private final String manufacturerPnpId;
    private final String productId;
    private final Integer modelYear;
    private final ManufactureDate manufactureDate;
    private final int[] relativeAddress;
    private final int connectionToSinkType;

    public DeviceProductInfo(String name, String manufacturerPnpId, String productId,
            Integer modelYear, ManufactureDate manufactureDate, int[] relativeAddress,
            int connectionToSinkType) {
        this.name = name;
        this.manufacturerPnpId = manufacturerPnpId;
        this.productId = productId;
        this.modelYear = modelYear;
        this.manufactureDate = manufactureDate;
        this.relativeAddress = relativeAddress;
        this.connectionToSinkType = connectionToSinkType;
    }

    public String getName() {
        return name;
    }

    public String getManufacturerPnpId() {
        return manufacturerPnpId;
    }

    public String getProductId() {
        return productId;
    }

    public Integer getModelYear() {
        return modelYear;
    }

    public ManufactureDate getManufactureDate() {
        return manufactureDate;
    }

    public int[] getRelativeAddress() {
        return relativeAddress;
    }

    public int getConnectionToSinkType() {
        return connectionToSinkType;
    }

    /** Week and year of manufacture; either may be null. */
    public static final class ManufactureDate {
        private final Integer week;
        private final Integer year;

        public ManufactureDate(Integer week, Integer year) {
            this.week = week;
            this.year = year;
        }

        public Integer getWeek() {
            return week;
        }

        public Integer getYear() {
            return year;
        }
    }
}
