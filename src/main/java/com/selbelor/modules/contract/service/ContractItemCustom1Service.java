package com.selbelor.modules.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.contract.entity.ContractItemCustom1;

import java.util.List;

/**
 * @Description: 合同行扩展1
 */
public interface ContractItemCustom1Service extends IService<ContractItemCustom1> {
	
	
	/**
	 * 根据主表ID查询
	 * @param mainId
	 * @return
	 */
	public List<ContractItemCustom1> selectByMainId(String mainId);
}
