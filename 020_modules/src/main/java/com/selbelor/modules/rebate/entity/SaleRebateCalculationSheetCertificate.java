/*
 * Maps one row of the sale_rebate_calculation_sheet_certificate table to a MyBatis-Plus entity,
 * and each field names its column explicitly through @TableField. Lombok @Data generates the
 * accessors, and callSuper = false keeps equals and hashCode limited to the fields declared here,
 * so two rows that differ only in BaseEntity fields compare equal. Each string column except
 * extendfields carries an @SrmLength cap of 50, 100 or 1000 characters. The payType and
 * invoiceType fields name the dictionaries srmRebatePayType and srmRebateInvoiceType through
 * @Dict. The two dates use different patterns for both JSON output and Spring request binding:
 * rebateDate is day-only, while uploadTime keeps the time down to seconds. Jackson formats both
 * dates in GMT+8, so a stored instant is shown as its GMT+8 calendar day or clock time, whatever
 * the server's default zone. The ten fbk columns are plain strings of up to 100 characters with no
 * mapping or dictionary of their own.
 */
package com.selbelor.modules.rebate.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: sale_rebate_calculation_sheet_certificate
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("sale_rebate_calculation_sheet_certificate")
@Tag(name="sale_rebate_calculation_sheet_certificate对象", description="销售返利计算单凭证表")
public class SaleRebateCalculationSheetCertificate extends BaseEntity {
    /**
     * Serialization reads this value only if BaseEntity makes the class Serializable. Pinning it
     * at 1 stops the JVM from deriving a version from the class's shape. As a result, adding
     * another column field here does not by itself make previously serialized instances
     * unreadable.
     */
    private static final long serialVersionUID = 1L;

	/**head_id*/
    @Schema(description = "head_id")
    @TableField(value = "head_id")
    @SrmLength(max = 50)
    private String headId;

	/**关联id*/
    @Schema(description = "关联id")
    @TableField(value = "relation_id")
    @SrmLength(max = 50)
    private String relationId;

	/**采购方els账号*/
    @Schema(description = "采购方els账号")
    @TableField(value = "to_els_account")
    @SrmLength(max = 50)
    private String toElsAccount;

	/**业务账号(采购账号)*/
    @Schema(description = "业务账号(采购账号)")
    @TableField(value = "bus_account")
    @SrmLength(max = 100)
    private String busAccount;

	/**行号*/
    @Schema(description = "行号")
    @TableField(value = "item_number")
    @SrmLength(max = 100)
    private String itemNumber;

	/**支付方式：票折、电汇、实物、现金、银行转账、微信、支付宝、网银、现金支票、转账支票、银行本票、银行汇票、银行承兑汇票、商业承兑汇票*/
    @Schema(description = "支付方式：票折、电汇、实物、现金、银行转账、微信、支付宝、网银、现金支票、转账支票、银行本票、银行汇票、银行承兑汇票、商业承兑汇票")
    @TableField(value = "pay_type")
    @Dict("srmRebatePayType")
    @SrmLength(max = 100)
    private String payType;

	/**订单号*/
    @Schema(description = "订单号")
    @TableField(value = "order_number")
    @SrmLength(max = 100)
    private String orderNumber;

	/**返利金额*/
    @Schema(description = "返利金额")
    @TableField(value = "rebate_amount")
    @SrmLength(max = 12)
    private BigDecimal rebateAmount;

	/**返利日期*/
    @Schema(description = "返利日期")
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField(value = "rebate_date")
    private Date rebateDate;

	/**结算方名称*/
    @Schema(description = "结算方名称")
    @TableField(value = "receiver_name")
    @SrmLength(max = 100)
    private String receiverName;

	/**发票类型：0-增值税普票；1-增值税专票*/
    @Schema(description = "发票类型：0-增值税普票；1-增值税专票")
    @TableField(value = "invoice_type")
    @Dict("srmRebateInvoiceType")
    @SrmLength(max = 100)
    private String invoiceType;

	/**附件名称*/
    @Schema(description = "附件名称")
    @TableField(value = "attachment_name")
    @SrmLength(max = 1000)
    private String attachmentName;

	/**上传时间*/
    @Schema(description = "上传时间")
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @TableField(value = "upload_time")
    private Date uploadTime;

	/**备注*/
    @Schema(description = "备注")
    @TableField(value = "remark")
    @SrmLength(max = 1000)
    private String remark;

	/**extendfields*/
    @Schema(description = "extendfields")
    @TableField(value = "extendfields")
    private String extendfields;

	/**fbk1*/
    @Schema(description = "fbk1")
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

	/**fbk2*/
    @Schema(description = "fbk2")
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

	/**fbk3*/
    @Schema(description = "fbk3")
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

	/**fbk4*/
    @Schema(description = "fbk4")
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

	/**fbk5*/
    @Schema(description = "fbk5")
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

	/**fbk6*/
    @Schema(description = "fbk6")
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

	/**fbk7*/
    @Schema(description = "fbk7")
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

	/**fbk8*/
    @Schema(description = "fbk8")
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

	/**fbk9*/
    @Schema(description = "fbk9")
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

	/**fbk10*/
    @Schema(description = "fbk10")
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;
}
