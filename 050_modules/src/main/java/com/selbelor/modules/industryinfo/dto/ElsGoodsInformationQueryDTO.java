/*
 * Carries the list endpoint's extra filters as strings that the service parses: commission ratio
 * and price as ranges like "10-20", price also as "<N" or ">N", other screening as "1" or "2", and
 * time as a day count.
 */
package com.selbelor.modules.industryinfo.dto;

import com.selbelor.common.aspect.annotation.FieldDescribe;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode
public class ElsGoodsInformationQueryDTO {

	private static final long serialVersionUID = 1L;

	/**佣金比例*/
	@FieldDescribe(name = "佣金比例")
	private String goodsCommissionRatio;

	/**商品价格*/
	@FieldDescribe(name = "商品价格")
	private String goodsPrice;

	/**其他筛选：1-直播商品；2-视频商品*/
	@FieldDescribe(name = "其他筛选")
	private String otherScreening;

	/**时间选择：近N天*/
	@FieldDescribe(name = "时间选择")
	private String timeSelect;
}
