/*
 * Builds the request body that pushes one purchase payment application to the external interface,
 * as a parentvo header plus a childrenvo array with one entry per application item. before casts
 * obj to the head, calls getbody and stores the result under "body" in params. getbody reads the
 * items from the database by the head id. after passes the response through unchanged, so nothing
 * is checked or stored here.
 */
package com.selbelor.modules.finance.third.u8.api.extend;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.DateUtils;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;
import com.selbelor.modules.finance.entity.PurchasePaymentApplyHead;
import com.selbelor.modules.finance.entity.PurchasePaymentApplyItem;
import com.selbelor.modules.finance.service.PurchasePaymentApplyItemService;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 推送付款申请至U8
 */
@Service
public class PushPaymentApplyFromManXiaoBaoU8ServiceImpl implements InterfaceCustomExtendRpcService {

	private static final Logger log = LoggerFactory.getLogger(PushPaymentApplyFromManXiaoBaoU8ServiceImpl.class);

	@Resource
	private PurchasePaymentApplyItemService purchasePaymentApplyItemService;

	@Override
	public JSONObject before(JSONObject params, Object obj) {
		//SRM发布接口前处理
		PurchasePaymentApplyHead purchasePaymentApplyHead = (PurchasePaymentApplyHead) obj;
		//生成入参报文并放入params
		params.put("body",getbody(purchasePaymentApplyHead));
		log.info("SRM获取付款结果接口，入参为：" + params);

		return params;
	}

	/**
	 * 生成调用中台的入参
	 */
	private JSONObject getbody(PurchasePaymentApplyHead purchasePaymentApplyHead) {
		//最外层报文
		JSONObject body = new JSONObject();
		//parentvo节点
		JSONObject parentvo = new JSONObject();
		parentvo.put("djbh",purchasePaymentApplyHead.getPaymentApplyNumber());
		parentvo.put("hbbm",purchasePaymentApplyHead.getToElsAccount());
		parentvo.put("hbbm_name",purchasePaymentApplyHead.getSupplierName());
		parentvo.put("dwbm_name",purchasePaymentApplyHead.getPurchaseName());
		// When the head has no apply date, djrq is left out of parentvo entirely rather than sent
		// as null.
		if (purchasePaymentApplyHead.getPaymentApplyDate() != null){
			parentvo.put("djrq",DateUtils.formatDate(purchasePaymentApplyHead.getPaymentApplyDate()));
		}
		// zzzt is always pushed as "0"; the result query elsewhere in the document marks the
		// application paid only when zzzt comes back as "1".
		parentvo.put("zzzt","0");
		// The currency code and name are fixed for every application and are not read from the
		// head.
		parentvo.put("bzbm_code","CNY");
		parentvo.put("bzbm_name","人民币");
		parentvo.put("bbje",purchasePaymentApplyHead.getPaymentAmount());
		// spzt is also always sent as the constant "0".
		parentvo.put("spzt","0");
		parentvo.put("scomment",purchasePaymentApplyHead.getPurchaseRemark());

		JSONArray childrens = new JSONArray();
		//获取付款申请单的行
		List<PurchasePaymentApplyItem> paymentApplyItems = purchasePaymentApplyItemService.selectByMainId(purchasePaymentApplyHead.getId());
		// With no items, childrenvo is still sent, as an empty array.
		if(CollectionUtil.isNotEmpty(paymentApplyItems)){
			for (PurchasePaymentApplyItem i: paymentApplyItems){
				// Each item gives one child, in the order selectByMainId returns them.
				JSONObject children = new JSONObject();
				children.put("fph",i.getInvoiceNumber());
				children.put("jfybje",i.getShouldTaxAmount());
				children.put("bbhl",i.getTaxRate());
				childrens.add(children);
			}
		}
		body.put("parentvo",parentvo);
		body.put("childrenvo",childrens);

		return body;
	}

	@Override
	public JSONObject after(JSONObject result, JSONObject netParams, Object obj) {
		// The response is returned as-is, with no status check.
		return result;
	}


}
