/*
 * Maps one row of the customer_bank_info table to a MyBatis-Plus entity, with each field bound to
 * its column by @TableField and further columns inherited from BaseEntity. A row holds a bank
 * account's country, province, city, branch, account number and name, bank code, IBAN and SWIFT
 * code, an attachment name and path, a remark, an untyped extendFields value, creator and updater
 * ids, thirty spare string columns fbk1 to fbk30, and company code, bank address and register
 * phone. Lombok generates getters, setters that return this for chaining, and equals and hashCode
 * that compare only the fields declared here, not BaseEntity's. fastjson writes and reads each
 * field under its Chinese @JSONField label instead of the Java name, so JSON producers and
 * consumers must use those labels.
 */
package com.selbelor.modules.customers.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description:客户银行信息表
 */
@Data
@TableName("customer_bank_info")
@Accessors(chain = true)
@ApiModel(value = "customer_bank_info对象", description = "客户银行信息划")
@EqualsAndHashCode(callSuper = false)
public class CustomeBankInfo extends BaseEntity {
    
    /**
     * Pins the serialization version id to 1L. If the class is Serializable through BaseEntity,
     * adding or removing columns here then does not change the id that Java serialization would
     * otherwise compute from the class shape. Changing this value makes streams written under the
     * old value unreadable.
     */
    private static final long serialVersionUID = 1L;

