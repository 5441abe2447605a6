/*
 * Builds the supplier push request for an outbound interface call. before turns a
 * SupplierMasterData into a head/body JSON message and stores it, serialized as a string, under
 * "body" of the passed jsonObject. after checks the reply and throws when it did not succeed. The
 * enterprise record and the contacts are fetched on every call, so before needs both RPC services
 * to answer.
 */
package com.selbelor.modules.supplier.api.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.supplier.entity.SupplierContactsInfo;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeEnterpriseRpcService;
import com.selbelor.modules.supplier.service.SupplierContactsInfoService;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 供应商信息推送ifs接口
 */
@Service
public class SupplierInfoPush2IfsServiceImpl implements InterfaceCustomExtendRpcService {

	/**
	 * Injected here but not read by either method.
	 */
	@Autowired
	private SupplierMasterDataService supplierMasterDataService;
	@Autowired
	private SupplierInvokeEnterpriseRpcService supplierinvokeEnterpriseRpcService;

	@Autowired
	private SupplierContactsInfoService supplierContactsInfoService;


	/**
	 * Changes jsonObject in place and returns null, so the caller must read the request from
	 * jsonObject's "body" key, which holds a JSON string rather than a nested object.
	 */
	@Override
	public JSONObject before(JSONObject jsonObject, Object dataObject) {
		SupplierMasterData masterData = (SupplierMasterData)dataObject;
		JSONObject obj  = new JSONObject();
		JSONObject hea  = new JSONObject();
		JSONObject body  = new JSONObject();
		hea.put("apiVersion","V1.0.0");
		hea.put("reqName","SupplierInfo");
		hea.put("reqAppId","YOUR_REQ_APP_ID");
		// The millisecond timestamp serves as the transaction id, so two calls in the same
		// millisecond share one.
		hea.put("transID",System.currentTimeMillis());
		hea.put("reqTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
		ElsEnterpriseInfoDTO enterpriseInfoDTO = supplierinvokeEnterpriseRpcService.getByElsAccount(masterData.getToElsAccount());
		// Contacts are looked up with the supplier-side account first and the buyer account
		// second.
		List<SupplierContactsInfo> supplierContactsInfoList =  supplierContactsInfoService.getByAccount(masterData.getToElsAccount(),masterData.getElsAccount());
		body.put("VendorNo",masterData.getSupplierCode());
		body.put("VendorName",masterData.getName());
		body.put("Country",enterpriseInfoDTO.getCountry());
		body.put("Language","");
		body.put("VendorType","1");
		body.put("AddressId","1");
		body.put("City","");
		body.put("Address",enterpriseInfoDTO.getRegLocation());
		body.put("ZipCode","");
		body.put("State","1");
		body.put("DeliveryTerms","*");
		body.put("ShipViaCode","");
		// Only the first contact in the returned list is sent; with no contacts, both contact keys
		// are left out of the body rather than sent empty.
		if(CollectionUtils.isNotEmpty(supplierContactsInfoList)){
			body.put("ContactName1",supplierContactsInfoList.get(0).getName());
			body.put("ContactDescription1",supplierContactsInfoList.get(0).getTelphone());
		}
		body.put("MethodId"," ");
		body.put("Value1","");
		body.put("Value2","");
		body.put("Value3","");
		body.put("Value4","");
		body.put("SuppGrp","");
		body.put("BuyerCode","YN000008");
		body.put("CurrencyCode",masterData.getLocalCurrency());
		body.put("VndCopCatg","");
		body.put("DefVatCode"," ");
		body.put("InvoiceSuppGrp","*");
		body.put("Company",masterData.getCompanyCode());
		obj.put("body",body);
		obj.put("head",hea);
		jsonObject.put("body",JSONObject.toJSONString(obj));
		return null;
	}
	@Override
	public JSONObject after(JSONObject jsonObject, JSONObject otherObject,Object data) {
		// A reply whose "success" flag is false aborts with ELSBootException, which carries the
		// reply's "message" text.
		if(!jsonObject.getBoolean("success")){
			throw new ELSBootException("\u63a8\u9001\u4f9b\u5e94\u5546\u4fe1\u606fifs\u5931\u8d25,"+jsonObject.getString("message"));
		}
		return null;
	}
}
