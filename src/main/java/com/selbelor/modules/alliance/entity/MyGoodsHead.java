/*
 * MyBatis-Plus entity for one row of mcn_my_goods_head, a goods header carrying template data,
 * platform and shop details, sales figures, service fee rates, the promotion period and five spare
 * fbk columns. Lombok generates getters and setters, with chained setters returning this, and
 * equals and hashCode over this class's fields only, so two rows with different BaseEntity values
 * but the same goods fields are equal. Prices, total sales and rates are held as text, while
 * stock, daily sales and service fee rates are BigDecimal. The two promotion dates read and write
 * as yyyy-MM-dd HH:mm:ss, fixed to GMT+8 in JSON.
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
 * @Description: mcn_my_goods_head
 */
@Data
@TableName("mcn_my_goods_head")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "mcn_my_goods_head对象", description = "我的商品头")
public class MyGoodsHead extends BaseEntity{

	/**
	 * Serialization version for this class; changing it makes earlier serialized instances
	 * unreadable.
	 */
	private static final long serialVersionUID = 1L;
    
	/**subAccount*/
    @ApiModelProperty(value = "subAccount", position = 2)
    @TableField(value = "sub_account")
	private String subAccount;
	/**模板编号*/
    @ApiModelProperty(value = "模板编号", position = 3)
    @TableField(value = "template_number")
	private String templateNumber;
	/**模板名称*/
    @ApiModelProperty(value = "模板名称", position = 4)
    @TableField(value = "template_name")
	private String templateName;
	/**模板版本*/
    @ApiModelProperty(value = "模板版本", position = 5)
    @TableField(value = "template_version")
	private Integer templateVersion;
	/**模板账号*/
    @ApiModelProperty(value = "模板账号", position = 6)
    @TableField(value = "template_account")
	private String templateAccount;
	/**平台分类*/
    @ApiModelProperty(value = "平台分类", position = 7)
    @TableField(value = "platform")
	private String platform;
	/**选品类型*/
    @ApiModelProperty(value = "选品类型", position = 8)
    @TableField(value = "goods_type")
	private String goodsType;
	/**是否需要商家确认*/
    @ApiModelProperty(value = "是否需要商家确认", position = 9)
    @TableField(value = "is_need_confirm")
	private String needConfirm;
	/**商品状态*/
    @ApiModelProperty(value = "商品状态", position = 10)
    @TableField(value = "goods_status")
	private String goodsStatus;
	/**商品标题*/
    @ApiModelProperty(value = "商品标题", position = 11)
    @TableField(value = "goods_name")
	private String goodsName;
	/**商品ID*/
    @ApiModelProperty(value = "商品ID", position = 12)
    @TableField(value = "goods_id")
	private String goodsId;
	/**商品类目*/
    @ApiModelProperty(value = "商品类目", position = 13)
    @TableField(value = "goods_category")
	private String goodsCategory;
	/**商品价格*/
    @ApiModelProperty(value = "商品价格", position = 14)
    @TableField(value = "goods_price")
	private String goodsPrice;
	/**商品总销量*/
    @ApiModelProperty(value = "商品总销量", position = 15)
    @TableField(value = "sales_num")
	private String salesNum;
	/**商品库存量*/
    @ApiModelProperty(value = "商品库存量", position = 16)
    @TableField(value = "inventory_quantity")
	private BigDecimal inventoryQuantity;
	/**转化率*/
    @ApiModelProperty(value = "转化率", position = 17)
    @TableField(value = "convert_rate")
	private String convertRate;
	/**佣金比例*/
    @ApiModelProperty(value = "佣金比例", position = 18)
    @TableField(value = "commission_rate")
	private String commissionRate;
	/**店铺名称*/
    @ApiModelProperty(value = "店铺名称", position = 19)
    @TableField(value = "shop_name")
	private String shopName;
	/**店铺ID*/
    @ApiModelProperty(value = "店铺ID", position = 20)
    @TableField(value = "shop_id")
	private String shopId;
	/**店铺类型*/
    @ApiModelProperty(value = "店铺类型", position = 21)
    @TableField(value = "shop_type")
	private String shopType;
	/**品牌名称*/
    @ApiModelProperty(value = "品牌名称", position = 22)
    @TableField(value = "brand_name")
	private String brandName;
	/**当日销量*/
    @ApiModelProperty(value = "当日销量", position = 23)
    @TableField(value = "day_sales_num")
	private BigDecimal daySalesNum;
	/**当日销售额*/
    @ApiModelProperty(value = "当日销售额", position = 24)
    @TableField(value = "day_sales_amount")
	private BigDecimal daySalesAmount;
	/**关联达人数*/
    @ApiModelProperty(value = "关联达人数", position = 25)
    @TableField(value = "topman_num")
	private String topmanNum;
	/**关联视频数*/
    @ApiModelProperty(value = "关联视频数", position = 26)
    @TableField(value = "videos_num")
	private String videosNum;
	/**关联直播数*/
    @ApiModelProperty(value = "关联直播数", position = 27)
    @TableField(value = "lives_num")
	private String livesNum;
	/**纯佣服务费比例*/
    @ApiModelProperty(value = "纯佣服务费比例", position = 28)
    @TableField(value = "commission_server_rate")
	private BigDecimal commissionServerRate;
	/**星图服务费比例*/
    @ApiModelProperty(value = "星图服务费比例", position = 29)
    @TableField(value = "xingtu_server_rate")
	private BigDecimal xingtuServerRate;
	/**机构服务费比例*/
    @ApiModelProperty(value = "机构服务费比例", position = 30)
    @TableField(value = "organization_server_rate")
	private BigDecimal organizationServerRate;
	/**推广开始日期*/
	@JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "推广开始日期", position = 31)
    @TableField(value = "start_time")
	private Date startTime;
	/**推广截止日期*/
	@JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "推广截止日期", position = 32)
    @TableField(value = "end_time")
	private Date endTime;
	/**备注*/
    @ApiModelProperty(value = "备注", position = 33)
    @TableField(value = "remark")
	private String remark;
	/**fbk1*/
    @ApiModelProperty(value = "fbk1", position = 34)
    @TableField(value = "fbk1")
	private String fbk1;
	/**fbk2*/
    @ApiModelProperty(value = "fbk2", position = 35)
    @TableField(value = "fbk2")
	private String fbk2;
	/**fbk3*/
    @ApiModelProperty(value = "fbk3", position = 36)
    @TableField(value = "fbk3")
	private String fbk3;
	/**fbk4*/
    @ApiModelProperty(value = "fbk4", position = 37)
    @TableField(value = "fbk4")
	private String fbk4;
	/**fbk5*/
    @ApiModelProperty(value = "fbk5", position = 38)
    @TableField(value = "fbk5")
	private String fbk5;

	private String labelId;

	private String merchantName;

	private String label;

	private String contactCategory;

	private String contact;

	/**
	 * Held as text, so any comparison of it in Java is lexicographic, e.g. "10" sorts before "9".
	 */
	private String sortNum;
	private String goodsUrl;

	private String company;
}
