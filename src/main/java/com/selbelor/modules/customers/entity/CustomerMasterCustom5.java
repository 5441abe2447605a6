/*
 * Maps one row of the customer_master_custom_5 table to a plain object. MyBatis-Plus reads and
 * writes it by column name, fastjson serializes it under its own keys, and Swagger lists it in
 * position order. All 35 declared fields are Strings: a link to the owning customer master row, an
 * account, an item number, creator and updater ids, and thirty spare columns. Chained setters
 * write the fields and Lombok-generated getters read them. toString, equals and hashCode each walk
 * the same 35 getters in declaration order, so a field added or removed must be handled in all
 * three. Equality ignores BaseEntity state and asks the other object's canEqual first.
 */
package com.selbelor.modules.customers.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * Row of the customer_master_custom_5 table. Each field is a String mapped to its column by
 * TableField, given a JSON key by JSONField and an ordered document slot by ApiModelProperty.
 */
@Data
@Accessors(
    chain = true
)
@EqualsAndHashCode(
    callSuper = false
)
@TableName("customer_master_custom_5")
@ApiModel(
    value = "customer_master_custom_5对象",
    description = "客户自定义表5"
)
public class CustomerMasterCustom5 extends BaseEntity {
    /**
     * Fixed so serialized instances stay readable while the field list is unchanged; bump it if a
     * change makes old serialized forms incompatible.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Links this row to its customer master record; it is part of equality, so changing it changes
     * the hash of an instance already held in a hash-based set or map.
     */
    @JSONField(
        name = "\u5ba2\u6237\u4e3b\u6570\u636e\u5bf9\u5e94id"
    )
    @TableField("head_id")
    @ApiModelProperty(
        value = "客户主数据对应id",
        position = 2
    )
    private String headId;
    /**
     * Second field in every walk, after headId: equals checks it second, hashCode folds it in at
     * the second step and toString prints it second. Position 3 puts it right after headId in the
     * Swagger model.
     */
    @JSONField(
        name = "\u91c7\u8d2dEls\u8d26\u53f7"
    )
    @TableField("to_els_account")
    @ApiModelProperty(
        value = "采购Els账号",
        position = 3
    )
    private String toElsAccount;
    /**
     * Held as text, so equals and hashCode treat "1" and "01" as different item numbers even
     * though both read as the same number.
     */
    @JSONField(
        name = "\u884c\u53f7"
    )
    @TableField("item_number")
    @ApiModelProperty(
        value = "行号",
        position = 4
    )
    private String itemNumber;
    /**
     * Declared here as well as set through an overridden base setter, so this value takes part in
     * equals, hashCode and toString of this class.
     */
    @JSONField(
        name = "createById"
    )
    @TableField("create_by_id")
    @ApiModelProperty(
        value = "createById",
        position = 5
    )
    private String createById;
    /**
     * Like createById, this is declared here rather than left to BaseEntity, so it counts in
     * equals, hashCode and toString. Its setter below overrides the base one.
     */
    @JSONField(
        name = "\u4fee\u6539\u4ebaID"
    )
    @TableField("update_by_id")
    @ApiModelProperty(
        value = "修改人ID",
        position = 6
    )
    private String updateById;
    /**
     * Thirty spare columns fbk1 to fbk30 follow, each with the JSON key text and its number and consecutive
     * positions 7 to 36; a new spare column needs its own setter line and entries in equals,
     * hashCode and toString.
     */
    @JSONField(
        name = "\u5907\u7528\u5b57\u6bb51"
    )
    @TableField("fbk1")
    @ApiModelProperty(
        value = "备用字段",
        position = 7
    )
    private String fbk1;
    /**
     * fbk2 repeats the fbk1 pattern one step on: JSON key with number 2, column fbk2 and position
     * 8.
     */
    @JSONField(
        name = "\u5907\u7528\u5b57\u6bb52"
    )
    @TableField("fbk2")
    @ApiModelProperty(
        value = "备用字段",
        position = 8
    )
    private String fbk2;
    @JSONField(
        name = "\u5907\u7528\u5b57\u6bb53"
    )
    @TableField("fbk3")
    @ApiModelProperty(
        value = "备用字段",
        position = 9
    )
    private String fbk3;
    @JSONField(
        name = "\u5907\u7528\u5b57\u6bb54"
    )
    @TableField("fbk4")
    @ApiModelProperty(
        value = "备用字段",
        position = 10
    )
    private String fbk4;
    @JSONField(
        name = "\u5907\u7528\u5b57\u6bb55"
    )
    @TableField("fbk5")
    @ApiModelProperty(
        value = "备用字段",
        position = 11
    )
    private String fbk5;
    @JSONField(
        name = "\u5907\u7528\u5b57\u6bb56"
    )
    @TableField("fbk6")
    @ApiModelProperty(
        value = "备用字段",
        position = 12
    )
    private String fbk6;
    @JSONField(
        name = "\u5907\u7528\u5b57\u6bb57"
    )
    @TableField("fbk7")
    @ApiModelProperty(
        value = "备用字段",
        position = 13
    )
    private String fbk7;
    @JSONField(
        name = "\u5907\u7528\u5b57\u6bb58"
    )
    @TableField("fbk8")
    @ApiModelProperty(
        value = "备用字段",
        position = 14
    )
    private String fbk8;
    @JSONField(
        name = "\u5907\u7528\u5b57\u6bb59"
    )
    @TableField("fbk9")
    @ApiModelProperty(
        value = "备用字段",
        position = 15
    )
    private String fbk9;
    /**
     * The Swagger position of each spare column is its number plus 6, so fbk1 sits at 7, fbk10 at
     * 16 and fbk30 at 36.
     */
    @JSONField(
        name = "\u5907\u7528\u5b57\u6bb510"
    )
    @TableField("fbk10")
    @ApiModelProperty(
        value = "备用字段",
        position = 16
    )
    private String fbk10;
    @JSONField(
        name = "\u5907\u7528\u5b57\u6bb511"
    )
    @TableField("fbk11")
    @ApiModelProperty(
        value = "备用字段",
        position = 17
    )
    private String fbk11;
    @JSONField(
        name = "\u5907\u7528\u5b57\u6bb512"
    )
    @TableField("fbk12")
    @ApiModelProperty(
        value = "备用字段",
        position = 18
    )
    private String fbk12;
    @JSONField(
        name = "\u5907\u7528\u5b57\u6bb513"
    )
    @TableField("fbk13")
    @ApiModelProperty(
        value = "备用字段",
        position = 19
    )
    private String fbk13;
    @JSONField(
        name = "\u5907\u7528\u5b57\u6bb514"
    )
    @TableField("fbk14")
    @ApiModelProperty(
        value = "备用字段",
        position = 20
    )
    private String fbk14;
    @JSONField(
        name = "\u5907\u7528\u5b57\u6bb515"
    )
    @TableField("fbk15")
    @ApiModelProperty(
        value = "备用字段",
        position = 21
    )
    private String fbk15;
    @JSONField(
        name = "\u5907\u7528\u5b57\u6bb516"
    )
    @TableField("fbk16")
    @ApiModelProperty(
        value = "备用字段",
        position = 22
    )
    private String fbk16;
    @JSONField(
        name = "\u5907\u7528\u5b57\u6bb517"
    )
    @TableField("fbk17")
    @ApiModelProperty(
        value = "备用字段",
        position = 23
    )
    private String fbk17;
    @JSONField(
        name = "\u5907\u7528\u5b57\u6bb518"
    )
    @TableField("fbk18")
    @ApiModelProperty(
        value = "备用字段",
        position = 24
    )
    private String fbk18;
    @JSONField(
        name = "\u5907\u7528\u5b57\u6bb519"
    )
    @TableField("fbk19")
    @ApiModelProperty(
        value = "备用字段",
        position = 25
    )
    private String fbk19;
    @JSONField(
        name = "\u5907\u7528\u5b57\u6bb520"
    )
    @TableField("fbk20")
    @ApiModelProperty(
        value = "备用字段",
        position = 26
    )
    private String fbk20;
    @JSONField(
        name = "\u5907\u7528\u5b57\u6bb521"
    )
    @TableField("fbk21")
    @ApiModelProperty(
        value = "备用字段",
        position = 27
    )
    private String fbk21;
    @JSONField(
        name = "\u5907\u7528\u5b57\u6bb522"
    )
    @TableField("fbk22")
    @ApiModelProperty(
        value = "备用字段",
        position = 28
    )
    private String fbk22;
    @JSONField(
        name = "\u5907\u7528\u5b57\u6bb523"
    )
    @TableField("fbk23")
    @ApiModelProperty(
        value = "备用字段",
        position = 29
    )
    private String fbk23;
    @JSONField(
        name = "\u5907\u7528\u5b57\u6bb524"
    )
    @TableField("fbk24")
    @ApiModelProperty(
        value = "备用字段",
        position = 30
    )
    private String fbk24;
    @JSONField(
        name = "\u5907\u7528\u5b57\u6bb525"
    )
    @TableField("fbk25")
    @ApiModelProperty(
        value = "备用字段",
        position = 31
    )
    private String fbk25;
    @JSONField(
        name = "\u5907\u7528\u5b57\u6bb526"
    )
    @TableField("fbk26")
    @ApiModelProperty(
        value = "备用字段",
        position = 32
    )
    private String fbk26;
    @JSONField(
        name = "\u5907\u7528\u5b57\u6bb527"
    )
    @TableField("fbk27")
    @ApiModelProperty(
        value = "备用字段",
        position = 33
    )
    private String fbk27;
    @JSONField(
        name = "\u5907\u7528\u5b57\u6bb528"
    )
    @TableField("fbk28")
    @ApiModelProperty(
        value = "备用字段",
        position = 34
    )
    private String fbk28;
    @JSONField(
        name = "\u5907\u7528\u5b57\u6bb529"
    )
    @TableField("fbk29")
    @ApiModelProperty(
        value = "备用字段",
        position = 35
    )
    private String fbk29;
    /**
     * Last field of the row and last in every field walk: it is the final check in equals, the
     * final step of hashCode and the last entry printed by toString.
     */
    @JSONField(
        name = "\u5907\u7528\u5b57\u6bb530"
    )
    @TableField("fbk30")
    @ApiModelProperty(
        value = "备用字段",
        position = 36
    )
    private String fbk30;

