/*
 * Runs the expert scoring stage of a purchase bidding head, from handing each expert a score sheet
 * to producing a ranked, exportable summary of all suppliers. findEvaResult and bidEvaOfOffLine
 * either return the calling expert's stored PurchaseBiddingEvaResult rows or build unsaved rows
 * from evaluation template items, and saveEvaResult and saveBidEvaOfOffLine validate and persist
 * those rows, stamped with the login user. findEvaBidList combines every expert's rows with each
 * supplier's latest-stage quote items and the template weights into per-supplier amounts, scores
 * and ranks. exportProjectEvaResult turns that list into an Excel sheet. Each public evaluation
 * entry point re-reads the head and rejects heads whose status is NEW or BIDDING.
 */
package com.selbelor.modules.bidding.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.lang.Assert;
import cn.hutool.poi.excel.ExcelWriter;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.IPUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.bidding.entity.BiddingEvaluationRegulationSelection;
import com.selbelor.modules.bidding.entity.BiddingEvaluationTemplateHead;
import com.selbelor.modules.bidding.entity.BiddingEvaluationTemplateItem;
import com.selbelor.modules.bidding.entity.BiddingSupplier;
import com.selbelor.modules.bidding.entity.PurchaseBiddingEvaResult;
import com.selbelor.modules.bidding.entity.PurchaseBiddingHead;
import com.selbelor.modules.bidding.entity.PurchaseBiddingItem;
import com.selbelor.modules.bidding.entity.PurchaseBiddingSpecialist;
import com.selbelor.modules.bidding.enumerate.BiddingStatusEnum;
import com.selbelor.modules.bidding.enumerate.MemberRoleEnum;
import com.selbelor.modules.bidding.enumerate.MemberTypeEnum;
import com.selbelor.modules.bidding.enumerate.ReplyStatusEnum;
import com.selbelor.modules.bidding.mapper.BiddingEvaluationRegulationSelectionMapper;
import com.selbelor.modules.bidding.mapper.BiddingEvaluationTemplateHeadMapper;
import com.selbelor.modules.bidding.mapper.BiddingEvaluationTemplateItemMapper;
import com.selbelor.modules.bidding.mapper.BiddingSupplierMapper;
import com.selbelor.modules.bidding.mapper.PurchaseBiddingEvaResultMapper;
import com.selbelor.modules.bidding.mapper.PurchaseBiddingHeadMapper;
import com.selbelor.modules.bidding.mapper.PurchaseBiddingItemMapper;
import com.selbelor.modules.bidding.mapper.PurchaseBiddingSpecialistMapper;
import com.selbelor.modules.bidding.service.PurchaseBiddingEvaResultService;
import com.selbelor.modules.bidding.vo.BiddingEvaResultVO;
import com.selbelor.modules.bidding.vo.BiddingRegulationVO;
import com.selbelor.modules.bidding.vo.BiddingSupplierVO;
import com.selbelor.modules.bidding.vo.PurchaseBiddingHeadVO;
import com.selbelor.modules.bidding.vo.SupplierEvaScoreVO;
import com.selbelor.modules.specialist.service.SpecialistInfoService;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import com.google.common.collect.Lists;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 评标结果
 */
@Service
public class PurchaseBiddingEvaResultServiceImpl extends ServiceImpl<PurchaseBiddingEvaResultMapper, PurchaseBiddingEvaResult> implements PurchaseBiddingEvaResultService {

    /**
     * Mappers for the head, its quote items, its member list, its suppliers and the evaluation
     * template head, items and selections; lookups key off either the bidding head id or the
     * template id.
     */
    @Resource
    private PurchaseBiddingHeadMapper purchaseBiddingHeadMapper;

    @Resource
    private PurchaseBiddingItemMapper purchaseBiddingItemMapper;

    @Resource
    private PurchaseBiddingSpecialistMapper purchaseBiddingSpecialistMapper;

    @Resource
    private BiddingSupplierMapper biddingSupplierMapper;

    @Resource
    private BiddingEvaluationTemplateHeadMapper biddingEvaluationTemplateHeadMapper;

    @Resource
    private BiddingEvaluationTemplateItemMapper biddingEvaluationTemplateItemMapper;

    @Resource
    private BiddingEvaluationRegulationSelectionMapper biddingEvaluationRegulationSelectionMapper;

    /**
     * Receives the head after every non-empty batch save, so expert scoring history is recorded
     * only when rows were actually inserted.
     */
    @Autowired
    private SpecialistInfoService specialistInfoService;

    /**
     * Supplies the dictionary items that name the offline evaluation template in bidEvaOfOffLine.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;


    /**
     * Same mapper type as baseMapper, used here for its deleteByHeadIdAndSub call in
     * saveEvaResult.
     */
    @Resource
    private PurchaseBiddingEvaResultMapper purchaseBiddingEvaResultMapper;


    /**
     * Regroups flat result rows into one VO per regulation, copying regulation fields from the
     * first row and listing each row's supplier and score. For example, rows for regulation R1
     * with suppliers A and B plus R2 with A give two VOs, R1 holding two scores. The VO order
     * follows the HashMap built by groupingBy, not the input order.
     */
    private List<BiddingRegulationVO> getResult(List<PurchaseBiddingEvaResult> resultList) {
        // An empty list returns a new empty list without querying the selection mapper.
        if (CollUtil.isEmpty(resultList)) {
            return Lists.newArrayList();
        }

        List<BiddingRegulationVO> voList = new ArrayList<>();
        // groupingBy throws NullPointerException if any row has a null regulationId, so every row
        // passed in must carry one.
        Map<String, List<PurchaseBiddingEvaResult>> regulationMap = resultList.stream().collect(Collectors.groupingBy(PurchaseBiddingEvaResult::getRegulationId));
        // 获取所有的regulationId
        List<String> regulationIds = resultList.parallelStream().map(PurchaseBiddingEvaResult::getRegulationId).collect(Collectors.toList());
        // Selections are grouped by their headId and looked up below by regulationId, so a
        // selection's headId holds the regulation it belongs to.
        Map<String, List<BiddingEvaluationRegulationSelection>> biddingEvaluationRegulationSelectionMap = biddingEvaluationRegulationSelectionMapper.selectWithoutElsAccountByRegulationIds(regulationIds).parallelStream().collect(Collectors.groupingBy(BiddingEvaluationRegulationSelection::getHeadId));

        for (String id : regulationMap.keySet()) {
            List<PurchaseBiddingEvaResult> itemList = regulationMap.get(id);

            BiddingRegulationVO vo = new BiddingRegulationVO();
            BeanUtil.copyProperties(itemList.get(0), vo);
            // Left null when a regulation has no selection rows.
            vo.setRegulationSelections(biddingEvaluationRegulationSelectionMap.get(itemList.get(0).getRegulationId()));
            List<SupplierEvaScoreVO> evaScoreList = new ArrayList<>();
            for (PurchaseBiddingEvaResult result : itemList) {
                SupplierEvaScoreVO supplierEvaScoreVO = new SupplierEvaScoreVO();
                supplierEvaScoreVO.setToElsAccount(result.getToElsAccount());
                supplierEvaScoreVO.setSupplierName(result.getSupplierName());
                supplierEvaScoreVO.setSupplierCode(result.getSupplierCode());
                supplierEvaScoreVO.setScore(result.getScore());
                evaScoreList.add(supplierEvaScoreVO);
            }
            vo.setSupplierEvaScoreList(evaScoreList);
            voList.add(vo);
        }

        return voList;
    }

