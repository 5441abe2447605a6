/*
 * Carries an enterprise's base info, inherited from ElsEnterpriseInfoDTO, together with twenty-two
 * lists of supplier records, such as lawsuits, judicial, bankruptcy, dishonest, punishment,
 * abnormal, holdings, control, customers and supplies. Seven record kinds come in pairs: a current
 * list and an "old" list of the same entity type, so one object can hold both sets side by side.
 * The other eight kinds have a single list. The class has no logic of its own: its constructors,
 * setters and getters only move list references in and out, and toString renders them all.
 */
package com.selbelor.modules.supplier.vo;

import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.supplier.entity.SupplierAbnormal;
import com.selbelor.modules.supplier.entity.SupplierActualControl;
import com.selbelor.modules.supplier.entity.SupplierBankruptcy;
import com.selbelor.modules.supplier.entity.SupplierCompanyHolding;
import com.selbelor.modules.supplier.entity.SupplierCustomer;
import com.selbelor.modules.supplier.entity.SupplierDishonest;
import com.selbelor.modules.supplier.entity.SupplierHumanHolding;
import com.selbelor.modules.supplier.entity.SupplierInvesttree;
import com.selbelor.modules.supplier.entity.SupplierJingpin;
import com.selbelor.modules.supplier.entity.SupplierJudicial;
import com.selbelor.modules.supplier.entity.SupplierLawsuit;
import com.selbelor.modules.supplier.entity.SupplierPunishment;
import com.selbelor.modules.supplier.entity.SupplierPunishmentInfo;
import com.selbelor.modules.supplier.entity.SupplierSupply;
import com.selbelor.modules.supplier.entity.SupplierZhixinginfo;

import java.util.List;

/**
 * Inherits every field of the enterprise DTO. This class does not override equals or hashCode, so
 * comparing two instances uses whatever the parent defines and ignores all the lists declared
 * here.
 */
public class EnterpriseRiskVO extends ElsEnterpriseInfoDTO {
    /**
     * Fixed version id for Java serialization. It only has an effect if the inherited type is
     * Serializable, which this class does not declare itself.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Every setter stores the given list reference as is, with no copy and no null check. Later
     * changes the caller makes to that list therefore show through the matching getter, and
     * passing null empties the slot.
     */
    public void setSupplierLawsuitList(List<SupplierLawsuit> supplierLawsuitList) {
        this.supplierLawsuitList = supplierLawsuitList;
    }

    /**
     * Pairs with setSupplierLawsuitList and takes the same element type, so mixing up the current
     * and old setters compiles without complaint. The same holds for every other current/old pair
     * below.
     */
    public void setOldSupplierLawsuitList(List<SupplierLawsuit> oldSupplierLawsuitList) {
        this.oldSupplierLawsuitList = oldSupplierLawsuitList;
    }

    public void setSupplierJudicialList(List<SupplierJudicial> supplierJudicialList) {
        this.supplierJudicialList = supplierJudicialList;
    }

    public void setOldSupplierJudicialList(List<SupplierJudicial> oldSupplierJudicialList) {
        this.oldSupplierJudicialList = oldSupplierJudicialList;
    }

    public void setSupplierBankruptcyList(List<SupplierBankruptcy> supplierBankruptcyList) {
        this.supplierBankruptcyList = supplierBankruptcyList;
    }

    public void setSupplierZhixinginfoList(List<SupplierZhixinginfo> supplierZhixinginfoList) {
        this.supplierZhixinginfoList = supplierZhixinginfoList;
    }

    public void setOldSupplierZhixinginfoList(List<SupplierZhixinginfo> oldSupplierZhixinginfoList) {
        this.oldSupplierZhixinginfoList = oldSupplierZhixinginfoList;
    }

    public void setSupplierDishonestList(List<SupplierDishonest> supplierDishonestList) {
        this.supplierDishonestList = supplierDishonestList;
    }

    public void setOldSupplierDishonestList(List<SupplierDishonest> oldSupplierDishonestList) {
        this.oldSupplierDishonestList = oldSupplierDishonestList;
    }

    public void setSupplierPunishmentInfoList(List<SupplierPunishmentInfo> supplierPunishmentInfoList) {
        this.supplierPunishmentInfoList = supplierPunishmentInfoList;
    }

