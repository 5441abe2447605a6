/*
 * Extends the purchase acceptance entity with a list of purchase attachment DTOs, so that one
 * object carries an acceptance record and its files. Lombok generates the accessors, both
 * constructors, and a toString that includes the parent's fields.
 */
package com.selbelor.modules.contract.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.contract.entity.PurchaseContractAcceptance;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 采购验收单VO
 */
@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class PurchaseContractAcceptanceVO extends PurchaseContractAcceptance {
	private static final long serialVersionUID = 1L;

	private List<PurchaseAttachmentDTO> purchaseAttachmentList;

}
