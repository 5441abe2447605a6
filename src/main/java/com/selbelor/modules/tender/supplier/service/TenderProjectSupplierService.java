package com.selbelor.modules.tender.supplier.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.vo.CountVO;
import com.selbelor.modules.bidding.vo.SupplierRelationFindResultVO;
import com.selbelor.modules.tender.calibration.vo.BidWinningAffirmPriceItemVo;
import com.selbelor.modules.tender.notice.entity.PurchaseTenderNoticeHead;
import com.selbelor.modules.tender.notice.entity.PurchaseTenderNoticeItem;
import com.selbelor.modules.tender.notice.entity.PurchaseTenderSupplierInvitation;
import com.selbelor.modules.tender.openbid.entity.PurchaseTenderProjectOpenInfoHead;
import com.selbelor.modules.tender.openbid.entity.TenderOpenBidRecordHead;
import com.selbelor.modules.tender.openbid.entity.TenderOpenBidRecordSupplier;
import com.selbelor.modules.tender.project.vo.PurchaseTenderProjectOpenInfoHeadVO;
import com.selbelor.modules.tender.sale.entity.SaleTenderPriceOpenings;
import com.selbelor.modules.tender.sale.vo.SaleTenderPriceOpeningsVO;
import com.selbelor.modules.tender.sale.vo.TenderProjectSupplierDecrptVO;
import com.selbelor.modules.tender.supplier.entity.EnhanceTenderProjectSupplier;
import com.selbelor.modules.tender.supplier.entity.TenderInvitationSupplierReceipt;
import com.selbelor.modules.tender.supplier.entity.TenderProjectPurchaseBid;
import com.selbelor.modules.tender.supplier.entity.TenderProjectSignUp;
import com.selbelor.modules.tender.supplier.entity.TenderProjectSupplier;
import com.selbelor.modules.tender.supplier.vo.PurchaseTenderContractVo;
import com.selbelor.modules.tender.supplier.vo.TenderProjectSupplierInfoVO;
import com.selbelor.modules.tender.supplier.vo.TenderProjectSupplierMessageVO;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Suppliers of a tender subpackage: invitations, sign-up, bid purchase, responses, decryption and the lookups by subpackage.
 */
public interface TenderProjectSupplierService extends IService<TenderProjectSupplier> {

    void add(TenderProjectSupplier tenderProjectSupplier);

    void edit(TenderProjectSupplier tenderProjectSupplier);

    void delete(String id);

    void deleteBatch(List<String> idList);

    /**
     * Keyed by a sign-up, while saveOrUpdateByPurchaseBid is keyed by a bid purchase.
     */
    void saveOrUpdateBySign(TenderProjectSignUp saleTenderProjectSignUp);

    void saveOrUpdateByPurchaseBid(TenderProjectPurchaseBid saleTenderProjectPurchaseBid);

    List<TenderProjectSupplier> selectBySubpackageId(TenderProjectSupplier querySupplier);

    /**
     * Same query by example plus the hasEffective switch.
     */
    List<TenderProjectSupplier> selectBySubpackageId(TenderProjectSupplier querySupplier, boolean hasEffective);

    /**
     * Unlike the mapper method, takes no checkType, processType or currentStep.
     */
    List<TenderProjectSupplier> getDecryptSupplier(String subpackageId, String supplierName, String invalid);

    void join(TenderProjectSupplier saleTenderProjectSupplier);

    /**
     * Names the supplier by toElsAccount within the subpackage.
     */
    void updateByPurchaseBidApproved(String subpackageId, String toElsAccount);

    /**
     * Takes the sign-up status with the subpackage and supplier account.
     */
    void updateBySignUpExamine(String subpackageId, String toElsAccount, String signUpStatus);

    void signIn(TenderProjectSupplier tenderProjectSupplier);

    /**
     * All decryption input comes in one VO.
     */
    void decrypt(TenderProjectSupplierDecrptVO tenderProjectSupplierDecrptVO);

    void signature(String subpackageId);

    List<SaleTenderPriceOpeningsVO> getSalePriceOpeningsBySubpackageId(String subpackageId);

