/*
 * Constants for the logistics e-bidding module: a prefix for online-user cache keys, string labels
 * for item and confirm-item entries, and two status groups built from the status enum's values.
 */
package com.selbelor.modules.logisticspurchase.ebidding.constant;

import com.selbelor.modules.logisticspurchase.ebidding.enumerate.EbiddingLpStatusEnum;

import java.util.Arrays;
import java.util.List;

public interface EbiddingLpConstant {

    /** 在线用户 */
    String ONLINE_CACHE = "online:cache:users:";

    /** 竞价项lp */
    String EBIDDING_ITEM_LP = "itemLp";

    /** 竞价确认项lp */
    String EBIDDING_CONFIRM_LP = "confirmLP";

    /**
     * Arrays.asList gives a fixed-size list, so add or remove calls throw
     * UnsupportedOperationException.
     */
    List<String> NOT_JOINING_STATUS_LIST = Arrays.asList(EbiddingLpStatusEnum.WAIT_REPLY.getValue(),
            EbiddingLpStatusEnum.NOT_JOINING.getValue(), EbiddingLpStatusEnum.REPLY_REFUSE.getValue(),
            EbiddingLpStatusEnum.ALREADY_REPLY.getValue());

    /**
     * Holds the same four statuses as NOT_JOINING_STATUS_LIST plus BIDDING_END.
     */
    List<String> END_STATUS_LIST = Arrays.asList(EbiddingLpStatusEnum.WAIT_REPLY.getValue(),
            EbiddingLpStatusEnum.NOT_JOINING.getValue(), EbiddingLpStatusEnum.REPLY_REFUSE.getValue(),
            EbiddingLpStatusEnum.ALREADY_REPLY.getValue(), EbiddingLpStatusEnum.BIDDING_END.getValue());

}
