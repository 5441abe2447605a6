package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@ApiModel(value = "supplier_master_data供应商基本信息对象", description = "供应商基本信息")
public class SupplierRecordReportInfo extends BaseEntity implements Serializable{
	
	@TableField(value = "access_approve_result")
    @ApiModelProperty(value = "准入审核状态")
	@Dict(dicCode = "accessApproveResult")
    private String accessApproveResult;

	@ApiModelProperty(value = "处理人")
	@TableField(value = "transfer_account")
	private String transferAccount;

	/**
	 * Company size and company nature each hold a code from their own dictionary ("ftCompanySize"
	 * and "ftCompanyNature"). Mixing codes between the two would leave the label lookup empty.
	 */
	@ApiModelProperty(value = "公司规模")
	@TableField(value = "company_size")
	@Dict(dicCode = "ftCompanySize")
	private String companySize;
	
	@ApiModelProperty(value = "公司性质")
	@TableField(value = "company_nature")
	@Dict(dicCode = "ftCompanyNature")
	private String companyNature;
	
    /**
     * 供应商信息确认状态
     */
	@TableField(value = "supplier_info_confirm_status")
    @ApiModelProperty(value = "供应商信息确认状态")
    @Dict(dicCode = "supplierInfoConfirmStatus")
	private String supplierInfoConfirmStatus;

	@ApiModelProperty(value = "公司经营额（近3年）")
	@TableField(value = "business_volume")
	@SrmLength(max = 100)
	private String businessVolume;

	@ApiModelProperty(value = "主要客户")
	@TableField(value = "key_customers")
	@SrmLength(max = 1000)
	private String keyCustomers;

	@ApiModelProperty(value = "近三年主要业绩")
	@TableField(value = "key_achievements")
	private String keyAchievements;

	@ApiModelProperty(value = "同类项目经验")
	@TableField(value = "project_experience")
	private String projectExperience;

	@ApiModelProperty(value = "知识产权")
	@TableField(value = "intellectual_property_right")
	private String intellectualPropertyRight;

	@ApiModelProperty(value = "获得国家或其他奖项")
	@TableField(value = "prize")
	private String prize;

	@TableField(value = "fbk21")
	@ApiModelProperty(value = "备用字段")
	private String fbk21;

	@TableField(value = "fbk22")
	@ApiModelProperty(value = "备用字段")
	private String fbk22;

	@TableField(value = "fbk23")
	@ApiModelProperty(value = "备用字段")
	private String fbk23;

	@TableField(value = "fbk24")
	@ApiModelProperty(value = "备用字段")
	private String fbk24;

	@TableField(value = "fbk25")
	@ApiModelProperty(value = "备用字段")
	private String fbk25;

	/**
	 * Delivery, cost, technology, quality and service capability (fbk26, fbk28, fbk30, fbk32,
	 * fbk33) all share the "coreCompetency" dictionary. They are therefore all expected to hold
	 * codes from that one list.
	 */
	@TableField(value = "fbk26")
	@ApiModelProperty(value = "交付能力")
	@Dict(dicCode = "coreCompetency")
	private String fbk26;

	@TableField(value = "fbk27")
	@ApiModelProperty(value = "备用字段")
	private String fbk27;

	@TableField(value = "fbk28")
	@ApiModelProperty(value = "成本能力")
	@Dict(dicCode = "coreCompetency")
	private String fbk28;

	@TableField(value = "fbk29")
	@ApiModelProperty(value = "备用字段")
	private String fbk29;

	@TableField(value = "fbk30")
	@ApiModelProperty(value = "技术能力")
	@Dict(dicCode = "coreCompetency")
	private String fbk30;

	/**
	 * This slot holds a code from the "serviceScope" dictionary rather than "coreCompetency". That
	 * differs from the capability slots around it.
	 */
	@TableField(value = "fbk31")
	@ApiModelProperty(value = "服务优势区域")
	@Dict(dicCode = "serviceScope")
	private String fbk31;

	@TableField(value = "fbk32")
	@ApiModelProperty(value = "质量能力")
	@Dict(dicCode = "coreCompetency")
	private String fbk32;

	@TableField(value = "fbk33")
	@ApiModelProperty(value = "服务能力")
	@Dict(dicCode = "coreCompetency")
	private String fbk33;

	/**
	 * This slot holds a yes/no code from the "yn" dictionary.
	 */
	@TableField(value = "fbk34")
	@Dict(dicCode = "yn")
	@ApiModelProperty(value = "资源提前储备")
	private String fbk34;