    TenderProjectSupplierMessageVO selectProjectSupplierBySubpackageId(String subpackageId);

    TenderProjectSupplierInfoVO queryInfoById(String id);

    /**
     * Names the suppliers by account, not by row id.
     */
    void updateInvalidStatusByMainId(String subpackageId, List<String> invalidSupplierAccountList);

    /**
     * Unlike the mapper method, takes no stage selectors, only the subpackage and the accounts.
     */
    void updateShortlistedStatus(String subpackageId, List<String> shortlistedSupplierAccountList);

    void updateResponseById(TenderProjectSupplier tenderProjectSupplier);

    /**
     * Unlike the mapper method, takes no checkType.
     */
    void updateResponseByIdList(List<String> idList);

    /**
     * The filter arrives both as a wrapper and as an example supplier.
     */
    IPage<EnhanceTenderProjectSupplier> pageWrapper(Page<EnhanceTenderProjectSupplier> page, QueryWrapper<EnhanceTenderProjectSupplier> queryWrapper, EnhanceTenderProjectSupplier saleTenderProjectSupplier);

    /**
     * The parameter is named tenant, whereas the mapper count takes elsAccount.
     */
    List<CountVO> queryTabsCount(String tenant);

    PurchaseTenderProjectOpenInfoHeadVO openBidPermission(String subpackageId);

    void deleteBySubpackageId(String subpackageId);

    /**
     * Same notice, items, invitations and hasOffLine as the receipt service's addBatchByNotice.
     */
    void addBatch(PurchaseTenderNoticeHead purchaseTenderNoticeHead, List<PurchaseTenderNoticeItem> purchaseTenderNoticeItemList, List<PurchaseTenderSupplierInvitation> purchaseTenderSupplierInvitationList, boolean hasOffLine);

    void updateWinnerById(List<String> supplierAccounts, String subpacakgeId);

    /**
     * Takes a raw Collection of accounts, matching the mapper.
     */
    void updateInviteQuotedPriceStatus(Collection supplierAccounts, String subpackageId, String inviteQuotedPriceStatus);

    void updateEffectiveById(String id, String effective);

    /**
     * Takes subpackage ids named oldSubpackageIds.
     */
    List<TenderProjectSupplier> selectByMainIds(List<String> oldSubpackageIds);

    /**
     * The suppliers come keyed in a map and are compared among themselves.
     */
    List<SupplierRelationFindResultVO> queryRiskRelationFind(Map<String, TenderProjectSupplier> projectSupplierMap);

    SaleTenderPriceOpenings getLetterEncryptionInfoBySubpackageId(String subpackageId);

    /**
     * Takes suppliers, although the parameter is named purchaseBiddingItemList.
     */
    List<SupplierRelationFindResultVO> probeIp(List<TenderProjectSupplier> purchaseBiddingItemList);

    /**
     * Built from an offline opening record head and its supplier rows.
     */
    void saveOrUpdateByOfflineOpenBid(TenderOpenBidRecordHead tenderOpenBidRecordHead, List<TenderOpenBidRecordSupplier> tenderOpenBidRecordSupplierList);

    List<PurchaseTenderContractVo> queryTenderContractBySubpackage(String subpackageId);

    List<TenderProjectSupplier> queryBidWinningInfo(String subpackageId);

    /**
     * Takes the winners' confirmed prices for one subpackage.
     */
    void updateWinnerAmount(String subpackageId, List<BidWinningAffirmPriceItemVo> bidWinningAffirmList);

    void updateByReceiptComfirm(TenderInvitationSupplierReceipt tenderInvitationSupplierReceipt);

    /** The suppliers of a subpackage; only the one of that account where an account is given. */
    List<TenderProjectSupplier> selectBySubpackageId(String subpackageId, String supplierAccount);

    /** Carries the opening status of an opening head over to the suppliers' side of the opening (subpackage and check type). */
    void updateSupplierOpenBidStatus(PurchaseTenderProjectOpenInfoHead openInfoHead);
}
