/*
 * Maps one row of the supplier_bank_info table to a Java object through MyBatis-Plus, with each
 * field bound to its column by an explicit @TableField name rather than by naming convention. A
 * row belongs to a supplier master record through headId and holds the bank's location, account
 * identifiers, the file name and path of an account-opening scan, a remark, and thirty spare
 * string columns, fbk1 to fbk30. Swagger annotations describe the same fields for API
 * documentation, and their position values order the properties from 2 up to 48. Lombok generates
 * every accessor, so the class holds no hand-written logic.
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
 * Lombok builds the getters, setters, toString, equals and hashCode at compile time. Because chain
 * is true, each setter returns this, so a row can be filled in one expression, for example new
 * SupplierBankInfo().setHeadId(h).setBankAccount(a).setStatus("1"). Because callSuper is false,
 * equals and hashCode compare only the fields declared in this class. Two rows whose own fields
 * all match therefore compare equal even when the fields inherited from BaseEntity differ. A set
 * or map keyed by these objects would then merge them into one entry.
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("supplier_bank_info")
@ApiModel(value="supplier_bank_info对象", description="供应商银行信息")
public class SupplierBankInfo extends BaseEntity {
    
    /**
     * Pinned so that adding or removing fields does not change the serialized form's identity;
     * changing this value makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**供应商主数据对应id*/
    @TableField("head_id")
    @ApiModelProperty(value = "供应商主数据对应id", position = 2)
    private String headId;

    /**标识id*/
    @TableField("tag_id")
    private String tagId;

    /**公司代码*/
    @TableField("company")
    private String company;

    /**是否默认账户*/
    @TableField("default_account")
    private String defaultAccount;

    /**采购ELS账号*/
    @TableField("to_els_account")
    @ApiModelProperty(value = "采购ELS账号", position = 3)
    private String toElsAccount;

    /**行号*/
    @TableField("item_number")
    @ApiModelProperty(value = "行号", position = 4)
    private String itemNumber;

    /**银行国家*/
    @TableField("bank_country")
    @ApiModelProperty(value = "银行国家", position = 5)
    private String bankCountry;

    /**银行地区*/
    @TableField("bank_province")
    @ApiModelProperty(value = "银行地区", position = 6)
    private String bankProvince;

    /**银行城市*/
    @TableField("bank_city")
    @ApiModelProperty(value = "银行城市", position = 7)
    private String bankCity;

    /**开户行全称*/
    @TableField("bank_branch_name")
    @ApiModelProperty(value = "开户行全称", position = 8)
    private String bankBranchName;

    /**银行账号*/
    @TableField("bank_account")
    @ApiModelProperty(value = "银行账号", position = 9)
    private String bankAccount;

    /**银行账号名称*/
    @TableField("bank_account_name")
    @ApiModelProperty(value = "银行账号名称", position = 10)
    private String bankAccountName;

    /**合作银行类型*/
    @TableField("cooperation_bank_type")
    @ApiModelProperty(value = "合作银行类型", position = 11)
    private String cooperationBankType;

    /**银行代码*/
    @TableField("bank_code")
    @ApiModelProperty(value = "银行代码", position = 12)
    private String bankCode;

    /**IBAN（国际银行帐户号码）*/
    @TableField("iban")
    @ApiModelProperty(value = "IBAN（国际银行帐户号码）", position = 13)
    private String iban;

    /**SWIFT CODE（银行国际代码）*/
    @TableField("swift_code")
    @ApiModelProperty(value = "SWIFT CODE（银行国际代码）", position = 14)
    private String swiftCode;

    /**开户资料扫描件名称*/
    @TableField("file_name")
    @ApiModelProperty(value = "开户资料扫描件名称", position = 15)
    private String fileName;

    /**开户资料扫描件地址*/
    @TableField("file_path")
    @ApiModelProperty(value = "开户资料扫描件地址", position = 16)
    private String filePath;

    /**备注*/
    @TableField("remark")
    @ApiModelProperty(value = "备注", position = 17)
    private String remark;

    /**扩展字段*/
    @TableField("extend_fields")
    @ApiModelProperty(value = "扩展字段", position = 18)
    private Object extendFields;

    /**备用字段*/
    @TableField("fbk1")
    @ApiModelProperty(value = "备用字段", position = 19)
    private String fbk1;

    /**备用字段*/
    @TableField("fbk2")
    @ApiModelProperty(value = "备用字段", position = 20)
    private String fbk2;

    /**备用字段*/
    @TableField("fbk3")
    @ApiModelProperty(value = "备用字段", position = 21)
    private String fbk3;

    /**备用字段*/
    @TableField("fbk4")
    @ApiModelProperty(value = "备用字段", position = 22)
    private String fbk4;

    /**备用字段*/
    @TableField("fbk5")
    @ApiModelProperty(value = "备用字段", position = 23)
    private String fbk5;

    /**备用字段*/
    @TableField("fbk6")
    @ApiModelProperty(value = "备用字段", position = 24)
    private String fbk6;

    /**备用字段*/
    @TableField("fbk7")
    @ApiModelProperty(value = "备用字段", position = 25)
    private String fbk7;

    /**备用字段*/
    @TableField("fbk8")
    @ApiModelProperty(value = "备用字段", position = 26)
    private String fbk8;

    /**备用字段*/
    @TableField("fbk9")
    @ApiModelProperty(value = "备用字段", position = 27)
    private String fbk9;

    /**备用字段*/
    @TableField("fbk10")
    @ApiModelProperty(value = "备用字段", position = 28)
    private String fbk10;

    /**备用字段*/
    @TableField("fbk11")
    @ApiModelProperty(value = "备用字段", position = 29)
    private String fbk11;

    /**备用字段*/
    @TableField("fbk12")
    @ApiModelProperty(value = "备用字段", position = 30)
    private String fbk12;

    /**备用字段*/
    @TableField("fbk13")
    @ApiModelProperty(value = "备用字段", position = 31)
    private String fbk13;

    /**备用字段*/
    @TableField("fbk14")
    @ApiModelProperty(value = "备用字段", position = 32)
    private String fbk14;

    /**备用字段*/
    @TableField("fbk15")
    @ApiModelProperty(value = "备用字段", position = 33)
    private String fbk15;

    /**备用字段*/
    @TableField("fbk16")
    @ApiModelProperty(value = "备用字段", position = 34)
    private String fbk16;

    /**备用字段*/
    @TableField("fbk17")
    @ApiModelProperty(value = "备用字段", position = 35)
    private String fbk17;

    /**备用字段*/
    @TableField("fbk18")
    @ApiModelProperty(value = "备用字段", position = 36)
    private String fbk18;

    /**备用字段*/
    @TableField("fbk19")
    @ApiModelProperty(value = "备用字段", position = 37)
    private String fbk19;

    /**备用字段*/
    @TableField("fbk20")
    @ApiModelProperty(value = "备用字段", position = 38)
    private String fbk20;

    /**备用字段*/
    @TableField("fbk21")
    @ApiModelProperty(value = "备用字段", position = 39)
    private String fbk21;

    /**备用字段*/
    @TableField("fbk22")
    @ApiModelProperty(value = "备用字段", position = 40)
    private String fbk22;

    /**备用字段*/
    @TableField("fbk23")
    @ApiModelProperty(value = "备用字段", position = 41)
    private String fbk23;

    /**备用字段*/
    @TableField("fbk24")
    @ApiModelProperty(value = "备用字段", position = 42)
    private String fbk24;

    /**备用字段*/
    @TableField("fbk25")
    @ApiModelProperty(value = "备用字段", position = 43)
    private String fbk25;

    /**备用字段*/
    @TableField("fbk26")
    @ApiModelProperty(value = "备用字段", position = 44)
    private String fbk26;

    /**备用字段*/
    @TableField("fbk27")
    @ApiModelProperty(value = "备用字段", position = 45)
    private String fbk27;

    /**备用字段*/
    @TableField("fbk28")
    @ApiModelProperty(value = "备用字段", position = 46)
    private String fbk28;

    /**备用字段*/
    @TableField("fbk29")
    @ApiModelProperty(value = "备用字段", position = 47)
    private String fbk29;

    /**备用字段*/
    @TableField("fbk30")
    @ApiModelProperty(value = "备用字段", position = 48)
    private String fbk30;

    /**供应商编码*/
    @TableField("supplier_code")
    @ApiModelProperty(value = "供应商编码")
    private String supplierCode;

    /**合作伙伴银行类型*/
    @TableField("bvtyp")
    @ApiModelProperty(value = "合作伙伴银行类型")
    private String bvtyp;

    /**状态(1:正常,0:已作废)*/
    @TableField("status")
    @ApiModelProperty(value = "状态")
    private String status;
}
