/*
 * Mutable node for building an organization tree. Each node owns its children list, so a tree is
 * assembled by adding child nodes to a parent's getChildren list. Besides the children, a node
 * carries labels (title, value, key), two separate parent ids, organization attributes and a
 * level. There is no equals or hashCode, so nodes compare by identity.
 */
package com.selbelor.modules.extend.api.dto;

import java.util.ArrayList;
import java.util.List;

public class TreeOrgNodeDTO {

    private String id;
    private String title;
    private String value;
    private String key;
    private String superExecutiveId;
    private String superBusinessId;
    private String orgCode;
    private String orgNature;
    private String orgType;
    /**
     * This flag is stored independently of children and starts false. Adding children does not set
     * it, so whoever builds the tree must keep the two consistent.
     */
    private Boolean hasChildren = false;
    private Integer level;
    /**
     * Starts as an empty list, so getChildren is never null unless setChildren(null) is called.
     * The getter returns this live list, so changes made through it change the node.
     */
    private List<TreeOrgNodeDTO> children = new ArrayList<>();

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }

    public String getSuperExecutiveId() {
        return superExecutiveId;
    }

    public String getSuperBusinessId() {
        return superBusinessId;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getOrgNature() {
        return orgNature;
    }

    public String getOrgType() {
        return orgType;
    }

    public Boolean getHasChildren() {
        return hasChildren;
    }

    public Integer getLevel() {
        return level;
    }

    public List<TreeOrgNodeDTO> getChildren() {
        return children;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setSuperExecutiveId(String superExecutiveId) {
        this.superExecutiveId = superExecutiveId;
    }

    public void setSuperBusinessId(String superBusinessId) {
        this.superBusinessId = superBusinessId;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setOrgNature(String orgNature) {
        this.orgNature = orgNature;
    }

    public void setOrgType(String orgType) {
        this.orgType = orgType;
    }

    public void setHasChildren(Boolean hasChildren) {
        this.hasChildren = hasChildren;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    /**
     * Replaces the list reference rather than copying it, so the caller's list becomes the node's
     * own.
     */
    public void setChildren(List<TreeOrgNodeDTO> children) {
        this.children = children;
    }
}
