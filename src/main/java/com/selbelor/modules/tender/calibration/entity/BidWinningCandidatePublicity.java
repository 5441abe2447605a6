/*
 * Maps one row of the purchase_tender_project_bid_winning_candidate_publicity table onto an object
 * through MyBatis-Plus, with each field bound to the column named in its TableField. Lombok
 * generates the accessors, and chained accessors make each setter return the same instance so
 * calls can be strung together. Field names do not always match their columns: publicity reads
 * is_publicity and audit reads is_audit, both coded against the yn dictionary. Both dates are
 * written to JSON and parsed from request parameters as yyyy-MM-dd HH:mm:ss, with JSON output
 * rendered in GMT+8. Status and auditStatus are separate string codes, and only status carries an
 * Excel column.
 */
package com.selbelor.modules.tender.calibration.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 中标候选人公示表
 */
@Data
@Accessors(chain = true)
@TableName("purchase_tender_project_bid_winning_candidate_publicity")
@ApiModel(value="purchase_tender_project_bid_winning_candidate_publicity对象", description="中标候选人公示表")
public class BidWinningCandidatePublicity extends BaseHeadEntity {

	/**
	 * Java serialization compares this value when reading an object back, so keeping it fixed at
	 * 1L lets stored or transmitted instances still deserialize after the class is recompiled with
	 * added fields. Changing it makes any earlier serialized form fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;


	/**分包Id*/
	@ApiModelProperty(value = "分包Id", position = 4)
	@TableField(value ="subpackage_id")
	@SrmLength(max = 50)
	private String subpackageId;

	/**项目ID*/
	@ApiModelProperty(value = "项目ID", position = 5)
	@TableField(value ="tender_project_id")
	@SrmLength(max = 50)
	private String tenderProjectId;

	/**中标候选人公示编号*/
	@TableField(value = "publicity_number")
	@ApiModelProperty(value = "中标候选人公示编号", position = 7)
	@SrmLength(max = 100)
	private String publicityNumber;


	/**公示标题*/
	@ApiModelProperty(value = "公示标题", position = 6)
	@TableField(value = "publicity_title")
	@SrmLength(max = 100)
	private String publicityTitle;

	/**公示范围：1:内部公开、2:站内公开、3:站外公开、4:指定供应商*/
	@ApiModelProperty(value = "公示范围：1:内部公开、2:站内公开、3:站外公开、4:指定供应商", position =7)
	@TableField(value = "publicity_scope")
	@Dict(dicCode = "srmNoticeScope")
	@SrmLength(max = 100)
	private String publicityScope;

	/**公示内容*/
	@ApiModelProperty(value = "公示内容", position =8)
	@TableField(value = "publicity_content")
	private String publicityContent;

	/**审批流程编号*/
	@ApiModelProperty(value = "审批流程编号", position =9)
	@TableField(value = "flow_id")
	@SrmLength(max = 50)
	private String flowId;

	/**审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝*/
	@ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝", position =10)
	@TableField(value = "audit_status")
	@SrmLength(max = 100)
	private String auditStatus;

	/**工作流类型*/
	@ApiModelProperty(value = "工作流类型", position =11)
	@TableField(value = "work_flow_type")
	@SrmLength(max = 100)
	private String workFlowType;

	/**是否公示*/
	@ApiModelProperty(value = "是否公示", position =12)
	@TableField(value = "is_publicity")
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private String publicity;

	/**模板名称*/
	@ApiModelProperty(value = "模板名称", position =13)
	@TableField(value = "template_name")
	@SrmLength(max = 100)
	private String templateName;

	/**模板账号*/
	@ApiModelProperty(value = "模板账号", position =14)
	@TableField(value = "template_account")
	@SrmLength(max = 50)
	private String templateAccount;

	/**模板版本*/
	@ApiModelProperty(value = "模板版本", position =15)
	@TableField(value = "template_version")
	@SrmLength(max = 100)
	private String templateVersion;

	/**模板编码*/
	@ApiModelProperty(value = "模板编码", position =16)
	@TableField(value = "template_number")
	@SrmLength(max = 100)
	private String templateNumber;

	/**公示开始时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "公示开始时间", position =17)
	@TableField(value = "publicity_begin_time")
	private Date publicityBeginTime;

	/**公示截止时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "公示截止时间", position =18)
	@TableField(value = "publicity_end_time")
	private Date publicityEndTime;

	/**状态：0-新建，1-审批中，2-已完成*/
	@Excel(name = "状态：0-新建，1-审批中，2-已完成", width = 15)
	@TableField(value = "status")
	@ApiModelProperty(value = "状态：0-新建，1-审批中，2-已完成", position =10)
	@SrmLength(max = 100)
	private String status;

	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position =19)
	@TableField(value = "fbk1")
	@SrmLength(max = 100)
	private String fbk1;

	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position =20)
	@TableField(value = "fbk2")
	@SrmLength(max = 100)
	private String fbk2;

	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position =21)
	@TableField(value = "fbk3")
	@SrmLength(max = 100)
	private String fbk3;

	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position =22)
	@TableField(value = "fbk4")
	@SrmLength(max = 100)
	private String fbk4;

	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position =23)
	@TableField(value = "fbk5")
	@SrmLength(max = 100)
	private String fbk5;

	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position =24)
	@TableField(value = "fbk6")
	@SrmLength(max = 100)
	private String fbk6;

	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position =25)
	@TableField(value = "fbk7")
	@SrmLength(max = 100)
	private String fbk7;

	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position =26)
	@TableField(value = "fbk8")
	@SrmLength(max = 100)
	private String fbk8;

	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position =27)
	@TableField(value = "fbk9")
	@SrmLength(max = 100)
	private String fbk9;

	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position =28)
	@TableField(value = "fbk10")
	@SrmLength(max = 100)
	private String fbk10;

	/**是否审批*/
	@TableField(value = "is_audit")
	@ApiModelProperty(value = "是否审批", position=46)
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private String audit;

}
