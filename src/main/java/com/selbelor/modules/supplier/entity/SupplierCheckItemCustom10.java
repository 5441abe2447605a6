/*
 * Holds one row of the supplier_check_item_custom_10 table as a mutable bean. The row has a head
 * id, a supplier account, a line number, a free-form remark, creator and modifier ids, and fifty
 * spare string columns fbk1 to fbk50. Annotations tie each field to a MyBatis-Plus column and to a
 * Swagger property position from 2 to 57; they also carry @Excel and @SrmLength settings. Fluent
 * setters return the same instance, so calls can be chained, and getters hand back the stored
 * references unchanged. equals, hashCode and toString each read the 56 declared fields through the
 * getters in declaration order and never call the superclass versions, so state kept by BaseEntity
 * plays no part in them. No call order is needed: every field starts null, and any setter may run
 * at any time.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@TableName("supplier_check_item_custom_10")
@ApiModel(
        value = "supplier_check_item_custom_10对象",
        description = "供应商调查表--自定义行表10"
)
public class SupplierCheckItemCustom10 extends BaseEntity {
    /**
     * Pins the Java serialization version id at 1 so it is not computed from the class shape. The
     * pin only matters if the class is Serializable through its supertype. Because the value stays
     * 1 when fields are added or removed, streams written by an older shape of the class still
     * load, and fields missing from the stream are left null.
     */
    private static final long serialVersionUID = 1L;
    @TableField("head_id")
    @ApiModelProperty(
            value = "头表id",
            position = 2
    )
    @SrmLength(
            max = 50
    )
    private String headId;
    @Excel(
            name = "供应商ELS账号",
            width = 15.0
    )
    @TableField("to_els_account")
    @ApiModelProperty(
            value = "供应商ELS账号",
            position = 3
    )
    @SrmLength(
            max = 50
    )
    private String toElsAccount;
    @Excel(
            name = "行号",
            width = 15.0
    )
    @TableField("item_number")
    @ApiModelProperty(
            value = "行号",
            position = 4
    )
    @SrmLength(
            max = 100
    )
    private String itemNumber;
    @Excel(
            name = "备注",
            width = 15.0
    )
    @TableField("remark")
    @ApiModelProperty(
            value = "备注",
            position = 5
    )
    @SrmLength(
            max = 65535
    )
    private Object remark;
    /**
     * Column create_by_id, labelled "creator ID", at position 6 with max 50. Its setter overrides
     * a supertype method, but the value is kept in this class's own field. That field is what
     * getCreateById returns and what equals, hashCode and toString read here.
     */
    @Excel(
            name = "创建人ID",
            width = 15.0
    )
    @TableField("create_by_id")
    @ApiModelProperty(
            value = "创建人ID",
            position = 6
    )
    @SrmLength(
            max = 50
    )
    private String createById;
    /**
     * Column update_by_id, labelled "modifier ID", at position 7 with max 50. Like createById it
     * takes part in equality, so two otherwise identical rows saved by different users compare
     * unequal.
     */
    @Excel(
            name = "修改人ID",
            width = 15.0
    )
    @TableField("update_by_id")
    @ApiModelProperty(
            value = "修改人ID",
            position = 7
    )
    @SrmLength(
            max = 50
    )
    private String updateById;
    @Excel(
            name = "备用字段",
            width = 15.0
    )
    @TableField("fbk1")
    @ApiModelProperty(
            value = "备用字段",
            position = 8
    )
    @SrmLength(
            max = 100
    )
    private String fbk1;
    @Excel(
            name = "备用字段",
            width = 15.0
    )
    @TableField("fbk2")
    @ApiModelProperty(
            value = "备用字段",
            position = 9
    )
    @SrmLength(
            max = 100
    )
    private String fbk2;
    @Excel(
            name = "备用字段",
            width = 15.0
    )
    @TableField("fbk3")
    @ApiModelProperty(
            value = "备用字段",
            position = 10
    )
    @SrmLength(
            max = 100
    )
    private String fbk3;
    @Excel(
            name = "备用字段",
            width = 15.0
    )
    @TableField("fbk4")
    @ApiModelProperty(
            value = "备用字段",
            position = 11
    )
    @SrmLength(
            max = 100
    )
    private String fbk4;
    @Excel(
            name = "备用字段",
            width = 15.0
    )
    @TableField("fbk5")
    @ApiModelProperty(
            value = "备用字段",
            position = 12
    )
    @SrmLength(
            max = 100
    )
    private String fbk5;
    @Excel(
            name = "备用字段",
            width = 15.0
    )
    @TableField("fbk6")
    @ApiModelProperty(
            value = "备用字段",
            position = 13
    )
    @SrmLength(
            max = 100
    )
    private String fbk6;
    @Excel(
            name = "备用字段",
            width = 15.0
    )
    @TableField("fbk7")
    @ApiModelProperty(
            value = "备用字段",
            position = 14
    )
    @SrmLength(
            max = 100
    )
    private String fbk7;
    @Excel(
            name = "备用字段",
            width = 15.0
    )
    @TableField("fbk8")
    @ApiModelProperty(
            value = "备用字段",
            position = 15
    )
    @SrmLength(
            max = 100
    )
    private String fbk8;
    @Excel(
            name = "备用字段",
            width = 15.0
    )
    @TableField("fbk9")
    @ApiModelProperty(
            value = "备用字段",
            position = 16
    )
    @SrmLength(
            max = 100
    )
    private String fbk9;
    /**
     * fbk10 follows the numbering rule: position 17 is 10 + 7. Keeping that offset when
     * renumbering or inserting fields keeps the documented order the same as the declaration order
     * that equals, hashCode and toString also follow.
     */
    @Excel(
            name = "备用字段",
            width = 15.0
    )
    @TableField("fbk10")
    @ApiModelProperty(
            value = "备用字段",
            position = 17
    )
    @SrmLength(
            max = 100
    )
    private String fbk10;
    @Excel(
            name = "备用字段",
            width = 15.0
    )
    @TableField("fbk11")
    @ApiModelProperty(
            value = "备用字段",
            position = 18
    )
    @SrmLength(
            max = 100
    )
    private String fbk11;
    @Excel(
            name = "备用字段",
            width = 15.0
    )
    @TableField("fbk12")
    @ApiModelProperty(
            value = "备用字段",
            position = 19
    )
    @SrmLength(
            max = 100
    )
    private String fbk12;
    @Excel(
            name = "备用字段",
            width = 15.0
    )
    @TableField("fbk13")
    @ApiModelProperty(
            value = "备用字段",
            position = 20
    )
    @SrmLength(
            max = 100
    )
    private String fbk13;
    @Excel(
            name = "备用字段",
            width = 15.0
    )
    @TableField("fbk14")
    @ApiModelProperty(
            value = "备用字段",
            position = 21
    )
    @SrmLength(
            max = 100
    )
    private String fbk14;
    @Excel(
            name = "备用字段",
            width = 15.0
    )
    @TableField("fbk15")
    @ApiModelProperty(
            value = "备用字段",
            position = 22
    )
    @SrmLength(
            max = 100
    )
    private String fbk15;
    @Excel(
            name = "备用字段",
            width = 15.0
    )
    @TableField("fbk16")
    @ApiModelProperty(
            value = "备用字段",
            position = 23
    )
    @SrmLength(
            max = 100
    )
    private String fbk16;
    @Excel(
            name = "备用字段",
            width = 15.0
    )
    @TableField("fbk17")
    @ApiModelProperty(
            value = "备用字段",
            position = 24
    )
    @SrmLength(
            max = 100
    )
    private String fbk17;
    @Excel(
            name = "备用字段",
            width = 15.0
    )
    @TableField("fbk18")
    @ApiModelProperty(
            value = "备用字段",
            position = 25
    )
    @SrmLength(
            max = 100
    )
    private String fbk18;
    @Excel(
            name = "备用字段",
            width = 15.0
    )
    @TableField("fbk19")
    @ApiModelProperty(
            value = "备用字段",
            position = 26
    )
    @SrmLength(
            max = 100
    )
    private String fbk19;
    @Excel(
            name = "备用字段",
            width = 15.0
    )
    @TableField("fbk20")
    @ApiModelProperty(
            value = "备用字段",
            position = 27
    )
    @SrmLength(
            max = 100
    )
    private String fbk20;
    @Excel(
            name = "备用字段",
            width = 15.0
    )
    @TableField("fbk21")
    @ApiModelProperty(
            value = "备用字段",
            position = 28
    )
    @SrmLength(
            max = 100
    )
    private String fbk21;
    @Excel(
            name = "备用字段",
            width = 15.0
    )
    @TableField("fbk22")
    @ApiModelProperty(
            value = "备用字段",
            position = 29
    )
    @SrmLength(
            max = 100
    )
    private String fbk22;
    @Excel(
            name = "备用字段",
            width = 15.0
    )
    @TableField("fbk23")
    @ApiModelProperty(
            value = "备用字段",
            position = 30
    )
    @SrmLength(
            max = 100
    )
    private String fbk23;
    @Excel(
            name = "备用字段",
            width = 15.0
    )
    @TableField("fbk24")
    @ApiModelProperty(
            value = "备用字段",
            position = 31
    )
    @SrmLength(
            max = 100
    )
    private String fbk24;
    /**
     * The width, max and label on fbk25 are literal values repeated in its own annotation block
     * rather than taken from a shared constant. Changing one spare column's limit therefore means
     * editing only that block, and the other forty-nine stay as they are.
     */
    @Excel(
            name = "备用字段",
            width = 15.0
    )
    @TableField("fbk25")
    @ApiModelProperty(
            value = "备用字段",
            position = 32
    )
    @SrmLength(
            max = 100
    )
    private String fbk25;
    @Excel(
            name = "备用字段",
            width = 15.0
    )
    @TableField("fbk26")
    @ApiModelProperty(
            value = "备用字段",
            position = 33
    )
    @SrmLength(
            max = 100
    )
    private String fbk26;
    @Excel(
            name = "备用字段",
            width = 15.0
    )
    @TableField("fbk27")
    @ApiModelProperty(
            value = "备用字段",
            position = 34
    )
    @SrmLength(
            max = 100
    )
    private String fbk27;
    @Excel(
            name = "备用字段",
            width = 15.0
    )
    @TableField("fbk28")
    @ApiModelProperty(
            value = "备用字段",
            position = 35
    )
    @SrmLength(
            max = 100
    )
    private String fbk28;
    @Excel(
            name = "备用字段",
            width = 15.0
    )
    @TableField("fbk29")
    @ApiModelProperty(
            value = "备用字段",
            position = 36
    )
    @SrmLength(
            max = 100
    )
    private String fbk29;
    @Excel(
            name = "备用字段",
            width = 15.0
    )
    @TableField("fbk30")
    @ApiModelProperty(
            value = "备用字段",
            position = 37
    )
    @SrmLength(
            max = 100
    )
    private String fbk30;
    @Excel(
            name = "备用字段",
            width = 15.0
    )
    @TableField("fbk31")
    @ApiModelProperty(
            value = "备用字段",
            position = 38
    )
    @SrmLength(
            max = 100
    )
    private String fbk31;
    @Excel(
            name = "备用字段",
            width = 15.0
    )
    @TableField("fbk32")
    @ApiModelProperty(
            value = "备用字段",
            position = 39
    )
    @SrmLength(
            max = 100
    )
    private String fbk32;
    @Excel(
            name = "备用字段",
            width = 15.0
    )
    @TableField("fbk33")
    @ApiModelProperty(
            value = "备用字段",
            position = 40
    )
    @SrmLength(
            max = 100
    )
    private String fbk33;
    @Excel(
            name = "备用字段",
            width = 15.0
    )
    @TableField("fbk34")
    @ApiModelProperty(
            value = "备用字段",
            position = 41
    )
    @SrmLength(
            max = 100
    )
    private String fbk34;
    @Excel(
            name = "备用字段",
            width = 15.0
    )
    @TableField("fbk35")
    @ApiModelProperty(
            value = "备用字段",
            position = 42
    )
    @SrmLength(
            max = 100
    )
    private String fbk35;
    @Excel(
            name = "备用字段",
            width = 15.0
    )
    @TableField("fbk36")
    @ApiModelProperty(
            value = "备用字段",
            position = 43
    )
    @SrmLength(
            max = 100
    )
    private String fbk36;
    @Excel(
            name = "备用字段",
            width = 15.0
    )
    @TableField("fbk37")
    @ApiModelProperty(
            value = "备用字段",
            position = 44
    )
    @SrmLength(
            max = 100
    )
    private String fbk37;
    @Excel(
            name = "备用字段",
            width = 15.0
    )
    @TableField("fbk38")
    @ApiModelProperty(
            value = "备用字段",
            position = 45
    )
    @SrmLength(
            max = 100
    )
    private String fbk38;
    @Excel(
            name = "备用字段",
            width = 15.0
    )
    @TableField("fbk39")
    @ApiModelProperty(
            value = "备用字段",
            position = 46
    )
    @SrmLength(
            max = 100
    )
    private String fbk39;
    @Excel(
            name = "备用字段",
            width = 15.0
    )
    @TableField("fbk40")
    @ApiModelProperty(
            value = "备用字段",
            position = 47
    )
    @SrmLength(
            max = 100
    )
    private String fbk40;
    @Excel(
            name = "备用字段",
            width = 15.0
    )
    @TableField("fbk41")
    @ApiModelProperty(
            value = "备用字段",
            position = 48
    )
    @SrmLength(
            max = 100
    )
    private String fbk41;
    @Excel(
            name = "备用字段",
            width = 15.0
    )
    @TableField("fbk42")
    @ApiModelProperty(
            value = "备用字段",
            position = 49
    )
    @SrmLength(
            max = 100
    )
    private String fbk42;
    @Excel(
            name = "备用字段",
            width = 15.0
    )
    @TableField("fbk43")
    @ApiModelProperty(
            value = "备用字段",
            position = 50
    )
    @SrmLength(
            max = 100
    )
    private String fbk43;
    @Excel(
            name = "备用字段",
            width = 15.0
    )
    @TableField("fbk44")
    @ApiModelProperty(
            value = "备用字段",
            position = 51
    )
    @SrmLength(
            max = 100
    )
    private String fbk44;
    @Excel(
            name = "备用字段",
            width = 15.0
    )
    @TableField("fbk45")
    @ApiModelProperty(
            value = "备用字段",
            position = 52
    )
    @SrmLength(
            max = 100
    )
    private String fbk45;
    @Excel(
            name = "备用字段",
            width = 15.0
    )
    @TableField("fbk46")
    @ApiModelProperty(
            value = "备用字段",
            position = 53
    )
    @SrmLength(
            max = 100
    )
    private String fbk46;
    @Excel(
            name = "备用字段",
            width = 15.0
    )
    @TableField("fbk47")
    @ApiModelProperty(
            value = "备用字段",
            position = 54
    )
    @SrmLength(
            max = 100
    )
    private String fbk47;
    @Excel(
            name = "备用字段",
            width = 15.0
    )
    @TableField("fbk48")
    @ApiModelProperty(
            value = "备用字段",
            position = 55
    )
    @SrmLength(
            max = 100
    )
    private String fbk48;
    @Excel(
            name = "备用字段",
            width = 15.0
    )
    @TableField("fbk49")
    @ApiModelProperty(
            value = "备用字段",
            position = 56
    )
    @SrmLength(
            max = 100
    )
    private String fbk49;
    /**
     * fbk50 is the last declared field and has the highest Swagger position in the class, 57 (50 +
     * 7). It is the final field checked by equals, the last term folded into hashCode and the last
     * entry printed by toString.
     */
    @Excel(
            name = "备用字段",
            width = 15.0
    )
    @TableField("fbk50")
    @ApiModelProperty(
            value = "备用字段",
            position = 57
    )
    @SrmLength(
            max = 100
    )
    private String fbk50;

    /**
     * Returns the stored head id, which is null until setHeadId runs. equals, hashCode and
     * toString read every value through getters like this one, not through the fields directly.
     * Because the getters are public and not final, a subclass that overrides one changes what
     * those three methods see.
     */
    public String getHeadId() {
        return this.headId;
    }

    /**
     * Plain read of the supplier account string, with no trimming or case folding. Callers see
     * exactly what was last set, including null.
     */
    public String getToElsAccount() {
        return this.toElsAccount;
    }

    /**
     * Returns the line number as the stored text. Callers wanting a numeric value must parse it
     * themselves and handle null or non-numeric content.
     */
    public String getItemNumber() {
        return this.itemNumber;
    }

    /**
     * Returns the remark as Object, so callers must cast to the type they expect, and a wrong cast
     * fails at the call site with ClassCastException. The reference itself is returned, not a
     * copy. If the remark object is mutable, changing it through this reference changes the
     * entity, including its hashCode.
     */
    public Object getRemark() {
        return this.remark;
    }

    public String getCreateById() {
        return this.createById;
    }

    public String getUpdateById() {
        return this.updateById;
    }

    /**
     * Spare getters such as this one return null until the matching setter is called, because none
     * of the fields has an initializer. A caller reading a spare column must allow for null.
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

    public String getFbk31() {
        return this.fbk31;
    }

    public String getFbk32() {
        return this.fbk32;
    }

    public String getFbk33() {
        return this.fbk33;
    }

    public String getFbk34() {
        return this.fbk34;
    }

    public String getFbk35() {
        return this.fbk35;
    }

    public String getFbk36() {
        return this.fbk36;
    }

    public String getFbk37() {
        return this.fbk37;
    }

    public String getFbk38() {
        return this.fbk38;
    }

    public String getFbk39() {
        return this.fbk39;
    }

    public String getFbk40() {
        return this.fbk40;
    }

    public String getFbk41() {
        return this.fbk41;
    }

    public String getFbk42() {
        return this.fbk42;
    }

    public String getFbk43() {
        return this.fbk43;
    }

    public String getFbk44() {
        return this.fbk44;
    }

    public String getFbk45() {
        return this.fbk45;
    }

    public String getFbk46() {
        return this.fbk46;
    }

    public String getFbk47() {
        return this.fbk47;
    }

    public String getFbk48() {
        return this.fbk48;
    }

    public String getFbk49() {
        return this.fbk49;
    }

    /**
     * Last spare getter; like the others, it is used by toString and hashCode rather than the
     * field being read directly.
     */
    public String getFbk50() {
        return this.fbk50;
    }

    public SupplierCheckItemCustom10 setHeadId(final String headId) {
        this.headId = headId;
        return this;
    }

    public SupplierCheckItemCustom10 setToElsAccount(final String toElsAccount) {
        this.toElsAccount = toElsAccount;
        return this;
    }

    /**
     * Accepts any string for the line number, including null or text that is not a number, and
     * returns the receiver for chaining.
     */
    public SupplierCheckItemCustom10 setItemNumber(final String itemNumber) {
        this.itemNumber = itemNumber;
        return this;
    }

    /**
     * Widest setter in the class: any object, of any type, is stored as the remark. Equality and
     * hashing of the whole entity will then depend on that object's equals and hashCode.
     */
    public SupplierCheckItemCustom10 setRemark(final Object remark) {
        this.remark = remark;
        return this;
    }

    /**
     * Overrides the supertype's setCreateById and narrows the return type to
     * SupplierCheckItemCustom10, so a chain begun on this class keeps access to its own setters
     * afterwards. The value goes into this class's createById field, the one read by getCreateById
     * and by equals, hashCode and toString here.
     */
    @Override
    public SupplierCheckItemCustom10 setCreateById(final String createById) {
        this.createById = createById;
        return this;
    }

    /**
     * Same override shape as setCreateById. For example, item.setUpdateById("u2").setFbk1("x")
     * still compiles because the return type is this class rather than the supertype.
     */
    @Override
    public SupplierCheckItemCustom10 setUpdateById(final String updateById) {
        this.updateById = updateById;
        return this;
    }

    /**
     * Writes spare column fbk1 and returns the receiver, not a copy. new
     * SupplierCheckItemCustom10().setFbk1("a").setFbk2("b") therefore leaves both values on one
     * instance, with the other 48 spare fields still null.
     */
    public SupplierCheckItemCustom10 setFbk1(final String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }

    public SupplierCheckItemCustom10 setFbk2(final String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    public SupplierCheckItemCustom10 setFbk3(final String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    public SupplierCheckItemCustom10 setFbk4(final String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    public SupplierCheckItemCustom10 setFbk5(final String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    public SupplierCheckItemCustom10 setFbk6(final String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    public SupplierCheckItemCustom10 setFbk7(final String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    public SupplierCheckItemCustom10 setFbk8(final String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    public SupplierCheckItemCustom10 setFbk9(final String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    public SupplierCheckItemCustom10 setFbk10(final String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }

    public SupplierCheckItemCustom10 setFbk11(final String fbk11) {
        this.fbk11 = fbk11;
        return this;
    }

    public SupplierCheckItemCustom10 setFbk12(final String fbk12) {
        this.fbk12 = fbk12;
        return this;
    }

    public SupplierCheckItemCustom10 setFbk13(final String fbk13) {
        this.fbk13 = fbk13;
        return this;
    }

    public SupplierCheckItemCustom10 setFbk14(final String fbk14) {
        this.fbk14 = fbk14;
        return this;
    }

    public SupplierCheckItemCustom10 setFbk15(final String fbk15) {
        this.fbk15 = fbk15;
        return this;
    }

    public SupplierCheckItemCustom10 setFbk16(final String fbk16) {
        this.fbk16 = fbk16;
        return this;
    }

    public SupplierCheckItemCustom10 setFbk17(final String fbk17) {
        this.fbk17 = fbk17;
        return this;
    }

    public SupplierCheckItemCustom10 setFbk18(final String fbk18) {
        this.fbk18 = fbk18;
        return this;
    }

    public SupplierCheckItemCustom10 setFbk19(final String fbk19) {
        this.fbk19 = fbk19;
        return this;
    }

    public SupplierCheckItemCustom10 setFbk20(final String fbk20) {
        this.fbk20 = fbk20;
        return this;
    }

    public SupplierCheckItemCustom10 setFbk21(final String fbk21) {
        this.fbk21 = fbk21;
        return this;
    }

    public SupplierCheckItemCustom10 setFbk22(final String fbk22) {
        this.fbk22 = fbk22;
        return this;
    }

    public SupplierCheckItemCustom10 setFbk23(final String fbk23) {
        this.fbk23 = fbk23;
        return this;
    }

    public SupplierCheckItemCustom10 setFbk24(final String fbk24) {
        this.fbk24 = fbk24;
        return this;
    }

    public SupplierCheckItemCustom10 setFbk25(final String fbk25) {
        this.fbk25 = fbk25;
        return this;
    }

    public SupplierCheckItemCustom10 setFbk26(final String fbk26) {
        this.fbk26 = fbk26;
        return this;
    }

    public SupplierCheckItemCustom10 setFbk27(final String fbk27) {
        this.fbk27 = fbk27;
        return this;
    }

    public SupplierCheckItemCustom10 setFbk28(final String fbk28) {
        this.fbk28 = fbk28;
        return this;
    }

    public SupplierCheckItemCustom10 setFbk29(final String fbk29) {
        this.fbk29 = fbk29;
        return this;
    }

    public SupplierCheckItemCustom10 setFbk30(final String fbk30) {
        this.fbk30 = fbk30;
        return this;
    }

    public SupplierCheckItemCustom10 setFbk31(final String fbk31) {
        this.fbk31 = fbk31;
        return this;
    }

    public SupplierCheckItemCustom10 setFbk32(final String fbk32) {
        this.fbk32 = fbk32;
        return this;
    }

    public SupplierCheckItemCustom10 setFbk33(final String fbk33) {
        this.fbk33 = fbk33;
        return this;
    }

    public SupplierCheckItemCustom10 setFbk34(final String fbk34) {
        this.fbk34 = fbk34;
        return this;
    }

    public SupplierCheckItemCustom10 setFbk35(final String fbk35) {
        this.fbk35 = fbk35;
        return this;
    }

    public SupplierCheckItemCustom10 setFbk36(final String fbk36) {
        this.fbk36 = fbk36;
        return this;
    }

    public SupplierCheckItemCustom10 setFbk37(final String fbk37) {
        this.fbk37 = fbk37;
        return this;
    }

    public SupplierCheckItemCustom10 setFbk38(final String fbk38) {
        this.fbk38 = fbk38;
        return this;
    }

    public SupplierCheckItemCustom10 setFbk39(final String fbk39) {
        this.fbk39 = fbk39;
        return this;
    }

    public SupplierCheckItemCustom10 setFbk40(final String fbk40) {
        this.fbk40 = fbk40;
        return this;
    }

    public SupplierCheckItemCustom10 setFbk41(final String fbk41) {
        this.fbk41 = fbk41;
        return this;
    }

    public SupplierCheckItemCustom10 setFbk42(final String fbk42) {
        this.fbk42 = fbk42;
        return this;
    }

    public SupplierCheckItemCustom10 setFbk43(final String fbk43) {
        this.fbk43 = fbk43;
        return this;
    }

    public SupplierCheckItemCustom10 setFbk44(final String fbk44) {
        this.fbk44 = fbk44;
        return this;
    }

    public SupplierCheckItemCustom10 setFbk45(final String fbk45) {
        this.fbk45 = fbk45;
        return this;
    }

    public SupplierCheckItemCustom10 setFbk46(final String fbk46) {
        this.fbk46 = fbk46;
        return this;
    }

    public SupplierCheckItemCustom10 setFbk47(final String fbk47) {
        this.fbk47 = fbk47;
        return this;
    }

    public SupplierCheckItemCustom10 setFbk48(final String fbk48) {
        this.fbk48 = fbk48;
        return this;
    }

    public SupplierCheckItemCustom10 setFbk49(final String fbk49) {
        this.fbk49 = fbk49;
        return this;
    }

    /**
     * Last fluent setter; together with the setters above it covers every field declared in the
     * class, so each one can be filled in a single chain.
     */
    public SupplierCheckItemCustom10 setFbk50(final String fbk50) {
        this.fbk50 = fbk50;
        return this;
    }

    /**
     * Builds one long string of all 56 declared fields in declaration order as name=value pairs.
     * Null fields print as "null" and remark prints through its own toString. A fresh instance
     * gives "SupplierCheckItemCustom10(headId=null, toElsAccount=null, ..., fbk50=null)". State
     * kept by BaseEntity does not appear in the output.
     */
    @Override
    public String toString() {
        return "SupplierCheckItemCustom10(headId=" + this.getHeadId() + ", toElsAccount=" + this.getToElsAccount() + ", itemNumber=" + this.getItemNumber() + ", remark=" + this.getRemark() + ", createById=" + this.getCreateById() + ", updateById=" + this.getUpdateById() + ", fbk1=" + this.getFbk1() + ", fbk2=" + this.getFbk2() + ", fbk3=" + this.getFbk3() + ", fbk4=" + this.getFbk4() + ", fbk5=" + this.getFbk5() + ", fbk6=" + this.getFbk6() + ", fbk7=" + this.getFbk7() + ", fbk8=" + this.getFbk8() + ", fbk9=" + this.getFbk9() + ", fbk10=" + this.getFbk10() + ", fbk11=" + this.getFbk11() + ", fbk12=" + this.getFbk12() + ", fbk13=" + this.getFbk13() + ", fbk14=" + this.getFbk14() + ", fbk15=" + this.getFbk15() + ", fbk16=" + this.getFbk16() + ", fbk17=" + this.getFbk17() + ", fbk18=" + this.getFbk18() + ", fbk19=" + this.getFbk19() + ", fbk20=" + this.getFbk20() + ", fbk21=" + this.getFbk21() + ", fbk22=" + this.getFbk22() + ", fbk23=" + this.getFbk23() + ", fbk24=" + this.getFbk24() + ", fbk25=" + this.getFbk25() + ", fbk26=" + this.getFbk26() + ", fbk27=" + this.getFbk27() + ", fbk28=" + this.getFbk28() + ", fbk29=" + this.getFbk29() + ", fbk30=" + this.getFbk30() + ", fbk31=" + this.getFbk31() + ", fbk32=" + this.getFbk32() + ", fbk33=" + this.getFbk33() + ", fbk34=" + this.getFbk34() + ", fbk35=" + this.getFbk35() + ", fbk36=" + this.getFbk36() + ", fbk37=" + this.getFbk37() + ", fbk38=" + this.getFbk38() + ", fbk39=" + this.getFbk39() + ", fbk40=" + this.getFbk40() + ", fbk41=" + this.getFbk41() + ", fbk42=" + this.getFbk42() + ", fbk43=" + this.getFbk43() + ", fbk44=" + this.getFbk44() + ", fbk45=" + this.getFbk45() + ", fbk46=" + this.getFbk46() + ", fbk47=" + this.getFbk47() + ", fbk48=" + this.getFbk48() + ", fbk49=" + this.getFbk49() + ", fbk50=" + this.getFbk50() + ")";
    }

    /**
     * Value equality over the 56 declared fields. It first checks identity, then type, then that
     * the other side accepts this type through canEqual, then compares each field in declaration
     * order. It returns false at the first mismatch and true only when every field matches.
     */
    @Override
    public boolean equals(final Object o) {
        // The identity shortcut returns true without reading any field, which also keeps an
        // instance equal to itself even while its remark object is being changed.
        if (o == this) {
            return true;
        } else if (!(o instanceof SupplierCheckItemCustom10)) {
            // Reached when o is null, since null instanceof anything is false, or when o is an
            // unrelated type. Either way the method returns false instead of throwing.
            return false;
        } else {
            // The cast cannot fail here because the instanceof test above passed.
            SupplierCheckItemCustom10 other = (SupplierCheckItemCustom10)o;
            // Asking the other object's canEqual keeps equality symmetric. If o is a subclass
            // whose canEqual rejects plain SupplierCheckItemCustom10 instances, this call returns
            // false, matching what o.equals(this) would return.
            if (!other.canEqual(this)) {
                return false;
            } else {
                // The labelled block exits by break when the two values match: both null, or this
                // side non-null and equal to the other. Any other case falls through to return
                // false. For example, "h1" against "h1" breaks out, "h1" against null reaches
                // return false because String.equals(null) is false, and null against null counts
                // as a match.
                headIdMatches: {
                    Object this$headId = this.getHeadId();
                    Object other$headId = other.getHeadId();
                    if (this$headId == null) {
                        if (other$headId == null) {
                            break headIdMatches;
                        }
                    } else if (this$headId.equals(other$headId)) {
                        break headIdMatches;
                    }

                    return false;
                }

                toElsAccountMatches: {
                    Object this$toElsAccount = this.getToElsAccount();
                    Object other$toElsAccount = other.getToElsAccount();
                    if (this$toElsAccount == null) {
                        if (other$toElsAccount == null) {
                            break toElsAccountMatches;
                        }
                    } else if (this$toElsAccount.equals(other$toElsAccount)) {
                        break toElsAccountMatches;
                    }

                    return false;
                }

                // Checks written as a plain if test the same rule as the labelled blocks in
                // negated form: null on one side only, or unequal values, returns false at once.
                // The two forms alternate through the method with identical meaning.
                Object this$itemNumber = this.getItemNumber();
                Object other$itemNumber = other.getItemNumber();
                if (this$itemNumber == null) {
                    if (other$itemNumber != null) {
                        return false;
                    }
                } else if (!this$itemNumber.equals(other$itemNumber)) {
                    return false;
                }

                // Uses the equals of whatever object the remark holds. If that type does not
                // override equals, only the same instance matches; two separate objects with the
                // same content, such as two arrays, compare unequal.
                remarkMatches: {
                    Object this$remark = this.getRemark();
                    Object other$remark = other.getRemark();
                    if (this$remark == null) {
                        if (other$remark == null) {
                            break remarkMatches;
                        }
                    } else if (this$remark.equals(other$remark)) {
                        break remarkMatches;
                    }

                    return false;
                }

                // Audit ids take part in equality like the data fields. Two rows with identical
                // content but written by different creators are not equal.
                Object this$createById = this.getCreateById();
                Object other$createById = other.getCreateById();
                if (this$createById == null) {
                    if (other$createById != null) {
                        return false;
                    }
                } else if (!this$createById.equals(other$createById)) {
                    return false;
                }

                Object this$updateById = this.getUpdateById();
                Object other$updateById = other.getUpdateById();
                if (this$updateById == null) {
                    if (other$updateById != null) {
                        return false;
                    }
                } else if (!this$updateById.equals(other$updateById)) {
                    return false;
                }

                // Spare columns count fully. A row with fbk1 set to "x" and one with fbk1 left
                // null compare unequal even if no code ever reads fbk1.
                Object this$fbk1 = this.getFbk1();
                Object other$fbk1 = other.getFbk1();
                if (this$fbk1 == null) {
                    if (other$fbk1 != null) {
                        return false;
                    }
                } else if (!this$fbk1.equals(other$fbk1)) {
                    return false;
                }

                fbk2Matches: {
                    Object this$fbk2 = this.getFbk2();
                    Object other$fbk2 = other.getFbk2();
                    if (this$fbk2 == null) {
                        if (other$fbk2 == null) {
                            break fbk2Matches;
                        }
                    } else if (this$fbk2.equals(other$fbk2)) {
                        break fbk2Matches;
                    }

                    return false;
                }

                Object this$fbk3 = this.getFbk3();
                Object other$fbk3 = other.getFbk3();
                if (this$fbk3 == null) {
                    if (other$fbk3 != null) {
                        return false;
                    }
                } else if (!this$fbk3.equals(other$fbk3)) {
                    return false;
                }

                Object this$fbk4 = this.getFbk4();
                Object other$fbk4 = other.getFbk4();
                if (this$fbk4 == null) {
                    if (other$fbk4 != null) {
                        return false;
                    }
                } else if (!this$fbk4.equals(other$fbk4)) {
                    return false;
                }

                fbk5Matches: {
                    Object this$fbk5 = this.getFbk5();
                    Object other$fbk5 = other.getFbk5();
                    if (this$fbk5 == null) {
                        if (other$fbk5 == null) {
                            break fbk5Matches;
                        }
                    } else if (this$fbk5.equals(other$fbk5)) {
                        break fbk5Matches;
                    }

                    return false;
                }

                fbk6Matches: {
                    Object this$fbk6 = this.getFbk6();
                    Object other$fbk6 = other.getFbk6();
                    if (this$fbk6 == null) {
                        if (other$fbk6 == null) {
                            break fbk6Matches;
                        }
                    } else if (this$fbk6.equals(other$fbk6)) {
                        break fbk6Matches;
                    }

                    return false;
                }

                Object this$fbk7 = this.getFbk7();
                Object other$fbk7 = other.getFbk7();
                if (this$fbk7 == null) {
                    if (other$fbk7 != null) {
                        return false;
                    }
                } else if (!this$fbk7.equals(other$fbk7)) {
                    return false;
                }

                fbk8Matches: {
                    Object this$fbk8 = this.getFbk8();
                    Object other$fbk8 = other.getFbk8();
                    if (this$fbk8 == null) {
                        if (other$fbk8 == null) {
                            break fbk8Matches;
                        }
                    } else if (this$fbk8.equals(other$fbk8)) {
                        break fbk8Matches;
                    }

                    return false;
                }

                Object this$fbk9 = this.getFbk9();
                Object other$fbk9 = other.getFbk9();
                if (this$fbk9 == null) {
                    if (other$fbk9 != null) {
                        return false;
                    }
                } else if (!this$fbk9.equals(other$fbk9)) {
                    return false;
                }

                fbk10Matches: {
                    Object this$fbk10 = this.getFbk10();
                    Object other$fbk10 = other.getFbk10();
                    if (this$fbk10 == null) {
                        if (other$fbk10 == null) {
                            break fbk10Matches;
                        }
                    } else if (this$fbk10.equals(other$fbk10)) {
                        break fbk10Matches;
                    }

                    return false;
                }

                Object this$fbk11 = this.getFbk11();
                Object other$fbk11 = other.getFbk11();
                if (this$fbk11 == null) {
                    if (other$fbk11 != null) {
                        return false;
                    }
                } else if (!this$fbk11.equals(other$fbk11)) {
                    return false;
                }

                fbk12Matches: {
                    Object this$fbk12 = this.getFbk12();
                    Object other$fbk12 = other.getFbk12();
                    if (this$fbk12 == null) {
                        if (other$fbk12 == null) {
                            break fbk12Matches;
                        }
                    } else if (this$fbk12.equals(other$fbk12)) {
                        break fbk12Matches;
                    }

                    return false;
                }

                Object this$fbk13 = this.getFbk13();
                Object other$fbk13 = other.getFbk13();
                if (this$fbk13 == null) {
                    if (other$fbk13 != null) {
                        return false;
                    }
                } else if (!this$fbk13.equals(other$fbk13)) {
                    return false;
                }

                fbk14Matches: {
                    Object this$fbk14 = this.getFbk14();
                    Object other$fbk14 = other.getFbk14();
                    if (this$fbk14 == null) {
                        if (other$fbk14 == null) {
                            break fbk14Matches;
                        }
                    } else if (this$fbk14.equals(other$fbk14)) {
                        break fbk14Matches;
                    }

                    return false;
                }

                Object this$fbk15 = this.getFbk15();
                Object other$fbk15 = other.getFbk15();
                if (this$fbk15 == null) {
                    if (other$fbk15 != null) {
                        return false;
                    }
                } else if (!this$fbk15.equals(other$fbk15)) {
                    return false;
                }

                fbk16Matches: {
                    Object this$fbk16 = this.getFbk16();
                    Object other$fbk16 = other.getFbk16();
                    if (this$fbk16 == null) {
                        if (other$fbk16 == null) {
                            break fbk16Matches;
                        }
                    } else if (this$fbk16.equals(other$fbk16)) {
                        break fbk16Matches;
                    }

                    return false;
                }

                Object this$fbk17 = this.getFbk17();
                Object other$fbk17 = other.getFbk17();
                if (this$fbk17 == null) {
                    if (other$fbk17 != null) {
                        return false;
                    }
                } else if (!this$fbk17.equals(other$fbk17)) {
                    return false;
                }

                fbk18Matches: {
                    Object this$fbk18 = this.getFbk18();
                    Object other$fbk18 = other.getFbk18();
                    if (this$fbk18 == null) {
                        if (other$fbk18 == null) {
                            break fbk18Matches;
                        }
                    } else if (this$fbk18.equals(other$fbk18)) {
                        break fbk18Matches;
                    }

                    return false;
                }

                Object this$fbk19 = this.getFbk19();
                Object other$fbk19 = other.getFbk19();
                if (this$fbk19 == null) {
                    if (other$fbk19 != null) {
                        return false;
                    }
                } else if (!this$fbk19.equals(other$fbk19)) {
                    return false;
                }

                fbk20Matches: {
                    Object this$fbk20 = this.getFbk20();
                    Object other$fbk20 = other.getFbk20();
                    if (this$fbk20 == null) {
                        if (other$fbk20 == null) {
                            break fbk20Matches;
                        }
                    } else if (this$fbk20.equals(other$fbk20)) {
                        break fbk20Matches;
                    }

                    return false;
                }

                Object this$fbk21 = this.getFbk21();
                Object other$fbk21 = other.getFbk21();
                if (this$fbk21 == null) {
                    if (other$fbk21 != null) {
                        return false;
                    }
                } else if (!this$fbk21.equals(other$fbk21)) {
                    return false;
                }

                fbk22Matches: {
                    Object this$fbk22 = this.getFbk22();
                    Object other$fbk22 = other.getFbk22();
                    if (this$fbk22 == null) {
                        if (other$fbk22 == null) {
                            break fbk22Matches;
                        }
                    } else if (this$fbk22.equals(other$fbk22)) {
                        break fbk22Matches;
                    }

                    return false;
                }

                Object this$fbk23 = this.getFbk23();
                Object other$fbk23 = other.getFbk23();
                if (this$fbk23 == null) {
                    if (other$fbk23 != null) {
                        return false;
                    }
                } else if (!this$fbk23.equals(other$fbk23)) {
                    return false;
                }

                fbk24Matches: {
                    Object this$fbk24 = this.getFbk24();
                    Object other$fbk24 = other.getFbk24();
                    if (this$fbk24 == null) {
                        if (other$fbk24 == null) {
                            break fbk24Matches;
                        }
                    } else if (this$fbk24.equals(other$fbk24)) {
                        break fbk24Matches;
                    }

                    return false;
                }

                Object this$fbk25 = this.getFbk25();
                Object other$fbk25 = other.getFbk25();
                if (this$fbk25 == null) {
                    if (other$fbk25 != null) {
                        return false;
                    }
                } else if (!this$fbk25.equals(other$fbk25)) {
                    return false;
                }

                // The order of checks affects only how soon the method returns. Rows differing in
                // headId return after one comparison, while rows differing only in fbk26 first
                // pass 31 matching checks.
                fbk26Matches: {
                    Object this$fbk26 = this.getFbk26();
                    Object other$fbk26 = other.getFbk26();
                    if (this$fbk26 == null) {
                        if (other$fbk26 == null) {
                            break fbk26Matches;
                        }
                    } else if (this$fbk26.equals(other$fbk26)) {
                        break fbk26Matches;
                    }

                    return false;
                }

                Object this$fbk27 = this.getFbk27();
                Object other$fbk27 = other.getFbk27();
                if (this$fbk27 == null) {
                    if (other$fbk27 != null) {
                        return false;
                    }
                } else if (!this$fbk27.equals(other$fbk27)) {
                    return false;
                }

                fbk28Matches: {
                    Object this$fbk28 = this.getFbk28();
                    Object other$fbk28 = other.getFbk28();
                    if (this$fbk28 == null) {
                        if (other$fbk28 == null) {
                            break fbk28Matches;
                        }
                    } else if (this$fbk28.equals(other$fbk28)) {
                        break fbk28Matches;
                    }

                    return false;
                }

                Object this$fbk29 = this.getFbk29();
                Object other$fbk29 = other.getFbk29();
                if (this$fbk29 == null) {
                    if (other$fbk29 != null) {
                        return false;
                    }
                } else if (!this$fbk29.equals(other$fbk29)) {
                    return false;
                }

                fbk30Matches: {
                    Object this$fbk30 = this.getFbk30();
                    Object other$fbk30 = other.getFbk30();
                    if (this$fbk30 == null) {
                        if (other$fbk30 == null) {
                            break fbk30Matches;
                        }
                    } else if (this$fbk30.equals(other$fbk30)) {
                        break fbk30Matches;
                    }

                    return false;
                }

                Object this$fbk31 = this.getFbk31();
                Object other$fbk31 = other.getFbk31();
                if (this$fbk31 == null) {
                    if (other$fbk31 != null) {
                        return false;
                    }
                } else if (!this$fbk31.equals(other$fbk31)) {
                    return false;
                }

                fbk32Matches: {
                    Object this$fbk32 = this.getFbk32();
                    Object other$fbk32 = other.getFbk32();
                    if (this$fbk32 == null) {
                        if (other$fbk32 == null) {
                            break fbk32Matches;
                        }
                    } else if (this$fbk32.equals(other$fbk32)) {
                        break fbk32Matches;
                    }

                    return false;
                }

                Object this$fbk33 = this.getFbk33();
                Object other$fbk33 = other.getFbk33();
                if (this$fbk33 == null) {
                    if (other$fbk33 != null) {
                        return false;
                    }
                } else if (!this$fbk33.equals(other$fbk33)) {
                    return false;
                }

                fbk34Matches: {
                    Object this$fbk34 = this.getFbk34();
                    Object other$fbk34 = other.getFbk34();
                    if (this$fbk34 == null) {
                        if (other$fbk34 == null) {
                            break fbk34Matches;
                        }
                    } else if (this$fbk34.equals(other$fbk34)) {
                        break fbk34Matches;
                    }

                    return false;
                }

                Object this$fbk35 = this.getFbk35();
                Object other$fbk35 = other.getFbk35();
                if (this$fbk35 == null) {
                    if (other$fbk35 != null) {
                        return false;
                    }
                } else if (!this$fbk35.equals(other$fbk35)) {
                    return false;
                }

                fbk36Matches: {
                    Object this$fbk36 = this.getFbk36();
                    Object other$fbk36 = other.getFbk36();
                    if (this$fbk36 == null) {
                        if (other$fbk36 == null) {
                            break fbk36Matches;
                        }
                    } else if (this$fbk36.equals(other$fbk36)) {
                        break fbk36Matches;
                    }

                    return false;
                }

                Object this$fbk37 = this.getFbk37();
                Object other$fbk37 = other.getFbk37();
                if (this$fbk37 == null) {
                    if (other$fbk37 != null) {
                        return false;
                    }
                } else if (!this$fbk37.equals(other$fbk37)) {
                    return false;
                }

                fbk38Matches: {
                    Object this$fbk38 = this.getFbk38();
                    Object other$fbk38 = other.getFbk38();
                    if (this$fbk38 == null) {
                        if (other$fbk38 == null) {
                            break fbk38Matches;
                        }
                    } else if (this$fbk38.equals(other$fbk38)) {
                        break fbk38Matches;
                    }

                    return false;
                }

                Object this$fbk39 = this.getFbk39();
                Object other$fbk39 = other.getFbk39();
                if (this$fbk39 == null) {
                    if (other$fbk39 != null) {
                        return false;
                    }
                } else if (!this$fbk39.equals(other$fbk39)) {
                    return false;
                }

                fbk40Matches: {
                    Object this$fbk40 = this.getFbk40();
                    Object other$fbk40 = other.getFbk40();
                    if (this$fbk40 == null) {
                        if (other$fbk40 == null) {
                            break fbk40Matches;
                        }
                    } else if (this$fbk40.equals(other$fbk40)) {
                        break fbk40Matches;
                    }

                    return false;
                }

                Object this$fbk41 = this.getFbk41();
                Object other$fbk41 = other.getFbk41();
                if (this$fbk41 == null) {
                    if (other$fbk41 != null) {
                        return false;
                    }
                } else if (!this$fbk41.equals(other$fbk41)) {
                    return false;
                }

                fbk42Matches: {
                    Object this$fbk42 = this.getFbk42();
                    Object other$fbk42 = other.getFbk42();
                    if (this$fbk42 == null) {
                        if (other$fbk42 == null) {
                            break fbk42Matches;
                        }
                    } else if (this$fbk42.equals(other$fbk42)) {
                        break fbk42Matches;
                    }

                    return false;
                }

                Object this$fbk43 = this.getFbk43();
                Object other$fbk43 = other.getFbk43();
                if (this$fbk43 == null) {
                    if (other$fbk43 != null) {
                        return false;
                    }
                } else if (!this$fbk43.equals(other$fbk43)) {
                    return false;
                }

                fbk44Matches: {
                    Object this$fbk44 = this.getFbk44();
                    Object other$fbk44 = other.getFbk44();
                    if (this$fbk44 == null) {
                        if (other$fbk44 == null) {
                            break fbk44Matches;
                        }
                    } else if (this$fbk44.equals(other$fbk44)) {
                        break fbk44Matches;
                    }

                    return false;
                }

                Object this$fbk45 = this.getFbk45();
                Object other$fbk45 = other.getFbk45();
                if (this$fbk45 == null) {
                    if (other$fbk45 != null) {
                        return false;
                    }
                } else if (!this$fbk45.equals(other$fbk45)) {
                    return false;
                }

                fbk46Matches: {
                    Object this$fbk46 = this.getFbk46();
                    Object other$fbk46 = other.getFbk46();
                    if (this$fbk46 == null) {
                        if (other$fbk46 == null) {
                            break fbk46Matches;
                        }
                    } else if (this$fbk46.equals(other$fbk46)) {
                        break fbk46Matches;
                    }

                    return false;
                }

                Object this$fbk47 = this.getFbk47();
                Object other$fbk47 = other.getFbk47();
                if (this$fbk47 == null) {
                    if (other$fbk47 != null) {
                        return false;
                    }
                } else if (!this$fbk47.equals(other$fbk47)) {
                    return false;
                }

                fbk48Matches: {
                    Object this$fbk48 = this.getFbk48();
                    Object other$fbk48 = other.getFbk48();
                    if (this$fbk48 == null) {
                        if (other$fbk48 == null) {
                            break fbk48Matches;
                        }
                    } else if (this$fbk48.equals(other$fbk48)) {
                        break fbk48Matches;
                    }

                    return false;
                }

                Object this$fbk49 = this.getFbk49();
                Object other$fbk49 = other.getFbk49();
                if (this$fbk49 == null) {
                    if (other$fbk49 != null) {
                        return false;
                    }
                } else if (!this$fbk49.equals(other$fbk49)) {
                    return false;
                }

                // Final field check. If fbk50 also matches, control falls through to the return
                // true below.
                Object this$fbk50 = this.getFbk50();
                Object other$fbk50 = other.getFbk50();
                if (this$fbk50 == null) {
                    if (other$fbk50 != null) {
                        return false;
                    }
                } else if (!this$fbk50.equals(other$fbk50)) {
                    return false;
                }

                // Every one of the 56 declared fields matched. BaseEntity's state was not
                // consulted, so two rows that differ only in inherited fields are still equal
                // here.
                return true;
            }
        }
    }

    /**
     * Lets a subclass refuse equality with this type. A subclass that adds its own fields to
     * equality is expected to override canEqual to accept only its own type; through the check in
     * equals, that keeps a.equals(b) and b.equals(a) in agreement.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof SupplierCheckItemCustom10;
    }

    /**
     * Hashes the same 56 fields that equals compares, in the same order, so equal instances always
     * produce equal hashes. The fields are mutable, so changing any of them after an instance is
     * put into a HashSet or used as a HashMap key changes its hash and the collection can no
     * longer find it.
     */
    @Override
    public int hashCode() {
        int PRIME = 59;
        // Folding starts at 1, and each field multiplies the running value by 59 before adding its
        // own term. With headId "a", whose String hash is 97, the first step gives 1*59 + 97 =
        // 156. If toElsAccount is null, the next step gives 156*59 + 43 = 9247.
        int result = 1;
        Object $headId = this.getHeadId();
        // A null field adds 43 rather than 0, so a null field and a field whose hash is 0 give
        // different results at that step.
        result = result * 59 + ($headId == null ? 43 : $headId.hashCode());
        Object $toElsAccount = this.getToElsAccount();
        result = result * 59 + ($toElsAccount == null ? 43 : $toElsAccount.hashCode());
        Object $itemNumber = this.getItemNumber();
        result = result * 59 + ($itemNumber == null ? 43 : $itemNumber.hashCode());
        Object $remark = this.getRemark();
        // The remark term comes from the runtime object's hashCode. If that type defines equals
        // without a matching hashCode, two equal remarks can break the equal-objects-equal-hashes
        // rule for the whole entity.
        result = result * 59 + ($remark == null ? 43 : $remark.hashCode());
        Object $createById = this.getCreateById();
        result = result * 59 + ($createById == null ? 43 : $createById.hashCode());
        Object $updateById = this.getUpdateById();
        result = result * 59 + ($updateById == null ? 43 : $updateById.hashCode());
        Object $fbk1 = this.getFbk1();
        result = result * 59 + ($fbk1 == null ? 43 : $fbk1.hashCode());
        Object $fbk2 = this.getFbk2();
        result = result * 59 + ($fbk2 == null ? 43 : $fbk2.hashCode());
        Object $fbk3 = this.getFbk3();
        result = result * 59 + ($fbk3 == null ? 43 : $fbk3.hashCode());
        Object $fbk4 = this.getFbk4();
        result = result * 59 + ($fbk4 == null ? 43 : $fbk4.hashCode());
        Object $fbk5 = this.getFbk5();
        result = result * 59 + ($fbk5 == null ? 43 : $fbk5.hashCode());
        Object $fbk6 = this.getFbk6();
        result = result * 59 + ($fbk6 == null ? 43 : $fbk6.hashCode());
        Object $fbk7 = this.getFbk7();
        result = result * 59 + ($fbk7 == null ? 43 : $fbk7.hashCode());
        Object $fbk8 = this.getFbk8();
        result = result * 59 + ($fbk8 == null ? 43 : $fbk8.hashCode());
        Object $fbk9 = this.getFbk9();
        result = result * 59 + ($fbk9 == null ? 43 : $fbk9.hashCode());
        Object $fbk10 = this.getFbk10();
        result = result * 59 + ($fbk10 == null ? 43 : $fbk10.hashCode());
        Object $fbk11 = this.getFbk11();
        result = result * 59 + ($fbk11 == null ? 43 : $fbk11.hashCode());
        Object $fbk12 = this.getFbk12();
        result = result * 59 + ($fbk12 == null ? 43 : $fbk12.hashCode());
        Object $fbk13 = this.getFbk13();
        result = result * 59 + ($fbk13 == null ? 43 : $fbk13.hashCode());
        Object $fbk14 = this.getFbk14();
        result = result * 59 + ($fbk14 == null ? 43 : $fbk14.hashCode());
        Object $fbk15 = this.getFbk15();
        result = result * 59 + ($fbk15 == null ? 43 : $fbk15.hashCode());
        Object $fbk16 = this.getFbk16();
        result = result * 59 + ($fbk16 == null ? 43 : $fbk16.hashCode());
        Object $fbk17 = this.getFbk17();
        result = result * 59 + ($fbk17 == null ? 43 : $fbk17.hashCode());
        Object $fbk18 = this.getFbk18();
        result = result * 59 + ($fbk18 == null ? 43 : $fbk18.hashCode());
        Object $fbk19 = this.getFbk19();
        result = result * 59 + ($fbk19 == null ? 43 : $fbk19.hashCode());
        Object $fbk20 = this.getFbk20();
        result = result * 59 + ($fbk20 == null ? 43 : $fbk20.hashCode());
        Object $fbk21 = this.getFbk21();
        result = result * 59 + ($fbk21 == null ? 43 : $fbk21.hashCode());
        Object $fbk22 = this.getFbk22();
        result = result * 59 + ($fbk22 == null ? 43 : $fbk22.hashCode());
        Object $fbk23 = this.getFbk23();
        result = result * 59 + ($fbk23 == null ? 43 : $fbk23.hashCode());
        Object $fbk24 = this.getFbk24();
        result = result * 59 + ($fbk24 == null ? 43 : $fbk24.hashCode());
        Object $fbk25 = this.getFbk25();
        result = result * 59 + ($fbk25 == null ? 43 : $fbk25.hashCode());
        Object $fbk26 = this.getFbk26();
        // A term's weight depends on how many fields follow it. The fbk26 term is multiplied by 59
        // once for each of the 24 later fields, so moving a value from one spare column to another
        // generally changes the hash.
        result = result * 59 + ($fbk26 == null ? 43 : $fbk26.hashCode());
        Object $fbk27 = this.getFbk27();
        result = result * 59 + ($fbk27 == null ? 43 : $fbk27.hashCode());
        Object $fbk28 = this.getFbk28();
        result = result * 59 + ($fbk28 == null ? 43 : $fbk28.hashCode());
        Object $fbk29 = this.getFbk29();
        result = result * 59 + ($fbk29 == null ? 43 : $fbk29.hashCode());
        Object $fbk30 = this.getFbk30();
        result = result * 59 + ($fbk30 == null ? 43 : $fbk30.hashCode());
        Object $fbk31 = this.getFbk31();
        result = result * 59 + ($fbk31 == null ? 43 : $fbk31.hashCode());
        Object $fbk32 = this.getFbk32();
        result = result * 59 + ($fbk32 == null ? 43 : $fbk32.hashCode());
        Object $fbk33 = this.getFbk33();
        result = result * 59 + ($fbk33 == null ? 43 : $fbk33.hashCode());
        Object $fbk34 = this.getFbk34();
        result = result * 59 + ($fbk34 == null ? 43 : $fbk34.hashCode());
        Object $fbk35 = this.getFbk35();
        result = result * 59 + ($fbk35 == null ? 43 : $fbk35.hashCode());
        Object $fbk36 = this.getFbk36();
        result = result * 59 + ($fbk36 == null ? 43 : $fbk36.hashCode());
        Object $fbk37 = this.getFbk37();
        result = result * 59 + ($fbk37 == null ? 43 : $fbk37.hashCode());
        Object $fbk38 = this.getFbk38();
        result = result * 59 + ($fbk38 == null ? 43 : $fbk38.hashCode());
        Object $fbk39 = this.getFbk39();
        result = result * 59 + ($fbk39 == null ? 43 : $fbk39.hashCode());
        Object $fbk40 = this.getFbk40();
        result = result * 59 + ($fbk40 == null ? 43 : $fbk40.hashCode());
        Object $fbk41 = this.getFbk41();
        result = result * 59 + ($fbk41 == null ? 43 : $fbk41.hashCode());
        Object $fbk42 = this.getFbk42();
        result = result * 59 + ($fbk42 == null ? 43 : $fbk42.hashCode());
        Object $fbk43 = this.getFbk43();
        result = result * 59 + ($fbk43 == null ? 43 : $fbk43.hashCode());
        Object $fbk44 = this.getFbk44();
        result = result * 59 + ($fbk44 == null ? 43 : $fbk44.hashCode());
        Object $fbk45 = this.getFbk45();
        result = result * 59 + ($fbk45 == null ? 43 : $fbk45.hashCode());
        Object $fbk46 = this.getFbk46();
        result = result * 59 + ($fbk46 == null ? 43 : $fbk46.hashCode());
        Object $fbk47 = this.getFbk47();
        result = result * 59 + ($fbk47 == null ? 43 : $fbk47.hashCode());
        Object $fbk48 = this.getFbk48();
        result = result * 59 + ($fbk48 == null ? 43 : $fbk48.hashCode());
        Object $fbk49 = this.getFbk49();
        result = result * 59 + ($fbk49 == null ? 43 : $fbk49.hashCode());
        Object $fbk50 = this.getFbk50();
        // The int arithmetic wraps silently on overflow. After 56 multiplications by 59 wrapping
        // is the normal case, so the result may be negative; that is still a valid hash code.
        result = result * 59 + ($fbk50 == null ? 43 : $fbk50.hashCode());
        // The result depends only on the current field values, so it is recomputed on every call
        // and changes whenever any setter changes a field.
        return result;
    }
}
