/*
 * Service for IQC defect rows, which the approval service links to a header through headId.
 * Besides the inherited base operations, it exposes a lookup of the rows that belong to one main
 * id.
 */
package com.selbelor.modules.quality.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.quality.entity.PurchaseIqcDefect;
import com.selbelor.modules.quality.mapper.PurchaseIqcDefectMapper;
import com.selbelor.modules.quality.service.PurchaseIqcDefectService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 采购IQC检验结果
 */
@Service
public class PurchaseIqcDefectServiceImpl extends BaseServiceImpl<PurchaseIqcDefectMapper, PurchaseIqcDefect> implements PurchaseIqcDefectService {
	
	@Autowired
	private PurchaseIqcDefectMapper purchaseIqcDefectMapper;
	
	/**
	 * Hands the id straight to the mapper, adding no filtering, defaults or null handling of its
	 * own.
	 */
	@Override
	public List<PurchaseIqcDefect> selectByMainId(String mainId) {
		return purchaseIqcDefectMapper.selectByMainId(mainId);
	}
}
