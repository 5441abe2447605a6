package com.selbelor.modules.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.contract.entity.ContractItemCustom3;

import java.util.List;

/**
 * @Description: 合同行扩展3
 */
public interface ContractItemCustom3Service extends IService<ContractItemCustom3> {
	
	
	/**
	 * 根据主表ID查询
	 * @param mainId
	 * @return
	 */
	public List<ContractItemCustom3> selectByMainId(String mainId);
}
