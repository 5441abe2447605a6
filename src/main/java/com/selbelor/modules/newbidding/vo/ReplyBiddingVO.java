/*
 * Holds a supplier's reply to a tender: a business id, contact name, phone and email, each contact
 * field declared with a maximum length (100, 11 and 100), plus the sale tender item rows. The item
 * list is marked for cascaded validation, so each row's own constraints are checked. It has no
 * initializer and stays null until set, and bean validation skips a null cascaded list.
 */
package com.selbelor.modules.newbidding.vo;

import com.selbelor.common.validator.SrmLength;
import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.newbidding.entity.SaleTenderItem;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

import javax.validation.Valid;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * 应标VO
 *
 */
@Getter
@Setter
@ToString(callSuper = true)
@ApiModel(value="应标", description="应标")
@NoArgsConstructor
@AllArgsConstructor
public class ReplyBiddingVO implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Carries no length constraint, unlike the contact fields below.
	 */
	@ApiModelProperty(value = "业务ID", position = 2)
	private String id;

	/**联系人*/
	@ApiModelProperty(value = "联系人", position = 3)
	@SrmLength(max = 100, scopeTitle = "联系人", scopeI18key = "i18n_field_contact")
	private String contacts;
	/**手机号*/
	@ApiModelProperty(value = "手机号", position = 4)
	@SrmLength(max = 11, scopeTitle = "手机号", scopeI18key = "i18n_field_phone")
	private String phone;
	/**邮件*/
	@ApiModelProperty(value = "邮件", position = 5)
	@SrmLength(max = 100, scopeTitle = "邮件", scopeI18key = "i18n_title_mail")
	private String email;

	/** 销售招标行 */
	@Valid
	@SrmObjGroupMsg(templateGroupName = "销售招标行", templateGroupI18Key = "i18n_title_xxx")
	private List<SaleTenderItem> saleTenderItemList;
}
