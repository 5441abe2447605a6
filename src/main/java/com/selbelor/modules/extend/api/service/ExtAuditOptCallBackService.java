package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.extend.api.dto.ExtAuditOutputParamDTO;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;

/**
 * @desc: 自定义流程操作回调方法
 */
public interface ExtAuditOptCallBackService {

    /** 流程完成后回调 */
    void completeCallBack(AuditInputParamDTO inputParam, ExtAuditOutputParamDTO outputParam);
}
