/*
 * Holds one change record for a purchase bid, mapped by MyBatis-Plus to the
 * purchase_bidding_change table and extending BaseHeadEntity for the shared head columns. Each
 * field names its column explicitly, carries a Swagger schema description and, for strings, an
 * SrmLength upper bound that validation checks before data reaches the database. Where scopeTitle
 * and scopeI18key are given, as on changeReason and remark, they label the field in length
 * messages. auditStatus is tagged with the srmAuditStatus dictionary so its stored code can be
 * translated for display. effectivetime uses the same "yyyy-MM-dd HH:mm:ss" pattern for Jackson
 * (fixed to GMT+8), fastjson and Spring request binding, so a value read in one of these formats
 * can be written back in the others unchanged. Lombok @Data generates accessors, toString, equals
 * and hashCode, and by default the last two compare only the fields declared in this class, not
 * those inherited.
 */
package com.selbelor.modules.bidding.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 采购投标单变更表
 */
@Data
@TableName("purchase_bidding_change")
@Tag(name = "purchase_bidding_change对象", description = "采购投标单变更")
public class PurchaseBiddingChange extends BaseHeadEntity {

	/**
	 * Fixed at 1L so serialized instances stay readable after fields are added; changing it makes
	 * Java deserialization of older streams fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;


	/**关联id*/
	@TableField(value = "relation_id")
	@Schema(description = "关联id")
    @SrmLength(max = 50)
	private String relationId;
	/**变更单号*/
	@TableField(value = "change_number")
	@Schema(description = "变更单号")
    @SrmLength(max = 100)
	private String changeNumber;
	/**审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝*/
	@TableField(value = "audit_status")
	@Schema(description = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝")
	@Dict(value = "srmAuditStatus")
    @SrmLength(max = 100)
	private String auditStatus;
	/**工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流*/
	@TableField(value = "work_flow_type")
	@Schema(description = "工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流")
    @SrmLength(max = 100)
	private String workFlowType;
	/**流程id*/
	@TableField(value = "flow_id")
	@Schema(description = "流程id")
    @SrmLength(max = 50)
	private String flowId;
	/**变更类型*/
	@TableField(value = "change_type")
	@Schema(description = "变更类型")
    @SrmLength(max = 100)
	private String changeType;
	/**变更原因*/
	@TableField(value = "change_reason")
	@Schema(description = "变更原因")
    @SrmLength(max = 100, scopeTitle = "变更原因", scopeI18key = "i18n_title_changeReason")
	private String changeReason;
	/**备注*/
	@TableField(value = "remark")
	@Schema(description = "备注")
    @SrmLength(max = 1000, scopeTitle = "备注", scopeI18key = "i18n_field_remark")
	private String remark;
	/**生效时间*/
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
    @JSONField(format="yyyy-MM-dd HH:mm:ss")//fastjson注解
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@TableField(value = "effectivetime")
	@Schema(description = "生效时间")
	private Date effectivetime;
	/**fbk1*/
	@TableField(value = "fbk1")
	@Schema(description = "fbk1")
    @SrmLength(max = 100)
	private String fbk1;
	/**fbk2*/
	@TableField(value = "fbk2")
	@Schema(description = "fbk2")
    @SrmLength(max = 100)
	private String fbk2;
	/**fbk3*/
	@TableField(value = "fbk3")
	@Schema(description = "fbk3")
    @SrmLength(max = 100)
	private String fbk3;
	/**fbk4*/
	@TableField(value = "fbk4")
	@Schema(description = "fbk4")
    @SrmLength(max = 100)
	private String fbk4;
	/**fbk5*/
	@TableField(value = "fbk5")
	@Schema(description = "fbk5")
    @SrmLength(max = 100)
	private String fbk5;
	/**fbk6*/
	@TableField(value = "fbk6")
	@Schema(description = "fbk6")
    @SrmLength(max = 100)
	private String fbk6;
	/**fbk7*/
	@TableField(value = "fbk7")
	@Schema(description = "fbk7")
    @SrmLength(max = 100)
	private String fbk7;
	/**fbk8*/
	@TableField(value = "fbk8")
	@Schema(description = "fbk8")
    @SrmLength(max = 100)
	private String fbk8;
	/**fbk9*/
	@TableField(value = "fbk9")
	@Schema(description = "fbk9")
    @SrmLength(max = 100)
	private String fbk9;
	/**fbk10*/
	@TableField(value = "fbk10")
	@Schema(description = "fbk10")
    @SrmLength(max = 100)
	private String fbk10;

}
