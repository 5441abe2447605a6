/*
 * Maps one row of customer_master_custom_8 to a Java object for MyBatis-Plus, fastjson and
 * Swagger, with each field carrying a column name, a JSON key and a documentation position.
 * Besides what it inherits from BaseEntity, it holds a parent id, an account, a row number,
 * creator and updater ids, and thirty spare text columns fbk1 to fbk30. Every accessor is written
 * out by hand, so Lombok's @Data only adds the methods that are missing, such as equals, hashCode
 * and toString. Every setter returns this, so callers can build a row in one chained expression,
 * and no method checks or converts its input.
 */
package com.selbelor.modules.customers.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
  * @Description: 客户自定义表8
 */
@Data
@TableName("customer_master_custom_8")
@ApiModel(value="customer_master_custom_8对象", description="客户自定义表8")
@Accessors(chain = true)
public class CustomerMasterCustom8 extends BaseEntity {
    /**
     * Kept at 1L because Java serialization compares this value when reading an object back;
     * changing it makes objects written earlier fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

	/**客户主数据对应ID*/
	@JSONField(name = "客户主数据对应id")
    @TableField("head_id")
    @ApiModelProperty(value = "客户主数据对应id",position = 2)
    private java.lang.String headId;
	/**采购Els账号*/
	@JSONField(name = "采购Els账号")
    @TableField("to_els_account")
    @ApiModelProperty(value = "采购Els账号",position = 3)
    private java.lang.String toElsAccount;
	/**行号*/
	@JSONField(name = "行号")
    @TableField("item_number")
    @ApiModelProperty(value = "行号",position = 4)
    private java.lang.String itemNumber;
	/**createById*/
	@JSONField(name = "createById")
    @TableField("create_by_id")
    @ApiModelProperty(value = "createById",position = 5)
    private java.lang.String createById;
	/**修改人ID*/
	@JSONField(name = "修改人ID")
    @TableField("update_by_id")
    @ApiModelProperty(value = "修改人ID",position = 6)
    private java.lang.String updateById;
	/**备用字段*/
	@JSONField(name = "备用字段1")
    @TableField("fbk1")
    @ApiModelProperty(value = "备用字段",position = 7)
    private java.lang.String fbk1;
	/**备用字段*/
	@JSONField(name = "备用字段2")
    @TableField("fbk2")
    @ApiModelProperty(value = "备用字段",position = 8)
    private java.lang.String fbk2;
	/**备用字段*/
	@JSONField(name = "备用字段3")
    @TableField("fbk3")
    @ApiModelProperty(value = "备用字段",position = 9)
    private java.lang.String fbk3;
	/**备用字段*/
	@JSONField(name = "备用字段4")
    @TableField("fbk4")
    @ApiModelProperty(value = "备用字段",position = 10)
    private java.lang.String fbk4;
	/**备用字段*/
	@JSONField(name = "备用字段5")
    @TableField("fbk5")
    @ApiModelProperty(value = "备用字段",position = 11)
    private java.lang.String fbk5;
	/**备用字段*/
	@JSONField(name = "备用字段6")
    @TableField("fbk6")
    @ApiModelProperty(value = "备用字段",position = 12)
    private java.lang.String fbk6;
	/**备用字段*/
	@JSONField(name = "备用字段7")
    @TableField("fbk7")
    @ApiModelProperty(value = "备用字段",position = 13)
    private java.lang.String fbk7;
	/**备用字段*/
	@JSONField(name = "备用字段8")
    @TableField("fbk8")
    @ApiModelProperty(value = "备用字段",position = 14)
    private java.lang.String fbk8;
	/**备用字段*/
	@JSONField(name = "备用字段9")
    @TableField("fbk9")
    @ApiModelProperty(value = "备用字段",position = 15)
    private java.lang.String fbk9;
	/**备用字段*/
	@JSONField(name = "备用字段10")
    @TableField("fbk10")
    @ApiModelProperty(value = "备用字段",position = 16)
    private java.lang.String fbk10;
	/**备用字段*/
	@JSONField(name = "备用字段11")
    @TableField("fbk11")
    @ApiModelProperty(value = "备用字段",position = 17)
    private java.lang.String fbk11;
	/**备用字段*/
	@JSONField(name = "备用字段12")
    @TableField("fbk12")
    @ApiModelProperty(value = "备用字段",position = 18)
    private java.lang.String fbk12;
	/**备用字段*/
	@JSONField(name = "备用字段13")
    @TableField("fbk13")
    @ApiModelProperty(value = "备用字段",position = 19)
    private java.lang.String fbk13;
	/**备用字段*/
	@JSONField(name = "备用字段14")
    @TableField("fbk14")
    @ApiModelProperty(value = "备用字段",position = 20)
    private java.lang.String fbk14;
	/**备用字段*/
	@JSONField(name = "备用字段15")
    @TableField("fbk15")
    @ApiModelProperty(value = "备用字段",position = 21)
    private java.lang.String fbk15;
	/**备用字段*/
	@JSONField(name = "备用字段16")
    @TableField("fbk16")
    @ApiModelProperty(value = "备用字段",position = 22)
    private java.lang.String fbk16;
	/**备用字段*/
	@JSONField(name = "备用字段17")
    @TableField("fbk17")
    @ApiModelProperty(value = "备用字段",position = 23)
    private java.lang.String fbk17;
	/**备用字段*/
	@JSONField(name = "备用字段18")
    @TableField("fbk18")
    @ApiModelProperty(value = "备用字段",position = 24)
    private java.lang.String fbk18;
	/**备用字段*/
	@JSONField(name = "备用字段19")
    @TableField("fbk19")
    @ApiModelProperty(value = "备用字段",position = 25)
    private java.lang.String fbk19;
	/**备用字段*/
	@JSONField(name = "备用字段20")
    @TableField("fbk20")
    @ApiModelProperty(value = "备用字段",position = 26)
    private java.lang.String fbk20;
	/**备用字段*/
	@JSONField(name = "备用字段21")
    @TableField("fbk21")
    @ApiModelProperty(value = "备用字段",position = 27)
    private java.lang.String fbk21;
	/**备用字段*/
	@JSONField(name = "备用字段22")
    @TableField("fbk22")
    @ApiModelProperty(value = "备用字段",position = 28)
    private java.lang.String fbk22;
	/**备用字段*/
	@JSONField(name = "备用字段23")
    @TableField("fbk23")
    @ApiModelProperty(value = "备用字段",position = 29)
    private java.lang.String fbk23;
	/**备用字段*/
	@JSONField(name = "备用字段24")
    @TableField("fbk24")
    @ApiModelProperty(value = "备用字段",position = 30)
    private java.lang.String fbk24;
	/**备用字段*/
	@JSONField(name = "备用字段25")
    @TableField("fbk25")
    @ApiModelProperty(value = "备用字段",position = 31)
    private java.lang.String fbk25;
	/**备用字段*/
	@JSONField(name = "备用字段26")
    @TableField("fbk26")
    @ApiModelProperty(value = "备用字段",position = 32)
    private java.lang.String fbk26;
	/**备用字段*/
	@JSONField(name = "备用字段27")
    @TableField("fbk27")
    @ApiModelProperty(value = "备用字段",position = 33)
    private java.lang.String fbk27;
	/**备用字段*/
	@JSONField(name = "备用字段28")
    @TableField("fbk28")
    @ApiModelProperty(value = "备用字段",position = 34)
    private java.lang.String fbk28;
	/**备用字段*/
	@JSONField(name = "备用字段29")
    @TableField("fbk29")
    @ApiModelProperty(value = "备用字段",position = 35)
    private java.lang.String fbk29;
	/**备用字段*/
	@JSONField(name = "备用字段30")
    @TableField("fbk30")
    @ApiModelProperty(value = "备用字段",position = 36)
    private java.lang.String fbk30;

