/*
 * Manages history lines of supplier-executed purchase contracts. It lists lines by main contract
 * id and adds single save, update and delete plus a batch delete.
 */
package com.selbelor.modules.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.contract.entity.PurchaseContractItemHis;

import java.util.List;

/**
 * @Description: 采购合同信息历史表
 */
public interface PurchaseContractItemHisService extends IService<PurchaseContractItemHis> {

	/**
	 * The parameter is the main contract id, so the result is that contract's history lines.
	 */
	public List<PurchaseContractItemHis> selectByMainId(String mainContractId);
	
	/**
	 * 供应商执行合同信息新增
	 * @param purchaseContractItemHis
	 */
	public void saveContractItemHis(PurchaseContractItemHis purchaseContractItemHis);
	
	/**
	 * 供应商执行合同信息更新
	 * @param purchaseContractItemHis
	 */
	public void updateContractItemHis(PurchaseContractItemHis purchaseContractItemHis);
	
	/**
	 * 通过id进行删除
	 * @param id
	 */
	public void delContractItemHis(String id);
	
	/**
	 * 批量删除
	 * @param idList
	 */
	public void delBatchContractItemHis(List<String> idList);
	
}
