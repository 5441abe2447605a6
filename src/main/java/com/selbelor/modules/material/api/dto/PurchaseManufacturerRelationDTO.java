/*
 * Holds one record as 33 private fields: 32 strings and one BigDecimal quantity. Callers fill it
 * with setters that return the same instance, so calls can be chained, and read it back with plain
 * getters. equals, hashCode and toString each visit the same 33 fields in declaration order,
 * always through the getters rather than the fields. Two instances whose getters return equal
 * values are therefore equal and hash alike. Instances are mutable and have no synchronization, so
 * one used as a hash key must not be changed while it sits in the map or set.
 */
package com.selbelor.modules.material.api.dto;

import com.selbelor.api.dto.BaseDTO;

import java.math.BigDecimal;

public class PurchaseManufacturerRelationDTO extends BaseDTO {
    /**
     * Java serialization compares this value with the one recorded in a stream. Changing it makes
     * streams written under the old value fail to deserialize into this class.
     */
    private static final long serialVersionUID = 1;
    private String headId;
    private String toElsAccount;
    private String supplierCode;
    private String supplierName;
    private String manufacturersAccount;
    private String manufacturersCode;
    private String manufacturersAlias;
    private String manufacturersName;
    private String materialNumber;
    private String materialName;
    private String materialGroup;
    private String materialGroupName;
    private String mpn;
    private String status;
    private String createById;
    private String updateById;
    private String remark;
    private String fbk1;
    private String fbk2;
    private String fbk3;
    private String fbk4;
    private String fbk5;
    private String fbk6;
    private String fbk7;
    private String fbk8;
    private String fbk9;
    private String fbk10;
    private String sourceSystem;
    private String aslStatus;
    private String aslStatusDesc;
    /**
     * The only non-string field. BigDecimal equality depends on scale, so 1.0 and 1.00 stored here
     * make two otherwise identical instances unequal.
     */
    private BigDecimal maxQuantity;
    private String availableFlag;
    private String oldMaterialNumber;

    /**
     * Each setter stores its argument unchanged, with no validation, trimming or null check, and
     * returns this. That allows chains such as new
     * PurchaseManufacturerRelationDTO().setHeadId("h").setMpn("m"), where every call acts on the
     * one object.
     */
    public PurchaseManufacturerRelationDTO setHeadId(String headId) {
        this.headId = headId;
        return this;
    }

    public PurchaseManufacturerRelationDTO setToElsAccount(String toElsAccount) {
        this.toElsAccount = toElsAccount;
        return this;
    }

