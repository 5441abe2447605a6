/*
 * Holds one row of the purchase_unnumbered_source_data table. Each row records an arrival judged
 * unqualified, with its supplier, order, delivery, material, batch and performance-judgement
 * details. MyBatis-Plus maps each field to the column named in its @TableField. Lombok generates
 * getters, setters that return this for chaining, and equals/hashCode that leave out BaseEntity's
 * fields, so two rows that differ only in inherited fields compare equal. Swagger lists the fields
 * in the API model by their position values, starting at 2. The judgement date is bound from
 * requests as yyyy-MM-dd and written to JSON in that pattern in GMT+8.
 */
package com.selbelor.modules.report.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: purchase_unnumbered_source_data
 */
@Data
@TableName("purchase_unnumbered_source_data")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "purchase_unnumbered_source_data对象", description = "绩效到货不合格次数源数据")
public class PurchaseUnnumberedSourceData extends BaseEntity {
    /**
     * This value matters only when the object goes through Java serialization, which uses it to
     * match a stream to this class. Keeping it fixed at 1 lets data written before a field change
     * still be read.
     */
    private static final long serialVersionUID = 1L;

    /**供应商els号*/
    @ApiModelProperty(value = "供应商els号", position = 2)
    @TableField("to_els_account")
    private String toElsAccount;

    /**供应商账号*/
    @ApiModelProperty(value = "供应商账号", position = 3)
    @TableField("supplier_code")
    private String supplierCode;

    /**供应商名称*/
    @ApiModelProperty(value = "供应商名称", position = 4)
    @TableField("supplier_name")
    private String supplierName;

    /** 到货不合格单号 */
    @ApiModelProperty(value = "到货不合格单号", position = 5)
    @TableField("unnumbered_source_number")
    private String unnumberedSourceNumber;

    /** 订单号 */
    @ApiModelProperty(value = "订单号", position = 6)
    @TableField("order_number")
    private String orderNumber;

    /** 订单行号 */
    @ApiModelProperty(value = "订单行号", position = 7)
    @TableField("order_item_number")
    private String orderItemNumber;

    /** 事业部 */
    @ApiModelProperty(value = "事业部", position = 8)
    @TableField("business_unit")
    private String businessUnit;

    /** 业务实体 */
    @ApiModelProperty(value = "业务实体", position = 9)
    @TableField("business_entity")
    private String businessEntity;

    /** 库存组织 */
    @ApiModelProperty(value = "库存组织", position = 10)
    @TableField("inventory_org")
    private String inventoryOrg;

    /** 物料大类 */
    @ApiModelProperty(value = "物料大类", position = 11)
    @TableField("material_category")
    private String materialCategory;

    /** 物料中类 */
    @ApiModelProperty(value = "物料中类", position = 12)
    @TableField("material_middle_category")
    private String materialMiddleCategory;

    /** 物料小类 */
    @ApiModelProperty(value = "物料小类", position = 13)
    @TableField("material_small_category")
    private String materialSmallCategory;

    /** 发货单号 */
    @ApiModelProperty(value = "发货单号", position = 14)
    @TableField("delivery_number")
    private String deliveryNumber;

    /** 发货行号 */
    @ApiModelProperty(value = "发货行号", position = 15)
    @TableField("delivery_item_number")
    private String deliveryItemNumber;

    /** 物料编码 */
    @ApiModelProperty(value = "物料编码", position = 16)
    @TableField("material_number")
    private String materialNumber;

    /** 物料描述 */
    @ApiModelProperty(value = "物料描述", position = 17)
    @TableField("material_desc")
    private String materialDesc;

    /** 供应商批次号 */
    @ApiModelProperty(value = "供应商批次号", position = 18)
    @TableField("supplier_batch_number")
    private String supplierBatchNumber;

    /** 本方批次号 */
    @ApiModelProperty(value = "青禾批次号", position = 19)
    @TableField("by_batch_number")
    private String byBatchNumber;

    /** 到货不合格原因 */
    @ApiModelProperty(value = "到货不合格原因", position = 20)
    @TableField("reasons_unqualified")
    private Object reasonsUnqualified;

    /** 绩效判定 */
    @ApiModelProperty(value = "绩效判定", position = 21)
    @TableField("performance_deduce")
    private String performanceDeduce;

    /** 绩效判定时间 */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "绩效判定时间", position = 22)
    @TableField("performance_deduce_date")
    private Date performanceDeduceDate;

    /** 创建人ID */
    @ApiModelProperty(value = "创建人ID", position = 23)
    @TableField("create_by_id")
    private String createById;

    /** 修改人ID */
    @ApiModelProperty(value = "修改人ID", position = 24)
    @TableField("update_by_id")
    private String updateById;

    /**
     * Ten spare text columns, fbk1 to fbk10, follow; no code here gives them a meaning. Each maps
     * to a column of the same name, and their positions 25 to 34 continue the order after
     * updateById.
     */
    @ApiModelProperty(value = "备用字段 ", position = 25)
    @TableField("fbk1")
    private String fbk1;

    @ApiModelProperty(value = "备用字段 ", position = 26)
    @TableField("fbk2")
    private String fbk2;

    @ApiModelProperty(value = "备用字段 ", position = 27)
    @TableField("fbk3")
    private String fbk3;

    @ApiModelProperty(value = "备用字段 ", position = 28)
    @TableField("fbk4")
    private String fbk4;

    /**
     * Positions rise by one per field across this run. A field inserted before it needs the later
     * values shifted to keep the API listing in declaration order.
     */
    @ApiModelProperty(value = "备用字段 ", position = 29)
    @TableField("fbk5")
    private String fbk5;

    @ApiModelProperty(value = "备用字段 ", position = 30)
    @TableField("fbk6")
    private String fbk6;

    @ApiModelProperty(value = "备用字段 ", position = 31)
    @TableField("fbk7")
    private String fbk7;

    @ApiModelProperty(value = "备用字段 ", position = 32)
    @TableField("fbk8")
    private String fbk8;

    @ApiModelProperty(value = "备用字段 ", position = 33)
    @TableField("fbk9")
    private String fbk9;

    @ApiModelProperty(value = "备用字段 ", position = 34)
    @TableField("fbk10")
    private String fbk10;
}
