/*
 * Holds one message configuration header as string fields. Lombok's @Data generates its getters,
 * setters, equals, hashCode and toString. Besides the type and status fields it carries ten spare
 * fbk slots and an extension field.
 */
package com.selbelor.modules.message.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * With callSuper false, equals and hashCode compare only the fields declared here. Two headers
 * that differ only in BaseDTO fields therefore count as equal.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class ElsMsgConfigHeadDTO extends BaseDTO {

    private static final long serialVersionUID = 1L;
    /**作业功能 */
    private String businessType;
    /**消息分类 */
    private String operateType;
    /**工作 */
    private String jobFunction;
    /**status */
    @Dict("yn")
    private String status;
    /**remark */
    private String remark;
    /**fbk1 */
    private String fbk1;
    /**fbk2 */
    private String fbk2;
    /**fbk3 */
    private String fbk3;
    /**fbk4 */
    private String fbk4;
    /**fbk5 */
    private String fbk5;
    /**fbk6 */
    private String fbk6;
    /**fbk7 */
    private String fbk7;
    /**fbk8 */
    private String fbk8;
    /**fbk9 */
    private String fbk9;
    /**fbk10 */
    private String fbk10;
    /**extendField */
    private String extendField;
}
