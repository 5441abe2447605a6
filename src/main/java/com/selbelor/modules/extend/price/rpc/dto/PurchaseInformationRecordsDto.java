/*
 * Holds one price-record row as a mutable bean: template and account keys, supplier, organisation
 * and material identifiers, prices with and without tax, validity dates, quantity tiers, source
 * and approval references, thirty fbk text slots and several annotated code fields. Setters assign
 * the value and return the same instance, so calls chain; getters return the stored value. No
 * method validates, converts or derives anything. Labels sit in @FieldDescribe and five fields
 * carry @Dict codes, and this class reads neither. equals, hashCode and toString walk the fields
 * declared here through their getters, so any state held in BaseDTO takes no part.
 */
package com.selbelor.modules.extend.price.rpc.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.FieldDescribe;

import java.math.BigDecimal;
import java.util.Date;

public class PurchaseInformationRecordsDto extends BaseDTO {
    /**
     * Pins the Java serialization stream version in case instances are serialized that way. With
     * it fixed, adding a field does not on its own stop older streams from reading back, and a
     * field missing from an older stream comes back null.
     */
    private static final long serialVersionUID = 1L;
    /**
     * String fields, starting here, are compared with String.equals in equals and hashed with
     * String.hashCode, so letter case and surrounding spaces count. "T001" and "T001 " make two
     * unequal records, and an empty string and null are also unequal.
     */
    @FieldDescribe(name = "模板编号")
    private String templateNumber;
    @FieldDescribe(name = "模板名称")
    private String templateName;
    /**
     * One of the four Integer fields: templateVersion, deliveryDays, denominator and molecule.
     * equals and hashCode handle these four before any String, BigDecimal or Date field.
     * Integer.equals compares values, so two separately boxed 3s match, while null and 0 do not.
     */
    @FieldDescribe(name = "模板版本")
    private Integer templateVersion;
    /**
     * templateAccount and busAccount are independent text values; nothing here copies one into the
     * other or checks that they agree, so any pair, including both null, can be stored.
     */
    @FieldDescribe(name = "模板账号")
    private String templateAccount;
    @FieldDescribe(name = "业务账号")
    private String busAccount;
    /**
     * Nothing in this class assigns or generates this number, so a new instance holds null here
     * until setInfoRecordNumber runs. Equality is not keyed on it: two records sharing the same
     * number but differing in any other field are unequal.
     */
    @FieldDescribe(name = "价格记录号")
    private String infoRecordNumber;
    /**
     * Free text with no code list in its label; whatever the caller sets is stored and compared as
     * given.
     */
    @FieldDescribe(name = "价格记录类型")
    private String recordType;
    /**
     * saleMaterialNumber and supplierMaterialCode carry similar labels but are separate fields.
     * Setting one leaves the other unchanged, and equals compares them independently.
     */
    @FieldDescribe(name = "供应商物料编号")
    private String saleMaterialNumber;
    /**
     * The label lists status codes 1 to 4 (new, normal, frozen, void), but the field is a String
     * and its setter accepts any text. A value such as "5", "02" or "" is stored and compared
     * unchanged, so keeping it within those codes falls to callers.
     */
    @FieldDescribe(name = "状态;1：新建；2：正常；3：冻结；4：作废")
    private String recordStatus;
    /**
     * toElsAccount, supplierCode and supplierName are three unrelated text fields as far as this
     * class goes. Changing the supplier code does not clear or refresh the name or the account.
     */
    @FieldDescribe(name = "供应商ELS号")
    private String toElsAccount;
    @FieldDescribe(name = "供应商编码")
    private String supplierCode;
    @FieldDescribe(name = "供应商名称")
    private String supplierName;
    /**
     * Company, purchasing organisation, purchasing group and factory follow as separate text keys.
     * No hierarchy between them is held here, so any combination, including a factory with no
     * company, can be set and compared.
     */
    @FieldDescribe(name = "公司代码")
    private String company;
    @FieldDescribe(name = "采购组织")
    private String purchaseOrg;
    @FieldDescribe(name = "采购组")
    private String purchaseGroup;
    @FieldDescribe(name = "工厂")
    private String factory;
    /**
     * priceType labels code 2 as a material-group price, but this field and materialNumber are
     * both kept whatever priceType says. Neither is cleared or required for either type.
     */
    @FieldDescribe(name = "物料组")
    private String materialGroup;
    @FieldDescribe(name = "物料编码")
    private String materialNumber;
    /**
     * materialDesc and materialName are two distinct text fields; neither defaults to the other
     * when null.
     */
    @FieldDescribe(name = "物料描述")
    private String materialDesc;
    @FieldDescribe(name = "物料名称")
    private String materialName;
    /**
     * The label gives "1" for yes and "0" for no, but the value is text. "1", "Y" and "true" are
     * all accepted and are unequal to each other in equals.
     */
    @FieldDescribe(name = "临时定价(1：是:0：否)")
    private String temporaryPrice;
    /**
     * BigDecimal.equals treats scale as significant. A netPrice of 10.5 on one record and 10.50 on
     * another makes them unequal, and BigDecimal.hashCode also differs (31*105+1 = 3256 against
     * 31*1050+2 = 32552), although compareTo would call the two amounts equal.
     */
    @FieldDescribe(name = "不含税价")
    private BigDecimal netPrice;
    /**
     * Stored apart from netPrice and taxRate. Nothing here computes one price from the other, so a
     * caller can hold a price of 113 against a netPrice of 100 with any taxRate, and the three
     * stay as set.
     */
    @FieldDescribe(name = "含税价")
    private BigDecimal price;
    @FieldDescribe(name = "价格单位")
    private String priceUnit;
    /**
     * priceBase is text rather than a number. Nothing here divides price by it, and "1" and "1.0"
     * compare unequal.
     */
    @FieldDescribe(name = "价格基数")
    private String priceBase;
    /**
     * The label codes 1 as material and 2 as material group. As a String, any other text is stored
     * as well, and no branch in this class reads the value.
     */
    @FieldDescribe(name = "价格类型：1:物料, 2:物料组")
    private String priceType;
    /**
     * The BigDecimal amounts on this record carry no currency of their own; this text field is the
     * only currency value held, and it is not checked against any code list here.
     */
    @FieldDescribe(name = "币别")
    private String currencyCode;
    @FieldDescribe(name = "税码")
    private String taxCode;
    /**
     * Held as text, not as a number, so no tax arithmetic happens here and "13" and "13.00" are
     * unequal in equals and hash differently.
     */
    @FieldDescribe(name = "税率")
    private String taxRate;
    /**
     * orderPriceUnit, purchaseUnit and basicUnit are three separate unit texts. denominator and
     * molecule are stored beside them, but no conversion between units is applied anywhere in this
     * class.
     */
    @FieldDescribe(name = "订单价格单位(采购)")
    private String orderPriceUnit;
    /**
     * java.util.Date is mutable, and the setter keeps the caller's reference. Changing that Date
     * afterwards changes this record's equals and hashCode results, which can leave an instance
     * unreachable in a HashSet or as a HashMap key.
     */
    @FieldDescribe(name = "价格记录有效起始日期")
    private Date effectiveDate;
    /**
     * No ordering between effectiveDate and expiryDate is checked, so an expiry before the start
     * date, or either date null, is accepted and stored.
     */
    @FieldDescribe(name = "价格记录有效截止日期")
    private Date expiryDate;
    /**
     * startNumber and endNumber bound a quantity tier but are not checked against each other. A
     * start of 100 with an end of 10 is stored as given, and each keeps its own BigDecimal scale
     * for equality.
     */
    @FieldDescribe(name = "条件等级开始数量")
    private BigDecimal startNumber;
    @FieldDescribe(name = "条件等级结束数量")
    private BigDecimal endNumber;
    /**
     * Integer, so null and 0 stay distinct: a record with null deliveryDays does not equal one
     * with 0.
     */
    @FieldDescribe(name = "计划交货天数")
    private Integer deliveryDays;
    /**
     * generalDataDel and organizationDataDel are plain text flags. No code here reads them, and
     * setting one does not remove or hide the record.
     */
    @FieldDescribe(name = "通用数据删除")
    private String generalDataDel;
    @FieldDescribe(name = "组织数据删除")
    private String organizationDataDel;
    @FieldDescribe(name = "采购单位")
    private String purchaseUnit;
    /**
     * minQuantity and minPackQuantity are independent BigDecimals. Nothing checks that one is a
     * multiple of the other or that either is positive.
     */
    @FieldDescribe(name = "最小订单数量")
    private BigDecimal minQuantity;
    @FieldDescribe(name = "最小包装量")
    private BigDecimal minPackQuantity;
    /**
     * Nothing here divides by denominator, so a zero or null is stored and compared without error.
     * molecule and denominator stay separate Integers rather than a reduced ratio, so a record
     * with 6 over 4 does not equal one with 3 over 2.
     */
    @FieldDescribe(name = "订单单位的分母")
    private Integer denominator;
    @FieldDescribe(name = "订单单位的分子")
    private Integer molecule;
    @FieldDescribe(name = "资源组")
    private String resourceGroup;
    /**
     * The manufacturer code, part number and name are kept as three unrelated texts, with no
     * lookup or cross-check between them.
     */
    @FieldDescribe(name = "制造商编号")
    private String manufacturersCode;
    @FieldDescribe(name = "制造商零件号")
    private String manufacturersParts;
    @FieldDescribe(name = "制造商名称")
    private String manufacturersName;
    @FieldDescribe(name = "供应商物料号")
    private String supplierMaterialCode;
    @FieldDescribe(name = "基本单位")
    private String basicUnit;
    /**
     * quoteDate is a Date and quoteNo is text. Neither is tied to sourceNumber or to the other,
     * and the mutable-Date rule of effectiveDate applies here too.
     */
    @FieldDescribe(name = "报价日期")
    private Date quoteDate;
    @FieldDescribe(name = "报价单号")
    private String quoteNo;
    /**
     * Lead times for changing and cancelling orders are held as text, not numbers, so "5" and "05"
     * are different values and no unit is attached.
     */
    @FieldDescribe(name = "订单变更提前期")
    private String orderChangeTime;
    @FieldDescribe(name = "订单取消提前期")
    private String orderCancelTime;
    /**
     * tradeCondition and tradeCondition2 are two independent texts; the second is not derived from
     * the first.
     */
    @FieldDescribe(name = "国贸条件")
    private String tradeCondition;
    @FieldDescribe(name = "国贸条件2")
    private String tradeCondition2;
    /**
     * erpUpdateState and erpUpdateTime are both text, unlike the Date fields. The time compares by
     * its exact characters, so two timestamps of the same instant written in different formats
     * make records unequal.
     */
    @FieldDescribe(name = "erp更新状态")
    private String erpUpdateState;
    @FieldDescribe(name = "erp更新时间")
    private String erpUpdateTime;
    @FieldDescribe(name = "到货地址")
    private String address;
    /**
     * sourceType, sourceNumber and sourceItemNumber sit beside sourceId, sourceItemId and
     * sourceSystem further down. All six are independent fields, and none is filled from another.
     */
    @FieldDescribe(name = "来源类型")
    private String sourceType;
    @FieldDescribe(name = "来源单号")
    private String sourceNumber;
    @FieldDescribe(name = "来源单行号")
    private String sourceItemNumber;
    /**
     * Payment terms are stored as a bare code text, with no lookup or list check here.
     */
    @FieldDescribe(name = "付款条件")
    private String payTermsCode;
    /**
     * Free text; it takes part in equals, so two records differing only in this opinion are
     * unequal.
     */
    @FieldDescribe(name = "上报意见")
    private String auditOpinion;
    @FieldDescribe(name = "供应商子范围")
    private String supplierSubScope;
    /**
     * Over- and under-delivery tolerances are text, so no percentage or range check applies and
     * any string, including one that does not parse as a number, is kept.
     */
    @FieldDescribe(name = "过量交货容差")
    private String overDeliveryTolerance;
    @FieldDescribe(name = "不足交货容差")
    private String underDeliveryTolerance;
    /**
     * freight and discount are BigDecimals and keep their scale for equality. Neither is checked
     * for sign, so a negative discount is stored as given.
     */
    @FieldDescribe(name = "运费")
    private BigDecimal freight;
    @FieldDescribe(name = "折扣")
    private BigDecimal discount;
    /**
     * The label gives net price as tax-included price plus freight minus discount, but this value
     * is not computed here. With price 100.00, freight 5.00 and discount 3.00 the formula gives
     * 102.00, yet the field holds only what setTheNetPrice last received, and changing price,
     * freight or discount leaves it as it was.
     */
    @FieldDescribe(name = "净价=含税单价+运费-折扣")
    private BigDecimal theNetPrice;
    /**
     * Free-text remark; it is compared and printed like every other field.
     */
    @FieldDescribe(name = "备注")
    private String remark;
    /**
     * JSON held as raw text and never parsed here. Equality is textual, so {"a":1} and { "a": 1 }
     * describe the same object but make the records unequal.
     */
    @FieldDescribe(name = "阶梯价格JSON形式")
    private String ladderPriceJson;
    /**
     * Opaque text; no structure is read from it in this class.
     */
    @FieldDescribe(name = "扩展字段")
    private String extendFields;
    /**
     * The spelling stretegyCode is what the accessors and toString key are built from. Renaming
     * the field without renaming getStretegyCode and setStretegyCode would break callers of those
     * names.
     */
    @FieldDescribe(name = "策略编码")
    private String stretegyCode;
    /**
     * flowId and auditStatus are plain texts with no code list in this class; auditStatus is set
     * separately from auditOpinion.
     */
    @FieldDescribe(name = "流程编号")
    private String flowId;
    @FieldDescribe(name = "审批状态")
    private String auditStatus;
    /**
     * fbk1 to fbk30 are unannotated String fields. Each has a getter and a chaining setter and
     * takes part in equals, hashCode and toString like the named fields.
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
    private String fbk21;
    private String fbk22;
    private String fbk23;
    private String fbk24;
    private String fbk25;
    private String fbk26;
    private String fbk27;
    private String fbk28;
    private String fbk29;
    private String fbk30;
    /**
     * materialId is kept apart from materialNumber; neither is derived from the other.
     */
    private String materialId;
    /**
     * sourceId is independent of sourceNumber above; both can be set, either alone, or neither.
     */
    private String sourceId;
    /**
     * 来源系统
     */
    @Dict(dicCode = "srmSourceSystemType")
    private String sourceSystem;

