/*
 * Holds the main form values of a workflow request, one String per approver role or field; Lombok
 * @Data generates the accessors, equals, hashCode and toString.
 */
package com.selbelor.modules.other.api.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 泛微 表单主数据DTO
 *
 */
@Data
public class BpmKjMainDataDTO implements Serializable {

    /**
     * 申请人
     */
    private String sqr;

    /**
     * 部门负责人
     */
    private String bmfzr;

    /**
     * 财务预算审核
     */
    private String cwyssh;

    /**
     * 财务审核1
     */
    private String cwsh1;

    /**
     * 业务管控部门
     */
    private String ywgkbm;

    /**
     * 公司领导
     */
    private String gsld;

    /**
     * 集团分管领导
     */
    private String jtfgld;

    private String xxfkzh;

}
