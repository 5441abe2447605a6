/*
 * Carries a cost center record, with its template, project, company and handler fields, between
 * layers. Each field carries a FieldDescribe label, and Lombok generates the accessors, equality
 * and toString.
 */
package com.selbelor.modules.material.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

@Data
@ToString
@EqualsAndHashCode(callSuper=false)
@Accessors(chain = true)
public class CostCenterManageDTO extends BaseDTO {
	private static final long serialVersionUID = 1L;
	@FieldDescribe(name = "模板编号")
	private String templateNumber;
	@FieldDescribe(name = "模板名称")
	private String templateName;
	@FieldDescribe(name = "模板版本")
	private Integer templateVersion;
	@FieldDescribe(name = "模板账号")
	private String templateAccount;
	@FieldDescribe(name = "成本中心编号")
	private String costCenterCode;
	@FieldDescribe(name = "成本中心名称")
	private String costCenterName;
	@FieldDescribe(name = "状态")
	private String fEnabledMark;
	@FieldDescribe(name = "项目编号")
	private String projectId;
	@FieldDescribe(name = "项目名称")
	private String projectName;
	@FieldDescribe(name = "公司编号")
	private String companyId;
	@FieldDescribe(name = "公司名称")
	private String companyName;
	@FieldDescribe(name = "业务属性")
	private String bizProperty;
	@FieldDescribe(name = "当前处理人ID")
	private String currentById;
	@FieldDescribe(name = "创建人ID")
	private String createById;
	@FieldDescribe(name = "修改人ID")
	private String updateById;
	@FieldDescribe(name = "扩展字段")
	private Object extendFields;
	@FieldDescribe(name = "备用字段1")
	private String fbk1;
    @FieldDescribe(name = "备用字段2")
	private String fbk2;
    @FieldDescribe(name = "备用字段3")
	private String fbk3;
}
