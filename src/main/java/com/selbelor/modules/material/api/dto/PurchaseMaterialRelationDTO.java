/*
 * Carries one purchase material relation record: the buyer's material code, name and spec, the
 * supplier and platform account, the matching sale-side material code and name, blocked and send
 * flags stored as strings, a remark and five spare fields. Lombok's @Data generates the accessors,
 * equals, hashCode and toString, and chain-style accessors make each setter return the object, so
 * fields can be filled in a single chained expression.
 */
package com.selbelor.modules.material.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 物料关系表
 *
 */
@Data
@Accessors(chain = true)
public class PurchaseMaterialRelationDTO extends BaseDTO {

    /**
     * A fixed version id stops Java serialization from deriving one from the class layout, so
     * adding fields does not by itself break reading older serialized copies.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 物料关系ID
     */
    private String relationId;
    /**
     * 操作人账号
     */
    private String createAccount;
    /**
     * 采购物料编码
     */
    private String materialNumber;
    /**
     * 采购物料名称
     */
    private String materialDesc;
    /**
     * 采购物料规格
     */
    private String materialSpec;
    /**
     * 平台账号
     */
    private String toElsAccount;
    /**
     * 供应商代码
     */
    private String supplierCode;

    /**
     * 采购品名称
     */
    private String purchaseName;
    /**
     * 供应商名称
     */
    private String supplierName;

    /**
     * 销售物料编码
     */
    private String saleMaterialNumber;
    /**
     * 销售物料名称
     */
    private String saleMaterialDesc;

    /**
     * 备注
     */
    private String remark;

    /**
     * 是否禁用
     */
    private String blocked;

    /**
     * 是否同步物料到供应商
     */
    private String send;

    /**备用字段1*/
    private String fbk1;

    /**备用字段2*/
    private String fbk2;

    /**备用字段3*/
    private String fbk3;

    /**备用字段4*/
    private String fbk4;

    /**备用字段5*/
    private String fbk5;

	//物料Id
	private String materialId;
	//物料名称
	private String materialName;
	//销售物料名称
	private String saleMaterialName;
}
