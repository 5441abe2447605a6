/*
 * Maps one row of the sale_rebate_calculation_sheet_certificate table to an object, with each
 * field bound to its column by @TableField and further columns inherited from BaseEntity. Lombok
 * makes the accessors, and chained setters return this, so setHeadId(a).setPayType(b) fills a row
 * in one expression. Equality uses only the fields declared here and ignores BaseEntity, so two
 * rows that differ only in inherited fields compare equal. payType and invoiceType name their
 * dictionary codes through @Dict, and text fields carry @SrmLength limits. rebateDate binds and
 * serializes as yyyy-MM-dd, uploadTime as yyyy-MM-dd HH:mm:ss, and JSON output for both uses
 * GMT+8.
 */
package com.selbelor.modules.rebate.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: sale_rebate_calculation_sheet_certificate
 */
@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode(callSuper = false)
@TableName("sale_rebate_calculation_sheet_certificate")
@ApiModel(value = "sale_rebate_calculation_sheet_certificate对象", description = "销售返利计算单凭证表")
public class SaleRebateCalculationSheetCertificate extends BaseEntity {

	/**
	 * Being static, this field is never one of the row's columns and never shows up in the
	 * getters, setters, toString or equality that Lombok makes. It is fixed at 1L rather than left
	 * to Java to compute from the class shape. If instances go through Java serialization, adding
	 * or removing a column field here keeps that number the same. A stream written before the
	 * change can then still be read back: fields missing from the stream come back null, and
	 * fields no longer declared are dropped. Changing the number makes every older stream fail to
	 * load.
	 */
	private static final long serialVersionUID = 1L;

    /**head_id*/
    @ApiModelProperty(value = "head_id", position = 2)
    @TableField(value = "head_id")
    @SrmLength(max = 50)
    private String headId;

    /**关联id*/
    @ApiModelProperty(value = "关联id", position = 3)
    @TableField(value = "relation_id")
    @SrmLength(max = 50)
    private String relationId;

    /**采购方els账号*/
    @ApiModelProperty(value = "采购方els账号", position = 4)
    @TableField(value = "to_els_account")
    @SrmLength(max = 50)
    private String toElsAccount;

    /**业务账号(采购账号)*/
    @ApiModelProperty(value = "业务账号(采购账号)", position = 5)
    @TableField(value = "bus_account")
    @SrmLength(max = 100)
    private String busAccount;

    /**行号*/
    @ApiModelProperty(value = "行号", position = 6)
    @TableField(value = "item_number")
    @SrmLength(max = 100)
    private String itemNumber;

    /**支付方式：票折、电汇、实物、现金、银行转账、微信、支付宝、网银、现金支票、转账支票、银行本票、银行汇票、银行承兑汇票、商业承兑汇票*/
    @ApiModelProperty(value = "支付方式：票折、电汇、实物、现金、银行转账、微信、支付宝、网银、现金支票、转账支票、银行本票、银行汇票、银行承兑汇票、商业承兑汇票", position = 7)
    @TableField(value = "pay_type")
    @Dict(dicCode = "srmRebatePayType")
    @SrmLength(max = 100)
    private String payType;

    /**订单号*/
    @ApiModelProperty(value = "订单号", position = 8)
    @TableField(value = "order_number")
    @SrmLength(max = 100)
    private String orderNumber;

    /**返利金额*/
    @ApiModelProperty(value = "返利金额", position = 9)
    @TableField(value = "rebate_amount")
    @SrmLength(max = 12)
    private BigDecimal rebateAmount;

    /**返利日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @ApiModelProperty(value = "返利日期", position = 10)
    @TableField(value = "rebate_date")
    private Date rebateDate;

    /**结算方名称*/
    @ApiModelProperty(value = "结算方名称", position = 11)
    @TableField(value = "receiver_name")
    @SrmLength(max = 100)
    private String receiverName;

    /**发票类型：0-增值税普票；1-增值税专票*/
    @ApiModelProperty(value = "发票类型：0-增值税普票；1-增值税专票", position = 12)
    @TableField(value = "invoice_type")
    @Dict(dicCode = "srmRebateInvoiceType")
    @SrmLength(max = 100)
    private String invoiceType;

    /**附件名称*/
    @ApiModelProperty(value = "附件名称", position = 13)
    @TableField(value = "attachment_name")
    @SrmLength(max = 1000)
    private String attachmentName;

    /**上传时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "上传时间", position = 14)
    @TableField(value = "upload_time")
    private Date uploadTime;

    /**备注*/
    @ApiModelProperty(value = "备注", position = 15)
    @TableField(value = "remark")
    @SrmLength(max = 1000)
    private String remark;

    /**extendfields*/
    @ApiModelProperty(value = "extendfields", position = 16)
    @TableField(value = "extendfields")
    private String extendfields;

    /**fbk1*/
    @ApiModelProperty(value = "fbk1", position = 17)
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /**fbk2*/
    @ApiModelProperty(value = "fbk2", position = 18)
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /**fbk3*/
    @ApiModelProperty(value = "fbk3", position = 19)
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /**fbk4*/
    @ApiModelProperty(value = "fbk4", position = 20)
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /**fbk5*/
    @ApiModelProperty(value = "fbk5", position = 21)
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /**fbk6*/
    @ApiModelProperty(value = "fbk6", position = 22)
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /**fbk7*/
    @ApiModelProperty(value = "fbk7", position = 23)
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    /**fbk8*/
    @ApiModelProperty(value = "fbk8", position = 24)
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    /**fbk9*/
    @ApiModelProperty(value = "fbk9", position = 25)
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /**fbk10*/
    @ApiModelProperty(value = "fbk10", position = 26)
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

}
