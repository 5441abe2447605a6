/*
 * Carries one extension row of supplier master data: a header id, a receiving account, an item
 * number and thirty free-form string slots, fbk1 to fbk30, all nullable and filled only through
 * the setters. Callers build an instance by chaining setters, each of which returns the same
 * object, and read values back through the plain getters. Equality, hashing and toString all read
 * the same thirty-three fields through the getters in the same order, so a field added later has
 * to go into all three to keep equal objects hashing alike. Fields inherited from BaseDTO take no
 * part in any of the three.
 */
package com.selbelor.modules.supplier.api.dto;

import com.selbelor.api.dto.BaseDTO;

/**
 * 
 * 供应商信息自定义字段扩展对象
 *
 */
public class SupplierMasterCustomDTO extends BaseDTO {
	
	/**
	 * Fixed version stamp for Java serialization; if instances are serialized and read back,
	 * changing this number makes reading older streams fail with InvalidClassException even when
	 * the fields still match.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 供应商主数据表头ID
	 */
	private String headId;
	/**
	 * 接收账号
	 */
	private String toElsAccount;
	
	/**
	 * 行号
	 */
	private String itemNumber;
	

    /**
     * 自定义字段1
     */
    private String fbk1;

    /**
     * 自定义字段2
     */
    private String fbk2;

    /**
     * 自定义字段3
     */
    private String fbk3;

    /**
     * 自定义字段4
     */
    private String fbk4;

    /**
     * 自定义字段5
     */
    private String fbk5;
     /**
      * 自定义字段6
      */
     private String fbk6;

     /**
      * 自定义字段7
      */
     private String fbk7;

     /**
      * 自定义字段8
      */
     private String fbk8;

     /**
      * 自定义字段9
      */
     private String fbk9;

     /**
      * 自定义字段10
      */
     private String fbk10;

     /**
      * 自定义字段11
      */
     private String fbk11;

     /**
      * 自定义字段12
      */
     private String fbk12;

     /**
      * 自定义字段13
      */
     private String fbk13;

     /**
      * 自定义字段14
      */
     private String fbk14;

     /**
      * 自定义字段15
      */
     private String fbk15;

     /**
      * 自定义字段16
      */
     private String fbk16;

     /**
      * 自定义字段17
      */
     private String fbk17;

     /**
      * 自定义字段18
      */
     private String fbk18;

     /**
      * 自定义字段19
      */
     private String fbk19;

     /**
      * 自定义字段20
      */
     private String fbk20;

     /**
      * 自定义字段21
      */
     private String fbk21;

     /**
      * 自定义字段22
      */
     private String fbk22;

     /**
      * 自定义字段23
      */
     private String fbk23;

     /**
      * 自定义字段24
      */
     private String fbk24;

     /**
      * 自定义字段25
      */
     private String fbk25;

     /**
      * 自定义字段26
      */
     private String fbk26;

     /**
      * 自定义字段27
      */
     private String fbk27;

     /**
      * 自定义字段28
      */
     private String fbk28;

     /**
      * 自定义字段29
      */
     private String fbk29;

     /**
      * 自定义字段30
      */
     private String fbk30;

	/**
	 * Returns the stored header id as set, or null if no setter has run, since no constructor or
	 * initializer gives it a value.
	 */
	public String getHeadId() {
		return headId;
	}

	/**
	 * Returns the receiving account unchanged; it stays null until setToElsAccount is called.
	 */
	public String getToElsAccount() {
		return toElsAccount;
	}

	/**
	 * The item number is kept as a String, so "10" and "010" are distinct values both here and in
	 * equals.
	 */
	public String getItemNumber() {
		return itemNumber;
	}

	/**
	 * Each slot getter returns its field as set, with no default, trimming or conversion; equals,
	 * hashCode and toString go through these getters rather than the fields, so a subclass that
	 * overrides one changes all three results.
	 */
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

	public String getFbk11() {
		return fbk11;
	}

	public String getFbk12() {
		return fbk12;
	}

	public String getFbk13() {
		return fbk13;
	}

	public String getFbk14() {
		return fbk14;
	}

	public String getFbk15() {
		return fbk15;
	}

	public String getFbk16() {
		return fbk16;
	}

	public String getFbk17() {
		return fbk17;
	}

	public String getFbk18() {
		return fbk18;
	}

	public String getFbk19() {
		return fbk19;
	}

	public String getFbk20() {
		return fbk20;
	}

	public String getFbk21() {
		return fbk21;
	}

	public String getFbk22() {
		return fbk22;
	}

	public String getFbk23() {
		return fbk23;
	}

