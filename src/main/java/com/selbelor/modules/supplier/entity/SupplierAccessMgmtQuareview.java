/*
 * Maps one row of table supplier_access_mgmt_quareview to a MyBatis-Plus entity, whose Chinese
 * labels mark it as a qualification-review attachment in supplier admission, with Lombok @Data
 * generating its accessors. Each row holds links to its parent records (headId, relationId), the
 * uploaded attachment and its template, certificate details, and a status coded as 0, 1 or 2 under
 * the quareviewCertificationStatus dictionary. Yes/no flags such as must, shiftTo and limited are
 * stored as strings under the yn dictionary, and explicit @TableField names tie them to their
 * is_-prefixed columns. The three dates travel as yyyy-MM-dd in Jackson (read in GMT+8), fastjson
 * and Spring request binding alike. @SrmLength caps string lengths, and fields without @Excel
 * (headId, relationId, shiftTo, policyNumber) are left out of spreadsheet export.
 */
package com.selbelor.modules.supplier.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: supplier_access_mgmt_quareview
 */
@Data
@TableName("supplier_access_mgmt_quareview")
@Tag(name = "supplier_access_mgmt_quareview对象", description = "准入管理-供应商准入(资质审查)")
public class SupplierAccessMgmtQuareview extends BaseEntity {

	/**
	 * Fixing the version at 1 stops Java serialization from deriving one from the class shape, so
	 * adding or removing one of the fields below does not alone make earlier serialized instances
	 * unreadable; raise it only when old serialized forms must be rejected.
	 */
	private static final long serialVersionUID = 1L;


	/**头id*/
	@TableField(value = "head_id")
	@Schema(description = "头id")
	@SrmLength(max = 50)
	private String headId;

	/**关联id*/
	@TableField(value = "relation_id")
	@Schema(description = "关联id")
	@SrmLength(max = 50)
	private String relationId;

	/**附件id*/
	@Excel(name = "附件id", width = 15)
	@TableField(value = "attachment_id")
	@Schema(description = "附件id")
	@SrmLength(max = 50)
	private String attachmentId;

	/**附件名称*/
	@Excel(name = "附件名称", width = 15)
	@TableField(value = "attachment_name")
	@Schema(description = "附件名称")
	@SrmLength(max = 1000)
	private String attachmentName;

	/**附件路径*/
	@Excel(name = "附件路径", width = 15)
	@TableField(value = "attachment_path")
	@Schema(description = "附件路径")
	@SrmLength(max = 1000)
	private String attachmentPath;

	/**附件保存类型*/
	@Excel(name = "附件保存类型", width = 15)
	@TableField(value = "attachment_save_type")
	@Schema(description = "附件保存类型")
	@SrmLength(max = 100)
	private String attachmentSaveType;

	/**是否必须：0否，1是*/
	@Excel(name = "是否必须：0否，1是", width = 15)
	@TableField(value = "is_must")
	@Schema(description = "是否必须：0否，1是")
	@Dict("yn")
	@SrmLength(max = 100)
	private String must;

	/**是否已转供应商认证资料*/
	@TableField(value = "is_shift_to")
	@Schema(description = "是否已转供应商认证资料")
	@Dict("yn")
	@SrmLength(max = 100)
	private String shiftTo;

	/**准入策略编号*/
	@TableField(value = "policy_number")
	@Schema(description = "准入策略编号")
	@SrmLength(max = 100)
	private String policyNumber;

	/**认证机构*/
	@Excel(name = "认证机构", width = 15)
	@TableField(value = "certification_org")
	@Schema(description = "认证机构")
	@SrmLength(max = 100)
	private String certificationOrg;

	/**认证标准*/
	@Excel(name = "认证标准", width = 15)
	@TableField(value = "certification_sta")
	@Schema(description = "认证标准")
	@SrmLength(max = 100)
	private String certificationSta;

	/**认证编号*/
	@Excel(name = "认证编号", width = 15)
	@TableField(value = "certification_no")
	@Schema(description = "认证编号")
	@SrmLength(max = 100)
	private String certificationNo;

	/**认证名称*/
	@Excel(name = "认证名称", width = 15)
	@TableField(value = "certification_name")
	@Schema(description = "认证名称")
	@SrmLength(max = 100)
	private String certificationName;

	/**认证日期*/
	@Excel(name = "认证日期", width = 20, format = "yyyy-MM-dd")
	@JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@JSONField(format = "yyyy-MM-dd")
	@TableField(value = "certification_date")
	@Schema(description = "认证日期")
	private Date certificationDate;

	/**认证内容*/
	@Excel(name = "认证内容", width = 15)
	@TableField(value = "certification_content")
	@Schema(description = "认证内容")
	@SrmLength(max = 100)
	private String certificationContent;

