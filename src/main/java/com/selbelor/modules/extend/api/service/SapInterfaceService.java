package com.selbelor.modules.extend.api.service;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * SAP calls split by the Jw, Zg and Lx prefixes; each prefix has its own methods and they are not
 * interchangeable.
 */
public interface SapInterfaceService {

    /**
     * 从SAP获取物料主数据
     * @param matnr
     * @param werks
     * @param plant
     */
    JSONObject sapJwGetMaterial(String matnr,String werks,String plant);

    /**
     * 从SAP获取物料主数据
     * @param params
     */
    JSONObject sapJwGetMaterial(JSONObject params);

    /**
     * 从SAP获取物料主数据
     * @param params
     */
    JSONObject sapZgGetMaterial(JSONObject params);

    /**
     * SAP物料同步
     * @param params
     */
    JSONObject sapLxGetMaterial(JSONObject params);

    /**
     * SAP物料维护
     * @param data
     */
    JSONObject updateMaterialToLx(JSONArray data);

    /**
     *  更新sap物料
     */
    void sapJwUpdateMaterial(String elsAccount,String params);

    /**
     * 推送供应商到sap
     * @param elsAccount
     * @param subAccount
     */
    void sapJwPushSupplier(String elsAccount,String subAccount);

    /**
     * 推送价格到SAP
     * @param params
     */
    JSONObject sapJwPushPrice(JSONObject params);

    /**
     * 推送物料供应关系到SAP
     * @param params
     */
    JSONObject sapJwPushMaterialSource(JSONObject params);


    /**
     *  获取采购申请
     */
    JSONObject sapJwGetPurchaseRequest(String supplierNumber, String elsAccount, String plant);

    /**
     * 推送采购订单到SAP
     */
    JSONObject sapJwPushPurchaseOrder(JSONObject data);

    /**
     * 获取sap采购订单
     */
    JSONObject sapJwGetPurchaseOrder(JSONObject data);

}
