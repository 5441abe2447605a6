package com.selbelor.modules.confirm.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AccessLevel;
import lombok.Data;
import lombok.experimental.Accessors;
import lombok.experimental.FieldDefaults;

import java.math.BigDecimal;

/**
 * sale_reconciliation_confirmation_book_balance实体对象
 *
 */
@SuppressWarnings({"serial", "unused"})
@Data
@FieldDefaults(level = AccessLevel.PRIVATE)
@Accessors(chain = true)
@TableName("sale_reconciliation_confirmation_book_balance")
@ApiModel(value = "sale_reconciliation_confirmation_book_balance对象", description = "销售对账截止日编制单位账面余额表")
public class SaleReconciliationConfirmationBookBalance extends BaseEntity {

	// Kept fixed at 1, so serialized instances stay readable across class changes unless this
	// value is changed on purpose.
	private static final long serialVersionUID = 1L;

	/**供应商主数据对应id*/
	@ApiModelProperty(value = "供应商主数据对应id", position = 2)
	@TableField(value = "head_id")
	@SrmLength(max = 50)
	private String headId;

	/**关联id*/
	@ApiModelProperty(value = "关联id", position = 3)
	@TableField(value = "relation_id")
	@SrmLength(max = 50)
	private String relationId;

	/**采购ELS号*/
	@ApiModelProperty(value = "采购ELS号", position = 4)
	@TableField(value = "to_els_account")
	@SrmLength(max = 50)
	private String toElsAccount;

	/**业务账号(采购账号)*/
	@ApiModelProperty(value = "业务账号(采购账号)", position = 5)
	@TableField(value = "bus_account")
	@SrmLength(max = 50)
	private String busAccount;

	/**往来款项结余: 0.应付账款结余 1.其他应付结余 2.预付账款结余 3.应收账款结余 4.其他应收结余 5.预收账款结余*/
	@ApiModelProperty(value = "往来款项结余: 0.应付账款结余 1.其他应付结余 2.预付账款结余 3.应收账款结余 4.其他应收结余 5.预收账款结余", position = 6)
	@TableField(value = "current_balance")
	@SrmLength(max = 100)
	private String currentBalance;

	/**编制单位账面余额*/
	@ApiModelProperty(value = "编制单位账面余额", position = 7)
	@TableField(value = "book_balance")
	@SrmLength(max = 12)
	private BigDecimal bookBalance;

	/**对方单位确认金额*/
	@ApiModelProperty(value = "对方单位确认金额", position = 8)
	@TableField(value = "opponent_confirm_amount")
	@SrmLength(max = 12)
	private BigDecimal opponentConfirmAmount;

	/**差异金额*/
	@ApiModelProperty(value = "差异金额", position = 9)
	@TableField(value = "difference_amount")
	@SrmLength(max = 12)
	private BigDecimal differenceAmount;

	/**extendfields*/
	@ApiModelProperty(value = "extendfields", position = 10)
	@TableField(value = "extendfields")
	private String extendfields;

	/**fbk1*/
	@ApiModelProperty(value = "fbk1", position = 11)
	@TableField(value = "fbk1")
	@SrmLength(max = 100)
	private String fbk1;

	/**fbk2*/
	@ApiModelProperty(value = "fbk2", position = 12)
	@TableField(value = "fbk2")
	@SrmLength(max = 100)
	private String fbk2;

	/**fbk3*/
	@ApiModelProperty(value = "fbk3", position = 13)
	@TableField(value = "fbk3")
	@SrmLength(max = 100)
	private String fbk3;

	/**fbk4*/
	@ApiModelProperty(value = "fbk4", position = 14)
	@TableField(value = "fbk4")
	@SrmLength(max = 100)
	private String fbk4;

	/**fbk5*/
	@ApiModelProperty(value = "fbk5", position = 15)
	@TableField(value = "fbk5")
	@SrmLength(max = 100)
	private String fbk5;

