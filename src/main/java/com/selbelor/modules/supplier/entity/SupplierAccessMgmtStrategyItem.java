/*
 * Maps one line of a supplier access strategy onto the table supplier_access_mgmt_strategy_item
 * through MyBatis-Plus, with Lombok @Data generating accessors, equals, hashCode and toString.
 * Each persisted column also carries its Excel export heading, its OpenAPI description and an
 * SrmLength maximum length. Fields marked @Dict hold short codes that are resolved against the
 * named dictionary rather than display text. The final block of fields is marked exist = false, so
 * it is never read from or written to the table and only travels with the object in memory and in
 * JSON.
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
 * @Description: 供应商管理-准入策略维护(行)
 */
@Data
@TableName("supplier_access_mgmt_strategy_item")
@Tag(name = "supplier_access_mgmt_strategy_item对象", description = "供应商管理-准入策略维护(行)")
public class SupplierAccessMgmtStrategyItem extends BaseEntity {
  /**
   * Fixed version id for Java serialization; changing it makes previously serialized instances of
   * this class incompatible with new ones.
   */
  private static final long serialVersionUID = 1L;

  /** 头id */
  @TableField(value = "head_id")
  @Schema(description = "头id")
  @SrmLength(max = 50, scopeI18key = "i18n_field_eWW_14ee94f", scopeTitle = "头id")
  private String headId;


  /** 文件模板id */
  @Excel(name = "文件模板id", width = 15)
  @TableField(value = "attachment_id")
  @Schema(description = "文件模板id")
  @SrmLength(max = 50, scopeI18key = "i18n_field_QIIrWW_ca4bc1e8", scopeTitle = "文件模板id")
  private String attachmentId;

  /** 文件模板名称 */
  @Excel(name = "文件模板名称", width = 15)
  @TableField(value = "attachment_name")
  @Schema(description = "文件模板名称")
  @SrmLength(max = 100, scopeI18key = "i18n_field_QIIrRL_ca565c50", scopeTitle = "文件模板名称")
  private String attachmentName;

  /** 文件模板路径 */
  @Excel(name = "文件模板路径", width = 15)
  @TableField(value = "attachment_path")
  @Schema(description = "文件模板路径")
  @SrmLength(max = 100, scopeI18key = "", scopeTitle = "文件模板路径")
  private String attachmentPath;

  /** 文件模板保存类型 */
  @Excel(name = "文件模板保存类型", width = 15)
  @TableField(value = "attachment_save_type")
  @Schema(description = "文件模板保存类型")
  @SrmLength(max = 100, scopeI18key = "", scopeTitle = "文件模板保存类型")
  private String attachmentSaveType;

  /** 准入环节：0-资质审查，1-样品检测，2-现场考察 */
  @Excel(name = "准入环节：0-资质审查，1-样品检测，2-现场考察", width = 15)
  @TableField(value = "access_link")
  @Schema(description = "准入环节：0-资质审查，1-样品检测，2-现场考察")
  @Dict("srmAccessMgmtAccessLink")
  @SrmLength(max = 100, scopeI18key = "i18n_field_rNSy_266c2152", scopeTitle = "准入环节")
  private String accessLink;

  /** 是否必须：0否，1是 */
  @Excel(name = "是否必须：0否，1是", width = 15)
  @TableField(value = "is_must")
  @Schema(description = "是否必须：0否，1是")
  @Dict("yn")
  @SrmLength(max = 100, scopeI18key = "i18n_massProdPpapItemList57a_whetherMust", scopeTitle = "是否必须")
  private String must;

  /** 是否有限期：0否，1是 */
  @Excel(name = "是否有限期：0否，1是", width = 15)
  @TableField(value = "is_limited")
  @Schema(description = "是否有限期：0否，1是")
  @Dict("yn")
  @SrmLength(max = 100, scopeI18key = "i18n_field_KQjWA_c7c98c61", scopeTitle = "是否有限期")
  private String limited;

  /** 文件类型 */
  @Excel(name = "文件类型", width = 15)
  @TableField(value = "file_type")
  @Schema(description = "文件类型")
  @Dict("srmAccessMgmtFileType")
  @SrmLength(max = 100, scopeI18key = "i18n_field_fileType", scopeTitle = "文件类型")
  private String fileType;



  /** 备注 */
  @Excel(name = "备注", width = 15)
  @TableField(value = "remark")
  @Schema(description = "备注")
  @SrmLength(max = 1000, scopeI18key = "i18n_field_remark", scopeTitle = "备注")
  private String remark;

  /** 备用字段  */
  @Excel(name = "备用字段 ", width = 15)
  @TableField(value = "fbk1")
  @Schema(description = "备用字段 ")
  @SrmLength(max = 100, scopeI18key = "", scopeTitle = "fbk1")
  private String fbk1;

  /** 备用字段  */
  @Excel(name = "备用字段 ", width = 15)
  @TableField(value = "fbk2")
  @Schema(description = "备用字段 ")
  private String fbk2;

  /** 备用字段  */
  @Excel(name = "备用字段 ", width = 15)
  @TableField(value = "fbk3")
  @Schema(description = "备用字段 ")
  @SrmLength(max = 100, scopeI18key = "", scopeTitle = "fbk3")
  private String fbk3;

