package com.selbelor.modules.electronsign.fadada.dto;

import lombok.Data;

/**
 * 法大大（SYPM 接口平台）签署任务的签署方
 */
@Data
public class SypmFddTaskCAPSignerInfoDTO {
    /**
     * priority is an Integer rather than an int, so it may stay null.
     */
    private Integer priority;
    private String companyId;
    private String notifyNo;
    private String signerAccountId;
}
