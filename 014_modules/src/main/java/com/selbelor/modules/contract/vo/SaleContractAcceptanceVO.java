/*
 * Sale-side counterpart of the purchase acceptance VO. It adds a list of sale attachment DTOs to
 * the sale acceptance entity, with Lombok accessors, constructors and a toString that includes the
 * parent's fields.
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

/**
 * @Description: 销售验收单VO
 */
@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class SaleContractAcceptanceVO extends SaleContractAcceptance {
	private static final long serialVersionUID = 1L;

	private List<SaleAttachmentDTO> saleAttachmentList;

}
