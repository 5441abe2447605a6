/*
 * Bundles one eight-disciplines record, made of the fields inherited from
 * PurchaseEightDisciplinesZero, with every section object that belongs to it, so a single instance
 * can carry a whole report. Data goes in through the setters or the fifteen-argument constructor
 * and comes out through the getters, which toString also reads. When a validator checks this
 * object, Bean Validation follows each @Valid field into the nested sections, but it does not look
 * into the five attachment lists. No method copies, defaults or cross-checks any value, so whoever
 * fills the object must keep the sections consistent with each other.
 */
package com.selbelor.modules.eightReportPoc.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesEight;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesFive;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesFour;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesSeven;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesSix;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesSixSlot;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesTeam;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesThree;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesThreeSlot;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesTwo;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesZero;

import java.util.List;

import javax.validation.Valid;

/**
 * Inheritance places the parent record's own fields and accessors directly on this object, so code
 * that expects a PurchaseEightDisciplinesZero can be given this VO unchanged.
 */
public class PurchaseEightDisciplinesZeroVO extends PurchaseEightDisciplinesZero {
    /**
     * The version id takes effect only if the class is Serializable through its parent; changing
     * it makes instances serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**团队成员*/
    @Valid
    private List<PurchaseEightDisciplinesTeam> eightDisciplinesTeamList;
    /**D2问题描述*/
    @Valid
    private PurchaseEightDisciplinesTwo eightDisciplinesTwo;
    /**D3临时措施*/
    @Valid
    private List<PurchaseEightDisciplinesThree> eightDisciplinesThreeList;
    /**D4根本原因识别*/
    @Valid
    private PurchaseEightDisciplinesFour eightDisciplinesFour;
    /**D5 永久纠正措施*/
    @Valid
    private List<PurchaseEightDisciplinesFive> eightDisciplinesFiveList;
    /**D6 实施和验证*/
    @Valid
    private List<PurchaseEightDisciplinesSix> eightDisciplinesSixList;
    /**D7 预防再发*/
    @Valid
    private PurchaseEightDisciplinesSeven eightDisciplinesSeven;
    /**D8 团队奖励*/
    @Valid
    private PurchaseEightDisciplinesEight eightDisciplinesEight;
    /**附件*/
    private List<PurchaseAttachmentDTO> purchaseAttachmentList;
    private List<PurchaseAttachmentDTO> purchaseAttachmentD2List;
    private List<PurchaseAttachmentDTO> purchaseAttachmentD4List;
    private List<PurchaseAttachmentDTO> purchaseAttachmentD7List;
    private List<PurchaseAttachmentDTO> purchaseAttachmentD8List;
    /**
     * A single object held next to the D3 list and never merged into it; validation cascades into
     * it, and a null value is skipped rather than reported.
     */
    @Valid
    private PurchaseEightDisciplinesThreeSlot eightDisciplinesThreeListSlot;

    /**
     * D6 follows the same pattern: this cascaded object is validated on its own, next to the
     * elements of eightDisciplinesSixList.
     */
    @Valid
    private PurchaseEightDisciplinesSixSlot eightDisciplinesSixListSlot;


    /**
     * Each setter stores the reference it receives, with no copy and no null check, so later
     * changes to a passed-in list show up here, and passing null clears that section.
     */
    public void setEightDisciplinesTeamList(List<PurchaseEightDisciplinesTeam> eightDisciplinesTeamList) {
        this.eightDisciplinesTeamList = eightDisciplinesTeamList;
    }


    public void setEightDisciplinesTwo(PurchaseEightDisciplinesTwo eightDisciplinesTwo) {
        this.eightDisciplinesTwo = eightDisciplinesTwo;
    }


    public void setEightDisciplinesThreeList(List<PurchaseEightDisciplinesThree> eightDisciplinesThreeList) {
        this.eightDisciplinesThreeList = eightDisciplinesThreeList;
    }


    public void setEightDisciplinesFour(PurchaseEightDisciplinesFour eightDisciplinesFour) {
        this.eightDisciplinesFour = eightDisciplinesFour;
    }


    public void setEightDisciplinesFiveList(List<PurchaseEightDisciplinesFive> eightDisciplinesFiveList) {
        this.eightDisciplinesFiveList = eightDisciplinesFiveList;
    }


    public void setEightDisciplinesSixList(List<PurchaseEightDisciplinesSix> eightDisciplinesSixList) {
        this.eightDisciplinesSixList = eightDisciplinesSixList;
    }


