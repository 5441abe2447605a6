/*
 * Maps one row of purchase_esign_v3_org_psn through MyBatis-Plus, and Lombok @Data supplies the
 * accessors. A row pairs the system's own organization and person ids, each capped at 50
 * characters, with the matching e-sign organization and person codes, each capped at 100. It also
 * holds the person's role in that organization, which is linked to the EsingV3OrgRole dictionary
 * and allowed up to 1000 characters. The five fbk columns are spare strings of up to 100
 * characters each. The class holds no logic.
 */
package com.selbelor.modules.electronsign.esignv3.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: 采购电子签_v3_机构个人关系
 */
@Data
@TableName("purchase_esign_v3_org_psn")
@Tag(name = "purchase_esign_v3_org_psn对象", description = "E签宝V3机构个人关系")
public class PurchaseEsignV3OrgPsn extends BaseEntity {
  /**
   * A fixed serialization id, so that adding or removing fields does not change the id that Java
   * serialization derives.
   */
  private static final long serialVersionUID = 1L;


  /**
   * srm机构账号ID
   */
  @Schema(description = "srm机构账号ID")
  @TableField("org_id")
  @SrmLength(max = 50)
  private String orgId;

  /**
   * srm个人id
   */
  @Schema(description = "srm个人id")
  @TableField("psn_id")
  @SrmLength(max = 50)
  private String psnId;

  /**
   * 机构账号ID
   */
  @Schema(description = "E签宝机构账号ID")
  @TableField("org_code")
  @SrmLength(max = 100)
  private String orgCode;

  /**
   * 个人id
   */
  @Schema(description = "E签宝个人id")
  @TableField("psn_code")
  @SrmLength(max = 100)
  private String psnCode;

  /**
   * 员工在此机构的角色
   */
  @Schema(description = "员工在此机构的角色")
  @TableField("role")
  @Dict("EsingV3OrgRole")
  @SrmLength(max = 1000)
  private String role;

  /**
   * 备用字段1
   */
  @Schema(description = "fbk1")
  @TableField(value = "fbk1")
  @SrmLength(max = 100)
  private String fbk1;
  /**
   * 备用字段2
   */
  @Schema(description = "fbk2")
  @TableField(value = "fbk2")
  @SrmLength(max = 100)
  private String fbk2;
  /**
   * 备用字段3
   */
  @Schema(description = "fbk3")
  @TableField(value = "fbk3")
  @SrmLength(max = 100)
  private String fbk3;
  /**
   * 备用字段4
   */
  @Schema(description = "fbk4")
  @TableField(value = "fbk4")
  @SrmLength(max = 100)
  private String fbk4;
  /**
   * 备用字段5
   */
  @Schema(description = "fbk5")
  @TableField(value = "fbk5")
  @SrmLength(max = 100)
  private String fbk5;
}
