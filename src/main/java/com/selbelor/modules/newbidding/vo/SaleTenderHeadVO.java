/*
 * Extends the tender head entity with the lists that make up a full tender view: subject items,
 * required-attachment demands, bid attachments, tender documents and responding suppliers. Lombok
 * generates the getters and setters, and a toString that also prints the inherited head fields.
 * The no-arg constructor leaves four lists empty, so their getters return an empty list rather
 * than null.
 */
package com.selbelor.modules.newbidding.vo;

import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDemandDTO;
import com.selbelor.modules.newbidding.entity.SaleTenderHead;
import com.selbelor.modules.newbidding.entity.SaleTenderItem;
import com.selbelor.modules.newbidding.entity.TenderSupplier;

import io.swagger.annotations.ApiModelProperty;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 招标项目VO信息
 */
@Getter
@Setter
@ToString(callSuper = true)
public class SaleTenderHeadVO extends SaleTenderHead {
	
	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "标的信息",position = 2)
	private List<SaleTenderItem> saleTenderItemList;
	
	@ApiModelProperty(value = "附件清单",position = 2)
	private List<SaleAttachmentDemandDTO> saleAttachmentDemandList = new ArrayList<SaleAttachmentDemandDTO>();
	
	@ApiModelProperty(value = "投标附件",position = 2)
	private List<SaleAttachmentDTO> saleAttachmentList = new ArrayList<SaleAttachmentDTO>();
	
	/**
	 * Has the same element type as saleAttachmentList; tender documents and bid attachments are
	 * told apart only by which field holds them.
	 */
	@ApiModelProperty(value = "招标文件",position = 2)
	private List<SaleAttachmentDTO> saleBiddingAttachmentList = new ArrayList<SaleAttachmentDTO>();
	
	@ApiModelProperty(value = "应标信息",position = 2)
	private List<TenderSupplier> biddingSupplierList = new ArrayList<TenderSupplier>();

	public SaleTenderHeadVO() {
		
	}
	
	/**
	 * Assigns each argument as given, so a null argument replaces that field's empty default; the
	 * inherited head fields stay at the parent's defaults until set.
	 */
	public SaleTenderHeadVO(List<SaleTenderItem> saleTenderItemList,
			List<SaleAttachmentDemandDTO> saleAttachmentDemandList,
			List<SaleAttachmentDTO> saleAttachmentList, 
			List<SaleAttachmentDTO> saleBiddingAttachmentList,
			List<TenderSupplier> biddingSupplierList) {
		super();
		this.saleTenderItemList = saleTenderItemList;
		this.saleAttachmentDemandList = saleAttachmentDemandList;
		this.saleAttachmentList = saleAttachmentList;
		this.saleBiddingAttachmentList = saleBiddingAttachmentList;
		this.biddingSupplierList = biddingSupplierList;
	}
}
