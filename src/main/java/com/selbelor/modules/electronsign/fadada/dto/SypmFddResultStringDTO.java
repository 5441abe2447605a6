package com.selbelor.modules.electronsign.fadada.dto;

import lombok.Data;

/**
 * 法大大（SYPM 接口平台）的字符串应答
 */
@Data
public class SypmFddResultStringDTO {
    /**
     * Same reply shape as SypmFddResultDTO, except data is a single string.
     */
    private Integer code;
    private String message;
    private String data;
}
