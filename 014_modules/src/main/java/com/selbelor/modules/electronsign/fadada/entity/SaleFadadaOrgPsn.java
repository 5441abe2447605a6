/*
 * MyBatis-Plus entity for table fadada_org_psn_sale that stores one staff member of an
 * organization in the Fadada e-sign service. It links the SRM identifiers (client_corp_id,
 * client_user_id) to the Fadada ones (open_corp_id, open_user_id), alongside the member's status,
 * contact details and activation links. Each field is bound to its column by @TableField, capped
 * by @SrmLength and described for Swagger by @Schema. Lombok @Data generates the accessors.
 * Because of @EqualsAndHashCode(callSuper = false), equals and hashCode compare only the fields
 * declared here and ignore everything inherited from BaseHeadEntity, so two rows that differ only
 * in inherited fields compare equal.
 */
package com.selbelor.modules.electronsign.fadada.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: fadada_org_psn_sale
 */
@Data
@TableName("fadada_org_psn_sale")
@EqualsAndHashCode(callSuper = false)
@Tag(name = "fadada_org_psn_sale对象", description = "法大大机构员工（供方）")
public class SaleFadadaOrgPsn extends BaseHeadEntity {

	/**
	 * Kept at 1L. If instances are ever serialized, changing this value stops previously
	 * serialized copies of the class from being read back.
	 */
	private static final long serialVersionUID =  1L;

	/**采购ELS账号*/
	@Schema(description = "采购ELS账号")
	@TableField(value = "bus_account")
	@SrmLength(max = 50)
	private String busAccount;
	/**公司名称*/
	@Schema(description = "公司名称")
	@TableField(value = "company_name")
	@SrmLength(max = 100)
	private String companyName;
	/**srm机构账号ID*/
	@Schema(description = "srm机构账号ID")
	@TableField(value = "client_corp_id")
	@SrmLength(max = 50)
	private String clientCorpId;
	/**srm个人id*/
	@Schema(description = "srm个人id")
	@TableField(value = "client_user_id")
	@SrmLength(max = 50)
	private String clientUserId;
	/**法大大机构账号ID*/
	@Schema(description = "法大大机构账号ID")
	@TableField(value = "open_corp_id")
	@SrmLength(max = 100)
	private String openCorpId;
	/**法大大个人id*/
	@Schema(description = "法大大个人id")
	@TableField(value = "open_user_id")
	@SrmLength(max = 100)
	private String openUserId;
	/**员工姓名*/
	@Schema(description = "员工姓名")
	@TableField(value = "member_name")
	@SrmLength(max = 100)
	@KeyWord
	private String memberName;
	/**员工标识*/
	@Schema(description = "员工标识")
	@TableField(value = "internal_identifier")
	@SrmLength(max = 100)
	private String internalIdentifier;
	/**员工状态（enable: 启用；disable: 禁用）*/
	@Schema(description = "员工状态（enable: 启用；disable: 禁用）")
	@TableField(value = "member_status")
	@SrmLength(max = 100)
	@Dict("fadadaMemberStatus")
	private String memberStatus;
	/**企业成员ID*/
	@Schema(description = "企业成员ID")
	@TableField(value = "member_id")
	@SrmLength(max = 100)
	private String memberId;
	/**员工邮箱*/
	@Schema(description = "员工邮箱")
	@TableField(value = "member_email")
	@SrmLength(max = 100)
	private String memberEmail;
	/**员工手机号*/
	@Schema(description = "员工手机号")
	@TableField(value = "member_mobile")
	@SrmLength(max = 100)
	private String memberMobile;
	/**员工所属部门*/
	@Schema(description = "员工所属部门")
	@TableField(value = "member_deptids")
	@SrmLength(max = 100)
	private String memberDeptids;
	/**是否通过邮箱通知激活*/
	@Schema(description = "是否通过邮箱通知激活")
	@TableField(value = "notify_active_by_email")
	@SrmLength(max = 10)
	@Dict("yn")
	private String notifyActiveByEmail;
	/**成员激活链接*/
	@Schema(description = "成员激活链接")
	@TableField(value = "member_active_url")
	@SrmLength(max = 1000)
	private String memberActiveUrl;
	/**可嵌入的成员激活链接。未激活的成员才会返回*/
	@Schema(description = "可嵌入的成员激活链接。未激活的成员才会返回")
	@TableField(value = "member_active_embed_url")
	@SrmLength(max = 1000)
	private String memberActiveEmbedUrl;
	/**fbk1*/
	@Schema(description = "fbk1")
	@TableField(value = "fbk1")
	@SrmLength(max = 100)
	private String fbk1;
	/**fbk2*/
	@Schema(description = "fbk2")
	@TableField(value = "fbk2")
	@SrmLength(max = 100)
	private String fbk2;
	/**fbk3*/
	@Schema(description = "fbk3")
	@TableField(value = "fbk3")
	@SrmLength(max = 100)
	private String fbk3;
	/**fbk4*/
	@Schema(description = "fbk4")
	@TableField(value = "fbk4")
	@SrmLength(max = 100)
	private String fbk4;
	/**fbk5*/
	@Schema(description = "fbk5")
	@TableField(value = "fbk5")
	@SrmLength(max = 100)
	private String fbk5;
	/**是否激活*/
	@Schema(description = "是否激活")
	@TableField(value = "active")
	@SrmLength(max = 2)
	@Dict("yn")
	private String active;

	@Schema(description = "机构名称")
	@TableField(value = "org_name")
	@SrmLength(max = 100)
	@KeyWord
	private String orgName;
	/**
	 * Stores a raw code from the fadadaRoleType dictionary rather than display text. This follows
	 * the same pattern as memberStatus, which uses fadadaMemberStatus, and the notifyActiveByEmail
	 * and active flags, which use yn.
	 */
	@Schema(description = "角色")
	@TableField(value = "role_type")
	@SrmLength(max = 100)
	@Dict("fadadaRoleType")
	private String roleType;
}