    /**
     * 返回状态
     */
    @Dict(dicCode = "returnState")
    private String returnState;

    /**
     * 推送结果描述
     */
    private String interfaceMsg;
    /**
     * sourceItemId pairs by name with sourceItemNumber, but the two are set and compared
     * separately.
     */
    private String sourceItemId;
    /**
     * 是否允许创建重复的价格
     */
    @Dict(dicCode = "yn")
    private String allowDuplicatePrice;
    /**
     * 供应商中标数量
     */
    private BigDecimal supplierBidNumber;
    /**
     * 采购功能
     */
    private String fukubpurchasing;
    /**
     * 是否有波动价
     */
    private String fukubfluctuation;
    /**
     * 报价阶段
     */
    @Dict(dicCode = "erpFQuotationStage1")
    private String fquotationStage1;

    /**
     * 仅复币组件
     */
    @Dict(dicCode = "erpFUKUBCombo")
    private String fukubcombo;

    /**
     * Getters return the stored value with no copy and no default, so an unset field reads back as
     * null. A returned Date is the same object the record holds.
     */
    public String getTemplateNumber() {
        return templateNumber;
    }

    public String getTemplateName() {
        return templateName;
    }

    /**
     * Returns the boxed Integer. Unboxing it with int or arithmetic throws NullPointerException
     * when no version was set.
     */
    public Integer getTemplateVersion() {
        return templateVersion;
    }

    public String getTemplateAccount() {
        return templateAccount;
    }

    public String getBusAccount() {
        return busAccount;
    }

    public String getInfoRecordNumber() {
        return infoRecordNumber;
    }

    public String getRecordType() {
        return recordType;
    }

    public String getSaleMaterialNumber() {
        return saleMaterialNumber;
    }

    public String getRecordStatus() {
        return recordStatus;
    }

