/*
 * Describes one column of an Excel layout, with its code, name, position and value rules; Lombok
 * generates getters, setters that return this for chaining, and toString.
 */
package com.selbelor.modules.base.api.dto;

import com.selbelor.api.dto.BaseDTO;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * Generated equals and hashCode compare only fields declared here, ignoring any inherited from
 * BaseDTO.
 */
@EqualsAndHashCode(callSuper = false)
@Data
@Accessors(chain = true)
public class ExcelDetailDTO extends BaseDTO {

    private static final long serialVersionUID = 1L;

    private String excelId;

    private String columnCode;

    private String columnName;

    private Integer columnIndex;

    private Integer required;

    /**
     * primaryKey 是否主键
     */
    private Integer primaryKey;

    /**
     * dataType 数据类型
     */
    private String dataType;

    /**
     * dataFormat 数据格式
     */
    private String dataFormat;

}
