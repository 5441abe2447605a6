/*
 * Drives the tender evaluation beans straight from the Spring context and checks what they compute
 * or store, plus one REST listing of quoted-price heads. The calculation tests build value objects
 * with the static helpers and hand them to a price, shortlist or review-summary bean looked up by
 * name. They then assert the scores, order and flags written back onto those same objects. The
 * persistence tests set the tenant in TenantContext before calling a service and read rows back
 * through the service or jdbcTemplate. clearTenant resets the tenant after each test so one test's
 * tenant never reaches the next.
 */
package com.selbelor;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.workflow.modules.dto.FlowCallBackDTO;
import com.selbelor.modules.workflow.modules.rpc.WorkflowAuditOptCallBackService;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderBidLetterFormatGroup;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderEvaluationGroup;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderEvaluationPriceRegulationInfo;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderEvaluationPrinciples;
import com.selbelor.modules.tender.attachment.enumerate.PricePointsCalFormualEnum;
import com.selbelor.modules.tender.attachment.enumerate.ShortlistedRulesEnum;
import com.selbelor.modules.tender.attachment.vo.PurchaseTenderEvaluationGroupVO;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectBidEvaRegulationResult;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectBidWinningCandidate;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectEvaInfo;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectJuryMemberRecord;
import com.selbelor.modules.tender.evaluation.entity.TenderEvaQuotedPriceItem;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectBidWinningCandidateService;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectEvaInfoService;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectJuryMemberRecordsService;
import com.selbelor.modules.tender.evaluation.service.TenderEvaQuotedPriceItemService;
import com.selbelor.modules.tender.evaluation.strategy.price.TemplatePriceStrategy;
import com.selbelor.modules.tender.evaluation.strategy.review.AbstractSummaryStrategy;
import com.selbelor.modules.tender.evaluation.strategy.shortlisted.ShortlistedRulesStrategy;
import com.selbelor.modules.tender.evaluation.vo.PurchaseTenderProjectBidEvaRegulationResultVO;
import com.selbelor.modules.tender.evaluation.vo.SupplierEvaRankingVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * The tender evaluation side: price formulas, shortlist rules, review summaries and the
 * evaluation services with their SQL.
 */
class TenderEvaluationTest extends SrmTestSupport {

    /**
     * Runs after every test, passing or failing, because the tenant is set through a static call
     * and the services read it on each call.
     */
    @AfterEach
    void clearTenant() {
        TenantContext.clear();
    }

    @Test
    void evaluationTemplateAuditCallbackMarksTheTemplateRejected() {
        // The tenant is set before the callback so the bean works under ELS_ACCOUNT, the account
        // the inserted row carries.
        TenantContext.setTenant(ELS_ACCOUNT);
        // The row starts with audit_status 1; the reject callback is expected to move it to 3 and
        // copy the process instance id into flow_id.
        jdbcTemplate.update("insert into tender_evaluation_template_head (id, els_account, audit_status, is_deleted) values ('tA-template', ?, '1', 0)", ELS_ACCOUNT);
        FlowCallBackDTO callBack = new FlowCallBackDTO();
        callBack.setBusinessId("tA-template");
        callBack.setProcessInstanceId("tA-flow");
        // The bean is looked up by name and used only through the callback interface, with just
        // businessId and processInstanceId filled in.
        SpringContextUtils.getBean("tenderEvaluationTemplateAuditCallBackServiceImpl", WorkflowAuditOptCallBackService.class).rejectProcessCallBack(callBack);
        assertThat(jdbcTemplate.queryForMap("select audit_status, flow_id from tender_evaluation_template_head where id = 'tA-template'"))
                .containsEntry("audit_status", "3").containsEntry("flow_id", "tA-flow");
    }

    /**
     * Builds one supplier's price line: the bid price scored against a base price, with a fixed
     * weight of 50, so every weighted score in these tests is half the raw score.
     */
    private static PurchaseTenderProjectBidEvaRegulationResultVO priceResult(String supplier, String evaPrice, String basePrice) {
        PurchaseTenderProjectBidEvaRegulationResultVO result = new PurchaseTenderProjectBidEvaRegulationResultVO();
        result.setSupplierAccount(supplier);
        result.setEvaPrice(new BigDecimal(evaPrice));
        result.setBasePrice(new BigDecimal(basePrice));
        result.setWeight(new BigDecimal("50"));
        return result;
    }

