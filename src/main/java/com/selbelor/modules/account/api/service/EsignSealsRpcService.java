/*
 * Declares a remote service contract that returns seal lists for the purchase and sale sides, and
 * the signers linked to a record id.
 */
package com.selbelor.modules.account.api.service;

import com.selbelor.modules.account.api.dto.ElsSealsDTO;
import com.selbelor.modules.account.api.dto.ElsSignersDTO;
import com.selbelor.modules.account.api.dto.PurchaseEsignSealsDTO;

import java.util.List;

public interface EsignSealsRpcService {

	/**
	 * 查询印章
	 *
	 * @param esignSeals
	 * @return
	 */
	List<PurchaseEsignSealsDTO> getSealsList(PurchaseEsignSealsDTO esignSeals);

	/**
	 * Sale-side counterpart of getSealsList, using ElsSealsDTO as both the filter and the result
	 * type.
	 */
	List<ElsSealsDTO> getSaleSealsList(ElsSealsDTO sealsDTO);

	List<ElsSignersDTO> queryByMainId(String id);


}