    /**
     * No-argument constructor; every field starts null.
     */
    public CustomerMasterCustom5() {
    }

    /**
     * Setters return this so calls can be chained, as the Accessors chain setting asks; the value
     * is stored as given, including null.
     */
    public CustomerMasterCustom5 setHeadId(final String headId) {
        // Because this returns the same instance, a chain such as new
        // CustomerMasterCustom5().setHeadId("H1").setItemNumber("10") builds and fills one object
        // in a single expression.
        this.headId = headId;
        return this;
    }

    public CustomerMasterCustom5 setToElsAccount(final String toElsAccount) {
        // Calling this after the object has been placed in a HashSet or used as a HashMap key
        // changes its hash, so later lookups for that entry miss. The same holds for every setter
        // in this class, since every field takes part in hashCode.
        this.toElsAccount = toElsAccount;
        return this;
    }

    public CustomerMasterCustom5 setItemNumber(final String itemNumber) {
        // Only the reference is kept. Strings are immutable, so nothing the caller does to its own
        // variable afterwards reaches this field.
        this.itemNumber = itemNumber;
        return this;
    }

    /**
     * Overrides the BaseEntity setter so a chained call returns this type; it writes the
     * createById field declared in this class.
     */
    @Override
    public CustomerMasterCustom5 setCreateById(final String createById) {
        // The getCreateById that equals, hashCode and toString call reads this same field, so a
        // value set here is what those three methods see.
        this.createById = createById;
        return this;
    }

