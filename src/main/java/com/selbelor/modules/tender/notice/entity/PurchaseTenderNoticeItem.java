/*
 * Maps one row of the purchase_tender_notice_item table, a subpackage line under a tender notice,
 * to a Java object that MyBatis-Plus reads and writes column by column through the @TableField
 * names. Each line points to its notice through headId and to its tender project and subpackage
 * through tenderProjectId and subpackageId. The same fields carry @Excel headers for spreadsheet
 * export, Swagger descriptions ordered by position, and @SrmLength caps that bound string sizes.
 * The margin collection type is stored as a code string and tagged with the
 * tenderMarginCollectionType dictionary. Lombok generates the getters, setters, equals and
 * hashCode, and with chained accessors every setter returns this, so calls such as
 * setHeadId(a).setMargin(b) can be strung together. Because equals and hashCode skip the
 * superclass, two items that differ only in inherited BaseEntity fields compare as equal, which
 * matters when items are kept in sets or used as map keys.
 */
package com.selbelor.modules.tender.notice.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: purchase_tender_notice_item对象
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_tender_notice_item")
@Accessors(chain = true)
@ApiModel(value = "purchase_tender_notice_item对象", description = "采购招标项目公告行")
public class PurchaseTenderNoticeItem extends BaseEntity {
	/**
	 * A fixed value keeps Java serialization from computing its own identifier from the class
	 * shape, so adding or removing a field does not by itself make older serialized items
	 * unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/**通知头Id*/
    @TableField(value = "head_id")
    @ApiModelProperty(value = "通知头Id", position = 2)
    @SrmLength(max = 50)
    private String headId;

	/**招标项目id*/
    @Excel(name = "招标项目id", width = 15)
    @TableField(value = "tender_project_id")
    @ApiModelProperty(value = "招标项目id", position = 3)
    @SrmLength(max = 50)
    private String tenderProjectId;

	/**分包Id*/
    @Excel(name = "分包Id", width = 15)
    @TableField(value = "subpackage_id")
    @ApiModelProperty(value = "分包Id", position = 4)
    @SrmLength(max = 50)
    private String subpackageId;

	/**分包名称*/
    @Excel(name = "分包名称", width = 15)
    @TableField(value = "subpackage_name")
    @ApiModelProperty(value = "分包名称", position = 5)
    @SrmLength(max = 100)
    private String subpackageName;

	/**保证金收取方式：0-虚拟子账号托管、1-现金、2-电汇、3-保函、4-不收取*/
    @Excel(name = "保证金收取方式：0-虚拟子账号托管、1-现金、2-电汇、3-保函、4-不收取", width = 15)
    @TableField(value = "margin_collection_type")
    @ApiModelProperty(value = "保证金收取方式：0-虚拟子账号托管、1-现金、2-电汇、3-保函、4-不收取", position = 6)
    @Dict(dicCode = "tenderMarginCollectionType")
    @SrmLength(max = 100)
    private String marginCollectionType;

	/**保证金*/
    @Excel(name = "保证金", width = 15)
    @TableField(value = "margin")
    @ApiModelProperty(value = "保证金", position = 7)
    @SrmLength(max = 12)
    private BigDecimal margin;

	/**虚拟账号*/
    @Excel(name = "虚拟账号", width = 15)
    @TableField(value = "virtual_account")
    @ApiModelProperty(value = "虚拟账号", position = 8)
    @SrmLength(max = 50)
    private String virtualAccount;

	/**通知供应商*/
    @Excel(name = "通知供应商", width = 15)
    @TableField(value = "notice_supplier")
    @ApiModelProperty(value = "通知供应商", position = 9)
    @SrmLength(max = 100)
    private String noticeSupplier;

	/**fbk1*/
    @Excel(name = "fbk1", width = 15)
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1", position = 10)
    @SrmLength(max = 100)
    private String fbk1;

	/**fbk2*/
    @Excel(name = "fbk2", width = 15)
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2", position = 11)
    @SrmLength(max = 100)
    private String fbk2;

	/**fbk3*/
    @Excel(name = "fbk3", width = 15)
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3", position = 12)
    @SrmLength(max = 100)
    private String fbk3;

	/**fbk4*/
    @Excel(name = "fbk4", width = 15)
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4", position = 13)
    @SrmLength(max = 100)
    private String fbk4;

	/**fbk5*/
    @Excel(name = "fbk5", width = 15)
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5", position = 14)
    @SrmLength(max = 100)
    private String fbk5;

	/**扩展字段*/
    @Excel(name = "扩展字段", width = 15)
    @TableField(value = "extend_field")
    @ApiModelProperty(value = "扩展字段", position = 15)
    @SrmLength(max = 100)
    private String extendField;

}
