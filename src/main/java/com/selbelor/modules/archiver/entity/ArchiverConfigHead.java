/*
 * Maps one row of the archiver_config_head table through MyBatis-Plus, with each field bound to
 * its column by @TableField and described for the API by @Schema. A row holds connection settings
 * for a source and a target database, plus a charset, a month count, an optimize-table flag, a
 * script and an execution result. Every column, including the port, the month count and the flag,
 * is held as a String, so any parsing happens wherever the values are read. Lombok @Data generates
 * the accessors, and callSuper = false means equals and hashCode compare only the fields declared
 * here, not those inherited from BaseHeadEntity.
 */
package com.selbelor.modules.archiver.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseHeadEntity;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: 归档配置头表
 */
@Data
@TableName("archiver_config_head")
@EqualsAndHashCode(callSuper = false)
@Tag(name = "archiver_config_head对象", description = "归档配置头表")
public class ArchiverConfigHead extends BaseHeadEntity {
    /**
     * Fixed serialization version id. Changing it stops instances serialized under the old value
     * from being deserialized.
     */
    private static final long serialVersionUID = 1L;

	/**归档方案名称*/
	@TableField(value = "config_name")
	@Schema(description = "归档方案名称")
	private String configName;
	/**源库地址*/
	@TableField(value = "source_host")
	@Schema(description = "源库地址")
	private String sourceHost;
	/**源库端口*/
	@TableField(value = "source_port")
	@Schema(description = "源库端口")
	private String sourcePort;
	/**源库用户*/
	@TableField(value = "source_user")
	@Schema(description = "源库用户")
	private String sourceUser;
	/**源库密码*/
	@TableField(value = "source_password")
	@Schema(description = "源库密码")
	private String sourcePassword;
	/**源库库名*/
	@TableField(value = "source_schema")
	@Schema(description = "源库库名")
	private String sourceSchema;
	/**目标库地址*/
	@TableField(value = "target_host")
	@Schema(description = "目标库地址")
	private String targetHost;
	/**目标库端口*/
	@TableField(value = "target_port")
	@Schema(description = "目标库端口")
	private String targetPort;
	/**目标库用户*/
	@TableField(value = "target_user")
	@Schema(description = "目标库用户")
	private String targetUser;
	/**目标库密码*/
	@TableField(value = "target_password")
	@Schema(description = "目标库密码")
	private String targetPassword;
	/**目标库库名*/
	@TableField(value = "target_schema")
	@Schema(description = "目标库库名")
	private String targetSchema;
	/**数据库字符集*/
	@TableField(value = "charset")
	@Schema(description = "数据库字符集")
	private String charset;
	/**归档月数*/
	@TableField(value = "archiver_months")
	@Schema(description = "归档月数")
	private String archiverMonths;
	/**归档后是否优化表*/
	@TableField(value = "optimize_table")
	@Schema(description = "归档后是否优化表")
	private String optimizeTable;
	/**配置脚本*/
	@TableField(value = "script_content")
	@Schema(description = "配置脚本")
	private String scriptContent;
	/**执行结果*/
	@TableField(value = "execute_result")
	@Schema(description = "执行结果")
	private String executeResult;
	/**fbk1*/
	@TableField(value = "fbk1")
	@Schema(description = "fbk1")
	private String fbk1;
	/**fbk2*/
	@TableField(value = "fbk2")
	@Schema(description = "fbk2")
	private String fbk2;
	/**fbk3*/
	@TableField(value = "fbk3")
	@Schema(description = "fbk3")
	private String fbk3;
	/**fbk4*/
	@TableField(value = "fbk4")
	@Schema(description = "fbk4")
	private String fbk4;
	/**fbk5*/
	@TableField(value = "fbk5")
	@Schema(description = "fbk5")
	private String fbk5;
	/**fbk6*/
	@TableField(value = "fbk6")
	@Schema(description = "fbk6")
	private String fbk6;
	/**fbk7*/
	@TableField(value = "fbk7")
	@Schema(description = "fbk7")
	private String fbk7;
	/**fbk8*/
	@TableField(value = "fbk8")
	@Schema(description = "fbk8")
	private String fbk8;
	/**fbk9*/
	@TableField(value = "fbk9")
	@Schema(description = "fbk9")
	private String fbk9;
	/**fbk10*/
	@TableField(value = "fbk10")
	@Schema(description = "fbk10")
	private String fbk10;
	/**扩展字段*/
	@TableField(value = "extend_field")
	@Schema(description = "扩展字段")
	private String extendField;
	@TableField(exist = false)
	private String archiverDate;

}
