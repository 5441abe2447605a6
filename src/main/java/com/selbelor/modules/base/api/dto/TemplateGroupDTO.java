package com.selbelor.modules.base.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @description: 模板分组dto
 */
@Data
@Accessors(chain = true)
public class TemplateGroupDTO extends BaseDTO {

    /**
     * Pinning the serialization version keeps older serialized instances readable after fields are
     * added or removed. Changing this value makes existing serialized data fail to deserialize
     * with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**指定id*/
    private String headId;
    /**分组编码*/
    private String groupCode;
    /**分组名称*/
    private String groupName;
    /**组名i18n键*/
    private String groupNameI18nKey;
    /**分组类型*/
    private String groupType;
    /**排序*/
    private Integer sortOrder;
    /**扩展*/
    private String extend;
    /**fbk1*/
    private String fbk1;
    /**fbk2*/
    private String fbk2;
    /**fbk3*/
    private String fbk3;
    /**fbk4*/
    private String fbk4;
    /**fbk5*/
    private String fbk5;
    /**fbk6*/
    private String fbk6;
    /**fbk7*/
    private String fbk7;
    /**fbk8*/
    private String fbk8;
    /**fbk9*/
    private String fbk9;
    /**fbk10*/
    private String fbk10;
    /**fbk11*/
    private String fbk11;
    /**fbk12*/
    private String fbk12;
    /**fbk13*/
    private String fbk13;
    /**fbk14*/
    private String fbk14;
    /**fbk15*/
    private String fbk15;
    /**fbk16*/
    private String fbk16;
    /**fbk17*/
    private String fbk17;
    /**fbk18*/
    private String fbk18;
    /**fbk19*/
    private String fbk19;
    /**fbk20*/
    private String fbk20;
    /**扩展字段*/
    private String extendField;
    /**颜色值*/
    private Short color;

}
