/*
 * Closes quoting on a purchase enquiry when its deadline job fires. The JSON parameter must carry
 * the head id, and the tenant is taken from its tenantId field or a fixed default. The head is
 * then loaded, bid opening runs with true as the flag, and the related quote is closed.
 */
package com.selbelor.modules.enquiry.api.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.DateUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryHead;
import com.selbelor.modules.enquiry.service.PublicEnquiryService;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryHeadService;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;

@Slf4j
@RpcService(value = "srmEnquiryEndJobServiceImpl")
public class SrmEnquiryEndJobDubboServiceImpl implements JobRpcService{

	@Autowired
	private PurchaseEnquiryHeadService purchaseEnquiryHeadService;

    @Autowired
    private PublicEnquiryService enquiryService;

	@Override
	public void execute(String parameter) {
		log.info(" 询价报价截止定时任务 SrmEnquiryEndJob 开始执行时间:" + DateUtils.getTimestamp() + parameter);

		if (StrUtil.isEmpty(parameter)) {
			log.error("parameter must not be null.");
			return;
		}

		JSONObject paramObj = JSONObject.parseObject(parameter);
		String id = paramObj.getString("id");
		if (StrUtil.isEmpty(id)) {
			log.error("parameter must contain id.");
			return;
		}
		String tenantId = StrUtil.isBlank(paramObj.getString("tenantId")) ? "100000" : paramObj.getString("tenantId");
		// The tenant is set before the head is loaded and cleared only after both service calls,
		// so all of them run under the chosen tenant.
		TenantContext.setTenant(tenantId);

		PurchaseEnquiryHead dbHead = purchaseEnquiryHeadService.getById(id);
        purchaseEnquiryHeadService.openBid(dbHead, true);

		// 关闭聚通宝报价
        enquiryService.closeJutongbaoQuote(dbHead);

		TenantContext.clear();
		log.info(" 询价报价截止定时任务 SrmEnquiryEndJob 执行完成时间:" + DateUtils.getTimestamp() + parameter);
	}

}
