/*
 * Holds the purchasing org code, search source type, total amount and material amount rows, with
 * Lombok accessors whose setters chain.
 */
package com.selbelor.modules.searchSourceConfig.vo;

import com.selbelor.modules.searchSourceConfig.vo.base.IMaterialAmountDataValidParam;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class MaterialAmoDataValidParamVo implements IMaterialAmountDataValidParam {

    private String purOrgCode;

    private String searchSourceType;

    private BigDecimal totalAmount;

    private List<MaterialAmountDataVo> materialDataVos;
}
