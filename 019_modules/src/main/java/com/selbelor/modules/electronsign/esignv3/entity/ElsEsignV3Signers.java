/*
 * Holds one signer row of the els_esign_v3_signers table, read and written through MyBatis-Plus,
 * which maps each field to the column named in its @TableField, so autoSign goes to is_auto_sign
 * and autoArchive to is_auto_archive rather than to names derived from the fields. Every column
 * field is a String, including status, role and yes/no flags, and each carries an @SrmLength cap,
 * from 2 for esignStatus to 100 for names and flags. Fields with @Dict name a dictionary code for
 * their stored values. Lombok generates accessors with chained setters returning this, and equals
 * and hashCode use only fields declared here, not inherited ones.
 */
package com.selbelor.modules.electronsign.esignv3.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: els_esign_v3_signers
 */
@TableName("els_esign_v3_signers")
@ApiModel(value = "els_esign_v3_signers对象", description = "E签宝V3签署人列表")
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class ElsEsignV3Signers extends BaseEntity {
    /**
     * Java serialization compares this fixed value with the one recorded in a serialized instance,
     * and reading a stream written under a different value fails with InvalidClassException, so
     * keep 1L unless older serialized copies should be rejected. Adding or removing the column
     * fields below does not change it by itself, because the value is declared here rather than
     * computed from the shape of the class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * headId
     */
    @ApiModelProperty(value = "headId", position = 2)
    @TableField("head_id")
    @SrmLength(max = 50)
    private java.lang.String headId;

    /**
     * srm账号
     */
    @ApiModelProperty(value = "srm账号", position = 3)
    @TableField("sub_account")
    @SrmLength(max = 100)
    private java.lang.String subAccount;

    /**
     * 企业id
     */
    @ApiModelProperty(value = "企业id", position = 4)
    @TableField("org_id")
    @SrmLength(max = 50)
    private java.lang.String orgId;

    /**
     * 企业名称
     */
    @ApiModelProperty(value = "企业名称", position = 5)
    @TableField("org_name")
    @SrmLength(max = 100)
    private java.lang.String orgName;

    /**
     * 用户id
     */
    @ApiModelProperty(value = "用户id", position = 6)
    @TableField("psn_id")
    @SrmLength(max = 50)
    private java.lang.String psnId;

    /**
     * 用户姓名
     */
    @ApiModelProperty(value = "用户姓名", position = 7)
    @TableField("psn_name")
    @SrmLength(max = 100)
    private java.lang.String psnName;

    /**
     * 签署方类型
     */
    @ApiModelProperty(value = "签署方类型", position = 8)
    @TableField("signer_type")
    @SrmLength(max = 100)
    @Dict(dicCode = "esignV3SignerType")
    private java.lang.String signerType;

    /**
     * 签署文件名称
     */
    @ApiModelProperty(value = "签署文件名称", position = 9)
    @TableField("files_name")
    @SrmLength(max = 50)
    private java.lang.String filesName;

    /**
     * 文件id(e签宝返回值)
     */
    @ApiModelProperty(value = "文件id(e签宝返回值)", position = 10)
    @TableField("files_id")
    @SrmLength(max = 50)
    private java.lang.String filesId;

    /**
     * 印章ids
     */
    @ApiModelProperty(value = "印章ids", position = 11)
    @TableField("seal_ids")
    @SrmLength(max = 50)
    private java.lang.String sealIds;

    /**
     * 通知方式
     */
    @ApiModelProperty(value = "通知方式", position = 12)
    @TableField("notice_types")
    @SrmLength(max = 100)
    @Dict(dicCode = "noticeTypes")
    private java.lang.String noticeTypes;

    /**
     * 关键字
     */
    @ApiModelProperty(value = "关键字", position = 13)
    @TableField("sign_word")
    @SrmLength(max = 100)
    private java.lang.String signWord;

    /**
     * 签署区域(X_Y)
     */
    @ApiModelProperty(value = "签署区域(X_Y)", position = 14)
    @TableField("sign_area")
    @SrmLength(max = 100)
    private java.lang.String signArea;

    /**
     * 是否平台自动签署
     */
    @ApiModelProperty(value = "是否平台自动签署", position = 15)
    @TableField("is_auto_sign")
    @SrmLength(max = 100)
    @Dict(dicCode = "yn")
    private java.lang.String autoSign;

    /**
     * 签章区样式
     */
    @ApiModelProperty(value = "签章区样式", position = 16)
    @TableField("sign_field_style")
    @SrmLength(max = 100)
    @Dict(dicCode = "esignV3SignFieldStyle")
    private java.lang.String signFieldStyle;

    /**
     * 0-未签署，1-已签署，2-失败，3-拒签
     */
    @ApiModelProperty(value = "0-未签署，1-已签署，2-失败，3-拒签", position = 17)
    @TableField("esign_status")
    @SrmLength(max = 2)
    @Dict(dicCode = "srmEsignSignerStatus")
    private java.lang.String esignStatus;

    /**
     * 角色（0-采购，1-销售）
     */
    @ApiModelProperty(value = "角色（0-采购，1-销售）", position = 18)
    @TableField("role_type")
    @SrmLength(max = 100)
    private java.lang.String roleType;

    /**
     * fbk1
     */
    @ApiModelProperty(value = "fbk1", position = 19)
    @TableField("fbk1")
    @SrmLength(max = 50)
    private java.lang.String fbk1;

    /**
     * fbk2
     */
    @ApiModelProperty(value = "fbk2", position = 20)
    @TableField("fbk2")
    @SrmLength(max = 50)
    private java.lang.String fbk2;

    /**
     * fbk3
     */
    @ApiModelProperty(value = "fbk3", position = 21)
    @TableField("fbk3")
    @SrmLength(max = 50)
    private java.lang.String fbk3;

    /**
     * fbk4
     */
    @ApiModelProperty(value = "fbk4", position = 22)
    @TableField("fbk4")
    @SrmLength(max = 50)
    private java.lang.String fbk4;

    /**
     * fbk5
     */
    @ApiModelProperty(value = "fbk5", position = 23)
    @TableField("fbk5")
    @SrmLength(max = 50)
    private java.lang.String fbk5;

    /**
     * fbk6
     */
    @ApiModelProperty(value = "fbk6", position = 24)
    @TableField("fbk6")
    @SrmLength(max = 50)
    private java.lang.String fbk6;

    /**
     * fbk7
     */
    @ApiModelProperty(value = "fbk7", position = 25)
    @TableField("fbk7")
    @SrmLength(max = 50)
    private java.lang.String fbk7;

    /**
     * fbk8
     */
    @ApiModelProperty(value = "fbk8", position = 26)
    @TableField("fbk8")
    @SrmLength(max = 50)
    private java.lang.String fbk8;

    /**
     * fbk9
     */
    @ApiModelProperty(value = "fbk9", position = 27)
    @TableField("fbk9")
    @SrmLength(max = 50)
    private java.lang.String fbk9;

    /**
     * fbk10
     */
    @ApiModelProperty(value = "fbk10", position = 28)
    @TableField("fbk10")
    @SrmLength(max = 50)
    private java.lang.String fbk10;

    /**
     * 是否自动落章；
     */
    @ApiModelProperty(value = "是否自动落章", position = 29)
    @TableField("is_auto_archive")
    @SrmLength(max = 100)
    @Dict(dicCode = "yn")
    private java.lang.String autoArchive;

    /**
     * E签宝账号
     */
    @ApiModelProperty(value = "E签宝账号", position = 30)
    @TableField("psn_account")
    @SrmLength(max = 100)
    private java.lang.String psnAccount;

}
