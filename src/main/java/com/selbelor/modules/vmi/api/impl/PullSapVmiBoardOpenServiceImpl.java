/*
 * Implements the before and after hooks of InterfaceCustomExtendRpcService for the
 * interface-platform call that pulls VMI data from SAP. The before hook converts the custom
 * parameter into a VmiBoard, maps it to a single input row and wraps it in a body. That body holds
 * an IT_INPUT table and empty IT_OUTPUT and IT_RETURN tables. The body is written into the
 * caller's JSON object, which is returned. The after hook only logs and returns that same object
 * unchanged.
 */
package com.selbelor.modules.vmi.api.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;
import com.selbelor.modules.common.utils.EntityToJsonObjectUtils;
import com.selbelor.modules.common.utils.SapDateFormatUtils;
import com.selbelor.modules.common.vo.SapCommonHeadVO;
import com.selbelor.modules.vmi.entity.VmiBoard;
import com.selbelor.modules.vmi.entity.VmiBoardSapResultMapping;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Date;

import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;

/**
 * @Description: 拉取SAP-VMI数据接口
 */
@Slf4j
@Service
public class PullSapVmiBoardOpenServiceImpl implements InterfaceCustomExtendRpcService {

    @Override
    public JSONObject before(JSONObject jsonObject, Object paramCustom) {
        log.info("拉取VMI数据入参; request : {}", JSONObject.toJSONString(paramCustom));
        // 1. 构建SAP公有VO
        SapCommonHeadVO sapCommonHeadVO = new SapCommonHeadVO();
        sapCommonHeadVO.setSource("SRM");
        sapCommonHeadVO.setDestination("SAP");
        // One Date instance feeds both the date string and the time string, so they describe the
        // same instant.
        Date nowDate = new Date();
        sapCommonHeadVO.setZdate(SapDateFormatUtils.getDateString(nowDate));
        sapCommonHeadVO.setZtime(SapDateFormatUtils.getTimeString(nowDate));
        JSONObject.parseObject(JSONObject.toJSONString(sapCommonHeadVO));

        // 2. 构建数据对象VO
        VmiBoard vmiBoardParam = new ObjectMapper().convertValue(paramCustom, VmiBoard.class);
        JSONObject headInputParam = EntityToJsonObjectUtils.entityToJSONObject(vmiBoardParam, new VmiBoardSapResultMapping());
        // Added after the mapping step, so ZXTBS is always "SRM" even if the mapped entity
        // produced a value for that key.
        headInputParam.put("ZXTBS", "SRM");
        JSONArray inputArray = new JSONArray();
        inputArray.add(headInputParam);
        JSONObject itInput = new JSONObject();
        itInput.put("tableName", "IT_INPUT");
        // The input table holds exactly one row. The array keys carry the suffixes 0, 1 and 2 for
        // IT_INPUT, IT_OUTPUT and IT_RETURN respectively.
        itInput.put("tableFields0", inputArray);
        // 3. 含有返回字段的列表
        JSONObject itOutput = new JSONObject();
        itOutput.put("tableName", "IT_OUTPUT");
        JSONArray outputArray = new JSONArray();
        itOutput.put("tableFields1", outputArray);
        JSONObject itReturn = new JSONObject();
        itReturn.put("tableName", "IT_RETURN");
        JSONArray returnArray = new JSONArray();
        itReturn.put("tableFields2", returnArray);
        JSONObject body = new JSONObject();
        body.put("IT_INPUT", itInput);
        body.put("IT_OUTPUT", itOutput);
        body.put("IT_RETURN", itReturn);
        // This mutates the caller's object: any existing "body" entry is replaced.
        jsonObject.put("body", body);
        log.info("调用接口平台[拉取VMI数据入参]接口开始, 入参-->; body : {}", jsonObject.toJSONString());
        return jsonObject;
    }

    /**
     * resultObj and the third argument are ignored; the platform result passes through untouched.
     */
    @Override
    public JSONObject after(JSONObject jsonObject, JSONObject resultObj, Object o) {
        log.info("调用接口平台[拉取VMI数据入参]接口结束, 返回-->; body : {}", jsonObject.toJSONString());
        return jsonObject;
    }
}
