package com.selbelor.modules.contract.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.contract.dto.PurchaseContractPromiseDTO;
import com.selbelor.modules.contract.entity.PurchasePromiseItem;

import java.util.List;

/**
 * @Description: 采购承诺专项付款条件明细
 */
public interface PurchasePromiseItemMapper extends ElsBaseMapper<PurchasePromiseItem> {

	/**
	 * 根据主表id删除
	 * @param mainId
	 * @return boolean
	 */
	boolean deleteByMainId(String mainId);
	
	/**
	 * 采购承诺专项付款条件明细-mainId查询
	 * @param mainId
	 * @return List<PurchasePromiseItem>
	 */
	List<PurchasePromiseItem> selectByMainId(String mainId);

	/**
	 * 根据合同开出的供应商查询开出供应商被人开出的合同合同包含的承诺条款
	 * @param purchaseContractPromiseDTO
	 * @return
	 */
	List<PurchaseContractPromiseDTO> listPurchaseContractPromiseDTO(PurchaseContractPromiseDTO purchaseContractPromiseDTO);
}
