package com.selbelor.modules.org.api.dto;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 部门组织树的一个节点。
 */
@Data
public class BiOrganizationDTO implements Serializable {

    /**
     * The tree nests through subOrganizations, and parentId names the node that holds this one.
     */
    private static final long serialVersionUID = 1L;

    /** 组织id */
    private String id;

    /** 上级组织id */
    private String parentId;

    /** 组织编码 */
    private String orgCode;

    /** 名称 */
    private String name;

    /** 全称 */
    private String fullName;

    /** 下级组织 */
    private List<BiOrganizationDTO> subOrganizations;
}