	public String getFbk24() {
		return fbk24;
	}

	public String getFbk25() {
		return fbk25;
	}

	public String getFbk26() {
		return fbk26;
	}

	public String getFbk27() {
		return fbk27;
	}

	public String getFbk28() {
		return fbk28;
	}

	public String getFbk29() {
		return fbk29;
	}

	/**
	 * The last slot, and the last value compared in equals and mixed into hashCode.
	 */
	public String getFbk30() {
		return fbk30;
	}

	/**
	 * Stores the value with no check, so null or an empty string is accepted, and returns this so
	 * calls can chain, as in new SupplierMasterCustomDTO().setHeadId("h1").setItemNumber("1"),
	 * which leaves every other field null.
	 */
	public SupplierMasterCustomDTO setHeadId(String headId) {
		this.headId = headId;
		return this;
	}

	/**
	 * Same chaining contract as setHeadId; passing null clears a previously set account.
	 */
	public SupplierMasterCustomDTO setToElsAccount(String toElsAccount) {
		this.toElsAccount = toElsAccount;
		return this;
	}

	/**
	 * Chained like the other setters; nothing here checks the value's format or that it differs
	 * from other rows sharing the same headId.
	 */
	public SupplierMasterCustomDTO setItemNumber(String itemNumber) {
		this.itemNumber = itemNumber;
		return this;
	}

	@Override
	public SupplierMasterCustomDTO setFbk1(String fbk1) {
		this.fbk1 = fbk1;
		return this;
	}

	@Override
	public SupplierMasterCustomDTO setFbk2(String fbk2) {
		this.fbk2 = fbk2;
		return this;
	}

	@Override
	public SupplierMasterCustomDTO setFbk3(String fbk3) {
		this.fbk3 = fbk3;
		return this;
	}

	@Override
	public SupplierMasterCustomDTO setFbk4(String fbk4) {
		this.fbk4 = fbk4;
		return this;
	}

	@Override
	public SupplierMasterCustomDTO setFbk5(String fbk5) {
		this.fbk5 = fbk5;
		return this;
	}

	@Override
	public SupplierMasterCustomDTO setFbk6(String fbk6) {
		this.fbk6 = fbk6;
		return this;
	}

	@Override
	public SupplierMasterCustomDTO setFbk7(String fbk7) {
		this.fbk7 = fbk7;
		return this;
	}

	@Override
	public SupplierMasterCustomDTO setFbk8(String fbk8) {
		this.fbk8 = fbk8;
		return this;
	}

	@Override
	public SupplierMasterCustomDTO setFbk9(String fbk9) {
		this.fbk9 = fbk9;
		return this;
	}

	@Override
	public SupplierMasterCustomDTO setFbk10(String fbk10) {
		this.fbk10 = fbk10;
		return this;
	}

	@Override
	public SupplierMasterCustomDTO setFbk11(String fbk11) {
		this.fbk11 = fbk11;
		return this;
	}

	@Override
	public SupplierMasterCustomDTO setFbk12(String fbk12) {
		this.fbk12 = fbk12;
		return this;
	}

	@Override
	public SupplierMasterCustomDTO setFbk13(String fbk13) {
		this.fbk13 = fbk13;
		return this;
	}

	@Override
	public SupplierMasterCustomDTO setFbk14(String fbk14) {
		this.fbk14 = fbk14;
		return this;
	}

	@Override
	public SupplierMasterCustomDTO setFbk15(String fbk15) {
		this.fbk15 = fbk15;
		return this;
	}

	@Override
	public SupplierMasterCustomDTO setFbk16(String fbk16) {
		this.fbk16 = fbk16;
		return this;
	}

	@Override
	public SupplierMasterCustomDTO setFbk17(String fbk17) {
		this.fbk17 = fbk17;
		return this;
	}

	@Override
	public SupplierMasterCustomDTO setFbk18(String fbk18) {
		this.fbk18 = fbk18;
		return this;
	}

	@Override
	public SupplierMasterCustomDTO setFbk19(String fbk19) {
		this.fbk19 = fbk19;
		return this;

	}

	@Override
	public SupplierMasterCustomDTO setFbk20(String fbk20) {
		this.fbk20 = fbk20;
		return this;
	}

	public SupplierMasterCustomDTO setFbk21(String fbk21) {
		this.fbk21 = fbk21;
		return this;
	}

	public SupplierMasterCustomDTO setFbk22(String fbk22) {
		this.fbk22 = fbk22;
		return this;
	}

	public SupplierMasterCustomDTO setFbk23(String fbk23) {
		this.fbk23 = fbk23;
		return this;
	}

