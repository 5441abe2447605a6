package com.selbelor.modules.ebidding.vo;

import lombok.Data;

/**
 * @desc 节点间关系VO
 *
*/
@Data
public class RelationShipVO {

    /**
     * 关系ID
     */
    private String id;

    /**
     * 起始节点ID
     */
    private String startNodeId;

    /**
     * 起始节点名称
     */
    private String startNodeName;

    /**
     * 起始节点标签名称
     */
    private String startNodeLabels;

    /**
     * 结束节点ID
     */
    private String endNodeId;

    /**
     * 结束节点名称
     */
    private String endNodeName;

    /**
     * 结束节点标签名称
     */
    private String endNodeLabels;

    /**
     * 关系类型
     */
    private String type;

    /**
     * 关系属性
     */
    private String properties;

}
