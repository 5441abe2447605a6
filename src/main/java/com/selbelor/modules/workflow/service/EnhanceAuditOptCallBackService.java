/*
 * Contract for per-approval-type callbacks: check runs data validation for an account, and
 * getFormList builds the OA create-request form data for an audit type.
 */
package com.selbelor.modules.workflow.service;

import com.selbelor.modules.workflow.dto.OaDoCreateRequestDTO;
import com.selbelor.modules.workflow.myenum.OaAuditTypeEnum;

public interface EnhanceAuditOptCallBackService {
    /**
     * 调用数据校验接口
     * @param elsAccount
     */
    void check(String elsAccount);

    /**
     * 返回oa表单数据
     * @param elsAccount
     * @param oaAuditTypeEnum
     * @return
     */
    OaDoCreateRequestDTO getFormList(String elsAccount, OaAuditTypeEnum oaAuditTypeEnum);
}
