/*
 * Carries one supplier record as string fields, plus a list of Bomentity contact entries in
 * bom_entity. Lombok supplies the accessors, both constructors and toString. The field names keep
 * their snake_case spelling, so the generated accessor names follow them as written, for example
 * getGroup_id.
 */
package com.selbelor.modules.third.jdyxc.vo;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * The all-args constructor follows field declaration order, id first and bom_entity last, so
 * changing the order or adding a field changes its parameters. toString with callSuper also
 * includes Object's own toString text.
 */
@Setter
@Getter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class SupplierVo implements Serializable {

	/**
	 * Fixed version id; keep it unchanged so serialized instances stay readable after compatible
	 * field edits.
	 */
	private static final long serialVersionUID = 1L;

	/**主键*/
	private String id;

	/**编码*/
	private String number;

	/**供应商名称*/
	private String name;

	/**供应商分组*/
	private String group_id;

	/**供应商分组编码*/
	private String group_number;

	/**采购员*/
	private String salerid_id;

	/**采购员编码*/
	private String salerid_number;

	/**所属组织*/
	private String sale_dept_id;

	/**所属组织编码*/
	private String sale_dept_number;

	/**发票抬头*/
	private String invoicename;

	/**默认税率*/
	private String rate;

	/**税号*/
	private String taxpayerno;

	/**银行账号*/
	private String bank_account;

	/**开户银行*/
	private String bank;

	/**开户地址*/
	private String account_open_addr;

	/**供应商所在国家*/
	private String countryid_id;

	/**供应商所在省*/
	private String provinceid_id;

	/**供应商所在市*/
	private String cityid_id;

	/**供应商所在区县*/
	private String districtid_id;

	/**地址*/
	private String addr;

	/**备注*/
	private String remark;

	/**成功的主键*/
	private String successPkId;

	/**联系人信息*/
	private List<Bomentity> bom_entity;
}
