/*
 * Maps one row of table mcn_purchase_my_goods_head, a purchaser's "my goods" head record, to an
 * object through MyBatis-Plus, with each field bound to its column by @TableField. Lombok
 * generates the getters, the setters (which return this so calls can be chained), toString, and
 * equals/hashCode. equals/hashCode compare only the fields declared here and ignore anything
 * inherited from BaseEntity. Swagger annotations label each field for API docs, ordered by
 * position. Prices, counts and rates are held as BigDecimal. The two Date fields use one text
 * pattern for JSON output and request binding.
 */
package com.selbelor.modules.alliance.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 采购方我的商品头
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("mcn_purchase_my_goods_head")
@ApiModel(value="mcn_purchase_my_goods_head对象", description="采购方我的商品头")
public class PurchaseMyGoodsHead extends BaseEntity {

	/**
	 * Java serialization compares this fixed value when reading an instance back. Changing it
	 * makes previously serialized copies fail with InvalidClassException, so keep it at 1L unless
	 * breaking old data is intended.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Fields map to columns by explicit name, so a Java name may differ from its column, as
	 * needConfirm does from is_need_confirm. Swagger positions run from 2 here up to 38 at fbk5,
	 * so a new field should take the next number to keep the docs in order. Generated equals
	 * compares BigDecimal fields with BigDecimal.equals, which counts scale, so goodsPrice 1.0 and
	 * 1.00 make two heads unequal. startTime and endTime are written to JSON in GMT+8, so a Date
	 * at 00:00 UTC prints as "... 08:00:00".
	 */
	@TableField(value = "sub_account")
	@ApiModelProperty(value = "subAccount", position = 2)
	private String subAccount;
	/**模板编号*/
	@TableField(value = "template_number")
	@ApiModelProperty(value = "模板编号", position = 3)
	private String templateNumber;
	/**模板名称*/
	@TableField(value = "template_name")
	@ApiModelProperty(value = "模板名称", position = 4)
	private String templateName;
	/**模板版本*/
	@TableField(value = "template_version")
	@ApiModelProperty(value = "模板版本", position = 5)
	private Integer templateVersion;
	/**模板账号*/
	@TableField(value = "template_account")
	@ApiModelProperty(value = "模板账号", position = 6)
	private String templateAccount;
	/**平台分类*/
	@TableField(value = "platform")
	@ApiModelProperty(value = "平台分类", position = 7)
	private String platform;
	/**选品类型*/
	@TableField(value = "goods_type")
	@ApiModelProperty(value = "选品类型", position = 8)
	private String goodsType;
	/**是否需要商家确认*/
	@TableField(value = "is_need_confirm")
	@ApiModelProperty(value = "是否需要商家确认", position = 9)
	private String needConfirm;
	/**商品状态*/
	@TableField(value = "goods_status")
	@ApiModelProperty(value = "商品状态", position = 10)
	private String goodsStatus;
	/**商品标题*/
	@TableField(value = "goods_name")
	@ApiModelProperty(value = "商品标题", position = 11)
	private String goodsName;
	/**商品ID*/
	@TableField(value = "goods_id")
	@ApiModelProperty(value = "商品ID", position = 12)
	private String goodsId;
	/**商品类目*/
	@TableField(value = "goods_category")
	@ApiModelProperty(value = "商品类目", position = 13)
	private String goodsCategory;
	/**商品价格*/
	@TableField(value = "goods_price")
	@ApiModelProperty(value = "商品价格", position = 14)
	private BigDecimal goodsPrice;
	/**商品总销量*/
	@TableField(value = "sales_num")
	@ApiModelProperty(value = "商品总销量", position = 15)
	private BigDecimal salesNum;
	/**商品库存量*/
	@TableField(value = "inventory_quantity")
	@ApiModelProperty(value = "商品库存量", position = 16)
	private BigDecimal inventoryQuantity;
	/**转化率*/
	@TableField(value = "convert_rate")
	@ApiModelProperty(value = "转化率", position = 17)
	private BigDecimal convertRate;
	/**佣金比例*/
	@TableField(value = "commission_rate")
	@ApiModelProperty(value = "佣金比例", position = 18)
	private BigDecimal commissionRate;
	/**店铺名称*/
	@TableField(value = "shop_name")
	@ApiModelProperty(value = "店铺名称", position = 19)
	private String shopName;
	/**店铺ID*/
	@TableField(value = "shop_id")
	@ApiModelProperty(value = "店铺ID", position = 20)
	private String shopId;
	/**店铺类型*/
	@TableField(value = "shop_type")
	@ApiModelProperty(value = "店铺类型", position = 21)
	private String shopType;
	/**品牌名称*/
	@TableField(value = "brand_name")
	@ApiModelProperty(value = "品牌名称", position = 22)
	private String brandName;
	/**当日销量*/
	@TableField(value = "day_sales_num")
	@ApiModelProperty(value = "当日销量", position = 23)
	private BigDecimal daySalesNum;
	/**当日销售额*/
	@TableField(value = "day_sales_amount")
	@ApiModelProperty(value = "当日销售额", position = 24)
	private BigDecimal daySalesAmount;
	/**关联达人数*/
	@TableField(value = "topman_num")
	@ApiModelProperty(value = "关联达人数", position = 25)
	private BigDecimal topmanNum;
	/**关联视频数*/
	@TableField(value = "videos_num")
	@ApiModelProperty(value = "关联视频数", position = 26)
	private BigDecimal videosNum;
	/**关联直播数*/
	@TableField(value = "lives_num")
	@ApiModelProperty(value = "关联直播数", position = 27)
	private BigDecimal livesNum;
	/**纯佣服务费比例*/
	@TableField(value = "commission_server_rate")
	@ApiModelProperty(value = "纯佣服务费比例", position = 28)
	private BigDecimal commissionServerRate;
	/**星图服务费比例*/
	@TableField(value = "xingtu_server_rate")
	@ApiModelProperty(value = "星图服务费比例", position = 29)
	private BigDecimal xingtuServerRate;
	/**机构服务费比例*/
	@TableField(value = "organization_server_rate")
	@ApiModelProperty(value = "机构服务费比例", position = 30)
	private BigDecimal organizationServerRate;
	/**推广开始日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField(value = "start_time")
	@ApiModelProperty(value = "推广开始日期", position = 31)
	private Date startTime;
	/**推广截止日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField(value = "end_time")
	@ApiModelProperty(value = "推广截止日期", position = 32)
	private Date endTime;
	/**备注*/
	@TableField(value = "remark")
	@ApiModelProperty(value = "备注", position = 33)
	private String remark;
	/**fbk1*/
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1", position = 34)
	private String fbk1;
	/**fbk2*/
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2", position = 35)
	private String fbk2;
	/**fbk3*/
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3", position = 36)
	private String fbk3;
	/**fbk4*/
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4", position = 37)
	private String fbk4;
	/**fbk5*/
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5", position = 38)
	private String fbk5;

}
