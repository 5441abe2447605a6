/*
 * Syncs materials from the jdy v2 material list endpoint into purchase material heads. before
 * makes sure the request carries url_param, building one from custom when obj has none, and
 * mirrors it into custom for getSendJSON. after converts the list rows through the account's
 * "getMaterialData" mapping and bulk-saves them at save level 1. It then calls getPageInfo for the
 * next page, stopping when a page returns no rows.
 */
package com.selbelor.modules.material.third.jdyxc;

import cn.hutool.core.collection.CollUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;
import com.selbelor.modules.material.service.PurchaseMaterialHeadService;
import com.selbelor.modules.material.vo.PurchaseMaterialHeadVO;
import com.selbelor.modules.third.base.enums.ThirdTypeEnum;
import com.selbelor.modules.third.base.util.ThirdUtil;
import com.selbelor.modules.third.jdyxc.service.XcSysBusinessManager;
import com.selbelor.modules.third.jdyxc.util.XcUtil;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 同步物料数据
 */
@Service
public class GetMaterialDataFromXcDbImpl extends XcSysBusinessManager implements InterfaceCustomExtendRpcService {

    private static final Logger log = LoggerFactory.getLogger(GetMaterialDataFromXcDbImpl.class);

    private static final String MATERIAL_LIST = "/jdy/v2/bd/material";
    private static final String MATERIAL_DETAIL = "/jdy/v2/bd/material_detail";
    @Autowired
    private PurchaseMaterialHeadService purchaseMaterialHeadService;

    @Override
    public JSONObject before(JSONObject obj, Object custom) {
        log.error("GetMaterialDataFromXcDbImpl-->before");
        JSONObject customObject = (JSONObject)custom;
        JSONObject urlParam = obj.getJSONObject("url_param");
        // url_param is built only when obj lacks one, so later page calls reuse the parameters
        // already stored on obj instead of rebuilding them.
        if (obj.getJSONObject("url_param") == null) {
            urlParam = XcUtil.getUrlParam(custom);
            obj.put("url_param", urlParam);
        }
        // custom must be a JSONObject; it is mutated here and shared with after and the later page
        // calls.
        customObject.put("url_param", urlParam);
        return getSendJSON(obj, customObject, MATERIAL_LIST);
    }

    @Override
    public JSONObject after(JSONObject obj,JSONObject paramObj, Object custom) {
        JSONObject customObj = (JSONObject)custom;
        //供应商账号
        String elsAccount = customObj.getString("bus_account");
        log.info("GetMaterialDataFromXcDbImpl -> result 【{}】", JSON.toJSONString(obj));
        // The serialised string serves both as the source for the empty check and directly as
        // mapping input, keeping null fields as keys.
        String jsonArray = JSONArray.toJSONString(this.handlerHeadResultListInfoV2(obj), SerializerFeature.WriteMapNullValue);
        List<Map> resultData = JSON.parseArray(jsonArray, Map.class);
        if (CollUtil.isEmpty(resultData)) {
            obj.put("message","暂无物料分类数据需要同步");
            return obj;
        }
        //处理ERP系统物料数据
        Object dataSource = ThirdUtil.newConvertMapping(elsAccount, "getMaterialData", jsonArray, null);
        // The mapping output is parsed into view objects, and copyProperties in the next line
        // produces the list handed to the save.
        List<PurchaseMaterialHeadVO> dataSouceList = JSON.parseArray(dataSource.toString(), PurchaseMaterialHeadVO.class);
        // The save columns come from the same "getMaterialData" configuration; 1 is the save level
        // and THIRD_JD_XC marks the source system.
        purchaseMaterialHeadService.batchSaveMain(SysUtil.copyProperties(dataSouceList,PurchaseMaterialHeadVO.class),ThirdUtil.getSaveColumn(elsAccount, "getMaterialData"),1, ThirdTypeEnum.THIRD_JD_XC.getValue());
        // Saving happens before this call, so each page is stored as soon as it is converted.
        getPageInfo(obj,custom);
        return obj;
    }
}
