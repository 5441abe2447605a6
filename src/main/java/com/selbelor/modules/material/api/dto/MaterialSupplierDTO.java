/*
 * Serializable pair of string lists holding material codes and supplier codes; both keep order and
 * duplicates, and stay null until set.
 */
package com.selbelor.modules.material.api.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class MaterialSupplierDTO implements Serializable {

    private static final long serialVersionUID = 1L;
    /** 物料编码列表*/
    private List<String> materialNumberList;
    /** 供应商code列表*/
    private List<String> manufacturersCodeList;

}
