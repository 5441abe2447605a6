package com.selbelor.modules.topman.entity;

import com.selbelor.modules.topman.service.MongoEntityService;

import lombok.Data;

/**
 * The mark that asks the talent spider to fetch a talent: a document of the platform's talent
 * collection with the talent id, the task type and how often it was asked for.
 */
@Data
public class TopManSpiderMark implements MongoEntityService {

    private static final long serialVersionUID = 1L;

    private String topManId;

    private String taskType;

    private Integer count;

    /**
     * The talent id is the document key, so marks of one talent share a key whatever their task
     * type.
     */
    @Override
    public String getKeyId() {
        return topManId;
    }
}
