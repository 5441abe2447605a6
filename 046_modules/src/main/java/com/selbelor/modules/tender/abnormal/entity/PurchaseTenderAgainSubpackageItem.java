/*
 * Holds one subpackage row of a re-tender, bound by MyBatis-Plus to the
 * purchase_tender_again_subpackage_item table and tied to its header row through headId. Every
 * column is a String, including the choice codes, so values such as "0" or "1" are stored and
 * passed around as text rather than numbers. Each field serves several views at once: @TableField
 * names the column, @Schema gives the OpenAPI description, and @Excel, where present, gives the
 * spreadsheet heading. Choice fields also carry a @Dict key naming the code list their values
 * belong to, and @SrmLength carries a max of 50 for ID fields and 100 for the rest.
 */
package com.selbelor.modules.tender.abnormal.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

@Data
@TableName("purchase_tender_again_subpackage_item")
@Tag(name = "purchase_tender_again_subpackage_item对象", description = "招标大厅-重新招标-分包信息")
public class PurchaseTenderAgainSubpackageItem extends BaseEntity {

    /**
     * Pins the serialization version id at 1L, so serialized instances stay readable after field
     * changes that keep the class compatible. If the class is serializable and this value changes,
     * data written under the old id fails to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 头ID
     */
    @TableField(value = "head_id")
    @Schema(description = "头ID")
    @SrmLength(max = 50)
    private String headId;

    /**
     * 分包ID
     */
    @Excel(name = "分包ID", width = 15)
    @TableField(value = "subpackage_id")
    @Schema(description = "分包ID")
    @SrmLength(max = 50)
    private String subpackageId;

    /**
     * 分包编码
     */
    @Excel(name = "分包编码", width = 15)
    @TableField(value = "subpackage_number")
    @Schema(description = "分包编码")
    @SrmLength(max = 100)
    private String subpackageNumber;

    /**
     * 分包名称
     */
    @Excel(name = "分包名称", width = 15)
    @TableField(value = "subpackage_name")
    @Schema(description = "分包名称")
    @KeyWord
    @SrmLength(max = 100)
    private String subpackageName;

    /**
     * 流程ID
     */
    @Excel(name = "流程ID", width = 15)
    @TableField(value = "tender_process_model_id")
    @Schema(description = "流程ID")
    @SrmLength(max = 50)
    private String tenderProcessModelId;

    /**
     * 流程名称
     */
    @Excel(name = "流程名称", width = 15)
    @TableField(value = "tender_process_model_name")
    @Schema(description = "流程名称")
    @SrmLength(max = 100)
    private String tenderProcessModelName;

    /**
     * 数据状态
     */
    @Excel(name = "数据状态", width = 15)
    @TableField(value = "status")
    @Schema(description = "数据状态")
    @SrmLength(max = 100)
    private String status;

    /**
     * 评标方式：0-全部、1-线上、2-线下
     */
    @Excel(name = "评标方式：0-全部、1-线上、2-线下", width = 15)
    @TableField(value = "evaluation_type")
    @Schema(description = "评标方式：0-全部、1-线上、2-线下")
    @Dict("operationType")
    @SrmLength(max = 100)
    private String evaluationType;

    /**
     * 招标类型：0：邀请招标、1：公开招标
     */
    @Excel(name = "招标类型：0：邀请招标、1：公开招标", width = 15)
    @TableField(value = "tender_type")
    @Schema(description = "招标类型：0：邀请招标、1：公开招标")
    @Dict("srmBiddingType")
    @SrmLength(max = 100)
    private String tenderType;

    /**
     * 审查方式：0-预审、1-后审
     */
    @Excel(name = "审查方式：0-预审、1-后审", width = 15)
    @TableField(value = "check_type")
    @Schema(description = "审查方式：0-预审、1-后审")
    @Dict("tenderCheckType")
    @SrmLength(max = 100)
    private String checkType;

    /**
     * 招标程序：0-一步法、1-两步法
     */
    @Excel(name = "招标程序：0-一步法、1-两步法", width = 15)
    @TableField(value = "process_type")
    @Schema(description = "招标程序：0-一步法、1-两步法")
    @Dict("tenderProcessType")
    @SrmLength(max = 100)
    private String processType;