	/**fbk6*/
	@ApiModelProperty(value = "fbk6", position = 16)
	@TableField(value = "fbk6")
	@SrmLength(max = 100)
	private String fbk6;

	/**fbk7*/
	@ApiModelProperty(value = "fbk7", position = 17)
	@TableField(value = "fbk7")
	@SrmLength(max = 100)
	private String fbk7;

	/**fbk8*/
	@ApiModelProperty(value = "fbk8", position = 18)
	@TableField(value = "fbk8")
	@SrmLength(max = 100)
	private String fbk8;

	/**fbk9*/
	@ApiModelProperty(value = "fbk9", position = 19)
	@TableField(value = "fbk9")
	@SrmLength(max = 100)
	private String fbk9;

	/**fbk10*/
	@ApiModelProperty(value = "fbk10", position = 20)
	@TableField(value = "fbk10")
	@SrmLength(max = 100)
	private String fbk10;

	// Written by hand, so Lombok's @Data does not generate its own toString. Only this class's
	// fields are listed, so fields inherited from BaseEntity never appear in the output. A field
	// added to this class must also be added here, or it will be missing from logs.
	@Override
	public String toString() {
		// Null fields print as the text "null". BigDecimal amounts are concatenated through their
		// own toString, so a value such as 1000 with scale -3 prints as "1E+3", not "1000".
		return "SaleReconciliationConfirmationBookBalance(" +
				"headId=" + getHeadId() +
				", relationId=" + getRelationId() +
				", toElsAccount=" + getToElsAccount() +
				", busAccount=" + getBusAccount() +
				", currentBalance=" + getCurrentBalance() +
				", bookBalance=" + getBookBalance() +
				", opponentConfirmAmount=" + getOpponentConfirmAmount() +
				", differenceAmount=" + getDifferenceAmount() +
				", extendfields=" + getExtendfields() +
				", fbk1=" + getFbk1() +
				", fbk2=" + getFbk2() +
				", fbk3=" + getFbk3() +
				", fbk4=" + getFbk4() +
				", fbk5=" + getFbk5() +
				", fbk6=" + getFbk6() +
				", fbk7=" + getFbk7() +
				", fbk8=" + getFbk8() +
				", fbk9=" + getFbk9() +
				", fbk10=" + getFbk10() +
				")";
	}

	/**
	 * @description 获取供应商主数据对应id
	 * @return String
	 */
	public String getHeadId() {
		return headId;
	}

	/**
	 * @description 获取关联id
	 * @return String
	 */
	public String getRelationId() {
		return relationId;
	}

	/**
	 * @description 获取采购ELS号
	 * @return String
	 */
	public String getToElsAccount() {
		return toElsAccount;
	}

	/**
	 * @description 获取业务账号(采购账号)
	 * @return String
	 */
	public String getBusAccount() {
		return busAccount;
	}

	/**
	 * @description 获取往来款项结余: 0.应付账款结余 1.其他应付结余 2.预付账款结余 3.应收账款结余 4.其他应收结余 5.预收账款结余
	 * @return String
	 */
	public String getCurrentBalance() {
		// Returns the raw balance-type code string as stored, with no mapping to the names listed
		// in the field comment.
		return currentBalance;
	}

	/**
	 * @description 获取编制单位账面余额
	 * @return BigDecimal
	 */
	public BigDecimal getBookBalance() {
		// May be null when no book balance has been set, so callers doing arithmetic on it must
		// check first.
		return bookBalance;
	}

	/**
	 * @description 获取对方单位确认金额
	 * @return BigDecimal
	 */
	public BigDecimal getOpponentConfirmAmount() {
		// May be null until the other party's confirmed amount is recorded.
		return opponentConfirmAmount;
	}

	/**
	 * @description 获取差异金额
	 * @return BigDecimal
	 */
	public BigDecimal getDifferenceAmount() {
		return differenceAmount;
	}

	/**
	 * @description 获取extendfields
	 * @return String
	 */
	public String getExtendfields() {
		return extendfields;
	}

