/*
 * Handles the supplier side of a purchase bidding: confirming the award, building the ranked
 * confirmation list, publishing results, creating price records, reporting ownership links between
 * suppliers, exporting the award sheet and listing negotiation rounds. confirmBid and
 * saveConfirmBid both run optConfirmBid, which validates through checkParam and check, rewrites
 * the item rows and the head, and calls publish when result approval is off. publish takes each
 * supplier's final-price rows from handleBiddingItem, mirrors them to sale rows and purchase
 * request rows, marks every supplier won or lost and may call createPriceInfo. findConfirmBidList
 * scores suppliers through getTotalSource and its helpers and orders them in rankByTotalScore.
 * queryRiskRelationFind flattens supplier ownership data before analyseSupplierRelationRisk
 * compares the accounts pairwise.
 */
package com.selbelor.modules.bidding.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.poi.excel.ExcelWriter;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.IPUtils;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.bidding.entity.BiddingEvaluationTemplateHead;
import com.selbelor.modules.bidding.entity.BiddingSupplier;
import com.selbelor.modules.bidding.entity.PurchaseBiddingEvaResult;
import com.selbelor.modules.bidding.entity.PurchaseBiddingHead;
import com.selbelor.modules.bidding.entity.PurchaseBiddingItem;
import com.selbelor.modules.bidding.entity.PurchaseBiddingSpecialist;
import com.selbelor.modules.bidding.entity.PurchaseBiddingTalkPriceContinue;
import com.selbelor.modules.bidding.entity.SaleBiddingHead;
import com.selbelor.modules.bidding.entity.SaleBiddingItem;
import com.selbelor.modules.bidding.enumerate.BiddingItemStatusEnum;
import com.selbelor.modules.bidding.enumerate.BiddingStatusEnum;
import com.selbelor.modules.bidding.enumerate.MemberRoleEnum;
import com.selbelor.modules.bidding.enumerate.MemberTypeEnum;
import com.selbelor.modules.bidding.enumerate.ReplyStatusEnum;
import com.selbelor.modules.bidding.enumerate.RiskTypeEnum;
import com.selbelor.modules.bidding.mapper.BiddingEvaluationTemplateHeadMapper;
import com.selbelor.modules.bidding.mapper.BiddingSupplierMapper;
import com.selbelor.modules.bidding.mapper.PurchaseBiddingEvaResultMapper;
import com.selbelor.modules.bidding.mapper.PurchaseBiddingHeadMapper;
import com.selbelor.modules.bidding.mapper.PurchaseBiddingItemMapper;
import com.selbelor.modules.bidding.mapper.PurchaseBiddingSpecialistMapper;
import com.selbelor.modules.bidding.mapper.SaleBiddingHeadMapper;
import com.selbelor.modules.bidding.mapper.SaleBiddingItemMapper;
import com.selbelor.modules.bidding.service.BiddingSupplierService;
import com.selbelor.modules.bidding.service.PurchaseBiddingEvaResultService;
import com.selbelor.modules.bidding.service.PurchaseBiddingItemService;
import com.selbelor.modules.bidding.service.PurchaseBiddingTalkPriceContinueService;
import com.selbelor.modules.bidding.service.SaleBiddingItemService;
import com.selbelor.modules.bidding.vo.BiddingEvaResultVO;
import com.selbelor.modules.bidding.vo.BiddingSupplierVO;
import com.selbelor.modules.bidding.vo.SupplierInvesttreeInfoVO;
import com.selbelor.modules.bidding.vo.SupplierRelationFindResultVO;
import com.selbelor.modules.bidding.vo.TalkPriceSupplierVo;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusItemEnum;
import com.selbelor.modules.demand.mapper.PurchaseRequestItemMapper;
import com.selbelor.modules.demand.service.PurchaseRequestItemService;
import com.selbelor.modules.inquiry.enumerate.PriceCreateWayEnum;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeMainDataRpcService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeSupplierRpcService;
import com.selbelor.modules.price.api.dto.PurchaseInformationRecordsDTO;
import com.selbelor.modules.price.enumerate.PriceSourceTypeEnum;
import com.selbelor.modules.price.enumerate.PurchaseInformationPriceTypeEnum;
import com.selbelor.modules.specialist.entity.SpecialistHistoryBiddingInfo;
import com.selbelor.modules.specialist.service.SpecialistHistoryBiddingInfoService;
import com.selbelor.modules.supplier.api.dto.EnterpriseRiskDTO;
import com.selbelor.modules.supplier.api.dto.SupplierCompanyHoldingDTO;
import com.selbelor.modules.supplier.api.dto.SupplierHumanHoldingDTO;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

import lombok.extern.slf4j.Slf4j;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * Extends MyBatis-Plus ServiceImpl over BiddingSupplierMapper, so the unqualified list and
 * updateBatchById calls below read and write bidding supplier rows.
 */
@Slf4j
@Service
public class BiddingSupplierServiceImpl extends ServiceImpl<BiddingSupplierMapper, BiddingSupplier> implements BiddingSupplierService {
    /**
     * Used for supplier reads by head id and for the wrapper delete. The inherited service methods
     * handle the batch updates.
     */
    @Resource
    private BiddingSupplierMapper biddingSupplierMapper;
    
	@Resource
	private PurchaseBiddingHeadMapper purchaseBiddingHeadMapper;
	
    /**
     * The item mapper handles reads and the material update. The item service below handles the
     * batch and wrapper updates.
     */
    @Resource
    private PurchaseBiddingItemMapper purchaseBiddingItemMapper;

    /**
     * Also provides lambdaUpdate, which optConfirmBid uses to clear the final-price flag across a
     * whole head.
     */
    @Resource
    private PurchaseBiddingItemService purchaseBiddingItemService;
    
	@Resource
	private SaleBiddingHeadMapper saleBiddingHeadMapper;
	
    @Resource
    private SaleBiddingItemMapper saleBiddingItemMapper;
    
    @Resource
    private SaleBiddingItemService saleBiddingItemService;

    @Resource
    private PurchaseBiddingSpecialistMapper purchaseBiddingSpecialistMapper;

    @Resource
    private PurchaseRequestItemMapper purchaseRequestItemMapper;

    @Autowired
    private PurchaseRequestItemService purchaseRequestItemService;
    
	@Resource
	private InquiryInvokeMainDataRpcService inquiryInvokeMainDataRpcService;

    @Resource
    private InquiryInvokeSupplierRpcService inquiryInvokeSupplierRpcService;

    /**
     * Its history rows are matched by bidding number and tenant account when an award is
     * confirmed.
     */
    @Resource
    private SpecialistHistoryBiddingInfoService specialistHistoryBiddingInfoService;
    @Resource
    private PurchaseBiddingEvaResultMapper purchaseBiddingEvaResultMapper;
    @Resource
    private BiddingEvaluationTemplateHeadMapper biddingEvaluationTemplateHeadMapper;

    /**
     * Used only in queryTalkPriceRecord, where it totals each supplier's rows for one round, gross
     * and net.
     */
    @Resource
    private PurchaseBiddingEvaResultService purchaseBiddingEvaResultService;
    
    /**
     * Returns every supplier row of the head as the mapper gives it. Unlike findConfirmBidList and
     * queryTalkPriceRecord, it applies no reply-status filter.
     */
    @Override
    public List<BiddingSupplier> selectByMainId(String mainId) {
        return biddingSupplierMapper.selectByMainId(mainId);
    }

    /**
     * Public entry to the bid-principal check. It returns normally for a principal and throws
     * ELSBootException for anyone else.
     */
    @Override
    public void checkPermission(String id) {

        check(id);
    }