	public SupplierMasterCustomDTO setFbk24(String fbk24) {
		this.fbk24 = fbk24;
		return this;
	}

	public SupplierMasterCustomDTO setFbk25(String fbk25) {
		this.fbk25 = fbk25;
		return this;
	}

	public SupplierMasterCustomDTO setFbk26(String fbk26) {
		this.fbk26 = fbk26;
		return this;
	}

	public SupplierMasterCustomDTO setFbk27(String fbk27) {
		this.fbk27 = fbk27;
		return this;
	}

	public SupplierMasterCustomDTO setFbk28(String fbk28) {
		this.fbk28 = fbk28;
		return this;
	}

	public SupplierMasterCustomDTO setFbk29(String fbk29) {
		this.fbk29 = fbk29;
		return this;
	}

	/**
	 * Like every setter here, this one mutates the object in place, so its hash code changes; an
	 * instance already stored in a HashSet or used as a HashMap key can then no longer be found
	 * there.
	 */
	public SupplierMasterCustomDTO setFbk30(String fbk30) {
		this.fbk30 = fbk30;
		return this;
	}

	/**
	 * Lists this class's thirty-three fields in declaration order inside
	 * "SupplierMasterCustomDTO(...)"; BaseDTO state is not printed.
	 */
	@Override
	public String toString() {
		// String concatenation renders null fields as the text "null", so an unset slot and a slot
		// holding "null" print alike; with only headId "h1" set, the output starts
		// "SupplierMasterCustomDTO(headId=h1, toElsAccount=null, itemNumber=null, fbk1=null".
		return "SupplierMasterCustomDTO(headId=" + getHeadId() + ", toElsAccount=" + getToElsAccount() + ", itemNumber=" + getItemNumber() + ", fbk1=" + getFbk1() + ", fbk2=" + getFbk2() + ", fbk3=" + getFbk3() + ", fbk4=" + getFbk4() + ", fbk5=" + getFbk5() + ", fbk6=" + getFbk6() + ", fbk7=" + getFbk7() + ", fbk8=" + getFbk8() + ", fbk9=" + getFbk9() + ", fbk10=" + getFbk10() + ", fbk11=" + getFbk11() + ", fbk12=" + getFbk12() + ", fbk13=" + getFbk13() + ", fbk14=" + getFbk14() + ", fbk15=" + getFbk15() + ", fbk16=" + getFbk16() + ", fbk17=" + getFbk17() + ", fbk18=" + getFbk18() + ", fbk19=" + getFbk19() + ", fbk20=" + getFbk20() + ", fbk21=" + getFbk21() + ", fbk22=" + getFbk22() + ", fbk23=" + getFbk23() + ", fbk24=" + getFbk24() + ", fbk25=" + getFbk25() + ", fbk26=" + getFbk26() + ", fbk27=" + getFbk27() + ", fbk28=" + getFbk28() + ", fbk29=" + getFbk29() + ", fbk30=" + getFbk30() + ")";
	}

