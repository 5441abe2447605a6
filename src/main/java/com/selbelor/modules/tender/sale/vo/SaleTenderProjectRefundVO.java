/*
 * Adds a list of attachments to a tender margin refund record.
 */
package com.selbelor.modules.tender.sale.vo;

import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.tender.sale.entity.SaleTenderProjectRefund;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class SaleTenderProjectRefundVO extends SaleTenderProjectRefund {

	/**
	 * The attachment list starts empty under the no-args constructor, but the all-args constructor
	 * may set it to null.
	 */
	private static final long serialVersionUID = 1L;

	private List<SaleAttachmentDTO> attachmentDTOList = new ArrayList<>();
}
