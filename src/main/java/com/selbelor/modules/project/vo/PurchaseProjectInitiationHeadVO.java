package com.selbelor.modules.project.vo;

import com.selbelor.modules.project.entity.PurchaseProjectInitiationHead;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 采购项目立项（页面的添加、编辑与查询）
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class PurchaseProjectInitiationHeadVO extends PurchaseProjectInitiationHead {

    /**
     * Adds no fields; pages use the entity's columns unchanged.
     */
    private static final long serialVersionUID = 1L;
}
