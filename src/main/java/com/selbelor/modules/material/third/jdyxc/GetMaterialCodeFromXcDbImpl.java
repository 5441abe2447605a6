/*
 * Syncs material groups from the jdy v2 material_group endpoint into purchase material codes.
 * before sends the list request. after takes each group id from the list and fetches that group's
 * detail. It converts all details together through the account's "getMaterialClass" mapping and
 * bulk-saves them. It then calls getPageInfo with the same obj and custom, so the steps repeat for
 * each further page until a page comes back empty.
 */
package com.selbelor.modules.material.third.jdyxc;

import cn.hutool.core.collection.CollUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;
import com.selbelor.modules.material.entity.PurchaseMaterialCode;
import com.selbelor.modules.material.service.PurchaseMaterialCodeService;
import com.selbelor.modules.third.base.enums.ThirdTypeEnum;
import com.selbelor.modules.third.base.util.ThirdUtil;
import com.selbelor.modules.third.jdyxc.service.XcSysBusinessManager;
import com.selbelor.modules.third.jdyxc.util.XcApiUtil;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class GetMaterialCodeFromXcDbImpl extends XcSysBusinessManager implements InterfaceCustomExtendRpcService {

    private static final Logger log = LoggerFactory.getLogger(GetMaterialCodeFromXcDbImpl.class);

    @Autowired
    private PurchaseMaterialCodeService purchaseMaterialCodeService;

    private static final String MATERIAL_CODE_LIST = "/jdy/v2/bd/material_group";
    private static final String MATERIAL_CODE_DETAIL = "/jdy/v2/bd/material_group_detail";

    @Override
    public JSONObject before(JSONObject obj, Object custom) {
        return getSendJSON(obj, custom, MATERIAL_CODE_LIST);
    }

    @Override
    public JSONObject after(JSONObject obj,JSONObject paramObj, Object custom) {
        JSONObject customObj = (JSONObject)custom;
        //供应商账号
        String elsAccount = customObj.getString("bus_account");
        log.info("GetMaterialCodeFromXcV2DbImpl -> result 【{}】", JSON.toJSONString(obj));
        // handlerHeadResultListInfo extracts the row list; the JSON round-trip with
        // WriteMapNullValue turns each row into a Map that still carries null fields.
        List<Map> resultData = JSON.parseArray(JSONArray.toJSONString(this.handlerHeadResultListInfo(obj), SerializerFeature.WriteMapNullValue), Map.class);
        if (CollUtil.isEmpty(resultData)) {
            obj.put("message","暂无物料分类数据需要同步");
            return obj;
        }
        //处理ERP系统物料组数据
        Map<String, Map> returnMap = resultData.stream().collect(Collectors.toMap(item -> item.get("id").toString(), Function.identity()));
        // The toMap above throws if two rows share an id and fails with a NullPointerException if
        // a row lacks one; only its key set is used, so duplicates are not fetched twice.
        Set<String> sourceIds = returnMap.keySet();
        JSONArray jsonArray = new JSONArray();
        // One detail request is made per group, so a page of 50 groups costs 50 extra calls before
        // anything is saved.
        for (String sourceId : sourceIds) {
            JSONObject jsonObject = XcApiUtil.findInterfaceById(elsAccount, "getMaterialClassDetail", sourceId,MATERIAL_CODE_DETAIL);
            jsonArray.add(jsonObject);
        }
        // Details rather than list rows go through the mapping, so the mapping configuration must
        // match the detail payload.
        Object dataSource = ThirdUtil.newConvertMapping(elsAccount, "getMaterialClass", JSONArray.toJSONString(jsonArray), null);
        List<PurchaseMaterialCode> dataSouceList = JSON.parseArray(dataSource.toString(), PurchaseMaterialCode.class);
        // Rows are saved before the next page is requested, so a failure on a later page leaves
        // earlier pages stored.
        purchaseMaterialCodeService.batchSaveMain(dataSouceList,null,null, ThirdTypeEnum.THIRD_JD_XC.getValue());
        // The empty check above is what stops this page-by-page repetition.
        getPageInfo(obj,custom);
        return obj;
    }
}
