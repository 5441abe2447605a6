/*
 * Holds a material number with two unit names and two BigDecimal amounts, one pair labelled object
 * and one labelled basic. It is a plain serializable bean whose equals, hashCode and toString all
 * cover the same five fields. Two instances are equal exactly when every field matches, and a null
 * field matches only null. Because the amounts are compared with BigDecimal.equals, which also
 * compares scale, amounts of equal value but different scale, such as 1.0 and 1.00, make two
 * instances unequal.
 */
package com.selbelor.modules.material.vo;

import java.io.Serializable;
import java.math.BigDecimal;

public class PurchaseMaterialUnitVO implements Serializable {
    private String materialNumber;
    private String objectUnit;
    private BigDecimal objectAmount;
    private String basicUnit;
    private BigDecimal basicAmount;

    public String getMaterialNumber() {
        return this.materialNumber;
    }

    public String getObjectUnit() {
        return this.objectUnit;
    }

    public BigDecimal getObjectAmount() {
        return this.objectAmount;
    }

    public String getBasicUnit() {
        return this.basicUnit;
    }

    public BigDecimal getBasicAmount() {
        return this.basicAmount;
    }

    public void setMaterialNumber(final String materialNumber) {
        this.materialNumber = materialNumber;
    }

    public void setObjectUnit(final String objectUnit) {
        this.objectUnit = objectUnit;
    }

    public void setObjectAmount(final BigDecimal objectAmount) {
        this.objectAmount = objectAmount;
    }

    public void setBasicUnit(final String basicUnit) {
        this.basicUnit = basicUnit;
    }

    public void setBasicAmount(final BigDecimal basicAmount) {
        this.basicAmount = basicAmount;
    }

    /**
     * Returns false for non-instances. It then asks the other object's canEqual, so a subclass
     * that narrows canEqual is not equal to a plain instance. Finally it compares the five fields
     * in order and stops at the first mismatch.
     */
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PurchaseMaterialUnitVO)) {
            return false;
        } else {
            PurchaseMaterialUnitVO other = (PurchaseMaterialUnitVO)o;
            if (!other.canEqual(this)) {
                return false;
            } else {
                Object this$materialNumber = this.getMaterialNumber();
                Object other$materialNumber = other.getMaterialNumber();
                // Two null material numbers count as equal; a null on only one side does not.
                if (this$materialNumber == null) {
                    if (other$materialNumber != null) {
                        return false;
                    }
                } else if (!this$materialNumber.equals(other$materialNumber)) {
                    return false;
                }

                Object this$objectUnit = this.getObjectUnit();
                Object other$objectUnit = other.getObjectUnit();
                if (this$objectUnit == null) {
                    if (other$objectUnit != null) {
                        return false;
                    }
                } else if (!this$objectUnit.equals(other$objectUnit)) {
                    return false;
                }

                Object this$objectAmount = this.getObjectAmount();
                Object other$objectAmount = other.getObjectAmount();
                if (this$objectAmount == null) {
                    if (other$objectAmount != null) {
                        return false;
                    }
                } else if (!this$objectAmount.equals(other$objectAmount)) {
                    return false;
                }

                Object this$basicUnit = this.getBasicUnit();
                Object other$basicUnit = other.getBasicUnit();
                if (this$basicUnit == null) {
                    if (other$basicUnit != null) {
                        return false;
                    }
                } else if (!this$basicUnit.equals(other$basicUnit)) {
                    return false;
                }

                Object this$basicAmount = this.getBasicAmount();
                Object other$basicAmount = other.getBasicAmount();
                if (this$basicAmount == null) {
                    if (other$basicAmount != null) {
                        return false;
                    }
                } else if (!this$basicAmount.equals(other$basicAmount)) {
                    return false;
                }

                return true;
            }
        }
    }

    /**
     * A subclass that overrides this to accept only its own type keeps equals symmetric between
     * parent and child instances.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof PurchaseMaterialUnitVO;
    }

    /**
     * Folds each field into a running result as result*59 plus the field's hash, using 43 for
     * null, in the same field order as equals. With all five fields null the steps are
     * 1*59+43=102, 102*59+43=6061, 6061*59+43=357642, 357642*59+43=21100921 and
     * 21100921*59+43=1244954382. With real hashes the products wrap in int arithmetic, which Java
     * defines, so the result stays consistent.
     */
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $materialNumber = this.getMaterialNumber();
        result = result * 59 + ($materialNumber == null ? 43 : $materialNumber.hashCode());
        Object $objectUnit = this.getObjectUnit();
        result = result * 59 + ($objectUnit == null ? 43 : $objectUnit.hashCode());
        Object $objectAmount = this.getObjectAmount();
        result = result * 59 + ($objectAmount == null ? 43 : $objectAmount.hashCode());
        Object $basicUnit = this.getBasicUnit();
        result = result * 59 + ($basicUnit == null ? 43 : $basicUnit.hashCode());
        Object $basicAmount = this.getBasicAmount();
        result = result * 59 + ($basicAmount == null ? 43 : $basicAmount.hashCode());
        return result;
    }

    public String toString() {
        return "PurchaseMaterialUnitVO(materialNumber=" + this.getMaterialNumber() + ", objectUnit=" + this.getObjectUnit() + ", objectAmount=" + this.getObjectAmount() + ", basicUnit=" + this.getBasicUnit() + ", basicAmount=" + this.getBasicAmount() + ")";
    }
}
