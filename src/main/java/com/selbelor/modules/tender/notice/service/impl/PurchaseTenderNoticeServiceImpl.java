/*
 * Assembles the public view of a tender notice for the inquiry interface. getPublicResult loads
 * the notice head and copies its matching properties into the response. It then reads the notice's
 * items and fetches every subpackage they reference in one batch query keyed by id. One info entry
 * is built per item, mixing deadlines from the notice head with settings from the subpackage, and
 * the tender project number is added from the project head. Although the class is typed over the
 * project head mapper, every lookup in getPublicResult goes through the injected services.
 */
package com.selbelor.modules.tender.notice.service.impl;

import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.inquiry.service.PublicInquiryService;
import com.selbelor.modules.inquiry.vo.PublicInquiryVO;
import com.selbelor.modules.tender.notice.entity.PurchaseTenderNoticeHead;
import com.selbelor.modules.tender.notice.entity.PurchaseTenderNoticeItem;
import com.selbelor.modules.tender.notice.enumerate.PurchaseTenderNoticeTypeEnum;
import com.selbelor.modules.tender.notice.service.PurchaseTenderNoticeHeadService;
import com.selbelor.modules.tender.notice.service.PurchaseTenderNoticeItemService;
import com.selbelor.modules.tender.notice.vo.PurchaseTenderNoticeInfoVO;
import com.selbelor.modules.tender.notice.vo.PurchaseTenderNoticeVO;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectHead;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectSubpackageInfo;
import com.selbelor.modules.tender.project.enumerate.SubpackageInfoCheckTypeEnum;
import com.selbelor.modules.tender.project.mapper.PurchaseTenderProjectHeadMapper;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectHeadService;
import com.selbelor.modules.tender.project.service.impl.PurchaseTenderProjectSubpackageInfoServiceImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchaseTenderNoticeServiceImpl extends BaseServiceImpl<PurchaseTenderProjectHeadMapper, PurchaseTenderProjectHead> implements PublicInquiryService {

    @Autowired
    private PurchaseTenderNoticeHeadService purchaseTenderNoticeHeadService;
    @Autowired
    private PurchaseTenderNoticeItemService purchaseTenderNoticeItemService;
    /**
     * Injected as the concrete implementation class; it supplies the batch lookup of subpackages
     * by id.
     */
    @Autowired
    private PurchaseTenderProjectSubpackageInfoServiceImpl purchaseTenderProjectSubpackageInfoService;
    @Autowired
    private PurchaseTenderProjectHeadService purchaseTenderProjectHeadService;

    /**
     * Returns a successful result on every path that completes; a notice id with no head yields an
     * empty VO rather than an error, while a missing subpackage or project head surfaces as an
     * exception from the dereferences below.
     */
    @Override
    public Result<?> getPublicResult(String headId) {
        PurchaseTenderNoticeVO purchaseTenderNoticeVO = new PurchaseTenderNoticeVO();
        PurchaseTenderNoticeHead purchaseTenderNoticeHead = purchaseTenderNoticeHeadService.getById(headId);
        // No head found: the VO goes back with no copied fields and no info list.
        if(purchaseTenderNoticeHead == null){
            return Result.ok(purchaseTenderNoticeVO);
        }
        // Copies every property whose name and type match; the tenderProjectId read later for the
        // project lookup arrives through this copy.
        BeanUtils.copyProperties(purchaseTenderNoticeHead,purchaseTenderNoticeVO);
        //招标信息浏览表数据
        List<PurchaseTenderNoticeItem> purchaseTenderNoticeItems = purchaseTenderNoticeItemService.selectByMainId(headId);
        //获取分包id  批量查询分包的数据
        List<String> subpackageIds = purchaseTenderNoticeItems.stream().map(PurchaseTenderNoticeItem::getSubpackageId).distinct().collect(Collectors.toList());
        // Distinct ids keep the batch query from asking for a subpackage twice when several items
        // share it; the map built next keys subpackages by id and, on a duplicate id, keeps the
        // first one.
        List<PurchaseTenderProjectSubpackageInfo> purchaseTenderProjectSubpackageInfos = purchaseTenderProjectSubpackageInfoService.selectBatchIds(subpackageIds);
        //分包集合转成map
        Map<String, PurchaseTenderProjectSubpackageInfo> subpackageInfoMap = purchaseTenderProjectSubpackageInfos.stream()
                .collect(Collectors.toMap(ParentEntity::getId, noticeItem -> noticeItem,(o1, o2) -> o1));
        // Filled in the same order as the notice items, one entry per item.
        List<PurchaseTenderNoticeInfoVO> purchaseTenderNoticeInfoVOS = new ArrayList<>();
        //根据浏览表数据组装分包信息
        purchaseTenderNoticeItems.forEach(item -> {
            PurchaseTenderNoticeInfoVO purchaseTenderNoticeInfoVO = new PurchaseTenderNoticeInfoVO();
            //招标信息浏览表信息
            purchaseTenderNoticeInfoVO.setTenderProjectId(item.getTenderProjectId());
            purchaseTenderNoticeInfoVO.setSubpackageId(item.getSubpackageId());
            purchaseTenderNoticeInfoVO.setSubpackageName(item.getSubpackageName());
            // Sign-up and bidding end times come from the notice head, so every entry carries the
            // same values.
            purchaseTenderNoticeInfoVO.setSignUpEndTime(purchaseTenderNoticeHead.getSignUpEndTime());
            purchaseTenderNoticeInfoVO.setBiddingEndTime(purchaseTenderNoticeHead.getBiddingEndTime());
            //招标公告复制的招标文件提交截标时间以及文件澄清截标时间
            purchaseTenderNoticeInfoVO.setFileSubmitEndTime(purchaseTenderNoticeHead.getFileSubmitEndTime());
            purchaseTenderNoticeInfoVO.setFileClarificationEndTime(purchaseTenderNoticeHead.getFileClarificationEndTime());
            //分包信息
            PurchaseTenderProjectSubpackageInfo purchaseTenderProjectSubpackageInfo = subpackageInfoMap.get(item.getSubpackageId());
            // Each item's subpackage id must be among the loaded subpackages, because the map
            // lookup result is used without a null check.
            purchaseTenderNoticeInfoVO.setTenderProjectName(purchaseTenderProjectSubpackageInfo.getTenderProjectName());
            //取值分包信息是否报名
            String signUp = purchaseTenderProjectSubpackageInfo.getSignUp();
            // Sign-up is reported as "0" only when the subpackage's check type is pre-trial and
            // the notice is an invitation-bid or change-invitation-bid notice; for example a
            // pre-trial subpackage under an invitation-bid notice gets "0" even if its own sign-up
            // value is "1", while any other combination keeps the subpackage's value.
            if(SubpackageInfoCheckTypeEnum.PRE_TRIAL.getValue().equals(purchaseTenderProjectSubpackageInfo.getCheckType()) && (
                    PurchaseTenderNoticeTypeEnum.INVITATION_BID.getValue().equals(purchaseTenderNoticeHead.getNoticeType()) ||
                            PurchaseTenderNoticeTypeEnum.CHANGE_INVITATION_BID.getValue().equals(purchaseTenderNoticeHead.getNoticeType()))) {
                signUp = "0";
            }
            purchaseTenderNoticeInfoVO.setSignUp(signUp);
            purchaseTenderNoticeInfoVO.setBidding(purchaseTenderProjectSubpackageInfo.getBidding());
            purchaseTenderNoticeInfoVO.setSubpackageNumber(purchaseTenderProjectSubpackageInfo.getSubpackageNumber());
            //分包信息
            purchaseTenderNoticeInfoVO.setTenderType(purchaseTenderProjectSubpackageInfo.getTenderType());
            purchaseTenderNoticeInfoVO.setCheckType(purchaseTenderProjectSubpackageInfo.getCheckType());
            purchaseTenderNoticeInfoVO.setProcessType(purchaseTenderProjectSubpackageInfo.getProcessType());
            purchaseTenderNoticeInfoVO.setBidOpenType(purchaseTenderProjectSubpackageInfo.getBidOpenType());
            purchaseTenderNoticeInfoVO.setEvaluationType(purchaseTenderProjectSubpackageInfo.getEvaluationType());
            purchaseTenderNoticeInfoVO.setConsortiumBidding(purchaseTenderProjectSubpackageInfo.getConsortiumBidding());
            purchaseTenderNoticeInfoVO.setSignUpType(purchaseTenderProjectSubpackageInfo.getSignUpType());
            //报名开始时间取分包
            purchaseTenderNoticeInfoVO.setSignUpBeginTime(purchaseTenderProjectSubpackageInfo.getSignUpBeginTime());
            //预审文件澄清截止时间取分包
            purchaseTenderNoticeInfoVO.setPreFileClarificationEndTime(purchaseTenderProjectSubpackageInfo.getPreFileClarificationEndTime());
            purchaseTenderNoticeInfoVO.setPreOpenBiddingTime(purchaseTenderProjectSubpackageInfo.getPreOpenBiddingTime());
            purchaseTenderNoticeInfoVO.setBiddingBeginTime(purchaseTenderProjectSubpackageInfo.getBiddingBeginTime());
            // Overwrites the consortium-bidding value set from the subpackage a few lines up, so
            // the entry ends up with the notice head's value.
            purchaseTenderNoticeInfoVO.setConsortiumBidding(purchaseTenderNoticeHead.getConsortiumBidding());
            purchaseTenderNoticeInfoVOS.add(purchaseTenderNoticeInfoVO);
        });
        //招标项目
        PurchaseTenderProjectHead projectHead = purchaseTenderProjectHeadService.getById(purchaseTenderNoticeVO.getTenderProjectId());
        // The project head is looked up by the tender project id copied from the notice head and
        // must exist, since its number is read directly.
        purchaseTenderNoticeVO.setTenderProjectNumber(projectHead.getTenderProjectNumber());
        purchaseTenderNoticeVO.setPurchaseTenderNoticeInfoVOS(purchaseTenderNoticeInfoVOS);
        return Result.ok(purchaseTenderNoticeVO);
    }

    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void apply(PublicInquiryVO inquiryVO) {

    }

}
