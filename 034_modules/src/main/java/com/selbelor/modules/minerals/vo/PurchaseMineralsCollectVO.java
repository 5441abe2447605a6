/*
 * Purchase collection record carried together with its metal, detail, supplier and attachment
 * lists. Attachments are stored as PurchaseAttachmentMinerals but exposed as
 * PurchaseAttachmentDTO. The hand-written getter and setter take the place of Lombok's for that
 * field. Both copy each item, property by property, into a new entity.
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

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import org.springframework.beans.BeanUtils;

/**
 * 采购-矿产采集
 */
@Getter
@Setter
@ToString(callSuper = true)
public class PurchaseMineralsCollectVO extends PurchaseMineralsCollect {

	private static final long serialVersionUID = 1L;

	/**金属表*/
	private List<PurchaseMineralsMetal> mineralsMetalList;
	/**明细表*/
	private List<PurchaseMineralsDetail> mineralsDetailList;
	/**供应商表*/
	private List<PurchaseMineralsSupplier> mineralsSupplierList;
	/**附件表*/
	private List<PurchaseAttachmentMinerals> attachmentList;

	/**
	 * Each DTO's same-named properties are copied into a new entity. The argument must not be
	 * null, since forEach runs on it directly. An empty list stores an empty list.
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
	 * Returns a new list of fresh copies, so edits to the returned items don't reach the stored
	 * ones. A null field, as left by the no-arg constructor, gives an empty list rather than null.
	 */
	public List<PurchaseAttachmentDTO> getAttachmentList() {
		List<PurchaseAttachmentDTO> attachments = new ArrayList<>();
		if(null != this.attachmentList){
			this.attachmentList.forEach(item -> {
				PurchaseAttachmentMinerals attachment = new PurchaseAttachmentMinerals();
				BeanUtils.copyProperties(item, attachment);
				attachments.add(attachment);
			});
		}
		return attachments;
	}

	public PurchaseMineralsCollectVO() {
	}

	/**
	 * The lists are stored as passed, without the copy the setter makes.
	 */
	public PurchaseMineralsCollectVO(List<PurchaseMineralsMetal> mineralsMetalList, List<PurchaseMineralsDetail> mineralsDetailList, List<PurchaseMineralsSupplier> mineralsSupplierList, List<PurchaseAttachmentMinerals> attachmentList) {
		this.mineralsMetalList = mineralsMetalList;
		this.mineralsDetailList = mineralsDetailList;
		this.mineralsSupplierList = mineralsSupplierList;
		this.attachmentList = attachmentList;
	}
}
