/*
 * Maps one row of the purchase_portal_management table to a MyBatis-Plus entity, holding portal
 * content such as a file, website link, consultation contact, supervising department and a named
 * field, plus twenty spare string columns fbk1 to fbk20. Lombok generates accessors, and because
 * of @Accessors(chain = true) its setters return the entity, so calls can be chained. Equality and
 * hash codes use only the fields declared here, not those inherited from BaseEntity. The
 * attachment list is marked exist = false, so MyBatis-Plus neither reads nor writes it, and it
 * stays null until a caller sets it. The Swagger positions 2 to 35 fix the order in which the
 * columns appear in the API model.
 */
package com.selbelor.modules.portal.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.modules.attachment.entity.PurchaseAttachment;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.util.List;

/**
 * @Description: 门户管理维护功能
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper=false)
@TableName("purchase_portal_management")
@ApiModel(value="purchase_portal_management对象", description="门户管理维护功能")
public class PurchasePortalManagement extends BaseEntity {

	/**
	 * This is a fixed version number instead of one the JVM derives from the class shape, so
	 * adding a column does not by itself change the serialized version. It only has an effect if
	 * the class is serializable through BaseEntity.
	 */
	private static final long serialVersionUID = 1L;

	/** 供应租户号*/
	@ApiModelProperty(value = "供应租户号", position = 2)
	@TableField(value = "to_els_account")
	private String toElsAccount;

	/** 扩展字段*/
	@ApiModelProperty(value = "扩展字段", position = 3)
	@TableField(value = "extend_fields")
	private String extendFields;

	/** 门户管理类型*/
	@ApiModelProperty(value = "门户管理类型", position = 4)
	@TableField(value = "portal_type")
	private String portalType;

	/** 文件名称*/
	@ApiModelProperty(value = "文件名称", position = 5)
	@TableField(value = "file_name")
	private String fileName;

	/** 文件链接*/
	@ApiModelProperty(value = "文件链接", position = 6)
	@TableField(value = "file_path")
	private String filePath;

	/** 文件描述*/
	@ApiModelProperty(value = "文件描述", position = 7)
	@TableField(value = "file_description")
	private String fileDescription;

	/** 网址名称*/
	@ApiModelProperty(value = "网址名称", position = 8)
	@TableField(value = "website_name")
	private String websiteName;

	/** 网址链接*/
	@ApiModelProperty(value = "网址链接", position = 9)
	@TableField(value = "website_path")
	private String websitePath;

	/** 咨询名称*/
	@ApiModelProperty(value = "咨询名称", position = 10)
	@TableField(value = "consult_name")
	private String consultName;

	/** 咨询电话*/
	@ApiModelProperty(value = "咨询电话", position = 11)
	@TableField(value = "consult_tel")
	private String consultTel;

	/** 监察部门名称*/
	@ApiModelProperty(value = "监察部门名称", position = 12)
	@TableField(value = "supervise_name")
	private String superviseName;

	/** 监察部门邮箱*/
	@ApiModelProperty(value = "监察部门邮箱", position = 13)
	@TableField(value="supervise_email")
	private String superviseEmail;

	/** 栏位名称*/
	@ApiModelProperty(value = "栏位名称", position = 14)
	@TableField(value = "fence_name")
	private String fenceName;

	/** 栏位描述*/
	@ApiModelProperty(value = "栏位描述", position = 15)
	@TableField(value="fence_description")
	private String fenceDescription;

	/** 预留字段1*/
	@ApiModelProperty(value = "预留字段1", position = 16)
	@TableField(value="fbk1")
	private String fbk1;

	/** 预留字段2*/
	@ApiModelProperty(value = "预留字段2", position = 17)
	@TableField(value="fbk2")
	private String fbk2;

	/** 预留字段3*/
	@ApiModelProperty(value = "预留字段3", position = 18)
	@TableField(value="fbk3")
	private String fbk3;

	/** 预留字段4*/
	@ApiModelProperty(value = "预留字段4", position = 19)
	@TableField(value="fbk4")
	private String fbk4;

	/** 预留字段5*/
	@ApiModelProperty(value = "预留字段5", position = 20)
	@TableField(value="fbk5")
	private String fbk5;

	/** 预留字段6*/
	@ApiModelProperty(value = "预留字段6", position = 21)
	@TableField(value="fbk6")
	private String fbk6;

	/** 预留字段7*/
	@ApiModelProperty(value = "预留字段7", position = 22)
	@TableField(value="fbk7")
	private String fbk7;

	/** 预留字段8*/
	@ApiModelProperty(value = "预留字段8", position = 23)
	@TableField(value="fbk8")
	private String fbk8;

	/** 预留字段9*/
	@ApiModelProperty(value = "预留字段9", position = 24)
	@TableField(value="fbk9")
	private String fbk9;

	/** 预留字段10*/
	@ApiModelProperty(value = "预留字段10", position = 25)
	@TableField(value="fbk10")
	private String fbk10;

	/** 预留字段11*/
	@ApiModelProperty(value = "预留字段11", position = 26)
	@TableField(value="fbk11")
	private String fbk11;

	/** 预留字段12*/
	@ApiModelProperty(value = "预留字段12", position = 27)
	@TableField(value="fbk12")
	private String fbk12;

	/** 预留字段13*/
	@ApiModelProperty(value = "预留字段13", position = 28)
	@TableField(value="fbk13")
	private String fbk13;

	/** 预留字段14*/
	@ApiModelProperty(value = "预留字段14", position = 29)
	@TableField(value="fbk14")
	private String fbk14;

	/** 预留字段15*/
	@ApiModelProperty(value = "预留字段15", position = 30)
	@TableField(value="fbk15")
	private String fbk15;

	/** 预留字段16*/
	@ApiModelProperty(value = "预留字段16", position = 31)
	@TableField(value="fbk16")
	private String fbk16;

	/** 预留字段17*/
	@ApiModelProperty(value = "预留字段17", position = 32)
	@TableField(value="fbk17")
	private String fbk17;

	/** 预留字段18*/
	@ApiModelProperty(value = "预留字段18", position = 33)
	@TableField(value="fbk18")
	private String fbk18;

	/** 预留字段19*/
	@ApiModelProperty(value = "预留字段19", position = 34)
	@TableField(value="fbk19")
	private String fbk19;

	/** 预留字段20*/
	@ApiModelProperty(value = "预留字段20", position = 35)
	@TableField(value="fbk20")
	private String fbk20;

	/**附件*/
	@TableField(exist = false)
	private List<PurchaseAttachment> attachments;

	/** 附件的设置方法不参与链式调用 */
	public void setAttachments(List<PurchaseAttachment> attachments) {
		// This setter returns void, so unlike the Lombok setters it cannot sit inside a chain.
		// Lombok generates no setter of its own because a method with this name already exists.
		// The list is stored as the same reference that was passed in, so later changes to the
		// caller's list show up here. Setting it never changes the database row, because the field
		// is not mapped to a column.
		this.attachments = attachments;
	}
}
