/*
 * Carries one purchase material category record: its code, name, status, level, parent category,
 * source and remark, plus quota settings, interface results, responsible people and loose
 * extension values. Lombok generates all accessors, and because the class extends BaseDTO it also
 * inherits that type's members.
 */
package com.selbelor.modules.material.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Setters return this, so calls chain, as in new
 * PurchaseMaterialCodeDTO().setCateCode("A").setCateName("B"); the generated equals and hashCode
 * compare only the fields declared here, not inherited ones.
 */
@Data
@Accessors(chain = true)
public class PurchaseMaterialCodeDTO extends BaseDTO {

	private static final long serialVersionUID = 1L;

	/**
     * 物料分类编码
     */
    @FieldDescribe(name = "物料分类编码")
    private String cateCode;

    /**
     * 物料分类名称
     */
    @FieldDescribe(name = "物料分类名称")
    private String cateName;

    /**
     * 物料分类状态：1：正常；2：冻结；3：作废
     */
    @FieldDescribe(name = "物料分类状态：1：正常；2：冻结；3：作废")
    private String cateStatus;

    /**
     * 物料分类级别编码
     */
    @FieldDescribe(name = "物料分类级别编码")
    private String cateLevelCode;

    /**
     * 上级物料分类编码
     */
    @FieldDescribe(name = "上级物料分类编码")
    private String upCateCode;

    /**
     * 上级物料分类名称
     */
    @FieldDescribe(name = "上级物料分类名称")
    private String upCateName;

    /**
     * 来源标识:1-ERP；2-SRM用户创建
     */
    @FieldDescribe(name = "来源标识:1-ERP；2-SRM用户创建")
    private String sourceType;

    /**
     * 备注
     */
    @FieldDescribe(name = "备注")
    private String remark;

    /**
     * 扩展字段
     */
    private Object extendFields;

    /**
     * Ten plain string slots, fbk1 to fbk10, with no FieldDescribe label.
     */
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

    private String quotaStrategy;

    private String quotaWay;

    private String interfaceStatus;

    private String interfaceMessage;

    private String sqeContactPerson;

    private String developmentPerson;

    private String procurementHandler;

    private String extendsCateCode;
}
