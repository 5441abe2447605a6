/*
 * Holds a contact value and a remaining count on top of the inherited detail body, with Lombok
 * generating the accessors.
 */
package com.selbelor.modules.topman.entity;

import com.selbelor.modules.common.spider.vo.TopManResultDetailBody;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Equality compares only contactValue and timesLeft, not inherited fields.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class TopManResultDetailBodyContacr extends TopManResultDetailBody {
    private static final long serialVersionUID = 4573495268269391006L;
    private String contactValue;
    /**
     * Boxed Integer, so it can be null when never set.
     */
    private Integer timesLeft;
}
