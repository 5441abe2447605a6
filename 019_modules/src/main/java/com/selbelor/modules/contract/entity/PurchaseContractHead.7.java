package com.selbelor.modules.contract.entity;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseHeadEntity;

import io.swagger.annotations.ApiModel;

/**
 * The hash below is computed entirely through getters, so it follows whatever values those
 * accessors return at call time, including any values held by the superclass.
 */
@TableName("purchase_contract_head")
@ApiModel(value = "purchase_contract_head对象", description = "采购合同头")
@ReadConfig(value = ReadConfigType.HEAD)
public class PurchaseContractHead extends BaseHeadEntity {
	
    /**
     * The hash is built from every field getter listed below, one after another. Because of that,
     * it changes whenever any of these values changes. Do not mutate an instance while it is a key
     * in a HashMap or an element of a HashSet, or later lookups will miss it. Whatever equals is
     * in force must treat two instances as equal only when all of these values match. Otherwise
     * equal objects could produce different hashes and break hashed collections.
     */
    @Override
    public int hashCode() {
        // Each step multiplies the running total by 59 before adding the next field's hash. This
        // makes the position of a field matter. For example, swapping the values of purchaseName
        // and busAccount between two instances gives different results, not the same sum. Moving,
        // adding or removing a step changes every hash produced, but equal objects still get equal
        // hashes.
        final int PRIME = 59;
        // Seeding with 1 instead of 0 means leading null fields still move the total. With all
        // fields null, the first three steps give 1*59+43 = 102, then 102*59+43 = 6061, then
        // 6061*59+43 = 357642.
        int result = 1;
        // Each value is read once into a local, so the null check and the hashCode call see the
        // same object even if the getter computes its result.
        final Object participateQuantity = this.getParticipateQuantity();
        // A null field contributes the fixed constant 43 instead of throwing a
        // NullPointerException. So instances with unset fields still hash, and null is
        // distinguished from a value whose own hash is 0. The int arithmetic wraps silently on
        // overflow, which is expected here: after a few dozen fields the total has wrapped many
        // times, and only consistency matters, not magnitude.
        result = result * PRIME + (participateQuantity == null ? 43 : participateQuantity.hashCode());
        final Object participateSimpleQuantity = this.getParticipateSimpleQuantity();
        result = result * PRIME + (participateSimpleQuantity == null ? 43 : participateSimpleQuantity.hashCode());
        final Object contractTemplateVersion = this.getContractTemplateVersion();
        result = result * PRIME + (contractTemplateVersion == null ? 43 : contractTemplateVersion.hashCode());
        final Object purchaseName = this.getPurchaseName();
        result = result * PRIME + (purchaseName == null ? 43 : purchaseName.hashCode());
        final Object busAccount = this.getBusAccount();
        result = result * PRIME + (busAccount == null ? 43 : busAccount.hashCode());
        final Object relationId = this.getRelationId();
        result = result * PRIME + (relationId == null ? 43 : relationId.hashCode());
        final Object contractNumber = this.getContractNumber();
        result = result * PRIME + (contractNumber == null ? 43 : contractNumber.hashCode());
        final Object contractName = this.getContractName();
        result = result * PRIME + (contractName == null ? 43 : contractName.hashCode());
        final Object contractDesc = this.getContractDesc();
        result = result * PRIME + (contractDesc == null ? 43 : contractDesc.hashCode());
        final Object contractType = this.getContractType();
        result = result * PRIME + (contractType == null ? 43 : contractType.hashCode());
        final Object promiseType = this.getPromiseType();
        result = result * PRIME + (promiseType == null ? 43 : promiseType.hashCode());
        final Object contractVersion = this.getContractVersion();
        result = result * PRIME + (contractVersion == null ? 43 : contractVersion.hashCode());
        final Object contractSignAddress = this.getContractSignAddress();
        result = result * PRIME + (contractSignAddress == null ? 43 : contractSignAddress.hashCode());
        // Date-like values hash by their own hashCode, so two instances hash alike here only if
        // those objects report equal hashes.
        final Object contractSignDate = this.getContractSignDate();
        result = result * PRIME + (contractSignDate == null ? 43 : contractSignDate.hashCode());
        final Object effectiveDate = this.getEffectiveDate();
        result = result * PRIME + (effectiveDate == null ? 43 : effectiveDate.hashCode());
        final Object expiryDate = this.getExpiryDate();
        result = result * PRIME + (expiryDate == null ? 43 : expiryDate.hashCode());
        final Object contractStatus = this.getContractStatus();
        result = result * PRIME + (contractStatus == null ? 43 : contractStatus.hashCode());
        final Object auditStatus = this.getAuditStatus();
        result = result * PRIME + (auditStatus == null ? 43 : auditStatus.hashCode());
        final Object flowId = this.getFlowId();
        result = result * PRIME + (flowId == null ? 43 : flowId.hashCode());
        final Object contractLevels = this.getContractLevels();
        result = result * PRIME + (contractLevels == null ? 43 : contractLevels.hashCode());
        final Object masterContractId = this.getMasterContractId();
        result = result * PRIME + (masterContractId == null ? 43 : masterContractId.hashCode());
        final Object masterContractNumber = this.getMasterContractNumber();
        result = result * PRIME + (masterContractNumber == null ? 43 : masterContractNumber.hashCode());
        final Object masterContractName = this.getMasterContractName();
        result = result * PRIME + (masterContractName == null ? 43 : masterContractName.hashCode());
        final Object priceUnit = this.getPriceUnit();
        result = result * PRIME + (priceUnit == null ? 43 : priceUnit.hashCode());
        final Object currency = this.getCurrency();
        result = result * PRIME + (currency == null ? 43 : currency.hashCode());
        // Amount fields contribute their own hashCode. Two values that their type considers
        // unequal, even if numerically close, generally hash differently, which matches equality
        // on the same objects.
        final Object totalTaxAmount = this.getTotalTaxAmount();
        result = result * PRIME + (totalTaxAmount == null ? 43 : totalTaxAmount.hashCode());
        final Object totalNetAmount = this.getTotalNetAmount();
        result = result * PRIME + (totalNetAmount == null ? 43 : totalNetAmount.hashCode());
        final Object workFlowType = this.getWorkFlowType();
        result = result * PRIME + (workFlowType == null ? 43 : workFlowType.hashCode());
        final Object templateId = this.getTemplateId();
        result = result * PRIME + (templateId == null ? 43 : templateId.hashCode());
        final Object templateNumber = this.getTemplateNumber();
        result = result * PRIME + (templateNumber == null ? 43 : templateNumber.hashCode());
        final Object templateName = this.getTemplateName();
        result = result * PRIME + (templateName == null ? 43 : templateName.hashCode());
        final Object templateVersion = this.getTemplateVersion();
        result = result * PRIME + (templateVersion == null ? 43 : templateVersion.hashCode());
        final Object templateAccount = this.getTemplateAccount();
        result = result * PRIME + (templateAccount == null ? 43 : templateAccount.hashCode());
        final Object contractTemplateNumber = this.getContractTemplateNumber();
        result = result * PRIME + (contractTemplateNumber == null ? 43 : contractTemplateNumber.hashCode());
        final Object contractTemplateName = this.getContractTemplateName();
        result = result * PRIME + (contractTemplateName == null ? 43 : contractTemplateName.hashCode());
        // Counterparty account, code, and name fields are each hashed separately, so a change to
        // any single one of them changes the overall result.
        final Object toElsAccount = this.getToElsAccount();
        result = result * PRIME + (toElsAccount == null ? 43 : toElsAccount.hashCode());
        final Object supplierCode = this.getSupplierCode();
        result = result * PRIME + (supplierCode == null ? 43 : supplierCode.hashCode());
        final Object auditRemark = this.getAuditRemark();
        result = result * PRIME + (auditRemark == null ? 43 : auditRemark.hashCode());
        final Object supplierName = this.getSupplierName();
        result = result * PRIME + (supplierName == null ? 43 : supplierName.hashCode());
        final Object supplierAddress = this.getSupplierAddress();
        result = result * PRIME + (supplierAddress == null ? 43 : supplierAddress.hashCode());
        final Object supplierMail = this.getSupplierMail();
        result = result * PRIME + (supplierMail == null ? 43 : supplierMail.hashCode());
        final Object supplierPhone = this.getSupplierPhone();
        result = result * PRIME + (supplierPhone == null ? 43 : supplierPhone.hashCode());
        final Object supplierLegalPerson = this.getSupplierLegalPerson();
        result = result * PRIME + (supplierLegalPerson == null ? 43 : supplierLegalPerson.hashCode());
        final Object supplierTaxNumber = this.getSupplierTaxNumber();
        result = result * PRIME + (supplierTaxNumber == null ? 43 : supplierTaxNumber.hashCode());
        final Object supplierBankName = this.getSupplierBankName();
        result = result * PRIME + (supplierBankName == null ? 43 : supplierBankName.hashCode());
        final Object supplierBankAccount = this.getSupplierBankAccount();
        result = result * PRIME + (supplierBankAccount == null ? 43 : supplierBankAccount.hashCode());
        final Object address = this.getAddress();
        result = result * PRIME + (address == null ? 43 : address.hashCode());
        final Object phone = this.getPhone();
        result = result * PRIME + (phone == null ? 43 : phone.hashCode());
        final Object mail = this.getMail();
        result = result * PRIME + (mail == null ? 43 : mail.hashCode());
        final Object legalPerson = this.getLegalPerson();
        result = result * PRIME + (legalPerson == null ? 43 : legalPerson.hashCode());
        final Object taxNumber = this.getTaxNumber();
        result = result * PRIME + (taxNumber == null ? 43 : taxNumber.hashCode());
        final Object bankName = this.getBankName();
        result = result * PRIME + (bankName == null ? 43 : bankName.hashCode());
        final Object bankAccount = this.getBankAccount();
        result = result * PRIME + (bankAccount == null ? 43 : bankAccount.hashCode());
        final Object purchaseGroup = this.getPurchaseGroup();
        result = result * PRIME + (purchaseGroup == null ? 43 : purchaseGroup.hashCode());
        final Object purchaseGroupName = this.getPurchaseGroupName();
        result = result * PRIME + (purchaseGroupName == null ? 43 : purchaseGroupName.hashCode());
        final Object purchaseOrg = this.getPurchaseOrg();
        result = result * PRIME + (purchaseOrg == null ? 43 : purchaseOrg.hashCode());
        final Object purchaseOrgName = this.getPurchaseOrgName();
        result = result * PRIME + (purchaseOrgName == null ? 43 : purchaseOrgName.hashCode());
        final Object company = this.getCompany();
        result = result * PRIME + (company == null ? 43 : company.hashCode());
        final Object companyName = this.getCompanyName();
        result = result * PRIME + (companyName == null ? 43 : companyName.hashCode());
        final Object sign = this.getSign();
        result = result * PRIME + (sign == null ? 43 : sign.hashCode());
        final Object signType = this.getSignType();
        result = result * PRIME + (signType == null ? 43 : signType.hashCode());
        final Object startSign = this.getStartSign();
        result = result * PRIME + (startSign == null ? 43 : startSign.hashCode());
        final Object endSign = this.getEndSign();
        result = result * PRIME + (endSign == null ? 43 : endSign.hashCode());
        final Object targetType = this.getTargetType();
        result = result * PRIME + (targetType == null ? 43 : targetType.hashCode());
        final Object targetQuantity = this.getTargetQuantity();
        result = result * PRIME + (targetQuantity == null ? 43 : targetQuantity.hashCode());
        final Object targetQuantityAlready = this.getTargetQuantityAlready();
        result = result * PRIME + (targetQuantityAlready == null ? 43 : targetQuantityAlready.hashCode());
        final Object purchasePrincipal = this.getPurchasePrincipal();
        result = result * PRIME + (purchasePrincipal == null ? 43 : purchasePrincipal.hashCode());
        final Object salePrincipal = this.getSalePrincipal();
        result = result * PRIME + (salePrincipal == null ? 43 : salePrincipal.hashCode());
        final Object purchaseRemark = this.getPurchaseRemark();
        result = result * PRIME + (purchaseRemark == null ? 43 : purchaseRemark.hashCode());
        final Object saleRemark = this.getSaleRemark();
        result = result * PRIME + (saleRemark == null ? 43 : saleRemark.hashCode());
        // Watermark and display-related fields also take part. A purely presentational change to
        // the record therefore still alters its hash.
        final Object waterMark = this.getWaterMark();
        result = result * PRIME + (waterMark == null ? 43 : waterMark.hashCode());
        final Object waterMarkComment = this.getWaterMarkComment();
        result = result * PRIME + (waterMarkComment == null ? 43 : waterMarkComment.hashCode());
        final Object showItem = this.getShowItem();
        result = result * PRIME + (showItem == null ? 43 : showItem.hashCode());
        final Object documentId = this.getDocumentId();
        result = result * PRIME + (documentId == null ? 43 : documentId.hashCode());
        final Object documentParentId = this.getDocumentParentId();
        result = result * PRIME + (documentParentId == null ? 43 : documentParentId.hashCode());
        final Object performingPartyElsAccount = this.getPerformingPartyElsAccount();
        result = result * PRIME + (performingPartyElsAccount == null ? 43 : performingPartyElsAccount.hashCode());
        final Object performingPartyCode = this.getPerformingPartyCode();
        result = result * PRIME + (performingPartyCode == null ? 43 : performingPartyCode.hashCode());
        final Object performingPartyName = this.getPerformingPartyName();
        result = result * PRIME + (performingPartyName == null ? 43 : performingPartyName.hashCode());
        final Object performingPartyAddress = this.getPerformingPartyAddress();
        result = result * PRIME + (performingPartyAddress == null ? 43 : performingPartyAddress.hashCode());
        final Object performingPartyMail = this.getPerformingPartyMail();
        result = result * PRIME + (performingPartyMail == null ? 43 : performingPartyMail.hashCode());
        final Object performingPartyPhone = this.getPerformingPartyPhone();
        result = result * PRIME + (performingPartyPhone == null ? 43 : performingPartyPhone.hashCode());
        final Object invoicedElsAccount = this.getInvoicedElsAccount();
        result = result * PRIME + (invoicedElsAccount == null ? 43 : invoicedElsAccount.hashCode());
        final Object invoicedErpCode = this.getInvoicedErpCode();
        result = result * PRIME + (invoicedErpCode == null ? 43 : invoicedErpCode.hashCode());
        final Object invoicedName = this.getInvoicedName();
        result = result * PRIME + (invoicedName == null ? 43 : invoicedName.hashCode());
        final Object invoicedTaxNumber = this.getInvoicedTaxNumber();
        result = result * PRIME + (invoicedTaxNumber == null ? 43 : invoicedTaxNumber.hashCode());
        final Object invoicedPhone = this.getInvoicedPhone();
        result = result * PRIME + (invoicedPhone == null ? 43 : invoicedPhone.hashCode());
        final Object invoicedAddress = this.getInvoicedAddress();
        result = result * PRIME + (invoicedAddress == null ? 43 : invoicedAddress.hashCode());
        final Object invoicedBankName = this.getInvoicedBankName();
        result = result * PRIME + (invoicedBankName == null ? 43 : invoicedBankName.hashCode());
        final Object invoicedBankAccount = this.getInvoicedBankAccount();
        result = result * PRIME + (invoicedBankAccount == null ? 43 : invoicedBankAccount.hashCode());
        final Object reviewer = this.getReviewer();
        result = result * PRIME + (reviewer == null ? 43 : reviewer.hashCode());
        final Object billingClerk = this.getBillingClerk();
        result = result * PRIME + (billingClerk == null ? 43 : billingClerk.hashCode());
        final Object payeeElsAccount = this.getPayeeElsAccount();
        result = result * PRIME + (payeeElsAccount == null ? 43 : payeeElsAccount.hashCode());
        final Object payeeErpCode = this.getPayeeErpCode();
        result = result * PRIME + (payeeErpCode == null ? 43 : payeeErpCode.hashCode());
        final Object payeeName = this.getPayeeName();
        result = result * PRIME + (payeeName == null ? 43 : payeeName.hashCode());
        final Object payeeAddress = this.getPayeeAddress();
        result = result * PRIME + (payeeAddress == null ? 43 : payeeAddress.hashCode());
        final Object payeeMail = this.getPayeeMail();
        result = result * PRIME + (payeeMail == null ? 43 : payeeMail.hashCode());
        final Object payeePhone = this.getPayeePhone();
        result = result * PRIME + (payeePhone == null ? 43 : payeePhone.hashCode());
        final Object payeeBankName = this.getPayeeBankName();
        result = result * PRIME + (payeeBankName == null ? 43 : payeeBankName.hashCode());
        final Object payeeBankAccount = this.getPayeeBankAccount();
        result = result * PRIME + (payeeBankAccount == null ? 43 : payeeBankAccount.hashCode());
        final Object payee = this.getPayee();
        result = result * PRIME + (payee == null ? 43 : payee.hashCode());
        final Object paymentType = this.getPaymentType();
        result = result * PRIME + (paymentType == null ? 43 : paymentType.hashCode());
        final Object paymentCondition = this.getPaymentCondition();
        result = result * PRIME + (paymentCondition == null ? 43 : paymentCondition.hashCode());
        final Object refundRemark = this.getRefundRemark();
        result = result * PRIME + (refundRemark == null ? 43 : refundRemark.hashCode());
        final Object supplement = this.getSupplement();
        result = result * PRIME + (supplement == null ? 43 : supplement.hashCode());
        final Object subpackageId = this.getSubpackageId();
        result = result * PRIME + (subpackageId == null ? 43 : subpackageId.hashCode());
        final Object localCurrency = this.getLocalCurrency();
        result = result * PRIME + (localCurrency == null ? 43 : localCurrency.hashCode());
        // The exchange rate takes part like any other value. A rate update changes the hash even
        // when every amount stays the same.
        final Object exchangeRate = this.getExchangeRate();
        result = result * PRIME + (exchangeRate == null ? 43 : exchangeRate.hashCode());
        final Object standardUnit = this.getStandardUnit();
        result = result * PRIME + (standardUnit == null ? 43 : standardUnit.hashCode());
        final Object projectNumber = this.getProjectNumber();
        result = result * PRIME + (projectNumber == null ? 43 : projectNumber.hashCode());
        final Object projectName = this.getProjectName();
        result = result * PRIME + (projectName == null ? 43 : projectName.hashCode());
        final Object fundSource = this.getFundSource();
        result = result * PRIME + (fundSource == null ? 43 : fundSource.hashCode());
        final Object costCenter = this.getCostCenter();
        result = result * PRIME + (costCenter == null ? 43 : costCenter.hashCode());
        final Object ledgerAccount = this.getLedgerAccount();
        result = result * PRIME + (ledgerAccount == null ? 43 : ledgerAccount.hashCode());
        final Object internationalTradeConditions = this.getInternationalTradeConditions();
        result = result * PRIME + (internationalTradeConditions == null ? 43 : internationalTradeConditions.hashCode());
        final Object businessType = this.getBusinessType();
        result = result * PRIME + (businessType == null ? 43 : businessType.hashCode());
        final Object natureOfContract = this.getNatureOfContract();
        result = result * PRIME + (natureOfContract == null ? 43 : natureOfContract.hashCode());
        final Object deadlineType = this.getDeadlineType();
        result = result * PRIME + (deadlineType == null ? 43 : deadlineType.hashCode());
        final Object responsiblePrimaryDept = this.getResponsiblePrimaryDept();
        result = result * PRIME + (responsiblePrimaryDept == null ? 43 : responsiblePrimaryDept.hashCode());
        final Object responsibleSecondaryDept = this.getResponsibleSecondaryDept();
        result = result * PRIME + (responsibleSecondaryDept == null ? 43 : responsibleSecondaryDept.hashCode());
        final Object agreementUnitName = this.getAgreementUnitName();
        result = result * PRIME + (agreementUnitName == null ? 43 : agreementUnitName.hashCode());
        final Object rebatePolicy = this.getRebatePolicy();
        result = result * PRIME + (rebatePolicy == null ? 43 : rebatePolicy.hashCode());
        final Object signStatus = this.getSignStatus();
        result = result * PRIME + (signStatus == null ? 43 : signStatus.hashCode());
        final Object signDate = this.getSignDate();
        result = result * PRIME + (signDate == null ? 43 : signDate.hashCode());
        final Object signWorkNo = this.getSignWorkNo();
        result = result * PRIME + (signWorkNo == null ? 43 : signWorkNo.hashCode());
        final Object signName = this.getSignName();
        result = result * PRIME + (signName == null ? 43 : signName.hashCode());
        final Object businessClassification = this.getBusinessClassification();
        result = result * PRIME + (businessClassification == null ? 43 : businessClassification.hashCode());
        final Object responsibleManager = this.getResponsibleManager();
        result = result * PRIME + (responsibleManager == null ? 43 : responsibleManager.hashCode());
        final Object acceptanceRatioDescription = this.getAcceptanceRatioDescription();
        result = result * PRIME + (acceptanceRatioDescription == null ? 43 : acceptanceRatioDescription.hashCode());
        final Object returnConditions = this.getReturnConditions();
        result = result * PRIME + (returnConditions == null ? 43 : returnConditions.hashCode());
        final Object returnConditionsDescription = this.getReturnConditionsDescription();
        result = result * PRIME + (returnConditionsDescription == null ? 43 : returnConditionsDescription.hashCode());
        final Object settlementMethod = this.getSettlementMethod();
        result = result * PRIME + (settlementMethod == null ? 43 : settlementMethod.hashCode());
        final Object lastYearPaymentMethod = this.getLastYearPaymentMethod();
        result = result * PRIME + (lastYearPaymentMethod == null ? 43 : lastYearPaymentMethod.hashCode());
        final Object lastYearAcceptanceRatioDescription = this.getLastYearAcceptanceRatioDescription();
        result = result * PRIME + (lastYearAcceptanceRatioDescription == null ? 43 : lastYearAcceptanceRatioDescription.hashCode());
        final Object lastYearReturnConditions = this.getLastYearReturnConditions();
        result = result * PRIME + (lastYearReturnConditions == null ? 43 : lastYearReturnConditions.hashCode());
        final Object lastYearReturnConditionsDescription = this.getLastYearReturnConditionsDescription();
        result = result * PRIME + (lastYearReturnConditionsDescription == null ? 43 : lastYearReturnConditionsDescription.hashCode());
        final Object lastYearSettlementMethod = this.getLastYearSettlementMethod();
        result = result * PRIME + (lastYearSettlementMethod == null ? 43 : lastYearSettlementMethod.hashCode());
        final Object settlementOptimized = this.getSettlementOptimized();
        result = result * PRIME + (settlementOptimized == null ? 43 : settlementOptimized.hashCode());
        final Object sendReturnProvince = this.getSendReturnProvince();
        result = result * PRIME + (sendReturnProvince == null ? 43 : sendReturnProvince.hashCode());
        final Object sendReturnCity = this.getSendReturnCity();
        result = result * PRIME + (sendReturnCity == null ? 43 : sendReturnCity.hashCode());
        // Every remaining field follows the same multiply-then-add rule with the same null
        // constant. Keep new fields in this pattern so that null handling stays uniform.
        final Object inTransitTime = this.getInTransitTime();
        result = result * PRIME + (inTransitTime == null ? 43 : inTransitTime.hashCode());
        final Object unifiedTalkSeparatePurchase = this.getUnifiedTalkSeparatePurchase();
        result = result * PRIME + (unifiedTalkSeparatePurchase == null ? 43 : unifiedTalkSeparatePurchase.hashCode());
        final Object firstSecondLevel = this.getFirstSecondLevel();
        result = result * PRIME + (firstSecondLevel == null ? 43 : firstSecondLevel.hashCode());
        // The balance-tracking amounts below usually change during processing, so an instance's
        // hash is not stable across those updates.
        final Object initialAmount = this.getInitialAmount();
        result = result * PRIME + (initialAmount == null ? 43 : initialAmount.hashCode());
        final Object laidAmount = this.getLaidAmount();
        result = result * PRIME + (laidAmount == null ? 43 : laidAmount.hashCode());
        final Object initialStatus = this.getInitialStatus();
        result = result * PRIME + (initialStatus == null ? 43 : initialStatus.hashCode());
        final Object occupiedAmount = this.getOccupiedAmount();
        result = result * PRIME + (occupiedAmount == null ? 43 : occupiedAmount.hashCode());
        final Object sapInitialAgreementNo = this.getSapInitialAgreementNo();
        result = result * PRIME + (sapInitialAgreementNo == null ? 43 : sapInitialAgreementNo.hashCode());
        final Object accountsPayable = this.getAccountsPayable();
        result = result * PRIME + (accountsPayable == null ? 43 : accountsPayable.hashCode());
        final Object inventoryCostAmount = this.getInventoryCostAmount();
        result = result * PRIME + (inventoryCostAmount == null ? 43 : inventoryCostAmount.hashCode());
        final Object supplierContactPerson = this.getSupplierContactPerson();
        result = result * PRIME + (supplierContactPerson == null ? 43 : supplierContactPerson.hashCode());
        final Object supplierStaffAndPhone = this.getSupplierStaffAndPhone();
        result = result * PRIME + (supplierStaffAndPhone == null ? 43 : supplierStaffAndPhone.hashCode());
        final Object authorizedDelegateAndPhone = this.getAuthorizedDelegateAndPhone();
        result = result * PRIME + (authorizedDelegateAndPhone == null ? 43 : authorizedDelegateAndPhone.hashCode());
        final Object orderReturnContactPhone = this.getOrderReturnContactPhone();
        result = result * PRIME + (orderReturnContactPhone == null ? 43 : orderReturnContactPhone.hashCode());
        final Object businessDirectorGeneralManagerPhone = this.getBusinessDirectorGeneralManagerPhone();
        result = result * PRIME + (businessDirectorGeneralManagerPhone == null ? 43 : businessDirectorGeneralManagerPhone.hashCode());
        final Object protocolType = this.getProtocolType();
        result = result * PRIME + (protocolType == null ? 43 : protocolType.hashCode());
        final Object paymentTime = this.getPaymentTime();
        result = result * PRIME + (paymentTime == null ? 43 : paymentTime.hashCode());
        final Object ticketStatus = this.getTicketStatus();
        result = result * PRIME + (ticketStatus == null ? 43 : ticketStatus.hashCode());
        final Object invoiceServiceType = this.getInvoiceServiceType();
        result = result * PRIME + (invoiceServiceType == null ? 43 : invoiceServiceType.hashCode());
        final Object invoiceType = this.getInvoiceType();
        result = result * PRIME + (invoiceType == null ? 43 : invoiceType.hashCode());
        final Object authorizationLetter = this.getAuthorizationLetter();
        result = result * PRIME + (authorizationLetter == null ? 43 : authorizationLetter.hashCode());
        final Object agreementAmount = this.getAgreementAmount();
        result = result * PRIME + (agreementAmount == null ? 43 : agreementAmount.hashCode());
        final Object reachedAmount = this.getReachedAmount();
        result = result * PRIME + (reachedAmount == null ? 43 : reachedAmount.hashCode());
        final Object unreachedAmount = this.getUnreachedAmount();
        result = result * PRIME + (unreachedAmount == null ? 43 : unreachedAmount.hashCode());
        final Object firstTime = this.getFirstTime();
        result = result * PRIME + (firstTime == null ? 43 : firstTime.hashCode());
        final Object transportMode = this.getTransportMode();
        result = result * PRIME + (transportMode == null ? 43 : transportMode.hashCode());
        final Object initialType = this.getInitialType();
        result = result * PRIME + (initialType == null ? 43 : initialType.hashCode());
        final Object forecastInitialAmount = this.getForecastInitialAmount();
        result = result * PRIME + (forecastInitialAmount == null ? 43 : forecastInitialAmount.hashCode());
        final Object releaseInitialAmount = this.getReleaseInitialAmount();
        result = result * PRIME + (releaseInitialAmount == null ? 43 : releaseInitialAmount.hashCode());
        final Object releaseInitialTimes = this.getReleaseInitialTimes();
        result = result * PRIME + (releaseInitialTimes == null ? 43 : releaseInitialTimes.hashCode());
        final Object unreleasedAmount = this.getUnreleasedAmount();
        result = result * PRIME + (unreleasedAmount == null ? 43 : unreleasedAmount.hashCode());
        final Object accountsPayableEstimate = this.getAccountsPayableEstimate();
        result = result * PRIME + (accountsPayableEstimate == null ? 43 : accountsPayableEstimate.hashCode());
        // Timestamp fields set late in the record's life, such as the supplier sign time, also
        // feed the hash. An instance hashed before signing will hash differently afterwards.
        final Object supplierSignTime = this.getSupplierSignTime();
        result = result * PRIME + (supplierSignTime == null ? 43 : supplierSignTime.hashCode());
        final Object archiver = this.getArchiver();
        result = result * PRIME + (archiver == null ? 43 : archiver.hashCode());
        final Object correspondingPurchaser = this.getCorrespondingPurchaser();
        result = result * PRIME + (correspondingPurchaser == null ? 43 : correspondingPurchaser.hashCode());
        // This is the last field folded in. Any field added to the entity is left out of the hash
        // until a step for it is added here.
        final Object releaseInitialNo = this.getReleaseInitialNo();
        result = result * PRIME + (releaseInitialNo == null ? 43 : releaseInitialNo.hashCode());
        // The result may be negative or zero after wrap-around. Callers must use it only for
        // bucketing and equality short-cuts, never as an identifier.
        return result;
    }
}
