/*
 * Carries a hazardous material record, keyed by CAS and material number, between layers, with
 * Lombok generating chained setters and equality over these fields only.
 */
package com.selbelor.modules.material.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

@Data
@ToString
@EqualsAndHashCode(callSuper=false)
@Accessors(chain = true)
public class DangerMaterialDTO extends BaseDTO{

    private String cas;
    
    private String materialNumber;
    
    private String materialName;

    private String materialNickName;
    
    /**
     * This flag and issupervise share the yn dictionary code, so both take values from the same
     * set.
     */
    @Dict(dicCode = "yn")
    private String isdanger;
    
    @Dict(dicCode = "hazardousType")
    private String dangerType;
    
    @Dict(dicCode = "yn")
    private String issupervise;
    
    @Dict(dicCode = "superviseType")
    private String superviseType;
    
    private String remark;
    
    /**
     * 版本号
     */
    private Integer version;
}
