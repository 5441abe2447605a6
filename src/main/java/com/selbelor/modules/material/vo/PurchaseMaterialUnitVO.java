package com.selbelor.modules.material.vo;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * 物料主数据计量单位
 */
@Data
public class PurchaseMaterialUnitVO implements Serializable {
    /**物料代码*/
    private String materialNumber;

    /**物料对象单位*/
    private String objectUnit;

    /**物料对象分子*/
    private BigDecimal objectAmount;

    /**物料基本单位*/
    private String basicUnit;

    /**物料基本分子*/
    private BigDecimal basicAmount;
}
