package com.selbelor.modules.ai.orderCreation.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * One question of a user in an order-creation session.
 */
@Data
public class AiOrderCreationRequestDto implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Id of the dialog session this question belongs to; every question of one chat shares it.
     */
    private String sessionId;

    private String userId;

    private String dataModelId;

    private String defaultConditionId;

    private String queryText;
}
