package com.pangubpm.engine.vo;

import com.pangubpm.engine.entity.A1FlowTaskTrajectoryEntity;
import lombok.Data;

import java.util.Date;

/**
 * Stand-in for the node opinion of the pangubpm workflow engine, which no registry serves: the
 * members that the code reads.
 */
@Data
public class InstanceFlowOpinions {

    private String type;

    private String procInstId;

    private String procDefId;

    private Date createTime;

    private Date completeTime;

    private String nodeName;

    private String subject;

    private String identityLinks;

    private A1FlowTaskTrajectoryEntity a1FlowTaskTrajectoryEntity;
}
