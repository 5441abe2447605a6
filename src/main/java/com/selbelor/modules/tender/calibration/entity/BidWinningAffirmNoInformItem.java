/*
 * Maps each row of the purchase_tender_project_bid_winning_affirm_no_inform_item table through
 * MyBatis-Plus, with every field bound to its snake_case column by @TableField. A row ties a
 * supplier account and name to a subpackage, a tender project, a head id and a relation id, and
 * stores notice text together with the template library id and title it refers to. It also holds
 * ten spare string columns (fbk1 to fbk10) and the creator and updater ids. Lombok's @Data
 * generates the accessors, and @Accessors(chain = true) makes each setter return this, so calls
 * can be chained. Because @EqualsAndHashCode(callSuper = false) is set, two rows compare equal on
 * these fields alone and ignore anything inherited from BaseEntity. headId is the only field
 * without an @Excel annotation, and the @ApiModelProperty positions 2 to 22 fix the order in which
 * the fields appear in the Swagger model.
 */
package com.selbelor.modules.tender.calibration.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * @Description: 落标通知书行
 */
@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_tender_project_bid_winning_affirm_no_inform_item")
@ApiModel(value = "purchase_tender_project_bid_winning_affirm_no_inform_item对象", description = "落标通知书行")
public class BidWinningAffirmNoInformItem extends BaseEntity {

    /**
     * Java serialization compares this value when it reads an instance back. If it stays 1L, data
     * written before a field was added or removed can still be read. If it changes, reading that
     * data fails with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

	/**分包Id*/
    @Excel(name = "分包Id", width = 15)
    @TableField("subpackage_id")
	@ApiModelProperty(value = "分包Id", position = 2)
	private String subpackageId;
	/**项目id*/
    @Excel(name = "项目id", width = 15)
    @TableField("tender_project_id")
	@ApiModelProperty(value = "项目id", position = 3)
	private String tenderProjectId;
	/**头Id*/
    @TableField("head_id")
	@ApiModelProperty(value = "头Id", position = 4)
	private String headId;
	/**关联Id*/
    @Excel(name = "关联Id", width = 15)
    @TableField("relation_id")
	@ApiModelProperty(value = "关联Id", position = 5)
	private String relationId;
	/**供应商账号*/
    @Excel(name = "供应商账号", width = 15)
    @TableField("supplier_account")
	@ApiModelProperty(value = "供应商账号", position = 6)
	private String supplierAccount;
	/**供应商名称*/
    @Excel(name = "供应商名称", width = 15)
    @TableField("supplier_name")
	@ApiModelProperty(value = "供应商名称", position = 7)
	private String supplierName;
	/**通知书内容*/
    @Excel(name = "通知书内容", width = 15)
    @TableField("notice_content")
	@ApiModelProperty(value = "通知书内容", position = 8)
	private String noticeContent;
	/**模板库模板ID*/
    @Excel(name = "模板库模板ID", width = 15)
    @TableField("template_library_id")
	@ApiModelProperty(value = "模板库模板ID", position = 9)
	private String templateLibraryId;
	/**模板标题*/
    @Excel(name = "模板标题", width = 15)
    @TableField("template_title")
	@ApiModelProperty(value = "模板标题", position = 10)
	private String templateTitle;
	/**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk1")
	@ApiModelProperty(value = "备用字段", position = 11)
	private String fbk1;
	/**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk2")
	@ApiModelProperty(value = "备用字段", position = 12)
	private String fbk2;
	/**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk3")
	@ApiModelProperty(value = "备用字段", position = 13)
	private String fbk3;
	/**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk4")
	@ApiModelProperty(value = "备用字段", position = 14)
	private String fbk4;
	/**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk5")
	@ApiModelProperty(value = "备用字段", position = 15)
	private String fbk5;
	/**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk6")
	@ApiModelProperty(value = "备用字段", position = 16)
	private String fbk6;
	/**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk7")
	@ApiModelProperty(value = "备用字段", position = 17)
	private String fbk7;
	/**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk8")
	@ApiModelProperty(value = "备用字段", position = 18)
	private String fbk8;
	/**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk9")
	@ApiModelProperty(value = "备用字段", position = 19)
	private String fbk9;
	/**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk10")
	@ApiModelProperty(value = "备用字段", position = 20)
	private String fbk10;
	/**创建人ID*/
    @Excel(name = "创建人ID", width = 15)
    @TableField("create_by_id")
	@ApiModelProperty(value = "创建人ID", position = 21)
	private String createById;
	/**修改人ID*/
    @Excel(name = "修改人ID", width = 15)
    @TableField("update_by_id")
	@ApiModelProperty(value = "修改人ID", position = 22)
	private String updateById;

}
