/*
 * Maps one row of the purchase_tender_control_price_setting table through MyBatis-Plus, with each
 * @TableField naming its column. Each row holds a highest and lowest price for one material under
 * one quote column, linked to a head record, a subpackage and a bid letter. Prices are BigDecimal,
 * so decimal amounts keep their exact scale instead of being rounded as binary floating point.
 * Lombok generates the accessors, and @Accessors(chain = true) makes each setter return this, so
 * calls such as setHeadId(a).setMaterialId(b) can chain. With callSuper = false, equals and
 * hashCode compare only the fields declared here and ignore everything inherited from BaseEntity.
 */
package com.selbelor.modules.tender.price.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * 采购控制价管理设置信息
 * @Description: purchase_tender_control_price_setting
 */
@Data
@TableName("purchase_tender_control_price_setting")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "purchase_tender_control_price_setting对象", description = "采购控制价管理设置信息")
public class PurchaseTenderControlPriceSetting extends BaseEntity {
    /**
     * Kept at 1 so that, when the class is serializable through BaseEntity, adding or removing
     * fields here does not by itself change the stream version. Changing the number makes
     * instances serialized under the old value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**头表Id*/
    @TableField("head_id")
    @ApiModelProperty(value = "头表Id",position = 2)
    private String headId;

    /**分包唯一标识*/
    @Excel(name = "分包唯一标识", width = 15)
    @TableField("subpackage_id")
    @ApiModelProperty(value = "分包唯一标识",position = 3)
    private String subpackageId;

    /**投标函*/
    @ApiModelProperty(value = "投标函ID",position = 4)
    @TableField("tender_bid_letter_id")
    @SrmLength(max = 50)
    private String tenderBidLetterId;

    /**投标函*/
    @ApiModelProperty(value = "投标函名称",position = 4)
    @TableField("tender_bid_letter_name")
    @SrmLength(max = 500)
    private String tenderBidLetterName;

    /**报价列字段名*/
    @Excel(name = "报价列字段名", width = 15)
    @TableField("quote_column_field")
    @ApiModelProperty(value = "报价列字段名",position = 4)
    private String quoteColumnField;

    /**报价列字段名称*/
    @Excel(name = "报价列字段名称", width = 15)
    @TableField("quote_column_name")
    @ApiModelProperty(value = "报价列字段名称",position = 5)
    private String quoteColumnName;

    /**物料Id*/
    @Excel(name = "物料Id", width = 15)
    @TableField("material_id")
    @ApiModelProperty(value = "物料Id",position = 6)
    private String materialId;

    /**物料名称*/
    @Excel(name = "物料名称", width = 15)
    @TableField("material_name")
    @ApiModelProperty(value = "物料名称",position = 7)
    private String materialName;

    /**物料编码*/
    @Excel(name = "物料编码", width = 15)
    @TableField("material_number")
    @ApiModelProperty(value = "物料编码",position = 8)
    private String materialNumber;

    /**物料描述*/
    @Excel(name = "物料描述", width = 15)
    @TableField("material_desc")
    @ApiModelProperty(value = "物料描述",position = 9)
    private String materialDesc;

    /**最高价*/
    @Excel(name = "最高价", width = 15)
    @TableField("highest_price")
    @ApiModelProperty(value = "最高价",position = 10)
    private BigDecimal highestPrice;

    /**最低价*/
    @Excel(name = "最低价", width = 15)
    @TableField("lowest_price")
    @ApiModelProperty(value = "最低价",position = 11)
    private BigDecimal lowestPrice;

    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk1")
    @ApiModelProperty(value = "备用字段",position = 12)
    private String fbk1;

    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk2")
    @ApiModelProperty(value = "备用字段",position = 13)
    private String fbk2;

    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk3")
    @ApiModelProperty(value = "备用字段",position = 14)
    private String fbk3;

    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk4")
    @ApiModelProperty(value = "备用字段",position = 15)
    private String fbk4;

    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk5")
    @ApiModelProperty(value = "备用字段",position = 16)
    private String fbk5;

    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk6")
    @ApiModelProperty(value = "备用字段",position = 17)
    private String fbk6;

    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk7")
    @ApiModelProperty(value = "备用字段",position = 18)
    private String fbk7;

    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk8")
    @ApiModelProperty(value = "备用字段",position = 19)
    private String fbk8;

    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk9")
    @ApiModelProperty(value = "备用字段",position = 20)
    private String fbk9;

    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk10")
    @ApiModelProperty(value = "备用字段",position = 21)
    private String fbk10;

    /**创建人ID*/
    @Excel(name = "创建人ID", width = 15)
    @TableField("create_by_id")
    @ApiModelProperty(value = "创建人ID",position = 22)
    private String createById;

    /**修改人ID*/
    @Excel(name = "修改人ID", width = 15)
    @TableField("update_by_id")
    @ApiModelProperty(value = "修改人ID",position = 23)
    private String updateById;
}
