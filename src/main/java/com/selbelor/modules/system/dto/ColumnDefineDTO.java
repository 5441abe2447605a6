/*
 * Carries one column definition of a table view between layers: display settings, edit rules,
 * dictionary and formatting hints, and audit fields. Lombok @Data generates its getters, setters,
 * equals, hashCode and toString.
 */
package com.selbelor.modules.system.dto;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@Data
public class ColumnDefineDTO implements Serializable {
    /**
     * A fixed serial version keeps serialized forms compatible while fields are added, as long as
     * existing fields keep their types.
     */
    private static final long serialVersionUID = 1L;

    private String elsAccount;
    private String id;
    private String columnCode;
    private String tableCode;
    private String columnName;
    private String columnNameI18nKey;
    private String columnLabel;
    private String columnGroup;
    private String hidden;
    private String thousands;
    private String alignType;
    private String fixType;
    private Integer sort;
    private String edit;
    private String link;
    private String required;
    private String fieldType;
    private String dataFormat;
    private String dictCode;
    private String columnFilter;
    private String columnWidth;
    /**
     * Decimal sort value kept alongside the Integer sort field; nothing here keeps the two in
     * step.
     */
    private BigDecimal sortOrder;
    private String scopedSlots;
    private String customRender;
    private String createBy;
    private String createById;
    private Date createTime;
    private String updateBy;
    private String updateById;
    private Date updateTime;
    private String extendLink;
    private String fieldColors;
    private String options;

}
