/*
 * Holds the filter criteria of a goods query request, such as category, price, commission rate,
 * sales and view counts, live or video selling, time choice, shop, account and a list of
 * industries. Lombok's @Data generates the getters, setters, equals, hashCode and toString.
 * @Accessors(chain = true) makes each setter return this, so calls can be chained. Most criteria
 * are plain Strings. The two selling flags are Boolean wrappers, so they can be null as well as
 * true or false.
 */
package com.selbelor.modules.companystore.dto;

import com.selbelor.common.aspect.annotation.FieldDescribe;

import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @description: 接收请求条件的DTO
 */

@Data
@Accessors(chain = true)
public class CompanyGoodsHeadQueryDTO {
	private static final long serialVersionUID = 1L;
	
	/** 带货分类*/
	@FieldDescribe(name = "带货分类")
	private String goodsCategory;
	
	/** 商品价格*/
	@FieldDescribe(name = "商品价格")
	private String goodsPrice;
	
	/** 佣金比例*/
	@FieldDescribe(name = "佣金比例")
	private String goodsCommissionRate;
	
	/** 关联达人*/
	@FieldDescribe(name = "关联达人")
	private String goodsTopmanNum;
	
	/** 销量*/
	@FieldDescribe(name = "销量")
	private String goodsSalesNum;
	
	/** 浏览量*/
	@FieldDescribe(name = "浏览量")
	private String goodsBrowsesNum;
	
	/** 直播带货*/
	@FieldDescribe(name = "直播带货")
	private Boolean goodsLive;
	
	/** 视频带货*/
	@FieldDescribe(name = "视频带货")
	private Boolean goodsVideo;
	
	/** 时间选择*/
	@FieldDescribe(name = "时间选择")
	private String timeSelect;
	
	/** 店铺ID*/
	@FieldDescribe(name = "店铺ID")
	private String shopId;
	
	/** 分类筛选(快手商品)*/
	private String KsItemsCategory;
	
	/** 来源筛选（店铺）*/
	private String KsItemsShop;
	
	/** 状态筛选（在售中）*/
	private String KsItemsStatus;
	
	/** 达人筛选（关联数量）*/
	private String KsTopManNum;
	
	/** 账号*/
	private String elsAccount;
	
	/** 行业*/
	private List<String> company;


}
