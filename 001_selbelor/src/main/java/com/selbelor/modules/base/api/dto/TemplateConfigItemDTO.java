/*
 * Holds one configuration row for a template field as a plain data object. Lombok generates its
 * getters, setters, toString, equals and hashCode, and its chained setters return the instance so
 * several values can be set in one expression.
 */
package com.selbelor.modules.base.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode(callSuper = false)
public class TemplateConfigItemDTO extends BaseDTO {

    /**
     * A fixed serial version stops Java serialization from deriving one from the class shape, so
     * adding fields alone does not break reading older serialized instances.
     */
    private static final long serialVersionUID = 1L;

    private String headId;
    private String groupCode;
    private String fieldName;
    private String fieldType;
    private String fieldLabel;
    private String fieldLabelI18nKey;
    private String columnWidth;
    private String columnAlign;
    private String defaultValue;
    /**
     * This is the only instance field that is not a String; as an Integer wrapper it may be null,
     * so callers that sort on it must handle that case.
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
    private String compute;
    private String formula;
    private String sum;
    private String helpText;
    private String renderer;
    private String regex;
    private String alertMsg;
    private String alertMsgI18nKey;
    private String bindFunction;
    private String extend;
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
    private String fbk20;
    private String extendField;
}