	/**客户主数据对应id*/
	@JSONField(name = "客户主数据对应id")
    @TableField(value = "head_id")
	@ApiModelProperty(value = "客户主数据对应id",position =  2)
    private String headId;
	/**采购ELS账号*/
	@JSONField(name = "采购ELS账号")
    @TableField(value = "to_els_account")
	@ApiModelProperty(value = "采购ELS账号",position =  3)
    private String toElsAccount;
	/**行号*/
	@JSONField(name = "行号")
    @TableField(value = "item_number")
	@ApiModelProperty(value = "行号",position =  4)
    private String itemNumber;
	/**银行国家*/
	@JSONField(name = "银行国家")
    @TableField(value = "bank_country")
	@ApiModelProperty(value = "银行国家",position =  5)
    private String bankCountry;
	/**银行地区*/
	@JSONField(name = "银行地区")
    @TableField(value = "bank_province")
	@ApiModelProperty(value = "银行地区",position =  6)
    private String bankProvince;
	/**银行城市*/
	@JSONField(name = "银行城市")
    @TableField(value = "bank_city")
	@ApiModelProperty(value = "银行城市",position =  7)
    private String bankCity;
	/**开户行全称*/
	@JSONField(name = "开户行全称")
    @TableField(value = "bank_branch_name")
	@ApiModelProperty(value = "开户行全称",position =  8)
    private String bankBranchName;
	/**银行账号*/
	@JSONField(name = "银行账号")
    @TableField(value = "bank_account")
	@ApiModelProperty(value = "银行账号",position =  9)
    private String bankAccount;
	/**银行账号名称*/
	@JSONField(name = "银行账号名称")
    @TableField(value = "bank_account_name")
	@ApiModelProperty(value = "银行账号名称",position =  10)
    private String bankAccountName;
	/**合作银行类型*/
	@JSONField(name = "合作银行类型")
    @TableField(value = "cooperation_bank_type")
	@ApiModelProperty(value = "合作银行类型",position =  11)
    private String cooperationBankType;
	/**银行代码*/
	@JSONField(name = "银行代码")
    @TableField(value = "bank_code")
	@ApiModelProperty(value = "银行代码",position =  12)
    private String bankCode;
	/**IBAN（国际银行帐户号码）*/
	@JSONField(name = "IBAN（国际银行帐户号码）")
    @TableField(value = "iban")
	@ApiModelProperty(value = "IBAN（国际银行帐户号码）",position = 13)
    private String iban;
	/**SWIFT CODE（银行国际代码）*/
	@JSONField(name = "SWIFT CODE（银行国际代码）")
    @TableField(value = "swift_code")
	@ApiModelProperty(value = "SWIFT CODE（银行国际代码）",position = 14)
    private String swiftCode;
	/**fileName*/
	@JSONField(name = "fileName")
    @TableField(value = "file_name")
	@ApiModelProperty(value = "fileName",position = 15)
    private String fileName;
	/**filePath*/
	@JSONField(name = "filePath")
    @TableField(value = "file_path")
	@ApiModelProperty(value = "filePath",position = 16)
    private String filePath;
	/**备注*/
	@JSONField(name = "备注")
    @TableField(value = "remark")
	@ApiModelProperty(value = "备注",position = 17)
    private String remark;
	/**扩展字段*/
	@JSONField(name = "扩展字段")
    @TableField(value = "extend_fields")
	@ApiModelProperty(value = "扩展字段",position = 18)
    private Object extendFields;
	/**创建人ID*/
	@JSONField(name = "创建人ID")
    @TableField(value = "create_by_id")
	@ApiModelProperty(value = "创建人ID",position = 19)
    private String createById;
	/**修改人ID*/
	@JSONField(name = "修改人ID")
    @TableField(value = "update_by_id")
	@ApiModelProperty(value = "修改人ID",position = 20)
    private String updateById;
	/**备用字段*/
	@JSONField(name = "备用字段1")
    @TableField(value = "fbk1")
	@ApiModelProperty(value = "备用字段",position = 21)
    private String fbk1;
	/**备用字段*/
	@JSONField(name = "备用字段2")
    @TableField(value = "fbk2")
	@ApiModelProperty(value = "备用字段",position = 22)
    private String fbk2;
	/**备用字段*/
	@JSONField(name = "备用字段3")
    @TableField(value = "fbk3")
	@ApiModelProperty(value = "备用字段",position = 23)
    private String fbk3;
	/**备用字段*/
	@JSONField(name = "备用字段4")
    @TableField(value = "fbk4")
	@ApiModelProperty(value = "备用字段",position = 24)
    private String fbk4;
	/**备用字段*/
	@JSONField(name = "备用字段5")
    @TableField(value = "fbk5")
	@ApiModelProperty(value = "备用字段",position = 25)
    private String fbk5;
	/**备用字段*/
	@JSONField(name = "备用字段6")
    @TableField(value = "fbk6")
	@ApiModelProperty(value = "备用字段",position = 26)
    private String fbk6;
	/**备用字段*/
    @JSONField(name = "备用字段7")
    @TableField(value = "fbk7")
	@ApiModelProperty(value = "备用字段",position = 27)
    private String fbk7;
	/**备用字段*/
	@JSONField(name = "备用字段8")
    @TableField(value = "fbk8")
	@ApiModelProperty(value = "备用字段",position = 28)
    private String fbk8;
	/**备用字段*/
	@JSONField(name = "备用字段9")
    @TableField(value = "fbk9")
	@ApiModelProperty(value = "备用字段",position = 29)
    private String fbk9;
	/**备用字段*/
	@JSONField(name = "备用字段10")
    @TableField(value = "fbk10")
	@ApiModelProperty(value = "备用字段",position = 30)
    private String fbk10;
	/**备用字段*/
	@JSONField(name = "备用字段11")
    @TableField(value = "fbk11")
	@ApiModelProperty(value = "备用字段",position = 31)
    private String fbk11;
	/**备用字段*/
	@JSONField(name = "备用字段12")
    @TableField(value = "fbk12")
	@ApiModelProperty(value = "备用字段",position = 32)
    private String fbk12;
	/**备用字段*/
	@JSONField(name = "备用字段13")
    @TableField(value = "fbk13")
	@ApiModelProperty(value = "备用字段",position = 33)
    private String fbk13;
	/**备用字段*/
	@JSONField(name = "备用字段14")
    @TableField(value = "fbk14")
	@ApiModelProperty(value = "备用字段",position = 34)
    private String fbk14;
	/**备用字段*/
	@JSONField(name = "备用字段15")
    @TableField(value = "fbk15")
	@ApiModelProperty(value = "备用字段",position = 35)
    private String fbk15;
	/**备用字段*/
	@JSONField(name = "备用字段16")
    @TableField(value = "fbk16")
	@ApiModelProperty(value = "备用字段",position = 36)
    private String fbk16;
	/**备用字段*/
	@JSONField(name = "备用字段17")
    @TableField(value = "fbk17")
	@ApiModelProperty(value = "备用字段",position = 37)
    private String fbk17;
	/**备用字段*/
	@JSONField(name = "备用字段18")
    @TableField(value = "fbk18")
	@ApiModelProperty(value = "备用字段",position = 38)
    private String fbk18;
	/**备用字段*/
	@JSONField(name = "备用字段19")
    @TableField(value = "fbk19")
	@ApiModelProperty(value = "备用字段",position = 39)
    private String fbk19;
	/**备用字段*/
	@JSONField(name = "备用字段20")
    @TableField(value = "fbk20")
	@ApiModelProperty(value = "备用字段",position = 40)
    private String fbk20;
	/**备用字段*/
	@JSONField(name = "备用字段21")
    @TableField(value = "fbk21")
	@ApiModelProperty(value = "备用字段",position = 41)
    private String fbk21;
	/**备用字段*/
	@JSONField(name = "备用字段22")
    @TableField(value = "fbk22")
	@ApiModelProperty(value = "备用字段",position = 42)
    private String fbk22;
	/**备用字段*/
	@JSONField(name = "备用字段23")
    @TableField(value = "fbk23")
	@ApiModelProperty(value = "备用字段",position = 43)
    private String fbk23;
	/**备用字段*/
	@JSONField(name = "备用字段24")
    @TableField(value = "fbk24")
	@ApiModelProperty(value = "备用字段",position = 44)
    private String fbk24;
	/**备用字段*/
	@JSONField(name = "备用字段25")
    @TableField(value = "fbk25")
	@ApiModelProperty(value = "备用字段",position = 45)
    private String fbk25;
	/**备用字段*/
	@JSONField(name = "备用字段26")
    @TableField(value = "fbk26")
	@ApiModelProperty(value = "备用字段",position = 46)
    private String fbk26;
	/**备用字段*/
	@JSONField(name = "备用字段27")
    @TableField(value = "fbk27")
	@ApiModelProperty(value = "备用字段",position = 47)
    private String fbk27;
	/**备用字段*/
	@JSONField(name = "备用字段28")
    @TableField(value = "fbk28")
	@ApiModelProperty(value = "备用字段",position = 48)
    private String fbk28;
	/**备用字段*/
	@JSONField(name = "备用字段29")
    @TableField(value = "fbk29")
	@ApiModelProperty(value = "备用字段",position = 49)
    private String fbk29;
	/**备用字段*/
	@JSONField(name = "备用字段30")
    @TableField(value = "fbk30")
	@ApiModelProperty(value = "备用字段",position = 50)
    private String fbk30;
	/**公司代码*/
	@JSONField(name = "公司代码")
    @TableField(value = "company_code")
	@ApiModelProperty(value = "公司代码",position = 51)
    private String companyCode;
	/**开户地址*/
	@JSONField(name = "开户地址")
	@TableField(value = "bank_address")
	@ApiModelProperty(value = "开户地址",position = 51)
	private String bankAddress;
	/**注册电话*/
	@JSONField(name = "注册电话")
	@TableField(value = "register_phone")
	@ApiModelProperty(value = "注册电话",position = 51)
	private String registerPhone;

	/**
	 * Builds an instance with every field declared here null; callers then fill it through the
	 * chained setters, for example new CustomeBankInfo().setHeadId(id).setBankAccount(acc).
	 * MyBatis-Plus row mapping and JSON parsing typically create the object through this
	 * no-argument constructor and then set fields one by one. Keep it if another constructor is
	 * ever added, because Java drops the implicit default constructor as soon as any constructor
	 * is declared.
	 */
	public CustomeBankInfo() {
	}

}
