/*
 * Holds one bank-account row tied to a head record through headId, mapped by MyBatis-Plus to the
 * table supplier_tender_bank_info, with each field bound to the column named in its @TableField
 * and labelled for spreadsheet import and export through @Excel and for API docs through
 * @ApiModelProperty. Lombok's @Data supplies getters, toString, equals and hashCode. The
 * hand-written setters below are used instead of Lombok's, because Lombok does not generate a
 * method whose name already exists. Like @Accessors(chain = true) setters, they return this.
 * Because callSuper is false, equals and hashCode use only the fields declared here, so two rows
 * that differ only in inherited BaseEntity fields compare equal.
 */
package com.selbelor.modules.tender.library.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: supplier_tender_bank_info
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("supplier_tender_bank_info")
@ApiModel(value = "supplier_tender_bank_info对象", description = "代理机构库-银行信息")
public class TenderBankInfo extends BaseEntity {

    /**
     * A fixed UID stops the JVM from deriving one from the field list, so adding or removing
     * columns here does not by itself make older serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 供应商主数据对应id
     */
    @TableField(value = "head_id")
    @ApiModelProperty(value = "供应商主数据对应id", position = 2)
	private String headId;
	/**采购ELS账号*/
	@Excel(name = "采购ELS账号", width = 15)
    @TableField(value = "to_els_account")
	@ApiModelProperty(value = "采购ELS账号",position = 3)
	private String toElsAccount;
	/**行号*/
	@Excel(name = "行号", width = 15)
    @TableField(value = "item_number")
	@ApiModelProperty(value = "行号",position = 4)
	private String itemNumber;
	/**银行国家*/
	@Excel(name = "银行国家", width = 15)
    @TableField(value = "bank_country")
	@ApiModelProperty(value = "银行国家",position = 5)
	private String bankCountry;
	/**银行地区*/
	@Excel(name = "银行地区", width = 15)
    @TableField(value = "bank_province")
	@ApiModelProperty(value = "银行地区",position = 6)
	private String bankProvince;
	/**银行城市*/
	@Excel(name = "银行城市", width = 15)
    @TableField(value = "bank_city")
	@ApiModelProperty(value = "银行城市",position = 7)
	private String bankCity;
	/**开户行全称*/
	@Excel(name = "开户行全称", width = 15)
    @TableField(value = "bank_branch_name")
	@ApiModelProperty(value = "开户行全称",position = 8)
	private String bankBranchName;
	/**银行账号*/
	@Excel(name = "银行账号", width = 15)
    @TableField(value = "bank_account")
	@ApiModelProperty(value = "银行账号",position = 9)
	private String bankAccount;
	/**银行账号名称*/
	@Excel(name = "银行账号名称", width = 15)
    @TableField(value = "bank_account_name")
	@ApiModelProperty(value = "银行账号名称",position = 10)
	private String bankAccountName;
	/**合作银行类型*/
	@Excel(name = "合作银行类型", width = 15)
    @TableField(value = "cooperation_bank_type")
	@ApiModelProperty(value = "合作银行类型",position = 11)
	private String cooperationBankType;
	/**银行代码*/
	@Excel(name = "银行代码", width = 15)
    @TableField(value = "bank_code")
	@ApiModelProperty(value = "银行代码",position = 12)
	private String bankCode;
	/**IBAN（国际银行帐户号码）*/
	@Excel(name = "IBAN（国际银行帐户号码）", width = 15)
    @TableField(value = "iban")
	@ApiModelProperty(value = "IBAN（国际银行帐户号码）",position = 13)
	private String iban;
	/**SWIFT CODE（银行国际代码）*/
	@Excel(name = "SWIFT CODE（银行国际代码）", width = 15)
    @TableField(value = "swift_code")
	@ApiModelProperty(value = "SWIFT CODE（银行国际代码）",position = 14)
	private String swiftCode;
	/**开户资料扫描件名称*/
	@Excel(name = "开户资料扫描件名称", width = 15)
    @TableField(value = "file_name")
	@ApiModelProperty(value = "开户资料扫描件名称",position = 15)
	private String fileName;
	/**开户资料扫描件地址*/
	@Excel(name = "开户资料扫描件地址", width = 15)
    @TableField(value = "file_path")
	@ApiModelProperty(value = "开户资料扫描件地址",position = 16)
	private String filePath;
	/**备注*/
	@Excel(name = "备注", width = 15)
    @TableField(value = "remark")
	@ApiModelProperty(value = "备注",position = 17)
	private String remark;
	/**扩展字段*/
	@Excel(name = "扩展字段", width = 15)
    @TableField(value = "extend_fields")
	@ApiModelProperty(value = "扩展字段",position = 18)
	private Object extendFields;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk1")
	@ApiModelProperty(value = "备用字段",position = 19)
	private String fbk1;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk2")
	@ApiModelProperty(value = "备用字段",position = 20)
	private String fbk2;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk3")
	@ApiModelProperty(value = "备用字段",position = 21)
	private String fbk3;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk4")
	@ApiModelProperty(value = "备用字段",position = 22)
	private String fbk4;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk5")
	@ApiModelProperty(value = "备用字段",position = 23)
	private String fbk5;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk6")
	@ApiModelProperty(value = "备用字段",position = 24)
	private String fbk6;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk7")
	@ApiModelProperty(value = "备用字段",position = 25)
	private String fbk7;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk8")
	@ApiModelProperty(value = "备用字段",position = 26)
	private String fbk8;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk9")
	@ApiModelProperty(value = "备用字段",position = 27)
	private String fbk9;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk10")
	@ApiModelProperty(value = "备用字段",position = 28)
	private String fbk10;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk11")
	@ApiModelProperty(value = "备用字段",position = 29)
	private String fbk11;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk12")
	@ApiModelProperty(value = "备用字段",position = 30)
	private String fbk12;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk13")
	@ApiModelProperty(value = "备用字段",position = 31)
	private String fbk13;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk14")
	@ApiModelProperty(value = "备用字段",position = 32)
	private String fbk14;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk15")
	@ApiModelProperty(value = "备用字段",position = 33)
	private String fbk15;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk16")
	@ApiModelProperty(value = "备用字段",position = 34)
	private String fbk16;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk17")
	@ApiModelProperty(value = "备用字段",position = 35)
	private String fbk17;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk18")
	@ApiModelProperty(value = "备用字段",position = 36)
	private String fbk18;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk19")
	@ApiModelProperty(value = "备用字段",position = 37)
	private String fbk19;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk20")
	@ApiModelProperty(value = "备用字段",position = 38)
	private String fbk20;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk21")
	@ApiModelProperty(value = "备用字段",position = 39)
	private String fbk21;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk22")
	@ApiModelProperty(value = "备用字段",position = 40)
	private String fbk22;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk23")
	@ApiModelProperty(value = "备用字段",position = 41)
	private String fbk23;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk24")
	@ApiModelProperty(value = "备用字段",position = 42)
	private String fbk24;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk25")
	@ApiModelProperty(value = "备用字段",position = 43)
	private String fbk25;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk26")
	@ApiModelProperty(value = "备用字段",position = 44)
	private String fbk26;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk27")
	@ApiModelProperty(value = "备用字段",position = 45)
	private String fbk27;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk28")
	@ApiModelProperty(value = "备用字段",position = 46)
	private String fbk28;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk29")
	@ApiModelProperty(value = "备用字段",position = 47)
	private String fbk29;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk30")
	@ApiModelProperty(value = "备用字段",position = 48)
	private String fbk30;

