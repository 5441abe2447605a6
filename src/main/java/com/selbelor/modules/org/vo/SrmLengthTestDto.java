/*
 * Carries sample data for exercising the SrmLength and SrmObjGroupMsg validation annotations.
 * Scalar fields set a max with either a scopeTitle or a message using the {max} placeholder, with
 * a dataClass on numeric fields, a DICT check with a dictCode, or an ENUMS check against SexEnum.
 * Fields marked @Valid make Bean Validation cascade into nested SrmLengthTestDto2 lists and into
 * self-typed nested instances.
 */
package com.selbelor.modules.org.vo;

import com.selbelor.common.validator.SrmLength;
import com.selbelor.common.validator.SrmObjGroupMsg;

import javax.validation.Valid;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lombok generates accessors, equals, hashCode, toString and both constructors, and the all-args
 * constructor takes parameters in field declaration order, so reordering fields changes its
 * signature.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class SrmLengthTestDto implements Serializable{

    /**
     * 属性name 名称
     */
    @SrmLength(max = 3,scopeTitle = "名称")
    private String name;

    /**
     * 属性age 年龄
     */
    @SrmLength(max = 100,message = "年龄不能超过{max}岁",dataClass = Integer.class)
    private Integer age;

    /**
     * 属性money 金钱
     */
    @SrmLength(max = 200,message = "金钱不能超过{max}",dataClass = BigDecimal.class)
    private BigDecimal money;

    /**
     *  属性kg 体重kg的所有
     */
    @SrmLength(max = 250,message = "体重的值不能超过{max}",dataClass = Double.class)
    private Double kg;

    /**
     * language   语言的属性字典
     */
    @SrmLength(max = 20,message = "语言的长度不能超过{max}",checkType = SrmLength.CheckType.DICT,dictCode = "language" )
    private String language;

    /**
     * 性别 属性
     */
    @SrmLength(scopeI18key = "i18n_alert_cq_bf6e4",scopeTitle = "性别",max = 250,checkType = SrmLength.CheckType.ENUMS,enumClass = SexEnum.class)
    private String sex;

    /**
     * 属性List 实体类集合
     */
    @Valid
    @SrmObjGroupMsg(templateGroupName = "实体测试list",templateInclude = false)
    private List<SrmLengthTestDto2> list;

    /**
     * lis2属性
     */
    @Valid
    private List<SrmLengthTestDto> lis2;

    /**
     * 属性dto内嵌dto属性
     */
    @Valid
    @SrmObjGroupMsg(templateGroupName = "实体测试")
    private SrmLengthTestDto dto;

    /**
     * dto2属性
     */
    @Valid
    private SrmLengthTestDto dto2;
}
