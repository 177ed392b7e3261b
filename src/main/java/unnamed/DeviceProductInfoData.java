/*
 * An immutable snapshot of a display's product details, filled by DisplayProductInfoReader from
 * either of its sources. The constructor checks nothing, so any reference field may be null.
 * equals, hashCode and toString all cover the same six fields, and the comparison and text steps
 * are null-safe. Two snapshots with matching values therefore act as the same key in hash-based
 * collections.
 */
package unnamed;

import java.util.Objects;

public final class DeviceProductInfoData {
    public final String name;
    public final String manufacturerPnpId;
    public final String productId;
    public final Integer modelYear;
    public final ManufactureDate manufactureDate;
    public final int connectionToSinkType;

    public DeviceProductInfoData(String name, String manufacturerPnpId, String productId, Integer modelYear, ManufactureDate manufactureDate, int connectionToSinkType) {
        this.name = name;
        this.manufacturerPnpId = manufacturerPnpId;
        this.productId = productId;
        this.modelYear = modelYear;
        this.manufactureDate = manufactureDate;
        this.connectionToSinkType = connectionToSinkType;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (object == null || DeviceProductInfoData.class != object.getClass()) return false;

        DeviceProductInfoData deviceProductInfoData = (DeviceProductInfoData) object;
        // Objects.equals treats two nulls as equal, so snapshots that lack the same fields still
        // match. The primitive connectionToSinkType is compared with ==.
        return Objects.equals(this.name, deviceProductInfoData.name) &&
                Objects.equals(this.manufacturerPnpId, deviceProductInfoData.manufacturerPnpId) &&
                Objects.equals(this.productId, deviceProductInfoData.productId) &&
                Objects.equals(this.modelYear, deviceProductInfoData.modelYear) &&
                Objects.equals(this.manufactureDate, deviceProductInfoData.manufactureDate) &&
                this.connectionToSinkType == deviceProductInfoData.connectionToSinkType;
    }

    @Override
    public final int hashCode() {
        // connectionToSinkType is boxed into the array so Objects.hash covers exactly the fields
        // equals compares, keeping the two consistent.
        Object[] values = {this.name, this.manufacturerPnpId, this.productId, this.modelYear,
                this.manufactureDate, this.connectionToSinkType};
        return Objects.hash(values);
    }

    @Override
    public final String toString() {
        String name = this.name;
        String manufacturerPnpId = this.manufacturerPnpId;
        String productId = this.productId;
        Integer modelYear = this.modelYear;
        // String.valueOf turns a missing date into the text null instead of throwing.
        // Concatenation does the same for the other fields, so a snapshot with no name prints
        // name=null.
        String manufactureDateText = String.valueOf(this.manufactureDate);
        int connectionToSinkType = this.connectionToSinkType;

        return "DeviceProductInfo{name=" + name + ", manufacturerPnpId=" + manufacturerPnpId
                + ", productId=" + productId + ", modelYear=" + modelYear
                + ", manufactureDate=" + manufactureDateText + ", connectionToSinkType="
                + connectionToSinkType + "}";
    }
}
