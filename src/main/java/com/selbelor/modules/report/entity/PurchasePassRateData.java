/*
 * Holds one row of the purchase_pass_rate_data table for the performance pass-rate report, with
 * each field mapped to its column by name through MyBatis-Plus. Lombok generates the accessors,
 * and chain=true makes each setter return the object, so fields can be filled in one expression
 * such as new PurchasePassRateData().setOrderNumber(a).setSupplierCode(b). Because
 * callSuper=false, equals and hashCode compare only the fields declared here and ignore everything
 * inherited from BaseEntity, so two rows with the same values but different inherited fields count
 * as equal. The performance judgement date is bound from requests and written to JSON as
 * yyyy-MM-dd in GMT+8, which drops any time of day.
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
 * @Description: 绩效合格率源数据
 */
@Data
@Accessors(
        chain = true
)
@EqualsAndHashCode(
        callSuper = false
)
@TableName("purchase_pass_rate_data")
@ApiModel(
        value = "purchase_pass_rate_data对象",
        description = "绩效合格率源数据"
)
public class PurchasePassRateData extends BaseEntity {
    /**
     * When instances go through Java serialization, this fixed value is written with them and
     * checked again when they are read back. Keeping it at 1 lets data written earlier still be
     * read after fields are added in a compatible way. Changing the value makes reading any
     * previously serialized instance fail with InvalidClassException. The Swagger positions on the
     * fields start at 2 and rise by one in declaration order, so a new field placed between two
     * existing ones needs the later positions shifted to keep the documented order.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 供应商els号
     */
    @ApiModelProperty(value = "供应商els号",position = 2)
    @TableField(value = "to_els_account")
    private String toElsAccount;
    /**
     * 供应商账号
     */
    @ApiModelProperty(value = "供应商账号", position = 3)
    @TableField(value = "supplier_code")
    private String supplierCode;
    /**
     * 供应商名称
     */
    @ApiModelProperty(value = "供应商名称", position = 4)
    @TableField(value = "supplier_name")
    private String supplierName;
    /**
     * 合格率单号
     */
    @ApiModelProperty(value = "合格率单号", position = 5)
    @TableField(value = "pass_rate_number")
    private String passRateNumber;
    /**
     * 订单号
     */
    @ApiModelProperty(value = "订单号", position = 6)
    @TableField(value = "order_number")
    private String orderNumber;
    /**
     * 订单行号
     */
    @ApiModelProperty(value = "订单行号", position = 7)
    @TableField(value = "order_item_number")
    private String orderItemNumber;
    /**
     * 事业部
     */
    @ApiModelProperty(value = "事业部", position = 8)
    @TableField(value = "business_unit")
    private String businessUnit;
    /**
     * 业务实体
     */
    @ApiModelProperty(value = "业务实体", position = 9)
    @TableField(value = "business_entity")
    private String businessEntity;
    /**
     * 物料大类
     */
    @ApiModelProperty(value = "物料大类", position = 10)
    @TableField(value = "material_category")
    private String materialCategory;
    /**
     * 物料中类
     */
    @ApiModelProperty(value = "物料中类", position = 11)
    @TableField(value = "material_middle_category")
    private String materialMiddleCategory;
    /**
     * 物料小类
     */
    @ApiModelProperty(value = "物料小类", position = 12)
    @TableField(value = "material_small_category")
    private String materialSmallCategory;
    /**
     * 发货单号
     */
    @ApiModelProperty(value = "发货单号", position = 13)
    @TableField(value = "delivery_number")
    private String deliveryNumber;
    /**
     * 发货行号
     */
    @ApiModelProperty(value = "发货行号", position = 14)
    @TableField(value = "delivery_item_number")
    private String deliveryItemNumber;
    /**
     * 物料编码
     */
    @ApiModelProperty(value = "物料编码", position = 15)
    @TableField(value = "material_number")
    private String materialNumber;
    /**
     * 物料描述
     */
    @ApiModelProperty(value = "物料描述", position = 16)
    @TableField(value = "material_desc")
    private String materialDesc;
    /**
     * 请检单号
     */
    @ApiModelProperty(value = "请检单号", position = 17)
    @TableField(value = "requisition_number")
    private String requisitionNumber;
    /**
     * 请检单结果
     */
    @ApiModelProperty(value = "请检单结果", position = 18)
    @TableField(value = "requisition_result")
    private String requisitionResult;
    /**
     * 绩效判定
     */
    @ApiModelProperty(value = "绩效判定", position = 19)
    @TableField(value = "performance_deduce")
    private String performanceDeduce;
    /**
     * 绩效判定时间
     */
    @JsonFormat(
            timezone = "GMT+8",
            pattern = "yyyy-MM-dd"
    )
    @DateTimeFormat(
            pattern = "yyyy-MM-dd"
    )
    @ApiModelProperty(value = "绩效判定时间", position = 20)
    @TableField(value = "performance_deduce_date")
    private Date performanceDeduceDate;
    /**
     * 创建人ID
     */
    @ApiModelProperty(value = "创建人ID", position = 21)
    @TableField(value = "create_by_id")
    private String createById;
    /**
     * 修改人ID
     */
    @ApiModelProperty(value = "修改人ID", position = 22)
    @TableField(value = "update_by_id")
    private String updateById;
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段 ", position = 23)
    @TableField(value = "fbk1")
    private String fbk1;
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段 ", position = 24)
    @TableField(value = "fbk2")
    private String fbk2;
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段 ", position = 25)
    @TableField(value = "fbk3")
    private String fbk3;
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段 ", position = 26)
    @TableField(value = "fbk4")
    private String fbk4;
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段 ", position = 27)
    @TableField(value = "fbk5")
    private String fbk5;
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段 ", position = 28)
    @TableField(value = "fbk6")
    private String fbk6;
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段 ", position = 29)
    @TableField(value = "fbk7")
    private String fbk7;
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段 ", position = 30)
    @TableField(value = "fbk8")
    private String fbk8;
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段 ", position = 31)
    @TableField(value = "fbk9")
    private String fbk9;
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段 ", position = 32)
    @TableField(value = "fbk10")
    private String fbk10;
}
