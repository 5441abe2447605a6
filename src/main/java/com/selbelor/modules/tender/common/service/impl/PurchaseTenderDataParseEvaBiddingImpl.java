/*
 * Fills a template data map with the values an evaluation report template needs for one
 * subpackage: committee sizes, judge rosters, group leaders, shortlisted supplier names and, only
 * when the template names them, ranking tables and per-group record tables. parse loads the jury
 * heads, the active judge settings and the invited suppliers once, then passes them to
 * setDataByPre and setDataByPostTrial, which write separate pre-trial and post-trial keys. The
 * table builders reviewRank and evaRecordAndRank set the injection context flags before they query
 * the evaluation groups. They also read the current subpackage from the template parser's
 * thread-local, so they must run on the thread doing the parse. Tables are built as a header list
 * plus body row lists of cell objects, and the helper methods fill lists that the caller owns.
 */
package com.selbelor.modules.tender.common.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderEvaluationRegulationInfo;
import com.selbelor.modules.tender.attachment.enumerate.BidLetterFormatQuoteTypeEnum;
import com.selbelor.modules.tender.attachment.service.PurchaseTenderBidLetterFormatGroupService;
import com.selbelor.modules.tender.attachment.service.PurchaseTenderEvaluationGroupService;
import com.selbelor.modules.tender.attachment.vo.PurchaseTenderBidLetterFormatGroupVO;
import com.selbelor.modules.tender.attachment.vo.PurchaseTenderEvaluationGroupVO;
import com.selbelor.modules.tender.attachment.vo.PurchaseTenderProjectAttachmentHeadViewVO;
import com.selbelor.modules.tender.common.service.PurchaseTenderDataParse;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectBidEvaRegulationResult;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectEvaExpertTask;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectEvaSettingHead;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectJuryHead;
import com.selbelor.modules.tender.evaluation.enumerate.TenderEvaGroupTypeEnum;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectBidEvaHeadService;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectBidEvaRegulationResultService;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectEvaExpertTaskService;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectEvaInfoService;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectEvaSettingHeadService;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectJuryHeadService;
import com.selbelor.modules.tender.evaluation.vo.EvaGroupVO;
import com.selbelor.modules.tender.evaluation.vo.EvaLeaderOpinionVO;
import com.selbelor.modules.tender.evaluation.vo.EvaResultVO;
import com.selbelor.modules.tender.evaluation.vo.PurchaseTenderProjectBidEvaRegulationResultVO;
import com.selbelor.modules.tender.evaluation.vo.SummaryEvaGroupResultVO;
import com.selbelor.modules.tender.evaluation.vo.SupplierEvaGroupResultVO;
import com.selbelor.modules.tender.evaluation.vo.SupplierEvaRankingVO;
import com.selbelor.modules.tender.evaluation.vo.SupplierVO;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectSubpackageInfo;
import com.selbelor.modules.tender.project.enumerate.SubpackageInfoCheckTypeEnum;
import com.selbelor.modules.tender.project.enumerate.SubpackageInfoCurrentStepEnum;
import com.selbelor.modules.tender.project.enumerate.SubpackageInfoProcessTypeEnum;
import com.selbelor.modules.tender.supplier.entity.TenderProjectSupplier;
import com.selbelor.modules.tender.supplier.service.TenderProjectSupplierService;
import com.selbelor.modules.tender.template.entity.PurchaseTenderVariableLibrary;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 评标文件取值
 */
@Service
public class PurchaseTenderDataParseEvaBiddingImpl implements PurchaseTenderDataParse {

    /**
     * Logs failures of the group query and the ranking query, which are caught so that the
     * document still renders.
     */
    private static final Logger log = LoggerFactory.getLogger(PurchaseTenderDataParseEvaBiddingImpl.class);

    /**
     * Queried in parse for the committee head rows of the subpackage; each row has a check type
     * and the committee, representative and expert counts.
     */
    @Autowired
    private PurchaseTenderProjectJuryHeadService projectJuryHeadService;
    /**
     * Serves two queries: the active judge settings of a subpackage, and, through
     * queryEvaGroupBySubpackageId, the evaluation groups that become table columns and record
     * sections.
     */
    @Autowired
    private PurchaseTenderProjectEvaSettingHeadService evaSettingHeadService;
    /**
     * Returns the suppliers of the subpackage; their shortlist flags decide which names appear in
     * each supplier list.
     */
    @Autowired
    private TenderProjectSupplierService projectSupplierService;
    /**
     * Supplies the supplier ranking, the per-group summary results, the per-expert results and the
     * leader opinions that fill the tables.
     */
    @Autowired
    private PurchaseTenderProjectBidEvaHeadService bidEvaHeadService;
    @Autowired
    PurchaseTenderEvaluationGroupService purchaseTenderEvaluationGroupService;
    @Autowired
    PurchaseTenderProjectEvaInfoService purchaseTenderProjectEvaInfoService;
    /**
     * Returns regulation results for the whole subpackage, which evaRecordAndRank groups by
     * evaluation group id.
     */
    @Autowired
    PurchaseTenderProjectBidEvaRegulationResultService bidEvaRegulationResultService;
    /**
     * Looks up expert tasks by evaluation info id; a task ties one judge to one evaluation group.
     */
    @Autowired
    PurchaseTenderProjectEvaExpertTaskService tenderProjectEvaExpertTaskService;
    /**
     * Gives the bid letter format, whose quote type decides between itemised and whole-price
     * rendering in priceStrategy.
     */
    @Autowired
    PurchaseTenderBidLetterFormatGroupService bidLetterFormatGroupService;

    /**
     * businessId is the subpackage id used in every query here. Values are only ever put into
     * dataSource. Both passes always run, whatever check type the subpackage uses, so the side
     * without data gets zero counts and empty names. The pre-trial pass runs first and the
     * post-trial pass second.
     */
    @Override
    public void parse(String businessId, Map<String, Object> dataSource, List<String> variableList, List<PurchaseTenderVariableLibrary> lists, Map<String, Object> paramMap) {
        //获取模板中的配置的变量名称，用来查询需要获取的数据
        List<String> paramNameList = lists.stream().map(PurchaseTenderVariableLibrary::getParamName).collect(Collectors.toList());

        // 分包名称
        if (null == dataSource.get("subpackageName")) {
            // The subpackage is read from a thread-local set by the template parser, so this only
            // works on the same thread as that parse. If it is unset, get() returns null and the
            // next line throws.
            PurchaseTenderProjectSubpackageInfo subpackageInfo = PurchaseTenderTemplateParsetImpl.subpackageInfoThreadLocal.get();
            // The number is filled together with the name, and only when the caller has not
            // already put a subpackageName into the map.
            dataSource.put("subpackageName", subpackageInfo.getSubpackageName());
            dataSource.put("subpackageNumber", subpackageInfo.getSubpackageNumber());
        }

        //查询出评委信息
        LambdaQueryWrapper<PurchaseTenderProjectJuryHead> juryQueryWrapper = new LambdaQueryWrapper<>();
        // Jury heads are not filtered by check type in this query; each pass later takes the first
        // head that has its own check type.
        juryQueryWrapper.eq(PurchaseTenderProjectJuryHead::getSubpackageId, businessId);
        List<PurchaseTenderProjectJuryHead> juryHeads = projectJuryHeadService.list(juryQueryWrapper);

        //查询出本次评审的评委信息
        LambdaQueryWrapper<PurchaseTenderProjectEvaSettingHead> evaSettingQueryWrapper = new LambdaQueryWrapper<>();
        // Only settings with head status "1" are kept, so judges from settings with any other
        // status are left out of the rosters and the leader lookups.
        evaSettingQueryWrapper.eq(PurchaseTenderProjectEvaSettingHead::getSubpackageId, businessId)
                .eq(PurchaseTenderProjectEvaSettingHead::getHeadStatus, "1");
        List<PurchaseTenderProjectEvaSettingHead> evaSettingHeads = evaSettingHeadService.list(evaSettingQueryWrapper);

        //查询出邀请的供应商
        TenderProjectSupplier querySupplier = new TenderProjectSupplier().setSubpackageId(businessId);
        // The same supplier list feeds both passes, and each pass filters it by a different
        // shortlist flag.
        List<TenderProjectSupplier> tenderProjectSuppliers = projectSupplierService.selectBySubpackageId(querySupplier);

        //设置预审的值
        setDataByPre(businessId, dataSource, juryHeads, evaSettingHeads, tenderProjectSuppliers, paramNameList);
        //设置后审或资审的值
        setDataByPostTrial(businessId, dataSource, juryHeads, evaSettingHeads, tenderProjectSuppliers, paramNameList);
    }

