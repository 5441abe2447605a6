/*
 * Maps one row of purchase_tender_project_margin_deduct_record, an amount deducted from a
 * supplier's bid margin. Each row is tied to a margin payment head, a tender project, a subpackage
 * and, for deduct type 0, a winning-bid service fee. Each field carries a MyBatis-Plus column
 * mapping and a Swagger description, and all but headId also carry an Excel export header.
 * deductType is shown through the marginDeductRecordType dictionary, and supplierName is marked
 * with KeyWord.
 */
package com.selbelor.modules.tender.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @Description: 保证金抵扣记录
 */
@Data
@TableName("purchase_tender_project_margin_deduct_record")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "purchase_tender_project_margin_deduct_record对象", description = "保证金抵扣记录")
public class PurchaseTenderProjectMarginDeductRecord extends BaseEntity {
    /**
     * This is the fixed version id for Java serialization; changing it stops instances serialized
     * under the old value from being read back.
     */
    private static final long serialVersionUID = 1L;

    /**
     * headId links the deduction to its margin payment head, and it is the only field with no
     * Excel annotation, so exports leave it out.
     */
    @TableField(value = "head_id")
    @ApiModelProperty(value = "保证金缴纳信息头Id", position = 2)
    private String headId;

    /**服务费ID*/
    @Excel(name = "中标服务费Id", width = 15)
    @TableField(value = "service_fee_id")
    @ApiModelProperty(value = "中标服务费Id", position = 3)
    private String serviceFeeId;

    /**招标项目Id*/
    @Excel(name = "招标项目id", width = 15)
    @TableField(value = "tender_project_id")
    @ApiModelProperty(value = "招标项目id", position = 4)
    private String tenderProjectId;

    /**分包Id*/
    @Excel(name = "分包Id", width = 15)
    @TableField(value = "subpackage_id")
    @ApiModelProperty(value = "分包Id", position = 5)
    private String subpackageId;

    /**供应商账号*/
    @Excel(name = "投标单位账号", width = 15)
    @TableField(value = "supplier_account")
    @ApiModelProperty(value = "投标单位账号", position = 6)
    private String supplierAccount;

    /**供应商名称*/
    @Excel(name = "投标单位名称", width = 15)
    @TableField(value = "supplier_name")
    @ApiModelProperty(value = "投标单位名称", position = 7)
    @KeyWord
    private String supplierName;

    /**抵扣金额*/
    @Excel(name = "抵扣金额", width = 15)
    @TableField(value = "deduct_amount")
    @ApiModelProperty(value = "抵扣金额", position = 8)
    private BigDecimal deductAmount;

    /**抵扣类型*/
    @Excel(name = "抵扣类型:0-中标服务费", width = 15)
    @TableField(value = "deduct_type")
    @ApiModelProperty(value = "抵扣类型:0-中标服务费", position = 9)
    @Dict(dicCode = "marginDeductRecordType")
    private String deductType;

    /**
     * The remark is free text, stored and exported as it is given.
     */
    @Excel(name = "备注", width = 15)
    @TableField(value = "remark")
    @ApiModelProperty(value = "备注", position = 10)
    private String remark;

    /**
     * fbk1 to fbk5 are plain string columns whose Excel header and Swagger label are just their
     * column names; nothing here gives them a meaning or a format.
     */
    @Excel(name = "fbk1", width = 15)
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1", position = 11)
    private String fbk1;

    @Excel(name = "fbk2", width = 15)
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2", position = 12)
    private String fbk2;

    @Excel(name = "fbk3", width = 15)
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3", position = 13)
    private String fbk3;

    @Excel(name = "fbk4", width = 15)
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4", position = 14)
    private String fbk4;

    @Excel(name = "fbk5", width = 15)
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5", position = 15)
    private String fbk5;

    /**
     * The creator's id is kept in its own create_by_id column and included in exports.
     */
    @Excel(name = "创建人ID", width = 15)
    @TableField(value = "create_by_id")
    @ApiModelProperty(value = "创建人ID", position = 16)
    private String createById;

    /**
     * The last modifier's id is kept in update_by_id, paired with createById.
     */
    @Excel(name = "修改人ID", width = 15)
    @TableField(value = "update_by_id")
    @ApiModelProperty(value = "修改人ID", position = 17)
    private String updateById;
}
