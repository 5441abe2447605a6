/*
 * Serializable holder of a review opinion, linked by id to a sub-review group and to an evaluation
 * record, with Lombok accessors.
 */
package com.selbelor.modules.tender.evaluation.vo;

import java.io.Serial;
import java.io.Serializable;

import lombok.Data;

@Data
public class EvaLeaderOpinionVO implements Serializable {

    @Serial
    private static final long serialVersionUID = 9180066019484761331L;

    /**
     * 子评审组id
     */
    private String groupId;

    /**
     * 评审意见
     */
    private String opinion;

    /**
     * 评审信息id
     */
    private String evaInfoId;
}
