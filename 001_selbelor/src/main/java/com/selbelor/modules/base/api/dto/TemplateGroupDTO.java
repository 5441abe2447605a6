package com.selbelor.modules.base.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * Lombok generates getters, setters, toString, equals and hashCode; with chained accessors each
 * setter returns this, so calls can be strung together.
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class TemplateGroupDTO extends BaseDTO {
    /**
     * Fixed serial version, so serialized instances stay compatible only while field changes keep
     * the stream shape readable.
     */
    private static final long serialVersionUID = 1L;

    /**主表ID*/
    private String headId;
    /**分组编码*/
    private String groupCode;
    /**分组名称*/
    private String groupName;
    /**分组名称国际化Key*/
    private String groupNameI18nKey;
    /**分组类型*/
    private String groupType;
    /**排序号*/
    private Integer sortOrder;
    /**扩展字段*/
    private String extend;
    /**备用字段1*/
    private String fbk1;
    /**备用字段2*/
    private String fbk2;
    /**备用字段3*/
    private String fbk3;
    /**备用字段4*/
    private String fbk4;
    /**备用字段5*/
    private String fbk5;
    /**备用字段6*/
    private String fbk6;
    /**备用字段7*/
    private String fbk7;
    /**备用字段8*/
    private String fbk8;
    /**备用字段9*/
    private String fbk9;
    /**备用字段10*/
    private String fbk10;
    /**备用字段11*/
    private String fbk11;
    /**备用字段12*/
    private String fbk12;
    /**备用字段13*/
    private String fbk13;
    /**备用字段14*/
    private String fbk14;
    /**备用字段15*/
    private String fbk15;
    /**备用字段16*/
    private String fbk16;
    /**备用字段17*/
    private String fbk17;
    /**备用字段18*/
    private String fbk18;
    /**备用字段19*/
    private String fbk19;
    /**备用字段20*/
    private String fbk20;
    
    /** 扩展字段**/
	private String extendField;

}
