package com.selbelor.modules.base.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.List;

/**
 * 模版
 */
@Data
@Accessors(chain = true)
public class TemplateHeadDTO extends BaseDTO {
    /**
     * Fixed serialization version. Serialized forms of this DTO are accepted only while this value
     * matches, so changing it makes previously serialized copies fail to deserialize with
     * InvalidClassException. Keep it unchanged when adding compatible fields. Because of the
     * chained accessors, setters return this, so calls can be strung together.
     */
    private static final long serialVersionUID = 1L;
	
	/**模板分组*/
	private List<TemplateGroupDTO> templateGroupList;
    /**头配置*/
    private List<TemplateConfigHeadDTO> templateConfigHeadList;
    /**行配置*/
    private List<TemplateConfigItemDTO> templateConfigItemList;
    /**业务类型*/
    private String businessType;
    /**模板编号*/
    private String templateNumber;
    /**模板名称*/
    private String templateName;
    /**模板版本*/
    private Integer templateVersion;
    /**模板状态*/
    private String templateStatus;
    /**模板维护人*/
    private String templateAccount;
    /**默认类型*/
    private String defaultType;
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
    /**其他字段*/
    private String extendField;
    /**拓展字段 (the contract template of a contract type names the type here)*/
    private String extend;
}
