package com.selbelor.modules.electronsign.fadada.dto;

import lombok.Data;

/**
 * 法大大（SYPM 接口平台）创建并发起签署任务的文档
 */
@Data
public class SypmFddTaskCAPDocItemDTO {
    /**
     * One entry per document in the task; only its file id is sent.
     */
    private String fileId;
}
