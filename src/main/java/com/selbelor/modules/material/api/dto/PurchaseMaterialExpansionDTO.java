/*
 * Carries one purchase material expansion record as a plain data object whose accessors Lombok
 * generates.
 */
package com.selbelor.modules.material.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * Lombok generates getters, setters, toString, equals and hashCode; equals and hashCode compare
 * only fields declared here, not those inherited from BaseDTO, and chained setters return this.
 */
@Data
@Accessors(chain = true)
public class PurchaseMaterialExpansionDTO extends BaseDTO {
    private static final long serialVersionUID = 1L;
    
    private String headId;
    private String materialNumber;
    private String materialName;
    private String sourceSystem;
    private String mrpArea;
    private String emsOemFactory;
    private String project;
    private String purchaseGroup;
    private String purchaseGroupName;
    private String purchaseAttribute;
    /**
     * BigDecimal keeps the usage quantity exact, free of binary floating-point rounding.
     */
    private BigDecimal singleMachineUsage;
    private String createById;
    private String updateById;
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
    private String version;
    private String status;
}
