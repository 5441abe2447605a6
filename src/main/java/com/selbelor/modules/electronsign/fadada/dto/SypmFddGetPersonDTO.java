package com.selbelor.modules.electronsign.fadada.dto;

import lombok.Data;

/**
 * 法大大（SYPM 接口平台）查询个人用户的请求
 */
@Data
public class SypmFddGetPersonDTO {
    /**
     * Both lookup keys are optional strings and stay null when unset.
     */
    private String mobile;
    private String email;
}
