/*
 * Holds goods information filters for commission ratio, price, other screening and time selection,
 * all as strings. Lombok generates the accessors, with chained setters that return this.
 */
package com.selbelor.modules.industryinfo.dto;

import com.selbelor.common.aspect.annotation.FieldDescribe;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: 行业信息 - 商品信息
 */
@Data
@Accessors(chain = true)
public class GoodsInformationQueryDTO {

	private static final long serialVersionUID = 1L;

	/**
     * 佣金比例
     */
    @FieldDescribe(name = "佣金比例")
	private String goodsCommissionRatio;

    /**
     * 商品价格
     */
    @FieldDescribe(name = "商品价格")
	private String goodsPrice;

    /**
     * 其他筛选
     */
    @FieldDescribe(name = "其他筛选")
	private String otherScreening;

	/**
	 * 时间选择
	 */
	@FieldDescribe(name = "时间选择")
	private String timeSelect;

}
