package com.selbelor.modules.ebidding.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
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
     * Validates a bidding head before publishing and fills in derived and default fields (invite
     * count, scope, status, start and end time, publisher, cleared unused fields). The first
     * failed Assert or ELSBootException stops it, so on a failure only the fields set before that
     * point have been changed.
     */
    private void checkAndSetParam(PurchaseEbiddingHeadVO headVO) {
        //判断竞价开始时间是否为空 且 开始时间必须大于当前时间
        Date beginTime = headVO.getBeginTime();
        Assert.notNull(beginTime, I18nUtil.translate("i18n_alert_OuvKKIxOLVW_50f9240f", "竞价开始时间不能为空！"));
        // The begin time must be strictly later than the moment of the check, so a begin time
        // equal to now is rejected.
        Assert.isTrue(beginTime.after(new Date()), I18nUtil.translate("i18n_alert_OuvKKIlTfUAPKIW_22eb88a", "竞价开始时间必须大于当前时间！"));

        //持续时间
        BigDecimal keepMinute = headVO.getKeepMinute();
        //价格调整幅度是否为空
        Assert.notNull(headVO.getChangeRange(), I18nUtil.translate("i18n_alert_umDiBzxOLV_2cd60c7", "价格调整幅度不能为空"));
        Assert.hasText(headVO.getRangeUnit(), I18nUtil.translate("i18n_alert_BztLxOLV_3b65a2e9", "幅度单位不能为空"));

        //英式竞价使用
        if(EbiddingMethodEnum.BRITISH.getValue().equals(headVO.getEbiddingMethod())) {
            //判断是否填写持续时间
            Assert.notNull(keepMinute, I18nUtil.translate("i18n_alert_uTKIWzsWKIxOLVW_78c93f21", "持续时间（分钟）时间不能为空！"));
        }

        /**
         *  初始报价
         * 自动报价  && 竞价方式不是英式的标记起拍价必须是true --》 两个判断都不符合的时候不会执行
         * 自动报价  && 竞价方式是英式的不判断
         * 非自动报价 不判断
         */
        if ("1".equals(headVO.getPurchaseAutoQuote()) && !EbiddingMethodEnum.BRITISH.getValue().equals(headVO.getEbiddingMethod())) {
            // Automatic quoting needs a start price for every method except British.
            Assert.isTrue("1".equals(headVO.getSetStartPrice()),I18nUtil.translate("i18n_alert_JOsuWlTGRAAu_6bbab75f", "自动报价，必须设置起拍价"));
        }

        //结束前多少分钟小于等于持续时间 当自选竞价延期规则不是不允许延期 且 持续时间不等于空 且 结束前多少分钟不等于空

        if (!EbiddingDelayRuleEnum.NOT_ALLOW_DELAY.getValue().equals(headVO.getDelayRule()) && ObjectUtils.isNotEmpty(headVO.getKeepMinute()) && ObjectUtils.isNotEmpty(headVO.getBeforeEndMinute())) {
            // keepMinute is converted through its string form to a double and then truncated. For
            // example, 10.9 becomes 10, so a beforeEndMinute of 10 passes and 11 fails. This check
            // runs for every method whose delay rule is not "not allow delay", including a blank
            // rule.
            Integer keepMinute1 = Double.valueOf(String.valueOf(headVO.getKeepMinute())).intValue();
            Assert.isTrue(headVO.getBeforeEndMinute().intValue() <= keepMinute1.intValue(), I18nUtil.translate("i18n__yWPORzslTXUuTKI_8cb9e8b0", "结束前多少分钟必须小于等于持续时间"));
        }


        //判断参与数量和供应商数量
        Integer participateQuantity = headVO.getParticipateQuantity();
        Assert.notNull(participateQuantity, I18nUtil.translate("i18n_alert_sUWRxOLV_988f07b", "参与数量不能为空"));

        List<PurchaseEbiddingSupplier> supplierList = headVO.getPurchaseEbiddingSupplierList();
        // The invite count is always taken from the supplier list size, whatever scope is used.
        headVO.setInviteQuantity(supplierList.size());

        // A blank scope defaults to invite. The value is written back, so the later clearing of
        // applyEndTime sees the same scope.
        String ebiddingScope = StrUtil.isNotBlank(headVO.getEbiddingScope()) ? headVO.getEbiddingScope() : EbiddingScopeEnum.INVITE.getValue();
        headVO.setEbiddingScope(ebiddingScope);
        if (EbiddingScopeEnum.INVITE.getValue().equals(ebiddingScope)) {
            Assert.notEmpty(supplierList, I18nUtil.translate("i18n_alert_RdXABxOLV_453a9d0e", "供应商列表不能为空"));
            // Participate quantity may not exceed the number of invited suppliers. For example, 3
            // of 5 passes and 6 of 5 fails.
            Assert.isTrue(participateQuantity.compareTo(headVO.getInviteQuantity()) <= 0, I18nUtil.translate("i18n_alert_RdXjWRlTfUsUWR_3340063e", "供应商的数量必须大于参与数量"));
        }

        //检验起拍价和目标价 的总金额
        List<String> checkWayList = Arrays.asList(EbiddingWayEnum.PACKAGE.getValue(), EbiddingWayEnum.BATCH.getValue());
        // Head-level start and target totals are checked only for package and batch ways. For
        // single and disposable ways the per-line prices are checked in the item loop.
        if ("1".equals(headVO.getSetStartPrice()) && checkWayList.contains(headVO.getEbiddingWay())) {
            Assert.notNull(headVO.getStartTotalAmount(), I18nUtil.translate("i18n_alert_eVHAAuxOLV_8dad61ef", "头信息起拍价不能为空"));
            Assert.isTrue(headVO.getStartTotalAmount().compareTo(BigDecimal.ZERO) > 0, I18nUtil.translate("i18n__AAtudrfUW_6a4d7760", "起拍单价应该大于0"));
        }

        if ("1".equals(headVO.getSendTargetPrice()) && checkWayList.contains(headVO.getEbiddingWay())) {
            Assert.notNull(headVO.getTargetTotalAmount(), I18nUtil.translate("i18n_alert_eVHIBuxOLV_6094452c", "头信息目标价不能为空"));
        }

        //供应商税率，需要应标必须为是
        if ("1".equals(headVO.getSupplierTaxRate())) {
            // When the supplier enters the tax rate, bidders must respond. Otherwise package and
            // batch ways need a head tax code and tax rate.
            Assert.isTrue("1".equals(headVO.getNeedEcho()), I18nUtil.translate("i18n_alert_RdXfIWTPdBlTLK_542b7b05", "供应商税率，需要应标必须为是"));
        } else if (checkWayList.contains(headVO.getEbiddingWay())) {
            //不是供应商税率，税码不能为空
            Assert.hasText(headVO.getTaxCode(), I18nUtil.translate("i18n_alert_eVHfoxOLV_ffe669a5", "头信息税码不能为空"));
            //不是供应商税率，税率不能为空
            Assert.hasText(headVO.getTaxRate(), I18nUtil.translate("i18n_alert_eVHfIxOLV_c0d1322b", "头信息税率不能为空"));
        }

        //判断是否需要应标
        if("1".equals(headVO.getNeedEcho())){
            //应标封标时间不能为空
            Assert.notNull(headVO.getEchoEndTime(), I18nUtil.translate("i18n_alert_dByRKIxOLV_29c03139", "应标截止时间不能为空"));
            //应标封标时间大于当前时间
            Assert.isTrue(headVO.getEchoEndTime().after(new Date()), I18nUtil.translate("i18n_alert_dByRKIlTfUAPKI_bc6345de", "应标截止时间必须大于当前时间"));

            //应标封标时间小于竞价开始时间
            Assert.isTrue(headVO.getEchoEndTime().before(beginTime), I18nUtil.translate("i18n_alert_dByRKIlTXUOuvKKI_e41cb500", "应标截止时间必须小于竞价开始时间"));
        }

        /**
         * 英式竞价 和 非英式竞价的区别判断
         */
        if (EbiddingMethodEnum.BRITISH.getValue().equals(headVO.getEbiddingMethod())) {

            // 竞拍方式
            if(EbiddingWayEnum.SINGLE.getValue().equals(headVO.getEbiddingWay())){
                //间隔时间不能为空
                Assert.notNull(headVO.getIntervalMinute(), I18nUtil.translate("i18n_alert_ImKIxOLV_f1534aee", "间隔时间不能为空"));
                //间隔时间大于等于一
                Assert.isTrue(headVO.getIntervalMinute().compareTo(BigDecimal.ONE) >= 0, I18nUtil.translate("i18n_alert_ImKIlTfUEUW_39975591", "间隔时间必须大于等于1"));
            }

            //延期规则判断
            String delayRule = headVO.getDelayRule();
            // An unlimited delay rule needs the trigger window and the delay length. A limited
            // rule also needs a count of at least 1. Any other rule skips these checks.
            if (EbiddingDelayRuleEnum.UNLIMITED_DELAY_COUNT.getValue().equals(delayRule)) {
                //结束前多少分钟不能为空
                Assert.notNull(headVO.getBeforeEndMinute(), I18nUtil.translate("i18n_alert_yWPORzsxOLV_61d00fc1", "结束前多少分钟不能为空"));
                //延期分钟数不能为空
                Assert.notNull(headVO.getDelayMinute(), I18nUtil.translate("i18n_alert_OAzsWxOLV_1b9f0ebe", "延期分钟数不能为空"));
            } else if (EbiddingDelayRuleEnum.LIMIT_DELAY_COUNT.getValue().equals(delayRule)) {
                //结束前多少分钟不能为空
                Assert.notNull(headVO.getBeforeEndMinute(), I18nUtil.translate("i18n_alert_yWPORzsxOLV_61d00fc1", "结束前多少分钟不能为空"));
                //延期分钟数不能为空
                Assert.notNull(headVO.getDelayMinute(), I18nUtil.translate("i18n_alert_OAzsWxOLV_1b9f0ebe", "延期分钟数不能为空"));
                //可延期次数不能为空
                Assert.notNull(headVO.getDelayCount(), I18nUtil.translate("i18n_alert_qOAmWxOLV_b027dc17", "可延期次数不能为空"));
                //可延期次数最小为1
                Assert.isTrue(headVO.getDelayCount() >= 1, I18nUtil.translate("i18n__qIOAmWlTfUEU1_be835c81", "可以延期次数必须大于等于1"));
            }

            //如果是公开竞价，则要填写报名截止时间，报名截止时间不能大于竞价开始时间、应标截止时间（如果有的话）
            if (EbiddingScopeEnum.PUBLIC.getValue().equals(ebiddingScope)) {
                // Public scope needs a registration deadline. It is compared with the echo end
                // time when a response is required, and with the begin time otherwise, so the
                // deadline always comes before the next stage.
                Assert.notNull(headVO.getApplyEndTime(), I18nUtil.translate("i18n_alert_RvOuWsRyRKIxOLV_e89e5a4d", "公开竞价，报名截止时间不能为空"));
                Date time = "1".equals(headVO.getNeedEcho()) ? headVO.getEchoEndTime() : headVO.getBeginTime();
                String message = "1".equals(headVO.getNeedEcho())?I18nUtil.translate("i18n_alert_sRyRKIlTXUdByRKI_3a02a1dc", "报名截止时间必须小于应标截止时间"):I18nUtil.translate("i18n_alert_sRyRKIlTXUOuvKKI_1d1b5655", "报名截止时间必须小于竞价开始时间");
                // The check is strict, so a deadline equal to the reference time fails.
                Assert.isTrue(time.after(headVO.getApplyEndTime()), message);
            }
        } else {
            //非英式竞价
            /**
             * 自动报价
             * 单项竞价
             * 则每行的起拍价都需要大于0
             */
            if ("1".equals(headVO.getPurchaseAutoQuote())&&EbiddingWayEnum.SINGLE.getValue().equals(headVO.getEbiddingWay())) {
                //行起拍价都必须大于0
                List<PurchaseEbiddingItem> startPriceList = headVO.getPurchaseEbiddingItemList().stream().filter(e -> e.getStartPrice().compareTo(BigDecimal.ZERO) > 0).collect(Collectors.toList());
                // Every line needs a start price above 0. An empty filtered list, or fewer matches
                // than lines, means at least one line fails.
                if(CollectionUtils.isEmpty(startPriceList) || headVO.getPurchaseEbiddingItemList().size() != startPriceList.size()){
                    throw new ELSBootException(I18nUtil.translate("i18n__AAtudrfUW_6a4d7760", "起拍单价应该大于0"));
                }
            }

        }



        // Dutch bidding needs a keep time. Its single way also needs an interval of at least 1, as
        // British single does.
        if(EbiddingMethodEnum.DUTCH.getValue().equals(headVO.getEbiddingMethod())){
            //当竞价方式是荷兰式 判断 持续时间是否为空
            Assert.notNull(keepMinute, I18nUtil.translate("i18n_alert_uTKIWzsWKIxOLVW_78c93f21", "持续时间（分钟）时间不能为空！"));

            //单项竞价
            if(EbiddingWayEnum.SINGLE.getValue().equals(headVO.getEbiddingWay())){
                //间隔时间不能为空
                Assert.notNull(headVO.getIntervalMinute(), I18nUtil.translate("i18n_alert_ImKIxOLV_f1534aee", "间隔时间不能为空"));
                //间隔时间大于等于一
                Assert.isTrue(headVO.getIntervalMinute().compareTo(BigDecimal.ONE) >= 0, I18nUtil.translate("i18n_alert_ImKIlTfUEUW_39975591", "间隔时间必须大于等于1"));
            }
        }

        // Both timed methods need a keep time of at least 1 minute. Other methods may leave
        // keepMinute empty, and it is set to 0 further down.
        if(EbiddingMethodEnum.BRITISH.getValue().equals(headVO.getEbiddingMethod())||EbiddingMethodEnum.DUTCH.getValue().equals(headVO.getEbiddingMethod())){
            //当竞价方式是荷兰式或英式，判断 存续时间是否为空，且持续时间（分钟）必须大于等于1
            Assert.notNull(keepMinute, I18nUtil.translate("i18n_alert_uTKIWzsWKIxOLVW_78c93f21", "持续时间（分钟）时间不能为空！"));
            Assert.isTrue(keepMinute.compareTo(BigDecimal.ONE) >= 0, I18nUtil.translate("i18n_alert_uTKIzslTfUEU1_c98a9b5d", "持续时间（分钟）必须大于等于1"));
        }

        List<PurchaseEbiddingItem> itemList = headVO.getPurchaseEbiddingItemList();
        // At least one line is required. Each line first receives the head values, and only then
        // is it validated.
        Assert.notEmpty(itemList, I18nUtil.translate("i18n_alert_cVHxOLV_c6f5290a", "行信息不能为空"));
        for (PurchaseEbiddingItem item : itemList) {
            // 将头信息带入行
            headToItem(headVO, item);
            //校验行信息起拍价目标价

            if (EbiddingWayEnum.SINGLE.getValue().equals(headVO.getEbiddingWay()) || EbiddingWayEnum.DISPOSABLE.getValue().equals(headVO.getEbiddingWay())) {
                //目标价格是否为空
                if ("1".equals(headVO.getSendTargetPrice())) {
                    // Target and start prices are checked per line only for single and disposable
                    // ways. These mirror the head-total checks for package and batch ways.
                    Assert.notNull(item.getTargetPrice(), I18nUtil.translate("i18n_alert_cVHIBuxOLV_c33b9114", "行信息目标价不能为空"));
                }
                //是否需要起拍价，如果需要
                if ("1".equals(headVO.getSetStartPrice())) {
                    Assert.notNull(item.getStartPrice(), I18nUtil.translate("i18n_alert_cVHAAuxOLV_f054add7", "行信息起拍价不能为空"));
                    //起拍单价应该大于0
                    Assert.isTrue(item.getStartPrice().compareTo(BigDecimal.ZERO) > 0, I18nUtil.translate("i18n__AAtudrfUW_6a4d7760", "起拍单价应该大于0"));
                }


                //行的税码和税率
                if (!"1".equals(headVO.getSupplierTaxRate())) {
                    // Each line needs its own tax code and tax rate unless the supplier supplies
                    // the tax rate.
                    Assert.hasText(item.getTaxCode(), I18nUtil.translate("i18n_alert_cVHfoxOLV_76b200bd", "行信息税码不能为空"));
                    Assert.hasText(item.getTaxRate(), I18nUtil.translate("i18n_alert_cVHfIxOLV_379cc943", "行信息税率不能为空"));
                }
            }

            // Material numbers are required only when the head flag is "1".
            if("1".equals(headVO.getMustMaterialNumber())){
                Assert.hasText(item.getMaterialNumber(), I18nUtil.translate("i18n_alert_cVHSLAoxOLV_f66aee85", "行信息物料编码不能为空"));
            }

            // If a line has no delivery date, the require date is used instead, which may also be
            // null.
            if(item.getDeliveryDate() == null){
                //如果行没有填写交货时间，则交货时间取需求时间
                item.setDeliveryDate(item.getRequireDate());
            }
        }

        //检验必传附件
        List<PurchaseAttachmentDemandDTO> needEchoList = headVO.getPurchaseAttachmentDemandList().stream().filter(s -> "1".equals(s.getRequired())).filter(e -> StageTypeEnum.RESPONSE.getValue().equals(e.getStageType())).collect(Collectors.toList());
        // A required attachment in the response stage can only be collected if bidders respond, so
        // needEcho must be "1".
        if (CollectionUtil.isNotEmpty(needEchoList)) {
            Assert.isTrue("1".equals(headVO.getNeedEcho()), I18nUtil.translate("i18n_alert_WWWWWWBIlVWTPdBlTLK_1eae1d00", "[${0}]附件必传，需要应标必须为是", new String[]{StageTypeEnum.RESPONSE.getDesc()}));
        }

        //检验确认项
        checkConfirm(headVO);

        //检验必填确认项
        List<PurchaseEbiddingConfirmVO> purchaseEbiddingConfirmList = headVO.getPurchaseEbiddingConfirmList().stream().filter(s -> "1".equals(s.getMust())).collect(Collectors.toList());
        // The same rule applies to required confirmation items: they force needEcho to "1".
        if (CollectionUtil.isNotEmpty(purchaseEbiddingConfirmList)) {
            Assert.isTrue("1".equals(headVO.getNeedEcho()), I18nUtil.translate("i18n_alert_WWWWWWjRLdlSWTPdBlTLK_74e3d92d", "[${0}]有确认项必填，需要应标必须为是", new String[]{StageTypeEnum.RESPONSE.getDesc()}));
        }


        //设置状态

        headVO.setEbiddingStatus("1".equals(headVO.getNeedEcho()) ? EbiddingStatusEnum.WAIT_REPLY.getValue() : EbiddingStatusEnum.WAIT_BIDDING.getValue());

        //结束时间
        Date endTime = DateUtil.offsetSecond(beginTime, SysUtil.minuteToSecond(keepMinute, 1));

        //英式竞价 && 荷兰式竞价
        if(EbiddingMethodEnum.BRITISH.getValue().equals(headVO.getEbiddingMethod())||EbiddingMethodEnum.DUTCH.getValue().equals(headVO.getEbiddingMethod())){
            // Only British and Dutch bidding get an end time: begin time plus keepMinute converted
            // to seconds. For example, a 10:00 begin with 30 minutes gives an end of 10:30.
            headVO.setEndTime(endTime);
        }
        // The start time always copies the validated begin time.
        headVO.setStartTime(beginTime);
        // An existing round is kept. A new head starts at round 1.
        headVO.setCurrentRound(headVO.getCurrentRound() == null ? 1 : headVO.getCurrentRound());
        //发布人
        LoginUser user = SysUtil.getLoginUser();
        // The publisher is stored as "subAccount_realname" of the current login user.
        headVO.setPublishUser(user.getSubAccount() + "_" + user.getRealname());
        headVO.setPublishTime(new Date());
        headVO.setDeleted(CommonConstant.DEL_FLAG_0);

        // 间隔时间默认为0
        if ((EbiddingMethodEnum.BRITISH.getValue().equals(headVO.getEbiddingMethod()) || EbiddingMethodEnum.DUTCH.getValue().equals(headVO.getEbiddingMethod())) &&
                !EbiddingWayEnum.SINGLE.getValue().equals(headVO.getEbiddingWay())
        ) {
            // A timed method that is not the single way uses no interval, so any entered value is
            // overwritten with 0.
            headVO.setIntervalMinute(BigDecimal.ZERO);
        }
        //英式竞价默认间隔时间
        if (EbiddingMethodEnum.BRITISH.getValue().equals(headVO.getEbiddingMethod()) && headVO.getIntervalMinute() == null) {
            // British single already has its interval checked above. This only covers a British
            // head that still has a null interval.
            headVO.setIntervalMinute(BigDecimal.ZERO);
        }
        // 不允许延期
        if (EbiddingMethodEnum.BRITISH.getValue().equals(headVO.getEbiddingMethod()) && EbiddingDelayRuleEnum.NOT_ALLOW_DELAY.getValue().equals(headVO.getDelayRule())) {
            // With no delay allowed, all delay fields are zeroed so stale values cannot trigger a
            // delay.
            headVO.setBeforeEndMinute(0);
            headVO.setDelayMinute(0);
            headVO.setDelayCount(0);
        }
        //不限制延期次数
        if (EbiddingMethodEnum.BRITISH.getValue().equals(headVO.getEbiddingMethod()) && EbiddingDelayRuleEnum.UNLIMITED_DELAY_COUNT.getValue().equals(headVO.getDelayRule())) {
            // An unlimited delay rule stores a count of 0.
            headVO.setDelayCount(0);
        }

        // 非英式竞价默认值
        if (!EbiddingMethodEnum.BRITISH.getValue().equals(headVO.getEbiddingMethod())) {
            // Methods that are neither British nor Dutch have no keep time or interval, so both
            // become 0.
            if(!EbiddingMethodEnum.DUTCH.getValue().equals(headVO.getEbiddingMethod())){
                headVO.setKeepMinute(BigDecimal.ZERO);
                headVO.setIntervalMinute(BigDecimal.ZERO);
            }
            // Delay settings apply only to British bidding. They are cleared for every other
            // method, Dutch included.
            headVO.setDelayRule("");
            headVO.setBeforeEndMinute(0);
            headVO.setDelayMinute(0);
            headVO.setDelayCount(0);
        }

        //设置不需要应标
        if("0".equals(headVO.getNeedEcho())){
            // The echo end time is cleared only when needEcho is exactly "0". Other values leave
            // it untouched.
            headVO.setEchoEndTime(null);
        }

        //清空报名截止时间
        if (EbiddingScopeEnum.INVITE.getValue().equals(headVO.getEbiddingScope())) {
            // An invite-only scope has no registration stage, so any applyEndTime is dropped.
            headVO.setApplyEndTime(null);
        }

    }

}
