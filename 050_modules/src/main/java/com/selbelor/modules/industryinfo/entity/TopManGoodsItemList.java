/*
 * Maps one row of table mcn_topMan_goods_item_list for MyBatis-Plus, binding each field to its
 * column through @TableField, while @Excel marks the columns used for spreadsheet export and
 * @ApiModelProperty labels and orders the fields in Swagger docs. headId is the only mapped field
 * without @Excel, so it is stored and documented but left out of spreadsheets. Lombok @Data
 * generates the accessors, and @Accessors(chain = true) makes each setter return this, so a row
 * can be built as new TopManGoodsItemList().setGoodsId(a).setPrice(b). With callSuper = false,
 * equals and hashCode compare only the fields declared here, so rows differing only in inherited
 * BaseEntity fields count as equal.
 */
package com.selbelor.modules.industryinfo.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @Description: mcn_topMan_goods_item_list
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("mcn_topMan_goods_item_list")
@ApiModel(value = "mcn_topMan_goods_item_list对象", description = "商品列表")
public class TopManGoodsItemList extends BaseEntity {
	/**
	 * Fixed version for Java serialization; changing it makes instances serialized under the old
	 * value fail to deserialize with InvalidClassException. As a static field it gets no Lombok
	 * accessor and takes no part in equals or hashCode.
	 */
	private static final long serialVersionUID = 1L;

    /**subAccount*/
    @Excel(name = "subAccount", width = 15)
    @TableField(value = "sub_account")
	@ApiModelProperty(value = "subAccount", position = 2)
	private String subAccount;
	/**headId*/
    @TableField(value = "head_id")
	@ApiModelProperty(value = "headId", position = 3)
	private String headId;
	/**main表的ID*/
    @Excel(name = "main表的ID", width = 15)
    @TableField(value = "main_id")
	@ApiModelProperty(value = "main表的ID", position = 4)
	private String mainId;
	/**商品ID*/
    @Excel(name = "商品ID", width = 15)
    @TableField(value = "goods_id")
	@ApiModelProperty(value = "商品ID", position = 5)
	private String goodsId;
	/**商品信息*/
    @Excel(name = "商品信息", width = 15)
    @TableField(value = "goods_info")
	@ApiModelProperty(value = "商品信息", position = 6)
	private String goodsInfo;
	/**商品标题*/
    @Excel(name = "商品标题", width = 15)
    @TableField(value = "goods_title")
	@ApiModelProperty(value = "商品标题", position = 7)
	private String goodsTitle;
	/**商品图片*/
    @Excel(name = "商品图片", width = 15)
    @TableField(value = "goods_picture")
	@ApiModelProperty(value = "商品图片", position = 8)
	private String goodsPicture;
	/**商品类目*/
    @Excel(name = "商品类目", width = 15)
    @TableField(value = "goods_category")
	@ApiModelProperty(value = "商品类目", position = 9)
	private String goodsCategory;
	/**品牌*/
    @Excel(name = "品牌", width = 15)
    @TableField(value = "brand")
	@ApiModelProperty(value = "品牌", position = 10)
	private String brand;
	/**售价*/
    @Excel(name = "售价", width = 15)
    @TableField(value = "price")
	@ApiModelProperty(value = "售价", position = 11)
	private BigDecimal price;
	/**销售额区间最低*/
    @Excel(name = "销售额区间最低", width = 15)
    @TableField(value = "sales_range_low")
	@ApiModelProperty(value = "销售额区间最低", position = 12)
	private BigDecimal salesRangeLow;
	/**销售额区间最高*/
    @Excel(name = "销售额区间最高", width = 15)
    @TableField(value = "sales_range_high")
	@ApiModelProperty(value = "销售额区间最高", position = 12)
	private BigDecimal salesRangeHigh;
	/**关联直播场次*/
    @Excel(name = "关联直播场次", width = 15)
    @TableField(value = "live_quantity")
	@ApiModelProperty(value = "关联直播场次", position = 13)
	private BigDecimal liveQuantity;
	/**关联短视频数*/
    @Excel(name = "关联短视频数", width = 15)
    @TableField(value = "video_quantity")
	@ApiModelProperty(value = "关联短视频数", position = 14)
	private BigDecimal videoQuantity;
	/**备注*/
    @Excel(name = "备注", width = 15)
    @TableField(value = "remark")
	@ApiModelProperty(value = "备注", position = 15)
	private Object remark;
	/**fbk1*/
    @Excel(name = "fbk1", width = 15)
    @TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1", position = 16)
	private String fbk1;
	/**fbk2*/
    @Excel(name = "fbk2", width = 15)
    @TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2", position = 17)
	private String fbk2;
	/**fbk3*/
    @Excel(name = "fbk3", width = 15)
    @TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3", position = 18)
	private String fbk3;
	/**fbk4*/
    @Excel(name = "fbk4", width = 15)
    @TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4", position = 19)
	private String fbk4;
	/**fbk5*/
    @Excel(name = "fbk5", width = 15)
    @TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5", position = 20)
	private String fbk5;
}
