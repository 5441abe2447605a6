/*
 * Maps one row of the purchase_tender_supplier_invitation table through MyBatis-Plus, holding a
 * supplier's account, name and contact details alongside the project, subpackage and head ids it
 * is tied to, plus ten spare columns fbk1 to fbk10. Lombok generates accessors, and
 * @Accessors(chain = true) makes each setter return this, so values can be set in one chained
 * call. Because @EqualsAndHashCode uses callSuper = false, equality and hashing look only at the
 * fields declared here and ignore everything inherited from BaseHeadEntity, so two rows with
 * different inherited keys but identical fields compare equal. Each @SrmLength caps a column's
 * text: 50 for the account and id columns, 100 for the rest.
 */
package com.selbelor.modules.tender.notice.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 采购招标项目供应商邀请名单
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_tender_supplier_invitation")
@ApiModel(value="purchase_tender_supplier_invitation对象", description="采购招标项目供应商邀请名单")
@Accessors(chain = true)
public class PurchaseTenderSupplierInvitation extends BaseHeadEntity {
	/**
	 * Pinned at 1L so that adding or removing a column here does not by itself change the version
	 * Java serialization checks; fields missing from an older stream come back as null rather than
	 * failing.
	 */
	private static final long serialVersionUID =  1L;

	/**供应商账号*/
	@ApiModelProperty(value = "供应商账号", position = 3)
	@TableField("supplier_account")
	@SrmLength(max = 50)
	private java.lang.String supplierAccount;
	/**供应商名称*/
	@ApiModelProperty(value = "供应商名称", position = 4)
	@TableField("supplier_name")
	@SrmLength(max = 100)
	private java.lang.String supplierName;
	/**分包唯一标识*/
	@ApiModelProperty(value = "分包唯一标识", position = 5)
	@TableField("subpackage_id")
	@SrmLength(max = 50)
	private java.lang.String subpackageId;
	/**项目ID*/
	@ApiModelProperty(value = "项目ID", position = 6)
	@TableField("tender_project_id")
	@SrmLength(max = 50)
	private java.lang.String tenderProjectId;
	/**招标公告ID*/
	@ApiModelProperty(value = "招标公告ID", position = 7)
	@TableField("head_id")
	@SrmLength(max = 50)
	private java.lang.String headId;
	/**联系人*/
	@ApiModelProperty(value = "联系人", position = 8)
	@TableField("contacts")
	@SrmLength(max = 100)
	private java.lang.String contacts;
	/**联系人电话*/
	@ApiModelProperty(value = "联系人电话", position = 9)
	@TableField("contacts_phone")
	@SrmLength(max = 100)
	private java.lang.String contactsPhone;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 10)
	@TableField("fbk1")
	@SrmLength(max = 100)
	private java.lang.String fbk1;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 11)
	@TableField("fbk2")
	@SrmLength(max = 100)
	private java.lang.String fbk2;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 12)
	@TableField("fbk3")
	@SrmLength(max = 100)
	private java.lang.String fbk3;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 13)
	@TableField("fbk4")
	@SrmLength(max = 100)
	private java.lang.String fbk4;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 14)
	@TableField("fbk5")
	@SrmLength(max = 100)
	private java.lang.String fbk5;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 15)
	@TableField("fbk6")
	@SrmLength(max = 100)
	private java.lang.String fbk6;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 16)
	@TableField("fbk7")
	@SrmLength(max = 100)
	private java.lang.String fbk7;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 17)
	@TableField("fbk8")
	@SrmLength(max = 100)
	private java.lang.String fbk8;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 18)
	@TableField("fbk9")
	@SrmLength(max = 100)
	private java.lang.String fbk9;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 19)
	@TableField("fbk10")
	@SrmLength(max = 100)
	private java.lang.String fbk10;
}
