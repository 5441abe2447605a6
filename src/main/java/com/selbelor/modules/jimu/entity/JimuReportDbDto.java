/*
 * Holds one row of the jimu_report_db table, describing a report dataset: its code and name, and
 * the SQL, Java bean or class, HTTP API or inline JSON it draws data from, plus the table it fills
 * in. MyBatis-Plus maps each field to a snake_case column, and fastjson reads and writes it under
 * that same snake_case name, so JSON keys match the column names. Lombok generates getters and
 * setters that return this for chaining. Equality and hashCode ignore fields inherited from
 * BaseEntity.
 */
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
 * @Description: jimu_report_db
 */
@Data
@TableName("jimu_report_db")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value="jimu_report_db对象", description="积木数据源sql")
public class JimuReportDbDto extends BaseEntity {
	
	/**
	 * Serialization version id; changing it breaks reading instances serialized with the current
	 * value.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 删除标识
	 */
	@Dict(dicCode = "del_flag")
	@TableField(exist = false)
	private Integer deleted;
	
	/**
	 * On every field from here down, the column name and the JSON key are kept identical, so
	 * renaming one annotation without the other makes the JSON output differ from the table.
	 */
	@ApiModelProperty(value = "主键字段", position = 2)
	@TableField(value = "jimu_report_id")
	@JSONField(name = "jimu_report_id")
	private String jimuReportId;
	@ApiModelProperty(value = "数据集编码", position = 3)
	@TableField(value = "db_code")
	@JSONField(name = "db_code")
	private String dbCode;
	@ApiModelProperty(value = "数据集名字", position = 4)
	@TableField(value = "db_ch_name")
	@JSONField(name = "db_ch_name")
	private String dbChName;
	@ApiModelProperty(value = "数据源类型", position = 5)
	@TableField(value = "db_type")
	@JSONField(name = "db_type")
	private String dbType;
	@ApiModelProperty(value = "数据库表名", position = 6)
	@TableField(value = "db_table_name")
	@JSONField(name = "db_table_name")
	private String dbTableName;
	/**
	 * Declared as Object, so it holds whatever value the caller or the JSON parser supplies,
	 * whether a plain string or a parsed JSON structure.
	 */
	@ApiModelProperty(value = "动态查询SQL", position = 7)
	@TableField(value = "db_dyn_sql")
	@JSONField(name = "db_dyn_sql")
	private Object dbDynSql;
	@ApiModelProperty(value = "数据源KEY", position = 8)
	@TableField(value = "db_key")
	@JSONField(name = "db_key")
	private String dbKey;
	@ApiModelProperty(value = "填报数据源", position = 9)
	@TableField(value = "tb_db_key")
	@JSONField(name = "tb_db_key")
	private String tbDbKey;
	@ApiModelProperty(value = "填报数据表", position = 10)
	@TableField(value = "tb_db_table_name")
	@JSONField(name = "tb_db_table_name")
	private String tbDbTableName;
	@ApiModelProperty(value = "java类数据集  类型（spring:springkey,class:java类名）", position = 11)
	@TableField(value = "java_type")
	@JSONField(name = "java_type")
	private String javaType;
	@ApiModelProperty(value = "java类数据源  数值（bean key/java类名）", position = 12)
	@TableField(value = "java_value")
	@JSONField(name = "java_value")
	private String javaValue;
	@ApiModelProperty(value = "请求地址", position = 13)
	@TableField(value = "api_url")
	@JSONField(name = "api_url")
	private String apiUrl;
	@ApiModelProperty(value = "请求方法0-get,1-post", position = 14)
	@TableField(value = "api_method")
	@JSONField(name = "api_method")
	private String apiMethod;
	/**
	 * The Java name drops the is_ prefix, so Lombok generates getList and setList while the column
	 * and the JSON key stay is_list.
	 */
	@ApiModelProperty(value = "是否是列表0否1是 默认0", position = 15)
	@TableField(value = "is_list")
	@JSONField(name = "is_list")
	private String list;
	/**
	 * Same pattern as list: accessors are getPage and setPage, and the column and JSON key stay
	 * is_page.
	 */
	@ApiModelProperty(value = "是否作为分页,0:不分页，1:分页", position = 16)
	@TableField(value = "is_page")
	@JSONField(name = "is_page")
	private String page;
	@ApiModelProperty(value = "数据源", position = 17)
	@TableField(value = "db_source")
	@JSONField(name = "db_source")
	private String dbSource;
	@ApiModelProperty(value = "数据库类型 MYSQL ORACLE SQLSERVER", position = 18)
	@TableField(value = "db_source_type")
	@JSONField(name = "db_source_type")
	private String dbSourceType;
	/**
	 * Also declared as Object, like dbDynSql, so its runtime type depends on what was assigned or
	 * parsed.
	 */
	@ApiModelProperty(value = "json数据，直接解析json内容", position = 19)
	@TableField(value = "json_data")
	@JSONField(name = "json_data")
	private Object jsonData;
	@ApiModelProperty(value = "api转换器", position = 20)
	@TableField(value = "api_convert")
	@JSONField(name = "api_convert")
	private String apiConvert;

}
