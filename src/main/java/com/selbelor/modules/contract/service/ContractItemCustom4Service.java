package com.selbelor.modules.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.contract.entity.ContractItemCustom4;

import java.util.List;

/**
 * @Description: 合同行扩展4
 */
public interface ContractItemCustom4Service extends IService<ContractItemCustom4> {
	
	
	/**
	 * 根据主表ID查询
	 * @param mainId
	 * @return
	 */
	public List<ContractItemCustom4> selectByMainId(String mainId);
}
