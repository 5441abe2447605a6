package com.selbelor.modules.bidding.service;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;
import com.selbelor.modules.bidding.entity.BiddingSupplier;
import com.selbelor.modules.bidding.entity.PurchaseBiddingHead;
import com.selbelor.modules.bidding.entity.PurchaseBiddingItem;
import com.selbelor.modules.bidding.entity.PurchaseBiddingSpecialist;
import com.selbelor.modules.inquiry.qualification.entity.PurchaseQualificationReview;

import java.util.List;

/**
 * @Description: 公开招标表
 */
public interface PurchaseBiddingService {

    /**
     * 商务标：
     * 1、保存主表信息
     * 2、保存至子表信息
     *
     * @param purchaseBiddingHead        招标单据头表信息
     * @param purchaseBiddingItemList    招标单据行表信息
     * @param biddingSupplierList        招标供应商
     * @param purchaseBiddingSpecialList 专家信息
     * @param attachmentDemandDTOS       附件要求
     * @param attachmentDTOS             附件信息
     */
    void saveMain(PurchaseBiddingHead purchaseBiddingHead,
                  List<PurchaseBiddingItem> purchaseBiddingItemList,
                  List<BiddingSupplier> biddingSupplierList,
                  List<PurchaseBiddingSpecialist> purchaseBiddingSpecialList,
                  List<PurchaseAttachmentDemandDTO> attachmentDemandDTOS,
                  List<PurchaseAttachmentDTO> attachmentDTOS
    );

    /**
     * 商务标：
     * 1、更新主表信息
     * 2、更新子表信息
     *
     * @param purchaseBiddingHead        招标单据头表信息
     * @param purchaseBiddingItemList    招标单据行表信息
     * @param biddingSupplierList        招标供应商
     * @param purchaseBiddingSpecialList 专家信息
     * @param attachmentDemandDTOS       附件要求
     * @param attachmentDTOS             附件信息
     */
    void updateMain(PurchaseBiddingHead purchaseBiddingHead,
                    List<PurchaseBiddingItem> purchaseBiddingItemList,
                    List<BiddingSupplier> biddingSupplierList,
                    List<PurchaseBiddingSpecialist> purchaseBiddingSpecialList,
                    List<PurchaseAttachmentDemandDTO> attachmentDemandDTOS,
                    List<PurchaseAttachmentDTO> attachmentDTOS);

    /**
     * @param id 删除数据
     */
    void delMain(String id);

    /**
     * 批量删除数据
     *
     * @param idList 参数集合
     */
    void delBatchMain(List<String> idList);

    /**
     * 发布
     *
     * @param purchaseBiddingHead        招标单据头表信息
     * @param purchaseBiddingItemList    招标单据行表信息
     * @param biddingSupplierList        招标供应商
     * @param purchaseBiddingSpecialList 专家信息
     * @param attachmentDemandDTOS       附件要求
     * @param attachmentDTOS             附件信息
     */
    void publish(PurchaseBiddingHead purchaseBiddingHead,
                 List<PurchaseBiddingItem> purchaseBiddingItemList,
                 List<BiddingSupplier> biddingSupplierList,
                 List<PurchaseBiddingSpecialist> purchaseBiddingSpecialList,
                 List<PurchaseAttachmentDemandDTO> attachmentDemandDTOS,
                 List<PurchaseAttachmentDTO> attachmentDTOS);

    /**
     * 开启权限
     *
     * @param purchaseBiddingHead 招标单据头表信息
     * @param biddingSupplierList 招标供应商信息
     */
    void openPermission(PurchaseBiddingHead purchaseBiddingHead,
                        List<BiddingSupplier> biddingSupplierList);

    /**
     * 执行评审
     *
     * @param purchaseBiddingHead   招标单据头表信息
     * @param purchaseQualification 资质评审规则
     */
    void executeReview(PurchaseBiddingHead purchaseBiddingHead,
                       PurchaseQualificationReview purchaseQualification);

    /**
     * 单个开启
     *
     * @param id 招标单据id
     */
    void openBidding(String id);

    /**
     * 开启倒计时
     * @param id 招标单据id
     */
    void openBidAlert(String id);

    /**
     * 招标流标
     * @param id     招标单据id
     * @param remark 备注
     */
    void failureBidAlert(String id, String remark);
}
