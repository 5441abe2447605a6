/*
 * Holds one row of the customer_master_custom_4 table as a mutable object of 35 String fields: a
 * head id, a purchasing account, a row number, creator and updater ids, and thirty spare columns
 * fbk1 to fbk30. Each field has three annotations: its database column for MyBatis-Plus, its JSON
 * key for fastjson, and its Swagger description with a display position. Setters return the same
 * instance so calls can be chained. toString, equals and hashCode read every field through its
 * getter, and equals and hashCode walk the same 35 fields in the same order, so objects that
 * compare equal also hash alike.
 */
package com.selbelor.modules.customers.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * @Description: customer_master_custom_4对象
 */
@TableName("customer_master_custom_4")
@ApiModel(value = "customer_master_custom_4对象", description = "客户自定义表3")
public class CustomerMasterCustom4 extends BaseEntity {
	/**
	 * Because this is fixed at 1L rather than computed, Java deserialization accepts a stream
	 * written by an earlier or later layout of this class as long as the value stays 1L. Fields
	 * absent from such a stream come back as null.
	 */
	private static final long serialVersionUID = 1L;

    /**客户主数据对应id*/
	@JSONField(name = "客户主数据对应id")
	@TableField(value = "head_id")
	@ApiModelProperty(value = "客户主数据对应id",position = 2)
	private String headId;
	/**采购Els账号*/
	@JSONField(name = "采购Els账号")
	@TableField(value = "to_els_account")
	@ApiModelProperty(value = "采购Els账号",position = 3)
	private String toElsAccount;
	/**行号*/
	@JSONField(name = "行号")
	@TableField(value = "item_number")
	@ApiModelProperty(value = "行号",position = 4)
	private String itemNumber;
	/**createById*/
	@JSONField(name = "createById")
	@TableField(value = "create_by_id")
	@ApiModelProperty(value = "createById",position = 5)
	private String createById;
	/**修改人ID*/
	@JSONField(name = "修改人ID")
	@TableField(value = "update_by_id")
	@ApiModelProperty(value = "修改人ID",position = 6)
	private String updateById;
	/**备用字段*/
	@JSONField(name = "备用字段1")
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "备用字段",position = 7)
	private String fbk1;
	/**备用字段*/
	@JSONField(name = "备用字段2")
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "备用字段",position = 8)
	private String fbk2;
	/**备用字段*/
	@JSONField(name = "备用字段3")
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "备用字段",position = 9)
	private String fbk3;
	/**备用字段*/
	@JSONField(name = "备用字段4")
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "备用字段",position = 10)
	private String fbk4;
	/**备用字段*/
	@JSONField(name = "备用字段5")
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "备用字段",position = 11)
	private String fbk5;
	/**备用字段*/
	@JSONField(name = "备用字段6")
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "备用字段",position = 12)
	private String fbk6;
	/**备用字段*/
	@JSONField(name = "备用字段7")
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "备用字段",position = 13)
	private String fbk7;
	/**备用字段*/
	@JSONField(name = "备用字段8")
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "备用字段",position = 14)
	private String fbk8;
	/**备用字段*/
	@JSONField(name = "备用字段9")
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "备用字段",position = 15)
	private String fbk9;
	/**备用字段*/
	@JSONField(name = "备用字段10")
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "备用字段",position = 16)
	private String fbk10;
	/**备用字段*/
	@JSONField(name = "备用字段11")
	@TableField(value = "fbk11")
	@ApiModelProperty(value = "备用字段",position = 17)
	private String fbk11;
	/**备用字段*/
	@JSONField(name = "备用字段12")
	@TableField(value = "fbk12")
	@ApiModelProperty(value = "备用字段",position = 18)
	private String fbk12;
	/**备用字段*/
	@JSONField(name = "备用字段13")
	@TableField(value = "fbk13")
	@ApiModelProperty(value = "备用字段",position = 19)
	private String fbk13;
	/**备用字段*/
	@JSONField(name = "备用字段14")
	@TableField(value = "fbk14")
	@ApiModelProperty(value = "备用字段",position = 20)
	private String fbk14;
	/**备用字段*/
	@JSONField(name = "备用字段15")
	@TableField(value = "fbk15")
	@ApiModelProperty(value = "备用字段",position = 21)
	private String fbk15;
	/**备用字段*/
	@JSONField(name = "备用字段16")
	@TableField(value = "fbk16")
	@ApiModelProperty(value = "备用字段",position = 22)
	private String fbk16;
	/**备用字段*/
	@JSONField(name = "备用字段17")
	@TableField(value = "fbk17")
	@ApiModelProperty(value = "备用字段",position = 23)
	private String fbk17;
	/**备用字段*/
	@JSONField(name = "备用字段18")
	@TableField(value = "fbk18")
	@ApiModelProperty(value = "备用字段",position = 24)
	private String fbk18;
	/**备用字段*/
	@JSONField(name = "备用字段19")
	@TableField(value = "fbk19")
	@ApiModelProperty(value = "备用字段",position = 25)
	private String fbk19;
	/**备用字段*/
	@JSONField(name = "备用字段20")
	@TableField(value = "fbk20")
	@ApiModelProperty(value = "备用字段",position = 26)
	private String fbk20;
	/**备用字段*/
	@JSONField(name = "备用字段21")
	@TableField(value = "fbk21")
	@ApiModelProperty(value = "备用字段",position = 27)
	private String fbk21;
	/**备用字段*/
	@JSONField(name = "备用字段22")
	@TableField(value = "fbk22")
	@ApiModelProperty(value = "备用字段",position = 28)
	private String fbk22;
	/**备用字段*/
	@JSONField(name = "备用字段23")
	@TableField(value = "fbk23")
	@ApiModelProperty(value = "备用字段",position = 29)
	private String fbk23;
	/**备用字段*/
	@JSONField(name = "备用字段24")
	@TableField(value = "fbk24")
	@ApiModelProperty(value = "备用字段",position = 30)
	private String fbk24;
	/**备用字段*/
	@JSONField(name = "备用字段25")
	@TableField(value = "fbk25")
	@ApiModelProperty(value = "备用字段",position = 31)
	private String fbk25;
	/**备用字段*/
	@JSONField(name = "备用字段26")
	@TableField(value = "fbk26")
	@ApiModelProperty(value = "备用字段",position = 32)
	private String fbk26;
	/**备用字段*/
	@JSONField(name = "备用字段27")
	@TableField(value = "fbk27")
	@ApiModelProperty(value = "备用字段",position = 33)
	private String fbk27;
	/**备用字段*/
	@JSONField(name = "备用字段28")
	@TableField(value = "fbk28")
	@ApiModelProperty(value = "备用字段",position = 34)
	private String fbk28;
	/**备用字段*/
	@JSONField(name = "备用字段29")
	@TableField(value = "fbk29")
	@ApiModelProperty(value = "备用字段",position = 35)
	private String fbk29;
	/**备用字段*/
	@JSONField(name = "备用字段30")
	@TableField(value = "fbk30")
	@ApiModelProperty(value = "备用字段",position = 36)
	private String fbk30;
	
	/**
	 * Each getter returns the stored value unchanged, with no default or trimming, so an unset
	 * column reads as null. toString, equals and hashCode call these getters rather than reading
	 * the fields, so a subclass that overrides a getter also changes what those three methods see.
	 */
	public String getHeadId() {
		return this.headId;
	}
	public String getToElsAccount() {
		return this.toElsAccount;
	}
	public String getItemNumber() {
		return this.itemNumber;
	}
	public String getCreateById() {
		return this.createById;
	}
	public String getUpdateById() {
		return this.updateById;
	}
	/**
	 * The thirty spare columns follow the same pattern. This class gives their contents no type or
	 * format; each is stored and returned exactly as it was set.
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
	public String getFbk11() {
		return this.fbk11;
	}
	public String getFbk12() {
		return this.fbk12;
	}
	public String getFbk13() {
		return this.fbk13;
	}
	public String getFbk14() {
		return this.fbk14;
	}
	public String getFbk15() {
		return this.fbk15;
	}
	public String getFbk16() {
		return this.fbk16;
	}
	public String getFbk17() {
		return this.fbk17;
	}
	public String getFbk18() {
		return this.fbk18;
	}
	public String getFbk19() {
		return this.fbk19;
	}
	public String getFbk20() {
		return this.fbk20;
	}
	public String getFbk21() {
		return this.fbk21;
	}
	public String getFbk22() {
		return this.fbk22;
	}
	public String getFbk23() {
		return this.fbk23;
	}
	public String getFbk24() {
		return this.fbk24;
	}
	public String getFbk25() {
		return this.fbk25;
	}
	public String getFbk26() {
		return this.fbk26;
	}
	public String getFbk27() {
		return this.fbk27;
	}
	public String getFbk28() {
		return this.fbk28;
	}
	public String getFbk29() {
		return this.fbk29;
	}
	public String getFbk30() {
		return this.fbk30;
	}
	/**
	 * Each setter stores its argument unchanged, null included, and returns this rather than void,
	 * so calls chain, as in new CustomerMasterCustom4().setHeadId(h).setItemNumber(n). Because
	 * equals and hashCode read these fields, calling a setter on an object already held in a
	 * HashSet, or used as a HashMap key, changes its hash, and the collection can then fail to
	 * find it.
	 */
	public CustomerMasterCustom4 setHeadId(final String headId) {
		this.headId = headId;
		return this;
	}
	public CustomerMasterCustom4 setToElsAccount(final String toElsAccount) {
		this.toElsAccount = toElsAccount;
		return this;
	}
	public CustomerMasterCustom4 setItemNumber(final String itemNumber) {
		this.itemNumber = itemNumber;
		return this;
	}
	public CustomerMasterCustom4 setCreateById(final String createById) {
		this.createById = createById;
		return this;
	}
	public CustomerMasterCustom4 setUpdateById(final String updateById) {
		this.updateById = updateById;
		return this;
	}
	/**
	 * Setting a spare column to null clears only the Java value. Whether MyBatis-Plus then writes
	 * that null on update depends on its configured field strategy, because these TableField
	 * annotations set no strategy of their own.
	 */
	public CustomerMasterCustom4 setFbk1(final String fbk1) {
		this.fbk1 = fbk1;
		return this;
	}
	public CustomerMasterCustom4 setFbk2(final String fbk2) {
		this.fbk2 = fbk2;
		return this;
	}
	public CustomerMasterCustom4 setFbk3(final String fbk3) {
		this.fbk3 = fbk3;
		return this;
	}
	public CustomerMasterCustom4 setFbk4(final String fbk4) {
		this.fbk4 = fbk4;
		return this;
	}
	public CustomerMasterCustom4 setFbk5(final String fbk5) {
		this.fbk5 = fbk5;
		return this;
	}
	public CustomerMasterCustom4 setFbk6(final String fbk6) {
		this.fbk6 = fbk6;
		return this;
	}
	public CustomerMasterCustom4 setFbk7(final String fbk7) {
		this.fbk7 = fbk7;
		return this;
	}
	public CustomerMasterCustom4 setFbk8(final String fbk8) {
		this.fbk8 = fbk8;
		return this;
	}
	public CustomerMasterCustom4 setFbk9(final String fbk9) {
		this.fbk9 = fbk9;
		return this;
	}
	public CustomerMasterCustom4 setFbk10(final String fbk10) {
		this.fbk10 = fbk10;
		return this;
	}
	public CustomerMasterCustom4 setFbk11(final String fbk11) {
		this.fbk11 = fbk11;
		return this;
	}
	public CustomerMasterCustom4 setFbk12(final String fbk12) {
		this.fbk12 = fbk12;
		return this;
	}
	public CustomerMasterCustom4 setFbk13(final String fbk13) {
		this.fbk13 = fbk13;
		return this;
	}
	public CustomerMasterCustom4 setFbk14(final String fbk14) {
		this.fbk14 = fbk14;
		return this;
	}
	public CustomerMasterCustom4 setFbk15(final String fbk15) {
		this.fbk15 = fbk15;
		return this;
	}
	public CustomerMasterCustom4 setFbk16(final String fbk16) {
		this.fbk16 = fbk16;
		return this;
	}
	public CustomerMasterCustom4 setFbk17(final String fbk17) {
		this.fbk17 = fbk17;
		return this;
	}
	public CustomerMasterCustom4 setFbk18(final String fbk18) {
		this.fbk18 = fbk18;
		return this;
	}
	public CustomerMasterCustom4 setFbk19(final String fbk19) {
		this.fbk19 = fbk19;
		return this;
	}
	public CustomerMasterCustom4 setFbk20(final String fbk20) {
		this.fbk20 = fbk20;
		return this;
	}
	public CustomerMasterCustom4 setFbk21(final String fbk21) {
		this.fbk21 = fbk21;
		return this;
	}
	public CustomerMasterCustom4 setFbk22(final String fbk22) {
		this.fbk22 = fbk22;
		return this;
	}
	public CustomerMasterCustom4 setFbk23(final String fbk23) {
		this.fbk23 = fbk23;
		return this;
	}
	public CustomerMasterCustom4 setFbk24(final String fbk24) {
		this.fbk24 = fbk24;
		return this;
	}
	public CustomerMasterCustom4 setFbk25(final String fbk25) {
		this.fbk25 = fbk25;
		return this;
	}
	public CustomerMasterCustom4 setFbk26(final String fbk26) {
		this.fbk26 = fbk26;
		return this;
	}
	public CustomerMasterCustom4 setFbk27(final String fbk27) {
		this.fbk27 = fbk27;
		return this;
	}
	public CustomerMasterCustom4 setFbk28(final String fbk28) {
		this.fbk28 = fbk28;
		return this;
	}
	public CustomerMasterCustom4 setFbk29(final String fbk29) {
		this.fbk29 = fbk29;
		return this;
	}
	/**
	 * fbk30 is the last declared field. A field added after it must also be added by hand to
	 * toString, equals and hashCode, because each of them lists the fields explicitly instead of
	 * reflecting over them.
	 */
	public CustomerMasterCustom4 setFbk30(final String fbk30) {
		this.fbk30 = fbk30;
		return this;
	}
	/**
	 * Builds the text by joining every field, in declaration order, through its getter. A null
	 * field prints as the word null, so a new instance with only headId set to H1 starts
	 * CustomerMasterCustom4(headId=H1, toElsAccount=null, and so on. No superclass state appears,
	 * because super.toString() is not called.
	 */
	public String toString() {
		return "CustomerMasterCustom4(headId=" + this.getHeadId() + ", toElsAccount=" + this.getToElsAccount() + ", itemNumber=" + this.getItemNumber() + ", createById=" + this.getCreateById() + ", updateById=" + this.getUpdateById() + ", fbk1=" + this.getFbk1() + ", fbk2=" + this.getFbk2() + ", fbk3=" + this.getFbk3() + ", fbk4=" + this.getFbk4() + ", fbk5=" + this.getFbk5() + ", fbk6=" + this.getFbk6() + ", fbk7=" + this.getFbk7() + ", fbk8=" + this.getFbk8() + ", fbk9=" + this.getFbk9() + ", fbk10=" + this.getFbk10() + ", fbk11=" + this.getFbk11() + ", fbk12=" + this.getFbk12() + ", fbk13=" + this.getFbk13() + ", fbk14=" + this.getFbk14() + ", fbk15=" + this.getFbk15() + ", fbk16=" + this.getFbk16() + ", fbk17=" + this.getFbk17() + ", fbk18=" + this.getFbk18() + ", fbk19=" + this.getFbk19() + ", fbk20=" + this.getFbk20() + ", fbk21=" + this.getFbk21() + ", fbk22=" + this.getFbk22() + ", fbk23=" + this.getFbk23() + ", fbk24=" + this.getFbk24() + ", fbk25=" + this.getFbk25() + ", fbk26=" + this.getFbk26() + ", fbk27=" + this.getFbk27() + ", fbk28=" + this.getFbk28() + ", fbk29=" + this.getFbk29() + ", fbk30=" + this.getFbk30() + ")";
	}
	/**
	 * Compares the 35 fields declared here one at a time and returns false at the first
	 * difference. Any state held by the superclass is not compared, because super.equals is never
	 * called.
	 */
	public boolean equals(final Object o) {
		// Identity shortcut: the same instance is equal to itself without reading any field.
		if (o == this) return true;
		// This also rejects null, since instanceof is false for null. A subclass instance passes
		// this test and is then screened by canEqual.
		if (!(o instanceof CustomerMasterCustom4)) return false;
		final CustomerMasterCustom4 other = (CustomerMasterCustom4) o;
		// Asks the other object whether it accepts this one. If a subclass overrides canEqual to
		// require its own type, a.equals(b) and b.equals(a) still give the same answer when only
		// one of them is a subclass instance.
		if (!other.canEqual((Object) this)) return false;
		final Object this$headId = this.getHeadId();
		final Object other$headId = other.getHeadId();
		// Null-safe rule used for every field: two nulls count as equal, a null against any value
		// is unequal, and otherwise String.equals decides. For example, headId null against headId
		// H1 makes the objects unequal.
		if (this$headId == null ? other$headId != null : !this$headId.equals(other$headId)) return false;
		final Object this$toElsAccount = this.getToElsAccount();
		final Object other$toElsAccount = other.getToElsAccount();
		if (this$toElsAccount == null ? other$toElsAccount != null : !this$toElsAccount.equals(other$toElsAccount)) return false;
		final Object this$itemNumber = this.getItemNumber();
		final Object other$itemNumber = other.getItemNumber();
		if (this$itemNumber == null ? other$itemNumber != null : !this$itemNumber.equals(other$itemNumber)) return false;
		final Object this$createById = this.getCreateById();
		final Object other$createById = other.getCreateById();
		if (this$createById == null ? other$createById != null : !this$createById.equals(other$createById)) return false;
		final Object this$updateById = this.getUpdateById();
		final Object other$updateById = other.getUpdateById();
		if (this$updateById == null ? other$updateById != null : !this$updateById.equals(other$updateById)) return false;
		// The spare columns use the same null-safe rule. All thirty must match, so two objects
		// that differ only in fbk30 are still unequal.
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
		// Reached only when all 35 field comparisons have matched.
		return true;
	}
	/**
	 * Hook used by equals that returns true for this class and for any subclass. A subclass that
	 * adds its own state can override it to test for its own type, so that a plain instance then
	 * refuses equality with the subclass.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof CustomerMasterCustom4;
	}
	/**
	 * Combines the same 35 fields that equals compares, in the same order, so equal objects
	 * produce equal hashes. Dropping a field from one method but not the other would break that
	 * rule for HashMap and HashSet.
	 */
	public int hashCode() {
		// The running result is multiplied by 59 before each field is added, so a field's
		// contribution depends on its position. Moving the same value to a different field
		// therefore generally changes the hash.
		final int PRIME = 59;
		// With headId and toElsAccount both null, the first two steps give 1*59+43 = 102, then
		// 102*59+43 = 6061.
		int result = 1;
		final Object $headId = this.getHeadId();
		// A null field adds the constant 43 instead of calling hashCode. This avoids a
		// NullPointerException and keeps a null from hashing like a value whose own hash is 0.
		result = result * PRIME + ($headId == null ? 43 : $headId.hashCode());
		final Object $toElsAccount = this.getToElsAccount();
		result = result * PRIME + ($toElsAccount == null ? 43 : $toElsAccount.hashCode());
		final Object $itemNumber = this.getItemNumber();
		result = result * PRIME + ($itemNumber == null ? 43 : $itemNumber.hashCode());
		final Object $createById = this.getCreateById();
		result = result * PRIME + ($createById == null ? 43 : $createById.hashCode());
		final Object $updateById = this.getUpdateById();
		result = result * PRIME + ($updateById == null ? 43 : $updateById.hashCode());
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
		// After 35 multiply-and-add steps, the int arithmetic has usually wrapped many times. Java
		// int overflow wraps silently, so the result stays deterministic for the same field values
		// but can be negative.
		return result;
	}
}
