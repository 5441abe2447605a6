package com.selbelor.modules.workorder.service;

import com.selbelor.common.system.base.service.BaseService;
import com.selbelor.modules.workorder.entity.WorkOrderHead;
import com.selbelor.modules.workorder.entity.WorkOrderRecord;
import com.selbelor.modules.workorder.vo.CheckResultVO;
import com.selbelor.modules.workorder.vo.ReplyVO;
import com.selbelor.modules.workorder.vo.ScoreResultVO;

import java.util.List;

/**
 * 工单服务：维护工单及其沟通记录，并把提交、回复、关闭、验证、催办、评分同步给服务方。
 */
public interface WorkOrderHeadService extends BaseService<WorkOrderHead> {

    /**
     * 新增工单及沟通记录
     */
    void saveMain(WorkOrderHead workOrderHead, List<WorkOrderRecord> workOrderRecordList);

    /**
     * 修改工单，沟通记录整体替换
     */
    void updateMain(WorkOrderHead workOrderHead, List<WorkOrderRecord> workOrderRecordList);

    /**
     * 删除工单及其沟通记录
     */
    void deleteMain(String id);

    /**
     * 提交工单给服务方
     */
    void submit(WorkOrderHead workOrderHead);

    /**
     * 回复工单
     *
     * @return 新增的沟通记录
     */
    WorkOrderRecord reply(ReplyVO replyVO);

    /**
     * 关闭工单
     */
    void close(ReplyVO replyVO);

    /**
     * 重发发送失败的沟通记录
     */
    void retryRecord(WorkOrderRecord record);

    /**
     * 验证工单处理结果
     */
    void check(CheckResultVO resultVO);

    /**
     * 催办工单
     */
    void urgent(ReplyVO replyVO);

    /**
     * 给工单处理评分
     */
    void score(ScoreResultVO resultVO);
}
