package com.selbelor.modules.ai.orderCreation.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * The last turn of a session that is still running: what the user asked and what came back.
 */
@Data
public class AiOrderCreationUnCompletedSessionDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private String userSessionItemId;

    private String dataModelId;

    private String userId;

    private String queryText;

    /**
     * Result returned for queryText in the same turn; both belong to one user question.
     */
    private String queryResult;

    private String finalCondition;

    private String rawInput;
}