    /**
     * Writes post-trial values under keys with no prefix, such as countTotal, juryRoster and
     * judgesGroupLeader. The first-step leader and the result-stage leader are looked up
     * separately, and each one's eva info id decides whose ranking and records fill the first-step
     * tables and the second-step tables.
     */
    private void setDataByPostTrial(String businessId, Map<String, Object> dataSource, List<PurchaseTenderProjectJuryHead> juryHeads, List<PurchaseTenderProjectEvaSettingHead> evaSettingHeads, List<TenderProjectSupplier> tenderProjectSuppliers, List<String> paramNameList) {

        // When no post-trial jury head exists, an empty entity stands in, so all three counts
        // below fall back to 0 instead of throwing.
        PurchaseTenderProjectJuryHead juryHead = juryHeads.stream().filter(projectJuryHead -> SubpackageInfoCheckTypeEnum.POST_TRIAL.getValue().equals(projectJuryHead.getCheckType())).findFirst().orElse(new PurchaseTenderProjectJuryHead());
        //评审委员会总人数
        dataSource.put("countTotal", juryHead.getCountTotal() == null ? 0 : juryHead.getCountTotal().intValue());
        //代表人数
        dataSource.put("bidRepresentTotal", juryHead.getBidRepresentTotal() == null ? 0 : juryHead.getBidRepresentTotal().intValue());
        //专家人数
        dataSource.put("evaExpertTotal", juryHead.getEvaExpertTotal() == null ? 0 : juryHead.getEvaExpertTotal().intValue());
        //获取后审或资审所有的评委信息
        List<PurchaseTenderProjectEvaSettingHead> postTrialEvaSettingHeads = evaSettingHeads.stream().filter(preEvaSettingHead -> SubpackageInfoCheckTypeEnum.POST_TRIAL.getValue().equals(preEvaSettingHead.getCheckType())).collect(Collectors.toList());
        // This statement re-filters a list that is already filtered, and its result is discarded.
        postTrialEvaSettingHeads.stream().filter(preEvaSettingHead -> SubpackageInfoCheckTypeEnum.POST_TRIAL.getValue().equals(preEvaSettingHead.getCheckType())).collect(Collectors.toList());
        //key为评委子账号 value为名称 解决一个账号参加二个小组效果
        Map<String, String> judgesMap = postTrialEvaSettingHeads.stream().collect(Collectors.toMap(PurchaseTenderProjectEvaSettingHead::getJudgesElsSubAccount, PurchaseTenderProjectEvaSettingHead::getJudgesName, (v1, v2) -> v2));
        //后审评委会花名册
        dataSource.put("juryRoster", CollectionUtil.join(judgesMap.values(), ","));

        //第一步组长信息
        PurchaseTenderProjectEvaSettingHead oneStepEvaSettingHead = postTrialEvaSettingHeads.stream().filter(preEvaSettingHead -> "1".equals(preEvaSettingHead.getJudgesGroupLeader()) && SubpackageInfoCurrentStepEnum.FIRST_STEP.getValue().equals(preEvaSettingHead.getCurrentStep())).findFirst().orElse(new PurchaseTenderProjectEvaSettingHead());
        // A first-step leader is a post-trial setting with leader flag "1" and current step
        // FIRST_STEP. With none, the empty entity gives an empty name here and a null eva info id
        // for the first-step tables.
        dataSource.put("oneStepJudgesGroupLeader", oneStepEvaSettingHead.getJudgesName() == null ? "" : oneStepEvaSettingHead.getJudgesName());
        //后审或资审评委组长
        PurchaseTenderProjectEvaSettingHead resultEvaSettingHead = postTrialEvaSettingHeads.stream().filter(preEvaSettingHead -> "1".equals(preEvaSettingHead.getJudgesGroupLeader()) && !SubpackageInfoCurrentStepEnum.FIRST_STEP.getValue().equals(preEvaSettingHead.getCurrentStep())).findFirst().orElse(new PurchaseTenderProjectEvaSettingHead());
        // Any leader whose step is not FIRST_STEP counts as the result-stage leader, including one
        // whose step is null.
        dataSource.put("judgesGroupLeader", resultEvaSettingHead.getJudgesName() == null ? "" : resultEvaSettingHead.getJudgesName());

        //获取通过第一步筛选的供应商名
        List<TenderProjectSupplier> oneStepShortlistedSupplierList = tenderProjectSuppliers.stream().filter(suppler -> "1".equals(suppler.getShortlisted())).collect(Collectors.toList());
        // shortlisted is the first-step flag; a supplier whose flag is anything but "1", including
        // null, is left out.
        List<String> oneStepShortlistedSupplierNameList = oneStepShortlistedSupplierList.stream().map(TenderProjectSupplier::getSupplierName).collect(Collectors.toList());
        //第一步通过筛选供应商名单
        dataSource.put("oneStepShortlistedSupplierList", CollectionUtil.join(oneStepShortlistedSupplierNameList, "<br>"));
        //通过第二步筛选的供应商
        List<TenderProjectSupplier> shortlistedSupplierList = tenderProjectSuppliers.stream().filter(suppler -> "1".equals(suppler.getResultShortlisted())).collect(Collectors.toList());
        // Second-step membership uses the separate resultShortlisted flag, so a supplier can be in
        // the first-step list and not in this one. Names are joined with an HTML line break so
        // that each supplier renders on its own line.
        List<String> shortlistedSupplierNameList = shortlistedSupplierList.stream().map(TenderProjectSupplier::getSupplierName).collect(Collectors.toList());
        //入围供应商名单
        dataSource.put("shortlistedSupplierList", CollectionUtil.join(shortlistedSupplierNameList, "<br>"));

        //存在时才查询
        if (paramNameList.contains("${第一步评审排名表}")) {
            // Template variable names are matched literally, with the ${} wrapper, against the
            // names configured for the template, so a table is queried and built only when the
            // template uses it.
            this.reviewRank(businessId, dataSource, oneStepEvaSettingHead.getEvaInfoId(), SubpackageInfoCheckTypeEnum.POST_TRIAL.getValue(), SubpackageInfoCurrentStepEnum.FIRST_STEP.getValue(), false);
        }

        // The step value passed here makes evaRecordAndRank write its lists under the
        // oneStep-prefixed keys.
        if (paramNameList.contains("${第一步评审详细记录及排名}")) {
            this.evaRecordAndRank(businessId, dataSource, oneStepEvaSettingHead.getEvaInfoId(), SubpackageInfoCheckTypeEnum.POST_TRIAL.getValue(), SubpackageInfoCurrentStepEnum.FIRST_STEP.getValue());
        }

        //存在时才查询
        if (paramNameList.contains("${第二步评审排名表}") ||
                paramNameList.contains("${评审排名表}")) {
            // The second-step name and the generic name trigger the same build, and both are read
            // from the same unprefixed reviewRank keys.
            this.reviewRank(businessId, dataSource, resultEvaSettingHead.getEvaInfoId(), SubpackageInfoCheckTypeEnum.POST_TRIAL.getValue(), SubpackageInfoCurrentStepEnum.SECOND_STEP.getValue(), false);
        }
        //存在时才查询
        if (paramNameList.contains("${第二步评审详细记录及排名}") ||
                paramNameList.contains("${评审详细记录及排名}")) {
            // The result-stage leader's eva info id selects the expert tasks, summaries and
            // ranking. evaRecordAndRank then reads the stored process type to decide whether to
            // keep only second-step groups.
            this.evaRecordAndRank(businessId, dataSource, resultEvaSettingHead.getEvaInfoId(), SubpackageInfoCheckTypeEnum.POST_TRIAL.getValue(), SubpackageInfoCurrentStepEnum.SECOND_STEP.getValue());
        }
    }

