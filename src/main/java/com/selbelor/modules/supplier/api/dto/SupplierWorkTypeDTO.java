/*
 * Holds one work type with a person count, a head id and ten further string fields, with Lombok
 * generating the accessors.
 */
package com.selbelor.modules.supplier.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class SupplierWorkTypeDTO extends BaseDTO {

    private static final long serialVersionUID = 1L;

    private String headId;
    private String workType;
    private Integer personCount;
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

}
