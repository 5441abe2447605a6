/*
 * Carries one print configuration record between layers: the business module it belongs to, print
 * id and name, template name, print type, status, a parameter string, a remark and five spare
 * string fields, fbk1 to fbk5. Lombok @Data generates getters, setters, equals, hashCode and
 * toString. @Accessors(chain = true) makes each setter return this so that calls can be chained.
 * callSuper = false leaves fields inherited from BaseDTO out of equals and hashCode.
 */
package com.selbelor.modules.extend.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 打印配置表DTO
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class ElsPrintConfigDTO extends BaseDTO {

    private static final long serialVersionUID = 1L;

    /**模块名称*/
    @FieldDescribe(name = "模块名称")
    private String businessType;

    /**打印ID*/
    @FieldDescribe(name = "打印ID")
    private String printId;

    /**打印名称*/
    @FieldDescribe(name = "打印名称")
    private String printName;

    /**打印模板名称*/
    @FieldDescribe(name = "打印模板名称")
    private String templateName;

    /**打印类型*/
    @FieldDescribe(name = "打印类型")
    private String printType;

    /**状态*/
    @FieldDescribe(name = "状态")
    private String status;

    /**参数*/
    @FieldDescribe(name = "参数")
    private String param;

    /**备注*/
    @FieldDescribe(name = "备注")
    private String remark;

    /**备用字段1*/
    @FieldDescribe(name = "备用字段1")
    private String fbk1;

    /**备用字段2*/
    @FieldDescribe(name = "备用字段2")
    private String fbk2;

    /**备用字段3*/
    @FieldDescribe(name = "备用字段3")
    private String fbk3;

    /**备用字段4*/
    @FieldDescribe(name = "备用字段4")
    private String fbk4;

    /**备用字段5*/
    @FieldDescribe(name = "备用字段5")
    private String fbk5;
}
