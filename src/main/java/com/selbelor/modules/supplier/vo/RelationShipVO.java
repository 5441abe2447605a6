/*
 * Flat string holder for one link between a start node and an end node, each with id, name and
 * labels.
 */
package com.selbelor.modules.supplier.vo;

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

    /**
     * Properties are held as one string.
     */
    private String properties;
}
