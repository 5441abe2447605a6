package com.selbelor.modules.knowledge.vo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * Node of the knowledge catalogue tree.
 */
@Data
public class KnowledgeCatalogueNode implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<KnowledgeCatalogueNode> children;

    private String parentId;

    private String id;

    private String key;

    private String name;

    private String visitorPerm;

    private Integer order;

    /**
     * Primitive booleans default to false, so a node built without setting them has no create
     * permission and is enabled.
     */
    private boolean hasCreatePerm;

    private String adminUser;

    private String title;

    private boolean disabled;
}
