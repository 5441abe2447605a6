/*
 * Holds one contact-person record as plain string fields. Lombok generates the getters, setters,
 * both constructors and toString. SupplierVo carries a list of these as its contact entries.
 */
package com.selbelor.modules.third.jdyxc.vo;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * Lombok's all-args constructor takes the fields in declaration order, seq first and id last, so
 * moving or adding a field changes that constructor's parameter list.
 */
@Setter
@Getter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class Bomentity implements Serializable {

	/**
	 * Keep this fixed value so that serialized forms stay compatible after compatible field
	 * changes.
	 */
	private static final long serialVersionUID = 1L;

	/**联系人所处顺序*/
	private String seq;

	/**联系人名称*/
	private String contact_person;

	/**联系人电话*/
	private String mobile;

	/**其他电话*/
	private String phone;

	/**联系人性别*/
	private String gender;

	/**联系人生日*/
	private String birthday;

	/**QQ*/
	private String qq;

	/**微信*/
	private String wechat;

	/**电子邮件*/
	private String email;

	/**联系人所在国家*/
	private String contact_countryid;

	/**联系人所在省*/
	private String contact_provinceid;

	/**联系人所在市*/
	private String contact_cityid;

	/**联系人所在区县*/
	private String contact_districtid;

	/**联系人地址*/
	private String contact_address;

	/**是否默认联系人*/
	private String isdefault_linkman;

	/**主键*/
	private String id;
}
