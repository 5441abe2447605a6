/*
 * Lombok-generated data holder for one attachment: name and URL fields, plus keys tying it to an
 * item number, an ERP form id and a primary-key id.
 */
package com.selbelor.modules.demand.erp.purchase.create;

import lombok.Data;

/**
 * @Description: 采购申请附件信息
 */
@Data
public class ErpPurchaseRequestAttachment {

    private String elsAccount;

    private String name;

    private String url;

    private String attachUrl;

    private String attachName;

    // 关联items number
    private String itemNumber;

    // 关联erp的单据id
    private String formId;
    // 附件对应的主键id
    private String pkId;

    private String attachKey;

}
