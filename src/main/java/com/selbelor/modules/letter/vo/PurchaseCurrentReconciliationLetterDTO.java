/*
 * Holds one purchase reconciliation letter as a flat record for MyBatis-Plus persistence and for
 * JSON and Swagger exchange, with each field bound to a column through its TableField name. Fields
 * pair the buyer's ledger amounts with the supplier's replied amounts for accounts payable, other
 * payables and the total, so both sides can be compared in one object. Nothing in the class
 * derives the totals from the parts or checks that the pairs match: all six amounts are stored and
 * returned exactly as set. The document, start and end dates use a day-only pattern in the GMT+8
 * zone for both JSON and Spring request binding. Status, conform, currency and type carry Dict
 * codes, and company carries a table and text expression.
 */
package com.selbelor.modules.letter.vo;

import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Lombok generates getters, setters, toString, equals and hashCode here, and callSuper = false
 * keeps every BaseEntity field out of equals and hashCode, so two letters that differ only in
 * inherited fields compare equal and hash alike, which matters when they are stored in sets or
 * used as map keys. ApiModelProperty positions run from 2 to 45 in field order and set the order
 * of the Swagger listing, so a new field needs its own position to appear in the right place.
 * JsonFormat writes dates as yyyy-MM-dd in GMT+8, so an instant at 20:00 UTC is shown as the next
 * day, because adding eight hours crosses midnight. KeyWord marks the letter number, supplier
 * tenant account, supplier code and supplier name, and fbk1 to fbk20 map one-to-one to columns of
 * the same names.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ApiModel(value="purchase_current_reconciliation_letter对象", description="采购往来对账函")
public class PurchaseCurrentReconciliationLetterDTO extends BaseEntity {

    /**
     * Fixing the serialization version id at 1 keeps it the same when fields are added or removed,
     * so Java serialization does not reject older serialized forms for a changed id. Fields added
     * later keep their default value, and fields that were removed are skipped during reading.
     */
    private static final long serialVersionUID = 1L;

