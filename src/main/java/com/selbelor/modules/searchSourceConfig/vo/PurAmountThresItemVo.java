/*
 * Adds a threshold and a statistical type, both strings, to the inherited item fields.
 */
package com.selbelor.modules.searchSourceConfig.vo;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 获取物料类别额度门槛Vo
 */
@Data
@Accessors(chain = true)
public class PurAmountThresItemVo extends PurSourceTypeItemVo {

    private String amountThreshold;

    private String statisticalType;
}
