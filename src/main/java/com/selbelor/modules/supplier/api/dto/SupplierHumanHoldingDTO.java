/*
 * Carries one supplier human-holding record as plain string fields, with Lombok generating every
 * accessor and value method.
 */
package com.selbelor.modules.supplier.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Lombok generates getters, setters, equals, hashCode and toString from the fields declared here,
 * and equals and hashCode leave out the fields inherited from BaseDTO.
 */
@Data
@Accessors(chain = true)
public class SupplierHumanHoldingDTO extends BaseDTO {

    private static final long serialVersionUID = 1L;

    private String headId;
    private String supplierName;
    /**
     * Total and percent are stored as text and are never parsed here.
     */
    private String total;
    private String chainlist;
    private String name;
    private String logo;
    private String humanHoldingType;
    private String percent;
    private String hcgid;
    private String cid;
    private String toco;
    private String distinction;
    private String extendField;
    private String templateNumber;
    private String templateVersion;
    private String templateName;
    private String templateAccount;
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
