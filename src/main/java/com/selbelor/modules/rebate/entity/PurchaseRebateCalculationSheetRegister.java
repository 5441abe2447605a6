/*
 * Maps one row of the purchase_rebate_calculation_sheet_register table to an object through
 * MyBatis-Plus, with each field tied to its column by @TableField. A row carries a head id and
 * relation id, a supplier ELS account, a line number, an order number, the received amount, a
 * confirm date, a payee, a remark, an extendfields string and ten spare columns fbk1 to fbk10.
 * Lombok generates the accessors, and @Accessors(chain = true) makes each setter return this, so
 * calls such as setOrderNumber(x).setPayee(y) can chain. Because @EqualsAndHashCode sets callSuper
 * = false, equals and hashCode compare only the fields declared here and ignore any state
 * inherited from BaseEntity. The Swagger positions 2 to 21 order the fields in the generated API
 * model. confirmDate is written to JSON as yyyy-MM-dd in GMT+8 and read from request parameters in
 * that same pattern, so any time of day is not part of either format.
 */
package com.selbelor.modules.rebate.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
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
 * @Description: 采购返利计算单登记表
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_rebate_calculation_sheet_register")
@ApiModel(value="purchase_rebate_calculation_sheet_register对象", description="采购返利计算单登记表")
public class PurchaseRebateCalculationSheetRegister extends BaseEntity {
    /**
     * A fixed serial version stops the JVM from deriving one from the class shape, so adding a
     * column field does not by itself change the serial version that deserialization checks.
     */
    private static final long serialVersionUID = 1L;

	/**head_id*/
	@ApiModelProperty(value = "head_id", position = 2)
    @SrmLength(max = 50)
    @TableField("head_id")
    private String headId;
	/**关联id*/
	@ApiModelProperty(value = "关联id", position = 3)
    @SrmLength(max = 50)
    @TableField("relation_id")
    private String relationId;
	/**供应商ELS号*/
	@ApiModelProperty(value = "供应商ELS号", position = 4)
    @SrmLength(max = 50)
    @TableField("to_els_account")
    private String toElsAccount;
	/**行号*/
	@ApiModelProperty(value = "行号", position = 5)
    @SrmLength(max = 100)
    @TableField("item_number")
    private String itemNumber;
	/**订单号*/
	@ApiModelProperty(value = "订单号", position = 6)
    @SrmLength(max = 100)
    @TableField("order_number")
    private String orderNumber;
	/**实收金额*/
	@ApiModelProperty(value = "实收金额", position = 7)
    @SrmLength(max = 12)
    @TableField("received_amount")
    private BigDecimal receivedAmount;
	/**确认日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@ApiModelProperty(value = "确认日期", position = 8)
    @TableField("confirm_date")
    private Date confirmDate;
	/**收款人*/
	@ApiModelProperty(value = "收款人", position = 9)
    @SrmLength(max = 100)
    @TableField("payee")
    private String payee;
	/**备注*/
	@ApiModelProperty(value = "备注", position = 10)
    @SrmLength(max = 1000)
    @TableField("remark")
    private String remark;
	/**extendfields*/
	@ApiModelProperty(value = "extendfields", position = 11)
    @TableField("extendfields")
    private String extendfields;
	/**fbk1*/
	@ApiModelProperty(value = "fbk1", position = 12)
    @SrmLength(max = 100)
    @TableField("fbk1")
    private String fbk1;
	/**fbk2*/
	@ApiModelProperty(value = "fbk2", position = 13)
    @SrmLength(max = 100)
    @TableField("fbk2")
    private String fbk2;
	/**fbk3*/
	@ApiModelProperty(value = "fbk3", position = 14)
    @SrmLength(max = 100)
    @TableField("fbk3")
    private String fbk3;
	/**fbk4*/
	@ApiModelProperty(value = "fbk4", position = 15)
    @SrmLength(max = 100)
    @TableField("fbk4")
    private String fbk4;
	/**fbk5*/
	@ApiModelProperty(value = "fbk5", position = 16)
    @SrmLength(max = 100)
    @TableField("fbk5")
    private String fbk5;
	/**fbk6*/
	@ApiModelProperty(value = "fbk6", position = 17)
    @SrmLength(max = 100)
    @TableField("fbk6")
    private String fbk6;
	/**fbk7*/
	@ApiModelProperty(value = "fbk7", position = 18)
    @SrmLength(max = 100)
    @TableField("fbk7")
    private String fbk7;
	/**fbk8*/
	@ApiModelProperty(value = "fbk8", position = 19)
    @SrmLength(max = 100)
    @TableField("fbk8")
    private String fbk8;
	/**fbk9*/
	@ApiModelProperty(value = "fbk9", position = 20)
    @SrmLength(max = 100)
    @TableField("fbk9")
    private String fbk9;
	/**fbk10*/
	@ApiModelProperty(value = "fbk10", position = 21)
    @SrmLength(max = 100)
    @TableField("fbk10")
    private String fbk10;
}
