/*
 * Converts an order address payload into the domain OrderAddress, replacing each missing value
 * with a default so that even a null payload still yields an address.
 */
package app.mapping;

import ru.lanlalix.domain.entity.departments.LatLon;
import ru.lanlalix.domain.entity.profile.AddressExtraData;
import ru.lanlalix.features.order.model.dto.OrderAddressDto;
import ru.lanlalix.features.orderDetail.domain.entity.AddressType;
import ru.lanlalix.features.orderDetail.domain.entity.OrderAddress;

import app.address.AddressFields;

public final class OrderAddressMapper {

    public final OrderAddress toOrderAddress(OrderAddressDto dto, Boolean isDoor) {
        String address = dto != null ? dto.getAddress() : null;
        if (address == null) {
            address = "";
        }
        // Latitude and longitude are each converted by AddressFields.toCoordinate, which receives
        // null when the payload is absent.
        LatLon latLon = new LatLon(AddressFields.toCoordinate(dto != null ? dto.getLat() : null), AddressFields.toCoordinate(dto != null ? dto.getLon() : null));
        // isDoor picks the address type: true gives DOOR, false DEPARTMENT, and null UNKNOWN.
        AddressType addressType = isDoor != null
                ? isDoor ? AddressType.DOOR : AddressType.DEPARTMENT
                : AddressType.UNKNOWN;
        String entrance = dto != null ? dto.getEntrance() : null;
        Integer floor = dto != null ? dto.getFloor() : null;
        String entryCode = dto != null ? dto.getEntryCode() : null;
        // Missing entrance and entry code become empty strings; a missing floor becomes -1.
        AddressExtraData addressExtraData = new AddressExtraData(
                entrance != null ? entrance : "",
                floor != null ? floor.intValue() : -1,
                entryCode != null ? entryCode : ""
        );

        return new OrderAddress(address, latLon, addressType, addressExtraData);
    }
}
