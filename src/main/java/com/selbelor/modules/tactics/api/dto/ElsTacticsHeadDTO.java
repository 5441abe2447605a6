/*
 * Carries a tactics header record as a Lombok @Data bean extending BaseDTO, so accessors, equals,
 * hashCode and toString are generated.
 */
package com.selbelor.modules.tactics.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;

@Data
public class ElsTacticsHeadDTO extends BaseDTO{
    private static final long serialVersionUID = 1L;
    private String businessType;
    private String tacticsNumber;
    private String tacticsName;
    private String tacticsDesc;
    /**
     * The version is a boxed Integer, so it may be null.
     */
    private Integer tacticsVersion;
    private String tacticsStatus;
    private String tacticsObject;
    private String tacticsEntity;
    private String priorityLevel;
}
