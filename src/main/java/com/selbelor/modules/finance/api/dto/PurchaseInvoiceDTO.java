/*
 * Holds one purchase invoice row as it moves between layers: header and relation IDs, invoice
 * identity, tax amounts, status, template data and twenty free-text slots. Lombok's @Data supplies
 * the getters. @EqualsAndHashCode(callSuper = false) uses only this class's own fields, so two
 * instances that differ only in inherited BaseDTO fields compare equal, and @ToString likewise
 * prints only these fields. Every setter is written by hand and returns this. Because a method
 * with that name already exists, Lombok generates no setter of its own, so these bodies are what
 * runs.
 */
package com.selbelor.modules.finance.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

/**
* @Description: 采购发票DTO
* @Title: PurchaseInvoice
*/
@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode(callSuper = false)
public class PurchaseInvoiceDTO extends BaseDTO {

    /**
     * Fixed version identifier used by Java serialization if instances are serialized; keeping it
     * constant lets earlier serialized forms load after compatible field changes, while altering
     * it makes them fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    /**头表ID*/
    private String headId;
    /**关联ID*/
    private String relationId;
    /**供应商账号*/
    private String toElsAccount;
    /**对账编号*/
    private String reconciliationNumber;
    /**行号*/
    private String itemNumber;
    /**发票号码*/
    private String invoiceNumber;
    /**发票分配号*/
    private String invoiceDistribution;
    /**开票日期*/
    private Date invoiceTime;
    /**发票抬头*/
    private String invoiceTitle;
    /**发票内容*/
    private String invoiceText;
    /**电子发票文件*/
    private String invoiceImg;
    /**含税总金额*/
    private BigDecimal includeTaxAmount;
    /**不含税总金额*/
    private BigDecimal notIncludeTaxAmount;
    /**税额*/
    private BigDecimal taxAmount;
    /**发票凭证号*/
    private String sapInvoiceNo;
    /**供应商税码*/
    private String taxCode;
    /**税率*/
    private Integer taxRate;
    /**备注*/
    private String back;
    /**参照日期*/
    private Date standardDate;
    /**凭证号*/
    private String voucher;
    /**项目*/
    private String project;
    /**原始备注*/
    private String purchaseRemark;
    /**原始备注*/
    private String saleRemark;
    /**模板编号*/
    private String templateNumber;
    /**模板版本*/
    private String templateVersion;
    /**模板名称*/
    private String templateName;
    /**扩展字段*/
    private String extendfields;
    /**自定义字段1*/
    private String fbk1;
    /**自定义字段2*/
    private String fbk2;
    /**自定义字段3*/
    private String fbk3;
    /**自定义字段4*/
    private String fbk4;
    /**自定义字段5*/
    private String fbk5;
    /**自定义字段6*/
    private String fbk6;
    /**自定义字段7*/
    private String fbk7;
    /**自定义字段8*/
    private String fbk8;
    /**自定义字段9*/
    private String fbk9;
    /**自定义字段10*/
    private String fbk10;
    /**自定义字段11*/
    private String fbk11;
    /**自定义字段12*/
    private String fbk12;
    /**自定义字段13*/
    private String fbk13;
    /**自定义字段14*/
    private String fbk14;
    /**自定义字段15*/
    private String fbk15;
    /**自定义字段16*/
    private String fbk16;
    /**自定义字段17*/
    private String fbk17;
    /**自定义字段18*/
    private String fbk18;
    /**自定义字段19*/
    private String fbk19;
    /**自定义字段20*/
    private String fbk20;
    /**发票状态：B对方草稿，T已推送，S甲方已保存, V已作废（草稿作废），P已支付，R已付款（忽略支付直接付款）*/
    private String status;
    /**发票代码***/
    private String invoiceCode;
    /**发票号码***/
    private String invoiceNo;
    /**保存类型,0-待生效，1-已生效***/
    private String saveType;
    /**原发票名称***/
    private String fileName;
    /**原文路径***/
    private String filePath;
    /**发票预计付款日期**/
    private Date paymentDate;

