package com.selbelor.modules.extend.api.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 来料合格率源数据（接口平台推送的一行）
 */
@Data
public class PurchasePassRateDataExtDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String supplierCode;
    private String supplierName;
    private String orderNum;
    private String orderItemNum;
    private String deliveryNum;
    private String deliveryItemNum;
    private String materialNum;
    private String materialName;
    private String checkFormNum;
    private String checkFormResult;
    /**
     * deduct arrives as text; convert it before any arithmetic, since a non-numeric value fails
     * parsing.
     */
    private String deduct;
}
