/*
 * Holds one supplier master query result: flat header fields such as code, name, credit code,
 * level and status, plus five lists of related company, organization, bank, address and contact
 * rows. Lombok @Data generates getters, setters, equals, hashCode and toString for every field.
 * @ApiModelProperty gives the header fields their Swagger labels and positions. Several fields
 * share position 2 or 5, so position alone does not fix their order. The lists have no
 * initializer, so each stays null until a caller sets it.
 */
package com.selbelor.modules.supplier.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * @Description: 供应商主数据查询VO
 */
@Data
public class SupplierMasterDataQueryVO {

	private static final long serialVersionUID = 1L;

	/**供应商租户号*/
	@ApiModelProperty(value = "供应商租户号",position = 2)
	private String toElsAccount;

	/**供应商编码*/
	@ApiModelProperty(value = "供应商编码",position = 2)
	private String supplierCode;

	/**供应商名称*/
	@ApiModelProperty(value = "供应商名称",position = 3)
	private String supplierName;

	/**统一社会信用代码*/
	@ApiModelProperty(value = "统一社会信用代码",position = 32)
	private String creditCode;

	/**正式供应商ELS号*/
	@ApiModelProperty(value = "正式供应商ELS号",position = 5)
	private String fbk10;

	/**供应商等级*/
	@ApiModelProperty(value = "供应商等级",position = 5)
	private String performanceLevel;

	/**供应商分类*/
	@ApiModelProperty(value = "供应商分类",position = 5)
	private String supplierClassify;

	/**供货品类*/
	@ApiModelProperty(value = "供货品类",position = 5)
	private String fbk4;

	/**潜在供应商剩余下单次数*/
	@ApiModelProperty(value = "潜在供应商剩余下单次数",position = 5)
	private String fbk9;

	/**业务板块*/
	@ApiModelProperty(value = "业务板块",position = 5)
	private String fbk11;

	/**供应商状态*/
	@ApiModelProperty(value = "供应商状态",position = 5)
	private String supplierStatus;

	/**供应商公司信息*/
	private List<SupplierMasterCustom1QueryDTO> companyInfoList;

	/**供应商机构组织信息*/
	private List<SupplierOrgInfoQueryDTO> orgInfoList;

	/**供应商银行信息*/
	private List<SupplierBankInfoQueryDTO> bankInfoList;

	/**供应商地点信息*/
	private List<SupplierAddressInfoQueryDTO> addressInfoList;

	/**供应商人员信息*/
	private List<SupplierContactsInfoQueryDTO> contactsInfoList;

}
