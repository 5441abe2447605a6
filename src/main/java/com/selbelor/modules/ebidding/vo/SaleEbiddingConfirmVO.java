/*
 * Extends the confirm entity with a list of EbiddingConfirmItem records that starts empty and
 * whose elements are validated along with the parent.
 */
package com.selbelor.modules.ebidding.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.ebidding.entity.EbiddingConfirmItem;
import com.selbelor.modules.ebidding.entity.SaleEbiddingConfirm;

import javax.validation.Valid;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 销售竞价确认项及其明细
 */
@Getter
@Setter
@ToString(callSuper = true)
public class SaleEbiddingConfirmVO extends SaleEbiddingConfirm {
    private static final long serialVersionUID = 1L;

    @Valid
    @SrmObjGroupMsg(templateGroupName = "预制选项", templateGroupI18Key = "i18n_field_URid_469b0f42", templateInclude = false)
    private List<EbiddingConfirmItem> confirmItemList = new ArrayList<>();

    public SaleEbiddingConfirmVO() {
    }

    /**
     * Stores the caller's list itself, so null here replaces the empty default.
     */
    public SaleEbiddingConfirmVO(List<EbiddingConfirmItem> confirmItemList) {
        this.confirmItemList = confirmItemList;
    }
}
