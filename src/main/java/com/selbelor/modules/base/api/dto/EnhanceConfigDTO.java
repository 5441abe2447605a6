/*
 * Describes an enhancement point for a business type, naming the bean that implements it as a
 * string, with its company id, a remark and five spare string fields. Lombok generates chainable
 * setters, getters, equality and toString.
 */
package com.selbelor.modules.base.api.dto;

import com.selbelor.api.dto.BaseDTO;

import lombok.Data;
import lombok.experimental.Accessors;
import lombok.EqualsAndHashCode;

/**
 * Equality ignores BaseDTO fields, and the generated toString omits them because callSuper is not
 * set for it.
 */
@EqualsAndHashCode(callSuper = false)
@Data
@Accessors(chain = true)
public class EnhanceConfigDTO extends BaseDTO {

    private static final long serialVersionUID = 1L;

    /**
     * 业务类型
     */
    private String businessType;

    /**
     * 增强点
     */
    private String enhancePoint;

    /**
     * 增强点名称
     */
    private String enhancePointName;

    /**
     * Bean实现类
     */
    private String enhanceBean;

    /**
     * 备注
     */
    private String remark;

    /**
     * fbk1
     */
    private String fbk1;

    /**
     * fbk2
     */
    private String fbk2;

    /**
     * fbk3
     */
    private String fbk3;

    /**
     * fbk4
     */
    private String fbk4;

    /**
     * fbk5
     */
    private String fbk5;

    /**
     * 企业id
     */
    private String companyId;

}