    /**
     * Each setter assigns its field and returns this, so calls chain on one instance, e.g. new
     * PurchaseInvoiceDTO().setHeadId(h).setItemNumber("10").setStatus("B"); no setter validates or
     * converts its argument, and null is stored as given.
     */
    public PurchaseInvoiceDTO setHeadId(String headId) {
        this.headId = headId;
        return this;
    }

    public PurchaseInvoiceDTO setRelationId(String relationId) {
        this.relationId = relationId;
        return this;
    }

    public PurchaseInvoiceDTO setToElsAccount(String toElsAccount) {
        this.toElsAccount = toElsAccount;
        return this;
    }

    public PurchaseInvoiceDTO setReconciliationNumber(String reconciliationNumber) {
        this.reconciliationNumber = reconciliationNumber;
        return this;
    }

    public PurchaseInvoiceDTO setItemNumber(String itemNumber) {
        this.itemNumber = itemNumber;
        return this;
    }

    public PurchaseInvoiceDTO setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
        return this;
    }

    public PurchaseInvoiceDTO setInvoiceDistribution(String invoiceDistribution) {
        this.invoiceDistribution = invoiceDistribution;
        return this;
    }

    /**
     * The caller's Date object is stored, not a copy, so later changes the caller makes to that
     * object also show up in this DTO's invoiceTime.
     */
    public PurchaseInvoiceDTO setInvoiceTime(Date invoiceTime) {
        this.invoiceTime = invoiceTime;
        return this;
    }

    public PurchaseInvoiceDTO setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
        return this;
    }

    public PurchaseInvoiceDTO setInvoiceText(String invoiceText) {
        this.invoiceText = invoiceText;
        return this;
    }

    public PurchaseInvoiceDTO setInvoiceImg(String invoiceImg) {
        this.invoiceImg = invoiceImg;
        return this;
    }

    /**
     * Stored as given, with no rounding or scale change; nothing in this class ties it to
     * notIncludeTaxAmount and taxAmount, so 113 next to 100 and 13 agrees only because all three
     * were set that way.
     */
    public PurchaseInvoiceDTO setIncludeTaxAmount(BigDecimal includeTaxAmount) {
        this.includeTaxAmount = includeTaxAmount;
        return this;
    }

    /**
     * Setting this does not recompute includeTaxAmount or taxAmount; each of the three amounts
     * changes only through its own setter.
     */
    public PurchaseInvoiceDTO setNotIncludeTaxAmount(BigDecimal notIncludeTaxAmount) {
        this.notIncludeTaxAmount = notIncludeTaxAmount;
        return this;
    }

    /**
     * Not derived from the two totals: after setIncludeTaxAmount(113) and
     * setNotIncludeTaxAmount(100), taxAmount stays whatever it was, null included, until this is
     * called.
     */
    public PurchaseInvoiceDTO setTaxAmount(BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
        return this;
    }

    public PurchaseInvoiceDTO setSapInvoiceNo(String sapInvoiceNo) {
        this.sapInvoiceNo = sapInvoiceNo;
        return this;
    }

    public PurchaseInvoiceDTO setTaxCode(String taxCode) {
        this.taxCode = taxCode;
        return this;
    }

    /**
     * The rate is an Integer, so a fractional value cannot be held here, and null is kept as is.
     */
    public PurchaseInvoiceDTO setTaxRate(Integer taxRate) {
        this.taxRate = taxRate;
        return this;
    }

    public PurchaseInvoiceDTO setBack(String back) {
        this.back = back;
        return this;
    }

    public PurchaseInvoiceDTO setStandardDate(Date standardDate) {
        this.standardDate = standardDate;
        return this;
    }

    public PurchaseInvoiceDTO setVoucher(String voucher) {
        this.voucher = voucher;
        return this;
    }

    public PurchaseInvoiceDTO setProject(String project) {
        this.project = project;
        return this;
    }

    public PurchaseInvoiceDTO setPurchaseRemark(String purchaseRemark) {
        this.purchaseRemark = purchaseRemark;
        return this;
    }

    public PurchaseInvoiceDTO setSaleRemark(String saleRemark) {
        this.saleRemark = saleRemark;
        return this;
    }

    public PurchaseInvoiceDTO setTemplateNumber(String templateNumber) {
        this.templateNumber = templateNumber;
        return this;
    }

    public PurchaseInvoiceDTO setTemplateVersion(String templateVersion) {
        this.templateVersion = templateVersion;
        return this;
    }

    public PurchaseInvoiceDTO setTemplateName(String templateName) {
        this.templateName = templateName;
        return this;
    }

    public PurchaseInvoiceDTO setExtendfields(String extendfields) {
        this.extendfields = extendfields;
        return this;
    }

    /**
     * First of twenty free-text slots, fbk1 to fbk20; each setter writes only its own slot, so
     * setting fbk3 leaves fbk1 and fbk2 unchanged.
     */
    public PurchaseInvoiceDTO setFbk1(String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }

    public PurchaseInvoiceDTO setFbk2(String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    public PurchaseInvoiceDTO setFbk3(String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    public PurchaseInvoiceDTO setFbk4(String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    public PurchaseInvoiceDTO setFbk5(String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    public PurchaseInvoiceDTO setFbk6(String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    public PurchaseInvoiceDTO setFbk7(String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    public PurchaseInvoiceDTO setFbk8(String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    public PurchaseInvoiceDTO setFbk9(String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    public PurchaseInvoiceDTO setFbk10(String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }

    public PurchaseInvoiceDTO setFbk11(String fbk11) {
        this.fbk11 = fbk11;
        return this;
    }

    public PurchaseInvoiceDTO setFbk12(String fbk12) {
        this.fbk12 = fbk12;
        return this;
    }

    public PurchaseInvoiceDTO setFbk13(String fbk13) {
        this.fbk13 = fbk13;
        return this;
    }

    public PurchaseInvoiceDTO setFbk14(String fbk14) {
        this.fbk14 = fbk14;
        return this;
    }

    public PurchaseInvoiceDTO setFbk15(String fbk15) {
        this.fbk15 = fbk15;
        return this;
    }

    public PurchaseInvoiceDTO setFbk16(String fbk16) {
        this.fbk16 = fbk16;
        return this;
    }

    public PurchaseInvoiceDTO setFbk17(String fbk17) {
        this.fbk17 = fbk17;
        return this;
    }

    public PurchaseInvoiceDTO setFbk18(String fbk18) {
        this.fbk18 = fbk18;
        return this;
    }

    public PurchaseInvoiceDTO setFbk19(String fbk19) {
        this.fbk19 = fbk19;
        return this;
    }

    public PurchaseInvoiceDTO setFbk20(String fbk20) {
        this.fbk20 = fbk20;
        return this;
    }

    /**
     * Any string is accepted; the single-letter codes listed on the field are not checked here, so
     * an unknown or lowercase code is stored unchanged.
     */
    public PurchaseInvoiceDTO setStatus(String status) {
        this.status = status;
        return this;
    }

    public PurchaseInvoiceDTO setInvoiceCode(String invoiceCode) {
        this.invoiceCode = invoiceCode;
        return this;
    }

    /**
     * invoiceNo is a field separate from invoiceNumber; setting one leaves the other as it was, so
     * code reading either one sees only what was written to that field.
     */
    public PurchaseInvoiceDTO setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
        return this;
    }

    /**
     * The code is a String, so "0" and "1" are passed as text; any other value, including null, is
     * stored without complaint.
     */
    public PurchaseInvoiceDTO setSaveType(String saveType) {
        this.saveType = saveType;
        return this;
    }

    public PurchaseInvoiceDTO setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    /**
     * Stored independently of fileName; neither value is derived from or checked against the
     * other.
     */
    public PurchaseInvoiceDTO setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    public PurchaseInvoiceDTO setPaymentDate(Date paymentDate) {
        this.paymentDate = paymentDate;
        return this;
    }
}
