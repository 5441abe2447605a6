/*
 * Carries one reconciliation confirmation record between layers as a plain bean with no logic of
 * its own. Lombok generates the getters, equals, hashCode and toString. Every setter is
 * hand-written and returns this, so calls can be chained, for example new
 * ReconciliationConfirmationDTO().setRelationId(id).setBeginDate(from).setEndDate(to). The class
 * keeps no shared state and needs no call order; each setter only assigns its own field.
 */
package com.selbelor.modules.reconciliation.api.dto;

import com.selbelor.api.dto.BaseDTO;

import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: 对账确认单
 */
@Data
@Accessors(chain = true)
public class ReconciliationConfirmationDTO extends BaseDTO {
    /**
     * Fixed at 1 so Java serialization does not derive a version from the class layout; adding or
     * removing fields then does not make older serialized forms fail the version check.
     */
    private static final long serialVersionUID = 1L;

	/**
	 * 对账关系ID
	 */
	private String relationId;
	/**
	 * 对方工厂名称
	 */
	private String elsAccountName;
	/**
	 * 所属公司账户
	 */
	private String toElsAccount;
	/**
	 * 所属供应商
	 */
	private String elsAccount;

	/**
	 * 所属客户
	 */
	private String busAccount;

	/**
	 * 供应商代码
	 */
	private String supplierCode;

	/**
	 * 供应商名称
	 */
	private String supplierName;

	/**
	 * 公司名称
	 */
	private String company;

	/**
	 * 填报人编号
	 */
	private String preparedByNumber;

	/**
	 * 填报人姓名
	 */
	private String preparedByStatus;

	/**
	 * 开始日期
	 */
	private Date beginDate;

	/**
	 * 结束日期
	 */
	private Date endDate;

	/**
	 * 供应商本位币
	 */
	private String localCurrency;

	/**
	 * 客户本位币
	 */
	private String toLocalCurrency;

	/**
	 * 会签名字
	 */
	private String teamwork;

	/**
	 * 备注
	 */
	private String remark;

	/**
	 * 纸质件签收-已签收，未签收
	 */
	private String sign;

	/**
	 * 签收状态
	 */
	private String signStatus;

	/**
	 * 电子签状态
	 */
	private String electronicSignStatus;

	/**
	 * 发起签收
	 */
	private String signInitiate;

	/**
	 * 审批人
	 */
	private String audit;

	/**
	 * 审批状态
	 */
	private String auditStatus;

	/**
	 * 流程实例id
	 */
	private String flowId;

	/**
	 * 使用模版编号
	 */
	private String templateNumber;

	/**
	 * 使用模版名称
	 */
	private String templateName;

	/**
	 * 模版版本号
	 */
	private Integer templateVersion;

	/**
	 * 使用模版账户
	 */
	private String templateAccount;

	/**
	 * 动态字段
	 */
	private String extendFields;

	/**
	 * These ten strings have setters that override BaseDTO methods, so they are written through
	 * this class's own fields and read back by the getters Lombok generates here.
	 */
	private String fbk1;
	private String fbk2;
	private String fbk3;
	private String fbk4;
	private String fbk5;
	private String fbk6;
	private String fbk7;
	private String fbk8;
	private String fbk9;
	private String fbk10;

