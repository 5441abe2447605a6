/*
 * Adds a response-status string and a list of purchaser attachment DTOs to the clarification-info
 * entity. The attachment list starts empty, so callers can add to it without a null check. The
 * Lombok all-args constructor takes only these two fields, not the inherited ones.
 */
package com.selbelor.modules.tender.clarification.vo;

import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.tender.clarification.entity.SaleTenderClarificationInfo;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 供应商答疑
 */
@Getter
@Setter
@ToString(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class SaleTenderClarificationInfoVO extends SaleTenderClarificationInfo {

	/**
	 * Explicit serialization version id; changing it makes previously serialized instances
	 * incompatible.
	 */
	private static final long serialVersionUID = 1L;
	/**应标状态*/
	private String responseStatus;
	/**采购商答疑附件*/
	private List<SaleAttachmentDTO> purchaseAttachmentList = new ArrayList<>();
}
