package com.selbelor.modules.electronsign.fadada.dto;

import lombok.Data;

/**
 * 法大大（SYPM 接口平台）撤销签署任务的请求
 */
@Data
public class SypmFddTaskCancelDTO {
    /**
     * docId identifies the signing task to cancel and is the only field.
     */
    private String docId;
}
