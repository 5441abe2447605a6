/*
 * Describes a message configuration header: the business type, operation type, job function and
 * status it applies to, plus a remark, ten numbered text slots and an extension field.
 */
package com.selbelor.modules.message.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Chained accessors make each setter return this, so several fields can be set in one expression.
 */
@Data
@Accessors(chain = true)
public class ElsMsgConfigHeadDTO extends BaseDTO {
    
    private static final long serialVersionUID = 1L;
    
    private String businessType;
    
    private String operateType;
    
    private String jobFunction;
    
    @Dict("yn")
    private String status;
    
    private String remark;
    
    private String fbk1;
    
    private String fbk2;
    
    private String fbk3;
    
    private String fbk4;
    
    private String fbk5;
    
    private String fbk6;
    
    private String fbk7;
    
    private String fbk8;
    
    private String fbk9;
    
    private String fbk10;
    
    private String extendField;

}
