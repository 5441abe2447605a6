/*
 * Extends the sale collect record with chemical registration rows, compliance declaration rows and
 * attachments. This lets one object carry the header and its related rows. The lists are stored by
 * reference through the setters or the three-argument constructor, without copying or checks.
 */
package com.selbelor.modules.mcd.vo;

import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.mcd.entity.SaleMcdCollect;
import com.selbelor.modules.mcd.entity.SaleMcdDetail;

import java.util.List;

/**
 * @Description: 销售sale_mcd_collect
 */
public class SaleMcdCollectVO extends SaleMcdCollect {

    private static final long serialVersionUID = 1L;

    /**
     * 设备化学品登记
     */
    private List<SaleMcdDetail> saleMcdDetailList;
    /**
     * 危害物质达标声明
     */
    private List<SaleMcdDetail> saleMcdReachList;
    /**
     * 附件表
     */
    private List<SaleAttachmentDTO> saleMcdCollectAttachmentList;

    /**
     * Stores the list as given, null included, so the caller's later changes to it show here.
     */
    public void setSaleMcdDetailList(final List<SaleMcdDetail> saleMcdDetailList) {
        this.saleMcdDetailList = saleMcdDetailList;
    }

    /**
     * Holds the same SaleMcdDetail type as the registration list, so which list a row is placed in
     * is what marks it as a declaration row.
     */
    public void setSaleMcdReachList(final List<SaleMcdDetail> saleMcdReachList) {
        this.saleMcdReachList = saleMcdReachList;
    }

    public void setSaleMcdCollectAttachmentList(final List<SaleAttachmentDTO> saleMcdCollectAttachmentList) {
        this.saleMcdCollectAttachmentList = saleMcdCollectAttachmentList;
    }

    public List<SaleMcdDetail> getSaleMcdDetailList() {
        return this.saleMcdDetailList;
    }

    public List<SaleMcdDetail> getSaleMcdReachList() {
        return this.saleMcdReachList;
    }

    public List<SaleAttachmentDTO> getSaleMcdCollectAttachmentList() {
        return this.saleMcdCollectAttachmentList;
    }

    /**
     * All three lists start null.
     */
    public SaleMcdCollectVO() {
    }

    /**
     * Inherited fields are not set here and keep the parent's defaults.
     */
    public SaleMcdCollectVO(final List<SaleMcdDetail> saleMcdDetailList, final List<SaleMcdDetail> saleMcdReachList, final List<SaleAttachmentDTO> saleMcdCollectAttachmentList) {
        this.saleMcdDetailList = saleMcdDetailList;
        this.saleMcdReachList = saleMcdReachList;
        this.saleMcdCollectAttachmentList = saleMcdCollectAttachmentList;
    }

    @Override
    public String toString() {
        // Appends the parent's text and then each list through its getter; a null list prints as
        // "null".
        return "SaleMcdCollectVO(super=" + super.toString() + ", saleMcdDetailList=" + this.getSaleMcdDetailList() + ", saleMcdReachList=" + this.getSaleMcdReachList() + ", saleMcdCollectAttachmentList=" + this.getSaleMcdCollectAttachmentList() + ")";
    }
}
