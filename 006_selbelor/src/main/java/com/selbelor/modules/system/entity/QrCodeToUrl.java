/*
 * Holds the values joined into a QR code URL, with accessors, equals, hashCode and toString
 * generated by Lombok.
 */
package com.selbelor.modules.system.entity;

import lombok.Data;

/**
 * 二维码拼接url所需参数
 */
@Data
public class QrCodeToUrl {

    private static final long serialVersionUID = 1L;
    private String busAccount;//购方或销方
    private String token;
    private String businessType;
    private String purchaseId;//对应标段id或询价单id
    private String saleId;//供方


}
