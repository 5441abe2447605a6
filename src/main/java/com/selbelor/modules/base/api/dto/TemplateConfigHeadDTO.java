/*
 * Carries one field-configuration row as a plain data holder with no logic of its own. Lombok
 * generates its getters, chaining setters that return the instance, equals, hashCode and toString
 * from the fields declared here.
 */
package com.selbelor.modules.base.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class TemplateConfigHeadDTO extends BaseDTO {

    /**
     * Fixed serial version; bump it if a field change must break deserialization of older
     * serialized instances.
     */
    private static final long serialVersionUID = 1L;

    private String headId;

    private String groupCode;

    private String fieldName;

    private String fieldType;

    private String fieldLabel;

    private String fieldLabelI18nKey;

    private String placeholder;

    private String placeholderI18nKey;

    private String defaultValue;

    /**
     * Boxed Integer, so an unset sort order stays null rather than zero, and callers comparing it
     * must handle null.
     */
    private Integer sortOrder;

    private String dataFormat;

    private String dictCode;

    private String purchaseShow;

    private String purchaseEdit;

    private String saleShow;

    private String saleEdit;

    private String sys;

    private String required;

    private String helpText;

    private String regex;

    private String alertMsg;

    private String alertMsgI18nKey;

    private String bindFunction;

    private String extend;

    /**
     * The twenty fbk fields and extendField are plain String slots with no typing or validation
     * here, so whatever is stored passes through unchanged.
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

    private String fbk11;

    private String fbk12;

    private String fbk13;

    private String fbk14;

    private String fbk15;

    private String fbk16;

    private String fbk17;

    private String fbk18;

    private String fbk19;

    private String fbk20 ;

    private String extendField;

    /**
     * Boxed Short, so an absent color is null, which is distinct from zero.
     */
    private Short color;

    private String colorExpression;

    /**
     * Defaults to "JavaScript" on construction, so this field is only null when a caller sets it
     * to null explicitly.
     */
    private String colorExpressionType = "JavaScript";

}