	@TableField(value = "fbk35")
	@ApiModelProperty(value = "备用字段")
	private String fbk35;

	/**
	 * Only fbk36 to fbk38 set a Swagger position (98, 99 and 100). That places them at the end of
	 * the documented model. The other fields have no position set.
	 */
	@TableField(value = "fbk36")
	@ApiModelProperty(value = "备用字段", position=98)
	private String fbk36;

	@TableField(value = "fbk37")
	@ApiModelProperty(value = "备用字段", position=99)
	private String fbk37;

	@TableField(value = "fbk38")
	@ApiModelProperty(value = "备用字段", position=100)
	private String fbk38;



	/**
	 * All setters return this instead of void, so calls can be chained, for example new
	 * SupplierRecordReportInfo().setCompanySize(a).setCompanyNature(b). Code that looks for a
	 * strict JavaBean void setter may not treat these as setters.
	 */
	public SupplierRecordReportInfo setAccessApproveResult(final String accessApproveResult) {
		this.accessApproveResult = accessApproveResult;
		return this;
	}

	public SupplierRecordReportInfo setTransferAccount(final String transferAccount) {
		this.transferAccount = transferAccount;
		return this;
	}

	public SupplierRecordReportInfo setCompanySize(final String companySize) {
		this.companySize = companySize;
		return this;
	}

	public SupplierRecordReportInfo setCompanyNature(final String companyNature) {
		this.companyNature = companyNature;
		return this;
	}

	public SupplierRecordReportInfo setSupplierInfoConfirmStatus(final String supplierInfoConfirmStatus) {
		this.supplierInfoConfirmStatus = supplierInfoConfirmStatus;
		return this;
	}

	public SupplierRecordReportInfo setBusinessVolume(final String businessVolume) {
		this.businessVolume = businessVolume;
		return this;
	}

	public SupplierRecordReportInfo setKeyCustomers(final String keyCustomers) {
		this.keyCustomers = keyCustomers;
		return this;
	}

	public SupplierRecordReportInfo setKeyAchievements(final String keyAchievements) {
		this.keyAchievements = keyAchievements;
		return this;
	}

	public SupplierRecordReportInfo setProjectExperience(final String projectExperience) {
		this.projectExperience = projectExperience;
		return this;
	}

	public SupplierRecordReportInfo setIntellectualPropertyRight(final String intellectualPropertyRight) {
		this.intellectualPropertyRight = intellectualPropertyRight;
		return this;
	}

	public SupplierRecordReportInfo setPrize(final String prize) {
		this.prize = prize;
		return this;
	}

	public SupplierRecordReportInfo setFbk21(final String fbk21) {
		this.fbk21 = fbk21;
		return this;
	}

	public SupplierRecordReportInfo setFbk22(final String fbk22) {
		this.fbk22 = fbk22;
		return this;
	}

	public SupplierRecordReportInfo setFbk23(final String fbk23) {
		this.fbk23 = fbk23;
		return this;
	}

	public SupplierRecordReportInfo setFbk24(final String fbk24) {
		this.fbk24 = fbk24;
		return this;
	}

	public SupplierRecordReportInfo setFbk25(final String fbk25) {
		this.fbk25 = fbk25;
		return this;
	}

	public SupplierRecordReportInfo setFbk26(final String fbk26) {
		this.fbk26 = fbk26;
		return this;
	}

	public SupplierRecordReportInfo setFbk27(final String fbk27) {
		this.fbk27 = fbk27;
		return this;
	}

	public SupplierRecordReportInfo setFbk28(final String fbk28) {
		this.fbk28 = fbk28;
		return this;
	}

	public SupplierRecordReportInfo setFbk29(final String fbk29) {
		this.fbk29 = fbk29;
		return this;
	}

	public SupplierRecordReportInfo setFbk30(final String fbk30) {
		this.fbk30 = fbk30;
		return this;
	}

	public SupplierRecordReportInfo setFbk31(final String fbk31) {
		this.fbk31 = fbk31;
		return this;
	}

	public SupplierRecordReportInfo setFbk32(final String fbk32) {
		this.fbk32 = fbk32;
		return this;
	}

	public SupplierRecordReportInfo setFbk33(final String fbk33) {
		this.fbk33 = fbk33;
		return this;
	}

