/*
 * Bundles account, template, handler, role and Excel identifiers with data and a parameter map;
 * Lombok generates chainable setters.
 */
package com.selbelor.modules.base.api.dto;

import java.io.Serializable;
import java.util.Map;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class ExcelByConfigDTO implements Serializable{
    private String busAccount;
    private String headId;
    private String templateAccount;
    private String templateNumber;
    private String templateVersion;
    private String handlerName;
    private String groupCode;
    private String roleCode;
    private String data;
    private String excelTemplateType;
    private String excelCode;
    private String excelName;
    /**
     * Each key maps to a string array, so one key can hold several values.
     */
    private Map<String,String[]>paramMap;
    private String entity;
}
