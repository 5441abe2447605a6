/*
 * Extends the collect record with four lists: supplier master data, chemical registration rows,
 * compliance declaration rows and attachments. This lets one object carry a report header together
 * with its related rows. The setters and the four-argument constructor store each list by
 * reference, and nothing here fills, copies or checks them.
 */
package com.selbelor.modules.mcd.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.mcd.entity.PurchaseMcdCollect;
import com.selbelor.modules.mcd.entity.PurchaseMcdDetail;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;

import java.util.List;

/**
 * @Description: MCD上报
 */
public class PurchaseMcdCollectVO extends PurchaseMcdCollect {

    /**
     * Java serialization checks this version number when the parent type is serializable, so
     * changing it makes earlier serialized forms unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 供应商主数据
     */
    private List<SupplierMasterDataDTO> supplierMasterDataDTOList;
    /**
     * 设备化学品登记
     */
    private List<PurchaseMcdDetail> purchaseMcdDetailList;
    /**
     * 危害或关注物质达标声明
     */
    private List<PurchaseMcdDetail> purchaseMcdReachList;
    /**
     * 附件表
     */
    private List<PurchaseAttachmentDTO> purchaseAttachmentDTOList;

    /**
     * Keeps the caller's list itself and accepts null, so the caller's later changes to that list
     * show through this object.
     */
    public void setSupplierMasterDataDTOList(final List<SupplierMasterDataDTO> supplierMasterDataDTOList) {
        this.supplierMasterDataDTOList = supplierMasterDataDTOList;
    }

    public void setPurchaseMcdDetailList(final List<PurchaseMcdDetail> purchaseMcdDetailList) {
        this.purchaseMcdDetailList = purchaseMcdDetailList;
    }

    /**
     * Both detail lists hold PurchaseMcdDetail, so the only thing that separates declaration rows
     * from registration rows is which list they are in.
     */
    public void setPurchaseMcdReachList(final List<PurchaseMcdDetail> purchaseMcdReachList) {
        this.purchaseMcdReachList = purchaseMcdReachList;
    }

    public void setPurchaseAttachmentDTOList(final List<PurchaseAttachmentDTO> purchaseAttachmentDTOList) {
        this.purchaseAttachmentDTOList = purchaseAttachmentDTOList;
    }

    public List<SupplierMasterDataDTO> getSupplierMasterDataDTOList() {
        return this.supplierMasterDataDTOList;
    }

    public List<PurchaseMcdDetail> getPurchaseMcdDetailList() {
        return this.purchaseMcdDetailList;
    }

    public List<PurchaseMcdDetail> getPurchaseMcdReachList() {
        return this.purchaseMcdReachList;
    }

    public List<PurchaseAttachmentDTO> getPurchaseAttachmentDTOList() {
        return this.purchaseAttachmentDTOList;
    }

    /**
     * Leaves all four lists null.
     */
    public PurchaseMcdCollectVO() {
    }

    /**
     * Sets only the lists; inherited fields keep whatever the implicitly called parent no-argument
     * constructor gives them.
     */
    public PurchaseMcdCollectVO(final List<SupplierMasterDataDTO> supplierMasterDataDTOList, final List<PurchaseMcdDetail> purchaseMcdDetailList, final List<PurchaseMcdDetail> purchaseMcdReachList, final List<PurchaseAttachmentDTO> purchaseAttachmentDTOList) {
        this.supplierMasterDataDTOList = supplierMasterDataDTOList;
        this.purchaseMcdDetailList = purchaseMcdDetailList;
        this.purchaseMcdReachList = purchaseMcdReachList;
        this.purchaseAttachmentDTOList = purchaseAttachmentDTOList;
    }

    @Override
    public String toString() {
        // A null list prints as "null", and each element prints through its own toString.
        return "PurchaseMcdCollectVO(super=" + super.toString() + ", supplierMasterDataDTOList=" + this.getSupplierMasterDataDTOList() + ", purchaseMcdDetailList=" + this.getPurchaseMcdDetailList() + ", purchaseMcdReachList=" + this.getPurchaseMcdReachList() + ", purchaseAttachmentDTOList=" + this.getPurchaseAttachmentDTOList() + ")";
    }
}
