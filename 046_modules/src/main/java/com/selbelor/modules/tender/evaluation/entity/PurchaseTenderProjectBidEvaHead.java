/*
 * Holds one header row of a bid-evaluation record, which MyBatis-Plus maps to the table
 * purchase_tender_project_bid_eva_head on top of the fields inherited from BaseHeadEntity. The row
 * links an evaluation info record, an evaluation template (name, number, version, account), a
 * subpackage and a tender project by their ids, and stores copies of their names and numbers
 * beside those ids. Status-like fields are strings that hold the codes listed in their Schema
 * descriptions, for example evaStatus 0 for in progress, 1 for ended and 2 for terminated, and
 * @Dict names the dictionary each code belongs to. Every column is named explicitly through
 * @TableField, so the Java field name need not match the column; judgesGroupLeader, for instance,
 * still reads is_judges_group_leader. The fields fbk1 to fbk10 are spare string columns with no
 * meaning set in this class.
 */
package com.selbelor.modules.tender.evaluation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

@Data
@TableName("purchase_tender_project_bid_eva_head")
@Tag(name = "purchase_tender_project_bid_eva_head对象", description = "采购评标专家表")
public class PurchaseTenderProjectBidEvaHead extends BaseHeadEntity {

    /**
     * Fixed at 1 so that Java serialization treats instances written before a field change as
     * compatible. Changing this value makes previously serialized instances fail to deserialize
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 采购评标信息id
     */
    @TableField("eva_info_id")
    @Schema(description = "采购评标信息Id")
    @SrmLength(max = 50)
    private String evaInfoId;

    /**
     * 专家评标模板名称
     */
    @TableField("template_name")
    @Schema(description = "模板名称")
    @SrmLength(max = 100)
    private String templateName;

    /**
     * 模板编码
     */
    @TableField("template_number")
    @Schema(description = "模板编码")
    @SrmLength(max = 100)
    private String templateNumber;

    /**
     * 模板版本
     */
    @TableField("template_version")
    @Schema(description = "模板版本")
    private Integer templateVersion;

    /**
     * 模板账号
     */
    @TableField("template_account")
    @Schema(description = "模板账号")
    @SrmLength(max = 50)
    private String templateAccount;

    /**
     * 子账号
     */
    @TableField("els_sub_account")
    @Schema(description = "子账号")
    @SrmLength(max = 50)
    private String elsSubAccount;

    /**
     * 分包id
     */
    @TableField("subpackage_id")
    @Schema(description = "分包Id")
    @SrmLength(max = 50)
    private String subpackageId;

    /**
     * 分包名称
     */
    @Excel(name = "分包名称",width = 15)
    @TableField("subpackage_name")
    @Schema(description = "分包名称")
    @KeyWord
    @SrmLength(max = 100)
    private String subpackageName;

    /**
     * 招标项目id
     */
    @TableField("tender_project_id")
    @Schema(description = "项目ID")
    @SrmLength(max = 50)
    private String tenderProjectId;

    /**
     * 招标项目编号
     */
    @TableField("tender_project_number")
    @Schema(description = "招标项目编号")
    @KeyWord
    @SrmLength(max = 100)
    private String tenderProjectNumber;

    /**
     * 招标项目名称
     */
    @TableField("tender_project_name")
    @Schema(description = "招标项目名称")
    @KeyWord
    @SrmLength(max = 100)
    private String tenderProjectName;

    /**
     * 招标单位名称
     */
    @TableField("purchase_enterprise_name")
    @Schema(description = "招标单位名称")
    @SrmLength(max = 100)
    private String purchaseEnterpriseName;

    /**
     * 审查方式
     */
    @TableField("check_type")
    @Schema(description = "审查方式：0-预审、1-后审")
    @Dict("tenderCheckType")
    @SrmLength(max = 100)
    private String checkType;

    /**
     * 招标程序
     */
    @TableField("process_type")
    @Schema(description = "招标程序：0-一步法、1-两步法")
    @Dict("tenderProcessType")
    @SrmLength(max = 100)
    private String processType;

    /**
     * 当前步骤
     */
    @TableField("current_step")
    @Schema(description = "招标程序步骤：0-第一步、1-第二步")
    @SrmLength(max = 100)
    @Dict("resultTenderEvaluationPeriod")
    private String currentStep;

    /**
     * 评标状态
     */
    @TableField("eva_status")
    @Schema(description = "评标状态：0-评标中，1-评标结束，2-评标终止")
    @Dict("tenderEvaStatus")
    @SrmLength(max = 100)
    private String evaStatus;

    /**
     * 是否评标组长
     */
    @TableField("is_judges_group_leader")
    @Schema(description = "评标组长:0-否，1-是")
    @Dict("yn")
    @SrmLength(max = 100)
    private String judgesGroupLeader;

    /**
     * 备用字段
     */
    @TableField("fbk1")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * 备用字段
     */
    @TableField("fbk2")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk2;

    /**
     * 备用字段
     */
    @TableField("fbk3")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk3;

    /**
     * 备用字段
     */
    @TableField("fbk4")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * 备用字段
     */
    @TableField("fbk5")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * 备用字段
     */
    @TableField("fbk6")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk6;

    /**
     * 备用字段
     */
    @TableField("fbk7")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk7;

    /**
     * 备用字段
     */
    @TableField("fbk8")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk8;

    /**
     * 备用字段
     */
    @TableField("fbk9")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * 备用字段
     */
    @TableField("fbk10")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk10;

}
