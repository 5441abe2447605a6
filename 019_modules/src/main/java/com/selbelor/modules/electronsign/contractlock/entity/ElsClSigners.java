package com.selbelor.modules.electronsign.contractlock.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * @Description: els_cl_signers
 */
@Data
@TableName("els_cl_signers")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "els_cl_signers对象", description = "契约锁签署人信息")
public class ElsClSigners extends BaseHeadEntity {

   /**
    * Each row describes one signer of one contract. Its fields are mapped by MyBatis-Plus onto the
    * columns of els_cl_signers.
    */
   private static final long serialVersionUID = 1L;

   /**headId*/
   @ApiModelProperty(value = "headId", position = 2)
   @TableField(value = "head_id")
   @SrmLength(max = 50, scopeTitle = "headId", scopeI18key = "i18n_field_WWWWWW_b734df1b")
   private String headId;

   /**业务账号*/
   @ApiModelProperty(value = "业务账号", position = 3)
   @TableField(value = "bus_account")
   @SrmLength(max = 50, scopeTitle = "业务账号", scopeI18key = "i18n_field_busAccount")
   private String busAccount;

   /**关联id*/
   @ApiModelProperty(value = "关联id", position = 4)
   @TableField(value = "relation_id")
   @SrmLength(max = 50, scopeTitle = "关联id", scopeI18key = "i18n_field_RKWW_26e81a1c")
   private String relationId;

   /**企业id*/
   @ApiModelProperty(value = "企业id", position = 5)
   @TableField(value = "company_id")
   @SrmLength(max = 50, scopeTitle = "企业id", scopeI18key = "i18n_field_AEWW_250f0214")
   private String companyId;

   /**签署人账号*/
   @ApiModelProperty(value = "签署人账号", position = 2)
   @TableField(value = "sub_account")
   @SrmLength(max = 50, scopeTitle = "签署人账号", scopeI18key = "i18n_field_PWLey_7627397")
   private String subAccount;

   /**签署人id*/
   @ApiModelProperty(value = "签署人id", position = 5)
   @TableField(value = "signatory_id")
   @SrmLength(max = 50, scopeTitle = "签署人id", scopeI18key = "i18n_field_PWLWW_7511521")
   private String signatoryId;

   /**签署人联系方式*/
   @ApiModelProperty(value = "签署人联系方式", position = 5)
   @TableField(value = "signatory_contact")
   @SrmLength(max = 100, scopeTitle = "签署人联系方式", scopeI18key = "i18n_field_PWLKHCK_b366a863")
   private String signatoryContact;
   /**签署人姓名*/
   @ApiModelProperty(value = "签署人姓名", position = 5)
   @TableField(value = "signatory_name")
   @SrmLength(max = 100, scopeTitle = "签署人姓名", scopeI18key = "i18n_field_PWLcR_75c3ca0")
   private String signatoryName;

   /**签署人联系方式类型*/
   @ApiModelProperty(value = "签署人联系方式类型", position = 5)
   @TableField(value = "signatory_contact_type")
   @Dict(dicCode = "contractSignatoryContactType")
   @SrmLength(max = 100, scopeTitle = "签署人联系方式类型", scopeI18key = "i18n_field_PWLKHCKAc_746d8613")
   private String signatoryContactType;

   /**企业名称*/
   @ApiModelProperty(value = "企业名称", position = 6)
   @TableField(value = "company_name")
   @SrmLength(max = 100, scopeTitle = "企业名称", scopeI18key = "i18n_title_theNameFirm")
   private String companyName;

   /**签署方ID（接口返回值)*/
   @ApiModelProperty(value = "签署方ID（接口返回值)", position = 7)
   @TableField(value = "sign_id")
   @SrmLength(max = 50, scopeTitle = "签署方ID", scopeI18key = "i18n_field_PWCWW_7a76460")
   private String signId;

   /**签署方状态（接口返回值）*/
   @ApiModelProperty(value = "签署方状态（接口返回值）", position = 8)
   @TableField(value = "sign_status")
   @SrmLength(max = 100, scopeTitle = "签署方状态", scopeI18key = "i18n_field_PWCzE_7b59f50")
   private String signStatus;

   /**印章ids*/
   @ApiModelProperty(value = "印章ids", position = 11)
   @TableField(value = "seal_ids")
   @SrmLength(max = 1000, scopeTitle = "印章ids", scopeI18key = "i18n_field_WeWWW_cfa5cb48")
   private String sealIds;

   /**印章id*/
   @ApiModelProperty(value = "印章id", position = 11)
   @TableField(value = "seal_id")
   @SrmLength(max = 100, scopeTitle = "印章id", scopeI18key = "i18n_field_WeWW_27bb068b")
   private String sealId;

   /**签署方类型：COMPANY（公司）,PERSONAL（个人）*/
   @ApiModelProperty(value = "签署方类型：COMPANY（公司）,PERSONAL（个人）", position = 12)
   @TableField(value = "tenant_type")
   @Dict(dicCode = "contractLockTenantType")
   @SrmLength(max = 100, scopeTitle = "签署方类型", scopeI18key = "i18n_field_PWCAc_7b6c5b5")
   private String tenantType;

