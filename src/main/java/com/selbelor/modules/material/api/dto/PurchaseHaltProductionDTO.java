/*
 * Carries one purchase halt-production record, linking a document header and template to the
 * product and the supplier material being discontinued, with halt-alarm and release times and an
 * identifying number. Lombok generates the accessors, and its setters return the object so calls
 * can be chained. equals and hashCode compare only the fields declared here and ignore everything
 * inherited from BaseDTO.
 */
package com.selbelor.modules.material.api.dto;

import com.selbelor.api.dto.BaseDTO;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 采购停产
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class PurchaseHaltProductionDTO extends BaseDTO{

    /**
     * Pinned serial version: changing it makes previously serialized instances fail to
     * deserialize, while adding fields keeps them readable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * elsAccount
     */
    private String toElsAccount;

    /**
     * 单据头ID
     */
    private java.lang.String headId;

    /**
     * 模板号
     */
    private java.lang.String templateNumber;

    /**
     * 模板名称
     */
    private java.lang.String templateName;

    /**
     * 模板版本
     */
    private java.lang.Integer templateVersion;

    /**
     * 模板所属账户
     */
    private java.lang.String templateAccount;

    /**
     * 停产产品编号
     */
    private java.lang.String haltProductNum;

    /**
     * 产品编码
     */
    private java.lang.String productCode;

    /**
     * 产品描述
     */
    private java.lang.String description;

    /**
     * 公司
     */
    private java.lang.String company;

    /**
     * 单据状态
     */
    private java.lang.String documentHeadSate;

    /**
     * 停产物料编号
     */
    private java.lang.String haltMaterialCode;

    /**
     * 停产物料名称
     */
    private java.lang.String haltMaterialName;

    /**
     * 停产报警时间
     */
    private java.util.Date haltTime;

    /**
     * 解除报警时间
     */
    private java.util.Date releaseTime;

    /**
     * 保修期
     */
    private java.lang.String warrantyPeriod;

    /**
     * 备注
     */
    private java.lang.String remark;

    /**
     * 物料供应商编号
     */
    private java.lang.String supplierCode;

    /**
     * 构成唯一性标识
     */
    private java.lang.String identifyNum;

}
