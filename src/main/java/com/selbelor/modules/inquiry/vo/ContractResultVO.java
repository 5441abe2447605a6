/*
 * Serializable value object carrying a list of contract numbers together with a list of contract
 * head DTOs; Lombok generates the accessors, a builder and both constructors.
 */
package com.selbelor.modules.inquiry.vo;

import com.selbelor.modules.contract.dto.PurchaseContractHeadDTO;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class ContractResultVO implements Serializable {

	private static final long serialVersionUID = 205651625610496190L;

	private List<String> contractNumberList;

	private List<PurchaseContractHeadDTO> contractHeadDTOList;

}
