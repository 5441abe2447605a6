/*
 * Maps one row of table els_esign_v3_signers: a signer entry for an e-sign V3 signing, tied to a
 * parent record through headId. Lombok's @Data generates accessors. @EqualsAndHashCode without
 * callSuper compares only the fields declared here, not those inherited from BaseEntity. Each
 * @TableField ties a field to its column, and two names differ: autoSign is column is_auto_sign
 * and autoArchive is is_auto_archive, so wrappers built from column strings must use the column
 * names. @SrmLength caps each value's length (esignStatus allows two characters). @Dict names the
 * dictionary that translates stored codes such as the yn flags.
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
import lombok.EqualsAndHashCode;

/**
 * @Description: els_esign_v3_signers
 */
@TableName("els_esign_v3_signers")
@Data
@EqualsAndHashCode
@Tag(name = "els_esign_v3_signers对象", description = "E签宝V3签署人列表")
public class ElsEsignV3Signers extends BaseEntity {
    /**
     * Fixes the serialization version so a serialized instance still deserializes after fields are
     * added or removed here; changing the value makes older serialized copies fail with
     * InvalidClassException. Because it is static, MyBatis-Plus does not map it to a column. Every
     * mapped field below is a String, including status, role and yes/no flags, so comparisons must
     * use string codes such as "1" rather than numbers, and the fbk1 to fbk10 columns each accept
     * at most 50 characters.
     */
    private static final long serialVersionUID = 1L;

    /**headId*/
    @Schema(description = "headId")
    @TableField("head_id")
    @SrmLength(max = 50)
    private String headId;

    /**srm账号*/
    @Schema(description = "srm账号")
    @TableField("sub_account")
    @SrmLength(max = 100)
    private String subAccount;

    /**企业id*/
    @Schema(description = "企业id")
    @TableField("org_id")
    @SrmLength(max = 50)
    private String orgId;

    /**企业名称*/
    @Schema(description = "企业名称")
    @TableField("org_name")
    @SrmLength(max = 100)
    private String orgName;

    /**用户id*/
    @Schema(description = "用户id")
    @TableField("psn_id")
    @SrmLength(max = 50)
    private String psnId;

    /**用户姓名*/
    @Schema(description = "用户姓名")
    @TableField("psn_name")
    @SrmLength(max = 100)
    private String psnName;

    /**签署方类型*/
    @Schema(description = "签署方类型")
    @TableField("signer_type")
    @SrmLength(max = 100)
    @Dict("esignV3SignerType")
    private String signerType;

    /**签署文件名称*/
    @Schema(description = "签署文件名称")
    @TableField("files_name")
    @SrmLength(max = 50)
    private String filesName;

    /**文件id(e签宝返回值)*/
    @Schema(description = "文件id(e签宝返回值)")
    @TableField("files_id")
    @SrmLength(max = 50)
    private String filesId;

    /**印章ids*/
    @Schema(description = "印章ids")
    @TableField("seal_ids")
    @SrmLength(max = 50)
    private String sealIds;

    /**通知方式*/
    @Schema(description = "通知方式")
    @TableField("notice_types")
    @SrmLength(max = 100)
    @Dict("noticeTypes")
    private String noticeTypes;

    /**关键字*/
    @Schema(description = "关键字")
    @TableField("sign_word")
    @SrmLength(max = 100)
    private String signWord;

    /**签署区域(X_Y)*/
    @Schema(description = "签署区域(X_Y)")
    @TableField("sign_area")
    @SrmLength(max = 100)
    private String signArea;

    /**是否平台自动签署*/
    @Schema(description = "是否平台自动签署")
    @TableField("is_auto_sign")
    @SrmLength(max = 100)
    @Dict("yn")
    private String autoSign;

    /**签章区样式*/
    @Schema(description = "签章区样式")
    @TableField("sign_field_style")
    @SrmLength(max = 100)
    @Dict("esignV3SignFieldStyle")
    private String signFieldStyle;

    /**0-未签署，1-已签署，2-失败，3-拒签*/
    @Schema(description = "0-未签署，1-已签署，2-失败，3-拒签")
    @TableField("esign_status")
    @SrmLength(max = 2)
    @Dict("srmEsignSignerStatus")
    private String esignStatus;

    /**角色（0-采购，1-销售）*/
    @Schema(description = "角色（0-采购，1-销售）")
    @TableField("role_type")
    @SrmLength(max = 100)
    private String roleType;

   /**fbk1*/
    @Schema(description = "fbk1")
    @TableField("fbk1")
    @SrmLength(max = 50)
    private String fbk1;
   /**fbk2*/
    @Schema(description = "fbk2")
    @TableField("fbk2")
    @SrmLength(max = 50)
    private String fbk2;
   /**fbk3*/
    @Schema(description = "fbk3")
    @TableField("fbk3")
    @SrmLength(max = 50)
    private String fbk3;
   /**fbk4*/
    @Schema(description = "fbk4")
    @TableField("fbk4")
    @SrmLength(max = 50)
    private String fbk4;
   /**fbk5*/
    @Schema(description = "fbk5")
    @TableField("fbk5")
    @SrmLength(max = 50)
    private String fbk5;
   /**fbk6*/
    @Schema(description = "fbk6")
    @TableField("fbk6")
    @SrmLength(max = 50)
    private String fbk6;
   /**fbk7*/
    @Schema(description = "fbk7")
    @TableField("fbk7")
    @SrmLength(max = 50)
    private String fbk7;
   /**fbk8*/
    @Schema(description = "fbk8")
    @TableField("fbk8")
    @SrmLength(max = 50)
    private String fbk8;
   /**fbk9*/
    @Schema(description = "fbk9")
    @TableField("fbk9")
    @SrmLength(max = 50)
    private String fbk9;
   /**fbk10*/
    @Schema(description = "fbk10")
    @TableField("fbk10")
    @SrmLength(max = 50)
    private String fbk10;
   /**是否自动落章*/
    @Schema(description = "是否自动落章")
    @TableField("is_auto_archive")
    @SrmLength(max = 100)
    @Dict("yn")
    private String autoArchive;
   /**E签宝账号*/
    @Schema(description = "E签宝账号")
    @TableField("psn_account")
    @SrmLength(max = 100)
    private String psnAccount;

}
