package com.selbelor.modules.electronsign.fadada.dto;

import lombok.Data;

/**
 * 法大大（SYPM 接口平台）查询签署任务详情的请求
 */
@Data
public class SypmFddTaskGetDetailDTO {
    /**
     * docId identifies the signing task to query and is the only field.
     */
    private String docId;
}
