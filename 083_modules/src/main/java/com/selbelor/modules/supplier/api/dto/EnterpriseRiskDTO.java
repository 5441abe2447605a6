/*
 * Bundles four lists of supplier risk records into one transfer object: investment-tree, person
 * holding, company holding and actual-control entries. The class stores each list by reference and
 * exposes it through getters and void setters. equals, hashCode and toString all read the lists
 * through those getters, so the element classes' own equals, hashCode and toString decide how
 * nested records compare and print. No call order is required, and any list may stay null.
 */
package com.selbelor.modules.supplier.api.dto;

import com.selbelor.api.dto.BaseDTO;

import java.util.List;

/**
 * 企业风险信息
 */
public class EnterpriseRiskDTO extends BaseDTO {
    /**
     * Fixed serialization version id; if instances go through Java serialization, a stream written
     * under a different id is rejected when read back.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 投资树信息
     */
    private List<SupplierInvesttreeDTO> supplierInvesttreeList;

    /**
     * 人员控股信息
     */
    private List<SupplierHumanHoldingDTO> supplierHumanHoldingList;

    /**
     * 企业控股信息
     */
    private List<SupplierCompanyHoldingDTO> supplierCompanyHoldingList;

    /**
     * 实际控制人信息
     */
    private List<SupplierActualControlDTO> supplierActualControlList;

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from the result changes
     * this object and its equals and hashCode.
     */
    public List<SupplierInvesttreeDTO> getSupplierInvesttreeList() {
        return this.supplierInvesttreeList;
    }

    public List<SupplierHumanHoldingDTO> getSupplierHumanHoldingList() {
        return this.supplierHumanHoldingList;
    }

    public List<SupplierCompanyHoldingDTO> getSupplierCompanyHoldingList() {
        return this.supplierCompanyHoldingList;
    }

    public List<SupplierActualControlDTO> getSupplierActualControlList() {
        return this.supplierActualControlList;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here; unlike SupplierActualControlDTO, these setters return void and cannot be chained.
     */
    public void setSupplierInvesttreeList(List<SupplierInvesttreeDTO> supplierInvesttreeList) {
        this.supplierInvesttreeList = supplierInvesttreeList;
    }

    public void setSupplierHumanHoldingList(List<SupplierHumanHoldingDTO> supplierHumanHoldingList) {
        this.supplierHumanHoldingList = supplierHumanHoldingList;
    }

    public void setSupplierCompanyHoldingList(List<SupplierCompanyHoldingDTO> supplierCompanyHoldingList) {
        this.supplierCompanyHoldingList = supplierCompanyHoldingList;
    }

    public void setSupplierActualControlList(List<SupplierActualControlDTO> supplierActualControlList) {
        this.supplierActualControlList = supplierActualControlList;
    }

    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof EnterpriseRiskDTO))
            return false;
        EnterpriseRiskDTO other = (EnterpriseRiskDTO) o;
        // Asking the other object's canEqual keeps equality symmetric when a subclass overrides
        // canEqual to refuse plain EnterpriseRiskDTO instances.
        if (!other.canEqual(this))
            return false;
        Object this$supplierInvesttreeList = getSupplierInvesttreeList(), other$supplierInvesttreeList = other.getSupplierInvesttreeList();
        // Null matches only null, so a null list and an empty list are not equal; non-null lists
        // compare with List.equals, element by element in order.
        if ((this$supplierInvesttreeList == null) ? (other$supplierInvesttreeList != null) : !this$supplierInvesttreeList.equals(other$supplierInvesttreeList))
            return false;
        Object this$supplierHumanHoldingList = getSupplierHumanHoldingList(), other$supplierHumanHoldingList = other.getSupplierHumanHoldingList();
        if ((this$supplierHumanHoldingList == null) ? (other$supplierHumanHoldingList != null) : !this$supplierHumanHoldingList.equals(other$supplierHumanHoldingList))
            return false;
        Object this$supplierCompanyHoldingList = getSupplierCompanyHoldingList(), other$supplierCompanyHoldingList = other.getSupplierCompanyHoldingList();
        if ((this$supplierCompanyHoldingList == null) ? (other$supplierCompanyHoldingList != null) : !this$supplierCompanyHoldingList.equals(other$supplierCompanyHoldingList))
            return false;
        Object this$supplierActualControlList = getSupplierActualControlList(), other$supplierActualControlList = other.getSupplierActualControlList();
        return !((this$supplierActualControlList == null) ? (other$supplierActualControlList != null) : !this$supplierActualControlList.equals(other$supplierActualControlList));
    }

    protected boolean canEqual(Object other) {
        return other instanceof EnterpriseRiskDTO;
    }

    public int hashCode() {
        // Folds the four list hashes in field order, using 43 for a null list; with all four null:
        // 1*59+43=102, 102*59+43=6061, 6061*59+43=357642, 357642*59+43=21100921. An empty list
        // contributes its List hash of 1, not 43.
        int PRIME = 59;
        int result = 1;
        Object $supplierInvesttreeList = getSupplierInvesttreeList();
        result = result * 59 + (($supplierInvesttreeList == null) ? 43 : $supplierInvesttreeList.hashCode());
        Object $supplierHumanHoldingList = getSupplierHumanHoldingList();
        result = result * 59 + (($supplierHumanHoldingList == null) ? 43 : $supplierHumanHoldingList.hashCode());
        Object $supplierCompanyHoldingList = getSupplierCompanyHoldingList();
        result = result * 59 + (($supplierCompanyHoldingList == null) ? 43 : $supplierCompanyHoldingList.hashCode());
        Object $supplierActualControlList = getSupplierActualControlList();
        return result * 59 + (($supplierActualControlList == null) ? 43 : $supplierActualControlList.hashCode());
    }

    public String toString() {
        return "EnterpriseRiskDTO(supplierInvesttreeList=" + getSupplierInvesttreeList() + ", supplierHumanHoldingList=" + getSupplierHumanHoldingList() + ", supplierCompanyHoldingList=" + getSupplierCompanyHoldingList() + ", supplierActualControlList=" + getSupplierActualControlList() + ")";
    }
}
