package com.selbelor.modules.material.api.dto;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 物料单位换算数据
 */
@Data
public class PurchaseMaterialUnitNewDTO implements Serializable {

    /**物料编号**/
    private String materialNumber;

    /**目标单位**/
    private String objectUnit;

    /**目标数量**/
    private BigDecimal objectAmount;

    /**基本单位**/
    private String basicUnit;

    /**基本数量**/
    private BigDecimal basicAmount;

}
