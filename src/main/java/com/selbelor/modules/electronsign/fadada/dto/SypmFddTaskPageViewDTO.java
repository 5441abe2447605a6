package com.selbelor.modules.electronsign.fadada.dto;

import lombok.Data;

/**
 * 法大大（SYPM 接口平台）查看签署任务页面的请求
 */
@Data
public class SypmFddTaskPageViewDTO {
    /**
     * docId identifies the signing task whose page is opened; nothing else is sent.
     */
    private String docId;
}
