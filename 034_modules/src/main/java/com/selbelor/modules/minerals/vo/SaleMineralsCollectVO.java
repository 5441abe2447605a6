/*
 * Sale collection record bundled with its metal, detail and attachment lists. The attachment field
 * holds SaleAttachmentMinerals, but its hand-written getter and setter speak SaleAttachmentDTO.
 * These take the place of Lombok's accessors for that field. Each item is copied, property by
 * property, into a new entity on the way in and on the way out.
 */
package com.selbelor.modules.minerals.vo;

import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.minerals.entity.SaleAttachmentMinerals;
import com.selbelor.modules.minerals.entity.SaleMineralsCollect;
import com.selbelor.modules.minerals.entity.SaleMineralsDetail;
import com.selbelor.modules.minerals.entity.SaleMineralsMetal;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import org.springframework.beans.BeanUtils;

/**
 * 销售-矿产采集
 */
@Getter
@Setter
@ToString(callSuper = true)
public class SaleMineralsCollectVO extends SaleMineralsCollect {

	private static final long serialVersionUID = 1L;

	/**销售-金属表*/
	private List<SaleMineralsMetal> mineralsMetalList;
	/**销售-明细表*/
	private List<SaleMineralsDetail> mineralsDetailList;
	/**销售-附件表*/
	private List<SaleAttachmentMinerals> attachmentList;

	/**
	 * A null argument throws NullPointerException from forEach. An empty list stores an empty
	 * list.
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
	 * Never returns null. A null field yields an empty list, and each stored item is returned as a
	 * separate copy.
	 */
	public List<SaleAttachmentDTO> getAttachmentList() {
		List<SaleAttachmentDTO> attachments = new ArrayList<>();
		if(null != this.attachmentList){
			this.attachmentList.forEach(item -> {
				SaleAttachmentMinerals attachment = new SaleAttachmentMinerals();
				BeanUtils.copyProperties(item, attachment);
				attachments.add(attachment);
			});
		}
		return attachments;
	}

	public SaleMineralsCollectVO() {
	}

	/**
	 * Stores the given lists unconverted, so passing null for attachments leaves the getter
	 * returning an empty list.
	 */
	public SaleMineralsCollectVO(List<SaleMineralsMetal> mineralsMetalList, List<SaleMineralsDetail> mineralsDetailList, List<SaleAttachmentMinerals> attachmentList) {
		this.mineralsMetalList = mineralsMetalList;
		this.mineralsDetailList = mineralsDetailList;
		this.attachmentList = attachmentList;
	}
}