	/**生效日期*/
	@Excel(name = "生效日期", width = 20, format = "yyyy-MM-dd")
	@JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@JSONField(format = "yyyy-MM-dd")
	@TableField(value = "effective_date")
	@Schema(description = "生效日期")
	private Date effectiveDate;

	/**失效日期*/
	@Excel(name = "失效日期", width = 20, format = "yyyy-MM-dd")
	@JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@JSONField(format = "yyyy-MM-dd")
	@TableField(value = "expiry_date")
	@Schema(description = "失效日期")
	private Date expiryDate;

	/**
	 * 认证状态：0-未生效，1-生效，2-失效
	 */
	@Excel(name = "认证状态：0-未生效，1-生效，2-失效", width = 15)
	@TableField(value = "certification_status")
	@Schema(description = "认证状态：0-未生效，1-生效，2-失效")
	@Dict("quareviewCertificationStatus")
	@SrmLength(max = 100)
	private String certificationStatus;


	/**备注*/
	@Excel(name = "备注", width = 15)
	@TableField(value = "remark")
	@Schema(description = "备注")
	@SrmLength(max = 1000)
	private String remark;

	/**文件类型*/
	@Excel(name = "文件类型", width = 15)
	@TableField(value = "file_type")
	@Schema(description = "文件类型")
	@Dict("srmAccessMgmtFileType")
	@SrmLength(max = 100)
	private String fileType;

	/**是否有限期：0否，1是*/
	@Excel(name = "是否有限期：0否，1是", width = 15)
	@TableField(value = "is_limited")
	@Schema(description = "是否有限期：0否，1是")
	@Dict("yn")
	@SrmLength(max = 100)
	private String limited;

	/**附件模板id*/
	@Excel(name = "文件模板id", width = 15)
	@TableField(value = "attachment_template_id")
	@Schema(description = "文件模板id")
	@SrmLength(max = 50)
	private String attachmentTemplateId;

	/**附件模板名称*/
	@Excel(name = "文件模板名称", width = 15)
	@TableField(value = "attachment_template_name")
	@Schema(description = "文件模板名称")
	@SrmLength(max = 100)
	private String attachmentTemplateName;

	/**附件模板路径*/
	@Excel(name = "文件模板路径", width = 15)
	@TableField(value = "attachment_template_path")
	@Schema(description = "文件模板路径")
	@SrmLength(max = 100)
	private String attachmentTemplatePath;

	/**附件模板保存类型*/
	@Excel(name = "文件模板保存类型", width = 15)
	@TableField(value = "attachment_template_save_type")
	@Schema(description = "文件模板保存类型")
	@SrmLength(max = 100)
	private String attachmentTemplateSaveType;


	/**备用字段 */
	@Excel(name = "备用字段 ", width = 15)
	@TableField(value = "fbk1")
	@Schema(description = "备用字段 ")
	private String fbk1;

	/**备用字段 */
	@Excel(name = "备用字段 ", width = 15)
	@TableField(value = "fbk2")
	@Schema(description = "备用字段 ")
	private String fbk2;

	/**备用字段 */
	@Excel(name = "备用字段 ", width = 15)
	@TableField(value = "fbk3")
	@Schema(description = "备用字段 ")
	@SrmLength(max = 1000)
	private String fbk3;

	/**备用字段 */
	@Excel(name = "备用字段 ", width = 15)
	@TableField(value = "fbk4")
	@Schema(description = "备用字段 ")
	@SrmLength(max = 1000)
	private String fbk4;

	/**备用字段 */
	@Excel(name = "备用字段 ", width = 15)
	@TableField(value = "fbk5")
	@Schema(description = "备用字段 ")
	@SrmLength(max = 1000)
	private String fbk5;

	/**备用字段 */
	@Excel(name = "备用字段 ", width = 15)
	@TableField(value = "fbk6")
	@Schema(description = "备用字段 ")
	@SrmLength(max = 1000)
	private String fbk6;


	/**备用字段 */
	@Excel(name = "备用字段 ", width = 15)
	@TableField(value = "fbk7")
	@Schema(description = "备用字段 ")
	@SrmLength(max = 1000)
	private String fbk7;

	/**备用字段 */
	@Excel(name = "备用字段 ", width = 15)
	@TableField(value = "fbk8")
	@Schema(description = "备用字段 ")
	@SrmLength(max = 1000)
	private String fbk8;

	/**备用字段 */
	@Excel(name = "备用字段 ", width = 15)
	@TableField(value = "fbk9")
	@Schema(description = "备用字段 ")
	@SrmLength(max = 1000)
	private String fbk9;

	/**备用字段 */
	@Excel(name = "备用字段 ", width = 15)
	@TableField(value = "fbk10")
	@Schema(description = "备用字段 ")
	@SrmLength(max = 1000)
	private String fbk10;

	/**扩展字段 */
	@Excel(name = "扩展字段 ", width = 15)
	@TableField(value = "extend_fields")
	@Schema(description = "扩展字段 ")
	private String extendFields;

}
