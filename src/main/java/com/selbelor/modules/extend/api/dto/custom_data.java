/*
 * Serializable data holder with three string fields, whose getters and setters are generated by
 * Lombok.
 */
package com.selbelor.modules.extend.api.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class custom_data implements Serializable {

    private static final long serialVersionUID = 1L;
    private String jzglbmfzr;
    private String jzglbmfgld;
    private String fgsfzr;
}
