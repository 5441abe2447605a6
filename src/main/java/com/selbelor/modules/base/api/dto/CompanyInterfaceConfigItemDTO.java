package com.selbelor.modules.base.api.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * <p>
 * 租户接口配置子表
 * </p>
 *
 */
@Data
public class CompanyInterfaceConfigItemDTO implements Serializable {
    /**
     * Fixed at 1 because this DTO is Serializable; changing it makes previously serialized
     * instances fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID=1L;

    /**头id*/
    private String headId;
    /**srm订阅接口编码*/
    private String srmInterfaceCode;
    /**租户拓展接口编码*/
    private String interfaceCode;
    /**组织code*/
    private String companyCode;
    /**返回数据后置bean名称*/
    private String customBean;
    /**返回数据后置对应处理参数*/
    private String customParam;
    /**备注1*/
    private String fbk1;
    /**备注2*/
    private String fbk2;
    /**备注3*/
    private String fbk3;
    /**备注4*/
    private String fbk4;
    /**备注5*/
    private String fbk5;
}