    /**
     * Writes the pre-trial versions of the committee values under keys prefixed with pre. There is
     * one leader lookup, with no step check. The tables are requested with FIRST_STEP, but both
     * builders test the pre-trial check type before the step, so they still take their pre-trial
     * branch.
     */
    private void setDataByPre(String businessId, Map<String, Object> dataSource, List<PurchaseTenderProjectJuryHead> juryHeads, List<PurchaseTenderProjectEvaSettingHead> evaSettingHeads, List<TenderProjectSupplier> tenderProjectSuppliers, List<String> paramNameList) {
        // This sets the pre-trial flag before anything else in this method; the table helpers
        // reset it themselves.
        setFlagInjectionContext(SubpackageInfoCheckTypeEnum.PRE_TRIAL.getValue(), null, null);
        // The first jury head with the pre-trial check type supplies the counts. With none, each
        // count becomes 0.
        PurchaseTenderProjectJuryHead juryHead = juryHeads.stream().filter(projectJuryHead -> SubpackageInfoCheckTypeEnum.PRE_TRIAL.getValue().equals(projectJuryHead.getCheckType())).findFirst().orElse(new PurchaseTenderProjectJuryHead());
        //评审委员会总人数
        dataSource.put("preCountTotal", juryHead.getCountTotal() == null ? 0 : juryHead.getCountTotal().intValue());
        //代表人数
        dataSource.put("preBidRepresentTotal", juryHead.getBidRepresentTotal() == null ? 0 : juryHead.getBidRepresentTotal().intValue());
        //专家人数
        dataSource.put("preEvaExpertTotal", juryHead.getEvaExpertTotal() == null ? 0 : juryHead.getEvaExpertTotal().intValue());
        //获取预审所有的评委信息
        List<PurchaseTenderProjectEvaSettingHead> preEvaSettingHeads = evaSettingHeads.stream().filter(preEvaSettingHead -> SubpackageInfoCheckTypeEnum.PRE_TRIAL.getValue().equals(preEvaSettingHead.getCheckType())).collect(Collectors.toList());
        // Unlike the post-trial roster, this list is not de-duplicated by account, so a judge in
        // two pre-trial groups appears twice.
        List<String> judgesNames = preEvaSettingHeads.stream().map(PurchaseTenderProjectEvaSettingHead::getJudgesName).collect(Collectors.toList());
        //预审评委会花名册
        dataSource.put("preJuryRoster", CollectionUtil.join(judgesNames, ","));
        //预审评委组长
        PurchaseTenderProjectEvaSettingHead judgesGroupLeader = preEvaSettingHeads.stream().filter(projectJuryHead -> "1".equals(projectJuryHead.getJudgesGroupLeader())).findFirst().orElse(new PurchaseTenderProjectEvaSettingHead());
        // The leader is the first pre-trial setting flagged "1", in query order. Its eva info id
        // feeds both pre-trial tables below, and it is null when no leader exists.
        dataSource.put("preJudgesGroupLeader", judgesGroupLeader.getJudgesName() == null ? "" : judgesGroupLeader.getJudgesName());
        //获取需要预审的供应商
        List<TenderProjectSupplier> preShortlistedSupplierList = tenderProjectSuppliers.stream().filter(suppler -> "1".equals(suppler.getPreShortlisted())).collect(Collectors.toList());
        // Pre-trial suppliers are those whose preShortlisted flag is exactly "1".
        List<String> preShortlistedSupplierNameList = preShortlistedSupplierList.stream().map(TenderProjectSupplier::getSupplierName).collect(Collectors.toList());
        //需要预审供应商名单
        dataSource.put("preShortlistedSupplierList", CollectionUtil.join(preShortlistedSupplierNameList, "<br>"));
        // These names must match the template text exactly; the detail name here uses 评标 where the
        // post-trial names use 评审.
        if (paramNameList.contains("${预审评审排名表}")) {
            this.reviewRank(businessId, dataSource, judgesGroupLeader.getEvaInfoId(), SubpackageInfoCheckTypeEnum.PRE_TRIAL.getValue(), SubpackageInfoCurrentStepEnum.FIRST_STEP.getValue(), false);
        }
        // The detail records reuse the same leader, so the ranking table built inside
        // evaRecordAndRank comes from the same evaluation info as the table above.
        if (paramNameList.contains("${预审评标详细记录及排名}")) {
            this.evaRecordAndRank(businessId, dataSource, judgesGroupLeader.getEvaInfoId(), SubpackageInfoCheckTypeEnum.PRE_TRIAL.getValue(), SubpackageInfoCurrentStepEnum.FIRST_STEP.getValue());
        }
    }


    /**
     * 评审排名表
     *
     * @param businessId
     * @param dataSource
     * @param evaInfoId
     * @param chekcType  检审类型
     */
    private Map<String, List<List<Object>>> reviewRank(String businessId, Map<String, Object> dataSource, String evaInfoId, String chekcType, String currentStep, boolean isReviewRankQuery) {
        //检查预审类型
        boolean hasPreTrial = SubpackageInfoCheckTypeEnum.PRE_TRIAL.getValue().equals(chekcType);
        //步骤
        boolean hasFirstStep = SubpackageInfoCurrentStepEnum.FIRST_STEP.getValue().equals(currentStep);
        // hasPreTrial is tested before hasFirstStep, so a pre-trial call that passes FIRST_STEP,
        // as setDataByPre does, takes the pre-trial branch.
        String requestType = "0";
        // setFlagInjectionContext must run before queryEvaGroupBySubpackageId, because the check
        // type, process type and step it sets appear to decide which groups that query returns.
        // Pre-trial passes null for both the process and the step.
        if (hasPreTrial) {
            setFlagInjectionContext(SubpackageInfoCheckTypeEnum.PRE_TRIAL.getValue(), null, null);
        } else if (hasFirstStep) {
            // The first-step branch always flags a two-step process with its first step and does
            // not read the subpackage.
            setFlagInjectionContext(SubpackageInfoCheckTypeEnum.POST_TRIAL.getValue(), SubpackageInfoProcessTypeEnum.TWO_STEP.getValue(), SubpackageInfoCurrentStepEnum.FIRST_STEP.getValue());
        } else {
            // Request type "1" asks queryEvaGroupBySubpackageId for the post-trial result-stage
            // groups. The pre-trial and first-step branches keep "0".
            requestType = "1";
            // Reached only by post-trial calls whose step is not FIRST_STEP. The process type
            // stored on the thread-local subpackage chooses between the two-step second-step flags
            // and the one-step flags.
            PurchaseTenderProjectSubpackageInfo subpackageInfo = PurchaseTenderTemplateParsetImpl.subpackageInfoThreadLocal.get();
            boolean hasTwoStep = SubpackageInfoProcessTypeEnum.TWO_STEP.getValue().equals(subpackageInfo.getProcessType());
            if (hasTwoStep) {
                setFlagInjectionContext(SubpackageInfoCheckTypeEnum.POST_TRIAL.getValue(), SubpackageInfoProcessTypeEnum.TWO_STEP.getValue(), SubpackageInfoCurrentStepEnum.SECOND_STEP.getValue());
            } else {
                // One-step processes pass a null step to the context.
                setFlagInjectionContext(SubpackageInfoCheckTypeEnum.POST_TRIAL.getValue(), SubpackageInfoProcessTypeEnum.ONE_STEP.getValue(), null);
            }
        }
        List<EvaGroupVO> evaGroupVOS = null;
        try {
            evaGroupVOS = evaSettingHeadService.queryEvaGroupBySubpackageId(businessId, requestType);
        } catch (Exception e) {
            e.printStackTrace();
            log.error(e.getMessage());
            // When the group query fails, the header still gets its fixed columns and the rows are
            // built with no group columns, so the document renders a smaller table instead of
            // failing.
            evaGroupVOS = Collections.EMPTY_LIST;
        }
        //评审排名表
        List<Object> reviewRankThList = new ArrayList<>();
        // The header is 序号 and 供应商名称, then one column for each group in query order, then 总分 and
        // 排名. With two groups it has six cells, and each body row built below has the same six
        // cells in the same order.
        reviewRankThList.add("序号");
        reviewRankThList.add("供应商名称");
        List<List<Object>> reviewRankTrList = new ArrayList<>();

        for (EvaGroupVO evaGroupVO : evaGroupVOS) {
            reviewRankThList.add(evaGroupVO.getName());
        }

        reviewRankThList.add("总分");
        reviewRankThList.add("排名");

        try {
            // There is one row per supplier of the given eva info id, in the order the service
            // returns them. The serial number counts from 1 in that order and is separate from the
            // service's order value in the last column.
            EvaResultVO evaResultVO = bidEvaHeadService.getSupplierEvaRanking(evaInfoId);
            List<SupplierEvaRankingVO> supplierEvaRanking = evaResultVO.getSupplierEvaRanking();
            //序号
            int serialNo = 0;
            for (SupplierEvaRankingVO supplierEvaRankingVO : supplierEvaRanking) {
                ++serialNo;
                // The result map must not be null, because get is called on it for every group
                // column.
                Map<String, SupplierEvaRankingVO.EvaGroupSummaryResult> result = supplierEvaRankingVO.getResult();
                List<Object> preReviewRankTdList = new ArrayList<>();
                preReviewRankTdList.add(serialNo);
                preReviewRankTdList.add(supplierEvaRankingVO.getSupplierName());
                // Group cells follow the same evaGroupVOS order as the header, so the columns line
                // up.
                for (EvaGroupVO evaGroupVO : evaGroupVOS) {
                    // Each supplier's result map is looked up by group id. A supplier with no
                    // entry for a group shows "/" in that column.
                    SupplierEvaRankingVO.EvaGroupSummaryResult evaGroupSummaryResult = result.get(evaGroupVO.getId());
                    if (evaGroupSummaryResult == null) {
                        preReviewRankTdList.add("/");
                        continue;
                    }
                    // REVIEW groups show pass or fail, where "1" means pass and any other value
                    // means fail. Every other group type shows its total score.
                    if (TenderEvaGroupTypeEnum.REVIEW.getValue().equals(evaGroupSummaryResult.getEvaGroupType())) {
                        preReviewRankTdList.add("1".equals(evaGroupSummaryResult.getEvaGroupResult()) ? "通过" : "不通过");
                    } else {
                        // The total score object is added as is, so its number format is left to
                        // the template.
                        preReviewRankTdList.add(evaGroupSummaryResult.getTotalScore());
                    }
                }
                preReviewRankTdList.add(supplierEvaRankingVO.getTotalScore());
                // order is the rank given by the service and goes into the 排名 column.
                preReviewRankTdList.add(supplierEvaRankingVO.getOrder());
                reviewRankTrList.add(preReviewRankTdList);
            }
        } catch (Exception e) {
            // If a supplier fails part way, the rows already added are kept and the header is
            // still written, so the table shows the suppliers processed before the failure.
            e.printStackTrace();
            log.error("模板解析评审排名表{}", e.getMessage());
        }
        // On the non-query paths this map is returned empty, because the results go into
        // dataSource instead.
        Map<String, List<List<Object>>> tableMap = new HashMap<>();
        // Only the call made from evaRecordAndRank asks for the map form. The header row comes
        // first, followed by the body rows, under one fixed key.
        if (isReviewRankQuery) {
            List<List<Object>> allList = new ArrayList<>();
            allList.add(reviewRankThList);
            allList.addAll(reviewRankTrList);
            tableMap.put("评审排名表", allList);
        } else if (hasPreTrial) {
            // The key prefix is pre, oneStep or none, following the same branch order as the
            // injection flags above.
            dataSource.put("preReviewRankThList", reviewRankThList);
            dataSource.put("preReviewRankTrList", reviewRankTrList);
        } else if (hasFirstStep) {
            dataSource.put("oneStepReviewRankThList", reviewRankThList);
            dataSource.put("oneStepReviewRankTrList", reviewRankTrList);
        } else {
            dataSource.put("reviewRankThList", reviewRankThList);
            dataSource.put("reviewRankTrList", reviewRankTrList);
        }
        return tableMap;
    }


