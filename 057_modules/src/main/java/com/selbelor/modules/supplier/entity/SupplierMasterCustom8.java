/*
 * Holds one row of the supplier_master_custom_8 table as a MyBatis-Plus entity, with each field
 * bound to its column by @TableField and described for the Swagger API model by @ApiModelProperty.
 * The fields are headId, toElsAccount, itemNumber and thirty spare String columns fbk1 to fbk30,
 * and each is marked @SrmLength with a max of 50 or 100. Lombok supplies the getters and the
 * chainable setters. toString, equals and hashCode are written out by hand over exactly these
 * thirty-three fields, reading each one through its getter. A field added to the class is
 * therefore ignored by all three methods until it is added to each of them by hand, and fields
 * inherited from BaseEntity take no part in them.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("supplier_master_custom_8")
@ApiModel(value="supplier_master_custom_8对象", description="自定义列表8")
public class SupplierMasterCustom8  extends BaseEntity {


	/**
	 * Reads every value through its getter rather than the field, so a subclass that overrides a
	 * getter changes what is printed. String concatenation turns a null reference into the text
	 * null, so unset fields never throw here.
	 */
	@Override
	public String toString() {
		// Fields are printed in declaration order. For example, with headId set to H1 and
		// everything else null, the result begins SupplierMasterCustom8(headId=H1,
		// toElsAccount=null, itemNumber=null, and ends with fbk30=null).
		return "SupplierMasterCustom8(" +
				"headId=" + getHeadId() + ", " +
				"toElsAccount=" + getToElsAccount() + ", " +
				"itemNumber=" + getItemNumber() + ", " +
				"fbk1=" + getFbk1() + ", " +
				"fbk2=" + getFbk2() + ", " +
				"fbk3=" + getFbk3() + ", " +
				"fbk4=" + getFbk4() + ", " +
				"fbk5=" + getFbk5() + ", " +
				"fbk6=" + getFbk6() + ", " +
				"fbk7=" + getFbk7() + ", " +
				"fbk8=" + getFbk8() + ", " +
				"fbk9=" + getFbk9() + ", " +
				"fbk10=" + getFbk10() + ", " +
				"fbk11=" + getFbk11() + ", " +
				"fbk12=" + getFbk12() + ", " +
				"fbk13=" + getFbk13() + ", " +
				"fbk14=" + getFbk14() + ", " +
				"fbk15=" + getFbk15() + ", " +
				"fbk16=" + getFbk16() + ", " +
				"fbk17=" + getFbk17() + ", " +
				"fbk18=" + getFbk18() + ", " +
				"fbk19=" + getFbk19() + ", " +
				"fbk20=" + getFbk20() + ", " +
				"fbk21=" + getFbk21() + ", " +
				"fbk22=" + getFbk22() + ", " +
				"fbk23=" + getFbk23() + ", " +
				"fbk24=" + getFbk24() + ", " +
				"fbk25=" + getFbk25() + ", " +
				"fbk26=" + getFbk26() + ", " +
				"fbk27=" + getFbk27() + ", " +
				"fbk28=" + getFbk28() + ", " +
				"fbk29=" + getFbk29() + ", " +
				"fbk30=" + getFbk30() + ")";
	}

	/**
	 * Two instances are equal only when all thirty-three listed fields are pairwise equal. Values
	 * inherited from BaseEntity are never compared, so two objects that differ only there still
	 * count as equal, and hash sets will treat them as duplicates.
	 */
	@Override
	public boolean equals(final Object o) {
		// The identity shortcut returns at once, without running the thirty-three field
		// comparisons.
		if (o == this) return true;
		// instanceof is false for null, so equals(null) returns false instead of throwing. It also
		// rejects objects of any unrelated class.
		if (!(o instanceof SupplierMasterCustom8)) return false;
		final SupplierMasterCustom8 other = (SupplierMasterCustom8) o;
		// This asks the other object whether it accepts this one. A subclass that overrides
		// canEqual to require its own type will refuse a plain SupplierMasterCustom8, which keeps
		// a.equals(b) and b.equals(a) in agreement.
		if (!other.canEqual(this)) return false;
		final Object this$headId = this.getHeadId();
		final Object other$headId = other.getHeadId();
		// The pattern counts two nulls as equal and one null against a value as unequal. Otherwise
		// it uses String.equals, which is case-sensitive, so A and a differ and an empty string
		// differs from null.
		if (this$headId == null ? other$headId != null : !this$headId.equals(other$headId)) return false;
		final Object this$toElsAccount = this.getToElsAccount();
		final Object other$toElsAccount = other.getToElsAccount();
		// Each comparison is reached only when every earlier field matched, and the first mismatch
		// returns false at once. Field order affects speed, not the result.
		if (this$toElsAccount == null ? other$toElsAccount != null : !this$toElsAccount.equals(other$toElsAccount)) return false;
		final Object this$itemNumber = this.getItemNumber();
		final Object other$itemNumber = other.getItemNumber();
		if (this$itemNumber == null ? other$itemNumber != null : !this$itemNumber.equals(other$itemNumber)) return false;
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
		// fbk30 is the last field checked. A field declared after it would need its own three-line
		// block added here to take part in equality.
		if (this$fbk30 == null ? other$fbk30 != null : !this$fbk30.equals(other$fbk30)) return false;
		// Reached only when all thirty-three fields matched.
		return true;
	}

	/**
	 * Protected so that subclasses can override it. Equality with a subclass then works only if
	 * both sides agree, because equals calls canEqual on the other object.
	 */
	protected boolean canEqual(final Object other) {
		// Accepts any SupplierMasterCustom8 or subclass instance. Null yields false.
		return other instanceof SupplierMasterCustom8;
	}

	/**
	 * Covers the same thirty-three fields, in the same order, as equals. Equal objects therefore
	 * always get equal hashes, while unequal objects may still collide.
	 */
	@Override
	public int hashCode() {
		// Each step multiplies the running result by 59 before adding the next field's hash. A
		// null field adds the constant 43, so nulls still shift the result.
		final int PRIME = 59;
		// Starting at 1 instead of 0 keeps leading null or zero-hash fields from vanishing into
		// the result.
		int result = 1;
		final Object $headId = this.getHeadId();
		// Worked example: with headId null, the result becomes 1 * 59 + 43 = 102.
		result = result * PRIME + ($headId == null ? 43 : $headId.hashCode());
		final Object $toElsAccount = this.getToElsAccount();
		// Continuing the example, if toElsAccount is also null the result becomes 102 * 59 + 43 =
		// 6018 + 43 = 6061.
		result = result * PRIME + ($toElsAccount == null ? 43 : $toElsAccount.hashCode());
		final Object $itemNumber = this.getItemNumber();
		result = result * PRIME + ($itemNumber == null ? 43 : $itemNumber.hashCode());
		final Object $fbk1 = this.getFbk1();
		// After a few fields the product goes past the int range and wraps around. Java integer
		// arithmetic does this silently, so the final hash may be negative, which hashCode allows.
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
		// A setter call on any of the thirty-three fields changes this value. An instance stored
		// in a HashSet or used as a HashMap key should not be modified while stored, or lookups
		// will miss it.
		return result;
	}
    /**
     * The serialization version id is fixed at 1L, so Java serialization does not compute one from
     * the class shape. Adding or removing fields leaves it unchanged, and old serialized data is
     * still accepted, with missing fields read as null.
     */
    private static final long serialVersionUID = 1L;

    /**业务主表Id*/
    @TableField(value = "head_id")
    @ApiModelProperty(value = "供应商主数据对应id",position = 2)
    @SrmLength(max = 50)
    private String headId;
    /**采购方Els账号*/
   @TableField(value = "to_els_account")
    @ApiModelProperty(value = "采购Els账号",position = 3)
    @SrmLength(max = 50)
    private String toElsAccount;
    /**行号*/
    @TableField(value = "item_number")
    @ApiModelProperty(value = "行号",position = 4)
    @SrmLength(max = 100)
    private String itemNumber;
    /**备用字段*/
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "备用字段",position = 5)
    @SrmLength(max = 100)
    private String fbk1;
    /**备用字段*/
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "备用字段",position = 6)
    @SrmLength(max = 100)
    private String fbk2;
    /**备用字段*/
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "备用字段",position = 7)
    @SrmLength(max = 100)
    private String fbk3;
    /**备用字段*/
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "备用字段",position = 8)
    @SrmLength(max = 100)
    private String fbk4;
    /**备用字段*/
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "备用字段",position = 9)
    @SrmLength(max = 100)
    private String fbk5;
    /**备用字段*/
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "备用字段",position = 10)
    @SrmLength(max = 100)
    private String fbk6;
    /**备用字段*/
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "备用字段",position = 11)
    @SrmLength(max = 100)
    private String fbk7;
    /**备用字段*/
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "备用字段",position = 12)
    @SrmLength(max = 100)
    private String fbk8;
    /**备用字段*/
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "备用字段",position = 13)
    @SrmLength(max = 100)
    private String fbk9;
    /**备用字段*/
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "备用字段",position = 14)
    @SrmLength(max = 100)
    private String fbk10;
    /**备用字段*/
    @TableField(value = "fbk11")
    @ApiModelProperty(value = "备用字段",position = 15)
    @SrmLength(max = 100)
    private String fbk11;
    /**备用字段*/
    @TableField(value = "fbk12")
    @ApiModelProperty(value = "备用字段",position = 16)
    @SrmLength(max = 100)
    private String fbk12;
    /**备用字段*/
    @TableField(value = "fbk13")
    @ApiModelProperty(value = "备用字段",position = 17)
    @SrmLength(max = 100)
    private String fbk13;
    /**备用字段*/
    @TableField(value = "fbk14")
    @ApiModelProperty(value = "备用字段",position = 18)
    @SrmLength(max = 100)
    private String fbk14;
    /**备用字段*/
    @TableField(value = "fbk15")
    @ApiModelProperty(value = "备用字段",position = 19)
    @SrmLength(max = 100)
    private String fbk15;
    /**备用字段*/
    @TableField(value = "fbk16")
    @ApiModelProperty(value = "备用字段",position = 20)
    @SrmLength(max = 100)
    private String fbk16;
    /**备用字段*/
    @TableField(value = "fbk17")
    @ApiModelProperty(value = "备用字段",position = 21)
    @SrmLength(max = 100)
    private String fbk17;
    /**备用字段*/
    @TableField(value = "fbk18")
    @ApiModelProperty(value = "备用字段",position = 22)
    @SrmLength(max = 100)
    private String fbk18;
    /**备用字段*/
    @TableField(value = "fbk19")
    @ApiModelProperty(value = "备用字段",position = 23)
    @SrmLength(max = 100)
    private String fbk19;
    /**备用字段*/
    @TableField(value = "fbk20")
    @ApiModelProperty(value = "备用字段",position = 24)
    @SrmLength(max = 100)
    private String fbk20;
    /**备用字段*/
    @TableField(value = "fbk21")
    @ApiModelProperty(value = "备用字段",position = 25)
    @SrmLength(max = 100)
    private String fbk21;
    /**备用字段*/
    @TableField(value = "fbk22")
    @ApiModelProperty(value = "备用字段",position = 26)
    @SrmLength(max = 100)
    private String fbk22;
    /**备用字段*/
    @TableField(value = "fbk23")
    @ApiModelProperty(value = "备用字段",position = 27)
    @SrmLength(max = 100)
    private String fbk23;
    /**备用字段*/
    @TableField(value = "fbk24")
    @ApiModelProperty(value = "备用字段",position = 28)
    @SrmLength(max = 100)
    private String fbk24;
    /**备用字段*/
    @TableField(value = "fbk25")
    @ApiModelProperty(value = "备用字段",position = 29)
    @SrmLength(max = 100)
    private String fbk25;
    /**备用字段*/
    @TableField(value = "fbk26")
    @ApiModelProperty(value = "备用字段",position = 30)
    @SrmLength(max = 100)
    private String fbk26;
    /**备用字段*/
    @TableField(value = "fbk27")
    @ApiModelProperty(value = "备用字段",position = 31)
    @SrmLength(max = 100)
    private String fbk27;
    /**备用字段*/
    @TableField(value = "fbk28")
    @ApiModelProperty(value = "备用字段",position = 32)
    @SrmLength(max = 100)
    private String fbk28;
    /**备用字段*/
    @TableField(value = "fbk29")
    @ApiModelProperty(value = "备用字段",position = 33)
    @SrmLength(max = 100)
    private String fbk29;
    /**备用字段*/
    @TableField(value = "fbk30")
    @ApiModelProperty(value = "备用字段",position = 34)
    @SrmLength(max = 100)
    private String fbk30;
}
