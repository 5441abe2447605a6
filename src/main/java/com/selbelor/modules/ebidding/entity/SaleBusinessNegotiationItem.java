/*
 * Maps one row of the sale_business_negotiation_item table through MyBatis-Plus. The same fields
 * also drive Excel export columns, Swagger model documentation and date binding for JSON and form
 * input. Lombok generates the getters, setters, equals/hashCode and toString, and chain-style
 * accessors make each setter return the instance, so several fields can be set in one expression.
 * The row refers to related records only by string ids (relationId, headId, roundsId), not by
 * object references. The class holds no logic of its own: validation comes from the SrmLength
 * limits, and formatting comes from the annotations.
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

import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 商务谈判-行表
 */
@Data
@ToString
@TableName("sale_business_negotiation_item")
@ApiModel(value="sale_business_negotiation_item对象", description="商务谈判-行表")
@Accessors(chain = true)
public class SaleBusinessNegotiationItem extends BaseEntity{

    /**
     * Pinned so that Java serialization keeps the same id when fields are added or removed,
     * instead of deriving a new one from the class shape.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Plain string id capped at 50 characters by SrmLength. This class does not resolve or check
     * it against any other record.
     */
    @Excel(name = "关联id", width = 15)
    @TableField("relation_id")
	@ApiModelProperty(value = "关联id", position = 2)
    @SrmLength(max = 50)
    private String relationId;
    @TableField("head_id")
	@ApiModelProperty(value = "头表id", position = 3)
    @SrmLength(max = 50)
    private String headId;
    @Excel(name = "轮次_id", width = 15)
    @TableField("rounds_id")
	@ApiModelProperty(value = "轮次_id", position = 4)
    @SrmLength(max = 50)
    private String roundsId;
    @Excel(name = "商务编码", width = 15)
    @TableField("business_number")
	@ApiModelProperty(value = "商务编码", position = 5)
    @SrmLength(max = 50)
    private String businessNumber;
    /**
     * Kept as a string of at most 10 characters, so ordering on this column is lexical: "10" sorts
     * before "9" unless callers pad or convert it.
     */
    @Excel(name = "行号", width = 15)
    @TableField("item_number")
	@ApiModelProperty(value = "行号", position = 6)
    @SrmLength(max = 10)
    private String itemNumber;
    @Excel(name = "公司", width = 15)
    @TableField("company")
	@ApiModelProperty(value = "公司", position = 7)
    @SrmLength(max = 50)
    private String company;
    /**
     * The supplier account, per its label. Like the other text columns it is limited to 50
     * characters.
     */
    @Excel(name = "供应商账号", width = 15)
    @TableField("to_els_account")
    @ApiModelProperty(value = "供应商账号", position = 8)
    @SrmLength(max = 50)
    private String toElsAccount;
    @Excel(name = "公司", width = 15)
    @TableField("company_name")
    @ApiModelProperty(value = "公司", position = 9)
    @SrmLength(max = 50)
    private String companyName;
    @Excel(name = "供应商ERP编码", width = 15)
    @TableField("supplier_code")
	@ApiModelProperty(value = "供应商ERP编码", position = 10)
    @SrmLength(max = 50)
    private String supplierCode;
    @Excel(name = "供应商名称", width = 15)
    @TableField("supplier_name")
	@ApiModelProperty(value = "供应商名称", position = 11)
    @SrmLength(max = 50)
    private String supplierName;
    @Excel(name = "行状态", width = 15)
    @TableField("item_status")
	@ApiModelProperty(value = "行状态", position = 12)
    @SrmLength(max = 50)
    private String itemStatus;
    @Excel(name = "标的描述", width = 15)
    @TableField("item_desc")
	@ApiModelProperty(value = "标的描述", position = 13)
    @SrmLength(max = 50)
    private String itemDesc;
    @Excel(name = "物料编码", width = 15)
    @TableField("material_number")
	@ApiModelProperty(value = "物料编码", position = 14)
    @SrmLength(max = 50)
    private String materialNumber;
    @Excel(name = "物料名称", width = 15)
    @TableField("material_name")
	@ApiModelProperty(value = "物料名称", position = 15)
    @SrmLength(max = 50)
    private String materialName;
    @Excel(name = "物料描述", width = 15)
    @TableField("material_desc")
	@ApiModelProperty(value = "物料描述", position = 16)
    @SrmLength(max = 50)
    private String materialDesc;
    @Excel(name = "物料型号", width = 15)
    @TableField("material_model")
	@ApiModelProperty(value = "物料型号", position = 17)
    @SrmLength(max = 50)
    private String materialModel;
    @Excel(name = "物料规格", width = 15)
    @TableField("material_spec")
	@ApiModelProperty(value = "物料规格", position = 18)
    @SrmLength(max = 50)
    private String materialSpec;
    /**
     * JSON output and input both use yyyy-MM-dd in GMT+8, so the time of day is dropped. An
     * instant at 23:30 UTC therefore renders as the following calendar day. DateTimeFormat applies
     * the same pattern to form and query parameters.
     */
    @Excel(name = "需求日期", width = 15, format = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField("require_date")
	@ApiModelProperty(value = "需求日期", position = 19)
    private java.util.Date requireDate;
    /**
     * BigDecimal keeps decimal quantities exact. No SrmLength applies, because the length limits
     * here are only put on strings.
     */
    @Excel(name = "需求数量", width = 15)
    @TableField("require_quantity")
	@ApiModelProperty(value = "需求数量", position = 20)
    private java.math.BigDecimal requireQuantity;
    @Excel(name = "数量单位", width = 15)
    @TableField("quantity_unit")
	@ApiModelProperty(value = "数量单位", position = 21)
    @SrmLength(max = 50)
    private String quantityUnit;
    /**
     * Tax-inclusive price, per its label. This and the other price and amount fields are
     * independent BigDecimal values, and nothing in this class derives one from another.
     */
    @Excel(name = "含税价", width = 15)
    @TableField("price")
    @ApiModelProperty(value = "含税价", position = 22)
    private java.math.BigDecimal price;
    @Excel(name = "净价", width = 15)
    @TableField("net_price")
    @ApiModelProperty(value = "净价", position = 23)
    private java.math.BigDecimal netPrice;
    @Excel(name = "出厂含税价", width = 15)
    @TableField("freight_price")
    @ApiModelProperty(value = "出厂含税价", position = 24)
    private java.math.BigDecimal freightPrice;
    @Excel(name = "出厂不含税价", width = 15)
    @TableField("freight_net_price")
    @ApiModelProperty(value = "出厂不含税价", position = 25)
    private java.math.BigDecimal freightNetPrice;
    /**
     * Held as raw text of up to 255 characters. This class never parses it, so any structure
     * inside it is up to the code that reads and writes it.
     */
    @Excel(name = "出厂阶梯价", width = 15)
    @TableField("ladder_price_json")
    @ApiModelProperty(value = "出厂阶梯价", position = 26)
    @SrmLength(max = 255)
    private String ladderPriceJson;
    @Excel(name = "出厂不含税阶梯", width = 15)
    @TableField("freight_ladder_price_json")
    @ApiModelProperty(value = "出厂不含税阶梯", position = 27)
    @SrmLength(max = 255)
    private String freightLadderPriceJson;
    @Excel(name = "海运到厂", width = 15)
    @TableField("shipping_price")
    @ApiModelProperty(value = "海运到厂", position = 28)
    private java.math.BigDecimal shippingPrice;
    @Excel(name = "铁路到厂", width = 15)
    @TableField("railway_price")
    @ApiModelProperty(value = "铁路到厂", position = 29)
    private java.math.BigDecimal railwayPrice;
    @Excel(name = "净价", width = 15)
    @TableField("highway_price")
    @ApiModelProperty(value = "净价", position = 30)
    private java.math.BigDecimal highwayPrice;
    @Excel(name = "净价", width = 15)
    @TableField("carload_price")
    @ApiModelProperty(value = "净价", position = 31)
    private java.math.BigDecimal carloadPrice;
    @Excel(name = "税码", width = 15)
    @TableField("tax_code")
	@ApiModelProperty(value = "税码", position = 32)
    @SrmLength(max = 50)
    private String taxCode;
    /**
     * Stored as text rather than a number, so callers must parse it before using it in arithmetic
     * with the BigDecimal amounts.
     */
    @Excel(name = "税率", width = 15)
    @TableField("tax_rate")
	@ApiModelProperty(value = "税率", position = 33)
    @SrmLength(max = 50)
    private String taxRate;
    @Excel(name = "含税金额", width = 15)
    @TableField("tax_amount")
	@ApiModelProperty(value = "含税金额", position = 34)
    private java.math.BigDecimal taxAmount;
    @Excel(name = "未税金额", width = 15)
    @TableField("net_amount")
	@ApiModelProperty(value = "未税金额", position = 35)
    private java.math.BigDecimal netAmount;
    @Excel(name = "币别", width = 15)
    @TableField("currency")
	@ApiModelProperty(value = "币别", position = 36)
    @SrmLength(max = 50)
    private String currency;
    /**
     * Uses the same date-only GMT+8 binding as requireDate.
     */
    @Excel(name = "生效日期", width = 15, format = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField("effective_date")
	@ApiModelProperty(value = "生效日期", position = 37)
    private java.util.Date effectiveDate;
    /**
     * Same date-only binding as effectiveDate.
     */
    @Excel(name = "失效日期", width = 15, format = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField("expiry_date")
	@ApiModelProperty(value = "失效日期", position = 38)
    private java.util.Date expiryDate;
    /**
     * Keeps hours, minutes and seconds. The export width of 20 fits the 19 characters that
     * yyyy-MM-dd HH:mm:ss produces.
     */
    @Excel(name = "报价时间", width = 20, format = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @TableField("quote_time")
	@ApiModelProperty(value = "报价时间", position = 39)
    private java.util.Date quoteTime;
    /**
     * The Integer wrapper lets null mean "never set", kept apart from an explicit count of zero.
     */
    @Excel(name = "报价次数", width = 15)
    @TableField("quote_count")
	@ApiModelProperty(value = "报价次数", position = 40)
    private java.lang.Integer quoteCount;
    /**
     * The 50-character limit is enough for any textual IPv4 or IPv6 address, whose longest form is
     * 45 characters.
     */
    @Excel(name = "报价ip", width = 15)
    @TableField("quote_ip")
	@ApiModelProperty(value = "报价ip", position = 41)
    @SrmLength(max = 50)
    private String quoteIp;
    @Excel(name = "需方备注", width = 15)
    @TableField("purchase_remark")
	@ApiModelProperty(value = "需方备注", position = 42)
    @SrmLength(max = 50)
    private String purchaseRemark;
    @Excel(name = "供方备注", width = 15)
    @TableField("supplier_remark")
	@ApiModelProperty(value = "供方备注", position = 43)
    @SrmLength(max = 50)
    private String supplierRemark;
    /**
     * fbk1 through fbk10 are ten identical string columns, each capped at 100 characters. Each is
     * exported and documented under its raw column name.
     */
    @Excel(name = "fbk1", width = 15)
    @TableField("fbk1")
    @ApiModelProperty(value = "fbk1", position = 44)
    @SrmLength(max = 100)
    private String fbk1;
    @Excel(name = "fbk2", width = 15)
    @TableField("fbk2")
    @ApiModelProperty(value = "fbk2", position = 45)
    @SrmLength(max = 100)
    private String fbk2;
    @Excel(name = "fbk3", width = 15)
    @TableField("fbk3")
    @ApiModelProperty(value = "fbk3", position = 46)
    @SrmLength(max = 100)
    private String fbk3;
    @Excel(name = "fbk4", width = 15)
    @TableField("fbk4")
    @ApiModelProperty(value = "fbk4", position = 47)
    @SrmLength(max = 100)
    private String fbk4;
    @Excel(name = "fbk5", width = 15)
    @TableField("fbk5")
    @ApiModelProperty(value = "fbk5", position = 48)
    @SrmLength(max = 100)
    private String fbk5;
    @Excel(name = "fbk6", width = 15)
    @TableField("fbk6")
    @ApiModelProperty(value = "fbk6", position = 49)
    @SrmLength(max = 100)
    private String fbk6;
    @Excel(name = "fbk7", width = 15)
    @TableField("fbk7")
    @ApiModelProperty(value = "fbk7", position = 50)
    @SrmLength(max = 100)
    private String fbk7;
    @Excel(name = "fbk8", width = 15)
    @TableField("fbk8")
    @ApiModelProperty(value = "fbk8", position = 51)
    @SrmLength(max = 100)
    private String fbk8;
    @Excel(name = "fbk9", width = 15)
    @TableField("fbk9")
    @ApiModelProperty(value = "fbk9", position = 52)
    @SrmLength(max = 100)
    private String fbk9;
    @Excel(name = "fbk10", width = 15)
    @TableField("fbk10")
    @ApiModelProperty(value = "fbk10", position = 53)
    @SrmLength(max = 100)
    private String fbk10;
    /**
     * Free-form string column capped at 100 characters, the same limit as the fbk columns.
     */
    @Excel(name = "扩展字段", width = 15)
    @TableField("extend_field")
    @ApiModelProperty(value = "扩展字段", position = 54)
    @SrmLength(max = 100)
    private String extendField;
}
