/*
 * Maps one row of the purchase contract base info table to a Java object for MyBatis-Plus, with
 * each field naming its column through @TableField. Lombok generates getters, setters that return
 * this so calls can be chained, and equals/hashCode; with Lombok's default of callSuper false,
 * fields inherited from BaseHeadEntity take no part in equality. Jackson writes the four Date
 * fields as yyyy-MM-dd in GMT+8, and several code-valued strings carry @Dict dictionary codes. The
 * field participateQuantity is marked as having no column, so it lives only in memory alongside
 * the mapped data.
 */
package com.selbelor.modules.purchaseContract.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 采购合同基本信息表
 */
@Data
@TableName("els_bp_purchase_contract_base_info")
@Accessors(chain = true)
@EqualsAndHashCode
@ReadConfig(ReadConfigType.HEAD)
@ApiModel(value="els_bp_purchase_contract_base_info对象", description="采购合同基本信息表")
public class ElsBpPurchaseContractBaseInfo extends BaseHeadEntity {

	/**
	 * Fixes the serialized form's version; changing it makes instances serialized under the old
	 * value fail to deserialize into this class.
	 */
	private static final long serialVersionUID = 1L;

	@TableField("document_id")
	@SrmLength(max = 65535)
    @ApiModelProperty(value = "联查id", position = 2)
	private Object documentId;

	@TableField("document_parent_id")
	@SrmLength(max = 65535)
    @ApiModelProperty(value = "父节点id", position = 3)
	private Object documentParentId;

	/**
	 * Limits of 50 in this file sit on id and account fields, while names, numbers and free text
	 * use 100.
	 */
	@TableField("bus_account")
	@SrmLength(max = 50)
    @ApiModelProperty(value = "业务账号", position = 4)
	private String busAccount;

	/**
	 * The template fields record id, number, name, version and account side by side; they are
	 * independent columns, so nothing here keeps them consistent with each other.
	 */
	@TableField("template_id")
	@SrmLength(max = 50)
    @ApiModelProperty(value = "模板id", position = 5)
	private String templateId;

