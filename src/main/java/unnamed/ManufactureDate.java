/*
 * An immutable pair of week and year, either of which may be null. Equality and hashing compare
 * both fields with null-safe checks.
 */
package unnamed;

import java.util.Objects;

public final class ManufactureDate {
    public final Integer week;
    public final Integer year;

    public ManufactureDate(Integer week, Integer year) {
        this.week = week;
        this.year = year;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // instanceof is false for null, so no separate null check is needed.
        if (!(object instanceof ManufactureDate)) {
            return false;
        }
        ManufactureDate manufactureDate = (ManufactureDate) object;
        if (!Objects.equals(this.week, manufactureDate.week) ||
            !Objects.equals(this.year, manufactureDate.year)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.week, this.year);
    }

    @Override
    public final String toString() {
        String weekText = String.valueOf(this.week),
               yearText = String.valueOf(this.year);
        // The capacity is only a size hint, and StringBuilder grows as needed. With both fields
        // null, the result reads ManufactureDate{week=null, year=null}.
        return new StringBuilder(
                         weekText.length() + 27 + yearText.length()).append(
                         "ManufactureDate{week=").append(weekText).append(", year=").append(
                        yearText).append("}").toString();
    }
}