    /**
     * Builds the price group the strategies read: score is the full points available, and
     * aboveScore, belowScore and lowestScore pass through as strings, left null where a formula
     * does not use them.
     */
    private static PurchaseTenderEvaluationGroupVO priceGroup(int score, String above, String below, String lowest) {
        PurchaseTenderEvaluationPriceRegulationInfo info = new PurchaseTenderEvaluationPriceRegulationInfo();
        info.setAboveScore(above);
        info.setBelowScore(below);
        info.setLowestScore(lowest);
        PurchaseTenderEvaluationGroupVO group = new PurchaseTenderEvaluationGroupVO();
        group.setScore(score);
        group.setTenderEvaluationTemplatePriceRegulationInfo(info);
        return group;
    }

    /**
     * Each formula's strategy is a bean whose name is the enum constant's value, so an enum value
     * and its bean name must stay in step.
     */
    private static TemplatePriceStrategy price(PricePointsCalFormualEnum formula) {
        return SpringContextUtils.getBean(formula.getValue(), TemplatePriceStrategy.class);
    }

    @Test
    void standardPriceLosesPointsAboveAndBelowTheBaseAndOrdersBestFirst() {
        // Wrapped in an ArrayList because some strategies reorder the list in place, and the
        // assertions read positions after scoring.
        List<PurchaseTenderProjectBidEvaRegulationResultVO> results = new ArrayList<>(Arrays.asList(
                priceResult("above", "103", "100"), priceResult("below", "90", "100")));
        price(PricePointsCalFormualEnum.OPERATION_STANDARD_PRICE_STRATEGY)
                .priceScoreCalculate(results, priceGroup(10, "1", "0.5", "0"), new PurchaseTenderEvaluationPrinciples());
        // 3% above at 1 point a percent: 7; 10% below at 0.5 a percent: 5; weight 50%
        assertThat(results.get(0).getSupplierAccount()).isEqualTo("above");
        assertThat(results.get(0).getScore()).isEqualByComparingTo("7");
        assertThat(results.get(0).getWeightScore()).isEqualByComparingTo("3.5");
        // With 7 against 5 the higher score stays at index 0, the best-first order the test name
        // asks for.
        assertThat(results.get(1).getScore()).isEqualByComparingTo("5");
    }

    @Test
    void minPriceFormulasScoreTheBaseFullAndNeverBelowTheirFloor() {
        // s2 bids exactly the base of 80 and gets the full 10; s1 bids 100, and the expected 8
        // fits base ÷ bid × score = 80 ÷ 100 × 10. The 10 is read at get(0), so the strategy must
        // have moved s2 ahead of s1.
        List<PurchaseTenderProjectBidEvaRegulationResultVO> ratio = new ArrayList<>(Arrays.asList(
                priceResult("s1", "100", "80"), priceResult("s2", "80", "80")));
        price(PricePointsCalFormualEnum.OPERATION_MIN_PRICE_STRATEGY)
                .priceScoreCalculate(ratio, priceGroup(10, null, null, null), new PurchaseTenderEvaluationPrinciples());
        assertThat(ratio.get(0).getScore()).isEqualByComparingTo("10");
        assertThat(ratio.get(1).getScore()).isEqualByComparingTo("8");

        // The expected values fit a deduction of the deviation from full points with a floor of
        // zero. "near" at 110 is 10% off, so 10 × (1 − 0.10) = 9. "far" at 300 is 200% off, which
        // would reach −10 and is held at 0. get(0) holds 9, so "near" has been sorted first.
        List<PurchaseTenderProjectBidEvaRegulationResultVO> deviation = new ArrayList<>(Arrays.asList(
                priceResult("far", "300", "100"), priceResult("near", "110", "100")));
        price(PricePointsCalFormualEnum.OPERATION_MIN_RATE_PRICE_STRATEGY)
                .priceScoreCalculate(deviation, priceGroup(10, null, null, null), new PurchaseTenderEvaluationPrinciples());
        assertThat(deviation.get(0).getScore()).isEqualByComparingTo("9");
        assertThat(deviation.get(1).getScore()).isEqualByComparingTo("0");

        // One bid 100% above the base at aboveScore 1 point per percent would fall to 10 − 100 =
        // −90. lowestScore 2 is the floor the result is expected to stop at.
        List<PurchaseTenderProjectBidEvaRegulationResultVO> positive = new ArrayList<>(Arrays.asList(
                priceResult("far", "200", "100")));
        price(PricePointsCalFormualEnum.OPERATION_MIN_PRICE_POSITIVE_DEVIATION_STRATEGY)
                .priceScoreCalculate(positive, priceGroup(10, "1", null, "2"), new PurchaseTenderEvaluationPrinciples());
        assertThat(positive.get(0).getScore()).isEqualByComparingTo("2");

        // Only the order is checked: the cheaper bid of 95 is expected to rank ahead of 120 even
        // though it was listed second.
        List<PurchaseTenderProjectBidEvaRegulationResultVO> comparison = new ArrayList<>(Arrays.asList(
                priceResult("dear", "120", "100"), priceResult("cheap", "95", "100")));
        price(PricePointsCalFormualEnum.OPERATION_PRICE_COMPARISON_STRATEGY)
                .priceScoreCalculate(comparison, priceGroup(10, null, null, null), new PurchaseTenderEvaluationPrinciples());
        assertThat(comparison.get(0).getSupplierAccount()).isEqualTo("cheap");
    }

