package com.selbelor.modules.other.api.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 通知外部流程启动时携带的一个流程节点。
 */
@Data
public class BpmSubmitNodeDTO implements Serializable {

    /**
     * Fixed value, so instances serialized before a field change can still be read back.
     */
    private static final long serialVersionUID = 1L;

    /** 节点编码 */
    private String nodeId;

    /** 节点名称 */
    private String nodeName;
}