    /**
     * For each evaluation group returned for the chosen stage, builds one record table under a
     * display title and collects per-expert detail tables for REVIEW and SCORE groups; the ranking
     * table is appended last. The check type and step choose both the injection flags and the key
     * prefix: pre for pre-trial, oneStep for post-trial first step, none otherwise. evaInfoId, the
     * leader's, selects the expert tasks, summaries and leader opinions.
     */
    private void evaRecordAndRank(String businessId, Map<String, Object> dataSource, String evaInfoId, String chekcType, String currentStep) {

        //检查预审类型
        boolean hasPreTrial = SubpackageInfoCheckTypeEnum.PRE_TRIAL.getValue().equals(chekcType);
        //步骤
        boolean hasFirstStep = SubpackageInfoCurrentStepEnum.FIRST_STEP.getValue().equals(currentStep);
        //参数
        String requestType = "0";
        if (hasPreTrial) {
            setFlagInjectionContext(SubpackageInfoCheckTypeEnum.PRE_TRIAL.getValue(), null, null);
        } else if (hasFirstStep) {
            setFlagInjectionContext(SubpackageInfoCheckTypeEnum.POST_TRIAL.getValue(), SubpackageInfoProcessTypeEnum.TWO_STEP.getValue(), SubpackageInfoCurrentStepEnum.FIRST_STEP.getValue());
        } else {
            PurchaseTenderProjectSubpackageInfo subpackageInfo = PurchaseTenderTemplateParsetImpl.subpackageInfoThreadLocal.get();
            boolean hasTwoStep = SubpackageInfoProcessTypeEnum.TWO_STEP.getValue().equals(subpackageInfo.getProcessType());
            if (hasTwoStep) {
                // currentStep is reassigned here so that the group filter below and the reviewRank
                // call at the end see the process type actually stored on the subpackage, not the
                // value the caller passed in.
                currentStep = SubpackageInfoCurrentStepEnum.SECOND_STEP.getValue();
                setFlagInjectionContext(SubpackageInfoCheckTypeEnum.POST_TRIAL.getValue(), SubpackageInfoProcessTypeEnum.TWO_STEP.getValue(), currentStep);
            } else {
                // A null step is not FIRST_STEP, so the reviewRank call at the end takes its
                // post-trial result-stage branch as well.
                currentStep = null;
                setFlagInjectionContext(SubpackageInfoCheckTypeEnum.POST_TRIAL.getValue(), SubpackageInfoProcessTypeEnum.ONE_STEP.getValue(), null);
            }
            // As in reviewRank, request type "1" is used only in this post-trial, non-first-step
            // branch.
            requestType = "1";
        }
        List<EvaGroupVO> evaGroupVOS = null;
        try {
            evaGroupVOS = evaSettingHeadService.queryEvaGroupBySubpackageId(businessId, requestType);

            // The second-step filter only runs when currentStep was rewritten to SECOND_STEP,
            // which happens for two-step post-trial processes. For a one-step process, currentStep
            // is null here, so every group returned for request type "1" is kept.
            if (SubpackageInfoCurrentStepEnum.SECOND_STEP.getValue().equals(currentStep)) {
                // Groups whose current step is anything other than SECOND_STEP, including null,
                // are dropped.
                evaGroupVOS = evaGroupVOS.stream().filter(evaGroupVO1 -> SubpackageInfoCurrentStepEnum.SECOND_STEP.getValue().equals(evaGroupVO1.getCurrentStep())).collect(Collectors.toList());
            }

        } catch (Exception e) {
            e.printStackTrace();
            log.error(e.getMessage());
            // After a failed group query no group tables are built, but the ranking table is still
            // appended to the result list below.
            evaGroupVOS = Collections.EMPTY_LIST;
        }

        //评标记录
        List<Map<String, List<List<Object>>>> evaGroupResultList = new ArrayList<>();
        // Collects the per-expert detail tables across all groups: one map per REVIEW or SCORE
        // group that has expert tasks, each map holding one table per task.
        List<Map<String, List<List<Object>>>> evaGroupResulDesctList = new ArrayList<>();
        //评审专家任务
        List<PurchaseTenderProjectEvaExpertTask> purchaseTenderProjectEvaExpertTasks = tenderProjectEvaExpertTaskService.selectByEvaInfoId(evaInfoId);
        Map<String, List<PurchaseTenderProjectEvaExpertTask>> groupTaskMap = purchaseTenderProjectEvaExpertTasks.stream().collect(Collectors.groupingBy(PurchaseTenderProjectEvaExpertTask::getEvaGroupId));
        //查询评审条例结果
        List<PurchaseTenderProjectBidEvaRegulationResult> purchaseTenderProjectBidEvaRegulationResults = bidEvaRegulationResultService.selectBySubpackageId(businessId, null);
        // Results are grouped by evaluation group id so that each loop pass sees only its own
        // group's rows. groupingBy throws NullPointerException if any result has a null group id.
        Map<String, List<PurchaseTenderProjectBidEvaRegulationResult>> groupRegulationResultMap = purchaseTenderProjectBidEvaRegulationResults.stream().collect(Collectors.groupingBy(PurchaseTenderProjectBidEvaRegulationResult::getEvaGroupId));

        // Each pass adds one single-entry map to evaGroupResultList, so the list keeps the group
        // order and each table keeps its own title.
        for (EvaGroupVO evaGroupVO : evaGroupVOS) {
            // Groups with no regulation results get an empty list, so both groupings below are
            // empty maps instead of null.
            List<PurchaseTenderProjectBidEvaRegulationResult> bidEvaRegulationResults = groupRegulationResultMap.get(evaGroupVO.getId());
            if (CollectionUtil.isEmpty(bidEvaRegulationResults)) {
                bidEvaRegulationResults = Collections.EMPTY_LIST;
            }

            //按条例与供应商、按评委与供应商分组
            Map<String, List<PurchaseTenderProjectBidEvaRegulationResult>> regulationMap = bidEvaRegulationResults.stream().collect(Collectors.groupingBy(bidEvaRegulationResult -> bidEvaRegulationResult.getRegulationId() + "_" + bidEvaRegulationResult.getSupplierAccount()));
            // This key is judge account, sub-account and supplier account. evaReviewAndScore looks
            // up this map using the result row id followed by the supplier account, so the two
            // keys match only when the row id equals the judge's account plus sub-account.
            Map<String, List<PurchaseTenderProjectBidEvaRegulationResult>> scoreRegulationMap = bidEvaRegulationResults.stream().collect(Collectors.groupingBy(bidEvaRegulationResult -> bidEvaRegulationResult.getJudgesElsAccount() + "_" + bidEvaRegulationResult.getJudgesElsSubAccount() + "_" + bidEvaRegulationResult.getSupplierAccount()));

            // The bid-letter format does not depend on the group, yet this lookup runs once for
            // every group in the loop.
            PurchaseTenderProjectAttachmentHeadViewVO purchaseTenderProjectAttachmentHeadViewVO = bidLetterFormatGroupService.queryBidLetterFormatGroup(businessId);
            // Only the quote type of this format is read later, and only by priceStrategy.
            PurchaseTenderBidLetterFormatGroupVO tenderBidLetterFormatGroupVo = purchaseTenderProjectAttachmentHeadViewVO.getTenderBidLetterFormatGroupVo();

            // The summary supplies the supplier columns for every group. Only the non-price path
            // also reads its result rows.
            SummaryEvaGroupResultVO supplierEvaGroupResultVO = bidEvaHeadService.querySummaryEvaGroupResultByGroupId(evaGroupVO.getId(), evaInfoId);

            // The opinion may be null; both helpers then write an empty 评审说明 cell.
            EvaLeaderOpinionVO evaLeaderOpinionVO = bidEvaHeadService.queryLeaderOpinion(evaInfoId, evaGroupVO.getId());

            //供应商列表
            List<SupplierVO> supplierList = supplierEvaGroupResultVO.getSupplierList();

            // The record table is the header row followed by body rows. The description table has
            // the same header, then a sub-header row of per-supplier content and description
            // labels, then its own body rows.
            List<Object> evaRecordThList = new ArrayList<>();
            List<Object> evaRecordDescList = new ArrayList<>();
            List<List<Object>> evaRecordTrList = new ArrayList<>();
            List<List<Object>> evaRecordDescTrList = new ArrayList<>();
            // The header row object is shared by the record table and the description table, so
            // columns added to it later appear in both.
            evaRecordTrList.add(evaRecordThList);
            evaRecordDescTrList.add(evaRecordThList);
            evaRecordDescTrList.add(evaRecordDescList);


            evaRecordThList.add("序号");
            // Row numbering starts at 1 for each group. The int is passed by value, so counting
            // done inside a helper does not change it here.
            int evaGroupResultCount = 1;
            // Price review and price comparison groups are rendered from the leader's itemised or
            // summary price results. All other types go through the summary path, and only REVIEW
            // and SCORE also get per-expert detail tables.
            boolean hasPriceStrategy = TenderEvaGroupTypeEnum.PRICE_REVIEW.getValue().equals(evaGroupVO.getType()) || TenderEvaGroupTypeEnum.PRICE_COMPARISON.getValue().equals(evaGroupVO.getType());
            if (hasPriceStrategy) {

               // priceStrategy is not given the sub-header list, so for price groups that row
               // stays empty in the description table.
               priceStrategy(purchaseTenderProjectEvaExpertTasks,
                        evaGroupVO,
                        tenderBidLetterFormatGroupVo,
                        evaRecordThList,
                        evaGroupResultCount,
                        supplierList,
                        evaRecordTrList,
                        evaLeaderOpinionVO,
                        evaRecordDescTrList);

            } else {
                // evaReviewAndScore adds its body rows, weight row, conclusion row and note row to
                // both the record table and the description table.
                evaReviewAndScore(evaGroupVO,
                        evaRecordThList,
                        evaRecordTrList,
                        supplierList,
                        evaRecordDescList,
                        supplierEvaGroupResultVO,
                        evaGroupResultCount,
                        scoreRegulationMap,
                        regulationMap,
                        evaRecordDescTrList,
                        evaLeaderOpinionVO);
                //评分，资格性评审
                boolean hasDetailShow = TenderEvaGroupTypeEnum.REVIEW.getValue().equals(evaGroupVO.getType()) ||
                        TenderEvaGroupTypeEnum.SCORE.getValue().equals(evaGroupVO.getType());
                if (hasDetailShow) {
                    HashMap<String, List<List<Object>>> descTableMap = new HashMap<>();
                    // The map is filled with one table per expert task of this group, each keyed
                    // by the group name and the judge's name.
                    evaReviewAndScoreDesc(evaGroupVO,
                            purchaseTenderProjectEvaExpertTasks,
                            descTableMap);
                    // An empty map means the group had no expert tasks, so nothing is added for
                    // it.
                    if (CollectionUtil.isNotEmpty(descTableMap)) {
                        evaGroupResulDesctList.add(descTableMap);
                    }
                }

            }
            HashMap<String, List<List<Object>>> tableMap = new HashMap<>();
            // Title examples for a group named A with score 30: SCORE gives A-汇总（总分30）, REVIEW
            // gives A-汇总, PRICE_REVIEW gives A（总分30）, and PRICE_COMPARISON keeps the bare name A.
            String key = evaGroupVO.getName();
            //非价格类小组追加汇总后缀
            if (!TenderEvaGroupTypeEnum.PRICE_REVIEW.getValue().equals(evaGroupVO.getType()) && !TenderEvaGroupTypeEnum.PRICE_COMPARISON.getValue().equals(evaGroupVO.getType())) {
                key += "-汇总";
            }
            //资格性检查与价格比较以外的小组展示总分
            if (!TenderEvaGroupTypeEnum.REVIEW.getValue().equals(evaGroupVO.getType()) && !TenderEvaGroupTypeEnum.PRICE_COMPARISON.getValue().equals(evaGroupVO.getType())) {
                key += "（总分" + evaGroupVO.getScore() + "）";
            }
            // Only the record table goes into the result list under this title.
            tableMap.put(key, evaRecordTrList);
            evaGroupResultList.add(tableMap);
        }

        // This call passes isReviewRankQuery = true, so the ranking table comes back as a map and
        // is added as the last entry of the group result list. It does not overwrite the
        // reviewRankThList or reviewRankTrList keys in dataSource. It passes the currentStep that
        // may have been rewritten above, but reviewRank makes its own check from chekcType and the
        // FIRST_STEP value.
        Map<String, List<List<Object>>> listMap = this.reviewRank(businessId, dataSource, evaInfoId, chekcType, currentStep, true);
        // The ranking map is appended after all group tables, so it is always the last entry; with
        // no groups it is the only one.
        evaGroupResultList.add(listMap);

        // hasPreTrial and hasFirstStep were computed from the arguments before currentStep could
        // be reassigned, so the key prefix follows the values the caller passed.
        if (hasPreTrial) {
            dataSource.put("preEvaGroupResultList", evaGroupResultList);
            dataSource.put("preEvaGroupResulDesctList", evaGroupResulDesctList);

        } else if (hasFirstStep) {
            dataSource.put("oneStepEvaGroupResultList", evaGroupResultList);
            dataSource.put("oneStepEvaGroupResulDesctList", evaGroupResulDesctList);
        } else {
            dataSource.put("evaGroupResultList", evaGroupResultList);
            dataSource.put("evaGroupResulDesctList", evaGroupResulDesctList);

        }
    }

