/*
 * Maps one row of the sale_spcn table to a MyBatis-Plus entity, with one field per column as named
 * in each @TableField. Each record holds a change request's number, the two parties' accounts and
 * names, product, part, order and control numbers, the request texts, its status codes, template
 * details, an extension column and twenty spare text columns. Lombok's @Data generates the
 * accessors, and equals and hashCode cover only the fields declared here, not those inherited from
 * BaseEntity, because callSuper is false. Jackson writes and reads changeApplyTime as yyyy-MM-dd
 * in GMT+8, and Spring binds the same pattern from request parameters.
 */
package com.selbelor.modules.spcn.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/** @Description: sale_spcn对象
 */
@Data
@TableName("sale_spcn")
@EqualsAndHashCode(callSuper = false)
@Tag(name="sale_spcn对象", description="SPCN")
public class SaleSpcn extends BaseEntity {

	/**
	 * Java serialization compares this value when reading an object back, so keeping it at 1 lets
	 * previously serialized copies load after fields are added, with the new fields left at their
	 * defaults.
	 */
	private static final long serialVersionUID = 1L;

	/**关联id*/
	@Schema(description = "关联id")
	@TableField(value = "relation_id")
	@SrmLength(max = 50)
	private String relationId;

	/**业务ELS号*/
	@Schema(description = "业务ELS号")
	@TableField(value = "bus_account")
	@SrmLength(max = 50)
	private String busAccount;

	/**采购方ELS号*/
	@Schema(description = "采购方ELS号")
	@TableField(value = "to_els_account")
	@SrmLength(max = 50)
	private String toElsAccount;

	/**变更单号*/
	@Schema(description = "变更单号")
	@TableField(value = "spcn_number")
	@KeyWord
	@SrmLength(max = 100)
	@BusinessNumber
	private String spcnNumber;

	/**采购方名称*/
	@Schema(description = "采购方名称")
	@TableField(value = "purchase_name")
	@SrmLength(max = 100)
	private String purchaseName;

	/**供应商名称*/
	@Schema(description = "供应商名称")
	@TableField(value = "supplier_name")
	@SrmLength(max = 100)
	private String supplierName;

	/**产品编码*/
	@Schema(description = "产品编码")
	@TableField(value = "product_number")
	@SrmLength(max = 100)
	private String productNumber;

	/**产品名称*/
	@Schema(description = "产品名称")
	@TableField(value = "product_name")
	@SrmLength(max = 100)
	private String productName;

	/**部件号*/
	@Schema(description = "部件号")
	@TableField(value = "part_number")
	@SrmLength(max = 100)
	private String partNumber;

	/**P.O号*/
	@Schema(description = "P.O号")
	@TableField(value = "order_numbers")
	@SrmLength(max = 100)
	private String orderNumbers;

	/**控制号*/
	@Schema(description = "控制号")
	@TableField(value = "control_number")
	@SrmLength(max = 100)
	private String controlNumber;

	/**申请变更信息*/
	@Schema(description = "申请变更信息")
	@TableField(value = "apply_change_info")
	@Dict("srmSpcnApplyChangeInfo")
	@SrmLength(max = 100)
	private String applyChangeInfo;

	/**当前要求或过程*/
	@Schema(description = "当前要求或过程")
	@TableField(value = "current_request")
	@SrmLength(max = 1000)
	private Object currentRequest;

	/**申请变更内容*/
	@Schema(description = "申请变更内容")
	@TableField(value = "apply_content")
	@SrmLength(max = 1000)
	private Object applyContent;

	/**申请变更的原因或措施*/
	@Schema(description = "申请变更的原因或措施")
	@TableField(value = "apply_change_reasont")
	@SrmLength(max = 1000)
	private Object applyChangeReasont;

	/**变更申请日期*/
	@Schema(description = "变更申请日期")
	@TableField(value = "change_apply_time")
	@JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	private Date changeApplyTime;

	/**数量*/
	@Schema(description = "数量")
	@TableField(value = "quantity")
	@SrmLength(max = 100)
	private String quantity;

