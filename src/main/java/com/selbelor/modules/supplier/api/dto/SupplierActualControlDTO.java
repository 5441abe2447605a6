/*
 * Carries one supplier's actual-controller record between layers: the check head ID, supplier and
 * controller names, a path map, template details and ten fbk strings, with Lombok generating every
 * accessor.
 */
package com.selbelor.modules.supplier.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Lombok adds getters, setters, equals, hashCode and toString, and chain = true makes each setter
 * return this so setters can be chained.
 */
@Data
@Accessors(chain = true)
public class SupplierActualControlDTO extends BaseDTO {

    private static final long serialVersionUID = 1L;
    /**
     * 检查主表ID
     */
    private String headId;
    /**
     * 供应商名称
     */
    private String supplierName;
    /**
     * 实际控制人名称
     */
    private String actualController;

    /**
     * 路径图
     */
    private String pathMap;
    //扩展字段
    private String extendField;

    private String templateNumber;

    private String templateVersion;

    private String templateName;

    private String templateAccount;

    private String fbk1;
    private String fbk2;
    private String fbk3;
    private String fbk4;
    private String fbk5;
    private String fbk6;
    private String fbk7;
    private String fbk8;
    private String fbk9;
    private String fbk10;

}
