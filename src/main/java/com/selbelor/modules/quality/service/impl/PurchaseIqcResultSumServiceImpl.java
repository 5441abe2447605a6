/*
 * Service for IQC result sum rows, each of which the approval service links through headId to an
 * operation row. Result details in turn point at these rows. The service adds a lookup by main id.
 */
package com.selbelor.modules.quality.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.quality.entity.PurchaseIqcResultSum;
import com.selbelor.modules.quality.mapper.PurchaseIqcResultSumMapper;
import com.selbelor.modules.quality.service.PurchaseIqcResultSumService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 采购IQC检验类型
 */
@Service
public class PurchaseIqcResultSumServiceImpl extends BaseServiceImpl<PurchaseIqcResultSumMapper, PurchaseIqcResultSum> implements PurchaseIqcResultSumService {
	
	@Autowired
	private PurchaseIqcResultSumMapper purchaseIqcResultSumMapper;
	
	/**
	 * Passes the id to the mapper and returns its list as is, adding no checks or conversion.
	 */
	@Override
	public List<PurchaseIqcResultSum> selectByMainId(String mainId) {
		return purchaseIqcResultSumMapper.selectByMainId(mainId);
	}
}
