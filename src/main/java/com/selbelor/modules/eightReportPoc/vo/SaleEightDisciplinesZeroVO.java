/*
 * Carries a complete sale-side eight-disciplines report: the record fields inherited from
 * SaleEightDisciplinesZero plus one field per section, laid out the same way as
 * PurchaseEightDisciplinesZeroVO but with sale entity and attachment types. Values are filled
 * through setters or the fifteen-argument constructor and read back through getters, which
 * toString also uses. Bean Validation descends into each @Valid section when this object is
 * validated, while the five SaleAttachmentDTO lists are passed along without element checks. The
 * class holds no logic beyond storing references, so any rule linking one section to another must
 * be enforced elsewhere.
 */
package com.selbelor.modules.eightReportPoc.vo;

import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.eightReportPoc.entity.SaleEightDisciplinesEight;
import com.selbelor.modules.eightReportPoc.entity.SaleEightDisciplinesFive;
import com.selbelor.modules.eightReportPoc.entity.SaleEightDisciplinesFour;
import com.selbelor.modules.eightReportPoc.entity.SaleEightDisciplinesSeven;
import com.selbelor.modules.eightReportPoc.entity.SaleEightDisciplinesSix;
import com.selbelor.modules.eightReportPoc.entity.SaleEightDisciplinesSixSlot;
import com.selbelor.modules.eightReportPoc.entity.SaleEightDisciplinesTeam;
import com.selbelor.modules.eightReportPoc.entity.SaleEightDisciplinesThree;
import com.selbelor.modules.eightReportPoc.entity.SaleEightDisciplinesThreeSlot;
import com.selbelor.modules.eightReportPoc.entity.SaleEightDisciplinesTwo;
import com.selbelor.modules.eightReportPoc.entity.SaleEightDisciplinesZero;

import java.util.List;

import javax.validation.Valid;

/**
 * @Description: 八大步骤的信息收集VO
 */
public class SaleEightDisciplinesZeroVO extends SaleEightDisciplinesZero {
	/**
	 * This id matters only if the parent makes the class Serializable; a new value breaks
	 * deserialization of instances written under the old one.
	 */
	private static final long serialVersionUID = 1L;

	/**团队成员*/
	@Valid
	private List<SaleEightDisciplinesTeam> eightDisciplinesTeamList;
	/**D2问题描述*/
	@Valid
	private SaleEightDisciplinesTwo eightDisciplinesTwo;
	/**D3临时措施*/
	@Valid
	private List<SaleEightDisciplinesThree> eightDisciplinesThreeList;
	/**D4根本原因识别*/
	@Valid
	private SaleEightDisciplinesFour eightDisciplinesFour;
	/**D5 永久纠正措施*/
	@Valid
	private List<SaleEightDisciplinesFive> eightDisciplinesFiveList;
	/**D6 实施和验证*/
	@Valid
	private List<SaleEightDisciplinesSix> eightDisciplinesSixList;
	/**D7 预防再发*/
	@Valid
	private SaleEightDisciplinesSeven eightDisciplinesSeven;
	/**D8 团队奖励*/
	@Valid
	private SaleEightDisciplinesEight eightDisciplinesEight;
	/**附件*/
	private List<SaleAttachmentDTO> saleAttachmentList;
	private List<SaleAttachmentDTO> saleAttachmentD2List;
	private List<SaleAttachmentDTO> saleAttachmentD4List;
	private List<SaleAttachmentDTO> saleAttachmentD7List;
	private List<SaleAttachmentDTO> saleAttachmentD8List;

	/**
	 * Stands beside eightDisciplinesThreeList as its own field; a validator checks it when it is
	 * present and skips it when it is null.
	 */
	@Valid
	private SaleEightDisciplinesThreeSlot eightDisciplinesThreeListSlot;

	/**
	 * Same pairing for D6, independent of eightDisciplinesSixList and validated on its own.
	 */
	@Valid
	private SaleEightDisciplinesSixSlot eightDisciplinesSixListSlot;

	/**
	 * Setters keep the caller's reference as given, with no copy and no null check, so the VO and
	 * the caller share any list passed in.
	 */
	public void setEightDisciplinesTeamList(List<SaleEightDisciplinesTeam> eightDisciplinesTeamList) {
        this.eightDisciplinesTeamList = eightDisciplinesTeamList;
    }

	public void setEightDisciplinesTwo(SaleEightDisciplinesTwo eightDisciplinesTwo) {
        this.eightDisciplinesTwo = eightDisciplinesTwo;
    }

