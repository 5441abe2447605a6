package com.selbelor.modules.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.contract.entity.PurchaseContractContentItemHis;

import java.util.List;

/**
 * @Description: 采购合同信息历史表
 */
public interface PurchaseContractContentItemHisService extends IService<PurchaseContractContentItemHis> {

   
	
	/**
	 * 根据主表ID查询
	 * @param mainId
	 * @return
	 */
	public List<PurchaseContractContentItemHis> selectByMainId(String mainId);
	
}
