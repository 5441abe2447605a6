/*
 * Carries a contract's material category, with its parent and top-level categories and a nested
 * list of organization records; Lombok generates the accessors, equals, hashCode and toString.
 */
package com.selbelor.modules.contract.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;

import java.util.List;

@Data
public class ContractMaterialDTO extends BaseDTO {

	private static final long serialVersionUID = 1L;

	private String contractNumber;
	private String contractName;
	private String toElsAccount;
	private String cateCode;
	private String cateName;
	private String topCateCode;
	private String topCateName;
	private String cateLevelCode;
	private String upCateCode;
	private String upCateName;
	private String contractScope;
	List<ContractOrganizationInfoDTO> contractOrganizationInfoDTOList;
}
