/*
 * Holds one supplier's registration for a tender project subpackage as a row of the
 * tender_project_sign_up table. Each field is tied to its column by @TableField, so MyBatis-Plus
 * reads and writes it under that column name even where the names differ, as with combination and
 * is_combination. Lombok's @Data writes the getters, setters, equals, hashCode and toString, and
 * @Accessors(chain = true) makes every setter return this, so several values can be set in one
 * chained expression. @SrmLength puts a character limit on each field, and the fields marked @Dict
 * name a dictionary code, such as yn for the 0/1 flags.
 */
package com.selbelor.modules.tender.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: 供应商投标项目报名表
 */
@Data
@TableName("tender_project_sign_up")
@ApiModel(value="tender_project_sign_up对象", description="供应商投标项目报名表")
@Accessors(chain = true)
public class TenderProjectSignUp extends BaseHeadEntity {
    /**
     * Java serialization checks this value when reading an object back, so changing it makes
     * earlier serialized copies unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**招标单位账号*/
    @ApiModelProperty(value = "招标单位账号", position = 2)
    @TableField("purchase_enterprise_account")
    @SrmLength(max = 50)
    private String purchaseEnterpriseAccount;

    /**招标单位名称*/
    @ApiModelProperty(value = "招标单位名称", position = 3)
    @TableField("purchase_enterprise_name")
    @SrmLength(max = 100)
    private String purchaseEnterpriseName;

    /**供应商账号*/
    @ApiModelProperty(value = "供应商账号", position = 4)
    @TableField("supplier_account")
    @SrmLength(max = 50)
    private String supplierAccount;

    /**供应商子账号*/
    @ApiModelProperty(value = "供应商子账号", position = 4)
    @TableField("supplier_sub_account")
    @SrmLength(max = 50)
    private String supplierSubAccount;

    /**供应商名称*/
    @ApiModelProperty(value = "供应商名称", position = 4)
    @TableField("supplier_name")
    @SrmLength(max = 100)
    private String supplierName;

    /**分包唯一标识*/
    @ApiModelProperty(value = "分包唯一标识", position = 5)
    @TableField("subpackage_id")
    @SrmLength(max = 50)
    private String subpackageId;

    /**分包名称*/
    @ApiModelProperty(value = "分包名称", position = 6)
    @TableField("subpackage_name")
    @SrmLength(max = 100)
    @KeyWord
    private String subpackageName;

    /**项目ID*/
    @ApiModelProperty(value = "项目ID", position = 7)
    @TableField("tender_project_id")
    @SrmLength(max = 50)
    private String tenderProjectId;

    /**项目编号*/
    @ApiModelProperty(value = "项目编号", position = 8)
    @TableField("tender_project_number")
    @SrmLength(max = 100)
    @KeyWord
    private String tenderProjectNumber;

    /**项目名称*/
    @ApiModelProperty(value = "项目名称", position = 9)
    @TableField("tender_project_name")
    @SrmLength(max = 100)
    @KeyWord
    private String tenderProjectName;

    /**是否允许联合体投标*/
    @TableField("consortium_bidding")
    @ApiModelProperty(value = "是否允许联合体投标：0-不允许，1-允许", position = 6)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String consortiumBidding;

    /**是否联合体：0-否，1-是*/
    @ApiModelProperty(value = "是否联合体：0-否，1-是", position = 10)
    @TableField("is_combination")
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String combination;

    /**联合体名称*/
    @ApiModelProperty(value = "联合体名称", position = 11)
    @TableField("combination_name")
    @SrmLength(max = 100)
    private String combinationName;

    /**联系人*/
    @ApiModelProperty(value = "联系人", position = 12)
    @TableField("contacts")
    @SrmLength(max = 100)
    private String contacts;

    /**联系人电话*/
    @ApiModelProperty(value = "联系人电话", position = 13)
    @TableField("contacts_phone")
    @SrmLength(max = 100)
    private String contactsPhone;

    /**数据来源: 0-线上，1-线下*/
    @ApiModelProperty(value = "数据来源：0-线上，1-线下", position = 14)
    @TableField("source_type")
    @Dict(dicCode = "tenderSourceType")
    @SrmLength(max = 100)
    private String sourceType;

    /**备注*/
    @ApiModelProperty(value = "备注", position = 15)
    @TableField("remark")
    @SrmLength(max = 1000)
    private String remark;

    /**报名状态：0-新建，1-报名审查中，2-报名通过，3-报名拒绝*/
    @ApiModelProperty(value = "报名状态：0-新建，1-报名审查中，2-报名通过，3-报名拒绝", position = 16)
    @TableField("status")
    @Dict(dicCode = "tenderProjectSignUpStatus")
    @SrmLength(max = 100)
    private String status;

    /**
     * fbk1 through fbk10 are spare text columns that this class gives no fixed meaning. Each maps
     * to the column of the same name, holds at most 100 characters and takes API positions 17 to
     * 26 in order.
     */
    @ApiModelProperty(value = "备用字段", position = 17)
    @TableField("fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    @ApiModelProperty(value = "备用字段", position = 18)
    @TableField("fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    @ApiModelProperty(value = "备用字段", position = 19)
    @TableField("fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    @ApiModelProperty(value = "备用字段", position = 20)
    @TableField("fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    @ApiModelProperty(value = "备用字段", position = 21)
    @TableField("fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * Like the other spare columns, its meaning is set only by whatever code fills it, so readers
     * must agree with writers on what goes here.
     */
    @ApiModelProperty(value = "备用字段", position = 22)
    @TableField("fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    @ApiModelProperty(value = "备用字段", position = 23)
    @TableField("fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    @ApiModelProperty(value = "备用字段", position = 24)
    @TableField("fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    @ApiModelProperty(value = "备用字段", position = 25)
    @TableField("fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * Last spare column. An eleventh would need both a new field here and a matching fbk11 column
     * in the table.
     */
    @ApiModelProperty(value = "备用字段", position = 26)
    @TableField("fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    /**
     * The four template fields describe a template by name, account, version and number, each
     * stored in its own column and placed at API positions 27 to 30.
     */
    @ApiModelProperty(value = "模板名称", position = 27)
    @TableField("template_name")
    @SrmLength(max = 100)
    private String templateName;

    /**
     * Capped at 50 characters, the same limit as the enterprise and supplier account fields above,
     * while the other template fields allow 100.
     */
    @ApiModelProperty(value = "模板账号", position = 28)
    @TableField("template_account")
    @SrmLength(max = 50)
    private String templateAccount;

    /**
     * The version is stored as text, so any ordering done on it in SQL or Java is textual; for
     * example "10" sorts before "9".
     */
    @ApiModelProperty(value = "模板版本", position = 29)
    @TableField("template_version")
    @SrmLength(max = 100)
    private String templateVersion;

    /**
     * Maps to template_number, so the Java field can be renamed safely as long as this annotation
     * keeps the column name.
     */
    @ApiModelProperty(value = "模板编码", position = 30)
    @TableField("template_number")
    @SrmLength(max = 100)
    private String templateNumber;

}
