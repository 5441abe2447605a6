/*
 * Holds one unit-conversion record for a template: the template's number, name, version and
 * account, a business account, two unit codes with their descriptions, a BigDecimal conversion
 * coefficient, ten reserved string fields and one extension field. Lombok's @Data generates the
 * remaining getters and setters plus equals, hashCode and toString, and chained setters return the
 * object so several can be strung together.
 */
package com.selbelor.modules.extend.api.common.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @Description: 租户模板-单位换算结构对象
 */
@Data
@Accessors(chain = true)
public class ElsCommonUnitConvertDTO extends BaseDTO {

    /**
     * If the class is serializable, this fixed id must stay unchanged so that instances serialized
     * earlier can still be read back.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 模板编码
     */
    private String templateNumber;

    /**
     * 模板名称
     */
    private String templateName;

    /**
     * 版本号
     */
    private Integer templateVersion;

    /**
     * 模板账套
     */
    private String templateAccount;

    /**
     * 业务账套
     */
    private String busAccount;

    /**
     * 单位1
     */
    private String unit1;

    /**
     * 单位描述1
     */
    private String unitCn1;

    /**
     * 单位2
     */
    private String unit2;

    /**
     * 单位描述2
     */
    private String unitCn2;

    /**
     * 单位换算系数
     */
    private BigDecimal coefficient;

    /**
     * 预留字段1
     */
    private String fbk1;

    /**
     * 预留字段2
     */
    private String fbk2;

    /**
     * 预留字段3
     */
    private String fbk3;

    /**
     * 预留字段4
     */
    private String fbk4;

    /**
     * 预留字段5
     */
    private String fbk5;

    /**
     * 预留字段6
     */
    private String fbk6;

    /**
     * 预留字段7
     */
    private String fbk7;

    /**
     * 预留字段8
     */
    private String fbk8;

    /**
     * 预留字段9
     */
    private String fbk9;

    /**
     * 预留字段10
     */
    private String fbk10;

    /**
     * 扩展字段
     */
    private String extendField;

    /**
     * Lombok generates a getter only for fields that lack one, so these hand-written getters for
     * the reserved fields are used instead of generated ones, while their setters stay generated.
     */
    public String getFbk1() {
        return fbk1;
    }

    public String getFbk2() {
        return fbk2;
    }

    public String getFbk3() {
        return fbk3;
    }

    public String getFbk4() {
        return fbk4;
    }

    public String getFbk5() {
        return fbk5;
    }

    public String getFbk6() {
        return fbk6;
    }

    public String getFbk7() {
        return fbk7;
    }
    
    public String getFbk8() {
        return fbk8;
    }

    public String getFbk9() {
        return fbk9;
    }

    /**
     * extendField has no hand-written getter, so Lombok generates it.
     */
    public String getFbk10() {
        return fbk10;
    }
}
