package com.selbelor.modules.material.api.dto;

import com.selbelor.api.dto.BaseDTO;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 寄售信息：CustdianInformationRpcService 按公司代码和物料编码查询的结果
 */
@Data
@Accessors(chain = true)
public class CustodianInformationDTO extends BaseDTO {

    /**
     * Chained setters return this, for example new
     * CustodianInformationDTO().setCompanyCode(c).setMaterialNumber(m).
     */
    private static final long serialVersionUID = 1L;

    /** 公司代码 */
    private String companyCode;

    /** 物料编码 */
    private String materialNumber;
}
