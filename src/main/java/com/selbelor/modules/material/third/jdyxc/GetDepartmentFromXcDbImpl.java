/*
 * Fetches departments from the jdy v2 department endpoint and saves them as purchase
 * organisations. before supplies only the endpoint path to getSendJSON. after flattens the
 * response list and converts it through the account's "getDeptData" field mapping. It then
 * bulk-saves the result under the THIRD_JD_XC source. Unlike the material syncs, it never calls
 * getPageInfo, so each call handles only one response.
 */
package com.selbelor.modules.material.third.jdyxc;

import cn.hutool.core.collection.CollUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;
import com.selbelor.modules.org.entity.PurchaseOrganizationInfo;
import com.selbelor.modules.org.service.PurchaseOrganizationInfoService;
import com.selbelor.modules.third.base.enums.ThirdTypeEnum;
import com.selbelor.modules.third.base.util.ThirdUtil;
import com.selbelor.modules.third.jdyxc.service.XcSysBusinessManager;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 同步部门
 */
@Service
public class GetDepartmentFromXcDbImpl extends XcSysBusinessManager implements InterfaceCustomExtendRpcService {

    private static final Logger log = LoggerFactory.getLogger(GetDepartmentFromXcDbImpl.class);

    private static final String DEPARTMENT_LIST = "/jdy/v2/bd/department";

    @Autowired
    private PurchaseOrganizationInfoService purchaseOrganizationInfoService;

    @Override
    public JSONObject before(JSONObject obj, Object custom) {
        return getSendJSON(obj, custom, DEPARTMENT_LIST);
    }

    @Override
    public JSONObject after(JSONObject obj,JSONObject paramObj, Object custom) {
        JSONObject customObj = (JSONObject)custom;
        //供应商账号
        String elsAccount = customObj.getString("bus_account");
        log.info("{} -> result 【{}】", GetDepartmentFromXcDbImpl.class.getSimpleName(),JSON.toJSONString(obj));
        // Re-serialising with WriteMapNullValue keeps null fields as keys in each Map, so the
        // mapping step still receives them.
        List<Map> resultData = JSON.parseArray(JSONArray.toJSONString(this.handlerHeadResultListInfoV2(obj),SerializerFeature.WriteMapNullValue),Map.class);
        if (CollUtil.isEmpty(resultData)) {
            obj.put("message","暂无部门数据需要同步");
            return obj;
        }
        // newConvertMapping turns the raw department list into JSON shaped like
        // PurchaseOrganizationInfo, which is parsed back into entities below.
        Object dataSource = ThirdUtil.newConvertMapping(elsAccount, "getDeptData", JSON.toJSONString(resultData), null);
        List<PurchaseOrganizationInfo> dataSouceList = JSON.parseArray(dataSource.toString(), PurchaseOrganizationInfo.class);
        // batchSaveMain receives the column list and source system along with the rows, and does
        // the inserting or updating itself.
        purchaseOrganizationInfoService.batchSaveMain(dataSouceList,ThirdUtil.getSaveColumn(elsAccount, "getMaterialData"), ThirdTypeEnum.THIRD_JD_XC.getValue());
        return obj;
    }
}
