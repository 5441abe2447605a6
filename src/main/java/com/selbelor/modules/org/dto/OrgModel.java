package com.selbelor.modules.org.dto;

import lombok.Data;

@Data
public class OrgModel implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String emplId;

    private String orgLevel;

    private String orgName;

    private String orgId;

    /**
     * createTime and updateTime are mutable java.util.Date. The Lombok getters return the stored
     * objects themselves.
     */
    private java.util.Date createTime;

    private java.util.Date updateTime;

    private String parentId;

    private String status;
}
