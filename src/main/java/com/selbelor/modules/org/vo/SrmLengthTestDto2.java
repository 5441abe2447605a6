/*
 * Declares a serializable data object whose fields carry custom length, value, dictionary and enum
 * checks, and which nests itself singly and in lists so that validation can descend through
 * several levels.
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

@AllArgsConstructor
@NoArgsConstructor
@Data
public class SrmLengthTestDto2 implements Serializable {

    @SrmLength(max = 3)
    private String name;

    /**
     * The message templates embed {max}, which message interpolation fills from the annotation's
     * max attribute; dataClass names the field's numeric type.
     */
    @SrmLength(max = 100, message = "年龄不能超过{max}岁", dataClass = Integer.class)
    private Integer age;

    @SrmLength(max = 200, message = "金钱不能超过{max}", dataClass = BigDecimal.class)
    private BigDecimal money;

    @SrmLength(max = 250, message = "体重的值不能超过{max}", dataClass = Double.class)
    private Double kg;

    @SrmLength(max = 20, message = "语言的长度不能超过{max}", checkType = SrmLength.CheckType.DICT, dictCode = "language")
    private String language;

    @SrmLength(scopeI18key = "i18n_alert_cq_bf6e4", scopeTitle = "性别", max = 250, checkType = SrmLength.CheckType.ENUMS, enumClass = SexEnum.class)
    private String sex;

    @Valid
    @SrmObjGroupMsg(templateGroupName = "实体测试list")
    private List<SrmLengthTestDto2> list;

    @Valid
    private List<SrmLengthTestDto2> lis2;

    @Valid
    @SrmObjGroupMsg(templateGroupName = "实体测试")
    private SrmLengthTestDto2 dto;

    @Valid
    private SrmLengthTestDto2 dto2;


}