    /**
     * Passes only when the login user's sub-account matches a member of type PROJECT with role
     * BID_PRINCIPAL on the given head; every other caller gets ELSBootException. findEvaBidList,
     * and through it the export, runs this first.
     */
    private void check(String id) {
        LoginUser user = SysUtil.getLoginUser();
        List<String> specialistList = purchaseBiddingSpecialistMapper.selectByMainId(id).stream()
                .filter(o -> MemberTypeEnum.PROJECT.getValue().equals(o.getMemberType()))
                .filter(o -> MemberRoleEnum.BID_PRINCIPAL.getValue().equals(o.getMemberRole()))
                .map(PurchaseBiddingSpecialist::getSubAccount).collect(Collectors.toList());
        if (!specialistList.contains(user.getSubAccount())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_oper_no_bidding_principal_bidding", "只有招标负责人可以操作！"));
        }
    }

    /**
     * Caller must be an EVA_BID member of the head. Saved rows for this head and sub-account are
     * returned as they are; otherwise one unsaved row is generated for each QUOTE_BID supplier and
     * each template item whose regulation type is in the expert's specialistClasses. Example: 3
     * suppliers, items of types 1, 1 and 2, expert classes containing only "1": 6 rows across 2
     * regulations. Generated rows carry no score, headId or sub-account; saveEvaResult fills
     * those.
     */
    @Override
    public List<BiddingRegulationVO> findEvaResult(String headId) {

        LoginUser user = SysUtil.getLoginUser();

        // 判断是否是评标专家
        List<PurchaseBiddingSpecialist> purchaseBiddingSpecialistList = purchaseBiddingSpecialistMapper.selectByMainId(headId).stream()
                .filter(o -> MemberTypeEnum.EVA_BID.getValue().equals(o.getMemberType()))
                .collect(Collectors.toList());

        // A member with a null subAccount throws NullPointerException here.
        List<PurchaseBiddingSpecialist> specialistList = purchaseBiddingSpecialistList.stream()
                .filter(o -> o.getSubAccount().equals(user.getSubAccount()))
                .collect(Collectors.toList());
        if (specialistList.isEmpty()) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_oper_can_not_view_bidding_doc_bidding", "只有当前招标单的评标专家可以查看！"));
        }

        List<PurchaseBiddingEvaResult> resultList = baseMapper.selectList(new LambdaQueryWrapper<PurchaseBiddingEvaResult>()
                .eq(PurchaseBiddingEvaResult::getHeadId, headId)
                .eq(PurchaseBiddingEvaResult::getSubAccount, user.getSubAccount()));

        // Stored sheets are returned before the status check below, so an expert can read saved
        // scores in any status.
        if (!resultList.isEmpty()) {
            return this.getResult(resultList);
        }

        // 新建
        PurchaseBiddingHead head = purchaseBiddingHeadMapper.selectById(headId);

        // 招标
        if (BiddingStatusEnum.BIDDING.getValue().equals(head.getBiddingStatus()) || BiddingStatusEnum.NEW.getValue().equals(head.getBiddingStatus())) {
            // A fresh sheet is refused while the head is still NEW or BIDDING.
            throw new ELSBootException(I18nUtil.translate("i18n_alert_oper_can_not_evaluation_of_bids_bidding", "当前状态不能评标！"));
        }

        // Template chosen by the head's own elsAccount and bidEvaluationNumber with no
        // templateStatus filter, unlike findEvaBidList; limit 1 keeps a single row when several
        // match.
        BiddingEvaluationTemplateHead evaluationTemplateHead = biddingEvaluationTemplateHeadMapper.selectOne(new QueryWrapper<BiddingEvaluationTemplateHead>().eq("els_account", head.getElsAccount()).eq("evaluation_number", head.getBidEvaluationNumber()).last(" limit 1"));
        if (evaluationTemplateHead == null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_oper_evaluation_of_bids_template_no_found_template", "评标模板不存在，请联系管理员！"));
        }

        // Template items provide the regulation id, name, type, detail, full mark and input
        // settings copied into each generated row.
        List<BiddingEvaluationTemplateItem> templateItemList = biddingEvaluationTemplateItemMapper.selectByMainId(evaluationTemplateHead.getId());

        // 报价
        List<BiddingSupplier> biddingSupplierList = biddingSupplierMapper.selectByMainId(headId).stream()
                .filter(o -> o.getReplyStatus().equals(ReplyStatusEnum.QUOTE_BID.getValue()))
                .collect(Collectors.toList());

        // When the caller appears as several EVA_BID members, only the first record's
        // specialistClasses decides which regulations are shown.
        PurchaseBiddingSpecialist specialist = specialistList.get(0);

        for (BiddingSupplier supplier : biddingSupplierList) {
            for (BiddingEvaluationTemplateItem item : templateItemList) {
                // This test decides which regulation types this expert scores; a null
                // specialistClasses throws NullPointerException.
                if (specialist.getSpecialistClasses().contains(item.getRegulationType())) {
                    PurchaseBiddingEvaResult result = new PurchaseBiddingEvaResult();
                    result.setToElsAccount(supplier.getToElsAccount());
                    result.setSupplierCode(supplier.getSupplierCode());
                    result.setSupplierName(supplier.getSupplierName());
                    result.setFullMark(item.getFullMark());
                    result.setRegulationDetail(item.getRegulationDetail());
                    result.setRegulationId(item.getRegulationId());
                    result.setRegulationName(item.getRegulationName());
                    result.setRegulationType(item.getRegulationType());
                    result.setInputType(item.getInputType());
                    result.setInputValue(item.getInputValue());
                    // resultList is the empty list returned by selectList, reused to collect the
                    // generated rows.
                    resultList.add(result);
                }
            }
        }

