package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

@ApiModel(value = "supplier_master_data供应商基本信息对象", description = "供应商基本信息")
public class SupplierRecordReportInfo extends BaseEntity implements Serializable {
    /**
     * Shares the supplierAccessResult dictionary with sahSupplierAccessResult, so both columns
     * store codes from the same value set and display through the same labels.
     */
    @TableField("sah_other_eva_result")
    @ApiModelProperty(value = "其他部门 结果", position = 6)
    @Dict(dicCode = "supplierAccessResult")
    private String sahOtherEvaResult;
    /**是否通过准入审核*/
    @TableField("sah_access_approve_status")
    @ApiModelProperty(value = "是否通过准入审核")
    @SrmLength(max = 100)
    private String sahAccessApproveStatus;
    @TableField("sah_internal_evaluation")
    @ApiModelProperty(value = "内部评估", position = 6)
    @Dict(dicCode = "internalEvaluation")
    private String sahInternalEvaluation;
    /**
     * Same dictionary as sahOtherEvaResult; changing the dicCode on one alone makes the two
     * results render from different value sets.
     */
    @TableField("sah_supplier_access_result")
    @ApiModelProperty(value = "采购部门结果", position = 6)
    @Dict(dicCode = "supplierAccessResult")
    private String sahSupplierAccessResult;
    /**
     * Coded through its own supplierAccessLastResult dictionary, distinct from the per-department
     * result dictionary.
     */
    @TableField("sah_supplier_access_last_result")
    @ApiModelProperty(value = "准入终审", position = 6)
    @Dict(dicCode = "supplierAccessLastResult")
    private String sahSupplierAccessLastResult;
    /**
     * Plain text with no dictionary, so the value is shown exactly as stored.
     */
    @TableField("sah_supplier_commissioner_assessor")
    @ApiModelProperty(value = "供应商管理专员：评估人", position = 6)
    private String sahSupplierCommissionerAssessor;
    /**
     * Held as a dictionary code rather than a number, so it cannot be summed or compared
     * numerically without first resolving the code.
     */
    @TableField("sah_pre_cooperation_amount")
    @ApiModelProperty(value = "预计年合作金额", position = 6)
    @Dict(dicCode = "preCooperationAmount")
    private String sahPreCooperationAmount;

    /**
     * Each sv* field is a yes/no flag coded through the "yn" dictionary; the same rule applies to
     * the sv fields that follow.
     */
    @Dict(dicCode = "yn")
    @ApiModelProperty(value = "营业执照", position = 7)
    @TableField(value = "sv_business_license")
    private String svBusinessLicense;

    @Dict(dicCode = "yn")
    @ApiModelProperty(value = "开票资料", position = 8)
    @TableField(value = "sv_invoicing_data")
    private String svInvoicingData;

    @Dict(dicCode = "yn")
    @ApiModelProperty(value = "财务报表", position = 9)
    @TableField(value = "sv_financial_statements")
    private String svFinancialStatements;

    @Dict(dicCode = "yn")
    @ApiModelProperty(value = "资质证书", position = 12)
    @TableField(value = "sv_qualification_certificate")
    private String svQualificationCertificate;

    @Dict(dicCode = "yn")
    @ApiModelProperty(value = "保密协议", position = 13)
    @TableField(value = "sv_confidentiality_agreement")
    private String svConfidentialityAgreement;

    @Dict(dicCode = "yn")
    @ApiModelProperty(value = "廉洁协议", position = 14)
    @TableField(value = "sv_integrity_agreement")
    private String svIntegrityAgreement;

    @Dict(dicCode = "yn")
    @ApiModelProperty(value = "质保协议", position = 16)
    @TableField(value = "sv_warranty_agreement")
    private String svWarrantyAgreement;


    /**
     * Unlike the other sv flags, this one gives no position, so its place in the API docs falls
     * back to the default ordering.
     */
    @Dict(dicCode = "yn")
    @ApiModelProperty("项目案例/合同")
    @TableField(value = "sv_project_case")
    private String svProjectCase;

