package com.selbelor.modules.supplier.entity;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

/**
 * Value object for one supplier record report row. It carries the supplier's base data, the fields
 * prefixed "sah" and the fields prefixed "sv", and it compares instances field by field.
 */
@ApiModel(value="supplier_master_data供应商基本信息对象", description="供应商基本信息")
public class SupplierRecordReportInfo extends BaseEntity implements Serializable {

    /**
     * Two instances are equal only when every getter checked below returns equal values. Two nulls
     * count as equal, and a null against a non-null value does not. The method never calls
     * super.equals, so state held only in BaseEntity plays no part in the result. For example, two
     * rows that differ only in something BaseEntity keeps still compare equal.
     */
    @Override
    public boolean equals(final Object o) {
        // Same reference: every field matches trivially, so the walk is skipped.
        if (o == this) return true;
        // A null argument or any other type fails here, so the cast on the next line cannot throw
        // ClassCastException.
        if (!(o instanceof SupplierRecordReportInfo)) return false;
        final SupplierRecordReportInfo other = (SupplierRecordReportInfo) o;
        // This asks the other object whether it accepts this class as an equal, so equality stays
        // symmetric. If a subclass overrides canEqual to accept only its own type, then
        // base.equals(sub) and sub.equals(base) both return false, instead of only one side
        // returning true. Remove this check and the two directions could disagree.
        if (!other.canEqual((Object) this)) return false;
        // Each block below reads one property through its getter on both sides and returns false
        // at the first mismatch. Checks after a mismatch never run. When a property is added to
        // the class, it must also get a block here, or two rows differing only in that property
        // will compare equal.
        final Object this$busAccount = this.getBusAccount();
        final Object other$busAccount = other.getBusAccount();
        // A null on this side matches only a null on the other side. A non-null value delegates to
        // that value's own equals, so the element type decides what counts as equal (for example,
        // numeric scale or date precision).
        if (this$busAccount == null ? other$busAccount != null : !this$busAccount.equals(other$busAccount)) return false;
        final Object this$toElsAccount = this.getToElsAccount();
        final Object other$toElsAccount = other.getToElsAccount();
        if (this$toElsAccount == null ? other$toElsAccount != null : !this$toElsAccount.equals(other$toElsAccount)) return false;
        final Object this$purchaseName = this.getPurchaseName();
        final Object other$purchaseName = other.getPurchaseName();
        if (this$purchaseName == null ? other$purchaseName != null : !this$purchaseName.equals(other$purchaseName)) return false;
        final Object this$supplierName = this.getSupplierName();
        final Object other$supplierName = other.getSupplierName();
        if (this$supplierName == null ? other$supplierName != null : !this$supplierName.equals(other$supplierName)) return false;
        final Object this$supplierCode = this.getSupplierCode();
        final Object other$supplierCode = other.getSupplierCode();
        if (this$supplierCode == null ? other$supplierCode != null : !this$supplierCode.equals(other$supplierCode)) return false;
        final Object this$supplierStatus = this.getSupplierStatus();
        final Object other$supplierStatus = other.getSupplierStatus();
        if (this$supplierStatus == null ? other$supplierStatus != null : !this$supplierStatus.equals(other$supplierStatus)) return false;
        final Object this$auditStatus = this.getAuditStatus();
        final Object other$auditStatus = other.getAuditStatus();
        if (this$auditStatus == null ? other$auditStatus != null : !this$auditStatus.equals(other$auditStatus)) return false;
        final Object this$flowId = this.getFlowId();
        final Object other$flowId = other.getFlowId();
        if (this$flowId == null ? other$flowId != null : !this$flowId.equals(other$flowId)) return false;
        final Object this$sourceType = this.getSourceType();
        final Object other$sourceType = other.getSourceType();
        if (this$sourceType == null ? other$sourceType != null : !this$sourceType.equals(other$sourceType)) return false;
        final Object this$supplierType = this.getSupplierType();
        final Object other$supplierType = other.getSupplierType();
        if (this$supplierType == null ? other$supplierType != null : !this$supplierType.equals(other$supplierType)) return false;
        final Object this$supplierLevel = this.getSupplierLevel();
        final Object other$supplierLevel = other.getSupplierLevel();
        if (this$supplierLevel == null ? other$supplierLevel != null : !this$supplierLevel.equals(other$supplierLevel)) return false;
        final Object this$performanceLevel = this.getPerformanceLevel();
        final Object other$performanceLevel = other.getPerformanceLevel();
        if (this$performanceLevel == null ? other$performanceLevel != null : !this$performanceLevel.equals(other$performanceLevel)) return false;
        final Object this$currency = this.getCurrency();
        final Object other$currency = other.getCurrency();
        if (this$currency == null ? other$currency != null : !this$currency.equals(other$currency)) return false;
        final Object this$taxCode = this.getTaxCode();
        final Object other$taxCode = other.getTaxCode();
        if (this$taxCode == null ? other$taxCode != null : !this$taxCode.equals(other$taxCode)) return false;
        final Object this$accountGroup = this.getAccountGroup();
        final Object other$accountGroup = other.getAccountGroup();
        if (this$accountGroup == null ? other$accountGroup != null : !this$accountGroup.equals(other$accountGroup)) return false;
        final Object this$paymentClause = this.getPaymentClause();
        final Object other$paymentClause = other.getPaymentClause();
        if (this$paymentClause == null ? other$paymentClause != null : !this$paymentClause.equals(other$paymentClause)) return false;
        final Object this$paymentClauseDesc = this.getPaymentClauseDesc();
        final Object other$paymentClauseDesc = other.getPaymentClauseDesc();
        if (this$paymentClauseDesc == null ? other$paymentClauseDesc != null : !this$paymentClauseDesc.equals(other$paymentClauseDesc))
            return false;
        // Any property that is compared through its own type's equals gets whatever equality that
        // type defines.
        final Object this$client = this.getClient();
        final Object other$client = other.getClient();
        if (this$client == null ? other$client != null : !this$client.equals(other$client)) return false;
        final Object this$authorizedBrand = this.getAuthorizedBrand();
        final Object other$authorizedBrand = other.getAuthorizedBrand();
        if (this$authorizedBrand == null ? other$authorizedBrand != null : !this$authorizedBrand.equals(other$authorizedBrand))
            return false;
        final Object this$accessCategory = this.getAccessCategory();
        final Object other$accessCategory = other.getAccessCategory();
        if (this$accessCategory == null ? other$accessCategory != null : !this$accessCategory.equals(other$accessCategory))
            return false;
        final Object this$status = this.getStatus();
        final Object other$status = other.getStatus();
        if (this$status == null ? other$status != null : !this$status.equals(other$status)) return false;
        final Object this$supplierGroup = this.getSupplierGroup();
        final Object other$supplierGroup = other.getSupplierGroup();
        if (this$supplierGroup == null ? other$supplierGroup != null : !this$supplierGroup.equals(other$supplierGroup))
            return false;
        final Object this$supplierClassify = this.getSupplierClassify();
        final Object other$supplierClassify = other.getSupplierClassify();
        if (this$supplierClassify == null ? other$supplierClassify != null : !this$supplierClassify.equals(other$supplierClassify))
            return false;
        final Object this$companyCode = this.getCompanyCode();
        final Object other$companyCode = other.getCompanyCode();
        if (this$companyCode == null ? other$companyCode != null : !this$companyCode.equals(other$companyCode)) return false;
        final Object this$templateAccount = this.getTemplateAccount();
        final Object other$templateAccount = other.getTemplateAccount();
        if (this$templateAccount == null ? other$templateAccount != null : !this$templateAccount.equals(other$templateAccount))
            return false;
        final Object this$templateNumber = this.getTemplateNumber();
        final Object other$templateNumber = other.getTemplateNumber();
        if (this$templateNumber == null ? other$templateNumber != null : !this$templateNumber.equals(other$templateNumber))
            return false;
        final Object this$templateVersion = this.getTemplateVersion();
        final Object other$templateVersion = other.getTemplateVersion();
        if (this$templateVersion == null ? other$templateVersion != null : !this$templateVersion.equals(other$templateVersion))
            return false;
        final Object this$templateName = this.getTemplateName();
        final Object other$templateName = other.getTemplateName();
        if (this$templateName == null ? other$templateName != null : !this$templateName.equals(other$templateName)) return false;
        final Object this$enterpriseInfoRecordId = this.getEnterpriseInfoRecordId();
        final Object other$enterpriseInfoRecordId = other.getEnterpriseInfoRecordId();
        if (this$enterpriseInfoRecordId == null ? other$enterpriseInfoRecordId != null : !this$enterpriseInfoRecordId.equals(other$enterpriseInfoRecordId))
            return false;
        // The numbered fbk properties are compared strictly, one by one. A value stored in fbk3 on
        // one row and in fbk4 on the other makes the rows unequal.
        final Object this$fbk1 = this.getFbk1();
        final Object other$fbk1 = other.getFbk1();
        if (this$fbk1 == null ? other$fbk1 != null : !this$fbk1.equals(other$fbk1)) return false;
        final Object this$fbk2 = this.getFbk2();
        final Object other$fbk2 = other.getFbk2();
        if (this$fbk2 == null ? other$fbk2 != null : !this$fbk2.equals(other$fbk2)) return false;
        final Object this$fbk3 = this.getFbk3();
        final Object other$fbk3 = other.getFbk3();
        if (this$fbk3 == null ? other$fbk3 != null : !this$fbk3.equals(other$fbk3)) return false;
        final Object this$fbk4 = this.getFbk4();
        final Object other$fbk4 = other.getFbk4();
        if (this$fbk4 == null ? other$fbk4 != null : !this$fbk4.equals(other$fbk4)) return false;
        final Object this$fbk5 = this.getFbk5();
        final Object other$fbk5 = other.getFbk5();
        if (this$fbk5 == null ? other$fbk5 != null : !this$fbk5.equals(other$fbk5)) return false;
        final Object this$fbk6 = this.getFbk6();
        final Object other$fbk6 = other.getFbk6();
        if (this$fbk6 == null ? other$fbk6 != null : !this$fbk6.equals(other$fbk6)) return false;
        final Object this$fbk7 = this.getFbk7();
        final Object other$fbk7 = other.getFbk7();
        if (this$fbk7 == null ? other$fbk7 != null : !this$fbk7.equals(other$fbk7)) return false;
        final Object this$fbk8 = this.getFbk8();
        final Object other$fbk8 = other.getFbk8();
        if (this$fbk8 == null ? other$fbk8 != null : !this$fbk8.equals(other$fbk8)) return false;
        final Object this$fbk9 = this.getFbk9();
        final Object other$fbk9 = other.getFbk9();
        if (this$fbk9 == null ? other$fbk9 != null : !this$fbk9.equals(other$fbk9)) return false;
        final Object this$fbk10 = this.getFbk10();
        final Object other$fbk10 = other.getFbk10();
        if (this$fbk10 == null ? other$fbk10 != null : !this$fbk10.equals(other$fbk10)) return false;
        // Compared like every other property, so a difference in name alone makes two rows
        // unequal.
        final Object this$name = this.getName();
        final Object other$name = other.getName();
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
        final Object this$principal = this.getPrincipal();
        final Object other$principal = other.getPrincipal();
        if (this$principal == null ? other$principal != null : !this$principal.equals(other$principal)) return false;
        final Object this$extendField = this.getExtendField();
        final Object other$extendField = other.getExtendField();
        if (this$extendField == null ? other$extendField != null : !this$extendField.equals(other$extendField)) return false;
        final Object this$isNeedAudit = this.getIsNeedAudit();
        final Object other$isNeedAudit = other.getIsNeedAudit();
        if (this$isNeedAudit == null ? other$isNeedAudit != null : !this$isNeedAudit.equals(other$isNeedAudit)) return false;
        final Object this$auditStrategy = this.getAuditStrategy();
        final Object other$auditStrategy = other.getAuditStrategy();
        if (this$auditStrategy == null ? other$auditStrategy != null : !this$auditStrategy.equals(other$auditStrategy))
            return false;
        final Object this$changeInfoId = this.getChangeInfoId();
        final Object other$changeInfoId = other.getChangeInfoId();
        if (this$changeInfoId == null ? other$changeInfoId != null : !this$changeInfoId.equals(other$changeInfoId))
            return false;
        final Object this$isNeedCoordination = this.getIsNeedCoordination();
        final Object other$isNeedCoordination = other.getIsNeedCoordination();
        if (this$isNeedCoordination == null ? other$isNeedCoordination != null : !this$isNeedCoordination.equals(other$isNeedCoordination))
            return false;
        final Object this$supplierTermDate = this.getSupplierTermDate();
        final Object other$supplierTermDate = other.getSupplierTermDate();
        if (this$supplierTermDate == null ? other$supplierTermDate != null : !this$supplierTermDate.equals(other$supplierTermDate))
            return false;
        final Object this$sourceSystem = this.getSourceSystem();
        final Object other$sourceSystem = other.getSourceSystem();
        if (this$sourceSystem == null ? other$sourceSystem != null : !this$sourceSystem.equals(other$sourceSystem)) return false;
        final Object this$sourceId = this.getSourceId();
        final Object other$sourceId = other.getSourceId();
        if (this$sourceId == null ? other$sourceId != null : !this$sourceId.equals(other$sourceId)) return false;
        final Object this$returnState = this.getReturnState();
        final Object other$returnState = other.getReturnState();
        if (this$returnState == null ? other$returnState != null : !this$returnState.equals(other$returnState)) return false;
        final Object this$interfaceMsg = this.getInterfaceMsg();
        final Object other$interfaceMsg = other.getInterfaceMsg();
        if (this$interfaceMsg == null ? other$interfaceMsg != null : !this$interfaceMsg.equals(other$interfaceMsg)) return false;
        final Object this$localCurrency = this.getLocalCurrency();
        final Object other$localCurrency = other.getLocalCurrency();
        if (this$localCurrency == null ? other$localCurrency != null : !this$localCurrency.equals(other$localCurrency))
            return false;
        final Object this$successPkId = this.getSuccessPkId();
        final Object other$successPkId = other.getSuccessPkId();
        if (this$successPkId == null ? other$successPkId != null : !this$successPkId.equals(other$successPkId)) return false;
        // The second run of numbered fbk properties, checked in ascending order like the first.
        final Object this$fbk11 = this.getFbk11();
        final Object other$fbk11 = other.getFbk11();
        if (this$fbk11 == null ? other$fbk11 != null : !this$fbk11.equals(other$fbk11)) return false;
        final Object this$fbk12 = this.getFbk12();
        final Object other$fbk12 = other.getFbk12();
        if (this$fbk12 == null ? other$fbk12 != null : !this$fbk12.equals(other$fbk12)) return false;
        final Object this$fbk13 = this.getFbk13();
        final Object other$fbk13 = other.getFbk13();
        if (this$fbk13 == null ? other$fbk13 != null : !this$fbk13.equals(other$fbk13)) return false;
        final Object this$fbk14 = this.getFbk14();
        final Object other$fbk14 = other.getFbk14();
        if (this$fbk14 == null ? other$fbk14 != null : !this$fbk14.equals(other$fbk14)) return false;
        final Object this$fbk15 = this.getFbk15();
        final Object other$fbk15 = other.getFbk15();
        if (this$fbk15 == null ? other$fbk15 != null : !this$fbk15.equals(other$fbk15)) return false;
        final Object this$fbk16 = this.getFbk16();
        final Object other$fbk16 = other.getFbk16();
        if (this$fbk16 == null ? other$fbk16 != null : !this$fbk16.equals(other$fbk16)) return false;
        final Object this$fbk17 = this.getFbk17();
        final Object other$fbk17 = other.getFbk17();
        if (this$fbk17 == null ? other$fbk17 != null : !this$fbk17.equals(other$fbk17)) return false;
        final Object this$fbk18 = this.getFbk18();
        final Object other$fbk18 = other.getFbk18();
        if (this$fbk18 == null ? other$fbk18 != null : !this$fbk18.equals(other$fbk18)) return false;
        final Object this$fbk19 = this.getFbk19();
        final Object other$fbk19 = other.getFbk19();
        if (this$fbk19 == null ? other$fbk19 != null : !this$fbk19.equals(other$fbk19)) return false;
        final Object this$fbk20 = this.getFbk20();
        final Object other$fbk20 = other.getFbk20();
        if (this$fbk20 == null ? other$fbk20 != null : !this$fbk20.equals(other$fbk20)) return false;
        final Object this$aliasName = this.getAliasName();
        final Object other$aliasName = other.getAliasName();
        if (this$aliasName == null ? other$aliasName != null : !this$aliasName.equals(other$aliasName)) return false;
        final Object this$country = this.getCountry();
        final Object other$country = other.getCountry();
        if (this$country == null ? other$country != null : !this$country.equals(other$country)) return false;
        final Object this$province = this.getProvince();
        final Object other$province = other.getProvince();
        if (this$province == null ? other$province != null : !this$province.equals(other$province)) return false;
        final Object this$city = this.getCity();
        final Object other$city = other.getCity();
        if (this$city == null ? other$city != null : !this$city.equals(other$city)) return false;
        final Object this$regLocation = this.getRegLocation();
        final Object other$regLocation = other.getRegLocation();
        if (this$regLocation == null ? other$regLocation != null : !this$regLocation.equals(other$regLocation)) return false;
        final Object this$actualCapitalCurrency = this.getActualCapitalCurrency();
        final Object other$actualCapitalCurrency = other.getActualCapitalCurrency();
        if (this$actualCapitalCurrency == null ? other$actualCapitalCurrency != null : !this$actualCapitalCurrency.equals(other$actualCapitalCurrency))
            return false;
        final Object this$creditCode = this.getCreditCode();
        final Object other$creditCode = other.getCreditCode();
        if (this$creditCode == null ? other$creditCode != null : !this$creditCode.equals(other$creditCode)) return false;
        // The same null-or-equals rule applies here as everywhere else. The comparison is only as
        // precise as the equals of the type the getter returns.
        final Object this$regCapital = this.getRegCapital();
        final Object other$regCapital = other.getRegCapital();
        if (this$regCapital == null ? other$regCapital != null : !this$regCapital.equals(other$regCapital)) return false;
        // Temporal properties are compared with the returned type's equals. Two values must match
        // at that type's full precision, not just on the calendar day.
        final Object this$establishTime = this.getEstablishTime();
        final Object other$establishTime = other.getEstablishTime();
        if (this$establishTime == null ? other$establishTime != null : !this$establishTime.equals(other$establishTime))
            return false;
        final Object this$legalPersonName = this.getLegalPersonName();
        final Object other$legalPersonName = other.getLegalPersonName();
        if (this$legalPersonName == null ? other$legalPersonName != null : !this$legalPersonName.equals(other$legalPersonName))
            return false;
        final Object this$businessCategory = this.getBusinessCategory();
        final Object other$businessCategory = other.getBusinessCategory();
        if (this$businessCategory == null ? other$businessCategory != null : !this$businessCategory.equals(other$businessCategory))
            return false;
        final Object this$paymentObjectType = this.getPaymentObjectType();
        final Object other$paymentObjectType = other.getPaymentObjectType();
        if (this$paymentObjectType == null ? other$paymentObjectType != null : !this$paymentObjectType.equals(other$paymentObjectType))
            return false;
        final Object this$internalCompanyCode = this.getInternalCompanyCode();
        final Object other$internalCompanyCode = other.getInternalCompanyCode();
        if (this$internalCompanyCode == null ? other$internalCompanyCode != null : !this$internalCompanyCode.equals(other$internalCompanyCode))
            return false;
        final Object this$bukrs = this.getBukrs();
        final Object other$bukrs = other.getBukrs();
        if (this$bukrs == null ? other$bukrs != null : !this$bukrs.equals(other$bukrs)) return false;
        final Object this$taxSort = this.getTaxSort();
        final Object other$taxSort = other.getTaxSort();
        if (this$taxSort == null ? other$taxSort != null : !this$taxSort.equals(other$taxSort)) return false;
        final Object this$invoiceType = this.getInvoiceType();
        final Object other$invoiceType = other.getInvoiceType();
        if (this$invoiceType == null ? other$invoiceType != null : !this$invoiceType.equals(other$invoiceType)) return false;
        final Object this$paymentMethod = this.getPaymentMethod();
        final Object other$paymentMethod = other.getPaymentMethod();
        if (this$paymentMethod == null ? other$paymentMethod != null : !this$paymentMethod.equals(other$paymentMethod))
            return false;
        final Object this$paymentMethodCode = this.getPaymentMethodCode();
        final Object other$paymentMethodCode = other.getPaymentMethodCode();
        if (this$paymentMethodCode == null ? other$paymentMethodCode != null : !this$paymentMethodCode.equals(other$paymentMethodCode))
            return false;
        final Object this$paymentMethodName = this.getPaymentMethodName();
        final Object other$paymentMethodName = other.getPaymentMethodName();
        if (this$paymentMethodName == null ? other$paymentMethodName != null : !this$paymentMethodName.equals(other$paymentMethodName))
            return false;
        final Object this$sapPaymentMethodCode = this.getSapPaymentMethodCode();
        final Object other$sapPaymentMethodCode = other.getSapPaymentMethodCode();
        if (this$sapPaymentMethodCode == null ? other$sapPaymentMethodCode != null : !this$sapPaymentMethodCode.equals(other$sapPaymentMethodCode))
            return false;
        final Object this$sapPaymentMethodName = this.getSapPaymentMethodName();
        final Object other$sapPaymentMethodName = other.getSapPaymentMethodName();
        if (this$sapPaymentMethodName == null ? other$sapPaymentMethodName != null : !this$sapPaymentMethodName.equals(other$sapPaymentMethodName))
            return false;
        final Object this$paymentWay = this.getPaymentWay();
        final Object other$paymentWay = other.getPaymentWay();
        if (this$paymentWay == null ? other$paymentWay != null : !this$paymentWay.equals(other$paymentWay)) return false;
        final Object this$paymentTerms = this.getPaymentTerms();
        final Object other$paymentTerms = other.getPaymentTerms();
        if (this$paymentTerms == null ? other$paymentTerms != null : !this$paymentTerms.equals(other$paymentTerms))
            return false;
        final Object this$serviceScope = this.getServiceScope();
        final Object other$serviceScope = other.getServiceScope();
        if (this$serviceScope == null ? other$serviceScope != null : !this$serviceScope.equals(other$serviceScope))
            return false;
        final Object this$coreCompetency = this.getCoreCompetency();
        final Object other$coreCompetency = other.getCoreCompetency();
        if (this$coreCompetency == null ? other$coreCompetency != null : !this$coreCompetency.equals(other$coreCompetency))
            return false;
        final Object this$cooperationStatus = this.getCooperationStatus();
        final Object other$cooperationStatus = other.getCooperationStatus();
        if (this$cooperationStatus == null ? other$cooperationStatus != null : !this$cooperationStatus.equals(other$cooperationStatus))
            return false;
        final Object this$accessApproveResult = this.getAccessApproveResult();
        final Object other$accessApproveResult = other.getAccessApproveResult();
        if (this$accessApproveResult == null ? other$accessApproveResult != null : !this$accessApproveResult.equals(other$accessApproveResult))
            return false;
        final Object this$transferAccount = this.getTransferAccount();
        final Object other$transferAccount = other.getTransferAccount();
        if (this$transferAccount == null ? other$transferAccount != null : !this$transferAccount.equals(other$transferAccount))
            return false;
        final Object this$companySize = this.getCompanySize();
        final Object other$companySize = other.getCompanySize();
        if (this$companySize == null ? other$companySize != null : !this$companySize.equals(other$companySize)) return false;
        final Object this$companyNature = this.getCompanyNature();
        final Object other$companyNature = other.getCompanyNature();
        if (this$companyNature == null ? other$companyNature != null : !this$companyNature.equals(other$companyNature))
            return false;
        final Object this$supplierInfoConfirmStatus = this.getSupplierInfoConfirmStatus();
        final Object other$supplierInfoConfirmStatus = other.getSupplierInfoConfirmStatus();
        if (this$supplierInfoConfirmStatus == null ? other$supplierInfoConfirmStatus != null : !this$supplierInfoConfirmStatus.equals(other$supplierInfoConfirmStatus))
            return false;
        final Object this$businessVolume = this.getBusinessVolume();
        final Object other$businessVolume = other.getBusinessVolume();
        if (this$businessVolume == null ? other$businessVolume != null : !this$businessVolume.equals(other$businessVolume))
            return false;
        final Object this$keyCustomers = this.getKeyCustomers();
        final Object other$keyCustomers = other.getKeyCustomers();
        if (this$keyCustomers == null ? other$keyCustomers != null : !this$keyCustomers.equals(other$keyCustomers))
            return false;
        final Object this$keyAchievements = this.getKeyAchievements();
        final Object other$keyAchievements = other.getKeyAchievements();
        if (this$keyAchievements == null ? other$keyAchievements != null : !this$keyAchievements.equals(other$keyAchievements))
            return false;
        final Object this$projectExperience = this.getProjectExperience();
        final Object other$projectExperience = other.getProjectExperience();
        if (this$projectExperience == null ? other$projectExperience != null : !this$projectExperience.equals(other$projectExperience))
            return false;
        final Object this$intellectualPropertyRight = this.getIntellectualPropertyRight();
        final Object other$intellectualPropertyRight = other.getIntellectualPropertyRight();
        if (this$intellectualPropertyRight == null ? other$intellectualPropertyRight != null : !this$intellectualPropertyRight.equals(other$intellectualPropertyRight))
            return false;
        final Object this$prize = this.getPrize();
        final Object other$prize = other.getPrize();
        if (this$prize == null ? other$prize != null : !this$prize.equals(other$prize)) return false;
        // The third run of numbered fbk properties, fbk21 through fbk40, each checked on its own.
        final Object this$fbk21 = this.getFbk21();
        final Object other$fbk21 = other.getFbk21();
        if (this$fbk21 == null ? other$fbk21 != null : !this$fbk21.equals(other$fbk21)) return false;
        final Object this$fbk22 = this.getFbk22();
        final Object other$fbk22 = other.getFbk22();
        if (this$fbk22 == null ? other$fbk22 != null : !this$fbk22.equals(other$fbk22)) return false;
        final Object this$fbk23 = this.getFbk23();
        final Object other$fbk23 = other.getFbk23();
        if (this$fbk23 == null ? other$fbk23 != null : !this$fbk23.equals(other$fbk23)) return false;
        final Object this$fbk24 = this.getFbk24();
        final Object other$fbk24 = other.getFbk24();
        if (this$fbk24 == null ? other$fbk24 != null : !this$fbk24.equals(other$fbk24)) return false;
        final Object this$fbk25 = this.getFbk25();
        final Object other$fbk25 = other.getFbk25();
        if (this$fbk25 == null ? other$fbk25 != null : !this$fbk25.equals(other$fbk25)) return false;
        final Object this$fbk26 = this.getFbk26();
        final Object other$fbk26 = other.getFbk26();
        if (this$fbk26 == null ? other$fbk26 != null : !this$fbk26.equals(other$fbk26)) return false;
        final Object this$fbk27 = this.getFbk27();
        final Object other$fbk27 = other.getFbk27();
        if (this$fbk27 == null ? other$fbk27 != null : !this$fbk27.equals(other$fbk27)) return false;
        final Object this$fbk28 = this.getFbk28();
        final Object other$fbk28 = other.getFbk28();
        if (this$fbk28 == null ? other$fbk28 != null : !this$fbk28.equals(other$fbk28)) return false;
        final Object this$fbk29 = this.getFbk29();
        final Object other$fbk29 = other.getFbk29();
        if (this$fbk29 == null ? other$fbk29 != null : !this$fbk29.equals(other$fbk29)) return false;
        final Object this$fbk30 = this.getFbk30();
        final Object other$fbk30 = other.getFbk30();
        if (this$fbk30 == null ? other$fbk30 != null : !this$fbk30.equals(other$fbk30)) return false;
        final Object this$fbk31 = this.getFbk31();
        final Object other$fbk31 = other.getFbk31();
        if (this$fbk31 == null ? other$fbk31 != null : !this$fbk31.equals(other$fbk31)) return false;
        final Object this$fbk32 = this.getFbk32();
        final Object other$fbk32 = other.getFbk32();
        if (this$fbk32 == null ? other$fbk32 != null : !this$fbk32.equals(other$fbk32)) return false;
        final Object this$fbk33 = this.getFbk33();
        final Object other$fbk33 = other.getFbk33();
        if (this$fbk33 == null ? other$fbk33 != null : !this$fbk33.equals(other$fbk33)) return false;
        final Object this$fbk34 = this.getFbk34();
        final Object other$fbk34 = other.getFbk34();
        if (this$fbk34 == null ? other$fbk34 != null : !this$fbk34.equals(other$fbk34)) return false;
        final Object this$fbk35 = this.getFbk35();
        final Object other$fbk35 = other.getFbk35();
        if (this$fbk35 == null ? other$fbk35 != null : !this$fbk35.equals(other$fbk35)) return false;
        final Object this$fbk36 = this.getFbk36();
        final Object other$fbk36 = other.getFbk36();
        if (this$fbk36 == null ? other$fbk36 != null : !this$fbk36.equals(other$fbk36)) return false;
        final Object this$fbk37 = this.getFbk37();
        final Object other$fbk37 = other.getFbk37();
        if (this$fbk37 == null ? other$fbk37 != null : !this$fbk37.equals(other$fbk37)) return false;
        final Object this$fbk38 = this.getFbk38();
        final Object other$fbk38 = other.getFbk38();
        if (this$fbk38 == null ? other$fbk38 != null : !this$fbk38.equals(other$fbk38)) return false;
        final Object this$fbk39 = this.getFbk39();
        final Object other$fbk39 = other.getFbk39();
        if (this$fbk39 == null ? other$fbk39 != null : !this$fbk39.equals(other$fbk39)) return false;
        final Object this$fbk40 = this.getFbk40();
        final Object other$fbk40 = other.getFbk40();
        if (this$fbk40 == null ? other$fbk40 != null : !this$fbk40.equals(other$fbk40)) return false;
        final Object this$conPosition = this.getConPosition();
        final Object other$conPosition = other.getConPosition();
        if (this$conPosition == null ? other$conPosition != null : !this$conPosition.equals(other$conPosition)) return false;
        final Object this$conName = this.getConName();
        final Object other$conName = other.getConName();
        if (this$conName == null ? other$conName != null : !this$conName.equals(other$conName)) return false;
        final Object this$conTelphone = this.getConTelphone();
        final Object other$conTelphone = other.getConTelphone();
        if (this$conTelphone == null ? other$conTelphone != null : !this$conTelphone.equals(other$conTelphone)) return false;
        final Object this$conEmail = this.getConEmail();
        final Object other$conEmail = other.getConEmail();
        if (this$conEmail == null ? other$conEmail != null : !this$conEmail.equals(other$conEmail)) return false;
        // From here on, the "sah" prefixed properties are compared with the same null-safe rule.
        // Any difference in them alone makes two rows unequal.
        final Object this$sahAccessNumber = this.getSahAccessNumber();
        final Object other$sahAccessNumber = other.getSahAccessNumber();
        if (this$sahAccessNumber == null ? other$sahAccessNumber != null : !this$sahAccessNumber.equals(other$sahAccessNumber))
            return false;
        final Object this$sahAccessName = this.getSahAccessName();
        final Object other$sahAccessName = other.getSahAccessName();
        if (this$sahAccessName == null ? other$sahAccessName != null : !this$sahAccessName.equals(other$sahAccessName))
            return false;
        final Object this$sahToElsAccount = this.getSahToElsAccount();
        final Object other$sahToElsAccount = other.getSahToElsAccount();
        if (this$sahToElsAccount == null ? other$sahToElsAccount != null : !this$sahToElsAccount.equals(other$sahToElsAccount))
            return false;
        final Object this$sahSupplierName = this.getSahSupplierName();
        final Object other$sahSupplierName = other.getSahSupplierName();
        if (this$sahSupplierName == null ? other$sahSupplierName != null : !this$sahSupplierName.equals(other$sahSupplierName))
            return false;
        final Object this$sahSupplierClassify = this.getSahSupplierClassify();
        final Object other$sahSupplierClassify = other.getSahSupplierClassify();
        if (this$sahSupplierClassify == null ? other$sahSupplierClassify != null : !this$sahSupplierClassify.equals(other$sahSupplierClassify))
            return false;
        final Object this$sahSupplierClassifyName = this.getSahSupplierClassifyName();
        final Object other$sahSupplierClassifyName = other.getSahSupplierClassifyName();
        if (this$sahSupplierClassifyName == null ? other$sahSupplierClassifyName != null : !this$sahSupplierClassifyName.equals(other$sahSupplierClassifyName))
            return false;
        final Object this$sahPurchaseOrg = this.getSahPurchaseOrg();
        final Object other$sahPurchaseOrg = other.getSahPurchaseOrg();
        if (this$sahPurchaseOrg == null ? other$sahPurchaseOrg != null : !this$sahPurchaseOrg.equals(other$sahPurchaseOrg))
            return false;
        final Object this$sahPurchaseOrgName = this.getSahPurchaseOrgName();
        final Object other$sahPurchaseOrgName = other.getSahPurchaseOrgName();
        if (this$sahPurchaseOrgName == null ? other$sahPurchaseOrgName != null : !this$sahPurchaseOrgName.equals(other$sahPurchaseOrgName))
            return false;
        final Object this$sahCompany = this.getSahCompany();
        final Object other$sahCompany = other.getSahCompany();
        if (this$sahCompany == null ? other$sahCompany != null : !this$sahCompany.equals(other$sahCompany)) return false;
        final Object this$sahApplyDept = this.getSahApplyDept();
        final Object other$sahApplyDept = other.getSahApplyDept();
        if (this$sahApplyDept == null ? other$sahApplyDept != null : !this$sahApplyDept.equals(other$sahApplyDept))
            return false;
        final Object this$sahApplyDeptName = this.getSahApplyDeptName();
        final Object other$sahApplyDeptName = other.getSahApplyDeptName();
        if (this$sahApplyDeptName == null ? other$sahApplyDeptName != null : !this$sahApplyDeptName.equals(other$sahApplyDeptName))
            return false;
        final Object this$sahCateCode = this.getSahCateCode();
        final Object other$sahCateCode = other.getSahCateCode();
        if (this$sahCateCode == null ? other$sahCateCode != null : !this$sahCateCode.equals(other$sahCateCode)) return false;
        final Object this$sahCateName = this.getSahCateName();
        final Object other$sahCateName = other.getSahCateName();
        if (this$sahCateName == null ? other$sahCateName != null : !this$sahCateName.equals(other$sahCateName)) return false;
        final Object this$sahRegulationType = this.getSahRegulationType();
        final Object other$sahRegulationType = other.getSahRegulationType();
        if (this$sahRegulationType == null ? other$sahRegulationType != null : !this$sahRegulationType.equals(other$sahRegulationType))
            return false;
        final Object this$sahIndustry = this.getSahIndustry();
        final Object other$sahIndustry = other.getSahIndustry();
        if (this$sahIndustry == null ? other$sahIndustry != null : !this$sahIndustry.equals(other$sahIndustry)) return false;
        final Object this$sahWorkFlowType = this.getSahWorkFlowType();
        final Object other$sahWorkFlowType = other.getSahWorkFlowType();
        if (this$sahWorkFlowType == null ? other$sahWorkFlowType != null : !this$sahWorkFlowType.equals(other$sahWorkFlowType))
            return false;
        final Object this$sahAuditStatus = this.getSahAuditStatus();
        final Object other$sahAuditStatus = other.getSahAuditStatus();
        if (this$sahAuditStatus == null ? other$sahAuditStatus != null : !this$sahAuditStatus.equals(other$sahAuditStatus))
            return false;
        final Object this$sahRequiredAudit = this.getSahRequiredAudit();
        final Object other$sahRequiredAudit = other.getSahRequiredAudit();
        if (this$sahRequiredAudit == null ? other$sahRequiredAudit != null : !this$sahRequiredAudit.equals(other$sahRequiredAudit))
            return false;
        // The sahFbk properties are checked one by one, sahFbk1 through sahFbk21.
        final Object this$sahFbk1 = this.getSahFbk1();
        final Object other$sahFbk1 = other.getSahFbk1();
        if (this$sahFbk1 == null ? other$sahFbk1 != null : !this$sahFbk1.equals(other$sahFbk1)) return false;
        final Object this$sahFbk2 = this.getSahFbk2();
        final Object other$sahFbk2 = other.getSahFbk2();
        if (this$sahFbk2 == null ? other$sahFbk2 != null : !this$sahFbk2.equals(other$sahFbk2)) return false;
        final Object this$sahFbk3 = this.getSahFbk3();
        final Object other$sahFbk3 = other.getSahFbk3();
        if (this$sahFbk3 == null ? other$sahFbk3 != null : !this$sahFbk3.equals(other$sahFbk3)) return false;
        final Object this$sahFbk4 = this.getSahFbk4();
        final Object other$sahFbk4 = other.getSahFbk4();
        if (this$sahFbk4 == null ? other$sahFbk4 != null : !this$sahFbk4.equals(other$sahFbk4)) return false;
        final Object this$sahFbk5 = this.getSahFbk5();
        final Object other$sahFbk5 = other.getSahFbk5();
        if (this$sahFbk5 == null ? other$sahFbk5 != null : !this$sahFbk5.equals(other$sahFbk5)) return false;
        final Object this$sahFbk6 = this.getSahFbk6();
        final Object other$sahFbk6 = other.getSahFbk6();
        if (this$sahFbk6 == null ? other$sahFbk6 != null : !this$sahFbk6.equals(other$sahFbk6)) return false;
        final Object this$sahFbk7 = this.getSahFbk7();
        final Object other$sahFbk7 = other.getSahFbk7();
        if (this$sahFbk7 == null ? other$sahFbk7 != null : !this$sahFbk7.equals(other$sahFbk7)) return false;
        final Object this$sahFbk8 = this.getSahFbk8();
        final Object other$sahFbk8 = other.getSahFbk8();
        if (this$sahFbk8 == null ? other$sahFbk8 != null : !this$sahFbk8.equals(other$sahFbk8)) return false;
        final Object this$sahFbk9 = this.getSahFbk9();
        final Object other$sahFbk9 = other.getSahFbk9();
        if (this$sahFbk9 == null ? other$sahFbk9 != null : !this$sahFbk9.equals(other$sahFbk9)) return false;
        final Object this$sahFbk10 = this.getSahFbk10();
        final Object other$sahFbk10 = other.getSahFbk10();
        if (this$sahFbk10 == null ? other$sahFbk10 != null : !this$sahFbk10.equals(other$sahFbk10)) return false;
        final Object this$sahFbk11 = this.getSahFbk11();
        final Object other$sahFbk11 = other.getSahFbk11();
        if (this$sahFbk11 == null ? other$sahFbk11 != null : !this$sahFbk11.equals(other$sahFbk11)) return false;
        final Object this$sahFbk12 = this.getSahFbk12();
        final Object other$sahFbk12 = other.getSahFbk12();
        if (this$sahFbk12 == null ? other$sahFbk12 != null : !this$sahFbk12.equals(other$sahFbk12)) return false;
        final Object this$sahFbk13 = this.getSahFbk13();
        final Object other$sahFbk13 = other.getSahFbk13();
        if (this$sahFbk13 == null ? other$sahFbk13 != null : !this$sahFbk13.equals(other$sahFbk13)) return false;
        final Object this$sahFbk14 = this.getSahFbk14();
        final Object other$sahFbk14 = other.getSahFbk14();
        if (this$sahFbk14 == null ? other$sahFbk14 != null : !this$sahFbk14.equals(other$sahFbk14)) return false;
        final Object this$sahFbk15 = this.getSahFbk15();
        final Object other$sahFbk15 = other.getSahFbk15();
        if (this$sahFbk15 == null ? other$sahFbk15 != null : !this$sahFbk15.equals(other$sahFbk15)) return false;
        final Object this$sahFbk16 = this.getSahFbk16();
        final Object other$sahFbk16 = other.getSahFbk16();
        if (this$sahFbk16 == null ? other$sahFbk16 != null : !this$sahFbk16.equals(other$sahFbk16)) return false;
        final Object this$sahFbk17 = this.getSahFbk17();
        final Object other$sahFbk17 = other.getSahFbk17();
        if (this$sahFbk17 == null ? other$sahFbk17 != null : !this$sahFbk17.equals(other$sahFbk17)) return false;
        final Object this$sahFbk18 = this.getSahFbk18();
        final Object other$sahFbk18 = other.getSahFbk18();
        if (this$sahFbk18 == null ? other$sahFbk18 != null : !this$sahFbk18.equals(other$sahFbk18)) return false;
        final Object this$sahFbk19 = this.getSahFbk19();
        final Object other$sahFbk19 = other.getSahFbk19();
        if (this$sahFbk19 == null ? other$sahFbk19 != null : !this$sahFbk19.equals(other$sahFbk19)) return false;
        final Object this$sahFbk20 = this.getSahFbk20();
        final Object other$sahFbk20 = other.getSahFbk20();
        if (this$sahFbk20 == null ? other$sahFbk20 != null : !this$sahFbk20.equals(other$sahFbk20)) return false;
        final Object this$sahFbk21 = this.getSahFbk21();
        final Object other$sahFbk21 = other.getSahFbk21();
        if (this$sahFbk21 == null ? other$sahFbk21 != null : !this$sahFbk21.equals(other$sahFbk21)) return false;
        final Object this$sahPolicyDesc = this.getSahPolicyDesc();
        final Object other$sahPolicyDesc = other.getSahPolicyDesc();
        if (this$sahPolicyDesc == null ? other$sahPolicyDesc != null : !this$sahPolicyDesc.equals(other$sahPolicyDesc))
            return false;
        final Object this$sahPrincipal = this.getSahPrincipal();
        final Object other$sahPrincipal = other.getSahPrincipal();
        if (this$sahPrincipal == null ? other$sahPrincipal != null : !this$sahPrincipal.equals(other$sahPrincipal))
            return false;
        final Object this$sahRequiredCompletionDate = this.getSahRequiredCompletionDate();
        final Object other$sahRequiredCompletionDate = other.getSahRequiredCompletionDate();
        if (this$sahRequiredCompletionDate == null ? other$sahRequiredCompletionDate != null : !this$sahRequiredCompletionDate.equals(other$sahRequiredCompletionDate))
            return false;
        final Object this$sahLowestMark = this.getSahLowestMark();
        final Object other$sahLowestMark = other.getSahLowestMark();
        if (this$sahLowestMark == null ? other$sahLowestMark != null : !this$sahLowestMark.equals(other$sahLowestMark))
            return false;
        final Object this$sahAccessStatus = this.getSahAccessStatus();
        final Object other$sahAccessStatus = other.getSahAccessStatus();
        if (this$sahAccessStatus == null ? other$sahAccessStatus != null : !this$sahAccessStatus.equals(other$sahAccessStatus))
            return false;
        final Object this$sahCopyData = this.getSahCopyData();
        final Object other$sahCopyData = other.getSahCopyData();
        if (this$sahCopyData == null ? other$sahCopyData != null : !this$sahCopyData.equals(other$sahCopyData)) return false;
        final Object this$sahPaymentClause = this.getSahPaymentClause();
        final Object other$sahPaymentClause = other.getSahPaymentClause();
        if (this$sahPaymentClause == null ? other$sahPaymentClause != null : !this$sahPaymentClause.equals(other$sahPaymentClause))
            return false;
        final Object this$sahPaymentClauseDesc = this.getSahPaymentClauseDesc();
        final Object other$sahPaymentClauseDesc = other.getSahPaymentClauseDesc();
        if (this$sahPaymentClauseDesc == null ? other$sahPaymentClauseDesc != null : !this$sahPaymentClauseDesc.equals(other$sahPaymentClauseDesc))
            return false;
        final Object this$sahPaymentMethodCode = this.getSahPaymentMethodCode();
        final Object other$sahPaymentMethodCode = other.getSahPaymentMethodCode();
        if (this$sahPaymentMethodCode == null ? other$sahPaymentMethodCode != null : !this$sahPaymentMethodCode.equals(other$sahPaymentMethodCode))
            return false;
        final Object this$sahPaymentMethodName = this.getSahPaymentMethodName();
        final Object other$sahPaymentMethodName = other.getSahPaymentMethodName();
        if (this$sahPaymentMethodName == null ? other$sahPaymentMethodName != null : !this$sahPaymentMethodName.equals(other$sahPaymentMethodName))
            return false;
        final Object this$sahSapPaymentMethodCode = this.getSahSapPaymentMethodCode();
        final Object other$sahSapPaymentMethodCode = other.getSahSapPaymentMethodCode();
        if (this$sahSapPaymentMethodCode == null ? other$sahSapPaymentMethodCode != null : !this$sahSapPaymentMethodCode.equals(other$sahSapPaymentMethodCode))
            return false;
        final Object this$sahSapPaymentMethodName = this.getSahSapPaymentMethodName();
        final Object other$sahSapPaymentMethodName = other.getSahSapPaymentMethodName();
        if (this$sahSapPaymentMethodName == null ? other$sahSapPaymentMethodName != null : !this$sahSapPaymentMethodName.equals(other$sahSapPaymentMethodName))
            return false;
        final Object this$sahServiceScope = this.getSahServiceScope();
        final Object other$sahServiceScope = other.getSahServiceScope();
        if (this$sahServiceScope == null ? other$sahServiceScope != null : !this$sahServiceScope.equals(other$sahServiceScope))
            return false;
        final Object this$sahCoreCompetency = this.getSahCoreCompetency();
        final Object other$sahCoreCompetency = other.getSahCoreCompetency();
        if (this$sahCoreCompetency == null ? other$sahCoreCompetency != null : !this$sahCoreCompetency.equals(other$sahCoreCompetency))
            return false;
        final Object this$sahCooperationStatus = this.getSahCooperationStatus();
        final Object other$sahCooperationStatus = other.getSahCooperationStatus();
        if (this$sahCooperationStatus == null ? other$sahCooperationStatus != null : !this$sahCooperationStatus.equals(other$sahCooperationStatus))
            return false;
        final Object this$sahPurchaseOpinion = this.getSahPurchaseOpinion();
        final Object other$sahPurchaseOpinion = other.getSahPurchaseOpinion();
        if (this$sahPurchaseOpinion == null ? other$sahPurchaseOpinion != null : !this$sahPurchaseOpinion.equals(other$sahPurchaseOpinion))
            return false;
        final Object this$sahTecEvaExplain = this.getSahTecEvaExplain();
        final Object other$sahTecEvaExplain = other.getSahTecEvaExplain();
        if (this$sahTecEvaExplain == null ? other$sahTecEvaExplain != null : !this$sahTecEvaExplain.equals(other$sahTecEvaExplain))
            return false;
        final Object this$sahTecEvaResult = this.getSahTecEvaResult();
        final Object other$sahTecEvaResult = other.getSahTecEvaResult();
        if (this$sahTecEvaResult == null ? other$sahTecEvaResult != null : !this$sahTecEvaResult.equals(other$sahTecEvaResult))
            return false;
        final Object this$sahTecEvaDate = this.getSahTecEvaDate();
        final Object other$sahTecEvaDate = other.getSahTecEvaDate();
        if (this$sahTecEvaDate == null ? other$sahTecEvaDate != null : !this$sahTecEvaDate.equals(other$sahTecEvaDate))
            return false;
        final Object this$sahDemandEvaExplain = this.getSahDemandEvaExplain();
        final Object other$sahDemandEvaExplain = other.getSahDemandEvaExplain();
        if (this$sahDemandEvaExplain == null ? other$sahDemandEvaExplain != null : !this$sahDemandEvaExplain.equals(other$sahDemandEvaExplain))
            return false;
        final Object this$sahDemandEvaResult = this.getSahDemandEvaResult();
        final Object other$sahDemandEvaResult = other.getSahDemandEvaResult();
        if (this$sahDemandEvaResult == null ? other$sahDemandEvaResult != null : !this$sahDemandEvaResult.equals(other$sahDemandEvaResult))
            return false;
        final Object this$sahDemandEvaDate = this.getSahDemandEvaDate();
        final Object other$sahDemandEvaDate = other.getSahDemandEvaDate();
        if (this$sahDemandEvaDate == null ? other$sahDemandEvaDate != null : !this$sahDemandEvaDate.equals(other$sahDemandEvaDate))
            return false;
        final Object this$sahAccountantEvaExplain = this.getSahAccountantEvaExplain();
        final Object other$sahAccountantEvaExplain = other.getSahAccountantEvaExplain();
        if (this$sahAccountantEvaExplain == null ? other$sahAccountantEvaExplain != null : !this$sahAccountantEvaExplain.equals(other$sahAccountantEvaExplain))
            return false;
        // This getter has no "sah" prefix, unlike its neighbours. It is still checked with the
        // same rule at this point in the sequence.
        final Object this$accountantEvaResult = this.getAccountantEvaResult();
        final Object other$accountantEvaResult = other.getAccountantEvaResult();
        if (this$accountantEvaResult == null ? other$accountantEvaResult != null : !this$accountantEvaResult.equals(other$accountantEvaResult))
            return false;
        final Object this$sahAccountantEvaDate = this.getSahAccountantEvaDate();
        final Object other$sahAccountantEvaDate = other.getSahAccountantEvaDate();
        if (this$sahAccountantEvaDate == null ? other$sahAccountantEvaDate != null : !this$sahAccountantEvaDate.equals(other$sahAccountantEvaDate))
            return false;
        final Object this$sahOtherEvaExplain = this.getSahOtherEvaExplain();
        final Object other$sahOtherEvaExplain = other.getSahOtherEvaExplain();
        if (this$sahOtherEvaExplain == null ? other$sahOtherEvaExplain != null : !this$sahOtherEvaExplain.equals(other$sahOtherEvaExplain))
            return false;
        final Object this$sahOtherEvaUser = this.getSahOtherEvaUser();
        final Object other$sahOtherEvaUser = other.getSahOtherEvaUser();
        if (this$sahOtherEvaUser == null ? other$sahOtherEvaUser != null : !this$sahOtherEvaUser.equals(other$sahOtherEvaUser))
            return false;
        final Object this$sahOtherEvaResult = this.getSahOtherEvaResult();
        final Object other$sahOtherEvaResult = other.getSahOtherEvaResult();
        if (this$sahOtherEvaResult == null ? other$sahOtherEvaResult != null : !this$sahOtherEvaResult.equals(other$sahOtherEvaResult))
            return false;
        final Object this$sahOtherEvaDate = this.getSahOtherEvaDate();
        final Object other$sahOtherEvaDate = other.getSahOtherEvaDate();
        if (this$sahOtherEvaDate == null ? other$sahOtherEvaDate != null : !this$sahOtherEvaDate.equals(other$sahOtherEvaDate))
            return false;
        final Object this$sahPurchaseGroup = this.getSahPurchaseGroup();
        final Object other$sahPurchaseGroup = other.getSahPurchaseGroup();
        if (this$sahPurchaseGroup == null ? other$sahPurchaseGroup != null : !this$sahPurchaseGroup.equals(other$sahPurchaseGroup))
            return false;
        final Object this$sahAccessApproveStatus = this.getSahAccessApproveStatus();
        final Object other$sahAccessApproveStatus = other.getSahAccessApproveStatus();
        if (this$sahAccessApproveStatus == null ? other$sahAccessApproveStatus != null : !this$sahAccessApproveStatus.equals(other$sahAccessApproveStatus))
            return false;
        final Object this$sahInternalEvaluation = this.getSahInternalEvaluation();
        final Object other$sahInternalEvaluation = other.getSahInternalEvaluation();
        if (this$sahInternalEvaluation == null ? other$sahInternalEvaluation != null : !this$sahInternalEvaluation.equals(other$sahInternalEvaluation))
            return false;
        final Object this$sahSupplierAccessResult = this.getSahSupplierAccessResult();
        final Object other$sahSupplierAccessResult = other.getSahSupplierAccessResult();
        if (this$sahSupplierAccessResult == null ? other$sahSupplierAccessResult != null : !this$sahSupplierAccessResult.equals(other$sahSupplierAccessResult))
            return false;
        final Object this$sahPurchaseEvaDate = this.getSahPurchaseEvaDate();
        final Object other$sahPurchaseEvaDate = other.getSahPurchaseEvaDate();
        if (this$sahPurchaseEvaDate == null ? other$sahPurchaseEvaDate != null : !this$sahPurchaseEvaDate.equals(other$sahPurchaseEvaDate))
            return false;
        final Object this$sahSupplierAccessLastResult = this.getSahSupplierAccessLastResult();
        final Object other$sahSupplierAccessLastResult = other.getSahSupplierAccessLastResult();
        if (this$sahSupplierAccessLastResult == null ? other$sahSupplierAccessLastResult != null : !this$sahSupplierAccessLastResult.equals(other$sahSupplierAccessLastResult))
            return false;
        final Object this$sahSupplierCommissionerAssessor = this.getSahSupplierCommissionerAssessor();
        final Object other$sahSupplierCommissionerAssessor = other.getSahSupplierCommissionerAssessor();
        if (this$sahSupplierCommissionerAssessor == null ? other$sahSupplierCommissionerAssessor != null : !this$sahSupplierCommissionerAssessor.equals(other$sahSupplierCommissionerAssessor))
            return false;
        final Object this$sahSupplierEvaDate = this.getSahSupplierEvaDate();
        final Object other$sahSupplierEvaDate = other.getSahSupplierEvaDate();
        if (this$sahSupplierEvaDate == null ? other$sahSupplierEvaDate != null : !this$sahSupplierEvaDate.equals(other$sahSupplierEvaDate))
            return false;
        // The same rule applies to amounts: equality follows the returned type's equals, so
        // precision or scale differences can make two rows unequal.
        final Object this$sahPreCooperationAmount = this.getSahPreCooperationAmount();
        final Object other$sahPreCooperationAmount = other.getSahPreCooperationAmount();
        if (this$sahPreCooperationAmount == null ? other$sahPreCooperationAmount != null : !this$sahPreCooperationAmount.equals(other$sahPreCooperationAmount))
            return false;
        // The "sv" prefixed properties come last. A row must match on all of them as well before
        // the method returns true.
        final Object this$svBusinessLicense = this.getSvBusinessLicense();
        final Object other$svBusinessLicense = other.getSvBusinessLicense();
        if (this$svBusinessLicense == null ? other$svBusinessLicense != null : !this$svBusinessLicense.equals(other$svBusinessLicense))
            return false;
        final Object this$svInvoicingData = this.getSvInvoicingData();
        final Object other$svInvoicingData = other.getSvInvoicingData();
        if (this$svInvoicingData == null ? other$svInvoicingData != null : !this$svInvoicingData.equals(other$svInvoicingData))
            return false;
        final Object this$svFinancialStatements = this.getSvFinancialStatements();
        final Object other$svFinancialStatements = other.getSvFinancialStatements();
        if (this$svFinancialStatements == null ? other$svFinancialStatements != null : !this$svFinancialStatements.equals(other$svFinancialStatements))
            return false;
        final Object this$svQualificationCertificate = this.getSvQualificationCertificate();
        final Object other$svQualificationCertificate = other.getSvQualificationCertificate();
        if (this$svQualificationCertificate == null ? other$svQualificationCertificate != null : !this$svQualificationCertificate.equals(other$svQualificationCertificate))
            return false;
        final Object this$svConfidentialityAgreement = this.getSvConfidentialityAgreement();
        final Object other$svConfidentialityAgreement = other.getSvConfidentialityAgreement();
        if (this$svConfidentialityAgreement == null ? other$svConfidentialityAgreement != null : !this$svConfidentialityAgreement.equals(other$svConfidentialityAgreement))
            return false;
        final Object this$svIntegrityAgreement = this.getSvIntegrityAgreement();
        final Object other$svIntegrityAgreement = other.getSvIntegrityAgreement();
        if (this$svIntegrityAgreement == null ? other$svIntegrityAgreement != null : !this$svIntegrityAgreement.equals(other$svIntegrityAgreement))
            return false;
        final Object this$svWarrantyAgreement = this.getSvWarrantyAgreement();
        final Object other$svWarrantyAgreement = other.getSvWarrantyAgreement();
        if (this$svWarrantyAgreement == null ? other$svWarrantyAgreement != null : !this$svWarrantyAgreement.equals(other$svWarrantyAgreement))
            return false;
        final Object this$svProjectCase = this.getSvProjectCase();
        final Object other$svProjectCase = other.getSvProjectCase();
        if (this$svProjectCase == null ? other$svProjectCase != null : !this$svProjectCase.equals(other$svProjectCase))
            return false;
        // Reached only when every property checked above matched.
        return true;
    }

    /**
     * Hook used by equals on the other object. It accepts any instance of this class or a
     * subclass. A subclass that adds its own compared state should override it to accept only its
     * own type, so that equality stays symmetric.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof SupplierRecordReportInfo;
    }
}
