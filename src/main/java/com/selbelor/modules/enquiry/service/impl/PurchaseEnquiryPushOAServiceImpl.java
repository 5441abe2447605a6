/*
 * Pushes a price enquiry to an OA workflow and returns the raw reply. submitOA builds main fields
 * with getMainData and detail rows with getDetailData, both as fieldName/fieldValue pairs made by
 * put. It then adds header parameters holding the app ID, a token for the current tenant, and the
 * login user's sub-account encrypted with a public key read from Redis. The reply from
 * callInterface is logged and returned without a success check, so callers inspect it themselves.
 */
package com.selbelor.modules.enquiry.service.impl;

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
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryHead;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItem;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryPushOAService;
import com.selbelor.modules.enquiry.vo.WorkflowRequestTableFields;
import com.selbelor.modules.enquiry.vo.WorkflowRequestTableRecordsVo;
import com.selbelor.modules.extend.api.service.OaTokenUtil;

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
public class PurchaseEnquiryPushOAServiceImpl implements PurchaseEnquiryPushOAService {

	private static final Logger log = LoggerFactory.getLogger(PurchaseEnquiryPushOAServiceImpl.class);

	@Resource
	private InterfaceUtil interfaceUtil;
	
	@Value("${SYS.OA.auth.appId}")
	private String appId;
	
	@Value("${SYS.OA.flowParam.purchaseEnquiry.id}")
	private String workFlowId;
	
	@Value("${SYS.OA.flowParam.purchaseEnquiry.title}")
	private String workFlowTitle;
	
	@Autowired
	private OaTokenUtil oaTokenUtil;
	
	@Autowired
    private RedisUtil redisUtil;
	
	@Value("${SYS.OA.orgCode}")
    private String orgCode;
	
	@Override
	public JSONObject submitOA(PurchaseEnquiryHead vo, List<PurchaseEnquiryItem> items) {
		// The tenant comes from the context, not from the enquiry head. It is used for the token,
		// the envelope's bus_account and the call.
		String elsAccount = TenantContext.getTenant();
		LoginUser loginUser = SysUtil.getLoginUser();
		JSONObject baseInfo = new JSONObject();
		baseInfo.put("workflowId", workFlowId);
		baseInfo.put("requestName", workFlowTitle);
		
		List<Map<String,Object>> mainData = getMainData(vo, loginUser, items);
		baseInfo.put("mainData", mainData);
		List<WorkflowRequestTableRecordsVo> list = getDetailData(vo, items);
		// The detailData key is left out entirely when no detail records were built.
		if(!CollectionUtil.isEmpty(list)) {
			baseInfo.put("detailData", list);
		}
		
		JSONObject headParam = new JSONObject();
		headParam.put("appid", appId);
		headParam.put("token", oaTokenUtil.getOAtoken(elsAccount));
		// OA公钥，用于加密用户ID
		String spk = (String) redisUtil.get("oa_spk");
	    // The RSA object is built with no private key and the Redis value as its public key.
	    // encryptBase64 encrypts the UTF-8 bytes of the sub-account with that key and returns the
	    // result Base64-encoded.
	    RSA rsa = new RSA(null, spk);
	    String encryptUserid =rsa.encryptBase64(loginUser.getSubAccount(), CharsetUtil.CHARSET_UTF_8, KeyType.PublicKey);
	    headParam.put("userid", encryptUserid);
	    
	    JSONObject root = new JSONObject();
	    root.put("bus_account", elsAccount);
	    root.put("srm_interface_code", "purchaseEnquiry_push_oa");
	    root.put("header_param", headParam);
	    root.put("body", baseInfo);
		JSONObject jsonObject = interfaceUtil.callInterface(elsAccount, null, root, null);
		log.info("result=={}", JSONObject.toJSONString(jsonObject));
		return jsonObject;
	}

