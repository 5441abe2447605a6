package com.selbelor.modules.jimu.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: jimu_report
 */
@Data
@TableName("jimu_report")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value="jimu_report对象", description="积木报表")
public class JimuReportDto extends BaseEntity {

	/**
	 * deleted below is not a column (exist = false). It is never filled from the table and only
	 * carries the del_flag dictionary code.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 删除标识
	 */
	@Dict(dicCode = "del_flag")
	@TableField(exist = false)
	private Integer deleted;

	/**
	 * Each JSONField name equals its column name. JSON uses keys like json_str and view_count, not
	 * the Java field names.
	 */
	@ApiModelProperty(value = "编码")
	@TableField(value = "code")
	@JSONField(name = "code")
	private String code;

	@ApiModelProperty(value = "名称")
	@TableField(value = "name")
	@JSONField(name = "name")
	private String name;

	@ApiModelProperty(value = "说明")
	@TableField(value = "note")
	@JSONField(name = "note")
	private String note;

	@ApiModelProperty(value = "状态")
	@TableField(value = "status")
	@JSONField(name = "status")
	private String status;

	@ApiModelProperty(value = "类型")
	@TableField(value = "type")
	@JSONField(name = "type")
	private String type;

	@ApiModelProperty(value = "设计 JSON")
	@TableField(value = "json_str")
	@JSONField(name = "json_str")
	private String jsonStr;

	@ApiModelProperty(value = "请求地址")
	@TableField(value = "api_url")
	@JSONField(name = "api_url")
	private String apiUrl;

	@ApiModelProperty(value = "缩略图")
	@TableField(value = "thumb")
	@JSONField(name = "thumb")
	private String thumb;

	@ApiModelProperty(value = "请求方法")
	@TableField(value = "api_method")
	@JSONField(name = "api_method")
	private String apiMethod;

	@ApiModelProperty(value = "请求编码")
	@TableField(value = "api_code")
	@JSONField(name = "api_code")
	private String apiCode;

	/**
	 * Only 1 (template) and 0 (not a template) are described.
	 */
	@ApiModelProperty(value = "是否模板 1是 0否")
	@TableField(value = "template")
	@JSONField(name = "template")
	private Integer template;

	/**
	 * The view counter is a Long, not an Integer.
	 */
	@ApiModelProperty(value = "浏览次数")
	@TableField(value = "view_count")
	@JSONField(name = "view_count")
	private Long viewCount;

	@ApiModelProperty(value = "css 增强")
	@TableField(value = "css_str")
	@JSONField(name = "css_str")
	private String cssStr;

	@ApiModelProperty(value = "js 增强")
	@TableField(value = "js_str")
	@JSONField(name = "js_str")
	private String jsStr;

	/**
	 * Only 0 (organization report, shareable across accounts) and 1 (menu report) are described.
	 */
	@ApiModelProperty(value = "菜单标识：0 组织报表（可共享给各账号） 1 菜单报表")
	@TableField(value = "menu_flag")
	@JSONField(name = "menu_flag")
	private Integer menuFlag;
}
