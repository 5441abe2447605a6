package com.selbelor.modules.industryInfo.api.dto;

import java.math.BigDecimal;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every instance field. The
 * generated toString includes mobile, wechat, email and postAddress, so logging an instance prints
 * them. The generated equals uses BigDecimal.equals, which also compares scale: fansNum 1.0 and
 * 1.00 make two objects unequal. topmanAvatar and remark are Object, so equality depends on
 * whatever value is stored there.
 */
@Data
public class TopManInformationHeadDTO {

	/**
	 * Being static, this field gets no generated accessor and takes no part in equals, hashCode or
	 * toString.
	 */
	private static final long serialVersionUID = 1L;
	/**id*/
	private String id;
	/**所属平台*/
	private String platform;
	/**子账户*/
	private String subAccount;
	/**达人头像*/
	private Object topmanAvatar;
	/**达人ID*/
	private String topmanId;
	/**达人名称*/
	private String topmanName;
	/**性别*/
	private String topmanSex;
	/**年龄**/
	private String topmanAge;
	/**达人/机构级别*/
	private String topmanLevel;
	/**蓝V/白V*/
	private String authType;
	/**所属机构*/
	private String organizationName;
	/**机构ID*/
	private String organizationId;
	/**星图达人*/
	private String xingtuTopman;
	/**地域*/
	private String region;
	/**橱窗商品数量*/
	private String goodsShopWindow;
	/**合作方式*/
	private String cooperationMode;
	/**带货口碑*/
	private BigDecimal goodsWom;
	/**信用分*/
	private BigDecimal creditScore;
	/**粉丝数量*/
	private BigDecimal fansNum;
	/**内容类型*/
	private String contentType;
	/**商品类目*/
	private String goodsCategory;
	/**带货商品数量（30d)*/
	private BigDecimal polularizeGoodsNum;
	/**商单天数(30d)*/
	private BigDecimal commerceDays;
	/**合作品牌数量（30d)*/
	private BigDecimal cooperationBrand;
	/**商单店铺*/
	private String cooperationShop;
	/**30日单个商品单价均值*/
	private BigDecimal goodsPriceAvg;
	/**带货商品销售总额*/
	private BigDecimal goodsTotalSales;
	/**视频报价*/
	private BigDecimal quoteOfVideo;
	/**直播报价*/
	private BigDecimal quoteOfLive;
	/**绑定手机号*/
	private String mobile;
	/**绑定微信号*/
	private String wechat;
	/**绑定邮箱*/
	private String email;
	/**邮寄地址*/
	private String postAddress;
	/**达人来源*/
	private String topmanSource;
	/**达人归属*/
	private String topmanBelong;
	/**发布状态*/
	private String publishStatus;
	/**合作状态*/
	private String cooperationStatus;
	/**锁定标识*/
	private String lockFlag;
	/**负责人*/
	private String leader;
	/**备注*/
	private Object remark;
	/**自定义字段1*/
	private String fbk1;
	/**自定义字段2*/
	private String fbk2;
	/**自定义字段3*/
	private String fbk3;
	/**自定义字段4*/
	private String fbk4;
	/**自定义字段5*/
	private String fbk5;
	/**自定义字段6*/
	private String fbk6;
	/**自定义字段7*/
	private String fbk7;
	/**自定义字段8*/
	private String fbk8;
	/**自定义字段9*/
	private String fbk9;
	/**自定义字段10*/
	private String fbk10;
}
