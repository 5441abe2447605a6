/*
 * Holds one column definition of an Excel layout, tied to its header by excelId, with its code,
 * name, index, required and key flags, type and format.
 */
package com.selbelor.modules.base.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * With chain = true, each generated setter returns this, so setters can be chained.
 */
@Data
@Accessors(chain = true)
public class ExcelDetailDTO extends BaseDTO {


    private static final long serialVersionUID = 1L;

    /**表头id*/
    private String excelId;
    /**字段编码*/
    private String columnCode;
    /**字段名称*/
    private String columnName;
    /**列标*/
    private Integer columnIndex;
    /**是否为必填*/
    private Integer required;
    /**主键*/
    private Integer primaryKey;
    /*** 字段类型*/
    private String dataType;
    /*** 数据格式*/
    private String dataFormat;

}
