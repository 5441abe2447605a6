/*
 * Request that SRM sends to start an approval flow: an id, flow and classification codes, the
 * organization code and a list of flow nodes.
 */
package com.selbelor.modules.other.api.dto;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 *  SRM通知启动流程DTO
 *
 */
@Data
public class BpmSubmitDTO implements Serializable {

    /**
     * Serializing an instance also writes node, so its elements must themselves be Serializable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 唯一主键
     */
    private String id;

    private String fyztbm;

    /**
     * 审批流程
     */
    private String splc;

    /**
     * 所属板块
     */
    private String ssbk;

    /**
     * 固定资产
     */
    private String gdzc;

    private String lp;

    /**
     * 紧急程度
     */
    private String jj;

    private String zdfy;


    /**
     * 所属机构
     */
    private String orgCode;

    /**
     * 流程节点
     */
    private List<BpmSubmitNodeDTO> node;

}
