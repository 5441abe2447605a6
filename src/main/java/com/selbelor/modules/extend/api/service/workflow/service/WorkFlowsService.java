/*
 * Turns one page of workflow node opinions from the engine's WorkFlowService into a page of
 * AduitHistoryVO approval history entries for a business id. Each engine record is copied field by
 * field. Completed nodes that carry a trajectory entity take their assignee, opinion, state and id
 * from it, and open nodes are marked running. The engine page's paging counts are carried over
 * unchanged.
 */
package com.selbelor.modules.extend.api.service.workflow.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.modules.extend.api.service.workflow.vo.AduitHistoryVO;
import com.pangubpm.engine.entity.A1FlowTaskTrajectoryEntity;
import com.pangubpm.engine.service.WorkFlowService;
import com.pangubpm.engine.vo.InstanceFlowOpinions;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class WorkFlowsService {

    @Autowired
    private WorkFlowService workFlowService;

    /**
     * 根据业务id获取审批历史
     * @param bizId
     * @param pageNo
     * @param pageSize
     * @return
     */
    public IPage<AduitHistoryVO> auditHisList(String bizId, Integer pageNo, Integer pageSize) {
        // Paging happens in the engine call; the loop below converts only the records of the
        // returned page.
        IPage<InstanceFlowOpinions> instanceFlowOpinionsIPage = workFlowService.nodeOpinionPage(bizId, pageNo, pageSize);
        List<AduitHistoryVO> records = new ArrayList<>();
        for (InstanceFlowOpinions record : instanceFlowOpinionsIPage.getRecords()) {
            AduitHistoryVO hisTask = new AduitHistoryVO();
            A1FlowTaskTrajectoryEntity a1FlowTaskTrajectoryEntity = record.getA1FlowTaskTrajectoryEntity();
            hisTask.setType(record.getType());
            hisTask.setBusinessId(bizId);
            hisTask.setHisProcessInstanceId(record.getProcInstId());
            hisTask.setProcessId(record.getProcDefId());
            hisTask.setEndDate(record.getCompleteTime());
            hisTask.setCreateDate(record.getCreateTime());
            hisTask.setNodeName(record.getNodeName());
            hisTask.setSubject(record.getSubject());
            hisTask.setTaskName(record.getNodeName());
            // Identity links fill both assignee and owner by default; a completed node with a
            // trajectory entity overwrites them below.
            hisTask.setAssignee(record.getIdentityLinks());
            hisTask.setOwner(record.getIdentityLinks());

            // A null completion time means the node is still open. A completed node without a
            // trajectory entity keeps its state unset.
            if(record.getCompleteTime() == null) {
                hisTask.setState("running");
            }
            // 节点已审批完成
            if (a1FlowTaskTrajectoryEntity != null && record.getCompleteTime() != null) {
                hisTask.setAssignee(a1FlowTaskTrajectoryEntity.getUserName());
                hisTask.setOpinion(a1FlowTaskTrajectoryEntity.getOpinion());
                hisTask.setState(a1FlowTaskTrajectoryEntity.getStatus());
                hisTask.setOwner(a1FlowTaskTrajectoryEntity.getUserName());
                // String concatenation turns the user id into text; a null id becomes the text
                // "null".
                hisTask.setId(a1FlowTaskTrajectoryEntity.getUserId() + "");
            }
            records.add(hisTask);
        }

        // A new Page receives the converted records plus the engine page's pages, current, total
        // and size, so callers see the same paging as the engine query.
        IPage<AduitHistoryVO> taskDataDTOPage = new Page<>();
        taskDataDTOPage.setRecords(records);
        taskDataDTOPage.setPages(instanceFlowOpinionsIPage.getPages());
        taskDataDTOPage.setCurrent(instanceFlowOpinionsIPage.getCurrent());
        taskDataDTOPage.setTotal(instanceFlowOpinionsIPage.getTotal());
        taskDataDTOPage.setSize(instanceFlowOpinionsIPage.getSize());
        return taskDataDTOPage;
    }
}
