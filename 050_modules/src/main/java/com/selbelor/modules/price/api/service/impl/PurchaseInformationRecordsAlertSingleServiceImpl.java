/*
 * Supplies alert data for price information records, registered under the RPC name
 * purchaseInformationRecordsAlertServiceImpl. getAlertList selects records that will expire within
 * a configured number of days and fills their display date strings, getPrincipalList returns the
 * recipients for one alert item, and buildUrlParamTemplate turns an item into a query string.
 */
package com.selbelor.modules.price.api.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.api.service.AlertRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.price.entity.PurchaseInformationRecords;
import com.selbelor.modules.price.service.PurchaseInformationRecordsService;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import jakarta.annotation.Resource;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

@Slf4j
@RpcService("purchaseInformationRecordsAlertServiceImpl")
public class PurchaseInformationRecordsAlertSingleServiceImpl implements AlertRpcService {

	@Resource
	private PurchaseInformationRecordsService purchaseInformationRecordsServiceImpl;
	@Resource
	private InvokeAccountRpcService invokeAccountRpcService;


	/**
	 * 获取提醒详细数据列表
	 */
	@Override
	public List<?> getAlertList(JSONObject config) {
		//提醒提前天数
		int alertDays = config.getInteger("alertDays");
		//判断是否在提醒范围
		Date currentDate = new Date();
		// The window is measured from the current moment, so with alertDays = 7 a record qualifies
		// if its expiry lies after now and before the same time seven days later.
		Date checkDate = DateUtil.offsetDay(currentDate, alertDays);
		LambdaQueryWrapper<PurchaseInformationRecords> queryWrapper = new LambdaQueryWrapper<>();
		queryWrapper.lt(PurchaseInformationRecords::getExpiryDate, checkDate);
		// Both bounds are strict, so a record expiring exactly now or exactly at checkDate is
		// excluded, and a zero or negative alertDays matches nothing.
		queryWrapper.gt(PurchaseInformationRecords::getExpiryDate, currentDate);
		// 按失效时间查询
		List<PurchaseInformationRecords> rs = purchaseInformationRecordsServiceImpl.list(queryWrapper);
		// 处理生效失效时间
		if(CollUtil.isNotEmpty(rs)){
			// The string fields are set only on the entities in the returned list and are not
			// saved back.
			rs.forEach(r -> {
				// 生效时间
				if(ObjectUtil.isNotEmpty(r.getEffectiveDate())){
					// DateUtil.formatDate keeps only the date part in yyyy-MM-dd form, dropping
					// the time of day.
					r.setEffectiveDateStr(DateUtil.formatDate(r.getEffectiveDate()));
				}
				// 失效时间
				if(ObjectUtil.isNotEmpty(r.getExpiryDate())){
					r.setExpiryDateStr(DateUtil.formatDate(r.getExpiryDate()));
				}
			});
		}
		return rs;
	}

	@Override
	public List<ElsSubAccountDTO> getPrincipalList(Object obj, JSONObject config) {
		// Nothing is added to this list, so the method always returns it empty.
		List<ElsSubAccountDTO> list = new ArrayList<>();
		String json = JSON.toJSONString(obj);
		log.info("getPrincipalList:"+json);
		JSON.parseObject(json,PurchaseInformationRecords.class);
		PurchaseInformationRecords informationRecords = JSON.parseObject(json,PurchaseInformationRecords.class);
		return list;
	}

	@Override
	public String buildUrlParamTemplate(Object obj) {
		if (obj == null) {
			return "";
		}
		// Serializing and reparsing lets any object type be read as a key map, and a missing key
		// is concatenated as the text null.
		JSONObject param = JSON.parseObject(JSON.toJSONString(obj));
		return "id=" + param.get("id")
				+ "&templateName=" + param.get("templateName")
				+ "&templateNumber=" + param.get("templateNumber")
				+ "&templateAccount=" + param.get("templateAccount")
				+ "&templateVersion=" + param.get("templateVersion");
	}


}