	/**
	 * Lombok does not generate a setter where a method of that name already exists, so these
	 * explicit versions are the ones in effect. Each returns this, matching what chain = true
	 * would produce, so the fluent style holds whether a setter is written by hand or generated.
	 */
	public ReconciliationConfirmationDTO setRelationId(String relationId) {
		this.relationId = relationId;
		return this;
	}
	public ReconciliationConfirmationDTO setElsAccountName(String elsAccountName) {
		this.elsAccountName = elsAccountName;
		return this;
	}
	public ReconciliationConfirmationDTO setToElsAccount(String toElsAccount) {
		this.toElsAccount = toElsAccount;
		return this;
	}
	/**
	 * Overrides a BaseDTO setter and narrows the return type to this class. A chain such as
	 * dto.setElsAccount(a).setBusAccount(b) compiles only because of this; with BaseDTO as the
	 * return type, the next call could not reach subclass setters.
	 */
	@Override
	public ReconciliationConfirmationDTO setElsAccount(String elsAccount) {
		this.elsAccount = elsAccount;
		return this;
	}
	public ReconciliationConfirmationDTO setBusAccount(String busAccount) {
		this.busAccount = busAccount;
		return this;
	}
	public ReconciliationConfirmationDTO setSupplierCode(String supplierCode) {
		this.supplierCode = supplierCode;
		return this;
	}
	public ReconciliationConfirmationDTO setSupplierName(String supplierName) {
		this.supplierName = supplierName;
		return this;
	}
	public ReconciliationConfirmationDTO setCompany(String company) {
		this.company = company;
		return this;
	}
	public ReconciliationConfirmationDTO setPreparedByNumber(String preparedByNumber) {
		this.preparedByNumber = preparedByNumber;
		return this;
	}
	public ReconciliationConfirmationDTO setPreparedByStatus(String preparedByStatus) {
		this.preparedByStatus = preparedByStatus;
		return this;
	}
	/**
	 * The Date reference is stored as given, so the caller and this DTO share one mutable object.
	 * Changing the passed Date later also changes beginDate here, and the same applies to endDate.
	 */
	public ReconciliationConfirmationDTO setBeginDate(Date beginDate) {
		this.beginDate = beginDate;
		return this;
	}
	public ReconciliationConfirmationDTO setEndDate(Date endDate) {
		this.endDate = endDate;
		return this;
	}
	public ReconciliationConfirmationDTO setLocalCurrency(String localCurrency) {
		this.localCurrency = localCurrency;
		return this;
	}
	public ReconciliationConfirmationDTO setToLocalCurrency(String toLocalCurrency) {
		this.toLocalCurrency = toLocalCurrency;
		return this;
	}
	public ReconciliationConfirmationDTO setTeamwork(String teamwork) {
		this.teamwork = teamwork;
		return this;
	}
	public ReconciliationConfirmationDTO setRemark(String remark) {
		this.remark = remark;
		return this;
	}
	public ReconciliationConfirmationDTO setSign(String sign) {
		this.sign = sign;
		return this;
	}
	public ReconciliationConfirmationDTO setSignStatus(String signStatus) {
		this.signStatus = signStatus;
		return this;
	}
	public ReconciliationConfirmationDTO setElectronicSignStatus(String electronicSignStatus) {
		this.electronicSignStatus = electronicSignStatus;
		return this;
	}
	public ReconciliationConfirmationDTO setSignInitiate(String signInitiate) {
		this.signInitiate = signInitiate;
		return this;
	}
	public ReconciliationConfirmationDTO setAudit(String audit) {
		this.audit = audit;
		return this;
	}
	public ReconciliationConfirmationDTO setAuditStatus(String auditStatus) {
		this.auditStatus = auditStatus;
		return this;
	}
	public ReconciliationConfirmationDTO setFlowId(String flowId) {
		this.flowId = flowId;
		return this;
	}
	public ReconciliationConfirmationDTO setTemplateNumber(String templateNumber) {
		this.templateNumber = templateNumber;
		return this;
	}
	public ReconciliationConfirmationDTO setTemplateName(String templateName) {
		this.templateName = templateName;
		return this;
	}
	/**
	 * Integer rather than int, so null stays distinct from 0 and can mean the version was never
	 * set; code that unboxes this value must handle null.
	 */
	public ReconciliationConfirmationDTO setTemplateVersion(Integer templateVersion) {
		this.templateVersion = templateVersion;
		return this;
	}
	public ReconciliationConfirmationDTO setTemplateAccount(String templateAccount) {
		this.templateAccount = templateAccount;
		return this;
	}
	public ReconciliationConfirmationDTO setExtendFields(String extendFields) {
		this.extendFields = extendFields;
		return this;
	}
	/**
	 * Like setElsAccount, each fbk setter overrides a BaseDTO method and returns this class, so
	 * chains that mix fbk values with the reconciliation fields keep the subclass type. Lombok's
	 * generated equals and hashCode, with callSuper left at its default of false, compare only the
	 * fields declared in this class, including these.
	 */
	@Override
	public ReconciliationConfirmationDTO setFbk1(String fbk1) {
		this.fbk1 = fbk1;
		return this;
	}
	@Override
	public ReconciliationConfirmationDTO setFbk2(String fbk2) {
		this.fbk2 = fbk2;
		return this;
	}
	@Override
	public ReconciliationConfirmationDTO setFbk3(String fbk3) {
		this.fbk3 = fbk3;
		return this;
	}
	@Override
	public ReconciliationConfirmationDTO setFbk4(String fbk4) {
		this.fbk4 = fbk4;
		return this;
	}
	@Override
	public ReconciliationConfirmationDTO setFbk5(String fbk5) {
		this.fbk5 = fbk5;
		return this;
	}
	@Override
	public ReconciliationConfirmationDTO setFbk6(String fbk6) {
		this.fbk6 = fbk6;
		return this;
	}
	@Override
	public ReconciliationConfirmationDTO setFbk7(String fbk7) {
		this.fbk7 = fbk7;
		return this;
	}
	@Override
	public ReconciliationConfirmationDTO setFbk8(String fbk8) {
		this.fbk8 = fbk8;
		return this;
	}
	@Override
	public ReconciliationConfirmationDTO setFbk9(String fbk9) {
		this.fbk9 = fbk9;
		return this;
	}
	@Override
	public ReconciliationConfirmationDTO setFbk10(String fbk10) {
		this.fbk10 = fbk10;
		return this;
	}
}
