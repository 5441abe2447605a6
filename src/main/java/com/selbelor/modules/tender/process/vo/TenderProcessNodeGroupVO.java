/*
 * Groups process nodes for display into required and optional maps, each mapping a string key to a
 * list of node VOs, alongside a free-form map of tender phase information; Lombok supplies
 * accessors and both constructors.
 */
package com.selbelor.modules.tender.process.vo;

import io.swagger.v3.oas.annotations.media.Schema;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * 招标流程节点分组VO
 */
@Setter
@Getter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class TenderProcessNodeGroupVO implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances compatible while the field set stays the
     * same.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 必选节点
     */
    @Schema(description = "必选节点")
    private Map<String, List<TenderProcessNodeVO>> mustNode;

    /**
     * 非必选节点
     */
    @Schema(description = "非必选节点")
    private Map<String, List<TenderProcessNodeVO>> notMustNode;

    /**
     * 招标阶段
     */
    @Schema(description = "招标阶段")
    private Map<String, Object> periodTypeInfo;

}
