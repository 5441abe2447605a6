/*
 * Holds one bank account record as plain fields: location of the bank, branch, account number and
 * name, bank type and codes, IBAN and SWIFT codes, an attachment name and path, a remark, and
 * generic extension values. Lombok's @Data generates getters, setters, equals, hashCode and
 * toString from these fields. @Accessors(chain = true) makes each setter return the object, so
 * values can be set in one chained expression.
 */
package com.selbelor.modules.supplier.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: 供应商银行信息
 *
 */
@Data
@Accessors(chain = true)
public class SupplierBankInfoDTO extends BaseDTO {

	/**
	 * If instances are serialized, changing this value makes previously serialized forms
	 * incompatible.
	 */
	private static final long serialVersionUID = 1L;

	/**父id*/
	private String headId;

	/**租户ID*/
	private String tagId;

	/**供应商账号*/
	private String toElsAccount;

	/**行项目号*/
	private String itemNumber;

	/**国家*/
	private String bankCountry;

	/**省/市*/
	private String bankProvince;

	/**城市*/
	private String bankCity;

	/**银行支行或网点名称*/
	private String bankBranchName;

	/**开户行账号*/
	private String bankAccount;

	/**银行账户名称*/
	private String bankAccountName;
	/**合作银行类别*/
	private String cooperationBankType;
	/**银行代码*/
	private String bankCode;

	/**IBAN 代码*/
	private String iban;

	/**银行代码*/
	private String swiftCode;
	/**附件*/
	private String fileName;
	/**附件路径*/
	private String filePath;
	/**备注*/
	private String remark;

	/**扩展字段*/
	private Object extendFields;

	/**扩展字段*/
	private String fbk1;
	/**
	 * fbk2 through fbk30 continue the string slots begun by fbk1, each with generated accessors,
	 * so chained setters allow dto.setFbk2(a).setFbk3(b).
	 */
	private String fbk2;
	private String fbk3;
	private String fbk4;
	private String fbk5;
	private String fbk6;
	private String fbk7;
	private String fbk8;
	private String fbk9;
	private String fbk10;
	private String fbk11;
	private String fbk12;
	private String fbk13;
	private String fbk14;
	private String fbk15;
	private String fbk16;
	private String fbk17;
	private String fbk18;
	private String fbk19;
	private String fbk20;
	private String fbk21;
	private String fbk22;
	private String fbk23;
	private String fbk24;
	private String fbk25;
	private String fbk26;
	private String fbk27;
	private String fbk28;
	private String fbk29;
	/**
	 * Adding another slot needs only a new field here, because Lombok regenerates accessors,
	 * equals, hashCode and toString.
	 */
	private String fbk30;
}