  /** 备用字段  */
  @Excel(name = "备用字段 ", width = 15)
  @TableField(value = "fbk4")
  @Schema(description = "备用字段 ")
  @SrmLength(max = 100, scopeI18key = "", scopeTitle = "fbk4")
  private String fbk4;

  /** 备用字段  */
  @Excel(name = "备用字段 ", width = 15)
  @TableField(value = "fbk5")
  @Schema(description = "备用字段 ")
  @SrmLength(max = 100, scopeI18key = "", scopeTitle = "fbk5")
  private String fbk5;

  /** 备用字段  */
  @Excel(name = "备用字段 ", width = 15)
  @TableField(value = "fbk6")
  @Schema(description = "备用字段 ")
  @SrmLength(max = 100, scopeI18key = "", scopeTitle = "fbk6")
  private String fbk6;

  /** 备用字段  */
  @Excel(name = "备用字段 ", width = 15)
  @TableField(value = "fbk7")
  @Schema(description = "备用字段 ")
  @SrmLength(max = 100, scopeI18key = "", scopeTitle = "fbk7")
  private String fbk7;

  /** 备用字段  */
  @Excel(name = "备用字段 ", width = 15)
  @TableField(value = "fbk8")
  @Schema(description = "备用字段 ")
  @SrmLength(max = 100, scopeI18key = "", scopeTitle = "fbk8")
  private String fbk8;

  /** 备用字段  */
  @Excel(name = "备用字段 ", width = 15)
  @TableField(value = "fbk9")
  @Schema(description = "备用字段 ")
  @SrmLength(max = 100, scopeI18key = "", scopeTitle = "fbk9")
  private String fbk9;

  /** 备用字段  */
  @Excel(name = "备用字段 ", width = 15)
  @TableField(value = "fbk10")
  @Schema(description = "备用字段 ")
  @SrmLength(max = 100, scopeI18key = "", scopeTitle = "fbk10")
  private String fbk10;
  /** 扩展字段 */
  @Excel(name = "扩展字段 ", width = 15)
  @TableField(value = "extend_fields")
  @Schema(description = "扩展字段 ")
  private Object extendFields;
  /** ---------------被准入供方字段开始----------*/
  @TableField(exist = false)
  private String attachmentTemplateId;
  /**
   * These four template fields shadow the persisted attachment id, name, path and save-type
   * columns under different names; being non-columns, MyBatis-Plus leaves them out of inserts,
   * updates and selects, so they stay null unless the code building the object sets them.
   */
  @TableField(exist = false)
  private String attachmentTemplateName;
  @TableField(exist = false)
  private String attachmentTemplatePath;
  @TableField(exist = false)
  private String attachmentTemplateSaveType;
  /**
   * Certification details from here down belong to the supplier being admitted, not to the
   * strategy line, and none of them survive a save or reload of this entity.
   */
  @TableField(exist = false)
  private String certificationOrg;

  /**
   * Kept as a free string, with no dictionary or length rule attached, unlike certificationStatus
   * further down.
   */
  @TableField(exist = false)
  private String certificationSta;

  /**
   * No SrmLength rule applies to this or the other non-column fields, so length checks on
   * persisted fields do not cover them.
   */
  @TableField(exist = false)
  private String certificationNo;

  /**
   * Carried beside certificationNo for the same certificate; both are plain strings with no format
   * enforced here.
   */
  @TableField(exist = false)
  private String certificationName;

  /**
   * Jackson, fastjson and Spring binding each get the yyyy-MM-dd pattern, so the value keeps only
   * day precision. Jackson renders it in GMT+8, so an instant at 20:00 UTC prints as the following
   * day. The fastjson annotation names no timezone.
   */
  @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
  @JSONField(format="yyyy-MM-dd")
  @DateTimeFormat(pattern="yyyy-MM-dd")
  @TableField(exist = false)
  private Date certificationDate;

  /**
   * Unbounded plain string; nothing here limits its size, unlike the remark column, which
   * SrmLength caps at 1000.
   */
  @TableField(exist = false)
  private String certificationContent;

  /**
   * Same three-way date formatting as certificationDate, so any time of day sent by a client is
   * dropped on output.
   */
  @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
  @DateTimeFormat(pattern="yyyy-MM-dd")
  @JSONField(format="yyyy-MM-dd")
  @TableField(exist = false)
  private Date effectiveDate;
  /**
   * Formatted like effectiveDate; no check in this class keeps expiryDate later than
   * effectiveDate.
   */
  @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
  @DateTimeFormat(pattern="yyyy-MM-dd")
  @JSONField(format="yyyy-MM-dd")
  @TableField(exist = false)
  private Date expiryDate;
  /**
   * Stores a status code looked up in the quareviewCertificationStatus dictionary, unlike the yn
   * flags used elsewhere in this class.
   */
  @Dict("quareviewCertificationStatus")
  @TableField(exist = false)
  private String certificationStatus;
  /**
   * Uses the same yn dictionary as the must and limited columns, whose comments give the codes as
   * 0 for no and 1 for yes.
   */
  @TableField(exist = false)
  @Dict("yn")
  private String shiftTo;
  /** ---------------被准入供方字段结束----------*/

}
