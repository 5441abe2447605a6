package com.selbelor.modules.rebate.vo;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 结算梯度值
 **/
@Data
public class CalculationSheetLadderVO {
    // 最小值
    private BigDecimal min;

    // 最大值
    private BigDecimal max;

    // 比例
    private BigDecimal rate;

    // 固定值
    private BigDecimal fix;

    // 联合值
    private BigDecimal union;

    // 类型
   private String type;
}
