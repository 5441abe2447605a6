/*
 * Carries the header data of a supplier rectification report between layers: template identity,
 * supplier and organization, workflow and approval settings, status fields, initiator details and
 * dates. Lombok generates the accessors, and because accessors are chained each setter returns the
 * object, so several values can be set in one expression. Equality and hash codes cover only the
 * fields declared here, not those inherited from BaseDTO.
 */
package com.selbelor.modules.extend.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * @Description: 供应商整改报告头表DTO
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ToString
public class PurchaseSupplierRectificationReportHeadDTO extends BaseDTO {

	/**
	 * Fixed version for Java serialization; changing it makes previously serialized instances fail
	 * to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	
	@FieldDescribe(name = "模板编号")
	private String templateNumber;
	@FieldDescribe(name = "模板名称")
	private String templateName;
	@FieldDescribe(name = "模板版本")
	private String templateVersion;
	@FieldDescribe(name = "模板账号")
	private String templateAccount;
	@FieldDescribe(name = "关联id")
	private String relationId;
	@FieldDescribe(name = "业务账号")
	private String busAccount;
	/**
	 * Labeled as the supplier ID and kept separate from supplierCode and supplierName.
	 */
	@FieldDescribe(name = "供应商ID")
	private String toElsAccount;
	@FieldDescribe(name = "整改报告编码")
	private String reportCode;
	@FieldDescribe(name = "工作流类型")
	private String workFlowType;
	@FieldDescribe(name = "供应商名称")
	private String supplierName;
	@FieldDescribe(name = "供应商编码")
	private String supplierCode;
	@FieldDescribe(name = "公司代码")
	private String company;
	@FieldDescribe(name = "采购组织")
	private String purchaseOrg;
	@FieldDescribe(name = "供应商负责人")
	private String supplierPrincipal;
	@FieldDescribe(name = "整改类型")
	private String rectificationType;
	/**
	 * Labeled as the document status, which is distinct from publishStatus and from the two
	 * approval status fields.
	 */
	@FieldDescribe(name = "单据状态")
	private String rectificationStatus;
	@FieldDescribe(name = "要求完成时间")
	private Date finishTime;
	@FieldDescribe(name = "发布状态")
	private String publishStatus;
	/**
	 * Approval flags are held as strings, not booleans, and each one pairs with a flow code and a
	 * status field.
	 */
	@FieldDescribe(name = "是否需要发布前审批")
	private String preAudit;
	@FieldDescribe(name = "发布前审批流程编码")
	private String preFlowCode;
	@FieldDescribe(name = "是否需要结果审批")
	private String resultAudit;
	@FieldDescribe(name = "结果审批流程编码")
	private String resultFlowCode;
	@FieldDescribe(name = "结果审批状态")
	private String resultAuditStatus;
	@FieldDescribe(name = "发布前审批状态")
	private String preAuditStatus;
	@FieldDescribe(name = "整改的标题")
	private String rectificationTitle;
	@FieldDescribe(name = "发起人")
	private String applicant;
	@FieldDescribe(name = "发起人账号")
	private String applicantId;
	@FieldDescribe(name = "发起人部门")
	private String applicantDepartment;
	@FieldDescribe(name = "发起人部门ID")
	private String applicantDepartmentId;
	@FieldDescribe(name = "整改结论")
	private String rectificationConclusion;
	@FieldDescribe(name = "单据日期")
	private Date rectificationDate;
	/**
	 * Boxed, so it may be null when unset rather than defaulting to zero.
	 */
	@FieldDescribe(name = "参与数量")
	private Integer participateQuantity;
	@FieldDescribe(name = "是否冻结")
	private String isFrozen;

}
