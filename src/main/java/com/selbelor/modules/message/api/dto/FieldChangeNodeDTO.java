/*
 * Holds a single field's change: its old and new value and version, who made it, when, and a
 * status, with Lombok accessors.
 */
package com.selbelor.modules.message.api.dto;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class FieldChangeNodeDTO {

    private String fieldName;

    private String fieldCode;

    private Object oldValue;

    private Object newValue;

    private Integer oldVersion;

    private Integer newVersion;

    private String updateBy;

    private Date updateTime;

    private String updateStatus;

}
