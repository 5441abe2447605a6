package com.selbelor.modules.electronsign.fadada.dto;

import lombok.Data;

/**
 * 法大大（SYPM 接口平台）签署任务的签署链接
 */
@Data
public class SypmFddTaskCAPSignUrlListItemDTO {
    /**
     * notifyNo also appears on each signer info entry of the same task.
     */
    private String notifyNo;
    private String shortUrl;
    private String signStatus;
}
