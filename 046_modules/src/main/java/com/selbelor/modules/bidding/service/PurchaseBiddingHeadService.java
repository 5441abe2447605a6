package com.selbelor.modules.bidding.service;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.service.BaseService;
import com.selbelor.common.vo.CountVO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;
import com.selbelor.modules.bidding.entity.BiddingSupplier;
import com.selbelor.modules.bidding.entity.PurchaseBiddingHead;
import com.selbelor.modules.bidding.entity.PurchaseBiddingItem;
import com.selbelor.modules.bidding.entity.PurchaseBiddingProjectSubpackage;
import com.selbelor.modules.bidding.entity.PurchaseBiddingSpecialist;
import com.selbelor.modules.bidding.vo.PurchaseBiddingHeadVO;
import com.selbelor.modules.bidding.vo.SaleBiddingAttachmentVO;
import com.selbelor.modules.contract.dto.PurchaseContractHeadDTO;
import com.selbelor.modules.inquiry.qualification.entity.PurchaseQualificationReview;

import java.util.List;

/**
 * Main service for a purchase bidding head; saveMain, updateMain and publish take the head with
 * all of its child lists together.
 */
public interface PurchaseBiddingHeadService extends BaseService<PurchaseBiddingHead> {
    /**
     * 保存
     *
     * @param purchaseBiddingHead
     * @param purchaseBiddingItemList
     * @param biddingSupplierList
     * @param purchaseBiddingSpecialistList
     * @param projectAttachmentList
     * @param biddingAttachmentList
     */
    void saveMain(PurchaseBiddingHead purchaseBiddingHead, List<PurchaseBiddingItem> purchaseBiddingItemList, List<BiddingSupplier> biddingSupplierList, List<PurchaseBiddingSpecialist> purchaseBiddingSpecialistList, List<PurchaseAttachmentDemandDTO> projectAttachmentList, List<PurchaseAttachmentDTO> biddingAttachmentList);

    /**
     * 修改
     *
     * @param purchaseBiddingHead
     * @param purchaseBiddingItemList
     * @param biddingSupplierList
     * @param purchaseBiddingSpecialistList
     * @param projectAttachmentList
     * @param biddingAttachmentList
     */
    void updateMain(PurchaseBiddingHead purchaseBiddingHead, List<PurchaseBiddingItem> purchaseBiddingItemList, List<BiddingSupplier> biddingSupplierList, List<PurchaseBiddingSpecialist> purchaseBiddingSpecialistList, List<PurchaseAttachmentDemandDTO> projectAttachmentList, List<PurchaseAttachmentDTO> biddingAttachmentList);

    /**
     * 根据主表id删除
     *
     * @param id
     */
    void delMain(String id);

    /**
     * 条件删除
     *
     * @param queryWrapper
     */
    void delete(Wrapper<PurchaseBiddingHead> queryWrapper);

    /**
     * 批量删除，根据数组id
     *
     * @param idList
     */
    void delBatchMain(List<String> idList);

    /**
     * 发布招标
     *
     * @param purchaseBiddingHead
     * @param purchaseBiddingItemList
     * @param biddingSupplierList
     * @param purchaseBiddingSpecialistList
     * @param projectAttachmentList
     * @param biddingAttachmentList
     */
    void publish(PurchaseBiddingHead purchaseBiddingHead, List<PurchaseBiddingItem> purchaseBiddingItemList, List<BiddingSupplier> biddingSupplierList, List<PurchaseBiddingSpecialist> purchaseBiddingSpecialistList, List<PurchaseAttachmentDemandDTO> projectAttachmentList, List<PurchaseAttachmentDTO> biddingAttachmentList);

    /**
     * 打开权限
     *
     * @param purchaseBiddingHead
     * @param biddingSupplierList
     */
    void openPermission(PurchaseBiddingHead purchaseBiddingHead, List<BiddingSupplier> biddingSupplierList);

    /**
     * 审核
     *
     * @param purchaseBiddingHead
     * @param review
     */
    void executeReview(PurchaseBiddingHead purchaseBiddingHead, PurchaseQualificationReview review);

    /**
     * 生成合同
     *
     * @param purchaseBiddingHeadVO
     */
    List<PurchaseContractHeadDTO> generateContract(PurchaseBiddingHeadVO purchaseBiddingHeadVO);

    /**
     * 招标开标
     *
     * @param id
     */
    void openBidding(String id);

    /**
     * 开标提醒
     *
     * @param id
     */
    void openBidAlert(String id);

    /**
     * 废标流标提醒
     *
     * @param id
     * @param type
     */
    void failureBidAlert(String id, String type);

    /**
     * 复制数据
     *
     * @param headVO
     */
    void copyData(PurchaseBiddingHeadVO headVO);

    /**
     * 根据供应商查询招标公告的附件
     *
     * @param headId
     * @param supplierTenantId
     * @return
     */
    List<SaleBiddingAttachmentVO> queryAttachmentBySupplierAccount(String headId, String supplierTenantId);

    /**
     * Single-ID form; returns one JSON object for that bidding head.
     */
    JSONObject getBiddingDataById(String id);

    /**
     * List form of the same lookup; returns one JSON array for all the given IDs.
     */
    JSONArray getBiddingDataById(List<String> list);

    /**
     * 根据条件修改报价单确定标识
     *
     * @param headId
     */
    void updateBidComfirmResult(String headId);

    /**
     * 检查相同物料编码中是否存在自由文本
     * @param itemList
     */
    void checkEnquirySameMaterial(List<PurchaseBiddingItem> itemList);

    /**
     * 分页查询竞价单关联的招投标项目
     * @param page
     * @param subpackage
     * @param queryWrapper
     * @return
     */
    IPage<PurchaseBiddingProjectSubpackage> queryProjectSubpackagePageList(Page<PurchaseBiddingProjectSubpackage> page, PurchaseBiddingProjectSubpackage subpackage, QueryWrapper<PurchaseBiddingProjectSubpackage> queryWrapper);

    /**
     * 切换页签，获取待办页签的数量
     * @return
     */
    List<CountVO> queryTabsCount();

    /**
     * 废弃
     * @param id
     */
    void abandoned(String id);

    /**
     * 发布新的议价
     * @param headVO
     */
    void addTalkPrice(PurchaseBiddingHeadVO headVO);

    /**
     * 已定标议价开标
     * @param headVO
     */
    void openTalkPrice(PurchaseBiddingHeadVO headVO);

    /**
     * 查询报价单数据
     * @param id
     * @return
     */
    PurchaseBiddingHeadVO queryDataById(String id);
}
