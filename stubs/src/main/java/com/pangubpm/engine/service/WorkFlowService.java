package com.pangubpm.engine.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.pangubpm.engine.vo.InstanceFlowOpinions;

/**
 * Stand-in for the flow service of the pangubpm workflow engine, which no registry serves: the
 * members that the code calls.
 */
public interface WorkFlowService {

    /**
     * Opinions given on the nodes of the flows of a business document, one page of them.
     */
    IPage<InstanceFlowOpinions> nodeOpinionPage(String bizId, Integer pageNo, Integer pageSize);
}
