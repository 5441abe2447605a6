/*
 * Holds one item of an IFS result as a Lombok-generated bean, with fastjson annotations that map
 * PascalCase JSON keys such as Company onto camelCase fields.
 */
package com.selbelor.modules.extend.api.dto.ifs.result.item;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;

/**
 * 取消人工录入发票
 */
@Data
public class IFSGetCancelManuakInvoiceResultDTO implements Serializable {

    @JSONField(name = "Company")
    private String company;

    @JSONField(name = "PayReferenceNo")
    private String payReferenceNo;

    @JSONField(name = "IdentityId")
    private String identityId;

    @JSONField(name = "InvoiceNo")
    private String invoiceNo;

    @JSONField(name = "VoucherType")
    private String voucherType;

    @JSONField(name = "VoucherNo")
    private String voucherNo;

    @JSONField(name = "AuthId")
    private String authId;

    @JSONField(name = "UserGroup")
    private String userGroup;

    /**
     * Like every field here, this stays null when fastjson parses JSON that lacks the matching
     * key.
     */
    @JSONField(name = "CancelReason")
    private String cancelReason;

}
