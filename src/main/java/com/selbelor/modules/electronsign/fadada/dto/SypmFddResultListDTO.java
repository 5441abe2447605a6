package com.selbelor.modules.electronsign.fadada.dto;

import java.util.List;

import java.util.Map;

import lombok.Data;

/**
 * 法大大（SYPM 接口平台）的列表应答
 */
@Data
public class SypmFddResultListDTO {
    /**
     * Each element is one result record, read as a string-to-string map.
     */
    private List<Map<String, String>> data;
    private Integer code;
    private String message;
}
