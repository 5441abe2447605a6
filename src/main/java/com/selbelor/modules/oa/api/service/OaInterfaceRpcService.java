/*
 * Declares remote operations grouped under one contract: token and user lookups, a generic call
 * keyed by an interface-code enum, file upload, seal operations, and contract and process queries.
 * Results come back as raw strings or fastjson JSONObject values, so each caller parses the
 * payload itself, and no typed response model is declared.
 */
package com.selbelor.modules.oa.api.service;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.enumerate.SrmInterfaceCodeEnum;
import com.selbelor.modules.order.api.dto.PurchaseOrderHeadDTO;

public interface OaInterfaceRpcService {
    public String refreshToken(String authCode);
    public JSONObject getIdaasToken(String authCode, String oaToken);
    public String getIdaasUserInfo(String accessToken);
    /**
     * The second argument is typed as Object, so it can carry either push data or an id. pushFlg
     * is a boxed Boolean, so null is a possible value for any implementation to handle.
     */
    public String callOa(SrmInterfaceCodeEnum srmInterfaceCodeEnum, Object pushDataOrId, String methodPath, Boolean pushFlg);
    public String oaFileUpload(String elsFileURL, String formcode, String formfield);
    public String getUserId();
    public JSONObject getUserIdAndDep();
    public String getOaUserInfo(String els);
    public String getEpsUserInfo(String userId);
    public JSONObject getEpsTenantInfo(String els, String oa, String oaapp, String oaSecret, String token, String key);
    public String getUserIdByElsAccount(String elsAccount);
    public String getOaDepartmentId(String oaUserCode, String elsDepartmentCode);
    public String getEsbSSOUrl(String elsUserId, String url);
    public JSONObject sealQueryOnline(String tenantId, String elsAccount);
    public JSONObject sealQuery(String appId, String token);
    public JSONObject sealFileUpload(String elsFileURL);
    public JSONObject sealCreateSignProcessFast(String tenantId, JSONObject param);
    public JSONObject sealQueryStatus(String processId);
    public JSONObject sealDownload(String processId);
    public JSONObject sealCreateTask(String processId, String creator, String defId);
    public JSONObject sealChangeStatus(String processId, String status);
    public JSONObject queryOAContract(String procInstId);
    public JSONObject ysQueryProcessPartByParam(String variables, String processDefinitionKey);
    public JSONObject dataImTransit(PurchaseOrderHeadDTO iPurchaseOrderHeadService);

}
