/*
 * Maps one row of the purchase_tender_project_member table: MyBatis-Plus binds each field to the
 * column named in its TableField. Lombok generates the accessors. The member type and member role
 * codes are tagged with the memberType and memberRole dictionary codes. Every field carries an
 * SrmLength limit: 50 for the head, subpackage and sub-account ids, and 100 for the rest,
 * including the spare fields fbk1 to fbk10.
 */
package com.selbelor.modules.tender.project.entity;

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

/**
 * With callSuper = false, equals and hashCode compare only the fields declared in this class, so
 * two rows whose own fields all match are equal even if their inherited BaseHeadEntity values
 * differ. Chained accessors make each setter return this, so new
 * PurchaseTenderProjectMember().setHeadId(h).setSubAccount(a) builds a member in one expression.
 */
@Data
@TableName("purchase_tender_project_member")
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@ApiModel(value = "purchase_tender_project_member对象", description = "采购项目成员组表")
public class PurchaseTenderProjectMember extends BaseHeadEntity {

    /**
     * Fixed serialization version id; changing it makes previously serialized instances fail to
     * deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**头表id*/
	@ApiModelProperty(value = "头表id", position = 2)
	@TableField(value = "head_id")
	@SrmLength(max = 50)
	private String headId;
	/**分包Id*/
	@ApiModelProperty(value = "分包Id", position = 3)
	@TableField(value = "subpackage_id")
	@SrmLength(max = 50)
	private String subpackageId;
	/**子账号*/
	@ApiModelProperty(value = "子账号", position = 4)
	@TableField(value = "sub_account")
	@SrmLength(max = 50)
	private String subAccount;
	/**成员类型：1：评标人员，2：项目成员*/
	@ApiModelProperty(value = "成员类型：1：评标人员、2：项目成员", position = 5)
	@TableField(value = "member_type")
	@Dict(dicCode = "memberType")
	@SrmLength(max = 100)
	private String memberType;
	/**成员角色：1：招标负责人，2：监督人员*/
	@ApiModelProperty(value = "成员角色：1：招标负责人、2：监督人员", position = 6)
	@TableField(value = "member_role")
	@Dict(dicCode = "memberRole")
	@SrmLength(max = 100)
	private String memberRole;
	/**名字*/
	@ApiModelProperty(value = "名字", position = 7)
	@TableField(value = "name")
	@SrmLength(max = 100)
	private String name;
	/**邮箱*/
	@ApiModelProperty(value = "邮箱", position = 8)
	@TableField(value = "email")
	@SrmLength(max = 100)
	private String email;
	/**移动电话*/
	@ApiModelProperty(value = "移动电话", position = 9)
	@TableField(value = "mobile_telephone")
	@SrmLength(max = 100)
	private String mobileTelephone;
	/**备用字段1*/
	@ApiModelProperty(value = "备用字段1", position = 10)
	@TableField(value = "fbk1")
	@SrmLength(max = 100)
	private String fbk1;
	/**备用字段2*/
	@ApiModelProperty(value = "备用字段2", position = 11)
	@TableField(value = "fbk2")
	@SrmLength(max = 100)
	private String fbk2;
	/**备用字段3*/
	@ApiModelProperty(value = "备用字段3", position = 12)
	@TableField(value = "fbk3")
	@SrmLength(max = 100)
	private String fbk3;
	/**备用字段4*/
	@ApiModelProperty(value = "备用字段4", position = 13)
	@TableField(value = "fbk4")
	@SrmLength(max = 100)
	private String fbk4;
	/**备用字段5*/
	@ApiModelProperty(value = "备用字段5", position = 14)
	@TableField(value = "fbk5")
	@SrmLength(max = 100)
	private String fbk5;
	/**备用字段6*/
	@ApiModelProperty(value = "备用字段6", position = 15)
	@TableField(value = "fbk6")
	@SrmLength(max = 100)
	private String fbk6;
	/**备用字段7*/
	@ApiModelProperty(value = "备用字段7", position = 16)
	@TableField(value = "fbk7")
	@SrmLength(max = 100)
	private String fbk7;
	/**备用字段8*/
	@ApiModelProperty(value = "备用字段8", position = 17)
	@TableField(value = "fbk8")
	@SrmLength(max = 100)
	private String fbk8;
	/**备用字段9*/
	@ApiModelProperty(value = "备用字段9", position = 18)
	@TableField(value = "fbk9")
	@SrmLength(max = 100)
	private String fbk9;
	/**备用字段10*/
	@ApiModelProperty(value = "备用字段10", position = 19)
	@TableField(value = "fbk10")
	@SrmLength(max = 100)
	private String fbk10;
}
