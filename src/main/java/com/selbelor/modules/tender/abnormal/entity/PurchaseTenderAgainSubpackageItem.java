/*
 * Holds one subpackage row of a re-tender in the tender hall, mapped by MyBatis-Plus to the
 * purchase_tender_again_subpackage_item table, with each field bound to the column named in its
 * TableField annotation. headId links the row to its header, and subpackageId, subpackageNumber
 * and subpackageName identify the subpackage being tendered again. The other fields carry its
 * process model, tender mode settings, approval state and ten spare columns. Every field is a
 * String, so mode and flag values such as 0, 1 or 2 are stored and compared as text. Lombok
 * generates all accessors, so the class has no hand-written methods.
 */
package com.selbelor.modules.tender.abnormal.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * Lombok builds getters and setters for every field. chain = true makes each setter return this,
 * so calls can be strung together, as in new
 * PurchaseTenderAgainSubpackageItem().setHeadId(h).setSubpackageId(s). callSuper = false makes
 * equals and hashCode compare only the fields declared here, so two items whose own fields all
 * match are equal whatever they inherit from BaseEntity. Fields with a Dict annotation name the
 * dictionary their coded values come from: yn for the 0/1 flags, operationType,
 * tenderOperationType, srmBiddingType, tenderCheckType and tenderProcessType for the mode codes.
 * SrmLength caps the id fields headId, subpackageId, tenderProcessModelId and flowId at 50 and
 * every other field at 100. The six fields consortiumBidding, signUpType, preBiddingType,
 * biddingType, preBidding and bidding carry no Excel annotation, unlike every other field.
 */
@TableName("purchase_tender_again_subpackage_item")
@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "purchase_tender_again_subpackage_item对象", description = "招标大厅-重新招标-分包信息")
public class PurchaseTenderAgainSubpackageItem extends BaseEntity {
    /**
     * Java serialization compares this identifier when it reads an instance back, so changing it
     * makes earlier serialized forms of this class unreadable.
     */
    private static final long serialVersionUID = 1L;

