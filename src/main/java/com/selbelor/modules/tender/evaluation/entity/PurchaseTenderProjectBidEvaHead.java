/*
 * Holds one bid-evaluation row for a tender subpackage and sub-account. MyBatis-Plus maps it to
 * table purchase_tender_project_bid_eva_head, binding each field to the column named in its
 * @TableField. Lombok generates accessors, chained setters that return the same object, and
 * toString. It also generates equals and hashCode that ignore inherited fields, so two rows
 * differing only in base-entity fields compare equal. Status values are strings holding codes:
 * evaStatus is '0' in progress, '1' ended or '2' terminated, and checkType is '0' pre-review or
 * '1' post-review, each tied to a @Dict code. @SrmLength caps ids at 50 and most other strings at
 * 100.
 */
package com.selbelor.modules.tender.evaluation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * @Description: 采购评标专家表
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString
@Accessors(chain = true)
@TableName("purchase_tender_project_bid_eva_head")
@ApiModel(value="purchase_tender_project_bid_eva_head对象", description="采购评标专家表")
public class PurchaseTenderProjectBidEvaHead extends BaseHeadEntity {
    /**
     * Java serialization compares this value with the one stored in each serialized instance.
     * Keeping it fixed at 1 lets previously serialized rows still load after compatible changes,
     * such as adding fields or filling the spare fbk1 to fbk10 columns. Changing it makes those
     * older instances fail to deserialize with InvalidClassException. The judgesGroupLeader flag
     * below follows the same code style as the status fields, with '1' meaning group leader and
     * '0' not.
     */
    private static final long serialVersionUID = 1L;

    /**采购评标信息Id*/
    @TableField(value = "eva_info_id")
    @ApiModelProperty(value = "采购评标信息Id", position = 2)
    @SrmLength(max = 50)
    private java.lang.String evaInfoId;

    /**模板名称*/
    @TableField(value = "template_name")
    @ApiModelProperty(value = "模板名称", position = 2)
    @SrmLength(max = 100)
    private java.lang.String templateName;

    /**模板编码*/
    @TableField(value = "template_number")
    @ApiModelProperty(value = "模板编码", position = 3)
    @SrmLength(max = 100)
    private java.lang.String templateNumber;

    /**模板版本*/
    @TableField(value = "template_version")
    @ApiModelProperty(value = "模板版本", position = 4)
    private java.lang.Integer templateVersion;

    /** 模板账号*/
    @TableField(value = "template_account")
    @ApiModelProperty(value = "模板账号", position = 5)
    @SrmLength(max = 50)
    private java.lang.String templateAccount;

    /** 子账号*/
    @TableField(value = "els_sub_account")
    @ApiModelProperty(value = "子账号", position = 5)
    @SrmLength(max = 50)
    private java.lang.String elsSubAccount;

    /**分包Id*/
    @TableField(value = "subpackage_id")
    @ApiModelProperty(value = "分包Id", position = 2)
    @SrmLength(max = 50)
    private java.lang.String subpackageId;

    /**分包名称*/
    @Excel(name = "分包名称", width = 15)
    @TableField(value = "subpackage_name")
    @ApiModelProperty(value = "分包名称", position = 4)
    @KeyWord
    @SrmLength(max = 100)
    private java.lang.String subpackageName;

    /**招标项目ID*/
    @TableField(value = "tender_project_id")
    @ApiModelProperty(value = "项目ID", position = 3)
    @SrmLength(max = 50)
    private java.lang.String tenderProjectId;

    /**项目编号*/
    @TableField(value = "tender_project_number")
    @ApiModelProperty(value = "招标项目编号", position = 8)
    @KeyWord
    @SrmLength(max = 100)
    private java.lang.String tenderProjectNumber;

    /**项目名称*/
    @TableField(value = "tender_project_name")
    @ApiModelProperty(value = "招标项目名称", position = 9)
    @KeyWord
    @SrmLength(max = 100)
    private java.lang.String tenderProjectName;

    /**招标单位名称*/
    @TableField(value = "purchase_enterprise_name")
    @ApiModelProperty(value = "招标单位名称", position = 22)
    @SrmLength(max = 100)
    private java.lang.String purchaseEnterpriseName;

    /**审查方式*/
    @Dict(dicCode = "tenderCheckType")
    @TableField(value = "check_type")
    @ApiModelProperty(value = "审查方式：0-预审、1-后审", position = 4)
    @SrmLength(max = 100)
    private java.lang.String checkType;

    /**招标程序*/
    @Dict(dicCode = "tenderProcessType")
    @TableField(value = "process_type")
    @ApiModelProperty(value = "招标程序：0-一步法、1-两步法", position = 12)
    @SrmLength(max = 100)
    private java.lang.String processType;

    /**招标程序步骤*/
    @TableField(value = "current_step")
    @ApiModelProperty(value = "招标程序步骤：0-第一步、1-第二步", position = 12)
    @SrmLength(max = 100)
    @Dict(dicCode = "resultTenderEvaluationPeriod")
    private java.lang.String currentStep;

    /**评标状态*/
    @Dict(dicCode = "tenderEvaStatus")
    @TableField(value = "eva_status")
    @ApiModelProperty(value = "评标状态：0-评标中，1-评标结束，2-评标终止", position = 5)
    @SrmLength(max = 100)
    private java.lang.String evaStatus;

    /**是否评标组长:0-否，1-是*/
    @Dict(dicCode = "yn")
    @TableField(value = "is_judges_group_leader")
    @ApiModelProperty(value = "评标组长:0-否，1-是", position = 7)
    @SrmLength(max = 100)
    private java.lang.String judgesGroupLeader;

    /**备用字段*/
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "备用字段", position = 7)
    @SrmLength(max = 100)
    private java.lang.String fbk1;

    /**备用字段*/
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "备用字段", position = 8)
    @SrmLength(max = 100)
    private java.lang.String fbk2;

    /**备用字段*/
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "备用字段", position = 9)
    @SrmLength(max = 100)
    private java.lang.String fbk3;

    /**备用字段*/
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "备用字段", position = 10)
    @SrmLength(max = 100)
    private java.lang.String fbk4;

    /**备用字段*/
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "备用字段", position = 11)
    @SrmLength(max = 100)
    private java.lang.String fbk5;

    /**备用字段*/
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "备用字段", position = 12)
    @SrmLength(max = 100)
    private java.lang.String fbk6;

    /**备用字段*/
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "备用字段", position = 13)
    @SrmLength(max = 100)
    private java.lang.String fbk7;

    /**备用字段*/
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "备用字段", position = 14)
    @SrmLength(max = 100)
    private java.lang.String fbk8;

    /**备用字段*/
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "备用字段", position = 15)
    @SrmLength(max = 100)
    private java.lang.String fbk9;

    /**备用字段*/
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "备用字段", position = 16)
    @SrmLength(max = 100)
    private java.lang.String fbk10;

}
