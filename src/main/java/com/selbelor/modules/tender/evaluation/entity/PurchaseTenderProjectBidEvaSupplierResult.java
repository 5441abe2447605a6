/*
 * A MyBatis-Plus entity for the purchase_tender_project_bid_eva_supplier_result table, holding one
 * supplier's evaluation record within a tender project, subpackage and evaluation info. It carries
 * status codes, ten spare columns and creator and updater IDs on top of the fields it inherits
 * from BaseHeadEntity. Lombok generates the accessors, and the Swagger annotations describe each
 * field for the API docs.
 */
package com.selbelor.modules.tender.evaluation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseHeadEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * Each field's column is named explicitly, so renaming a Java field does not change the SQL. With
 * chain = true every setter returns this, so calls can be chained. Because callSuper = false,
 * equals and hashCode compare only the fields declared here and ignore every inherited field, so
 * two records with different inherited keys but identical fields count as equal.
 */
@TableName("purchase_tender_project_bid_eva_supplier_result")
@ApiModel(value="purchase_tender_project_bid_eva_supplier_result对象", description="采购供应商明细表")
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class PurchaseTenderProjectBidEvaSupplierResult extends BaseHeadEntity {
    /**
     * The serial version is pinned at 1, so adding or removing fields does not change it on its
     * own. Copies serialized before an incompatible change may then fail or lose data when read
     * back.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The status codes further down (invalid, checkType, processType, currentStep) are Strings
     * holding "0" or "1", so test them with string equality, not numbers. The invalid field maps
     * to the is_invalid column. The Swagger positions start at 2 and skip 4, which only changes
     * the order fields appear in the docs.
     */
    @ApiModelProperty(value = "供应商账号", position = 2)
    @TableField(value = "supplier_account")
    private String supplierAccount;
    /**供应商名称*/
    @ApiModelProperty(value = "供应商名称", position = 3)
    @TableField(value = "supplier_name")
    private String supplierName;
    /**分包Id*/
    @ApiModelProperty(value = "分包Id", position = 5)
    @TableField(value = "subpackage_id")
    private String subpackageId;
    /**项目id*/
    @ApiModelProperty(value = "项目id", position = 6)
    @TableField(value = "tender_project_id")
    private String tenderProjectId;
    /**评标信息Id*/
    @ApiModelProperty(value = "评标信息Id", position = 7)
    @TableField(value = "eva_info_id")
    private String evaInfoId;
    /**废标: 0-正常，1-已作废*/
    @ApiModelProperty(value = "废标: 0-正常，1-已作废", position = 8)
    @TableField(value = "is_invalid")
    private String invalid;
    /**审查方式 0-预审 1-后审*/
    @ApiModelProperty(value = "审查方式 0-预审 1-后审", position = 9)
    @TableField(value = "check_type")
    private String checkType;
    /** 评审阶段 0-一步法 1-两步法*/
    @ApiModelProperty(value = "评审阶段 0-一步法 1-两步法", position = 10)
    @TableField(value = "process_type")
    private String processType;
    /**招标程序步骤：0-第一步、1-第二步*/
    @ApiModelProperty(value = "招标程序步骤：0-第一步、1-第二步", position = 11)
    @TableField(value = "current_step")
    private String currentStep;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 12)
    @TableField(value = "fbk1")
    private String fbk1;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 13)
    @TableField(value = "fbk2")
    private String fbk2;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 14)
    @TableField(value = "fbk3")
    private String fbk3;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 15)
    @TableField(value = "fbk4")
    private String fbk4;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 16)
    @TableField(value = "fbk5")
    private String fbk5;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 17)
    @TableField(value = "fbk6")
    private String fbk6;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 18)
    @TableField(value = "fbk7")
    private String fbk7;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 19)
    @TableField(value = "fbk8")
    private String fbk8;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 20)
    @TableField(value = "fbk9")
    private String fbk9;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 21)
    @TableField(value = "fbk10")
    private String fbk10;
    /**创建人ID*/
    @ApiModelProperty(value = "创建人ID", position = 22)
    @TableField(value = "create_by_id")
    private String createById;
    /**修改人ID*/
    @ApiModelProperty(value = "修改人ID", position = 23)
    @TableField(value = "update_by_id")
    private String updateById;
}
