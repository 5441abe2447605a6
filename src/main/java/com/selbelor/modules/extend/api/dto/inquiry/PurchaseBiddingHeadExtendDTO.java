package com.selbelor.modules.extend.api.dto.inquiry;

import lombok.Data;

import java.io.Serializable;

/**
 * Data carried by InquiryHeadExtendService.
 */
@Data
public class PurchaseBiddingHeadExtendDTO implements Serializable {

    /**
     * Fixed value: without it any change to the class would alter the computed UID.
     */
    private static final long serialVersionUID = 1L;
}