    /**
     * 是否报名：0-否、1-是
     */
    @Excel(name = "是否报名：0-否、1-是", width = 15)
    @TableField(value = "is_sign_up")
    @Schema(description = "是否报名：0-否、1-是")
    @Dict("yn")
    @SrmLength(max = 100)
    private String signUp;

    /**
     * 开标方式：0-全部、1-线上、2-线下
     */
    @Excel(name = "开标方式：0-全部、1-线上、2-线下", width = 15)
    @TableField(value = "bid_open_type")
    @Schema(description = "开标方式：0-全部、1-线上、2-线下")
    @Dict("operationType")
    @SrmLength(max = 100)
    private String bidOpenType;

    /**
     * 是否联合体投标：0-否，1-是
     */
    @TableField(value = "consortium_bidding")
    @Schema(description = "是否联合体投标：0-否，1-是")
    @Dict("yn")
    @SrmLength(max = 100)
    private String consortiumBidding;

    /**
     * 报名方式：0-同时支持，1-线上，2-线下
     */
    @TableField(value = "sign_up_type")
    @Schema(description = "报名方式：0-同时支持，1-线上，2-线下")
    @Dict("tenderOperationType")
    @SrmLength(max = 100)
    private String signUpType;

    /**
     * 预售标方式：0-同时支持，1-线上，2-线下
     */
    @TableField(value = "pre_bidding_type")
    @Schema(description = "预售标方式：0-同时支持，1-线上，2-线下")
    @Dict("tenderOperationType")
    @SrmLength(max = 100)
    private String preBiddingType;

    /**
     * 售标方式：0-同时支持，1-线上，2-线下
     */
    @TableField(value = "bidding_type")
    @Schema(description = "售标方式：0-同时支持，1-线上，2-线下")
    @Dict("tenderOperationType")
    @SrmLength(max = 100)
    private String biddingType;

    /**
     * 是否预售标：0-否，1-是
     */
    @TableField(value = "is_pre_bidding")
    @Schema(description = "是否预售标：0-否，1-是")
    @Dict("yn")
    @SrmLength(max = 100)
    private String preBidding;

    /**
     * 是否售标：0-否，1-是
     */
    @TableField(value = "is_bidding")
    @Schema(description = "是否售标：0-否，1-是")
    @Dict("yn")
    @SrmLength(max = 100)
    private String bidding;

    /**
     * 审批状态
     */
    @Excel(name = "审批状态", width = 15)
    @TableField(value = "audit_status")
    @Schema(description = "审批状态")
    @SrmLength(max = 100)
    private String auditStatus;

    /**
     * 是否审批
     */
    @Excel(name = "是否审批", width = 15)
    @TableField(value = "is_audited")
    @Schema(description = "是否审批")
    @SrmLength(max = 100)
    private String audited;

    /**
     * 审批流程ID
     */
    @Excel(name = "审批流程ID", width = 15)
    @TableField(value = "flow_id")
    @Schema(description = "审批流程ID")
    @SrmLength(max = 50)
    private String flowId;

    /**
     * 工作流类型
     */
    @Excel(name = "工作流类型", width = 15)
    @TableField(value = "work_flow_type")
    @Schema(description = "工作流类型")
    @SrmLength(max = 100)
    private String workFlowType;

    /**
     * fbk1 through fbk10 are spare columns with no business meaning in this class. Each one maps
     * to the column of the same name and is limited to 100 characters like the other text fields.
     */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk1")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * All ten spare fields use the same Excel heading, 备用字段. Anything that tells their columns
     * apart has to go by field or column name, not by heading.
     */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk2")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk2;

    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk3")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk3;

    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk4")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * fbk6 is declared before fbk5, and the Lombok-generated toString follows declaration order.
     * In that output fbk6 therefore appears ahead of fbk5, even though each field still maps to
     * its own column.
     */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk6")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk6;

    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk5")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk5;

    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk7")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk7;

    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk8")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk8;

    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk9")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * Last spare column. Adding another fbk field means repeating the same annotation set so it
     * shows up alongside these in the table mapping, the API schema and the Excel headings.
     */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk10")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk10;

}
