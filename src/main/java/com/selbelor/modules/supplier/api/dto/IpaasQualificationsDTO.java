/*
 * Lombok data holder for qualification, usage and over amounts, billing way, price, and effective
 * and expiration times as Long.
 */
package com.selbelor.modules.supplier.api.dto;

import lombok.Data;

@Data
public class IpaasQualificationsDTO {

    private Integer qualification;
    private Integer overAmount;
    private Integer usageAmount;
    private String billingWay;
    private Long effectiveDate;
    private Long expirationDate;
    private Integer price;
}
