/*
 * Declares the persistence model for one supplier quotation line under a price-evaluation
 * document, which MyBatis-Plus maps onto the purchase_price_evaluation_manage_price_item table.
 * Each field carries annotations that serve several paths at once: @TableField names its column,
 * @Excel its spreadsheet column, @ApiModelProperty its Swagger text and order, and Jackson's
 * @JsonFormat with Spring's @DateTimeFormat govern how dates leave and enter the web layer.
 * Lombok's @Data generates accessors, equals, hashCode and toString, and @Accessors(chain = true)
 * makes every setter return the entity so calls can be chained. callSuper = false keeps the
 * inherited BaseEntity fields out of equals and hashCode.
 */
package com.selbelor.modules.priceEvaluationManagement.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: purchase_price_evaluation_manage_price_item
 */
@Data
@TableName("purchase_price_evaluation_manage_price_item")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "purchase_price_evaluation_manage_price_item对象", description = "核价管理-报价信息")
@ReadConfig(ReadConfigType.ITEM)
public class PurchasePriceEvaluationManagePriceItem extends BaseEntity {
	private static final long serialVersionUID = 1L;
    
	    @Excel(name = "联查id", width = 15)
    @TableField(value = "document_id")
    @ApiModelProperty(value = "联查id",position = 2)
    private String documentId;
	   @Excel(name = "父节点id", width = 15)
    @TableField(value = "document_parent_id")
    @ApiModelProperty(value = "父节点id",position = 3)
    private String documentParentId;
	   @Excel(name = "关联id", width = 15)
    @TableField(value = "relation_id")
    @ApiModelProperty(value = "关联id",position = 4)
    @SrmLength(max = 50)
    private String relationId;
	    @TableField(value = "head_id")
    @ApiModelProperty(value = "头表id",position = 5)
    @SrmLength(max = 50)
    private String headId;
	   @Excel(name = "供应商账号", width = 15)
    @TableField(value = "to_els_account")
    @ApiModelProperty(value = "供应商账号",position = 6)
    @SrmLength(max = 50)
    private String toElsAccount;
	   @Excel(name = "供应商ERP编码", width = 15)
    @TableField(value = "supplier_code")
    @ApiModelProperty(value = "供应商ERP编码",position = 7)
    @SrmLength(max = 100)
    private String supplierCode;
	   @Excel(name = "供应商名称", width = 15)
    @TableField(value = "supplier_name")
    @ApiModelProperty(value = "供应商名称",position = 8)
    @SrmLength(max = 100)
    private String supplierName;
	   /**
	    * The status is kept as a String, so the codes in the label are stored and serialized as
	    * text, e.g. "1" rather than the integer 1. Nothing in this class limits the value to the
	    * three listed codes.
	    */
	   @Excel(name = "行状态：0新建1接受2拒绝", width = 15)
    @TableField(value = "item_status")
    @ApiModelProperty(value = "行状态：0新建1接受2拒绝",position = 9)
    @SrmLength(max = 100)
    private String itemStatus;
	   @Excel(name = "采购类型", width = 15)
    @TableField(value = "purchase_type")
    @ApiModelProperty(value = "采购类型",position = 10)
    @SrmLength(max = 100)
    private String purchaseType;
    @TableField(value = "purchase_cycle")
    @ApiModelProperty(value = "采购周期",position = 22)
    @SrmLength(max = 100)
    private String purchaseCycle;
	    @Excel(name = "需求日期", width = 15, format = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField(value = "require_date")
    @ApiModelProperty(value = "需求日期",position = 11)
    private Date requireDate;
	   @Excel(name = "需求数量", width = 15)
    @TableField(value = "require_quantity")
    @ApiModelProperty(value = "需求数量",position = 12)
    @SrmLength(max = 12)
    private BigDecimal requireQuantity;
	   @Excel(name = "采购单位", width = 15)
    @TableField(value = "purchase_unit")
    @ApiModelProperty(value = "采购单位",position = 13)
    @SrmLength(max = 100)
    private String purchaseUnit;
	   @Excel(name = "目标单价", width = 15)
    @TableField(value = "future_price")
    @ApiModelProperty(value = "目标单价",position = 14)
    @SrmLength(max = 12)
    private BigDecimal futurePrice;
	   /**
	    * Nothing in this class links price, netPrice, taxAmount and netAmount. Each is set and
	    * read on its own, so any consistency between the tax-inclusive and net figures is not
	    * enforced here.
	    */
	   @Excel(name = "含税价", width = 15)
    @TableField(value = "price")
    @ApiModelProperty(value = "含税价",position = 15)
    @SrmLength(max = 12)
    private BigDecimal price;
	   @Excel(name = "净价", width = 15)
    @TableField(value = "net_price")
    @ApiModelProperty(value = "净价",position = 16)
    @SrmLength(max = 12)
    private BigDecimal netPrice;
	   @Excel(name = "含税金额", width = 15)
    @TableField(value = "tax_amount")
    @ApiModelProperty(value = "含税金额",position = 17)
    @SrmLength(max = 12)
    private BigDecimal taxAmount;
	   @Excel(name = "未税金额", width = 15)
    @TableField(value = "net_amount")
    @ApiModelProperty(value = "未税金额",position = 18)
    @SrmLength(max = 12)
    private BigDecimal netAmount;
	   /**
	    * finalPrice and finalNetPrice are plain stored values like the quoted prices above; this
	    * class does not derive them from any other field.
	    */
	   @Excel(name = "最近定价含税单价", width = 15)
    @TableField(value = "final_price")
    @ApiModelProperty(value = "最近定价含税单价",position = 19)
    @SrmLength(max = 12)
    private BigDecimal finalPrice;
	   @Excel(name = "最近定价未税单价", width = 15)
    @TableField(value = "final_net_price")
    @ApiModelProperty(value = "最近定价未税单价",position = 20)
    @SrmLength(max = 12)
    private BigDecimal finalNetPrice;
	   /**
	    * Stored as a String code rather than an enum, so the label's 0 and 1 travel as "0" and "1"
	    * in JSON and in the table.
	    */
	   @Excel(name = "报价方式：0：常规报价、1：阶梯报价", width = 15)
    @TableField(value = "quote_price_way")
    @ApiModelProperty(value = "报价方式：0：常规报价、1：阶梯报价",position = 21)
    @SrmLength(max = 100)
    private String quotePriceWay;
	   @Excel(name = "阶梯报价JSON", width = 15)
    @TableField(value = "ladder_price_json")
    @ApiModelProperty(value = "阶梯报价JSON",position = 22)
    @SrmLength(max = 1000)
    private String ladderPriceJson;
	   @Excel(name = "成本组成JSON", width = 15)
    @TableField(value = "cost_form_json")
    @ApiModelProperty(value = "成本组成JSON",position = 23)
    private Object costFormJson;
	    /**
	     * Shares the date-only GMT+8 formatting described for requireDate.
	     */
	    @Excel(name = "价格生效日期", width = 15, format = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField(value = "effective_date")
    @ApiModelProperty(value = "价格生效日期",position = 24)
    private Date effectiveDate;
	    /**
	     * Uses the same date-only handling; nothing here checks that expiryDate falls on or after
	     * effectiveDate.
	     */
	    @Excel(name = "价格失效日期", width = 15, format = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField(value = "expiry_date")
    @ApiModelProperty(value = "价格失效日期",position = 25)
    private Date expiryDate;
	   @Excel(name = "供应商id", width = 15)
    @TableField(value = "supplier_id")
    @ApiModelProperty(value = "供应商id",position = 26)
    @SrmLength(max = 50)
    private String supplierId;
	    /**
	     * Unlike the other dates, quoteTime keeps hours, minutes and seconds. Its export width is
	     * 20 instead of 15, which leaves room for the longer yyyy-MM-dd HH:mm:ss text.
	     */
	    @Excel(name = "供应商报价时间", width = 20, format = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @TableField(value = "quote_time")
    @ApiModelProperty(value = "供应商报价时间",position = 27)
    private Date quoteTime;
	   /**
	    * sourceType, sourceNumber, sourceItemNumber, sourceItemId and sourceId at the end form one
	    * group. The id-style members are bounded at 50 and the others at 100.
	    */
	   @Excel(name = "来源类型", width = 15)
    @TableField(value = "source_type")
    @ApiModelProperty(value = "来源类型",position = 28)
    @SrmLength(max = 100)
    private String sourceType;
	   @Excel(name = "来源单号", width = 15)
    @TableField(value = "source_number")
    @ApiModelProperty(value = "来源单号",position = 29)
    @SrmLength(max = 100)
    private String sourceNumber;
	   @Excel(name = "来源单行号", width = 15)
    @TableField(value = "source_item_number")
    @ApiModelProperty(value = "来源单行号",position = 30)
    @SrmLength(max = 100)
    private String sourceItemNumber;
	   @Excel(name = "来源单行id", width = 15)
    @TableField(value = "source_item_id")
    @ApiModelProperty(value = "来源单行id",position = 31)
    @SrmLength(max = 50)
    private String sourceItemId;
	   @Excel(name = "需方备注", width = 15)
    @TableField(value = "purchase_remark")
    @ApiModelProperty(value = "需方备注",position = 32)
    @SrmLength(max = 1000)
    private String purchaseRemark;
	   /**
	    * Kept as text rather than BigDecimal, so any threshold it carries is not numeric within
	    * this class.
	    */
	   @Excel(name = "超核价标准", width = 15)
    @TableField(value = "evaluation_price_stander")
    @ApiModelProperty(value = "超核价标准",position = 33)
    @SrmLength(max = 100)
    private String evaluationPriceStander;
	   /**
	    * fbk1 through fbk20 are twenty identically shaped String columns, each bounded at 100.
	    * Each is exported and documented under its own raw name, and their positions run
	    * consecutively from 34 to 53.
	    */
	   @Excel(name = "fbk1", width = 15)
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1",position = 34)
    @SrmLength(max = 100)
    private String fbk1;
	   @Excel(name = "fbk2", width = 15)
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2",position = 35)
    @SrmLength(max = 100)
    private String fbk2;
	   @Excel(name = "fbk3", width = 15)
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3",position = 36)
    @SrmLength(max = 100)
    private String fbk3;
	   @Excel(name = "fbk4", width = 15)
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4",position = 37)
    @SrmLength(max = 100)
    private String fbk4;
	   @Excel(name = "fbk5", width = 15)
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5",position = 38)
    @SrmLength(max = 100)
    private String fbk5;
	   @Excel(name = "fbk6", width = 15)
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6",position = 39)
    @SrmLength(max = 100)
    private String fbk6;
	   @Excel(name = "fbk7", width = 15)
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7",position = 40)
    @SrmLength(max = 100)
    private String fbk7;
	   @Excel(name = "fbk8", width = 15)
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8",position = 41)
    @SrmLength(max = 100)
    private String fbk8;
	   @Excel(name = "fbk9", width = 15)
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9",position = 42)
    @SrmLength(max = 100)
    private String fbk9;
	   @Excel(name = "fbk10", width = 15)
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10",position = 43)
    @SrmLength(max = 100)
    private String fbk10;
	   @Excel(name = "fbk11", width = 15)
    @TableField(value = "fbk11")
    @ApiModelProperty(value = "fbk11",position = 44)
    @SrmLength(max = 100)
    private String fbk11;
	   @Excel(name = "fbk12", width = 15)
    @TableField(value = "fbk12")
    @ApiModelProperty(value = "fbk12",position = 45)
    @SrmLength(max = 100)
    private String fbk12;
	   @Excel(name = "fbk13", width = 15)
    @TableField(value = "fbk13")
    @ApiModelProperty(value = "fbk13",position = 46)
    @SrmLength(max = 100)
    private String fbk13;
	   @Excel(name = "fbk14", width = 15)
    @TableField(value = "fbk14")
    @ApiModelProperty(value = "fbk14",position = 47)
    @SrmLength(max = 100)
    private String fbk14;
	   @Excel(name = "fbk15", width = 15)
    @TableField(value = "fbk15")
    @ApiModelProperty(value = "fbk15",position = 48)
    @SrmLength(max = 100)
    private String fbk15;
	   @Excel(name = "fbk16", width = 15)
    @TableField(value = "fbk16")
    @ApiModelProperty(value = "fbk16",position = 49)
    @SrmLength(max = 100)
    private String fbk16;
	   @Excel(name = "fbk17", width = 15)
    @TableField(value = "fbk17")
    @ApiModelProperty(value = "fbk17",position = 50)
    @SrmLength(max = 100)
    private String fbk17;
	   @Excel(name = "fbk18", width = 15)
    @TableField(value = "fbk18")
    @ApiModelProperty(value = "fbk18",position = 51)
    @SrmLength(max = 100)
    private String fbk18;
	   @Excel(name = "fbk19", width = 15)
    @TableField(value = "fbk19")
    @ApiModelProperty(value = "fbk19",position = 52)
    @SrmLength(max = 100)
    private String fbk19;
	   @Excel(name = "fbk20", width = 15)
    @TableField(value = "fbk20")
    @ApiModelProperty(value = "fbk20",position = 53)
    @SrmLength(max = 100)
    private String fbk20;
	   /**
	    * A single free-text String bounded at 100, placed after the twenty fbk columns at position
	    * 54.
	    */
	   @Excel(name = "扩展字段", width = 15)
    @TableField(value = "extend_field")
    @ApiModelProperty(value = "扩展字段",position = 54)
    @SrmLength(max = 100)
    private String extendField;
	   /**
	    * Exported and documented under the literal camel-case name sourceId rather than a
	    * descriptive label. It takes the last position, 55, after the extension columns.
	    */
	   @Excel(name = "sourceId", width = 15)
    @TableField(value = "source_id")
    @ApiModelProperty(value = "sourceId",position = 55)
    @SrmLength(max = 50)
    private String sourceId;
}
