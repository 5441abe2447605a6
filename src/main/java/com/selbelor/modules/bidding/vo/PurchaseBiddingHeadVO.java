/*
 * Gathers a purchase bidding head with its items, suppliers, evaluation experts, attachments,
 * evaluation template and per-supplier evaluation results into one payload. Lists marked @Valid
 * are validated together with the head, and each is tagged with a template group so errors can be
 * reported per section. The attachment lists, the initial item list, the template and the probe
 * results carry no @Valid, so their contents are not validated. Most lists start empty, while
 * probeResultList and the template object stay null until set.
 */
package com.selbelor.modules.bidding.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;
import com.selbelor.modules.bidding.entity.BiddingSupplier;
import com.selbelor.modules.bidding.entity.PurchaseBiddingHead;
import com.selbelor.modules.bidding.entity.PurchaseBiddingItem;
import com.selbelor.modules.bidding.entity.PurchaseBiddingSpecialist;
import com.selbelor.modules.ebidding.entity.ProbeResult;

import javax.validation.Valid;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * <p>
 * 采购商招标单头
 * </p>
 *
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class PurchaseBiddingHeadVO extends PurchaseBiddingHead {
    private static final long serialVersionUID = 1L;
    /**
     * Each validated list is tagged with a template group, so validation messages can be grouped
     * by the named section and its i18n key.
     */
    @Valid
    @SrmObjGroupMsg(templateGroupI18Key = "i18n_title_biddingBankInfo",templateGroupName = "招标行信息")
    private List<PurchaseBiddingItem> purchaseBiddingItemList = new ArrayList<>();
    /**
     * Holds plain BiddingSupplier entities, unlike biddingSupplierVOList below, which carries the
     * supplier view with quotes, weighted scores and ranks.
     */
    @Valid
    @SrmObjGroupMsg(templateGroupI18Key = "i18n_title_supplierInfo",templateGroupName = "供应商信息")
    private List<BiddingSupplier> biddingSupplierList = new ArrayList<>();
    /**
     * Defaults to empty, so a head with no experts still passes cascaded validation with nothing
     * to check.
     */
    @Valid
    @SrmObjGroupMsg(templateGroupI18Key = "i18n_title_evaluationExpert",templateGroupName = "评标专家")
    private List<PurchaseBiddingSpecialist> purchaseBiddingSpecialistList = new ArrayList<>();
    // 需求附件
    private List<PurchaseAttachmentDemandDTO> purchaseAttachmentDemandList = new ArrayList<>();
    // 采购商品附件
    private List<PurchaseAttachmentDTO> purchaseAttachmentList = new ArrayList<>();
    // 评标商品附件
    private List<PurchaseAttachmentDTO> purchaseAttachmentBidEvaList = new ArrayList<>();
    // 商品初始导入参数
    private List<PurchaseBiddingItem> initItemList = new ArrayList<>();
    // 评标范本
    private BiddingEvaluationTemplateHeadVO biddingEvaluationTemplateHeadVO;
    // 评标结果信息
    @Valid
    @SrmObjGroupMsg(templateGroupI18Key = "i18n_menu_UBRv_411e9c88",templateGroupName = "评标管理")
    private List<BiddingSupplierVO> biddingSupplierVOList = new ArrayList<>();

    /**
     * Package-private with no initializer, so it stays null until set, unlike the other lists
     * here.
     */
    List<ProbeResult> probeResultList;

    /**
     * A free-form string: the shown code defines no set of allowed values for it.
     */
    private String stage;


}