	public TenderBankInfo setHeadId(String headId){
		this.headId = headId;
		return this;
	}

	/**
	 * Returning this lets a row be built in one expression, e.g. new
	 * TenderBankInfo().setHeadId(h).setToElsAccount(a).setItemNumber("1").
	 */
	public TenderBankInfo setToElsAccount(String toElsAccount){
		this.toElsAccount = toElsAccount;
		return this;
	}

	/**
	 * The item number is held as text, so comparing two values in Java as strings puts "10" before
	 * "2"; pad or parse before sorting rows in code.
	 */
	public TenderBankInfo setItemNumber(String itemNumber){
		this.itemNumber = itemNumber;
		return this;
	}

	/**
	 * The country, province and city setters are independent: changing the country does not clear
	 * or check the province and city already stored.
	 */
	public TenderBankInfo setBankCountry(String bankCountry){
		this.bankCountry = bankCountry;
		return this;
	}

	public TenderBankInfo setBankProvince(String bankProvince){
		this.bankProvince = bankProvince;
		return this;
	}

	public TenderBankInfo setBankCity(String bankCity){
		this.bankCity = bankCity;
		return this;
	}

	/**
	 * The branch name is stored apart from bankCode, swiftCode and iban, and no setter keeps these
	 * values consistent with each other.
	 */
	public TenderBankInfo setBankBranchName(String bankBranchName){
		this.bankBranchName = bankBranchName;
		return this;
	}

	/**
	 * The account number is kept as a String, so leading zeros and separators survive exactly as
	 * entered rather than being lost to numeric conversion.
	 */
	public TenderBankInfo setBankAccount(String bankAccount){
		this.bankAccount = bankAccount;
		return this;
	}

	public TenderBankInfo setBankAccountName(String bankAccountName){
		this.bankAccountName = bankAccountName;
		return this;
	}

	public TenderBankInfo setCooperationBankType(String cooperationBankType){
		this.cooperationBankType = cooperationBankType;
		return this;
	}

	/**
	 * bankCode, iban and swiftCode each map to their own column and are written as given, with no
	 * format or length checks here.
	 */
	public TenderBankInfo setBankCode(String bankCode){
		this.bankCode = bankCode;
		return this;
	}

	public TenderBankInfo setIban(String iban){
		this.iban = iban;
		return this;
	}

	public TenderBankInfo setSwiftCode(String swiftCode){
		this.swiftCode = swiftCode;
		return this;
	}

