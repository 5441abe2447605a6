package com.selbelor.modules.workflow.modules.rpc;

import com.selbelor.modules.workflow.modules.dto.FlowCallBackDTO;

import java.util.List;
import java.util.Map;

/**
 * 工作流回调：流程配置里保存业务模块回调Bean的名称，流程在各事件按名称找到回调并执行。
 */
public interface WorkflowAuditOptCallBackService {

    /**
     * 流程发起
     *
     * @param flowCallbackDTO 流程回调参数
     */
    void startProcessCallBack(FlowCallBackDTO flowCallbackDTO);

    /**
     * 任务创建
     *
     * @param flowCallbackDTO 流程回调参数
     */
    void createTaskCallBack(FlowCallBackDTO flowCallbackDTO);

    /**
     * 任务完成
     *
     * @param flowCallbackDTO 流程回调参数
     */
    void completeTaskCallBack(FlowCallBackDTO flowCallbackDTO);

    /**
     * 流程结束（审批通过）
     *
     * @param flowCallbackDTO 流程回调参数
     */
    void completeProcessCallBack(FlowCallBackDTO flowCallbackDTO);

    /**
     * 流程作废
     *
     * @param flowCallbackDTO 流程回调参数
     */
    void invalidProcessCallBack(FlowCallBackDTO flowCallbackDTO);

    /**
     * 流程驳回
     *
     * @param flowCallbackDTO 流程回调参数
     */
    void rejectProcessCallBack(FlowCallBackDTO flowCallbackDTO);

    /**
     * 流程撤销
     *
     * @param flowCallbackDTO 流程回调参数
     */
    void cancelProcessCallBack(FlowCallBackDTO flowCallbackDTO);

    /**
     * 获取审批单据的数据，供流程页面展示
     *
     * @param id 单据id
     * @return 单据数据
     */
    Map<String, Object> getById(String id);

    /**
     * 批量发起流程，默认逐条执行 {@link #startProcessCallBack(FlowCallBackDTO)}，出错即停止。
     *
     * @param inputParamDTOList 流程回调参数
     */
    default void batchStartCallBack(List<FlowCallBackDTO> inputParamDTOList) {
        // Runs in list order and stops at the first exception. Callbacks already run are not
        // undone. An empty list does nothing; a null list throws. Override this to start a batch
        // in one step or to carry on past a failing item.
        for (FlowCallBackDTO flowCallBackDTO : inputParamDTOList) {
            startProcessCallBack(flowCallBackDTO);
        }
    }
}
