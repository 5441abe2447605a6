package com.selbelor.modules.tender.sale.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AccessLevel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;
import lombok.experimental.FieldDefaults;

import java.math.BigDecimal;

/**
 * @Description: 保证金缴纳信息行头-供应商
 */
@Data
@TableName("sale_tender_project_margin_head")
@Accessors(chain = true)
@FieldDefaults(level = AccessLevel.PRIVATE)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "sale_tender_project_margin_head对象", description = "保证金缴纳信息行头-供应商")
public class SaleTenderProjectMarginHead extends BaseHeadEntity {
    /**
     * Fixes the serialization version so that serialized copies stay readable while the class
     * shape stays compatible. Changing this value makes instances serialized under the old value
     * fail to deserialize, so it should change only when an incompatible field change is made on
     * purpose.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 模板名称
     */
    @TableField(value = "template_name")
    @ApiModelProperty(value = "模板名称",position = 2)
    @SrmLength(max = 100)
    String templateName;

    /**
     * 模板编码
     */
    @TableField(value = "template_number")
    @ApiModelProperty(value = "模板编码",position = 3)
    @SrmLength(max = 100)
    String templateNumber;

    /**
     * 模板版本
     */
    @TableField(value = "template_version")
    @ApiModelProperty(value = "模板版本",position = 4)
    Integer templateVersion;

    /**
     * 模板账号
     */
    @TableField(value = "template_account")
    @ApiModelProperty(value = "模板账号",position = 5)
    @SrmLength(max = 50)
    String templateAccount;

    /**
     * 管理id(供应商/采购保证金头Id)
     */
    @Excel(name = "管理id(供应商/采购保证金行Id)", width = 15)
    @TableField(value = "relation_id")
    @ApiModelProperty(value = "管理id(供应商/采购保证金头Id)",position = 5)
    @SrmLength(max = 50)
    String relationId;

    /**
     * 招标项目id
     */
    @TableField(value = "tender_project_id")
    @ApiModelProperty(value = "招标项目id",position = 2)
    @SrmLength(max = 50)
    String tenderProjectId;

    /**
     * 分包Id
     */
    @TableField(value = "subpackage_id")
    @ApiModelProperty(value = "分包Id",position = 3)
    @SrmLength(max = 50)
    String subpackageId;

    /**
     * 投标单位账号
     */
    @TableField(value = "supplier_account")
    @ApiModelProperty(value = "投标单位账号",position = 4)
    @SrmLength(max = 50)
    String supplierAccount;

    /**
     * 投标单位名称
     */
    @TableField(value = "supplier_name")
    @ApiModelProperty(value = "投标单位名称",position = 5)
    @SrmLength(max = 100)
    String supplierName;

    /**
     * 保证金编号
     */
    @TableField(value = "margin_number")
    @ApiModelProperty(value = "保证金编号",position = 6)
    @SrmLength(max = 100)
    String marginNumber;

    /**
     * 应缴金额
     */
    @TableField(value = "due_amount")
    @ApiModelProperty(value = "应缴金额",position = 8)
    @SrmLength(max = 12)
    BigDecimal dueAmount;

    /**
     * 已缴总额
     */
    @TableField(value = "paid_total_amount")
    @ApiModelProperty(value = "已缴总额",position = 9)
    @SrmLength(max = 12)
    BigDecimal paidTotalAmount;

    /**
     * 已缴金额余额
     */
    @TableField(value = "paid_amount")
    @ApiModelProperty(value = "已缴金额余额",position = 9)
    @SrmLength(max = 12)
    BigDecimal paidAmount;

    /**
     * 保函已缴金额
     */
    @TableField(value = "guarantee_paid_amount")
    @ApiModelProperty(value = "保函已缴金额",position = 9)
    @SrmLength(max = 12)
    BigDecimal guaranteePaidAmount;

    /**
     * 冻结金额
     */
    @TableField(value = "frozen_amount")
    @ApiModelProperty(value = "冻结金额",position = 9)
    @SrmLength(max = 12)
    BigDecimal frozenAmount;

    /**
     * 抵扣金额
     */
    @TableField(value = "deduct_amount")
    @ApiModelProperty(value = "抵扣金额",position = 9)
    @SrmLength(max = 12)
    BigDecimal deductAmount;

    /**
     * 0-未缴纳, 1-部分缴纳, 2-已缴纳, 3-已退款
     */
    @TableField(value = "status")
    @ApiModelProperty(value = "状态：0-未缴纳, 1-部分缴纳, 2-已缴纳, 3-已退款",position = 10)
    @Dict(dicCode = "tenderMarginHeadStatus")
    @SrmLength(max = 100)
    String status;

    /**
     * 备注
     */
    @TableField(value = "remark")
    @ApiModelProperty(value = "备注",position = 11)
    @SrmLength(max = 1000)
    String remark;

    /**
     * fbk1
     */
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1",position = 12)
    @SrmLength(max = 100)
    String fbk1;

    /**
     * fbk2
     */
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2",position = 13)
    @SrmLength(max = 100)
    String fbk2;

    /**
     * fbk3
     */
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3",position = 14)
    @SrmLength(max = 100)
    String fbk3;

    /**
     * fbk4
     */
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4",position = 15)
    @SrmLength(max = 100)
    String fbk4;

    /**
     * fbk5
     */
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5",position = 16)
    @SrmLength(max = 100)
    String fbk5;

}
