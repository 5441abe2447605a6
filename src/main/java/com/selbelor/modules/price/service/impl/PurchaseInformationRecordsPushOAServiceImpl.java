/*
 * Submits a purchase price request to an OA approval workflow. submitOA builds a body holding the
 * configured workflow id, the title and a list of fieldName/fieldValue maps taken from the request
 * and the logged-in user. It builds a header holding the app id and the user's sub-account,
 * RSA-encrypted with a public key read from Redis. It nests both under "header_param" and "body"
 * and sends them through interfaceUtil for the current tenant. getDetailData lays out per-item
 * rows with the same put helper.
 */
package com.selbelor.modules.price.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.CharsetUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.crypto.asymmetric.KeyType;
import cn.hutool.crypto.asymmetric.RSA;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.extend.api.service.OaTokenUtil;
import com.selbelor.modules.price.entity.PurchaseInformationRecordsRequestItem;
import com.selbelor.modules.price.service.PurchaseInformationRecordsPushOAService;
import com.selbelor.modules.price.vo.PurchaseInformationRecordsRequestHeadVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class PurchaseInformationRecordsPushOAServiceImpl implements PurchaseInformationRecordsPushOAService {

	private static final Logger log = LoggerFactory.getLogger(PurchaseInformationRecordsPushOAServiceImpl.class);
	
	/**
	 * Performs the outbound call; submitOA passes it the tenant account and the assembled root
	 * object.
	 */
	@Resource
    private InterfaceUtil interfaceUtil;

	/**
	 * OA配置的接口appid
	 */
	@Value("${SYS.OA.auth.appId}")
	private String appId;

	/**
	 * 审批流模板Id
	 */
	@Value("${SYS.OA.flowParam.purchaseEnquiry.id}")
	private String workFlowId;

	/**
	 * 审批流标题
	 */
	@Value("${SYS.OA.flowParam.purchaseEnquiry.title}")
	private String workFlowTitle;

	@Autowired
	private OaTokenUtil oaTokenUtil;
	@Autowired
	private RedisUtil redisUtil;

	/**
	 * Sent as the "sqfb" field, while the user's own org code goes to "sqbm".
	 */
	@Value("${SYS.OA.orgCode}")
	private String orgCode;

	/**
	 * 提交OA表单
	 */
	@Override
	public JSONObject submitOA(PurchaseInformationRecordsRequestHeadVO vo) {
		// Passed as the first argument of callInterface, so the request goes out under the current
		// tenant.
		String elsAccount = TenantContext.getTenant();
		// Supplies the real name and org code for the main data and the sub-account for the
		// encrypted userid, so it must not be null.
		LoginUser loginUser = SysUtil.getLoginUser();
		//入参主体
		JSONObject baseInfo = new JSONObject();
		//流程唯一标识
		baseInfo.put("workflowId", workFlowId);
		//流程标题
		baseInfo.put("requestName", workFlowTitle);
		//设置主表数据MainData
		List<Map<String,Object>> listMainData = getMainData(vo, loginUser);
		// mainData is an ordered list, not a map, and each entry is one fieldName/fieldValue pair.
		baseInfo.put("mainData",listMainData);
		//赋值请求头Param
		JSONObject headParam = new JSONObject();
		headParam.put("appid", appId);

		// A public key must already be cached under "oa_spk" before submitting.
		String spk = (String) redisUtil.get("oa_spk");
		// Only a public key is given, so this instance is used for public-key encryption alone.
		RSA rsa = new RSA(null, spk);
		// Encrypts the UTF-8 bytes of the sub-account and returns the ciphertext as Base64 text.
		String encryptUserid = rsa.encryptBase64(loginUser.getSubAccount(), CharsetUtil.CHARSET_UTF_8, KeyType.PublicKey);
		headParam.put("userid", encryptUserid);

		JSONObject root = new JSONObject();
		root.put("header_param", headParam);
		root.put("body", baseInfo);
		//调用OA 接口
		JSONObject result = interfaceUtil.callInterface(elsAccount,null,root,null);
		// The response is logged as JSON and returned unchanged.
		log.info("result=={}", JSONObject.toJSONString(result));
		return result;
	}


	/**
	 * Emits the fields in a fixed order. Most values are empty strings, apart from the applicant
	 * data, the current time, the org codes, a fixed "lylx" literal and three request values.
	 */
	private List<Map<String,Object>> getMainData(PurchaseInformationRecordsRequestHeadVO vo, LoginUser loginUser ){
		List<Map<String,Object>> mainData = new ArrayList<>();
		//询价等级
		put("xjdj","",mainData);
		put("jgsq","",mainData);
		put("sqr",loginUser.getRealname(),mainData);
		// DateUtil.now() formats the current time as yyyy-MM-dd HH:mm:ss.
		put("sqsj", DateUtil.now(),mainData);
		put("sqbm",loginUser.getOrgCode(),mainData);
		put("sqfb",orgCode,mainData);
		put("lcbh","",mainData);
		put("sqsy","",mainData);
		put("zbdw","",mainData);
		put("formtable_main_273_dt1","",mainData);
		put("fkfs","",mainData);
		put("tp","",mainData);
		put("fj","",mainData);
		put("bz","",mainData);
		put("cgztgs","",mainData);
		put("glzxwlcgsqhznsqxqsqdlc","",mainData);
		put("lb","",mainData);
		put("lylx","价格申请",mainData);
		put("gllc","",mainData);
		put("xjfw","",mainData);
		put("xjdh","",mainData);
		put("bb","",mainData);
		put("xjrq","",mainData);
		put("cgy","",mainData);
		// emptyToDefault maps null or "" to "", so each of these fields is always present.
		put("gysbm", StrUtil.emptyToDefault(vo.getSupplierCode(),""),mainData);
		put("gysmc",StrUtil.emptyToDefault(vo.getSupplierName(),""),mainData);
		put("jgsqbh",StrUtil.emptyToDefault(vo.getRequestNumber(),""),mainData);
		return mainData;
	}

	private List<Map<String,Object>> getDetailData(PurchaseInformationRecordsRequestHeadVO vo){
		List<PurchaseInformationRecordsRequestItem> itemList = vo.getInformationRecordsRequestItemList();
		// A null or empty item list skips the loop entirely.
		if (!CollectionUtil.isEmpty(itemList)) {
			List<Map<String, Object>> detailData = new ArrayList<>();
			for(PurchaseInformationRecordsRequestItem item : itemList){
				//类别
				put("lb",StrUtil.emptyToDefault(item.getCateName(),""),detailData);
				put("gysmc",StrUtil.emptyToDefault(item.getSupplierName(),""),detailData);
				put("wlbh",StrUtil.emptyToDefault(item.getMaterialNumber(),""),detailData);
				put("wlmc",StrUtil.emptyToDefault(item.getMaterialName(),""),detailData);
				//库存数量
				put("sl","",detailData);
				put("wlgg","",detailData);
				put("xqsl","",detailData);
				//需求数量
				put("xqsl","",detailData);
				put("cgdw", StrUtil.emptyToDefault(item.getPurchaseUnit(),""),detailData);
				// With no price, both price fields are empty. Otherwise both get the same string.
				if (item.getPrice() == null) {
					put("dj","",detailData);
					put("hsdj","",detailData);
				} else {
					String price = item.getPrice().toString();
					put("dj",price,detailData);
					put("hsdj",price,detailData);
				}
				put("xqrq","",detailData);
				put("zj","",detailData);
				put("wsdj","",detailData);
				put("gg","",detailData);
				// This appends another "hsdj" entry with an empty value after the one written
				// above.
				put("hsdj","",detailData);
			}
		}
		return null;
	}
	
	/**
	 * Builds a fresh map with the keys "fieldName" and "fieldValue" and appends it to the list,
	 * with no check for existing keys.
	 */
	private void put(String key,String value,List<Map<String,Object>> fields) {
		Map<String, Object> zzhMap = new HashMap<String, Object>();
		zzhMap.put("fieldName", key);
		zzhMap.put("fieldValue", value);
		fields.add(zzhMap);
	}
}