	/**头ID*/
	@TableField(value = "head_id")
	@ApiModelProperty(value = "头ID", position = 2)
	@SrmLength(max = 50)
	private java.lang.String headId;
	/**分包ID*/
	@Excel(name = "分包ID", width = 15)
	@TableField(value = "subpackage_id")
	@ApiModelProperty(value = "分包ID", position = 3)
	@SrmLength(max = 50)
	private java.lang.String subpackageId;
	/**分包编码*/
	@Excel(name = "分包编码", width = 15)
	@TableField(value = "subpackage_number")
	@ApiModelProperty(value = "分包编码", position = 3)
	@SrmLength(max = 100)
	private java.lang.String subpackageNumber;
	/**分包名称*/
	@Excel(name = "分包名称", width = 15)
	@TableField(value = "subpackage_name")
	@ApiModelProperty(value = "分包名称", position = 4)
	@KeyWord
	@SrmLength(max = 100)
	private java.lang.String subpackageName;
	/**流程ID*/
	@Excel(name = "流程ID", width = 15)
	@TableField(value = "tender_process_model_id")
	@ApiModelProperty(value = "流程ID", position = 4)
	@SrmLength(max = 50)
	private java.lang.String tenderProcessModelId;
	/**流程名称*/
	@Excel(name = "流程名称", width = 15)
	@TableField(value = "tender_process_model_name")
	@ApiModelProperty(value = "流程名称", position = 5)
	@SrmLength(max = 100)
	private java.lang.String tenderProcessModelName;
	/**数据状态*/
	@Excel(name = "数据状态", width = 15)
	@TableField(value = "status")
	@ApiModelProperty(value = "数据状态", position = 6)
	@SrmLength(max = 100)
	private java.lang.String status;
	/**评标方式：0-全部、1-线上、2-线下*/
	@Excel(name = "评标方式：0-全部、1-线上、2-线下", width = 15)
	@TableField(value = "evaluation_type")
	@ApiModelProperty(value = "评标方式：0-全部、1-线上、2-线下", position = 7)
	@Dict(dicCode = "operationType")
	@SrmLength(max = 100)
	private java.lang.String evaluationType;
	/**招标类型：0：邀请招标、1：公开招标*/
	@Excel(name = "招标类型：0：邀请招标、1：公开招标", width = 15)
	@TableField(value = "tender_type")
	@ApiModelProperty(value = "招标类型：0：邀请招标、1：公开招标", position = 8)
	@Dict(dicCode = "srmBiddingType")
	@SrmLength(max = 100)
	private java.lang.String tenderType;
	/**审查方式：0-预审、1-后审*/
	@Excel(name = "审查方式：0-预审、1-后审", width = 15)
	@TableField(value = "check_type")
	@ApiModelProperty(value = "审查方式：0-预审、1-后审", position = 9)
	@Dict(dicCode = "tenderCheckType")
	@SrmLength(max = 100)
	private java.lang.String checkType;
	/**招标程序：0-一步法、1-两步法*/
	@Excel(name = "招标程序：0-一步法、1-两步法", width = 15)
	@TableField(value = "process_type")
	@ApiModelProperty(value = "招标程序：0-一步法、1-两步法", position = 10)
	@Dict(dicCode = "tenderProcessType")
	@SrmLength(max = 100)
	private java.lang.String processType;
	/**是否报名：0-否、1-是*/
	@Excel(name = "是否报名：0-否、1-是", width = 15)
	@TableField(value = "is_sign_up")
	@ApiModelProperty(value = "是否报名：0-否、1-是", position = 11)
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private java.lang.String signUp;
	/**开标方式：0-全部、1-线上、2-线下*/
	@Excel(name = "开标方式：0-全部、1-线上、2-线下", width = 15)
	@TableField(value = "bid_open_type")
	@ApiModelProperty(value = "开标方式：0-全部、1-线上、2-线下", position = 12)
	@Dict(dicCode = "operationType")
	@SrmLength(max = 100)
	private java.lang.String bidOpenType;
	/**是否联合体投标：0-否，1-是*/
	@TableField(value = "consortium_bidding")
	@ApiModelProperty(value = "是否联合体投标：0-否，1-是", position = 6)
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private java.lang.String consortiumBidding;
	/**报名方式：0-同时支持，1-线上，2-线下*/
	@TableField(value = "sign_up_type")
	@ApiModelProperty(value = "报名方式：0-同时支持，1-线上，2-线下", position = 7)
	@Dict(dicCode = "tenderOperationType")
	@SrmLength(max = 100)
	private java.lang.String signUpType;
	/**预售标方式：0-同时支持，1-线上，2-线下*/
	@TableField(value = "pre_bidding_type")
	@ApiModelProperty(value = "预售标方式：0-同时支持，1-线上，2-线下", position = 10)
	@Dict(dicCode = "tenderOperationType")
	@SrmLength(max = 100)
	private java.lang.String preBiddingType;
	/**售标方式：0-同时支持，1-线上，2-线下*/
	@TableField(value = "bidding_type")
	@ApiModelProperty(value = "售标方式：0-同时支持，1-线上，2-线下", position = 10)
	@Dict(dicCode = "tenderOperationType")
	@SrmLength(max = 100)
	private java.lang.String biddingType;
	/**是否预售标：0-否，1-是*/
	@TableField(value = "is_pre_bidding")
	@ApiModelProperty(value = "是否预售标：0-否，1-是", position = 15)
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private java.lang.String preBidding;
	/**是否售标：0-否，1-是*/
	@TableField(value = "is_bidding")
	@ApiModelProperty(value = "是否售标：0-否，1-是", position = 15)
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private java.lang.String bidding;
	/**审批状态*/
	@Excel(name = "审批状态", width = 15)
	@TableField(value = "audit_status")
	@ApiModelProperty(value = "审批状态", position = 13)
	@SrmLength(max = 100)
	private java.lang.String auditStatus;
	/**是否审批*/
	@Excel(name = "是否审批", width = 15)
	@TableField(value = "is_audit")
	@ApiModelProperty(value = "是否审批", position = 14)
	@SrmLength(max = 100)
	private java.lang.String audit;
	/**审批流程ID*/
	@Excel(name = "审批流程ID", width = 15)
	@TableField(value = "flow_id")
	@ApiModelProperty(value = "审批流程ID", position = 15)
	@SrmLength(max = 50)
	private java.lang.String flowId;

	/**
	 * Workflow type of the approval, kept next to flowId and the audit fields above. It has no
	 * Javadoc of its own, is exported as a column under its label and, like the other non-id
	 * fields, is capped at 100 characters.
	 */
	@Excel(name = "工作流类型", width = 15)
	@TableField(value = "work_flow_type")
	@ApiModelProperty(value = "工作流类型", position = 16)
	@SrmLength(max = 100)
	private java.lang.String workFlowType;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "备用字段", position = 17)
	@SrmLength(max = 100)
	private java.lang.String fbk1;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "备用字段", position = 18)
	@SrmLength(max = 100)
	private java.lang.String fbk2;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "备用字段", position = 19)
	@SrmLength(max = 100)
	private java.lang.String fbk3;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "备用字段", position = 20)
	@SrmLength(max = 100)
	private java.lang.String fbk4;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "备用字段", position = 21)
	@SrmLength(max = 100)
	private java.lang.String fbk6;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "备用字段", position = 22)
	@SrmLength(max = 100)
	private java.lang.String fbk5;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "备用字段", position = 23)
	@SrmLength(max = 100)
	private java.lang.String fbk7;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "备用字段", position = 24)
	@SrmLength(max = 100)
	private java.lang.String fbk8;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "备用字段", position = 25)
	@SrmLength(max = 100)
	private java.lang.String fbk9;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "备用字段", position = 26)
	@SrmLength(max = 100)
	private java.lang.String fbk10;
}
