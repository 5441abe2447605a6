/*
 * Maps a supplier master-data object into an ERP request payload and, once the call returns, links
 * the supplier to a company a single time. before fills the passed-in param with a parentvo header
 * plus banks and addrs arrays, and switches the interface code when the return state is 1 or 3.
 * after returns the result untouched and runs the binding chain: skip if fbk1 is already 1, fetch
 * the first company key through getU8cCompany, then call bindU8cCompany and set fbk1 to 1 on
 * success. Binding failures are logged and never thrown, so they don't change what after returns.
 */
package com.selbelor.modules.supplier.third.sql.api.extend;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;
import com.selbelor.modules.supplier.entity.SupplierAddressInfo;
import com.selbelor.modules.supplier.entity.SupplierBankInfo;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.vo.SupplierMasterDataVO;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 推送供应商数据到ERP
 */
@Service
public class PushSupplierDataToManXiaoBaoErpServiceImpl implements InterfaceCustomExtendRpcService {

	private static final Logger log = LoggerFactory.getLogger(PushSupplierDataToManXiaoBaoErpServiceImpl.class);

	@Resource
	private InterfaceUtil interfaceUtil;

	@Resource
	private SupplierMasterDataService supplierMasterDataService;

	@Override
	public JSONObject before(JSONObject param, Object obj) {
		// A non-VO argument throws ClassCastException here, and nothing in before catches it.
		SupplierMasterDataVO supplierMasterDataVO = (SupplierMasterDataVO) obj;

		//退回状态为1或3时切换接口编码
		boolean isPush = "1".equals(supplierMasterDataVO.getReturnState()) || "3".equals(supplierMasterDataVO.getReturnState());
		// Any other return state, including null, leaves interface_code as the caller supplied it.
		if (isPush){
			param.put("interface_code", "JK20230914000004");
		}

		// 供应商信息
		JSONObject cbdocvo = new JSONObject();
		JSONObject parentvo = new JSONObject();
		parentvo.put("creator", supplierMasterDataVO.getCreateBy());//创建人
		parentvo.put("custcode", supplierMasterDataVO.getToElsAccount());//供应商编号
		parentvo.put("custname", supplierMasterDataVO.getSupplierName());//名称
		// These are fixed literals sent for every supplier, whatever its data.
		parentvo.put("custprop", "0");
		parentvo.put("custshortname", supplierMasterDataVO.getAlias());//简称

		//所属地区
		parentvo.put("pk_areacl", "100000");
		cbdocvo.put("parentvo",parentvo);

		//供应商银行信息
		 JSONArray banks=new JSONArray();
		// A null or empty list still gives an empty banks array, so the payload always carries the
		// key.
		if (CollectionUtil.isNotEmpty(supplierMasterDataVO.getSupplierBankInfoList())) {
			for (SupplierBankInfo supplierBankInfo : supplierMasterDataVO.getSupplierBankInfoList()) {
				JSONObject bank = new JSONObject();
				bank.put("account", supplierBankInfo.getBankAccount());//银行账户
				bank.put("banktypename", supplierBankInfo.getCooperationBankType());//当前合作银行
				bank.put("defflag", supplierBankInfo.getDefaultAccount());//是否默认账户
				banks.add(bank);
			}
		}
		cbdocvo.put("banks",banks);

		//供应商地址信息
		JSONArray addrs=new JSONArray();
		if (CollectionUtil.isNotEmpty(supplierMasterDataVO.getSupplierAddressInfoList())) {
			for (SupplierAddressInfo supplierAddressInfo : supplierMasterDataVO.getSupplierAddressInfoList()) {
				JSONObject addr = new JSONObject();
				addr.put("addrname", supplierAddressInfo.getAddress());//公司地址
				// Each address is flagged default, so a supplier with several addresses sends
				// several defaults.
				addr.put("defaddrflag", "1");//默认
				addr.put("pk_areacl", supplierAddressInfo.getCountry());//国籍
				addrs.add(addr);
			}
		}
		cbdocvo.put("addrs",addrs);

		// The same param object is changed in place and returned.
		param.put("cbdocvo", cbdocvo);
		return param;
	}

	@Override
	public JSONObject after(JSONObject result, JSONObject param, Object obj) {
		// The result is returned unchanged whether binding succeeds, is skipped, or fails.
		bindCompany(obj);
		return result;
	}

	/**
	 * 绑定公司
	 * @param obj
	 */
	private void bindCompany(Object obj) {
		try{
			SupplierMasterDataVO supplierMasterDataVO = (SupplierMasterDataVO) obj;
			//已绑定
			if ("1".equals(supplierMasterDataVO.getFbk1())) {
				return;
			}

			String companyNumber = getCompanyNumber(supplierMasterDataVO);
			if (StrUtil.isEmpty(companyNumber)) {
				return;
			}

			doBindCompany(supplierMasterDataVO, companyNumber);
		}catch (Exception ex){
			// This also catches a bad cast and a null data object, so binding problems never reach
			// after's caller.
			log.error("bindCompany error=", ex);
		}
	}

	/**
	 * 获取U8C公司编号
	 * @param supplierMasterDataVO
	 */
	private String getCompanyNumber(SupplierMasterDataVO supplierMasterDataVO){
		JSONObject reqVO = new JSONObject();
		JSONObject result = interfaceUtil.callInterface(supplierMasterDataVO.getElsAccount(), null, "getU8cCompany", reqVO);
		// getIntValue yields 0 for a missing code, so a reply without a code counts as failure.
		if (result == null || result.getIntValue("code") != 200) {
			log.error("绑定公司获取公司信息失败");
			return null;
		}

		JSONObject companyInfo = result.getJSONObject("result");
		if (companyInfo == null || !"success".equals(companyInfo.get("status"))) {
			log.error("绑定公司获取公司信息失败");
			return null;
		}

		//获取公司
		JSONArray datas = companyInfo.getJSONObject("data").getJSONArray("datas");
		if (CollectionUtil.isEmpty(datas)) {
			return null;
		}
		// Only the first entry counts: if two companies come back, the second is ignored.
		JSONObject data = (JSONObject) datas.get(0);
		return data.getString("pk_corp");
	}

	/**
	 * 执行绑定
	 * @param companyNumber
	 * @param supplierMasterDataVO
	 */
	private void doBindCompany(SupplierMasterDataVO supplierMasterDataVO, String companyNumber) {
		//绑定公司信息
		JSONObject reqVO = new JSONObject();
		JSONObject custbasvo = new JSONObject();
		custbasvo.put("pk_corp", companyNumber); //公司编号
		// This is the same ToElsAccount value that before sent as custcode.
		custbasvo.put("pk_cubasdoc", supplierMasterDataVO.getToElsAccount()); //供应商编码
		reqVO.put("custbasvo", custbasvo);

		JSONObject bindResult =  interfaceUtil.callInterface(supplierMasterDataVO.getElsAccount(), null, "bindU8cCompany", reqVO);
		// On failure fbk1 stays unset, so the next after call tries the whole binding again.
		if (bindResult != null && bindResult.getIntValue("code") == 200) {
			supplierMasterDataService.lambdaUpdate()
					.set(SupplierMasterData::getFbk1, "1")
					.eq(SupplierMasterData::getId, supplierMasterDataVO.getId())
					.update();
			return;
		}

		log.error("绑定公司调用失败");
	}

	/**
	 * Prints one id string generated by IdWorker; no service method calls it.
	 */
	public static void main(String[] args) {
		System.out.println(IdWorker.getIdStr());
	}
}