    public String getToElsAccount() {
        return toElsAccount;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getCompany() {
        return company;
    }

    public String getPurchaseOrg() {
        return purchaseOrg;
    }

    public String getPurchaseGroup() {
        return purchaseGroup;
    }

    public String getFactory() {
        return factory;
    }

    public String getMaterialGroup() {
        return materialGroup;
    }

    public String getMaterialNumber() {
        return materialNumber;
    }

    public String getMaterialDesc() {
        return materialDesc;
    }

    public String getMaterialName() {
        return materialName;
    }

    public String getTemporaryPrice() {
        return temporaryPrice;
    }

    /**
     * The returned BigDecimal keeps the scale it was set with. Callers that compare it with
     * another amount through equals see 10.5 and 10.50 as different.
     */
    public BigDecimal getNetPrice() {
        return netPrice;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public String getPriceBase() {
        return priceBase;
    }

    public String getPriceType() {
        return priceType;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getTaxCode() {
        return taxCode;
    }

    public String getTaxRate() {
        return taxRate;
    }

    public String getOrderPriceUnit() {
        return orderPriceUnit;
    }

    /**
     * Hands out the record's own Date. Calling setTime on the result changes the record and its
     * hashCode.
     */
    public Date getEffectiveDate() {
        return effectiveDate;
    }

    public Date getExpiryDate() {
        return expiryDate;
    }

    public BigDecimal getStartNumber() {
        return startNumber;
    }

    public BigDecimal getEndNumber() {
        return endNumber;
    }

    /**
     * Boxed Integer; reading it into an int without a null check fails on a record whose
     * deliveryDays was never set.
     */
    public Integer getDeliveryDays() {
        return deliveryDays;
    }

    public String getGeneralDataDel() {
        return generalDataDel;
    }

    public String getOrganizationDataDel() {
        return organizationDataDel;
    }

    public String getPurchaseUnit() {
        return purchaseUnit;
    }

    public BigDecimal getMinQuantity() {
        return minQuantity;
    }

    public BigDecimal getMinPackQuantity() {
        return minPackQuantity;
    }

    /**
     * denominator is returned as stored, including 0 or null. Any division a caller performs with
     * it gets no protection from this class.
     */
    public Integer getDenominator() {
        return denominator;
    }

    public Integer getMolecule() {
        return molecule;
    }

    public String getResourceGroup() {
        return resourceGroup;
    }

    public String getManufacturersCode() {
        return manufacturersCode;
    }

    public String getManufacturersParts() {
        return manufacturersParts;
    }

    public String getManufacturersName() {
        return manufacturersName;
    }

    public String getSupplierMaterialCode() {
        return supplierMaterialCode;
    }

    public String getBasicUnit() {
        return basicUnit;
    }

    public Date getQuoteDate() {
        return quoteDate;
    }

    public String getQuoteNo() {
        return quoteNo;
    }

    public String getOrderChangeTime() {
        return orderChangeTime;
    }

    public String getOrderCancelTime() {
        return orderCancelTime;
    }

    public String getTradeCondition() {
        return tradeCondition;
    }

    public String getTradeCondition2() {
        return tradeCondition2;
    }

    public String getErpUpdateState() {
        return erpUpdateState;
    }

    public String getErpUpdateTime() {
        return erpUpdateTime;
    }

    public String getAddress() {
        return address;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getSourceNumber() {
        return sourceNumber;
    }

    public String getSourceItemNumber() {
        return sourceItemNumber;
    }

    public String getPayTermsCode() {
        return payTermsCode;
    }

    public String getAuditOpinion() {
        return auditOpinion;
    }

    public String getSupplierSubScope() {
        return supplierSubScope;
    }

    public String getOverDeliveryTolerance() {
        return overDeliveryTolerance;
    }

    public String getUnderDeliveryTolerance() {
        return underDeliveryTolerance;
    }

    public BigDecimal getFreight() {
        return freight;
    }

    public BigDecimal getDiscount() {
        return discount;
    }

    public BigDecimal getTheNetPrice() {
        return theNetPrice;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Returns the JSON text exactly as set; no parsing or validation happens on the way out.
     */
    public String getLadderPriceJson() {
        return ladderPriceJson;
    }

    public String getExtendFields() {
        return extendFields;
    }

    public String getStretegyCode() {
        return stretegyCode;
    }

    public String getFlowId() {
        return flowId;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getFbk1() {
        return fbk1;
    }

    public String getFbk2() {
        return fbk2;
    }

    public String getFbk3() {
        return fbk3;
    }

    public String getFbk4() {
        return fbk4;
    }

    public String getFbk5() {
        return fbk5;
    }

    public String getFbk6() {
        return fbk6;
    }

    public String getFbk7() {
        return fbk7;
    }

    public String getFbk8() {
        return fbk8;
    }

    public String getFbk9() {
        return fbk9;
    }

    public String getFbk10() {
        return fbk10;
    }

    public String getFbk11() {
        return fbk11;
    }

    public String getFbk12() {
        return fbk12;
    }

    public String getFbk13() {
        return fbk13;
    }

    public String getFbk14() {
        return fbk14;
    }

    public String getFbk15() {
        return fbk15;
    }

    public String getFbk16() {
        return fbk16;
    }

    public String getFbk17() {
        return fbk17;
    }

    public String getFbk18() {
        return fbk18;
    }

    public String getFbk19() {
        return fbk19;
    }

    public String getFbk20() {
        return fbk20;
    }

    public String getFbk21() {
        return fbk21;
    }

    public String getFbk22() {
        return fbk22;
    }

    public String getFbk23() {
        return fbk23;
    }

    public String getFbk24() {
        return fbk24;
    }

    public String getFbk25() {
        return fbk25;
    }

    public String getFbk26() {
        return fbk26;
    }

    public String getFbk27() {
        return fbk27;
    }

    public String getFbk28() {
        return fbk28;
    }

    public String getFbk29() {
        return fbk29;
    }

    public String getFbk30() {
        return fbk30;
    }

    public String getMaterialId() {
        return materialId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getSourceSystem() {
        return sourceSystem;
    }

    public String getReturnState() {
        return returnState;
    }

    /**
     * Returns the stored message text as given; it takes part in equals like any other field.
     */
    public String getInterfaceMsg() {
        return interfaceMsg;
    }

    public String getSourceItemId() {
        return sourceItemId;
    }

    /**
     * Returns the stored text of allowDuplicatePrice. Nothing in this class enforces or reads it
     * when records are compared, so two otherwise equal records are equal whatever this holds,
     * provided both hold the same value.
     */
    public String getAllowDuplicatePrice() {
        return allowDuplicatePrice;
    }

    /**
     * Returns the BigDecimal as stored, with its scale, so 5 and 5.0 from two records compare
     * unequal through equals.
     */
    public BigDecimal getSupplierBidNumber() {
        return supplierBidNumber;
    }

    public String getFukubpurchasing() {
        return fukubpurchasing;
    }

    public String getFukubfluctuation() {
        return fukubfluctuation;
    }

    public String getFquotationStage1() {
        return fquotationStage1;
    }

    public String getFukubcombo() {
        return fukubcombo;
    }

    /**
     * Each setter assigns and returns this, so a record can be built as new
     * PurchaseInformationRecordsDto().setTemplateNumber(a).setTemplateName(b). The chain ends in
     * the same object, not a copy.
     */
    public PurchaseInformationRecordsDto setTemplateNumber(String templateNumber) {
        this.templateNumber = templateNumber;
        return this;
    }

    public PurchaseInformationRecordsDto setTemplateName(String templateName) {
        this.templateName = templateName;
        return this;
    }

    /**
     * Accepts null, which clears the version; equals and hashCode then treat it as unset.
     */
    public PurchaseInformationRecordsDto setTemplateVersion(Integer templateVersion) {
        this.templateVersion = templateVersion;
        return this;
    }

    public PurchaseInformationRecordsDto setTemplateAccount(String templateAccount) {
        this.templateAccount = templateAccount;
        return this;
    }

    public PurchaseInformationRecordsDto setBusAccount(String busAccount) {
        this.busAccount = busAccount;
        return this;
    }

    /**
     * No format or uniqueness check runs here; a duplicate or empty number is stored as given.
     */
    public PurchaseInformationRecordsDto setInfoRecordNumber(String infoRecordNumber) {
        this.infoRecordNumber = infoRecordNumber;
        return this;
    }

    public PurchaseInformationRecordsDto setRecordType(String recordType) {
        this.recordType = recordType;
        return this;
    }

    public PurchaseInformationRecordsDto setSaleMaterialNumber(String saleMaterialNumber) {
        this.saleMaterialNumber = saleMaterialNumber;
        return this;
    }

    /**
     * Stores any text, so a status outside the labelled codes 1 to 4, or a null, is accepted.
     * Moving between statuses is not guarded here.
     */
    public PurchaseInformationRecordsDto setRecordStatus(String recordStatus) {
        this.recordStatus = recordStatus;
        return this;
    }

    public PurchaseInformationRecordsDto setToElsAccount(String toElsAccount) {
        this.toElsAccount = toElsAccount;
        return this;
    }

    public PurchaseInformationRecordsDto setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
        return this;
    }

    public PurchaseInformationRecordsDto setSupplierName(String supplierName) {
        this.supplierName = supplierName;
        return this;
    }

    public PurchaseInformationRecordsDto setCompany(String company) {
        this.company = company;
        return this;
    }

    public PurchaseInformationRecordsDto setPurchaseOrg(String purchaseOrg) {
        this.purchaseOrg = purchaseOrg;
        return this;
    }

    public PurchaseInformationRecordsDto setPurchaseGroup(String purchaseGroup) {
        this.purchaseGroup = purchaseGroup;
        return this;
    }

    public PurchaseInformationRecordsDto setFactory(String factory) {
        this.factory = factory;
        return this;
    }

    public PurchaseInformationRecordsDto setMaterialGroup(String materialGroup) {
        this.materialGroup = materialGroup;
        return this;
    }

    public PurchaseInformationRecordsDto setMaterialNumber(String materialNumber) {
        this.materialNumber = materialNumber;
        return this;
    }

    public PurchaseInformationRecordsDto setMaterialDesc(String materialDesc) {
        this.materialDesc = materialDesc;
        return this;
    }

    public PurchaseInformationRecordsDto setMaterialName(String materialName) {
        this.materialName = materialName;
        return this;
    }

    /**
     * Accepts any text, not only "1" or "0", and null is kept as null.
     */
    public PurchaseInformationRecordsDto setTemporaryPrice(String temporaryPrice) {
        this.temporaryPrice = temporaryPrice;
        return this;
    }

    /**
     * Keeps the BigDecimal with the caller's scale; it is not rounded or normalised, so setting
     * 10.50 then reading back gives 10.50.
     */
    public PurchaseInformationRecordsDto setNetPrice(BigDecimal netPrice) {
        this.netPrice = netPrice;
        return this;
    }

    /**
     * Sets only price. netPrice and theNetPrice keep their old values, so after this call they may
     * no longer match the new price.
     */
    public PurchaseInformationRecordsDto setPrice(BigDecimal price) {
        this.price = price;
        return this;
    }

    public PurchaseInformationRecordsDto setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
        return this;
    }

    public PurchaseInformationRecordsDto setPriceBase(String priceBase) {
        this.priceBase = priceBase;
        return this;
    }

    /**
     * Stores the type code without clearing materialNumber or materialGroup, so switching from 1
     * to 2 leaves the material number in place.
     */
    public PurchaseInformationRecordsDto setPriceType(String priceType) {
        this.priceType = priceType;
        return this;
    }

    public PurchaseInformationRecordsDto setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
        return this;
    }

    public PurchaseInformationRecordsDto setTaxCode(String taxCode) {
        this.taxCode = taxCode;
        return this;
    }

    /**
     * The rate is kept as text. Setting "13%" or "0.13" is equally accepted, and no price is
     * recalculated.
     */
    public PurchaseInformationRecordsDto setTaxRate(String taxRate) {
        this.taxRate = taxRate;
        return this;
    }

    public PurchaseInformationRecordsDto setOrderPriceUnit(String orderPriceUnit) {
        this.orderPriceUnit = orderPriceUnit;
        return this;
    }

    /**
     * Stores the reference, not a copy. Mutating the passed Date later, for example with setTime,
     * also moves this record's effective date.
     */
    public PurchaseInformationRecordsDto setEffectiveDate(Date effectiveDate) {
        this.effectiveDate = effectiveDate;
        return this;
    }

    /**
     * Accepts any Date, including one earlier than effectiveDate, with no comparison made here.
     */
    public PurchaseInformationRecordsDto setExpiryDate(Date expiryDate) {
        this.expiryDate = expiryDate;
        return this;
    }

    /**
     * startNumber is taken as given, so a negative value or one above endNumber is stored.
     */
    public PurchaseInformationRecordsDto setStartNumber(BigDecimal startNumber) {
        this.startNumber = startNumber;
        return this;
    }

    /**
     * endNumber is taken as given, with no check against startNumber in either setter.
     */
    public PurchaseInformationRecordsDto setEndNumber(BigDecimal endNumber) {
        this.endNumber = endNumber;
        return this;
    }

    /**
     * Stores the boxed value; null and 0 remain distinct.
     */
    public PurchaseInformationRecordsDto setDeliveryDays(Integer deliveryDays) {
        this.deliveryDays = deliveryDays;
        return this;
    }

    public PurchaseInformationRecordsDto setGeneralDataDel(String generalDataDel) {
        this.generalDataDel = generalDataDel;
        return this;
    }

    public PurchaseInformationRecordsDto setOrganizationDataDel(String organizationDataDel) {
        this.organizationDataDel = organizationDataDel;
        return this;
    }

    public PurchaseInformationRecordsDto setPurchaseUnit(String purchaseUnit) {
        this.purchaseUnit = purchaseUnit;
        return this;
    }

    public PurchaseInformationRecordsDto setMinQuantity(BigDecimal minQuantity) {
        this.minQuantity = minQuantity;
        return this;
    }

    public PurchaseInformationRecordsDto setMinPackQuantity(BigDecimal minPackQuantity) {
        this.minPackQuantity = minPackQuantity;
        return this;
    }

    /**
     * Accepts 0 and null without complaint; nothing in this class divides by the stored value.
     */
    public PurchaseInformationRecordsDto setDenominator(Integer denominator) {
        this.denominator = denominator;
        return this;
    }

    /**
     * Sets molecule alone. The pair is never reduced, so setting 6 with a denominator of 4 does
     * not become 3 over 2.
     */
    public PurchaseInformationRecordsDto setMolecule(Integer molecule) {
        this.molecule = molecule;
        return this;
    }

    public PurchaseInformationRecordsDto setResourceGroup(String resourceGroup) {
        this.resourceGroup = resourceGroup;
        return this;
    }

    public PurchaseInformationRecordsDto setManufacturersCode(String manufacturersCode) {
        this.manufacturersCode = manufacturersCode;
        return this;
    }

    public PurchaseInformationRecordsDto setManufacturersParts(String manufacturersParts) {
        this.manufacturersParts = manufacturersParts;
        return this;
    }

    public PurchaseInformationRecordsDto setManufacturersName(String manufacturersName) {
        this.manufacturersName = manufacturersName;
        return this;
    }

    public PurchaseInformationRecordsDto setSupplierMaterialCode(String supplierMaterialCode) {
        this.supplierMaterialCode = supplierMaterialCode;
        return this;
    }

    public PurchaseInformationRecordsDto setBasicUnit(String basicUnit) {
        this.basicUnit = basicUnit;
        return this;
    }

    /**
     * Stores the caller's Date reference; later changes to that object show up in this record.
     */
    public PurchaseInformationRecordsDto setQuoteDate(Date quoteDate) {
        this.quoteDate = quoteDate;
        return this;
    }

    public PurchaseInformationRecordsDto setQuoteNo(String quoteNo) {
        this.quoteNo = quoteNo;
        return this;
    }

    public PurchaseInformationRecordsDto setOrderChangeTime(String orderChangeTime) {
        this.orderChangeTime = orderChangeTime;
        return this;
    }

    public PurchaseInformationRecordsDto setOrderCancelTime(String orderCancelTime) {
        this.orderCancelTime = orderCancelTime;
        return this;
    }

    public PurchaseInformationRecordsDto setTradeCondition(String tradeCondition) {
        this.tradeCondition = tradeCondition;
        return this;
    }

    public PurchaseInformationRecordsDto setTradeCondition2(String tradeCondition2) {
        this.tradeCondition2 = tradeCondition2;
        return this;
    }

    public PurchaseInformationRecordsDto setErpUpdateState(String erpUpdateState) {
        this.erpUpdateState = erpUpdateState;
        return this;
    }

    /**
     * Keeps the time as raw text; no parsing means a malformed timestamp is stored without error.
     */
    public PurchaseInformationRecordsDto setErpUpdateTime(String erpUpdateTime) {
        this.erpUpdateTime = erpUpdateTime;
        return this;
    }

    public PurchaseInformationRecordsDto setAddress(String address) {
        this.address = address;
        return this;
    }

    public PurchaseInformationRecordsDto setSourceType(String sourceType) {
        this.sourceType = sourceType;
        return this;
    }

    public PurchaseInformationRecordsDto setSourceNumber(String sourceNumber) {
        this.sourceNumber = sourceNumber;
        return this;
    }

    public PurchaseInformationRecordsDto setSourceItemNumber(String sourceItemNumber) {
        this.sourceItemNumber = sourceItemNumber;
        return this;
    }

    public PurchaseInformationRecordsDto setPayTermsCode(String payTermsCode) {
        this.payTermsCode = payTermsCode;
        return this;
    }

    public PurchaseInformationRecordsDto setAuditOpinion(String auditOpinion) {
        this.auditOpinion = auditOpinion;
        return this;
    }

    public PurchaseInformationRecordsDto setSupplierSubScope(String supplierSubScope) {
        this.supplierSubScope = supplierSubScope;
        return this;
    }

    public PurchaseInformationRecordsDto setOverDeliveryTolerance(String overDeliveryTolerance) {
        this.overDeliveryTolerance = overDeliveryTolerance;
        return this;
    }

    public PurchaseInformationRecordsDto setUnderDeliveryTolerance(String underDeliveryTolerance) {
        this.underDeliveryTolerance = underDeliveryTolerance;
        return this;
    }

    /**
     * Sets freight alone; theNetPrice is not refreshed to include the new freight.
     */
    public PurchaseInformationRecordsDto setFreight(BigDecimal freight) {
        this.freight = freight;
        return this;
    }

    /**
     * Sets discount alone; theNetPrice is not refreshed and no sign check is made.
     */
    public PurchaseInformationRecordsDto setDiscount(BigDecimal discount) {
        this.discount = discount;
        return this;
    }

    /**
     * Stores whatever value is passed. With price 100.00, freight 5.00 and discount 3.00 a caller
     * might pass 102.00, but 90 would be kept just the same.
     */
    public PurchaseInformationRecordsDto setTheNetPrice(BigDecimal theNetPrice) {
        this.theNetPrice = theNetPrice;
        return this;
    }

    public PurchaseInformationRecordsDto setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    /**
     * Stores the JSON text unparsed, so an invalid document is accepted here.
     */
    public PurchaseInformationRecordsDto setLadderPriceJson(String ladderPriceJson) {
        this.ladderPriceJson = ladderPriceJson;
        return this;
    }

    public PurchaseInformationRecordsDto setExtendFields(String extendFields) {
        this.extendFields = extendFields;
        return this;
    }

    public PurchaseInformationRecordsDto setStretegyCode(String stretegyCode) {
        this.stretegyCode = stretegyCode;
        return this;
    }

    public PurchaseInformationRecordsDto setFlowId(String flowId) {
        this.flowId = flowId;
        return this;
    }

    public PurchaseInformationRecordsDto setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
        return this;
    }

    /**
     * Overrides the supertype's setFbk1 and returns this class, so a chain that starts on a
     * BaseDTO-typed reference still reaches this implementation.
     */
    @Override
    public PurchaseInformationRecordsDto setFbk1(String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }

    @Override
    public PurchaseInformationRecordsDto setFbk2(String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    @Override
    public PurchaseInformationRecordsDto setFbk3(String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    @Override
    public PurchaseInformationRecordsDto setFbk4(String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    @Override
    public PurchaseInformationRecordsDto setFbk5(String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    @Override
    public PurchaseInformationRecordsDto setFbk6(String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    @Override
    public PurchaseInformationRecordsDto setFbk7(String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    @Override
    public PurchaseInformationRecordsDto setFbk8(String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    @Override
    public PurchaseInformationRecordsDto setFbk9(String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    @Override
    public PurchaseInformationRecordsDto setFbk10(String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }

    @Override
    public PurchaseInformationRecordsDto setFbk11(String fbk11) {
        this.fbk11 = fbk11;
        return this;
    }

    @Override
    public PurchaseInformationRecordsDto setFbk12(String fbk12) {
        this.fbk12 = fbk12;
        return this;
    }

    @Override
    public PurchaseInformationRecordsDto setFbk13(String fbk13) {
        this.fbk13 = fbk13;
        return this;
    }

    @Override
    public PurchaseInformationRecordsDto setFbk14(String fbk14) {
        this.fbk14 = fbk14;
        return this;
    }

    @Override
    public PurchaseInformationRecordsDto setFbk15(String fbk15) {
        this.fbk15 = fbk15;
        return this;
    }

    @Override
    public PurchaseInformationRecordsDto setFbk16(String fbk16) {
        this.fbk16 = fbk16;
        return this;
    }

    @Override
    public PurchaseInformationRecordsDto setFbk17(String fbk17) {
        this.fbk17 = fbk17;
        return this;
    }

    @Override
    public PurchaseInformationRecordsDto setFbk18(String fbk18) {
        this.fbk18 = fbk18;
        return this;
    }

    @Override
    public PurchaseInformationRecordsDto setFbk19(String fbk19) {
        this.fbk19 = fbk19;
        return this;
    }

    @Override
    public PurchaseInformationRecordsDto setFbk20(String fbk20) {
        this.fbk20 = fbk20;
        return this;
    }

    public PurchaseInformationRecordsDto setFbk21(String fbk21) {
        this.fbk21 = fbk21;
        return this;
    }

    public PurchaseInformationRecordsDto setFbk22(String fbk22) {
        this.fbk22 = fbk22;
        return this;
    }

    public PurchaseInformationRecordsDto setFbk23(String fbk23) {
        this.fbk23 = fbk23;
        return this;
    }

    public PurchaseInformationRecordsDto setFbk24(String fbk24) {
        this.fbk24 = fbk24;
        return this;
    }

    public PurchaseInformationRecordsDto setFbk25(String fbk25) {
        this.fbk25 = fbk25;
        return this;
    }

    public PurchaseInformationRecordsDto setFbk26(String fbk26) {
        this.fbk26 = fbk26;
        return this;
    }

    public PurchaseInformationRecordsDto setFbk27(String fbk27) {
        this.fbk27 = fbk27;
        return this;
    }

    public PurchaseInformationRecordsDto setFbk28(String fbk28) {
        this.fbk28 = fbk28;
        return this;
    }

    public PurchaseInformationRecordsDto setFbk29(String fbk29) {
        this.fbk29 = fbk29;
        return this;
    }

    public PurchaseInformationRecordsDto setFbk30(String fbk30) {
        this.fbk30 = fbk30;
        return this;
    }

    public PurchaseInformationRecordsDto setMaterialId(String materialId) {
        this.materialId = materialId;
        return this;
    }

    public PurchaseInformationRecordsDto setSourceId(String sourceId) {
        this.sourceId = sourceId;
        return this;
    }

    public PurchaseInformationRecordsDto setSourceSystem(String sourceSystem) {
        this.sourceSystem = sourceSystem;
        return this;
    }

    /**
     * Stores the return-state code as given, with no check that it is one of the dictionary's
     * codes.
     */
    public PurchaseInformationRecordsDto setReturnState(String returnState) {
        this.returnState = returnState;
        return this;
    }

    /**
     * Stores the message text unchanged, with no trimming or length limit in this class.
     */
    public PurchaseInformationRecordsDto setInterfaceMsg(String interfaceMsg) {
        this.interfaceMsg = interfaceMsg;
        return this;
    }

    public PurchaseInformationRecordsDto setSourceItemId(String sourceItemId) {
        this.sourceItemId = sourceItemId;
        return this;
    }

    /**
     * Accepts any text for the duplicate-price flag; nothing here reads the flag before storing or
     * comparing records.
     */
    public PurchaseInformationRecordsDto setAllowDuplicatePrice(String allowDuplicatePrice) {
        this.allowDuplicatePrice = allowDuplicatePrice;
        return this;
    }

    /**
     * Keeps the caller's BigDecimal and scale; a negative or zero count is stored.
     */
    public PurchaseInformationRecordsDto setSupplierBidNumber(BigDecimal supplierBidNumber) {
        this.supplierBidNumber = supplierBidNumber;
        return this;
    }

    public PurchaseInformationRecordsDto setFukubpurchasing(String fukubpurchasing) {
        this.fukubpurchasing = fukubpurchasing;
        return this;
    }

    public PurchaseInformationRecordsDto setFukubfluctuation(String fukubfluctuation) {
        this.fukubfluctuation = fukubfluctuation;
        return this;
    }

    public PurchaseInformationRecordsDto setFquotationStage1(String fquotationStage1) {
        this.fquotationStage1 = fquotationStage1;
        return this;
    }

    /**
     * Last chaining setter. Any new field needs its own getter and setter written by hand, as well
     * as entries in toString, equals and hashCode.
     */
    public PurchaseInformationRecordsDto setFukubcombo(String fukubcombo) {
        this.fukubcombo = fukubcombo;
        return this;
    }

    /**
     * Concatenates every field declared here through its getter, in declaration order. A null
     * prints as "null", a BigDecimal prints through its own toString (which can use exponent form,
     * such as 1E+3), and a Date through Date.toString in the JVM's default time zone.
     */
    @Override
    public String toString() {
        // The output starts with the class name and lists no BaseDTO state, since super.toString()
        // is not called. A field added later appears here only once appended by hand.
        return "PurchaseInformationRecordsDto(templateNumber=" + this.getTemplateNumber() + ", templateName=" + this.getTemplateName() + ", templateVersion=" + this.getTemplateVersion() + ", templateAccount=" + this.getTemplateAccount() + ", busAccount=" + this.getBusAccount() + ", infoRecordNumber=" + this.getInfoRecordNumber() + ", recordType=" + this.getRecordType() + ", saleMaterialNumber=" + this.getSaleMaterialNumber() + ", recordStatus=" + this.getRecordStatus() + ", toElsAccount=" + this.getToElsAccount() + ", supplierCode=" + this.getSupplierCode() + ", supplierName=" + this.getSupplierName() + ", company=" + this.getCompany() + ", purchaseOrg=" + this.getPurchaseOrg() + ", purchaseGroup=" + this.getPurchaseGroup() + ", factory=" + this.getFactory() + ", materialGroup=" + this.getMaterialGroup() + ", materialNumber=" + this.getMaterialNumber() + ", materialDesc=" + this.getMaterialDesc() + ", materialName=" + this.getMaterialName() + ", temporaryPrice=" + this.getTemporaryPrice() + ", netPrice=" + this.getNetPrice() + ", price=" + this.getPrice() + ", priceUnit=" + this.getPriceUnit() + ", priceBase=" + this.getPriceBase() + ", priceType=" + this.getPriceType() + ", currencyCode=" + this.getCurrencyCode() + ", taxCode=" + this.getTaxCode() + ", taxRate=" + this.getTaxRate() + ", orderPriceUnit=" + this.getOrderPriceUnit() + ", effectiveDate=" + this.getEffectiveDate() + ", expiryDate=" + this.getExpiryDate() + ", startNumber=" + this.getStartNumber() + ", endNumber=" + this.getEndNumber() + ", deliveryDays=" + this.getDeliveryDays() + ", generalDataDel=" + this.getGeneralDataDel() + ", organizationDataDel=" + this.getOrganizationDataDel() + ", purchaseUnit=" + this.getPurchaseUnit() + ", minQuantity=" + this.getMinQuantity() + ", minPackQuantity=" + this.getMinPackQuantity() + ", denominator=" + this.getDenominator() + ", molecule=" + this.getMolecule() + ", resourceGroup=" + this.getResourceGroup() + ", manufacturersCode=" + this.getManufacturersCode() + ", manufacturersParts=" + this.getManufacturersParts() + ", manufacturersName=" + this.getManufacturersName() + ", supplierMaterialCode=" + this.getSupplierMaterialCode() + ", basicUnit=" + this.getBasicUnit() + ", quoteDate=" + this.getQuoteDate() + ", quoteNo=" + this.getQuoteNo() + ", orderChangeTime=" + this.getOrderChangeTime() + ", orderCancelTime=" + this.getOrderCancelTime() + ", tradeCondition=" + this.getTradeCondition() + ", tradeCondition2=" + this.getTradeCondition2() + ", erpUpdateState=" + this.getErpUpdateState() + ", erpUpdateTime=" + this.getErpUpdateTime() + ", address=" + this.getAddress() + ", sourceType=" + this.getSourceType() + ", sourceNumber=" + this.getSourceNumber() + ", sourceItemNumber=" + this.getSourceItemNumber() + ", payTermsCode=" + this.getPayTermsCode() + ", auditOpinion=" + this.getAuditOpinion() + ", supplierSubScope=" + this.getSupplierSubScope() + ", overDeliveryTolerance=" + this.getOverDeliveryTolerance() + ", underDeliveryTolerance=" + this.getUnderDeliveryTolerance() + ", freight=" + this.getFreight() + ", discount=" + this.getDiscount() + ", theNetPrice=" + this.getTheNetPrice() + ", remark=" + this.getRemark() + ", ladderPriceJson=" + this.getLadderPriceJson() + ", extendFields=" + this.getExtendFields() + ", stretegyCode=" + this.getStretegyCode() + ", flowId=" + this.getFlowId() + ", auditStatus=" + this.getAuditStatus() + ", fbk1=" + this.getFbk1() + ", fbk2=" + this.getFbk2() + ", fbk3=" + this.getFbk3() + ", fbk4=" + this.getFbk4() + ", fbk5=" + this.getFbk5() + ", fbk6=" + this.getFbk6() + ", fbk7=" + this.getFbk7() + ", fbk8=" + this.getFbk8() + ", fbk9=" + this.getFbk9() + ", fbk10=" + this.getFbk10() + ", fbk11=" + this.getFbk11() + ", fbk12=" + this.getFbk12() + ", fbk13=" + this.getFbk13() + ", fbk14=" + this.getFbk14() + ", fbk15=" + this.getFbk15() + ", fbk16=" + this.getFbk16() + ", fbk17=" + this.getFbk17() + ", fbk18=" + this.getFbk18() + ", fbk19=" + this.getFbk19() + ", fbk20=" + this.getFbk20() + ", fbk21=" + this.getFbk21() + ", fbk22=" + this.getFbk22() + ", fbk23=" + this.getFbk23() + ", fbk24=" + this.getFbk24() + ", fbk25=" + this.getFbk25() + ", fbk26=" + this.getFbk26() + ", fbk27=" + this.getFbk27() + ", fbk28=" + this.getFbk28() + ", fbk29=" + this.getFbk29() + ", fbk30=" + this.getFbk30() + ", materialId=" + this.getMaterialId() + ", sourceId=" + this.getSourceId() + ", sourceSystem=" + this.getSourceSystem() + ", returnState=" + this.getReturnState() + ", interfaceMsg=" + this.getInterfaceMsg() + ", sourceItemId=" + this.getSourceItemId() + ", allowDuplicatePrice=" + this.getAllowDuplicatePrice() + ", supplierBidNumber=" + this.getSupplierBidNumber() + ", fukubpurchasing=" + this.getFukubpurchasing() + ", fukubfluctuation=" + this.getFukubfluctuation() + ", fquotationStage1=" + this.getFquotationStage1() + ", fukubcombo=" + this.getFukubcombo() + ")";
    }

    public boolean equals(final Object o) {
        // Same reference: equal without reading any field, which also makes x.equals(x) true.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here without a
        // NullPointerException, and so does an object of an unrelated class.
        if (!(o instanceof PurchaseInformationRecordsDto)) return false;
        final PurchaseInformationRecordsDto other = (PurchaseInformationRecordsDto) o;
        // Asks the other object whether it accepts this one. A subclass that overrides canEqual to
        // require its own type refuses equality with a plain instance in both directions, which
        // keeps equals symmetric.
        if (!other.canEqual((Object) this)) return false;
        // The four Integer fields come first; Integer.equals compares values, not identity.
        final Object this$templateVersion = this.getTemplateVersion();
        final Object other$templateVersion = other.getTemplateVersion();
        // Null-safe pattern used for every field. Both null means the check passes. If only this
        // side is null, other being non-null fails it. Otherwise this side's equals decides, so a
        // null on the other side alone also fails because equals(null) is false.
        if (this$templateVersion == null ? other$templateVersion != null : !this$templateVersion.equals(other$templateVersion))
            return false;
        final Object this$deliveryDays = this.getDeliveryDays();
        final Object other$deliveryDays = other.getDeliveryDays();
        if (this$deliveryDays == null ? other$deliveryDays != null : !this$deliveryDays.equals(other$deliveryDays))
            return false;
        final Object this$denominator = this.getDenominator();
        final Object other$denominator = other.getDenominator();
        if (this$denominator == null ? other$denominator != null : !this$denominator.equals(other$denominator))
            return false;
        final Object this$molecule = this.getMolecule();
        final Object other$molecule = other.getMolecule();
        if (this$molecule == null ? other$molecule != null : !this$molecule.equals(other$molecule)) return false;
        // String comparisons start here and run in declaration order, from templateNumber through
        // auditStatus, then the fbk fields, then the remaining fields.
        final Object this$templateNumber = this.getTemplateNumber();
        final Object other$templateNumber = other.getTemplateNumber();
        if (this$templateNumber == null ? other$templateNumber != null : !this$templateNumber.equals(other$templateNumber))
            return false;
        final Object this$templateName = this.getTemplateName();
        final Object other$templateName = other.getTemplateName();
        if (this$templateName == null ? other$templateName != null : !this$templateName.equals(other$templateName))
            return false;
        final Object this$templateAccount = this.getTemplateAccount();
        final Object other$templateAccount = other.getTemplateAccount();
        if (this$templateAccount == null ? other$templateAccount != null : !this$templateAccount.equals(other$templateAccount))
            return false;
        final Object this$busAccount = this.getBusAccount();
        final Object other$busAccount = other.getBusAccount();
        if (this$busAccount == null ? other$busAccount != null : !this$busAccount.equals(other$busAccount))
            return false;
        final Object this$infoRecordNumber = this.getInfoRecordNumber();
        final Object other$infoRecordNumber = other.getInfoRecordNumber();
        // Matching infoRecordNumber alone does not make two records equal; the checks continue
        // through every remaining field.
        if (this$infoRecordNumber == null ? other$infoRecordNumber != null : !this$infoRecordNumber.equals(other$infoRecordNumber))
            return false;
        final Object this$recordType = this.getRecordType();
        final Object other$recordType = other.getRecordType();
        if (this$recordType == null ? other$recordType != null : !this$recordType.equals(other$recordType))
            return false;
        final Object this$saleMaterialNumber = this.getSaleMaterialNumber();
        final Object other$saleMaterialNumber = other.getSaleMaterialNumber();
        if (this$saleMaterialNumber == null ? other$saleMaterialNumber != null : !this$saleMaterialNumber.equals(other$saleMaterialNumber))
            return false;
        final Object this$recordStatus = this.getRecordStatus();
        final Object other$recordStatus = other.getRecordStatus();
        // recordStatus is compared as text, so "1" and "01" differ even if both are read as the
        // same status elsewhere.
        if (this$recordStatus == null ? other$recordStatus != null : !this$recordStatus.equals(other$recordStatus))
            return false;
        final Object this$toElsAccount = this.getToElsAccount();
        final Object other$toElsAccount = other.getToElsAccount();
        if (this$toElsAccount == null ? other$toElsAccount != null : !this$toElsAccount.equals(other$toElsAccount))
            return false;
        final Object this$supplierCode = this.getSupplierCode();
        final Object other$supplierCode = other.getSupplierCode();
        if (this$supplierCode == null ? other$supplierCode != null : !this$supplierCode.equals(other$supplierCode))
            return false;
        final Object this$supplierName = this.getSupplierName();
        final Object other$supplierName = other.getSupplierName();
        if (this$supplierName == null ? other$supplierName != null : !this$supplierName.equals(other$supplierName))
            return false;
        final Object this$company = this.getCompany();
        final Object other$company = other.getCompany();
        if (this$company == null ? other$company != null : !this$company.equals(other$company)) return false;
        final Object this$purchaseOrg = this.getPurchaseOrg();
        final Object other$purchaseOrg = other.getPurchaseOrg();
        if (this$purchaseOrg == null ? other$purchaseOrg != null : !this$purchaseOrg.equals(other$purchaseOrg))
            return false;
        final Object this$purchaseGroup = this.getPurchaseGroup();
        final Object other$purchaseGroup = other.getPurchaseGroup();
        if (this$purchaseGroup == null ? other$purchaseGroup != null : !this$purchaseGroup.equals(other$purchaseGroup))
            return false;
        final Object this$factory = this.getFactory();
        final Object other$factory = other.getFactory();
        if (this$factory == null ? other$factory != null : !this$factory.equals(other$factory)) return false;
        final Object this$materialGroup = this.getMaterialGroup();
        final Object other$materialGroup = other.getMaterialGroup();
        if (this$materialGroup == null ? other$materialGroup != null : !this$materialGroup.equals(other$materialGroup))
            return false;
        final Object this$materialNumber = this.getMaterialNumber();
        final Object other$materialNumber = other.getMaterialNumber();
        if (this$materialNumber == null ? other$materialNumber != null : !this$materialNumber.equals(other$materialNumber))
            return false;
        final Object this$materialDesc = this.getMaterialDesc();
        final Object other$materialDesc = other.getMaterialDesc();
        if (this$materialDesc == null ? other$materialDesc != null : !this$materialDesc.equals(other$materialDesc))
            return false;
        final Object this$materialName = this.getMaterialName();
        final Object other$materialName = other.getMaterialName();
        if (this$materialName == null ? other$materialName != null : !this$materialName.equals(other$materialName))
            return false;
        final Object this$temporaryPrice = this.getTemporaryPrice();
        final Object other$temporaryPrice = other.getTemporaryPrice();
        if (this$temporaryPrice == null ? other$temporaryPrice != null : !this$temporaryPrice.equals(other$temporaryPrice))
            return false;
        // BigDecimal.equals counts scale: 10.5 against 10.50 returns false here even though
        // compareTo gives 0.
        final Object this$netPrice = this.getNetPrice();
        final Object other$netPrice = other.getNetPrice();
        if (this$netPrice == null ? other$netPrice != null : !this$netPrice.equals(other$netPrice)) return false;
        final Object this$price = this.getPrice();
        final Object other$price = other.getPrice();
        // The tax-included price gets the same scale-sensitive comparison as netPrice.
        if (this$price == null ? other$price != null : !this$price.equals(other$price)) return false;
        final Object this$priceUnit = this.getPriceUnit();
        final Object other$priceUnit = other.getPriceUnit();
        if (this$priceUnit == null ? other$priceUnit != null : !this$priceUnit.equals(other$priceUnit)) return false;
        final Object this$priceBase = this.getPriceBase();
        final Object other$priceBase = other.getPriceBase();
        if (this$priceBase == null ? other$priceBase != null : !this$priceBase.equals(other$priceBase)) return false;
        final Object this$priceType = this.getPriceType();
        final Object other$priceType = other.getPriceType();
        if (this$priceType == null ? other$priceType != null : !this$priceType.equals(other$priceType)) return false;
        final Object this$currencyCode = this.getCurrencyCode();
        final Object other$currencyCode = other.getCurrencyCode();
        if (this$currencyCode == null ? other$currencyCode != null : !this$currencyCode.equals(other$currencyCode))
            return false;
        final Object this$taxCode = this.getTaxCode();
        final Object other$taxCode = other.getTaxCode();
        if (this$taxCode == null ? other$taxCode != null : !this$taxCode.equals(other$taxCode)) return false;
        final Object this$taxRate = this.getTaxRate();
        final Object other$taxRate = other.getTaxRate();
        // taxRate is compared as text, so "13" against "13.0" returns false here.
        if (this$taxRate == null ? other$taxRate != null : !this$taxRate.equals(other$taxRate)) return false;
        final Object this$orderPriceUnit = this.getOrderPriceUnit();
        final Object other$orderPriceUnit = other.getOrderPriceUnit();
        if (this$orderPriceUnit == null ? other$orderPriceUnit != null : !this$orderPriceUnit.equals(other$orderPriceUnit))
            return false;
        // Date.equals compares getTime() milliseconds, so two Dates at the same instant match even
        // if they were built from differently written strings.
        final Object this$effectiveDate = this.getEffectiveDate();
        final Object other$effectiveDate = other.getEffectiveDate();
        if (this$effectiveDate == null ? other$effectiveDate != null : !this$effectiveDate.equals(other$effectiveDate))
            return false;
        final Object this$expiryDate = this.getExpiryDate();
        final Object other$expiryDate = other.getExpiryDate();
        if (this$expiryDate == null ? other$expiryDate != null : !this$expiryDate.equals(other$expiryDate))
            return false;
        final Object this$startNumber = this.getStartNumber();
        final Object other$startNumber = other.getStartNumber();
        // The tier bounds are compared with BigDecimal.equals, so 1 against 1.0 fails even for the
        // same quantity.
        if (this$startNumber == null ? other$startNumber != null : !this$startNumber.equals(other$startNumber))
            return false;
        final Object this$endNumber = this.getEndNumber();
        final Object other$endNumber = other.getEndNumber();
        if (this$endNumber == null ? other$endNumber != null : !this$endNumber.equals(other$endNumber)) return false;
        final Object this$generalDataDel = this.getGeneralDataDel();
        final Object other$generalDataDel = other.getGeneralDataDel();
        if (this$generalDataDel == null ? other$generalDataDel != null : !this$generalDataDel.equals(other$generalDataDel))
            return false;
        final Object this$organizationDataDel = this.getOrganizationDataDel();
        final Object other$organizationDataDel = other.getOrganizationDataDel();
        if (this$organizationDataDel == null ? other$organizationDataDel != null : !this$organizationDataDel.equals(other$organizationDataDel))
            return false;
        final Object this$purchaseUnit = this.getPurchaseUnit();
        final Object other$purchaseUnit = other.getPurchaseUnit();
        if (this$purchaseUnit == null ? other$purchaseUnit != null : !this$purchaseUnit.equals(other$purchaseUnit))
            return false;
        final Object this$minQuantity = this.getMinQuantity();
        final Object other$minQuantity = other.getMinQuantity();
        if (this$minQuantity == null ? other$minQuantity != null : !this$minQuantity.equals(other$minQuantity))
            return false;
        final Object this$minPackQuantity = this.getMinPackQuantity();
        final Object other$minPackQuantity = other.getMinPackQuantity();
        if (this$minPackQuantity == null ? other$minPackQuantity != null : !this$minPackQuantity.equals(other$minPackQuantity))
            return false;
        final Object this$resourceGroup = this.getResourceGroup();
        final Object other$resourceGroup = other.getResourceGroup();
        if (this$resourceGroup == null ? other$resourceGroup != null : !this$resourceGroup.equals(other$resourceGroup))
            return false;
        final Object this$manufacturersCode = this.getManufacturersCode();
        final Object other$manufacturersCode = other.getManufacturersCode();
        if (this$manufacturersCode == null ? other$manufacturersCode != null : !this$manufacturersCode.equals(other$manufacturersCode))
            return false;
        final Object this$manufacturersParts = this.getManufacturersParts();
        final Object other$manufacturersParts = other.getManufacturersParts();
        if (this$manufacturersParts == null ? other$manufacturersParts != null : !this$manufacturersParts.equals(other$manufacturersParts))
            return false;
        final Object this$manufacturersName = this.getManufacturersName();
        final Object other$manufacturersName = other.getManufacturersName();
        if (this$manufacturersName == null ? other$manufacturersName != null : !this$manufacturersName.equals(other$manufacturersName))
            return false;
        final Object this$supplierMaterialCode = this.getSupplierMaterialCode();
        final Object other$supplierMaterialCode = other.getSupplierMaterialCode();
        if (this$supplierMaterialCode == null ? other$supplierMaterialCode != null : !this$supplierMaterialCode.equals(other$supplierMaterialCode))
            return false;
        final Object this$basicUnit = this.getBasicUnit();
        final Object other$basicUnit = other.getBasicUnit();
        if (this$basicUnit == null ? other$basicUnit != null : !this$basicUnit.equals(other$basicUnit))
            return false;
        final Object this$quoteDate = this.getQuoteDate();
        final Object other$quoteDate = other.getQuoteDate();
        if (this$quoteDate == null ? other$quoteDate != null : !this$quoteDate.equals(other$quoteDate))
            return false;
        final Object this$quoteNo = this.getQuoteNo();
        final Object other$quoteNo = other.getQuoteNo();
        if (this$quoteNo == null ? other$quoteNo != null : !this$quoteNo.equals(other$quoteNo)) return false;
        final Object this$orderChangeTime = this.getOrderChangeTime();
        final Object other$orderChangeTime = other.getOrderChangeTime();
        if (this$orderChangeTime == null ? other$orderChangeTime != null : !this$orderChangeTime.equals(other$orderChangeTime))
            return false;
        final Object this$orderCancelTime = this.getOrderCancelTime();
        final Object other$orderCancelTime = other.getOrderCancelTime();
        if (this$orderCancelTime == null ? other$orderCancelTime != null : !this$orderCancelTime.equals(other$orderCancelTime))
            return false;
        final Object this$tradeCondition = this.getTradeCondition();
        final Object other$tradeCondition = other.getTradeCondition();
        if (this$tradeCondition == null ? other$tradeCondition != null : !this$tradeCondition.equals(other$tradeCondition))
            return false;
        final Object this$tradeCondition2 = this.getTradeCondition2();
        final Object other$tradeCondition2 = other.getTradeCondition2();
        if (this$tradeCondition2 == null ? other$tradeCondition2 != null : !this$tradeCondition2.equals(other$tradeCondition2))
            return false;
        final Object this$erpUpdateState = this.getErpUpdateState();
        final Object other$erpUpdateState = other.getErpUpdateState();
        if (this$erpUpdateState == null ? other$erpUpdateState != null : !this$erpUpdateState.equals(other$erpUpdateState))
            return false;
        final Object this$erpUpdateTime = this.getErpUpdateTime();
        final Object other$erpUpdateTime = other.getErpUpdateTime();
        if (this$erpUpdateTime == null ? other$erpUpdateTime != null : !this$erpUpdateTime.equals(other$erpUpdateTime))
            return false;
        final Object this$address = this.getAddress();
        final Object other$address = other.getAddress();
        if (this$address == null ? other$address != null : !this$address.equals(other$address)) return false;
        final Object this$sourceType = this.getSourceType();
        final Object other$sourceType = other.getSourceType();
        if (this$sourceType == null ? other$sourceType != null : !this$sourceType.equals(other$sourceType))
            return false;
        final Object this$sourceNumber = this.getSourceNumber();
        final Object other$sourceNumber = other.getSourceNumber();
        if (this$sourceNumber == null ? other$sourceNumber != null : !this$sourceNumber.equals(other$sourceNumber))
            return false;
        final Object this$sourceItemNumber = this.getSourceItemNumber();
        final Object other$sourceItemNumber = other.getSourceItemNumber();
        if (this$sourceItemNumber == null ? other$sourceItemNumber != null : !this$sourceItemNumber.equals(other$sourceItemNumber))
            return false;
        final Object this$payTermsCode = this.getPayTermsCode();
        final Object other$payTermsCode = other.getPayTermsCode();
        if (this$payTermsCode == null ? other$payTermsCode != null : !this$payTermsCode.equals(other$payTermsCode))
            return false;
        final Object this$auditOpinion = this.getAuditOpinion();
        final Object other$auditOpinion = other.getAuditOpinion();
        if (this$auditOpinion == null ? other$auditOpinion != null : !this$auditOpinion.equals(other$auditOpinion))
            return false;
        final Object this$supplierSubScope = this.getSupplierSubScope();
        final Object other$supplierSubScope = other.getSupplierSubScope();
        if (this$supplierSubScope == null ? other$supplierSubScope != null : !this$supplierSubScope.equals(other$supplierSubScope))
            return false;
        final Object this$overDeliveryTolerance = this.getOverDeliveryTolerance();
        final Object other$overDeliveryTolerance = other.getOverDeliveryTolerance();
        if (this$overDeliveryTolerance == null ? other$overDeliveryTolerance != null : !this$overDeliveryTolerance.equals(other$overDeliveryTolerance))
            return false;
        final Object this$underDeliveryTolerance = this.getUnderDeliveryTolerance();
        final Object other$underDeliveryTolerance = other.getUnderDeliveryTolerance();
        if (this$underDeliveryTolerance == null ? other$underDeliveryTolerance != null : !this$underDeliveryTolerance.equals(other$underDeliveryTolerance))
            return false;
        final Object this$freight = this.getFreight();
        final Object other$freight = other.getFreight();
        // freight, discount and theNetPrice are each compared with their scales, so 5 against 5.00
        // fails the freight check.
        if (this$freight == null ? other$freight != null : !this$freight.equals(other$freight)) return false;
        final Object this$discount = this.getDiscount();
        final Object other$discount = other.getDiscount();
        if (this$discount == null ? other$discount != null : !this$discount.equals(other$discount)) return false;
        final Object this$theNetPrice = this.getTheNetPrice();
        final Object other$theNetPrice = other.getTheNetPrice();
        if (this$theNetPrice == null ? other$theNetPrice != null : !this$theNetPrice.equals(other$theNetPrice))
            return false;
        final Object this$remark = this.getRemark();
        final Object other$remark = other.getRemark();
        if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) return false;
        final Object this$ladderPriceJson = this.getLadderPriceJson();
        final Object other$ladderPriceJson = other.getLadderPriceJson();
        // The JSON text is compared character by character, so key order or whitespace differences
        // fail this check.
        if (this$ladderPriceJson == null ? other$ladderPriceJson != null : !this$ladderPriceJson.equals(other$ladderPriceJson))
            return false;
        final Object this$extendFields = this.getExtendFields();
        final Object other$extendFields = other.getExtendFields();
        if (this$extendFields == null ? other$extendFields != null : !this$extendFields.equals(other$extendFields))
            return false;
        final Object this$stretegyCode = this.getStretegyCode();
        final Object other$stretegyCode = other.getStretegyCode();
        if (this$stretegyCode == null ? other$stretegyCode != null : !this$stretegyCode.equals(other$stretegyCode))
            return false;
        final Object this$flowId = this.getFlowId();
        final Object other$flowId = other.getFlowId();
        if (this$flowId == null ? other$flowId != null : !this$flowId.equals(other$flowId)) return false;
        final Object this$auditStatus = this.getAuditStatus();
        final Object other$auditStatus = other.getAuditStatus();
        if (this$auditStatus == null ? other$auditStatus != null : !this$auditStatus.equals(other$auditStatus))
            return false;
        // The fbk fields are compared in numeric order with the same null-safe test, fbk1 through
        // fbk30.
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
        // After the fbk block come the remaining fields, including the five @Dict fields, compared
        // on their stored codes.
        final Object this$materialId = this.getMaterialId();
        final Object other$materialId = other.getMaterialId();
        if (this$materialId == null ? other$materialId != null : !this$materialId.equals(other$materialId))
            return false;
        final Object this$sourceId = this.getSourceId();
        final Object other$sourceId = other.getSourceId();
        if (this$sourceId == null ? other$sourceId != null : !this$sourceId.equals(other$sourceId)) return false;
        final Object this$sourceSystem = this.getSourceSystem();
        final Object other$sourceSystem = other.getSourceSystem();
        if (this$sourceSystem == null ? other$sourceSystem != null : !this$sourceSystem.equals(other$sourceSystem))
            return false;
        final Object this$returnState = this.getReturnState();
        final Object other$returnState = other.getReturnState();
        if (this$returnState == null ? other$returnState != null : !this$returnState.equals(other$returnState))
            return false;
        final Object this$interfaceMsg = this.getInterfaceMsg();
        final Object other$interfaceMsg = other.getInterfaceMsg();
        if (this$interfaceMsg == null ? other$interfaceMsg != null : !this$interfaceMsg.equals(other$interfaceMsg))
            return false;
        final Object this$sourceItemId = this.getSourceItemId();
        final Object other$sourceItemId = other.getSourceItemId();
        if (this$sourceItemId == null ? other$sourceItemId != null : !this$sourceItemId.equals(other$sourceItemId))
            return false;
        final Object this$allowDuplicatePrice = this.getAllowDuplicatePrice();
        final Object other$allowDuplicatePrice = other.getAllowDuplicatePrice();
        if (this$allowDuplicatePrice == null ? other$allowDuplicatePrice != null : !this$allowDuplicatePrice.equals(other$allowDuplicatePrice))
            return false;
        final Object this$supplierBidNumber = this.getSupplierBidNumber();
        final Object other$supplierBidNumber = other.getSupplierBidNumber();
        // supplierBidNumber is compared with BigDecimal.equals, so scale again counts.
        if (this$supplierBidNumber == null ? other$supplierBidNumber != null : !this$supplierBidNumber.equals(other$supplierBidNumber))
            return false;
        final Object this$fukubpurchasing = this.getFukubpurchasing();
        final Object other$fukubpurchasing = other.getFukubpurchasing();
        if (this$fukubpurchasing == null ? other$fukubpurchasing != null : !this$fukubpurchasing.equals(other$fukubpurchasing))
            return false;
        final Object this$fukubfluctuation = this.getFukubfluctuation();
        final Object other$fukubfluctuation = other.getFukubfluctuation();
        if (this$fukubfluctuation == null ? other$fukubfluctuation != null : !this$fukubfluctuation.equals(other$fukubfluctuation))
            return false;
        final Object this$fquotationStage1 = this.getFquotationStage1();
        final Object other$fquotationStage1 = other.getFquotationStage1();
        if (this$fquotationStage1 == null ? other$fquotationStage1 != null : !this$fquotationStage1.equals(other$fquotationStage1))
            return false;
        final Object this$fukubcombo = this.getFukubcombo();
        final Object other$fukubcombo = other.getFukubcombo();
        if (this$fukubcombo == null ? other$fukubcombo != null : !this$fukubcombo.equals(other$fukubcombo))
            return false;
        // Reached only when every field declared in this class matched; inherited state has not
        // been consulted.
        return true;
    }

    /**
     * Lets subclasses narrow equality. As written it accepts any instance of this class or a
     * subclass, so it is the override point that keeps equals symmetric when a subclass adds
     * fields.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof PurchaseInformationRecordsDto;
    }

    /**
     * Overrides Object.hashCode by signature. It reads the same fields, through the same getters
     * and in the same order as equals, so equal records yield equal hashes. A field added to
     * equals but not here, or the reverse, would break that agreement.
     */
    public int hashCode() {
        // 59 multiplies the running value before each field's hash is added, which makes the
        // result depend on field order.
        final int PRIME = 59;
        // Starts at 1 so that an all-null record still gives a nonzero, well-defined chain rather
        // than a plain sum.
        int result = 1;
        final Object $templateVersion = this.getTemplateVersion();
        // A null field adds 43 instead of a hash. With templateVersion null, result = 1*59+43 =
        // 102; with deliveryDays 5 next, result = 102*59+5 = 6023. An Integer holding 43
        // contributes the same 43 as null, so such records can collide, while equals still tells
        // them apart.
        result = result * PRIME + ($templateVersion == null ? 43 : $templateVersion.hashCode());
        final Object $deliveryDays = this.getDeliveryDays();
        result = result * PRIME + ($deliveryDays == null ? 43 : $deliveryDays.hashCode());
        final Object $denominator = this.getDenominator();
        result = result * PRIME + ($denominator == null ? 43 : $denominator.hashCode());
        final Object $molecule = this.getMolecule();
        result = result * PRIME + ($molecule == null ? 43 : $molecule.hashCode());
        final Object $templateNumber = this.getTemplateNumber();
        // String fields add String.hashCode, which depends on every character, so "T001" and "T001
        // " usually land on different hashes.
        result = result * PRIME + ($templateNumber == null ? 43 : $templateNumber.hashCode());
        final Object $templateName = this.getTemplateName();
        result = result * PRIME + ($templateName == null ? 43 : $templateName.hashCode());
        final Object $templateAccount = this.getTemplateAccount();
        result = result * PRIME + ($templateAccount == null ? 43 : $templateAccount.hashCode());
        final Object $busAccount = this.getBusAccount();
        result = result * PRIME + ($busAccount == null ? 43 : $busAccount.hashCode());
        final Object $infoRecordNumber = this.getInfoRecordNumber();
        result = result * PRIME + ($infoRecordNumber == null ? 43 : $infoRecordNumber.hashCode());
        final Object $recordType = this.getRecordType();
        result = result * PRIME + ($recordType == null ? 43 : $recordType.hashCode());
        final Object $saleMaterialNumber = this.getSaleMaterialNumber();
        result = result * PRIME + ($saleMaterialNumber == null ? 43 : $saleMaterialNumber.hashCode());
        final Object $recordStatus = this.getRecordStatus();
        result = result * PRIME + ($recordStatus == null ? 43 : $recordStatus.hashCode());
        final Object $toElsAccount = this.getToElsAccount();
        result = result * PRIME + ($toElsAccount == null ? 43 : $toElsAccount.hashCode());
        final Object $supplierCode = this.getSupplierCode();
        result = result * PRIME + ($supplierCode == null ? 43 : $supplierCode.hashCode());
        final Object $supplierName = this.getSupplierName();
        result = result * PRIME + ($supplierName == null ? 43 : $supplierName.hashCode());
        final Object $company = this.getCompany();
        result = result * PRIME + ($company == null ? 43 : $company.hashCode());
        final Object $purchaseOrg = this.getPurchaseOrg();
        result = result * PRIME + ($purchaseOrg == null ? 43 : $purchaseOrg.hashCode());
        final Object $purchaseGroup = this.getPurchaseGroup();
        result = result * PRIME + ($purchaseGroup == null ? 43 : $purchaseGroup.hashCode());
        final Object $factory = this.getFactory();
        result = result * PRIME + ($factory == null ? 43 : $factory.hashCode());
        final Object $materialGroup = this.getMaterialGroup();
        result = result * PRIME + ($materialGroup == null ? 43 : $materialGroup.hashCode());
        final Object $materialNumber = this.getMaterialNumber();
        result = result * PRIME + ($materialNumber == null ? 43 : $materialNumber.hashCode());
        final Object $materialDesc = this.getMaterialDesc();
        result = result * PRIME + ($materialDesc == null ? 43 : $materialDesc.hashCode());
        final Object $materialName = this.getMaterialName();
        result = result * PRIME + ($materialName == null ? 43 : $materialName.hashCode());
        final Object $temporaryPrice = this.getTemporaryPrice();
        result = result * PRIME + ($temporaryPrice == null ? 43 : $temporaryPrice.hashCode());
        final Object $netPrice = this.getNetPrice();
        // BigDecimal.hashCode includes the scale, so 10.5 gives 31*105+1 = 3256 while 10.50 gives
        // 31*1050+2 = 32552, in step with the scale-sensitive equals.
        result = result * PRIME + ($netPrice == null ? 43 : $netPrice.hashCode());
        final Object $price = this.getPrice();
        result = result * PRIME + ($price == null ? 43 : $price.hashCode());
        final Object $priceUnit = this.getPriceUnit();
        result = result * PRIME + ($priceUnit == null ? 43 : $priceUnit.hashCode());
        final Object $priceBase = this.getPriceBase();
        result = result * PRIME + ($priceBase == null ? 43 : $priceBase.hashCode());
        final Object $priceType = this.getPriceType();
        result = result * PRIME + ($priceType == null ? 43 : $priceType.hashCode());
        final Object $currencyCode = this.getCurrencyCode();
        result = result * PRIME + ($currencyCode == null ? 43 : $currencyCode.hashCode());
        final Object $taxCode = this.getTaxCode();
        result = result * PRIME + ($taxCode == null ? 43 : $taxCode.hashCode());
        final Object $taxRate = this.getTaxRate();
        result = result * PRIME + ($taxRate == null ? 43 : $taxRate.hashCode());
        final Object $orderPriceUnit = this.getOrderPriceUnit();
        result = result * PRIME + ($orderPriceUnit == null ? 43 : $orderPriceUnit.hashCode());
        final Object $effectiveDate = this.getEffectiveDate();
        // Date.hashCode folds getTime(), so mutating a stored Date after the record was put in a
        // hash-based collection changes this value.
        result = result * PRIME + ($effectiveDate == null ? 43 : $effectiveDate.hashCode());
        final Object $expiryDate = this.getExpiryDate();
        result = result * PRIME + ($expiryDate == null ? 43 : $expiryDate.hashCode());
        final Object $startNumber = this.getStartNumber();
        result = result * PRIME + ($startNumber == null ? 43 : $startNumber.hashCode());
        final Object $endNumber = this.getEndNumber();
        result = result * PRIME + ($endNumber == null ? 43 : $endNumber.hashCode());
        final Object $generalDataDel = this.getGeneralDataDel();
        result = result * PRIME + ($generalDataDel == null ? 43 : $generalDataDel.hashCode());
        final Object $organizationDataDel = this.getOrganizationDataDel();
        result = result * PRIME + ($organizationDataDel == null ? 43 : $organizationDataDel.hashCode());
        final Object $purchaseUnit = this.getPurchaseUnit();
        result = result * PRIME + ($purchaseUnit == null ? 43 : $purchaseUnit.hashCode());
        final Object $minQuantity = this.getMinQuantity();
        result = result * PRIME + ($minQuantity == null ? 43 : $minQuantity.hashCode());
        final Object $minPackQuantity = this.getMinPackQuantity();
        result = result * PRIME + ($minPackQuantity == null ? 43 : $minPackQuantity.hashCode());
        final Object $resourceGroup = this.getResourceGroup();
        result = result * PRIME + ($resourceGroup == null ? 43 : $resourceGroup.hashCode());
        final Object $manufacturersCode = this.getManufacturersCode();
        result = result * PRIME + ($manufacturersCode == null ? 43 : $manufacturersCode.hashCode());
        final Object $manufacturersParts = this.getManufacturersParts();
        result = result * PRIME + ($manufacturersParts == null ? 43 : $manufacturersParts.hashCode());
        final Object $manufacturersName = this.getManufacturersName();
        result = result * PRIME + ($manufacturersName == null ? 43 : $manufacturersName.hashCode());
        final Object $supplierMaterialCode = this.getSupplierMaterialCode();
        result = result * PRIME + ($supplierMaterialCode == null ? 43 : $supplierMaterialCode.hashCode());
        final Object $basicUnit = this.getBasicUnit();
        result = result * PRIME + ($basicUnit == null ? 43 : $basicUnit.hashCode());
        final Object $quoteDate = this.getQuoteDate();
        result = result * PRIME + ($quoteDate == null ? 43 : $quoteDate.hashCode());
        final Object $quoteNo = this.getQuoteNo();
        result = result * PRIME + ($quoteNo == null ? 43 : $quoteNo.hashCode());
        final Object $orderChangeTime = this.getOrderChangeTime();
        result = result * PRIME + ($orderChangeTime == null ? 43 : $orderChangeTime.hashCode());
        final Object $orderCancelTime = this.getOrderCancelTime();
        result = result * PRIME + ($orderCancelTime == null ? 43 : $orderCancelTime.hashCode());
        final Object $tradeCondition = this.getTradeCondition();
        result = result * PRIME + ($tradeCondition == null ? 43 : $tradeCondition.hashCode());
        final Object $tradeCondition2 = this.getTradeCondition2();
        result = result * PRIME + ($tradeCondition2 == null ? 43 : $tradeCondition2.hashCode());
        final Object $erpUpdateState = this.getErpUpdateState();
        result = result * PRIME + ($erpUpdateState == null ? 43 : $erpUpdateState.hashCode());
        final Object $erpUpdateTime = this.getErpUpdateTime();
        result = result * PRIME + ($erpUpdateTime == null ? 43 : $erpUpdateTime.hashCode());
        final Object $address = this.getAddress();
        result = result * PRIME + ($address == null ? 43 : $address.hashCode());
        final Object $sourceType = this.getSourceType();
        result = result * PRIME + ($sourceType == null ? 43 : $sourceType.hashCode());
        final Object $sourceNumber = this.getSourceNumber();
        result = result * PRIME + ($sourceNumber == null ? 43 : $sourceNumber.hashCode());
        final Object $sourceItemNumber = this.getSourceItemNumber();
        result = result * PRIME + ($sourceItemNumber == null ? 43 : $sourceItemNumber.hashCode());
        final Object $payTermsCode = this.getPayTermsCode();
        result = result * PRIME + ($payTermsCode == null ? 43 : $payTermsCode.hashCode());
        final Object $auditOpinion = this.getAuditOpinion();
        result = result * PRIME + ($auditOpinion == null ? 43 : $auditOpinion.hashCode());
        final Object $supplierSubScope = this.getSupplierSubScope();
        result = result * PRIME + ($supplierSubScope == null ? 43 : $supplierSubScope.hashCode());
        final Object $overDeliveryTolerance = this.getOverDeliveryTolerance();
        result = result * PRIME + ($overDeliveryTolerance == null ? 43 : $overDeliveryTolerance.hashCode());
        final Object $underDeliveryTolerance = this.getUnderDeliveryTolerance();
        result = result * PRIME + ($underDeliveryTolerance == null ? 43 : $underDeliveryTolerance.hashCode());
        final Object $freight = this.getFreight();
        result = result * PRIME + ($freight == null ? 43 : $freight.hashCode());
        final Object $discount = this.getDiscount();
        result = result * PRIME + ($discount == null ? 43 : $discount.hashCode());
        final Object $theNetPrice = this.getTheNetPrice();
        result = result * PRIME + ($theNetPrice == null ? 43 : $theNetPrice.hashCode());
        final Object $remark = this.getRemark();
        result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
        final Object $ladderPriceJson = this.getLadderPriceJson();
        // ladderPriceJson hashes by text, so reformatting the JSON changes the hash just as it
        // changes equals.
        result = result * PRIME + ($ladderPriceJson == null ? 43 : $ladderPriceJson.hashCode());
        final Object $extendFields = this.getExtendFields();
        result = result * PRIME + ($extendFields == null ? 43 : $extendFields.hashCode());
        final Object $stretegyCode = this.getStretegyCode();
        result = result * PRIME + ($stretegyCode == null ? 43 : $stretegyCode.hashCode());
        final Object $flowId = this.getFlowId();
        result = result * PRIME + ($flowId == null ? 43 : $flowId.hashCode());
        final Object $auditStatus = this.getAuditStatus();
        result = result * PRIME + ($auditStatus == null ? 43 : $auditStatus.hashCode());
        // The fbk fields join the chain in numeric order with the same 43-for-null rule.
        final Object $fbk1 = this.getFbk1();
        result = result * PRIME + ($fbk1 == null ? 43 : $fbk1.hashCode());
        final Object $fbk2 = this.getFbk2();
        result = result * PRIME + ($fbk2 == null ? 43 : $fbk2.hashCode());
        final Object $fbk3 = this.getFbk3();
        result = result * PRIME + ($fbk3 == null ? 43 : $fbk3.hashCode());
        final Object $fbk4 = this.getFbk4();
        result = result * PRIME + ($fbk4 == null ? 43 : $fbk4.hashCode());
        final Object $fbk5 = this.getFbk5();
        result = result * PRIME + ($fbk5 == null ? 43 : $fbk5.hashCode());
        final Object $fbk6 = this.getFbk6();
        result = result * PRIME + ($fbk6 == null ? 43 : $fbk6.hashCode());
        final Object $fbk7 = this.getFbk7();
        result = result * PRIME + ($fbk7 == null ? 43 : $fbk7.hashCode());
        final Object $fbk8 = this.getFbk8();
        result = result * PRIME + ($fbk8 == null ? 43 : $fbk8.hashCode());
        final Object $fbk9 = this.getFbk9();
        result = result * PRIME + ($fbk9 == null ? 43 : $fbk9.hashCode());
        final Object $fbk10 = this.getFbk10();
        result = result * PRIME + ($fbk10 == null ? 43 : $fbk10.hashCode());
        final Object $fbk11 = this.getFbk11();
        result = result * PRIME + ($fbk11 == null ? 43 : $fbk11.hashCode());
        final Object $fbk12 = this.getFbk12();
        result = result * PRIME + ($fbk12 == null ? 43 : $fbk12.hashCode());
        final Object $fbk13 = this.getFbk13();
        result = result * PRIME + ($fbk13 == null ? 43 : $fbk13.hashCode());
        final Object $fbk14 = this.getFbk14();
        result = result * PRIME + ($fbk14 == null ? 43 : $fbk14.hashCode());
        final Object $fbk15 = this.getFbk15();
        result = result * PRIME + ($fbk15 == null ? 43 : $fbk15.hashCode());
        final Object $fbk16 = this.getFbk16();
        result = result * PRIME + ($fbk16 == null ? 43 : $fbk16.hashCode());
        final Object $fbk17 = this.getFbk17();
        result = result * PRIME + ($fbk17 == null ? 43 : $fbk17.hashCode());
        final Object $fbk18 = this.getFbk18();
        result = result * PRIME + ($fbk18 == null ? 43 : $fbk18.hashCode());
        final Object $fbk19 = this.getFbk19();
        result = result * PRIME + ($fbk19 == null ? 43 : $fbk19.hashCode());
        final Object $fbk20 = this.getFbk20();
        result = result * PRIME + ($fbk20 == null ? 43 : $fbk20.hashCode());
        final Object $fbk21 = this.getFbk21();
        result = result * PRIME + ($fbk21 == null ? 43 : $fbk21.hashCode());
        final Object $fbk22 = this.getFbk22();
        result = result * PRIME + ($fbk22 == null ? 43 : $fbk22.hashCode());
        final Object $fbk23 = this.getFbk23();
        result = result * PRIME + ($fbk23 == null ? 43 : $fbk23.hashCode());
        final Object $fbk24 = this.getFbk24();
        result = result * PRIME + ($fbk24 == null ? 43 : $fbk24.hashCode());
        final Object $fbk25 = this.getFbk25();
        result = result * PRIME + ($fbk25 == null ? 43 : $fbk25.hashCode());
        final Object $fbk26 = this.getFbk26();
        result = result * PRIME + ($fbk26 == null ? 43 : $fbk26.hashCode());
        final Object $fbk27 = this.getFbk27();
        result = result * PRIME + ($fbk27 == null ? 43 : $fbk27.hashCode());
        final Object $fbk28 = this.getFbk28();
        result = result * PRIME + ($fbk28 == null ? 43 : $fbk28.hashCode());
        final Object $fbk29 = this.getFbk29();
        result = result * PRIME + ($fbk29 == null ? 43 : $fbk29.hashCode());
        final Object $fbk30 = this.getFbk30();
        result = result * PRIME + ($fbk30 == null ? 43 : $fbk30.hashCode());
        final Object $materialId = this.getMaterialId();
        result = result * PRIME + ($materialId == null ? 43 : $materialId.hashCode());
        final Object $sourceId = this.getSourceId();
        result = result * PRIME + ($sourceId == null ? 43 : $sourceId.hashCode());
        final Object $sourceSystem = this.getSourceSystem();
        result = result * PRIME + ($sourceSystem == null ? 43 : $sourceSystem.hashCode());
        final Object $returnState = this.getReturnState();
        result = result * PRIME + ($returnState == null ? 43 : $returnState.hashCode());
        final Object $interfaceMsg = this.getInterfaceMsg();
        result = result * PRIME + ($interfaceMsg == null ? 43 : $interfaceMsg.hashCode());
        final Object $sourceItemId = this.getSourceItemId();
        result = result * PRIME + ($sourceItemId == null ? 43 : $sourceItemId.hashCode());
        final Object $allowDuplicatePrice = this.getAllowDuplicatePrice();
        result = result * PRIME + ($allowDuplicatePrice == null ? 43 : $allowDuplicatePrice.hashCode());
        final Object $supplierBidNumber = this.getSupplierBidNumber();
        result = result * PRIME + ($supplierBidNumber == null ? 43 : $supplierBidNumber.hashCode());
        final Object $fukubpurchasing = this.getFukubpurchasing();
        result = result * PRIME + ($fukubpurchasing == null ? 43 : $fukubpurchasing.hashCode());
        final Object $fukubfluctuation = this.getFukubfluctuation();
        result = result * PRIME + ($fukubfluctuation == null ? 43 : $fukubfluctuation.hashCode());
        final Object $fquotationStage1 = this.getFquotationStage1();
        result = result * PRIME + ($fquotationStage1 == null ? 43 : $fquotationStage1.hashCode());
        final Object $fukubcombo = this.getFukubcombo();
        result = result * PRIME + ($fukubcombo == null ? 43 : $fukubcombo.hashCode());
        // int arithmetic wraps silently on overflow, so after many fields the result can be
        // negative; callers cannot rely on its sign or size.
        return result;
    }
}