    /**模板编号*/
    @TableField(value = "template_number")
    @ApiModelProperty(value = "模板编号",position = 2)
	private java.lang.String templateNumber;
	/**模板版本*/
    @TableField(value = "template_version")
    @ApiModelProperty(value = "模板版本",position = 3)
	private java.lang.String templateVersion;
	/**模板名称*/
    @TableField(value = "template_name")
    @ApiModelProperty(value = "模板名称",position = 4)
	private java.lang.String templateName;
	/**模板账号*/
    @TableField(value = "template_account")
    @ApiModelProperty(value = "模板账号",position = 5)
	private java.lang.String templateAccount;
    /**关联id*/
    @TableField(value = "relation_id")
    @ApiModelProperty(value = "关联id",position = 6)
	private java.lang.String relationId;
	/**往来对账函单号*/
    @TableField(value = "reconciliation_letter_number")
    @ApiModelProperty(value = "往来对账函单号",position = 7)
    @KeyWord
	private java.lang.String reconciliationLetterNumber;
	/**单据日期*/
    @TableField(value = "document_date")
    @ApiModelProperty(value = "单据日期",position = 8)
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
	private java.util.Date documentDate;
	/**单据状态*/
    @TableField(value = "status")
    @Dict(dicCode = "letterStatus")
    @ApiModelProperty(value = "单据状态",position = 9)
	private java.lang.String status;
	/**公司*/
    @TableField(value = "company")
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'",
            dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
    @ApiModelProperty(value = "公司",position = 10 )
	private java.lang.String company;
	/**供应租户号*/
    @TableField(value = "to_els_account")
    @ApiModelProperty(value = "供应租户号",position = 11)
    @KeyWord
	private java.lang.String toElsAccount;
	/**供应商编码*/
    @TableField(value = "supplier_code")
    @ApiModelProperty(value = "供应商编码",position = 12)
    @KeyWord
	private java.lang.String supplierCode;
	/**供应商名称*/
    @TableField(value = "supplier_name")
    @ApiModelProperty(value = "供应商名称",position = 13)
    @KeyWord
	private java.lang.String supplierName;
	/**记账开始日期*/
    @TableField(value = "start_date")
    @ApiModelProperty(value = "记账开始日期",position = 14)
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
	private java.util.Date startDate;
	/**记账截止日期*/
    @TableField(value = "end_date")
    @ApiModelProperty(value = "记账截止日期",position = 15)
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
	private java.util.Date endDate;
	/**是否相符*/
    @TableField(value = "is_conform")
    @ApiModelProperty(value = "是否相符",position = 16)
    @Dict(dicCode = "yn")
	private java.lang.String conform;
	/**币别*/
    @TableField(value = "currency")
    @ApiModelProperty(value = "币别",position = 17)
    @Dict(dicCode = "srmCurrency")
	private java.lang.String currency;
	/**单据类型*/
    @TableField(value = "type")
    @ApiModelProperty(value = "单据类型",position = 18)
    @Dict(dicCode = "letterType")
	private java.lang.String type;
	/**应付账款*/
    @TableField(value = "accounts_payable")
    @ApiModelProperty(value = "应付账款",position = 19)
	private BigDecimal accountsPayable;
	/**应付账款(供应商回复)*/
    @TableField(value = "supplier_accounts_payable")
    @ApiModelProperty(value = "应付账款(供应商回复)",position = 20)
	private BigDecimal supplierAccountsPayable;
	/**其他应付款*/
    @TableField(value = "other_payables")
    @ApiModelProperty(value = "其他应付款",position = 21)
	private BigDecimal otherPayables;
	/**其他应付款(供应商回复)*/
    @TableField(value = "supplier_other_payables")
    @ApiModelProperty(value = "其他应付款(供应商回复)",position = 22)
	private BigDecimal supplierOtherPayables;
	/**应付合计金额*/
    @TableField(value = "total_payable")
    @ApiModelProperty(value = "应付合计金额",position = 23)
	private BigDecimal totalPayable;
	/**应付合计金额(供应商回复)*/
    @TableField(value = "supplier_total_payable")
    @ApiModelProperty(value = "应付合计金额(供应商回复)",position = 24)
	private BigDecimal supplierTotalPayable;
	/**扩展字段*/
    @TableField(value = "extend_fields")
    @ApiModelProperty(value = "扩展字段",position = 25)
	private java.lang.String extendFields;
	/**预留字段1*/
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "预留字段1",position = 26)
	private java.lang.String fbk1;
	/**预留字段2*/
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "预留字段2",position = 27)
	private java.lang.String fbk2;
	/**预留字段3*/
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "预留字段3",position = 28)
	private java.lang.String fbk3;
	/**预留字段4*/
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "预留字段4",position = 29)
	private java.lang.String fbk4;
	/**预留字段5*/
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "预留字段5",position = 30)
	private java.lang.String fbk5;
	/**预留字段6*/
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "预留字段6",position = 31)
	private java.lang.String fbk6;
	/**预留字段7*/
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "预留字段7",position = 32)
	private java.lang.String fbk7;
	/**预留字段8*/
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "预留字段8",position = 33)
	private java.lang.String fbk8;
	/**预留字段9*/
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "预留字段9",position = 34)
	private java.lang.String fbk9;
	/**预留字段10*/
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "预留字段10",position = 35)
	private java.lang.String fbk10;
	/**预留字段11*/
    @TableField(value = "fbk11")
    @ApiModelProperty(value = "预留字段11",position = 36)
	private java.lang.String fbk11;
	/**预留字段12*/
    @TableField(value = "fbk12")
    @ApiModelProperty(value = "预留字段12",position = 37)
	private java.lang.String fbk12;
	/**预留字段13*/
    @TableField(value = "fbk13")
    @ApiModelProperty(value = "预留字段13",position = 38)
	private java.lang.String fbk13;
	/**预留字段14*/
    @TableField(value = "fbk14")
    @ApiModelProperty(value = "预留字段14",position = 39)
	private java.lang.String fbk14;
	/**预留字段15*/
    @TableField(value = "fbk15")
    @ApiModelProperty(value = "预留字段15",position = 40)
	private java.lang.String fbk15;
	/**预留字段16*/
    @TableField(value = "fbk16")
    @ApiModelProperty(value = "预留字段16",position = 41)
	private java.lang.String fbk16;
	/**预留字段17*/
    @TableField(value = "fbk17")
    @ApiModelProperty(value = "预留字段17",position = 42)
	private java.lang.String fbk17;
	/**预留字段18*/
    @TableField(value = "fbk18")
    @ApiModelProperty(value = "预留字段18",position = 43)
	private java.lang.String fbk18;
	/**预留字段19*/
    @TableField(value = "fbk19")
    @ApiModelProperty(value = "预留字段19",position = 44)
	private java.lang.String fbk19;
	/**预留字段20*/
    @TableField(value = "fbk20")
    @ApiModelProperty(value = "预留字段20",position = 45)
	private java.lang.String fbk20;

}
