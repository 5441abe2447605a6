/*
 * Carries the settings of one column in an Excel template: the template it belongs to, its code,
 * name and position, and the required, unique, type and format rules for its cells.
 */
package com.selbelor.modules.base.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;

/**
 * Lombok generates accessors, equals, hashCode and toString, and equals and hashCode compare only
 * the fields declared here, not those inherited from BaseDTO.
 */
@Data
public class ExcelDetailDTO extends BaseDTO {

    private static final long serialVersionUID = 1L;

    /**
     * excel索引(id)
     */
    private String excelId;

    /**
     * 列编码
     */
    private String columnCode;

    /**
     * 列名称
     */
    private String columnName;

    /**
     * 列序号
     */
    private Integer columnIndex;

    /**
     * 是否必填
     */
    private Integer required;

    /**
     * 是否主键或唯一性
     */
    private Integer primaryKey;

    /**
     * 数据类型
     */
    private String dataType;

    /**
     * 数据格式
     */
    private String dataFormat;
}
