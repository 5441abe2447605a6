package com.pangubpm.engine.entity;

import lombok.Data;

/**
 * Stand-in for the task trajectory (who handled a node, with which opinion) of the pangubpm
 * workflow engine, which no registry serves: the members that the code reads.
 */
@Data
public class A1FlowTaskTrajectoryEntity {

    private Long userId;

    private String userName;

    private String opinion;

    private String status;
}