	public SupplierRecordReportInfo setFbk34(final String fbk34) {
		this.fbk34 = fbk34;
		return this;
	}

	public SupplierRecordReportInfo setFbk35(final String fbk35) {
		this.fbk35 = fbk35;
		return this;
	}

	public SupplierRecordReportInfo setFbk36(final String fbk36) {
		this.fbk36 = fbk36;
		return this;
	}

	public SupplierRecordReportInfo setFbk37(final String fbk37) {
		this.fbk37 = fbk37;
		return this;
	}

	public SupplierRecordReportInfo setFbk38(final String fbk38) {
		this.fbk38 = fbk38;
		return this;
	}

	public SupplierRecordReportInfo setFbk39(final String fbk39) {
		this.fbk39 = fbk39;
		return this;
	}

	public SupplierRecordReportInfo setFbk40(final String fbk40) {
		this.fbk40 = fbk40;
		return this;
	}

	public SupplierRecordReportInfo setConPosition(final String conPosition) {
		this.conPosition = conPosition;
		return this;
	}

	public SupplierRecordReportInfo setConName(final String conName) {
		this.conName = conName;
		return this;
	}

	public SupplierRecordReportInfo setConTelphone(final String conTelphone) {
		this.conTelphone = conTelphone;
		return this;
	}

	public SupplierRecordReportInfo setConEmail(final String conEmail) {
		this.conEmail = conEmail;
		return this;
	}

	public SupplierRecordReportInfo setSahAccessNumber(final String sahAccessNumber) {
		this.sahAccessNumber = sahAccessNumber;
		return this;
	}

	public SupplierRecordReportInfo setSahAccessName(final String sahAccessName) {
		this.sahAccessName = sahAccessName;
		return this;
	}

	public SupplierRecordReportInfo setSahToElsAccount(final String sahToElsAccount) {
		this.sahToElsAccount = sahToElsAccount;
		return this;
	}

	public SupplierRecordReportInfo setSahSupplierName(final String sahSupplierName) {
		this.sahSupplierName = sahSupplierName;
		return this;
	}

	public SupplierRecordReportInfo setSahSupplierClassify(final String sahSupplierClassify) {
		this.sahSupplierClassify = sahSupplierClassify;
		return this;
	}

	public SupplierRecordReportInfo setSahSupplierClassifyName(final String sahSupplierClassifyName) {
		this.sahSupplierClassifyName = sahSupplierClassifyName;
		return this;
	}

	public SupplierRecordReportInfo setSahPurchaseOrg(final String sahPurchaseOrg) {
		this.sahPurchaseOrg = sahPurchaseOrg;
		return this;
	}

	public SupplierRecordReportInfo setSahPurchaseOrgName(final String sahPurchaseOrgName) {
		this.sahPurchaseOrgName = sahPurchaseOrgName;
		return this;
	}

	public SupplierRecordReportInfo setSahCompany(final String sahCompany) {
		this.sahCompany = sahCompany;
		return this;
	}

	public SupplierRecordReportInfo setSahApplyDept(final String sahApplyDept) {
		this.sahApplyDept = sahApplyDept;
		return this;
	}

	public SupplierRecordReportInfo setSahApplyDeptName(final String sahApplyDeptName) {
		this.sahApplyDeptName = sahApplyDeptName;
		return this;
	}

	public SupplierRecordReportInfo setSahCateCode(final String sahCateCode) {
		this.sahCateCode = sahCateCode;
		return this;
	}

	public SupplierRecordReportInfo setSahCateName(final String sahCateName) {
		this.sahCateName = sahCateName;
		return this;
	}

	public SupplierRecordReportInfo setSahRegulationType(final String sahRegulationType) {
		this.sahRegulationType = sahRegulationType;
		return this;
	}

	public SupplierRecordReportInfo setSahIndustry(final String sahIndustry) {
		this.sahIndustry = sahIndustry;
		return this;
	}

	public SupplierRecordReportInfo setSahWorkFlowType(final String sahWorkFlowType) {
		this.sahWorkFlowType = sahWorkFlowType;
		return this;
	}

	public SupplierRecordReportInfo setSahAuditStatus(final String sahAuditStatus) {
		this.sahAuditStatus = sahAuditStatus;
		return this;
	}

	public SupplierRecordReportInfo setSahRequiredAudit(final String sahRequiredAudit) {
		this.sahRequiredAudit = sahRequiredAudit;
		return this;
	}

