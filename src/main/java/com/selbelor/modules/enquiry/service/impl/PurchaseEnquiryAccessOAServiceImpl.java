/*
 * Submits a price enquiry and its items to an OA workflow through the shared interface caller, and
 * throws ELSBootException when authentication or the call fails. submitOA resolves the tenant and
 * gets a token for it. It then builds the workflow body with fillBody and wraps it with the app
 * ID, the token and a fixed interface code. Finally it checks the success flag of the reply. The
 * workflow ID, title and app ID come from configuration properties.
 */
package com.selbelor.modules.enquiry.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryHead;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItem;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryAccessOAService;
import com.selbelor.modules.extend.api.service.ErpTokenUtil;

import java.util.LinkedList;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * @Description: 提交到OA平台
 */
@Service
public class PurchaseEnquiryAccessOAServiceImpl implements PurchaseEnquiryAccessOAService {

	private static final Logger log = LoggerFactory.getLogger(PurchaseEnquiryAccessOAServiceImpl.class);

	@Value("${SYS.OA.auth.appId}")
	private String appId;
	
	@Value("${SYS.OA.flowParam.purchaseEnquiry.id}")
	private String workFlowId;
	
	@Value("${SYS.OA.flowParam.purchaseEnquiry.title}")
	private String workFlowTitle;
	
	@Resource
	private InterfaceUtil interfaceUtil;
	
	@Autowired
	private ErpTokenUtil erpTokenUtil;
	
	@Override
	public void submitOA(PurchaseEnquiryHead head, List<PurchaseEnquiryItem> items) {
		// The enquiry's own account, when not empty, wins over the tenant in the current context.
		// The same tenant ID is then used for the token, the envelope's bus_account and the call.
		String tenantId = StrUtil.isNotEmpty(head.getElsAccount())?head.getElsAccount():TenantContext.getTenant();
    	String oAToken = erpTokenUtil.getErpToken(tenantId);
    	// A blank token stops the submission before any request is built.
    	if(StringUtils.isBlank(oAToken)) {
	    	String message = "OA 认证失败";
	    	throw new ELSBootException(message);
    	}
    	JSONObject body = new JSONObject();
		body.put("workflowId",workFlowId);
		body.put("requestName",workFlowTitle);
    	//组装head与Items信息
		fillBody(body, head, items);
    	
    	JSONObject headParam = new JSONObject();
		headParam.put("appid", appId);
		headParam.put("token", oAToken);
		
		// The envelope pairs the tenant and a fixed interface code with the header parameters and
		// the body. Only this envelope is passed to callInterface.
		JSONObject req = new JSONObject();
		req.put("bus_account", tenantId);
		req.put("srm_interface_code", "JK20240624000001");
		req.put("header_param", headParam);
		req.put("body", body);
		
		// 只记录请求体，不记录token
		log.info("价格申请提交OA审核 req: {}", JSONObject.toJSONString(body));
		JSONObject resultObj = interfaceUtil.callInterface(tenantId, null, req, null);
		log.info("价格申请提交OA审核 resp: {}", resultObj.toString());
		// A reply whose success flag is false raises the reply's message as an ELSBootException,
		// so callers see a failed submission as an exception rather than as a return value.
		if(!resultObj.getBoolean("success")) {
			String message = resultObj.getString("message");
			throw new ELSBootException(message);
		}
	}

	/**
	 * Writes two keys into body. The head key holds the enquiry's number, scope, dates, currency
	 * and purchase principal. The items key holds one object per enquiry item, in list order. An
	 * empty item list yields an empty items array.
	 */
	private void fillBody(JSONObject body, PurchaseEnquiryHead head, List<PurchaseEnquiryItem> items) {
		
		JSONObject headData = new JSONObject();
		headData.put("xjdh", head.getEnquiryNumber());
		headData.put("xjfw", head.getEnquiryScope());
		headData.put("xjrq", head.getEnquiryDate());
		headData.put("bb", head.getCurrency());
		headData.put("cgy", head.getPurchasePrincipal());
		headData.put("jgsxrq", head.getEffectiveDate());
		headData.put("jgsxrq1", head.getExpiryDate());
		
		List<JSONObject>  itemsData = new LinkedList<>();
		for(PurchaseEnquiryItem item : items) {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("gysbm",item.getToElsAccount());
			jsonObject.put("gysmc",item.getSupplierName());
			jsonObject.put("wlmc",item.getMaterialName());
			jsonObject.put("wlbh",item.getMaterialNumber());
			jsonObject.put("wlgg",item.getMaterialSpec());
			jsonObject.put("lb",item.getCateName());
			jsonObject.put("xqrq",item.getRequireDate());
			jsonObject.put("xqsl",item.getRequireQuantity());
			jsonObject.put("cgdw",item.getPurchaseUnit());
			jsonObject.put("dj",item.getPrice());
			jsonObject.put("zj",item.getTaxAmount());
			jsonObject.put("sfjsbj",item.getItemStatus());
			jsonObject.put("jgsxrq",item.getEffectiveDate());
			jsonObject.put("jgsxrq1",item.getExpiryDate());
			itemsData.add(jsonObject);
		}
		
		body.put("head", headData);
		body.put("items", itemsData);
	}

}
