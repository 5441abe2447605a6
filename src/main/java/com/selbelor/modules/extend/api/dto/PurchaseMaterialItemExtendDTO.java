package com.selbelor.modules.extend.api.dto;

import com.selbelor.modules.material.api.dto.PurchaseMaterialItemDTO;
import lombok.Data;

/**
 * 采购物料明细接口请求实体（拓展参数）
 */
@Data
public class PurchaseMaterialItemExtendDTO extends PurchaseMaterialItemDTO {
    private String priceBase;


    /**
     * Returns this subtype, so chained calls keep the extended type and can go on to its own
     * setters.
     */
    public PurchaseMaterialItemExtendDTO setPriceBase(String priceBase) {
        this.priceBase = priceBase;
        return this;
    }
}
