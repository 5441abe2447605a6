package com.selbelor.modules.ebidding.constant;

import com.selbelor.modules.ebidding.enumerate.EbiddingStatusEnum;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Status groups of the suppliers' e-bidding heads.
 */
public final class EbiddingConstant {

    /** A supplier that said it will not take part, or refused the invitation. */
    public static final List<String> NOT_JOINING_STATUS_LIST = Collections.unmodifiableList(Arrays.asList(
            EbiddingStatusEnum.NOT_JOINING.getValue(), EbiddingStatusEnum.REPLY_REFUSE.getValue()));

    /** A supplier whose bidding is over: ended, not joining, refused, or the bidding made void. */
    public static final List<String> END_STATUS_LIST = Collections.unmodifiableList(Arrays.asList(
            EbiddingStatusEnum.BIDDING_END.getValue(), EbiddingStatusEnum.NOT_JOINING.getValue(),
            EbiddingStatusEnum.REPLY_REFUSE.getValue(), EbiddingStatusEnum.INVALID.getValue()));

    /**
     * Holds constants only. The lists are unmodifiable, so an add or remove by a caller throws
     * instead of changing the shared groups.
     */
    private EbiddingConstant() {
    }
}
