/*
 * Holds the purchase organization, sourcing type, total amount and per-material amounts for an
 * amount-based sourcing check.
 */
package com.selbelor.modules.searchSourceConfig.vo;

import com.selbelor.modules.searchSourceConfig.vo.base.IMaterialAmountDataValidParam;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lombok generates accessors, equals, hashCode and toString over the four fields. The no-args
 * constructor leaves them all null.
 */
@Data
@NoArgsConstructor
public class MaterialAmoDataValidParamVo implements IMaterialAmountDataValidParam {

    /**
     * 采购组织编码
     */
    private String purOrgCode;

    /**
     * 寻源方式
     */
    private String searchSourceType;

    /**
     * 总金额 (需求计划是 总记划金额, 采购申请是 请购总量)
     */
    private BigDecimal totalAmount;

    /**
     * 物料数据
     */
    private List<MaterialAmountDataVo> materialDataVos;

}
