/*
 * Holds one record: an int order and a list of String-keyed maps, with getters and setters
 * generated by Lombok @Data.
 */
package com.selbelor.modules.supplier.vo;

import java.util.List;
import java.util.Map;

import lombok.Data;

@Data
public class WorkflowRequestTableFields {
    private int recordOrder;
    private List<Map<String, Object>> workflowRequestTableFields;

    public WorkflowRequestTableFields() {
    }
}
