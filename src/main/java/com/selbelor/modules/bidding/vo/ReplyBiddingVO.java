/*
 * Carries a bid reply as a standalone serializable object not tied to an entity. It holds a
 * business id, contact details and the bidding item rows. Constraints are declared by annotations,
 * for whatever validator runs over the object.
 */
package com.selbelor.modules.bidding.vo;

import com.selbelor.common.validator.SrmLength;
import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.bidding.entity.SaleBiddingItem;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.validation.Valid;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Setter
@Getter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
@Tag(name = "应标", description = "应标")
public class ReplyBiddingVO implements Serializable {

	private static final long serialVersionUID = 1L;
    @Schema(description = "业务ID")
	private String id;

    @Schema(description = "联系人")
    @SrmLength(max = 100, scopeTitle = "联系人",scopeI18key = "i18n_field_contact")
    private String contacts;

    /**
     * With max = 11, a value carrying a country prefix or separators can exceed the limit.
     * Contacts and email allow 100.
     */
    @Schema(description = "手机号")
    @SrmLength(max = 11, scopeTitle = "手机号",scopeI18key = "i18n_field_phone")
    private String phone;

    @Schema(description = "邮件")
    @SrmLength(max = 100, scopeTitle = "邮件",scopeI18key = "i18n_title_mail")
    private String email;
    
	@Valid
	@SrmObjGroupMsg(templateGroupName = "销售招标行",templateGroupI18Key ="i18n_title_biddingBankInfo" )
	private List<SaleBiddingItem> purchaseBiddingItemList;
	
}