	@TableField("template_number")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "模板编号", position = 6)
	private String templateNumber;

	@TableField("template_name")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "模板名称", position = 7)
	private String templateName;

	@TableField("template_version")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "模板版本", position = 8)
	private String templateVersion;

	@TableField("template_account")
	@SrmLength(max = 50)
    @ApiModelProperty(value = "模板账号", position = 9)
	private String templateAccount;

	@TableField("contract_number")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "合同编号", position = 10)
	private String contractNumber;

	@TableField("contract_name")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "合同名称", position = 11)
	private String contractName;

	@TableField("purchase_type")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "采购类型", position = 12)
	@Dict(
			dicCode = "purchaseType"
	)
	private String purchaseType;

	@TableField("project_id")
	@SrmLength(max = 50)
    @ApiModelProperty(value = "项目id", position = 13)
	private String projectId;

	@TableField("project_name")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "项目名称", position = 14)
	private String projectName;
    /**
     * Supplier id and name are separate columns, so changing one does not update the other.
     */
    @TableField("supplier_id")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "供应商id", position = 15)
    private String supplierId;
	@TableField("supplier_name")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "供应商名称", position = 16)
	private String supplierName;

	/**
	 * auditStatus and approvalStatus carry the same Swagger label, but only this one names a
	 * dictionary (srmAuditStatus); they map to different columns and hold separate values.
	 */
	@TableField("audit_status")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "审批状态", position = 17)
	@Dict(
			dicCode = "srmAuditStatus"
	)
	private String auditStatus;

	@TableField("flow_id")
	@SrmLength(max = 50)
    @ApiModelProperty(value = "审批流程编号", position = 18)
	private String flowId;

	@TableField("party_a")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "甲方", position = 19)
	private String partyA;

	@TableField("party_b")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "乙方", position = 20)
	private String partyB;

	@TableField("party_a_signatory")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "甲方签约人", position = 21)
	private String partyASignatory;

	@TableField("party_b_signatory")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "乙方签约人", position = 22)
	private String partyBSignatory;

	/**
	 * The column is is_sign but the field is sign, so Lombok generates getSign/setSign; being a
	 * String rather than a boolean, it holds a code from the yn dictionary, not true/false.
	 */
	@TableField("is_sign")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "是否电子签章", position = 23)
	@Dict(
			dicCode = "yn"
	)
	private String sign;

	/**
	 * Same pattern as sign: column is_start_sign, String field read through the yn dictionary.
	 */
	@TableField("is_start_sign")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "是否发起签署", position = 24)
	@Dict(
			dicCode = "yn"
	)
	private String startSign;

	/**
	 * Same pattern again for column is_end_sign.
	 */
	@TableField("is_end_sign")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "是否签署完成", position = 25)
	@Dict(
			dicCode = "yn"
	)
	private String endSign;

	@TableField("party_a_mailing_address")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "甲方通讯地址", position = 26)
	private String partyAMailingAddress;

	@TableField("party_b_mailing_address")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "乙方通讯地址", position = 27)
	private String partyBMailingAddress;

	@TableField("party_a_contact_number")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "甲方联系电话", position = 28)
	private String partyAContactNumber;

	@TableField("party_b_contact_number")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "乙方联系电话", position = 29)
	private String partyBContactNumber;

	@TableField("party_a_mailbox")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "甲方邮箱", position = 30)
	private String partyAMailbox;

	@TableField("party_b_mailbox")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "乙方邮箱", position = 31)
	private String partyBMailbox;

	@TableField("total_amount")
	@SrmLength(max = 12)
    @ApiModelProperty(value = "合计金额", position = 32)
	private BigDecimal totalAmount;

	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField("delivery_date")
    @ApiModelProperty(value = "到货日期", position = 33)
	private Date deliveryDate;

	@TableField("manager")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "经办人", position = 34)
	private String manager;

	/**
	 * Formatted like deliveryDate, with the same GMT+8 output and yyyy-MM-dd parsing.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField("contract_date")
    @ApiModelProperty(value = "签约日期", position = 35)
	private Date contractDate;

	/**
	 * Status codes come from the contractStatus dictionary; approvalStatus below has no dictionary
	 * and is a separate column.
	 */
	@TableField("contract_status")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "合同状态", position = 36)
	@Dict(
			dicCode = "contractStatus"
	)
	private String contractStatus;

	@TableField("approval_status")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "审批状态", position = 37)
	private String approvalStatus;

	@TableField("remarks")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "备注", position = 38)
	private String remarks;

	/**
	 * Object-typed like documentId, with the same 65535 limit, so any value the caller sets passes
	 * through unchanged.
	 */
	@TableField("attachment")
	@SrmLength(max = 65535)
    @ApiModelProperty(value = "附件", position = 39)
	private Object attachment;

	/**
	 * effectiveDate and expirationDate use the same GMT+8 date-only formatting; nothing in this
	 * class requires one to precede the other.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField("effective_date")
    @ApiModelProperty(value = "生效日期", position = 40)
	private Date effectiveDate;

	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField("expiration_date")
    @ApiModelProperty(value = "失效日期", position = 41)
	private Date expirationDate;

	/**
	 * The dictionary code is theContractType, which differs from the field name; dictionary
	 * lookups use this exact string.
	 */
	@TableField("contract_type")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "合同类型", position = 42)
	@Dict(
			dicCode = "theContractType"
	)
	private String contractType;

	@TableField("party_a_contact")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "甲方联系人", position = 43)
	private String partyAContact;

	@TableField("party_b_contact")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "乙方联系人", position = 44)
	private String partyBContact;

	@TableField("manager_division_id")
	@SrmLength(max = 50)
    @ApiModelProperty(value = "经办人部门id", position = 45)
	private String managerDivisionId;

	/**
	 * Another Object-typed field with a 65535 limit, like attachment.
	 */
	@TableField("sealed_contract_annex")
	@SrmLength(max = 65535)
    @ApiModelProperty(value = "盖章合同附件", position = 46)
	private Object sealedContractAnnex;

	@TableField("invalid_remarks")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "作废备注", position = 47)
	private String invalidRemarks;

	@TableField("purchase_detail")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "采购明细", position = 48)
	private String purchaseDetail;

	@TableField("purchase_detail_remark")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "采购明细备注", position = 49)
	private String purchaseDetailRemark;

	/**
	 * sealNum, sealId and sealName are three independent columns; nothing links them to each other
	 * here.
	 */
	@TableField("seal_num")
	@SrmLength(max = 50)
	@ApiModelProperty(value = "用印项目编号", position = 50)
	private String sealNum;

	@TableField("seal_id")
	@SrmLength(max = 50)
	@ApiModelProperty(value = "用印申请id", position = 51)
	private String sealId;

	@TableField("seal_name")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "用印申请名称", position = 52)
	private String sealName;

	/**
	 * fbk1 through fbk10 are ten identically shaped String columns, each limited to 100, whose
	 * Swagger label is just the column name.
	 */
	@TableField("fbk1")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "fbk1", position = 53)
	private String fbk1;

	@TableField("fbk2")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "fbk2", position = 54)
	private String fbk2;

	@TableField("fbk3")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "fbk3", position = 55)
	private String fbk3;

	@TableField("fbk4")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "fbk4", position = 56)
	private String fbk4;

	@TableField("fbk5")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "fbk5", position = 57)
	private String fbk5;

	@TableField("fbk6")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "fbk6", position = 58)
	private String fbk6;

	@TableField("fbk7")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "fbk7", position = 59)
	private String fbk7;

	@TableField("fbk8")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "fbk8", position = 60)
	private String fbk8;

	@TableField("fbk9")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "fbk9", position = 61)
	private String fbk9;

	@TableField("fbk10")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "fbk10", position = 62)
	private String fbk10;
	/**
	 * exist = false keeps this field out of the SQL that MyBatis-Plus generates for this table, so
	 * the value attribute names no real column and the field is null unless code outside the
	 * mapper sets it.
	 */
	@TableField(exist = false, value = "participate_quantity")
	private Integer participateQuantity;

}