    public void setEightDisciplinesSeven(PurchaseEightDisciplinesSeven eightDisciplinesSeven) {
        this.eightDisciplinesSeven = eightDisciplinesSeven;
    }


    public void setEightDisciplinesEight(PurchaseEightDisciplinesEight eightDisciplinesEight) {
        this.eightDisciplinesEight = eightDisciplinesEight;
    }


    /**
     * The general attachment list is set independently of the per-section lists; nothing in this
     * class moves entries between them.
     */
    public void setPurchaseAttachmentList(List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        this.purchaseAttachmentList = purchaseAttachmentList;
    }


    public void setPurchaseAttachmentD2List(List<PurchaseAttachmentDTO> purchaseAttachmentD2List) {
        this.purchaseAttachmentD2List = purchaseAttachmentD2List;
    }


    public void setPurchaseAttachmentD4List(List<PurchaseAttachmentDTO> purchaseAttachmentD4List) {
        this.purchaseAttachmentD4List = purchaseAttachmentD4List;
    }


    public void setPurchaseAttachmentD7List(List<PurchaseAttachmentDTO> purchaseAttachmentD7List) {
        this.purchaseAttachmentD7List = purchaseAttachmentD7List;
    }


    public void setPurchaseAttachmentD8List(List<PurchaseAttachmentDTO> purchaseAttachmentD8List) {
        this.purchaseAttachmentD8List = purchaseAttachmentD8List;
    }


    /**
     * Setting a slot leaves the matching D3 or D6 list untouched, because the two are separate
     * fields.
     */
    public void setEightDisciplinesThreeListSlot(PurchaseEightDisciplinesThreeSlot eightDisciplinesThreeListSlot) {
        this.eightDisciplinesThreeListSlot = eightDisciplinesThreeListSlot;
    }


    public void setEightDisciplinesSixListSlot(PurchaseEightDisciplinesSixSlot eightDisciplinesSixListSlot) {
        this.eightDisciplinesSixListSlot = eightDisciplinesSixListSlot;
    }


    /**
     * Getters return the stored reference itself, so adding to a returned list changes this VO,
     * and a section that was never set comes back as null, not as an empty list.
     */
    public List<PurchaseEightDisciplinesTeam> getEightDisciplinesTeamList() {
        return eightDisciplinesTeamList;
    }


    public PurchaseEightDisciplinesTwo getEightDisciplinesTwo() {
        return eightDisciplinesTwo;
    }


    public List<PurchaseEightDisciplinesThree> getEightDisciplinesThreeList() {
        return eightDisciplinesThreeList;
    }


    public PurchaseEightDisciplinesFour getEightDisciplinesFour() {
        return eightDisciplinesFour;
    }


    public List<PurchaseEightDisciplinesFive> getEightDisciplinesFiveList() {
        return eightDisciplinesFiveList;
    }


    public List<PurchaseEightDisciplinesSix> getEightDisciplinesSixList() {
        return eightDisciplinesSixList;
    }


    public PurchaseEightDisciplinesSeven getEightDisciplinesSeven() {
        return eightDisciplinesSeven;
    }


    public PurchaseEightDisciplinesEight getEightDisciplinesEight() {
        return eightDisciplinesEight;
    }


    public List<PurchaseAttachmentDTO> getPurchaseAttachmentList() {
        return purchaseAttachmentList;
    }


    public List<PurchaseAttachmentDTO> getPurchaseAttachmentD2List() {
        return purchaseAttachmentD2List;
    }


    public List<PurchaseAttachmentDTO> getPurchaseAttachmentD4List() {
        return purchaseAttachmentD4List;
    }


    public List<PurchaseAttachmentDTO> getPurchaseAttachmentD7List() {
        return purchaseAttachmentD7List;
    }


    public List<PurchaseAttachmentDTO> getPurchaseAttachmentD8List() {
        return purchaseAttachmentD8List;
    }


    public PurchaseEightDisciplinesThreeSlot getEightDisciplinesThreeListSlot() {
        return eightDisciplinesThreeListSlot;
    }


    public PurchaseEightDisciplinesSixSlot getEightDisciplinesSixListSlot() {
        return eightDisciplinesSixListSlot;
    }


    /**
     * Leaves every section and attachment field null; the parent's no-argument constructor sets up
     * the inherited fields.
     */
    public PurchaseEightDisciplinesZeroVO() {
    }