	/**
	 * @description 获取fbk1
	 * @return String
	 */
	public String getFbk1() {
		return fbk1;
	}

	/**
	 * @description 获取fbk2
	 * @return String
	 */
	public String getFbk2() {
		return fbk2;
	}

	/**
	 * @description 获取fbk3
	 * @return String
	 */
	public String getFbk3() {
		return fbk3;
	}

	/**
	 * @description 获取fbk4
	 * @return String
	 */
	public String getFbk4() {
		return fbk4;
	}

	/**
	 * @description 获取fbk5
	 * @return String
	 */
	public String getFbk5() {
		return fbk5;
	}

	/**
	 * @description 获取fbk6
	 * @return String
	 */
	public String getFbk6() {
		return fbk6;
	}

	/**
	 * @description 获取fbk7
	 * @return String
	 */
	public String getFbk7() {
		return fbk7;
	}

	/**
	 * @description 获取fbk8
	 * @return String
	 */
	public String getFbk8() {
		return fbk8;
	}

	/**
	 * @description 获取fbk9
	 * @return String
	 */
	public String getFbk9() {
		return fbk9;
	}

	/**
	 * @description 获取fbk10
	 * @return String
	 */
	public String getFbk10() {
		return fbk10;
	}

	/**
	 * @description 设置供应商主数据对应id
	 * @param headId
	 * @return SaleReconciliationConfirmationBookBalance
	 */
	public SaleReconciliationConfirmationBookBalance setHeadId(final String headId) {
		// Stores the argument as passed, including null or an empty string. No trimming is done,
		// and the 50-character @SrmLength limit is not checked here.
		this.headId = headId;
		// Returns this, matching @Accessors(chain = true), so calls can be chained, as in new
		// SaleReconciliationConfirmationBookBalance().setHeadId(a).setRelationId(b). Changing any
		// setter to void would break such chains.
		return this;
	}

	/**
	 * @description 设置关联id
	 * @param relationId
	 * @return SaleReconciliationConfirmationBookBalance
	 */
	public SaleReconciliationConfirmationBookBalance setRelationId(final String relationId) {
		this.relationId = relationId;
		return this;
	}

	/**
	 * @description 设置采购ELS号
	 * @param toElsAccount
	 * @return SaleReconciliationConfirmationBookBalance
	 */
	public SaleReconciliationConfirmationBookBalance setToElsAccount(final String toElsAccount) {
		this.toElsAccount = toElsAccount;
		return this;
	}

	/**
	 * @description 设置业务账号(采购账号)
	 * @param busAccount
	 * @return SaleReconciliationConfirmationBookBalance
	 */
	public SaleReconciliationConfirmationBookBalance setBusAccount(final String busAccount) {
		this.busAccount = busAccount;
		return this;
	}

	/**
	 * @description 设置往来款项结余: 0.应付账款结余 1.其他应付结余 2.预付账款结余 3.应收账款结余 4.其他应收结余 5.预收账款结余
	 * @param currentBalance
	 * @return SaleReconciliationConfirmationBookBalance
	 */
	public SaleReconciliationConfirmationBookBalance setCurrentBalance(final String currentBalance) {
		// The value is stored without checking it against the documented codes 0 to 5. The
		// @SrmLength limit on the field bounds only its length, not which code is used.
		this.currentBalance = currentBalance;
		return this;
	}

	/**
	 * @description 设置编制单位账面余额
	 * @param bookBalance
	 * @return SaleReconciliationConfirmationBookBalance
	 */
	public SaleReconciliationConfirmationBookBalance setBookBalance(final BigDecimal bookBalance) {
		// A null is accepted and stored. No scale or rounding is applied, so 10.5 and 10.50 keep
		// their different scales as passed in.
		this.bookBalance = bookBalance;
		return this;
	}

	/**
	 * @description 设置对方单位确认金额
	 * @param opponentConfirmAmount
	 * @return SaleReconciliationConfirmationBookBalance
	 */
	public SaleReconciliationConfirmationBookBalance setOpponentConfirmAmount(final BigDecimal opponentConfirmAmount) {
		this.opponentConfirmAmount = opponentConfirmAmount;
		return this;
	}

