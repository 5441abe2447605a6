/*
 * MyBatis-Plus service for ElsTax tax-code entities: create, update, single and batch delete,
 * lookups by account and tax code, maps between codes and rates, pulling codes from ERP by an
 * interface code, and pushing one record to enterprises by id.
 */
package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.system.entity.ElsTax;

import java.util.List;
import java.util.Map;

/**
 * @Description: els_tax
 */
public interface ElsTaxService extends IService<ElsTax> {

	/**
	 * 添加
	 * @param elsTax
	 */
	public void saveElsTax(ElsTax elsTax);
	
	/**
	 * 修改
	 * @param elsTax
	 */
	public void updateElsTax(ElsTax elsTax);
	
	/**
	 * 删除
	 * @param id
	 */
	public void delElsTax(String id);
	
	/**
	 * 批量删除
	 * @param idList
	 */
	public void delBatchElsTax(List<String> idList);

	/**
	 * Its key and value types are the reverse of the Integer-to-String map returned by
	 * getAllTaxCode.
	 */
	public Map<String,Integer> getAllTax(String elsAccount);

	/**
	 * 税率 -> 税码
	 */
	Map<Integer, String> getAllTaxCode(String purchaseElsAccount);

	/**
	 * 账号的全部税码
	 */
	List<ElsTax> getAccountTax(String purchaseElsAccount);

	/**
	 * 按税码查询
	 */
	List<ElsTax> getElsTaxByCode(String elsAccount, List<String> taxCode);

	/**
	 * 按税码查询一条税码（账号下同一税码只取第一条，无则为 null）
	 */
	ElsTax getOneElsTaxByCode(String elsAccount, String taxCode);

	/**
	 * 从 ERP 拉取税码
	 */
	void getErpData(String interfaceCode);

	/**
	 * 下发至企业
	 */
	void addToEnterprise(String id);
}