    /**
     * Only a project member whose role is bid principal on this bidding head may continue. Any
     * other user gets an exception, including one who is on the head under a different role.
     */
    private void check(String id){
        // Only the logged-in user's sub-account takes part in the comparison below.
        LoginUser user = SysUtil.getLoginUser();
        // A head with no project principal gives an empty list, so every user is refused. A head
        // with two principal rows lets either of those users through.
        List<String> specialistList = purchaseBiddingSpecialistMapper.selectByMainId(id).stream().filter(specialist -> MemberTypeEnum.PROJECT.getValue().equals(specialist.getMemberType()))
                .filter(specialist -> MemberRoleEnum.BID_PRINCIPAL.getValue().equals(specialist.getMemberRole()))
                .map(PurchaseBiddingSpecialist::getSubAccount).collect(Collectors.toList());

        // The match is exact string equality on the sub-account.
        if(!specialistList.contains(user.getSubAccount())){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_oper_no_bidding_principal_bidding",
                    "只有招标负责人可以操作！"));
        }
    }

    /**
     * Checks the award before anything is written. It throws on the first row that breaks a rule,
     * and it fills in a quota of 100 for won rows when split awarding is off.
     */
    private void checkParam(PurchaseBiddingHead head,List<BiddingSupplierVO> list){

        // The permission check runs first, so a non-principal is refused before any row is
        // inspected, on both the confirm path and the save path.
        check(head.getId());

        // The quota way is read once. A value of "1" selects split awarding in the loop below, and
        // every other value, null included, selects single-winner awarding.
        String quoteWay = head.getQuotaWay();
        // Keys are item numbers and values are the summed quota of won rows from every supplier in
        // the request. Rows with the same item number from different suppliers fall into one
        // entry.
        Map<String,BigDecimal> checkQuotaMap = new HashMap<>();
        for(BiddingSupplierVO supplierVO:list){

            // These are the client's row objects. This method may change their quota, and
            // optConfirmBid later writes these same objects back.
            List<PurchaseBiddingItem> purchaseBiddingItemList = supplierVO.getPurchaseBiddingItemList();

            for(PurchaseBiddingItem item:purchaseBiddingItemList){
                // Quote way "1" is split awarding. A won row must then carry a price and a split
                // percentage, and each item number's percentages across suppliers are summed.
                if("1".equals(quoteWay)){
                    // In split mode a won row is checked for a price before a quota, so a row
                    // lacking both reports the missing price.
                    if(BiddingItemStatusEnum.BIDDING_WIN.getValue().equals(item.getItemStatus())){

                        if(item.getPrice()==null){
                            throw new ELSBootException(I18nUtil.translate("i18n_alert_oper_no_quotation_bidding",
                                    "未报价的行项不能设置中标！"));
                        }
                        if(item.getQuota()==null){
                            throw new ELSBootException(I18nUtil.translate("i18n_alert_empty_no_input_split_proportion_bidding",
                                    "请输入对应中标项的拆分比率%！"));
                        }

                        // For example, supplier A wins item "10" at 70 and supplier B at 30. The
                        // entry becomes 70, then 100.
                        if(checkQuotaMap.containsKey(item.getItemNumber())){
                            checkQuotaMap.put(item.getItemNumber(),checkQuotaMap.get(item.getItemNumber()).add(item.getQuota()));
                        }else{
                            checkQuotaMap.put(item.getItemNumber(),item.getQuota());
                        }
                    }else{
                        // Under evaluation way "1", a lost row may not keep a non-zero split
                        // percentage. A null or zero value is accepted.
                        if("1".equals(head.getBidEvaluationWay()) && !(item.getQuota()==null || item.getQuota().compareTo(BigDecimal.ZERO)==0)){
                            throw new ELSBootException(I18nUtil.translate("i18n_alert_fail_input_split_proportion_no_win_bid_bidding",
                                    "未中标项不能录入拆分比率%！"));
                        }
                    }
                }else{
                    // Without split awarding, the quota the client sent on a won row is ignored
                    // and replaced by 100.
                    if(BiddingItemStatusEnum.BIDDING_WIN.getValue().equals(item.getItemStatus())){

                        if(item.getPrice()==null){
                            throw new ELSBootException(I18nUtil.translate("i18n_alert_oper_no_quotation_bidding",
                                    "未报价的行项不能设置中标！"));
                        }

                        // Without split awarding, each won row counts as 100%. A second winner on
                        // the same item number raises the sum to 200, which fails the check below.
                        item.setQuota(BigDecimal.valueOf(100));
                        if(checkQuotaMap.containsKey(item.getItemNumber())){
                            checkQuotaMap.put(item.getItemNumber(),checkQuotaMap.get(item.getItemNumber()).add(item.getQuota()));
                        }else{
                            checkQuotaMap.put(item.getItemNumber(),item.getQuota());
                        }
                    }else{
                        if("1".equals(head.getBidEvaluationWay()) && !(item.getQuota()==null || item.getQuota().compareTo(BigDecimal.ZERO)==0)){
                            throw new ELSBootException(I18nUtil.translate("i18n_alert_fail_input_split_proportion_no_win_bid_bidding",
                                    "未中标项不能录入拆分比率%！"));
                        }
                    }
                }
            }
        }

        // Only the summed totals are checked here. Every row has already passed its own checks, so
        // a single bad row throws before this loop is reached.
        for(String itemNumber:checkQuotaMap.keySet()){
            BigDecimal quota = checkQuotaMap.get(itemNumber);
            if(quota!=null){
                // Every item number that has a winner must total exactly 100. For example, 60 plus
                // 40 passes and 60 plus 30 fails. Item numbers with no winner never enter the map,
                // so they are not checked.
                if(quota.compareTo(BigDecimal.valueOf(100))!=0 ){
                    // The message depends on the mode: a split total that is not 100, or more than
                    // one winner for an item in single-winner mode.
                    if("1".equals(quoteWay)){
                        throw new ELSBootException(I18nUtil.translate("i18n_alert_fail_split_proportion_no_eq_100_bidding",
                                "中标比率之和必须等于100%"));
                    }else{
                        throw new ELSBootException(I18nUtil.translate("i18n_alert_xvzlBndIeImSLRiTiFIusBtL_dc497e10",
                                "不拆分授标的项目同一个物料只允许选择一家中标单位！"));
                    }
                }
            }

        }
    }

    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void confirmBid(String headId, List<BiddingSupplierVO> list) {
        // The head is read fresh by id. The client's list supplies only the item rows.
        PurchaseBiddingHead head = purchaseBiddingHeadMapper.selectById(headId);
        // A cancelled bidding is refused here before any other check runs. saveConfirmBid does not
        // make this check.
        Assert.isTrue(!BiddingStatusEnum.CANCEL.getValue().equals(head.getBiddingStatus()), I18nUtil.translate("", "单据已作废不允许操作！"));
        optConfirmBid(head,list);
    }

    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void saveConfirmBid(String headId, List<BiddingSupplierVO> list) {
        // Takes the same award path as confirmBid but skips the cancel check. Status and
        // permission are still enforced in optConfirmBid.
        PurchaseBiddingHead head = purchaseBiddingHeadMapper.selectById(headId);
        optConfirmBid(head,list);
    }

    /**
     * Everything it writes happens in the caller's transaction. Any exception thrown here,
     * including one from publish, rolls back the item, head and sale updates together.
     */
    private void optConfirmBid(PurchaseBiddingHead head, List<BiddingSupplierVO> list) {

        // Award confirmation is allowed only while the head is in evaluation, confirming or price
        // negotiation.
        if(!BiddingStatusEnum.EVA_BIDDING.getValue().equals(head.getBiddingStatus()) && !BiddingStatusEnum.CONFIRM_ING.getValue().equals(head.getBiddingStatus()) && ! BiddingStatusEnum.TALK_PRICE.getValue().equals(head.getBiddingStatus())){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_fail_status_can_not_determine_bid_bidding",
                    "当前状态不能定标！"));
        }

        // Validation finishes before the first write, so a rejected award leaves every row
        // unchanged.
        checkParam(head,list);

        // Collects the rows of all suppliers into one list so that a single batch update can save
        // them.
        List<PurchaseBiddingItem> batchUpdate = new ArrayList<>();
        for(BiddingSupplierVO supplierVO:list){
            List<PurchaseBiddingItem> purchaseBiddingItemList1 = supplierVO.getPurchaseBiddingItemList();

            for(PurchaseBiddingItem item:purchaseBiddingItemList1){
                // Any row not marked as won is stored as lost. The client does not have to send
                // lost rows with an explicit status.
                if (!BiddingItemStatusEnum.BIDDING_WIN.getValue().equals(item.getItemStatus())){
                    item.setItemStatus(BiddingItemStatusEnum.BIDDING_FAIL.getValue());
                }
                // This test runs after lost rows were relabelled, so only rows the client marked
                // as won get quota quantities and amounts. Lost rows keep whatever quota figures
                // they were sent with.
                if(BiddingItemStatusEnum.BIDDING_WIN.getValue().equals(item.getItemStatus())){

                    if ("1".equals(head.getQuotaWay())){
                        // Split quantity equals required quantity times quota/100, with the ratio
                        // rounded to 6 decimal places. For example, 1000 × 0.333333 = 333.333.
                        BigDecimal multiply = item.getRequireQuantity().multiply(item.getQuota().divide(BigDecimal.valueOf(100), 6, RoundingMode.HALF_DOWN));
                        item.setQuotaQuantity(multiply);
                    }else {
                        // Without split awarding the quota is 100, so the whole required quantity
                        // goes to the winner.
                        item.setQuotaQuantity(item.getRequireQuantity());
                    }
                    //设置拆分金额
                    //含税拆分金额
                    BigDecimal taxAmount = item.getQuotaQuantity().multiply(item.getPrice());
                    // The gross amount uses the split quantity, for example 333.333 × 12 =
                    // 3999.996. The net amount starts equal to the gross and is replaced only when
                    // a tax rate is given.
                    BigDecimal divide = taxAmount;
                    //不含税拆分金额
                    if(StringUtils.isNotBlank(item.getTaxRate())){
                        // Net amount equals tax-inclusive amount / (1 + rate/100). The rate ratio
                        // is rounded to 2 decimal places and the result to 6. For example, 1130 /
                        // 1.13 = 1000.000000. A blank rate leaves net equal to gross.
                        divide = taxAmount.divide(BigDecimal.ONE.add(new BigDecimal(item.getTaxRate()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_DOWN)), 6, RoundingMode.HALF_DOWN);
                    }

                    // checkParam has already verified that every won row has a non-null price, so
                    // the multiplication above has a price to use.
                    item.setQuotaTaxAmount(taxAmount);
                    item.setQuotaNetAmount(divide);
                }
                // Each submitted row becomes the final price row. The update below first clears
                // the flag on every row of the head, so older rounds lose it.
                item.setFinalPrice("1");
                // One line per submitted row is logged with its split quantity and amounts,
                // whether the row won or lost.
                log.error("更新中标信息拆分金额,招标单号:"+head.getBiddingNumber()
                        + "行号:"+ item.getItemNumber()
                        + ","+"拆分数量:"+ item.getQuotaQuantity()
                        + ","+"含税金额"+ item.getQuotaTaxAmount()
                        + "," + "不含税金额" + item.getQuotaNetAmount());
            }
            batchUpdate.addAll(purchaseBiddingItemList1);
        }

        // With an empty submission the final-price flags are left as they were, and only the head
        // status changes.
        if(!batchUpdate.isEmpty()){
            // The flag must be cleared before the batch update. Reversing the order would leave
            // every row of the head marked "0".
            purchaseBiddingItemService.lambdaUpdate()
                    .set(PurchaseBiddingItem::getFinalPrice, "0")
                    .eq(PurchaseBiddingItem::getHeadId, head.getId())
                    .update();
            // The batch update goes by id, so each submitted row must carry its database id. Rows
            // are sent in batches of 2000.
            purchaseBiddingItemService.updateBatchById(batchUpdate,2000);
        }

        // The user supplies the confirming sub-account for the head and the tenant account that
        // limits the specialist history update.
        LoginUser user = SysUtil.getLoginUser();

        //更新主数据状态
        PurchaseBiddingHead purchaseBiddingHead = new PurchaseBiddingHead();
        // Only id, status, IP and confirming sub-account are set. Under MyBatis-Plus's default of
        // skipping null fields, the other head columns keep their values.
        purchaseBiddingHead.setId(head.getId());
        purchaseBiddingHead.setBiddingStatus(BiddingStatusEnum.CONFIRM_ED.getValue());
        purchaseBiddingHead.setConfirmBidIp(IPUtils.getIpAddr());
        purchaseBiddingHead.setConfirmBidBy(user.getSubAccount());

        // Zero updated rows means the head was not updated. The exception makes the transaction
        // roll back.
        int count = purchaseBiddingHeadMapper.updateById(purchaseBiddingHead);

        if(count==0){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改"));
        }

        //更新销售招标定标状态
        saleBiddingHeadMapper.updateByMainId(head.getId(),BiddingStatusEnum.CONFIRM_ED.getValue());

        //更新专家历史招标记录状态
        UpdateWrapper<SpecialistHistoryBiddingInfo> updateWrapper = new UpdateWrapper<>();
        // Matching uses both the bidding number and the current user's tenant account, so history
        // rows of other tenants with the same number are not touched. The entity passed is empty,
        // so only the set clause is written.
        updateWrapper.lambda().eq(SpecialistHistoryBiddingInfo::getBiddingNumber,head.getBiddingNumber());
        updateWrapper.lambda().eq(BaseEntity::getElsAccount,user.getElsAccount());
        updateWrapper.lambda().set(SpecialistHistoryBiddingInfo::getBiddingStatus,BiddingStatusEnum.CONFIRM_ED.getValue());
        specialistHistoryBiddingInfoService.update(new SpecialistHistoryBiddingInfo(),updateWrapper);
        
        // When result approval is "1", publish does not run here. Winner status, sale rows and
        // price records then wait until publish is called separately.
        String resultAudit = head.getResultAudit();
    	// 如果定价不需要审批
        if(!"1".equals(resultAudit)) {
            publish(head.getId());
    	}
    }

    @Override
    public List<BiddingSupplierVO> findConfirmBidList(String headId, boolean isCheck) {

        // Passing false skips the principal check. The list itself is built the same way either
        // way.
        if(isCheck) {
            check(headId);
        }
        // The head supplies the evaluation way, the confirm-bid way and the evaluation template
        // number used for scoring below.
        PurchaseBiddingHead purchaseBiddingHead = purchaseBiddingHeadMapper.selectById(headId);
        //查询所有的报价（供应商和明细）
        List<PurchaseBiddingItem> biddingItems = purchaseBiddingItemMapper.selectByMainId(headId);
        // Rows are deduplicated on supplier account, item number and round, and a null round is
        // set to 1 first, so a null-round row and a round-1 row share a key. On a clash the later
        // row wins but keeps the earlier row's position.
        Collection<PurchaseBiddingItem> itemList = biddingItems.stream().map(item -> {
            Integer talkPriceStage = item.getTalkPriceStage() == null ? 1 : item.getTalkPriceStage();
            item.setTalkPriceStage(talkPriceStage);
            return item;
        }).collect(Collectors.toMap(item ->item.getToElsAccount()+"_"+item.getItemNumber()+"_"+item.getTalkPriceStage(), Function.identity(), (oldValue, newValue) -> newValue,LinkedHashMap::new)).values();
        Map<String, List<PurchaseBiddingItem>> listMap = itemList.stream().collect(Collectors.groupingBy(PurchaseBiddingItem::getToElsAccount));
        Map<String, Integer> elsAccountTalkPriceStage = new LinkedHashMap<>();
        // Builds a map from supplier account to highest round. For example, rows of A in rounds 1,
        // 2 and 3 give A → 3.
        for (String toElsAccount : listMap.keySet()) {
            List<PurchaseBiddingItem> biddingItemList = listMap.getOrDefault(toElsAccount,new ArrayList<>());
            // Finds each supplier's highest negotiation round. Only rows from that round are kept
            // below, so a supplier's earlier quotes never reach the confirmation list.
            Integer talkPriceStage = biddingItemList.stream().max(Comparator.comparing(PurchaseBiddingItem::getTalkPriceStage)).get().getTalkPriceStage();
            elsAccountTalkPriceStage.put(toElsAccount, talkPriceStage);
        }
        // Keeps a row only when its round equals its own supplier's highest round. If supplier A
        // is at round 3 and B stops at round 1, A shows round 3 and B shows round 1.
        List<PurchaseBiddingItem> purchaseBiddingItems = itemList.stream().filter(item -> elsAccountTalkPriceStage.get(item.getToElsAccount()).equals(item.getTalkPriceStage())).collect(Collectors.toList());

        // Rows with a blank supplier account are dropped here. Such rows cannot be attached to any
        // supplier below.
        Map<String,List<PurchaseBiddingItem>> hashMapItem = purchaseBiddingItems.stream().filter(purchaseBiddingItem -> StringUtils.isNotBlank(purchaseBiddingItem.getToElsAccount())).collect(Collectors.groupingBy(PurchaseBiddingItem::getToElsAccount));

        //查询所有参与招标供应商
        List<BiddingSupplier> biddingSupplierList = biddingSupplierMapper.selectByMainId(headId).stream()
                .filter(bidding -> bidding.getReplyStatus().equals(ReplyStatusEnum.QUOTE_BID.getValue()))
                .collect(Collectors.toList());

        // Every evaluation result of the head is read once and grouped by supplier account below.
        // Each supplier then looks up its own list without another query.
        List<PurchaseBiddingEvaResult> biddingEvaResultList = purchaseBiddingEvaResultMapper.selectList(new LambdaQueryWrapper<PurchaseBiddingEvaResult>().eq(PurchaseBiddingEvaResult::getHeadId, headId));

        Map<String,List<PurchaseBiddingEvaResult>> hashMap = new HashMap<>();
        if(!CollectionUtils.isEmpty(biddingEvaResultList)){
            hashMap = biddingEvaResultList.stream().collect(Collectors.groupingBy(PurchaseBiddingEvaResult::getToElsAccount));
        }
        // Both weights default to 100. An active template (status "1") matching the head's
        // evaluation number and the current tenant replaces them, and only the first such template
        // is used. The template's weights can be null, which makes getScore average over all
        // results.
        BigDecimal busWeight = new BigDecimal(100);
        BigDecimal tecWeight = new BigDecimal(100);
        if(!StringUtils.isEmpty(purchaseBiddingHead.getBidEvaluationNumber())){
            LambdaQueryWrapper<BiddingEvaluationTemplateHead> lambdaQueryWrapper = new LambdaQueryWrapper<BiddingEvaluationTemplateHead>()
                    .eq(BiddingEvaluationTemplateHead::getEvaluationNumber, purchaseBiddingHead.getBidEvaluationNumber())
                    .eq(BiddingEvaluationTemplateHead::getElsAccount, TenantContext.getTenant())
                    .eq(BiddingEvaluationTemplateHead::getTemplateStatus,"1").last(" limit 1");
            BiddingEvaluationTemplateHead biddingEvaluationTemplateHead = biddingEvaluationTemplateHeadMapper.selectOne(lambdaQueryWrapper);
            if(biddingEvaluationTemplateHead != null){
                busWeight = biddingEvaluationTemplateHead.getBusWeight();
                tecWeight = biddingEvaluationTemplateHead.getTecWeight();
            }
        }

        List<BiddingSupplierVO> resultList = new ArrayList<>();
        // Only suppliers whose reply status is quote bid are in this list, so invited suppliers
        // that did not quote are never ranked.
        for(BiddingSupplier supplier:biddingSupplierList){
            BiddingSupplierVO supplierVO = new BiddingSupplierVO();
            // Suppliers flagged with bidEva "1" are left out of the list and the ranking entirely.
            if(StringUtils.isNotBlank(supplier.getBidEva()) && "1".equals(supplier.getBidEva())){
                continue;
            }
            BeanUtil.copyProperties(supplier,supplierVO);
            // A supplier with no kept rows gets a null item list here. getTotalAmount then counts
            // its amount as zero.
            supplierVO.setPurchaseBiddingItemList(hashMapItem.get(supplier.getToElsAccount()));
            //处理综合排名
            if(hashMap.containsKey(supplierVO.getToElsAccount())){
                // Only suppliers with evaluation results get totalScoreNew and a freshly computed
                // totalScore. Others reach the ranking with the totalScore copied from their
                // supplier row.
                List<PurchaseBiddingEvaResult> purchaseBiddingEvaResults = hashMap.get(supplierVO.getToElsAccount());
                supplierVO.setPurchaseBiddingEvaResultList(purchaseBiddingEvaResults);
                // The same kept rows attached above are the ones getTotalAmount sums under
                // confirm-bid way "1".
                List<PurchaseBiddingItem> biddingItemList = hashMapItem.get(supplierVO.getToElsAccount());
                // What getTotalSource returns depends on the confirm-bid way. Way "1" gives the
                // quoted amount, way "2" gives the summed business and technical scores, and any
                // other way gives zero.
                BigDecimal totalSource = getTotalSource(purchaseBiddingHead, biddingItemList, purchaseBiddingEvaResults,busWeight,tecWeight);
                supplierVO.setTotalScoreNew(totalSource);
                // With evaluation way "0", the raw scores are summed without averaging over
                // evaluators. The price score is then added, with null counted as zero.
                if("0".equals(purchaseBiddingHead.getBidEvaluationWay())){
                    // Type "1" feeds scoreBus and type "2" feeds scoreTec, the same codes
                    // getTotalSource passes to getScore. For example, 40.50 + 30.00 plus a price
                    // score of 20 gives "90.50".
                    BigDecimal scoreBus = getOnlyAddScore("1", purchaseBiddingEvaResults);
                    BigDecimal scoreTec = getOnlyAddScore("2", purchaseBiddingEvaResults);
                    supplierVO.setTotalScore(scoreBus.add(scoreTec).add(supplier.getPriceScore() == null ? BigDecimal.ZERO : supplier.getPriceScore()).toString());
                }else{
                    // totalSource is the quoted amount under confirm-bid way "1", so this adds the
                    // price score to a money total.
                    supplierVO.setTotalScore(totalSource.add(supplier.getPriceScore() == null ? BigDecimal.ZERO : supplier.getPriceScore()).toString());
                }
            }
            resultList.add(supplierVO);
        }
        // Suppliers that had no evaluation results keep a blank total score. rankByTotalScore
        // turns that blank into "0" before it sorts.
        return rankByTotalScore(resultList,purchaseBiddingHead.getConfirmBidWay());
    }

    /**
     * 处理行报价
     * @param purchaseBiddingItemList
     */
    private List<PurchaseBiddingItem> handleBiddingItem(List<PurchaseBiddingItem> purchaseBiddingItemList) {
        // The list starts empty and replaces the input only when the input has rows, so a null or
        // empty list is returned as given.
        List<PurchaseBiddingItem> offerItem = new ArrayList<>();
        //存在多物料情况,要基于是否最终报价校验
        if(CollectionUtil.isNotEmpty(purchaseBiddingItemList)) {
            //按供应商分组
            Map<String, List<PurchaseBiddingItem>> itemMaps = purchaseBiddingItemList.stream().collect(Collectors.groupingBy(PurchaseBiddingItem::getToElsAccount));
            // For example, supplier A has round-1 and round-2 rows with only round 2 flagged "1",
            // so only round 2 is kept. Supplier B has no flagged row, so all of B's rows are kept.
            for (String key : itemMaps.keySet()) {
                List<PurchaseBiddingItem> initList = itemMaps.get(key);
                List<PurchaseBiddingItem> finalItem = initList.stream().filter(x -> "1".equals(x.getFinalPrice())).collect(Collectors.toList());
                if (CollectionUtil.isNotEmpty(finalItem)) {
                    offerItem.addAll(finalItem);
                } else {
                    offerItem.addAll(initList);
                }
            }
            purchaseBiddingItemList = offerItem;
        }
        return purchaseBiddingItemList;
    }


    /**
     * Way "2" averages each score type through getScore and sums the two. For example, a business
     * average of 42.50 and a technical average of 38.00 give 80.50.
     */
    private BigDecimal getTotalSource(PurchaseBiddingHead head,List<PurchaseBiddingItem> itemList,List<PurchaseBiddingEvaResult> evaList,BigDecimal busWeight,BigDecimal tecWeight){

        BigDecimal totalSource = BigDecimal.ZERO;
        // The weights are not passed on for way "1", so the amount is the same whichever template
        // applies.
        if("1".equals(head.getConfirmBidWay())){
            return getTotalAmount(itemList);
        }else if("2".equals(head.getConfirmBidWay())){
            BigDecimal scoreBus = getScore("1", evaList,busWeight);
            BigDecimal scoreTec = getScore("2", evaList,tecWeight);
            totalSource = scoreBus.add(scoreTec);
        }
        return totalSource;
    }


    /**
     * For example, a row priced 10 with quantity 5, a row priced 3 with no quantity and an
     * unpriced row give 50 + 3 = 53.
     */
    private BigDecimal getTotalAmount(List<PurchaseBiddingItem> itemList){

        BigDecimal totalAmount = BigDecimal.ZERO;

        if(itemList==null){
            return totalAmount;
        }

        for(PurchaseBiddingItem item:itemList){
            if(item.getPrice() != null){
                // A null required quantity counts as 1. Rows with no price are left out of the
                // sum.
                BigDecimal quantity = item.getRequireQuantity()==null?new BigDecimal(1):item.getRequireQuantity();
                BigDecimal price = item.getPrice();
                BigDecimal amount = price.multiply(quantity);
                totalAmount = totalAmount.add(amount);
            }

        }
        return totalAmount;
    }

    /**
     * Sums the scores of one regulation type without dividing. For example, 8.456 and 7 give
     * 15.456, which is returned as 15.46. With no matching result, the unscaled zero is returned.
     */
    private BigDecimal getOnlyAddScore(String type,List<PurchaseBiddingEvaResult> resultMap){

        BigDecimal totalScore = BigDecimal.ZERO;
        // A null list gives zero before any filtering.
        if(resultMap==null){
            return totalScore;
        }
        resultMap = resultMap.parallelStream().filter(result -> type.equals(result.getRegulationType())).collect(Collectors.toList());


        int count = 0;
        for(PurchaseBiddingEvaResult result:resultMap){
            totalScore = totalScore.add(result.getScore());
            count++;

        }
        if(count==0){
            return totalScore;
        }
        return totalScore.setScale(2, RoundingMode.HALF_UP);
    }

    /**
     * For example, three results of one type from two evaluator sub-accounts that sum to 170 give
     * 170 / 2 = 85.00 when a weight is present, and 170 / 3 = 56.67 when it is null.
     */
    private BigDecimal getScore(String type,List<PurchaseBiddingEvaResult> resultMap,BigDecimal weight){

        BigDecimal totalScore = BigDecimal.ZERO;
        if(resultMap==null){
            return totalScore;
        }
        // The filter returns a new list, so the caller's list of results is not changed.
        resultMap = resultMap.parallelStream().filter(result -> type.equals(result.getRegulationType())).collect(Collectors.toList());


        int count = 0;
        for(PurchaseBiddingEvaResult result:resultMap){
            totalScore = totalScore.add(result.getScore());
            count++;

        }
        if(count==0){
            return totalScore;
        }

        if(weight == null){
            // With no weight given, the average is taken over all results of this type. Otherwise
            // the sum is divided by the number of distinct evaluator sub-accounts, so the weight
            // value itself is never applied.
            return totalScore.divide(new BigDecimal(count),2,RoundingMode.HALF_UP);
        }
        Map<String, List<PurchaseBiddingEvaResult>> listMap = resultMap.parallelStream().collect(Collectors.groupingBy(PurchaseBiddingEvaResult::getSubAccount));

        return totalScore.divide(new BigDecimal(listMap.size()),2,RoundingMode.HALF_UP);
    }

    /**
     * Changes the given VOs in place, so blank scores come back to the caller as "0" and zero.
     */
    private List<BiddingSupplierVO> rankByTotalScore(List<BiddingSupplierVO> resultList,String confirmBidWay){
        List<BiddingSupplierVO> list = null;
        // Each element is changed only by its own task, so the parallel loop shares no state
        // between tasks.
        resultList.parallelStream().forEach(biddingSupplierVO -> {
            // Blank scores become "0" before sorting. Without this, parseDouble and the null
            // comparison in the comparators would fail.
            biddingSupplierVO.setTotalScore(StringUtils.isBlank(biddingSupplierVO.getTotalScore())?"0":biddingSupplierVO.getTotalScore());
            biddingSupplierVO.setTotalScoreNew(biddingSupplierVO.getTotalScoreNew()==null?BigDecimal.ZERO: biddingSupplierVO.getTotalScoreNew());
        });
        // Way "1" ranks by lowest total first because the total is an amount. Other ways rank by
        // highest score first.
        if("1".equals(confirmBidWay)){
            // Sorting a list stream is stable, so suppliers with equal totals keep the order in
            // which they were read.
            list = resultList
                    .stream()
                    .sorted(Comparator.comparing(BiddingSupplierVO::getTotalScoreNew))
                    .collect(Collectors.toList());
        }else{
            // The score strings are parsed as doubles only for comparison. For example, "90.50"
            // ranks above "85".
            list = resultList
                    .stream()
                    .sorted(Comparator.comparing(BiddingSupplier::getTotalScore, Comparator.comparingDouble(Double::parseDouble)).reversed())
                    .collect(Collectors.toList());
        }
        int rank = 1;

        for(BiddingSupplierVO resultVO:list){
            // Ranks are numbered from 1 in sorted order. Tied totals still get distinct
            // consecutive ranks.
            resultVO.setSynthesisRank(rank+"");
            rank++;
        }
        return list;
    }

    /**
     * Deletes every supplier row the wrapper matches. No permission or status check is made here.
     */
    @Override
    public void delete(Wrapper<BiddingSupplier> queryWrapper) {
        biddingSupplierMapper.delete(queryWrapper);
    }
    
	/**
	 * optConfirmBid calls this when result approval is off, and it can also be called directly
	 * through the service interface.
	 */
	@SrmTransaction(rollbackFor = RuntimeException.class)
	@Override
	public void publish(String headId) {
		
		// All supplier rows of the head are read, not only those that quoted, so each one gets a
		// won or lost status below.
		List<BiddingSupplier> biddingSupplierList = biddingSupplierMapper.selectByMainId(headId);
		
        List<PurchaseBiddingItem> purchaseBiddingItemList = purchaseBiddingItemMapper.selectByMainId(headId);

        // Only the final-price rows of each supplier are published, priced and stamped with the
        // confirmation time.
        purchaseBiddingItemList = handleBiddingItem(purchaseBiddingItemList);
        
		SaleBiddingHead saleBiddingHead = new SaleBiddingHead();
		saleBiddingHead.setRelationId(headId);
		saleBiddingHead.setBiddingStatus(BiddingStatusEnum.CONFIRM_ED.getValue());
		
		// The update entity carries only the relation id and the status. Every sale head linked by
		// relation_id gets the confirmed status and keeps its other columns.
		saleBiddingHeadMapper.update(saleBiddingHead, new QueryWrapper<SaleBiddingHead>().eq("relation_id", headId));
		
		// Serves as a set of supplier accounts with at least one won row. The "true" value itself
		// is never read.
		Map<String,String>  supplierMap = new HashMap<>();
		
		//总中标金额
		BigDecimal totalAmount = BigDecimal.ZERO;
		List<SaleBiddingItem> batchUpdateSaleBiddingItemList = new ArrayList<>();
		List<PurchaseRequestItem> batchUpdatePurchaseRequestItemList = new ArrayList<>();
		//更新销售招标行信息
		for(PurchaseBiddingItem item:purchaseBiddingItemList) {
		    //更新行项状态
            SaleBiddingItem saleItem = new SaleBiddingItem();
            // The relation id links the purchase row to its sale row, which gets the same status
            // and quota.
            saleItem.setId(item.getRelationId());
            saleItem.setItemStatus(item.getItemStatus());
            saleItem.setQuota(item.getQuota());
            batchUpdateSaleBiddingItemList.add(saleItem);
            //计算中标金额
			if(BiddingItemStatusEnum.BIDDING_WIN.getValue().equals(item.getItemStatus())) {
				supplierMap.put(item.getToElsAccount(), "true");

				BigDecimal price = item.getPrice();
				BigDecimal quota = item.getQuota();
				// A null required quantity counts as 1. Dividing the quota by 100 needs no scale
				// because a division by 100 always terminates, for example 33.3333 / 100 =
				// 0.333333.
				BigDecimal quantity = item.getRequireQuantity()==null?BigDecimal.valueOf(1):item.getRequireQuantity();
				// Awarded amount = price × quota/100 × quantity. For example, 10 × 0.5 × 200 =
				// 1000. A null quantity counts as 1.
				BigDecimal amount = price.multiply(quota.divide(BigDecimal.valueOf(100)).multiply(quantity));
				totalAmount = totalAmount.add(amount);
				// Won rows with a blank source item id update no purchase request.
				if(StringUtils.isNotBlank(item.getSourceItemId())) {

                    // sourceItemId holds comma-separated request item ids. Each id is marked
                    // tender completed and receives this row's material data.
                    String [] split = item.getSourceItemId().split(",");

                    // For example, "a1,a2" updates two request rows. The ids are not trimmed, so
                    // spaces around a comma stay part of the id.
                    for(String id :split){
                        // 更新需求采购申请信息
                        PurchaseRequestItem requestItem = new PurchaseRequestItem();
                        requestItem.setMaterialNumber(item.getMaterialNumber());
                        requestItem.setMaterialId(item.getMaterialId());
                        requestItem.setMaterialName(item.getMaterialName());
                        requestItem.setMaterialDesc(item.getMaterialDesc());
                        requestItem.setMaterialSpec(item.getMaterialSpec());
                        requestItem.setBrand(item.getBrand());
                        requestItem.setMaterialGroup(item.getMaterialGroup());
                        requestItem.setCateCode(item.getCateCode());
                        requestItem.setCateName(item.getCateName());
                        requestItem.setId(id);
                        // Marks the request row as tender completed. Request rows behind lost rows
                        // stay as they were.
                        requestItem.setItemStatus(PurchaseRequestStatusItemEnum.TENDER_COMPLETED.getValue());
                        batchUpdatePurchaseRequestItemList.add(requestItem);
                    }

				}
			}
		}

		// One timestamp is shared by the item rows and the supplier rows, so both record the same
		// confirmation time.
		Date dateTime = new Date();

		if(CollectionUtil.isNotEmpty(purchaseBiddingItemList)){
			purchaseBiddingItemList.forEach(biddingItem -> biddingItem.setConfirmBidTime(dateTime));
			// The full entities read earlier are written back with the new time, so their other
			// columns are saved as they were read, in batches of 1000.
			purchaseBiddingItemService.updateBatchById(purchaseBiddingItemList,1000);
		}

		// Sale rows and purchase request rows are updated only when something was collected for
		// them.
		if(!batchUpdateSaleBiddingItemList.isEmpty()){
            saleBiddingItemService.updateBatchById(batchUpdateSaleBiddingItemList,2000);
        }

        if(!batchUpdatePurchaseRequestItemList.isEmpty()){
            purchaseRequestItemService.updateBatchById(batchUpdatePurchaseRequestItemList,2000);
        }

		//更新供应商状态 确认定标时间
		List<BiddingSupplier> batchUpdateBiddingSupplierList = new ArrayList<>();
		// Each supplier row gets a fresh update entity that carries only id, time and status.
		for(BiddingSupplier supplier:biddingSupplierList){
			BiddingSupplier updateSupplier = new BiddingSupplier();
			updateSupplier.setId(supplier.getId());
			updateSupplier.setConfirmBidTime(dateTime);

			// A supplier wins if at least one of its published rows won. Every other supplier on
			// the head is marked as lost.
			if(supplierMap.containsKey(supplier.getToElsAccount())){
				updateSupplier.setBiddingStatus(BiddingItemStatusEnum.BIDDING_WIN.getValue());
			}else{
				updateSupplier.setBiddingStatus(BiddingItemStatusEnum.BIDDING_FAIL.getValue());
			}
			batchUpdateBiddingSupplierList.add(updateSupplier);
		}
		if(!batchUpdateBiddingSupplierList.isEmpty()){
			// This method is inherited from ServiceImpl and updates bidding supplier rows by id in
			// batches of 2000.
			updateBatchById(batchUpdateBiddingSupplierList,2000);
		}

		// 重新获取最新的抬头信息
		PurchaseBiddingHead refreshedHead = purchaseBiddingHeadMapper.selectById(headId);

		//生成价格记录
		String priceCreateWay = refreshedHead.getPriceCreateWay();
		// The head is read again after the item and supplier updates, so the price create way and
		// the budget come from the row as it now stands. Only the automatic way creates price
		// records in publish.
		if(PriceCreateWayEnum.AUTO.getValue().equals(priceCreateWay)){
			createPriceInfo(refreshedHead, purchaseBiddingItemList);
		}
		
		// The budget is compared with the total of all won rows computed in the loop above. A null
		// or zero budget skips the economy figures.
		BigDecimal budgetAmount = refreshedHead.getBudgetAmount();
		// Savings are computed only when the budget is above zero, which also avoids dividing by
		// zero. Economy rate = (budget − awarded)/budget × 100, with the division rounded to 4
		// places. For example, (1000 − 800)/1000 × 100 = 20.0000.
		if(budgetAmount != null && budgetAmount.compareTo(BigDecimal.ZERO) == 1) {
			
			// 经济折标=预算总金额-中标总金额 
			BigDecimal economyAmount = budgetAmount.subtract(totalAmount);
			// 经济折标比例=经济折标/预算金额*100% 
			BigDecimal economyRate = economyAmount.divide(budgetAmount, 4, RoundingMode.HALF_UP).multiply(BigDecimal.valueOf(100));
			
			// When the award exceeds the budget, both values turn negative. For example, (1000 −
			// 1200)/1000 × 100 = −20.0000.
			PurchaseBiddingHead updateHead = new PurchaseBiddingHead();
			updateHead.setEconomyAmount(economyAmount);
			updateHead.setEconomyRate(economyRate);
			updateHead.setId(refreshedHead.getId());
			// A count of zero means no head row was updated for this id, and the exception rolls
			// the whole publish back.
			int count = purchaseBiddingHeadMapper.updateById(updateHead);
			if(count == 0){
				throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改"));
			}
		}
	}

	/**
	 * The head provides the source number and the organisation fields, and the item rows are the
	 * ones to price. Lost rows may be among them and are filtered out first.
	 */
	private void createPriceInfo(PurchaseBiddingHead head, List<PurchaseBiddingItem> purchaseBiddingItemList) {
		// Price records are created only for won rows. Each won row must have a material number
		// unless the price create way is "not".
		List<PurchaseBiddingItem> acceptList = purchaseBiddingItemList.stream().filter(bidding -> BiddingItemStatusEnum.BIDDING_WIN.getValue().equals(bidding.getItemStatus())).collect(Collectors.toList());
		
		//校验中标行的物料编码
		acceptList.forEach(acceptedItem -> {
			// 生成价格主数据时物料编码不能为空
			if(!PriceCreateWayEnum.NOT.getValue().equals(head.getPriceCreateWay())){
				// Spring's Assert throws IllegalArgumentException here. Every won row is checked
				// before any record is built or any service call is made, so one blank material
				// number stops the whole run.
				Assert.hasText(acceptedItem.getMaterialNumber(), I18nUtil.translate("i18n_alert_bLumdWFlTjSLAoWVnRBFLxVSLAoW_570cdbcd","生成价格主数据必须有物料编码，请采购负责人补充物料编码。"));
			}
		});
		// Records are collected here and saved by a single addBatch call at the end.
		List<PurchaseInformationRecordsDTO> recordsList = new ArrayList<>();
		
		// 封装信息记录数据
		for (PurchaseBiddingItem item : acceptList) {
			PurchaseInformationRecordsDTO records = new PurchaseInformationRecordsDTO();
			// Fields with matching names are copied from the item first. The setters below then
			// override or add the source, organisation, status and type fields.
			BeanUtils.copyProperties(item, records);
			
			//价格来源
			records.setSourceType(PriceSourceTypeEnum.BIDDING.getValue());
			//价格来源单号
			records.setSourceNumber(head.getBiddingNumber());
			//采购单位
			records.setPurchaseUnit(item.getPurchaseUnit());
			//行号
			records.setSourceItemNumber(item.getItemNumber());
			//审核状态
			records.setAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue());
			//P 物料
			records.setPriceType(PurchaseInformationPriceTypeEnum.MATERIAL.getValue());
			//公司代码
			records.setCompany(head.getCompany());
			//采购组织
			records.setPurchaseOrg(head.getPurchaseOrg());
			//采购组
			records.setPurchaseGroup(head.getPurchaseGroup());
			// The item's currency field has a different name from the record's, so it is copied by
			// hand.
			records.setCurrencyCode(item.getCurrency());

			// An ELSBootException from the existence check means a record already exists. That
			// record is cancelled for this source number and item, and a new one is then added.
			try {
				// 校验价格主数据是否已存在
				inquiryInvokeMainDataRpcService.checkPriceIfExistByBidding(records);
			}catch (ELSBootException exception){
				log.error("价格主数据已存在更改为作废状态，招标单号为："+ head.getBiddingNumber()+" 行号为："+ item.getItemNumber());
				//作废已存在的数据后重新创建
				inquiryInvokeMainDataRpcService.cancelPurchaseInformationBySourceNumber(PriceSourceTypeEnum.BIDDING.getValue(), head.getBiddingNumber(), Arrays.asList(item.getItemNumber()));
			}

			// The record is added whether or not an older one was cancelled.
			recordsList.add(records);
		}
		
		//重置时间
		inquiryInvokeMainDataRpcService.cutOffPriceDates(recordsList);
		// cutOffPriceDates is called on the full list before addBatch saves it.
		inquiryInvokeMainDataRpcService.addBatch(recordsList);
	}

	/**
	 * Checks permission, cancellation, confirmed status and result approval in that order, then
	 * prices the won rows.
	 */
	@Override
	public void manualCreatePrce(String headId) {
		
		check(headId);
		PurchaseBiddingHead head = purchaseBiddingHeadMapper.selectById(headId);
		Assert.isTrue(!BiddingStatusEnum.CANCEL.getValue().equals(head.getBiddingStatus()), I18nUtil.translate("", "单据已作废不允许操作！"));
		// Manual price creation needs a confirmed bid. When result approval is on, that approval
		// must also be finished.
		if(!BiddingStatusEnum.CONFIRM_ED.getValue().equals(head.getBiddingStatus())) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_fail_status_can_not_add_price_record",
					"当前状态不能生成价格记录！"));
		}

		String resultAudit = head.getResultAudit();
		if("1".equals(resultAudit) && !AuditStatusEnum.AUDIT_FINISH.getValue().equals(head.getResultAuditStatus())) {

			throw new ELSBootException(I18nUtil.translate("i18n_alert_fail_add_price_record_by_approved",
					"定价审批通过后才能生成价格记录！"));
		}

        // Rows are read fresh from the database. createPriceInfo then keeps only won rows, so lost
        // rows from every round are dropped there.
        List<PurchaseBiddingItem> purchaseBiddingItemList = purchaseBiddingItemMapper.selectByMainId(headId);
        // Unlike publish, this passes every row of the head, not just the final-price rows.
        createPriceInfo(head, purchaseBiddingItemList);
		
	}

    /**
     * The cancel check and the uniqueness check both run before any write, so a rejected number
     * changes nothing.
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void replenishMaterialNumber(PurchaseBiddingItem webItem) {
        // The same item rows serve both the uniqueness check and the choice of ids to update.
        List<PurchaseBiddingItem> itemList = purchaseBiddingItemMapper.selectByMainId(webItem.getHeadId());

        PurchaseBiddingHead biddingHead = purchaseBiddingHeadMapper.selectById(webItem.getHeadId());
        Assert.isTrue(!BiddingStatusEnum.CANCEL.getValue().equals(biddingHead.getBiddingStatus()), I18nUtil.translate("", "单据已作废不允许操作！"));
        checkMaterialNumber(webItem, itemList);

        // The material is applied to every purchase row and sale row sharing the item number. That
        // covers all suppliers and all negotiation rounds.
        List<String> itemIds = itemList.stream().filter(item -> item.getItemNumber().equals(webItem.getItemNumber())).map(BaseEntity::getId).collect(Collectors.toList());

        // itemList.get(0) assumes the head has at least one item.
        List<SaleBiddingItem> saleBiddingItemList = saleBiddingItemMapper.selectByBiddingNumber(itemList.get(0).getBiddingNumber());
        // Sale rows are found by the bidding number of the first purchase row and then filtered by
        // item number.
        List<String> saleItemIds = saleBiddingItemList.stream().filter(item-> item.getItemNumber().equals(webItem.getItemNumber())).map(BaseEntity::getId).collect(Collectors.toList());

        // The same material data from webItem is written to the purchase rows and then to the sale
        // rows, by id.
        purchaseBiddingItemMapper.updateMaterialBatchById(webItem,itemIds);

        saleBiddingItemMapper.updateMaterialBatchById(webItem,saleItemIds);


    }

    /**
     * For example, with rows carrying "M1" and a blank number, submitting "M1" throws and "M2"
     * passes. The row being filled counts too, so submitting its own current number again is
     * refused.
     */
    private void checkMaterialNumber(PurchaseBiddingItem webItem, List<PurchaseBiddingItem> itemList) {

        List<String> materialNumbers = itemList.stream().map(PurchaseBiddingItem::getMaterialNumber).filter(StringUtils::isNotBlank).collect(Collectors.toList());

        // The number is rejected if any row of the head already uses it. A head where no row has a
        // material number accepts any value.
        if(CollectionUtils.isEmpty(materialNumbers)) {
            return;
        }

        boolean hasMaterialNumber = materialNumbers.stream().anyMatch(item -> item.equals(webItem.getMaterialNumber()));

        if(hasMaterialNumber) {
            throw new ELSBootException(I18nUtil.translate("i18n__SLAoxOVB_f1d5e3eb", "物料编码不能重复"));
        }

    }

    /**
     * The map keys are the supplier accounts to compare, and its values give the supplier names
     * used in the results.
     */
    @Override
    public List<SupplierRelationFindResultVO> queryRiskRelationFind(Map<String, BiddingSupplier> biddingSupplierMap) {

        List<SupplierRelationFindResultVO> relationFindResultList = new ArrayList<>();

        Set<String> elsAccountList = biddingSupplierMap.keySet();

        // A single call returns ownership data for all the given accounts at once.
        List<EnterpriseRiskDTO> riskDTOS = inquiryInvokeSupplierRpcService.queryRiskRelationFind(elsAccountList);

        if(riskDTOS.isEmpty()) {
            return relationFindResultList;
        }

        // Builds three maps per supplier account: credit codes from the investment tree, and ids
        // from human holders and company holders. Any key shared by two suppliers is reported as a
        // relation.
        Map<String,EnterpriseRiskDTO> riskDTOMap = riskDTOS.parallelStream().collect(Collectors.toMap(EnterpriseRiskDTO::getElsAccount, Function.identity()));

        // The riskDTOMap built above throws IllegalStateException when the call returns two
        // entries with the same account.
        Map<String,Map<String,String>> supplierInvesttreeMap = new HashMap<>();

        Map<String,Map<String,String>> supplierHumanHoldingMap = new HashMap<>();

        Map<String,Map<String,String>> supplierCompanyHoldingMap = new HashMap<>();
        for(String elsAccount:riskDTOMap.keySet()){
            EnterpriseRiskDTO enterpriseRiskDTO = riskDTOMap.get(elsAccount);

            // Maps credit code to supplier name across this account's whole investment tree.
            Map<String,String> supplierMap = new HashMap<>();

            enterpriseRiskDTO.getSupplierInvesttreeList()
                    .parallelStream()
                    .forEach(supplierInvesttreeDTO -> {
                        supplierMap.put(supplierInvesttreeDTO.getCreditCode(),supplierInvesttreeDTO.getSupplierName());
                        // The children are walked recursively so that credit codes at every depth
                        // of the investment tree are collected.
                        getAllSupplierCreditCode(supplierMap,supplierInvesttreeDTO.getChildren());
                    });
            supplierInvesttreeMap.put(elsAccount,supplierMap);

            // Maps holder id to holder name, and when one id appears twice the later name is kept.
            // Human and company holders go into separate maps, so an id is compared only with ids
            // of the same kind.
            Map<String,String> humanHoldingMap = enterpriseRiskDTO.getSupplierHumanHoldingList()
                    .parallelStream()
                    .collect(Collectors.toMap(SupplierHumanHoldingDTO::getCid, SupplierHumanHoldingDTO::getName, (key1, key2) -> key2));

            supplierHumanHoldingMap.put(elsAccount,humanHoldingMap);

            Map<String,String> companyHoldingMap = enterpriseRiskDTO.getSupplierCompanyHoldingList()
                    .parallelStream()
                    .collect(Collectors.toMap(SupplierCompanyHoldingDTO::getCid, SupplierCompanyHoldingDTO::getName, (key1, key2) -> key2));

            supplierCompanyHoldingMap.put(elsAccount,companyHoldingMap);
        }

        // Results are appended in this order: investment tree, then human holding, then company
        // holding.
        relationFindResultList.addAll(analyseSupplierRelationRisk(biddingSupplierMap,supplierInvesttreeMap,RiskTypeEnum.INVESTTREE.getValue()));

        relationFindResultList.addAll(analyseSupplierRelationRisk(biddingSupplierMap,supplierHumanHoldingMap,RiskTypeEnum.HUMANHOLDING.getValue()));

        relationFindResultList.addAll(analyseSupplierRelationRisk(biddingSupplierMap,supplierCompanyHoldingMap,RiskTypeEnum.COMPANYHOLD.getValue()));

        return relationFindResultList;
    }


    /**
     * Counts the supplier's bidding rows within the current tenant and how many of them are marked
     * won. The counts are returned under participationCount and biddingWinCount.
     */
    @Override
    public Map<String, Integer> getSupplierPortraitCount(String toElsAccount) {

        List<BiddingSupplier> biddingSupplierList = list(new QueryWrapper<BiddingSupplier>().eq("to_els_account",toElsAccount).eq("els_account",TenantContext.getTenant()));

        // The won status checked here is the supplier-level status that publish sets, so
        // unpublished bids count only as participation.
        List<BiddingSupplier> biddingWinList = biddingSupplierList.stream().filter(bidding -> BiddingItemStatusEnum.BIDDING_WIN.getValue().equals(bidding.getBiddingStatus())).collect(Collectors.toList());

        Map<String,Integer> resultMap = new HashMap<>();

        // For example, five rows of which two are won give participationCount 5 and
        // biddingWinCount 2.
        resultMap.put("participationCount",biddingSupplierList.size());
        resultMap.put("biddingWinCount",biddingWinList.size());

        return resultMap;

    }

    /**
     * Compares each unordered pair of accounts once, since accounts already seen are skipped as
     * partners. Each shared key gives one result, named from the partner's side.
     */
    private List<SupplierRelationFindResultVO> analyseSupplierRelationRisk(Map<String, BiddingSupplier> biddingSupplierMap,Map<String,Map<String,String>> supplierInvesttreeMap,String type){
        List<SupplierRelationFindResultVO> relationFindResultList = new ArrayList<>();

        List<String> hadCheckedSupplierElsAccount = new ArrayList<>();

        // The keys come from a HashMap, so the order in which pairs are checked and results are
        // listed is not fixed. With accounts A, B and C, the pairs A-B, A-C and B-C are each
        // checked once.
        for(String elsAccount:supplierInvesttreeMap.keySet()){

            Map<String,String> supplierMap = supplierInvesttreeMap.get(elsAccount);

            //代表已判断过 无需再次比较
            hadCheckedSupplierElsAccount.add(elsAccount);

            for(String nextElsAccount:supplierInvesttreeMap.keySet()){
                // The current account is added before the inner loop runs, which also stops an
                // account from being compared with itself.
                if(hadCheckedSupplierElsAccount.contains(nextElsAccount)){
                    continue;
                }
                Map<String,String> nextSupplierMap = supplierInvesttreeMap.get(nextElsAccount);

                Set<String> compareKeySet = nextSupplierMap.keySet();

                for(String compareKey:compareKeySet){
                    // Each key of the partner's map that is also in the current account's map
                    // gives one result. Two suppliers sharing three holders therefore produce
                    // three entries.
                    if(supplierMap.containsKey(compareKey)){

                        SupplierRelationFindResultVO findResultVO = new SupplierRelationFindResultVO();

                        // Both names come from biddingSupplierMap, so each account in the compared
                        // maps must also be a key there.
                        findResultVO.setSourceName(biddingSupplierMap.get(elsAccount).getSupplierName());

                        findResultVO.setToName(biddingSupplierMap.get(nextElsAccount).getSupplierName());

                        // The result text is the name stored under the shared key in the partner's
                        // map.
                        findResultVO.setResult(nextSupplierMap.get(compareKey));

                        findResultVO.setType(type);

                        relationFindResultList.add(findResultVO);
                    }
                }

            }


        }
        return relationFindResultList;

    }


    /**
     * Adds every non-blank credit code found at any depth of a JSON children array into
     * supplierMap. The credit code is the key and the node name is the value.
     */
    private void getAllSupplierCreditCode(Map<String,String> supplierMap,String children){
        // A blank or "[]" children string ends the recursion.
        if(StringUtils.isBlank(children) || "[]".equals(children)){
            return;
        }
        // fastjson parses the children string into a list of nodes, and each node may carry its
        // own children string.
        List<SupplierInvesttreeInfoVO> supplierInvesttreeInfos = JSON.parseArray(children, SupplierInvesttreeInfoVO.class);

        supplierInvesttreeInfos.parallelStream().forEach(supplierInvesttreeInfo -> {

            // A node with a blank credit code adds nothing itself, but its children are still
            // walked. A node without a code whose child has a code still contributes that child's
            // code.
            if(StringUtils.isNotBlank(supplierInvesttreeInfo.getCreditCode())) {
                supplierMap.put(supplierInvesttreeInfo.getCreditCode(), supplierInvesttreeInfo.getName());
            }
            getAllSupplierCreditCode(supplierMap,supplierInvesttreeInfo.getChildren());
        });

    }

    /**
     * Builds a two-header sheet of the award, in either the project layout with scores or the
     * plain layout, and then streams it to the response as an xlsx file.
     */
    @Override
    public void exportConfirmBidXls(String quotaWay, PurchaseBiddingHead biddingHead, List<BiddingSupplierVO> supplierList,List<BiddingEvaResultVO> resultList,HttpServletResponse response) {

        // Hutool's writer is created for xlsx with the given sheet name. The cell merges are
        // registered while the rows are built, before the rows are written.
        ExcelWriter writer = new ExcelWriter(true,"定标请示");
        List<List<String>> rows = null;
        // Heads created with type "project" get the score and rank columns. Every other type gets
        // the plain layout.
        if("project".equals(biddingHead.getCreateType())) {
            rows = biddingProjectExportExcel(quotaWay, biddingHead, supplierList, resultList, writer);
        }else {
            rows = biddingExportExcel(quotaWay, biddingHead, supplierList, resultList, writer);
        }

        // The whole row list, both header rows included, is written in one call.
        writer.write(rows, true);
        response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet;charset=utf-8");

        response.setHeader("Content-Disposition", "attachment;fileName=" + 333);

        try(ServletOutputStream out = response.getOutputStream()) {
            writer.flush(out);
            // 关闭writer，释放内存
            writer.close();
        } catch (IOException e) {
            // An IOException while writing the stream is logged and not rethrown, so the caller
            // sees a normal return.
            log.error("IO异常:",e);
        }


    }

    /**
     * Returns the rows of the plain layout and registers its merges on the given writer.
     */
    private List<List<String>> biddingExportExcel(String quotaWay, PurchaseBiddingHead biddingHead, List<BiddingSupplierVO> supplierList,List<BiddingEvaResultVO> resultList, ExcelWriter writer) {
        List<List<String>> rows = new ArrayList<>();
        List<String> commonElement = new ArrayList<>();
        List<String> titleElement = Arrays.asList(
                I18nUtil.translate("i18n_title_seq","序号"),
                I18nUtil.translate("i18n_title_supplierELSAccount","供应商ELS账号"),
                I18nUtil.translate("i18n_massProdHead88b_supplierErpCode","供应商ERP编码"),
                I18nUtil.translate("i18n_massProdHeade95_supplierName","供应商名称")
        );
        commonElement.addAll(titleElement);

        // Both header lists start with the four shared titles and go into rows before they are
        // filled. Because rows holds these same list objects, item titles added in the first pass
        // still show up.
        ArrayList<String> head = new ArrayList<>(commonElement);
        ArrayList<String> headCopy = new ArrayList<>(commonElement);

        rows.add(head);
        rows.add(headCopy);

        // Two header rows are written. The shared columns are merged vertically, and each item
        // gets a block of two columns, or three with split awarding. The item columns of the
        // header come from the first supplier's row order.
        for (int i = 0; i < supplierList.size(); i++) {
            // Merges are registered only while handling the first supplier, so an empty supplier
            // list gives two bare header rows and no merges.
            if(0 == i){
                for (int j = 0; j < commonElement.size(); j++) {
                    writer.merge(0,1,j,j,"",false);
                }
            }
            // Each data row has the four shared values followed by one block for each of that
            // supplier's item rows.
            List<String> paramRow = new ArrayList<>();
            paramRow.add(i + 1 + "");
            paramRow.add(supplierList.get(i).getToElsAccount());
            paramRow.add(supplierList.get(i).getSupplierCode());
            paramRow.add(supplierList.get(i).getSupplierName());
            List<PurchaseBiddingItem> purchaseBiddingItemList = supplierList.get(i).getPurchaseBiddingItemList();
            for (int j = 0; j < purchaseBiddingItemList.size(); j++) {
                if(0 == i){
                    // Row 0 holds the material description followed by the blank cells the merge
                    // spans. Row 1 labels each column of the block.
                    headCopy.add(I18nUtil.translate("i18n_title_offer","报价"));
                    headCopy.add(I18nUtil.translate("i18n_title_contractAward","授标"));
                    head.add(purchaseBiddingItemList.get(j).getMaterialDesc());
                    head.add("");
                    if("1".equals(quotaWay)) {
                        head.add("");
                        headCopy.add(I18nUtil.translate("i18n_title_splitRatio","拆分比例(%)"));
                    }
                    int filedCount = "1".equals(quotaWay) ? 3 : 2;
                    // Block start = j × width + number of shared columns. For example, with 4
                    // shared columns and width 3, item 1 starts at column 7.
                    int index = j * filedCount + commonElement.size();
                    //将物料描述进行合并
                    writer.merge(0,0,index,index + filedCount - 1,"",false);
                }
                // The price is printed without trailing zeros. For example, 12.500 prints as
                // "12.5" and 1E+2 as "100".
                paramRow.add(purchaseBiddingItemList.get(j).getPrice().stripTrailingZeros().toPlainString());

                // Status "3" is shown as won. Any other value is shown as not won.
                paramRow.add("3".equals(purchaseBiddingItemList.get(j).getItemStatus()) ? I18nUtil.translate("i18n_title_wonTheBid","已中标"): I18nUtil.translate("i18n_title_notWonTheBid","未中标"));
                if("1".equals(quotaWay)){
                    String quota = "";
                    if(null == purchaseBiddingItemList.get(j).getQuota()){
                        quota = "";
                    }else {
                         // The quota is rounded half up to 2 places and printed plain. For
                         // example, 33.335 prints as "33.34" and 50.00 as "50", and a null quota
                         // leaves an empty cell.
                         quota = purchaseBiddingItemList.get(j).getQuota().setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
                    }
                    paramRow.add(quota);
                }
            }
            rows.add(paramRow);
        }

        return rows;
    }
    /**
     * Builds the same two headers as the plain layout, with eleven shared columns ahead of the
     * item blocks: four supplier columns, the recommend flag, three scores, the summed score, the
     * total quote and the rank.
     */
    private List<List<String>> biddingProjectExportExcel(String quotaWay, PurchaseBiddingHead biddingHead, List<BiddingSupplierVO> supplierList,List<BiddingEvaResultVO> resultList, ExcelWriter writer) {
        List<List<String>> rows = new ArrayList<>();
        List<String> commonElement = new ArrayList<>();
        List<String> titleElement = Arrays.asList(
                I18nUtil.translate("i18n_title_seq","序号"),
                I18nUtil.translate("i18n_title_supplierELSAccount","供应商ELS账号"),
                I18nUtil.translate("i18n_massProdHead88b_supplierErpCode","供应商ERP编码"),
                I18nUtil.translate("i18n_massProdHeade95_supplierName","供应商名称"),
                I18nUtil.translate("i18n_field_KQLULYIL_88b87b1f","是否为评委推荐人"),
                I18nUtil.translate("i18n_title_busScore","商务分"),
                I18nUtil.translate("i18n_title_tecScore","技术分"),
                I18nUtil.translate("i18n_alert_umz_1355e81","价格分"),
                I18nUtil.translate("i18n_field_Mksz_32ad7d23","汇总得分")
        );
        commonElement.addAll(titleElement);
        // The last two shared titles are added separately, making eleven. With a block width of 3,
        // the first item block starts at column 11 and the second at 14.
        commonElement.add(I18nUtil.translate("i18n_field_ksu_1757e6d","总报价"));
        commonElement.add(I18nUtil.translate("i18n_title_synthesisRank","综合排名"));

        ArrayList<String> head = new ArrayList<>(commonElement);
        ArrayList<String> headCopy = new ArrayList<>(commonElement);

        rows.add(head);
        rows.add(headCopy);

        for (int i = 0; i < supplierList.size(); i++) {
            if(0 == i){
                for (int j = 0; j < commonElement.size(); j++) {
                    writer.merge(0,1,j,j,"",false);
                }
            }
            List<String> paramRow = new ArrayList<>();
            paramRow.add(i + 1 + "");
            paramRow.add(supplierList.get(i).getToElsAccount());
            paramRow.add(supplierList.get(i).getSupplierCode());
            paramRow.add(supplierList.get(i).getSupplierName());
            // A recommend value of "1" prints yes, and any other value, null included, prints no.
            paramRow.add("1".equals(supplierList.get(i).getRecommend()) ? I18nUtil.translate("i18n_title_yes","是"):I18nUtil.translate("i18n_title_no","否"));
            // The total score comes from the supplier VO, not from the evaluation result. When not
            // blank it is rounded to 2 places, so "90.505" prints as "90.51".
            String totalScore = supplierList.get(i).getTotalScore();
            // The score and total columns are added only when a matching evaluation result exists.
            // Without one, the rank and item cells shift left under the wrong headers.
            for(BiddingEvaResultVO evaResultVO : resultList){
                if(supplierList.get(i).getToElsAccount().equals(evaResultVO.getToElsAccount())){
                    paramRow.add(evaResultVO.getBusScore() == null ? "":evaResultVO.getBusScore().setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());
                    paramRow.add(evaResultVO.getTecScore() == null ? "":evaResultVO.getTecScore().setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());
                    paramRow.add(evaResultVO.getPriceScore() == null ? "": evaResultVO.getPriceScore().setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());
                    paramRow.add(StringUtils.isBlank(totalScore) ? "" : new BigDecimal(totalScore).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());
                    // The total quote column takes the evaluation result's total amount, rounded
                    // the same way.
                    paramRow.add(evaResultVO.getTotalAmount().setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());
                    break;
                }
            }

            paramRow.add(supplierList.get(i).getSynthesisRank());

            List<PurchaseBiddingItem> purchaseBiddingItemList = supplierList.get(i).getPurchaseBiddingItemList();
            for (int j = 0; j < purchaseBiddingItemList.size(); j++) {
                if(0 == i){
                    headCopy.add(I18nUtil.translate("i18n_title_offer","报价"));
                    headCopy.add(I18nUtil.translate("i18n_title_contractAward","授标"));
                    head.add(purchaseBiddingItemList.get(j).getMaterialDesc());
                    head.add("");
                    if("1".equals(quotaWay)) {
                        head.add("");
                        headCopy.add(I18nUtil.translate("i18n_title_splitRatio","拆分比例(%)"));
                    }
                    int filedCount = "1".equals(quotaWay) ? 3 : 2;
                    int index = j * filedCount + commonElement.size();
                    //将物料描述进行合并
                    writer.merge(0,0,index,index + filedCount - 1,"",false);
                }
                // Item blocks use the same price, status and quota formatting as the plain layout.
                paramRow.add(purchaseBiddingItemList.get(j).getPrice().stripTrailingZeros().toPlainString());

                paramRow.add("3".equals(purchaseBiddingItemList.get(j).getItemStatus()) ? I18nUtil.translate("i18n_title_wonTheBid","已中标"): I18nUtil.translate("i18n_title_notWonTheBid","未中标"));
                if("1".equals(quotaWay)){
                    String quota = "";
                    if(null == purchaseBiddingItemList.get(j).getQuota()){
                        quota = "";
                    }else {
                        quota = purchaseBiddingItemList.get(j).getQuota().setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
                    }
                    paramRow.add(quota);
                }
            }
            rows.add(paramRow);
        }

        return rows;
    }

    /**
     * Lists each negotiation round with the suppliers that quoted in it, their totals, the round's
     * end time and open flag, and whether quoting in the round has ended.
     */
    @Override
    public List<TalkPriceSupplierVo> queryTalkPriceRecord(String headId) {
        // Only suppliers that replied with a quote can appear in any round.
        List<BiddingSupplier> biddingSupplierList = biddingSupplierMapper.selectByMainId(headId)
                .stream()
                .filter(bidding -> bidding.getReplyStatus().equals(ReplyStatusEnum.QUOTE_BID.getValue()))
                .collect(Collectors.toList());

        //查询所有的报价（供应商和明细）
        List<PurchaseBiddingItem> purchaseBiddingItemList = purchaseBiddingItemMapper.selectByMainId(headId)
                .stream()
                .collect(Collectors.toMap(item -> item.getToElsAccount()+"_"+item.getItemNumber()+"_"+item.getTalkPriceStage(), Function.identity(), (oldValue, newValue) -> newValue,LinkedHashMap::new)).values().stream().collect(Collectors.toList());

        // Rows are grouped by negotiation round, and a null round counts as round 1.
        Map<Integer, List<PurchaseBiddingItem>> itemMap = purchaseBiddingItemList.stream().collect(Collectors.groupingBy(x -> x.getTalkPriceStage() == null ? 1 : x.getTalkPriceStage()));

        // The rows above were deduplicated on account, item and the raw round value. Unlike in
        // findConfirmBidList, a null round and round 1 are separate keys, so both rows are kept
        // and both land in round 1 of itemMap.
        List<Integer> talkPriceStage = purchaseBiddingItemList.stream().map(x -> x.getTalkPriceStage() == null ? 1 : x.getTalkPriceStage()).distinct().sorted().collect(Collectors.toList());

        // 先查出已经谈判的轮次
        PurchaseBiddingTalkPriceContinueService talkPriceContinueService = SpringContextUtils.getBean(PurchaseBiddingTalkPriceContinueService.class);
        // The service is fetched from the Spring context at call time rather than injected as a
        // field.
        List<PurchaseBiddingTalkPriceContinue> talkPriceRecord = talkPriceContinueService.selectByMainId(headId);
        Map<String, PurchaseBiddingTalkPriceContinue> talkPriceInfo = new HashMap<>();
        List<TalkPriceSupplierVo> talkPriceSupplierVoList = new ArrayList<>();
        // 如果还没开始谈判，则返回空列表
        if (CollectionUtil.isEmpty(talkPriceRecord)){
            return talkPriceSupplierVoList;
        }else {
            // Once negotiation has started, the rounds listed are those of the negotiation
            // records, not those of the quote rows. A round with no quotes still appears, with an
            // empty supplier list.
            talkPriceInfo = talkPriceRecord.stream().collect(Collectors.toMap(PurchaseBiddingTalkPriceContinue::getTalkPriceStage, Function.identity()));
            // Rounds are parsed from the record strings, deduplicated and sorted as numbers, so
            // round "10" comes after "2". The map built above throws IllegalStateException when
            // two records share a round.
            talkPriceStage = talkPriceRecord.stream().map(x -> Integer.valueOf(x.getTalkPriceStage() == null ? "1" : x.getTalkPriceStage())).distinct().sorted().collect(Collectors.toList());
        }
        for (Integer stage : talkPriceStage) {
            TalkPriceSupplierVo talkPriceSupplierVo = new TalkPriceSupplierVo();
            List<BiddingSupplierVO> biddingSupplierVOList = new ArrayList<>();
            // Suppliers are visited in the order the mapper returned them, and only those with
            // rows in this round are added.
            for (BiddingSupplier supplier : biddingSupplierList) {
                List<PurchaseBiddingItem> currentBiddingItemList = itemMap.get(stage);
                // A round with no quote rows skips every supplier and ends up with an empty
                // supplier list.
                if(CollectionUtil.isEmpty(currentBiddingItemList)){
                  continue;
                }
                currentBiddingItemList = currentBiddingItemList.stream()
                        .filter(x -> x.getToElsAccount().equals(supplier.getToElsAccount()))
                        .collect(Collectors.toList());
                if (CollectionUtil.isNotEmpty(currentBiddingItemList)) {
                    BiddingSupplierVO supplierVO = new BiddingSupplierVO();
                    BeanUtil.copyProperties(supplier, supplierVO);
                    Map<String, List<PurchaseBiddingItem>> supplierBiddingItemMap = currentBiddingItemList.stream().collect(Collectors.groupingBy(PurchaseBiddingItem::getToElsAccount));
                    List<PurchaseBiddingItem> item = supplierBiddingItemMap.get(supplier.getToElsAccount());
                    supplierVO.setPurchaseBiddingItemList(item);
                    if (CollectionUtil.isNotEmpty(item)) {
                        // Both totals are computed from this supplier's rows in this round only.
                        BigDecimal totalAmount = purchaseBiddingEvaResultService.getTotalAmount(item);
                        supplierVO.setTotalAmount(totalAmount);
                        BigDecimal noTaxTotalAmount = purchaseBiddingEvaResultService.getNoTaxTotalAmount(item);
                        supplierVO.setNoTaxTotalAmount(noTaxTotalAmount);
                    }
                    biddingSupplierVOList.add(supplierVO);
                }
            }
            // The record map is keyed by the round as a string, hence stage.toString(). A round
            // without a record gets an empty one, so its end time and open flag are null.
            PurchaseBiddingTalkPriceContinue priceContinue = Optional.ofNullable(talkPriceInfo.get(stage.toString())).orElse(new PurchaseBiddingTalkPriceContinue());
            talkPriceSupplierVo.setTalkPriceStage(stage);
            talkPriceSupplierVo.setBiddingSupplierVOList(biddingSupplierVOList);
            // 谈判的截止时间也加入到轮次中
            talkPriceSupplierVo.setEndTime(priceContinue.getEndTime());
            talkPriceSupplierVo.setOpenFlg(priceContinue.getOpenFlg());
            // Any open flag other than "1", null included, goes on to the end-of-quotation test.
            if (!"1".equals(priceContinue.getOpenFlg())) {
                // 判断是否结束报价
                List<PurchaseBiddingItem> currentBiddingItemList = itemMap.get(stage);
                if (CollectionUtil.isNotEmpty(currentBiddingItemList)){
                    Map<String, List<PurchaseBiddingItem>> supplierBiddingItemMap = currentBiddingItemList.stream().collect(Collectors.groupingBy(PurchaseBiddingItem::getToElsAccount));
                    // A round counts as ended once its end time has passed, or once the number of
                    // suppliers quoting in it equals the expected quote count. A round that is
                    // already open is not checked.
                    if ((priceContinue.getEndTime() != null && new Date().after(priceContinue.getEndTime())) || (StringUtils.isNotBlank(priceContinue.getQuotaNumber()) && Integer.valueOf(priceContinue.getQuotaNumber()) == supplierBiddingItemMap.size())) {
                        // For example, a round whose end time has passed is ended. A round whose
                        // end time is still ahead, with quote count "3" and three quoting
                        // suppliers, is also ended, while two quoting suppliers leave
                        // endOfQuotation unset.
                        talkPriceSupplierVo.setEndOfQuotation("1");
                    }
                }
            }
            talkPriceSupplierVoList.add(talkPriceSupplierVo);
        }
        // Rounds come back in ascending order, and each round lists its suppliers in mapper order.
        return talkPriceSupplierVoList;
    }
}