    /**
     * Every ranking starts as candidate "0", and the shortlist strategies mark the chosen ones "1"
     * on these same objects. The tests expect an entry with invalid "1" never to be marked.
     */
    private static SupplierEvaRankingVO ranked(String supplier, String totalScore, String invalid) {
        SupplierEvaRankingVO vo = new SupplierEvaRankingVO();
        vo.setSupplierAccount(supplier);
        vo.setTotalScore(new BigDecimal(totalScore));
        vo.setInvalid(invalid);
        vo.setCandidate("0");
        return vo;
    }

    /**
     * Runs one shortlist rule over four rankings listed by total score and returns the accounts
     * marked as candidates, in list order. "rejected" has the top score of 99 but invalid "1", so
     * rank limits count from "first".
     */
    private static List<String> shortlist(ShortlistedRulesEnum rule, Integer ranking, String summaryScore) {
        PurchaseTenderEvaluationPrinciples principles = new PurchaseTenderEvaluationPrinciples();
        principles.setScoreRanking(ranking);
        principles.setSummaryScore(summaryScore == null ? null : new BigDecimal(summaryScore));
        List<SupplierEvaRankingVO> rankings = Arrays.asList(ranked("rejected", "99", "1"), ranked("first", "90", "0"),
                ranked("second", "70", "0"), ranked("third", "60", "0"));
        SpringContextUtils.getBean(rule.getBeanName(), ShortlistedRulesStrategy.class).execute(principles, rankings);
        return rankings.stream().filter(vo -> "1".equals(vo.getCandidate())).map(SupplierEvaRankingVO::getSupplierAccount).collect(Collectors.toList());
    }

    @Test
    void shortlistRulesSkipRejectedSuppliersAndCombineRankAndScore() {
        // Traced: all valid entries; the top 2 by rank give first and second; a score of at least
        // 65 keeps first (90) and second (70); rank 2 AND score 80 keeps only first, since 70 <
        // 80; rank 1 OR score 60 takes first by rank and second and third by score, so third's 60
        // shows the score bound is inclusive.
        assertThat(shortlist(ShortlistedRulesEnum.ALL_SHORTLISTED_RULES, null, null)).containsExactly("first", "second", "third");
        assertThat(shortlist(ShortlistedRulesEnum.SCORE_RANKING_SHORTLISTED_RULES, 2, null)).containsExactly("first", "second");
        assertThat(shortlist(ShortlistedRulesEnum.AGGREGATE_SCORERANKING_SHORTLISTED_RULES, null, "65")).containsExactly("first", "second");
        assertThat(shortlist(ShortlistedRulesEnum.SCOREANDAGGREGATE_RANKING_SHORTLISTED_RULES, 2, "80")).containsExactly("first");
        assertThat(shortlist(ShortlistedRulesEnum.SCOREORAGGREGATE_RANKING_SHORTLISTED_RULES, 1, "60")).containsExactly("first", "second", "third");
    }