    public PurchaseManufacturerRelationDTO setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
        return this;
    }

    public PurchaseManufacturerRelationDTO setSupplierName(String supplierName) {
        this.supplierName = supplierName;
        return this;
    }

    public PurchaseManufacturerRelationDTO setManufacturersAccount(String manufacturersAccount) {
        this.manufacturersAccount = manufacturersAccount;
        return this;
    }

    public PurchaseManufacturerRelationDTO setManufacturersCode(String manufacturersCode) {
        this.manufacturersCode = manufacturersCode;
        return this;
    }

    public PurchaseManufacturerRelationDTO setManufacturersAlias(String manufacturersAlias) {
        this.manufacturersAlias = manufacturersAlias;
        return this;
    }

    public PurchaseManufacturerRelationDTO setManufacturersName(String manufacturersName) {
        this.manufacturersName = manufacturersName;
        return this;
    }

    public PurchaseManufacturerRelationDTO setMaterialNumber(String materialNumber) {
        this.materialNumber = materialNumber;
        return this;
    }

    public PurchaseManufacturerRelationDTO setMaterialName(String materialName) {
        this.materialName = materialName;
        return this;
    }

    public PurchaseManufacturerRelationDTO setMaterialGroup(String materialGroup) {
        this.materialGroup = materialGroup;
        return this;
    }

    public PurchaseManufacturerRelationDTO setMaterialGroupName(String materialGroupName) {
        this.materialGroupName = materialGroupName;
        return this;
    }

    public PurchaseManufacturerRelationDTO setMpn(String mpn) {
        this.mpn = mpn;
        return this;
    }

    public PurchaseManufacturerRelationDTO setStatus(String status) {
        this.status = status;
        return this;
    }

    /**
     * Overrides a supertype method but narrows the return type to this class, so a chain that
     * starts here keeps access to this class's own setters. The value goes into this class's
     * private createById, which is the field getCreateById, equals, hashCode and toString read.
     */
    @Override
    public PurchaseManufacturerRelationDTO setCreateById(String createById) {
        this.createById = createById;
        return this;
    }

    /**
     * Same covariant override as setCreateById. The value is kept in this class's own updateById
     * field, which getUpdateById returns and the value methods compare.
     */
    @Override
    public PurchaseManufacturerRelationDTO setUpdateById(String updateById) {
        this.updateById = updateById;
        return this;
    }

    public PurchaseManufacturerRelationDTO setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    /**
     * This override and the nine that follow for fbk2 through fbk10 share one pattern. Each writes
     * the matching private field of this class and returns this, typed as this class so chaining
     * continues.
     */
    @Override
    public PurchaseManufacturerRelationDTO setFbk1(String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }

    @Override
    public PurchaseManufacturerRelationDTO setFbk2(String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    @Override
    public PurchaseManufacturerRelationDTO setFbk3(String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    @Override
    public PurchaseManufacturerRelationDTO setFbk4(String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    @Override
    public PurchaseManufacturerRelationDTO setFbk5(String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    @Override
    public PurchaseManufacturerRelationDTO setFbk6(String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    @Override
    public PurchaseManufacturerRelationDTO setFbk7(String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    @Override
    public PurchaseManufacturerRelationDTO setFbk8(String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    @Override
    public PurchaseManufacturerRelationDTO setFbk9(String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    /**
     * Last of the ten overridden setters. Its field is also the last of the ten compared and
     * hashed in equals and hashCode.
     */
    @Override
    public PurchaseManufacturerRelationDTO setFbk10(String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }

    public PurchaseManufacturerRelationDTO setSourceSystem(String sourceSystem) {
        this.sourceSystem = sourceSystem;
        return this;
    }

    public PurchaseManufacturerRelationDTO setAslStatus(String aslStatus) {
        this.aslStatus = aslStatus;
        return this;
    }

    public PurchaseManufacturerRelationDTO setAslStatusDesc(String aslStatusDesc) {
        this.aslStatusDesc = aslStatusDesc;
        return this;
    }

    /**
     * Stores the reference as given, with no rounding or scale change and null accepted. The scale
     * the caller chose therefore affects equals and hashCode: 5 and 5.0 count as different values.
     */
    public PurchaseManufacturerRelationDTO setMaxQuantity(BigDecimal maxQuantity) {
        this.maxQuantity = maxQuantity;
        return this;
    }

    /**
     * Takes any string. No set of allowed flag values is enforced in this class.
     */
    public PurchaseManufacturerRelationDTO setAvailableFlag(String availableFlag) {
        this.availableFlag = availableFlag;
        return this;
    }

    /**
     * The value is kept as a separate field and takes part in equals and hashCode on the same
     * footing as materialNumber.
     */
    public PurchaseManufacturerRelationDTO setOldMaterialNumber(String oldMaterialNumber) {
        this.oldMaterialNumber = oldMaterialNumber;
        return this;
    }

    /**
     * Getters return the stored field directly and yield null for any field never set. equals,
     * hashCode and toString call these getters, so a subclass that overrides one changes all three
     * in step.
     */
    public String getHeadId() {
        return this.headId;
    }

    public String getToElsAccount() {
        return this.toElsAccount;
    }

    public String getSupplierCode() {
        return this.supplierCode;
    }

    public String getSupplierName() {
        return this.supplierName;
    }

    public String getManufacturersAccount() {
        return this.manufacturersAccount;
    }

    public String getManufacturersCode() {
        return this.manufacturersCode;
    }

    public String getManufacturersAlias() {
        return this.manufacturersAlias;
    }

    public String getManufacturersName() {
        return this.manufacturersName;
    }

    public String getMaterialNumber() {
        return this.materialNumber;
    }

    public String getMaterialName() {
        return this.materialName;
    }

    public String getMaterialGroup() {
        return this.materialGroup;
    }

    public String getMaterialGroupName() {
        return this.materialGroupName;
    }

    public String getMpn() {
        return this.mpn;
    }

    public String getStatus() {
        return this.status;
    }

    /**
     * Returns the field declared in this class, the same one the overriding setCreateById writes.
     */
    public String getCreateById() {
        return this.createById;
    }

    public String getUpdateById() {
        return this.updateById;
    }

    public String getRemark() {
        return this.remark;
    }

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

    public String getSourceSystem() {
        return this.sourceSystem;
    }

    public String getAslStatus() {
        return this.aslStatus;
    }

    public String getAslStatusDesc() {
        return this.aslStatusDesc;
    }

    /**
     * Returns the stored reference itself. BigDecimal is immutable, so a caller cannot change this
     * object's quantity through it.
     */
    public BigDecimal getMaxQuantity() {
        return this.maxQuantity;
    }

    public String getAvailableFlag() {
        return this.availableFlag;
    }

    public String getOldMaterialNumber() {
        return this.oldMaterialNumber;
    }

    /**
     * Builds the text by concatenation in declaration order, with each value rendered by String
     * concatenation rules. A null field appears as the word null, and maxQuantity appears through
     * BigDecimal.toString, so 1.50 keeps its trailing zero.
     */
    @Override
    public String toString() {
        return "PurchaseManufacturerRelationDTO(headId=" + getHeadId() + ", toElsAccount=" + getToElsAccount() + ", supplierCode=" + getSupplierCode() + ", supplierName=" + getSupplierName() + ", manufacturersAccount=" + getManufacturersAccount() + ", manufacturersCode=" + getManufacturersCode() + ", manufacturersAlias=" + getManufacturersAlias() + ", manufacturersName=" + getManufacturersName() + ", materialNumber=" + getMaterialNumber() + ", materialName=" + getMaterialName() + ", materialGroup=" + getMaterialGroup() + ", materialGroupName=" + getMaterialGroupName() + ", mpn=" + getMpn() + ", status=" + getStatus() + ", createById=" + getCreateById() + ", updateById=" + getUpdateById() + ", remark=" + getRemark() + ", fbk1=" + getFbk1() + ", fbk2=" + getFbk2() + ", fbk3=" + getFbk3() + ", fbk4=" + getFbk4() + ", fbk5=" + getFbk5() + ", fbk6=" + getFbk6() + ", fbk7=" + getFbk7() + ", fbk8=" + getFbk8() + ", fbk9=" + getFbk9() + ", fbk10=" + getFbk10() + ", sourceSystem=" + getSourceSystem() + ", aslStatus=" + getAslStatus() + ", aslStatusDesc=" + getAslStatusDesc() + ", maxQuantity=" + getMaxQuantity() + ", availableFlag=" + getAvailableFlag() + ", oldMaterialNumber=" + getOldMaterialNumber() + ")";
    }

    /**
     * Compares field by field in declaration order and returns false at the first difference. Two
     * fields match when both are null or when this side's value equals the other's. For
     * maxQuantity the comparison is BigDecimal.equals, which counts scale.
     */
    @Override
    public boolean equals(Object o) {
        // Identity shortcut. The same instance is equal without reading any field.
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here before any getter is
        // called on other.
        if (!(o instanceof PurchaseManufacturerRelationDTO)) {
            return false;
        }
        PurchaseManufacturerRelationDTO other = (PurchaseManufacturerRelationDTO) o;
        // Asks the other object whether it accepts this one. A subclass that overrides canEqual to
        // demand its own type then refuses a plain instance, which keeps a.equals(b) and
        // b.equals(a) in agreement.
        if (!other.canEqual(this)) {
            return false;
        }
        // Null-safe pattern used for every field. If this side is null the other must also be
        // null. Otherwise this side's equals decides, and that also covers the other side being
        // null. For example, headId "A" against null reaches "A".equals(null), which is false.
        Object this$headId = getHeadId();
        Object other$headId = other.getHeadId();
        if (this$headId == null) {
            if (other$headId != null) {
                return false;
            }
        } else if (!this$headId.equals(other$headId)) {
            return false;
        }
        Object this$toElsAccount = getToElsAccount();
        Object other$toElsAccount = other.getToElsAccount();
        if (this$toElsAccount == null) {
            if (other$toElsAccount != null) {
                return false;
            }
        } else if (!this$toElsAccount.equals(other$toElsAccount)) {
            return false;
        }
        Object this$supplierCode = getSupplierCode();
        Object other$supplierCode = other.getSupplierCode();
        if (this$supplierCode == null) {
            if (other$supplierCode != null) {
                return false;
            }
        } else if (!this$supplierCode.equals(other$supplierCode)) {
            return false;
        }
        Object this$supplierName = getSupplierName();
        Object other$supplierName = other.getSupplierName();
        if (this$supplierName == null) {
            if (other$supplierName != null) {
                return false;
            }
        } else if (!this$supplierName.equals(other$supplierName)) {
            return false;
        }
        Object this$manufacturersAccount = getManufacturersAccount();
        Object other$manufacturersAccount = other.getManufacturersAccount();
        if (this$manufacturersAccount == null) {
            if (other$manufacturersAccount != null) {
                return false;
            }
        } else if (!this$manufacturersAccount.equals(other$manufacturersAccount)) {
            return false;
        }
        Object this$manufacturersCode = getManufacturersCode();
        Object other$manufacturersCode = other.getManufacturersCode();
        if (this$manufacturersCode == null) {
            if (other$manufacturersCode != null) {
                return false;
            }
        } else if (!this$manufacturersCode.equals(other$manufacturersCode)) {
            return false;
        }
        Object this$manufacturersAlias = getManufacturersAlias();
        Object other$manufacturersAlias = other.getManufacturersAlias();
        if (this$manufacturersAlias == null) {
            if (other$manufacturersAlias != null) {
                return false;
            }
        } else if (!this$manufacturersAlias.equals(other$manufacturersAlias)) {
            return false;
        }
        Object this$manufacturersName = getManufacturersName();
        Object other$manufacturersName = other.getManufacturersName();
        if (this$manufacturersName == null) {
            if (other$manufacturersName != null) {
                return false;
            }
        } else if (!this$manufacturersName.equals(other$manufacturersName)) {
            return false;
        }
        Object this$materialNumber = getMaterialNumber();
        Object other$materialNumber = other.getMaterialNumber();
        if (this$materialNumber == null) {
            if (other$materialNumber != null) {
                return false;
            }
        } else if (!this$materialNumber.equals(other$materialNumber)) {
            return false;
        }
        Object this$materialName = getMaterialName();
        Object other$materialName = other.getMaterialName();
        if (this$materialName == null) {
            if (other$materialName != null) {
                return false;
            }
        } else if (!this$materialName.equals(other$materialName)) {
            return false;
        }
        Object this$materialGroup = getMaterialGroup();
        Object other$materialGroup = other.getMaterialGroup();
        if (this$materialGroup == null) {
            if (other$materialGroup != null) {
                return false;
            }
        } else if (!this$materialGroup.equals(other$materialGroup)) {
            return false;
        }
        Object this$materialGroupName = getMaterialGroupName();
        Object other$materialGroupName = other.getMaterialGroupName();
        if (this$materialGroupName == null) {
            if (other$materialGroupName != null) {
                return false;
            }
        } else if (!this$materialGroupName.equals(other$materialGroupName)) {
            return false;
        }
        Object this$mpn = getMpn();
        Object other$mpn = other.getMpn();
        if (this$mpn == null) {
            if (other$mpn != null) {
                return false;
            }
        } else if (!this$mpn.equals(other$mpn)) {
            return false;
        }
        Object this$status = getStatus();
        Object other$status = other.getStatus();
        if (this$status == null) {
            if (other$status != null) {
                return false;
            }
        } else if (!this$status.equals(other$status)) {
            return false;
        }
        // createById and updateById are compared here like any other field. Two records that
        // differ only in who created or updated them are therefore not equal.
        Object this$createById = getCreateById();
        Object other$createById = other.getCreateById();
        if (this$createById == null) {
            if (other$createById != null) {
                return false;
            }
        } else if (!this$createById.equals(other$createById)) {
            return false;
        }
        Object this$updateById = getUpdateById();
        Object other$updateById = other.getUpdateById();
        if (this$updateById == null) {
            if (other$updateById != null) {
                return false;
            }
        } else if (!this$updateById.equals(other$updateById)) {
            return false;
        }
        Object this$remark = getRemark();
        Object other$remark = other.getRemark();
        if (this$remark == null) {
            if (other$remark != null) {
                return false;
            }
        } else if (!this$remark.equals(other$remark)) {
            return false;
        }
        // The ten fbk fields are compared one after another by the same null-safe rule. A null and
        // an empty string count as different.
        Object this$fbk1 = getFbk1();
        Object other$fbk1 = other.getFbk1();
        if (this$fbk1 == null) {
            if (other$fbk1 != null) {
                return false;
            }
        } else if (!this$fbk1.equals(other$fbk1)) {
            return false;
        }
        Object this$fbk2 = getFbk2();
        Object other$fbk2 = other.getFbk2();
        if (this$fbk2 == null) {
            if (other$fbk2 != null) {
                return false;
            }
        } else if (!this$fbk2.equals(other$fbk2)) {
            return false;
        }
        Object this$fbk3 = getFbk3();
        Object other$fbk3 = other.getFbk3();
        if (this$fbk3 == null) {
            if (other$fbk3 != null) {
                return false;
            }
        } else if (!this$fbk3.equals(other$fbk3)) {
            return false;
        }
        Object this$fbk4 = getFbk4();
        Object other$fbk4 = other.getFbk4();
        if (this$fbk4 == null) {
            if (other$fbk4 != null) {
                return false;
            }
        } else if (!this$fbk4.equals(other$fbk4)) {
            return false;
        }
        Object this$fbk5 = getFbk5();
        Object other$fbk5 = other.getFbk5();
        if (this$fbk5 == null) {
            if (other$fbk5 != null) {
                return false;
            }
        } else if (!this$fbk5.equals(other$fbk5)) {
            return false;
        }
        Object this$fbk6 = getFbk6();
        Object other$fbk6 = other.getFbk6();
        if (this$fbk6 == null) {
            if (other$fbk6 != null) {
                return false;
            }
        } else if (!this$fbk6.equals(other$fbk6)) {
            return false;
        }
        Object this$fbk7 = getFbk7();
        Object other$fbk7 = other.getFbk7();
        if (this$fbk7 == null) {
            if (other$fbk7 != null) {
                return false;
            }
        } else if (!this$fbk7.equals(other$fbk7)) {
            return false;
        }
        Object this$fbk8 = getFbk8();
        Object other$fbk8 = other.getFbk8();
        if (this$fbk8 == null) {
            if (other$fbk8 != null) {
                return false;
            }
        } else if (!this$fbk8.equals(other$fbk8)) {
            return false;
        }
        Object this$fbk9 = getFbk9();
        Object other$fbk9 = other.getFbk9();
        if (this$fbk9 == null) {
            if (other$fbk9 != null) {
                return false;
            }
        } else if (!this$fbk9.equals(other$fbk9)) {
            return false;
        }
        Object this$fbk10 = getFbk10();
        Object other$fbk10 = other.getFbk10();
        if (this$fbk10 == null) {
            if (other$fbk10 != null) {
                return false;
            }
        } else if (!this$fbk10.equals(other$fbk10)) {
            return false;
        }
        Object this$sourceSystem = getSourceSystem();
        Object other$sourceSystem = other.getSourceSystem();
        if (this$sourceSystem == null) {
            if (other$sourceSystem != null) {
                return false;
            }
        } else if (!this$sourceSystem.equals(other$sourceSystem)) {
            return false;
        }
        Object this$aslStatus = getAslStatus();
        Object other$aslStatus = other.getAslStatus();
        if (this$aslStatus == null) {
            if (other$aslStatus != null) {
                return false;
            }
        } else if (!this$aslStatus.equals(other$aslStatus)) {
            return false;
        }
        Object this$aslStatusDesc = getAslStatusDesc();
        Object other$aslStatusDesc = other.getAslStatusDesc();
        if (this$aslStatusDesc == null) {
            if (other$aslStatusDesc != null) {
                return false;
            }
        } else if (!this$aslStatusDesc.equals(other$aslStatusDesc)) {
            return false;
        }
        // BigDecimal.equals requires both value and scale to match. new BigDecimal("2.0") and new
        // BigDecimal("2.00") fail here even though compareTo would call them equal.
        Object this$maxQuantity = getMaxQuantity();
        Object other$maxQuantity = other.getMaxQuantity();
        if (this$maxQuantity == null) {
            if (other$maxQuantity != null) {
                return false;
            }
        } else if (!this$maxQuantity.equals(other$maxQuantity)) {
            return false;
        }
        Object this$availableFlag = getAvailableFlag();
        Object other$availableFlag = other.getAvailableFlag();
        if (this$availableFlag == null) {
            if (other$availableFlag != null) {
                return false;
            }
        } else if (!this$availableFlag.equals(other$availableFlag)) {
            return false;
        }
        Object this$oldMaterialNumber = getOldMaterialNumber();
        Object other$oldMaterialNumber = other.getOldMaterialNumber();
        if (this$oldMaterialNumber == null) {
            if (other$oldMaterialNumber != null) {
                return false;
            }
        } else if (!this$oldMaterialNumber.equals(other$oldMaterialNumber)) {
            return false;
        }
        // Reached only when all 33 fields have matched.
        return true;
    }

    /**
     * Part of the equals contract above. It returns true for any instance of this class or a
     * subclass. A subclass that adds fields and overrides equals should also override this so
     * plain instances stop matching it.
     */
    protected boolean canEqual(Object other) {
        return other instanceof PurchaseManufacturerRelationDTO;
    }

    /**
     * Follows the same field order as equals, so equal objects always get equal hashes. The
     * running value starts at 59 and, for each field, becomes value*59 plus the field's hash, or
     * 43 when the field is null. int arithmetic wraps silently on overflow, which keeps the result
     * deterministic.
     */
    @Override
    public int hashCode() {
        // 1 * 59 is simply 59. It acts as the starting value before the first field is mixed in.
        int PRIME = 1 * 59;
        Object $headId = getHeadId();
        // With every field null, the first step gives 59 + 43 = 102. The second gives 102 * 59 +
        // 43 = 6061, and each later step multiplies by 59 again and adds.
        int result = PRIME + ($headId == null ? 43 : $headId.hashCode());
        Object $toElsAccount = getToElsAccount();
        // Each numbered result variable holds the running hash after one more field. result2
        // covers headId and toElsAccount, and so on down the declaration order.
        int result2 = (result * 59) + ($toElsAccount == null ? 43 : $toElsAccount.hashCode());
        Object $supplierCode = getSupplierCode();
        int result3 = (result2 * 59) + ($supplierCode == null ? 43 : $supplierCode.hashCode());
        Object $supplierName = getSupplierName();
        int result4 = (result3 * 59) + ($supplierName == null ? 43 : $supplierName.hashCode());
        Object $manufacturersAccount = getManufacturersAccount();
        int result5 = (result4 * 59) + ($manufacturersAccount == null ? 43 : $manufacturersAccount.hashCode());
        Object $manufacturersCode = getManufacturersCode();
        int result6 = (result5 * 59) + ($manufacturersCode == null ? 43 : $manufacturersCode.hashCode());
        Object $manufacturersAlias = getManufacturersAlias();
        int result7 = (result6 * 59) + ($manufacturersAlias == null ? 43 : $manufacturersAlias.hashCode());
        Object $manufacturersName = getManufacturersName();
        int result8 = (result7 * 59) + ($manufacturersName == null ? 43 : $manufacturersName.hashCode());
        Object $materialNumber = getMaterialNumber();
        int result9 = (result8 * 59) + ($materialNumber == null ? 43 : $materialNumber.hashCode());
        Object $materialName = getMaterialName();
        int result10 = (result9 * 59) + ($materialName == null ? 43 : $materialName.hashCode());
        Object $materialGroup = getMaterialGroup();
        int result11 = (result10 * 59) + ($materialGroup == null ? 43 : $materialGroup.hashCode());
        Object $materialGroupName = getMaterialGroupName();
        int result12 = (result11 * 59) + ($materialGroupName == null ? 43 : $materialGroupName.hashCode());
        Object $mpn = getMpn();
        int result13 = (result12 * 59) + ($mpn == null ? 43 : $mpn.hashCode());
        Object $status = getStatus();
        int result14 = (result13 * 59) + ($status == null ? 43 : $status.hashCode());
        Object $createById = getCreateById();
        int result15 = (result14 * 59) + ($createById == null ? 43 : $createById.hashCode());
        Object $updateById = getUpdateById();
        int result16 = (result15 * 59) + ($updateById == null ? 43 : $updateById.hashCode());
        Object $remark = getRemark();
        int result17 = (result16 * 59) + ($remark == null ? 43 : $remark.hashCode());
        Object $fbk1 = getFbk1();
        int result18 = (result17 * 59) + ($fbk1 == null ? 43 : $fbk1.hashCode());
        Object $fbk2 = getFbk2();
        int result19 = (result18 * 59) + ($fbk2 == null ? 43 : $fbk2.hashCode());
        Object $fbk3 = getFbk3();
        int result20 = (result19 * 59) + ($fbk3 == null ? 43 : $fbk3.hashCode());
        Object $fbk4 = getFbk4();
        int result21 = (result20 * 59) + ($fbk4 == null ? 43 : $fbk4.hashCode());
        Object $fbk5 = getFbk5();
        int result22 = (result21 * 59) + ($fbk5 == null ? 43 : $fbk5.hashCode());
        Object $fbk6 = getFbk6();
        int result23 = (result22 * 59) + ($fbk6 == null ? 43 : $fbk6.hashCode());
        Object $fbk7 = getFbk7();
        int result24 = (result23 * 59) + ($fbk7 == null ? 43 : $fbk7.hashCode());
        Object $fbk8 = getFbk8();
        int result25 = (result24 * 59) + ($fbk8 == null ? 43 : $fbk8.hashCode());
        Object $fbk9 = getFbk9();
        int result26 = (result25 * 59) + ($fbk9 == null ? 43 : $fbk9.hashCode());
        Object $fbk10 = getFbk10();
        int result27 = (result26 * 59) + ($fbk10 == null ? 43 : $fbk10.hashCode());
        Object $sourceSystem = getSourceSystem();
        int result28 = (result27 * 59) + ($sourceSystem == null ? 43 : $sourceSystem.hashCode());
        Object $aslStatus = getAslStatus();
        int result29 = (result28 * 59) + ($aslStatus == null ? 43 : $aslStatus.hashCode());
        Object $aslStatusDesc = getAslStatusDesc();
        int result30 = (result29 * 59) + ($aslStatusDesc == null ? 43 : $aslStatusDesc.hashCode());
        Object $maxQuantity = getMaxQuantity();
        // BigDecimal.hashCode also depends on scale, matching its equals. 2.0 and 2.00 usually
        // hash differently here, which is consistent with equals treating them as unequal.
        int result31 = (result30 * 59) + ($maxQuantity == null ? 43 : $maxQuantity.hashCode());
        Object $availableFlag = getAvailableFlag();
        int result32 = (result31 * 59) + ($availableFlag == null ? 43 : $availableFlag.hashCode());
        Object $oldMaterialNumber = getOldMaterialNumber();
        // Mixes in the 33rd and last field. Changing any field of an instance already held in a
        // HashSet or HashMap key alters this value, and the collection will then fail to find it.
        return (result32 * 59) + ($oldMaterialNumber == null ? 43 : $oldMaterialNumber.hashCode());
    }
}
