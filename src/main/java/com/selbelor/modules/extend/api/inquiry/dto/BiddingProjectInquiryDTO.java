package com.selbelor.modules.extend.api.inquiry.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * Data carried by PurchaseCompanyHeadRpcService.
 */
@Data
public class BiddingProjectInquiryDTO implements Serializable {

    /**
     * Fixed so serialized copies stay readable across builds; change it only to reject older
     * serialized forms.
     */
    private static final long serialVersionUID = 1L;

    /** 项目名称 */
    private String projectName;

    /** 设备名称（物料中文描述） */
    private String deviceName;

    /** 莱富士品牌 */
    private String laifushiBrands;

    /** 船东品牌 */
    private String shipownersBrands;
}
