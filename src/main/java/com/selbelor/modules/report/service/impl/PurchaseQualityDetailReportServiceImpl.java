/*
 * Inserts, updates and deletes purchase quality detail rows, and passes a caller-built SQL string
 * through to the mapper to read back one value as text. An update that changes no row is turned
 * into a stale-data error, and each SQL string is logged before it runs.
 */
package com.selbelor.modules.report.service.impl;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.report.entity.PurchaseQualityDetailReport;
import com.selbelor.modules.report.mapper.PurchaseQualityDetailReportMapper;
import com.selbelor.modules.report.service.PurchaseQualityDetailReportService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * @Description: purchase_quality_detail_report
 */
@Service
public class PurchaseQualityDetailReportServiceImpl extends BaseServiceImpl<PurchaseQualityDetailReportMapper, PurchaseQualityDetailReport> implements PurchaseQualityDetailReportService {

	private static final Logger log = LoggerFactory.getLogger(PurchaseQualityDetailReportServiceImpl.class);

	@Override
	public void savePurchaseQualityDetailReport(PurchaseQualityDetailReport purchaseQualityDetailReport) {
		baseMapper.insert(purchaseQualityDetailReport);
	}

	@Override
	public void updatePurchaseQualityDetailReport(PurchaseQualityDetailReport purchaseQualityDetailReport) {
		// A count of zero means no stored row took the update, which tells the user to refresh the
		// data before resubmitting.
		int count = baseMapper.updateById(purchaseQualityDetailReport);
		if (count == 0) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
		}
	}

	@Override
	public void delPurchaseQualityDetailReport(String id) {
		baseMapper.deleteById(id);
	}

	@Override
	public void delBatchPurchaseQualityDetailReport(List<String> idList) {
		baseMapper.deleteBatchIds(idList);
	}

	@Override
	public String getNormBaseVale(String sql){
		// Every SQL string is logged in full at info level before it reaches the mapper.
		log.info(":::SqlRunnerRpcService run sql =>{}", sql);
		// Returns the mapper's single string result unchanged.
		return baseMapper.getNormBaseVale(sql);
	}

}
