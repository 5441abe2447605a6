/*
 * Selects purchase request items for a delivery-date alert and supplies the recipients for each
 * one. getAlertList reads alertDays from the alert config and lists items with item status "1"
 * whose delivery date falls strictly between now and now plus that many days. getPrincipalList
 * parses one listed item back into a PurchaseRequestItem and returns a list with no recipients
 * added.
 */
package com.selbelor.modules.demand.alert;

import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.api.service.AlertRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.service.PurchaseRequestItemService;

import javax.annotation.Resource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * cloud版本
 *
 */
@RpcService("demandPoolAlertServiceImpl")
public class DemandPoolAlertCloudServiceImpl implements AlertRpcService {

	@Resource
	private PurchaseRequestItemService purchaseRequestItemService;
	
	@Override
	public List<?> getAlertList(JSONObject alertConfig) {
		// getInteger returns an Integer, so a config without alertDays throws NullPointerException
		// on unboxing.
		int alertDays = alertConfig.getInteger("alertDays");
		// 提醒截止日期：当前时间加提醒天数
		Date currentDate = new Date();
		Date nextDay = DateUtil.offsetDay(currentDate, alertDays);
		QueryWrapper<PurchaseRequestItem> queryWrapper = new QueryWrapper<>();
		queryWrapper.lambda().in(PurchaseRequestItem::getItemStatus, Arrays.asList("1"));
		// Example: with alertDays 3 at Monday 10:00, items due after Monday 10:00 and before
		// Thursday 10:00 are kept; zero or negative days match nothing, because the upper bound is
		// not after the lower one.
		queryWrapper.lt("delivery_date", nextDay);
		queryWrapper.gt("delivery_date", currentDate);
		List<PurchaseRequestItem> list = purchaseRequestItemService.list(queryWrapper);
		return list;
	}

	@Override
	public List<ElsSubAccountDTO> getPrincipalList(Object detail, JSONObject alertConfig) {
		List<ElsSubAccountDTO> principals = new ArrayList<>();
		String jsonString = JSON.toJSONString(detail);
		JSON.parseObject(jsonString, PurchaseRequestItem.class);
		PurchaseRequestItem requestItem = JSON.parseObject(jsonString, PurchaseRequestItem.class);
		return principals;
	}

}
