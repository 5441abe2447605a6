package com.selbelor.api.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * @Description: 实体字段与表字段长度
 *
 * One field of an entity with the length of its table column, as kept in Redis per table for the
 * length check of SrmLength. A length of 0 or less means the column has no length limit to apply.
 */
@Data
public class EntityTableFieldDto implements Serializable {

    /**
     * A fixed UID lets entries already kept in Redis still deserialize after compatible field
     * changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 实体字段名
     */
    private String entityFiledName;

    /**
     * 表字段长度
     */
    private int tableFieldLength;
}
