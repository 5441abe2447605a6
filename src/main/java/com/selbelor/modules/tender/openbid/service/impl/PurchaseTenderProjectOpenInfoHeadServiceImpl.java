/*
 * Keeps one open-bid head per subpackage and check type, creating it on first read.
 * queryBySubpackageId either builds and saves a not-yet-opened head from the subpackage's
 * scheduled times, or returns the stored head enriched with supplier progress counts and its
 * dynamic records. updateProjectStatus and the price-openings lookup both call it first, so a head
 * always exists before anything is changed or read. A status change is written to the database,
 * pushed to the subpackage over the websocket, and then applied to the supplier rows, in that
 * order.
 */
package com.selbelor.modules.tender.openbid.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.tender.openbid.entity.PurchaseTenderProjectOpenInfoHead;
import com.selbelor.modules.tender.openbid.entity.PurchaseTenderProjectOpenInfoRecords;
import com.selbelor.modules.tender.openbid.enumerate.PurchaseOpenBidStatusEnum;
import com.selbelor.modules.tender.openbid.mapper.PurchaseTenderProjectOpenInfoHeadMapper;
import com.selbelor.modules.tender.openbid.service.PurchaseTenderProjectOpenInfoHeadService;
import com.selbelor.modules.tender.openbid.service.PurchaseTenderProjectOpenInfoRecordsService;
import com.selbelor.modules.tender.openbid.vo.PurchaseTenderProjectOpenInfoHeadVO;
import com.selbelor.modules.tender.openbid.websocket.TenderOnlineWebSocket;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectSubpackageInfo;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectSubpackageInfoService;
import com.selbelor.modules.tender.sale.entity.SaleTenderPriceOpenings;
import com.selbelor.modules.tender.sale.service.SaleTenderPriceOpeningsService;
import com.selbelor.modules.tender.supplier.entity.TenderProjectSupplier;
import com.selbelor.modules.tender.supplier.service.TenderProjectSupplierService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchaseTenderProjectOpenInfoHeadServiceImpl extends BaseServiceImpl<PurchaseTenderProjectOpenInfoHeadMapper, PurchaseTenderProjectOpenInfoHead> implements PurchaseTenderProjectOpenInfoHeadService {
    private static final Logger log = LoggerFactory.getLogger(PurchaseTenderProjectOpenInfoHeadServiceImpl.class);

    @Autowired
    private SaleTenderPriceOpeningsService saleTenderPriceOpeningsService;

    @Autowired
    private PurchaseTenderProjectSubpackageInfoService purchaseTenderProjectSubpackageInfoService;
    @Autowired
    private TenderProjectSupplierService tenderProjectSupplierService;
    @Autowired
    private PurchaseTenderProjectOpenInfoRecordsService openInfoRecordsService;

    @Override
    public PurchaseTenderProjectOpenInfoHeadVO queryBySubpackageId(String checkType,String subpackageId) {
        // A null result means no head exists yet for this pair, which sends control into the
        // creation path below.
        PurchaseTenderProjectOpenInfoHead purchaseTenderProjectOpenInfoHead =baseMapper.selectByMainId(checkType,subpackageId);
        if (purchaseTenderProjectOpenInfoHead==null){
            purchaseTenderProjectOpenInfoHead=new PurchaseTenderProjectOpenInfoHead();
            // The subpackage supplies the scheduled open time, the parent project id and the
            // subpackage id for the new head.
            PurchaseTenderProjectSubpackageInfo purchaseTenderProjectSubpackageInfo = purchaseTenderProjectSubpackageInfoService.selectById(subpackageId);
            purchaseTenderProjectOpenInfoHead.setCheckType(checkType);
            purchaseTenderProjectOpenInfoHead.setOpenBidStatus(PurchaseOpenBidStatusEnum.NOT_OPEN_BID.getValue());
            // Only the exact value "1" uses the formal opening time; any other check type, such as
            // a pre-qualification check, uses the pre-opening time.
            if(checkType.equals("1")){
                purchaseTenderProjectOpenInfoHead.setOpenBidTime(purchaseTenderProjectSubpackageInfo.getOpenBiddingTime());
            }else{
                purchaseTenderProjectOpenInfoHead.setOpenBidTime(purchaseTenderProjectSubpackageInfo.getPreOpenBiddingTime());
            }
            purchaseTenderProjectOpenInfoHead.setTenderProjectId(purchaseTenderProjectSubpackageInfo.getHeadId());
            purchaseTenderProjectOpenInfoHead.setSubpackageId(purchaseTenderProjectSubpackageInfo.getId());
            // The new row belongs to the tenant of the current request.
            purchaseTenderProjectOpenInfoHead.setElsAccount(TenantContext.getTenant());
            purchaseTenderProjectOpenInfoHead.setDeleted(CommonConstant.DEL_FLAG_0);
            // Persisting the head lets later lookups return this row instead of building a fresh
            // one.
            this.save(purchaseTenderProjectOpenInfoHead);
            // On this first-access path the progress counts keep their long default of 0 and no
            // records are attached.
            PurchaseTenderProjectOpenInfoHeadVO purchaseTenderProjectOpenInfoHeadVO = SysUtil.copyProperties(purchaseTenderProjectOpenInfoHead, PurchaseTenderProjectOpenInfoHeadVO.class);
            return purchaseTenderProjectOpenInfoHeadVO;
        }
        PurchaseTenderProjectOpenInfoHeadVO purchaseTenderProjectOpenInfoHeadVO = SysUtil.copyProperties(purchaseTenderProjectOpenInfoHead, PurchaseTenderProjectOpenInfoHeadVO.class);
        // Each of the four counts below includes only suppliers whose flag equals the string "1".
        // Null or other values are left out without error. For example, response statuses "1", "1"
        // and null give a fileSubmitNumber of 2.
        List<TenderProjectSupplier> tenderProjectSuppliers = tenderProjectSupplierService.selectBySubpackageId(subpackageId, null);
        long submitFileTotal = tenderProjectSuppliers.parallelStream().filter(tenderProjectSupplier -> {
            return "1".equals(tenderProjectSupplier.getResponseStatus());
        }).count();
        purchaseTenderProjectOpenInfoHeadVO.setFileSubmitNumber(submitFileTotal);
        long signInTotal = tenderProjectSuppliers.parallelStream().filter(tenderProjectSupplier -> {
            return "1".equals(tenderProjectSupplier.getSignIn());
        }).count();
        purchaseTenderProjectOpenInfoHeadVO.setSignInNumber(signInTotal);
        long decryptTotal = tenderProjectSuppliers.parallelStream().filter(tenderProjectSupplier -> {
            return "1".equals(tenderProjectSupplier.getDecrypt());
        }).count();
        purchaseTenderProjectOpenInfoHeadVO.setDecryptNumber(decryptTotal);
        long signatureTotal = tenderProjectSuppliers.parallelStream().filter(tenderProjectSupplier -> {
            return "1".equals(tenderProjectSupplier.getSignature());
        }).count();
        purchaseTenderProjectOpenInfoHeadVO.setSignatureNumber(signatureTotal);
        // Records are loaded by the head's id, which was copied into the VO from the stored head.
        List<PurchaseTenderProjectOpenInfoRecords> openInfoRecords = openInfoRecordsService.selectByMainId(purchaseTenderProjectOpenInfoHeadVO.getId());
        purchaseTenderProjectOpenInfoHeadVO.setOpenInfoRecords(openInfoRecords);
        return purchaseTenderProjectOpenInfoHeadVO;
    }

    @SrmTransaction
    @Override
    public PurchaseTenderProjectOpenInfoHead updateProjectStatus(String subpackageId,String checkType,String status) {
        // The returned VO is the head itself, so it can be updated directly; a head that does not
        // exist yet is created first.
        PurchaseTenderProjectOpenInfoHead tenderProjectOpenInfoHead=this.queryBySubpackageId(checkType,subpackageId);
        // Only the DECRYPTING status stamps the announce time with the current date; other
        // statuses keep the earlier value.
        if(PurchaseOpenBidStatusEnum.DECRYPTING.getValue().equals(status)){
            tenderProjectOpenInfoHead.setAnnounceOpenBidTime(DateUtils.getDate());
        }
        tenderProjectOpenInfoHead.setOpenBidStatus(status);
        // The new status is saved before the push, so clients that reload after the message see
        // the stored value.
        this.updateById(tenderProjectOpenInfoHead);
        //给该分包推送开标状态更新消息
        TenderOnlineWebSocket webSocket = (TenderOnlineWebSocket)SpringContextUtils.getBean(TenderOnlineWebSocket.class);
        com.alibaba.fastjson.JSONObject messageJson=new JSONObject();
        messageJson.put("type","updateOpenBidStatus");
        // The result carries the whole VO, including progress counts and records when the head
        // already existed.
        messageJson.put("result",tenderProjectOpenInfoHead);
        webSocket.sendQuoteMessage(tenderProjectOpenInfoHead.getSubpackageId(),messageJson.toString());

        // Runs last and receives the head with the new status already set.
        tenderProjectSupplierService.updateSupplierOpenBidStatus(tenderProjectOpenInfoHead);
        return tenderProjectOpenInfoHead;
    }

    @Override
    public List<SaleTenderPriceOpenings> getPurchasePriceOpeningsBySubpackageId(String checkType,String subpackageId) {
        // 确保开标信息头存在
        this.queryBySubpackageId(checkType,subpackageId);
        // The head created or loaded above is not used further; the supplier-side price openings
        // are returned unchanged.
        List<SaleTenderPriceOpenings> tenderPriceOpeningsList=saleTenderPriceOpeningsService.getSalePriceOpeningsBySubpackageId(subpackageId, false);

        return tenderPriceOpeningsList;
    }
}
