/*
 * Carries one material category record: its code, name, status, level, parent category, source and
 * remark, plus an untyped extension object, ten spare string fields, quota settings and the status
 * and message from an interface call. Lombok's @Data generates the getters, setters, equals,
 * hashCode and toString.
 */
package com.selbelor.modules.material.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;

import lombok.Data;

/**
* @description: 物料分类DTO
*/
@Data
public class PurchaseMaterialCodeDTO extends BaseDTO {

    private static final long serialVersionUID = 1L;

    @FieldDescribe(name = "物料分类编码")
    private String cateCode;

    @FieldDescribe(name = "物料分类名称")
    private String cateName;

    @FieldDescribe(name = "物料分类状态：1：正常；2：冻结；3：作废")
    private String cateStatus;
    
    @FieldDescribe(name = "物料分类级别编码")
    private String cateLevelCode;
    
    @FieldDescribe(name = "上级物料分类编码")
    private String upCateCode;
    
    @FieldDescribe(name = "上级物料分类名称")
    private String upCateName;

    @FieldDescribe(name = "来源标识:1-ERP；2-SRM用户创建")
    private String sourceType;

    @FieldDescribe(name = "备注")
    private String remark;

    /**
     * Typed as Object, so it can hold any structure, and readers must cast it themselves.
     */
    private Object extendFields;

    /**
     * Spare string slots fbk1 to fbk10 have no meaning assigned in this class.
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
    
    //额度管控策略
    private String quotaStrategy;
    //额度方式
    private String quotaWay;
    
    //接口返回状态
    private String interfaceStatus;
    //接口返回信息
    private String interfaceMessage;

}
