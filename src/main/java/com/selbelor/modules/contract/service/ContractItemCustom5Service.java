package com.selbelor.modules.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.contract.entity.ContractItemCustom5;

import java.util.List;

/**
 * @Description: 合同行扩展5
 */
public interface ContractItemCustom5Service extends IService<ContractItemCustom5> {
	
	
	/**
	 * 根据主表ID查询
	 * @param mainId
	 * @return
	 */
	public List<ContractItemCustom5> selectByMainId(String mainId);
}
