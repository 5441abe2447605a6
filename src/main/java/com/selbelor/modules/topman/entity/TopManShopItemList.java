/*
 * Describes one row of the mcn_topMan_shop_item_list table for MyBatis-Plus, with each field tied
 * to its snake_case column through @TableField. It also carries Swagger API documentation and
 * @Excel column headings for export. Lombok generates the accessors and equality. Equality ignores
 * BaseEntity state, and the setters return the object so calls can be chained. The fields hold one
 * shop's promotion figures: goods count, a GMV range kept as separate low and high values, and
 * linked live and short-video counts.
 */
package com.selbelor.modules.topman.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @Description: mcn_topMan_shop_item_list
 */
@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode(callSuper = false)
@TableName("mcn_topMan_shop_item_list")
@ApiModel(value = "mcn_topMan_shop_item_list对象", description = "店铺列表")
public class TopManShopItemList extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**subAccount*/
	@Excel(name = "subAccount", width = 15)
    @ApiModelProperty(value = "subAccount", position = 2)
    @TableField(value = "sub_account")
	private String subAccount;
	/**headId*/
	@ApiModelProperty(value = "headId", position = 3)
    @TableField(value = "head_id")
	private String headId;
	/**main表的ID*/
	@Excel(name = "main表的ID", width = 15)
    @ApiModelProperty(value = "main表的ID", position = 4)
    @TableField(value = "main_id")
	private String mainId;
	/**店铺ID*/
	@Excel(name = "店铺ID", width = 15)
    @ApiModelProperty(value = "店铺ID", position = 5)
    @TableField(value = "shop_id")
	private String shopId;
	/**店铺信息*/
	@Excel(name = "店铺信息", width = 15)
    @ApiModelProperty(value = "店铺信息", position = 6)
    @TableField(value = "shop_info")
	private String shopInfo;
	/**店铺标题*/
	@Excel(name = "店铺标题", width = 15)
    @ApiModelProperty(value = "店铺标题", position = 7)
    @TableField(value = "shop_title")
	private String shopTitle;
	/**店铺LOGO*/
	@Excel(name = "店铺LOGO", width = 15)
    @ApiModelProperty(value = "店铺LOGO", position = 8)
    @TableField(value = "shop_logo")
	private String shopLogo;
	/**店铺商品类目*/
	@Excel(name = "店铺商品类目", width = 15)
    @ApiModelProperty(value = "店铺商品类目", position = 9)
    @TableField(value = "goods_category")
	private String goodsCategory;
	/**推广商品数*/
	@Excel(name = "推广商品数", width = 15)
    @ApiModelProperty(value = "推广商品数", position = 10)
    @TableField(value = "popularize_goods_quantity")
	private BigDecimal popularizeGoodsQuantity;
	/**推广GMV-最低*/
	@Excel(name = "推广GMV-最低", width = 15)
    @ApiModelProperty(value = "推广GMV-最低", position = 11)
    @TableField(value = "popularize_gmv_low")
	private BigDecimal popularizeGmvLow;
	/**推广GMV-最高*/
	@Excel(name = "推广GMV-最高", width = 15)
    @ApiModelProperty(value = "推广GMV-最高", position = 11)
    @TableField(value = "popularize_gmv_high")
	private BigDecimal popularizeGmvHigh;
	/**关联直播场次*/
	@Excel(name = "关联直播场次", width = 15)
    @ApiModelProperty(value = "关联直播场次", position = 12)
    @TableField(value = "live_quantity")
	private BigDecimal liveQuantity;
	/**关联短视频数*/
	@Excel(name = "关联短视频数", width = 15)
    @ApiModelProperty(value = "关联短视频数", position = 13)
    @TableField(value = "video_quantity")
	private BigDecimal videoQuantity;
	/**备注*/
	@Excel(name = "备注", width = 15)
    @ApiModelProperty(value = "备注", position = 14)
    @TableField(value = "remark")
	private Object remark;
	/**fbk1*/
	@Excel(name = "fbk1", width = 15)
    @ApiModelProperty(value = "fbk1", position = 15)
    @TableField(value = "fbk1")
	private String fbk1;
	/**fbk2*/
	@Excel(name = "fbk2", width = 15)
    @ApiModelProperty(value = "fbk2", position = 16)
    @TableField(value = "fbk2")
	private String fbk2;
	/**fbk3*/
	@Excel(name = "fbk3", width = 15)
    @ApiModelProperty(value = "fbk3", position = 17)
    @TableField(value = "fbk3")
	private String fbk3;
	/**fbk4*/
	@Excel(name = "fbk4", width = 15)
    @ApiModelProperty(value = "fbk4", position = 18)
    @TableField(value = "fbk4")
	private String fbk4;
	/**fbk5*/
	@Excel(name = "fbk5", width = 15)
    @ApiModelProperty(value = "fbk5", position = 19)
    @TableField(value = "fbk5")
	private String fbk5;
}
