/*
 * Maps one row of the els_esign_v3_seals_auth table through MyBatis-Plus, with each field bound to
 * its column by @TableField and Lombok @Data supplying the accessors. A row ties a seal id to an
 * organization id and a person id, and holds a status, a seal role, a seal type, names and a
 * validity window. The status and role carry @Dict links to the esignV3SealAuthStatus and
 * esignV3SealRole dictionaries. @SrmLength caps string length: orgId at 50, most other strings at
 * 100, while psnName, subAccount and roleType have no cap. Both dates are written by Jackson and
 * parsed by Spring as yyyy-MM-dd HH:mm:ss, and Jackson uses the GMT+8 zone, so a JSON value
 * carries no zone of its own. The five fbk columns are spare strings of up to 100 characters each.
 */
package com.selbelor.modules.electronsign.esignv3.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: E签宝V3印章授权
 */
@Data
@TableName("els_esign_v3_seals_auth")
@Tag(name = "els_esign_v3_seals_auth对象", description = "E签宝V3印章授权")
public class EsignV3SealsAuth extends BaseEntity {
  /**
   * Pinned to 1 so that Java serialization does not derive the id from the class shape. Adding or
   * removing fields here keeps the same id.
   */
  private static final long serialVersionUID = 1L;

  /**
   * 印章id
   */
  @Schema(description = "印章id")
  @TableField("seal_id")
  @SrmLength(max = 100)
  private String sealId;

  /**
   * 机构账号ID
   */
  @Schema(description = "机构账号ID")
  @TableField("org_id")
  @SrmLength(max = 50)
  private String orgId;

  /**
   * 个人id
   */
  @Schema(description = "个人id")
  @TableField("psn_id")
  @SrmLength(max = 100)
  private String psnId;

  /**
   * 印章状态
   */
  @Schema(description = "印章状态")
  @TableField("seal_status")
  @SrmLength(max = 100)
  @Dict("esignV3SealAuthStatus")
  private String sealStatus;

  /**
   * 指定印章角色
   */
  @Schema(description = "指定印章角色")
  @TableField("seal_role")
  @Dict("esignV3SealRole")
  @SrmLength(max = 100)
  private String sealRole;

  /**
   * 授权生效时间
   */
  @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
  @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
  @Schema(description = "授权生效时间")
  @TableField("effective_time")
  private Date effectiveTime;

  /**
   * 授权失效时间
   */
  @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
  @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
  @Schema(description = "授权失效时间")
  @TableField("expire_time")
  private Date expireTime;

  /** 备用字段1 */
  @Schema(description = "fbk1")
  @TableField(value = "fbk1")
  @SrmLength(max = 100)
  private String fbk1;
  /** 备用字段2 */
  @Schema(description = "fbk2")
  @TableField(value = "fbk2")
  @SrmLength(max = 100)
  private String fbk2;
  /** 备用字段3 */
  @Schema(description = "fbk3")
  @TableField(value = "fbk3")
  @SrmLength(max = 100)
  private String fbk3;
  /** 备用字段4 */
  @Schema(description = "fbk4")
  @TableField(value = "fbk4")
  @SrmLength(max = 100)
  private String fbk4;
  /** 备用字段5 */
  @Schema(description = "fbk5")
  @TableField(value = "fbk5")
  @SrmLength(max = 100)
  private String fbk5;

  /**
   * 员工姓名
   */
  @Schema(description = "员工姓名")
  @TableField("psn_name")
  private String psnName;

  /**
   * 员工srm账号
   */
  @Schema(description = "员工srm账号")
  @TableField("sub_account")
  private String subAccount;

  /**
   * 角色类型
   */
  @Schema(description = "员工srm账号")
  @TableField("role_type")
  private String roleType;

  /**
   * 印章类型
   */
  @Schema(description = "印章类型")
  @SrmLength(max = 100)
  @TableField("seal_type")
  private String sealType;

  /**
   * 印章名称
   */
  @TableField("seal_name")
  @SrmLength(max = 100)
  private String sealName;

  /**
   * 机构名称
   */
  @TableField("org_name")
  @SrmLength(max = 100)
  private String orgName;

}