	/**
	 * fileName and filePath are set separately, so replacing the scanned file means calling both
	 * setters, or the row keeps a name that does not match its path.
	 */
	public TenderBankInfo setFileName(String fileName){
		this.fileName = fileName;
		return this;
	}

	public TenderBankInfo setFilePath(String filePath){
		this.filePath = filePath;
		return this;
	}

	public TenderBankInfo setRemark(String remark){
		this.remark = remark;
		return this;
	}

	/**
	 * Unlike every other setter here, this one accepts any Object, so the value reaches the
	 * extend_fields column mapping with whatever runtime type the caller passes.
	 */
	public TenderBankInfo setExtendFields(Object extendFields){
		this.extendFields = extendFields;
		return this;
	}

	/**
	 * fbk1 to fbk30 map to columns of the same name, and each sits at API-doc position N plus 18,
	 * so fbk1 is at 19 and fbk30 at 48. All thirty share the Excel header 备用字段, so exported
	 * columns cannot be told apart by their header text alone.
	 */
	public TenderBankInfo setFbk1(String fbk1){
		this.fbk1 = fbk1;
		return this;
	}

	public TenderBankInfo setFbk2(String fbk2){
		this.fbk2 = fbk2;
		return this;
	}

	public TenderBankInfo setFbk3(String fbk3){
		this.fbk3 = fbk3;
		return this;
	}

	public TenderBankInfo setFbk4(String fbk4){
		this.fbk4 = fbk4;
		return this;
	}

	public TenderBankInfo setFbk5(String fbk5){
		this.fbk5 = fbk5;
		return this;
	}

	/**
	 * The spare-field setters keep the chained return type, so any mix of fbk fields can be set in
	 * one expression after the named fields.
	 */
	public TenderBankInfo setFbk6(String fbk6){
		this.fbk6 = fbk6;
		return this;
	}

	public TenderBankInfo setFbk7(String fbk7){
		this.fbk7 = fbk7;
		return this;
	}

	public TenderBankInfo setFbk8(String fbk8){
		this.fbk8 = fbk8;
		return this;
	}

	public TenderBankInfo setFbk9(String fbk9){
		this.fbk9 = fbk9;
		return this;
	}

	public TenderBankInfo setFbk10(String fbk10){
		this.fbk10 = fbk10;
		return this;
	}

	/**
	 * A spare field left unset stays null, and nothing here gives it a default.
	 */
	public TenderBankInfo setFbk11(String fbk11){
		this.fbk11 = fbk11;
		return this;
	}

	public TenderBankInfo setFbk12(String fbk12){
		this.fbk12 = fbk12;
		return this;
	}

	public TenderBankInfo setFbk13(String fbk13){
		this.fbk13 = fbk13;
		return this;
	}

	public TenderBankInfo setFbk14(String fbk14){
		this.fbk14 = fbk14;
		return this;
	}

	public TenderBankInfo setFbk15(String fbk15){
		this.fbk15 = fbk15;
		return this;
	}

	public TenderBankInfo setFbk16(String fbk16){
		this.fbk16 = fbk16;
		return this;
	}

	public TenderBankInfo setFbk17(String fbk17){
		this.fbk17 = fbk17;
		return this;
	}

	public TenderBankInfo setFbk18(String fbk18){
		this.fbk18 = fbk18;
		return this;
	}

	public TenderBankInfo setFbk19(String fbk19){
		this.fbk19 = fbk19;
		return this;
	}

	public TenderBankInfo setFbk20(String fbk20){
		this.fbk20 = fbk20;
		return this;
	}

	/**
	 * Giving a spare field a new meaning only changes what callers store; the column name fbk21,
	 * the header and the doc position 39 stay as declared.
	 */
	public TenderBankInfo setFbk21(String fbk21){
		this.fbk21 = fbk21;
		return this;
	}

	public TenderBankInfo setFbk22(String fbk22){
		this.fbk22 = fbk22;
		return this;
	}

	public TenderBankInfo setFbk23(String fbk23){
		this.fbk23 = fbk23;
		return this;
	}

	public TenderBankInfo setFbk24(String fbk24){
		this.fbk24 = fbk24;
		return this;
	}

	public TenderBankInfo setFbk25(String fbk25){
		this.fbk25 = fbk25;
		return this;
	}

	/**
	 * fbk26 is declared at API-doc position 44, following the N plus 18 pattern of the other spare
	 * fields.
	 */
	public TenderBankInfo setFbk26(String fbk26){
		this.fbk26 = fbk26;
		return this;
	}

	public TenderBankInfo setFbk27(String fbk27){
		this.fbk27 = fbk27;
		return this;
	}

	public TenderBankInfo setFbk28(String fbk28){
		this.fbk28 = fbk28;
		return this;
	}

	public TenderBankInfo setFbk29(String fbk29){
		this.fbk29 = fbk29;
		return this;
	}

	/**
	 * fbk30 is the last mapped field and takes the highest API-doc position, 48. Any column added
	 * after it should take position 49 to keep the doc ordering contiguous.
	 */
	public TenderBankInfo setFbk30(String fbk30){
		this.fbk30 = fbk30;
		return this;
	}
}
