package com.selbelor.modules.uflo.rpc.service;

import com.selbelor.modules.uflo.dto.AuditInputParamDTO;
import com.selbelor.modules.uflo.dto.AuditOutputParamDTO;

/**
 * 审批回调（uflo流程）：审批配置里保存业务模块回调Bean的名称，流程在各节点按名称找到回调并执行。
 */
public interface AuditOptCallBackService {

    /**
     * 流程发起
     *
     * @param inputParamVO  审批入参
     * @param outputParamVO 流程出参
     */
    void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO);

    /**
     * 审批通过
     *
     * @param inputParamVO  审批入参
     * @param outputParamVO 流程出参
     */
    void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO);

    /**
     * 审批驳回
     *
     * @param inputParamVO  审批入参
     * @param outputParamVO 流程出参
     */
    void rejectCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO);

    /**
     * 撤销审批
     *
     * @param inputParamVO  审批入参
     * @param outputParamVO 流程出参
     */
    void cancelCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO);
}
