/*
 * Serves contract template history items; besides the inherited generic methods it offers
 * selectByMainId, which passes straight to the mapper to list the history items of one history
 * head.
 */
package com.selbelor.modules.contract.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.contract.entity.PurchaseContractTemplateItemHis;
import com.selbelor.modules.contract.mapper.PurchaseContractTemplateItemHisMapper;
import com.selbelor.modules.contract.service.PurchaseContractTemplateItemHisService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 合同模板历史版本行
 */
@Service
public class PurchaseContractTemplateItemHisServiceImpl extends ServiceImpl<PurchaseContractTemplateItemHisMapper, PurchaseContractTemplateItemHis> implements PurchaseContractTemplateItemHisService {

	@Autowired
	private PurchaseContractTemplateItemHisMapper purchaseContractTemplateItemHisMapper;
	
	@Override
	public List<PurchaseContractTemplateItemHis> selectByMainId(String mainId) {
		// Returns whatever the mapper yields for the history head id, with no filtering or checks
		// here.
		return purchaseContractTemplateItemHisMapper.selectByMainId(mainId);
	}
}
