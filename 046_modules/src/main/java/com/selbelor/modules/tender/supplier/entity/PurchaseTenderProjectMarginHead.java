package com.selbelor.modules.tender.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;

import lombok.Data;

/**
 * @desc 保证金缴纳信息行头
 */
@Data
@TableName("purchase_tender_project_margin_head")
@Tag(name = "purchase_tender_project_margin_head对象", description = "保证金缴纳信息行头")
public class PurchaseTenderProjectMarginHead extends BaseHeadEntity {

    /**
     * Java serialization compares this identifier when reading an instance back. Changing it makes
     * data written with the old value fail to deserialize, so keep it at 1L unless old serialized
     * forms should be rejected.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 管理id(供应商/采购保证金头Id)
     **/
    @Excel(name = "管理id(供应商/采购保证金行Id)", width = 15)
    @TableField(value = "relation_id")
    @Schema(description = "管理id(供应商/采购保证金头Id)")
    @SrmLength(max = 50)
    private String relationId;

    /**
     * 招标项目id
     **/
    @TableField(value = "tender_project_id")
    @Schema(description = "招标项目id")
    @SrmLength(max = 50)
    private String tenderProjectId;

    /**
     * 分包Id
     **/
    @TableField(value = "subpackage_id")
    @Schema(description = "分包Id")
    @SrmLength(max = 50)
    private String subpackageId;

    /**
     * 投标单位账号
     **/
    @TableField(value = "supplier_account")
    @Schema(description = "投标单位账号")
    @SrmLength(max = 50)
    private String supplierAccount;

    /**
     * 投标单位名称
     **/
    @TableField(value = "supplier_name")
    @Schema(description = "投标单位名称")
    @SrmLength(max = 100)
    private String supplierName;

    /**
     * 保证金编号
     **/
    @TableField(value = "margin_number")
    @Schema(description = "保证金编号")
    @SrmLength(max = 100)
    private String marginNumber;

    /**
     * 应缴金额
     **/
    @TableField(value = "due_amount")
    @Schema(description = "应缴金额")
    @SrmLength(max = 12)
    private BigDecimal dueAmount;

    /**
     * 已缴总额
     **/
    @TableField(value = "paid_total_amount")
    @Schema(description = "已缴总额")
    @SrmLength(max = 12)
    private BigDecimal paidTotalAmount;

    /**
     * 已缴金额(余额)
     **/
    @TableField(value = "paid_amount")
    @Schema(description = "已缴金额余额")
    @SrmLength(max = 12)
    private BigDecimal paidAmount;

    /**
     * 保函已缴金额
     **/
    @TableField(value = "guarantee_paid_amount")
    @Schema(description = "保函已缴金额")
    @SrmLength(max = 12)
    private BigDecimal guaranteePaidAmount;

    /**
     * 冻结金额
     **/
    @TableField(value = "frozen_amount")
    @Schema(description = "冻结金额")
    @SrmLength(max = 12)
    private BigDecimal frozenAmount;

    /**
     * 抵扣金额
     **/
    @TableField(value = "deduct_amount")
    @Schema(description = "抵扣金额")
    @SrmLength(max = 12)
    private BigDecimal deductAmount;

    /**
     * 状态：0-未缴纳, 1-部分缴纳, 2-已缴纳, 3-已退款
     **/
    @TableField(value = "status")
    @Schema(description = "状态：0-未缴纳, 1-部分缴纳, 2-已缴纳, 3-已退款")
    @Dict("tenderMarginHeadStatus")
    @SrmLength(max = 100)
    private String status;

    /**
     * 备注
     **/
    @TableField(value = "remark")
    @Schema(description = "备注")
    @SrmLength(max = 1000)
    private String remark;

    /**
     * fbk1
     **/
    @TableField(value = "fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * fbk2
     **/
    @TableField(value = "fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /**
     * fbk3
     **/
    @TableField(value = "fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /**
     * fbk4
     **/
    @TableField(value = "fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * fbk5
     **/
    @TableField(value = "fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

}
