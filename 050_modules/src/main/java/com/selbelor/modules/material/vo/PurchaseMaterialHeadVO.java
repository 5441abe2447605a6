/*
 * Carries a material master head together with its item rows, its measurement-unit rows and its
 * attachments, adding only fields and accessors to the inherited head. The item and unit lists are
 * both annotated @Valid, so validating the head cascades into each of their rows. @SrmObjGroupMsg
 * labels each of these groups with a name and an i18n key, and the unit group also has a template
 * group code. The attachment list carries no validation.
 */
package com.selbelor.modules.material.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.material.entity.PurchaseMaterialHead;
import com.selbelor.modules.material.entity.PurchaseMaterialItem;
import com.selbelor.modules.material.entity.PurchaseMaterialUnit;

import java.util.List;

import javax.validation.Valid;

/**
 * @Description: 物料主数据表头信息对象
 */
public class PurchaseMaterialHeadVO extends PurchaseMaterialHead {

    private static final long serialVersionUID = 1L;

    /**
     *  物料行信息明细
     */
    @SrmObjGroupMsg(templateGroupName = "物料主数据行", templateGroupI18Key = "i18n_field_SLdWFc_f86eb843")
    @Valid
    private List<PurchaseMaterialItem> purchaseMaterialItemList;

    /**
     * Only this group sets templateGroupCode, and its value meterUnitList is not the same as the
     * field name.
     */
    @Valid
    @SrmObjGroupMsg(templateGroupCode = "meterUnitList", templateGroupName = "物料主数据计量单位" ,templateGroupI18Key="i18n_field_SLdWFtRtL_60463e0f")
    private List<PurchaseMaterialUnit> purchaseMaterialMeterUnitList;

    private List<PurchaseAttachmentDTO> attachmentList;

    public void setPurchaseMaterialItemList(final List<PurchaseMaterialItem> purchaseMaterialItemList) {
        this.purchaseMaterialItemList = purchaseMaterialItemList;
    }

    public void setPurchaseMaterialMeterUnitList(final List<PurchaseMaterialUnit> purchaseMaterialMeterUnitList) {
        this.purchaseMaterialMeterUnitList = purchaseMaterialMeterUnitList;
    }

    public void setAttachmentList(final List<PurchaseAttachmentDTO> attachmentList) {
        this.attachmentList = attachmentList;
    }

    public List<PurchaseMaterialItem> getPurchaseMaterialItemList() {
        return purchaseMaterialItemList;
    }

    public List<PurchaseMaterialUnit> getPurchaseMaterialMeterUnitList() {
        return purchaseMaterialMeterUnitList;
    }

    public List<PurchaseAttachmentDTO> getAttachmentList() {
        return attachmentList;
    }

    public PurchaseMaterialHeadVO() {
    }

    /**
     * Sets only the three lists; the inherited head fields stay at their defaults.
     */
    public PurchaseMaterialHeadVO(final List<PurchaseMaterialItem> purchaseMaterialItemList, final List<PurchaseMaterialUnit> purchaseMaterialMeterUnitList, final List<PurchaseAttachmentDTO> attachmentList) {
        this.purchaseMaterialItemList = purchaseMaterialItemList;
        this.purchaseMaterialMeterUnitList = purchaseMaterialMeterUnitList;
        this.attachmentList = attachmentList;
    }

    /**
     * Prints the inherited head through super.toString() and then the three lists, so each list
     * element's own toString appears in full.
     */
    public String toString() {
        return "PurchaseMaterialHeadVO(super=" + super.toString() + ", purchaseMaterialItemList=" + this.getPurchaseMaterialItemList() + ", purchaseMaterialMeterUnitList=" + this.getPurchaseMaterialMeterUnitList() + ", attachmentList=" + this.getAttachmentList() + ")";
    }
}