	/**
	 * Two instances are equal only when all thirty-three fields match pairwise; super.equals is
	 * not called, so inherited state is ignored. The checks run through headId, toElsAccount,
	 * itemNumber, then fbk1 to fbk30, and stop at the first mismatch.
	 */
	public boolean equals(final Object o) {
		// The same reference short-circuits to true before any field is read.
		if (o == this) return true;
		// Rejects null and unrelated types; instanceof is false for null, so equals(null) returns
		// false without a NullPointerException.
		if (!(o instanceof SupplierMasterCustomDTO)) return false;
		final SupplierMasterCustomDTO other = (SupplierMasterCustomDTO) o;
		// Asks the other object whether it accepts this class; a subclass that overrides canEqual
		// to require its own type makes base.equals(sub) false, matching sub.equals(base) and
		// keeping equality symmetric.
		if (!other.canEqual((Object) this)) return false;
		final Object this$headId = this.getHeadId();
		final Object other$headId = other.getHeadId();
		// Null-safe comparison: both null counts as a match, exactly one null is a mismatch,
		// otherwise String.equals decides, which is case-sensitive, so "A" and "a" differ. The
		// same pattern repeats for every later field.
		if (this$headId == null ? other$headId != null : !this$headId.equals(other$headId)) return false;
		final Object this$toElsAccount = this.getToElsAccount();
		final Object other$toElsAccount = other.getToElsAccount();
		if (this$toElsAccount == null ? other$toElsAccount != null : !this$toElsAccount.equals(other$toElsAccount))
			return false;
		final Object this$itemNumber = this.getItemNumber();
		final Object other$itemNumber = other.getItemNumber();
		if (this$itemNumber == null ? other$itemNumber != null : !this$itemNumber.equals(other$itemNumber))
			return false;
		// From here the thirty slots are compared in number order; an empty string and null are
		// not equal.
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
		final Object this$fbk11 = this.getFbk11();
		final Object other$fbk11 = other.getFbk11();
		if (this$fbk11 == null ? other$fbk11 != null : !this$fbk11.equals(other$fbk11)) return false;
		final Object this$fbk12 = this.getFbk12();
		final Object other$fbk12 = other.getFbk12();
		if (this$fbk12 == null ? other$fbk12 != null : !this$fbk12.equals(other$fbk12)) return false;
		final Object this$fbk13 = this.getFbk13();
		final Object other$fbk13 = other.getFbk13();
		if (this$fbk13 == null ? other$fbk13 != null : !this$fbk13.equals(other$fbk13)) return false;
		final Object this$fbk14 = this.getFbk14();
		final Object other$fbk14 = other.getFbk14();
		if (this$fbk14 == null ? other$fbk14 != null : !this$fbk14.equals(other$fbk14)) return false;
		final Object this$fbk15 = this.getFbk15();
		final Object other$fbk15 = other.getFbk15();
		if (this$fbk15 == null ? other$fbk15 != null : !this$fbk15.equals(other$fbk15)) return false;
		final Object this$fbk16 = this.getFbk16();
		final Object other$fbk16 = other.getFbk16();
		if (this$fbk16 == null ? other$fbk16 != null : !this$fbk16.equals(other$fbk16)) return false;
		final Object this$fbk17 = this.getFbk17();
		final Object other$fbk17 = other.getFbk17();
		if (this$fbk17 == null ? other$fbk17 != null : !this$fbk17.equals(other$fbk17)) return false;
		final Object this$fbk18 = this.getFbk18();
		final Object other$fbk18 = other.getFbk18();
		if (this$fbk18 == null ? other$fbk18 != null : !this$fbk18.equals(other$fbk18)) return false;
		final Object this$fbk19 = this.getFbk19();
		final Object other$fbk19 = other.getFbk19();
		if (this$fbk19 == null ? other$fbk19 != null : !this$fbk19.equals(other$fbk19)) return false;
		final Object this$fbk20 = this.getFbk20();
		final Object other$fbk20 = other.getFbk20();
		if (this$fbk20 == null ? other$fbk20 != null : !this$fbk20.equals(other$fbk20)) return false;
		final Object this$fbk21 = this.getFbk21();
		final Object other$fbk21 = other.getFbk21();
		if (this$fbk21 == null ? other$fbk21 != null : !this$fbk21.equals(other$fbk21)) return false;
		final Object this$fbk22 = this.getFbk22();
		final Object other$fbk22 = other.getFbk22();
		if (this$fbk22 == null ? other$fbk22 != null : !this$fbk22.equals(other$fbk22)) return false;
		final Object this$fbk23 = this.getFbk23();
		final Object other$fbk23 = other.getFbk23();
		if (this$fbk23 == null ? other$fbk23 != null : !this$fbk23.equals(other$fbk23)) return false;
		final Object this$fbk24 = this.getFbk24();
		final Object other$fbk24 = other.getFbk24();
		if (this$fbk24 == null ? other$fbk24 != null : !this$fbk24.equals(other$fbk24)) return false;
		final Object this$fbk25 = this.getFbk25();
		final Object other$fbk25 = other.getFbk25();
		if (this$fbk25 == null ? other$fbk25 != null : !this$fbk25.equals(other$fbk25)) return false;
		final Object this$fbk26 = this.getFbk26();
		final Object other$fbk26 = other.getFbk26();
		if (this$fbk26 == null ? other$fbk26 != null : !this$fbk26.equals(other$fbk26)) return false;
		final Object this$fbk27 = this.getFbk27();
		final Object other$fbk27 = other.getFbk27();
		if (this$fbk27 == null ? other$fbk27 != null : !this$fbk27.equals(other$fbk27)) return false;
		final Object this$fbk28 = this.getFbk28();
		final Object other$fbk28 = other.getFbk28();
		if (this$fbk28 == null ? other$fbk28 != null : !this$fbk28.equals(other$fbk28)) return false;
		final Object this$fbk29 = this.getFbk29();
		final Object other$fbk29 = other.getFbk29();
		if (this$fbk29 == null ? other$fbk29 != null : !this$fbk29.equals(other$fbk29)) return false;
		final Object this$fbk30 = this.getFbk30();
		final Object other$fbk30 = other.getFbk30();
		if (this$fbk30 == null ? other$fbk30 != null : !this$fbk30.equals(other$fbk30)) return false;
		// Reached only when all thirty-three pairs matched.
		return true;
	}

