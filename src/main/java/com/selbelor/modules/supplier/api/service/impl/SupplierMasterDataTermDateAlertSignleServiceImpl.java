/*
 * Supplies alert data for supplier term-date warnings. getAlertList finds the tenant's
 * non-deleted, non-potential suppliers in account group C005 whose term date falls before a cutoff
 * a configured number of days ahead. It returns them as a JSON array with dates written as text.
 * getPrincipalList takes one such alert item and, when the config asks to notify the principal,
 * resolves the principal's sub-account through the account RPC service.
 */
package com.selbelor.modules.supplier.api.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.api.service.AlertRpcService;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.enumerate.SupplierStatusEnum;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.rpc.service.InvokeAccountRpcService;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * @desc: 供应商主数据->供应商到期日校验告警接口实现方法
 */
@Service("supplierMasterDataTermDateAlertServiceImpl")
public class SupplierMasterDataTermDateAlertSignleServiceImpl implements AlertRpcService {

	private static final Logger log = LoggerFactory.getLogger(SupplierMasterDataTermDateAlertSignleServiceImpl.class);

	@Resource
	private SupplierMasterDataService supplierMasterDataService;

	@Resource
	private InvokeAccountRpcService invokeAccountRpcService;

	@Override
	public List<?> getAlertList(JSONObject config) {
		// Example: alertDays 7 gives a cutoff seven days after now, so a term date three days
		// away, or one already past, is included.
		int alertDays = config.getInteger("alertDays");
		Date currentDate = new Date();
		Date checkDate = DateUtil.offsetDay(currentDate, alertDays);
		// The tenant is the config's elsAccount when that is non-blank, else the purchase account
		// from SysUtil; it is also set as the current tenant before the query.
		String elsAccount = StringUtils.isNotBlank(config.getString("elsAccount"))?config.getString("elsAccount"):SysUtil.getPurchaseAccount();
		TenantContext.setTenant(elsAccount);
		QueryWrapper<SupplierMasterData> wrapper = new QueryWrapper<>();
		wrapper.eq(StringUtils.isNotBlank(elsAccount),"els_account",elsAccount);
		wrapper.ne("supplier_status", SupplierStatusEnum.POTENTIAL_SUPPLIER.getValue());
		wrapper.eq("account_group", "C005");
		// 到期日早于检查日期的告警
		wrapper.lt("supplier_term_date", DateUtils.formatDate(checkDate,"yyyy-MM-dd HH:mm:ss"));
		wrapper.eq("is_deleted", CommonConstant.DEL_FLAG_0);
		List<SupplierMasterData> list = supplierMasterDataService.list(wrapper);
		JSONArray jsonArray = new JSONArray();
		if(CollUtil.isNotEmpty(list) && list.size()>0){
			// Serialized with Jackson so Date fields become "yyyy-MM-dd HH:mm:ss" strings, then
			// reparsed with fastjson; when nothing matches, the empty array is returned.
			String json = getJson(list,"yyyy-MM-dd HH:mm:ss");
			jsonArray = JSONArray.parseArray(json);
		}
		return jsonArray;
	}

	@Override
	public List<ElsSubAccountDTO> getPrincipalList(Object obj,JSONObject config) {
		List<ElsSubAccountDTO> list = new ArrayList<>();
		String result = JSON.toJSONString(obj);
		log.info("getPrincipalList:"+result);
		JSON.parseObject(result,SupplierMasterData.class);
		// The alert item is turned back into the entity by round-tripping it through fastjson.
		SupplierMasterData supplierMasterData = JSON.parseObject(result,SupplierMasterData.class);
        // Only a purchaseNoticeObj of exactly "2" looks up the principal; any other value or a
        // missing key returns the empty list.
        if(config.containsKey("purchaseNoticeObj") && "2".equals(config.getString("purchaseNoticeObj"))){
        	String principal = supplierMasterData.getPrincipal();
        	if(StringUtils.isNotBlank(principal)){
        		// Only the part of principal before the first underscore is used as the
        		// sub-account, e.g. "1001_x" looks up "1001"; a principal without "_" is used
        		// whole.
        		ElsSubAccountDTO account = invokeAccountRpcService.getAccount(supplierMasterData.getElsAccount(), principal.split("_")[0]);
        		if(account!=null){
        			list.add(account);
        		}
			}
		}
		return list;
	}

	private static  String getJson(Object object, String dataPattern){
		ObjectMapper objectMapper = new ObjectMapper();
		// Dates are written with the given pattern instead of as numeric timestamps; on a
		// serialization error the stack trace is printed and null is returned.
		objectMapper.configure(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS, false);
		SimpleDateFormat sdf = new SimpleDateFormat(dataPattern);
		objectMapper.setDateFormat(sdf);
		try {
			String jsonValue = objectMapper.writeValueAsString(object);
			return jsonValue;
		} catch (JsonProcessingException e) {
			e.printStackTrace();
			return null;
		}
	}
}
