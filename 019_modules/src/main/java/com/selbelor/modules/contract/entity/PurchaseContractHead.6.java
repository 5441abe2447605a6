package com.selbelor.modules.contract.entity;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseHeadEntity;

import io.swagger.annotations.ApiModel;

/**
 * Each instance maps to one row of the purchase_contract_head table; the columns come from the
 * getters this class inherits.
 */
@TableName(value = "purchase_contract_head")
@ApiModel(value = "purchase_contract_head对象", description = "采购合同头")
@ReadConfig(ReadConfigType.HEAD)
public class PurchaseContractHead extends BaseHeadEntity {

    /**
     * Compares field by field and returns false at the first difference. It never calls
     * super.equals, so state that BaseHeadEntity compares on its own does not take part unless it
     * is reached through one of the getters listed here.
     */
    @Override
    public boolean equals(final Object o) {
        // Identity short-cut. It also makes equals reflexive without reading any getter.
        if (o == this) return true;
        // Rejects null and any non-PurchaseContractHead. The instanceof check is false for null,
        // so equals(null) returns false without throwing.
        if (!(o instanceof PurchaseContractHead)) return false;
        final PurchaseContractHead other = (PurchaseContractHead) o;
        // The check is asked of the other object, so a subclass that narrows canEqual can refuse
        // to equal a plain PurchaseContractHead. This keeps equals symmetric when subclasses add
        // their own fields.
        if (!other.canEqual((Object) this)) return false;
        // Each getter is read into an Object so that the comparison goes through the value's own
        // equals, not reference identity.
        final Object this$participateQuantity = this.getParticipateQuantity();
        final Object other$participateQuantity = other.getParticipateQuantity();
        // Null-safe rule used for every field: two nulls match, and null against a non-null value
        // does not. When both are non-null, the receiver's equals decides.
        if (this$participateQuantity == null ? other$participateQuantity != null : !this$participateQuantity.equals(other$participateQuantity))
            return false;
        final Object this$participateSimpleQuantity = this.getParticipateSimpleQuantity();
        final Object other$participateSimpleQuantity = other.getParticipateSimpleQuantity();
        if (this$participateSimpleQuantity == null ? other$participateSimpleQuantity != null : !this$participateSimpleQuantity.equals(other$participateSimpleQuantity))
            return false;
        // Every field has the same shape of check, and each one added or removed here changes
        // which objects are treated as the same contract. Keep this list in step with any
        // hash-based use of the entity.
        final Object this$contractTemplateVersion = this.getContractTemplateVersion();
        final Object other$contractTemplateVersion = other.getContractTemplateVersion();
        if (this$contractTemplateVersion == null ? other$contractTemplateVersion != null : !this$contractTemplateVersion.equals(other$contractTemplateVersion))
            return false;
        final Object this$purchaseName = this.getPurchaseName();
        final Object other$purchaseName = other.getPurchaseName();
        if (this$purchaseName == null ? other$purchaseName != null : !this$purchaseName.equals(other$purchaseName))
            return false;
        final Object this$busAccount = this.getBusAccount();
        final Object other$busAccount = other.getBusAccount();
        if (this$busAccount == null ? other$busAccount != null : !this$busAccount.equals(other$busAccount))
            return false;
        final Object this$relationId = this.getRelationId();
        final Object other$relationId = other.getRelationId();
        if (this$relationId == null ? other$relationId != null : !this$relationId.equals(other$relationId))
            return false;
        final Object this$contractNumber = this.getContractNumber();
        final Object other$contractNumber = other.getContractNumber();
        if (this$contractNumber == null ? other$contractNumber != null : !this$contractNumber.equals(other$contractNumber))
            return false;
        final Object this$contractName = this.getContractName();
        final Object other$contractName = other.getContractName();
        if (this$contractName == null ? other$contractName != null : !this$contractName.equals(other$contractName))
            return false;
        final Object this$contractDesc = this.getContractDesc();
        final Object other$contractDesc = other.getContractDesc();
        if (this$contractDesc == null ? other$contractDesc != null : !this$contractDesc.equals(other$contractDesc))
            return false;
        final Object this$contractType = this.getContractType();
        final Object other$contractType = other.getContractType();
        if (this$contractType == null ? other$contractType != null : !this$contractType.equals(other$contractType))
            return false;
        final Object this$promiseType = this.getPromiseType();
        final Object other$promiseType = other.getPromiseType();
        if (this$promiseType == null ? other$promiseType != null : !this$promiseType.equals(other$promiseType))
            return false;
        final Object this$contractVersion = this.getContractVersion();
        final Object other$contractVersion = other.getContractVersion();
        if (this$contractVersion == null ? other$contractVersion != null : !this$contractVersion.equals(other$contractVersion))
            return false;
        final Object this$contractSignAddress = this.getContractSignAddress();
        final Object other$contractSignAddress = other.getContractSignAddress();
        if (this$contractSignAddress == null ? other$contractSignAddress != null : !this$contractSignAddress.equals(other$contractSignAddress))
            return false;
        // Date-like values are compared through their own equals, so any difference in the stored
        // value, including time of day if the type keeps one, makes the objects unequal.
        final Object this$contractSignDate = this.getContractSignDate();
        final Object other$contractSignDate = other.getContractSignDate();
        if (this$contractSignDate == null ? other$contractSignDate != null : !this$contractSignDate.equals(other$contractSignDate))
            return false;
        final Object this$effectiveDate = this.getEffectiveDate();
        final Object other$effectiveDate = other.getEffectiveDate();
        if (this$effectiveDate == null ? other$effectiveDate != null : !this$effectiveDate.equals(other$effectiveDate))
            return false;
        final Object this$expiryDate = this.getExpiryDate();
        final Object other$expiryDate = other.getExpiryDate();
        if (this$expiryDate == null ? other$expiryDate != null : !this$expiryDate.equals(other$expiryDate))
            return false;
        final Object this$contractStatus = this.getContractStatus();
        final Object other$contractStatus = other.getContractStatus();
        if (this$contractStatus == null ? other$contractStatus != null : !this$contractStatus.equals(other$contractStatus))
            return false;
        final Object this$auditStatus = this.getAuditStatus();
        final Object other$auditStatus = other.getAuditStatus();
        if (this$auditStatus == null ? other$auditStatus != null : !this$auditStatus.equals(other$auditStatus))
            return false;
        final Object this$flowId = this.getFlowId();
        final Object other$flowId = other.getFlowId();
        if (this$flowId == null ? other$flowId != null : !this$flowId.equals(other$flowId))
            return false;
        final Object this$contractLevels = this.getContractLevels();
        final Object other$contractLevels = other.getContractLevels();
        if (this$contractLevels == null ? other$contractLevels != null : !this$contractLevels.equals(other$contractLevels))
            return false;
        final Object this$masterContractId = this.getMasterContractId();
        final Object other$masterContractId = other.getMasterContractId();
        if (this$masterContractId == null ? other$masterContractId != null : !this$masterContractId.equals(other$masterContractId))
            return false;
        final Object this$masterContractNumber = this.getMasterContractNumber();
        final Object other$masterContractNumber = other.getMasterContractNumber();
        if (this$masterContractNumber == null ? other$masterContractNumber != null : !this$masterContractNumber.equals(other$masterContractNumber))
            return false;
        final Object this$masterContractName = this.getMasterContractName();
        final Object other$masterContractName = other.getMasterContractName();
        if (this$masterContractName == null ? other$masterContractName != null : !this$masterContractName.equals(other$masterContractName))
            return false;
        final Object this$priceUnit = this.getPriceUnit();
        final Object other$priceUnit = other.getPriceUnit();
        if (this$priceUnit == null ? other$priceUnit != null : !this$priceUnit.equals(other$priceUnit))
            return false;
        final Object this$currency = this.getCurrency();
        final Object other$currency = other.getCurrency();
        if (this$currency == null ? other$currency != null : !this$currency.equals(other$currency))
            return false;
        // Amounts are compared with their own equals, not by numeric closeness. Whether the same
        // amount written with different precision counts as equal depends on the getter's return
        // type.
        final Object this$totalTaxAmount = this.getTotalTaxAmount();
        final Object other$totalTaxAmount = other.getTotalTaxAmount();
        if (this$totalTaxAmount == null ? other$totalTaxAmount != null : !this$totalTaxAmount.equals(other$totalTaxAmount))
            return false;
        final Object this$totalNetAmount = this.getTotalNetAmount();
        final Object other$totalNetAmount = other.getTotalNetAmount();
        if (this$totalNetAmount == null ? other$totalNetAmount != null : !this$totalNetAmount.equals(other$totalNetAmount))
            return false;
        final Object this$workFlowType = this.getWorkFlowType();
        final Object other$workFlowType = other.getWorkFlowType();
        if (this$workFlowType == null ? other$workFlowType != null : !this$workFlowType.equals(other$workFlowType))
            return false;
        final Object this$templateId = this.getTemplateId();
        final Object other$templateId = other.getTemplateId();
        if (this$templateId == null ? other$templateId != null : !this$templateId.equals(other$templateId))
            return false;
        final Object this$templateNumber = this.getTemplateNumber();
        final Object other$templateNumber = other.getTemplateNumber();
        if (this$templateNumber == null ? other$templateNumber != null : !this$templateNumber.equals(other$templateNumber))
            return false;
        final Object this$templateName = this.getTemplateName();
        final Object other$templateName = other.getTemplateName();
        if (this$templateName == null ? other$templateName != null : !this$templateName.equals(other$templateName))
            return false;
        final Object this$templateVersion = this.getTemplateVersion();
        final Object other$templateVersion = other.getTemplateVersion();
        if (this$templateVersion == null ? other$templateVersion != null : !this$templateVersion.equals(other$templateVersion))
            return false;
        final Object this$templateAccount = this.getTemplateAccount();
        final Object other$templateAccount = other.getTemplateAccount();
        if (this$templateAccount == null ? other$templateAccount != null : !this$templateAccount.equals(other$templateAccount))
            return false;
        final Object this$contractTemplateNumber = this.getContractTemplateNumber();
        final Object other$contractTemplateNumber = other.getContractTemplateNumber();
        if (this$contractTemplateNumber == null ? other$contractTemplateNumber != null : !this$contractTemplateNumber.equals(other$contractTemplateNumber))
            return false;
        final Object this$contractTemplateName = this.getContractTemplateName();
        final Object other$contractTemplateName = other.getContractTemplateName();
        if (this$contractTemplateName == null ? other$contractTemplateName != null : !this$contractTemplateName.equals(other$contractTemplateName))
            return false;
        final Object this$toElsAccount = this.getToElsAccount();
        final Object other$toElsAccount = other.getToElsAccount();
        if (this$toElsAccount == null ? other$toElsAccount != null : !this$toElsAccount.equals(other$toElsAccount))
            return false;
        final Object this$supplierCode = this.getSupplierCode();
        final Object other$supplierCode = other.getSupplierCode();
        if (this$supplierCode == null ? other$supplierCode != null : !this$supplierCode.equals(other$supplierCode))
            return false;
        final Object this$auditRemark = this.getAuditRemark();
        final Object other$auditRemark = other.getAuditRemark();
        if (this$auditRemark == null ? other$auditRemark != null : !this$auditRemark.equals(other$auditRemark))
            return false;
        final Object this$supplierName = this.getSupplierName();
        final Object other$supplierName = other.getSupplierName();
        if (this$supplierName == null ? other$supplierName != null : !this$supplierName.equals(other$supplierName))
            return false;
        final Object this$supplierAddress = this.getSupplierAddress();
        final Object other$supplierAddress = other.getSupplierAddress();
        if (this$supplierAddress == null ? other$supplierAddress != null : !this$supplierAddress.equals(other$supplierAddress))
            return false;
        final Object this$supplierMail = this.getSupplierMail();
        final Object other$supplierMail = other.getSupplierMail();
        if (this$supplierMail == null ? other$supplierMail != null : !this$supplierMail.equals(other$supplierMail))
            return false;
        final Object this$supplierPhone = this.getSupplierPhone();
        final Object other$supplierPhone = other.getSupplierPhone();
        if (this$supplierPhone == null ? other$supplierPhone != null : !this$supplierPhone.equals(other$supplierPhone))
            return false;
        final Object this$supplierLegalPerson = this.getSupplierLegalPerson();
        final Object other$supplierLegalPerson = other.getSupplierLegalPerson();
        if (this$supplierLegalPerson == null ? other$supplierLegalPerson != null : !this$supplierLegalPerson.equals(other$supplierLegalPerson))
            return false;
        final Object this$supplierTaxNumber = this.getSupplierTaxNumber();
        final Object other$supplierTaxNumber = other.getSupplierTaxNumber();
        if (this$supplierTaxNumber == null ? other$supplierTaxNumber != null : !this$supplierTaxNumber.equals(other$supplierTaxNumber))
            return false;
        final Object this$supplierBankName = this.getSupplierBankName();
        final Object other$supplierBankName = other.getSupplierBankName();
        if (this$supplierBankName == null ? other$supplierBankName != null : !this$supplierBankName.equals(other$supplierBankName))
            return false;
        final Object this$supplierBankAccount = this.getSupplierBankAccount();
        final Object other$supplierBankAccount = other.getSupplierBankAccount();
        if (this$supplierBankAccount == null ? other$supplierBankAccount != null : !this$supplierBankAccount.equals(other$supplierBankAccount))
            return false;
        final Object this$address = this.getAddress();
        final Object other$address = other.getAddress();
        if (this$address == null ? other$address != null : !this$address.equals(other$address))
            return false;
        final Object this$phone = this.getPhone();
        final Object other$phone = other.getPhone();
        if (this$phone == null ? other$phone != null : !this$phone.equals(other$phone))
            return false;
        final Object this$mail = this.getMail();
        final Object other$mail = other.getMail();
        if (this$mail == null ? other$mail != null : !this$mail.equals(other$mail))
            return false;
        final Object this$legalPerson = this.getLegalPerson();
        final Object other$legalPerson = other.getLegalPerson();
        if (this$legalPerson == null ? other$legalPerson != null : !this$legalPerson.equals(other$legalPerson))
            return false;
        final Object this$taxNumber = this.getTaxNumber();
        final Object other$taxNumber = other.getTaxNumber();
        if (this$taxNumber == null ? other$taxNumber != null : !this$taxNumber.equals(other$taxNumber))
            return false;
        final Object this$bankName = this.getBankName();
        final Object other$bankName = other.getBankName();
        if (this$bankName == null ? other$bankName != null : !this$bankName.equals(other$bankName))
            return false;
        final Object this$bankAccount = this.getBankAccount();
        final Object other$bankAccount = other.getBankAccount();
        if (this$bankAccount == null ? other$bankAccount != null : !this$bankAccount.equals(other$bankAccount))
            return false;
        final Object this$purchaseGroup = this.getPurchaseGroup();
        final Object other$purchaseGroup = other.getPurchaseGroup();
        if (this$purchaseGroup == null ? other$purchaseGroup != null : !this$purchaseGroup.equals(other$purchaseGroup))
            return false;
        final Object this$purchaseGroupName = this.getPurchaseGroupName();
        final Object other$purchaseGroupName = other.getPurchaseGroupName();
        if (this$purchaseGroupName == null ? other$purchaseGroupName != null : !this$purchaseGroupName.equals(other$purchaseGroupName))
            return false;
        final Object this$purchaseOrg = this.getPurchaseOrg();
        final Object other$purchaseOrg = other.getPurchaseOrg();
        if (this$purchaseOrg == null ? other$purchaseOrg != null : !this$purchaseOrg.equals(other$purchaseOrg))
            return false;
        final Object this$purchaseOrgName = this.getPurchaseOrgName();
        final Object other$purchaseOrgName = other.getPurchaseOrgName();
        if (this$purchaseOrgName == null ? other$purchaseOrgName != null : !this$purchaseOrgName.equals(other$purchaseOrgName))
            return false;
        final Object this$company = this.getCompany();
        final Object other$company = other.getCompany();
        if (this$company == null ? other$company != null : !this$company.equals(other$company))
            return false;
        final Object this$companyName = this.getCompanyName();
        final Object other$companyName = other.getCompanyName();
        if (this$companyName == null ? other$companyName != null : !this$companyName.equals(other$companyName))
            return false;
        final Object this$sign = this.getSign();
        final Object other$sign = other.getSign();
        // Same null-safe check as the others, kept on one line.
        if (this$sign == null ? other$sign != null : !this$sign.equals(other$sign)) return false;
        final Object this$signType = this.getSignType();
        final Object other$signType = other.getSignType();
        if (this$signType == null ? other$signType != null : !this$signType.equals(other$signType))
            return false;
        final Object this$startSign = this.getStartSign();
        final Object other$startSign = other.getStartSign();
        if (this$startSign == null ? other$startSign != null : !this$startSign.equals(other$startSign))
            return false;
        final Object this$endSign = this.getEndSign();
        final Object other$endSign = other.getEndSign();
        if (this$endSign == null ? other$endSign != null : !this$endSign.equals(other$endSign))
            return false;
        final Object this$targetType = this.getTargetType();
        final Object other$targetType = other.getTargetType();
        if (this$targetType == null ? other$targetType != null : !this$targetType.equals(other$targetType))
            return false;
        final Object this$targetQuantity = this.getTargetQuantity();
        final Object other$targetQuantity = other.getTargetQuantity();
        if (this$targetQuantity == null ? other$targetQuantity != null : !this$targetQuantity.equals(other$targetQuantity))
            return false;
        final Object this$targetQuantityAlready = this.getTargetQuantityAlready();
        final Object other$targetQuantityAlready = other.getTargetQuantityAlready();
        if (this$targetQuantityAlready == null ? other$targetQuantityAlready != null : !this$targetQuantityAlready.equals(other$targetQuantityAlready))
            return false;
        final Object this$purchasePrincipal = this.getPurchasePrincipal();
        final Object other$purchasePrincipal = other.getPurchasePrincipal();
        if (this$purchasePrincipal == null ? other$purchasePrincipal != null : !this$purchasePrincipal.equals(other$purchasePrincipal))
            return false;
        final Object this$salePrincipal = this.getSalePrincipal();
        final Object other$salePrincipal = other.getSalePrincipal();
        if (this$salePrincipal == null ? other$salePrincipal != null : !this$salePrincipal.equals(other$salePrincipal))
            return false;
        final Object this$purchaseRemark = this.getPurchaseRemark();
        final Object other$purchaseRemark = other.getPurchaseRemark();
        if (this$purchaseRemark == null ? other$purchaseRemark != null : !this$purchaseRemark.equals(other$purchaseRemark))
            return false;
        final Object this$saleRemark = this.getSaleRemark();
        final Object other$saleRemark = other.getSaleRemark();
        if (this$saleRemark == null ? other$saleRemark != null : !this$saleRemark.equals(other$saleRemark))
            return false;
        final Object this$waterMark = this.getWaterMark();
        final Object other$waterMark = other.getWaterMark();
        if (this$waterMark == null ? other$waterMark != null : !this$waterMark.equals(other$waterMark))
            return false;
        final Object this$waterMarkComment = this.getWaterMarkComment();
        final Object other$waterMarkComment = other.getWaterMarkComment();
        if (this$waterMarkComment == null ? other$waterMarkComment != null : !this$waterMarkComment.equals(other$waterMarkComment))
            return false;
        final Object this$showItem = this.getShowItem();
        final Object other$showItem = other.getShowItem();
        if (this$showItem == null ? other$showItem != null : !this$showItem.equals(other$showItem))
            return false;
        final Object this$documentId = this.getDocumentId();
        final Object other$documentId = other.getDocumentId();
        if (this$documentId == null ? other$documentId != null : !this$documentId.equals(other$documentId))
            return false;
        final Object this$documentParentId = this.getDocumentParentId();
        final Object other$documentParentId = other.getDocumentParentId();
        if (this$documentParentId == null ? other$documentParentId != null : !this$documentParentId.equals(other$documentParentId))
            return false;
        final Object this$performingPartyElsAccount = this.getPerformingPartyElsAccount();
        final Object other$performingPartyElsAccount = other.getPerformingPartyElsAccount();
        if (this$performingPartyElsAccount == null ? other$performingPartyElsAccount != null : !this$performingPartyElsAccount.equals(other$performingPartyElsAccount))
            return false;
        final Object this$performingPartyCode = this.getPerformingPartyCode();
        final Object other$performingPartyCode = other.getPerformingPartyCode();
        if (this$performingPartyCode == null ? other$performingPartyCode != null : !this$performingPartyCode.equals(other$performingPartyCode))
            return false;
        final Object this$performingPartyName = this.getPerformingPartyName();
        final Object other$performingPartyName = other.getPerformingPartyName();
        if (this$performingPartyName == null ? other$performingPartyName != null : !this$performingPartyName.equals(other$performingPartyName))
            return false;
        final Object this$performingPartyAddress = this.getPerformingPartyAddress();
        final Object other$performingPartyAddress = other.getPerformingPartyAddress();
        if (this$performingPartyAddress == null ? other$performingPartyAddress != null : !this$performingPartyAddress.equals(other$performingPartyAddress))
            return false;
        final Object this$performingPartyMail = this.getPerformingPartyMail();
        final Object other$performingPartyMail = other.getPerformingPartyMail();
        if (this$performingPartyMail == null ? other$performingPartyMail != null : !this$performingPartyMail.equals(other$performingPartyMail))
            return false;
        final Object this$performingPartyPhone = this.getPerformingPartyPhone();
        final Object other$performingPartyPhone = other.getPerformingPartyPhone();
        if (this$performingPartyPhone == null ? other$performingPartyPhone != null : !this$performingPartyPhone.equals(other$performingPartyPhone))
            return false;
        final Object this$invoicedElsAccount = this.getInvoicedElsAccount();
        final Object other$invoicedElsAccount = other.getInvoicedElsAccount();
        if (this$invoicedElsAccount == null ? other$invoicedElsAccount != null : !this$invoicedElsAccount.equals(other$invoicedElsAccount))
            return false;
        final Object this$invoicedErpCode = this.getInvoicedErpCode();
        final Object other$invoicedErpCode = other.getInvoicedErpCode();
        if (this$invoicedErpCode == null ? other$invoicedErpCode != null : !this$invoicedErpCode.equals(other$invoicedErpCode))
            return false;
        final Object this$invoicedName = this.getInvoicedName();
        final Object other$invoicedName = other.getInvoicedName();
        if (this$invoicedName == null ? other$invoicedName != null : !this$invoicedName.equals(other$invoicedName))
            return false;
        final Object this$invoicedTaxNumber = this.getInvoicedTaxNumber();
        final Object other$invoicedTaxNumber = other.getInvoicedTaxNumber();
        if (this$invoicedTaxNumber == null ? other$invoicedTaxNumber != null : !this$invoicedTaxNumber.equals(other$invoicedTaxNumber))
            return false;
        final Object this$invoicedPhone = this.getInvoicedPhone();
        final Object other$invoicedPhone = other.getInvoicedPhone();
        if (this$invoicedPhone == null ? other$invoicedPhone != null : !this$invoicedPhone.equals(other$invoicedPhone))
            return false;
        final Object this$invoicedAddress = this.getInvoicedAddress();
        final Object other$invoicedAddress = other.getInvoicedAddress();
        if (this$invoicedAddress == null ? other$invoicedAddress != null : !this$invoicedAddress.equals(other$invoicedAddress))
            return false;
        final Object this$invoicedBankName = this.getInvoicedBankName();
        final Object other$invoicedBankName = other.getInvoicedBankName();
        if (this$invoicedBankName == null ? other$invoicedBankName != null : !this$invoicedBankName.equals(other$invoicedBankName))
            return false;
        final Object this$invoicedBankAccount = this.getInvoicedBankAccount();
        final Object other$invoicedBankAccount = other.getInvoicedBankAccount();
        if (this$invoicedBankAccount == null ? other$invoicedBankAccount != null : !this$invoicedBankAccount.equals(other$invoicedBankAccount))
            return false;
        final Object this$reviewer = this.getReviewer();
        final Object other$reviewer = other.getReviewer();
        if (this$reviewer == null ? other$reviewer != null : !this$reviewer.equals(other$reviewer))
            return false;
        final Object this$billingClerk = this.getBillingClerk();
        final Object other$billingClerk = other.getBillingClerk();
        if (this$billingClerk == null ? other$billingClerk != null : !this$billingClerk.equals(other$billingClerk))
            return false;
        final Object this$payeeElsAccount = this.getPayeeElsAccount();
        final Object other$payeeElsAccount = other.getPayeeElsAccount();
        if (this$payeeElsAccount == null ? other$payeeElsAccount != null : !this$payeeElsAccount.equals(other$payeeElsAccount))
            return false;
        final Object this$payeeErpCode = this.getPayeeErpCode();
        final Object other$payeeErpCode = other.getPayeeErpCode();
        if (this$payeeErpCode == null ? other$payeeErpCode != null : !this$payeeErpCode.equals(other$payeeErpCode))
            return false;
        final Object this$payeeName = this.getPayeeName();
        final Object other$payeeName = other.getPayeeName();
        if (this$payeeName == null ? other$payeeName != null : !this$payeeName.equals(other$payeeName))
            return false;
        final Object this$payeeAddress = this.getPayeeAddress();
        final Object other$payeeAddress = other.getPayeeAddress();
        if (this$payeeAddress == null ? other$payeeAddress != null : !this$payeeAddress.equals(other$payeeAddress))
            return false;
        final Object this$payeeMail = this.getPayeeMail();
        final Object other$payeeMail = other.getPayeeMail();
        if (this$payeeMail == null ? other$payeeMail != null : !this$payeeMail.equals(other$payeeMail))
            return false;
        final Object this$payeePhone = this.getPayeePhone();
        final Object other$payeePhone = other.getPayeePhone();
        if (this$payeePhone == null ? other$payeePhone != null : !this$payeePhone.equals(other$payeePhone))
            return false;
        final Object this$payeeBankName = this.getPayeeBankName();
        final Object other$payeeBankName = other.getPayeeBankName();
        if (this$payeeBankName == null ? other$payeeBankName != null : !this$payeeBankName.equals(other$payeeBankName))
            return false;
        final Object this$payeeBankAccount = this.getPayeeBankAccount();
        final Object other$payeeBankAccount = other.getPayeeBankAccount();
        if (this$payeeBankAccount == null ? other$payeeBankAccount != null : !this$payeeBankAccount.equals(other$payeeBankAccount))
            return false;
        final Object this$payee = this.getPayee();
        final Object other$payee = other.getPayee();
        if (this$payee == null ? other$payee != null : !this$payee.equals(other$payee))
            return false;
        final Object this$paymentType = this.getPaymentType();
        final Object other$paymentType = other.getPaymentType();
        if (this$paymentType == null ? other$paymentType != null : !this$paymentType.equals(other$paymentType))
            return false;
        final Object this$paymentCondition = this.getPaymentCondition();
        final Object other$paymentCondition = other.getPaymentCondition();
        if (this$paymentCondition == null ? other$paymentCondition != null : !this$paymentCondition.equals(other$paymentCondition))
            return false;
        final Object this$refundRemark = this.getRefundRemark();
        final Object other$refundRemark = other.getRefundRemark();
        if (this$refundRemark == null ? other$refundRemark != null : !this$refundRemark.equals(other$refundRemark))
            return false;
        final Object this$supplement = this.getSupplement();
        final Object other$supplement = other.getSupplement();
        if (this$supplement == null ? other$supplement != null : !this$supplement.equals(other$supplement))
            return false;
        final Object this$subpackageId = this.getSubpackageId();
        final Object other$subpackageId = other.getSubpackageId();
        if (this$subpackageId == null ? other$subpackageId != null : !this$subpackageId.equals(other$subpackageId))
            return false;
        final Object this$localCurrency = this.getLocalCurrency();
        final Object other$localCurrency = other.getLocalCurrency();
        if (this$localCurrency == null ? other$localCurrency != null : !this$localCurrency.equals(other$localCurrency))
            return false;
        final Object this$exchangeRate = this.getExchangeRate();
        final Object other$exchangeRate = other.getExchangeRate();
        if (this$exchangeRate == null ? other$exchangeRate != null : !this$exchangeRate.equals(other$exchangeRate))
            return false;
        final Object this$standardUnit = this.getStandardUnit();
        final Object other$standardUnit = other.getStandardUnit();
        if (this$standardUnit == null ? other$standardUnit != null : !this$standardUnit.equals(other$standardUnit))
            return false;
        final Object this$projectNumber = this.getProjectNumber();
        final Object other$projectNumber = other.getProjectNumber();
        if (this$projectNumber == null ? other$projectNumber != null : !this$projectNumber.equals(other$projectNumber))
            return false;
        final Object this$projectName = this.getProjectName();
        final Object other$projectName = other.getProjectName();
        if (this$projectName == null ? other$projectName != null : !this$projectName.equals(other$projectName))
            return false;
        final Object this$fundSource = this.getFundSource();
        final Object other$fundSource = other.getFundSource();
        if (this$fundSource == null ? other$fundSource != null : !this$fundSource.equals(other$fundSource))
            return false;
        final Object this$costCenter = this.getCostCenter();
        final Object other$costCenter = other.getCostCenter();
        if (this$costCenter == null ? other$costCenter != null : !this$costCenter.equals(other$costCenter))
            return false;
        final Object this$ledgerAccount = this.getLedgerAccount();
        final Object other$ledgerAccount = other.getLedgerAccount();
        if (this$ledgerAccount == null ? other$ledgerAccount != null : !this$ledgerAccount.equals(other$ledgerAccount))
            return false;
        final Object this$internationalTradeConditions = this.getInternationalTradeConditions();
        final Object other$internationalTradeConditions = other.getInternationalTradeConditions();
        if (this$internationalTradeConditions == null ? other$internationalTradeConditions != null : !this$internationalTradeConditions.equals(other$internationalTradeConditions))
            return false;
        final Object this$businessType = this.getBusinessType();
        final Object other$businessType = other.getBusinessType();
        if (this$businessType == null ? other$businessType != null : !this$businessType.equals(other$businessType))
            return false;
        final Object this$natureOfContract = this.getNatureOfContract();
        final Object other$natureOfContract = other.getNatureOfContract();
        if (this$natureOfContract == null ? other$natureOfContract != null : !this$natureOfContract.equals(other$natureOfContract))
            return false;
        final Object this$deadlineType = this.getDeadlineType();
        final Object other$deadlineType = other.getDeadlineType();
        if (this$deadlineType == null ? other$deadlineType != null : !this$deadlineType.equals(other$deadlineType))
            return false;
        final Object this$responsiblePrimaryDept = this.getResponsiblePrimaryDept();
        final Object other$responsiblePrimaryDept = other.getResponsiblePrimaryDept();
        if (this$responsiblePrimaryDept == null ? other$responsiblePrimaryDept != null : !this$responsiblePrimaryDept.equals(other$responsiblePrimaryDept))
            return false;
        final Object this$responsibleSecondaryDept = this.getResponsibleSecondaryDept();
        final Object other$responsibleSecondaryDept = other.getResponsibleSecondaryDept();
        if (this$responsibleSecondaryDept == null ? other$responsibleSecondaryDept != null : !this$responsibleSecondaryDept.equals(other$responsibleSecondaryDept))
            return false;
        final Object this$agreementUnitName = this.getAgreementUnitName();
        final Object other$agreementUnitName = other.getAgreementUnitName();
        if (this$agreementUnitName == null ? other$agreementUnitName != null : !this$agreementUnitName.equals(other$agreementUnitName))
            return false;
        final Object this$rebatePolicy = this.getRebatePolicy();
        final Object other$rebatePolicy = other.getRebatePolicy();
        if (this$rebatePolicy == null ? other$rebatePolicy != null : !this$rebatePolicy.equals(other$rebatePolicy))
            return false;
        final Object this$signStatus = this.getSignStatus();
        final Object other$signStatus = other.getSignStatus();
        if (this$signStatus == null ? other$signStatus != null : !this$signStatus.equals(other$signStatus))
            return false;
        final Object this$signDate = this.getSignDate();
        final Object other$signDate = other.getSignDate();
        if (this$signDate == null ? other$signDate != null : !this$signDate.equals(other$signDate))
            return false;
        final Object this$signWorkNo = this.getSignWorkNo();
        final Object other$signWorkNo = other.getSignWorkNo();
        if (this$signWorkNo == null ? other$signWorkNo != null : !this$signWorkNo.equals(other$signWorkNo))
            return false;
        final Object this$signName = this.getSignName();
        final Object other$signName = other.getSignName();
        if (this$signName == null ? other$signName != null : !this$signName.equals(other$signName))
            return false;
        final Object this$businessClassification = this.getBusinessClassification();
        final Object other$businessClassification = other.getBusinessClassification();
        if (this$businessClassification == null ? other$businessClassification != null : !this$businessClassification.equals(other$businessClassification))
            return false;
        final Object this$responsibleManager = this.getResponsibleManager();
        final Object other$responsibleManager = other.getResponsibleManager();
        if (this$responsibleManager == null ? other$responsibleManager != null : !this$responsibleManager.equals(other$responsibleManager))
            return false;
        final Object this$acceptanceRatioDescription = this.getAcceptanceRatioDescription();
        final Object other$acceptanceRatioDescription = other.getAcceptanceRatioDescription();
        if (this$acceptanceRatioDescription == null ? other$acceptanceRatioDescription != null : !this$acceptanceRatioDescription.equals(other$acceptanceRatioDescription))
            return false;
        final Object this$returnConditions = this.getReturnConditions();
        final Object other$returnConditions = other.getReturnConditions();
        if (this$returnConditions == null ? other$returnConditions != null : !this$returnConditions.equals(other$returnConditions))
            return false;
        final Object this$returnConditionsDescription = this.getReturnConditionsDescription();
        final Object other$returnConditionsDescription = other.getReturnConditionsDescription();
        if (this$returnConditionsDescription == null ? other$returnConditionsDescription != null : !this$returnConditionsDescription.equals(other$returnConditionsDescription))
            return false;
        final Object this$settlementMethod = this.getSettlementMethod();
        final Object other$settlementMethod = other.getSettlementMethod();
        if (this$settlementMethod == null ? other$settlementMethod != null : !this$settlementMethod.equals(other$settlementMethod))
            return false;
        final Object this$lastYearPaymentMethod = this.getLastYearPaymentMethod();
        final Object other$lastYearPaymentMethod = other.getLastYearPaymentMethod();
        if (this$lastYearPaymentMethod == null ? other$lastYearPaymentMethod != null : !this$lastYearPaymentMethod.equals(other$lastYearPaymentMethod))
            return false;
        final Object this$lastYearAcceptanceRatioDescription = this.getLastYearAcceptanceRatioDescription();
        final Object other$lastYearAcceptanceRatioDescription = other.getLastYearAcceptanceRatioDescription();
        if (this$lastYearAcceptanceRatioDescription == null ? other$lastYearAcceptanceRatioDescription != null : !this$lastYearAcceptanceRatioDescription.equals(other$lastYearAcceptanceRatioDescription))
            return false;
        final Object this$lastYearReturnConditions = this.getLastYearReturnConditions();
        final Object other$lastYearReturnConditions = other.getLastYearReturnConditions();
        if (this$lastYearReturnConditions == null ? other$lastYearReturnConditions != null : !this$lastYearReturnConditions.equals(other$lastYearReturnConditions))
            return false;
        final Object this$lastYearReturnConditionsDescription = this.getLastYearReturnConditionsDescription();
        final Object other$lastYearReturnConditionsDescription = other.getLastYearReturnConditionsDescription();
        if (this$lastYearReturnConditionsDescription == null ? other$lastYearReturnConditionsDescription != null : !this$lastYearReturnConditionsDescription.equals(other$lastYearReturnConditionsDescription))
            return false;
        final Object this$lastYearSettlementMethod = this.getLastYearSettlementMethod();
        final Object other$lastYearSettlementMethod = other.getLastYearSettlementMethod();
        if (this$lastYearSettlementMethod == null ? other$lastYearSettlementMethod != null : !this$lastYearSettlementMethod.equals(other$lastYearSettlementMethod))
            return false;
        final Object this$settlementOptimized = this.getSettlementOptimized();
        final Object other$settlementOptimized = other.getSettlementOptimized();
        if (this$settlementOptimized == null ? other$settlementOptimized != null : !this$settlementOptimized.equals(other$settlementOptimized))
            return false;
        final Object this$sendReturnProvince = this.getSendReturnProvince();
        final Object other$sendReturnProvince = other.getSendReturnProvince();
        if (this$sendReturnProvince == null ? other$sendReturnProvince != null : !this$sendReturnProvince.equals(other$sendReturnProvince))
            return false;
        final Object this$sendReturnCity = this.getSendReturnCity();
        final Object other$sendReturnCity = other.getSendReturnCity();
        if (this$sendReturnCity == null ? other$sendReturnCity != null : !this$sendReturnCity.equals(other$sendReturnCity))
            return false;
        final Object this$inTransitTime = this.getInTransitTime();
        final Object other$inTransitTime = other.getInTransitTime();
        if (this$inTransitTime == null ? other$inTransitTime != null : !this$inTransitTime.equals(other$inTransitTime))
            return false;
        final Object this$unifiedTalkSeparatePurchase = this.getUnifiedTalkSeparatePurchase();
        final Object other$unifiedTalkSeparatePurchase = other.getUnifiedTalkSeparatePurchase();
        if (this$unifiedTalkSeparatePurchase == null ? other$unifiedTalkSeparatePurchase != null : !this$unifiedTalkSeparatePurchase.equals(other$unifiedTalkSeparatePurchase))
            return false;
        final Object this$firstSecondLevel = this.getFirstSecondLevel();
        final Object other$firstSecondLevel = other.getFirstSecondLevel();
        if (this$firstSecondLevel == null ? other$firstSecondLevel != null : !this$firstSecondLevel.equals(other$firstSecondLevel))
            return false;
        final Object this$initialAmount = this.getInitialAmount();
        final Object other$initialAmount = other.getInitialAmount();
        if (this$initialAmount == null ? other$initialAmount != null : !this$initialAmount.equals(other$initialAmount))
            return false;
        final Object this$laidAmount = this.getLaidAmount();
        final Object other$laidAmount = other.getLaidAmount();
        if (this$laidAmount == null ? other$laidAmount != null : !this$laidAmount.equals(other$laidAmount))
            return false;
        final Object this$initialStatus = this.getInitialStatus();
        final Object other$initialStatus = other.getInitialStatus();
        if (this$initialStatus == null ? other$initialStatus != null : !this$initialStatus.equals(other$initialStatus))
            return false;
        final Object this$occupiedAmount = this.getOccupiedAmount();
        final Object other$occupiedAmount = other.getOccupiedAmount();
        if (this$occupiedAmount == null ? other$occupiedAmount != null : !this$occupiedAmount.equals(other$occupiedAmount))
            return false;
        final Object this$sapInitialAgreementNo = this.getSapInitialAgreementNo();
        final Object other$sapInitialAgreementNo = other.getSapInitialAgreementNo();
        if (this$sapInitialAgreementNo == null ? other$sapInitialAgreementNo != null : !this$sapInitialAgreementNo.equals(other$sapInitialAgreementNo))
            return false;
        final Object this$accountsPayable = this.getAccountsPayable();
        final Object other$accountsPayable = other.getAccountsPayable();
        if (this$accountsPayable == null ? other$accountsPayable != null : !this$accountsPayable.equals(other$accountsPayable))
            return false;
        final Object this$inventoryCostAmount = this.getInventoryCostAmount();
        final Object other$inventoryCostAmount = other.getInventoryCostAmount();
        if (this$inventoryCostAmount == null ? other$inventoryCostAmount != null : !this$inventoryCostAmount.equals(other$inventoryCostAmount))
            return false;
        final Object this$supplierContactPerson = this.getSupplierContactPerson();
        final Object other$supplierContactPerson = other.getSupplierContactPerson();
        if (this$supplierContactPerson == null ? other$supplierContactPerson != null : !this$supplierContactPerson.equals(other$supplierContactPerson))
            return false;
        final Object this$supplierStaffAndPhone = this.getSupplierStaffAndPhone();
        final Object other$supplierStaffAndPhone = other.getSupplierStaffAndPhone();
        if (this$supplierStaffAndPhone == null ? other$supplierStaffAndPhone != null : !this$supplierStaffAndPhone.equals(other$supplierStaffAndPhone))
            return false;
        final Object this$authorizedDelegateAndPhone = this.getAuthorizedDelegateAndPhone();
        final Object other$authorizedDelegateAndPhone = other.getAuthorizedDelegateAndPhone();
        if (this$authorizedDelegateAndPhone == null ? other$authorizedDelegateAndPhone != null : !this$authorizedDelegateAndPhone.equals(other$authorizedDelegateAndPhone))
            return false;
        final Object this$orderReturnContactPhone = this.getOrderReturnContactPhone();
        final Object other$orderReturnContactPhone = other.getOrderReturnContactPhone();
        if (this$orderReturnContactPhone == null ? other$orderReturnContactPhone != null : !this$orderReturnContactPhone.equals(other$orderReturnContactPhone))
            return false;
        final Object this$businessDirectorGeneralManagerPhone = this.getBusinessDirectorGeneralManagerPhone();
        final Object other$businessDirectorGeneralManagerPhone = other.getBusinessDirectorGeneralManagerPhone();
        if (this$businessDirectorGeneralManagerPhone == null ? other$businessDirectorGeneralManagerPhone != null : !this$businessDirectorGeneralManagerPhone.equals(other$businessDirectorGeneralManagerPhone))
            return false;
        final Object this$protocolType = this.getProtocolType();
        final Object other$protocolType = other.getProtocolType();
        if (this$protocolType == null ? other$protocolType != null : !this$protocolType.equals(other$protocolType))
            return false;
        final Object this$paymentTime = this.getPaymentTime();
        final Object other$paymentTime = other.getPaymentTime();
        if (this$paymentTime == null ? other$paymentTime != null : !this$paymentTime.equals(other$paymentTime))
            return false;
        final Object this$ticketStatus = this.getTicketStatus();
        final Object other$ticketStatus = other.getTicketStatus();
        if (this$ticketStatus == null ? other$ticketStatus != null : !this$ticketStatus.equals(other$ticketStatus))
            return false;
        final Object this$invoiceServiceType = this.getInvoiceServiceType();
        final Object other$invoiceServiceType = other.getInvoiceServiceType();
        if (this$invoiceServiceType == null ? other$invoiceServiceType != null : !this$invoiceServiceType.equals(other$invoiceServiceType))
            return false;
        final Object this$invoiceType = this.getInvoiceType();
        final Object other$invoiceType = other.getInvoiceType();
        if (this$invoiceType == null ? other$invoiceType != null : !this$invoiceType.equals(other$invoiceType))
            return false;
        final Object this$authorizationLetter = this.getAuthorizationLetter();
        final Object other$authorizationLetter = other.getAuthorizationLetter();
        if (this$authorizationLetter == null ? other$authorizationLetter != null : !this$authorizationLetter.equals(other$authorizationLetter))
            return false;
        final Object this$agreementAmount = this.getAgreementAmount();
        final Object other$agreementAmount = other.getAgreementAmount();
        if (this$agreementAmount == null ? other$agreementAmount != null : !this$agreementAmount.equals(other$agreementAmount))
            return false;
        final Object this$reachedAmount = this.getReachedAmount();
        final Object other$reachedAmount = other.getReachedAmount();
        if (this$reachedAmount == null ? other$reachedAmount != null : !this$reachedAmount.equals(other$reachedAmount))
            return false;
        final Object this$unreachedAmount = this.getUnreachedAmount();
        final Object other$unreachedAmount = other.getUnreachedAmount();
        if (this$unreachedAmount == null ? other$unreachedAmount != null : !this$unreachedAmount.equals(other$unreachedAmount))
            return false;
        final Object this$firstTime = this.getFirstTime();
        final Object other$firstTime = other.getFirstTime();
        if (this$firstTime == null ? other$firstTime != null : !this$firstTime.equals(other$firstTime))
            return false;
        final Object this$transportMode = this.getTransportMode();
        final Object other$transportMode = other.getTransportMode();
        if (this$transportMode == null ? other$transportMode != null : !this$transportMode.equals(other$transportMode))
            return false;
        final Object this$initialType = this.getInitialType();
        final Object other$initialType = other.getInitialType();
        if (this$initialType == null ? other$initialType != null : !this$initialType.equals(other$initialType))
            return false;
        final Object this$forecastInitialAmount = this.getForecastInitialAmount();
        final Object other$forecastInitialAmount = other.getForecastInitialAmount();
        if (this$forecastInitialAmount == null ? other$forecastInitialAmount != null : !this$forecastInitialAmount.equals(other$forecastInitialAmount))
            return false;
        final Object this$releaseInitialAmount = this.getReleaseInitialAmount();
        final Object other$releaseInitialAmount = other.getReleaseInitialAmount();
        if (this$releaseInitialAmount == null ? other$releaseInitialAmount != null : !this$releaseInitialAmount.equals(other$releaseInitialAmount))
            return false;
        final Object this$releaseInitialTimes = this.getReleaseInitialTimes();
        final Object other$releaseInitialTimes = other.getReleaseInitialTimes();
        if (this$releaseInitialTimes == null ? other$releaseInitialTimes != null : !this$releaseInitialTimes.equals(other$releaseInitialTimes))
            return false;
        final Object this$unreleasedAmount = this.getUnreleasedAmount();
        final Object other$unreleasedAmount = other.getUnreleasedAmount();
        if (this$unreleasedAmount == null ? other$unreleasedAmount != null : !this$unreleasedAmount.equals(other$unreleasedAmount))
            return false;
        final Object this$accountsPayableEstimate = this.getAccountsPayableEstimate();
        final Object other$accountsPayableEstimate = other.getAccountsPayableEstimate();
        if (this$accountsPayableEstimate == null ? other$accountsPayableEstimate != null : !this$accountsPayableEstimate.equals(other$accountsPayableEstimate))
            return false;
        final Object this$supplierSignTime = this.getSupplierSignTime();
        final Object other$supplierSignTime = other.getSupplierSignTime();
        if (this$supplierSignTime == null ? other$supplierSignTime != null : !this$supplierSignTime.equals(other$supplierSignTime))
            return false;
        final Object this$archiver = this.getArchiver();
        final Object other$archiver = other.getArchiver();
        if (this$archiver == null ? other$archiver != null : !this$archiver.equals(other$archiver))
            return false;
        final Object this$correspondingPurchaser = this.getCorrespondingPurchaser();
        final Object other$correspondingPurchaser = other.getCorrespondingPurchaser();
        if (this$correspondingPurchaser == null ? other$correspondingPurchaser != null : !this$correspondingPurchaser.equals(other$correspondingPurchaser))
            return false;
        final Object this$releaseInitialNo = this.getReleaseInitialNo();
        final Object other$releaseInitialNo = other.getReleaseInitialNo();
        if (this$releaseInitialNo == null ? other$releaseInitialNo != null : !this$releaseInitialNo.equals(other$releaseInitialNo))
            return false;
        // Reached only when every listed field matched, either as two nulls or as equal values.
        return true;
    }

    /**
     * Used by equals on the other object to confirm that it accepts this one as a peer. A subclass
     * that overrides equals should also override this, so that mixed comparisons stay symmetric.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof PurchaseContractHead;
    }

}
