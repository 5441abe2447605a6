/*
 * Carries one sales collection record with its metal, traceability-step and attachment child
 * lists, like the purchaser view but without a supplier list. Attachments enter and leave as
 * SaleAttachmentDTO lists but are stored as SaleAttachmentMinerals, and each element is converted
 * by property copy. The Lombok all-args constructor over the three declared lists assigns the
 * stored attachments unconverted.
 */
package com.selbelor.modules.minerals.vo;

import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.minerals.entity.SaleAttachmentMinerals;
import com.selbelor.modules.minerals.entity.SaleMineralsCollect;
import com.selbelor.modules.minerals.entity.SaleMineralsDetail;
import com.selbelor.modules.minerals.entity.SaleMineralsMetal;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import org.springframework.beans.BeanUtils;

/**
 * @Description: 销售商信息收集表
 */
@NoArgsConstructor
@AllArgsConstructor
public class SaleMineralsCollectVO extends SaleMineralsCollect {

	private static final long serialVersionUID = 1L;

	/**
	 * Replaces the stored list with fresh SaleAttachmentMinerals copies of each input item,
	 * copying same-named properties. It needs a non-null argument.
	 */
	public void setAttachmentList(List<SaleAttachmentDTO> attachmentList) {
		List<SaleAttachmentMinerals> attachments = new ArrayList<>();
		attachmentList.forEach(item -> {
			SaleAttachmentMinerals attachment = new SaleAttachmentMinerals();
			BeanUtils.copyProperties(item, attachment);
			attachments.add(attachment);
		});
        this.attachmentList = attachments;
	}

	/**
	 * Copies each stored attachment into a new list, so the result can be changed without touching
	 * this object. With nothing stored, it returns an empty list.
	 */
	public List<SaleAttachmentDTO> getAttachmentList() {
		List<SaleAttachmentDTO> attachments = new ArrayList<>();
		if (null != this.attachmentList) {
			this.attachmentList.forEach(item -> {
				SaleAttachmentMinerals attachment = new SaleAttachmentMinerals();
				BeanUtils.copyProperties(item, attachment);
				attachments.add(attachment);
			});
		}

		return attachments;
	}

	/** 金属信息 */
	@Setter
	@Getter
	private List<SaleMineralsMetal> mineralsMetalList;
	/** 可追溯性的步骤信息 */
	@Setter
	@Getter
	private List<SaleMineralsDetail> mineralsDetailList;

	/**附件*/
	private List<SaleAttachmentMinerals> attachmentList;

	@Override
	public String toString() {
		return "SaleMineralsCollectVO(super=" + super.toString() + ", mineralsMetalList=" + getMineralsMetalList()
				+ ", mineralsDetailList=" + getMineralsDetailList() + ", attachmentList=" + getAttachmentList() + ")";
	}
}
