/*
 * Maps one row of the sale_bank_info table to an object through MyBatis-Plus, binding each field
 * to the column named in its @TableField. Each row holds a supplier's bank account details, such
 * as country, branch, account number, IBAN and SWIFT code, plus thirty spare string columns. The
 * row links to other records only through the string ids headId, quaHeadId and relationId, and
 * nothing here checks that those ids point to existing rows. Lombok generates getters, toString,
 * equals, hashCode and setters that return this, so calls can be chained. Because callSuper is
 * false, fields inherited from BaseEntity are ignored when two instances are compared, so two rows
 * with identical bank fields count as equal. The Swagger annotations only describe the fields in
 * the API documentation and order them by position; they have no effect on persistence.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 供应商银行信息
 */
@Data
@TableName("sale_bank_info")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "sale_bank_info对象", description = "供应商银行信息")
public class SaleBankInfo extends BaseEntity {

    /**
     * This fixed serialization version matters only if instances go through Java serialization.
     * While the value stays the same, adding or removing fields stays compatible with data already
     * written. Changing it makes earlier serialized forms fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**供应商主数据对应id */
    @TableField(value = "head_id")
	@ApiModelProperty(value = "供应商主数据对应id", position = 2)
    private String headId;
    /**资质单对应id */
    @TableField(value = "qua_head_id")
  	@ApiModelProperty(value = "资质单对应id", position = 2)
    private String quaHeadId;
    /**关联ID */ 
    @TableField(value = "relation_id")
    @ApiModelProperty(value = "关联ID", position = 2)
    private String relationId;
    /**采购ELS账号 */
    @TableField(value = "to_els_account")
	@ApiModelProperty(value = "采购ELS账号", position = 3)
    private String toElsAccount;
    /**行号 */
    @TableField(value = "item_number")
	@ApiModelProperty(value = "行号", position = 4)
    private String itemNumber;
    /**银行国家 */
    @TableField(value = "bank_country")
	@ApiModelProperty(value = "银行国家", position = 5)
    private String bankCountry;
    /**银行地区 */
    @TableField(value = "bank_province")
	@ApiModelProperty(value = "银行地区", position = 6)
    private String bankProvince;
    /**银行城市 */
    @TableField(value = "bank_city")
	@ApiModelProperty(value = "银行城市", position = 7)
    private String bankCity;
    /**开户行全称 */
    @TableField(value = "bank_branch_name")
	@ApiModelProperty(value = "开户行全称", position = 8)
    private String bankBranchName;
    /**银行账号 */ 
    @TableField(value = "bank_account")
	@ApiModelProperty(value = "银行账号", position = 9)
    private String bankAccount;
    /**银行账号名称 */
    @TableField(value = "bank_account_name")
	@ApiModelProperty(value = "银行账号名称", position = 10)
    private String bankAccountName;
    /**合作银行类型  */
    @TableField(value = "cooperation_bank_type")
	@ApiModelProperty(value = "合作银行类型", position = 11)
    private String cooperationBankType;
    /**银行代码 */
    @TableField(value = "bank_code")
	@ApiModelProperty(value = "银行代码", position = 12)
    private String bankCode;
    /**IBAN（国际银行帐户号码） */
    @TableField(value = "iban")
	@ApiModelProperty(value = "IBAN（国际银行帐户号码）", position = 13)
    private String iban;
    /**SWIFT CODE（银行国际代码） */
    @TableField(value = "swift_code")
	@ApiModelProperty(value = "SWIFT CODE（银行国际代码）", position = 14)
    private String swiftCode;
    /**开户资料扫描件名称 */
    @TableField(value = "file_name")
	@ApiModelProperty(value = "开户资料扫描件名称", position = 15)
    private String fileName;
    /**开户资料扫描件地址 */
    @TableField(value = "file_path")
	@ApiModelProperty(value = "开户资料扫描件地址", position = 16)
    private String filePath;
    /**备注 */
    @TableField(value = "remark")
	@ApiModelProperty(value = "备注", position = 17)
    private String remark;
    /**
     * Unlike the other mapped columns, this one is typed Object and names no type handler. The
     * value read back is whatever MyBatis's default mapping produces for the column's database
     * type, and the value written depends on the runtime class that was set. Callers must
     * therefore check the actual type before casting. The fbk1 to fbk30 columns that follow are
     * plain strings with no meaning defined in this class. Any use of them has to be agreed
     * between the code that writes them and the code that reads them, because nothing here
     * validates or interprets their contents.
     */
    @TableField(value = "extend_fields")
    @ApiModelProperty(value = "扩展字段", position = 18)
    private Object extendFields;

