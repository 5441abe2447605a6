/*
 * Pulls the material category tree from an ERP through the interface platform, 1000 records per
 * page. The before hook builds the request body. In incremental mode, the default unless
 * custom_param.isIncrement is false, it covers records from the start of the day five days ago
 * through the end of today. In full mode it uses the caller's startTs and endTs and marks the
 * custom object with url_param. The after hook checks the platform code and ERP status, turns the
 * returned rows into PurchaseMaterialCode entries with parent codes taken from code prefixes and
 * ids reused from stored rows, and saves them. In full mode it then calls the platform again for
 * the next page. The custom JSONObject is shared across these calls and carries bus_account,
 * url_param, srm_interface_code and the paged body.
 */
package com.selbelor.modules.material.third.u8.api.extend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;
import com.selbelor.modules.material.entity.PurchaseMaterialCode;
import com.selbelor.modules.material.enumerate.MaterialCateStatusEnum;
import com.selbelor.modules.material.service.PurchaseMaterialCodeService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class GetMaterialCodeFromLuoShiU8Impl implements InterfaceCustomExtendRpcService {
    private static final Logger log = LoggerFactory.getLogger(GetMaterialCodeFromLuoShiU8Impl.class);

    @Resource
    private PurchaseMaterialCodeService purchaseMaterialCodeService;

    @Override
    public JSONObject before(JSONObject jsonObject, Object custom) {
        JSONObject body = new JSONObject();
        // The custom argument must be a JSONObject; the cast fails otherwise.
        JSONObject customObject = (JSONObject) custom;
        // 是否需要增量传参
        boolean isIncrement = true;
        // getBoolean returns null when isIncrement is absent, which keeps the default true.
        if (customObject.containsKey("custom_param") && null != customObject.getJSONObject("custom_param")) {
            // Only an explicit false switches to full mode; true, null or a missing flag keeps
            // incremental mode.
            isIncrement = !Boolean.FALSE.equals(customObject.getJSONObject("custom_param").getBoolean("isIncrement"));
        }
        // A body built here always asks for page 1; later pages come from getPageInfo.
        body.put("page_now", 1);
        body.put("page_size", 1000);
        if (isIncrement) {
            Calendar calendar = Calendar.getInstance();
            // Going back five days and ending at 23:59:59 today covers six calendar days in total.
            calendar.add(Calendar.DAY_OF_YEAR, -5);
            Date date = calendar.getTime();
            body.put("startTs", DateUtils.formatDate(date, "yyyy-MM-dd") + " 00:00:00");
            body.put("endTs", DateUtils.formatDate(new Date(), "yyyy-MM-dd") + " 23:59:59");
        } else {
            // A set url_param marks a follow-up page request, so the request is returned unchanged
            // instead of being given a new page-1 body.
            if (null != customObject.getString("url_param")) {
                return jsonObject;
            }
            // Full mode is only reached when custom_param is present and non-null, so these reads
            // have an object. Missing startTs or endTs are passed on as null.
            String startTs =  customObject.getJSONObject("custom_param").getString("startTs");
            String endTs =  customObject.getJSONObject("custom_param").getString("endTs");
            body.put("startTs", startTs);
            body.put("endTs", endTs);
            // Marking the shared custom object makes later before calls on it take the early
            // return above.
            customObject.put("url_param", "getMaterialCodeFromLuoShi");
        }
        jsonObject.put("body", body);
        log.info("SRM获取ERP物料分类树级接口，入参为：" + jsonObject);
        return jsonObject;
    }


    @Override
    public JSONObject after(JSONObject jsonObject, JSONObject paramObj, Object custom) {
        log.info("SRM获取ERP物料分类树级接口，出参为：" + jsonObject);
        JSONObject customObject = (JSONObject) custom;
        // Any outer code other than 200 throws with the platform's message.
        if (CommonConstant.SC_OK_200.equals(jsonObject.getIntValue("code"))) {
            // The result, data and datas are re-parsed from their string form, so nested objects
            // and JSON text are read alike.
            JSONObject result = JSONObject.parseObject(jsonObject.getString("result"));
            String returnStatus = result.getString("status");
            if ("success".equals(returnStatus)) {
                JSONObject data = JSONObject.parseObject(result.getString("data"));
                // A zero retcount saves nothing and requests no further page; returning null here
                // also ends the full-mode paging chain.
                if (data.getInteger("retcount") == 0) {
                    return null;
                }
                JSONArray codeArray = JSONObject.parseArray(data.getString("datas"));
                List<PurchaseMaterialCode> mateCodeList = parseTreeData(codeArray);
                if (!mateCodeList.isEmpty()) {
                    // Rows that were given a stored id by parseTreeData are updated and the rest
                    // are inserted, in batches of 2000.
                    purchaseMaterialCodeService.saveOrUpdateBatch(mateCodeList, 2000);
                }
                // 增量同步不需要分页处理
                boolean isIncrement = true;
                if (customObject.containsKey("custom_param") && null != customObject.getJSONObject("custom_param")) {
                    isIncrement = !Boolean.FALSE.equals(customObject.getJSONObject("custom_param").getBoolean("isIncrement"));
                }
                // Paging only runs in full mode; an incremental run saves just the first page of
                // up to 1000 records.
                if (!isIncrement) {
                    getPageInfo(jsonObject, paramObj, custom);
                }
            } else {
                String errorMsg = result.getString("errormsg");
                throw new ELSBootException("SRM获取ERP物料分类接口,失败信息为：" + errorMsg);
            }
        } else {
            throw new ELSBootException("调用接口平台失败: " + jsonObject.getString("message"));
        }
        return jsonObject;
    }

    // 分页处理
    private void getPageInfo(JSONObject jsonObject, JSONObject object, Object custom) {
        // The same custom instance is changed here and passed on, so state set for one page
        // carries into the next call.
        JSONObject customObj = (JSONObject) custom;
        String elsAccount = customObj.getString("bus_account");
        JSONObject resultData = jsonObject.getJSONObject("result");
        JSONObject data = resultData.getJSONObject("data");
        Integer count = data.getInteger("allcount");
        JSONObject body = JSONObject.parseObject(object.getString("body"));
        Integer page = body.getInteger("page_now");
        Integer page_size = body.getInteger("page_size");

        // The interface code from the current request is copied so the repeated call targets the
        // same interface.
        customObj.put("srm_interface_code", object.getString("srm_interface_code"));
        // 还有剩余数据时请求下一页
        if (count >= (page * page_size)) {
            // The url_param set by before in full mode is kept, so the next before call skips
            // rebuilding the body.
            String param = null != customObj.getString("url_param") ? customObj.getString("url_param") : null;
            body.put("page_now", page += 1);
            body.put("page_size", page_size);
            customObj.put("url_param", param);
            customObj.put("body", body);
            // The next page is requested from inside this after hook, using the bus_account and
            // the shared custom object.
            InterfaceUtil interfaceUtil = SpringContextUtils.getBean(InterfaceUtil.class);
            interfaceUtil.callInterface(elsAccount, null, customObj, custom);
        }
    }

    /**
     * 解析树级数据
     *
     * @param codeArray
     * @return List<PurchaseMaterialCode>
     */
    private List<PurchaseMaterialCode> parseTreeData(JSONArray codeArray) {
        // Stored categories are keyed by code so their ids can be reused below.
        Map<String, PurchaseMaterialCode> codeMap = purchaseMaterialCodeService.list().stream().collect(Collectors.toMap(PurchaseMaterialCode::getCateCode, Function.identity()));
        Map<String, String> jsonMap = new HashMap<String, String>();
        // Level 1 and 2 names are taken only from this same response, so a parent that is not in this
        // page gets a null upCateName.
        codeArray.forEach(object -> {
            JSONObject json = (JSONObject) object;
            // Only levels 1 and 2 are collected because initUpCateCode gives a parent code only
            // for levels 2 and 3.
            if ("1".equals(json.getString("invclasslev")) || "2".equals(json.getString("invclasslev"))) {
               jsonMap.put(json.getString("invclasscode"), json.getString("invclassname"));
            }
        });

        List<PurchaseMaterialCode> materialCodeList = new ArrayList<>();
        for (int i = 0; i < codeArray.size(); i++) {
            JSONObject codeJson = codeArray.getJSONObject(i);
            String cateCode = codeJson.getString("invclasscode");
            String cateName = codeJson.getString("invclassname");
            String cateLevelCode = codeJson.getString("invclasslev");
            PurchaseMaterialCode purchaseMaterialCode = new PurchaseMaterialCode();
            purchaseMaterialCode.setCateCode(cateCode);
            purchaseMaterialCode.setCateName(cateName);
            purchaseMaterialCode.setCateLevelCode(cateLevelCode);
            // Level-1 rows keep a null parent code and name.
            if (!"1".equals(cateLevelCode)) {
                String upCateCode = initUpCateCode(cateLevelCode, cateCode);
                purchaseMaterialCode.setUpCateCode(upCateCode);
                purchaseMaterialCode.setUpCateName(jsonMap.get(upCateCode));
            }
            // Setting the stored id is what turns this row into an update rather than an insert
            // when it is saved.
            if (codeMap.containsKey(cateCode)) {
                String codeId = codeMap.get(cateCode).getId();
                purchaseMaterialCode.setId(codeId);
            }
            // Status is reset to normal on every sync, including for rows already stored.
            purchaseMaterialCode.setSourceType("erp");
            purchaseMaterialCode.setCateStatus(MaterialCateStatusEnum.NORMAL.getValue());
            purchaseMaterialCode.setQuotaStrategy("0");
            materialCodeList.add(purchaseMaterialCode);
        }
        return materialCodeList;
    }

    /**
     * Derives the parent code from a fixed-length prefix. For example, level-3 code "010203" gives
     * "0102" and level-2 code "0102" gives "01". Any other level gives an empty string, which
     * finds no name in jsonMap, and a code shorter than its prefix length makes substring throw
     * StringIndexOutOfBoundsException.
     */
    private String initUpCateCode(String cateLevelCode, String cateCode) {
        String upCateCode = "";
        if ("2".equals(cateLevelCode)) {
            upCateCode = cateCode.substring(0, 2);
        }
        if ("3".equals(cateLevelCode)) {
            upCateCode = cateCode.substring(0, 4);
        }
        return upCateCode;
    }

}
