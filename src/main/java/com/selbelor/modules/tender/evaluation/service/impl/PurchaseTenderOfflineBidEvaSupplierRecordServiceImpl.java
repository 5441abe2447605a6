/*
 * Service for offline evaluation supplier score rows. Both methods pass straight to the mapper and
 * use the evaluation info id as the rows' main id.
 */
package com.selbelor.modules.tender.evaluation.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderOfflineBidEvaSupplierRecord;
import com.selbelor.modules.tender.evaluation.mapper.PurchaseTenderOfflineBidEvaSupplierRecordMapper;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderOfflineBidEvaSupplierRecordService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 线下评标中供应商得分
 */
@Service
public class PurchaseTenderOfflineBidEvaSupplierRecordServiceImpl extends BaseServiceImpl<PurchaseTenderOfflineBidEvaSupplierRecordMapper, PurchaseTenderOfflineBidEvaSupplierRecord> implements PurchaseTenderOfflineBidEvaSupplierRecordService {

	/**
	 * The evaluation info id is handed to the mapper's selectByMainId, so it serves as these rows'
	 * main id.
	 */
	@Override
	public List<PurchaseTenderOfflineBidEvaSupplierRecord> selectByEvaInfoId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

    /**
     * Deletes through the mapper with no read or check first.
     */
    @Override
    public void deleteByMainId(String mainId) {
        baseMapper.deleteByMainId(mainId);
    }
}
