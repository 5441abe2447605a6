/*
 * Maps one row of the purchase_tender_project_member table through MyBatis-Plus, linking a sub
 * account to a head record and a subpackage. Each row also holds the member's type and role codes,
 * name and contact details, and ten spare text columns named fbk1 to fbk10. Every column is a
 * String capped by @SrmLength, at 50 characters for the three identifiers and 100 for the rest.
 * The two code columns, memberType and memberRole, also carry @Dict keys of the same names.
 * Columns shared with other head tables come from BaseHeadEntity.
 */
package com.selbelor.modules.tender.project.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * Lombok generates the getters, setters, equals, hashCode and toString. By default, the generated
 * equals and hashCode compare only the fields declared here and skip those inherited from
 * BaseHeadEntity, so two rows with different inherited keys but identical member fields compare
 * equal.
 */
@Data
@TableName("purchase_tender_project_member")
@Tag(name = "purchase_tender_project_member对象", description = "采购项目成员组表")
public class PurchaseTenderProjectMember extends BaseHeadEntity {

	/**
	 * A fixed serialization version; changing it makes instances serialized under the old value
	 * fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
		
	/**头信息主键*/
	@Schema(description = "头表id")
	@TableField(value = "head_id")
    @SrmLength(max = 50)
	private String headId;
		
	/**分包Id*/
	@Schema(description = "分包Id")
	@TableField(value = "subpackage_id")
	@SrmLength(max = 50)
	private String subpackageId;
		
	/**子账号*/
	@Schema(description = "子账号")
	@TableField(value = "sub_account")
    @SrmLength(max = 50)
	private String subAccount;
		
	/**成员类型：1：评标人员；2：项目成员*/
	@Schema(description = "成员类型：1：评标人员、2：项目成员")
	@TableField(value = "member_type")
	@Dict("memberType")
    @SrmLength(max = 100)
	private String memberType;
		
	/**成员角色：1：招标负责人；2：监督人员*/
	@Schema(description = "成员角色：1：招标负责人、2：监督人员")
	@TableField(value = "member_role")
	@Dict("memberRole")
    @SrmLength(max = 100)
	private String memberRole;
		
	/**名字*/
	@Schema(description = "名字")
	@TableField(value = "name")
    @SrmLength(max = 100)
	private String name;
		
	/**邮箱*/
	@Schema(description = "邮箱")
	@TableField(value = "email")
    @SrmLength(max = 100)
	private String email;
		
	/**移动电话*/
	@Schema(description = "移动电话")
	@TableField(value = "mobile_telephone")
    @SrmLength(max = 100)
	private String mobileTelephone;
		
	/**备用字段1*/
	@Schema(description = "备用字段1")
	@TableField(value = "fbk1")
    @SrmLength(max = 100)
	private String fbk1;
		
	/**备用字段2*/
	@Schema(description = "备用字段2")
	@TableField(value = "fbk2")
    @SrmLength(max = 100)
	private String fbk2;
		
	/**备用字段3*/
	@Schema(description = "备用字段3")
	@TableField(value = "fbk3")
    @SrmLength(max = 100)
	private String fbk3;
		
	/**备用字段4*/
	@Schema(description = "备用字段4")
	@TableField(value = "fbk4")
    @SrmLength(max = 100)
	private String fbk4;
		
	/**备用字段5*/
	@Schema(description = "备用字段5")
	@TableField(value = "fbk5")
    @SrmLength(max = 100)
	private String fbk5;
		
	/**备用字段6*/
	@Schema(description = "备用字段6")
	@TableField(value = "fbk6")
    @SrmLength(max = 100)
	private String fbk6;
		
	/**备用字段7*/
	@Schema(description = "备用字段7")
	@TableField(value = "fbk7")
    @SrmLength(max = 100)
	private String fbk7;
		
	/**备用字段8*/
	@Schema(description = "备用字段8")
	@TableField(value = "fbk8")
    @SrmLength(max = 100)
	private String fbk8;
		
	/**备用字段9*/
	@Schema(description = "备用字段9")
	@TableField(value = "fbk9")
    @SrmLength(max = 100)
	private String fbk9;
		
	/**备用字段10*/
	@Schema(description = "备用字段10")
	@TableField(value = "fbk10")
    @SrmLength(max = 100)
	private String fbk10;
}
