package com.selbelor.modules.base.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;

import java.util.List;

/**
 * Lombok generates accessors, equals, hashCode and toString for the fields declared here only.
 * Without callSuper, equals and hashCode ignore fields inherited from BaseDTO.
 */
@Data
public class TemplateHeadDTO extends BaseDTO {

	/**
	 * Keep this value fixed so serialized instances stay readable. Changing it makes
	 * deserialization of previously written data fail.
	 */
	private static final long serialVersionUID = 1L;
	
	/**模板分组*/
	private List<TemplateGroupDTO> templateGroupList;
	
	/**模板表头字段*/
	private List<TemplateConfigHeadDTO> templateConfigHeadList;
	
	/**模板表体字段*/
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
	/**默认类型*/
    private String defaultType;
	/**编辑界面版式*/
    private String editLayout;
	/**审核界面版式*/
    private String examineLayout;
	/**审批界面版式*/
    private String auditLayout;
	/**预留字段1*/
    private String fbk1;
	/**预留字段2*/
    private String fbk2;
	/**预留字段3*/
    private String fbk3;
	/**预留字段4*/
    private String fbk4;
	/**预留字段5*/
    private String fbk5;
	/**预留字段6*/
    private String fbk6;
	/**预留字段7*/
    private String fbk7;
	/**预留字段8*/
    private String fbk8;
	/**预留字段9*/
    private String fbk9;
	/**预留字段10*/
    private String fbk10;
	/**预留字段11*/
    private String fbk11;
	/**预留字段12*/
    private String fbk12;
	/**预留字段13*/
    private String fbk13;
	/**预留字段14*/
    private String fbk14;
	/**预留字段15*/
    private String fbk15;
	/**预留字段16*/
    private String fbk16;
	/**预留字段17*/
    private String fbk17;
	/**预留字段18*/
    private String fbk18;
	/**预留字段19*/
    private String fbk19;
	/**预留字段20*/
    private String fbk20;
	/**拓展字段*/
    private String extend;
	/**扩展字段*/
    private String extendField;

}
