/*
 * A Department that also carries regionId; every other argument goes unchanged, in the same order,
 * to the Department constructor.
 */
package app.region.model;

import departments2.Department;

import ru.lanlalix.domain.entity.departments.LatLon;

public final class RegionDetailsItem extends Department {
    public final String regionId;

    public RegionDetailsItem(String regionId, String title, String subtitle, LatLon location, String workTime, String department, boolean closed, String departmentInfo) {
        super(title, subtitle, location, workTime, department, closed, departmentInfo);
        this.regionId = regionId;
    }
}