    /**
     * Builds one judge's verdict on one regulation for supplier s1; the id joins judge and
     * regulation, so each vote row is distinct.
     */
    private static PurchaseTenderProjectBidEvaRegulationResult vote(String regulationId, String judge, String result) {
        PurchaseTenderProjectBidEvaRegulationResult vote = new PurchaseTenderProjectBidEvaRegulationResult();
        vote.setId(judge + regulationId);
        vote.setRegulationId(regulationId);
        vote.setJudgesElsAccount(judge);
        vote.setSupplierAccount("s1");
        vote.setResult(result);
        return vote;
    }

    @Test
    void reviewSummaryPassesByMajoritySettlesTiesByTheRuleAndVetoes() {
        AbstractSummaryStrategy strategy = SpringContextUtils.getBean("reviewSummaryStrategy", AbstractSummaryStrategy.class);
        PurchaseTenderEvaluationGroup group = new PurchaseTenderEvaluationGroup();
        // A veto condition of 1 is what the second case relies on: a failed group is expected to
        // mark the supplier invalid as well.
        group.setVetoCondition(1);
        group.setOrderBy(1);
        PurchaseTenderEvaluationPrinciples tieCountsValid = new PurchaseTenderEvaluationPrinciples();
        // Rule "0" and rule "1" differ only in how a tied regulation is settled.
        tieCountsValid.setReviewSummaryRules("0");
        // j1 and j2 split one to one on r1 and both pass r2, so r1 alone decides the outcome under
        // each tie rule.
        List<PurchaseTenderProjectBidEvaRegulationResult> votes = Arrays.asList(
                vote("r1", "j1", "1"), vote("r1", "j2", "0"), vote("r2", "j1", "1"), vote("r2", "j2", "1"));

        // With ties counted as passes, both r1 and r2 pass and the group result is "1". The
        // summary rows are per regulation, not per judge, so they carry no judge account.
        SupplierEvaRankingVO.EvaGroupSummaryResult passed = strategy.summaryResult(new PurchaseTenderBidLetterFormatGroup(), group, tieCountsValid, votes);
        assertThat(passed.getEvaGroupResult()).isEqualTo("1");
        assertThat(passed.getSummaryRegulationResultList()).allSatisfy(row -> {
            assertThat(row.getResult()).isEqualTo("1");
            assertThat(row.getJudgesElsAccount()).isNull();
        });

        PurchaseTenderEvaluationPrinciples tieCountsInvalid = new PurchaseTenderEvaluationPrinciples();
        tieCountsInvalid.setReviewSummaryRules("1");
        // With ties counted as failures, r1 fails, the group result becomes "0" and, with the veto
        // condition set, invalid becomes "1".
        SupplierEvaRankingVO.EvaGroupSummaryResult vetoed = strategy.summaryResult(new PurchaseTenderBidLetterFormatGroup(), group, tieCountsInvalid, votes);
        assertThat(vetoed.getEvaGroupResult()).isEqualTo("0");
        assertThat(vetoed.getInvalid()).isEqualTo("1");
    }

    @Test
    void quotedPriceItemWithdrawalClearsTheQuoteTime() {
        // The service's saves and reads below run under this tenant.
        TenantContext.setTenant(ELS_ACCOUNT);
        TenderEvaQuotedPriceItemService service = SpringContextUtils.getBean(TenderEvaQuotedPriceItemService.class);
        TenderEvaQuotedPriceItem item = new TenderEvaQuotedPriceItem();
        item.setHeadId("tA-quote-head");
        item.setEvaInfoId("tA-eva");
        item.setSupplierAccount("s1");
        item.setStatus("1");
        item.setQuotedPriceTime(new Date());
        service.save(item);

        // Withdrawal sets the quote time to null; updateByStatus is expected to write that null
        // rather than skip it, which the read-back checks.
        item.setStatus("0");
        item.setQuotedPriceTime(null);
        service.updateByStatus(item);
        TenderEvaQuotedPriceItem read = service.selectByMainId("tA-quote-head").get(0);
        assertThat(read.getStatus()).isEqualTo("0");
        assertThat(read.getQuotedPriceTime()).isNull();
        // The second argument of selectByMainIds narrows the rows, and "other" matches none of
        // them. A null second argument to selectByEvaInfoId applies no narrowing and finds the one
        // saved item.
        assertThat(service.selectByMainIds(Arrays.asList("tA-quote-head"), "other")).isEmpty();
        assertThat(service.selectByEvaInfoId("tA-eva", null)).hasSize(1);
    }

