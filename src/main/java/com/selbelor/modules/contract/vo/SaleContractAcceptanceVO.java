/*
 * Adds a sale-side attachment list to a sale contract acceptance, so both travel together.
 */
package com.selbelor.modules.contract.vo;

import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.contract.entity.SaleContractAcceptance;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Setter
@Getter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class SaleContractAcceptanceVO extends SaleContractAcceptance {
	private static final long serialVersionUID = 1L;

	private List<SaleAttachmentDTO> saleAttachmentList;
	
}
