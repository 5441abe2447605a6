/*
 * Carries one item line of a material purchase source between layers: the material, plant,
 * supplier, quota, validity dates and purchasing document it refers to. Lombok generates accessors
 * for every field, and chained setters return the instance so several values can be set in one
 * expression.
 */
package com.selbelor.modules.extend.api.dto.material;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

/**
 * With chain = true, each generated setter returns this instead of void; Lombok does not generate
 * a setter where a method of that name is already written below.
 */
@Data
@Accessors(chain = true)
public class PurchaseMaterialSourceItemExtDTO extends BaseDTO {

    private static final long serialVersionUID = 1L;

    /**物料货源 id**/
    private String headId;
    /** 行id **/
    private String sourceId;
    /**行号**/
    private String itemNumber;
    /** 货源种类 */
    private String materialSourceType;
    /**物料编号**/
    private String materialNumber;
    /**物料描述**/
    private String materialDesc;
    /**物料名称**/
    private String materialName;
    /**状态**/
    private String status;
    /**采购组织**/
    private String purchaseOrg;
    /** 工厂 */
    private String factory;
    /**工厂名称**/
    private String factoryName;
    /**供应商帐号**/
    private String toElsAccount;
    /**供应商代码**/
    private String supplierCode;
    /**供应商名称**/
    private String supplierName;
    /**首选供应商**/
    private String preferredSupplier;
    /** 生产商 */
    private String manufacturer;
    /** 配额 */
    private BigDecimal quota;
    /**生效日期**/
    private Date effectiveDate;
    /**到期日期**/
    private Date expiryDate;
    /**备注**/
    private String remark;
    /**拓展字段**/
    private String extendFields;
    /**创建人**/
    private String createById;
    /**当前所有者**/
    private String currentById;
    /**最后修改人**/
    private String updateById;
    //物料Id
    private String materialId;

    /**  订购单位 */
    private String orderUnit;
    /**  币值 */
    private String currency;
    /** 供应商交货期 */
    private String supplierLeadTime;
    /** 参与数量 */
    private Integer participateQuantity;
    /** 采购工厂 */
    private String purchaseFactory;
    /** 采购文档编号 */
    private String documentNumber;
    /** 采购文档行项目号 */
    private String documentItemNumber;
    /** MRP */
    private String mrp;
    private String car;

    /**
     * Overrides the inherited setter so that a chain keeps this subclass type and the value is
     * stored in the createById field declared here, which the generated getter reads.
     */
    @Override
    public PurchaseMaterialSourceItemExtDTO setCreateById(String createById) {
        this.createById = createById;
        return this;
    }

    /**
     * Written by hand like the overrides around it, and returns this so it can sit in the same
     * setter chain.
     */
    public PurchaseMaterialSourceItemExtDTO setCurrentById(String currentById) {
        this.currentById = currentById;
        return this;
    }

    @Override
    public PurchaseMaterialSourceItemExtDTO setUpdateById(String updateById) {
        this.updateById = updateById;
        return this;
    }
    /**
     * Sets the material id and returns this, matching the generated chained setters.
     */
    public PurchaseMaterialSourceItemExtDTO setMaterialId(String materialId) {
        this.materialId = materialId;
        return this;
    }
}