    /**
     * 磋商与报价评审
     *
     * @param purchaseTenderProjectEvaExpertTasks
     * @param evaGroupVO
     * @param tenderBidLetterFormatGroupVo
     * @param evaRecordThList
     * @param evaGroupResultCount
     * @param supplierList
     * @param evaRecordTrList
     * @param evaLeaderOpinionVO
     * @param evaRecordDescTrList
     */
    private void priceStrategy(List<PurchaseTenderProjectEvaExpertTask> purchaseTenderProjectEvaExpertTasks,
                               EvaGroupVO evaGroupVO,
                               PurchaseTenderBidLetterFormatGroupVO tenderBidLetterFormatGroupVo,
                               List<Object> evaRecordThList,
                               int evaGroupResultCount,
                               List<SupplierVO> supplierList,
                               List<List<Object>> evaRecordTrList,
                               EvaLeaderOpinionVO evaLeaderOpinionVO,
                               List<List<Object>> evaRecordDescTrList) {

        //组长信息
        SupplierEvaGroupResultVO evaGroupResultVO = null;
        // Price results are read from the group leader's expert task. If no leader task matches,
        // an empty task with a null id is passed to the query.
        if (CollectionUtil.isNotEmpty(purchaseTenderProjectEvaExpertTasks)) {
            PurchaseTenderProjectEvaExpertTask purchaseTenderProjectEvaExpertTask = purchaseTenderProjectEvaExpertTasks.stream().filter(evaExpertTask ->
                    evaGroupVO.getId().equals(evaExpertTask.getEvaGroupId()) && "1".equals(evaExpertTask.getJudgesGroupLeader())).findFirst().orElse(new PurchaseTenderProjectEvaExpertTask());
            // The results returned for the leader's task hold every supplier's price figures,
            // keyed by supplier account.
            evaGroupResultVO = bidEvaHeadService.querySupplierResultByGroupId(evaGroupVO.getId(), purchaseTenderProjectEvaExpertTask.getId());
        } else {
            // With no expert tasks at all, an empty result object is used, so the rows below are
            // built from an empty result map.
            evaGroupResultVO = new SupplierEvaGroupResultVO();
        }

        Map<String, List<PurchaseTenderProjectBidEvaRegulationResultVO>> evaResultListMap = evaGroupResultVO.getEvaResultListMap();
        // A null or empty map is replaced by a new map, so the later get calls return null instead
        // of failing.
        if (CollectionUtil.isEmpty(evaResultListMap)) {
            evaResultListMap = new HashMap<>();
        }

        //报价方式为分项报价
        if (BidLetterFormatQuoteTypeEnum.ITEMIZED_QUOTATION.getValue().equals(tenderBidLetterFormatGroupVo.getQuoteType())) {
            // Itemised quotes give one row per material. Price review shows each supplier's score
            // for that material, and price comparison shows its rank.
            String evaRecordThName;
            boolean hasPriceReview = TenderEvaGroupTypeEnum.PRICE_REVIEW.getValue().equals(evaGroupVO.getType());
            if (hasPriceReview) {
                evaRecordThName = "物料名称/得分";
            } else {
                evaRecordThName = "物料名称/排名";
            }
            evaRecordThList.add(evaRecordThName);
            List<PurchaseTenderProjectBidEvaRegulationResultVO> allSupplierMaterialList = new ArrayList<>();
            // For itemised quotes, only the first result of each supplier supplies the material
            // rows. Materials are then regrouped so that each becomes one table row.
            if (CollectionUtil.isNotEmpty(evaResultListMap)) {
                for (List<PurchaseTenderProjectBidEvaRegulationResultVO> value : evaResultListMap.values()) {
                    // Each supplier's result list must hold at least one entry, since get(0) is
                    // read for every value in the map.
                    allSupplierMaterialList.addAll(value.get(0).getSupplierMaterialList());
                }
            }
            //物料与供应商的结果
            Map<String, List<PurchaseTenderProjectBidEvaRegulationResultVO>> materialMap = allSupplierMaterialList.stream().collect(Collectors.groupingBy(PurchaseTenderProjectBidEvaRegulationResult::getMaterialId));
            // Row order follows the HashMap grouping, not the material order in the source data.
            for (List<PurchaseTenderProjectBidEvaRegulationResultVO> materialList : materialMap.values()) {
                List<Object> evaRecordTdList = new ArrayList<>();
                evaRecordTdList.add(evaGroupResultCount);
                // The material name is taken from the first supplier entry in the group; all
                // entries share the same material id.
                evaRecordTdList.add(materialList.get(0).getMaterialName());
                // If a supplier has more than one entry for the same material, the first one is
                // kept.
                Map<String, PurchaseTenderProjectBidEvaRegulationResultVO> suppliermaterialMap = materialList.stream().collect(Collectors.toMap(PurchaseTenderProjectBidEvaRegulationResult::getSupplierAccount, suppliermaterial -> suppliermaterial, (o1, o2) -> o1));
                // Cells follow supplierList order, which is also the order of the supplier name
                // header columns added at the end.
                for (SupplierVO supplierVO : supplierList) {
                    PurchaseTenderProjectBidEvaRegulationResultVO bidEvaRegulationResultVO = suppliermaterialMap.get(supplierVO.getSupplierAccount());
                    if (bidEvaRegulationResultVO == null) {
                        evaRecordTdList.add("/");
                        continue;
                    }
                    if (hasPriceReview) {
                        // An entry with a null score or rank also shows "/", the same marker used
                        // for a supplier with no entry.
                        evaRecordTdList.add(bidEvaRegulationResultVO.getScore() == null ? "/" : bidEvaRegulationResultVO.getScore());
                    } else {
                        evaRecordTdList.add(bidEvaRegulationResultVO.getOrderBy() == null ? "/" : bidEvaRegulationResultVO.getOrderBy());
                    }
                }
                ++evaGroupResultCount;
                evaRecordTrList.add(evaRecordTdList);
            }

            // The weight and score rows are numbered by pre-increment, so their numbering skips
            // one value after the material rows. With two materials, the rows are 1, 2, 4, 5, and
            // the closing note row is 5 as well.
            if (hasPriceReview) {
                List<Object> weightRowTdList = new ArrayList<>();
                ++evaGroupResultCount;
                weightRowTdList.add(evaGroupResultCount);
                weightRowTdList.add("权重");
                List<Object> evaScoreRowList = new ArrayList<>();
                ++evaGroupResultCount;
                evaScoreRowList.add(evaGroupResultCount);
                evaScoreRowList.add("实际得分");

                // Weight and actual score come from each supplier's first result. Weight gets a
                // percent sign, so 40 shows as 40%. A missing weight leaves an empty cell, while a
                // missing score shows "/".
                for (SupplierVO supplierVO : supplierList) {
                    List<PurchaseTenderProjectBidEvaRegulationResultVO> bidEvaRegulationResultVOList = evaResultListMap.get(supplierVO.getSupplierAccount());
                    Object weight = null;
                    Object evaScore = null;
                    if (CollectionUtil.isNotEmpty(bidEvaRegulationResultVOList)) {
                        PurchaseTenderProjectBidEvaRegulationResultVO bidEvaRegulationResultVO = bidEvaRegulationResultVOList.get(0);
                        weight = bidEvaRegulationResultVO.getWeight();
                        evaScore = bidEvaRegulationResultVO.getWeightScore();
                    }
                    weightRowTdList.add(weight == null ? "" : weight + "%");
                    evaScoreRowList.add(evaScore == null ? "/" : evaScore);
                }
                evaRecordTrList.add(weightRowTdList);
                evaRecordTrList.add(evaScoreRowList);
            }

        } else {
            //非分项报价
            String evaRecordThName;
            // For a whole-price quote, six fixed rows each show one price figure per supplier,
            // taken from that supplier's first result.
            evaRecordThName = "评标条例";
            evaRecordThList.add(evaRecordThName);

            // The index positions in this list are matched by the switch cases below; reordering
            // the labels without updating the cases will mislabel the values.
            List<Object> rowName = Arrays.asList("投标报价", "修正金额", "评标价", "基准价", "权重", "实际得分");
            // The rows are numbered 1 to 6, which leaves the count at 7 for the closing note row.
            for (int i = 0; i < rowName.size(); i++) {
                List<Object> evaRecordTdList = new ArrayList<>();
                evaRecordTdList.add(evaGroupResultCount);
                evaRecordTdList.add(rowName.get(i));
                for (SupplierVO supplierVO : supplierList) {
                    List<PurchaseTenderProjectBidEvaRegulationResultVO> bidEvaRegulationResultVOList = evaResultListMap.get(supplierVO.getSupplierAccount());
                    if (CollectionUtil.isNotEmpty(bidEvaRegulationResultVOList)) {
                        //取供应商的第一条结果
                        PurchaseTenderProjectBidEvaRegulationResultVO bidEvaRegulationResultVO = bidEvaRegulationResultVOList.get(0);
                        switch (i) {
                            case 0:
                                evaRecordTdList.add(bidEvaRegulationResultVO.getQuote() == null ? "/" : bidEvaRegulationResultVO.getQuote());
                                break;
                            case 1:
                                evaRecordTdList.add(bidEvaRegulationResultVO.getPriceCorrection() == null ? "/" : bidEvaRegulationResultVO.getPriceCorrection());
                                break;
                            case 2:
                                evaRecordTdList.add(bidEvaRegulationResultVO.getEvaPrice() == null ? "/" : bidEvaRegulationResultVO.getEvaPrice());
                                break;
                            case 3:
                                evaRecordTdList.add(bidEvaRegulationResultVO.getBasePrice() == null ? "/" : bidEvaRegulationResultVO.getBasePrice());
                                break;
                            case 4:
                                evaRecordTdList.add(bidEvaRegulationResultVO.getWeight() == null ? "/" : bidEvaRegulationResultVO.getWeight());
                                break;
                            case 5:
                                evaRecordTdList.add(bidEvaRegulationResultVO.getScore() == null ? "/" : bidEvaRegulationResultVO.getScore());
                                break;
                            default:
                                evaRecordTdList.add("");
                                break;
                        }
                    } else {
                        // A supplier with no results gets an empty cell, not "/", in each of the
                        // six rows.
                        evaRecordTdList.add("");
                    }
                }
                ++evaGroupResultCount;
                evaRecordTrList.add(evaRecordTdList);
            }
        }

        // Supplier name columns are added after the row/label column, so their order must match
        // the supplierList loop used for each row.
        for (SupplierVO supplierVO : supplierList) {
            evaRecordThList.add(supplierVO.getSupplierName());
        }

        // The note row has one opinion cell after its label, not one cell per supplier.
        List<Object> lastTrList = new ArrayList<>();
        lastTrList.add(evaGroupResultCount);
        lastTrList.add("评审说明");
        String opinion = "";
        if (evaLeaderOpinionVO != null) {
            opinion = evaLeaderOpinionVO.getOpinion() == null ? "" : evaLeaderOpinionVO.getOpinion();
        }
        lastTrList.add(opinion);
        evaRecordTrList.add(lastTrList);
        // The same closing row object is added to both tables.
        evaRecordDescTrList.add(lastTrList);

    }