	public SupplierRecordReportInfo setSahFbk1(final String sahFbk1) {
		this.sahFbk1 = sahFbk1;
		return this;
	}

	public SupplierRecordReportInfo setSahFbk2(final String sahFbk2) {
		this.sahFbk2 = sahFbk2;
		return this;
	}

	public SupplierRecordReportInfo setSahFbk3(final String sahFbk3) {
		this.sahFbk3 = sahFbk3;
		return this;
	}

	public SupplierRecordReportInfo setSahFbk4(final String sahFbk4) {
		this.sahFbk4 = sahFbk4;
		return this;
	}

	public SupplierRecordReportInfo setSahFbk5(final String sahFbk5) {
		this.sahFbk5 = sahFbk5;
		return this;
	}

	public SupplierRecordReportInfo setSahFbk6(final String sahFbk6) {
		this.sahFbk6 = sahFbk6;
		return this;
	}

	public SupplierRecordReportInfo setSahFbk7(final String sahFbk7) {
		this.sahFbk7 = sahFbk7;
		return this;
	}

	public SupplierRecordReportInfo setSahFbk8(final String sahFbk8) {
		this.sahFbk8 = sahFbk8;
		return this;
	}

	public SupplierRecordReportInfo setSahFbk9(final String sahFbk9) {
		this.sahFbk9 = sahFbk9;
		return this;
	}

	public SupplierRecordReportInfo setSahFbk10(final String sahFbk10) {
		this.sahFbk10 = sahFbk10;
		return this;
	}

	public SupplierRecordReportInfo setSahFbk11(final String sahFbk11) {
		this.sahFbk11 = sahFbk11;
		return this;
	}

	public SupplierRecordReportInfo setSahFbk12(final String sahFbk12) {
		this.sahFbk12 = sahFbk12;
		return this;
	}

	public SupplierRecordReportInfo setSahFbk13(final String sahFbk13) {
		this.sahFbk13 = sahFbk13;
		return this;
	}

	public SupplierRecordReportInfo setSahFbk14(final String sahFbk14) {
		this.sahFbk14 = sahFbk14;
		return this;
	}

	public SupplierRecordReportInfo setSahFbk15(final String sahFbk15) {
		this.sahFbk15 = sahFbk15;
		return this;
	}

	public SupplierRecordReportInfo setSahFbk16(final String sahFbk16) {
		this.sahFbk16 = sahFbk16;
		return this;
	}

	public SupplierRecordReportInfo setSahFbk17(final String sahFbk17) {
		this.sahFbk17 = sahFbk17;
		return this;
	}

	public SupplierRecordReportInfo setSahFbk18(final String sahFbk18) {
		this.sahFbk18 = sahFbk18;
		return this;
	}

	public SupplierRecordReportInfo setSahFbk19(final String sahFbk19) {
		this.sahFbk19 = sahFbk19;
		return this;
	}

	public SupplierRecordReportInfo setSahFbk20(final String sahFbk20) {
		this.sahFbk20 = sahFbk20;
		return this;
	}

	public SupplierRecordReportInfo setSahFbk21(final String sahFbk21) {
		this.sahFbk21 = sahFbk21;
		return this;
	}

	public SupplierRecordReportInfo setSahPolicyDesc(final String sahPolicyDesc) {
		this.sahPolicyDesc = sahPolicyDesc;
		return this;
	}

	public SupplierRecordReportInfo setSahPrincipal(final String sahPrincipal) {
		this.sahPrincipal = sahPrincipal;
		return this;
	}

	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	public SupplierRecordReportInfo setSahRequiredCompletionDate(final Date sahRequiredCompletionDate) {
		this.sahRequiredCompletionDate = sahRequiredCompletionDate;
		return this;
	}

	public SupplierRecordReportInfo setSahLowestMark(final BigDecimal sahLowestMark) {
		this.sahLowestMark = sahLowestMark;
		return this;
	}

	public SupplierRecordReportInfo setSahAccessStatus(final String sahAccessStatus) {
		this.sahAccessStatus = sahAccessStatus;
		return this;
	}

	public SupplierRecordReportInfo setSahCopyData(final String sahCopyData) {
		this.sahCopyData = sahCopyData;
		return this;
	}

	public SupplierRecordReportInfo setSahPaymentClause(final String sahPaymentClause) {
		this.sahPaymentClause = sahPaymentClause;
		return this;
	}

