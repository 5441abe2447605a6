package com.selbelor.modules.ebidding.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;
import com.selbelor.modules.bidding.enumerate.StageTypeEnum;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingHead;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItem;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingSupplier;
import com.selbelor.modules.ebidding.enumerate.EbiddingDelayRuleEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingMethodEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingScopeEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingStatusEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingWayEnum;
import com.selbelor.modules.ebidding.mapper.PurchaseEbiddingHeadMapper;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingHeadService;
import com.selbelor.modules.ebidding.vo.PurchaseEbiddingConfirmVO;
import com.selbelor.modules.ebidding.vo.PurchaseEbiddingHeadVO;
import com.selbelor.modules.inquiry.qualification.service.PurchaseExecuteReviewService;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.ObjectUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

@Service
public class PurchaseEbiddingHeadServiceImpl extends BaseServiceImpl<PurchaseEbiddingHeadMapper, PurchaseEbiddingHead> implements PurchaseEbiddingHeadService, PurchaseExecuteReviewService {



    /**
     * Validates the head VO, then normalises it in place: it fills in defaults, sets status, times
     * and publisher, and zeroes fields unused by the chosen method. It throws
     * IllegalArgumentException or ELSBootException on the first rule that fails.
     */
    private void checkAndSetParam(PurchaseEbiddingHeadVO headVO) {
        Date beginTime = headVO.getBeginTime();
        Assert.notNull(beginTime, I18nUtil.translate("i18n_alert_OuvKKIxOLVW_50f9240f", "竞价开始时间不能为空！"));
        Assert.isTrue(beginTime.after(new Date()), I18nUtil.translate("i18n_alert_OuvKKIlTfUAPKIW_22eb88a", "竞价开始时间必须大于当前时间！"));
        BigDecimal keepMinute = headVO.getKeepMinute();
        Assert.notNull(headVO.getChangeRange(), I18nUtil.translate("i18n_alert_umDiBzxOLV_2cd60c7","价格调整幅度不能为空"));
        Assert.hasText(headVO.getRangeUnit(), I18nUtil.translate("i18n_alert_BztLxOLV_3b65a2e9","幅度单位不能为空"));
        if (EbiddingMethodEnum.BRITISH.getValue().equals(headVO.getEbiddingMethod())) {
            Assert.notNull(keepMinute, I18nUtil.translate("i18n_alert_uTKIWzsWKIxOLVW_78c93f21","持续时间（分钟）时间不能为空！"));
        }
        // Auto quoting outside British requires a start price, which the single-mode item check
        // later enforces per item.
        if ("1".equals(headVO.getPurchaseAutoQuote()) && !EbiddingMethodEnum.BRITISH.getValue().equals(headVO.getEbiddingMethod())) {
            Assert.isTrue("1".equals(headVO.getSetStartPrice()), I18nUtil.translate("i18n_alert_JOsuWlTGRAAu_6bbab75f","自动报价，必须设置起拍价"));
        }
        // This comparison runs for any method once both values are present. The required-field
        // checks for the delay rule come later and only apply to British.
        if (!EbiddingDelayRuleEnum.NOT_ALLOW_DELAY.getValue().equals(headVO.getDelayRule()) && ObjectUtils.isNotEmpty(headVO.getKeepMinute()) && ObjectUtils.isNotEmpty(headVO.getBeforeEndMinute())) {
            // keepMinute is a BigDecimal and is cut to whole minutes through its string form. For
            // example, 15.9 becomes 15, so a beforeEndMinute of 15 passes and 16 fails.
            Integer keepMinute1 = Double.valueOf(String.valueOf(headVO.getKeepMinute())).intValue();
            Assert.isTrue(headVO.getBeforeEndMinute()<= keepMinute1, I18nUtil.translate("i18n__yWPORzslTXUuTKI_8cb9e8b0","结束前多少分钟必须小于等于持续时间"));
        }
        Integer participateQuantity = headVO.getParticipateQuantity();
        Assert.notNull(participateQuantity, I18nUtil.translate("i18n_alert_sUWRxOLV_988f07b","参与数量不能为空"));
        List<PurchaseEbiddingSupplier> supplierList = headVO.getPurchaseEbiddingSupplierList();
        // inviteQuantity is taken from the supplier list before the scope is known. The list must
        // not be null even for public scope, or size() throws.
        headVO.setInviteQuantity(supplierList.size());
        String ebiddingScope = StrUtil.isNotBlank(headVO.getEbiddingScope()) ? headVO.getEbiddingScope() : EbiddingScopeEnum.INVITE.getValue();
        headVO.setEbiddingScope(ebiddingScope);
        if (EbiddingScopeEnum.INVITE.getValue().equals(ebiddingScope)) {
            Assert.notEmpty(supplierList, I18nUtil.translate("i18n_alert_RdXABxOLV_453a9d0e","供应商列表不能为空"));
            // 供应商的数量>=参与数量
            Assert.isTrue(participateQuantity.compareTo(headVO.getInviteQuantity()) <=0, I18nUtil.translate("i18n_alert_RdXjWRlTfUsUWR_3340063e","供应商的数量必须大于参与数量"));
        }
        List<String> checkWayList = Arrays.asList(EbiddingWayEnum.PACKAGE.getValue(), EbiddingWayEnum.BATCH.getValue());
        // Package and batch modes carry prices on the head, so the head amounts are checked here.
        // Single and disposable modes check the prices per item in the loop.
        if ("1".equals(headVO.getSetStartPrice()) && checkWayList.contains(headVO.getEbiddingWay())) {
            // 头信息起拍价
            Assert.notNull(headVO.getStartTotalAmount(), I18nUtil.translate("i18n_alert_eVHAAuxOLV_8dad61ef","头信息起拍价不能为空"));
            Assert.isTrue(headVO.getStartTotalAmount().compareTo(BigDecimal.ZERO) > 0, I18nUtil.translate("i18n__AAtudrfUW_6a4d7760","起拍单价应该大于0"));
        }
        if ("1".equals(headVO.getSendTargetPrice()) && checkWayList.contains(headVO.getEbiddingWay())){
            // 头信息目标价
            Assert.notNull(headVO.getTargetTotalAmount(), I18nUtil.translate("i18n_alert_eVHIBuxOLV_6094452c","头信息目标价不能为空"));
        }
        // When suppliers supply the tax rate, echo is required. Otherwise package and batch modes
        // need the head tax code and rate.
        if ("1".equals(headVO.getSupplierTaxRate())) {
            // 供应商税率为是的时候，需要应标必须为是
            Assert.isTrue("1".equals(headVO.getNeedEcho()), I18nUtil.translate("i18n_alert_RdXfIWTPdBlTLK_542b7b05","供应商税率，需要应标必须为是"));
        } else if (checkWayList.contains(headVO.getEbiddingWay())){
            // 头信息-税码必填
            Assert.hasText(headVO.getTaxCode(), I18nUtil.translate("i18n_alert_eVHfoxOLV_ffe669a5","头信息税码不能为空"));
            // 头信息-税率必填
            Assert.hasText(headVO.getTaxRate(), I18nUtil.translate("i18n_alert_eVHfIxOLV_c0d1322b","头信息税率不能为空"));
        }
        if ("1".equals(headVO.getNeedEcho())) {
            Assert.notNull(headVO.getEchoEndTime(), I18nUtil.translate("i18n_alert_dByRKIxOLV_29c03139","应标截止时间不能为空"));
            Assert.isTrue(headVO.getEchoEndTime().after(new Date()), I18nUtil.translate("i18n_alert_dByRKIlTfUAPKI_bc6345de","应标截止时间必须大于当前时间"));
            // Echo has to close before bidding starts, because the status set below moves from
            // WAIT_REPLY to WAIT_BIDDING.
            Assert.isTrue(headVO.getEchoEndTime().before(beginTime), I18nUtil.translate("i18n_alert_dByRKIlTXUOuvKKI_e41cb500","应标截止时间必须小于竞价开始时间"));
        }
        if (EbiddingMethodEnum.BRITISH.getValue().equals(headVO.getEbiddingMethod())) {
            if (EbiddingWayEnum.SINGLE.getValue().equals(headVO.getEbiddingWay())) {
                Assert.notNull(headVO.getIntervalMinute(), I18nUtil.translate("i18n_alert_ImKIxOLV_f1534aee","间隔时间不能为空"));
                Assert.isTrue(headVO.getIntervalMinute().compareTo(BigDecimal.ONE) >= 0, I18nUtil.translate("i18n_alert_ImKIlTfUEUW_39975591","间隔时间必须大于等于1"));
            }
            String delayRule = headVO.getDelayRule();
            if (EbiddingDelayRuleEnum.UNLIMITED_DELAY_COUNT.getValue().equals(delayRule)) {
                Assert.notNull(headVO.getBeforeEndMinute(), I18nUtil.translate("i18n_alert_yWPORzsxOLV_61d00fc1","结束前多少分钟不能为空"));
                Assert.notNull(headVO.getDelayMinute(), I18nUtil.translate("i18n_alert_OAzsWxOLV_1b9f0ebe","延期分钟数不能为空"));
            } else if(EbiddingDelayRuleEnum.LIMIT_DELAY_COUNT.getValue().equals(delayRule)) {
                Assert.notNull(headVO.getBeforeEndMinute(), I18nUtil.translate("i18n_alert_yWPORzsxOLV_61d00fc1","结束前多少分钟不能为空"));
                Assert.notNull(headVO.getDelayMinute(), I18nUtil.translate("i18n_alert_OAzsWxOLV_1b9f0ebe","延期分钟数不能为空"));
                Assert.notNull(headVO.getDelayCount(), I18nUtil.translate("i18n_alert_qOAmWxOLV_b027dc17","可延期次数不能为空"));
                Assert.isTrue(headVO.getDelayCount()>=1, I18nUtil.translate("i18n__qIOAmWlTfUEU1_be835c81","可以延期次数必须大于等于1"));
            }
            if (EbiddingScopeEnum.PUBLIC.getValue().equals(ebiddingScope)) {
                Assert.notNull(headVO.getApplyEndTime(), I18nUtil.translate("i18n_alert_RvOuWsRyRKIxOLV_e89e5a4d","公开竞价，报名截止时间不能为空"));
                // With echo enabled, applyEndTime must come before echoEndTime. Otherwise it must
                // come before beginTime. echoEndTime has already been checked to fall before
                // beginTime, so the chain applyEnd < echoEnd < begin holds.
                Date time = "1".equals(headVO.getNeedEcho()) ? headVO.getEchoEndTime() : headVO.getBeginTime();
                String message = "1".equals(headVO.getNeedEcho()) ? I18nUtil.translate("i18n_alert_sRyRKIlTXUdByRKI_3a02a1dc","报名截止时间必须小于应标截止时间") : I18nUtil.translate("i18n_alert_sRyRKIlTXUOuvKKI_1d1b5655","报名截止时间必须小于竞价开始时间");
                Assert.isTrue(time.after(headVO.getApplyEndTime()), message);
            }
        } else if ("1".equals(headVO.getPurchaseAutoQuote())
                && EbiddingWayEnum.SINGLE.getValue().equals(headVO.getEbiddingWay())) {
            // Every item must carry a start price above zero. The filter dereferences
            // getStartPrice() directly, so an item with a null start price fails here before the
            // per-item null check further down.
            List<PurchaseEbiddingItem> startPriceList = headVO.getPurchaseEbiddingItemList().stream()
                    .filter(e -> e.getStartPrice().compareTo(BigDecimal.ZERO) > 0)
                    .collect(Collectors.toList());
            // The list sizes differ as soon as one item has a price of zero or below, so a partly
            // priced list is rejected along with an empty one.
            if (CollectionUtils.isEmpty(startPriceList) ||
                    headVO.getPurchaseEbiddingItemList().size() != startPriceList.size()) {
                throw new ELSBootException(I18nUtil.translate("i18n__AAtudrfUW_6a4d7760","起拍单价应该大于0"));
            }
        }
        if (EbiddingMethodEnum.DUTCH.getValue().equals(headVO.getEbiddingMethod())) {
            Assert.notNull(keepMinute, I18nUtil.translate("i18n_alert_uTKIWzsWKIxOLVW_78c93f21","持续时间（分钟）时间不能为空！"));
            if (EbiddingWayEnum.SINGLE.getValue().equals(headVO.getEbiddingWay())) {
                Assert.notNull(headVO.getIntervalMinute(), I18nUtil.translate("i18n_alert_ImKIxOLV_f1534aee","间隔时间不能为空"));
                Assert.isTrue(headVO.getIntervalMinute().compareTo(BigDecimal.ONE) >= 0, I18nUtil.translate("i18n_alert_ImKIlTfUEUW_39975591","间隔时间必须大于等于1"));
            }
        }
        // This repeats the null checks for British and Dutch and adds the lower bound of 1 minute.
        // It must pass before endTime is computed from keepMinute.
        if (EbiddingMethodEnum.BRITISH.getValue().equals(headVO.getEbiddingMethod()) || EbiddingMethodEnum.DUTCH.getValue().equals(headVO.getEbiddingMethod())) {
            Assert.notNull(keepMinute, I18nUtil.translate("i18n_alert_uTKIWzsWKIxOLVW_78c93f21","持续时间（分钟）时间不能为空！"));
            Assert.isTrue(keepMinute.compareTo(BigDecimal.ONE) >= 0, I18nUtil.translate("i18n_alert_uTKIzslTfUEU1_c98a9b5d","持续时间（分钟）必须大于等于1"));
        }
        // 校验行信息数据
        List<PurchaseEbiddingItem> itemList = headVO.getPurchaseEbiddingItemList();
        Assert.notEmpty(itemList, I18nUtil.translate("i18n_alert_cVHxOLV_c6f5290a","行信息不能为空"));
        for (PurchaseEbiddingItem item : itemList) {
           // The head values are copied into each item before the item is checked, so the checks
           // see the merged values.
           headToItem(headVO, item);
           if (EbiddingWayEnum.SINGLE.getValue().equals(headVO.getEbiddingWay()) || EbiddingWayEnum.DISPOSABLE.getValue().equals(headVO.getEbiddingWay())){
               if ("1".equals(headVO.getSendTargetPrice())) {
                   // 行目标价
                   Assert.notNull(item.getTargetPrice(), I18nUtil.translate("i18n_alert_cVHIBuxOLV_c33b9114","行信息目标价不能为空"));
               }
               if ("1".equals(headVO.getSetStartPrice())) {
                   // 行起拍价
                   Assert.notNull(item.getStartPrice(), I18nUtil.translate("i18n_alert_cVHAAuxOLV_f054add7","行信息起拍价不能为空"));
                   Assert.isTrue(item.getStartPrice().compareTo(BigDecimal.ZERO) > 0, I18nUtil.translate("i18n__AAtudrfUW_6a4d7760","起拍单价应该大于0"));
               }
               if (!"1".equals(headVO.getSupplierTaxRate())) {
                   // 行信息-税码必填
                   Assert.hasText(item.getTaxCode(), I18nUtil.translate("i18n_alert_cVHfoxOLV_76b200bd","行信息税码不能为空"));
                   // 行信息-税率必填
                   Assert.hasText(item.getTaxRate(), I18nUtil.translate("i18n_alert_cVHfIxOLV_379cc943","行信息税率不能为空"));
               }
           }
           if ("1".equals(headVO.getMustMaterialNumber())) {
               // 物料编码必填
               Assert.hasText(item.getMaterialNumber(), I18nUtil.translate("i18n_alert_cVHSLAoxOLV_f66aee85","行信息物料编码不能为空"));
           }
           // When no delivery date is given, the required date is used as the delivery date.
           if (item.getDeliveryDate()==null){
               item.setDeliveryDate(item.getRequireDate());
           }
        }
        // 如果应标阶段有必传附件，则必须设置应标为是
        List<PurchaseAttachmentDemandDTO> needEchoList;
        // Any required attachment in the response stage forces needEcho to "1". The attachment
        // demand list must not be null.
        needEchoList = headVO.getPurchaseAttachmentDemandList().stream().filter(demand -> "1".equals(demand.getRequired()))
                .filter(demand -> StageTypeEnum.RESPONSE.getValue().equals(demand.getStageType()))
                .collect(Collectors.toList());
        if (CollectionUtil.isNotEmpty(needEchoList)) {
            Assert.isTrue("1".equals(headVO.getNeedEcho()), I18nUtil.translate("i18n_alert_WWWWWWBIlVWTPdBlTLK_1eae1d00","[${0}]附件必传，需要应标必须为是", new String[]{StageTypeEnum.RESPONSE.getDesc()}));
        }
        // 校验确认项
        checkConfirm(headVO);
        // 确认项有必填时，需要应标必须为是
        List<PurchaseEbiddingConfirmVO> purchaseEbiddingConfirmList;
        purchaseEbiddingConfirmList = headVO.getPurchaseEbiddingConfirmList().stream().filter(confirm -> "1".equals(confirm.getMust()))
                .collect(Collectors.toList());
        if (CollectionUtil.isNotEmpty(purchaseEbiddingConfirmList)) {
            Assert.isTrue("1".equals(headVO.getNeedEcho()), I18nUtil.translate("i18n_alert_WWWWWWjRLdlSWTPdBlTLK_74e3d92d","[${0}]有确认项必填，需要应标必须为是", new String[]{StageTypeEnum.RESPONSE.getDesc()}));
        }
        // The status depends only on needEcho. A value of "1" waits for echo replies, and any
        // other value goes straight to waiting for bidding.
        headVO.setEbiddingStatus("1".equals(headVO.getNeedEcho()) ? EbiddingStatusEnum.WAIT_REPLY.getValue(): EbiddingStatusEnum.WAIT_BIDDING.getValue());
        // Converts keepMinute to seconds and adds them to beginTime. For example, 30 minutes
        // becomes 1800 seconds, so a 10:00 start ends at 10:30. keepMinute may be null here for
        // methods other than British or Dutch, and the result is only stored for those two
        // methods.
        Date endTime = DateUtil.offsetSecond(beginTime, SysUtil.minuteToSecond(keepMinute, 1));
        if (EbiddingMethodEnum.BRITISH.getValue().equals(headVO.getEbiddingMethod()) || EbiddingMethodEnum.DUTCH.getValue().equals(headVO.getEbiddingMethod())) {
            headVO.setEndTime(endTime);
        }
        headVO.setStartTime(beginTime);
        // A round that is already set is kept. Only a missing round starts at 1.
        headVO.setCurrentRound(headVO.getCurrentRound() == null  ? 1 : headVO.getCurrentRound());
        LoginUserDTO user = SysUtil.getLoginUser();
        headVO.setPublishUser(user.getSubAccount()+"_"+user.getRealname());// 发布人账号
        headVO.setPublishTime(new Date());
        headVO.setDeleted(CommonConstant.DEL_FLAG_0);
        // Only single mode uses an interval between items. Other modes store zero, which overrides
        // the value validated above.
        if ((EbiddingMethodEnum.BRITISH.getValue().equals(headVO.getEbiddingMethod()) || EbiddingMethodEnum.DUTCH.getValue().equals(headVO.getEbiddingMethod()))
                && !EbiddingWayEnum.SINGLE.getValue().equals(headVO.getEbiddingWay())) {
            headVO.setIntervalMinute(BigDecimal.ZERO);
        }
        if (EbiddingMethodEnum.BRITISH.getValue().equals(headVO.getEbiddingMethod()) && headVO.getIntervalMinute() == null) {
            headVO.setIntervalMinute(BigDecimal.ZERO);
        }
        // Without delay, the British delay fields are zeroed so stale input is not stored.
        if (EbiddingMethodEnum.BRITISH.getValue().equals(headVO.getEbiddingMethod()) && EbiddingDelayRuleEnum.NOT_ALLOW_DELAY.getValue().equals(headVO.getDelayRule())) {
            headVO.setBeforeEndMinute(0);
            headVO.setDelayMinute(0);
            headVO.setDelayCount(0);
        }
        // Unlimited delay stores the count as 0, so 0 means no limit here rather than no delays.
        if (EbiddingMethodEnum.BRITISH.getValue().equals(headVO.getEbiddingMethod()) && EbiddingDelayRuleEnum.UNLIMITED_DELAY_COUNT.getValue().equals(headVO.getDelayRule())) {
            headVO.setDelayCount(0);
        }
        // Methods other than British drop all delay settings. Dutch keeps its keepMinute and
        // interval, while any other method zeroes both.
        if (!EbiddingMethodEnum.BRITISH.getValue().equals(headVO.getEbiddingMethod())) {
            if (!EbiddingMethodEnum.DUTCH.getValue().equals(headVO.getEbiddingMethod())) {
                headVO.setKeepMinute(BigDecimal.ZERO);
                headVO.setIntervalMinute(BigDecimal.ZERO);
            }
            headVO.setDelayRule("");
            headVO.setBeforeEndMinute(0);
            headVO.setDelayMinute(0);
            headVO.setDelayCount(0);
        }
        // Only an explicit "0" clears echoEndTime. A null needEcho leaves it untouched.
        if ("0".equals(headVO.getNeedEcho())) {
            headVO.setEchoEndTime(null);
        }
        // An invite-scope auction has no registration, so applyEndTime is cleared.
        if (EbiddingScopeEnum.INVITE.getValue().equals(headVO.getEbiddingScope())) {
            headVO.setApplyEndTime(null);
        }

    }

}
