/*
 * Maps one row of the els_calendar_head table through MyBatis-Plus. The row holds a factory, a
 * year, a status, an extension text and ten spare columns fbk1 to fbk10, all kept as strings.
 * Swagger annotations describe each field for the API docs in the given position order, and
 * SrmLength attaches a length limit to each field. Setters return the instance for chaining.
 * equals, hashCode and toString walk all fourteen fields in declaration order through the getters
 * and ignore anything inherited from BaseEntity.
 */
package com.selbelor.modules.calendar.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * els_calendar_head对象
 */
@TableName("els_calendar_head")
@ApiModel(value = "els_calendar_head对象", description = "工厂日历头表")
public class ElsCalendarHead extends BaseEntity {

    /**
     * A fixed serial version stops Java serialization from deriving a new id whenever the class
     * body changes.
     */
    private static final long serialVersionUID = 1L;

    /** 工厂 */
    @TableField(value = "factory")
    @ApiModelProperty(value = "工厂", position = 2)
    @SrmLength(max = 100)
    private String factory;
    /** 年份 */
    @TableField(value = "year")
    @ApiModelProperty(value = "年份", position = 3)
    @SrmLength(max = 100)
    private String year;
    /** 状态 */
    @TableField(value = "status")
    @ApiModelProperty(value = "状态", position = 4)
    @SrmLength(max = 100)
    private String status;
    /** 扩展字段 */
    @TableField(value = "extend_fields")
    @ApiModelProperty(value = "扩展字段", position = 5)
    @SrmLength(max = 1000)
    private String extendFields;
    /** 备用字段 */
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "备用字段", position = 6)
    @SrmLength(max = 100)
    private String fbk1;
    /** 备用字段 */
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "备用字段", position = 7)
    @SrmLength(max = 100)
    private String fbk2;
    /** 备用字段 */
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "备用字段", position = 8)
    @SrmLength(max = 100)
    private String fbk3;
    /** 备用字段 */
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "备用字段", position = 9)
    @SrmLength(max = 100)
    private String fbk4;
    /** 备用字段 */
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "备用字段", position = 10)
    @SrmLength(max = 100)
    private String fbk5;
    /** 备用字段 */
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "备用字段", position = 11)
    @SrmLength(max = 100)
    private String fbk6;
    /** 备用字段 */
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "备用字段", position = 12)
    @SrmLength(max = 100)
    private String fbk7;
    /** 备用字段 */
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "备用字段", position = 13)
    @SrmLength(max = 100)
    private String fbk8;
    /** 备用字段 */
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "备用字段", position = 14)
    @SrmLength(max = 100)
    private String fbk9;
    /** 备用字段 */
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "备用字段", position = 15)
    @SrmLength(max = 100)
    private String fbk10;

    /**
     * Getters return the stored column values unchanged, which may be null because no field has an
     * initial value.
     */
    public String getFactory() {
        return this.factory;
    }

    public String getYear() {
        return this.year;
    }

    public String getStatus() {
        return this.status;
    }

    /**
     * extendFields carries a limit of 1000 through its SrmLength annotation, ten times the limit
     * on every other field of this class.
     */
    public String getExtendFields() {
        return this.extendFields;
    }

    /**
     * The spare columns fbk1 to fbk10 have no meaning inside this class; their content is decided
     * by whoever sets them. They still count in equals and hashCode like any other field.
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

    /**
     * Setters store the value without any check and return this, for example new
     * ElsCalendarHead().setFactory(f).setYear(y).setStatus(s). The length limits are annotations
     * only and take effect only where a validator reads them.
     */
    public ElsCalendarHead setFactory(final String factory) {
        this.factory = factory;
        return this;
    }

    public ElsCalendarHead setYear(final String year) {
        this.year = year;
        return this;
    }

    public ElsCalendarHead setStatus(final String status) {
        this.status = status;
        return this;
    }

    /**
     * Accepts any string, including one past the 1000-character annotation limit, because nothing
     * is checked here.
     */
    public ElsCalendarHead setExtendFields(final String extendFields) {
        this.extendFields = extendFields;
        return this;
    }

    public ElsCalendarHead setFbk1(final String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }

    public ElsCalendarHead setFbk2(final String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    public ElsCalendarHead setFbk3(final String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    public ElsCalendarHead setFbk4(final String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    public ElsCalendarHead setFbk5(final String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    public ElsCalendarHead setFbk6(final String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    public ElsCalendarHead setFbk7(final String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    public ElsCalendarHead setFbk8(final String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    public ElsCalendarHead setFbk9(final String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    public ElsCalendarHead setFbk10(final String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }

    /**
     * Prints all fourteen fields, spare ones included, so a long extendFields value appears in
     * full wherever the entity is logged.
     */
    public String toString() {
        return "ElsCalendarHead(factory=" + this.getFactory() + ", year=" + this.getYear() + ", status=" + this.getStatus() + ", extendFields=" + this.getExtendFields() + ", fbk1=" + this.getFbk1() + ", fbk2=" + this.getFbk2() + ", fbk3=" + this.getFbk3() + ", fbk4=" + this.getFbk4() + ", fbk5=" + this.getFbk5() + ", fbk6=" + this.getFbk6() + ", fbk7=" + this.getFbk7() + ", fbk8=" + this.getFbk8() + ", fbk9=" + this.getFbk9() + ", fbk10=" + this.getFbk10() + ")";
    }

    /**
     * Every mismatch breaks out of the notEqual block to the final return false. Reaching the
     * inner return true requires all fourteen fields to match, with null equal only to null.
     */
    public boolean equals(final Object o) {
        notEqual: {
            // The same-reference case skips the whole comparison and reaches the return true at
            // the end of the block.
            if (o != this) {
                if (o instanceof ElsCalendarHead) {
                    ElsCalendarHead other = (ElsCalendarHead)o;
                    // Asking the other object whether it accepts this one keeps equality symmetric
                    // when a subclass overrides canEqual to reject plain ElsCalendarHead
                    // instances.
                    if (other.canEqual(this)) {
                        Object this$factory = this.getFactory();
                        Object other$factory = other.getFactory();
                        if (this$factory == null) {
                            if (other$factory != null) {
                                break notEqual;
                            }
                        } else if (!this$factory.equals(other$factory)) {
                            break notEqual;
                        }

                        Object this$year = this.getYear();
                        Object other$year = other.getYear();
                        if (this$year == null) {
                            if (other$year != null) {
                                break notEqual;
                            }
                        } else if (!this$year.equals(other$year)) {
                            break notEqual;
                        }

                        Object this$status = this.getStatus();
                        Object other$status = other.getStatus();
                        if (this$status == null) {
                            if (other$status != null) {
                                break notEqual;
                            }
                        } else if (!this$status.equals(other$status)) {
                            break notEqual;
                        }

                        // In these match blocks, a break to the inner label means the field
                        // matched and comparison continues. Falling out of the block reaches break
                        // notEqual instead.
                        extendFieldsMatch: {
                            Object this$extendFields = this.getExtendFields();
                            Object other$extendFields = other.getExtendFields();
                            if (this$extendFields == null) {
                                if (other$extendFields == null) {
                                    break extendFieldsMatch;
                                }
                            } else if (this$extendFields.equals(other$extendFields)) {
                                break extendFieldsMatch;
                            }

                            break notEqual;
                        }

                        // From here the ten spare columns are compared in order fbk1 to fbk10, so
                        // two heads that differ only in a spare column are not equal.
                        Object this$fbk1 = this.getFbk1();
                        Object other$fbk1 = other.getFbk1();
                        if (this$fbk1 == null) {
                            if (other$fbk1 != null) {
                                break notEqual;
                            }
                        } else if (!this$fbk1.equals(other$fbk1)) {
                            break notEqual;
                        }

                        Object this$fbk2 = this.getFbk2();
                        Object other$fbk2 = other.getFbk2();
                        if (this$fbk2 == null) {
                            if (other$fbk2 != null) {
                                break notEqual;
                            }
                        } else if (!this$fbk2.equals(other$fbk2)) {
                            break notEqual;
                        }

                        // Same match-block pattern as for extendFields, applied to fbk3.
                        fbk3Match: {
                            Object this$fbk3 = this.getFbk3();
                            Object other$fbk3 = other.getFbk3();
                            if (this$fbk3 == null) {
                                if (other$fbk3 == null) {
                                    break fbk3Match;
                                }
                            } else if (this$fbk3.equals(other$fbk3)) {
                                break fbk3Match;
                            }

                            break notEqual;
                        }

                        Object this$fbk4 = this.getFbk4();
                        Object other$fbk4 = other.getFbk4();
                        if (this$fbk4 == null) {
                            if (other$fbk4 != null) {
                                break notEqual;
                            }
                        } else if (!this$fbk4.equals(other$fbk4)) {
                            break notEqual;
                        }

                        // Same match-block pattern, applied to fbk5.
                        fbk5Match: {
                            Object this$fbk5 = this.getFbk5();
                            Object other$fbk5 = other.getFbk5();
                            if (this$fbk5 == null) {
                                if (other$fbk5 == null) {
                                    break fbk5Match;
                                }
                            } else if (this$fbk5.equals(other$fbk5)) {
                                break fbk5Match;
                            }

                            break notEqual;
                        }

                        // Same match-block pattern, applied to fbk6.
                        fbk6Match: {
                            Object this$fbk6 = this.getFbk6();
                            Object other$fbk6 = other.getFbk6();
                            if (this$fbk6 == null) {
                                if (other$fbk6 == null) {
                                    break fbk6Match;
                                }
                            } else if (this$fbk6.equals(other$fbk6)) {
                                break fbk6Match;
                            }

                            break notEqual;
                        }

                        Object this$fbk7 = this.getFbk7();
                        Object other$fbk7 = other.getFbk7();
                        if (this$fbk7 == null) {
                            if (other$fbk7 != null) {
                                break notEqual;
                            }
                        } else if (!this$fbk7.equals(other$fbk7)) {
                            break notEqual;
                        }

                        // Same match-block pattern, applied to fbk8.
                        fbk8Match: {
                            Object this$fbk8 = this.getFbk8();
                            Object other$fbk8 = other.getFbk8();
                            if (this$fbk8 == null) {
                                if (other$fbk8 == null) {
                                    break fbk8Match;
                                }
                            } else if (this$fbk8.equals(other$fbk8)) {
                                break fbk8Match;
                            }

                            break notEqual;
                        }

                        Object this$fbk9 = this.getFbk9();
                        Object other$fbk9 = other.getFbk9();
                        if (this$fbk9 == null) {
                            if (other$fbk9 != null) {
                                break notEqual;
                            }
                        } else if (!this$fbk9.equals(other$fbk9)) {
                            break notEqual;
                        }

                        Object this$fbk10 = this.getFbk10();
                        Object other$fbk10 = other.getFbk10();
                        if (this$fbk10 == null) {
                            if (other$fbk10 != null) {
                                break notEqual;
                            }
                        } else if (!this$fbk10.equals(other$fbk10)) {
                            break notEqual;
                        }

                        // Reached only after all fourteen field checks have passed.
                        return true;
                    }
                }

                // Reached when o is null, is not an ElsCalendarHead, or is a subclass whose
                // canEqual rejects this type. instanceof is false for null, so no separate null
                // check is needed.
                return false;
            }

            // Reached only when o is this same object.
            return true;
        }

        // Every break notEqual inside the comparison lands here.
        return false;
    }

    /**
     * A subclass that adds compared fields should override this to test for its own type, keeping
     * equals symmetric between base and subclass instances.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof ElsCalendarHead;
    }

    /**
     * Folds the fourteen fields in the same order as equals, multiplying by 59 and adding each
     * field's hash, with 43 standing in for null. With factory and year both null, the first two
     * steps give 1*59+43 = 102 and then 102*59+43 = 6061. int overflow wraps silently. Equal heads
     * share every field value, so they always produce the same hash.
     */
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $factory = this.getFactory();
        result = result * 59 + ($factory == null ? 43 : $factory.hashCode());
        Object $year = this.getYear();
        result = result * 59 + ($year == null ? 43 : $year.hashCode());
        Object $status = this.getStatus();
        result = result * 59 + ($status == null ? 43 : $status.hashCode());
        Object $extendFields = this.getExtendFields();
        result = result * 59 + ($extendFields == null ? 43 : $extendFields.hashCode());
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
        // The spare columns feed the hash too, so changing fbk10 alone gives an otherwise
        // identical head a different hash. A mutated instance should therefore not be left inside
        // a hash-based set or map key.
        Object $fbk10 = this.getFbk10();
        result = result * 59 + ($fbk10 == null ? 43 : $fbk10.hashCode());
        return result;
    }
}
