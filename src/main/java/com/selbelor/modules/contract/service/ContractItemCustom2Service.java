package com.selbelor.modules.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.contract.entity.ContractItemCustom2;

import java.util.List;

/**
 * @Description: 合同行扩展2
 */
public interface ContractItemCustom2Service extends IService<ContractItemCustom2> {
	
	
	/**
	 * 根据主表ID查询
	 * @param mainId
	 * @return
	 */
	public List<ContractItemCustom2> selectByMainId(String mainId);
}