	/**
	 * @description 设置差异金额
	 * @param differenceAmount
	 * @return SaleReconciliationConfirmationBookBalance
	 */
	public SaleReconciliationConfirmationBookBalance setDifferenceAmount(final BigDecimal differenceAmount) {
		// The difference amount is stored as given and is never derived here. Setting bookBalance
		// or opponentConfirmAmount does not update it, so callers must keep it consistent
		// themselves, for example 1200.00 - 1000.00 = 200.00.
		this.differenceAmount = differenceAmount;
		return this;
	}

	/**
	 * @description 设置extendfields
	 * @param extendfields
	 * @return SaleReconciliationConfirmationBookBalance
	 */
	public SaleReconciliationConfirmationBookBalance setExtendfields(final String extendfields) {
		// Unlike the other string fields, extendfields carries no @SrmLength, so no length limit
		// is declared for it in this class.
		this.extendfields = extendfields;
		return this;
	}

	/**
	 * @description 设置fbk1
	 * @param fbk1
	 * @return SaleReconciliationConfirmationBookBalance
	 */
	public SaleReconciliationConfirmationBookBalance setFbk1(final String fbk1) {
		this.fbk1 = fbk1;
		return this;
	}

	/**
	 * @description 设置fbk2
	 * @param fbk2
	 * @return SaleReconciliationConfirmationBookBalance
	 */
	public SaleReconciliationConfirmationBookBalance setFbk2(final String fbk2) {
		this.fbk2 = fbk2;
		return this;
	}

	/**
	 * @description 设置fbk3
	 * @param fbk3
	 * @return SaleReconciliationConfirmationBookBalance
	 */
	public SaleReconciliationConfirmationBookBalance setFbk3(final String fbk3) {
		this.fbk3 = fbk3;
		return this;
	}

	/**
	 * @description 设置fbk4
	 * @param fbk4
	 * @return SaleReconciliationConfirmationBookBalance
	 */
	public SaleReconciliationConfirmationBookBalance setFbk4(final String fbk4) {
		this.fbk4 = fbk4;
		return this;
	}

	/**
	 * @description 设置fbk5
	 * @param fbk5
	 * @return SaleReconciliationConfirmationBookBalance
	 */
	public SaleReconciliationConfirmationBookBalance setFbk5(final String fbk5) {
		this.fbk5 = fbk5;
		return this;
	}

	/**
	 * @description 设置fbk6
	 * @param fbk6
	 * @return SaleReconciliationConfirmationBookBalance
	 */
	public SaleReconciliationConfirmationBookBalance setFbk6(final String fbk6) {
		this.fbk6 = fbk6;
		return this;
	}

	/**
	 * @description 设置fbk7
	 * @param fbk7
	 * @return SaleReconciliationConfirmationBookBalance
	 */
	public SaleReconciliationConfirmationBookBalance setFbk7(final String fbk7) {
		this.fbk7 = fbk7;
		return this;
	}

	/**
	 * @description 设置fbk8
	 * @param fbk8
	 * @return SaleReconciliationConfirmationBookBalance
	 */
	public SaleReconciliationConfirmationBookBalance setFbk8(final String fbk8) {
		this.fbk8 = fbk8;
		return this;
	}

	/**
	 * @description 设置fbk9
	 * @param fbk9
	 * @return SaleReconciliationConfirmationBookBalance
	 */
	public SaleReconciliationConfirmationBookBalance setFbk9(final String fbk9) {
		this.fbk9 = fbk9;
		return this;
	}

	/**
	 * @description 设置fbk10
	 * @param fbk10
	 * @return SaleReconciliationConfirmationBookBalance
	 */
	public SaleReconciliationConfirmationBookBalance setFbk10(final String fbk10) {
		this.fbk10 = fbk10;
		return this;
	}


}
