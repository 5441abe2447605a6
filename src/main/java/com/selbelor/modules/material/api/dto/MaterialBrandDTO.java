/*
 * Holds one material number paired with one brand; Lombok generates accessors, equality and
 * toString.
 */
package com.selbelor.modules.material.api.dto;

import lombok.Data;

/**
 * @desc 物料与品牌的关系
 */
@Data
public class MaterialBrandDTO {
    private String materialNumber;
    private String brand;
}
