/*
 * Bundles six string parameters, the material number, the material name and four fbk fields, with
 * Lombok-generated accessors.
 */
package com.selbelor.modules.price.vo;

import lombok.Data;

@Data
public class QueryParamVO {
    private String materialNumber;
    private String materialName;
    private String fbk2;
    private String fbk3;
    private String fbk6;
    private String fbk7;
}
