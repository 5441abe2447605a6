/*
 * Holds one typed relationship between a start node and an end node, each given by id, name and
 * labels, all as plain strings; Lombok @Data generates accessors, equality and toString.
 */
package com.selbelor.modules.logisticspurchase.ebidding.vo;

import lombok.Data;

@Data
public class RelationShipVO {

    private String id;
    private String startNodeId;
    private String startNodeName;
    private String startNodeLabels;
    private String endNodeId;
    private String endNodeName;
    private String endNodeLabels;
    private String type;
    private String properties;
}
