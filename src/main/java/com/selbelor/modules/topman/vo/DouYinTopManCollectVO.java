/*
 * Pairs a task type with a talent ID, both plain strings.
 */
package com.selbelor.modules.topman.vo;

import lombok.Data;

@Data
public class DouYinTopManCollectVO {
    private String taskType;
    private String topManId;
    public DouYinTopManCollectVO(String taskType, String topManId) {
        this.taskType = taskType;
        this.topManId = topManId;
    }

    /**
     * Lets frameworks build an empty instance and fill it through setters.
     */
    public DouYinTopManCollectVO() {
    }
}
