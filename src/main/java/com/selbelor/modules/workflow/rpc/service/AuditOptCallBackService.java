package com.selbelor.modules.workflow.rpc.service;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.dto.BatchAuditInputParamDTO;

import java.util.List;

/**
 * 审批回调：审批配置里保存业务模块回调Bean的名称，审批在各节点按名称找到回调并执行。
 */
public interface AuditOptCallBackService {

    /**
     * 提交审批（流程发起）
     *
     * @param inputParamDTO  审批入参
     * @param outputParamDTO 流程出参
     */
    void startCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO);

    /**
     * 审批通过
     *
     * @param inputParamDTO  审批入参
     * @param outputParamDTO 流程出参
     */
    void completeCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO);

    /**
     * 审批驳回
     *
     * @param inputParamDTO  审批入参
     * @param outputParamDTO 流程出参
     */
    void rejectCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO);

    /**
     * 撤销审批
     *
     * @param inputParamDTO  审批入参
     * @param outputParamDTO 流程出参
     */
    void cancelCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO);

    /**
     * 获取审批单据的数据，供审批页面展示；单据类型不提供时返回 null
     *
     * @param id 单据id
     * @return 单据数据
     */
    default JSONObject getDataById(String id) {
        // The default null means the type has no data for the page. Override to supply the
        // document's fields.
        return null;
    }

    /**
     * 批量提交审批，默认逐条执行 {@link #startCallBack(AuditInputParamDTO, AuditOutputParamDTO)}，出错即停止。
     *
     * @param inputParamDTOList 每张单据的审批入参与出参
     */
    default void batchStartCallBack(List<BatchAuditInputParamDTO> inputParamDTOList) {
        // Runs in list order and stops at the first exception; earlier callbacks stand. A pair
        // with a null input or output is passed on as null. An empty list does nothing.
        for (BatchAuditInputParamDTO inputParamDTO : inputParamDTOList) {
            startCallBack(inputParamDTO.getInputParam(), inputParamDTO.getOutputParam());
        }
    }
}