	public SupplierRecordReportInfo setSahPaymentClauseDesc(final String sahPaymentClauseDesc) {
		this.sahPaymentClauseDesc = sahPaymentClauseDesc;
		return this;
	}

	public SupplierRecordReportInfo setSahPaymentMethodCode(final String sahPaymentMethodCode) {
		this.sahPaymentMethodCode = sahPaymentMethodCode;
		return this;
	}

	public SupplierRecordReportInfo setSahPaymentMethodName(final String sahPaymentMethodName) {
		this.sahPaymentMethodName = sahPaymentMethodName;
		return this;
	}

	public SupplierRecordReportInfo setSahSapPaymentMethodCode(final String sahSapPaymentMethodCode) {
		this.sahSapPaymentMethodCode = sahSapPaymentMethodCode;
		return this;
	}

	public SupplierRecordReportInfo setSahSapPaymentMethodName(final String sahSapPaymentMethodName) {
		this.sahSapPaymentMethodName = sahSapPaymentMethodName;
		return this;
	}

	public SupplierRecordReportInfo setSahServiceScope(final String sahServiceScope) {
		this.sahServiceScope = sahServiceScope;
		return this;
	}

	public SupplierRecordReportInfo setSahCoreCompetency(final String sahCoreCompetency) {
		this.sahCoreCompetency = sahCoreCompetency;
		return this;
	}

	public SupplierRecordReportInfo setSahCooperationStatus(final String sahCooperationStatus) {
		this.sahCooperationStatus = sahCooperationStatus;
		return this;
	}

	public SupplierRecordReportInfo setSahPurchaseOpinion(final String sahPurchaseOpinion) {
		this.sahPurchaseOpinion = sahPurchaseOpinion;
		return this;
	}

	public SupplierRecordReportInfo setSahTecEvaExplain(final String sahTecEvaExplain) {
		this.sahTecEvaExplain = sahTecEvaExplain;
		return this;
	}

	public SupplierRecordReportInfo setSahTecEvaResult(final String sahTecEvaResult) {
		this.sahTecEvaResult = sahTecEvaResult;
		return this;
	}

	/**
	 * The evaluation dates use the full "yyyy-MM-dd HH:mm:ss" pattern in GMT+8. Unlike the
	 * completion date, they keep the time of day. A date-only string does not match this pattern.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	public SupplierRecordReportInfo setSahTecEvaDate(final Date sahTecEvaDate) {
		this.sahTecEvaDate = sahTecEvaDate;
		return this;
	}

	public SupplierRecordReportInfo setSahDemandEvaExplain(final String sahDemandEvaExplain) {
		this.sahDemandEvaExplain = sahDemandEvaExplain;
		return this;
	}

	public SupplierRecordReportInfo setSahDemandEvaResult(final String sahDemandEvaResult) {
		this.sahDemandEvaResult = sahDemandEvaResult;
		return this;
	}

	/**
	 * This uses the same pattern and zone as the technical evaluation date. Keep the three
	 * evaluation date setters aligned so that clients can send one format for all of them.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	public SupplierRecordReportInfo setSahDemandEvaDate(final Date sahDemandEvaDate) {
		this.sahDemandEvaDate = sahDemandEvaDate;
		return this;
	}

	public SupplierRecordReportInfo setSahAccountantEvaExplain(final String sahAccountantEvaExplain) {
		this.sahAccountantEvaExplain = sahAccountantEvaExplain;
		return this;
	}

	/**
	 * This setter has no "sah" prefix, unlike its explain and date neighbours. Serialisation and
	 * column mapping follow the name exactly as written here.
	 */
	public SupplierRecordReportInfo setAccountantEvaResult(final String accountantEvaResult) {
		this.accountantEvaResult = accountantEvaResult;
		return this;
	}

	/**
	 * This uses the same GMT+8 date-time pattern as the other evaluation dates.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	public SupplierRecordReportInfo setSahAccountantEvaDate(final Date sahAccountantEvaDate) {
		this.sahAccountantEvaDate = sahAccountantEvaDate;
		return this;
	}

	public SupplierRecordReportInfo setSahOtherEvaExplain(final String sahOtherEvaExplain) {
		this.sahOtherEvaExplain = sahOtherEvaExplain;
		return this;
	}

	public SupplierRecordReportInfo setSahOtherEvaUser(final String sahOtherEvaUser) {
		this.sahOtherEvaUser = sahOtherEvaUser;
		return this;
	}
}