   /**关键字*/
   @ApiModelProperty(value = "关键字", position = 13)
   @TableField(value = "sign_word")
   @SrmLength(max = 100, scopeTitle = "关键字", scopeI18key = "i18n_title_keyword")
   private String signWord;

   /**签署顺序*/
   @ApiModelProperty(value = "签署顺序", position = 13)
   @TableField(value = "serial_no")
   private Integer serialNo;

   /**角色（0-采购，1-销售）*/
   @ApiModelProperty(value = "角色（0-采购，1-销售）", position = 14)
   @TableField(value = "role_type")
   @SrmLength(max = 100, scopeTitle = "角色", scopeI18key = "i18n_title_role")
   private String roleType;

   /**拒签或失败原因*/
   @ApiModelProperty(value = "拒签或失败原因", position = 15)
   @TableField(value = "reason")
   private String reason;

   /**签署节点ID*/
   @ApiModelProperty(value = "签署节点ID", position = 15)
   @TableField(value = "action_id")
   @SrmLength(max = 50, scopeTitle = "签署节点ID", scopeI18key = "i18n_field_PWyCWW_fc00ff86")
   private String actionId;

   /**是否自动签*/
   @ApiModelProperty(value = "是否自动签", position = 15)
   @TableField(value = "is_auto_sign")
   @Dict(dicCode = "yn")
   @SrmLength(max = 1, scopeTitle = "是否自动签", scopeI18key = "i18n_title_isAutomaticSignature")
   private String autoSign;

   /**关键字索引*/
   @ApiModelProperty(value = "关键字索引", position = 15)
   @TableField(value = "keyword_index")
   @SrmLength(max = 1, scopeTitle = "关键字索引", scopeI18key = "i18n_title_isAutomaticSignature")
   private Integer keywordIndex;
   /**x坐标*/
   @ApiModelProperty(value = "x坐标", position = 15)
   @TableField("offset_x")
   @SrmLength(max = 100, scopeTitle = "x坐标", scopeI18key = "i18n_field_WkB_cbd2f")
   private String offsetX;
   /**y坐标*/
   @ApiModelProperty(value = "y坐标", position = 15)
   @TableField("offset_y")
   @SrmLength(max = 100, scopeTitle = "y坐标", scopeI18key = "i18n_field_WkB_cc0f0")
   private String offsetY;
   /**页码*/
   @ApiModelProperty(value = "页码", position = 15)
   @TableField("page")
   @SrmLength(max = 100, scopeTitle = "页码", scopeI18key = "i18n_field_Eo_12ee2c")
   private String page;
   /**签署时间*/
   @TableField(value = "sign_time")
   private Date signTime;
   /**是否是个人*/
   @TableField(value = "is_personal")
   private Boolean personal;

   /**fbk1*/
   @ApiModelProperty(value = "fbk1", position = 16)
   @TableField(value = "fbk1")
   @SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key = "i18n_field_WWWW_2fdae2")
   private String fbk1;
   /**fbk2*/
   @ApiModelProperty(value = "fbk2", position = 17)
   @TableField(value = "fbk2")
   @SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key = "i18n_field_WWWW_2fdae3")
   private String fbk2;
   /**fbk3*/
   @ApiModelProperty(value = "fbk3", position = 18)
   @TableField(value = "fbk3")
   @SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key = "i18n_field_WWWW_2fdae4")
   private String fbk3;
   /**fbk4*/
   @ApiModelProperty(value = "fbk4", position = 19)
   @TableField(value = "fbk4")
   @SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key = "i18n_field_WWWW_2fdae5")
   private String fbk4;
   /**fbk5*/
   @ApiModelProperty(value = "fbk5", position = 20)
   @TableField(value = "fbk5")
   @SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key = "i18n_field_WWWW_2fdae6")
   private String fbk5;
   /**fbk6*/
   @ApiModelProperty(value = "fbk6", position = 21)
   @TableField(value = "fbk6")
   @SrmLength(max = 100, scopeTitle = "fbk6", scopeI18key = "i18n_field_WWWW_2fdae7")
   private String fbk6;
   /**fbk7*/
   @ApiModelProperty(value = "fbk7", position = 22)
   @TableField(value = "fbk7")
   @SrmLength(max = 100, scopeTitle = "fbk7", scopeI18key = "i18n_field_WWWW_2fdae8")
   private String fbk7;
   /**fbk8*/
   @ApiModelProperty(value = "fbk8", position = 23)
   @TableField(value = "fbk8")
   @SrmLength(max = 100, scopeTitle = "fbk8", scopeI18key = "i18n_field_WWWW_2fdae9")
   private String fbk8;
   /**fbk9*/
   @ApiModelProperty(value = "fbk9", position = 24)
   @TableField(value = "fbk9")
   @SrmLength(max = 100, scopeTitle = "fbk9", scopeI18key = "i18n_field_WWWW_2fdaea")
   private String fbk9;
   /**fbk10*/
   @ApiModelProperty(value = "fbk10", position = 25)
   @TableField(value = "fbk10")
   @SrmLength(max = 100, scopeTitle = "fbk10", scopeI18key = "i18n_field_WWWWW_5cb818e")
   private String fbk10;
}
