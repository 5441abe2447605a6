/*
 * Carries a supplier's account and name, with the name and abbreviation of its raw milk's place of
 * origin.
 */
package com.selbelor.modules.extend.api.order.dto;

import lombok.Data;

@Data
public class OriginRawMilkVO {

    /**供应商id*/
    private String toElsAccount;

    /**供应商名称*/
    private String supplierName;

    /**产地*/
    private String placeOriginName;

    /**产地简称*/
    private String placeOriginAbbreviation;


}
