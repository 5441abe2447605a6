/*
 * Asks the external interface platform for the payment result of one purchase payment application
 * and, when the returned record is marked paid, writes the paid status to the application head and
 * all its items. before builds a query body whose range starts and ends at the same application
 * number, asking for one record on page 1. after then checks, in order, the platform code, the
 * inner status and the data list, throwing ELSBootException at the first one that fails. The same
 * PurchasePaymentApplyHead must be passed as obj to both calls, since after uses its id for the
 * updates.
 */
package com.selbelor.modules.finance.third.u8.api.extend;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;
import com.selbelor.modules.finance.api.enumerate.PaymentApplyStatusEnum;
import com.selbelor.modules.finance.entity.PurchasePaymentApplyHead;
import com.selbelor.modules.finance.entity.PurchasePaymentApplyItem;
import com.selbelor.modules.finance.service.PurchasePaymentApplyHeadService;
import com.selbelor.modules.finance.service.PurchasePaymentApplyItemService;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class GetPaymentApplyResultFromManXiaoBaoU8ServiceImpl implements InterfaceCustomExtendRpcService {
	private static final Logger log = LoggerFactory.getLogger(GetPaymentApplyResultFromManXiaoBaoU8ServiceImpl.class);

	@Resource
	private PurchasePaymentApplyHeadService purchasePaymentApplyHeadService;
	@Resource
	private PurchasePaymentApplyItemService purchasePaymentApplyItemService;

	@Override
	public JSONObject before(JSONObject params, Object obj) {
		// obj must be a PurchasePaymentApplyHead, or the cast throws ClassCastException.
		PurchasePaymentApplyHead head = (PurchasePaymentApplyHead) obj;

		//SRM发布接口前处理
		JSONObject body = new JSONObject();
		body.put("corp", "0103");
		// Setting djbh_from and djbh_to to the same number narrows the range to this single
		// application.
		body.put("djbh_from", head.getPaymentApplyNumber());
		body.put("djbh_to", head.getPaymentApplyNumber());
		body.put("page_now", "1");
		body.put("page_size", "1");
		// The incoming params object is modified in place, and any existing "body" entry is
		// replaced.
		params.put("body",body);
		log.info("SRM获取付款结果接口，入参为：" + params);
		return params;
	}

	@Override
	public JSONObject after(JSONObject result, JSONObject netParams, Object obj) {
		// 中台返回处理
		PurchasePaymentApplyHead head = (PurchasePaymentApplyHead) obj ;
		// This checks the platform envelope first, so a failed call is reported with the
		// platform's message before the inner result is read.
		if (!CommonConstant.SC_OK_200.equals(result.getIntValue("code"))) {
			throw new ELSBootException("调用接口平台失败: " + result.getString("message"));
		}
		JSONObject SOAPResult = result.getJSONObject("result");
		//获取返回信息
		String returnStatus = SOAPResult.getString("status");
		//如果返回状态不是success，抛出异常
		if (!"success".equals(returnStatus)){
			// errormsg is read only on this branch, and it goes into the exception text even when
			// it is null.
			String errorMsg = SOAPResult.getString("errormsg");
			throw new ELSBootException("SRM获取付款申请单查询接口失败,失败信息为："+errorMsg);
		}
		//如果返回状态是success，获取返回的数据
		JSONArray datas = SOAPResult.getJSONArray("datas");
		//如果返回的数据为空，抛出异常
		if (CollectionUtil.isEmpty(datas)){
			throw new ELSBootException("SRM获取付款申请单查询结果为空");
		}else {
			//如果返回的数据不为空，获取返回的数据
			JSONObject data = (JSONObject) datas.get(0);
			// Any zzzt value other than "1" leaves the database untouched, and the result is still
			// returned without error.
			if("1".equals(data.getString("zzzt"))){
				//如果付款状态为1，替换付款申请单头以及行的最新状态
				purchasePaymentApplyHeadService.lambdaUpdate()
						.set(PurchasePaymentApplyHead::getPaymentApplyStatus,PaymentApplyStatusEnum.HAS_BEEN_PAID.getValue())
						.eq(PurchasePaymentApplyHead::getId,head.getId())
						.update();
				// Items are matched by headId, so every line of the application becomes paid, not
				// just lines named in the response.
				purchasePaymentApplyItemService.lambdaUpdate()
						.set(PurchasePaymentApplyItem::getPaymentStatus,PaymentApplyStatusEnum.HAS_BEEN_PAID.getValue())
						.eq(PurchasePaymentApplyItem::getHeadId,head.getId())
						.update();

			}
		}
		// The platform result is returned unchanged after the updates.
		return result;
	}



}