    /**银行联行号 */
    @TableField(value = "inter_bank_number")
    @ApiModelProperty(value = "银行联行号", position = 17)
    private String interBankNumber;

    /**备用字段 */
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "备用字段", position = 19)
    private String fbk1;
    /**备用字段 */
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "备用字段", position = 20)
    private String fbk2;
    /**备用字段 */
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "备用字段", position = 21)
    private String fbk3;
    /**备用字段 */
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "备用字段", position = 22)
    private String fbk4;
    /**备用字段 */
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "备用字段", position = 23)
    private String fbk5;
    /**备用字段 */
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "备用字段", position = 24)
    private String fbk6;
    /**备用字段 */
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "备用字段", position = 25)
    private String fbk7;
    /**备用字段 */
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "备用字段", position = 26)
    private String fbk8;
    /**备用字段 */
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "备用字段", position = 27)
    private String fbk9;
    /**备用字段 */
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "备用字段", position = 28)
    private String fbk10;
    /**备用字段 */
    @TableField(value = "fbk11")
    @ApiModelProperty(value = "备用字段", position = 29)
    private String fbk11;
    /**备用字段 */
    @TableField(value = "fbk12")
    @ApiModelProperty(value = "备用字段", position = 30)
    private String fbk12;
    /**备用字段 */
    @TableField(value = "fbk13")
    @ApiModelProperty(value = "备用字段", position = 31)
    private String fbk13;
    /**备用字段 */
    @TableField(value = "fbk14")
    @ApiModelProperty(value = "备用字段", position = 32)
    private String fbk14;
    /**备用字段 */
    @TableField(value = "fbk15")
    @ApiModelProperty(value = "备用字段", position = 33)
    private String fbk15;
    /**备用字段 */
    @TableField(value = "fbk16")
    @ApiModelProperty(value = "备用字段", position = 34)
    private String fbk16;
    /**备用字段 */
    @TableField(value = "fbk17")
    @ApiModelProperty(value = "备用字段", position = 35)
    private String fbk17;
    /**备用字段 */
    @TableField(value = "fbk18")
    @ApiModelProperty(value = "备用字段", position = 36)
    private String fbk18;
    /**备用字段 */
    @TableField(value = "fbk19")
    @ApiModelProperty(value = "备用字段", position = 37)
    private String fbk19;
    /**备用字段 */
    @TableField(value = "fbk20")
    @ApiModelProperty(value = "备用字段", position = 38)
    private String fbk20;
    /**备用字段 */
    @TableField(value = "fbk21")
    @ApiModelProperty(value = "备用字段", position = 39)
    private String fbk21;
    /**备用字段 */
    @TableField(value = "fbk22")
    @ApiModelProperty(value = "备用字段", position = 40)
    private String fbk22;
    /**备用字段 */
    @TableField(value = "fbk23")
    @ApiModelProperty(value = "备用字段", position = 41)
    private String fbk23;
    /**备用字段 */
    @TableField(value = "fbk24")
    @ApiModelProperty(value = "备用字段", position = 42)
    private String fbk24;
    /**备用字段 */
    @TableField(value = "fbk25")
    @ApiModelProperty(value = "备用字段", position = 43)
    private String fbk25;
    /**备用字段 */
    @TableField(value = "fbk26")
    @ApiModelProperty(value = "备用字段", position = 44)
    private String fbk26;
    /**备用字段 */
    @TableField(value = "fbk27")
    @ApiModelProperty(value = "备用字段", position = 45)
    private String fbk27;
    /**备用字段 */
    @TableField(value = "fbk28")
    @ApiModelProperty(value = "备用字段", position = 46)
    private String fbk28;
    /**备用字段 */
    @TableField(value = "fbk29")
    @ApiModelProperty(value = "备用字段", position = 47)
    private String fbk29;
    /**备用字段 */ 
    @TableField(value = "fbk30")
    @ApiModelProperty(value = "备用字段", position = 48)
    private String fbk30;

}
