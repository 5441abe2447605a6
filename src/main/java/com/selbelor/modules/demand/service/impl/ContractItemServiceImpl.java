/*
 * Item service that hands each call straight to its mapper, adding no checks, defaults or
 * transactions of its own.
 */
package com.selbelor.modules.demand.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.demand.entity.ContractItem;
import com.selbelor.modules.demand.mapper.ContractItemMapper;
import com.selbelor.modules.demand.service.ContractItemService;
import com.selbelor.modules.demand.vo.ContractItemVO;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 框架合同明细
 */
@Service
public class ContractItemServiceImpl extends BaseServiceImpl<ContractItemMapper, ContractItem> implements ContractItemService {

	@Override
	public List<ContractItem> selectByMainId(String mainId) {
		return this.baseMapper.selectByMainId(mainId);
	}

	@Override
	public void deleteByMainId(String mainId) {
		// The head service calls this before re-inserting lines on update and before deleting
		// heads, so it runs inside that caller's transaction.
		this.baseMapper.deleteByMainId(mainId);
	}

	/**
	 * 根据物料维度查询
	 * @param contractItemVO
	 * @return
	 */
	@Override
	public List<ContractItemVO> queryListByMaterial(ContractItemVO contractItemVO) {
		return baseMapper.queryListByMaterial(contractItemVO);
	}

	/**
	 * 根据物料维度查询条数
	 * @param contractItemVO
	 * @return
	 */
	@Override
	public Long queryListByMaterialCount(ContractItemVO contractItemVO) {
		// Takes the same VO as queryListByMaterial, so passing one object to both gives a list and
		// a count built from the same inputs.
		return baseMapper.queryListByMaterialCount(contractItemVO);
	}
}
