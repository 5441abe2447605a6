/*
 * Extends the purchase information request item with extra string fields, including storage, base
 * unit, English material name and supplier code; Lombok @Data generates the accessors.
 */
package com.selbelor.modules.material.vo;

import com.selbelor.modules.price.entity.PurchaseInformationRecordsRequestItem;

import lombok.Data;

@Data
public class PurchaseRecordsRequestItemVO extends PurchaseInformationRecordsRequestItem {
    private String storage;
    private String fbk23;
    private String baseUnit;

    /**
     * 物料名称(EN)
     */
    private String materialNameEn;

    /**
     * 供应商编码
     */
    private String fbk25;
}