    /**
     * 评审与评分汇总结果
     *
     * @param evaGroupVO
     * @param evaRecordThList
     * @param evaRecordTrList
     * @param supplierList
     * @param evaRecordDescList
     * @param supplierEvaGroupResultVO
     * @param evaGroupResultCount
     * @param scoreRegulationMap
     * @param regulationMap
     * @param evaRecordDescTrList
     * @param evaLeaderOpinionVO
     */
    private void evaReviewAndScore(EvaGroupVO evaGroupVO,
                                   List<Object> evaRecordThList,
                                   List<List<Object>> evaRecordTrList,
                                   List<SupplierVO> supplierList,
                                   List<Object> evaRecordDescList,
                                   SummaryEvaGroupResultVO supplierEvaGroupResultVO,
                                   int evaGroupResultCount,
                                   Map<String, List<PurchaseTenderProjectBidEvaRegulationResult>> scoreRegulationMap,
                                   Map<String, List<PurchaseTenderProjectBidEvaRegulationResult>> regulationMap,
                                   List<List<Object>> evaRecordDescTrList,
                                   EvaLeaderOpinionVO evaLeaderOpinionVO) {

        String evaRecordThName;

        //评分方式为计算
        boolean hasScore = TenderEvaGroupTypeEnum.SCORE.getValue().equals(evaGroupVO.getType()) && "0".equals(evaGroupVO.getSummaryCalType());
        //评分或资格性检查需要展示评审内容.总分列
        boolean hasDetailShow = TenderEvaGroupTypeEnum.REVIEW.getValue().equals(evaGroupVO.getType())
                || (TenderEvaGroupTypeEnum.SCORE.getValue().equals(evaGroupVO.getType()) && !"0".equals(evaGroupVO.getSummaryCalType()));

        // hasScore and hasDetailShow are never both true: hasScore needs a SCORE group with
        // summaryCalType "0", and hasDetailShow needs REVIEW or a SCORE group with any other
        // value. So 评委名称 heads the column exactly for SCORE groups with summaryCalType "0".
        if (hasScore && !hasDetailShow) {
            evaRecordThName = "评委名称";
        } else {
            evaRecordThName = "评标条例";
        }
        evaRecordThList.add(evaRecordThName);
        for (SupplierVO supplierVO : supplierList) {
            evaRecordThList.add(supplierVO.getSupplierName());
            // Each supplier takes two columns in the description table, one for content and one
            // for description. The main table gives each supplier one column.
            evaRecordDescList.add("评审内容");
            evaRecordDescList.add("评审描述");
        }
        // Each result entry is a map with name and id keys plus per-supplier keys built from the
        // supplier account. With n entries, n body rows numbered 1 to n are added.
        List<Map<String, Object>> resultList = supplierEvaGroupResultVO.getResultList();
        for (Map<String, Object> result : resultList) {
            List<Object> evaRecordTdList = new ArrayList<>();
            List<Object> evaRecordDescTdList = new ArrayList<>();
            evaRecordTdList.add(evaGroupResultCount);
            evaRecordDescTdList.add(evaGroupResultCount);
            Object evaluationName = result.get("name");
            evaRecordTdList.add(evaluationName);
            evaRecordDescTdList.add(evaluationName);
            for (SupplierVO supplierVO : supplierList) {
                String supplierAccount = supplierVO.getSupplierAccount();
                Object resultStr;
                //资格性检查或资格性检查与评分录入
                if (TenderEvaGroupTypeEnum.REVIEW.getValue().equals(evaGroupVO.getType()) || TenderEvaGroupTypeEnum.REVIEW_SCORE.getValue().equals(evaGroupVO.getType())) {
                    // Review types read the account_result key and show 符合 only for the value "1";
                    // any other value, including a missing key, shows 不符合.
                    String supplierResultKey = supplierAccount + "_result";
                    Object supplierResult = result.get(supplierResultKey);
                    resultStr = "1".equals(supplierResult) ? "符合" : "不符合";
                    evaRecordTdList.add(resultStr);
                    evaRecordDescTdList.add(resultStr);
                } else {
                    // Other types read the account_totalScope key and show "/" when the key is
                    // missing or its value is null.
                    String supplierResultKey = supplierAccount + "_totalScope";
                    Object supplierResult = result.get(supplierResultKey);
                    resultStr = supplierResult == null ? "/" : supplierResult;
                    evaRecordTdList.add(resultStr);
                    evaRecordDescTdList.add(resultStr);
                }
                List<PurchaseTenderProjectBidEvaRegulationResult> evaRegulationResultList = null;
                // When the first column is headed 评委名称, descriptions are looked up in
                // scoreRegulationMap. In every other case the row id is matched against regulation
                // ids in regulationMap.
                if (hasScore) {
                    evaRegulationResultList = scoreRegulationMap.get(result.get("id") + "_" + supplierVO.getSupplierAccount());
                } else {
                    evaRegulationResultList = regulationMap.get(result.get("id") + "_" + supplierVO.getSupplierAccount());
                }
                Object descResult = "";
                if (CollectionUtil.isNotEmpty(evaRegulationResultList)) {
                    //遍历调整检审描述避免空指针
                    for (PurchaseTenderProjectBidEvaRegulationResult evaRegulationResult : evaRegulationResultList) {
                        // Null remarks are replaced with "" on the shared result entities before
                        // joining, so each blank entry still takes its own <br/> slot.
                        if (evaRegulationResult.getRemark() == null) {
                            evaRegulationResult.setRemark("");
                        }
                    }
                    // The remarks of all matching results are joined with <br/>, so remarks a and
                    // b give a<br/>b. When nothing matches, the description cell stays empty.
                    descResult = evaRegulationResultList.stream().map(PurchaseTenderProjectBidEvaRegulationResult::getRemark).collect(Collectors.joining("<br/>"));
                }
                // The description goes only into the description row, which has two cells per
                // supplier, while the main row has one.
                evaRecordDescTdList.add(descResult);
            }
            evaRecordTrList.add(evaRecordTdList);
            evaRecordDescTrList.add(evaRecordDescTdList);
            // After n result rows the count is n + 1, the number the closing rows start from.
            evaGroupResultCount++;
        }

        // The weight row is added only when at least one supplier takes the scoring branch. For
        // review types, the conclusion row keeps the number the weight row would have used.
        boolean isAddWeightRow = false;
        List<Object> weightRowTdList = new ArrayList<>();
        weightRowTdList.add(evaGroupResultCount);
        weightRowTdList.add("权重");

        List<Object> evaRecordTdList = new ArrayList<>();
        evaRecordTdList.add(evaGroupResultCount);
        evaRecordTdList.add("结论");


        List<Object> lastTrList = new ArrayList<>();
        lastTrList.add(evaGroupResultCount);
        lastTrList.add("评审说明");

        // Depending on the group type, each supplier adds either a conclusion cell only, or a
        // weight cell and a conclusion cell.
        for (SupplierVO supplierVO : supplierList) {
            if (TenderEvaGroupTypeEnum.REVIEW.getValue().equals(evaGroupVO.getType()) || TenderEvaGroupTypeEnum.REVIEW_SCORE.getValue().equals(evaGroupVO.getType())) {
                evaRecordTdList.add("1".equals(supplierVO.getEvaGroupResult()) ? "符合" : "不符合");
            } else {
                if (!isAddWeightRow) {
                    isAddWeightRow = true;
                }
                // Weights lose trailing zeros and gain a percent sign, so 40.00 shows as 40%. The
                // conclusion shows the weighted score the same way, so 34.50 shows as 34.5.
                weightRowTdList.add(supplierVO.getWeights() == null ? "/" : supplierVO.getWeights().stripTrailingZeros().toPlainString() + "%");
                evaRecordTdList.add(supplierVO.getWeightScore() == null ? "/" : supplierVO.getWeightScore().stripTrailingZeros().toPlainString());
            }

        }
        if (isAddWeightRow) {
            evaRecordTrList.add(weightRowTdList);
            evaRecordDescTrList.add(weightRowTdList);
            ++evaGroupResultCount;
            // When the weight row is present, the conclusion row moves up one number. With three
            // regulation rows, the rows are weight 4, conclusion 5 and note 6. Without the weight
            // row, they are conclusion 4 and note 5.
            evaRecordTdList.set(0, evaGroupResultCount);
        }
        // The conclusion row is added whether or not the weight row was, and the same row object
        // goes into both tables.
        evaRecordTrList.add(evaRecordTdList);
        evaRecordDescTrList.add(evaRecordTdList);

        ++evaGroupResultCount;
        // The note row's number is set last, after any shift caused by the weight row, so it
        // always follows the conclusion row.
        lastTrList.set(0, evaGroupResultCount);
        String opinion = "";
        if (evaLeaderOpinionVO != null) {
            opinion = evaLeaderOpinionVO.getOpinion() == null ? "" : evaLeaderOpinionVO.getOpinion();
        }
        lastTrList.add(opinion);
        evaRecordTrList.add(lastTrList);
        evaRecordDescTrList.add(lastTrList);
    }


