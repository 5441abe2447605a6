/*
 * Holds the detail-view criteria for goods, each labelled through @FieldDescribe, with chaining
 * Lombok setters. Each criterion is kept as a String, even price and commission ratio.
 */
package com.selbelor.modules.goods.dto;

import com.selbelor.common.aspect.annotation.FieldDescribe;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class GoodsInformationQueryDTO{
    private static final long serialVersionUID = 1L;

    @FieldDescribe(name = "佣金比例")
    private String goodsCommissionRatio;
    @FieldDescribe(name = "商品价格")
    private String goodsPrice;
    @FieldDescribe(name = "其他筛选")
    private String otherScreening;
    @FieldDescribe(name = "时间选择")
    private String timeSelect;
}
