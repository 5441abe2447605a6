/*
 * Carries one link between a purchase material and a sales material, with supplier, account, flag
 * and reserved fields; Lombok @Data generates the getters, setters, equals, hashCode and toString.
 */
package com.selbelor.modules.material.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;

/**
 * @Description: 采购物料与销售物料关联关系
 */
@SuppressWarnings("serial")
@Data
public class PurchaseMaterialRelationDTO extends BaseDTO {
	/**
	 * Fixed version identifier for Java serialization.
	 */
	private static final long serialVersionUID = 1L;

    /**关系表id*/
    private String relationId;

    /**商家*/
    private String createAccount;

    /**采购物料编码*/
    private String materialNumber;

    /**采购物料名称*/
    private String materialDesc;

    /**物料规格编号*/
    private String materialSpec;

    /**云屏账号*/
    private String toElsAccount;

    /**供应商编码*/
    private String supplierCode;

    /**采购负责人*/
    private String purchaseName;

	/**
	 * Supplier name, set independently of supplierCode.
	 */
	private String supplierName;
    
    /**销售物料编号*/
    private String saleMaterialNumber;

    /**销售物料名称*/
    private String saleMaterialDesc;

    /**备注*/
    private String remark;

    /**是否屏蔽*/
    private String blocked;

    /**是否下发*/
    private String send;

    /**预留字段1*/
    private String fbk1;

    /**预留字段2*/
    private String fbk2;

    /**预留字段3*/
    private String fbk3;

    /**预留字段4*/
    private String fbk4;

    /**预留字段5*/
    private String fbk5;

    /**
     * Stored separately from materialNumber; nothing here keeps the two in step.
     */
    private String materialId;

    private String materialName;

    /**
     * Stored separately from saleMaterialDesc; callers set each one themselves.
     */
    private String saleMaterialName;
}
