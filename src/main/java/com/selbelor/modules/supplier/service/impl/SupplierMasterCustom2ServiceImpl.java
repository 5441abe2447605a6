/*
 * Looks up and pushes supplier custom-table-2 rows. Reads go through the mapper, either by main id
 * or by an account query built here. The push copies the list and captures the tenant on the
 * caller's thread. A pool thread then restores that tenant, builds one SAP request per row and
 * posts it through the interface service. Finally it releases a Redis lock and clears the tenant.
 */
package com.selbelor.modules.supplier.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom2;
import com.selbelor.modules.supplier.mapper.SupplierMasterCustom2Mapper;
import com.selbelor.modules.supplier.service.SupplierMasterCustom2Service;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.integration.service.CallInterfaceService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**   
 * @Description: 自定义表格2
 */
@Slf4j
@Service
public class SupplierMasterCustom2ServiceImpl extends ServiceImpl<SupplierMasterCustom2Mapper, SupplierMasterCustom2> implements SupplierMasterCustom2Service {

	@Autowired
    private SupplierMasterCustom2Mapper supplierMasterCustom2Mapper;

	/**
	 * Injected as a lazy proxy, so the real bean is resolved on first call, which here happens
	 * inside the pool task.
	 */
	@Lazy
	@Resource
	private CallInterfaceService callInterfaceService;

	@Resource
	private RedisUtil redisUtil;

	/**
	 * Named pool that runs the push off the caller's thread.
	 */
	@Resource(name = "srmPoolTaskExecutor")
	private ExecutorService srmPoolTaskExecutor;
	
	@Override
	public List<SupplierMasterCustom2> selectByMainId(String mainId) {
		// Delegates as is; any filtering is up to the mapper's query.
		return supplierMasterCustom2Mapper.selectByMainId(mainId);
	}

	@Override
	public List<SupplierMasterCustom2> getByAccount(String elsAccount,String toElsAccount) {
		// Always filters by owner account and active rows; the counterpart condition is added only
		// when given.
		QueryWrapper<SupplierMasterCustom2> queryWrapper = new QueryWrapper<>();
		queryWrapper.eq("els_account",elsAccount);
		queryWrapper.eq("is_deleted",0);
		// When toElsAccount is blank, rows for all counterparts of the owner are returned
		// together.
		if(!StrUtil.isBlank(toElsAccount)){
			queryWrapper.eq("to_els_account",toElsAccount);
		}
		return supplierMasterCustom2Mapper.selectList(queryWrapper);
	}

	/**
	 * Each row goes to SAP through the interface code pushCustom2ToSap as
	 * {"DATA":{"BASIC":{"LIFNR"},"PURCHASING":[{"EKORG","WAERS","ZTERM","INCO1"}],"COMPANY"}}; a failed row is logged
	 * and the others go on. The lock taken by the custom2 import (srm_asyncBatchPushCustom2ToSap) is released at the end.
	 */
	@Override
	public void asyncBatchPushCustom2ToSap(List<SupplierMasterCustom2> supplierMasterCustom2List) {
		// Captured here because the task runs on another thread, which sets this tenant before
		// calling out and clears it afterwards.
		String tenant = TenantContext.getTenant();
		// Shallow copy, so the caller changing its list afterwards does not change which rows are
		// sent; the entities themselves are shared.
		List<SupplierMasterCustom2> rows = new ArrayList<>(supplierMasterCustom2List);
		// Returns at once, before any row is sent, so callers get no per-row outcome.
		srmPoolTaskExecutor.execute(() -> {
			TenantContext.setTenant(tenant);
			try {
				for (SupplierMasterCustom2 row : rows) {
					JSONObject basic = new JSONObject();
					basic.put("LIFNR", row.getSupplierCode());
					JSONObject purchasing = new JSONObject();
					purchasing.put("EKORG", row.getOrgCode());
					purchasing.put("WAERS", row.getCurrency());
					purchasing.put("ZTERM", row.getPayConditionCode());
					purchasing.put("INCO1", row.getIncoterm());
					// The PURCHASING array always holds a single entry, so a list of three rows
					// makes three separate calls.
					JSONArray purchasingList = new JSONArray();
					purchasingList.add(purchasing);
					JSONObject data = new JSONObject();
					data.put("BASIC", basic);
					data.put("PURCHASING", purchasingList);
					data.put("COMPANY", row.getCompany());
					JSONObject body = new JSONObject();
					body.put("DATA", data);
					Result<?> response = callInterfaceService.callInterfacePost("pushCustom2ToSap", body);
					// A response that is not successful is only logged, with supplier code and
					// company.
					if (!response.isSuccess()) {
						log.error("供应商{}公司{}推送SAP失败：{}", row.getSupplierCode(), row.getCompany(), response.getMessage());
					}
				}
			} finally {
				// Runs in finally, so the lock is released whether the loop finishes or throws.
				redisUtil.releaseDistributedLock("srm_asyncBatchPushCustom2ToSap", "supplierMasterCustom2ExcelHandler");
				// Cleared so the pooled thread does not carry this tenant into its next task.
				TenantContext.clear();
			}
		});
	}

}
