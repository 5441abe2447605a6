/*
 * Bundles a sales contract with its related records. It inherits all SalesContract state and adds
 * lists of collection plans, module progress entries, unit prices, attachment DTOs and
 * ElsSealFileItem audit entries, plus a separate contractId string. Each added member has a plain
 * getter and setter with no checks. Callers fill it either field by field after the no-argument
 * constructor or all at once through the six-argument constructor.
 */
package com.selbelor.modules.contract.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.contract.entity.SalesContract;
import com.selbelor.modules.contract.entity.SalesContractCollectionPlan;
import com.selbelor.modules.contract.entity.SalesContractModuleProgress;
import com.selbelor.modules.contract.entity.SalesContractUnitPrice;
import com.selbelor.modules.seal.entity.ElsSealFileItem;

import java.util.List;

public class SalesContractVO extends SalesContract{

    private static final long serialVersionUID = 1L;
    
	/**
	 * None of these lists is initialised here, so on a fresh instance every getter returns null
	 * until a list is set.
	 */
	private List<SalesContractCollectionPlan> salesContractCollectionPlanList;
	private List<SalesContractModuleProgress> salesContractModuleProgressList;
	private List<SalesContractUnitPrice> salesContractUnitPriceList;
    private List<PurchaseAttachmentDTO> attachmentDTOS;
    private List<ElsSealFileItem> elsSealFileItemAuditList;

    /**
     * Stored on its own; no code here keeps it in step with the inherited SalesContract state.
     */
    private String contractId;

    /**
     * Each setter keeps the caller's list itself rather than a copy, so later changes the caller
     * makes to that list show through this object.
     */
    public void setSalesContractCollectionPlanList(List<SalesContractCollectionPlan> salesContractCollectionPlanList) {
        this.salesContractCollectionPlanList = salesContractCollectionPlanList;
    }

    public void setSalesContractModuleProgressList(List<SalesContractModuleProgress> salesContractModuleProgressList) {
        this.salesContractModuleProgressList = salesContractModuleProgressList;
    }

    public void setSalesContractUnitPriceList(List<SalesContractUnitPrice> salesContractUnitPriceList) {
        this.salesContractUnitPriceList = salesContractUnitPriceList;
    }

    public void setAttachmentDTOS(List<PurchaseAttachmentDTO> attachmentDTOS) {
        this.attachmentDTOS = attachmentDTOS;
    }

    public void setElsSealFileItemAuditList(List<ElsSealFileItem> elsSealFileItemAuditList) {
        this.elsSealFileItemAuditList = elsSealFileItemAuditList;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public List<SalesContractCollectionPlan> getSalesContractCollectionPlanList() {
        return salesContractCollectionPlanList;
    }

    public List<SalesContractModuleProgress> getSalesContractModuleProgressList() {
        return salesContractModuleProgressList;
    }

    public List<SalesContractUnitPrice> getSalesContractUnitPriceList() {
        return salesContractUnitPriceList;
    }

    public List<PurchaseAttachmentDTO> getAttachmentDTOS() {
        return attachmentDTOS;
    }

    public List<ElsSealFileItem> getElsSealFileItemAuditList() {
        return elsSealFileItemAuditList;
    }

    public String getContractId() {
        return contractId;
    }

    public SalesContractVO() {
    }

    /**
     * Only the six added members are set. The implicit super() call leaves every inherited
     * SalesContract field at its default, so those must be set afterwards.
     */
    public SalesContractVO(List<SalesContractCollectionPlan> salesContractCollectionPlanList, List<SalesContractModuleProgress> salesContractModuleProgressList, List<SalesContractUnitPrice> salesContractUnitPriceList, List<PurchaseAttachmentDTO> attachmentDTOS, List<ElsSealFileItem> elsSealFileItemAuditList, String contractId) {
        this.salesContractCollectionPlanList = salesContractCollectionPlanList;
        this.salesContractModuleProgressList = salesContractModuleProgressList;
        this.salesContractUnitPriceList = salesContractUnitPriceList;
        this.attachmentDTOS = attachmentDTOS;
        this.elsSealFileItemAuditList = elsSealFileItemAuditList;
        this.contractId = contractId;
    }

    /**
     * Starts with the inherited toString output and reads each member through its getter. An unset
     * list prints as null, and a subclass that overrides a getter changes what appears here.
     */
    public String toString() {
        return "SalesContractVO(super=" + super.toString() + ", salesContractCollectionPlanList=" + this.getSalesContractCollectionPlanList() + ", salesContractModuleProgressList=" + this.getSalesContractModuleProgressList() + ", salesContractUnitPriceList=" + this.getSalesContractUnitPriceList() + ", attachmentDTOS=" + this.getAttachmentDTOS() + ", elsSealFileItemAuditList=" + this.getElsSealFileItemAuditList() + ", contractId=" + this.getContractId() + ")";
    }
}
