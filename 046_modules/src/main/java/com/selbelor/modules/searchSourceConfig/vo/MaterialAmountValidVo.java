package com.selbelor.modules.searchSourceConfig.vo;

import com.selbelor.modules.searchSourceConfig.vo.base.IMaterialAmountValidParam;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @Description: 金额验证实体类vo
 */
@Data
@NoArgsConstructor
public class MaterialAmountValidVo implements IMaterialAmountValidParam{

    /**
     * 物料分类编码
     */
    private String cateCode;

    /**
     * 金额阈值
     */
    private String amountThreshold;

    /**
     * 总金额 (需求计划是 总记划金额, 采购申请是 请购总量)
     */
    private BigDecimal totalAmount;

    /**
     * 物料数据
     */
    private List<MaterialAmountDataVo> materialDataVos;

}
