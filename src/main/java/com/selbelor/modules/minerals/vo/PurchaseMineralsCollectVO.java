/*
 * Carries one purchaser collection record with its metal, traceability-step, supplier and
 * attachment child lists. Attachments enter and leave as PurchaseAttachmentDTO lists but are
 * stored as PurchaseAttachmentMinerals, and the setter and getter convert each element by property
 * copy. The Lombok all-args constructor assigns the stored list directly, without that conversion.
 */
package com.selbelor.modules.minerals.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.minerals.entity.PurchaseAttachmentMinerals;
import com.selbelor.modules.minerals.entity.PurchaseMineralsCollect;
import com.selbelor.modules.minerals.entity.PurchaseMineralsDetail;
import com.selbelor.modules.minerals.entity.PurchaseMineralsMetal;
import com.selbelor.modules.minerals.entity.PurchaseMineralsSupplier;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import org.springframework.beans.BeanUtils;

/**
 * @Description: 采购商信息收集表
 */
@NoArgsConstructor
@AllArgsConstructor
public class PurchaseMineralsCollectVO extends PurchaseMineralsCollect {

	private static final long serialVersionUID = 1L;

	/**
	 * Builds a new list with one PurchaseAttachmentMinerals per input item, copying same-named
	 * properties. The argument must be non-null, and an empty input stores an empty list.
	 */
	public void setAttachmentList(List<PurchaseAttachmentDTO> attachmentList) {
		List<PurchaseAttachmentMinerals> attachments = new ArrayList<>();
		attachmentList.forEach(item -> {
			PurchaseAttachmentMinerals attachment = new PurchaseAttachmentMinerals();
			BeanUtils.copyProperties(item, attachment);
			attachments.add(attachment);
		});
        this.attachmentList = attachments;
	}

	/**
	 * Returns a fresh list of copies, so changes to it or its elements leave the stored
	 * attachments untouched. A null field yields an empty list rather than null.
	 */
	public List<PurchaseAttachmentDTO> getAttachmentList() {
		List<PurchaseAttachmentDTO> attachments = new ArrayList<>();
		if (null != this.attachmentList) {
			this.attachmentList.forEach(item -> {
				PurchaseAttachmentMinerals attachment = new PurchaseAttachmentMinerals();
				BeanUtils.copyProperties(item, attachment);
				attachments.add(attachment);
			});
		}

		return attachments;
	}

	/** 金属信息 */
	@Setter
	@Getter
	private List<PurchaseMineralsMetal> mineralsMetalList;
	/** 可追溯性的步骤信息 */
	@Setter
	@Getter
	private List<PurchaseMineralsDetail> mineralsDetailList;
	/** 供应商信息 */
	@Getter
	@Setter
	private List<PurchaseMineralsSupplier> mineralsSupplierList;

	/**附件*/
	private List<PurchaseAttachmentMinerals> attachmentList;

	@Override
	public String toString() {
		return "PurchaseMineralsCollectVO(super=" + super.toString() + ", mineralsMetalList=" + getMineralsMetalList()
				+ ", mineralsDetailList=" + getMineralsDetailList() + ", mineralsSupplierList="
				+ getMineralsSupplierList() + ", attachmentList=" + getAttachmentList() + ")";
	}
}
