/*
 * Carries the open-bid basic settings entity together with its attendee list and two account
 * strings, so one request or response can hold the whole setting. @Valid makes bean validation
 * cascade into each attendee when the object is validated.
 */
package com.selbelor.modules.tender.openbid.vo;

import com.selbelor.modules.tender.openbid.entity.PurchaseTenderProjectOpenSettingAttendees;
import com.selbelor.modules.tender.openbid.entity.PurchaseTenderProjectOpenSettingHead;

import javax.validation.Valid;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @description: 开标基本设置
 */
@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class PurchaseOpenSettingHeadVO extends PurchaseTenderProjectOpenSettingHead {

	private static final long serialVersionUID = 1;

	/**开标出席人员list*/
	@Valid
	private List<PurchaseTenderProjectOpenSettingAttendees> attendeesList;

	/**代理机构账号*/
	private String agencyElsAccount;

	/**供应商账号*/
	private String biddingUnitElsAccount;
}