	/**本申请影响内容*/
	@Schema(description = "本申请影响内容")
	@TableField(value = "affect_content")
	@Dict("srmSPCNChangeAffect")
	@SrmLength(max = 100)
	private String affectContent;

	/**单据状态：0：新建、1：正常、2：作废*/
	@Schema(description = "单据状态：0：新建、1：正常、2：作废")
	@TableField(value = "spcn_status")
	@Dict("srmECNStatus")
	@SrmLength(max = 100)
	private String spcnStatus;

	/**发送状态: 0:未发布、1:已发布、2-已撤回*/
	@Schema(description = "发送状态: 0:未发布、1:已发布、2-已撤回")
	@TableField(value = "send_status")
	@Dict("srmSendStatus")
	@SrmLength(max = 50)
	private String sendStatus;

	/**采购确认状态: 0:未确认、1:已确认、2-已拒绝*/
	@Schema(description = "采购确认状态: 0:未确认、1:已确认、2-已拒绝")
	@TableField(value = "purchase_confirm_status")
	@Dict("srmSpcnConfirmStatus")
	@SrmLength(max = 100)
	private String purchaseConfirmStatus;

	/**是否需要审批：0-否，1-是*/
	@Schema(description = "是否需要审批：0-否，1-是")
	@TableField(value = "is_need_approve")
	@Dict("yn")
	@SrmLength(max = 50)
	private String needApprove;

	/**审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝*/
	@Schema(description = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝")
	@TableField(value = "audit_status")
	@Dict("srmAuditStatus")
	@SrmLength(max = 50)
	private String auditStatus;

	/**流程id*/
	@Schema(description = "流程id")
	@TableField(value = "flow_id")
	@SrmLength(max = 50)
	private String flowId;

	/**备注*/
	@Schema(description = "备注")
	@TableField(value = "remark")
	@SrmLength(max = 1000)
	private String remark;

	/**模板编号*/
	@Schema(description = "模板编号")
	@TableField(value = "template_number")
	@SrmLength(max = 100)
	private String templateNumber;

	/**模板名称*/
	@Schema(description = "模板名称")
	@TableField(value = "template_name")
	@SrmLength(max = 100)
	private String templateName;

	/**模板版本*/
	@Schema(description = "模板版本")
	@TableField(value = "template_version")
	@SrmLength(max = 12)
	private Integer templateVersion;

	/**模板账号*/
	@Schema(description = "模板账号")
	@TableField(value = "template_account")
	@SrmLength(max = 100)
	private String templateAccount;

	/**扩展字段*/
	@Schema(description = "扩展字段")
	@TableField(value = "extend_fields")
	private Object extendFields;

	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk1")
	@SrmLength(max = 100)
	private String fbk1;

	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk2")
	@SrmLength(max = 100)
	private String fbk2;

	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk3")
	@SrmLength(max = 100)
	private String fbk3;

	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk4")
	@SrmLength(max = 100)
	private String fbk4;

	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk5")
	@SrmLength(max = 100)
	private String fbk5;

	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk6")
	@SrmLength(max = 100)
	private String fbk6;

	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk7")
	@SrmLength(max = 100)
	private String fbk7;

	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk8")
	@SrmLength(max = 100)
	private String fbk8;

	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk9")
	@SrmLength(max = 100)
	private String fbk9;

	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk10")
	@SrmLength(max = 100)
	private String fbk10;

	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk11")
	@SrmLength(max = 100)
	private String fbk11;

	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk12")
	@SrmLength(max = 100)
	private String fbk12;

	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk13")
	@SrmLength(max = 100)
	private String fbk13;

	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk14")
	@SrmLength(max = 100)
	private String fbk14;

	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk15")
	@SrmLength(max = 100)
	private String fbk15;

	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk16")
	@SrmLength(max = 100)
	private String fbk16;

	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk17")
	@SrmLength(max = 100)
	private String fbk17;

	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk18")
	@SrmLength(max = 100)
	private String fbk18;

	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk19")
	@SrmLength(max = 100)
	private String fbk19;

	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk20")
	@SrmLength(max = 100)
	private String fbk20;

}