	public void setEightDisciplinesThreeList(List<SaleEightDisciplinesThree> eightDisciplinesThreeList) {
        this.eightDisciplinesThreeList = eightDisciplinesThreeList;
    }

	public void setEightDisciplinesFour(SaleEightDisciplinesFour eightDisciplinesFour) {
        this.eightDisciplinesFour = eightDisciplinesFour;
    }

	public void setEightDisciplinesFiveList(List<SaleEightDisciplinesFive> eightDisciplinesFiveList) {
        this.eightDisciplinesFiveList = eightDisciplinesFiveList;
    }

	public void setEightDisciplinesSixList(List<SaleEightDisciplinesSix> eightDisciplinesSixList) {
        this.eightDisciplinesSixList = eightDisciplinesSixList;
    }

	public void setEightDisciplinesSeven(SaleEightDisciplinesSeven eightDisciplinesSeven) {
        this.eightDisciplinesSeven = eightDisciplinesSeven;
    }

	public void setEightDisciplinesEight(SaleEightDisciplinesEight eightDisciplinesEight) {
        this.eightDisciplinesEight = eightDisciplinesEight;
    }

	/**
	 * Replaces only the general attachment list; the section lists D2 to D8 keep their current
	 * values.
	 */
	public void setSaleAttachmentList(List<SaleAttachmentDTO> saleAttachmentList) {
        this.saleAttachmentList = saleAttachmentList;
    }

	public void setSaleAttachmentD2List(List<SaleAttachmentDTO> saleAttachmentD2List) {
        this.saleAttachmentD2List = saleAttachmentD2List;
    }

	public void setSaleAttachmentD4List(List<SaleAttachmentDTO> saleAttachmentD4List) {
        this.saleAttachmentD4List = saleAttachmentD4List;
    }

	public void setSaleAttachmentD7List(List<SaleAttachmentDTO> saleAttachmentD7List) {
        this.saleAttachmentD7List = saleAttachmentD7List;
    }

	public void setSaleAttachmentD8List(List<SaleAttachmentDTO> saleAttachmentD8List) {
        this.saleAttachmentD8List = saleAttachmentD8List;
    }

	/**
	 * Assigning a slot has no effect on the D3 list beside it, or on the D6 list for the six slot
	 * below.
	 */
	public void setEightDisciplinesThreeListSlot(SaleEightDisciplinesThreeSlot eightDisciplinesThreeListSlot) {
        this.eightDisciplinesThreeListSlot = eightDisciplinesThreeListSlot;
    }

	public void setEightDisciplinesSixListSlot(SaleEightDisciplinesSixSlot eightDisciplinesSixListSlot) {
        this.eightDisciplinesSixListSlot = eightDisciplinesSixListSlot;
    }

	/**
	 * The stored reference is returned directly, so a caller that edits the list edits this VO,
	 * and an unset field reads as null.
	 */
	public List<SaleEightDisciplinesTeam> getEightDisciplinesTeamList() {
        return eightDisciplinesTeamList;
    }

	public SaleEightDisciplinesTwo getEightDisciplinesTwo() {
        return eightDisciplinesTwo;
    }

	public List<SaleEightDisciplinesThree> getEightDisciplinesThreeList() {
        return eightDisciplinesThreeList;
    }

	public SaleEightDisciplinesFour getEightDisciplinesFour() {
        return eightDisciplinesFour;
    }

	public List<SaleEightDisciplinesFive> getEightDisciplinesFiveList() {
        return eightDisciplinesFiveList;
    }

	public List<SaleEightDisciplinesSix> getEightDisciplinesSixList() {
        return eightDisciplinesSixList;
    }

	public SaleEightDisciplinesSeven getEightDisciplinesSeven() {
        return eightDisciplinesSeven;
    }

	public SaleEightDisciplinesEight getEightDisciplinesEight() {
        return eightDisciplinesEight;
    }

	/**
	 * The general attachment list is returned as is, with no merging of the section lists into it.
	 */
	public List<SaleAttachmentDTO> getSaleAttachmentList() {
        return saleAttachmentList;
    }

	public List<SaleAttachmentDTO> getSaleAttachmentD2List() {
        return saleAttachmentD2List;
    }

	public List<SaleAttachmentDTO> getSaleAttachmentD4List() {
        return saleAttachmentD4List;
    }

	public List<SaleAttachmentDTO> getSaleAttachmentD7List() {
        return saleAttachmentD7List;
    }

	public List<SaleAttachmentDTO> getSaleAttachmentD8List() {
        return saleAttachmentD8List;
    }

	public SaleEightDisciplinesThreeSlot getEightDisciplinesThreeListSlot() {
        return eightDisciplinesThreeListSlot;
    }

