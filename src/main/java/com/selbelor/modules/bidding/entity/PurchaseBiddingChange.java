/*
 * Holds one purchase-bid change record as a row of table purchase_bidding_change, with each field
 * mapped to the column named in its TableField annotation, added to whatever BaseHeadEntity
 * brings. Lombok generates the accessors, and chained setters return the object, so new
 * PurchaseBiddingChange().setChangeType(x).setRemark(y) builds one in a single expression.
 * SrmLength caps strings at 50 for relationId and flowId, 1000 for remark and 100 for the others
 * it marks, while changeTitle has no cap. The one date, effectivetime, is read and written as
 * yyyy-MM-dd HH:mm:ss by Jackson, fastjson and Spring binding, with Jackson using GMT+8.
 */
package com.selbelor.modules.bidding.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: purchase_bidding_change
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_bidding_change")
@ApiModel(value="purchase_bidding_change对象", description="采购投标单变更")
public class PurchaseBiddingChange extends BaseHeadEntity {
	
	/**
	 * Fixing the version at 1 lets Java serialization keep reading stored or sent instances after
	 * compatible field changes, whereas a computed value would shift with any edit to the class.
	 * Because equals and hashCode skip the superclass, two objects whose own fields match but
	 * whose inherited fields differ compare equal and hash alike, so a HashSet keeps only one of
	 * them. auditStatus is tagged with the dictionary code srmAuditStatus.
	 */
	private static final long serialVersionUID = 1L;
    
	/**关联id*/
	@TableField(value = "relation_id")
	@ApiModelProperty(value = "关联id",position = 2)
	@SrmLength(max = 50)
	private java.lang.String relationId;
	/**变更单号*/
	@TableField(value = "change_number")
	@ApiModelProperty(value = "变更单号",position = 3)	
	@SrmLength(max = 100)
	private java.lang.String changeNumber;
	/**审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝*/
	@TableField(value = "audit_status")
	@ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝",position = 4)
	@Dict(dicCode = "srmAuditStatus")
	@SrmLength(max = 100)
	private java.lang.String auditStatus;
	/**工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流*/
	@TableField(value = "work_flow_type")
	@ApiModelProperty(value = "工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流",position = 30)	
	@SrmLength(max = 100)
	private java.lang.String workFlowType;
	/**流程id*/
	@TableField(value = "flow_id")
	@ApiModelProperty(value = "流程id",position = 5)	
	@SrmLength(max = 50)
	private java.lang.String flowId;
	/**变更标题*/
	@TableField(value = "change_title")
	@ApiModelProperty(value = "变更标题")
	private java.lang.String changeTitle;
	/**变更类型*/
	@TableField(value = "change_type")
	@ApiModelProperty(value = "变更类型",position = 6)
	@SrmLength(max = 100)
	private java.lang.String changeType;
	/**变更原因*/
	@TableField(value = "change_reason")
	@ApiModelProperty(value = "变更原因",position = 7)
	@SrmLength(max = 100,scopeTitle = "变更原因",scopeI18key = "i18n_title_changeReason")	
	private java.lang.String changeReason;
	/**备注*/
	@TableField(value = "remark")
	@ApiModelProperty(value = "备注",position = 8)	
	@SrmLength(max = 1000,scopeTitle = "备注",scopeI18key = "i18n_field_remark")
	private java.lang.String remark;
	/**生效时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@JSONField(format="yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField(value = "effectivetime")
	@ApiModelProperty(value = "生效时间",position = 9)	
	private java.util.Date effectivetime;
	/**fbk1*/
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1",position = 10)	
	@SrmLength(max = 100)
	private java.lang.String fbk1;
	/**fbk2*/
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2",position = 11)
	@SrmLength(max = 100)
	private java.lang.String fbk2;
	/**fbk3*/
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3",position = 12)
	@SrmLength(max = 100)
	private java.lang.String fbk3;
	/**fbk4*/
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4",position = 13)
	@SrmLength(max = 100)
	private java.lang.String fbk4;
	/**fbk5*/
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5",position = 14)
	@SrmLength(max = 100)
	private java.lang.String fbk5;
	/**fbk6*/
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "fbk6",position = 15)
	@SrmLength(max = 100)
	private java.lang.String fbk6;
	/**fbk7*/
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "fbk7",position = 16)
	@SrmLength(max = 100)
	private java.lang.String fbk7;
	/**fbk8*/
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "fbk8",position = 17)
	@SrmLength(max = 100)
	private java.lang.String fbk8;
	/**fbk9*/
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "fbk9",position = 18)
	@SrmLength(max = 100)
	private java.lang.String fbk9;
	/**fbk10*/
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "fbk10",position = 19)
	@SrmLength(max = 100)
	private java.lang.String fbk10;
}
