/*
 * Serializable holder pairing a material code with its BOM material code and material name; Lombok
 * @Data generates the accessors.
 */
package com.selbelor.modules.material.api.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class BomMaterialDTO implements Serializable {
    /**
     * 物料编码
     */
    private String materialNumber;

    /**
     * BOM物料编码
     */
    private String bomMaterialNumber;

    /**
     * 物料名称
     */
    private String materialName;
}
