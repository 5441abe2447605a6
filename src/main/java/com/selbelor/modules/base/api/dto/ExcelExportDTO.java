/*
 * Serializable holder pairing a class with a data list for Excel export; Lombok generates
 * accessors, equality and constructor.
 */
package com.selbelor.modules.base.api.dto;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * @desc excel导出
 */
@Data
@AllArgsConstructor
public class ExcelExportDTO implements Serializable{
    /**
     * The generated constructor takes the fields in declaration order, this class first, then the
     * list.
     */
    private Class<?> exportClass;
    private List<?> dataList;
}