    /**
     * Setters return this so calls can be chained; the same pattern holds for every setter below.
     */
    public SupplierRecordReportInfo setSahOtherEvaResult(String sahOtherEvaResult) {
        this.sahOtherEvaResult = sahOtherEvaResult;
        return this;
    }
    /**
     * Dates are written and read as "yyyy-MM-dd HH:mm:ss" in GMT+8 whatever the server zone, so a
     * value stored at 00:30 GMT+8 appears as 16:30 of the previous day in UTC. The annotation sits
     * on the setter, so its effect depends on Jackson picking it up from that accessor.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    public SupplierRecordReportInfo setSahOtherEvaDate(Date sahOtherEvaDate) {
        this.sahOtherEvaDate = sahOtherEvaDate;
        return this;
    }

    public SupplierRecordReportInfo setSahPurchaseGroup(String sahPurchaseGroup) {
        this.sahPurchaseGroup = sahPurchaseGroup;
        return this;
    }


    public SupplierRecordReportInfo setSahAccessApproveStatus(String sahAccessApproveStatus) {
        this.sahAccessApproveStatus = sahAccessApproveStatus;
        return this;
    }

    public SupplierRecordReportInfo setSahInternalEvaluation(String sahInternalEvaluation) {
        this.sahInternalEvaluation = sahInternalEvaluation;
        return this;
    }

    public SupplierRecordReportInfo setSahSupplierAccessResult(String sahSupplierAccessResult) {
        this.sahSupplierAccessResult = sahSupplierAccessResult;
        return this;
    }

    /**
     * Same fixed GMT+8 second-precision format as the other evaluation dates; keep the three
     * annotations identical or the dates will serialize inconsistently.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    public SupplierRecordReportInfo setSahPurchaseEvaDate(Date sahPurchaseEvaDate) {
        this.sahPurchaseEvaDate = sahPurchaseEvaDate;
        return this;
    }

    public SupplierRecordReportInfo setSahSupplierAccessLastResult(String sahSupplierAccessLastResult) {
        this.sahSupplierAccessLastResult = sahSupplierAccessLastResult;
        return this;
    }

    public SupplierRecordReportInfo setSahSupplierCommissionerAssessor(String sahSupplierCommissionerAssessor) {
        this.sahSupplierCommissionerAssessor = sahSupplierCommissionerAssessor;
        return this;
    }

    /**
     * Same GMT+8 pattern as above; milliseconds are dropped on output.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    public SupplierRecordReportInfo setSahSupplierEvaDate(Date sahSupplierEvaDate) {
        this.sahSupplierEvaDate = sahSupplierEvaDate;
        return this;
    }

    public SupplierRecordReportInfo setSahPreCooperationAmount(String sahPreCooperationAmount) {
        this.sahPreCooperationAmount = sahPreCooperationAmount;
        return this;
    }

    public SupplierRecordReportInfo setSvBusinessLicense(String svBusinessLicense) {
        this.svBusinessLicense = svBusinessLicense;
        return this;
    }

    public SupplierRecordReportInfo setSvInvoicingData(String svInvoicingData) {
        this.svInvoicingData = svInvoicingData;
        return this;
    }

    public SupplierRecordReportInfo setSvFinancialStatements(String svFinancialStatements) {
        this.svFinancialStatements = svFinancialStatements;
        return this;
    }

    public SupplierRecordReportInfo setSvQualificationCertificate(String svQualificationCertificate) {
        this.svQualificationCertificate = svQualificationCertificate;
        return this;
    }

    public SupplierRecordReportInfo setSvConfidentialityAgreement(String svConfidentialityAgreement) {
        this.svConfidentialityAgreement = svConfidentialityAgreement;
        return this;
    }

    public SupplierRecordReportInfo setSvIntegrityAgreement(String svIntegrityAgreement) {
        this.svIntegrityAgreement = svIntegrityAgreement;
        return this;
    }

    public SupplierRecordReportInfo setSvWarrantyAgreement(String svWarrantyAgreement) {
        this.svWarrantyAgreement = svWarrantyAgreement;
        return this;
    }

    public SupplierRecordReportInfo setSvProjectCase(String svProjectCase) {
        this.svProjectCase = svProjectCase;
        return this;
    }

    /**
     * Lists inherited BaseEntity values first, then the fields of this class, all read through
     * getters, so a getter that derives its value is reflected here. Null values print as "null"
     * through string concatenation, so no field can throw here. The accountant result is labelled
     * accountantEvaResult without the sah prefix, so log parsers must use that key.
     */
    @Override
    public String toString() {
        // The first block is one concatenated string handed to the builder; any field added to the
        // class has to be added by hand, because nothing generates this text.
        StringBuilder sb = new StringBuilder("SupplierRecordReportInfo(busAccount=" + getBusAccount() + ", toElsAccount=" + getToElsAccount() + ", purchaseName=" + getPurchaseName() + ", supplierName=" + getSupplierName() + ", supplierCode=" + getSupplierCode() + ", supplierStatus=" + getSupplierStatus() + ", auditStatus=" + getAuditStatus() + ", flowId=" + getFlowId() + ", sourceType=" + getSourceType() + ", supplierType=" + getSupplierType() + ", supplierLevel=" + getSupplierLevel() + ", performanceLevel=" + getPerformanceLevel() + ", currency=" + getCurrency() + ", taxCode=" + getTaxCode() + ", accountGroup=" + getAccountGroup() + ", paymentClause=" + getPaymentClause() + ", paymentClauseDesc=" + getPaymentClauseDesc() + ", client=" + getClient() + ", authorizedBrand=" + getAuthorizedBrand() + ", accessCategory=" + getAccessCategory() + ", status=" + getStatus() + ", supplierGroup=" + getSupplierGroup() + ", supplierClassify=" + getSupplierClassify() + ", companyCode=" + getCompanyCode() + ", templateAccount=" + getTemplateAccount() + ", templateNumber=" + getTemplateNumber() + ", templateVersion=" + getTemplateVersion() + ", templateName=" + getTemplateName() + ", enterpriseInfoRecordId=" + getEnterpriseInfoRecordId() + ", fbk1=" + getFbk1() + ", fbk2=" + getFbk2() + ", fbk3=" + getFbk3() + ", fbk4=" + getFbk4() + ", fbk5=" + getFbk5() + ", fbk6=" + getFbk6() + ", fbk7=" + getFbk7() + ", fbk8=" + getFbk8() + ", fbk9=" + getFbk9() + ", fbk10=" + getFbk10() + ", name=" + getName() + ", principal=" + getPrincipal() + ", extendField=" + getExtendField() + ", isNeedAudit=" + getIsNeedAudit() + ", auditStrategy=" + getAuditStrategy() + ", changeInfoId=" + getChangeInfoId() + ", isNeedCoordination=" + getIsNeedCoordination() + ", supplierTermDate=" + getSupplierTermDate() + ", sourceSystem=" + getSourceSystem() + ", sourceId=" + getSourceId() + ", returnState=" + getReturnState() + ", interfaceMsg=" + getInterfaceMsg() + ", localCurrency=" + getLocalCurrency() + ", successPkId=" + getSuccessPkId() + ", fbk11=" + getFbk11() + ", fbk12=" + getFbk12() + ", fbk13=" + getFbk13() + ", fbk14=" + getFbk14() + ", fbk15=" + getFbk15() + ", fbk16=" + getFbk16() + ", fbk17=" + getFbk17() + ", fbk18=" + getFbk18() + ", fbk19=" + getFbk19() + ", fbk20=" + getFbk20() + ", aliasName=" + getAliasName() + ", country=" + getCountry() + ", province=" + getProvince() + ", city=" + getCity() + ", regLocation=" + getRegLocation() + ", actualCapitalCurrency=" + getActualCapitalCurrency() + ", creditCode=" + getCreditCode() + ", regCapital=" + getRegCapital() + ", establishTime=" + getEstablishTime() + ", legalPersonName=" + getLegalPersonName() + ", businessCategory=" + getBusinessCategory() + ", paymentObjectType=" + getPaymentObjectType() + ", internalCompanyCode=" + getInternalCompanyCode() + ", bukrs=" + getBukrs() + ", taxSort=" + getTaxSort() + ", invoiceType=" + getInvoiceType() + ", paymentMethod=" + getPaymentMethod() + ", paymentMethodCode=" + getPaymentMethodCode() + ", paymentMethodName=" + getPaymentMethodName() + ", sapPaymentMethodCode=" + getSapPaymentMethodCode() + ", sapPaymentMethodName=" + getSapPaymentMethodName() + ", paymentWay=" + getPaymentWay() + ", paymentTerms=" + getPaymentTerms() + ", serviceScope=" + getServiceScope() + ", coreCompetency=" + getCoreCompetency() + ", cooperationStatus=" + getCooperationStatus() + ", accessApproveResult=" + getAccessApproveResult() + ", transferAccount=" + getTransferAccount() + ", companySize=" + getCompanySize() + ", companyNature=" + getCompanyNature()  + ", supplierInfoConfirmStatus=" + getSupplierInfoConfirmStatus() + ", businessVolume=" + getBusinessVolume() + ", keyCustomers=" + getKeyCustomers() + ", keyAchievements=" + getKeyAchievements() + ", projectExperience=" + getProjectExperience() + ", intellectualPropertyRight=" + getIntellectualPropertyRight() + ", prize=" + getPrize() + ", fbk21=" + getFbk21() + ", fbk22=" + getFbk22() + ", fbk23=" + getFbk23() + ", fbk24=" + getFbk24() + ", fbk25=" + getFbk25() + ", fbk26=" + getFbk26() + ", fbk27=" + getFbk27() + ", fbk28=" + getFbk28() + ", fbk29=" + getFbk29() + ", fbk30=" + getFbk30() + ", fbk31=" + getFbk31() + ", fbk32=" + getFbk32() + ", fbk33=" + getFbk33() + ", fbk34=" + getFbk34() + ", fbk35=" + getFbk35() + ", fbk36=" + getFbk36() + ", fbk37=" + getFbk37() + ", fbk38=" + getFbk38() + ", fbk39=" + getFbk39() + ", fbk40=" + getFbk40() + ", conPosition=" + getConPosition() + ", conName=" + getConName() + ", conTelphone=" + getConTelphone() + ", conEmail=" + getConEmail() + ", sahAccessNumber=" + getSahAccessNumber() + ", sahAccessName=" + getSahAccessName() + ", sahToElsAccount=" + getSahToElsAccount() + ", sahSupplierName=" + getSahSupplierName() + ", sahSupplierClassify=" + getSahSupplierClassify() + ", sahSupplierClassifyName=" + getSahSupplierClassifyName() + ", sahPurchaseOrg=" + getSahPurchaseOrg() + ", sahPurchaseOrgName=" + getSahPurchaseOrgName() + ", sahCompany=" + getSahCompany() + ", sahApplyDept=" + getSahApplyDept() + ", sahApplyDeptName=" + getSahApplyDeptName() + ", sahCateCode=" + getSahCateCode() + ", sahCateName=" + getSahCateName() + ", sahRegulationType=" + getSahRegulationType() + ", sahIndustry=" + getSahIndustry() + ", sahWorkFlowType=" + getSahWorkFlowType() + ", sahAuditStatus=" + getSahAuditStatus() + ", sahRequiredAudit=" + getSahRequiredAudit() + ", sahFbk1=" + getSahFbk1() + ", sahFbk2=" + getSahFbk2() + ", sahFbk3=" + getSahFbk3() + ", sahFbk4=" + getSahFbk4() + ", sahFbk5=" + getSahFbk5() + ", sahFbk6=" + getSahFbk6() + ", sahFbk7=" + getSahFbk7() + ", sahFbk8=" + getSahFbk8() + ", sahFbk9=" + getSahFbk9() + ", sahFbk10=" + getSahFbk10() + ", sahFbk11=" + getSahFbk11() + ", sahFbk12=" + getSahFbk12() + ", sahFbk13=" + getSahFbk13() + ", sahFbk14=" + getSahFbk14() + ", sahFbk15=" + getSahFbk15() + ", sahFbk16=" + getSahFbk16() + ", sahFbk17=" + getSahFbk17() + ", sahFbk18=" + getSahFbk18() + ", sahFbk19=" + getSahFbk19() + ", sahFbk20=" + getSahFbk20() + ", sahFbk21=" + getSahFbk21() + ", sahPolicyDesc=" + getSahPolicyDesc() + ", sahPrincipal=" + getSahPrincipal() + ", sahRequiredCompletionDate=" + getSahRequiredCompletionDate() + ", sahLowestMark=" + getSahLowestMark() + ", sahAccessStatus=" + getSahAccessStatus() + ", sahCopyData=" + getSahCopyData() + ", sahPaymentClause=" + getSahPaymentClause() + ", sahPaymentClauseDesc=" + getSahPaymentClauseDesc() + ", sahPaymentMethodCode=" + getSahPaymentMethodCode() + ", sahPaymentMethodName=" + getSahPaymentMethodName() + ", sahSapPaymentMethodCode=" + getSahSapPaymentMethodCode() + ", sahSapPaymentMethodName=" + getSahSapPaymentMethodName() + ", sahServiceScope=" + getSahServiceScope() + ", sahCoreCompetency=" + getSahCoreCompetency() + ", sahCooperationStatus=" + getSahCooperationStatus() + ", sahPurchaseOpinion=" + getSahPurchaseOpinion() + ", sahTecEvaExplain=" + getSahTecEvaExplain() + ", sahTecEvaResult=" + getSahTecEvaResult() + ", sahTecEvaDate=" + getSahTecEvaDate() + ", sahDemandEvaExplain=" + getSahDemandEvaExplain() + ", sahDemandEvaResult=" + getSahDemandEvaResult() + ", sahDemandEvaDate=" + getSahDemandEvaDate() + ", sahAccountantEvaExplain=" + getSahAccountantEvaExplain() + ", accountantEvaResult=" + getAccountantEvaResult() + ", sahAccountantEvaDate=" + getSahAccountantEvaDate() + ", sahOtherEvaExplain=" + getSahOtherEvaExplain() + ", sahOtherEvaUser=" + getSahOtherEvaUser() + ", sahOtherEvaResult=" + getSahOtherEvaResult() + ", sahOtherEvaDate=" + getSahOtherEvaDate());
        // The second block carries the fields declared in this class, appended in declaration
        // order, and closes the parenthesis opened at the start of the first block.
        return sb.append(", sahPurchaseGroup=" + getSahPurchaseGroup() + ", sahAccessApproveStatus=" + getSahAccessApproveStatus() + ", sahInternalEvaluation=" + getSahInternalEvaluation() + ", sahSupplierAccessResult=" + getSahSupplierAccessResult() + ", sahPurchaseEvaDate=" + getSahPurchaseEvaDate()+", sahSupplierAccessLastResult=" + getSahSupplierAccessLastResult()+", sahSupplierCommissionerAssessor=" + getSahSupplierCommissionerAssessor()+", sahSupplierEvaDate=" + getSahSupplierEvaDate()+", sahPreCooperationAmount=" + getSahPreCooperationAmount()+ ", svBusinessLicense=" + getSvBusinessLicense() + ", svInvoicingData=" + getSvInvoicingData() + ", svFinancialStatements=" + getSvFinancialStatements() + ", svQualificationCertificate=" + getSvQualificationCertificate() + ", svConfidentialityAgreement=" + getSvConfidentialityAgreement() + ", svIntegrityAgreement=" + getSvIntegrityAgreement() + ", svWarrantyAgreement=" + getSvWarrantyAgreement() + ", svProjectCase=" + getSvProjectCase() + ")").toString();
    }
}
