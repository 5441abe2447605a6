/*
 * Holds one cost line attached to a purchase order as a plain data carrier: Lombok's @Data
 * generates the getters, while the hand-written setters each assign one field and return the same
 * instance so calls can be chained. No method here checks or derives anything, so callers that
 * fill it must keep the amounts, tax fields and accounts consistent. The hand-written toString and
 * the Lombok equals and hashCode only look at fields declared here, not at those inherited from
 * BaseDTO.
 */
package com.selbelor.modules.base.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * equals and hashCode skip BaseDTO's fields, so two objects that differ only in inherited fields
 * compare equal. BigDecimal fields compare by value and scale, so a costAmount of 1.0 does not
 * equal one of 1.00.
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class PurchaseOrderCostDTO extends BaseDTO {
 /**
  * The version id is fixed, so adding fields here does not by itself change the class identity
  * used in serialization.
  */
 private static final long serialVersionUID = 1L;
 private String headId;
 private String templateNumber;
 private String templateName;
 private String templateVersion;
 private String templateAccount;
 private String busAccount;
 private String relationId;
 private String orderNumber;
 private String itemNumber;
 private String toElsAccount;
 private String costCode;
 private String costDesc;
 /**
  * The field stores the raw code from the srmOrderchargeType dictionary; this class does no lookup
  * or translation of it.
  */
 @Dict(
  dicCode = "srmOrderchargeType"
 )
 private String costType;
 /**
  * Net and gross amounts are set independently; nothing here derives one from the other using
  * taxRate.
  */
 private BigDecimal costNetAmount;
 private BigDecimal costAmount;
 /**
  * Tagged with the yn dictionary; the field holds that code as a String, not as a boolean.
  */
 @Dict(
  dicCode = "yn"
 )
 private String tax;
 /**
  * The rate is held as text, so any arithmetic with the BigDecimal amounts needs the caller to
  * parse it first.
  */
 private String taxRate;
 private String taxCode;
 private String sourceType;
 private String castElsAccount;
 private String castElsAccountName;
 /**
  * These are twenty extra String slots, with no validation or meaning assigned in this class.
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
 private String fbk11;
 private String fbk12;
 private String fbk13;
 private String fbk14;
 private String fbk15;
 private String fbk16;
 private String fbk17;
 private String fbk18;
 private String fbk19;
 private String fbk20;
 private String extendField;

 /**
  * Returning this allows chaining such as new
  * PurchaseOrderCostDTO().setHeadId("h1").setCostCode("c1"). Tools that follow java.beans rules
  * strictly expect setters that return void, so they may not treat these methods as property
  * writers.
  */
 public PurchaseOrderCostDTO setHeadId(String headId) {
  this.headId = headId;
  return this;
 }

 public PurchaseOrderCostDTO setTemplateNumber(String templateNumber) {
  this.templateNumber = templateNumber;
  return this;
 }

 public PurchaseOrderCostDTO setTemplateName(String templateName) {
  this.templateName = templateName;
  return this;
 }

 public PurchaseOrderCostDTO setTemplateVersion(String templateVersion) {
  this.templateVersion = templateVersion;
  return this;
 }

 public PurchaseOrderCostDTO setTemplateAccount(String templateAccount) {
  this.templateAccount = templateAccount;
  return this;
 }

 public PurchaseOrderCostDTO setBusAccount(String busAccount) {
  this.busAccount = busAccount;
  return this;
 }

 public PurchaseOrderCostDTO setRelationId(String relationId) {
  this.relationId = relationId;
  return this;
 }

 public PurchaseOrderCostDTO setOrderNumber(String orderNumber) {
  this.orderNumber = orderNumber;
  return this;
 }

 public PurchaseOrderCostDTO setItemNumber(String itemNumber) {
  this.itemNumber = itemNumber;
  return this;
 }

 public PurchaseOrderCostDTO setToElsAccount(String toElsAccount) {
  this.toElsAccount = toElsAccount;
  return this;
 }

 public PurchaseOrderCostDTO setCostCode(String costCode) {
  this.costCode = costCode;
  return this;
 }

 public PurchaseOrderCostDTO setCostDesc(String costDesc) {
  this.costDesc = costDesc;
  return this;
 }

 public PurchaseOrderCostDTO setCostType(String costType) {
  this.costType = costType;
  return this;
 }

 /**
  * The setter stores the reference as given and accepts null, which toString later prints as
  * "null".
  */
 public PurchaseOrderCostDTO setCostNetAmount(BigDecimal costNetAmount) {
  this.costNetAmount = costNetAmount;
  return this;
 }

 public PurchaseOrderCostDTO setCostAmount(BigDecimal costAmount) {
  this.costAmount = costAmount;
  return this;
 }

 public PurchaseOrderCostDTO setTax(String tax) {
  this.tax = tax;
  return this;
 }

 public PurchaseOrderCostDTO setTaxRate(String taxRate) {
  this.taxRate = taxRate;
  return this;
 }

 public PurchaseOrderCostDTO setTaxCode(String taxCode) {
  this.taxCode = taxCode;
  return this;
 }

 public PurchaseOrderCostDTO setSourceType(String sourceType) {
  this.sourceType = sourceType;
  return this;
 }

 public PurchaseOrderCostDTO setCastElsAccount(String castElsAccount) {
  this.castElsAccount = castElsAccount;
  return this;
 }

 public PurchaseOrderCostDTO setCastElsAccountName(String castElsAccountName) {
  this.castElsAccountName = castElsAccountName;
  return this;
 }

 public PurchaseOrderCostDTO setFbk1(String fbk1) {
  this.fbk1 = fbk1;
  return this;
 }

 public PurchaseOrderCostDTO setFbk2(String fbk2) {
  this.fbk2 = fbk2;
  return this;
 }

 public PurchaseOrderCostDTO setFbk3(String fbk3) {
  this.fbk3 = fbk3;
  return this;
 }

 public PurchaseOrderCostDTO setFbk4(String fbk4) {
  this.fbk4 = fbk4;
  return this;
 }

 public PurchaseOrderCostDTO setFbk5(String fbk5) {
  this.fbk5 = fbk5;
  return this;
 }

 public PurchaseOrderCostDTO setFbk6(String fbk6) {
  this.fbk6 = fbk6;
  return this;
 }

 public PurchaseOrderCostDTO setFbk7(String fbk7) {
  this.fbk7 = fbk7;
  return this;
 }

 public PurchaseOrderCostDTO setFbk8(String fbk8) {
  this.fbk8 = fbk8;
  return this;
 }

 public PurchaseOrderCostDTO setFbk9(String fbk9) {
  this.fbk9 = fbk9;
  return this;
 }

 public PurchaseOrderCostDTO setFbk10(String fbk10) {
  this.fbk10 = fbk10;
  return this;
 }

 public PurchaseOrderCostDTO setFbk11(String fbk11) {
  this.fbk11 = fbk11;
  return this;
 }

 public PurchaseOrderCostDTO setFbk12(String fbk12) {
  this.fbk12 = fbk12;
  return this;
 }

 public PurchaseOrderCostDTO setFbk13(String fbk13) {
  this.fbk13 = fbk13;
  return this;
 }

 public PurchaseOrderCostDTO setFbk14(String fbk14) {
  this.fbk14 = fbk14;
  return this;
 }

 public PurchaseOrderCostDTO setFbk15(String fbk15) {
  this.fbk15 = fbk15;
  return this;
 }

 public PurchaseOrderCostDTO setFbk16(String fbk16) {
  this.fbk16 = fbk16;
  return this;
 }

 public PurchaseOrderCostDTO setFbk17(String fbk17) {
  this.fbk17 = fbk17;
  return this;
 }

 public PurchaseOrderCostDTO setFbk18(String fbk18) {
  this.fbk18 = fbk18;
  return this;
 }

 public PurchaseOrderCostDTO setFbk19(String fbk19) {
  this.fbk19 = fbk19;
  return this;
 }

 public PurchaseOrderCostDTO setFbk20(String fbk20) {
  this.fbk20 = fbk20;
  return this;
 }

 public PurchaseOrderCostDTO setExtendField(String extendField) {
  this.extendField = extendField;
  return this;
 }

 /**
  * Builds the text from the getters in field declaration order. BigDecimal values use their own
  * toString, so new BigDecimal("1E+3") appears as costAmount=1E+3 rather than 1000. Inherited
  * BaseDTO fields are not included.
  */
 public String toString() {
  return "PurchaseOrderCostDTO(headId=" + this.getHeadId() + ", templateNumber=" + this.getTemplateNumber() + ", templateName=" + this.getTemplateName() + ", templateVersion=" + this.getTemplateVersion() + ", templateAccount=" + this.getTemplateAccount() + ", busAccount=" + this.getBusAccount() + ", relationId=" + this.getRelationId() + ", orderNumber=" + this.getOrderNumber() + ", itemNumber=" + this.getItemNumber() + ", toElsAccount=" + this.getToElsAccount() + ", costCode=" + this.getCostCode() + ", costDesc=" + this.getCostDesc() + ", costType=" + this.getCostType() + ", costNetAmount=" + this.getCostNetAmount() + ", costAmount=" + this.getCostAmount() + ", tax=" + this.getTax() + ", taxRate=" + this.getTaxRate() + ", taxCode=" + this.getTaxCode() + ", sourceType=" + this.getSourceType() + ", castElsAccount=" + this.getCastElsAccount() + ", castElsAccountName=" + this.getCastElsAccountName() + ", fbk1=" + this.getFbk1() + ", fbk2=" + this.getFbk2() + ", fbk3=" + this.getFbk3() + ", fbk4=" + this.getFbk4() + ", fbk5=" + this.getFbk5() + ", fbk6=" + this.getFbk6() + ", fbk7=" + this.getFbk7() + ", fbk8=" + this.getFbk8() + ", fbk9=" + this.getFbk9() + ", fbk10=" + this.getFbk10() + ", fbk11=" + this.getFbk11() + ", fbk12=" + this.getFbk12() + ", fbk13=" + this.getFbk13() + ", fbk14=" + this.getFbk14() + ", fbk15=" + this.getFbk15() + ", fbk16=" + this.getFbk16() + ", fbk17=" + this.getFbk17() + ", fbk18=" + this.getFbk18() + ", fbk19=" + this.getFbk19() + ", fbk20=" + this.getFbk20() + ", extendField=" + this.getExtendField() + ")";
 }
}