    public void setOldSupplierPunishmentInfoList(List<SupplierPunishmentInfo> oldSupplierPunishmentInfoList) {
        this.oldSupplierPunishmentInfoList = oldSupplierPunishmentInfoList;
    }

    public void setSupplierPunishmentList(List<SupplierPunishment> supplierPunishmentList) {
        this.supplierPunishmentList = supplierPunishmentList;
    }

    public void setOldSupplierPunishmentList(List<SupplierPunishment> oldSupplierPunishmentList) {
        this.oldSupplierPunishmentList = oldSupplierPunishmentList;
    }

    /**
     * The investment list has no "old" counterpart, unlike the kinds around it.
     */
    public void setSupplierInvesttreeList(List<SupplierInvesttree> supplierInvesttreeList) {
        this.supplierInvesttreeList = supplierInvesttreeList;
    }

    public void setSupplierAbnormalList(List<SupplierAbnormal> supplierAbnormalList) {
        this.supplierAbnormalList = supplierAbnormalList;
    }

    public void setOldSupplierAbnormalList(List<SupplierAbnormal> oldSupplierAbnormalList) {
        this.oldSupplierAbnormalList = oldSupplierAbnormalList;
    }

    /**
     * From here to the end, each record kind has only one list and no old variant.
     */
    public void setSupplierHumanHoldingList(List<SupplierHumanHolding> supplierHumanHoldingList) {
        this.supplierHumanHoldingList = supplierHumanHoldingList;
    }

    public void setSupplierCompanyHoldingList(List<SupplierCompanyHolding> supplierCompanyHoldingList) {
        this.supplierCompanyHoldingList = supplierCompanyHoldingList;
    }

    public void setSupplierActualControlList(List<SupplierActualControl> supplierActualControlList) {
        this.supplierActualControlList = supplierActualControlList;
    }

    public void setSupplierJingpinList(List<SupplierJingpin> supplierJingpinList) {
        this.supplierJingpinList = supplierJingpinList;
    }

    public void setSupplierCustomerList(List<SupplierCustomer> supplierCustomerList) {
        this.supplierCustomerList = supplierCustomerList;
    }

    public void setSupplierSupplyList(List<SupplierSupply> supplierSupplyList) {
        this.supplierSupplyList = supplierSupplyList;
    }

    /**
     * Getters return the stored reference directly. A list that was never set, including every
     * list after the no-arg constructor, comes back null, so callers must check for null before
     * iterating.
     */
    public List<SupplierLawsuit> getSupplierLawsuitList() {
        return supplierLawsuitList;
    }

    public List<SupplierLawsuit> getOldSupplierLawsuitList() {
        return oldSupplierLawsuitList;
    }

    public List<SupplierJudicial> getSupplierJudicialList() {
        return supplierJudicialList;
    }

    public List<SupplierJudicial> getOldSupplierJudicialList() {
        return oldSupplierJudicialList;
    }

    public List<SupplierBankruptcy> getSupplierBankruptcyList() {
        return supplierBankruptcyList;
    }

    public List<SupplierZhixinginfo> getSupplierZhixinginfoList() {
        return supplierZhixinginfoList;
    }

    public List<SupplierZhixinginfo> getOldSupplierZhixinginfoList() {
        return oldSupplierZhixinginfoList;
    }

    public List<SupplierDishonest> getSupplierDishonestList() {
        return supplierDishonestList;
    }

    public List<SupplierDishonest> getOldSupplierDishonestList() {
        return oldSupplierDishonestList;
    }

    public List<SupplierPunishmentInfo> getSupplierPunishmentInfoList() {
        return supplierPunishmentInfoList;
    }

    public List<SupplierPunishmentInfo> getOldSupplierPunishmentInfoList() {
        return oldSupplierPunishmentInfoList;
    }

    public List<SupplierPunishment> getSupplierPunishmentList() {
        return supplierPunishmentList;
    }

    public List<SupplierPunishment> getOldSupplierPunishmentList() {
        return oldSupplierPunishmentList;
    }

    public List<SupplierInvesttree> getSupplierInvesttreeList() {
        return supplierInvesttreeList;
    }

