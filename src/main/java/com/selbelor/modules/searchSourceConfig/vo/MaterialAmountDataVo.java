/*
 * Adds a per-material amount to the category code inherited from MaterialDataVo.
 */
package com.selbelor.modules.searchSourceConfig.vo;

import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
* @Description: 物料详情vo
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class MaterialAmountDataVo extends MaterialDataVo {

    /**
     * Lombok's all-args constructor takes only this field, not the inherited category code.
     */
    private BigDecimal amount;
}
