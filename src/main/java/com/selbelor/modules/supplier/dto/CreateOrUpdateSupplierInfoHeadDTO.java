/*
 * Holds the header fields of a supplier create-or-update request, all as strings.
 */
package com.selbelor.modules.supplier.dto;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Lombok generates the accessors, and chained setters return this so a header can be built in one
 * expression; apiVersion keeps its preset value unless a setter overwrites it.
 */
@Data
@Accessors(chain = true)
public class CreateOrUpdateSupplierInfoHeadDTO {

    /** 报文版本号 */
    private String apiVersion = "V1.0.0";
    /** 应用系统 id */
    private String reqAppId;
    /** 应用系统名称 */
    private String reqName;
    /** 请求时间 */
    private String reqTime;
    /** 序号 */
    private String rowCount;
    /** 认证码 */
    private String authCode;
    /** 流水号 */
    private String transID;
}
