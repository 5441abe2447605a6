/*
 * Maps one row of the purchase_bidding_specialist table, which ties a person to a bidding head
 * record (headId), a project (projectId) and a package given by line number and name. The person
 * is an evaluator or a project member, and the record holds their contact details and the
 * sub-account bound to them. Every column is stored as a String, with its maximum length set by
 * @SrmLength, which is 1000 for remark and 50 or 100 for the rest. Coded columns such as
 * memberType, memberRole, projectMemberType, specialistLevel and specialistClasses hold dictionary
 * codes named by @Dict rather than display text. The fbk1 to fbk10 columns are spare String slots
 * with no meaning defined here.
 */
package com.selbelor.modules.bidding.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

@Data
@TableName("purchase_bidding_specialist")
@Tag(name = "purchase_bidding_specialist对象", description = "招标评标专家")
public class PurchaseBiddingSpecialist extends BaseEntity {
	/**
	 * Keeping this at 1 lets instances written by Java serialization be read back after compatible
	 * changes to the class. Changing it makes previously serialized copies fail with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	
	/**头表id*/
	@TableField(value = "head_id")
	@Schema(description = "头表id")
	@SrmLength(max = 50)
	private String headId;
	
	/**项目Id*/
	@TableField(value = "project_id")
	@Schema(description = "项目Id")
	@SrmLength(max = 50)
	private String projectId;
	
	/**分包行号*/
	@TableField(value = "head_item")
	@Schema(description = "分包行号")
	@SrmLength(max = 100)
	private String headItem;
	
	/**分包名称*/
	@TableField(value = "head_name")
	@Schema(description = "分包名称")
	@SrmLength(max = 100)
	private String headName;
	
	/**成员类型：1：评标人员、2：项目成员*/
	@TableField(value = "member_type")
	@Schema(description = "成员类型：1：评标人员、2：项目成员")
	@Dict("memberType")
	@SrmLength(max = 100)
	private String memberType;
	
	/**成员角色：1：招标负责人*/
	@TableField(value = "member_role")
	@Schema(description = "成员角色：1：招标负责人")
	@Dict("memberRole")
	@SrmLength(max = 100)
	private String memberRole;
	
	/**是否多分包招标项目成员*/
	@TableField(value = "project_member_type")
	@Schema(description = "是否多分包招标项目成员")
	@Dict("yn")
	@SrmLength(max = 100)
	private String projectMemberType;
	
	/**绑定子账号*/
	@TableField(value = "sub_account")
	@Schema(description = "绑定子账号")
	@SrmLength(max = 50)
	private String subAccount;
	
	/**专家名字*/
	@TableField(value = "name")
	@Schema(description = "专家名字")
	@SrmLength(max = 100)
	private String name;
	
	/**专家级别*/
	@TableField(value = "specialist_level")
	@Schema(description = "专家级别")
	@Dict("srmSpecialistLevel")
	@SrmLength(max = 100)
	private String specialistLevel;
	
	/**专家类别（0-商务，1-技术，2-审计）*/
	@TableField(value = "specialist_classes")
	@Schema(description = "专家类别（0-商务，1-技术，2-审计）")
	@Dict("srmSpecialistClasses")
	@SrmLength(max = 100)
	private String specialistClasses;
	
	/**移动电话*/
	@TableField(value = "mobile_telephone")
	@Schema(description = "移动电话")
	@SrmLength(max = 100)
	private String mobileTelephone;
	
	/**邮箱*/
	@TableField(value = "email")
	@Schema(description = "邮箱")
	@SrmLength(max = 100)
	private String email;
	
	/**备注*/
	@TableField(value = "remark")
	@Schema(description = "备注")
	@SrmLength(max = 1000)
	private String remark;
	
	/**备用字段1*/
	@TableField(value = "fbk1")
	@Schema(description = "备用字段1")
	@SrmLength(max = 100)
	private String fbk1;
	
	/**备用字段2*/
	@TableField(value = "fbk2")
	@Schema(description = "备用字段2")
	@SrmLength(max = 100)
	private String fbk2;
	
	/**备用字段3*/
	@TableField(value = "fbk3")
	@Schema(description = "备用字段3")
	@SrmLength(max = 100)
	private String fbk3;
	
	/**备用字段4*/
	@TableField(value = "fbk4")
	@Schema(description = "备用字段4")
	@SrmLength(max = 100)
	private String fbk4;
	
	/**备用字段5*/
	@TableField(value = "fbk5")
	@Schema(description = "备用字段5")
	@SrmLength(max = 100)
	private String fbk5;
	
	/**备用字段6*/
	@TableField(value = "fbk6")
	@Schema(description = "备用字段6")
	@SrmLength(max = 100)
	private String fbk6;
	
	/**备用字段7*/
	@TableField(value = "fbk7")
	@Schema(description = "备用字段7")
	@SrmLength(max = 100)
	private String fbk7;
	
	/**备用字段8*/
	@TableField(value = "fbk8")
	@Schema(description = "备用字段8")
	@SrmLength(max = 100)
	private String fbk8;
	
	/**备用字段9*/
	@TableField(value = "fbk9")
	@Schema(description = "备用字段9")
	@SrmLength(max = 100)
	private String fbk9;
	
	/**备用字段10*/
	@TableField(value = "fbk10")
	@Schema(description = "备用字段10")
	@SrmLength(max = 100)
	private String fbk10;
}
