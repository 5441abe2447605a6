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
 * @Description: jimu_report_data_source
 */
@Data
@TableName("jimu_report_data_source")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value="jimu_report_data_source对象", description="积木报表数据源")
public class JimuReportDataSourceDto extends BaseEntity {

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
	 * Each JSONField name equals its column name. JSON to and from this class therefore uses keys
	 * like db_url, not the Java field names.
	 */
	@ApiModelProperty(value = "数据源名称")
	@TableField(value = "name")
	@JSONField(name = "name")
	private String name;

	@ApiModelProperty(value = "报表ID")
	@TableField(value = "report_id")
	@JSONField(name = "report_id")
	private String reportId;

	@ApiModelProperty(value = "编码")
	@TableField(value = "code")
	@JSONField(name = "code")
	private String code;

	@ApiModelProperty(value = "备注")
	@TableField(value = "remark")
	@JSONField(name = "remark")
	private String remark;

	@ApiModelProperty(value = "数据库类型")
	@TableField(value = "db_type")
	@JSONField(name = "db_type")
	private String dbType;

	@ApiModelProperty(value = "驱动类")
	@TableField(value = "db_driver")
	@JSONField(name = "db_driver")
	private String dbDriver;

	@ApiModelProperty(value = "数据源地址")
	@TableField(value = "db_url")
	@JSONField(name = "db_url")
	private String dbUrl;

	@ApiModelProperty(value = "数据库方言")
	@TableField(value = "db_dialect")
	@JSONField(name = "db_dialect")
	private String dbDialect;

	@ApiModelProperty(value = "用户名")
	@TableField(value = "db_username")
	@JSONField(name = "db_username")
	private String dbUsername;

	@ApiModelProperty(value = "密码")
	@TableField(value = "db_password")
	@JSONField(name = "db_password")
	private String dbPassword;

	/**
	 * This holds a count, not a flag, so it is an Integer.
	 */
	@ApiModelProperty(value = "连接失败次数")
	@TableField(value = "connect_times")
	@JSONField(name = "connect_times")
	private Integer connectTimes;

	@ApiModelProperty(value = "类型")
	@TableField(value = "type")
	@JSONField(name = "type")
	private String type;
}
