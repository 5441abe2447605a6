/*
 * Bundles one enterprise's inherited base information with lists of supplier entity records, one
 * list per record type. Several record types come as a pair of lists, one plain and one prefixed
 * old, while the rest have a single list. The class only holds data: Lombok generates the getters
 * and setters. Values arrive either through setters after the no-argument constructor or all at
 * once through the full constructor.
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

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * With callSuper, the generated toString starts from the parent's toString, so its output shows
 * the inherited enterprise fields followed by every list, and it can grow long when the lists are
 * large.
 */
@Getter
@Setter
@ToString(callSuper = true)
public class EnterpriseRiskVO extends ElsEnterpriseInfoDTO {

    private static final long serialVersionUID = 1L;

    /**
     * Plain and old lists of the same record type are independent fields; nothing here compares,
     * merges or checks them against each other, so keeping them consistent is up to whoever fills
     * them.
     */
    private List<SupplierLawsuit> supplierLawsuitList;
    private List<SupplierLawsuit> oldSupplierLawsuitList;
    private List<SupplierJudicial> supplierJudicialList;
    private List<SupplierJudicial> oldSupplierJudicialList;
    /**
     * Bankruptcy records, like the investment tree list below, have only one list and no old
     * counterpart.
     */
    private List<SupplierBankruptcy> supplierBankruptcyList;
    private List<SupplierZhixinginfo> supplierZhixinginfoList;
    private List<SupplierZhixinginfo> oldSupplierZhixinginfoList;
    private List<SupplierDishonest> supplierDishonestList;
    private List<SupplierDishonest> oldSupplierDishonestList;
    private List<SupplierPunishmentInfo> supplierPunishmentInfoList;
    private List<SupplierPunishmentInfo> oldSupplierPunishmentInfoList;
    private List<SupplierPunishment> supplierPunishmentList;
    private List<SupplierPunishment> oldSupplierPunishmentList;
    private List<SupplierInvesttree> supplierInvesttreeList;
    private List<SupplierAbnormal> supplierAbnormalList;
    private List<SupplierAbnormal> oldSupplierAbnormalList;

    /**
     * From here on every list is single, with no old-prefixed counterpart.
     */
    private List<SupplierHumanHolding> supplierHumanHoldingList;
    private List<SupplierCompanyHolding> supplierCompanyHoldingList;
    private List<SupplierActualControl> supplierActualControlList;

    private List<SupplierJingpin> supplierJingpinList;
    private List<SupplierCustomer> supplierCustomerList;
    private List<SupplierSupply> supplierSupplyList;

    /**
     * Leaves every list null, not empty, until its setter runs, so code reading these lists must
     * handle null.
     */
    public EnterpriseRiskVO() {

    }

    /**
     * Stores each argument in the field of the same name, in declaration order. Plain and old
     * lists share a type, so swapping a pair still compiles and silently reverses them. The
     * references are kept as given, so later changes to a caller's list show through here.
     * Inherited enterprise fields are not set and keep whatever the parent's no-argument
     * constructor gives them.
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

}