	/**
	 * Accepts any instance of this class or of a subclass; equals calls it on the other object, so
	 * a subclass's override decides whether mixed comparisons succeed.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof SupplierMasterCustomDTO;
	}

	/**
	 * Combines the same thirty-three fields as equals, in the same order, so objects that are
	 * equal always get the same hash code; inherited fields are not mixed in.
	 */
	public int hashCode() {
		// Each step multiplies the running value by 59 before adding the next field's
		// contribution, so field order matters: swapping the values of fbk1 and fbk2 normally
		// changes the result.
		final int PRIME = 59;
		// Starting at 1 with a null headId gives 1 * 59 + 43 = 102; if toElsAccount is then "A",
		// whose String hash is 65, the value becomes 102 * 59 + 65 = 6083.
		int result = 1;
		final Object $headId = this.getHeadId();
		// A null field adds the constant 43 instead of calling hashCode, which avoids a
		// NullPointerException; an empty string adds 0, so null and "" contribute differently.
		result = result * PRIME + ($headId == null ? 43 : $headId.hashCode());
		final Object $toElsAccount = this.getToElsAccount();
		result = result * PRIME + ($toElsAccount == null ? 43 : $toElsAccount.hashCode());
		final Object $itemNumber = this.getItemNumber();
		result = result * PRIME + ($itemNumber == null ? 43 : $itemNumber.hashCode());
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
		final Object $fbk11 = this.getFbk11();
		result = result * PRIME + ($fbk11 == null ? 43 : $fbk11.hashCode());
		final Object $fbk12 = this.getFbk12();
		result = result * PRIME + ($fbk12 == null ? 43 : $fbk12.hashCode());
		final Object $fbk13 = this.getFbk13();
		result = result * PRIME + ($fbk13 == null ? 43 : $fbk13.hashCode());
		final Object $fbk14 = this.getFbk14();
		result = result * PRIME + ($fbk14 == null ? 43 : $fbk14.hashCode());
		final Object $fbk15 = this.getFbk15();
		result = result * PRIME + ($fbk15 == null ? 43 : $fbk15.hashCode());
		final Object $fbk16 = this.getFbk16();
		result = result * PRIME + ($fbk16 == null ? 43 : $fbk16.hashCode());
		final Object $fbk17 = this.getFbk17();
		result = result * PRIME + ($fbk17 == null ? 43 : $fbk17.hashCode());
		final Object $fbk18 = this.getFbk18();
		result = result * PRIME + ($fbk18 == null ? 43 : $fbk18.hashCode());
		final Object $fbk19 = this.getFbk19();
		result = result * PRIME + ($fbk19 == null ? 43 : $fbk19.hashCode());
		final Object $fbk20 = this.getFbk20();
		result = result * PRIME + ($fbk20 == null ? 43 : $fbk20.hashCode());
		final Object $fbk21 = this.getFbk21();
		result = result * PRIME + ($fbk21 == null ? 43 : $fbk21.hashCode());
		final Object $fbk22 = this.getFbk22();
		result = result * PRIME + ($fbk22 == null ? 43 : $fbk22.hashCode());
		final Object $fbk23 = this.getFbk23();
		result = result * PRIME + ($fbk23 == null ? 43 : $fbk23.hashCode());
		final Object $fbk24 = this.getFbk24();
		result = result * PRIME + ($fbk24 == null ? 43 : $fbk24.hashCode());
		final Object $fbk25 = this.getFbk25();
		result = result * PRIME + ($fbk25 == null ? 43 : $fbk25.hashCode());
		final Object $fbk26 = this.getFbk26();
		result = result * PRIME + ($fbk26 == null ? 43 : $fbk26.hashCode());
		final Object $fbk27 = this.getFbk27();
		result = result * PRIME + ($fbk27 == null ? 43 : $fbk27.hashCode());
		final Object $fbk28 = this.getFbk28();
		result = result * PRIME + ($fbk28 == null ? 43 : $fbk28.hashCode());
		final Object $fbk29 = this.getFbk29();
		result = result * PRIME + ($fbk29 == null ? 43 : $fbk29.hashCode());
		final Object $fbk30 = this.getFbk30();
		result = result * PRIME + ($fbk30 == null ? 43 : $fbk30.hashCode());
		// int arithmetic overflows silently after a few steps and wraps around, so the result may
		// be negative; a negative value is still a valid hash code, and only agreement with equals
		// is required.
		return result;
	}
}
