/*
 * Holds a category code, an amount threshold, a total amount and material rows, with Lombok
 * accessors whose setters chain.
 */
package com.selbelor.modules.searchSourceConfig.vo;

import com.selbelor.modules.searchSourceConfig.vo.base.IMaterialAmountValidParam;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class MaterialAmountValidVo implements IMaterialAmountValidParam {

    private String cateCode;

    /**
     * The threshold is a string while the total is a BigDecimal, so comparing them needs a
     * string-to-BigDecimal conversion.
     */
    private String amountThreshold;

    private BigDecimal totalAmount;

    private List<MaterialAmountDataVo> materialDataVos;

}