        return this.getResult(resultList);
    }

    /**
     * Persists the caller's scores as one row per regulation per supplier. When bidEvaluationEnd
     * is "1", the current time must be before evaEndTime and the caller's earlier rows are deleted
     * so the expert can score again; otherwise any earlier row blocks the save.
     */
    @Override
    public void saveEvaResult(String headId, List<BiddingRegulationVO> resultList) {
        PurchaseBiddingHead head = purchaseBiddingHeadMapper.selectById(headId);
        // 招标
        if (BiddingStatusEnum.BIDDING.getValue().equals(head.getBiddingStatus()) || BiddingStatusEnum.NEW.getValue().equals(head.getBiddingStatus())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_oper_can_not_evaluation_of_bids_bidding", "当前状态不能评标！"));
        }

        if ("1".equals(head.getBidEvaluationEnd())) {
            // Assert.isTrue throws IllegalArgumentException, not ELSBootException, once the
            // deadline has passed; a null evaEndTime throws NullPointerException.
            Assert.isTrue(new Date().before(head.getEvaEndTime()), I18nUtil.translate("i18n_alert_UBKIIyR_e8cbd589", "评标时间已截止！"));
        }

        LoginUser user = SysUtil.getLoginUser();

        List<PurchaseBiddingEvaResult> list = baseMapper.selectList(new LambdaQueryWrapper<PurchaseBiddingEvaResult>()
                .eq(PurchaseBiddingEvaResult::getHeadId, headId)
                .eq(PurchaseBiddingEvaResult::getSubAccount, user.getSubAccount()));

        // The same "1" flag chooses between replacing earlier rows and allowing a single save.
        if (StringUtils.isNotBlank(head.getBidEvaluationEnd()) && "1".equals(head.getBidEvaluationEnd())) {
            if (!list.isEmpty()) {
                List<String> collect = list.stream().map(PurchaseBiddingEvaResult::getId).collect(Collectors.toList());
                // Earlier rows are removed by their ids before the new scores are checked in the
                // loop below.
                purchaseBiddingEvaResultMapper.deleteByHeadIdAndSub(collect);
            }
        } else {
            if (!list.isEmpty()) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_oper_doc_score_repeat", "已经评分的单据不能再次评分！"));
            }
        }

        List<PurchaseBiddingEvaResult> insertList = new ArrayList<>();
        for (BiddingRegulationVO regulationVO : resultList) {
            List<SupplierEvaScoreVO> scoreList = regulationVO.getSupplierEvaScoreList();
            for (SupplierEvaScoreVO scoreVO : scoreList) {
                PurchaseBiddingEvaResult result = new PurchaseBiddingEvaResult();
                // Copies same-named properties of the regulation VO onto the row; supplier
                // identity and score then come from the per-supplier entry.
                BeanUtil.copyProperties(regulationVO, result);

                // One missing score rejects the whole request, and because inserting happens after
                // the loop, nothing is written.
                if (scoreVO.getScore() == null) {
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_empty_score_not_empty", "评分不能为空！"));
                }

                // Only an upper bound is checked: with fullMark 10, a score of 10 passes and 10.5
                // fails; a null fullMark skips the check.
                if (regulationVO.getFullMark() != null && scoreVO.getScore().compareTo(regulationVO.getFullMark()) > 0) {
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_oper_score_no_gt_full marks", "评分不能大于满分！"));
                }

                result.setFullMark(regulationVO.getFullMark());
                result.setToElsAccount(scoreVO.getToElsAccount());
                result.setSupplierName(scoreVO.getSupplierName());
                result.setSupplierCode(scoreVO.getSupplierCode());
                result.setScore(scoreVO.getScore());
                result.setHeadId(headId);
                result.setElsAccount(user.getElsAccount());
                result.setDeleted(CommonConstant.DEL_FLAG_0);
                result.setSubAccount(user.getSubAccount());
                result.setCreateBy(user.getSubAccount());
                result.setCreateTime(new Date());
                result.setScoreTime(new Date());
                result.setEvaBidIp(IPUtils.getIpAddr());
                insertList.add(result);
            }
        }

        if (!insertList.isEmpty()) {
            // Inserts in batches of 2000; an empty request writes nothing and records no history.
            this.saveBatch(insertList, 2000);
            // 新增历史专家评标评分
            specialistInfoService.addByEvaResult(head);
        }

    }

    /**
     * Copies bidEva, recommend, priceScore and remark from the submitted VOs onto the head's
     * stored supplier rows, matched by toElsAccount; submitted entries with no matching supplier
     * are ignored.
     */
    @Override
    public void submitEvaResult(String headId, List<BiddingSupplierVO> resultList) {

        PurchaseBiddingHead head = purchaseBiddingHeadMapper.selectById(headId);
        // 招标
        if (BiddingStatusEnum.BIDDING.getValue().equals(head.getBiddingStatus()) || BiddingStatusEnum.NEW.getValue().equals(head.getBiddingStatus())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_oper_can_not_evaluation_of_bids_bidding", "当前状态不能评标！"));
        }

        SysUtil.getLoginUser();

        List<BiddingSupplier> biddingSuppliers = biddingSupplierMapper.selectByMainId(headId);

        // BiddingSupplierVO is used through the BiddingSupplier getter, so it is a subtype; two
        // entries with the same toElsAccount make toMap throw IllegalStateException.
        Map<String, BiddingSupplierVO> collect = resultList.stream().collect(Collectors.toMap(BiddingSupplier::getToElsAccount, Function.identity()));

        for (BiddingSupplier biddingSupplier : biddingSuppliers) {
            if (collect.containsKey(biddingSupplier.getToElsAccount())) {
                BiddingSupplierVO biddingSupplierVO = collect.get(biddingSupplier.getToElsAccount());
                biddingSupplier.setBidEva(biddingSupplierVO.getBidEva());
                biddingSupplier.setRecommend(biddingSupplierVO.getRecommend());
                biddingSupplier.setPriceScore(biddingSupplierVO.getPriceScore());
                biddingSupplier.setRemark(biddingSupplierVO.getRemark());
                // Each matched supplier is written with its own updateById call.
                biddingSupplierMapper.updateById(biddingSupplier);
            }

        }
    }

    /**
     * Counts the supplier's latest-stage items that carry a price; a supplier with no items counts
     * 0. The count is the numerator of quoteEcho.
     */
    private long getEchoCount(String toElsAccount, Map<String, List<PurchaseBiddingItem>> itemMap) {
        List<PurchaseBiddingItem> itemList = itemMap.get(toElsAccount);
        if (itemList == null) return 0;

        long echoCount = itemList.stream().filter(o -> o.getPrice() != null).count();
        return echoCount;
    }

    /**
     * Sums price times requireQuantity, treating a null quantity as 1 and skipping unpriced items.
     * Example: price 5 with quantity 3 plus price 2 with no quantity gives 17. A supplier with no
     * items totals zero.
     */
    private BigDecimal getTotalAmount(String toElsAccount, Map<String, List<PurchaseBiddingItem>> itemMap) {
        List<PurchaseBiddingItem> itemList = itemMap.get(toElsAccount);
        BigDecimal totalAmount = BigDecimal.ZERO;
        if (itemList == null) return totalAmount;

        for (PurchaseBiddingItem item : itemList) {
            if (item.getPrice() != null) {
                BigDecimal quantity = item.getRequireQuantity() == null ? new BigDecimal(1) : item.getRequireQuantity();
                BigDecimal price = item.getPrice();
                BigDecimal amount = price.multiply(quantity);
                totalAmount = totalAmount.add(amount);
            }
        }
        return totalAmount;
    }

    /**
     * Averages one supplier's scores for one regulation type. With a null weight the sum is
     * divided by the number of rows; otherwise by the number of distinct experts, giving a
     * per-expert total. Example: two experts scoring two type-"1" regulations with 8, 6 and 7, 9
     * sum to 30, giving 7.50 with a null weight and 15.00 otherwise. The weight value itself is
     * never multiplied in here.
     */
    private BigDecimal getScore(String toElsAccount, String type, Map<String, List<PurchaseBiddingEvaResult>> resultMap, BigDecimal weight) {
        List<PurchaseBiddingEvaResult> itemList = resultMap.get(toElsAccount);
        BigDecimal totalScore = BigDecimal.ZERO;
        if (itemList == null) return totalScore;
        itemList = itemList.parallelStream().filter(result -> type.equals(result.getRegulationType())).collect(Collectors.toList());
        int count = 0;
        for (PurchaseBiddingEvaResult result : itemList) {
            // Rows saved by this service always have a score; a null score would throw
            // NullPointerException.
            totalScore = totalScore.add(result.getScore());
            count++;
        }

        // A type with no rows for this supplier scores zero.
        if (count == 0) return totalScore;

        if (weight == null) {
            return totalScore.divide(new BigDecimal(count), 2, BigDecimal.ROUND_HALF_UP);
        }
        // 计算专家的数量
        Map<String, List<PurchaseBiddingEvaResult>> listMap = itemList.parallelStream().collect(Collectors.groupingBy(PurchaseBiddingEvaResult::getSubAccount));
        return totalScore.divide(new BigDecimal(listMap.size()), 2, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Sorts a new list by total amount ascending, so the lowest quote gets rank 1, and writes the
     * ranks onto the shared VO objects. The caller's list keeps its order, and ties get
     * consecutive ranks in sort order.
     */
    private void rankByTotalAmount(List<BiddingEvaResultVO> resultList) {
        resultList = resultList.parallelStream().sorted(Comparator.comparing(BiddingEvaResultVO::getTotalAmount)).collect(Collectors.toList());
        int rank = 1;
        for (BiddingEvaResultVO resultVO : resultList) {
            resultVO.setQuoteRank(rank + "");
            rank++;
        }
    }

    /**
     * Highest unweighted business score gets rank 1; used only when the business weight is null.
     */
    private void rankByBusScore(List<BiddingEvaResultVO> resultList) {
        resultList = resultList.parallelStream().sorted(Comparator.comparing(BiddingEvaResultVO::getBusScore).reversed()).collect(Collectors.toList());
        int rank = 1;
        for (BiddingEvaResultVO resultVO : resultList) {
            resultVO.setBusRank(rank + "");
            rank++;
        }
    }

    /**
     * Highest unweighted technical score gets rank 1; used only when the technical weight is null.
     */
    private void rankByTecScore(List<BiddingEvaResultVO> resultList) {
        resultList = resultList.parallelStream().sorted(Comparator.comparing(BiddingEvaResultVO::getTecScore).reversed()).collect(Collectors.toList());
        int rank = 1;
        for (BiddingEvaResultVO resultVO : resultList) {
            resultVO.setTecRank(rank + "");
            rank++;
        }
    }

    /**
     * Unlike the other rankers, this one returns the sorted list, and findEvaBidList replaces its
     * own list with it, so the output is ordered by total score, highest first.
     */
    private List<BiddingEvaResultVO> rankByTotalScore(List<BiddingEvaResultVO> resultList) {
        List<BiddingEvaResultVO> list = resultList.parallelStream().sorted(Comparator.comparing(BiddingEvaResultVO::getTotalScoreNew).reversed()).collect(Collectors.toList());
        int rank = 1;
        for (BiddingEvaResultVO resultVO : list) {
            resultVO.setSynthesisRank(rank + "");
            rank++;
        }
        return list;
    }


    /**
     * Principal-only summary for a head past NEW and BIDDING. Builds one VO per QUOTE_BID supplier
     * with quote coverage, total amount, average and weighted business and technical scores, price
     * score, total score and four ranks, and returns them ordered by total score.
     */
    @Override
    public List<BiddingEvaResultVO> findEvaBidList(String headId) {
        check(headId);
        PurchaseBiddingHead head = purchaseBiddingHeadMapper.selectById(headId);
        // 招标
        if (BiddingStatusEnum.BIDDING.getValue().equals(head.getBiddingStatus()) || BiddingStatusEnum.NEW.getValue().equals(head.getBiddingStatus())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_oper_status_can_not_view", "当前状态不能查看！"));
        }

        List<BiddingSupplier> biddingSupplierList = biddingSupplierMapper.selectByMainId(headId).stream()
                .filter(o -> o.getReplyStatus().equals(ReplyStatusEnum.QUOTE_BID.getValue()))
                .collect(Collectors.toList());

        // 未设置阶段的按阶段1处理，同一供应商、行号、阶段只保留最后一条
        Collection<PurchaseBiddingItem> itemList = purchaseBiddingItemMapper.selectByMainId(headId)
                .stream()
                .map(item -> {
                    // Items without a stage count as stage 1; the item itself is changed. In the
                    // map below, a repeated account_itemNumber_stage key keeps the later item, and
                    // LinkedHashMap keeps the first-seen key order.
                    Integer talkPriceStage = item.getTalkPriceStage() == null ? 1 : item.getTalkPriceStage();
                    item.setTalkPriceStage(talkPriceStage);
                    return item;
                }).collect(Collectors.toMap(item -> item.getToElsAccount() + "_" + item.getItemNumber() + "_" + item.getTalkPriceStage(), Function.identity(), (o1, o2) -> o2, LinkedHashMap::new))
                .values();

        Map<String, List<PurchaseBiddingItem>> listMap = itemList.stream().collect(Collectors.groupingBy(PurchaseBiddingItem::getToElsAccount));
        // 获取各个用户最大的阶段
        Map<String, Integer> elsAccountTalkPriceStage = new LinkedHashMap<>();
        for (String toElsAccount : listMap.keySet()) {
            List<PurchaseBiddingItem> biddingItemList = listMap.getOrDefault(toElsAccount, new ArrayList<>());
            // Each supplier's highest stage; get() cannot fail because groupingBy never produces
            // empty lists.
            PurchaseBiddingItem item = biddingItemList.stream().max(Comparator.comparing(PurchaseBiddingItem::getTalkPriceStage)).get();
            Integer talkPriceStage = item.getTalkPriceStage();
            elsAccountTalkPriceStage.put(toElsAccount, talkPriceStage);
        }
        // Only items from each supplier's highest stage remain; if supplier A quoted in stages 1
        // and 2, only the stage 2 prices count.
        List<PurchaseBiddingItem> purchaseBiddingItemList = itemList.stream().filter(item -> elsAccountTalkPriceStage.get(item.getToElsAccount()).equals(item.getTalkPriceStage())).collect(Collectors.toList());

        // 物料列表
        List<String> itemNumberList = purchaseBiddingItemList.stream().map(PurchaseBiddingItem::getItemNumber).distinct().collect(Collectors.toList());
        // Number of distinct item numbers across all suppliers' latest stages; the denominator of
        // quoteEcho.
        int totalRows = itemNumberList.size();

        Map<String, List<PurchaseBiddingItem>> itemMap = purchaseBiddingItemList.stream().collect(Collectors.groupingBy(PurchaseBiddingItem::getToElsAccount));
        // Both weights default to 100 when the head has no evaluation number or no active template
        // is found; a template can also supply null weights, which switches scoring and ranking to
        // the unweighted paths.
        BigDecimal busWeight = new BigDecimal(100);
        BigDecimal tecWeight = new BigDecimal(100);
        if (!StringUtils.isEmpty(head.getBidEvaluationNumber())) {
            LambdaQueryWrapper<BiddingEvaluationTemplateHead> lambdaQueryWrapper = new LambdaQueryWrapper<BiddingEvaluationTemplateHead>();
            lambdaQueryWrapper.eq(BiddingEvaluationTemplateHead::getEvaluationNumber, head.getBidEvaluationNumber());
            // The template is looked up under the tenant from TenantContext and must have
            // templateStatus "1", unlike findEvaResult, which uses the head's elsAccount.
            lambdaQueryWrapper.eq(BaseEntity::getElsAccount, TenantContext.getTenant());
            lambdaQueryWrapper.eq(BiddingEvaluationTemplateHead::getTemplateStatus, "1").last(" limit 1");
            BiddingEvaluationTemplateHead biddingEvaluationTemplateHead = biddingEvaluationTemplateHeadMapper.selectOne(lambdaQueryWrapper);
            if (biddingEvaluationTemplateHead != null) {
                busWeight = biddingEvaluationTemplateHead.getBusWeight();
                tecWeight = biddingEvaluationTemplateHead.getTecWeight();
            }
        }

        // All experts' rows for the head, grouped below by supplier account.
        List<PurchaseBiddingEvaResult> biddingEvaResultList = baseMapper.selectList(new LambdaQueryWrapper<PurchaseBiddingEvaResult>()
                .eq(PurchaseBiddingEvaResult::getHeadId, headId));

        Map<String, List<PurchaseBiddingEvaResult>> resultMap = biddingEvaResultList.stream()
                .collect(Collectors.groupingBy(PurchaseBiddingEvaResult::getToElsAccount));

        List<BiddingEvaResultVO> resultList = new ArrayList<>();

        for (BiddingSupplier supplier : biddingSupplierList) {
            BiddingEvaResultVO resultVO = new BiddingEvaResultVO();
            BeanUtil.copyProperties(supplier, resultVO);
            // Shown as priced items over total rows, for example "3/5".
            resultVO.setQuoteEcho(getEchoCount(supplier.getToElsAccount(), itemMap) + "/" + totalRows);
            resultVO.setTotalAmount(getTotalAmount(supplier.getToElsAccount(), itemMap));
            // 业务
            resultVO.setBusScore(getScore(supplier.getToElsAccount(), "1", resultMap, busWeight));
            // 技术
            resultVO.setTecScore(getScore(supplier.getToElsAccount(), "2", resultMap, tecWeight));
            // 权重分
            // 业务
            resultVO.setBusScoreByWeights(getScoreByWeights(supplier.getToElsAccount(), "1", resultMap, busWeight));
            // 技术
            resultVO.setTecScoreByWeights(getScoreByWeights(supplier.getToElsAccount(), "2", resultMap, tecWeight));
            resultVO.setBusWeights(busWeight);
            resultVO.setTecWeights(tecWeight);
            resultVO.setBidEva(supplier.getBidEva());
            resultVO.setRecommend(supplier.getRecommend());
            // A missing price score counts as zero, both in the display and in the total.
            resultVO.setPriceScore(supplier.getPriceScore() == null ? BigDecimal.ZERO : supplier.getPriceScore());

            // Total is weighted business plus weighted technical plus price score. Example:
            // weighted 12.00 and 8.00 with price score 20 gives 40.00.
            BigDecimal totalScore = resultVO.getBusScoreByWeights().add(resultVO.getTecScoreByWeights().add(resultVO.getPriceScore()));
            resultVO.setTotalScoreNew(totalScore);
            resultList.add(resultVO);
        }

        // The first three rankers only set rank fields on the shared objects; only the last call's
        // returned list changes the output order.
        rankByTotalAmount(resultList);
        rankByBusScoreByWeights(resultList, busWeight);
        rankByTecScoreByWeights(resultList, tecWeight);
        resultList = rankByTotalScore(resultList);

        return resultList;
    }

    /**
     * Builds the offline scoring sheet for the given suppliers, taking headId from the first
     * element, so the list must be non-empty. If the caller has saved rows, each supplier gets its
     * own rows, and suppliers without rows get no list. Otherwise every supplier gets unsaved rows
     * for every item of the template named by the dictionary.
     */
    @Override
    public List<BiddingSupplierVO> bidEvaOfOffLine(List<BiddingSupplier> biddingSupplierList) {
        String headId = biddingSupplierList.get(0).getHeadId();
        LoginUser user = SysUtil.getLoginUser();
        List<PurchaseBiddingEvaResult> resultList = baseMapper.selectList(new LambdaQueryWrapper<PurchaseBiddingEvaResult>()
                .eq(PurchaseBiddingEvaResult::getHeadId, headId)
                .eq(PurchaseBiddingEvaResult::getSubAccount, user.getSubAccount()));
        if (!resultList.isEmpty()) {
            //同一供应商合并记录
            Map<String, List<PurchaseBiddingEvaResult>> collect = resultList.parallelStream().collect(Collectors.toMap(new Function<PurchaseBiddingEvaResult, String>() {
                @Override
                public String apply(PurchaseBiddingEvaResult p) {
                    return p.getToElsAccount();
                }
            }, p -> {
                List<PurchaseBiddingEvaResult> getNameList = new ArrayList<PurchaseBiddingEvaResult>();
                getNameList.add(p);
                return getNameList;
            }, (value1, value2) -> {
                value1.addAll(value2);
                return value1;
            }));

            List<BiddingSupplierVO> biddingSupplierVOS = new ArrayList<>();
            for (BiddingSupplier supplier : biddingSupplierList) {
                BiddingSupplierVO biddingSupplierVO = new BiddingSupplierVO();
                BeanUtil.copyProperties(supplier, biddingSupplierVO);
                if(collect.containsKey(supplier.getToElsAccount())){
                    biddingSupplierVO.setPurchaseBiddingEvaResultList(collect.get(supplier.getToElsAccount()));
                }
                biddingSupplierVOS.add(biddingSupplierVO);
            }
            return biddingSupplierVOS;
        }
        // 线下评标
        List<DictDTO> srmBidEvaOffLine = invokeBaseRpcService.queryDictItemsByCode("srmBidEvaOffLine", user.getElsAccount());

        if (CollectionUtils.isEmpty(srmBidEvaOffLine)) {
            srmBidEvaOffLine = invokeBaseRpcService.queryDictItemsByCode("srmBidEvaOffLine", "100000");
        }
        PurchaseBiddingHead head = purchaseBiddingHeadMapper.selectById(headId);
        // 招标
        if (BiddingStatusEnum.BIDDING.getValue().equals(head.getBiddingStatus()) || BiddingStatusEnum.NEW.getValue().equals(head.getBiddingStatus())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_oper_can_not_evaluation_of_bids_bidding", "当前状态不能评标！"));
        }


        // The first dictionary item's value is used as the template head id; an empty dictionary
        // after the fallback throws IndexOutOfBoundsException.
        BiddingEvaluationTemplateHead evaluationTemplateHead = biddingEvaluationTemplateHeadMapper.selectById(srmBidEvaOffLine.get(0).getValue());
        if (evaluationTemplateHead == null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_oper_evaluation_of_bids_template_no_found_template", "评标模板不存在，请联系管理员！"));
        }

        List<BiddingEvaluationTemplateItem> templateItemList = biddingEvaluationTemplateItemMapper.selectByMainId(evaluationTemplateHead.getId());
        List<BiddingSupplierVO> biddingSupplierVOS = new ArrayList<>();
        for (BiddingSupplier supplier : biddingSupplierList) {
            BiddingSupplierVO biddingSupplierVO = new BiddingSupplierVO();
            BeanUtil.copyProperties(supplier, biddingSupplierVO);
            List<PurchaseBiddingEvaResult> purchaseBiddingEvaResultList = new ArrayList<>();
            // Unlike findEvaResult, rows are not filtered by the expert's specialist classes.
            for (BiddingEvaluationTemplateItem item : templateItemList) {
                PurchaseBiddingEvaResult result = new PurchaseBiddingEvaResult();
                result.setToElsAccount(supplier.getToElsAccount());
                result.setSupplierCode(supplier.getSupplierCode());
                result.setSupplierName(supplier.getSupplierName());
                result.setFullMark(item.getFullMark());
                result.setRegulationDetail(item.getRegulationDetail());
                result.setRegulationId(item.getRegulationId());
                result.setRegulationName(item.getRegulationName());
                result.setRegulationType(item.getRegulationType());
                result.setInputType(item.getInputType());
                result.setInputValue(item.getInputValue());
                purchaseBiddingEvaResultList.add(result);
            }
            biddingSupplierVO.setPurchaseBiddingEvaResultList(purchaseBiddingEvaResultList);
            biddingSupplierVOS.add(biddingSupplierVO);
        }
        return biddingSupplierVOS;
    }

    /**
     * Offline counterpart of saveEvaResult: scores can be saved only once, with no deadline or
     * replace path. Every submitted row is checked, stamped with the head and user, and
     * batch-inserted, and each supplier's evaluation fields are updated as the loop goes.
     */
    @Override
    public void saveBidEvaOfOffLine(PurchaseBiddingHeadVO purchaseBiddingHeadVO) {

        PurchaseBiddingHead head = purchaseBiddingHeadMapper.selectById(purchaseBiddingHeadVO.getId());
        // 招标
        if (BiddingStatusEnum.BIDDING.getValue().equals(head.getBiddingStatus()) || BiddingStatusEnum.NEW.getValue().equals(head.getBiddingStatus())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_oper_can_not_evaluation_of_bids_bidding", "当前状态不能评标！"));
        }

        LoginUser user = SysUtil.getLoginUser();

        List<PurchaseBiddingEvaResult> list = baseMapper.selectList(new LambdaQueryWrapper<PurchaseBiddingEvaResult>()
                .eq(PurchaseBiddingEvaResult::getHeadId, purchaseBiddingHeadVO.getId())
                .eq(PurchaseBiddingEvaResult::getSubAccount, user.getSubAccount()));
        if (!list.isEmpty()) {
            // Any earlier row from this sub-account blocks the whole save.
            throw new ELSBootException(I18nUtil.translate("i18n_alert_oper_doc_score_repeat", "已经评分的单据不能再次评分！"));
        }
        List<PurchaseBiddingEvaResult> insertList = new ArrayList<>();
        List<BiddingSupplierVO> biddingSupplierVOList = purchaseBiddingHeadVO.getBiddingSupplierVOList();
        for (BiddingSupplierVO biddingSupplierVO : biddingSupplierVOList) {
            List<PurchaseBiddingEvaResult> purchaseBiddingEvaResultList = biddingSupplierVO.getPurchaseBiddingEvaResultList();
            for (PurchaseBiddingEvaResult purchaseBiddingEvaResult : purchaseBiddingEvaResultList) {
                if (purchaseBiddingEvaResult.getScore() == null) {
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_empty_score_not_empty", "评分不能为空！"));
                }

                // Same bounds as the online save: a null score is refused, and a score above a
                // non-null fullMark is refused.
                if ((purchaseBiddingEvaResult.getFullMark() != null) && (purchaseBiddingEvaResult.getScore().compareTo(purchaseBiddingEvaResult.getFullMark()) > 0)) {
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_oper_score_no_gt_full marks", "评分不能大于满分！"));
                }

                purchaseBiddingEvaResult.setHeadId(purchaseBiddingHeadVO.getId());
                purchaseBiddingEvaResult.setElsAccount(user.getElsAccount());
                purchaseBiddingEvaResult.setDeleted(CommonConstant.DEL_FLAG_0);
                purchaseBiddingEvaResult.setSubAccount(user.getSubAccount());
                purchaseBiddingEvaResult.setCreateBy(user.getSubAccount());
                purchaseBiddingEvaResult.setCreateTime(new Date());
                purchaseBiddingEvaResult.setScoreTime(new Date());
                purchaseBiddingEvaResult.setEvaBidIp(IPUtils.getIpAddr());
                insertList.add(purchaseBiddingEvaResult);
            }

            BiddingSupplier biddingSupplier = new BiddingSupplier();
            biddingSupplier.setId(biddingSupplierVO.getId());
            biddingSupplier.setBidEva(biddingSupplierVO.getBidEva());
            biddingSupplier.setRecommend(biddingSupplierVO.getRecommend());
            biddingSupplier.setTotalScore(biddingSupplierVO.getTotalScore());
            biddingSupplier.setPurchaseRemark(biddingSupplierVO.getPurchaseRemark());
            // The set clauses write bidEva, recommend, priceScore and purchaseRemark from the VO
            // even when they are null, matched by supplier id.
            biddingSupplierMapper.update(new BiddingSupplier(), new LambdaUpdateWrapper<BiddingSupplier>()
                    .eq(BaseEntity::getId, biddingSupplierVO.getId())
                    .set(BiddingSupplier::getBidEva, biddingSupplierVO.getBidEva())
                    .set(BiddingSupplier::getRecommend, biddingSupplierVO.getRecommend())
                    .set(BiddingSupplier::getPriceScore, biddingSupplierVO.getPriceScore())
                    .set(BiddingSupplier::getPurchaseRemark, biddingSupplierVO.getPurchaseRemark())
            );
        }
        if (!insertList.isEmpty()) {
            this.saveBatch(insertList, 2000);
            // 新增历史专家评标评分
            specialistInfoService.addByEvaResult(head);
        }
    }

    /**
     * Reuses findEvaBidList, so the principal and status checks apply. Type "project" gives the
     * short nine-column layout and any other value gives the full eighteen-column one, written as
     * xlsx to the response.
     */
    @Override
    public void exportProjectEvaResult(String id, String type, HttpServletResponse response) {

        // true creates an xlsx workbook with the given sheet name.
        ExcelWriter writer = new ExcelWriter(true, "评标结果一览表");
        List<BiddingEvaResultVO> evaBidList = findEvaBidList(id);
        List<List<String>> rows = null;
        if ("project".equals(type)) {
            rows = getBiddingProjectEvaResult(evaBidList);
        } else {
            rows = getBiddingEvaResult(evaBidList);
        }
        // The first list is written as the header row.
        writer.write(rows, true);
        // The header row's size sets how many columns are resized.
        setSizeColumn(writer.getSheet(),rows.get(0).size());
        response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet;charset=utf-8");
        response.setHeader("Content-Disposition", "attachment;fileName=333");
        // Errors while writing are logged and not rethrown; try-with-resources closes the servlet
        // stream.
        try (ServletOutputStream out = response.getOutputStream()) {
            writer.flush(out);
            writer.close();
        } catch (Exception e) {
            log.error("IO异常:", e);
        }
    }

    /**
     * Short layout: flags equal to "1" print as yes and anything else as no, and null scores print
     * as empty strings.
     */
    private List<List<String>> getBiddingProjectEvaResult(List<BiddingEvaResultVO> evaBidList) {
        List<List<String>> rows = new ArrayList<>();
        List<String> head = new ArrayList<>();
        head.add(I18nUtil.translate("i18n_title_supplierAccount", "供应商ELS账号"));
        head.add(I18nUtil.translate("i18n_field_RdXRL_8e11f650", "供应商名称"));
        head.add(I18nUtil.translate("i18n_field_QKeB_277f7b1f", "是否决投标"));
        head.add(I18nUtil.translate("i18n_field_KQLULYIL_88b87b1f", "是否评委推荐人"));
        head.add(I18nUtil.translate("i18n_title_busScore", "商务分"));
        head.add(I18nUtil.translate("i18n_title_tecScore", "技术分"));
        head.add(I18nUtil.translate("i18n_alert_umz_1355e81", "价格分"));
        head.add(I18nUtil.translate("i18n_title_totalScore", "总分"));
        head.add(I18nUtil.translate("i18n_title_synthesisRank", "综合排名"));
        rows.add(head);

        for (BiddingEvaResultVO biddingEvaResultVO : evaBidList) {
            List<String> dataRow = new ArrayList<>();
            dataRow.add(biddingEvaResultVO.getToElsAccount());
            dataRow.add(biddingEvaResultVO.getSupplierName());
            dataRow.add("1".equals(biddingEvaResultVO.getBidEva()) ? I18nUtil.translate("i18n_title_yes", "是") : I18nUtil.translate("i18n_title_no", "否"));
            dataRow.add("1".equals(biddingEvaResultVO.getRecommend()) ? I18nUtil.translate("i18n_title_yes", "是") : I18nUtil.translate("i18n_title_no", "否"));
            dataRow.add(biddingEvaResultVO.getBusScore() == null  ? "" : biddingEvaResultVO.getBusScore().toString());
            dataRow.add(biddingEvaResultVO.getTecScore() == null  ? "" : biddingEvaResultVO.getTecScore().toString());
            dataRow.add(biddingEvaResultVO.getPriceScore() == null  ? "" : biddingEvaResultVO.getPriceScore().toString());
            dataRow.add(biddingEvaResultVO.getTotalScoreNew() == null  ? "" : biddingEvaResultVO.getTotalScoreNew().toString());
            dataRow.add(biddingEvaResultVO.getSynthesisRank());

            rows.add(dataRow);
        }

        return rows;

    }


    /**
     * Full layout, adding contact details, quote coverage, amounts, weights, weighted scores and
     * every rank.
     */
    private List<List<String>> getBiddingEvaResult(List<BiddingEvaResultVO> evaBidList) {
        List<List<String>> rows = new ArrayList<>();
        List<String> head = new ArrayList<>();
        head.add(I18nUtil.translate("i18n_title_supplierAccount", "供应商ELS账号"));
        head.add(I18nUtil.translate("i18n_field_RdXRL_8e11f650", "供应商名称"));
        head.add(I18nUtil.translate("i18n_field_KHL_1f12c73", "联系人"));
        head.add(I18nUtil.translate("i18n_field_contactNumber", "联系电话"));
        head.add(I18nUtil.translate("i18n_field_email", "邮箱"));
        head.add(I18nUtil.translate("i18n_title_quotationResponse", "报价响应"));
        head.add(I18nUtil.translate("i18n_title_totalAmount", "总报价"));
        head.add(I18nUtil.translate("i18n_title_quoteRank", "报价排名"));
        head.add(I18nUtil.translate("i18n_title_busScore", "商务分"));
        head.add(I18nUtil.translate("i18n_field_XSbsW_d8cd2a80", "商务权重%"));
        head.add(I18nUtil.translate("i18n_field_XSbsz_d8cd7c61", "商务权重分"));
        head.add(I18nUtil.translate("i18n_title_busRank", "商务排名"));
        head.add(I18nUtil.translate("i18n_title_tecScore", "技术分"));
        head.add(I18nUtil.translate("i18n_field_tWbsW_9c88036c", "技术权重%"));
        head.add(I18nUtil.translate("i18n_field_tWbsz_9c88554d", "技术权重分"));
        head.add(I18nUtil.translate("i18n_title_tecRank", "技术排名"));
        head.add(I18nUtil.translate("i18n_title_totalScore", "总分"));
        head.add(I18nUtil.translate("i18n_title_synthesisRank", "综合排名"));
        rows.add(head);

        for (BiddingEvaResultVO biddingEvaResultVO : evaBidList) {
            List<String> dataRow = new ArrayList<>();
            dataRow.add(biddingEvaResultVO.getToElsAccount());
            dataRow.add(biddingEvaResultVO.getSupplierName());
            dataRow.add(biddingEvaResultVO.getContacts());
            dataRow.add(biddingEvaResultVO.getPhone());
            dataRow.add(biddingEvaResultVO.getEmail());
            dataRow.add(biddingEvaResultVO.getQuoteEcho());
            dataRow.add(biddingEvaResultVO.getTotalAmount() == null  ? "" : biddingEvaResultVO.getTotalAmount().toString());
            dataRow.add(biddingEvaResultVO.getQuoteRank());
            dataRow.add(biddingEvaResultVO.getBusScore() == null  ? "" : biddingEvaResultVO.getBusScore().toString());
            dataRow.add(biddingEvaResultVO.getBusWeights() == null  ? "" : biddingEvaResultVO.getBusWeights().toString());
            dataRow.add(biddingEvaResultVO.getBusScoreByWeights() == null  ? "" : biddingEvaResultVO.getBusScoreByWeights().toString());
            dataRow.add(biddingEvaResultVO.getBusRank());
            dataRow.add(biddingEvaResultVO.getTecScore() == null  ? "" : biddingEvaResultVO.getTecScore().toString());
            dataRow.add(biddingEvaResultVO.getTecWeights() == null  ? "" : biddingEvaResultVO.getTecWeights().toString());
            dataRow.add(biddingEvaResultVO.getTecScoreByWeights() == null  ? "" : biddingEvaResultVO.getTecScoreByWeights().toString());
            dataRow.add(biddingEvaResultVO.getTecRank());
            dataRow.add(biddingEvaResultVO.getTotalScoreNew() == null  ? "" : biddingEvaResultVO.getTotalScoreNew().toString());
            dataRow.add(biddingEvaResultVO.getSynthesisRank());

            rows.add(dataRow);
        }

        return rows;

    }

    /**
     * 导出excel宽度自适应
     *
     * @param sheet
     * @param size
     */
    public void setSizeColumn(Sheet sheet, int size) {
        // 确定需要自适应的列
        for (int columnNum = 0; columnNum <= size; columnNum++) {

            // 得到当前列的自适应宽度
            int columnWidth = sheet.getColumnWidth(columnNum) / 256;

            // Widths are counted in characters and stored in units of 1/256 character. Length is
            // taken in bytes of the platform default encoding, so under UTF-8 a four-character
            // Chinese header counts as 12.
            for (int rowNum = 0; rowNum <= sheet.getLastRowNum(); rowNum++) {
                Row currentRow;
                // 行不存在时创建
                if (sheet.getRow(rowNum) == null) {
                    // Creates empty rows for any gaps in the row range before reading cells.
                    currentRow = sheet.createRow(rowNum);
                } else {
                    currentRow = sheet.getRow(rowNum);
                }

                if (currentRow.getCell(columnNum) != null) {
                    Cell currentCell = currentRow.getCell(columnNum);
                    // Only string cells can widen a column; other cell types keep the existing
                    // width.
                    if (currentCell.getCellType() == CellType.STRING) {
                        int length = currentCell.getStringCellValue().getBytes().length;
                        if (columnWidth < length) {
                            columnWidth = length;
                        }
                    }
                }
            }

            // 设置
            sheet.setColumnWidth(columnNum, columnWidth * 256);

        }
    }

    /**
     * Multiplies each score by weight × 0.01, sums the results and divides by the number of
     * distinct experts, to two decimals. Example: weight 60 and two experts scoring 8, 6 and 7, 9
     * give 30 × 0.6 = 18, then 9.00. A null weight falls back to getScore's per-row average.
     */
    private BigDecimal getScoreByWeights(String toElsAccount, String type, Map<String, List<PurchaseBiddingEvaResult>> resultMap, BigDecimal weights) {
        List<PurchaseBiddingEvaResult> itemList = resultMap.get(toElsAccount);
        BigDecimal totalScore = BigDecimal.ZERO;
        if (itemList == null) return totalScore;
        if (weights == null) {
            return getScore(toElsAccount, type,resultMap,weights);
        }
        int count = 0;
        itemList = itemList.parallelStream().filter(result -> type.equals(result.getRegulationType())).collect(Collectors.toList());
        // 计算专家的数量
        Map<String, List<PurchaseBiddingEvaResult>> listMap = itemList.parallelStream().collect(Collectors.groupingBy(PurchaseBiddingEvaResult::getSubAccount));
        for (PurchaseBiddingEvaResult result : itemList) {
            BigDecimal score = result.getScore();
            totalScore = totalScore.add(score.multiply(weights).multiply(new BigDecimal(0.01)));
            count++;
        }

        // No rows of this type gives zero and avoids dividing by an empty expert count.
        if (count == 0) return totalScore;
        return totalScore.divide(new BigDecimal(listMap.size()), 2, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * A null weight ranks by unweighted business score; otherwise the highest weighted business
     * score gets rank 1.
     */
    private void rankByBusScoreByWeights(List<BiddingEvaResultVO> resultList, BigDecimal weights) {
        if (weights == null) {
            rankByBusScore(resultList);
            return;
        }
        resultList = resultList.parallelStream().sorted(Comparator.comparing(BiddingEvaResultVO::getBusScoreByWeights).reversed()).collect(Collectors.toList());
        int rank = 1;
        for (BiddingEvaResultVO resultVO : resultList) {
            resultVO.setBusRank(rank + "");
            rank++;
        }
    }

    /**
     * A null weight ranks by unweighted technical score; otherwise the highest weighted technical
     * score gets rank 1.
     */
    private void rankByTecScoreByWeights(List<BiddingEvaResultVO> resultList, BigDecimal weights) {
        if (weights == null) {
            rankByTecScore(resultList);
            return;
        }
        resultList = resultList.parallelStream().sorted(Comparator.comparing(BiddingEvaResultVO::getTecScoreByWeights).reversed()).collect(Collectors.toList());
        int rank = 1;
        for (BiddingEvaResultVO resultVO : resultList) {
            resultVO.setTecRank(rank + "");
            rank++;
        }
    }

    /**
     * Same rule as the private per-account version, applied to a list the caller supplies: a null
     * price skips the item and a null quantity counts as 1.
     */
    @Override
    public BigDecimal getTotalAmount(List<PurchaseBiddingItem> itemList) {
        BigDecimal totalAmount = BigDecimal.ZERO;
        if (itemList == null) return totalAmount;

        for (PurchaseBiddingItem item : itemList) {
            if (item.getPrice() != null) {
                BigDecimal quantity = item.getRequireQuantity() == null ? new BigDecimal(1) : item.getRequireQuantity();
                BigDecimal price = item.getPrice();
                BigDecimal amount = price.multiply(quantity);
                totalAmount = totalAmount.add(amount);
            }
        }
        return totalAmount;
    }

    /**
     * Same summing rule using netPrice instead of price; a null list gives zero.
     */
    @Override
    public BigDecimal getNoTaxTotalAmount(List<PurchaseBiddingItem> itemList) {
        BigDecimal totalAmount = BigDecimal.ZERO;
        if (itemList == null) return totalAmount;

        for (PurchaseBiddingItem item : itemList) {
            if (item.getNetPrice() != null) {
                BigDecimal quantity = item.getRequireQuantity() == null ? new BigDecimal(1) : item.getRequireQuantity();
                BigDecimal netPrice = item.getNetPrice();
                BigDecimal amount = netPrice.multiply(quantity);
                totalAmount = totalAmount.add(amount);
            }
        }
        return totalAmount;
    }

}
