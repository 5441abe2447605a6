/*
 * Pairs a tableDBName string with a list of WorkflowRequestTableFields records; Lombok @Data
 * generates accessors, equals, hashCode and toString.
 */
package com.selbelor.modules.supplier.vo;

import java.util.List;

import lombok.Data;

@Data
public class WorkflowRequestTableRecordsVo {
    private String tableDBName;
    private List<WorkflowRequestTableFields> workflowRequestTableRecords;

    public WorkflowRequestTableRecordsVo() {
    }
}
