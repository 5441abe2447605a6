/*
 * Bundles one head record with four kinds of item lists (potency, sample, schedule and works) into
 * one serializable object. Each accessor stores or returns the exact reference it is given, so
 * changing a list after calling its setter also changes what this object holds. equals, hashCode
 * and toString all walk the same five fields in the same order, and they agree with one another on
 * nulls: two null fields count as equal, and a null field adds a fixed value to the hash.
 */
package com.selbelor.modules.purchasercooperation.entity;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: mcn_purchaser_talent_manage_headVo对象
 */
public class PurchaserTalentManageHeadVo implements Serializable {

    /**
     * The head record that the four item lists belong with; it may be null, and equals and
     * hashCode check for that before using it.
     */
    private PurchaserTalentManageHead purchaserTalentManageHead;

    /**
     * Lists are compared with List.equals, so two objects are equal only when each list holds
     * equal elements in the same order; a null list never equals an empty one.
     */
    private List<PurchaserTalentPotencyItem> potencyItems;

    private List<PurchaserTalentSampleItem> sampleItems;

    private List<PurchaserTalentScheduleItem> scheduleItems;

    private List<PurchaserTalentWorksItem> worksItems;

    public PurchaserTalentManageHead getPurchaserTalentManageHead() {
        return purchaserTalentManageHead;
    }

    public List<PurchaserTalentPotencyItem> getPotencyItems() {
        return potencyItems;
    }

    public List<PurchaserTalentSampleItem> getSampleItems() {
        return sampleItems;
    }

    public List<PurchaserTalentScheduleItem> getScheduleItems() {
        return scheduleItems;
    }

    public List<PurchaserTalentWorksItem> getWorksItems() {
        return worksItems;
    }

    public void setPurchaserTalentManageHead(PurchaserTalentManageHead purchaserTalentManageHead) {
        this.purchaserTalentManageHead = purchaserTalentManageHead;
    }

    public void setPotencyItems(List<PurchaserTalentPotencyItem> potencyItems) {
        this.potencyItems = potencyItems;
    }

    public void setSampleItems(List<PurchaserTalentSampleItem> sampleItems) {
        this.sampleItems = sampleItems;
    }

    public void setScheduleItems(List<PurchaserTalentScheduleItem> scheduleItems) {
        this.scheduleItems = scheduleItems;
    }

    public void setWorksItems(List<PurchaserTalentWorksItem> worksItems) {
        this.worksItems = worksItems;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof PurchaserTalentManageHeadVo)) return false;
        final PurchaserTalentManageHeadVo other = (PurchaserTalentManageHeadVo) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$purchaserTalentManageHead = this.getPurchaserTalentManageHead();
        final Object other$purchaserTalentManageHead = other.getPurchaserTalentManageHead();
        if (this$purchaserTalentManageHead == null ? other$purchaserTalentManageHead != null : !this$purchaserTalentManageHead.equals(other$purchaserTalentManageHead))
            return false;
        final Object this$potencyItems = this.getPotencyItems();
        final Object other$potencyItems = other.getPotencyItems();
        if (this$potencyItems == null ? other$potencyItems != null : !this$potencyItems.equals(other$potencyItems)) return false;
        final Object this$sampleItems = this.getSampleItems();
        final Object other$sampleItems = other.getSampleItems();
        if (this$sampleItems == null ? other$sampleItems != null : !this$sampleItems.equals(other$sampleItems)) return false;
        final Object this$scheduleItems = this.getScheduleItems();
        final Object other$scheduleItems = other.getScheduleItems();
        if (this$scheduleItems == null ? other$scheduleItems != null : !this$scheduleItems.equals(other$scheduleItems)) return false;
        final Object this$worksItems = this.getWorksItems();
        final Object other$worksItems = other.getWorksItems();
        if (this$worksItems == null ? other$worksItems != null : !this$worksItems.equals(other$worksItems)) return false;
        return true;
    }

    /**
     * Subclasses can override this hook; because it accepts any PurchaserTalentManageHeadVo,
     * equals stays symmetric as long as a subclass that adds state also overrides it.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof PurchaserTalentManageHeadVo;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $purchaserTalentManageHead = this.getPurchaserTalentManageHead();
        result = result * PRIME + ($purchaserTalentManageHead == null ? 43 : $purchaserTalentManageHead.hashCode());
        final Object $potencyItems = this.getPotencyItems();
        result = result * PRIME + ($potencyItems == null ? 43 : $potencyItems.hashCode());
        final Object $sampleItems = this.getSampleItems();
        result = result * PRIME + ($sampleItems == null ? 43 : $sampleItems.hashCode());
        final Object $scheduleItems = this.getScheduleItems();
        result = result * PRIME + ($scheduleItems == null ? 43 : $scheduleItems.hashCode());
        final Object $worksItems = this.getWorksItems();
        result = result * PRIME + ($worksItems == null ? 43 : $worksItems.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Each list is printed through its elements' own toString, so the output grows with the
        // number of items.
        return "PurchaserTalentManageHeadVo(purchaserTalentManageHead=" + this.getPurchaserTalentManageHead() + ", potencyItems=" + this.getPotencyItems() + ", sampleItems=" + this.getSampleItems() + ", scheduleItems=" + this.getScheduleItems() + ", worksItems=" + this.getWorksItems() + ")";
    }

}