    public List<SupplierAbnormal> getSupplierAbnormalList() {
        return supplierAbnormalList;
    }

    public List<SupplierAbnormal> getOldSupplierAbnormalList() {
        return oldSupplierAbnormalList;
    }

    public List<SupplierHumanHolding> getSupplierHumanHoldingList() {
        return supplierHumanHoldingList;
    }

    public List<SupplierCompanyHolding> getSupplierCompanyHoldingList() {
        return supplierCompanyHoldingList;
    }

    public List<SupplierActualControl> getSupplierActualControlList() {
        return supplierActualControlList;
    }

    public List<SupplierJingpin> getSupplierJingpinList() {
        return supplierJingpinList;
    }

    public List<SupplierCustomer> getSupplierCustomerList() {
        return supplierCustomerList;
    }

    public List<SupplierSupply> getSupplierSupplyList() {
        return supplierSupplyList;
    }


    /**
     * The fields are declared in the same order as the all-args constructor's parameters and the
     * toString output. When adding a record kind, keep all three in step.
     */
    private List<SupplierLawsuit> supplierLawsuitList;
    /**
     * Holds a second set of records of the same entity type as supplierLawsuitList. Nothing in
     * this class compares or merges the old list with the current one; the same is true of each
     * old list below.
     */
    private List<SupplierLawsuit> oldSupplierLawsuitList;
    private List<SupplierJudicial> supplierJudicialList;
    private List<SupplierJudicial> oldSupplierJudicialList;
    private List<SupplierBankruptcy> supplierBankruptcyList;
    private List<SupplierZhixinginfo> supplierZhixinginfoList;
    private List<SupplierZhixinginfo> oldSupplierZhixinginfoList;
    private List<SupplierDishonest> supplierDishonestList;
    private List<SupplierDishonest> oldSupplierDishonestList;
    private List<SupplierPunishmentInfo> supplierPunishmentInfoList;
    private List<SupplierPunishmentInfo> oldSupplierPunishmentInfoList;
    private List<SupplierPunishment> supplierPunishmentList;
    private List<SupplierPunishment> oldSupplierPunishmentList;
    private List<SupplierInvesttree> supplierInvesttreeList;//对外投资列表
    private List<SupplierAbnormal> supplierAbnormalList;
    private List<SupplierAbnormal> oldSupplierAbnormalList;
    private List<SupplierHumanHolding> supplierHumanHoldingList;
    private List<SupplierCompanyHolding> supplierCompanyHoldingList;
    private List<SupplierActualControl> supplierActualControlList;
    private List<SupplierJingpin> supplierJingpinList;
    private List<SupplierCustomer> supplierCustomerList;
    private List<SupplierSupply> supplierSupplyList;

    /**
     * Leaves all twenty-two lists null and runs the parent's no-arg constructor for the inherited
     * fields. The lists are then filled through the setters.
     */
    public EnterpriseRiskVO() {
    }