    /**
     * Builds one detail table for each expert task of the group and stores it in the given map
     * under a title that carries the judge's name. Each table uses only that task's results: a
     * header of supplier names, a content and description sub-header for each supplier, one row
     * per template regulation, then conclusion, weight and score rows depending on the group type.
     * Nothing is added when there are no tasks, or none for this group.
     */
    private void evaReviewAndScoreDesc(EvaGroupVO evaGroupVO,
                                       List<PurchaseTenderProjectEvaExpertTask> purchaseTenderProjectEvaExpertTasks,
                                       Map<String, List<List<Object>>> expertEvaRegulationGroupResultMap) {

        String evaRecordThName = "条例名称";
        //如果存在加入专家评审与评审汇总
        if (CollectionUtil.isNotEmpty(purchaseTenderProjectEvaExpertTasks)) {
            // Tasks are matched by group id, so a judge who sits in two groups gets a table in
            // each group's map.
            List<PurchaseTenderProjectEvaExpertTask> evaExpertTasks = purchaseTenderProjectEvaExpertTasks.stream().filter(evaExpertTask -> evaGroupVO.getId().equals(evaExpertTask.getEvaGroupId())).collect(Collectors.toList());
            if (CollectionUtil.isEmpty(evaExpertTasks)) {
                return;
            }

            for (PurchaseTenderProjectEvaExpertTask purchaseTenderProjectEvaExpertTask : evaExpertTasks) {
                List<List<Object>> evaRecordDescTrList = new ArrayList<>();
                List<Object> evaRecordThList = new ArrayList<>();
                List<Object> evaRecordDescList = new ArrayList<>();
                // Each expert's table numbers its rows from 1 on its own.
                int evaGroupResultCount = 1;
                evaRecordDescTrList.add(evaRecordThList);
                evaRecordDescTrList.add(evaRecordDescList);

                //根据评审小组与专家任务id，查询评审详情
                SupplierEvaGroupResultVO evaGroupResultVO = bidEvaHeadService.querySupplierResultByGroupId(evaGroupVO.getId(), purchaseTenderProjectEvaExpertTask.getId());

                //供应商列表
                List<SupplierVO> supplierList = evaGroupResultVO.getSupplierList();
                // 序号 and 条例名称 lead the header. The sub-header holds only the per-supplier pairs.
                evaRecordThList.add("序号");
                evaRecordThList.add(evaRecordThName);

                //表头
                for (SupplierVO supplierVO : supplierList) {
                    evaRecordThList.add(supplierVO.getSupplierName());
                    evaRecordDescList.add("评审内容");
                    evaRecordDescList.add("评审描述");
                }

                Map<String, List<PurchaseTenderProjectBidEvaRegulationResultVO>> supplierAccountevaResultListMap = evaGroupResultVO.getEvaResultListMap();
                List<PurchaseTenderProjectBidEvaRegulationResultVO> allEvaRegulationResultVO = new ArrayList<>();
                for (List<PurchaseTenderProjectBidEvaRegulationResultVO> value : supplierAccountevaResultListMap.values()) {
                    // All suppliers' results are flattened so that each can be found by regulation
                    // id and supplier account; when two results share a key, the later one wins.
                    allEvaRegulationResultVO.addAll(value);
                }
                //key regulationId_supplierAccount，通过方法 获取评审详情
                Map<String, PurchaseTenderProjectBidEvaRegulationResultVO> regulationSupplierEvaResultMap = allEvaRegulationResultVO.stream().collect(Collectors.toMap(evaRegulationResultVO -> (evaRegulationResultVO.getRegulationId() + "_" + evaRegulationResultVO.getSupplierAccount()), Function.identity(), (v1, v2) -> v2));

                //资格性检查或资格性检查与评分录入
                boolean hasReviewOrReviewScore = TenderEvaGroupTypeEnum.REVIEW.getValue().equals(evaGroupVO.getType()) || TenderEvaGroupTypeEnum.REVIEW_SCORE.getValue().equals(evaGroupVO.getType());


                // Rows follow the template's regulation list. A regulation with no result for a
                // supplier gets two empty cells, so the columns stay aligned.
                List<PurchaseTenderEvaluationRegulationInfo> tenderEvaluationTemplateRegulationInfoList = evaGroupResultVO.getEvaluationGroupVO().getTenderEvaluationTemplateRegulationInfoList();
                // Row order follows the template's regulation list, not the order of the results.
                for (PurchaseTenderEvaluationRegulationInfo evaluationRegulationInfo : tenderEvaluationTemplateRegulationInfoList) {
                    List<Object> evaRecordDescTdList = new ArrayList<>();
                    evaRecordDescTrList.add(evaRecordDescTdList);
                    evaRecordDescTdList.add(evaGroupResultCount);
                    ++evaGroupResultCount;
                    evaRecordDescTdList.add(evaluationRegulationInfo.getRegulationName());
                    for (SupplierVO supplierVO : supplierList) {
                        String regulationSupplierKey = evaluationRegulationInfo.getId() + "_" + supplierVO.getSupplierAccount();
                        PurchaseTenderProjectBidEvaRegulationResultVO bidEvaRegulationResultVO = regulationSupplierEvaResultMap.get(regulationSupplierKey);
                        if (bidEvaRegulationResultVO == null) {
                            evaRecordDescTdList.add("");
                            evaRecordDescTdList.add("");
                            continue;
                        }
                        // Review types show 符合 for result "1" and 不符合 otherwise. Other types show
                        // the score, or an empty cell when it is null.
                        if (hasReviewOrReviewScore) {
                            Object resultStr = "1".equals(bidEvaRegulationResultVO.getResult()) ? "符合" : "不符合";
                            evaRecordDescTdList.add(resultStr);
                        } else {
                            evaRecordDescTdList.add(bidEvaRegulationResultVO.getScore() == null ? "" : bidEvaRegulationResultVO.getScore());
                        }
                        // A null remark becomes an empty cell, so each supplier keeps its two
                        // cells in every row.
                        String remark = bidEvaRegulationResultVO.getRemark() == null ? "" : bidEvaRegulationResultVO.getRemark();
                        evaRecordDescTdList.add(remark);
                    }
                }

                // The inner check repeats the outer one and is always true here.
                if (hasReviewOrReviewScore) {
                    // The conclusion uses the supplier's overall group result, not any single
                    // regulation's result.
                    List<Object> evaRecordDescConclusionTdList = new ArrayList<>();
                    evaRecordDescConclusionTdList.add(evaGroupResultCount);
                    evaRecordDescTrList.add(evaRecordDescConclusionTdList);
                    ++evaGroupResultCount;
                    evaRecordDescConclusionTdList.add("结论");
                    for (SupplierVO supplierVO : supplierList) {
                        if (hasReviewOrReviewScore) {
                            Object resultStr = "1".equals(supplierVO.getEvaGroupResult()) ? "符合" : "不符合";
                            evaRecordDescConclusionTdList.add(resultStr);
                        }
                    }
                }
                // SCORE and REVIEW_SCORE add a weight row and a score row after the regulation
                // rows, so REVIEW_SCORE ends with conclusion, weight and score rows in that order.
                if (TenderEvaGroupTypeEnum.SCORE.getValue().equals(evaGroupVO.getType()) || TenderEvaGroupTypeEnum.REVIEW_SCORE.getValue().equals(evaGroupVO.getType())) {
                    List<Object> evaRecordDescWeightTdList = new ArrayList<>();
                    evaRecordDescWeightTdList.add(evaGroupResultCount);
                    evaRecordDescWeightTdList.add("权重");

                    List<Object> evaRecordDescScoreTdList = new ArrayList<>();
                    evaRecordDescScoreTdList.add(evaGroupResultCount);
                    evaRecordDescScoreTdList.add("得分");
                    PurchaseTenderEvaluationGroupVO evaluationGroupVO = evaGroupResultVO.getEvaluationGroupVO();
                    for (SupplierVO supplierVO : supplierList) {
                        if (evaluationGroupVO == null) {
                            evaRecordDescWeightTdList.add("100%");
                            evaRecordDescScoreTdList.add("");
                            continue;
                        }
                        // A missing group weight is treated as 100%. The score is weight × total /
                        // 100, so a weight of 40 and a total of 85 show as "34". Because divide is
                        // called without a scale, a quotient with a non-terminating decimal
                        // expansion throws ArithmeticException.
                        BigDecimal weigh = evaluationGroupVO.getWeights() == null ? BigDecimal.valueOf(100) : evaluationGroupVO.getWeights();
                        evaRecordDescWeightTdList.add(weigh.stripTrailingZeros().toPlainString() + "%");

                        // A null total score counts as zero, which gives a score cell of 0.
                        BigDecimal score = supplierVO.getTotalScore() == null ? BigDecimal.ZERO : supplierVO.getTotalScore();
                        evaRecordDescScoreTdList.add(weigh.multiply(score).divide(BigDecimal.valueOf(100)).stripTrailingZeros().toPlainString());
                    }

                    // The weight and score rows both start with the same number. The weight row
                    // keeps it, and the score row then takes the next one.
                    evaRecordDescWeightTdList.set(0, evaGroupResultCount);
                    ++evaGroupResultCount;
                    evaRecordDescTrList.add(evaRecordDescWeightTdList);

                    // With three regulations, a SCORE table numbers weight 4 and score 5; a
                    // REVIEW_SCORE table numbers conclusion 4, weight 5 and score 6.
                    evaRecordDescScoreTdList.set(0, evaGroupResultCount);
                    evaRecordDescTrList.add(evaRecordDescScoreTdList);
                }

                String key = evaGroupVO.getName();

                // The key carries the judge's name so that each expert's table stays distinct. A
                // SCORE or REVIEW_SCORE key also shows the group's total score.
                if (TenderEvaGroupTypeEnum.REVIEW.getValue().equals(evaGroupVO.getType())) {
                    // For REVIEW, a judge J in group A gives the title A（J）.
                    key = key + "（" + purchaseTenderProjectEvaExpertTask.getJudgesName() + "）";
                }

                if (TenderEvaGroupTypeEnum.SCORE.getValue().equals(evaGroupVO.getType()) || TenderEvaGroupTypeEnum.REVIEW_SCORE.getValue().equals(evaGroupVO.getType())) {
                    // Scoring types give titles such as A（总分30 J）. If two tasks in the same group
                    // have judges with the same name, their titles match and the later table
                    // replaces the earlier one in the map.
                    key = key + "（总分" + evaGroupVO.getScore() + " " + purchaseTenderProjectEvaExpertTask.getJudgesName() + "）";
                }
                expertEvaRegulationGroupResultMap.put(key, evaRecordDescTrList);
            }
        }
    }
}
