/*
 * Contract for calls to the OA system. It covers a generic interface call keyed by an
 * OaAuditTypeEnum entry with an optional data return, file upload returning a string, user and
 * dictionary lookups by account, and deletion of a flow by request id.
 */
package com.selbelor.modules.workflow.service;

import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.workflow.myenum.OaAuditTypeEnum;

public interface OaInterfaceService {
    /**
     * The isReturnData flag is passed through to implementations, and the outcome comes back in
     * the shared Result wrapper.
     */
    Result<?> callInterface(OaAuditTypeEnum type, Object bodyObj, String orderId, Boolean isReturnData);

    /**
     * 上传OA文件
     * @param fileName
     * @param filePath
     * @return
     */
    String oaFileUpload(String fileName, String filePath);

    ElsSubAccount getUserId();

    String getUserIdByElsAccount(String elsAccount);

    String getPurchasePrincipal(String elsAccount);

    String queryDictTextByKey(String elsAccount, String orderCode);

    String getNormBaseVale(String elsAccount);

    String getDictValues(String elsAccount, String workFlowId);

    /**
     * 删除流程
     * @param requestId
     */
    void oaDeleteRequest(String requestId);
}
