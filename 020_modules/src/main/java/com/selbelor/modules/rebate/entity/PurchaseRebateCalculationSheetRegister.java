/*
 * Entity class mapped by MyBatis-Plus to the purchase_rebate_calculation_sheet_register table, one
 * row per registered line. Each row carries string keys linking it to a head record and a related
 * record, a supplier account, a line number and an order number, plus the received amount,
 * confirmation date, payee and remark. Ten generic string columns (fbk1 to fbk10) and an
 * extendfields column are also mapped. The confirmation date is read and written as a yyyy-MM-dd
 * day in the GMT+8 zone, both when Jackson converts to and from JSON and when Spring binds request
 * parameters.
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
@TableName("purchase_rebate_calculation_sheet_register")
@Tag(name="purchase_rebate_calculation_sheet_register对象", description="采购返利计算单登记表")
public class PurchaseRebateCalculationSheetRegister extends BaseEntity {
	/**
	 * Fixed serialization version id; changing it makes instances serialized under the old value
	 * fail to deserialize.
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
	/**供应商ELS号*/
	@Schema(description = "供应商ELS号")
    @TableField(value = "to_els_account")
	@SrmLength(max = 50)
	private String toElsAccount;
		/**行号*/
	@Schema(description = "行号")
    @TableField(value = "item_number")
	@SrmLength(max = 100)
	private String itemNumber;
		/**订单号*/
	@Schema(description = "订单号")
    @TableField(value = "order_number")
	@SrmLength(max = 100)
	private String orderNumber;
	/**实收金额*/
	@Schema(description = "实收金额")
    @TableField(value = "received_amount")
	@SrmLength(max = 12)
	private BigDecimal receivedAmount;
	/**确认日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@Schema(description = "确认日期")
    @TableField(value = "confirm_date")
	private Date confirmDate;
	/**收款人*/
	@Schema(description = "收款人")
    @TableField(value = "payee")
	@SrmLength(max = 100)
	private String payee;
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
 /**
  * Each getter returns the stored reference unchanged and substitutes no default, so an unset
  * column comes back as null.
  */
 public String getHeadId() {
  return headId;
 }

 public String getRelationId() {
  return relationId;
 }

 public String getToElsAccount() {
  return toElsAccount;
 }

 public String getItemNumber() {
  return itemNumber;
 }

 public String getOrderNumber() {
  return orderNumber;
 }

 /**
  * Returned with whatever scale it was stored with; this class does no rounding.
  */
 public BigDecimal getReceivedAmount() {
  return receivedAmount;
 }

 /**
  * The Date returned is the same mutable object held in the field, so changing it changes this
  * entity. On JSON output only the day is written, in GMT+8: an instant at 20:00 UTC is written as
  * the following calendar day.
  */
 public Date getConfirmDate() {
  return confirmDate;
 }

 public String getPayee() {
  return payee;
 }

 public String getRemark() {
  return remark;
 }

 public String getExtendfields() {
  return extendfields;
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

 public void setHeadId(String headId) {
  this.headId = headId;
 }

 public void setRelationId(String relationId) {
  this.relationId = relationId;
 }

 public void setToElsAccount(String toElsAccount) {
  this.toElsAccount = toElsAccount;
 }

 public void setItemNumber(String itemNumber) {
  this.itemNumber = itemNumber;
 }

 public void setOrderNumber(String orderNumber) {
  this.orderNumber = orderNumber;
 }

 public void setReceivedAmount(BigDecimal receivedAmount) {
  this.receivedAmount = receivedAmount;
 }

 /**
  * The pattern on the setter governs JSON input. A yyyy-MM-dd string becomes midnight in GMT+8,
  * which is 16:00 UTC on the previous day. Code that compares this value with dates built in
  * another zone must allow for that offset.
  */
 @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
 public void setConfirmDate(Date confirmDate) {
  this.confirmDate = confirmDate;
 }

 public void setPayee(String payee) {
  this.payee = payee;
 }

 public void setRemark(String remark) {
  this.remark = remark;
 }

 public void setExtendfields(String extendfields) {
  this.extendfields = extendfields;
 }

 public void setFbk1(String fbk1) {
  this.fbk1 = fbk1;
 }

 public void setFbk2(String fbk2) {
  this.fbk2 = fbk2;
 }

 public void setFbk3(String fbk3) {
  this.fbk3 = fbk3;
 }

 public void setFbk4(String fbk4) {
  this.fbk4 = fbk4;
 }

 public void setFbk5(String fbk5) {
  this.fbk5 = fbk5;
 }

 public void setFbk6(String fbk6) {
  this.fbk6 = fbk6;
 }

 public void setFbk7(String fbk7) {
  this.fbk7 = fbk7;
 }

 public void setFbk8(String fbk8) {
  this.fbk8 = fbk8;
 }

 public void setFbk9(String fbk9) {
  this.fbk9 = fbk9;
 }

 public void setFbk10(String fbk10) {
  this.fbk10 = fbk10;
 }
}
