/*
 * Models one row of enterprise_credit_report, a credit report held for a supplier. Each row
 * carries the report's status and description, the date it was obtained, a report link, a stored
 * file path and the report type, plus creator and updater IDs and ten spare text columns, fbk1 to
 * fbk10. MyBatis-Plus maps each field to the column named in its @TableField. Lombok @Data
 * generates the accessors, and chained @Accessors makes each setter return the object. @SrmLength
 * gives per-field maximum lengths, and @Dict links reportType to the enterpriseReportType
 * dictionary. reportTime goes in and out of JSON as a yyyy-MM-dd date in GMT+8, so any time of day
 * is dropped.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: enterprise_credit_report对象
 */
@Data
@Accessors(chain = true)
@TableName("enterprise_credit_report")
@Tag(name="enterprise_credit_report对象", description="企业征信报告")
public class EnterpriseCreditReport extends BaseEntity {

    /**
     * This constant is static, so MyBatis-Plus does not map it to a column. It only fixes the
     * class's version for Java serialization; changing it makes copies serialized earlier fail to
     * read back.
     */
    @SrmLength(max = 50)
    private static final long serialVersionUID = 1L;

    /**供应商ELS号*/
    @Schema(description = "供应商ELS号")
    @TableField(value = "supplier_account")
    @SrmLength(max = 50)
    @BusinessNumber
    private String supplierAccount;

    /**企业名称*/
    @Schema(description = "企业名称")
    @TableField(value = "enterprise_name")
    @SrmLength(max = 225)
    @KeyWord
    private String enterpriseName;
	/**报告状态*/
	@Schema(description = "报告状态")
	@TableField(value = "report_status")
	@SrmLength(max = 10)
	private String reportStatus;
	/**状态描述*/
	@Schema(description = "状态描述")
	@TableField(value = "status_desc")
	@SrmLength(max = 225)
	private String statusDesc;
	/**报告获取时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@Schema(description = "报告获取时间")
	@TableField(value = "report_time")
	@SrmLength(max = 50)
	private Date reportTime;
	/**天眼查报告链接*/
	@Schema(description = "天眼查报告链接")
	@TableField(value = "report_link")
	@SrmLength(max = 225)
	private String reportLink;
	/**文件路径*/
	@Schema(description = "文件路径")
	@TableField(value = "file_path")
	@SrmLength(max = 225)
	private String filePath;
	/**0-基础版，1-专业版*/
	@Schema(description = "0-基础版，1-专业版")
	@TableField(value = "report_type")
	@SrmLength(max = 10)
	@Dict("enterpriseReportType")
	private String reportType;
	/**扩展字段*/
	@Schema(description = "扩展字段")
	@TableField(value = "extend_field")
	@SrmLength(max = 50)
	private Object extendField;
	/**创建人ID*/
	@Schema(description = "创建人ID")
	@TableField(value = "create_by_id")
	@SrmLength(max = 50)
	private String createById;
	/**修改人ID*/
	@Schema(description = "修改人ID")
	@TableField(value = "update_by_id")
	@SrmLength(max = 50)
	private String updateById;
	/**fbk1*/
	@Schema(description = "fbk1")
	@TableField(value = "fbk1")
	@SrmLength(max = 50)
	private String fbk1;
	/**fbk2*/
	@Schema(description = "fbk2")
	@TableField(value = "fbk2")
	@SrmLength(max = 50)
	private String fbk2;
	/**fbk3*/
	@Schema(description = "fbk3")
	@TableField(value = "fbk3")
	@SrmLength(max = 50)
	private String fbk3;
	/**fbk4*/
	@Schema(description = "fbk4")
	@TableField(value = "fbk4")
	@SrmLength(max = 50)
	private String fbk4;
	/**fbk5*/
	@Schema(description = "fbk5")
	@TableField(value = "fbk5")
	@SrmLength(max = 50)
	private String fbk5;
	/**fbk6*/
	@Schema(description = "fbk6")
	@TableField(value = "fbk6")
	@SrmLength(max = 50)
	private String fbk6;
	/**fbk7*/
	@Schema(description = "fbk7")
	@TableField(value = "fbk7")
	@SrmLength(max = 50)
	private String fbk7;
	/**fbk8*/
	@Schema(description = "fbk8")
	@TableField(value = "fbk8")
	@SrmLength(max = 50)
	private String fbk8;
	/**fbk9*/
	@Schema(description = "fbk9")
	@TableField(value = "fbk9")
	@SrmLength(max = 50)
	private String fbk9;
	/**fbk10*/
	@Schema(description = "fbk10")
	@TableField(value = "fbk10")
	@SrmLength(max = 50)
	private String fbk10;
}