    /**
     * Overrides the BaseEntity setter so a chained call returns this type; it writes the
     * updateById field declared in this class.
     */
    @Override
    public CustomerMasterCustom5 setUpdateById(final String updateById) {
        // Whatever is passed, including null, feeds straight into the fifth check of equals and
        // the fifth step of hashCode.
        this.updateById = updateById;
        return this;
    }

    public CustomerMasterCustom5 setFbk1(final String fbk1) {
        // fbk1 is the sixth field in equals and hashCode, right after updateById. Each later spare
        // setter shifts that index by one, so fbk30 is the 35th.
        this.fbk1 = fbk1;
        return this;
    }

    public CustomerMasterCustom5 setFbk2(final String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    public CustomerMasterCustom5 setFbk3(final String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    public CustomerMasterCustom5 setFbk4(final String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    public CustomerMasterCustom5 setFbk5(final String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    public CustomerMasterCustom5 setFbk6(final String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    public CustomerMasterCustom5 setFbk7(final String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    public CustomerMasterCustom5 setFbk8(final String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    public CustomerMasterCustom5 setFbk9(final String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    public CustomerMasterCustom5 setFbk10(final String fbk10) {
        // As with every spare setter, repeated calls keep only the last argument. For example,
        // setFbk10("a").setFbk10("b") leaves "b".
        this.fbk10 = fbk10;
        return this;
    }

    public CustomerMasterCustom5 setFbk11(final String fbk11) {
        this.fbk11 = fbk11;
        return this;
    }

    public CustomerMasterCustom5 setFbk12(final String fbk12) {
        this.fbk12 = fbk12;
        return this;
    }

    public CustomerMasterCustom5 setFbk13(final String fbk13) {
        this.fbk13 = fbk13;
        return this;
    }

    public CustomerMasterCustom5 setFbk14(final String fbk14) {
        this.fbk14 = fbk14;
        return this;
    }

    public CustomerMasterCustom5 setFbk15(final String fbk15) {
        this.fbk15 = fbk15;
        return this;
    }

    public CustomerMasterCustom5 setFbk16(final String fbk16) {
        this.fbk16 = fbk16;
        return this;
    }

    public CustomerMasterCustom5 setFbk17(final String fbk17) {
        this.fbk17 = fbk17;
        return this;
    }

    public CustomerMasterCustom5 setFbk18(final String fbk18) {
        this.fbk18 = fbk18;
        return this;
    }

    public CustomerMasterCustom5 setFbk19(final String fbk19) {
        this.fbk19 = fbk19;
        return this;
    }

    public CustomerMasterCustom5 setFbk20(final String fbk20) {
        this.fbk20 = fbk20;
        return this;
    }

    public CustomerMasterCustom5 setFbk21(final String fbk21) {
        this.fbk21 = fbk21;
        return this;
    }

    public CustomerMasterCustom5 setFbk22(final String fbk22) {
        this.fbk22 = fbk22;
        return this;
    }

    public CustomerMasterCustom5 setFbk23(final String fbk23) {
        this.fbk23 = fbk23;
        return this;
    }

    public CustomerMasterCustom5 setFbk24(final String fbk24) {
        this.fbk24 = fbk24;
        return this;
    }

    public CustomerMasterCustom5 setFbk25(final String fbk25) {
        this.fbk25 = fbk25;
        return this;
    }

    public CustomerMasterCustom5 setFbk26(final String fbk26) {
        this.fbk26 = fbk26;
        return this;
    }

    public CustomerMasterCustom5 setFbk27(final String fbk27) {
        this.fbk27 = fbk27;
        return this;
    }

    public CustomerMasterCustom5 setFbk28(final String fbk28) {
        this.fbk28 = fbk28;
        return this;
    }

    public CustomerMasterCustom5 setFbk29(final String fbk29) {
        this.fbk29 = fbk29;
        return this;
    }

    public CustomerMasterCustom5 setFbk30(final String fbk30) {
        // The last setter in the class. The spare-column setters run in the same order as the
        // fields, from fbk1 to fbk30.
        this.fbk30 = fbk30;
        return this;
    }

    /**
     * Lists every field, including all thirty fbk values; a null field prints as the text null.
     * Keep this in step with equals and hashCode when fields change.
     */
    public String toString() {
        // Values are inserted without quoting or escaping, and BaseEntity fields are not printed.
        // With headId "H1", itemNumber "10" and every other field null, the output begins
        // "CustomerMasterCustom5(headId=H1, toElsAccount=null, itemNumber=10, createById=null".
        return "CustomerMasterCustom5(headId=" + this.getHeadId() + ", toElsAccount=" + this.getToElsAccount() + ", itemNumber=" + this.getItemNumber() + ", createById=" + this.getCreateById() + ", updateById=" + this.getUpdateById() + ", fbk1=" + this.getFbk1() + ", fbk2=" + this.getFbk2() + ", fbk3=" + this.getFbk3() + ", fbk4=" + this.getFbk4() + ", fbk5=" + this.getFbk5() + ", fbk6=" + this.getFbk6() + ", fbk7=" + this.getFbk7() + ", fbk8=" + this.getFbk8() + ", fbk9=" + this.getFbk9() + ", fbk10=" + this.getFbk10() + ", fbk11=" + this.getFbk11() + ", fbk12=" + this.getFbk12() + ", fbk13=" + this.getFbk13() + ", fbk14=" + this.getFbk14() + ", fbk15=" + this.getFbk15() + ", fbk16=" + this.getFbk16() + ", fbk17=" + this.getFbk17() + ", fbk18=" + this.getFbk18() + ", fbk19=" + this.getFbk19() + ", fbk20=" + this.getFbk20() + ", fbk21=" + this.getFbk21() + ", fbk22=" + this.getFbk22() + ", fbk23=" + this.getFbk23() + ", fbk24=" + this.getFbk24() + ", fbk25=" + this.getFbk25() + ", fbk26=" + this.getFbk26() + ", fbk27=" + this.getFbk27() + ", fbk28=" + this.getFbk28() + ", fbk29=" + this.getFbk29() + ", fbk30=" + this.getFbk30() + ")";
    }

    /**
     * Value equality over this class's own fields only. Fields inherited from BaseEntity are not
     * compared, matching callSuper = false, so two rows that differ only in base-class fields
     * count as equal. A null field equals only a null field.
     */
    public boolean equals(final Object o) {
        // Comparing an object with itself returns true at once and skips all 35 field checks.
        if (o == this) {
            return true;
        } else if (!(o instanceof CustomerMasterCustom5)) {
            // A null argument also ends here, because null is never an instance of any type, so
            // equals(null) is false.
            return false;
        } else {
            // This cast cannot fail, because the instanceof test above has passed. The other
            // object may still be a subclass, which is why canEqual is consulted next.
            CustomerMasterCustom5 other = (CustomerMasterCustom5)o;
            // Checking canEqual from the other side keeps equals symmetric when a subclass
            // overrides canEqual to refuse comparison with this type.
            if (!other.canEqual(this)) {
                return false;
            } else {
                // Each labelled block leaves by break when the field matches and falls through to
                // return false otherwise; it is the same null-safe test as the unlabelled blocks,
                // written the other way round.
                label455: {
                    // Fields are read through getters, so a subclass that overrides a getter
                    // changes what equals compares. headId is checked first, so a mismatch here
                    // ends the method before any other field is read.
                    Object this$headId = this.getHeadId();
                    Object other$headId = other.getHeadId();
                    if (this$headId == null) {
                        if (other$headId == null) {
                            // Both headIds are null, which counts as a match, so control jumps
                            // past the return below to the toElsAccount check.
                            break label455;
                        }
                    } else if (this$headId.equals(other$headId)) {
                        break label455;
                    }

                    // Reached only when exactly one headId is null or the two non-null values
                    // differ. For example, "H1" against "h1" lands here because String.equals is
                    // case-sensitive.
                    return false;
                }

                // From here the unlabelled form returns false as soon as a pair differs. The
                // checks follow declaration order, which decides only how early a mismatch stops
                // the walk, not the result.
                Object this$toElsAccount = this.getToElsAccount();
                Object other$toElsAccount = other.getToElsAccount();
                if (this$toElsAccount == null) {
                    if (other$toElsAccount != null) {
                        // This side is null while the other holds any value, including an empty
                        // string, so the rows differ.
                        return false;
                    }
                } else if (!this$toElsAccount.equals(other$toElsAccount)) {
                    // A non-null value that String.equals rejects, such as "ACC1" against "ACC1 "
                    // with a trailing space, makes the rows unequal.
                    return false;
                }

                Object this$itemNumber = this.getItemNumber();
                Object other$itemNumber = other.getItemNumber();
                if (this$itemNumber == null) {
                    if (other$itemNumber != null) {
                        return false;
                    }
                } else if (!this$itemNumber.equals(other$itemNumber)) {
                    return false;
                }

                // getCreateById reads the field declared in this class, so this compares the value
                // stored by the overriding setter.
                Object this$createById = this.getCreateById();
                Object other$createById = other.getCreateById();
                if (this$createById == null) {
                    if (other$createById != null) {
                        return false;
                    }
                } else if (!this$createById.equals(other$createById)) {
                    return false;
                }

                label420: {
                    // updateById takes part in equality, so two rows with the same content but
                    // different updateById values are unequal.
                    Object this$updateById = this.getUpdateById();
                    Object other$updateById = other.getUpdateById();
                    if (this$updateById == null) {
                        if (other$updateById == null) {
                            break label420;
                        }
                    } else if (this$updateById.equals(other$updateById)) {
                        break label420;
                    }

                    return false;
                }

                label413: {
                    // fbk1 opens the thirty spare-column checks. From here the labelled and
                    // unlabelled forms alternate, odd numbers labelled and even numbers not, with
                    // the same result either way.
                    Object this$fbk1 = this.getFbk1();
                    Object other$fbk1 = other.getFbk1();
                    if (this$fbk1 == null) {
                        if (other$fbk1 == null) {
                            break label413;
                        }
                    } else if (this$fbk1.equals(other$fbk1)) {
                        break label413;
                    }

                    return false;
                }

                // A spare column left null on one row and filled on the other is enough to make
                // two otherwise identical rows unequal.
                Object this$fbk2 = this.getFbk2();
                Object other$fbk2 = other.getFbk2();
                if (this$fbk2 == null) {
                    if (other$fbk2 != null) {
                        return false;
                    }
                } else if (!this$fbk2.equals(other$fbk2)) {
                    return false;
                }

                label399: {
                    Object this$fbk3 = this.getFbk3();
                    Object other$fbk3 = other.getFbk3();
                    if (this$fbk3 == null) {
                        if (other$fbk3 == null) {
                            break label399;
                        }
                    } else if (this$fbk3.equals(other$fbk3)) {
                        break label399;
                    }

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

                label385: {
                    Object this$fbk5 = this.getFbk5();
                    Object other$fbk5 = other.getFbk5();
                    if (this$fbk5 == null) {
                        if (other$fbk5 == null) {
                            break label385;
                        }
                    } else if (this$fbk5.equals(other$fbk5)) {
                        break label385;
                    }

                    return false;
                }

                Object this$fbk6 = this.getFbk6();
                Object other$fbk6 = other.getFbk6();
                if (this$fbk6 == null) {
                    if (other$fbk6 != null) {
                        return false;
                    }
                } else if (!this$fbk6.equals(other$fbk6)) {
                    return false;
                }

                label371: {
                    Object this$fbk7 = this.getFbk7();
                    Object other$fbk7 = other.getFbk7();
                    if (this$fbk7 == null) {
                        if (other$fbk7 == null) {
                            break label371;
                        }
                    } else if (this$fbk7.equals(other$fbk7)) {
                        break label371;
                    }

                    return false;
                }

                Object this$fbk8 = this.getFbk8();
                Object other$fbk8 = other.getFbk8();
                if (this$fbk8 == null) {
                    if (other$fbk8 != null) {
                        return false;
                    }
                } else if (!this$fbk8.equals(other$fbk8)) {
                    return false;
                }

                label357: {
                    Object this$fbk9 = this.getFbk9();
                    Object other$fbk9 = other.getFbk9();
                    if (this$fbk9 == null) {
                        if (other$fbk9 == null) {
                            break label357;
                        }
                    } else if (this$fbk9.equals(other$fbk9)) {
                        break label357;
                    }

                    return false;
                }

                Object this$fbk10 = this.getFbk10();
                Object other$fbk10 = other.getFbk10();
                if (this$fbk10 == null) {
                    if (other$fbk10 != null) {
                        return false;
                    }
                } else if (!this$fbk10.equals(other$fbk10)) {
                    return false;
                }

                label343: {
                    Object this$fbk11 = this.getFbk11();
                    Object other$fbk11 = other.getFbk11();
                    if (this$fbk11 == null) {
                        if (other$fbk11 == null) {
                            break label343;
                        }
                    } else if (this$fbk11.equals(other$fbk11)) {
                        break label343;
                    }

                    return false;
                }

                Object this$fbk12 = this.getFbk12();
                Object other$fbk12 = other.getFbk12();
                if (this$fbk12 == null) {
                    if (other$fbk12 != null) {
                        return false;
                    }
                } else if (!this$fbk12.equals(other$fbk12)) {
                    return false;
                }

                label329: {
                    Object this$fbk13 = this.getFbk13();
                    Object other$fbk13 = other.getFbk13();
                    if (this$fbk13 == null) {
                        if (other$fbk13 == null) {
                            break label329;
                        }
                    } else if (this$fbk13.equals(other$fbk13)) {
                        break label329;
                    }

                    return false;
                }

                Object this$fbk14 = this.getFbk14();
                Object other$fbk14 = other.getFbk14();
                if (this$fbk14 == null) {
                    if (other$fbk14 != null) {
                        return false;
                    }
                } else if (!this$fbk14.equals(other$fbk14)) {
                    return false;
                }

                label315: {
                    Object this$fbk15 = this.getFbk15();
                    Object other$fbk15 = other.getFbk15();
                    if (this$fbk15 == null) {
                        if (other$fbk15 == null) {
                            break label315;
                        }
                    } else if (this$fbk15.equals(other$fbk15)) {
                        break label315;
                    }

                    return false;
                }

                Object this$fbk16 = this.getFbk16();
                Object other$fbk16 = other.getFbk16();
                if (this$fbk16 == null) {
                    if (other$fbk16 != null) {
                        return false;
                    }
                } else if (!this$fbk16.equals(other$fbk16)) {
                    return false;
                }

                label301: {
                    Object this$fbk17 = this.getFbk17();
                    Object other$fbk17 = other.getFbk17();
                    if (this$fbk17 == null) {
                        if (other$fbk17 == null) {
                            break label301;
                        }
                    } else if (this$fbk17.equals(other$fbk17)) {
                        break label301;
                    }

                    return false;
                }

                Object this$fbk18 = this.getFbk18();
                Object other$fbk18 = other.getFbk18();
                if (this$fbk18 == null) {
                    if (other$fbk18 != null) {
                        return false;
                    }
                } else if (!this$fbk18.equals(other$fbk18)) {
                    return false;
                }

                label287: {
                    Object this$fbk19 = this.getFbk19();
                    Object other$fbk19 = other.getFbk19();
                    if (this$fbk19 == null) {
                        if (other$fbk19 == null) {
                            break label287;
                        }
                    } else if (this$fbk19.equals(other$fbk19)) {
                        break label287;
                    }

                    return false;
                }

                Object this$fbk20 = this.getFbk20();
                Object other$fbk20 = other.getFbk20();
                if (this$fbk20 == null) {
                    if (other$fbk20 != null) {
                        return false;
                    }
                } else if (!this$fbk20.equals(other$fbk20)) {
                    return false;
                }

                label273: {
                    Object this$fbk21 = this.getFbk21();
                    Object other$fbk21 = other.getFbk21();
                    if (this$fbk21 == null) {
                        if (other$fbk21 == null) {
                            break label273;
                        }
                    } else if (this$fbk21.equals(other$fbk21)) {
                        break label273;
                    }

                    return false;
                }

                Object this$fbk22 = this.getFbk22();
                Object other$fbk22 = other.getFbk22();
                if (this$fbk22 == null) {
                    if (other$fbk22 != null) {
                        return false;
                    }
                } else if (!this$fbk22.equals(other$fbk22)) {
                    return false;
                }

                label259: {
                    Object this$fbk23 = this.getFbk23();
                    Object other$fbk23 = other.getFbk23();
                    if (this$fbk23 == null) {
                        if (other$fbk23 == null) {
                            break label259;
                        }
                    } else if (this$fbk23.equals(other$fbk23)) {
                        break label259;
                    }

                    return false;
                }

                Object this$fbk24 = this.getFbk24();
                Object other$fbk24 = other.getFbk24();
                if (this$fbk24 == null) {
                    if (other$fbk24 != null) {
                        return false;
                    }
                } else if (!this$fbk24.equals(other$fbk24)) {
                    return false;
                }

                label245: {
                    Object this$fbk25 = this.getFbk25();
                    Object other$fbk25 = other.getFbk25();
                    if (this$fbk25 == null) {
                        if (other$fbk25 == null) {
                            break label245;
                        }
                    } else if (this$fbk25.equals(other$fbk25)) {
                        break label245;
                    }

                    return false;
                }

                Object this$fbk26 = this.getFbk26();
                Object other$fbk26 = other.getFbk26();
                if (this$fbk26 == null) {
                    if (other$fbk26 != null) {
                        return false;
                    }
                } else if (!this$fbk26.equals(other$fbk26)) {
                    return false;
                }

                label231: {
                    Object this$fbk27 = this.getFbk27();
                    Object other$fbk27 = other.getFbk27();
                    if (this$fbk27 == null) {
                        if (other$fbk27 == null) {
                            break label231;
                        }
                    } else if (this$fbk27.equals(other$fbk27)) {
                        break label231;
                    }

                    return false;
                }

                Object this$fbk28 = this.getFbk28();
                Object other$fbk28 = other.getFbk28();
                if (this$fbk28 == null) {
                    if (other$fbk28 != null) {
                        return false;
                    }
                } else if (!this$fbk28.equals(other$fbk28)) {
                    return false;
                }

                label217: {
                    Object this$fbk29 = this.getFbk29();
                    Object other$fbk29 = other.getFbk29();
                    if (this$fbk29 == null) {
                        if (other$fbk29 == null) {
                            break label217;
                        }
                    } else if (this$fbk29.equals(other$fbk29)) {
                        break label217;
                    }

                    return false;
                }

                // The last of the 35 comparisons. A mismatch in fbk30 alone still makes the rows
                // unequal.
                Object this$fbk30 = this.getFbk30();
                Object other$fbk30 = other.getFbk30();
                if (this$fbk30 == null) {
                    if (other$fbk30 != null) {
                        return false;
                    }
                } else if (!this$fbk30.equals(other$fbk30)) {
                    // A difference in the final spare column returns false after all 34 earlier
                    // fields have already matched.
                    return false;
                }

                // Reached only after all 35 pairs matched, each pair either both null or
                // String-equal. BaseEntity fields may still differ.
                return true;
            }
        }
    }

    /**
     * Subclasses that add fields to equals should override this so instances of this type and
     * theirs never compare equal.
     */
    protected boolean canEqual(final Object other) {
        // Any instance of this type or a subclass that does not override this passes. equals never
        // calls this with null, because its instanceof test already rejects null.
        return other instanceof CustomerMasterCustom5;
    }

    /**
     * Hash over the same 35 fields that equals compares, in the same order, so equal objects
     * always hash alike; a field added to one method must be added to the other. Each step
     * multiplies by 59 and adds the field's hash, or 43 when the field is null, and int overflow
     * simply wraps. With every field null the first step gives 1 * 59 + 43 = 102, the second 102 *
     * 59 + 43 = 6061.
     */
    public int hashCode() {
        // This local is never read; the literal 59 below is what takes effect, so changing the
        // multiplier means changing every line.
        int PRIME = 59;
        // Each step's result becomes the base of the next, so a field's hash is multiplied by 59
        // once for every field after it. Swapping the values of two fields therefore usually
        // changes the hash.
        int result = 1;
        Object $headId = this.getHeadId();
        // With headId "A", whose String hash is 65, this step gives 1 * 59 + 65 = 124 instead of
        // the 102 an all-null row gets.
        result = result * 59 + ($headId == null ? 43 : $headId.hashCode());
        Object $toElsAccount = this.getToElsAccount();
        result = result * 59 + ($toElsAccount == null ? 43 : $toElsAccount.hashCode());
        Object $itemNumber = this.getItemNumber();
        // Third step for an all-null row: 6061 * 59 + 43 = 357642.
        result = result * 59 + ($itemNumber == null ? 43 : $itemNumber.hashCode());
        Object $createById = this.getCreateById();
        // Fourth step for an all-null row: 357642 * 59 + 43 = 21100921.
        result = result * 59 + ($createById == null ? 43 : $createById.hashCode());
        Object $updateById = this.getUpdateById();
        // Fifth step for an all-null row: 21100921 * 59 + 43 = 1244954382, still below the int
        // limit of 2147483647.
        result = result * 59 + ($updateById == null ? 43 : $updateById.hashCode());
        Object $fbk1 = this.getFbk1();
        // For an all-null row this sixth step is the first to overflow. 1244954382 * 59 is
        // 73452308538, which wraps modulo 2^32 to 437864506, and adding 43 gives 437864549.
        result = result * 59 + ($fbk1 == null ? 43 : $fbk1.hashCode());
        Object $fbk2 = this.getFbk2();
        // From here on the multiplications wrap repeatedly. The value is still fixed for given
        // field contents, because int arithmetic wraps the same way every time.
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
        result = result * 59 + ($fbk26 == null ? 43 : $fbk26.hashCode());
        Object $fbk27 = this.getFbk27();
        result = result * 59 + ($fbk27 == null ? 43 : $fbk27.hashCode());
        Object $fbk28 = this.getFbk28();
        result = result * 59 + ($fbk28 == null ? 43 : $fbk28.hashCode());
        Object $fbk29 = this.getFbk29();
        result = result * 59 + ($fbk29 == null ? 43 : $fbk29.hashCode());
        Object $fbk30 = this.getFbk30();
        // fbk30's hash is added after the last multiplication. Changing it alone therefore moves
        // the result by exactly the change in its String hash, wrapped to int.
        result = result * 59 + ($fbk30 == null ? 43 : $fbk30.hashCode());
        // After wrapping, the result may be negative or zero. Two unequal rows can still share a
        // hash, but equal rows always share one.
        return result;
    }
}
