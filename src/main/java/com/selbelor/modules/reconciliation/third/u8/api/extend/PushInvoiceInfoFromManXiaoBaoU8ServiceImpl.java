/*
 * Builds the request body that pushes one purchase invoice to the external interface, combining
 * invoice fields with supplier data from the reconciliation record the invoice belongs to. before
 * casts obj to PurchaseInvoice and stores the result of buildBody under "body" in params.
 * buildBody looks up the reconciliation by the invoice's headId within the current tenant, then
 * fills a parentvo object and a one-entry childrenvo array. after returns the response unchanged.
 */
package com.selbelor.modules.reconciliation.third.u8.api.extend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.util.DateUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;
import com.selbelor.modules.reconciliation.entity.PurchaseInvoice;
import com.selbelor.modules.reconciliation.entity.PurchaseReconciliation;
import com.selbelor.modules.reconciliation.service.PurchaseRecAcceptReturnService;
import com.selbelor.modules.reconciliation.service.PurchaseReconciliationService;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class PushInvoiceInfoFromManXiaoBaoU8ServiceImpl implements InterfaceCustomExtendRpcService {
	private static final Logger log = LoggerFactory.getLogger(PushInvoiceInfoFromManXiaoBaoU8ServiceImpl.class);

	@Resource
	private PurchaseReconciliationService purchaseReconciliationService;
	
	@Resource
	private PurchaseRecAcceptReturnService purchaseRecAcceptReturnService;

	@Override
	public JSONObject before(JSONObject params, Object obj){
		// obj must be a PurchaseInvoice, or the cast throws ClassCastException.
		PurchaseInvoice purchaseInvoice = (PurchaseInvoice) obj;
		params.put("body", this.buildBody(purchaseInvoice));

		return params;
	}

	@Override
	public JSONObject after(JSONObject result, JSONObject netParams, Object obj){
		return result;
	}

	private JSONObject buildBody(PurchaseInvoice purchaseInvoice){
		// The lookup matches on both id and els_account equal to the tenant from TenantContext, so
		// a reconciliation stored under another account is not returned.
		PurchaseReconciliation purchaseReconciliation = purchaseReconciliationService.getOne(new QueryWrapper<PurchaseReconciliation>()
				.eq("id", purchaseInvoice.getHeadId()).eq("els_account",TenantContext.getTenant()));

		JSONObject body = new JSONObject();
		JSONObject parent = new JSONObject();
		parent.put("operator_code", purchaseInvoice.getCreateById());
		parent.put("operator_name", purchaseInvoice.getCreateBy());
		// tmaketime carries date and time through an explicit pattern, while the invoice dates
		// below use the single-argument formatDate and its default pattern.
		parent.put("tmaketime", DateUtils.formatDate(purchaseInvoice.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
		// Supplier code and name come from the reconciliation record, not from the invoice.
		parent.put("cvendormang_code", purchaseReconciliation.getSupplierCode());
		parent.put("cvendormang_name", purchaseReconciliation.getSupplierName());
		parent.put("dinvoicedate", DateUtils.formatDate(purchaseInvoice.getInvoiceTime()));
		parent.put("vinvoicecode", purchaseInvoice.getInvoiceCode());

		// childrenvo always holds exactly one entry built from the invoice itself, unlike the
		// payment push, which adds one entry per item.
		JSONArray childrens = new JSONArray();
		JSONObject children = new JSONObject();
		children.put("dinvoicedate", DateUtils.formatDate(purchaseInvoice.getInvoiceTime()));
		// pk_corp is filled from the invoice title.
		children.put("pk_corp", purchaseInvoice.getInvoiceTitle());
		children.put("ninvoicenum", purchaseInvoice.getNotIncludeTaxAmount());
		children.put("ntaxmny", purchaseInvoice.getTaxAmount());
		children.put("ntaxrate", purchaseInvoice.getTaxRate());
		children.put("vmemo", purchaseInvoice.getPurchaseRemark());
		// The invoice code is sent in both parentvo and the child entry.
		children.put("vinvoicecode", purchaseInvoice.getInvoiceCode());
		childrens.add(children);

		body.put("parentvo", parent);
		body.put("childrenvo", childrens);
		// The body is returned to before, which stores it under "body".
		return body;
	}

}
