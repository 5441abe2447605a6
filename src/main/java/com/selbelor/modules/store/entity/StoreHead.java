/*
 * A MyBatis-Plus entity for the mcn_store_head table that holds one store's header record:
 * template identifiers, store identity and classification, experience scores, brand details and
 * contact fields. Lombok generates its accessors, and @TableField maps each persisted field to its
 * snake_case column. Fields marked exist = false carry statistics and query inputs that are not
 * stored in the table.
 */
package com.selbelor.modules.store.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("mcn_store_head")
@ApiModel(value = "mcn_store_head对象", description = "店铺信息头")
public class StoreHead extends BaseEntity {

	/**
	 * Pinned to 1, so serialized instances keep the same stream version while fields are added or
	 * removed.
	 */
	private static final long serialVersionUID = 1L;

	/**模板编号*/
	@TableField(value = "template_number")
	@ApiModelProperty(value = "模板编号",position = 2)
	private java.lang.String templateNumber;
	/**模板名称*/
	@TableField(value = "template_name")
	@ApiModelProperty(value = "模板名称",position = 3)
	private java.lang.String templateName;
	/**模板版本*/
	@TableField(value = "template_version")
	@ApiModelProperty(value = "模板版本",position = 4)
	private java.lang.Integer templateVersion;
	/**模板账号*/
	@TableField(value = "template_account")
	@ApiModelProperty(value = "模板账号",position = 5)
	private java.lang.String templateAccount;
	/**业务账号*/
	@TableField(value = "bus_account")
	@ApiModelProperty(value = "业务账号",position = 6)
	private java.lang.String busAccount;
	/**店铺SRM编码*/
	@TableField(value = "store_code")
	@ApiModelProperty(value = "店铺SRM编码",position = 7)
	private java.lang.String storeCode;
	/**平台分类*/
	@TableField(value = "platform")
	@ApiModelProperty(value = "平台分类",position = 8)
	@Dict(dicCode = "source")
	private java.lang.String platform;
	/**店铺logo*/
	@TableField(value = "logo")
	@ApiModelProperty(value = "店铺logo",position = 9)
	private java.lang.String logo;
	/**店铺名称*/
	@TableField(value = "name")
	@ApiModelProperty(value = "店铺名称",position = 10)
	@KeyWord
	private java.lang.String name;
	/**店铺类型*/
	@TableField(value = "type")
	@ApiModelProperty(value = "店铺类型",position = 11)
	@Dict(dicCode = "storeType")
	private java.lang.String type;
	/**合作类型*/
	@TableField(value = "cooperation_type")
	@ApiModelProperty(value = "合作类型",position = 12)
	@Dict(dicCode = "cooperationType")
	private java.lang.String cooperationType;
	/**店铺类目*/
	@TableField(value = "category")
	@ApiModelProperty(value = "店铺类目",position = 13)
	private java.lang.String category;
	/**商家体验分*/
	@TableField(value = "experience_num")
	@ApiModelProperty(value = "商家体验分",position = 14)
	private java.math.BigDecimal experienceNum;
	/**商品体验*/
	@TableField(value = "goods_experience")
	@ApiModelProperty(value = "商品体验",position = 15)
	private java.math.BigDecimal goodsExperience;
	/**商家服务*/
	@TableField(value = "service")
	@ApiModelProperty(value = "商家服务",position = 16)
	private java.math.BigDecimal service;
	/**物流体验*/
	@TableField(value = "logistics_experience")
	@ApiModelProperty(value = "物流体验",position = 17)
	private java.math.BigDecimal logisticsExperience;
	/**品牌logo*/
	@TableField(value = "brand_logo")
	@ApiModelProperty(value = "品牌logo",position = 18)
	private java.lang.Object brandLogo;
	/**品牌编码*/
	@TableField(value = "brand_code")
	@ApiModelProperty(value = "品牌编码",position = 19)
	private java.lang.String brandCode;
	/**品牌名称*/
	@TableField(value = "brand_name")
	@ApiModelProperty(value = "品牌名称",position = 20)
	private java.lang.String brandName;
	/**品牌描述*/
	@TableField(value = "brand_desc")
	@ApiModelProperty(value = "品牌描述",position = 21)
	private java.lang.String brandDesc;
	/**品牌分类*/
	@TableField(value = "brand_category")
	@ApiModelProperty(value = "品牌分类",position = 22)
	private java.lang.String brandCategory;
	/**商品ID*/
	@TableField(value = "goods_id")
	@ApiModelProperty(value = "商品ID",position = 23)
	private java.lang.String goodsId;
	/**店铺ID*/
	@TableField(value = "shop_id")
	@ApiModelProperty(value = "店铺ID",position = 24)
	private java.lang.String shopId;

	/**店铺手机*/
	@TableField(value = "shop_phone")
	@ApiModelProperty(value = "店铺手机",position = 24)
	private java.lang.String shopPhone;
	/**备注*/
	@TableField(value = "remark")
	@ApiModelProperty(value = "备注",position = 25)
	private java.lang.String remark;
	/**是否已收藏店铺*/
	@TableField(exist = false)
	private Boolean favoriteStore;
	/**
	 * exist = false keeps this field out of MyBatis-Plus generated inserts, updates and selects,
	 * so it holds a value only when a query result or caller fills it.
	 */
	@TableField(exist = false)
	@ApiModelProperty(value = "销量(件)")
	private java.math.BigDecimal salesNum;
	/**
	 * This is the lower bound of the total sales amount. It is paired with salesAmountMax, so
	 * together they hold a range rather than one exact figure.
	 */
	@TableField(exist = false)
	@ApiModelProperty(value = "总销售额(最低)")
	private java.math.BigDecimal salesAmountMin;
	/**
	 * This is the upper bound paired with salesAmountMin. Like the other non-column statistics, it
	 * is not stored in the table.
	 */
	@TableField(exist = false)
	@ApiModelProperty(value = "总销售额(最高)")
	private java.math.BigDecimal salesAmountMax;
	/**
	 * The product count is held as a BigDecimal, like the other counts here, rather than as an
	 * integer type.
	 */
	@TableField(exist = false)
	@ApiModelProperty(value = "总商品数")
	private java.math.BigDecimal goodsNum;
	/**
	 * This is a count of related "topman" entries. It is not a column, so it stays null unless
	 * something sets it.
	 */
	@TableField(exist = false)
	@ApiModelProperty(value = "关联达人数")
	private java.math.BigDecimal topmanNum;
	/**
	 * This is a count of related videos. It is excluded from the table mapping like the statistics
	 * above.
	 */
	@TableField(exist = false)
	@ApiModelProperty(value = "关联视频数")
	private java.math.BigDecimal videosNum;
	/**
	 * This is a count of related live streams. It is not persisted, so it stays null unless set.
	 */
	@TableField(exist = false)
	@ApiModelProperty(value = "关联直播数")
	private java.math.BigDecimal livesNum;

	/**
	 * The number of days to query is kept as a String, not a number, and is never written to the
	 * table.
	 */
	@TableField(exist = false)
	@ApiModelProperty(value = "查询天数(天)")
	private java.lang.String queryDay;
}
