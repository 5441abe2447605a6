/*
 * Holds one line of a business negotiation as a MyBatis-Plus entity mapped to the
 * purchase_business_negotiation_item table. Each field is tied to a column by @TableField,
 * labelled for Excel by @Excel and described for Swagger by @ApiModelProperty. The row points to
 * its header through headId and to a round through roundsId, and carries supplier, material,
 * price, tax, validity and quote data plus ten fbk slots and an extension field. Getters hand back
 * the stored references, and every setter assigns its argument and returns this, so a row can be
 * filled in one chained expression. Nothing is derived: prices, amounts and dates are stored
 * exactly as given and are never computed from one another.
 */
package com.selbelor.modules.ebidding.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.ToString;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: purchase_business_negotiation_item
 */
@TableName("purchase_business_negotiation_item")
@ApiModel(value = "purchase_business_negotiation_item对象", description = "商务谈判-行表")
@ToString
@EqualsAndHashCode
public class PurchaseBusinessNegotiationItem extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /**
     * 关联id
     */
    @Excel(name = "关联id", width = 15)
    @TableField("relation_id")
    @ApiModelProperty(value = "关联id", position = 2)
    @SrmLength(max = 50)
    private String relationId;
    /**
     * 头表id
     */
    @TableField("head_id")
    @ApiModelProperty(value = "头表id", position = 3)
    @SrmLength(max = 50)
    private String headId;
    /**
     * 轮次_id
     */
    @Excel(name = "轮次_id", width = 15)
    @TableField("rounds_id")
    @ApiModelProperty(value = "轮次_id", position = 4)
    @SrmLength(max = 50)
    private String roundsId;
    /**
     * 商务编码
     */
    @Excel(name = "商务编码", width = 15)
    @TableField("business_number")
    @ApiModelProperty(value = "商务编码", position = 5)
    @SrmLength(max = 50)
    private String businessNumber;
    /**
     * 行号
     */
    @Excel(name = "行号", width = 15)
    @TableField("item_number")
    @ApiModelProperty(value = "行号", position = 6)
    @SrmLength(max = 10)
    private String itemNumber;
    /**
     * 公司
     */
    @Excel(name = "公司", width = 15)
    @TableField("company")
    @ApiModelProperty(value = "公司", position = 7)
    @SrmLength(max = 50)
    private String company;
    /**
     * 供应商账号
     */
    @Excel(name = "供应商账号", width = 15)
    @TableField("to_els_account")
    @ApiModelProperty(value = "供应商账号", position = 8)
    @SrmLength(max = 50)
    private String toElsAccount;
    /**
     * 公司名称
     */
    @Excel(name = "公司", width = 15)
    @TableField("company_name")
    @ApiModelProperty(value = "公司", position = 9)
    @SrmLength(max = 50)
    private String companyName;
    /**
     * 供应商ERP编码
     */
    @Excel(name = "供应商ERP编码", width = 15)
    @TableField("supplier_code")
    @ApiModelProperty(value = "供应商ERP编码", position = 10)
    @SrmLength(max = 50)
    private String supplierCode;
    /**
     * 供应商名称
     */
    @Excel(name = "供应商名称", width = 15)
    @TableField("supplier_name")
    @ApiModelProperty(value = "供应商名称", position = 11)
    @SrmLength(max = 50)
    private String supplierName;
    /**
     * 行状态
     */
    @Excel(name = "行状态", width = 15)
    @TableField("item_status")
    @ApiModelProperty(value = "行状态", position = 12)
    @SrmLength(max = 50)
    private String itemStatus;
    /**
     * 标的描述
     */
    @Excel(name = "标的描述", width = 15)
    @TableField("item_desc")
    @ApiModelProperty(value = "标的描述", position = 13)
    @SrmLength(max = 50)
    private String itemDesc;
    /**
     * 物料编码
     */
    @Excel(name = "物料编码", width = 15)
    @TableField("material_number")
    @ApiModelProperty(value = "物料编码", position = 14)
    @SrmLength(max = 50)
    private String materialNumber;
    /**
     * 物料名称
     */
    @Excel(name = "物料名称", width = 15)
    @TableField("material_name")
    @ApiModelProperty(value = "物料名称", position = 15)
    @SrmLength(max = 50)
    private String materialName;
    /**
     * 物料描述
     */
    @Excel(name = "物料描述", width = 15)
    @TableField("material_desc")
    @ApiModelProperty(value = "物料描述", position = 16)
    @SrmLength(max = 50)
    private String materialDesc;
    /**
     * 物料型号
     */
    @Excel(name = "物料型号", width = 15)
    @TableField("material_model")
    @ApiModelProperty(value = "物料型号", position = 17)
    @SrmLength(max = 50)
    private String materialModel;
    /**
     * 物料规格
     */
    @Excel(name = "物料规格", width = 15)
    @TableField("material_spec")
    @ApiModelProperty(value = "物料规格", position = 18)
    @SrmLength(max = 50)
    private String materialSpec;
    /**
     * 需求日期
     */
    @Excel(name = "需求日期", width = 15, format = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("require_date")
    @ApiModelProperty(value = "需求日期", position = 19)
    private Date requireDate;
    /**
     * 需求数量
     */
    @Excel(name = "需求数量", width = 15)
    @TableField("require_quantity")
    @ApiModelProperty(value = "需求数量", position = 20)
    private BigDecimal requireQuantity;
    /**
     * 数量单位
     */
    @Excel(name = "数量单位", width = 15)
    @TableField("quantity_unit")
    @ApiModelProperty(value = "数量单位", position = 21)
    @SrmLength(max = 50)
    private String quantityUnit;
    /**
     * 含税价
     */
    @Excel(name = "含税价", width = 15)
    @TableField("price")
    @ApiModelProperty(value = "含税价", position = 22)
    private BigDecimal price;
    /**
     * 净价
     */
    @Excel(name = "净价", width = 15)
    @TableField("net_price")
    @ApiModelProperty(value = "净价", position = 23)
    private BigDecimal netPrice;
    /**
     * 出厂含税价
     */
    @Excel(name = "出厂含税价", width = 15)
    @TableField("freight_price")
    @ApiModelProperty(value = "出厂含税价", position = 24)
    private BigDecimal freightPrice;
    /**
     * 出厂不含税价
     */
    @Excel(name = "出厂不含税价", width = 15)
    @TableField("freight_net_price")
    @ApiModelProperty(value = "出厂不含税价", position = 25)
    private BigDecimal freightNetPrice;
    /**
     * 出厂阶梯价
     */
    @Excel(name = "出厂阶梯价", width = 15)
    @TableField("ladder_price_json")
    @ApiModelProperty(value = "出厂阶梯价", position = 26)
    @SrmLength(max = 255)
    private String ladderPriceJson;
    /**
     * 出厂不含税阶梯
     */
    @Excel(name = "出厂不含税阶梯", width = 15)
    @TableField("freight_ladder_price_json")
    @ApiModelProperty(value = "出厂不含税阶梯", position = 27)
    @SrmLength(max = 255)
    private String freightLadderPriceJson;
    /**
     * 海运到厂
     */
    @Excel(name = "海运到厂", width = 15)
    @TableField("shipping_price")
    @ApiModelProperty(value = "海运到厂", position = 28)
    private BigDecimal shippingPrice;
    /**
     * 铁路到厂
     */
    @Excel(name = "铁路到厂", width = 15)
    @TableField("railway_price")
    @ApiModelProperty(value = "铁路到厂", position = 29)
    private BigDecimal railwayPrice;
    /**
     * 净价
     */
    @Excel(name = "净价", width = 15)
    @TableField("highway_price")
    @ApiModelProperty(value = "净价", position = 30)
    private BigDecimal highwayPrice;
    /**
     * 净价
     */
    @Excel(name = "净价", width = 15)
    @TableField("carload_price")
    @ApiModelProperty(value = "净价", position = 31)
    private BigDecimal carloadPrice;
    /**
     * 税码
     */
    @Excel(name = "税码", width = 15)
    @TableField("tax_code")
    @ApiModelProperty(value = "税码", position = 32)
    @SrmLength(max = 50)
    private String taxCode;
    /**
     * 税率
     */
    @Excel(name = "税率", width = 15)
    @TableField("tax_rate")
    @ApiModelProperty(value = "税率", position = 33)
    @SrmLength(max = 50)
    private String taxRate;
    /**
     * 含税金额
     */
    @Excel(name = "含税金额", width = 15)
    @TableField("tax_amount")
    @ApiModelProperty(value = "含税金额", position = 34)
    private BigDecimal taxAmount;
    /**
     * 未税金额
     */
    @Excel(name = "未税金额", width = 15)
    @TableField("net_amount")
    @ApiModelProperty(value = "未税金额", position = 35)
    private BigDecimal netAmount;
    /**
     * 币别
     */
    @Excel(name = "币别", width = 15)
    @TableField("currency")
    @ApiModelProperty(value = "币别", position = 36)
    @SrmLength(max = 50)
    private String currency;
    /**
     * 生效日期
     */
    @Excel(name = "生效日期", width = 15, format = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("effective_date")
    @ApiModelProperty(value = "生效日期", position = 37)
    private Date effectiveDate;
    /**
     * 失效日期
     */
    @Excel(name = "失效日期", width = 15, format = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("expiry_date")
    @ApiModelProperty(value = "失效日期", position = 38)
    private Date expiryDate;
    /**
     * 报价时间
     */
    @Excel(name = "报价时间", width = 20, format = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("quote_time")
    @ApiModelProperty(value = "报价时间", position = 39)
    private Date quoteTime;
    /**
     * 报价次数
     */
    @Excel(name = "报价次数", width = 15)
    @TableField("quote_count")
    @ApiModelProperty(value = "报价次数", position = 40)
    private Integer quoteCount;
    /**
     * 报价ip
     */
    @Excel(name = "报价ip", width = 15)
    @TableField("quote_ip")
    @ApiModelProperty(value = "报价ip", position = 41)
    @SrmLength(max = 50)
    private String quoteIp;
    /**
     * 需方备注
     */
    @Excel(name = "需方备注", width = 15)
    @TableField("purchase_remark")
    @ApiModelProperty(value = "需方备注", position = 42)
    @SrmLength(max = 50)
    private String purchaseRemark;
    /**
     * 供方备注
     */
    @Excel(name = "供方备注", width = 15)
    @TableField("supplier_remark")
    @ApiModelProperty(value = "供方备注", position = 43)
    @SrmLength(max = 50)
    private String supplierRemark;
    /**
     * fbk1
     */
    @Excel(name = "fbk1", width = 15)
    @TableField("fbk1")
    @ApiModelProperty(value = "fbk1", position = 44)
    @SrmLength(max = 100)
    private String fbk1;
    /**
     * fbk2
     */
    @Excel(name = "fbk2", width = 15)
    @TableField("fbk2")
    @ApiModelProperty(value = "fbk2", position = 45)
    @SrmLength(max = 100)
    private String fbk2;
    /**
     * fbk3
     */
    @Excel(name = "fbk3", width = 15)
    @TableField("fbk3")
    @ApiModelProperty(value = "fbk3", position = 46)
    @SrmLength(max = 100)
    private String fbk3;
    /**
     * fbk4
     */
    @Excel(name = "fbk4", width = 15)
    @TableField("fbk4")
    @ApiModelProperty(value = "fbk4", position = 47)
    @SrmLength(max = 100)
    private String fbk4;
    /**
     * fbk5
     */
    @Excel(name = "fbk5", width = 15)
    @TableField("fbk5")
    @ApiModelProperty(value = "fbk5", position = 48)
    @SrmLength(max = 100)
    private String fbk5;
    /**
     * fbk6
     */
    @Excel(name = "fbk6", width = 15)
    @TableField("fbk6")
    @ApiModelProperty(value = "fbk6", position = 49)
    @SrmLength(max = 100)
    private String fbk6;
    /**
     * fbk7
     */
    @Excel(name = "fbk7", width = 15)
    @TableField("fbk7")
    @ApiModelProperty(value = "fbk7", position = 50)
    @SrmLength(max = 100)
    private String fbk7;
    /**
     * fbk8
     */
    @Excel(name = "fbk8", width = 15)
    @TableField("fbk8")
    @ApiModelProperty(value = "fbk8", position = 51)
    @SrmLength(max = 100)
    private String fbk8;
    /**
     * fbk9
     */
    @Excel(name = "fbk9", width = 15)
    @TableField("fbk9")
    @ApiModelProperty(value = "fbk9", position = 52)
    @SrmLength(max = 100)
    private String fbk9;
    /**
     * fbk10
     */
    @Excel(name = "fbk10", width = 15)
    @TableField("fbk10")
    @ApiModelProperty(value = "fbk10", position = 53)
    @SrmLength(max = 100)
    private String fbk10;
    /**
     * 扩展字段
     */
    @Excel(name = "扩展字段", width = 15)
    @TableField("extend_field")
    @ApiModelProperty(value = "扩展字段", position = 54)
    @SrmLength(max = 100)
    private String extendField;

    //关联id
    public String getRelationId() {
        // Returns the stored value, or null if it was never set. The setter does not enforce the
        // @SrmLength cap of 50 characters; any such check happens wherever that annotation is
        // read.
        return relationId;
    }

    //头表id
    public String getHeadId() {
        // headId is the only field in this class without @Excel, so Excel handling driven by that
        // annotation does not see it. It is the value that ties this line to its header row.
        return headId;
    }

    //轮次_id
    public String getRoundsId() {
        // Round id as last set. Like the other ids it is plain text, so it is compared by string
        // equality and not by number.
        return roundsId;
    }

    //商务编码
    public String getBusinessNumber() {
        // Business number as stored, capped by annotation at 50 characters.
        return businessNumber;
    }

    //行号
    public String getItemNumber() {
        // itemNumber is text capped at 10 characters, not a number. Sorting on it compares
        // characters, so "10" sorts before "9" unless the values are zero-padded.
        return itemNumber;
    }

    //公司
    public String getCompany() {
        // The Excel header and Swagger label of this field match those of companyName, so only the
        // column names company and company_name tell the two apart.
        return company;
    }

    //供应商账号
    public String getToElsAccount() {
        // Supplier account held as plain text, capped at 50 characters; nothing here checks it
        // against any account list.
        return toElsAccount;
    }

    //公司名称
    public String getCompanyName() {
        // Company name as stored; it is kept separately from company, and this class does not keep
        // the two in step.
        return companyName;
    }

    //供应商ERP编码
    public String getSupplierCode() {
        // Supplier code as stored, independent of supplierName, which is set on its own.
        return supplierCode;
    }

    //供应商名称
    public String getSupplierName() {
        return supplierName;
    }

    //行状态
    public String getItemStatus() {
        // Row status is free text capped at 50 characters; this class does not limit it to a fixed
        // set of values or control how it changes.
        return itemStatus;
    }

    //标的描述
    public String getItemDesc() {
        return itemDesc;
    }

    //物料编码
    public String getMaterialNumber() {
        // Material fields from here to materialSpec are independent strings, each capped at 50
        // characters, with nothing that checks they describe the same material.
        return materialNumber;
    }

    //物料名称
    public String getMaterialName() {
        return materialName;
    }

    //物料描述
    public String getMaterialDesc() {
        return materialDesc;
    }

    //物料型号
    public String getMaterialModel() {
        return materialModel;
    }

    //物料规格
    public String getMaterialSpec() {
        return materialSpec;
    }

    //需求日期
    public Date getRequireDate() {
        // Returns the stored Date object itself, not a copy, so calling setTime on the result
        // changes this entity. JSON output uses yyyy-MM-dd in GMT+8 and drops the time of day: an
        // instant at 20:00 UTC is written as the following calendar day, because in GMT+8 it falls
        // at 04:00.
        return requireDate;
    }

    //需求数量
    public BigDecimal getRequireQuantity() {
        // The Lombok equals compares this with BigDecimal.equals, which counts scale, so a
        // quantity of 5.0 and one of 5.00 make two otherwise identical rows unequal.
        return requireQuantity;
    }

    //数量单位
    public String getQuantityUnit() {
        // Unit text for requireQuantity; this class does no unit conversion.
        return quantityUnit;
    }

    //含税价
    public BigDecimal getPrice() {
        // Price including tax as stored; nothing here relates it to netPrice through taxRate, so
        // the two may disagree if set separately.
        return price;
    }

    //净价
    public BigDecimal getNetPrice() {
        // Net price as stored; it shares its Excel header and Swagger label with highwayPrice and
        // carloadPrice.
        return netPrice;
    }

    //出厂含税价
    public BigDecimal getFreightPrice() {
        return freightPrice;
    }

    //出厂不含税价
    public BigDecimal getFreightNetPrice() {
        return freightNetPrice;
    }

    //出厂阶梯价
    public String getLadderPriceJson() {
        // Raw ladder-price text, capped at 255 characters by annotation; it is neither parsed nor
        // checked as JSON in this class, so a malformed string is stored and returned unchanged.
        return ladderPriceJson;
    }

    //出厂不含税阶梯
    public String getFreightLadderPriceJson() {
        // Raw text like ladderPriceJson, capped at 255 characters and returned without parsing.
        return freightLadderPriceJson;
    }

    //海运到厂
    public BigDecimal getShippingPrice() {
        // Sea freight price as stored; the freight prices are separate fields and none is computed
        // from another.
        return shippingPrice;
    }

    //铁路到厂
    public BigDecimal getRailwayPrice() {
        return railwayPrice;
    }

    //净价
    public BigDecimal getHighwayPrice() {
        // Labelled the same as netPrice in Excel and Swagger; the column highway_price is what
        // identifies it.
        return highwayPrice;
    }

    //净价
    public BigDecimal getCarloadPrice() {
        // Also labelled like netPrice; the column carload_price identifies it.
        return carloadPrice;
    }

    //税码
    public String getTaxCode() {
        // Tax code text, kept separate from taxRate; this class does not look one up from the
        // other.
        return taxCode;
    }

    //税率
    public String getTaxRate() {
        // taxRate is held as a String, so any arithmetic needs parsing first: new
        // BigDecimal(getTaxRate()) throws NumberFormatException on text that is not a number and
        // NullPointerException when the rate is unset.
        return taxRate;
    }

    //含税金额
    public BigDecimal getTaxAmount() {
        // Amount including tax as stored; it is not recomputed from price and requireQuantity.
        // Like the other BigDecimal fields, its scale counts in equals.
        return taxAmount;
    }

    //未税金额
    public BigDecimal getNetAmount() {
        // Net amount as stored; this class does not check that it matches taxAmount, netPrice or
        // taxRate.
        return netAmount;
    }

    //币别
    public String getCurrency() {
        // Currency code text; amounts carry no currency of their own, so mixing rows needs this
        // field.
        return currency;
    }

    //生效日期
    public Date getEffectiveDate() {
        // Same reference and JSON format rules as requireDate. Nothing here checks that
        // effectiveDate comes before expiryDate.
        return effectiveDate;
    }

    //失效日期
    public Date getExpiryDate() {
        // Stored Date returned by reference and written to JSON as a day in GMT+8, like
        // effectiveDate.
        return expiryDate;
    }

    //报价时间
    public Date getQuoteTime() {
        // Unlike the other dates, this keeps time of day: JSON uses yyyy-MM-dd HH:mm:ss in GMT+8,
        // so precision ends at whole seconds.
        return quoteTime;
    }

    //报价次数
    public Integer getQuoteCount() {
        // Boxed Integer that is null until set; unboxing it, as in int n = getQuoteCount() + 1,
        // throws NullPointerException on a fresh row.
        return quoteCount;
    }

    //报价ip
    public String getQuoteIp() {
        // Quote address stored as plain text capped at 50 characters; its format is not checked
        // here.
        return quoteIp;
    }

    //需方备注
    public String getPurchaseRemark() {
        // Buyer remark, capped at 50 characters by annotation; the setter stores longer text
        // without trimming it.
        return purchaseRemark;
    }

    //供方备注
    public String getSupplierRemark() {
        // Supplier remark, kept apart from purchaseRemark and under the same 50-character cap.
        return supplierRemark;
    }

    //fbk1
    public String getFbk1() {
        // The fbk1 to fbk10 slots are plain strings capped at 100 characters each; this class
        // gives them no fixed meaning, so their use is settled by the code that fills them.
        return fbk1;
    }

    //fbk2
    public String getFbk2() {
        return fbk2;
    }

    //fbk3
    public String getFbk3() {
        return fbk3;
    }

    //fbk4
    public String getFbk4() {
        return fbk4;
    }

    //fbk5
    public String getFbk5() {
        return fbk5;
    }

    //fbk6
    public String getFbk6() {
        return fbk6;
    }

    //fbk7
    public String getFbk7() {
        return fbk7;
    }

    //fbk8
    public String getFbk8() {
        return fbk8;
    }

    //fbk9
    public String getFbk9() {
        return fbk9;
    }

    //fbk10
    public String getFbk10() {
        return fbk10;
    }

    //扩展字段
    public String getExtendField() {
        // Extension field, capped at 100 characters; like the fbk slots it is stored and returned
        // as given.
        return extendField;
    }

    //关联id
    public PurchaseBusinessNegotiationItem setRelationId(String relationId) {
        this.relationId = relationId;
        // Returning this lets setters chain, for example new
        // PurchaseBusinessNegotiationItem().setHeadId(h).setItemNumber("10"); every setter in this
        // class follows the same pattern.
        return this;
    }

    //头表id
    public PurchaseBusinessNegotiationItem setHeadId(String headId) {
        // Stores the header id with no null or length check; a row with a null headId is not tied
        // to any header.
        this.headId = headId;
        return this;
    }

    //轮次_id
    public PurchaseBusinessNegotiationItem setRoundsId(String roundsId) {
        this.roundsId = roundsId;
        return this;
    }

    //商务编码
    public PurchaseBusinessNegotiationItem setBusinessNumber(String businessNumber) {
        this.businessNumber = businessNumber;
        return this;
    }

    //行号
    public PurchaseBusinessNegotiationItem setItemNumber(String itemNumber) {
        // Stores the line number as text; a caller that passes a number must convert it first, and
        // values longer than 10 characters are kept here as given.
        this.itemNumber = itemNumber;
        return this;
    }

    //公司
    public PurchaseBusinessNegotiationItem setCompany(String company) {
        this.company = company;
        return this;
    }

    //供应商账号
    public PurchaseBusinessNegotiationItem setToElsAccount(String toElsAccount) {
        this.toElsAccount = toElsAccount;
        return this;
    }

    //公司名称
    public PurchaseBusinessNegotiationItem setCompanyName(String companyName) {
        this.companyName = companyName;
        return this;
    }

    //供应商ERP编码
    public PurchaseBusinessNegotiationItem setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
        return this;
    }

    //供应商名称
    public PurchaseBusinessNegotiationItem setSupplierName(String supplierName) {
        this.supplierName = supplierName;
        return this;
    }

    //行状态
    public PurchaseBusinessNegotiationItem setItemStatus(String itemStatus) {
        this.itemStatus = itemStatus;
        return this;
    }

    //标的描述
    public PurchaseBusinessNegotiationItem setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
        return this;
    }

    //物料编码
    public PurchaseBusinessNegotiationItem setMaterialNumber(String materialNumber) {
        this.materialNumber = materialNumber;
        return this;
    }

    //物料名称
    public PurchaseBusinessNegotiationItem setMaterialName(String materialName) {
        this.materialName = materialName;
        return this;
    }

    //物料描述
    public PurchaseBusinessNegotiationItem setMaterialDesc(String materialDesc) {
        this.materialDesc = materialDesc;
        return this;
    }

    //物料型号
    public PurchaseBusinessNegotiationItem setMaterialModel(String materialModel) {
        this.materialModel = materialModel;
        return this;
    }

    //物料规格
    public PurchaseBusinessNegotiationItem setMaterialSpec(String materialSpec) {
        this.materialSpec = materialSpec;
        return this;
    }

    //需求日期
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    public PurchaseBusinessNegotiationItem setRequireDate(Date requireDate) {
        // The @JsonFormat on this setter governs JSON input: text must match yyyy-MM-dd and is
        // read as midnight in GMT+8. Form and request-parameter binding go through @DateTimeFormat
        // on the field instead. The Date passed in is stored by reference, so later changes to it
        // change this row.
        this.requireDate = requireDate;
        return this;
    }

    //需求数量
    public PurchaseBusinessNegotiationItem setRequireQuantity(BigDecimal requireQuantity) {
        // Stores the quantity with its scale as given; no rounding is applied here.
        this.requireQuantity = requireQuantity;
        return this;
    }

    //数量单位
    public PurchaseBusinessNegotiationItem setQuantityUnit(String quantityUnit) {
        this.quantityUnit = quantityUnit;
        return this;
    }

    //含税价
    public PurchaseBusinessNegotiationItem setPrice(BigDecimal price) {
        this.price = price;
        return this;
    }

    //净价
    public PurchaseBusinessNegotiationItem setNetPrice(BigDecimal netPrice) {
        this.netPrice = netPrice;
        return this;
    }

    //出厂含税价
    public PurchaseBusinessNegotiationItem setFreightPrice(BigDecimal freightPrice) {
        this.freightPrice = freightPrice;
        return this;
    }

    //出厂不含税价
    public PurchaseBusinessNegotiationItem setFreightNetPrice(BigDecimal freightNetPrice) {
        this.freightNetPrice = freightNetPrice;
        return this;
    }

    //出厂阶梯价
    public PurchaseBusinessNegotiationItem setLadderPriceJson(String ladderPriceJson) {
        this.ladderPriceJson = ladderPriceJson;
        return this;
    }

    //出厂不含税阶梯
    public PurchaseBusinessNegotiationItem setFreightLadderPriceJson(String freightLadderPriceJson) {
        this.freightLadderPriceJson = freightLadderPriceJson;
        return this;
    }

    //海运到厂
    public PurchaseBusinessNegotiationItem setShippingPrice(BigDecimal shippingPrice) {
        this.shippingPrice = shippingPrice;
        return this;
    }

    //铁路到厂
    public PurchaseBusinessNegotiationItem setRailwayPrice(BigDecimal railwayPrice) {
        this.railwayPrice = railwayPrice;
        return this;
    }

    //净价
    public PurchaseBusinessNegotiationItem setHighwayPrice(BigDecimal highwayPrice) {
        this.highwayPrice = highwayPrice;
        return this;
    }

    //净价
    public PurchaseBusinessNegotiationItem setCarloadPrice(BigDecimal carloadPrice) {
        this.carloadPrice = carloadPrice;
        return this;
    }

    //税码
    public PurchaseBusinessNegotiationItem setTaxCode(String taxCode) {
        this.taxCode = taxCode;
        return this;
    }

    //税率
    public PurchaseBusinessNegotiationItem setTaxRate(String taxRate) {
        // Accepts any text as a rate; a value such as "13%" is stored as is and only fails once a
        // caller tries to parse it as a number.
        this.taxRate = taxRate;
        return this;
    }

    //含税金额
    public PurchaseBusinessNegotiationItem setTaxAmount(BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
        return this;
    }

    //未税金额
    public PurchaseBusinessNegotiationItem setNetAmount(BigDecimal netAmount) {
        this.netAmount = netAmount;
        return this;
    }

    //币别
    public PurchaseBusinessNegotiationItem setCurrency(String currency) {
        this.currency = currency;
        return this;
    }

    //生效日期
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    public PurchaseBusinessNegotiationItem setEffectiveDate(Date effectiveDate) {
        // Reads JSON like setRequireDate, so an input carrying a time of day does not match the
        // yyyy-MM-dd pattern.
        this.effectiveDate = effectiveDate;
        return this;
    }

    //失效日期
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    public PurchaseBusinessNegotiationItem setExpiryDate(Date expiryDate) {
        this.expiryDate = expiryDate;
        return this;
    }

    //报价时间
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    public PurchaseBusinessNegotiationItem setQuoteTime(Date quoteTime) {
        // JSON input must give seconds, as yyyy-MM-dd HH:mm:ss read in GMT+8; a date-only string
        // does not match this pattern.
        this.quoteTime = quoteTime;
        return this;
    }

    //报价次数
    public PurchaseBusinessNegotiationItem setQuoteCount(Integer quoteCount) {
        // Overwrites the count with the given value; nothing here increments it or checks that it
        // only grows, so a caller counting quotes must read, add and set it back itself.
        this.quoteCount = quoteCount;
        return this;
    }

    //报价ip
    public PurchaseBusinessNegotiationItem setQuoteIp(String quoteIp) {
        this.quoteIp = quoteIp;
        return this;
    }

    //需方备注
    public PurchaseBusinessNegotiationItem setPurchaseRemark(String purchaseRemark) {
        this.purchaseRemark = purchaseRemark;
        return this;
    }

    //供方备注
    public PurchaseBusinessNegotiationItem setSupplierRemark(String supplierRemark) {
        this.supplierRemark = supplierRemark;
        return this;
    }

    //fbk1
    public PurchaseBusinessNegotiationItem setFbk1(String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }

    //fbk2
    public PurchaseBusinessNegotiationItem setFbk2(String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    //fbk3
    public PurchaseBusinessNegotiationItem setFbk3(String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    //fbk4
    public PurchaseBusinessNegotiationItem setFbk4(String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    //fbk5
    public PurchaseBusinessNegotiationItem setFbk5(String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    //fbk6
    public PurchaseBusinessNegotiationItem setFbk6(String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    //fbk7
    public PurchaseBusinessNegotiationItem setFbk7(String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    //fbk8
    public PurchaseBusinessNegotiationItem setFbk8(String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    //fbk9
    public PurchaseBusinessNegotiationItem setFbk9(String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    //fbk10
    public PurchaseBusinessNegotiationItem setFbk10(String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }

    //扩展字段
    public PurchaseBusinessNegotiationItem setExtendField(String extendField) {
        // Stores the extension text as given; like every other setter it returns this for
        // chaining.
        this.extendField = extendField;
        return this;
    }
}
