/*
 * Service for IQC result detail rows, which sit at the deepest level of the approval tree, each
 * one linked through headId to a result sum row. It adds a single lookup of the details for one
 * main id.
 */
package com.selbelor.modules.quality.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.quality.entity.PurchaseIqcResultDetail;
import com.selbelor.modules.quality.mapper.PurchaseIqcResultDetailMapper;
import com.selbelor.modules.quality.service.PurchaseIqcResultDetailService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 采购IQC结果记录
 */
@Service
public class PurchaseIqcResultDetailServiceImpl extends BaseServiceImpl<PurchaseIqcResultDetailMapper, PurchaseIqcResultDetail> implements PurchaseIqcResultDetailService {
	
	@Autowired
	private PurchaseIqcResultDetailMapper purchaseIqcResultDetailMapper;
	
	/**
	 * Delegates unchanged to the mapper, so the behaviour for an unknown or null id is the
	 * mapper's.
	 */
	@Override
	public List<PurchaseIqcResultDetail> selectByMainId(String mainId) {
		return purchaseIqcResultDetailMapper.selectByMainId(mainId);
	}
}
