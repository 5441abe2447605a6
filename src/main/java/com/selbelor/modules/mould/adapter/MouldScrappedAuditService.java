/*
 * Handlers called at four stages of an audit workflow, each given the same pair of audit input and
 * output parameter objects.
 */
package com.selbelor.modules.mould.adapter;

import com.selbelor.modules.uflo.dto.AuditInputParamDTO;
import com.selbelor.modules.uflo.dto.AuditOutputParamDTO;

/**
 * Every callback returns nothing, so a caller gets no result back from the call itself.
 */
public interface MouldScrappedAuditService {

    /**
     * 流程启动的回调
     */
    void startCallBack(AuditInputParamDTO inputParam, AuditOutputParamDTO outParam);

    /**
     * 流程审核的回调
     */
    void completeCallBack(AuditInputParamDTO inputParam, AuditOutputParamDTO outParam);

    /**
     * 流程驳回的回调
     */
    void rejectCallBack(AuditInputParamDTO inputParam, AuditOutputParamDTO outParam);

    /**
     * 流程删除的回调
     */
    void cancelCallBack(AuditInputParamDTO inputParam, AuditOutputParamDTO outParam);
}