	/**
	 * Builds the main-table fields in a fixed order, most of them with empty values. The filled
	 * ones are the login user's real name and org code, the current time from DateUtil.now() in
	 * yyyy-MM-dd HH:mm:ss, the configured orgCode, a fixed Chinese label, the enquiry number, and
	 * the supplier code and name. Null or empty values become empty strings through
	 * emptyToDefault.
	 */
	private List<Map<String,Object>> getMainData(PurchaseEnquiryHead vo, LoginUser loginUser, List<PurchaseEnquiryItem> items){
		List<Map<String,Object>> mainData = new ArrayList<>();
		put("xjdj","", mainData);
        put("jgsq","", mainData);
        put("sqr",loginUser.getRealname(), mainData);
        put("sqsj",DateUtil.now(), mainData);
        put("sqbm",loginUser.getOrgCode(), mainData);
        put("sqfb",orgCode, mainData);
        put("lcbh","", mainData);
        put("sqsy","", mainData);
        put("zbdw","", mainData);
        put("formtable_main_273_dt1","", mainData);
        put("fkfs","", mainData);
        put("tp","", mainData);
        put("fj","", mainData);
        put("bz","", mainData);
        put("cgztgs","", mainData);
        put("glzxwlcgsqhznsqxqsqdlc","", mainData);
        put("lb","", mainData);
        put("lylx","价格申请", mainData);
        put("gllc","", mainData);
        put("xjfw","", mainData);
        put("xjdh",StrUtil.emptyToDefault(vo.getEnquiryNumber(),""), mainData);
        put("bb","", mainData);
        put("xjrq","", mainData);
        put("cgy","", mainData);
        // Supplier code and name are read from the first item only, so items must hold at least
        // one element here.
        put("gysbm",StrUtil.emptyToDefault(items.get(0).getSupplierCode(),""), mainData);
        put("gysmc",StrUtil.emptyToDefault(items.get(0).getSupplierName(),""), mainData);
        return mainData;
	}
	
	
	/**
     * 明细表
     *
     * @param vo
     * @param itemList
     * @return
     */
    private List<WorkflowRequestTableRecordsVo> getDetailData(PurchaseEnquiryHead vo, List<PurchaseEnquiryItem> itemList) {
    	// A null or empty item list yields an empty list, which submitOA then leaves out of the
    	// body.
    	List<WorkflowRequestTableRecordsVo> list = new ArrayList<>();
    	if(CollectionUtil.isEmpty(itemList)) {
    		return list;
    	}

        // All items go into a single record for one detail table. The record is added to the
        // result and given its field list before the loop fills that list, so later additions show
        // up through the same references.
        WorkflowRequestTableRecordsVo lxrRecord = new WorkflowRequestTableRecordsVo();
        list.add(lxrRecord);
        lxrRecord.setTableDBName("formtable_main_298_dt1");
        List<WorkflowRequestTableFields> lxrtableFieldsList = new ArrayList<>();
        lxrRecord.setWorkflowRequestTableRecords(lxrtableFieldsList);

        // recordOrder counts from 1, so the third item gets order 3.
        int i = 0;
        for (PurchaseEnquiryItem item : itemList) {
            i++;
            WorkflowRequestTableFields workflowRequestTableFields = new WorkflowRequestTableFields();
            workflowRequestTableFields.setRecordOrder(i);
            List<Map<String,Object>> detailData = new ArrayList<>();
            
            put("lb",StrUtil.emptyToDefault(item.getCateName(),""),detailData);
            put("gysmc",StrUtil.emptyToDefault(item.getSupplierName(),""),detailData);
            put("wlbh",StrUtil.emptyToDefault(item.getMaterialNumber(),""),detailData);
            put("wlmc",StrUtil.emptyToDefault(item.getMaterialName(),""),detailData);
            put("sl","",detailData);
            put("wlgg","",detailData);
            put("xqsl","",detailData);
            put("xqsl","",detailData);
            
            put("cgdw",StrUtil.emptyToDefault(item.getPurchaseUnit(),""),detailData);
            
            // A null price sends empty strings. Otherwise BigDecimal.toString supplies the text,
            // so 12.50 stays 12.50.
            if(item.getPrice() == null) {
            	put("dj","",detailData);
	            put("hsdj","",detailData);
            }else {
	            String price = item.getPrice().toString();
	            put("dj", price,detailData);
	            put("hsdj",price,detailData);
            }
            put("xqrq","",detailData);
            put("zj","",detailData);
             put("wsdj","",detailData);
             
             put("gg","",detailData);
             put("hsdj",item.getPrice() == null ? "" : item.getPrice().toString(),detailData);

            workflowRequestTableFields.setWorkflowRequestTableFields(detailData);
            lxrtableFieldsList.add(workflowRequestTableFields);
        }

    return list;
    }
    
    /**
     * Appends one map with the keys fieldName and fieldValue. Names are not checked for
     * duplicates, so a repeated name adds another entry rather than replacing the first.
     */
    private void put(String string, String value, List<Map<String,Object>> fields) {
        Map<String,Object> zzhMap = new HashMap<>();
        zzhMap.put("fieldName", string);
        zzhMap.put("fieldValue", value);
        fields.add(zzhMap);
    }
}
