/*
 * Bundles a tender notice head with its linked subpackage rows and its supplier invitation list,
 * so a caller can bind, validate and pass all three as one object. The two lists sit beside the
 * inherited head fields, and the class adds no logic beyond reading and replacing them.
 */
package com.selbelor.modules.tender.notice.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.tender.notice.entity.PurchaseTenderNoticeHead;
import com.selbelor.modules.tender.notice.entity.PurchaseTenderNoticeItem;
import com.selbelor.modules.tender.notice.entity.PurchaseTenderSupplierInvitation;

import java.util.ArrayList;
import java.util.List;

import javax.validation.Valid;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * @Description: 采购招标项目公告头表
 */
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class PurchaseTenderNoticeHeadVO extends PurchaseTenderNoticeHead {
private static final long serialVersionUID = 1L;
@Valid
@SrmObjGroupMsg(templateGroupName = "关联分包", templateGroupI18Key = "i18n_field_RKzs_26f252c0")
private List<PurchaseTenderNoticeItem> purchaseTenderNoticeItemList = new ArrayList<>();
/**
 * Validation cascades here the same way as for the item list. The annotation pairs this list with
 * its own display group name and i18n key, separate from the item list's.
 */
@Valid
@SrmObjGroupMsg(templateGroupName = "邀请名单", templateGroupI18Key = "i18n_field_PVRt_43c78a9f")
private List<PurchaseTenderSupplierInvitation> purchaseTenderSupplierInvitation = new ArrayList<>();

public void setPurchaseTenderNoticeItemList(List<PurchaseTenderNoticeItem> purchaseTenderNoticeItemList) {
    this.purchaseTenderNoticeItemList = purchaseTenderNoticeItemList;
}

public void setPurchaseTenderSupplierInvitation(List<PurchaseTenderSupplierInvitation> purchaseTenderSupplierInvitation) {
    this.purchaseTenderSupplierInvitation = purchaseTenderSupplierInvitation;
}

public List<PurchaseTenderNoticeItem> getPurchaseTenderNoticeItemList() {
    return purchaseTenderNoticeItemList;
}

public List<PurchaseTenderSupplierInvitation> getPurchaseTenderSupplierInvitation() {
    return purchaseTenderSupplierInvitation;
}
}