	public SaleEightDisciplinesSixSlot getEightDisciplinesSixListSlot() {
        return eightDisciplinesSixListSlot;
    }

	/**
	 * Every section and attachment field starts as null; the inherited fields come from the
	 * parent's no-argument constructor.
	 */
	public SaleEightDisciplinesZeroVO() {
    }

	/**
	 * Only the fifteen section and attachment fields are filled here, because the parent is built
	 * with its no-argument constructor. Five parameters share the type List<SaleAttachmentDTO>, so
	 * passing the D2 list where the D8 list belongs compiles without complaint and stores it under
	 * the wrong section.
	 */
	public SaleEightDisciplinesZeroVO(List<SaleEightDisciplinesTeam> eightDisciplinesTeamList, SaleEightDisciplinesTwo eightDisciplinesTwo, List<SaleEightDisciplinesThree> eightDisciplinesThreeList, SaleEightDisciplinesFour eightDisciplinesFour, List<SaleEightDisciplinesFive> eightDisciplinesFiveList, List<SaleEightDisciplinesSix> eightDisciplinesSixList, SaleEightDisciplinesSeven eightDisciplinesSeven, SaleEightDisciplinesEight eightDisciplinesEight, List<SaleAttachmentDTO> saleAttachmentList, List<SaleAttachmentDTO> saleAttachmentD2List, List<SaleAttachmentDTO> saleAttachmentD4List, List<SaleAttachmentDTO> saleAttachmentD7List, List<SaleAttachmentDTO> saleAttachmentD8List, SaleEightDisciplinesThreeSlot eightDisciplinesThreeListSlot, SaleEightDisciplinesSixSlot eightDisciplinesSixListSlot) {
        this.eightDisciplinesTeamList = eightDisciplinesTeamList;
        this.eightDisciplinesTwo = eightDisciplinesTwo;
        this.eightDisciplinesThreeList = eightDisciplinesThreeList;
        this.eightDisciplinesFour = eightDisciplinesFour;
        this.eightDisciplinesFiveList = eightDisciplinesFiveList;
        this.eightDisciplinesSixList = eightDisciplinesSixList;
        this.eightDisciplinesSeven = eightDisciplinesSeven;
        this.eightDisciplinesEight = eightDisciplinesEight;
        // The attachment assignments follow their parameter order: general first, then D2, D4, D7
        // and D8.
        this.saleAttachmentList = saleAttachmentList;
        this.saleAttachmentD2List = saleAttachmentD2List;
        this.saleAttachmentD4List = saleAttachmentD4List;
        this.saleAttachmentD7List = saleAttachmentD7List;
        this.saleAttachmentD8List = saleAttachmentD8List;
        this.eightDisciplinesThreeListSlot = eightDisciplinesThreeListSlot;
        this.eightDisciplinesSixListSlot = eightDisciplinesSixListSlot;
    }

	/**
	 * Prefixes the parent's string, so the inherited record fields come first, before this class's
	 * fields in declaration order.
	 */
	public String toString() {
        // Each value is read through its getter and concatenated, so null fields print as "null"
        // and lists print every element's string. A VO holding only two team members shows those
        // two inside eightDisciplinesTeamList=[...] and "null" for the other fourteen fields.
        return "SaleEightDisciplinesZeroVO(super=" + super.toString() + ", eightDisciplinesTeamList=" + this.getEightDisciplinesTeamList() + ", eightDisciplinesTwo=" + this.getEightDisciplinesTwo() + ", eightDisciplinesThreeList=" + this.getEightDisciplinesThreeList() + ", eightDisciplinesFour=" + this.getEightDisciplinesFour() + ", eightDisciplinesFiveList=" + this.getEightDisciplinesFiveList() + ", eightDisciplinesSixList=" + this.getEightDisciplinesSixList() + ", eightDisciplinesSeven=" + this.getEightDisciplinesSeven() + ", eightDisciplinesEight=" + this.getEightDisciplinesEight() + ", saleAttachmentList=" + this.getSaleAttachmentList() + ", saleAttachmentD2List=" + this.getSaleAttachmentD2List() + ", saleAttachmentD4List=" + this.getSaleAttachmentD4List() + ", saleAttachmentD7List=" + this.getSaleAttachmentD7List() + ", saleAttachmentD8List=" + this.getSaleAttachmentD8List() + ", eightDisciplinesThreeListSlot=" + this.getEightDisciplinesThreeListSlot() + ", eightDisciplinesSixListSlot=" + this.getEightDisciplinesSixListSlot() + ")";
    }
}
