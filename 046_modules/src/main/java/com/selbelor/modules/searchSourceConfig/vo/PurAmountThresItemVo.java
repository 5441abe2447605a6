package com.selbelor.modules.searchSourceConfig.vo;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @Description: 金额阈值vo
 */
@Data
@NoArgsConstructor
public class PurAmountThresItemVo extends PurSourceTypeItemVo {

    /**
     * 金额阈值
     */
    private String amountThreshold;

    /**
     * 统计方式
     */
    private String statisticalType;
}