	/**
	 * Returns head_id as stored; its JSON label says it points at the customer master record this
	 * row belongs to. Nothing here loads or validates that record, so the value stays null until a
	 * setter or a query fills it.
	 */
	public String getHeadId() {
		return headId;
	}
	/**
	 * toElsAccount is stored under the JSON key 采购Els账号 and column to_els_account; lookups by
	 * account must use that column name.
	 */
	public String getToElsAccount() {
		return toElsAccount;
	}
	/**
	 * itemNumber is a String, so row numbers sort as text: "10" orders before "2" unless callers
	 * pad or convert them.
	 */
	public String getItemNumber() {
		return itemNumber;
	}
	/**
	 * createById and updateById are declared here with their own columns and JSON names; these
	 * values, not any field of the same name in BaseEntity, are what these accessors read and
	 * write.
	 */
	public String getCreateById() {
		return createById;
	}
	/**
	 * Reads the updateById declared in this class, mapped to update_by_id and JSON key 修改人ID;
	 * unlike createById, whose JSON key is the plain field name, this one serializes under a
	 * Chinese label.
	 */
	public String getUpdateById() {
		return updateById;
	}
	/**
	 * Spare columns fbk1 to fbk30 all follow one pattern: field fbkN maps to column fbkN, JSON key
	 * 备用字段N and Swagger position N + 6, so fbk12 appears at position 18 and fbk30 at 36. Getters
	 * return the string untouched, null included.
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
	 * Last spare column; another one would need a matching column in customer_master_custom_8, its
	 * own JSON key and position 37 to keep the sequence.
	 */
	public String getFbk30() {
		return fbk30;
	}
	/**
	 * Stores the parent id and returns this, so a row can be built as new
	 * CustomerMasterCustom8().setHeadId(id).setItemNumber("1").setFbk1(text); the order of chained
	 * calls does not matter because each setter writes only its own field.
	 */
	public CustomerMasterCustom8 setHeadId(String headId) {
		this.headId = headId;
		return this;
	}
	/**
	 * Writes the account exactly as passed; with no trimming or case change, "A1 " and "A1" remain
	 * different strings in this object, so any normalizing must happen before the call.
	 */
	public CustomerMasterCustom8 setToElsAccount(String toElsAccount) {
		this.toElsAccount = toElsAccount;
		return this;
	}
	/**
	 * No range or format check is applied; any string, including null or empty, is stored as
	 * given.
	 */
	public CustomerMasterCustom8 setItemNumber(String itemNumber) {
		this.itemNumber = itemNumber;
		return this;
	}
	/**
	 * Overrides the BaseEntity setter and narrows its return type to this class, so chaining after
	 * setCreateById keeps access to the fields declared here.
	 */
	@Override
	public CustomerMasterCustom8 setCreateById(String createById) {
		this.createById = createById;
		// Returning this as CustomerMasterCustom8 instead of the base type is allowed on an
		// override because Java permits covariant return types.
		return this;
	}
	/**
	 * Like setCreateById, this overrides BaseEntity and returns this class for chained calls.
	 */
	@Override
	public CustomerMasterCustom8 setUpdateById(String updateById) {
		this.updateById = updateById;
		return this;
	}
	/**
	 * Like the other setters, spare setters assign the value and return this with no length or
	 * format check; any limit comes only from the column definition in the database.
	 */
	public CustomerMasterCustom8 setFbk1(String fbk1) {
		this.fbk1 = fbk1;
		return this;
	}
	public CustomerMasterCustom8 setFbk2(String fbk2) {
		this.fbk2 = fbk2;
		return this;
	}
	public CustomerMasterCustom8 setFbk3(String fbk3) {
		this.fbk3 = fbk3;
		return this;
	}
	public CustomerMasterCustom8 setFbk4(String fbk4) {
		this.fbk4 = fbk4;
		return this;
	}
	public CustomerMasterCustom8 setFbk5(String fbk5) {
		this.fbk5 = fbk5;
		return this;
	}
	public CustomerMasterCustom8 setFbk6(String fbk6) {
		this.fbk6 = fbk6;
		return this;
	}
	public CustomerMasterCustom8 setFbk7(String fbk7) {
		this.fbk7 = fbk7;
		return this;
	}
	public CustomerMasterCustom8 setFbk8(String fbk8) {
		this.fbk8 = fbk8;
		return this;
	}
	public CustomerMasterCustom8 setFbk9(String fbk9) {
		this.fbk9 = fbk9;
		return this;
	}
	public CustomerMasterCustom8 setFbk10(String fbk10) {
		this.fbk10 = fbk10;
		return this;
	}
	public CustomerMasterCustom8 setFbk11(String fbk11) {
		this.fbk11 = fbk11;
		return this;
	}
	public CustomerMasterCustom8 setFbk12(String fbk12) {
		this.fbk12 = fbk12;
		return this;
	}
	public CustomerMasterCustom8 setFbk13(String fbk13) {
		this.fbk13 = fbk13;
		return this;
	}
	public CustomerMasterCustom8 setFbk14(String fbk14) {
		this.fbk14 = fbk14;
		return this;
	}
	public CustomerMasterCustom8 setFbk15(String fbk15) {
		this.fbk15 = fbk15;
		return this;
	}
	public CustomerMasterCustom8 setFbk16(String fbk16) {
		this.fbk16 = fbk16;
		return this;
	}
	public CustomerMasterCustom8 setFbk17(String fbk17) {
		this.fbk17 = fbk17;
		return this;
	}
	public CustomerMasterCustom8 setFbk18(String fbk18) {
		this.fbk18 = fbk18;
		return this;
	}
	public CustomerMasterCustom8 setFbk19(String fbk19) {
		this.fbk19 = fbk19;
		return this;
	}
	public CustomerMasterCustom8 setFbk20(String fbk20) {
		this.fbk20 = fbk20;
		return this;
	}
	public CustomerMasterCustom8 setFbk21(String fbk21) {
		this.fbk21 = fbk21;
		return this;
	}
	public CustomerMasterCustom8 setFbk22(String fbk22) {
		this.fbk22 = fbk22;
		return this;
	}
	public CustomerMasterCustom8 setFbk23(String fbk23) {
		this.fbk23 = fbk23;
		return this;
	}
	public CustomerMasterCustom8 setFbk24(String fbk24) {
		this.fbk24 = fbk24;
		return this;
	}
	public CustomerMasterCustom8 setFbk25(String fbk25) {
		this.fbk25 = fbk25;
		return this;
	}
	public CustomerMasterCustom8 setFbk26(String fbk26) {
		this.fbk26 = fbk26;
		return this;
	}
	public CustomerMasterCustom8 setFbk27(String fbk27) {
		this.fbk27 = fbk27;
		return this;
	}
	public CustomerMasterCustom8 setFbk28(String fbk28) {
		this.fbk28 = fbk28;
		return this;
	}
	public CustomerMasterCustom8 setFbk29(String fbk29) {
		this.fbk29 = fbk29;
		return this;
	}
	/**
	 * Ends the thirty spare setters; because each returns CustomerMasterCustom8 rather than the
	 * base type, calls on fields declared here can follow it directly in the same chain.
	 */
	public CustomerMasterCustom8 setFbk30(String fbk30) {
		this.fbk30 = fbk30;
		return this;
	}
}
