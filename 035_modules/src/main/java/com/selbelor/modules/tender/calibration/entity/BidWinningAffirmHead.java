/*
 * Maps one row of purchase_tender_project_bid_winning_affirm_head to a MyBatis-Plus entity, with
 * each field bound to its column by @TableField, so a bid-winner confirmation header can be read
 * and written. Lombok @Data generates the accessors, and @Accessors(chain = true) makes each
 * setter return the instance so setters can be chained. The header records the project and
 * subpackage it belongs to, its number, reason, status and confirm type, an approval flow with its
 * audit state, and ten spare columns. Status and the audit flag carry @Dict codes, and publishTime
 * is read and written as yyyy-MM-dd HH:mm:ss by Jackson (GMT+8), fastjson and Spring binding
 * alike.
 */
package com.selbelor.modules.tender.calibration.entity;

import com.alibaba.fastjson.annotation.JSONField;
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
 * @Description: 中标人确认表头
 */

@Data
@TableName("purchase_tender_project_bid_winning_affirm_head")
@ApiModel(value = "purchase_tender_project_bid_winning_affirm_head对象", description = "中标人确认表头")
@Accessors(chain = true)
public class BidWinningAffirmHead extends BaseHeadEntity {

	/**
	 * Fixed at 1L so that adding or reordering fields does not change the identity Java
	 * serialization checks when reading back an earlier serialized form; changing it would make
	 * those earlier forms unreadable.
	 */
	private static final long serialVersionUID = 1L;

	@TableField(value = "subpackage_id")
	@ApiModelProperty(value = "分包Id", position = 2)
	@SrmLength( max = 50)
	private String subpackageId;

	@TableField(value = "tender_project_id")
	@ApiModelProperty(value = "项目id", position = 3)
	@SrmLength( max = 50)
	private String tenderProjectId;
	
	/**中标人确认编号*/
	@TableField(value = "affirm_number")
	@ApiModelProperty(value = "中标人确认编号", position = 7)
    @SrmLength( max = 100)
	private String affirmNumber;
	
	/**变更原因*/
	@TableField(value = "reason")
	@ApiModelProperty(value = "变更原因", position = 4)
    @SrmLength( max = 100)
	private String reason;
	
	/**状态：0-新建，1-审批中，2-已完成 , 3-已生效*/
	@Excel(name = "状态：0-新建，1-审批中，2-已完成 ,  3-已生效 ", width = 15)
	@TableField(value = "status")
	@ApiModelProperty(value = "状态：0-新建，1-审批中，2-已完成 , 3-已生效", position = 10)
    @Dict(dicCode = "tenderWinningHeadStatus")
    @SrmLength( max = 100)
	private String status;
	
	/**确认中标人类型 0:确认 1:重新确认*/
	@Excel(name = "确认中标人类型 0:确认 1:重新确认", width = 15)
	@TableField(value = "affirm_type")
	@ApiModelProperty(value = "确认中标人类型 0:确认 1:重新确认", position = 10)
    @SrmLength( max = 100)
	private String affirmType;
	
	/**发布时间*/
	@ApiModelProperty(value = "发布时间", hidden = true)
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@JSONField(format = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField(value = "publish_time")
	private Date publishTime;
	
	/**备用字段*/
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "备用字段", position = 5)
    @SrmLength( max = 100)
	private String fbk1;
	
	/**备用字段*/
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "备用字段", position = 6)
    @SrmLength( max = 100)
	private String fbk2;
	
	/**备用字段*/
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "备用字段", position = 7)
    @SrmLength( max = 100)
	private String fbk3;
	
	/**备用字段*/
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "备用字段", position = 8)
    @SrmLength( max = 100)
	private String fbk4;
	
	/**备用字段*/
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "备用字段", position = 9)
    @SrmLength( max = 100)
	private String fbk5;
	
	/**备用字段*/
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "备用字段", position = 10)
    @SrmLength( max = 100)
	private String fbk6;
	
	/**备用字段*/
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "备用字段", position = 11)
    @SrmLength( max = 100)
	private String fbk7;
	
	/**备用字段*/
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "备用字段", position = 12)
    @SrmLength( max = 100)
	private String fbk8;
	
	/**备用字段*/
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "备用字段", position = 13)
    @SrmLength( max = 100)
	private String fbk9;
	
	/**备用字段*/
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "备用字段", position = 14)
    @SrmLength( max = 100)
	private String fbk10;
	
	/**审批流程编号*/
	@TableField(value = "flow_id")
	@ApiModelProperty(value = "审批流程编号", position = 15)
    @SrmLength( max = 50)
	private String flowId;
	
	/**审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝*/
	@TableField(value = "audit_status")
	@ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝", position = 16)
    @SrmLength( max = 100)
	private String auditStatus;
	
	/**工作流类型*/
	@TableField(value = "work_flow_type")
	@ApiModelProperty(value = "工作流类型", position = 17)
    @SrmLength( max = 100)
	private String workFlowType;
	
	/**是否审批*/
	@TableField(value = "is_audit")
	@ApiModelProperty(value = "是否审批", position = 46)
	@Dict(dicCode = "yn")
    @SrmLength( max = 100)
	private String audit;
}
