/*
 * Serializable pair of string sets holding material codes and demand tracking numbers; as sets,
 * both drop duplicate entries despite the field name ending in List.
 */
package com.selbelor.modules.material.api.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.Set;

@Data
public class MaterialProjectDTO implements Serializable {

    private static final long serialVersionUID = 1L;

     /** 物料编码集合*/
    private Set<String> materialNumberList;

     /** 需求跟踪号*/
    private Set<String> projectList;
}
