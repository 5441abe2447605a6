package com.selbelor.modules.electronsign.fadada.dto;

import java.util.Map;

import lombok.Data;

/**
 * 法大大（SYPM 接口平台）的应答：code 为 0 时成功，data 为结果
 */
@Data
public class SypmFddResultDTO {
    /**
     * Zero marks success; only then does data hold the result map.
     */
    private Integer code;
    private String message;
    private Map<String, String> data;
}
