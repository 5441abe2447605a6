/*
 * Maps one row of the cost_center_manage table to a Java object through MyBatis-Plus, binding each
 * field to the column named in its @TableField and inheriting further members from BaseEntity.
 * Lombok's @Data generates the getters, setters, equals, hashCode and toString, and
 * @Accessors(chain = true) makes each setter return this, so calls such as
 * setCostCenterCode(...).setCostCenterName(...) can be chained. The Swagger positions, which run
 * from 2 to 20, set the order in which the fields appear in the API documentation. The project's
 * own @Dict annotation tags enabledMark and bizProperty with the dictionary codes costCenterMark
 * and costCenterBizProperty, and @KeyWord marks costCenterCode.
 */
package com.selbelor.modules.thirddata.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: 成本中心管理
 */
@Data
@Accessors(chain = true)
@TableName("cost_center_manage")
@ApiModel(value="cost_center_manage对象", description="成本中心管理")
public class CostCenterManage extends BaseEntity {

	/**
	 * Java serialization checks this fixed value when reading an object back. Keeping it at 1L
	 * lets objects that were serialized before a field was added still load, with the new field
	 * left at its default. Changing it makes those objects fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**模板编号*/
	@ApiModelProperty(value = "模板编号",position = 2)
	@TableField("template_number")
	private String templateNumber;

	/**模板名称*/
	@ApiModelProperty(value = "模板名称",position = 3)
	@TableField("template_name")
	private String templateName;

	/**模板版本*/
	@ApiModelProperty(value = "模板版本",position = 4)
	@TableField("template_version")
	private Integer templateVersion;

	/**模板账号*/
	@ApiModelProperty(value = "模板账号",position = 5)
	@TableField("template_account")
	private String templateAccount;

	/**成本中心编号*/
	@ApiModelProperty(value = "成本中心编号",position = 6)
	@KeyWord
	@TableField("cost_center_code")
	private String costCenterCode;

	/**成本中心名称*/
	@ApiModelProperty(value = "成本中心名称",position = 7)
	@TableField("cost_center_name")
	private String costCenterName;

	/**状态*/
	@ApiModelProperty(value = "状态",position = 8)
	@TableField("f_enabled_mark")
	@Dict(dicCode = "costCenterMark")
	private String enabledMark;

	/**项目编号*/
	@ApiModelProperty(value = "项目编号",position = 9)
	@TableField("project_id")
	private String projectId;

	/**项目名称*/
	@ApiModelProperty(value = "项目名称",position = 10)
	@TableField("project_name")
	private String projectName;

	/**公司编号*/
	@ApiModelProperty(value = "公司编号",position = 11)
	@TableField("company_id")
	private String companyId;

	/**公司名称*/
	@ApiModelProperty(value = "公司名称",position = 12)
	@TableField("company_name")
	private String companyName;

	/**业务属性*/
	@ApiModelProperty(value = "业务属性",position = 13)
	@TableField("biz_property")
	@Dict(dicCode = "costCenterBizProperty")
	private String bizProperty;

	/**当前处理人*/
	@ApiModelProperty(value = "当前处理人ID",position = 14)
	@TableField("current_by_id")
	private String currentById;

	/**创建人*/
	@ApiModelProperty(value = "创建人ID",position = 15)
	@TableField("create_by_id")
	private String createById;

	/**修改人*/
	@ApiModelProperty(value = "修改人ID",position = 16)
	@TableField("update_by_id")
	private String updateById;

	/**扩展字段*/
	@ApiModelProperty(value = "扩展字段",position = 17)
	@TableField("extend_fields")
	private Object extendFields;

	/**备用字段*/
	@ApiModelProperty(value = "备用字段1",position = 18)
	@TableField("fbk1")
	private String fbk1;

	/**备用字段*/
	@ApiModelProperty(value = "备用字段2",position = 19)
	@TableField("fbk2")
	private String fbk2;

	/**备用字段*/
	@ApiModelProperty(value = "备用字段3",position = 20)
	@TableField("fbk3")
	private String fbk3;

}
