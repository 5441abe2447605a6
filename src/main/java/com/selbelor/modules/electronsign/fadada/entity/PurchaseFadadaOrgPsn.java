/*
 * Maps one row of the fadada_org_psn_purchase table, through MyBatis-Plus, to a purchaser-side
 * employee record that pairs the local corporation and user ids with the ids the e-signature
 * service assigns. Beside the two id pairs it holds the member's name, contact data, department
 * ids, activation links, status, role and five spare fbk columns. Each column name is given
 * explicitly in @TableField, so renaming a Java field does not change the column it reads or
 * writes. Every field is a String capped by @SrmLength, including the flag-like ones such as
 * active.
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
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@TableName("fadada_org_psn_purchase")
@ApiModel(value="fadada_org_psn_purchase对象", description="法大大机构员工（采方）")
public class PurchaseFadadaOrgPsn extends BaseHeadEntity {
	/**
	 * Fixes the serialization version at 1. If the value is changed, instances serialized under
	 * the old value will fail to deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	
	/**srm机构账号ID*/
	@ApiModelProperty(value = "srm机构账号ID", position = 2)
	@TableField(value = "client_corp_id")
	@SrmLength(max = 50)
	private java.lang.String clientCorpId;
	/**srm个人id*/
	@ApiModelProperty(value = "srm个人id", position = 3)
	@TableField(value = "client_user_id")
	@SrmLength(max = 50)
	private java.lang.String clientUserId;
	/**法大大机构账号ID*/
	@ApiModelProperty(value = "法大大机构账号ID", position = 4)
	@TableField(value = "open_corp_id")
	@SrmLength(max = 100)
	private java.lang.String openCorpId;
	/**法大大个人id*/
	@ApiModelProperty(value = "法大大个人id", position = 5)
	@TableField(value = "open_user_id")
	@SrmLength(max = 100)
	private java.lang.String openUserId;
	/**员工姓名*/
	@ApiModelProperty(value = "员工姓名", position = 6)
	@TableField(value = "member_name")
	@SrmLength(max = 100)
    @KeyWord
	private java.lang.String memberName;
	/**员工标识*/
	@ApiModelProperty(value = "员工标识", position = 7)
	@TableField(value = "internal_identifier")
	@SrmLength(max = 100)
	private java.lang.String internalIdentifier;
	/**企业成员ID*/
	@ApiModelProperty(value = "企业成员ID", position = 8)
	@TableField(value = "member_id")
	@SrmLength(max = 100)
	private java.lang.String memberId;
	/**员工状态（enable: 启用；disable: 禁用）*/
	@ApiModelProperty(value = "员工状态（enable: 启用；disable: 禁用）", position = 9)
	@TableField(value = "member_status")
	@SrmLength(max = 100)
    @Dict(dicCode = "fadadaMemberStatus")
	private java.lang.String memberStatus;
	/**员工邮箱*/
	@ApiModelProperty(value = "员工邮箱", position = 10)
	@TableField(value = "member_email")
	@SrmLength(max = 100)
	private java.lang.String memberEmail;
	/**员工手机号*/
	@ApiModelProperty(value = "员工手机号", position = 11)
	@TableField(value = "member_mobile")
	@SrmLength(max = 100)
	private java.lang.String memberMobile;
	/**员工所属部门*/
	@ApiModelProperty(value = "员工所属部门", position = 12)
	@TableField(value = "member_deptids")
	@SrmLength(max = 100)
	private java.lang.String memberDeptids;
	/**是否通过邮箱通知激活*/
	@ApiModelProperty(value = "是否通过邮箱通知激活", position = 13)
	@TableField(value = "notify_active_by_email")
	@SrmLength(max = 10)
    @Dict(dicCode = "yn")
	private java.lang.String notifyActiveByEmail;
	/**成员激活链接*/
	@ApiModelProperty(value = "成员激活链接", position = 14)
	@TableField(value = "member_active_url")
	@SrmLength(max = 1000)
	private java.lang.String memberActiveUrl;
	/**可嵌入的成员激活链接。未激活的成员才会返回*/
	@ApiModelProperty(value = "可嵌入的成员激活链接。未激活的成员才会返回", position = 15)
	@TableField(value = "member_active_embed_url")
	@SrmLength(max = 1000)
	private java.lang.String memberActiveEmbedUrl;
	/**fbk1*/
	@ApiModelProperty(value = "fbk1", position = 16)
	@TableField(value = "fbk1")
	@SrmLength(max = 100)
	private java.lang.String fbk1;
	/**fbk2*/
	@ApiModelProperty(value = "fbk2", position = 17)
	@TableField(value = "fbk2")
	@SrmLength(max = 100)
	private java.lang.String fbk2;
	/**fbk3*/
	@ApiModelProperty(value = "fbk3", position = 18)
	@TableField(value = "fbk3")
	@SrmLength(max = 100)
	private java.lang.String fbk3;
	/**fbk4*/
	@ApiModelProperty(value = "fbk4", position = 19)
	@TableField(value = "fbk4")
	@SrmLength(max = 100)
	private java.lang.String fbk4;
	/**fbk5*/
	@ApiModelProperty(value = "fbk5", position = 20)
	@TableField(value = "fbk5")
	@SrmLength(max = 100)
	private java.lang.String fbk5;
    /**是否激活*/
    @ApiModelProperty(value = "是否激活", position = 20)
    @TableField(value = "active")
    @SrmLength(max = 2)
    @Dict(dicCode = "yn")
    private java.lang.String active;
    /**机构名称*/
    @ApiModelProperty(value = "机构名称", position = 20)
    @TableField(value = "org_name")
    @SrmLength(max = 100)
    @KeyWord
    private java.lang.String orgName;
    /**角色*/
    @ApiModelProperty(value = "角色", position = 20)
    @TableField(value = "role_type")
    @SrmLength(max = 100)
    @Dict(dicCode = "fadadaRoleType")
    private java.lang.String roleType;
}