    /**
     * The parent's fields are left at whatever its no-argument constructor sets. Arguments match
     * by position, and five of them share the type List<PurchaseAttachmentDTO>. Swapping, for
     * example, the D4 and D7 lists still compiles and silently files each under the wrong section.
     */
    public PurchaseEightDisciplinesZeroVO(List<PurchaseEightDisciplinesTeam> eightDisciplinesTeamList, PurchaseEightDisciplinesTwo eightDisciplinesTwo, List<PurchaseEightDisciplinesThree> eightDisciplinesThreeList, PurchaseEightDisciplinesFour eightDisciplinesFour, List<PurchaseEightDisciplinesFive> eightDisciplinesFiveList, List<PurchaseEightDisciplinesSix> eightDisciplinesSixList, PurchaseEightDisciplinesSeven eightDisciplinesSeven, PurchaseEightDisciplinesEight eightDisciplinesEight, List<PurchaseAttachmentDTO> purchaseAttachmentList, List<PurchaseAttachmentDTO> purchaseAttachmentD2List, List<PurchaseAttachmentDTO> purchaseAttachmentD4List, List<PurchaseAttachmentDTO> purchaseAttachmentD7List, List<PurchaseAttachmentDTO> purchaseAttachmentD8List, PurchaseEightDisciplinesThreeSlot eightDisciplinesThreeListSlot, PurchaseEightDisciplinesSixSlot eightDisciplinesSixListSlot) {
        this.eightDisciplinesTeamList = eightDisciplinesTeamList;
        this.eightDisciplinesTwo = eightDisciplinesTwo;
        this.eightDisciplinesThreeList = eightDisciplinesThreeList;
        this.eightDisciplinesFour = eightDisciplinesFour;
        this.eightDisciplinesFiveList = eightDisciplinesFiveList;
        this.eightDisciplinesSixList = eightDisciplinesSixList;
        this.eightDisciplinesSeven = eightDisciplinesSeven;
        this.eightDisciplinesEight = eightDisciplinesEight;
        // The attachment lists are assigned in the order their parameters appear: general, then
        // D2, D4, D7 and D8.
        this.purchaseAttachmentList = purchaseAttachmentList;
        this.purchaseAttachmentD2List = purchaseAttachmentD2List;
        this.purchaseAttachmentD4List = purchaseAttachmentD4List;
        this.purchaseAttachmentD7List = purchaseAttachmentD7List;
        this.purchaseAttachmentD8List = purchaseAttachmentD8List;
        this.eightDisciplinesThreeListSlot = eightDisciplinesThreeListSlot;
        this.eightDisciplinesSixListSlot = eightDisciplinesSixListSlot;
    }


    /**
     * The output begins with the parent's string so the inherited fields appear, then prints each
     * field through its getter in declaration order.
     */
    public String toString() {
        // String concatenation prints an unset field as "null" and a list through its elements'
        // own strings. A VO with only eightDisciplinesTwo set gives
        // "...eightDisciplinesTeamList=null, eightDisciplinesTwo=<its string>,
        // eightDisciplinesThreeList=null...". Nothing is truncated, so large lists produce long
        // output.
        return "PurchaseEightDisciplinesZeroVO(super=" + super.toString() + ", eightDisciplinesTeamList=" + this.getEightDisciplinesTeamList() + ", eightDisciplinesTwo=" + this.getEightDisciplinesTwo() + ", eightDisciplinesThreeList=" + this.getEightDisciplinesThreeList() + ", eightDisciplinesFour=" + this.getEightDisciplinesFour() + ", eightDisciplinesFiveList=" + this.getEightDisciplinesFiveList() + ", eightDisciplinesSixList=" + this.getEightDisciplinesSixList() + ", eightDisciplinesSeven=" + this.getEightDisciplinesSeven() + ", eightDisciplinesEight=" + this.getEightDisciplinesEight() + ", purchaseAttachmentList=" + this.getPurchaseAttachmentList() + ", purchaseAttachmentD2List=" + this.getPurchaseAttachmentD2List() + ", purchaseAttachmentD4List=" + this.getPurchaseAttachmentD4List() + ", purchaseAttachmentD7List=" + this.getPurchaseAttachmentD7List() + ", purchaseAttachmentD8List=" + this.getPurchaseAttachmentD8List() + ", eightDisciplinesThreeListSlot=" + this.getEightDisciplinesThreeListSlot() + ", eightDisciplinesSixListSlot=" + this.getEightDisciplinesSixListSlot() + ")";
    }
}