    @Test
    void quotedPriceHeadsWithoutItemsAreStillListed() {
        // Deleting first keeps a rerun from colliding with the fixed id.
        jdbcTemplate.update("delete from tender_eva_quoted_price_head where id = 'tA-quote-bare'");
        // The head gets no item rows at all; listing by its subpackageId must still return it, and
        // only it.
        jdbcTemplate.update("insert into tender_eva_quoted_price_head (id, els_account, subpackage_id, is_deleted) values ('tA-quote-bare', ?, 'tA-quote-bare-sub', 0)", ELS_ACCOUNT);
        JSONObject listed = JSONObject.parseObject(call(HttpMethod.GET, "/tender/evaluation/tenderEvaQuotedPriceHead/list?subpackageId=tA-quote-bare-sub", null, token()).getBody());
        // as(...) puts the whole response body into any failure message.
        assertThat(listed.getJSONArray("result")).as(listed.toJSONString()).extracting("id").containsExactly("tA-quote-bare");
    }

    @Test
    void juryRecordsFilterByConfirmationAndEvaluationsTerminateOnlyWhileRunning() {
        TenantContext.setTenant(ELS_ACCOUNT);
        PurchaseTenderProjectJuryMemberRecordsService records = SpringContextUtils.getBean(PurchaseTenderProjectJuryMemberRecordsService.class);
        // One jury record per confirm status 0, 1 and 2, all under the same subpackage.
        for (String status : Arrays.asList("0", "1", "2")) {
            PurchaseTenderProjectJuryMemberRecord record = new PurchaseTenderProjectJuryMemberRecord();
            record.setHeadId("tA-jury");
            record.setSubpackageId("tA-sub");
            record.setConfirmStatus(status);
            records.save(record);
        }
        // Filtering by status "1" finds one record; a null status applies no filter and finds all
        // three.
        assertThat(records.selectBySubpackageId("tA-sub", "1")).hasSize(1);
        assertThat(records.selectBySubpackageId("tA-sub", null)).hasSize(3);

        PurchaseTenderProjectEvaInfoService evaInfos = SpringContextUtils.getBean(PurchaseTenderProjectEvaInfoService.class);
        // Two evaluations under one subpackage, with status "0" and "1". Termination is expected
        // to move only the "0" one to "2" and leave the "1" one as it is.
        for (String status : Arrays.asList("0", "1")) {
            PurchaseTenderProjectEvaInfo info = new PurchaseTenderProjectEvaInfo();
            info.setSubpackageId("tA-sub");
            info.setEvaStatus(status);
            evaInfos.save(info);
        }
        evaInfos.updateTerminatBySubpackageId("tA-sub");
        assertThat(evaInfos.selectBySubpackageId("tA-sub")).extracting(PurchaseTenderProjectEvaInfo::getEvaStatus)
                .containsExactlyInAnyOrder("2", "1");
    }

    @Test
    void candidateStatusIsSetForTheGivenCandidatesOfTheSubpackage() {
        TenantContext.setTenant(ELS_ACCOUNT);
        PurchaseTenderProjectBidWinningCandidateService service = SpringContextUtils.getBean(PurchaseTenderProjectBidWinningCandidateService.class);
        List<String> ids = new ArrayList<>();
        for (String supplier : Arrays.asList("s1", "s2")) {
            PurchaseTenderProjectBidWinningCandidate candidate = new PurchaseTenderProjectBidWinningCandidate();
            candidate.setSubpackageId("tA-candidates");
            candidate.setEvaInfoId("tA-candidate-eva");
            candidate.setSupplierAccount(supplier);
            candidate.setCandidateStatus("0");
            service.save(candidate);
            // The id is read after save, so the save must fill it in on the entity.
            ids.add(candidate.getId());
        }
        // Only the first id is passed, so s1 alone is set to status "1" while s2 keeps "0"; the
        // subpackage id also scopes the update.
        service.updateBidWinningCandidateStatus(ids.subList(0, 1), "tA-candidates", "1");
        assertThat(service.selectBySubpackageId("tA-candidates", "1")).extracting(PurchaseTenderProjectBidWinningCandidate::getSupplierAccount)
                .containsExactly("s1");
        // deleteByMainId takes the evaluation id that both candidates share and removes both of
        // them.
        service.deleteByMainId("tA-candidate-eva");
        assertThat(service.selectByEvaInfoId("tA-candidate-eva")).isEmpty();
    }
}
