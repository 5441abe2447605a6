/*
 * Job entry point for purchase-side and sale-side seal records whose expires_time is before today.
 * For each matched record it sets visaFree to "0" and nulls expiresTime, then saves each side in
 * one batch update by id. The two sides run the same query, modify and update sequence one after
 * the other and do not depend on each other.
 */
package com.selbelor.modules.electronsign.fadada.job;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.modules.electronsign.fadada.entity.PurchaseFadadaSeal;
import com.selbelor.modules.electronsign.fadada.entity.SaleFadadaSeal;
import com.selbelor.modules.electronsign.fadada.service.PurchaseFadadaSealService;
import com.selbelor.modules.electronsign.fadada.service.SaleFadadaSealService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class SealVisaFreeJob implements JobRpcService {
	private static final Logger log = LoggerFactory.getLogger(SealVisaFreeJob.class);
	SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

	@Resource
	private PurchaseFadadaSealService purchaseFadadaSealService;
	@Resource
	private SaleFadadaSealService saleFadadaSealService;

	@Override
	public void execute(String jobParamsJson) {
		// Formats today's date as a yyyy-MM-dd string. With the strict lt below, a record whose
		// expiry falls on today's date is not matched and is cleared on a later run.
		String today = simpleDateFormat.format(new Date());

		// 清除采购方已过期的免签设置
		QueryWrapper<PurchaseFadadaSeal> queryWrapper = new QueryWrapper<>();
		queryWrapper.lt("expires_time", today);
		List<PurchaseFadadaSeal> purchaseFadadaSealList = purchaseFadadaSealService.list(queryWrapper);
		// An empty query result skips the batch update completely.
		if(!purchaseFadadaSealList.isEmpty()) {
			for (PurchaseFadadaSeal entity : purchaseFadadaSealList) {
				entity.setVisaFree("0");
				entity.setExpiresTime(null);
			}
			// Rows are written by each entity's id, and only after the loop has changed every
			// matched entity in memory.
			purchaseFadadaSealService.updateBatchById(purchaseFadadaSealList);
		}

		// 清除销售方已过期的免签设置
		QueryWrapper<SaleFadadaSeal> sealQueryWrapper = new QueryWrapper<>();
		sealQueryWrapper.lt("expires_time", today);
		List<SaleFadadaSeal> saleFadadaSeals = saleFadadaSealService.list(sealQueryWrapper);
		if(!saleFadadaSeals.isEmpty()) {
			for (SaleFadadaSeal entity : saleFadadaSeals) {
				entity.setVisaFree("0");
				entity.setExpiresTime(null);
			}
			saleFadadaSealService.updateBatchById(saleFadadaSeals);
		}
	}
}
