/*
 * Holds one supplier's row in an evaluation clarification and maps it to the table
 * purchase_tender_eva_clarification_item through MyBatis-Plus, with each field bound to its column
 * by @TableField. The headId, subpackageId and tenderProjectId strings tie the row to its
 * clarification header, subpackage and tender project, while the supplier fields and replyContent
 * carry who answered and what was answered. Lombok generates getters, setters, equals, hashCode
 * and toString, and chain accessors make each setter return this so calls can be strung together.
 * @SrmLength caps most strings at 50 or 100 characters, but replyContent has no cap. Every field
 * except headId carries @Excel with a header and width. The ten fbk fields are generic columns
 * whose meaning the class does not fix.
 */
package com.selbelor.modules.tender.clarification.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * @Description: 采购评标澄清行
 */
@Data
@ToString
@Accessors(chain = true)
@TableName("purchase_tender_eva_clarification_item")
@ApiModel(value="purchase_tender_eva_clarification_item对象", description="采购评标澄清行")
public class PurchaseTenderEvaClarificationItem extends BaseEntity {

    /**
     * Java serialization compares this value when reading an object back, so keeping it fixed at
     * 1L lets stored or transmitted instances load after compatible field changes, while changing
     * it makes old serialized forms fail with InvalidClassException; it has this effect only if
     * the class is serializable through its superclass.
     */
    private static final long serialVersionUID = 1L;

    /**澄清头id*/
    @TableField(value = "head_id")
    @ApiModelProperty(value = "澄清头id",position = 2)
    @SrmLength(max = 50)
    private String headId;
    /**分包ID*/
    @Excel(name = "分包Id", width = 15)
    @TableField(value = "subpackage_id")
    @ApiModelProperty(value = "分包Id",position = 3)
    @SrmLength(max = 50)
    private String subpackageId;
    /**招标项目id*/
    @Excel(name = "招标项目Id", width = 15)
    @TableField(value = "tender_project_id")
    @ApiModelProperty(value = "招标项目Id",position = 4)
    @SrmLength(max = 50)
    private String tenderProjectId;
    /**供应商账号*/
    @Excel(name = "供应商账号", width = 15)
    @TableField(value = "supplier_account")
    @ApiModelProperty(value = "供应商账号",position = 3)
    @SrmLength(max = 50)
    private String supplierAccount;
    /**供应商名称*/
    @Excel(name = "供应商名称", width = 15)
    @TableField(value = "supplier_name")
    @ApiModelProperty(value = "供应商名称",position = 4)
    @SrmLength(max = 100)
    private String supplierName;
    /**回复内容**/
    @Excel(name = "回复内容", width = 15)
    @TableField(value = "reply_content")
    @ApiModelProperty(value = "回复内容",position = 5)
    private String replyContent;
    /**供应商真实姓名*/
    @Excel(name = "供应商真实姓名", width = 15)
    @TableField(value = "real_name")
    @ApiModelProperty(value = "供应商真实姓名",position = 5)
    @SrmLength(max = 100)
    private String realName;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "备用字段",position = 6)
    @SrmLength(max = 100)
    private String fbk1;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "备用字段",position = 7)
    @SrmLength(max = 100)
    private String fbk2;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "备用字段",position = 8)
    @SrmLength(max = 100)
    private String fbk3;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "备用字段",position = 9)
    @SrmLength(max = 100)
    private String fbk4;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "备用字段",position = 10)
    @SrmLength(max = 100)
    private String fbk5;

    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "备用字段",position = 11)
    @SrmLength(max = 100)
    private String fbk6;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "备用字段",position = 12)
    @SrmLength(max = 100)
    private String fbk7;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "备用字段",position = 13)
    @SrmLength(max = 100)
    private String fbk8;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "备用字段",position = 14)
    @SrmLength(max = 100)
    private String fbk9;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "备用字段",position = 15)
    @SrmLength(max = 100)
    private String fbk10;

}
