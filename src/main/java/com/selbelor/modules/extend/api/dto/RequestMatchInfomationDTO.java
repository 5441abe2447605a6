package com.selbelor.modules.extend.api.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * Data carried by PurchaseInformationRecordsRequestRpcService.
 */
@Data
public class RequestMatchInfomationDTO implements Serializable {

    /**
     * purchaseMethod and newPurchaseType are plain codes; the Srm enums map such codes and return
     * null for unknown ones.
     */
    private static final long serialVersionUID = 1L;

    /** 需求行 id */
    private String id;

    /** 需求单号 */
    private String requestNumber;

    /** 物料编码 */
    private String materialNumber;

    /** 采购方式 */
    private String purchaseMethod;

    /** 业务类型 */
    private String businessType;

    /** 新采购类型（需求类型） */
    private String newPurchaseType;
}
