/*
 * Holds one bank-account row of a supplier registration as a plain mutable record mapped by
 * MyBatis-Plus to the supplier_registration_bank table, with every column kept as a String. Values
 * go in through fluent setters that return the same instance and come out through plain getters.
 * toString, equals and hashCode all read the same twenty-four fields in the same declared order.
 * No method checks, trims or converts a value, and fields inherited from BaseEntity take no part
 * in the text form, the equality test or the hash.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@TableName("supplier_registration_bank")
@ApiModel(value = "supplier_registration_bank对象",description = "供应商首营-银行表")
@ReadConfig(ReadConfigType.ITEM)
public class SupplierRegistrationBank extends BaseEntity {
	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID =  1L;

   	/**headId*/
	@TableField(value = "head_id")
	@ApiModelProperty(value = "headId",position = 2)
	@SrmLength(max = 50)
	private String headId;

   	/**上传文件标识*/
	@Excel(name = "上传文件标识", width = 15)
	@TableField(value = "file_upload")
	@ApiModelProperty(value = "上传文件标识",position = 3)
	@SrmLength(max = 10)
	private String fileUpload;

	/**序号*/
	@Excel(name = "序号", width = 15)
	@TableField(value = "item_number")
	@ApiModelProperty(value = "序号", position = 3)
	@SrmLength(max = 10)
	private String itemNumber;

   	/**银行国家*/
	@Excel(name = "银行国家", width = 15)
	@TableField(value = "bank_country")
	@ApiModelProperty(value = "银行国家",position = 4)
	@SrmLength(max = 255)
	private String bankCountry;

   	/**银行联行号*/
	@Excel(name = "银行联行号", width = 15)
	@TableField(value = "holder_bank")
	@ApiModelProperty(value = "银行联行号",position = 5)
	@SrmLength(max = 255)
	private String holderBank;

   	/**开户行全称*/
	@Excel(name = "开户行全称", width = 15)
	@TableField(value = "bank_branch_name")
	@ApiModelProperty(value = "开户行全称",position = 6)
	@SrmLength(max = 255)
	private String bankBranchName;

   	/**开户行地址*/
	@Excel(name = "开户行地址", width = 15)
	@TableField(value = "bank_adress")
	@ApiModelProperty(value = "开户行地址",position = 7)
	@SrmLength(max = 255)
	private String bankAdress;

   	/**银行账号*/
	@Excel(name = "银行账号", width = 15)
	@TableField(value = "bank_account")
	@ApiModelProperty(value = "银行账号",position = 8)
	@SrmLength(max = 255)
	private String bankAccount;

   	/**备用字段*/
	@TableField(value = "file_id")
	@ApiModelProperty(value = "备用字段",position = 41)
	@SrmLength(max = 100)
	private String fileId;

   	/**银行户主*/
	@Excel(name = "银行户主", width = 15)
	@TableField(value = "bank_account_name")
	@ApiModelProperty(value = "银行户主",position = 9)
	@SrmLength(max = 255)
	private String bankAccountName;

   	/**合作银行类型*/
	@Excel(name = "合作银行类型", width = 15)
	@TableField(value = "cooperation_bank_type")
	@ApiModelProperty(value = "合作银行类型",position = 10)
	@SrmLength(max = 255)
	private String cooperationBankType;

   	/**fbk1*/
	@Excel(name = "fbk1", width = 15)
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1",position = 11)
	@SrmLength(max = 255)
	private String fbk1;

   	/**fbk2*/
	@Excel(name = "fbk2", width = 15)
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2",position = 12)
	@SrmLength(max = 255)
	private String fbk2;

   	/**fbk3*/
	@Excel(name = "fbk3", width = 15)
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3",position = 13)
	@SrmLength(max = 255)
	private String fbk3;

   	/**fbk4*/
	@Excel(name = "fbk4", width = 15)
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4",position = 14)
	@SrmLength(max = 255)
	private String fbk4;

   	/**fbk5*/
	@Excel(name = "fbk5", width = 15)
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5",position = 15)
	@SrmLength(max = 255)
	private String fbk5;

   	/**fbk6*/
	@Excel(name = "fbk6", width = 15)
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "fbk6",position = 16)
	@SrmLength(max = 255)
	private String fbk6;

   	/**fbk7*/
	@Excel(name = "fbk7", width = 15)
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "fbk7",position = 17)
	@SrmLength(max = 255)
	private String fbk7;

   	/**fbk8*/
	@Excel(name = "fbk8", width = 15)
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "fbk8",position = 18)
	@SrmLength(max = 255)
	private String fbk8;

   	/**fbk9*/
	@Excel(name = "fbk9", width = 15)
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "fbk9",position = 19)
	@SrmLength(max = 255)
	private String fbk9;

   	/**fbk10*/
	@Excel(name = "fbk10", width = 15)
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "fbk10",position = 20)
	@SrmLength(max = 255)
	private String fbk10;

   	/**currentById*/
	@Excel(name = "currentById", width = 15)
	@TableField(value = "current_by_id")
	@ApiModelProperty(value = "currentById",position = 21)
	@SrmLength(max = 255)
	private String currentById;

   	/**rebateCycle*/
	@Excel(name = "rebateCycle", width = 15)
	@TableField(value = "rebate_cycle")
	@ApiModelProperty(value = "rebateCycle",position = 22)
	@SrmLength(max = 255)
	private String rebateCycle;

   	/**扩展字段*/
	@Excel(name = "扩展字段", width = 15)
	@TableField(value = "extend_field")
	@ApiModelProperty(value = "扩展字段",position = 23)
	@SrmLength(max = 100)
	private String extendField;

	/**
	 * Getters return the stored reference as it is, with no default, so a field that was never set
	 * reads as null. That null reaches equals, hashCode and toString, and each of them treats it
	 * as a value of its own.
	 */
	public String getHeadId() {
		return this.headId;
	}

	public String getFileUpload() {
		return this.fileUpload;
	}

	/**
	 * The item number is held as text, so it compares by exact characters: "01" and "1" are
	 * different values in equals. A String comparison on it is lexical and places "10" before "2".
	 */
	public String getItemNumber() {
		return this.itemNumber;
	}

	public String getBankCountry() {
		return this.bankCountry;
	}

	public String getHolderBank() {
		return this.holderBank;
	}

	public String getBankBranchName() {
		return this.bankBranchName;
	}

	/**
	 * The property keeps the spelling bankAdress to match column bank_adress, and its getter and
	 * setter follow that spelling, so any lookup by property name must use it too.
	 */
	public String getBankAdress() {
		return this.bankAdress;
	}

	/**
	 * The account number is text, so leading zeros and separators come back exactly as they were
	 * set.
	 */
	public String getBankAccount() {
		return this.bankAccount;
	}

	public String getFileId() {
		return this.fileId;
	}

	public String getBankAccountName() {
		return this.bankAccountName;
	}

	public String getCooperationBankType() {
		return this.cooperationBankType;
	}

	/**
	 * fbk1 through fbk10 are ten separate String properties with no shared logic; each is compared
	 * and hashed on its own, in numeric order, right after cooperationBankType.
	 */
	public String getFbk1() {
		return this.fbk1;
	}

	public String getFbk2() {
		return this.fbk2;
	}

	public String getFbk3() {
		return this.fbk3;
	}

	public String getFbk4() {
		return this.fbk4;
	}

	public String getFbk5() {
		return this.fbk5;
	}

	public String getFbk6() {
		return this.fbk6;
	}

	public String getFbk7() {
		return this.fbk7;
	}

	public String getFbk8() {
		return this.fbk8;
	}

	public String getFbk9() {
		return this.fbk9;
	}

	public String getFbk10() {
		return this.fbk10;
	}

	public String getCurrentById() {
		return this.currentById;
	}

	/**
	 * rebateCycle is returned as raw text; nothing here parses it into a number or a period.
	 */
	public String getRebateCycle() {
		return this.rebateCycle;
	}

	public String getExtendField() {
		return this.extendField;
	}

	/**
	 * Each setter stores the argument unchanged, including null or an empty string, and returns
	 * this so calls can be chained, for example new
	 * SupplierRegistrationBank().setHeadId(h).setItemNumber("1"). The hash depends on every field,
	 * so changing a field after the object has gone into a HashSet, or become a HashMap key,
	 * leaves it in the wrong bucket and later lookups for it fail.
	 */
	public SupplierRegistrationBank setHeadId(final String headId) {
		this.headId = headId;
		return this;
	}

	public SupplierRegistrationBank setFileUpload(final String fileUpload) {
		this.fileUpload = fileUpload;
		return this;
	}

	public SupplierRegistrationBank setItemNumber(final String itemNumber) {
		this.itemNumber = itemNumber;
		return this;
	}

	public SupplierRegistrationBank setBankCountry(final String bankCountry) {
		this.bankCountry = bankCountry;
		return this;
	}

	public SupplierRegistrationBank setHolderBank(final String holderBank) {
		this.holderBank = holderBank;
		return this;
	}

	public SupplierRegistrationBank setBankBranchName(final String bankBranchName) {
		this.bankBranchName = bankBranchName;
		return this;
	}

	public SupplierRegistrationBank setBankAdress(final String bankAdress) {
		this.bankAdress = bankAdress;
		return this;
	}

	/**
	 * Keeping the account number as a String preserves leading zeros, so "0012" is stored and
	 * compared as "0012", not as 12.
	 */
	public SupplierRegistrationBank setBankAccount(final String bankAccount) {
		this.bankAccount = bankAccount;
		return this;
	}

	public SupplierRegistrationBank setFileId(final String fileId) {
		this.fileId = fileId;
		return this;
	}

	public SupplierRegistrationBank setBankAccountName(final String bankAccountName) {
		this.bankAccountName = bankAccountName;
		return this;
	}

	public SupplierRegistrationBank setCooperationBankType(final String cooperationBankType) {
		this.cooperationBankType = cooperationBankType;
		return this;
	}

	public SupplierRegistrationBank setFbk1(final String fbk1) {
		this.fbk1 = fbk1;
		return this;
	}

	public SupplierRegistrationBank setFbk2(final String fbk2) {
		this.fbk2 = fbk2;
		return this;
	}

	public SupplierRegistrationBank setFbk3(final String fbk3) {
		this.fbk3 = fbk3;
		return this;
	}

	public SupplierRegistrationBank setFbk4(final String fbk4) {
		this.fbk4 = fbk4;
		return this;
	}

	public SupplierRegistrationBank setFbk5(final String fbk5) {
		this.fbk5 = fbk5;
		return this;
	}

	public SupplierRegistrationBank setFbk6(final String fbk6) {
		this.fbk6 = fbk6;
		return this;
	}

	public SupplierRegistrationBank setFbk7(final String fbk7) {
		this.fbk7 = fbk7;
		return this;
	}

	public SupplierRegistrationBank setFbk8(final String fbk8) {
		this.fbk8 = fbk8;
		return this;
	}

	public SupplierRegistrationBank setFbk9(final String fbk9) {
		this.fbk9 = fbk9;
		return this;
	}

	public SupplierRegistrationBank setFbk10(final String fbk10) {
		this.fbk10 = fbk10;
		return this;
	}

	public SupplierRegistrationBank setCurrentById(final String currentById) {
		this.currentById = currentById;
		return this;
	}

	public SupplierRegistrationBank setRebateCycle(final String rebateCycle) {
		this.rebateCycle = rebateCycle;
		return this;
	}

	public SupplierRegistrationBank setExtendField(final String extendField) {
		this.extendField = extendField;
		return this;
	}

	@Override
	public String toString() {
		// Builds the text in declared order from the getters, so a null field prints as the word
		// null. Inherited BaseEntity fields are left out, so two rows that differ only in
		// inherited state print alike.
		return "SupplierRegistrationBank(headId=" + this.getHeadId() + ", fileUpload=" + this.getFileUpload() + ", itemNumber=" + this.getItemNumber() + ", bankCountry=" + this.getBankCountry() + ", holderBank=" + this.getHolderBank() + ", bankBranchName=" + this.getBankBranchName() + ", bankAdress=" + this.getBankAdress() + ", bankAccount=" + this.getBankAccount() + ", fileId=" + this.getFileId() + ", bankAccountName=" + this.getBankAccountName() + ", cooperationBankType=" + this.getCooperationBankType() + ", fbk1=" + this.getFbk1() + ", fbk2=" + this.getFbk2() + ", fbk3=" + this.getFbk3() + ", fbk4=" + this.getFbk4() + ", fbk5=" + this.getFbk5() + ", fbk6=" + this.getFbk6() + ", fbk7=" + this.getFbk7() + ", fbk8=" + this.getFbk8() + ", fbk9=" + this.getFbk9() + ", fbk10=" + this.getFbk10() + ", currentById=" + this.getCurrentById() + ", rebateCycle=" + this.getRebateCycle() + ", extendField=" + this.getExtendField() + ")";
	}

	/**
	 * Two instances are equal when all twenty-four fields declared here match, with null matching
	 * only null, and the check stops at the first mismatch. No super.equals call is made, so
	 * inherited BaseEntity fields never affect the result.
	 */
	@Override
	public boolean equals(final Object o) {
		// The same reference returns true at once and skips the field-by-field check.
		if (o == this) return true;
		// instanceof is false for null, so equals(null) returns false without a
		// NullPointerException.
		if (!(o instanceof SupplierRegistrationBank)) return false;
		final SupplierRegistrationBank other = (SupplierRegistrationBank) o;
		// Asking the other object's canEqual keeps equality symmetric. If a subclass overrides
		// canEqual to accept only its own type, then a.equals(b) and b.equals(a) are both false,
		// rather than only one of them.
		if (!other.canEqual((Object) this)) return false;
		final Object this$headId = this.getHeadId();
		final Object other$headId = other.getHeadId();
		// The ternary covers nulls: both null is a match and exactly one null is a mismatch.
		// Otherwise String.equals compares characters, so case and spacing count and "ABC" differs
		// from "abc".
		if (this$headId == null ? other$headId != null : !this$headId.equals(other$headId)) return false;
		final Object this$fileUpload = this.getFileUpload();
		final Object other$fileUpload = other.getFileUpload();
		if (this$fileUpload == null ? other$fileUpload != null : !this$fileUpload.equals(other$fileUpload))
			return false;
		final Object this$itemNumber = this.getItemNumber();
		final Object other$itemNumber = other.getItemNumber();
		if (this$itemNumber == null ? other$itemNumber != null : !this$itemNumber.equals(other$itemNumber))
			return false;
		final Object this$bankCountry = this.getBankCountry();
		final Object other$bankCountry = other.getBankCountry();
		if (this$bankCountry == null ? other$bankCountry != null : !this$bankCountry.equals(other$bankCountry))
			return false;
		final Object this$holderBank = this.getHolderBank();
		final Object other$holderBank = other.getHolderBank();
		if (this$holderBank == null ? other$holderBank != null : !this$holderBank.equals(other$holderBank))
			return false;
		final Object this$bankBranchName = this.getBankBranchName();
		final Object other$bankBranchName = other.getBankBranchName();
		if (this$bankBranchName == null ? other$bankBranchName != null : !this$bankBranchName.equals(other$bankBranchName))
			return false;
		final Object this$bankAdress = this.getBankAdress();
		final Object other$bankAdress = other.getBankAdress();
		if (this$bankAdress == null ? other$bankAdress != null : !this$bankAdress.equals(other$bankAdress))
			return false;
		final Object this$bankAccount = this.getBankAccount();
		final Object other$bankAccount = other.getBankAccount();
		if (this$bankAccount == null ? other$bankAccount != null : !this$bankAccount.equals(other$bankAccount))
			return false;
		final Object this$fileId = this.getFileId();
		final Object other$fileId = other.getFileId();
		if (this$fileId == null ? other$fileId != null : !this$fileId.equals(other$fileId)) return false;
		final Object this$bankAccountName = this.getBankAccountName();
		final Object other$bankAccountName = other.getBankAccountName();
		if (this$bankAccountName == null ? other$bankAccountName != null : !this$bankAccountName.equals(other$bankAccountName))
			return false;
		final Object this$cooperationBankType = this.getCooperationBankType();
		final Object other$cooperationBankType = other.getCooperationBankType();
		if (this$cooperationBankType == null ? other$cooperationBankType != null : !this$cooperationBankType.equals(other$cooperationBankType))
			return false;
		final Object this$fbk1 = this.getFbk1();
		final Object other$fbk1 = other.getFbk1();
		if (this$fbk1 == null ? other$fbk1 != null : !this$fbk1.equals(other$fbk1)) return false;
		final Object this$fbk2 = this.getFbk2();
		final Object other$fbk2 = other.getFbk2();
		if (this$fbk2 == null ? other$fbk2 != null : !this$fbk2.equals(other$fbk2)) return false;
		final Object this$fbk3 = this.getFbk3();
		final Object other$fbk3 = other.getFbk3();
		if (this$fbk3 == null ? other$fbk3 != null : !this$fbk3.equals(other$fbk3)) return false;
		final Object this$fbk4 = this.getFbk4();
		final Object other$fbk4 = other.getFbk4();
		if (this$fbk4 == null ? other$fbk4 != null : !this$fbk4.equals(other$fbk4)) return false;
		final Object this$fbk5 = this.getFbk5();
		final Object other$fbk5 = other.getFbk5();
		if (this$fbk5 == null ? other$fbk5 != null : !this$fbk5.equals(other$fbk5)) return false;
		final Object this$fbk6 = this.getFbk6();
		final Object other$fbk6 = other.getFbk6();
		if (this$fbk6 == null ? other$fbk6 != null : !this$fbk6.equals(other$fbk6)) return false;
		final Object this$fbk7 = this.getFbk7();
		final Object other$fbk7 = other.getFbk7();
		if (this$fbk7 == null ? other$fbk7 != null : !this$fbk7.equals(other$fbk7)) return false;
		final Object this$fbk8 = this.getFbk8();
		final Object other$fbk8 = other.getFbk8();
		if (this$fbk8 == null ? other$fbk8 != null : !this$fbk8.equals(other$fbk8)) return false;
		final Object this$fbk9 = this.getFbk9();
		final Object other$fbk9 = other.getFbk9();
		if (this$fbk9 == null ? other$fbk9 != null : !this$fbk9.equals(other$fbk9)) return false;
		final Object this$fbk10 = this.getFbk10();
		final Object other$fbk10 = other.getFbk10();
		if (this$fbk10 == null ? other$fbk10 != null : !this$fbk10.equals(other$fbk10)) return false;
		final Object this$currentById = this.getCurrentById();
		final Object other$currentById = other.getCurrentById();
		if (this$currentById == null ? other$currentById != null : !this$currentById.equals(other$currentById))
			return false;
		final Object this$rebateCycle = this.getRebateCycle();
		final Object other$rebateCycle = other.getRebateCycle();
		if (this$rebateCycle == null ? other$rebateCycle != null : !this$rebateCycle.equals(other$rebateCycle))
			return false;
		final Object this$extendField = this.getExtendField();
		final Object other$extendField = other.getExtendField();
		if (this$extendField == null ? other$extendField != null : !this$extendField.equals(other$extendField))
			return false;
		// Reached only after all twenty-four comparisons have passed.
		return true;
	}

	/**
	 * A subclass that adds its own state should override this to accept only its own type;
	 * otherwise it can still compare equal to a plain SupplierRegistrationBank with the same field
	 * values.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof SupplierRegistrationBank;
	}

	/**
	 * Combines the same twenty-four fields that equals compares, so equal objects get the same
	 * hash, as HashMap and HashSet require. A new field must be added to both methods or to
	 * neither.
	 */
	@Override
	public int hashCode() {
		// Each step multiplies the running result by 59 and adds the field's hash, or 43 when the
		// field is null, so a null field still moves the result. With every field null, the first
		// two steps give 1*59+43 = 102 and 102*59+43 = 6061. If headId alone were "A" (hash 65),
		// the first step would give 1*59+65 = 124.
		final int PRIME = 59;
		int result = 1;
		final Object $headId = this.getHeadId();
		// The int arithmetic wraps around on overflow without any error, so after two dozen steps
		// the result may be negative; only its bit pattern matters to hash-based collections.
		result = result * PRIME + ($headId == null ? 43 : $headId.hashCode());
		final Object $fileUpload = this.getFileUpload();
		result = result * PRIME + ($fileUpload == null ? 43 : $fileUpload.hashCode());
		final Object $itemNumber = this.getItemNumber();
		result = result * PRIME + ($itemNumber == null ? 43 : $itemNumber.hashCode());
		final Object $bankCountry = this.getBankCountry();
		result = result * PRIME + ($bankCountry == null ? 43 : $bankCountry.hashCode());
		final Object $holderBank = this.getHolderBank();
		result = result * PRIME + ($holderBank == null ? 43 : $holderBank.hashCode());
		final Object $bankBranchName = this.getBankBranchName();
		result = result * PRIME + ($bankBranchName == null ? 43 : $bankBranchName.hashCode());
		final Object $bankAdress = this.getBankAdress();
		result = result * PRIME + ($bankAdress == null ? 43 : $bankAdress.hashCode());
		final Object $bankAccount = this.getBankAccount();
		result = result * PRIME + ($bankAccount == null ? 43 : $bankAccount.hashCode());
		final Object $fileId = this.getFileId();
		result = result * PRIME + ($fileId == null ? 43 : $fileId.hashCode());
		final Object $bankAccountName = this.getBankAccountName();
		result = result * PRIME + ($bankAccountName == null ? 43 : $bankAccountName.hashCode());
		final Object $cooperationBankType = this.getCooperationBankType();
		result = result * PRIME + ($cooperationBankType == null ? 43 : $cooperationBankType.hashCode());
		final Object $fbk1 = this.getFbk1();
		result = result * PRIME + ($fbk1 == null ? 43 : $fbk1.hashCode());
		final Object $fbk2 = this.getFbk2();
		result = result * PRIME + ($fbk2 == null ? 43 : $fbk2.hashCode());
		final Object $fbk3 = this.getFbk3();
		result = result * PRIME + ($fbk3 == null ? 43 : $fbk3.hashCode());
		final Object $fbk4 = this.getFbk4();
		result = result * PRIME + ($fbk4 == null ? 43 : $fbk4.hashCode());
		final Object $fbk5 = this.getFbk5();
		result = result * PRIME + ($fbk5 == null ? 43 : $fbk5.hashCode());
		final Object $fbk6 = this.getFbk6();
		result = result * PRIME + ($fbk6 == null ? 43 : $fbk6.hashCode());
		final Object $fbk7 = this.getFbk7();
		result = result * PRIME + ($fbk7 == null ? 43 : $fbk7.hashCode());
		final Object $fbk8 = this.getFbk8();
		result = result * PRIME + ($fbk8 == null ? 43 : $fbk8.hashCode());
		final Object $fbk9 = this.getFbk9();
		result = result * PRIME + ($fbk9 == null ? 43 : $fbk9.hashCode());
		final Object $fbk10 = this.getFbk10();
		result = result * PRIME + ($fbk10 == null ? 43 : $fbk10.hashCode());
		final Object $currentById = this.getCurrentById();
		result = result * PRIME + ($currentById == null ? 43 : $currentById.hashCode());
		final Object $rebateCycle = this.getRebateCycle();
		result = result * PRIME + ($rebateCycle == null ? 43 : $rebateCycle.hashCode());
		final Object $extendField = this.getExtendField();
		result = result * PRIME + ($extendField == null ? 43 : $extendField.hashCode());
		// Inherited BaseEntity fields are not mixed in, which matches what equals compares.
		return result;
	}
}
