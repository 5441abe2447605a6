/*
 * Extends the purchase material head with extra item-level string fields, and Lombok @Data
 * generates their getters and setters.
 */
package com.selbelor.modules.material.entity;

import lombok.Data;

/**
 * @ClassName: PurchaseMaterialHeadExtend
 * @Description: 扩展字段
 **/
@Data
public class PurchaseMaterialHeadExtend extends PurchaseMaterialHead {

    /**
     * Every added field is a String with no initial value, so each stays null until it is set.
     */
    private String itemFactory;
    private String itemFactoryName;
    private String itemBatch;
    private String itemCatalog;
    private String itemAsset;
    private String itemSource;
    private String itemQuotaArrangement;
    private String itemWriteErp;
    private String itemJit;

}
