package com.selbelor.modules.contract.dto;

import com.selbelor.api.dto.BaseDTO;

import lombok.Data;

/**
 * 合同适用的组织（ContractMaterialDTO 的适用范围）
 */
@Data
public class ContractOrganizationInfoDTO extends BaseDTO {

    /**
     * Keep at 1L; this class adds no fields, so all data comes from BaseDTO.
     */
    private static final long serialVersionUID = 1L;
}
