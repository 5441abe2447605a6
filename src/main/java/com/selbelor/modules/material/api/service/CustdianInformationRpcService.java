package com.selbelor.modules.material.api.service;

import com.selbelor.modules.material.api.dto.CustodianInformationDTO;

import java.util.List;

/**
 * @Description: 寄售信息
 */
public interface CustdianInformationRpcService{
	/**
	 * 按公司代码和物料编码查询寄售信息
	 * @param companyCode
	 * @param materialNumber
	 */
	List<CustodianInformationDTO> selectCustdianInformation(String companyCode,String materialNumber);
}
