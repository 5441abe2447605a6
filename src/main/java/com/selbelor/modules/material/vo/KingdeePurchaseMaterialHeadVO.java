/*
 * Holds material data returned by Kingdee for a material request: identifiers, a number, document
 * and forbid statuses, and a list of stock settings. Lombok @Data generates the accessors, and the
 * capitalised field names are used as they stand.
 */
package com.selbelor.modules.material.vo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 物料请求金蝶返回信息
 */
@Data
public class KingdeePurchaseMaterialHeadVO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * id
     */
    private Long Id;

    /**
     * 关键字
     */
    private Long msterID;

    /**
     * 编码
     */
    private String Number;

    /**
     * 单据状态
     */
    private String DocumentStatus;

    /**
     * 禁用状态
     */
    private String ForbidStatus;

    /**
     * 物料库存
     */
    private List<MaterialStockEntity> MaterialStock;

    /**
     * As a non-static inner class, each stock entry needs an enclosing head instance to be
     * created.
     */
    @Data
    public class MaterialStockEntity implements Serializable {

        private static final long serialVersionUID = -6113288111394836225L;
        /**
         * 启用保质期
         */
        private Boolean IsKFPeriod;

        /**
         * 保质期
         */
        private String ExpPeriod;

        /**
         * 保质期单位
         */
        private String ExpUnit;
    }
}
