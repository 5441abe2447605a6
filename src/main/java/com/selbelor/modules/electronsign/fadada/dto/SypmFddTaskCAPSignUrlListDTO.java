package com.selbelor.modules.electronsign.fadada.dto;

import java.util.List;

import lombok.Data;

/**
 * 创建签署任务(CAP)-签署链接
 */
@Data
public class SypmFddTaskCAPSignUrlListDTO {

    /**
     * 文档编号
     */
    String docId;

    /**
     * 签署链接列表
     */
    List<SypmFddTaskCAPSignUrlListItemDTO> signUrlList;
}
