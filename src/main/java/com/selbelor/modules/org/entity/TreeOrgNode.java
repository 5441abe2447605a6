/*
 * Lombok @Data bean for one node of an organisation tree. children holds the child nodes directly
 * and starts empty, while hasChildren starts false, and nothing in the class keeps it in step with
 * children.
 */
package com.selbelor.modules.org.entity;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class TreeOrgNode {
    /**
     * 节点ID
     */
    private String id;

    /**
     * 节点名称
     */
    private  String title;


    private  String value;


    private  String key;


    /**
     * 父级执行科室ID
     */
    private String superExecutiveId;

    /**
     * 父级业务科室ID
     */
    private String superBusinessId;

    private String  orgCode;

    private String orgNature;

    private String orgType;

    /**
     * 是否有子节点
     */
    private Boolean hasChildren = false;

    private Integer level;

    /**
     * 子节点
     */
    private List<TreeOrgNode> children = new ArrayList<>();
}
