/*
 * Holds one entry's avatar, nickname, content type and counts as strings, with sales amount as a
 * BigDecimal and sales count as a Long.
 */
package com.selbelor.modules.companystore.vo;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class KsTopMansVO {

	/**
	 * 头像
	 */
	private String avatar;
	/**
	 * 达人昵称
	 */
	private String topManName;
	/**
	 * 内容类型
	 */
	private String contentClass;
	/**
	 * 粉丝数
	 */
	private String fansNum;
	/**
	 * 商品数量
	 */
	private String productsGoodsNum;
	/**
	 * 订单数
	 */
	private String ordersNum;
	/**
	 * 销售额
	 */
	private BigDecimal salesVal;
	/**
	 * 销售数量
	 */
	private Long salesNum;
}
