/*
 * Maps one row of purchase_tender_project_bid_winning_affirm_item: a supplier line under a
 * confirmation header whose id is held in headId, linked to a project and a subpackage by their
 * ids. Lombok generates getters, setters that return this so calls can be chained, toString, and
 * equals/hashCode built from this class's own fields only, so two rows that differ only in
 * inherited BaseEntity fields compare equal. The quote and awarded amount are BigDecimal, but
 * scopeSort, affirm and status are strings, so sorting or comparing them works on text: "10" sorts
 * before "9". Fields marked @Excel are export columns, and @TableField binds each field to its
 * column.
 */
package com.selbelor.modules.tender.calibration.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * @Description: 中标人确认表行
 */
@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_tender_project_bid_winning_affirm_item")
@ApiModel(value="purchase_tender_project_bid_winning_affirm_item对象", description="中标人确认表行")
public class BidWinningAffirmItem extends BaseEntity {
    /**
     * Fixed at 1 so Java serialization still accepts earlier serialized copies after compatible
     * field changes; changing it makes those copies fail to deserialize with
     * InvalidClassException. Unlike the other string fields, noticeContent, templateLibraryId and
     * templateTitle carry no SrmLength limit.
     */
    private static final long serialVersionUID = 1L;
    /**中标人确认头Id*/
    @TableField(value = "head_id")
    @ApiModelProperty(value = "中标人确认头Id",position = 2)
    @SrmLength(max = 50)
    private java.lang.String headId;

    /**供应商账号*/
    @Excel(name = "供应商账号", width = 15)
    @TableField(value = "supplier_account")
    @ApiModelProperty(value = "供应商账号",position = 3)
    @SrmLength(max = 50)
    private java.lang.String supplierAccount;

    /**供应商名称*/
    @Excel(name = "供应商名称", width = 15)
    @TableField(value = "supplier_name")
    @ApiModelProperty(value = "供应商名称",position = 4)
    @SrmLength(max = 100)
    private java.lang.String supplierName;

    /**分包Id*/
    @Excel(name = "分包Id", width = 15)
    @TableField(value = "subpackage_id")
    @ApiModelProperty(value = "分包Id",position = 5)
    @SrmLength(max = 50)
    private java.lang.String subpackageId;

    /**项目id*/
    @Excel(name = "项目id", width = 15)
    @TableField(value = "tender_project_id")
    @ApiModelProperty(value = "项目id",position = 6)
    @SrmLength(max = 50)
    private java.lang.String tenderProjectId;

    /**分数排序*/
    @Excel(name = "分数排序", width = 15)
    @TableField(value = "scope_sort")
    @ApiModelProperty(value = "分数排序",position = 7)
    @SrmLength(max = 100)
    private java.lang.String scopeSort;

    /**投标报价*/
    @Excel(name = "投标报价", width = 15)
    @TableField(value = "quote")
    @ApiModelProperty(value = "投标报价",position = 6)
    @SrmLength(max = 12)
    private java.math.BigDecimal quote;

    /**中标金额*/
    @Excel(name = "中标金额", width = 15)
    @TableField(value = "eva_price")
    @ApiModelProperty(value = "中标金额",position = 6)
    @SrmLength(max = 12)
    private java.math.BigDecimal evaPrice;

    /**是否最终确认: 0-否，1-是*/
    @Excel(name = "是否最终确认: 0-否，1-是", width = 15)
    @TableField(value = "is_affirm")
    @ApiModelProperty(value = "是否最终确认: 0-否，1-是",position = 10)
    @SrmLength(max = 100)
    private String affirm;

    /**状态：0-新建，1-已确认，2-重新确认*/
    @Excel(name = "状态：0-新建，1-已确认，2-重新确认", width = 15)
    @TableField(value = "status")
    @ApiModelProperty(value = "状态：0-新建，1-已确认，2-重新确认",position = 10)
    @SrmLength(max = 100)
    private String status;

    /**通知书内容*/
    @Excel(name = "通知书内容", width = 15)
    @TableField(value = "notice_content")
    @ApiModelProperty(value = "通知书内容",position = 8)
    private String noticeContent;

    /**模板库模板ID*/
    @Excel(name = "模板库模板ID", width = 15)
    @TableField(value = "template_library_id")
    @ApiModelProperty(value = "模板库模板ID",position = 9)
    private String templateLibraryId;

    /**模板标题*/
    @Excel(name = "模板标题", width = 15)
    @TableField(value = "template_title")
    @ApiModelProperty(value = "模板标题",position = 10)
    private String templateTitle;

    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "备用字段",position = 11)
    @SrmLength(max = 100)
    private String fbk1;

    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "备用字段",position = 12)
    @SrmLength(max = 100)
    private String fbk2;

    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "备用字段",position = 13)
    @SrmLength(max = 100)
    private String fbk3;

    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "备用字段",position = 14)
    @SrmLength(max = 100)
    private String fbk4;

    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "备用字段",position = 15)
    @SrmLength(max = 100)
    private String fbk5;

    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "备用字段",position = 16)
    @SrmLength(max = 100)
    private String fbk6;

    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "备用字段",position = 17)
    @SrmLength(max = 100)
    private String fbk7;

    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "备用字段",position = 18)
    @SrmLength(max = 100)
    private String fbk8;

    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "备用字段",position = 19)
    @SrmLength(max = 100)
    private String fbk9;

    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "备用字段",position = 20)
    @SrmLength(max = 100)
    private String fbk10;

}
