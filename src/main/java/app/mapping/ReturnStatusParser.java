package app.mapping;

import ru.lanlalix.domain.entity.order.returnOrder.ReturnStatus;

public final class ReturnStatusParser {

    /**
     * Matching is exact and case-sensitive; a null or unrecognised code gives Unavailable.
     */
    public static ReturnStatus fromCode(String code) {
        if (code != null) {
            switch (code) {
                case "REQUEST_DETAIL":
                    return ReturnStatus.RequestDetail.instance;
                case "AVAILABLE":
                    return ReturnStatus.Available.instance;
                case "RETURN":
                    return ReturnStatus.Return.instance;
                case "CREATED":
                    return ReturnStatus.Created.instance;
                case "PENDING":
                    return ReturnStatus.Pending.instance;
            }
        }
        return ReturnStatus.Unavailable.instance;
    }
}
