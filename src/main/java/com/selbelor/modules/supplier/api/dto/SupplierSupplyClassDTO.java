/*
 * Holds one supply class (code and description) for a company, tied to a parent record through
 * headId, with ten spare text fields and Lombok-generated accessors.
 */
package com.selbelor.modules.supplier.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Chained setters; the generated equality ignores BaseDTO fields, so two objects differing only
 * there compare equal.
 */
@Data
@Accessors(chain = true)
public class SupplierSupplyClassDTO extends BaseDTO {


    private static final long serialVersionUID = 1L;


    /**主对象id*/
    private String headId;

    /**业务实体*/
    private String company;

    /**供应集团编码*/
    private String classCode;

    /**供应集团名称*/
    private String classDesc;

    /**扩展字段1*/
    private String fbk1;
    /**扩展字段2*/
    private String fbk2;
    /**扩展字段3*/
    private String fbk3;
    /**扩展字段4*/
    private String fbk4;
    /**扩展字段5*/
    private String fbk5;
    /**扩展字段6*/
    private String fbk6;
    /**扩展字段7*/
    private String fbk7;
    /**扩展字段8*/
    private String fbk8;
    /**扩展字段9*/
    private String fbk9;
    /**扩展字段10*/
    private String fbk10;
}
