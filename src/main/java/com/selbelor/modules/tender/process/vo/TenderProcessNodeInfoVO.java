package com.selbelor.modules.tender.process.vo;

import com.selbelor.modules.tender.process.entity.TenderProcessModelNodeInfo;

import java.io.Serializable;
import java.util.List;

import lombok.Builder;
import lombok.Data;

/**
 * 流程节点信息VO
 */
@Data
@Builder
public class TenderProcessNodeInfoVO implements Serializable {
    /**
     * 名称
     */
    private String name;

    /**
     * 值
     */
    private String value;

    /**
     * 节点集合
     */
    private List<TenderProcessModelNodeInfo> nodeList;
}
