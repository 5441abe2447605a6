/*
 * Maps one row of the els_calendar_config table onto six string columns through MyBatis-Plus, with
 * BaseEntity supplying the shared base type. Each setter returns the same instance, so values can
 * be set in one chained expression. equals, hashCode and toString all read the six columns through
 * their getters in one fixed order. Fields inherited from BaseEntity take no part in the
 * comparison or the hash.
 */
package com.selbelor.modules.calendar.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

/**
 * MyBatis-Plus binds this class to the table named here, so every mapper for this entity reads and
 * writes that table.
 */
@TableName("els_calendar_config")
public class ElsCalendarConfig extends BaseEntity {
    private static final long serialVersionUID = 1L;
    /**
     * Column names are spelled out on each field, so renaming a Java field does not change the
     * column it maps to.
     */
    @TableField("factories")
    private String factories;
    @TableField("years")
    private String years;
    @TableField("weeks")
    private String weeks;
    @TableField("days")
    private String days;
    @TableField("times")
    private String times;
    @TableField("config_type")
    private String configType;

    /**
     * Getters return the stored values as they are, which may be null because no field has an
     * initial value.
     */
    public String getFactories() {
        return this.factories;
    }

    public String getYears() {
        return this.years;
    }

    public String getWeeks() {
        return this.weeks;
    }

    public String getDays() {
        return this.days;
    }

    public String getTimes() {
        return this.times;
    }

    public String getConfigType() {
        return this.configType;
    }

    /**
     * Returns this rather than void so calls can chain, for example new
     * ElsCalendarConfig().setYears(y).setDays(d).
     */
    public ElsCalendarConfig setFactories(final String factories) {
        this.factories = factories;
        return this;
    }

    public ElsCalendarConfig setYears(final String years) {
        this.years = years;
        return this;
    }

    public ElsCalendarConfig setWeeks(final String weeks) {
        this.weeks = weeks;
        return this;
    }

    public ElsCalendarConfig setDays(final String days) {
        this.days = days;
        return this;
    }

    public ElsCalendarConfig setTimes(final String times) {
        this.times = times;
        return this;
    }

    public ElsCalendarConfig setConfigType(final String configType) {
        this.configType = configType;
        return this;
    }

    /**
     * A null field prints as the text null, and inherited BaseEntity fields are not printed.
     */
    public String toString() {
        return "ElsCalendarConfig(factories=" + this.getFactories() + ", years=" + this.getYears() + ", weeks=" + this.getWeeks() + ", days=" + this.getDays() + ", times=" + this.getTimes() + ", configType=" + this.getConfigType() + ")";
    }

    /**
     * Two instances are equal only when all six columns match, with null matching only null;
     * fields inherited from BaseEntity are not compared.
     */
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof ElsCalendarConfig)) {
            return false;
        } else {
            ElsCalendarConfig other = (ElsCalendarConfig)o;
            // Asking the other object whether it accepts this one keeps equality symmetric when a
            // subclass overrides canEqual to reject plain ElsCalendarConfig instances.
            if (!other.canEqual(this)) {
                return false;
            } else {
                Object this$factories = this.getFactories();
                Object other$factories = other.getFactories();
                if (this$factories == null) {
                    if (other$factories != null) {
                        return false;
                    }
                } else if (!this$factories.equals(other$factories)) {
                    return false;
                }

                // Breaking out of this block means the years values matched and the checks go on;
                // falling through to the return below means they differ.
                yearsMatch: {
                    Object this$years = this.getYears();
                    Object other$years = other.getYears();
                    if (this$years == null) {
                        if (other$years == null) {
                            break yearsMatch;
                        }
                    } else if (this$years.equals(other$years)) {
                        break yearsMatch;
                    }

                    return false;
                }

                Object this$weeks = this.getWeeks();
                Object other$weeks = other.getWeeks();
                if (this$weeks == null) {
                    if (other$weeks != null) {
                        return false;
                    }
                } else if (!this$weeks.equals(other$weeks)) {
                    return false;
                }

                // Same pattern as for years: a break means the days values matched, and falling
                // out means a mismatch.
                daysMatch: {
                    Object this$days = this.getDays();
                    Object other$days = other.getDays();
                    if (this$days == null) {
                        if (other$days == null) {
                            break daysMatch;
                        }
                    } else if (this$days.equals(other$days)) {
                        break daysMatch;
                    }

                    return false;
                }

                Object this$times = this.getTimes();
                Object other$times = other.getTimes();
                if (this$times == null) {
                    if (other$times != null) {
                        return false;
                    }
                } else if (!this$times.equals(other$times)) {
                    return false;
                }

                Object this$configType = this.getConfigType();
                Object other$configType = other.getConfigType();
                if (this$configType == null) {
                    if (other$configType != null) {
                        return false;
                    }
                } else if (!this$configType.equals(other$configType)) {
                    return false;
                }

                return true;
            }
        }
    }

    /**
     * A subclass that adds compared fields should override this to test for its own type;
     * otherwise a base instance and a subclass instance could be equal one way but not the other.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof ElsCalendarConfig;
    }

    /**
     * Folds the six columns in the same order as equals, multiplying by 59 and adding each hash,
     * with 43 standing in for null. With factories and years both null, the first two steps give
     * 1*59+43 = 102 and then 102*59+43 = 6061. int overflow simply wraps. Objects that are equal
     * share all six values, so they always get the same result.
     */
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $factories = this.getFactories();
        result = result * 59 + ($factories == null ? 43 : $factories.hashCode());
        Object $years = this.getYears();
        result = result * 59 + ($years == null ? 43 : $years.hashCode());
        Object $weeks = this.getWeeks();
        result = result * 59 + ($weeks == null ? 43 : $weeks.hashCode());
        Object $days = this.getDays();
        result = result * 59 + ($days == null ? 43 : $days.hashCode());
        Object $times = this.getTimes();
        result = result * 59 + ($times == null ? 43 : $times.hashCode());
        Object $configType = this.getConfigType();
        result = result * 59 + ($configType == null ? 43 : $configType.hashCode());
        return result;
    }
}
