/*
 * Holds one print configuration record as plain string fields: business module, print ID and name,
 * template name, print type, status, parameter text, remark and five spare columns.
 */
package com.selbelor.modules.system.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Lombok generates getters, setters, equals, hashCode and toString, and chained accessors make
 * each setter return this, so setPrintId(a).setStatus(b) can be strung together.
 */
@Data
@Accessors(chain = true)
public class ElsPrintConfigDTO extends BaseDTO {
	
	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 1L;

	@FieldDescribe(name = "模块名称")
    private String businessType;
	
	@FieldDescribe(name = "打印ID")
    private String printId;
	
	@FieldDescribe(name = "打印名称")
    private String printName;
	
	@FieldDescribe(name = "打印模板名称")
    private String templateName;
	
	@FieldDescribe(name = "打印类型")
    private String printType;
	
	@FieldDescribe(name = "状态")
    private String status;
	
	/**
	 * Stored as free text; nothing in this class parses or checks it.
	 */
	@FieldDescribe(name = "参数")
    private String param;
	
	@FieldDescribe(name = "备注")
    private String remark;

	/**
	 * fbk1 to fbk5 carry no fixed meaning here; they are spare string columns.
	 */
	@FieldDescribe(name = "备用字段1")
	private String fbk1;

	@FieldDescribe(name = "备用字段2")
	private String fbk2;

	@FieldDescribe(name = "备用字段3")
	private String fbk3;

	@FieldDescribe(name = "备用字段4")
	private String fbk4;

	@FieldDescribe(name = "备用字段5")
	private String fbk5;
}
