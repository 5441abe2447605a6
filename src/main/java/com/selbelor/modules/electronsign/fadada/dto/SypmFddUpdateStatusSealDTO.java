package com.selbelor.modules.electronsign.fadada.dto;

import lombok.Data;

/**
 * 法大大（SYPM 接口平台）修改印章状态的请求
 */
@Data
public class SypmFddUpdateStatusSealDTO {
    /**
     * Both sealId and status travel as plain strings, not as enum values.
     */
    private String sealId;
    private String status;
}
