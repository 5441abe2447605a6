/*
 * Maps one row of table fadada_org_psn_sale to a supplier-side member of an organization on an
 * e-signature platform, pairing the local SRM account, company and user IDs with the platform's
 * open corp and user IDs. Lombok generates accessors, and chained setters return this so calls can
 * be strung together. equals and hashCode ignore BaseHeadEntity fields, so two rows with the same
 * own fields compare equal even when inherited fields differ. Each column carries an @SrmLength
 * cap, from 2 for active to 1000 for the activation URLs. memberStatus, notifyActiveByEmail,
 * active and roleType name dictionary codes through @Dict, and memberName and orgName are marked
 * @KeyWord.
 */
package com.selbelor.modules.electronsign.fadada.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * @Description: fadada_org_psn_sale
 */
@SuppressWarnings("serial")
@Data
@ToString
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("fadada_org_psn_sale")
@ApiModel(value = "fadada_org_psn_sale对象", description = "法大大机构员工（供方）")
public class SaleFadadaOrgPsn extends BaseHeadEntity {

    /**
     * A fixed version number keeps Java serialization's class identifier the same when fields are
     * added or changed; if instances are serialized, changing this value makes earlier serialized
     * copies fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**采购ELS账号*/
    @ApiModelProperty(value = "采购ELS账号", position = 2)
    @TableField(value = "bus_account")
    @SrmLength(max = 50)
    private String busAccount;

    /**公司名称*/
    @ApiModelProperty(value = "公司名称", position = 3)
    @TableField(value = "company_name")
    @SrmLength(max = 100)
    private String companyName;

    /**srm机构账号id*/
    @ApiModelProperty(value = "srm机构账号ID", position = 3)
    @TableField(value = "client_corp_id")
    @SrmLength(max = 50)
    private String clientCorpId;
    /**srm个人id*/
    @ApiModelProperty(value = "srm个人id", position = 4)
    @TableField(value = "client_user_id")
    @SrmLength(max = 50)
    private String clientUserId;

    /**法大大机构账号id*/
    @ApiModelProperty(value = "法大大机构账号ID", position = 5)
    @TableField(value = "open_corp_id")
    @SrmLength(max = 100)
    private String openCorpId;
    /**法大大个人id*/
    @ApiModelProperty(value = "法大大个人id", position = 6)
    @TableField(value = "open_user_id")
    @SrmLength(max = 100)
    private String openUserId;

    /**员工姓名*/
    @ApiModelProperty(value = "员工姓名", position = 7)
    @TableField(value = "member_name")
    @SrmLength(max = 100)
    @KeyWord
    private String memberName;
    /**员工标识*/
    @ApiModelProperty(value = "员工标识", position = 8)
    @TableField(value = "internal_identifier")
    @SrmLength(max = 100)
    private String internalIdentifier;
    /**员工状态（enable: 启用；disable: 禁用）*/
    @ApiModelProperty(value = "员工状态（enable: 启用；disable: 禁用）", position = 9)
    @TableField(value = "member_status")
    @SrmLength(max = 100)
    @Dict(dicCode = "fadadaMemberStatus")
    private String memberStatus;

    /**企业成员ID*/
    @ApiModelProperty(value = "企业成员ID", position = 10)
    @TableField(value = "member_id")
    @SrmLength(max = 100)
    private String memberId;
    /**员工邮箱*/
    @ApiModelProperty(value = "员工邮箱", position = 11)
    @TableField(value = "member_email")
    @SrmLength(max = 100)
    private String memberEmail;
    /**员工手机号*/
    @ApiModelProperty(value = "员工手机号", position = 12)
    @TableField(value = "member_mobile")
    @SrmLength(max = 100)
    private String memberMobile;
    /**员工所属部门*/
    @ApiModelProperty(value = "员工所属部门", position = 13)
    @TableField(value = "member_deptids")
    @SrmLength(max = 100)
    private String memberDeptids;
    /**是否通过邮箱通知激活*/
    @ApiModelProperty(value = "是否通过邮箱通知激活", position = 14)
    @TableField(value = "notify_active_by_email")
    @SrmLength(max = 10)
    @Dict(dicCode = "yn")
    private String notifyActiveByEmail;
    /**成员激活链接*/
    @ApiModelProperty(value = "成员激活链接", position = 15)
    @TableField(value = "member_active_url")
    @SrmLength(max = 1000)
    private String memberActiveUrl;
    /**可嵌入的成员激活链接。未激活的成员才会返回*/
    @ApiModelProperty(value = "可嵌入的成员激活链接。未激活的成员才会返回", position = 16)
    @TableField(value = "member_active_embed_url")
    @SrmLength(max = 1000)
    private String memberActiveEmbedUrl;

    /**fbk1*/
    @ApiModelProperty(value = "fbk1", position = 17)
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**fbk2*/
    @ApiModelProperty(value = "fbk2", position = 18)
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    /**fbk3*/
    @ApiModelProperty(value = "fbk3", position = 19)
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /**fbk4*/
    @ApiModelProperty(value = "fbk4", position = 20)
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    /**fbk5*/
    @ApiModelProperty(value = "fbk5", position = 21)
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    /**是否激活*/
    @ApiModelProperty(value = "是否激活", position = 20)
    @TableField(value = "active")
    @SrmLength(max = 2)
    @Dict(dicCode = "yn")
    private String active;
    /**机构名称*/
    @ApiModelProperty(value = "机构名称", position = 20)
    @TableField(value = "org_name")
    @SrmLength(max = 100)
    @KeyWord
    private String orgName;

    /**角色*/
    @ApiModelProperty(value = "角色", position = 20)
    @TableField(value = "role_type")
    @SrmLength(max = 100)
    @Dict(dicCode = "fadadaRoleType")
    private String roleType;
}
