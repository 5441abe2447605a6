/*
 * Maps one row of the sale_rebate_calculation_sheet_register table to a Java object through
 * MyBatis-Plus, with each field bound to its column by @TableField and the common columns
 * inherited from BaseEntity. String fields, and receivedAmount, carry an @SrmLength max for
 * validation. confirmDate is written to and read from JSON as yyyy-MM-dd in GMT+8. It is also
 * parsed from request parameters with the same pattern. Swagger @Schema text describes each field
 * in the API docs, and fbk1 to fbk10 plus extendfields are free-form string columns.
 */
package com.selbelor.modules.rebate.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

@Data
@TableName("sale_rebate_calculation_sheet_register")
@Tag(name="sale_rebate_calculation_sheet_register对象", description="销售返利计算单登记表")
public class SaleRebateCalculationSheetRegister extends BaseEntity {
    /**
     * Fixing the serial version means a recompile does not by itself change it. Changing this
     * value makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**head_id*/
    @Schema(description = "head_id")
    @TableField("head_id")
    @SrmLength(max = 50)
    private String headId;
    /**关联id*/
    @Schema(description = "关联id")
    @TableField("relation_id")
    @SrmLength(max = 50)
    private String relationId;
    /**采购方els账号*/
    @Schema(description = "采购方els账号")
    @TableField("to_els_account")
    @SrmLength(max = 50)
    private String toElsAccount;
    /**业务账号(采购账号)*/
    @Schema(description = "业务账号(采购账号)")
    @TableField("bus_account")
    @SrmLength(max = 50)
    private String busAccount;
    /**行号*/
    @Schema(description = "行号")
    @TableField("item_number")
    @SrmLength(max = 100)
    private String itemNumber;
    /**订单号*/
    @Schema(description = "订单号")
    @TableField("order_number")
    @SrmLength(max = 100)
    private String orderNumber;
    /**实收金额*/
    @Schema(description = "实收金额")
    @TableField("received_amount")
    @SrmLength(max = 12)
    private BigDecimal receivedAmount;
    /**确认日期*/
    @JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
	@Schema(description = "确认日期")
    @TableField("confirm_date")
    private Date confirmDate;
    /**收款人*/
    @Schema(description = "收款人")
    @TableField("payee")
    @SrmLength(max = 100)
    private String payee;
    /**备注*/
    @Schema(description = "备注")
    @TableField("remark")
    @SrmLength(max = 1000)
    private String remark;
    /**extendfields*/
    @Schema(description = "extendfields")
    @TableField("extendfields")
    private String extendfields;
    /**fbk1*/
    @Schema(description = "fbk1")
    @TableField("fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**fbk2*/
    @Schema(description = "fbk2")
    @TableField("fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    /**fbk3*/
    @Schema(description = "fbk3")
    @TableField("fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /**fbk4*/
    @Schema(description = "fbk4")
    @TableField("fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    /**fbk5*/
    @Schema(description = "fbk5")
    @TableField("fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    /**fbk6*/
    @Schema(description = "fbk6")
    @TableField("fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    /**fbk7*/
    @Schema(description = "fbk7")
    @TableField("fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    /**fbk8*/
    @Schema(description = "fbk8")
    @TableField("fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    /**fbk9*/
    @Schema(description = "fbk9")
    @TableField("fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    /**fbk10*/
    @Schema(description = "fbk10")
    @TableField("fbk10")
    @SrmLength(max = 100)
    private String fbk10;
}
