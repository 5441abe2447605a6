/*
 * Maps one row of the sale_tender_project_bid_winning_no_affirm_item table through MyBatis-Plus,
 * holding a supplier's record under a confirmation head: the head, project and subpackage ids, the
 * supplier's account and name, its score ordering, its bid quote and evaluated price, an affirm
 * flag, a status code and ten spare text columns. Lombok generates the accessors, and because of
 * chain = true each setter returns this, so calls can be chained. Equality and hash codes compare
 * only the fields declared here and ignore every inherited BaseHeadEntity field, so two rows that
 * differ only in base fields count as equal. The Java field affirm is stored in the is_affirm
 * column, so queries must use the column name. Both money fields are BigDecimal, which keeps exact
 * decimal amounts. The status and affirm codes and the score ordering are kept as strings, and
 * SrmLength sets the maximum length given on each field.
 */
package com.selbelor.modules.tender.sale.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @Description: 供应商端落标通知
 */
@Data
@TableName("sale_tender_project_bid_winning_no_affirm_item")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "sale_tender_project_bid_winning_no_affirm_item对象", description = "供应商端落标通知")
public class SaleTenderProjectBidWinningNoAffirmItem extends BaseHeadEntity {
    /**
     * Java serialization compares this value when it reads an object back. Keeping it fixed at 1
     * lets previously serialized instances still load after compatible field changes. Changing it
     * makes those stored forms fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**中标人确认头Id*/
    @ApiModelProperty(value = "中标人确认头Id", position = 2)
    @TableField(value = "head_id")
    @SrmLength(max = 50)
    private String headId;

    /**供应商账号*/
    @ApiModelProperty(value = "供应商账号", position = 3)
    @TableField(value = "supplier_account")
    @SrmLength(max = 50)
    private String supplierAccount;

    /**供应商名称*/
    @ApiModelProperty(value = "供应商名称", position = 4)
    @TableField(value = "supplier_name")
    @SrmLength(max = 100)
    private String supplierName;

    /**分包Id*/
    @ApiModelProperty(value = "分包Id", position = 5)
    @TableField(value = "subpackage_id")
    @SrmLength(max = 50)
    private String subpackageId;

    /**项目id*/
    @ApiModelProperty(value = "项目id", position = 6)
    @TableField(value = "tender_project_id")
    @SrmLength(max = 50)
    private String tenderProjectId;

    /**分数排序*/
    @ApiModelProperty(value = "分数排序", position = 7)
    @TableField(value = "scope_sort")
    @SrmLength(max = 100)
    private String scopeSort;

    /**投标报价*/
    @ApiModelProperty(value = "投标报价", position = 8)
    @TableField(value = "quote")
    @SrmLength(max = 12)
    private BigDecimal quote;

    /**中标金额*/
    @ApiModelProperty(value = "中标金额", position = 9)
    @TableField(value = "eva_price")
    @SrmLength(max = 12)
    private BigDecimal evaPrice;

    /**是否最终确认: 0-否，1-是*/
    @ApiModelProperty(value = "是否最终确认: 0-否，1-是", position = 10)
    @TableField(value = "is_affirm")
    @SrmLength(max = 100)
    private String affirm;

    /**状态：0-新建，1-已确认，2-重新确认*/
    @ApiModelProperty(value = "状态：0-新建，1-已确认，2-重新确认", position = 11)
    @TableField(value = "status")
    @SrmLength(max = 100)
    private String status;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 12)
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 13)
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 14)
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 15)
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 16)
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 17)
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 18)
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 19)
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 20)
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 21)
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

}
