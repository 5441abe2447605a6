package com.selbelor.modules.extend.api.inquiry.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * Data carried by PurchaseCompanyHeadRpcService.
 */
@Data
public class BiddingProjectInquiryDTO implements Serializable {

    private static final long serialVersionUID = 1L;
}
