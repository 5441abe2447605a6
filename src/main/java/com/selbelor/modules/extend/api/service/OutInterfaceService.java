/*
 * Declares outbound calls to external master-data, office-workflow and purchasing-organization
 * endpoints; each takes plain strings or fastjson objects and returns fastjson results. The
 * department, employee, material category and material lookups share a code, version and
 * change-flag triple and return arrays, while the push and upload calls exchange JSON objects.
 */
package com.selbelor.modules.extend.api.service;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public interface OutInterfaceService {

    /**
     * mdm接口-获取部门信息
     * @param rootCode
     * @param version
     * @param changeFlag
     */
    JSONArray mdmGetDepartment(String rootCode, String version, String changeFlag);

    /**
     * mdm接口-获取员工信息
     * @param empCode
     * @param version
     * @param changeFlag
     */
    JSONArray mdmGetEmployee(String empCode, String version, String changeFlag);

    /**
     * mdm接口-获取物料分类编码
     * @param materialCode
     * @param version
     * @param changeFlag
     */
    JSONArray mdmGetMaterialCateCode(String materialCode, String version, String changeFlag);

    /**
     * Material lookup that takes the same code, version and change-flag arguments as the three
     * lookups above.
     */
    JSONArray mdmGetMaterial(String rootCode, String version, String changeFlag);

    String oaTicketInfo(String ticketNo);

    /**
     * Pushes a JSON body and returns nothing, so callers get no response data back.
     */
    void oaPushTodo(JSONObject bodyValue);

    void oaPushMsg(JSONObject bodyValue);

    /**
     * 推送供应商主数据给mdm
     *
     * @param taxRateList
     */
    JSONObject pushSupplierMainDataMDM(JSONObject taxRateList);

    JSONObject uploadInvoiceAttachmentToMdm(JSONObject params);

    JSONObject getInvoiceDataFromMDM(JSONObject params);

    JSONObject getInvoiceFileByMDMFileIds(JSONObject params);

    JSONObject contractDataAdd2Mdm(JSONObject contractData);

    // sap接口-获取采购组织值码
    JSONObject sapJwGetPurchaseOrg(JSONObject params);

    // sap接口-获取采购组织值码
    JSONObject sapLxGetPurchaseOrg(JSONObject params);

    // sap接口-获取采购组织值码
    JSONObject sapZgGetPurchaseOrg(JSONObject purchaseOrgCode);
}