    /**
     * Takes the lists positionally, in field-declaration order, and sets only this class's fields.
     * The inherited enterprise info stays at whatever the parent's no-arg constructor gives.
     * Adjacent parameters of identical type, such as the two List<SupplierLawsuit> or the two
     * List<SupplierAbnormal>, can be swapped by a caller without a compile error, so check
     * argument order against the field list.
     */
    public EnterpriseRiskVO(List<SupplierLawsuit> supplierLawsuitList, List<SupplierLawsuit> oldSupplierLawsuitList, List<SupplierJudicial> supplierJudicialList, List<SupplierJudicial> oldSupplierJudicialList, List<SupplierBankruptcy> supplierBankruptcyList, List<SupplierZhixinginfo> supplierZhixinginfoList, List<SupplierZhixinginfo> oldSupplierZhixinginfoList, List<SupplierDishonest> supplierDishonestList, List<SupplierDishonest> oldSupplierDishonestList, List<SupplierPunishmentInfo> supplierPunishmentInfoList, List<SupplierPunishmentInfo> oldSupplierPunishmentInfoList, List<SupplierPunishment> supplierPunishmentList, List<SupplierPunishment> oldSupplierPunishmentList, List<SupplierInvesttree> supplierInvesttreeList, List<SupplierAbnormal> supplierAbnormalList, List<SupplierAbnormal> oldSupplierAbnormalList, List<SupplierHumanHolding> supplierHumanHoldingList, List<SupplierCompanyHolding> supplierCompanyHoldingList, List<SupplierActualControl> supplierActualControlList, List<SupplierJingpin> supplierJingpinList, List<SupplierCustomer> supplierCustomerList, List<SupplierSupply> supplierSupplyList) {
        this.supplierLawsuitList = supplierLawsuitList;
        this.oldSupplierLawsuitList = oldSupplierLawsuitList;
        this.supplierJudicialList = supplierJudicialList;
        this.oldSupplierJudicialList = oldSupplierJudicialList;
        this.supplierBankruptcyList = supplierBankruptcyList;
        this.supplierZhixinginfoList = supplierZhixinginfoList;
        this.oldSupplierZhixinginfoList = oldSupplierZhixinginfoList;
        this.supplierDishonestList = supplierDishonestList;
        this.oldSupplierDishonestList = oldSupplierDishonestList;
        this.supplierPunishmentInfoList = supplierPunishmentInfoList;
        this.oldSupplierPunishmentInfoList = oldSupplierPunishmentInfoList;
        this.supplierPunishmentList = supplierPunishmentList;
        this.oldSupplierPunishmentList = oldSupplierPunishmentList;
        this.supplierInvesttreeList = supplierInvesttreeList;
        this.supplierAbnormalList = supplierAbnormalList;
        this.oldSupplierAbnormalList = oldSupplierAbnormalList;
        this.supplierHumanHoldingList = supplierHumanHoldingList;
        this.supplierCompanyHoldingList = supplierCompanyHoldingList;
        this.supplierActualControlList = supplierActualControlList;
        this.supplierJingpinList = supplierJingpinList;
        this.supplierCustomerList = supplierCustomerList;
        this.supplierSupplyList = supplierSupplyList;
    }

    @Override
    public String toString() {
        // Starts with super.toString() so the inherited fields appear, then prints each list as
        // name=value through its getter, in declaration order. An unset list prints "null", while
        // a set list uses List.toString, which calls each element's toString, so the output grows
        // with the number of records. For example, with only supplierLawsuitList set to an empty
        // list, the text contains "supplierLawsuitList=[]" and "oldSupplierLawsuitList=null".
        return "EnterpriseRiskVO(super=" + super.toString() + ", supplierLawsuitList=" + this.getSupplierLawsuitList() + ", oldSupplierLawsuitList=" + this.getOldSupplierLawsuitList() + ", supplierJudicialList=" + this.getSupplierJudicialList() + ", oldSupplierJudicialList=" + this.getOldSupplierJudicialList() + ", supplierBankruptcyList=" + this.getSupplierBankruptcyList() + ", supplierZhixinginfoList=" + this.getSupplierZhixinginfoList() + ", oldSupplierZhixinginfoList=" + this.getOldSupplierZhixinginfoList() + ", supplierDishonestList=" + this.getSupplierDishonestList() + ", oldSupplierDishonestList=" + this.getOldSupplierDishonestList() + ", supplierPunishmentInfoList=" + this.getSupplierPunishmentInfoList() + ", oldSupplierPunishmentInfoList=" + this.getOldSupplierPunishmentInfoList() + ", supplierPunishmentList=" + this.getSupplierPunishmentList() + ", oldSupplierPunishmentList=" + this.getOldSupplierPunishmentList() + ", supplierInvesttreeList=" + this.getSupplierInvesttreeList() + ", supplierAbnormalList=" + this.getSupplierAbnormalList() + ", oldSupplierAbnormalList=" + this.getOldSupplierAbnormalList() + ", supplierHumanHoldingList=" + this.getSupplierHumanHoldingList() + ", supplierCompanyHoldingList=" + this.getSupplierCompanyHoldingList() + ", supplierActualControlList=" + this.getSupplierActualControlList() + ", supplierJingpinList=" + this.getSupplierJingpinList() + ", supplierCustomerList=" + this.getSupplierCustomerList() + ", supplierSupplyList=" + this.getSupplierSupplyList() + ")";
    }
}
