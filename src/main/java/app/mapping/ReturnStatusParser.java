/*
 * Maps a return status code string to its ReturnStatus singleton.
 */
package app.mapping;

import ru.lanlalix.domain.entity.order.returnOrder.ReturnStatus;

public final class ReturnStatusParser {

    /**
     * Matching is exact and case-sensitive; null, an unknown code or a differently cased one such
     * as "pending" all fall through to Unavailable.
     */
    public static ReturnStatus fromCode(String code) {
        if (code != null) {
            switch (code) {
                case "REQUEST_DETAIL":
                    return ReturnStatus.RequestDetail.INSTANCE;
                case "AVAILABLE":
                    return ReturnStatus.Available.INSTANCE;
                case "RETURN":
                    return ReturnStatus.Return.INSTANCE;
                case "CREATED":
                    return ReturnStatus.Created.INSTANCE;
                case "PENDING":
                    return ReturnStatus.Pending.INSTANCE;
            }
        }
        return ReturnStatus.Unavailable.INSTANCE;
    }
}
