/*
 * Service for IQC operation rows, each of which the approval service links to its approval header
 * through headId. The only addition to the inherited base service is a lookup of the operations
 * for one main id.
 */
package com.selbelor.modules.quality.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.quality.entity.PurchaseIqcOperation;
import com.selbelor.modules.quality.mapper.PurchaseIqcOperationMapper;
import com.selbelor.modules.quality.service.PurchaseIqcOperationService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: IQC检验
 */
@Service
public class PurchaseIqcOperationServiceImpl extends BaseServiceImpl<PurchaseIqcOperationMapper, PurchaseIqcOperation> implements PurchaseIqcOperationService {
	
	@Autowired
	private PurchaseIqcOperationMapper purchaseIqcOperationMapper;
	
	/**
	 * Returns whatever the mapper's selectByMainId gives for this id, with no extra checks or
	 * conversion.
	 */
	@Override
	public List<PurchaseIqcOperation> selectByMainId(String mainId) {
		return purchaseIqcOperationMapper.selectByMainId(mainId);
	}
}
