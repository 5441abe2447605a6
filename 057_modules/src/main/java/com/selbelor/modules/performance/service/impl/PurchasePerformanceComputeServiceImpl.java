/*
 * Computes per-BU supplier performance scores for one supplier account and one quarter, for the
 * metric named in ReportComputeScoreVO. commonComputeScore picks a private compute method by the
 * metric name. Most of those methods parse the "YYYY-Qn" period and, where records are dated, turn
 * it into quarter bounds with getQuarterDates. They then pull records through the injected RPC and
 * data services, tag or group them by BU (ICT, AMT, CMT) and map counts, ratios or day averages
 * onto score bands. Each method fills ictScore, amtScore and cmtScore as far as its data allows,
 * and most finish with processBuScore, which adds buScore as the mean of the BU scores present.
 */
package com.selbelor.modules.performance.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateUnit;
import cn.hutool.core.date.DateUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.util.DateUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.extend.api.dto.delivery.PurchaseVoucherItemSimpleVO;
import com.selbelor.modules.extend.api.dto.eightreport.EightReportSimpleExtDTO;
import com.selbelor.modules.extend.api.dto.inquiry.PurchaseEnquiryDTO;
import com.selbelor.modules.extend.api.dto.inquiry.PurchaseMaterialDevelopDTO;
import com.selbelor.modules.extend.api.dto.inquiry.PurchaseMaterialRequestDTO;
import com.selbelor.modules.extend.api.dto.other.PerformanceDetailCountExtVo;
import com.selbelor.modules.extend.api.dto.supplier.SupplierMasterCustom1ExtendDTO;
import com.selbelor.modules.extend.api.service.delivery.PurchaseVoucherItemExtendService;
import com.selbelor.modules.extend.api.service.eightreport.EightReportExtendService;
import com.selbelor.modules.extend.api.service.inquiry.PurchaseEnquiryExtendRpcService;
import com.selbelor.modules.extend.api.service.inquiry.PurchaseMaterialDevelopExtendRpcService;
import com.selbelor.modules.extend.api.service.inquiry.PurchaseMaterialRequestExtendRpcService;
import com.selbelor.modules.extend.api.service.material.PurchaseMaterialHeadExtRpcService;
import com.selbelor.modules.extend.api.service.other.PerformanceDetailExtendRpcService;
import com.selbelor.modules.extend.api.service.supplier.SupplierMasterCustom1ExtendRpcService;
import com.selbelor.modules.performance.entity.PurchasePpvScore;
import com.selbelor.modules.performance.enumerate.BuTypeEnum;
import com.selbelor.modules.performance.service.PurchasePerformanceComputeService;
import com.selbelor.modules.performance.service.PurchasePpvScoreService;
import com.selbelor.modules.performance.vo.ReportComputeScoreVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import com.google.common.collect.Lists;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 供应商绩效表现运算
 */
@Service
public class PurchasePerformanceComputeServiceImpl implements PurchasePerformanceComputeService {

    /**
     * Supplies the material voucher items of move types 101 and 350 that are counted as batches
     * for the incoming batch return rate.
     */
    @Resource
    private PurchaseVoucherItemExtendService purchaseVoucherItemExtendService;
    /**
     * Resolves product group by material number and product line by material number plus factory;
     * together these two maps decide each record's BU.
     */
    @Resource
    private PurchaseMaterialHeadExtRpcService purchaseMaterialHeadExtRpcService;
    /**
     * Source of 8D reports, used both for the lowest 8D score per BU and for the production and
     * customer complaint batch counts.
     */
    @Resource
    private EightReportExtendService eightReportExtendService;
    /**
     * Supplies the tenant-scoped dictionaries creditClauseDict and LRR, which hold the
     * payment-term and return-rate score tables.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    /**
     * Returns per-BU OTD score totals and record counts for an account, year and quarter.
     */
    @Resource
    private PerformanceDetailExtendRpcService performanceDetailExtendRpcService;
    /**
     * Reads precomputed PPV score rows filtered by account, year and quarter.
     */
    @Resource
    private PurchasePpvScoreService purchasePpvScoreService;
    /**
     * Supplies the supplier master records whose creditClause is scored for payment terms.
     */
    @Resource
    private SupplierMasterCustom1ExtendRpcService supplierMasterCustom1ExtendRpcService;
    /**
     * Gives development records for SSRM and maps development numbers to BU for SER/CAR.
     */
    @Resource
    private PurchaseMaterialDevelopExtendRpcService purchaseMaterialDevelopExtendRpcService;
    /**
     * Supplies the enquiry records whose publish and quote times drive the NMR score.
     */
    @Resource
    private PurchaseEnquiryExtendRpcService purchaseEnquiryExtendRpcService;
    /**
     * Supplies the material requests whose sqeNumber drives the SER/CAR score.
     */
    @Resource
    private PurchaseMaterialRequestExtendRpcService purchaseMaterialRequestExtendRpcService;

    /**
     * Chooses the computation by an exact match on the metric name text; any other name falls to
     * default and returns an empty map, so callers must treat a missing key as not scored. Results
     * use the keys ictScore, amtScore and cmtScore, plus buScore when processBuScore found at
     * least one non-null BU score.
     */
    @Override
    public Map<String, BigDecimal> commonComputeScore(ReportComputeScoreVO scoreVO) {
        Map<String, BigDecimal> resultMap = new HashMap<>();
        switch (scoreVO.getNormName()){
            case "来料批退率":
                resultMap = computeMaterialReturnRate(scoreVO);
                break;
            case "来料品质投诉(产线&客诉)":
                resultMap = computeQualityComplaintScore(scoreVO);
                break;
            case "8D改善得分":
                resultMap = computeImprovement8DScore(scoreVO);
                break;
            case "OTD得分":
                resultMap = computeOtdScore(scoreVO);
                break;
            case "PPV贡献":
                resultMap = computePpvContributionScore(scoreVO);
                break;
            case "付款条件":
                resultMap = computePaymentConditionScore(scoreVO);
                break;
            case "SSRM":
                resultMap = computeSSRMScore(scoreVO);
                break;
            case "临时报价（NMR）":
                resultMap = computeNMRScore(scoreVO);
                break;
            case "SER/CAR FailureTimes":
                resultMap = computeSERAndCARScore(scoreVO);
                break;
            default:
                break;
        }
        return resultMap;
    }

    /**
     * Scores SER/CAR from AMT requests only: the share of AMT requests whose sqeNumber is "1" or
     * "3", as a percentage, is banded into 2 to 5, while ICT and CMT are fixed at 0 whenever any
     * request exists.
     */
    private Map<String, BigDecimal> computeSERAndCARScore(ReportComputeScoreVO scoreVO) {
        Map<String, BigDecimal> resultMap = new HashMap<>();
        // The period must have the form "2024-Q1": splitting on "-Q" gives year 2024 and quarter
        // 1; any other shape fails in Integer.valueOf or on the array index.
        String[] split = scoreVO.getAssessmentTimeRange().split("-Q");
        Integer year = Integer.valueOf(split[0]);
        Integer quarter = Integer.valueOf(split[1]);
        //数据库筛选  2024-01-01 00:00:00 到 2024-03-31 23:59:59区间的数据
        String startTime = getQuarterDates(year, quarter, true) + " 00:00:00";
        String endTime = getQuarterDates(year,quarter,false) + " 23:59:59";
        //根据账号查找季度内的的Material Request信息
        List<PurchaseMaterialRequestDTO> materialRequestDTOS = purchaseMaterialRequestExtendRpcService.selectListByToElsAccounts(Lists.newArrayList(scoreVO.getToElsAccount()),startTime,endTime);
        //如果结果是空的话，直接返回空Map，避免后续的报错
        if(CollectionUtil.isEmpty(materialRequestDTOS)){
            return resultMap;
        }

        //设置Bu
        List<String> materialDevelopNumberList = materialRequestDTOS.stream().map(PurchaseMaterialRequestDTO::getRefMaterialDevelopNumber).collect(Collectors.toList());
        //根据物料开发单号获取对应的Bu
        Map<String,String> buMap = purchaseMaterialDevelopExtendRpcService.selectBuByMaterialDevelopNumber(materialDevelopNumberList);
        // Copies onto each request the BU of the development record it refers to. A request whose
        // development number is absent from buMap keeps a null BU, and Collectors.groupingBy
        // throws NullPointerException on a null key, so every request has to resolve to a BU.
        for (PurchaseMaterialRequestDTO materialRequest : materialRequestDTOS) {
            String bu = buMap.get(materialRequest.getRefMaterialDevelopNumber());
            materialRequest.setBu(bu);
        }
        //按Bu分组
        Map<String, List<PurchaseMaterialRequestDTO>> buGroupMap = materialRequestDTOS.stream().collect(Collectors.groupingBy(o -> o.getBu()));
        //只根据AMT的数据，算出SER/CAR的成功率（百分比）作为分值

        //如果不包含AMT的数据，不计算AMT得分
        if(buGroupMap.containsKey("AMT")){
            //AMT(Winner = 1数据条数 + Winner = 3数据条数) / total数据条数 * 100 的值即为AMT得分
            BigDecimal totalCount = BigDecimal.ZERO;
            BigDecimal qualifiedCount = BigDecimal.ZERO;
            List<PurchaseMaterialRequestDTO> amtMaterialRequestList = buGroupMap.get("AMT");
            // Each AMT request adds one to totalCount, and adds one to qualifiedCount only when
            // its sqeNumber is exactly "1" or "3".
            for (PurchaseMaterialRequestDTO materialRequest : amtMaterialRequestList) {
                if("1".equals(materialRequest.getSqeNumber()) || "3".equals(materialRequest.getSqeNumber())){
                    qualifiedCount = qualifiedCount.add(BigDecimal.ONE);
                }
                totalCount = totalCount.add(BigDecimal.ONE);
            }
            if(totalCount.compareTo(BigDecimal.ZERO) > 0){
                // The ratio is rounded to two decimals before it is multiplied by 100, so the
                // percentage moves in whole steps: 7 qualified of 9 gives 0.78, then 78.00, which
                // falls in the 70–90 band and scores 4.
                BigDecimal amtAverageCount = qualifiedCount.divide(totalCount,2, BigDecimal.ROUND_HALF_UP).multiply(BigDecimal.valueOf(100));
                BigDecimal amtScore = null;
                // 90≤xt≤100  xt=5
                if(amtAverageCount.compareTo(new BigDecimal("90")) >= 0 && amtAverageCount.compareTo(new BigDecimal("100")) <= 0){
                    amtScore = new BigDecimal("5");
                }
                // 70≤xt<90  xt=4
                if(amtAverageCount.compareTo(new BigDecimal("70")) >= 0 && amtAverageCount.compareTo(new BigDecimal("90")) < 0){
                    amtScore = new BigDecimal("4");
                }
                // 50≤xt<70  xt=3
                if(amtAverageCount.compareTo(new BigDecimal("50")) >= 0 && amtAverageCount.compareTo(new BigDecimal("70")) < 0){
                    amtScore = new BigDecimal("3");
                }
                // xt<50  xt=2
                if(amtAverageCount.compareTo(new BigDecimal("50")) < 0){
                    amtScore = new BigDecimal("2");
                }
                if(null != amtScore){
                    resultMap.put("amtScore",amtScore);
                }
            }
        }

        //上面的计算，只基于AMT，ICT和CMT分值为0
        resultMap.put("ictScore", new BigDecimal("0"));
        resultMap.put("cmtScore", new BigDecimal("0"));
        //计算xt  xt为 BU平均值
        //xt=∑xti/n
        //i为AMT ,ICT,CMT 中有分值的BU
        processBuScore(resultMap,"SER/CAR FailureTimes");
        return resultMap;
    }

    /**
     * Scores NMR from quoting speed: the days from publish to quote are averaged per material,
     * then per supplier and BU, and each BU average is banded by handleNMRBuScore.
     */
    private Map<String, BigDecimal> computeNMRScore(ReportComputeScoreVO scoreVO) {
        Map<String, BigDecimal> resultMap = new HashMap<>();
        String[] split = scoreVO.getAssessmentTimeRange().split("-Q");
        Integer year = Integer.valueOf(split[0]);
        Integer quarter = Integer.valueOf(split[1]);
        // Unlike the SER/CAR and SSRM queries, these bounds are plain dates without a time of day,
        // and they are passed as they are to the enquiry query.
        String startTime = getQuarterDates(year, quarter, true);
        String endTime = getQuarterDates(year,quarter,false);
        //根据账号查找季度内的的询报价信息
        List<PurchaseEnquiryDTO> enquiryDTOList = purchaseEnquiryExtendRpcService.selectListByToElsAccounts(Lists.newArrayList(scoreVO.getToElsAccount()),startTime,endTime);
        //如果结果是空的话，直接返回空Map，避免后续的报错
        if(CollectionUtil.isEmpty(enquiryDTOList)){
            return resultMap;
        }
        //天数差值  - 开始时间(Publish date) 至应引用物料的报价时间 (Quote Date)
        //设置询报价to供应商中间表的天数差值
        for (PurchaseEnquiryDTO materialDevelopDTO : enquiryDTOList) {
            // Enquiries missing either time keep a null difDate and are removed by the filter
            // below, so they count neither in a material's sum nor in its divisor.
            if(null != materialDevelopDTO.getPublishTime() && null != materialDevelopDTO.getQuoteTime()){
                // Signed whole days from publish to quote, with partial days dropped: the
                // timestamps in main, 2024-06-13 09:36 and 2024-06-19 17:50, give 6. A quote dated
                // before its publish time gives a negative value.
                Long difDate = DateUtil.between(materialDevelopDTO.getPublishTime(), materialDevelopDTO.getQuoteTime(), DateUnit.DAY,false);
                materialDevelopDTO.setDifDate(new BigDecimal(difDate));
            }
        }

        //计算xti  - 天数差值有正负
        //过滤掉天数差值为 null的报价单
        enquiryDTOList = enquiryDTOList.stream().filter(a -> a.getDifDate() != null).collect(Collectors.toList());

        //设置Bu
        List<String> materialNumbers = enquiryDTOList.stream().map(PurchaseEnquiryDTO::getMaterialNumber).collect(Collectors.toList());
        // Product groups are keyed by material number alone and product lines by material number,
        // "_" and factory; get is called on both maps directly, so neither may be null.
        Map<String, String> productGroupMap = purchaseMaterialHeadExtRpcService.getProductGroupByMaterialNumbers(materialNumbers);
        Map<String, String> productLineMap = purchaseMaterialHeadExtRpcService.getProductLineByMaterialNumbers(materialNumbers);
        //处理BU字段绑定
        for (PurchaseEnquiryDTO enquiryDTO : enquiryDTOList) {
            String productGroup = productGroupMap.get(enquiryDTO.getMaterialNumber());
            String productLine = productLineMap.get(enquiryDTO.getMaterialNumber() + "_" + enquiryDTO.getFactory());
            String buValue = null;
            // The BU source goes by precedence: a non-blank product line replaces the product
            // group, and with both blank the BU stays unset. The chosen value is stored only after
            // translation through BuTypeEnum.getDesc.
            if(StringUtils.isNotBlank(productGroup)){
                buValue = productGroup;
            }
            if(StringUtils.isNotBlank(productLine)){
                if(StringUtils.isNotBlank(productLine)){
                    buValue = productLine;
                }else {
                    buValue += productLine;
                }
            }
            if(StringUtils.isNotBlank(buValue)){
                //翻译Bu值
                enquiryDTO.setBu(BuTypeEnum.getDesc(buValue));
            }
        }

        //每个环节算出 xti - 按供应商 => BU => 物料 三个维度进行区分 分别求得三个BU对应的结果
        Map<String, List<PurchaseEnquiryDTO>> enquiryBuMap = enquiryDTOList.stream().collect(Collectors.groupingBy(o1 -> o1.getToElsAccount() + "_" + o1.getBu()));
        for (Map.Entry<String, List<PurchaseEnquiryDTO>> entry : enquiryBuMap.entrySet()) {
            //BU
            String bu = entry.getKey().split("_")[1];
            //BU维度下的总天数
            BigDecimal totalLastDay = BigDecimal.ZERO;
            //BU维度下的总物料数量
            BigDecimal totalCount = BigDecimal.ZERO;
            //分组条件   供应商 => BU => 物料  循环里面根据条件继续分组
            Map<String, List<PurchaseEnquiryDTO>> materialNumberMap = entry.getValue().stream().collect(Collectors.groupingBy(o1 -> o1.getMaterialNumber()));
            // Each material contributes one average, however many enquiries it had: materials
            // averaging 4.00 and 10.00 days give a BU average of 7.00, which scores 3 for ICT or
            // CMT.
            for (Map.Entry<String, List<PurchaseEnquiryDTO>> subEntry : materialNumberMap.entrySet()) {
                List<PurchaseEnquiryDTO> materialEnquiryList = subEntry.getValue();
                // The material's difDate values are summed and divided by their count, rounded
                // half up to two decimals; for example 3, 4 and 6 days give 4.33.
                BigDecimal averageDay = materialEnquiryList.stream().map(vo -> ObjectUtils.isEmpty(vo.getDifDate()) ? BigDecimal.ZERO : vo.getDifDate()).reduce(BigDecimal.ZERO, BigDecimal::add)
                        .divide(BigDecimal.valueOf(materialEnquiryList.size()), 2, BigDecimal.ROUND_HALF_UP);
                totalLastDay = totalLastDay.add(averageDay);
                totalCount = totalCount.add(BigDecimal.ONE);
            }
            //供应商 => BU下的平均天数
            BigDecimal totalAverageDay = totalLastDay.divide(totalCount, 2, BigDecimal.ROUND_HALF_UP);
            // Only the three BU names are written to the result, so a null score or any other BU
            // text leaves the map unchanged.
            BigDecimal buScore = handleNMRBuScore(bu,totalAverageDay);
            if(null != buScore){
                if("ICT".equals(bu)){
                    resultMap.put("ictScore",buScore);
                }
                if("AMT".equals(bu)){
                    resultMap.put("amtScore",buScore);
                }
                if("CMT".equals(bu)){
                    resultMap.put("cmtScore",buScore);
                }
            }
        }

        //计算xt  xt为 BU平均值
        //xt=∑xti/n
        //i为AMT ,ICT,CMT 中有分值的BU
        processBuScore(resultMap,"SSRM");
        return resultMap;
    }

    /**
     * Maps an average day count to a BU score: ICT and CMT get 3 for 0–7, 2 for 8–10, 1 for 11–15
     * and 0 above 15. The bands are closed integer ranges, so a value between them, such as 7.50,
     * or below 0 matches none and returns null for ICT and CMT, which leaves that BU out of the
     * result.
     */
    private static BigDecimal handleNMRBuScore(String bu, BigDecimal averageScore) {
        BigDecimal buScore = null;
        //0≤xti≤7  AMT: xti=0，ICT & CMT: xti=3
        if(averageScore.compareTo(BigDecimal.ZERO) >= 0 && averageScore.compareTo(new BigDecimal("7")) <= 0){
            if("ICT".equals(bu) || "CMT".equals(bu)){
                buScore = new BigDecimal("3");
            }
        }
        //8≤xti≤10  AMT: xti=0，ICT & CMT: xti=2
        if(averageScore.compareTo(new BigDecimal("8")) >= 0 && averageScore.compareTo(new BigDecimal("10")) <= 0){
            if("ICT".equals(bu) || "CMT".equals(bu)){
                buScore = new BigDecimal("2");
            }
        }
        //11≤xti≤15  AMT: xti=0，ICT & CMT: xti=1
        if(averageScore.compareTo(new BigDecimal("11")) >= 0 && averageScore.compareTo(new BigDecimal("15")) <= 0){
            if("ICT".equals(bu) || "CMT".equals(bu)){
                buScore = new BigDecimal("1");
            }
        }
        //xti>15  AMT: xti=0，ICT & CMT: xti=0
        if(averageScore.compareTo(new BigDecimal("15")) > 0){
            buScore = BigDecimal.ZERO;
        }
        // This check runs after all the bands, so AMT scores 0 even when no band matched.
        if("AMT".equals(bu)){
            buScore = BigDecimal.ZERO;
        }
        return buScore;
    }

    /**
     * Scores SSRM by lateness of development records: for each material the worst lateness in days
     * is taken, the materials are averaged per supplier and BU, and each average is banded by
     * handleSSRMBuScore.
     */
    private Map<String, BigDecimal> computeSSRMScore(ReportComputeScoreVO scoreVO) {
        Map<String, BigDecimal> resultMap = new HashMap<>();
        String[] split = scoreVO.getAssessmentTimeRange().split("-Q");
        Integer year = Integer.valueOf(split[0]);
        Integer quarter = Integer.valueOf(split[1]);
        //数据库筛选  2024-01-01 00:00:00 到 2024-03-31 23:59:59区间的数据
        String startTime = getQuarterDates(year, quarter, true) + " 00:00:00";
        String endTime = getQuarterDates(year,quarter,false) + " 23:59:59";
        //根据账号查找季度内的的开发供应商信息
        List<PurchaseMaterialDevelopDTO> materialDevelopDTOS = purchaseMaterialDevelopExtendRpcService.selectListByToElsAccounts(Lists.newArrayList(scoreVO.getToElsAccount()),startTime,endTime);
        //如果结果是空的话，直接返回空Map，避免后续的报错
        if(CollectionUtil.isEmpty(materialDevelopDTOS)){
            return resultMap;
        }
        //天数差值
        //设置开发供应商的 BU （暂时取SRM_Bu字段 ）
        //设置开发供应商中间表的天数差值
        for (PurchaseMaterialDevelopDTO materialDevelopDTO : materialDevelopDTOS) {
            // The BU is the part after the first underscore of srmBu, so srmBu must be non-null
            // and contain an underscore or this line throws. It runs before the difDate filter, so
            // records without dates also need a valid srmBu.
            materialDevelopDTO.setBu(materialDevelopDTO.getSrmBu().split("_")[1]);
            if(null != materialDevelopDTO.getActualTime() && null != materialDevelopDTO.getEstimateTime()){
                // Signed days from the actual time to the estimated time, that is estimate minus
                // actual: positive when the work finished before the estimate and negative when it
                // finished later. Records missing either time are removed by the filter below.
                Long difDate = DateUtil.between(materialDevelopDTO.getActualTime(), materialDevelopDTO.getEstimateTime(), DateUnit.DAY,false);
                materialDevelopDTO.setDifDate(new BigDecimal(difDate));
            }
        }

        //计算xti
        //过滤掉天数差值为 null的导入中间表
        materialDevelopDTOS = materialDevelopDTOS.stream().filter(a -> a.getDifDate() != null).collect(Collectors.toList());
        Map<String, List<PurchaseMaterialDevelopDTO>> materialDevelopBuMap = materialDevelopDTOS.stream().collect(Collectors.groupingBy(o1 -> o1.getToElsAccount() + "_" + o1.getBu()));
        for (Map.Entry<String, List<PurchaseMaterialDevelopDTO>> entry : materialDevelopBuMap.entrySet()) {
            if(StringUtils.isBlank(entry.getKey()) || !entry.getKey().contains("_")){
                continue;
            }
            //BU
            String bu = entry.getKey().split("_")[1];
            //BU维度下的总天数
            BigDecimal totalLastDay = BigDecimal.ZERO;
            //BU维度下的总物料数量
            BigDecimal totalCount = BigDecimal.ZERO;
            //分组条件   供应商 => BU => 物料  循环里面根据条件继续分组
            Map<String, List<PurchaseMaterialDevelopDTO>> materialNumberMap = entry.getValue().stream().collect(Collectors.groupingBy(o1 -> o1.getMaterialNumber()));
            for (Map.Entry<String, List<PurchaseMaterialDevelopDTO>> subEntry : materialNumberMap.entrySet()) {
                //取出 供应商 => BU => 物料 下的最大差值(负数) - 天数差值的最小值
                BigDecimal maxLastDay = getMaxLastDay(subEntry.getValue());
                totalLastDay = totalLastDay.add(maxLastDay);
                totalCount = totalCount.add(BigDecimal.ONE);
            }
            // totalCount is at least 1, because groupingBy creates only non-empty groups, so this
            // division never has a zero divisor.
            BigDecimal averageDay = totalLastDay.divide(totalCount, 2,BigDecimal.ROUND_HALF_UP);
            BigDecimal buScore = handleSSRMBuScore(bu,averageDay);
            if(null != buScore){
                if("ICT".equals(bu)){
                    resultMap.put("ictScore",buScore);
                }
                if("AMT".equals(bu)){
                    resultMap.put("amtScore",buScore);
                }
                if("CMT".equals(bu)){
                    resultMap.put("cmtScore",buScore);
                }
            }
        }
        //计算xt  xt为 BU平均值
        //xt=∑xti/n
        //i为AMT ,ICT,CMT 中有分值的BU
        processBuScore(resultMap,"SSRM");
        return resultMap;
    }

    /**
     * AMT gets 5, 3, 1.5 and ICT or CMT get 3.5, 2, 1 for averages in 0–3, 4–7 and 8–10, and every
     * BU gets 0 above 10. A value between bands, such as 3.50 or 7.25, matches none and returns
     * null. The averages passed in are never negative, because getMaxLastDay returns 0 or more.
     */
    private static BigDecimal handleSSRMBuScore(String bu, BigDecimal averageScore) {
        BigDecimal buScore = null;
        //0≤xti≤3  AMT: xti=5，ICT & CMT: xti=3.5
        if(averageScore.compareTo(BigDecimal.ZERO) >= 0 && averageScore.compareTo(new BigDecimal("3")) <= 0){
            if("ICT".equals(bu) || "CMT".equals(bu)){
                buScore = new BigDecimal("3.5");
            }
            if("AMT".equals(bu)){
                buScore = new BigDecimal("5");
            }
        }
        //4≤xti≤7  AMT: xti=3，ICT & CMT: xti=2
        if(averageScore.compareTo(new BigDecimal("4")) >= 0 && averageScore.compareTo(new BigDecimal("7")) <= 0){
            if("ICT".equals(bu) || "CMT".equals(bu)){
                buScore = new BigDecimal("2");
            }
            if("AMT".equals(bu)){
                buScore = new BigDecimal("3");
            }
        }
        //8≤xti≤10  AMT: xti=1.5，ICT & CMT: xti=1
        if(averageScore.compareTo(new BigDecimal("8")) >= 0 && averageScore.compareTo(new BigDecimal("10")) <= 0){
            if("ICT".equals(bu) || "CMT".equals(bu)){
                buScore = new BigDecimal("1");
            }
            if("AMT".equals(bu)){
                buScore = new BigDecimal("1.5");
            }
        }
        //xti>10  AMT: xti=0，ICT & CMT: xti=0
        if(averageScore.compareTo(new BigDecimal("10")) > 0){
            buScore = BigDecimal.ZERO;
        }
        return buScore;
    }

    /**
     * Takes the smallest difDate in the list, which is the latest finish relative to its estimate,
     * and returns its lateness: 0 if that smallest value is not negative, otherwise its absolute
     * value. For example 3, -5, -2 gives -5 and so 5, while 2, 7 gives 0. The list must be
     * non-empty with non-null difDate values, which the caller's filter and grouping ensure.
     */
    private BigDecimal getMaxLastDay(List<PurchaseMaterialDevelopDTO> values) {
        BigDecimal maxLastDay = null;
        for (PurchaseMaterialDevelopDTO subValue : values) {
            if(maxLastDay == null){
                maxLastDay = subValue.getDifDate();
                continue;
            }
            //当前值比新值大，取新值（保留最小差值）
            if(maxLastDay.compareTo(subValue.getDifDate()) > 0){
                maxLastDay = subValue.getDifDate();
            }
        }
        if(maxLastDay.compareTo(BigDecimal.ZERO) >= 0){
            maxLastDay = BigDecimal.ZERO;
        }else {
            maxLastDay = maxLastDay.abs();
        }
        return maxLastDay;
    }

    /**
     * Scores payment terms by looking up each of the supplier's credit clauses in the
     * creditClauseDict dictionary and taking the highest mapped number as the score for all three
     * BUs.
     */
    private Map<String, BigDecimal> computePaymentConditionScore(ReportComputeScoreVO scoreVO) {
        List<DictDTO> dictDTOS = invokeBaseRpcService.queryDictItemsByCode("creditClauseDict", TenantContext.getTenant());

        Map<String,BigDecimal> dictMap = new HashMap<>();
        for (DictDTO dictDTO : dictDTOS) {
            // Each dictionary item is keyed by its display text, and its score is the part after
            // the first underscore of its value, so every value must hold "_" followed by a number
            // or this line throws. When two items share a text, the later one is kept.
            dictMap.put(dictDTO.getText(),new BigDecimal(dictDTO.getValue().split("_")[1]));
        }
        //查询供应商主数据
        BigDecimal maxValue = null;
        List<SupplierMasterCustom1ExtendDTO> supplierMasterCustomList = supplierMasterCustom1ExtendRpcService.getSupplierMasterCustom1ByAccount(Lists.newArrayList(scoreVO.getToElsAccount()));
        for (SupplierMasterCustom1ExtendDTO supplierMasterCustom : supplierMasterCustomList) {
            // Supplier records are matched on creditClause against the dictionary text, not the
            // value; a clause with no dictionary entry is ignored.
            BigDecimal dictValue = dictMap.get(supplierMasterCustom.getCreditClause());
            if(null == dictValue){
                continue;
            }
            if(maxValue == null){
                maxValue = dictValue;
                continue;
            }
            //新值比当前最大值大，取新值
            if(dictValue.compareTo(maxValue) > 0){
                maxValue = dictValue;
            }
        }

        Map<String, BigDecimal> resultMap = new HashMap<>();
        // With no mapped clause the map stays empty and gets no buScore. Otherwise all three BUs
        // share maxValue, so buScore equals it; for example 4 gives 4.000.
        if(null != maxValue){
            resultMap.put("ictScore",maxValue);
            resultMap.put("amtScore",maxValue);
            resultMap.put("cmtScore",maxValue);
            //计算总分
            processBuScore(resultMap,"付款条件");
        }
        return resultMap;
    }

    /**
     * Reads stored PPV scores for the quarter; year and quarter are compared as the strings taken
     * from the period, such as "2024" and "1".
     */
    private Map<String, BigDecimal> computePpvContributionScore(ReportComputeScoreVO scoreVO) {
        //年 & 季度
        String[] split = scoreVO.getAssessmentTimeRange().split("-Q");
        String year = split[0];
        String quarter = split[1];
        //查询PPV库里面对应的数据即可
        QueryWrapper<PurchasePpvScore> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("to_els_account",scoreVO.getToElsAccount());
        queryWrapper.eq("particular_year",year);
        queryWrapper.eq("particular_quarter",quarter);
        // Only the first returned row is used when several match. A null BU value in that row is
        // stored as null and skipped by processBuScore.
        List<PurchasePpvScore> ppvScoreList = purchasePpvScoreService.list(queryWrapper);
        Map<String, BigDecimal> resultMap = new HashMap<>();
        if(CollectionUtil.isNotEmpty(ppvScoreList)){
            resultMap.put("ictScore",(ppvScoreList.get(0)).getIctScore());
            resultMap.put("amtScore",(ppvScoreList.get(0)).getAmtScore());
            resultMap.put("cmtScore",(ppvScoreList.get(0)).getCmtScore());
            //计算总分
            processBuScore(resultMap,"PPV贡献");
        }
        return resultMap;
    }

    /**
     * Scores OTD per BU as totalOtdScore divided by totalCount from countTotalOtdScore, rounded
     * half up to two decimals.
     */
    private Map<String, BigDecimal> computeOtdScore(ReportComputeScoreVO scoreVO){
        //年 & 季度
        String[] split = scoreVO.getAssessmentTimeRange().split("-Q");
        String year = split[0];
        String quarter = split[1];
        //时间得分
        BigDecimal OTD_SCORE_TIME_ICT = null;
        BigDecimal OTD_SCORE_TIME_AMT = null;
        BigDecimal OTD_SCORE_TIME_CMT = null;

        //数量得分
        BigDecimal OTD_SCORE_QUANTITY_ICT = null;
        BigDecimal OTD_SCORE_QUANTITY_AMT = null;
        BigDecimal OTD_SCORE_QUANTITY_CMT = null;
        List<PerformanceDetailCountExtVo> totalOtdScoreList = performanceDetailExtendRpcService.countTotalOtdScore(Lists.newArrayList(scoreVO.getToElsAccount()), year, quarter);
        // For example a total of 450 over a count of 5 gives 90.00. A BU that has a null or zero
        // count, or is absent from the list, gets no entry, and a later row with the same BU
        // overwrites an earlier one. totalOtdScore must be non-null whenever the count is
        // positive.
        for (PerformanceDetailCountExtVo otdScore : totalOtdScoreList) {
            if("CMT".equals(otdScore.getBu())){
                if(otdScore.getTotalCount() != null && otdScore.getTotalCount().compareTo(BigDecimal.ZERO) > 0){
                    OTD_SCORE_TIME_CMT = otdScore.getTotalOtdScore().divide(otdScore.getTotalCount(),2,BigDecimal.ROUND_HALF_UP);
                }
            }
            if("ICT".equals(otdScore.getBu())){
                if(otdScore.getTotalCount() != null && otdScore.getTotalCount().compareTo(BigDecimal.ZERO) > 0){
                    OTD_SCORE_TIME_ICT = otdScore.getTotalOtdScore().divide(otdScore.getTotalCount(),2,BigDecimal.ROUND_HALF_UP);
                }
            }
            if("AMT".equals(otdScore.getBu())){
                if(otdScore.getTotalCount() != null && otdScore.getTotalCount().compareTo(BigDecimal.ZERO) > 0){
                    OTD_SCORE_TIME_AMT = otdScore.getTotalOtdScore().divide(otdScore.getTotalCount(),2,BigDecimal.ROUND_HALF_UP);
                }
            }
        }
        Map<String, BigDecimal> resultMap = new HashMap<>();
        if(null != OTD_SCORE_TIME_ICT){
            resultMap.put("ictScore",OTD_SCORE_TIME_ICT);
        }
        if(null != OTD_SCORE_TIME_AMT){
            resultMap.put("amtScore",OTD_SCORE_TIME_AMT);
        }
        if(null != OTD_SCORE_TIME_CMT){
            resultMap.put("cmtScore",OTD_SCORE_TIME_CMT);
        }
        //计算总分
        processBuScore(resultMap,"OTD得分");
        return resultMap;
    }

    /**
     * Scores 8D improvement by taking the lowest actual 8D score per BU within the quarter and
     * banding it with getSRScore.
     */
    private Map<String, BigDecimal> computeImprovement8DScore(ReportComputeScoreVO scoreVO) {
        String[] split = scoreVO.getAssessmentTimeRange().split("-Q");
        Integer year = Integer.valueOf(split[0]);
        Integer quarter = Integer.valueOf(split[1]);
        //数据库筛选  2024-01-01 到 2024-03-31 区间的数据
        String startTime = getQuarterDates(year,quarter,true);
        String endTime = getQuarterDates(year,quarter,false);
        // Only BUs with at least one 8D report appear in this map, so the get calls below return
        // null for the others.
        Map<String, BigDecimal> eightReportDataMap = getEightReportScoreData(scoreVO, startTime, endTime);
        BigDecimal SR_ICT = eightReportDataMap.get("SR_ICT");
        BigDecimal SR_AMT = eightReportDataMap.get("SR_AMT");
        BigDecimal SR_CMT = eightReportDataMap.get("SR_CMT");

        //计算得分
        BigDecimal ictScore = getSRScore(SR_ICT);
        BigDecimal amtScore = getSRScore(SR_AMT);
        BigDecimal cmtScore = getSRScore(SR_CMT);

        Map<String, BigDecimal> resultMap = new HashMap<>();
        resultMap.put("ictScore",ictScore);
        resultMap.put("amtScore",amtScore);
        resultMap.put("cmtScore",cmtScore);
        //计算总分
        processBuScore(resultMap,"8D改善得分");
        return resultMap;
    }

    /**
     * Bands: SR at or below 0 scores 0, 0 to under 60 scores 3, 60 to under 80 scores 5, 80 to
     * under 100 scores 7, and 100 or more scores 10. The ranges cover every value, so exactly one
     * assigns; for example SR 65 gives 5 and 59.5 gives 3.
     */
    private static BigDecimal getSRScore(BigDecimal SR) {
        BigDecimal score = BigDecimal.ZERO;
        if (SR != null) {
            // a) If SR < = 0 score = 0;
            if (SR.compareTo(BigDecimal.ZERO) <= 0) {
                score = BigDecimal.ZERO;
            }
            // b) 0 < SR < 60 score = 3;
            if (SR.compareTo(BigDecimal.ZERO) > 0
                    && SR.compareTo(new BigDecimal("60")) < 0) {
                score = new BigDecimal("3");
            }
            // c) 60<=  SR<80 score=5;
            if (SR.compareTo(new BigDecimal(60)) >= 0
                    && SR.compareTo(new BigDecimal(80)) < 0) {
                score = new BigDecimal("5");
            }
            //d) 80<=  SR<100 score=7;
            if (SR.compareTo(new BigDecimal(80)) >= 0
                    && SR.compareTo(new BigDecimal(100)) < 0) {
                score = new BigDecimal("7");
            }
            //e) SR>=100 score=10;
            if (SR.compareTo(new BigDecimal(100)) >= 0) {
                score = new BigDecimal("10");
            }
        } else {
            //SR is null，score 10
            score = new BigDecimal("10");
        }
        return score;
    }

    /**
     * Scores quality complaints per BU from production and customer complaint batch counts taken
     * from 8D reports.
     */
    private Map<String, BigDecimal> computeQualityComplaintScore(ReportComputeScoreVO scoreVO) {
        String[] split = scoreVO.getAssessmentTimeRange().split("-Q");
        Integer year = Integer.valueOf(split[0]);
        Integer quarter = Integer.valueOf(split[1]);
        //数据库筛选  2024-01-01 到 2024-03-31 区间的数据
        String startTime = getQuarterDates(year,quarter,true);
        String endTime = getQuarterDates(year,quarter,false);
        // getEightReportBatchData always fills all six keys with zero defaults, so the counts read
        // below are never null.
        Map<String, BigDecimal> eightReportDataMap = getEightReportBatchData(scoreVO, startTime, endTime);
        BigDecimal production_batch_CMT = eightReportDataMap.get("production_batch_CMT");
        BigDecimal production_batch_ICT = eightReportDataMap.get("production_batch_ICT");
        BigDecimal production_batch_AMT = eightReportDataMap.get("production_batch_AMT");

        BigDecimal customer_batch_CMT = eightReportDataMap.get("customer_batch_CMT");
        BigDecimal customer_batch_ICT = eightReportDataMap.get("customer_batch_ICT");
        BigDecimal customer_batch_AMT = eightReportDataMap.get("customer_batch_AMT");

        //计算得分
        //xti
        String ictScore = null;
        //客诉批次>1    xti=-1
        if(customer_batch_ICT.compareTo(BigDecimal.ONE) > 0){
            ictScore = "-1";
        }else {
            //客诉批次(d) + 产线Batch (e) Support（Batch）
            BigDecimal totalICT = production_batch_ICT.add(customer_batch_ICT);
            ictScore = getQualityComplaintScore(totalICT);
        }

        //xti
        String cmtScore = null;
        //客诉批次>1    xti=-1
        if(customer_batch_CMT.compareTo(BigDecimal.ONE) > 0){
            cmtScore = "-1";
        }else {
            //客诉批次(d) + 产线Batch (e) Support（Batch）
            BigDecimal totalCMT = production_batch_CMT.add(customer_batch_CMT);
            cmtScore = getQualityComplaintScore(totalCMT);
        }

        //xti
        String amtScore = null;
        //客诉批次>1    xti=-1
        if(customer_batch_AMT.compareTo(BigDecimal.ONE) > 0){
            amtScore = "-1";
        }else {
            //客诉批次(d) + 产线Batch (e) Support（Batch）
            BigDecimal totalAMT = production_batch_AMT.add(customer_batch_AMT);
            amtScore = getQualityComplaintScore(totalAMT);
        }

        Map<String, BigDecimal> resultMap = new HashMap<>();
        if(StringUtils.isNotBlank(ictScore)){
            resultMap.put("ictScore",new BigDecimal(ictScore));
        }
        if(StringUtils.isNotBlank(amtScore)){
            resultMap.put("amtScore",new BigDecimal(amtScore));
        }
        if(StringUtils.isNotBlank(cmtScore)){
            resultMap.put("cmtScore",new BigDecimal(cmtScore));
        }
        //计算总分
        processBuScore(resultMap,"来料品质投诉(产线&客诉)");
        return resultMap;
    }

    /**
     * Exact totals 0, 1, 2 and 3 map to 20, 15, 10 and 5; any other value, including 4 or more,
     * scores 0. The totals here are whole counts built from batch grouping.
     */
    private String getQualityComplaintScore(BigDecimal totalCount) {
        String ictScore;
        //(d) + (e) = 0;  xti = 20
        if(totalCount.compareTo(BigDecimal.ZERO) == 0){
            ictScore = "20";
        }else if (totalCount.compareTo(BigDecimal.ONE) == 0){
            //(d) + (e) = 1;  xti = 15
            ictScore = "15";
        }else if (totalCount.compareTo(new BigDecimal("2")) == 0){
            //(d) + (e) = 2;  xti = 10
            ictScore = "10";
        }else if (totalCount.compareTo(new BigDecimal("3")) == 0){
            //(d) + (e) = 3;  xti = 5
            ictScore = "5";
        }else {
            //(d) + (e) ≥ 4;  xti = 0
            ictScore = "0";
        }
        return ictScore;
    }

    /**
     * Scores the incoming batch return rate per BU as rejected and complaint batches divided by
     * received batches, looked up in the LRR dictionary.
     */
    private Map<String, BigDecimal> computeMaterialReturnRate(ReportComputeScoreVO scoreVO) {
        String[] split = scoreVO.getAssessmentTimeRange().split("-Q");
        Integer year = Integer.valueOf(split[0]);
        Integer quarter = Integer.valueOf(split[1]);
        //数据库筛选  2024-01-01 到 2024-03-31 区间的数据
        String startTime = getQuarterDates(year,quarter,true);
        String endTime = getQuarterDates(year,quarter,false);

        //根据账号查找物料凭证信息
        List<PurchaseVoucherItemSimpleVO> voucherItemVOS = purchaseVoucherItemExtendService.selectListByToElsAccountAndMoveType(Lists.newArrayList(scoreVO.getToElsAccount()), Lists.newArrayList("101","350"), startTime,endTime);
        //设置Bu
        List<String> materialNumbers = voucherItemVOS.stream().map(PurchaseVoucherItemSimpleVO::getMaterialNumber).collect(Collectors.toList());

        Map<String, String> productGroupMap = purchaseMaterialHeadExtRpcService.getProductGroupByMaterialNumbers(materialNumbers);
        Map<String, String> productLineMap = purchaseMaterialHeadExtRpcService.getProductLineByMaterialNumbers(materialNumbers);
        //处理BU字段绑定
        for (PurchaseVoucherItemSimpleVO voucherItem : voucherItemVOS) {
            String productGroup = productGroupMap.get(voucherItem.getMaterialNumber());
            String productLine = productLineMap.get(voucherItem.getMaterialNumber() + "_" + voucherItem.getFactory());
            String buValue = null;
            if(StringUtils.isNotBlank(productGroup)){
                buValue = productGroup;
            }
            if(StringUtils.isNotBlank(productLine)){
                if(StringUtils.isNotBlank(productLine)){
                    buValue = productLine;
                }else {
                    buValue += productLine;
                }
            }
            if(StringUtils.isNotBlank(buValue)){
                //翻译Bu值
                voucherItem.setBu(BuTypeEnum.getDesc(buValue));
            }
        }

        //按移动类型 => BU => 批次 分组，统计101和350的批次数
        BigDecimal normalInspection_101_CMT = BigDecimal.ZERO;
        BigDecimal normalInspection_101_ICT = BigDecimal.ZERO;
        BigDecimal normalInspection_101_AMT = BigDecimal.ZERO;

        BigDecimal normalInspection_350_CMT = BigDecimal.ZERO;
        BigDecimal normalInspection_350_ICT = BigDecimal.ZERO;
        BigDecimal normalInspection_350_AMT = BigDecimal.ZERO;
        // Grouping by move type, BU and batch counts distinct batches, not items, so three items
        // of one batch count once. An item without a BU has "null" in its key, matches no BU
        // branch and is not counted; only the first two key parts are read, so the batch text does
        // not affect the split.
        Map<String, List<PurchaseVoucherItemSimpleVO>> normalInspectionMap = voucherItemVOS.stream().collect(Collectors.groupingBy(o1 -> o1.getMoveType() + "_" + o1.getBu() + "_" + o1.getBatch()));
        for (Map.Entry<String, List<PurchaseVoucherItemSimpleVO>> entry : normalInspectionMap.entrySet()) {
            String moveType = entry.getKey().split("_")[0];
            String bu = entry.getKey().split("_")[1];
            if("101".equals(moveType)){
                if("CMT".equals(bu)) {
                    normalInspection_101_CMT = normalInspection_101_CMT.add(BigDecimal.ONE);
                }
                if("ICT".equals(bu)){
                    normalInspection_101_ICT = normalInspection_101_ICT.add(BigDecimal.ONE);
                }
                if("AMT".equals(bu)){
                    normalInspection_101_AMT = normalInspection_101_AMT.add(BigDecimal.ONE);
                }
            }
            if("350".equals(moveType)){
                if("CMT".equals(bu)){
                    normalInspection_350_CMT = normalInspection_350_CMT.add(BigDecimal.ONE);
                }
                if("ICT".equals(bu)){
                    normalInspection_350_ICT = normalInspection_350_ICT.add(BigDecimal.ONE);
                }
                if("AMT".equals(bu)){
                    normalInspection_350_AMT = normalInspection_350_AMT.add(BigDecimal.ONE);
                }

            }
        }
        // Production and customer complaint batches from 8D reports are added to the 350 batches
        // in each BU's numerator.
        Map<String, BigDecimal> eightReportDataMap = getEightReportBatchData(scoreVO, startTime, endTime);
        BigDecimal production_batch_CMT = eightReportDataMap.get("production_batch_CMT");
        BigDecimal production_batch_ICT = eightReportDataMap.get("production_batch_ICT");
        BigDecimal production_batch_AMT = eightReportDataMap.get("production_batch_AMT");

        BigDecimal customer_batch_CMT = eightReportDataMap.get("customer_batch_CMT");
        BigDecimal customer_batch_ICT = eightReportDataMap.get("customer_batch_ICT");
        BigDecimal customer_batch_AMT = eightReportDataMap.get("customer_batch_AMT");

        Map<String, BigDecimal> resultMap = new HashMap<>();
        //计算xti
        if(BigDecimal.ZERO.compareTo(normalInspection_101_CMT) != 0){
            BigDecimal CMT_LRR = ((normalInspection_350_CMT).add(production_batch_CMT).add(customer_batch_CMT)).divide(normalInspection_101_CMT,2,BigDecimal.ROUND_HALF_UP);
            String cmtScore = getScoreInRangeLRR(CMT_LRR);
            if(StringUtils.isNotBlank(cmtScore)){
                resultMap.put("cmtScore", new BigDecimal(cmtScore));
            }
        }

        //计算xti
        if(BigDecimal.ZERO.compareTo(normalInspection_101_ICT) != 0){
                BigDecimal ICT_LRR = ((normalInspection_350_ICT).add(production_batch_ICT).add(customer_batch_ICT)).divide(normalInspection_101_ICT,2,BigDecimal.ROUND_HALF_UP);
                String ictScore = getScoreInRangeLRR(ICT_LRR);
                if(StringUtils.isNotBlank(ictScore)){
                    resultMap.put("ictScore",new BigDecimal(ictScore));
                }
        }

        //计算xti
        if(BigDecimal.ZERO.compareTo(normalInspection_101_AMT) != 0){
            BigDecimal AMT_LRR = ((normalInspection_350_AMT).add(production_batch_AMT).add(customer_batch_AMT)).divide(normalInspection_101_AMT,2,BigDecimal.ROUND_HALF_UP);
            String amtScore = getScoreInRangeLRR(AMT_LRR);
            if(StringUtils.isNotBlank(amtScore)){
                resultMap.put("amtScore",new BigDecimal(amtScore));
            }
        }
        //计算总分
        processBuScore(resultMap,"来料批退率");
        return resultMap;
    }

    //计算总分
    private static void processBuScore(Map<String, BigDecimal> resultMap,String performanceType) {
        //计算总分
        BigDecimal totalScore = BigDecimal.ZERO;
        // Averages every non-null value in the map, whatever its key. It must therefore run once,
        // after all BU scores are in, since a second call would include buScore itself. For
        // example 3.5, 5 and 2 give 10.5/3 = 3.500, rounded half up to three decimals; an empty or
        // all-null map gets no buScore.
        BigDecimal totalCount = BigDecimal.ZERO;
        for (Map.Entry<String, BigDecimal> entry : resultMap.entrySet()) {
            BigDecimal score = entry.getValue();
            if (score == null) {
                continue;
            }
            //来料品质投诉维度下，BU分值为-1的换算为 0
            if("来料品质投诉(产线&客诉)".equals(performanceType)){
                // The -1 is replaced only in the local variable, so the stored BU score stays -1
                // while the mean counts it as 0.
                if(score.compareTo(new BigDecimal("-1")) == 0){
                    score = BigDecimal.ZERO;
                }
            }
            totalScore = totalScore.add(score);
            totalCount = totalCount.add(BigDecimal.ONE);
        }
        //计算总得分，保留3位小数
        if(totalCount.compareTo(BigDecimal.ZERO) > 0){
            resultMap.put("buScore", totalScore.divide(totalCount,3,BigDecimal.ROUND_HALF_UP));
        }
    }

    //处理8D改善得分的数据
    private Map<String, BigDecimal> getEightReportScoreData(ReportComputeScoreVO scoreVO, String startTime, String endTime) {
        //结果参数
        BigDecimal SR_CMT = null;
        // Each result is the minimum actual 8D score for one BU, over reports of any question
        // source, since null is passed as the source list. BUs without reports keep null and are
        // left out of the returned map.
        BigDecimal SR_ICT = null;
        BigDecimal SR_AMT = null;

        //不限问题来源，查询季度内的8D报告
        List<EightReportSimpleExtDTO> eightReportList = eightReportExtendService.selectEightReportByToElsAccounts(Lists.newArrayList(scoreVO.getToElsAccount()),null, startTime,endTime);
        //按BU进行分组，实际得分为空时按0计
        Map<String, List<EightReportSimpleExtDTO>> eightReportMap = eightReportList.stream().collect(Collectors.groupingBy(o1 -> o1.getFbk9()));
        //取每个BU下的最低得分
        for (Map.Entry<String, List<EightReportSimpleExtDTO>> entry : eightReportMap.entrySet()) {
            // The group key fbk9 is compared against the BU names, so it carries each report's BU;
            // a group under any other value is ignored.
            String bu = entry.getKey();
            // An empty actualScore counts as 0 and drags the minimum down: scores 85 and empty
            // give 0, which getSRScore turns into 0. get() always finds a value because groupingBy
            // creates no empty groups.
            BigDecimal min = entry.getValue().stream().map(vo -> ObjectUtils.isEmpty(vo.getActualScore()) ? new BigDecimal(0) : vo.getActualScore()).min((x1, x2) -> x1.compareTo(x2)).get();
            if("CMT".equals(bu)){
                SR_CMT = min;
            }
            if("ICT".equals(bu)){
                SR_ICT = min;
            }
            if("AMT".equals(bu)){
                SR_AMT = min;
            }
        }
        Map<String, BigDecimal> resultMap = new HashMap<>();
        if(null != SR_CMT){
            resultMap.put("SR_CMT",SR_CMT);
        }
        if(null != SR_ICT){
            resultMap.put("SR_ICT",SR_ICT);
        }
        if(null != SR_AMT){
            resultMap.put("SR_AMT",SR_AMT);
        }
        return resultMap;
    }

    //处理来料品质投诉涉及到Bu的部分数据
    private Map<String, BigDecimal> getEightReportBatchData(ReportComputeScoreVO scoreVO, String startTime, String endTime) {
        //结果参数
        BigDecimal production_batch_CMT = BigDecimal.ZERO;
        BigDecimal production_batch_ICT = BigDecimal.ZERO;
        BigDecimal production_batch_AMT = BigDecimal.ZERO;

        BigDecimal customer_batch_CMT = BigDecimal.ZERO;
        BigDecimal customer_batch_ICT = BigDecimal.ZERO;
        BigDecimal customer_batch_AMT = BigDecimal.ZERO;
        // Reports are limited to question sources "1" and "2". Grouping by source, BU and lot
        // number counts each lot once per source and BU, so two reports on one lot make one batch,
        // and all reports without a lot number in the same source and BU share the key text "null"
        // and count once.
        List<EightReportSimpleExtDTO> eightReportList = eightReportExtendService.selectEightReportByToElsAccounts(Lists.newArrayList(scoreVO.getToElsAccount()), Lists.newArrayList("1","2"), startTime,endTime);
        Map<String, List<EightReportSimpleExtDTO>> eightReportMap = eightReportList.stream().collect(Collectors.groupingBy(o -> o.getQuestionInitiatedFrom() + "_" + o.getFbk9() + "_" + o.getLotNumber()));
        for (Map.Entry<String, List<EightReportSimpleExtDTO>> entry : eightReportMap.entrySet()) {
            String questionInitiatedFrom = entry.getKey().split("_")[0];
            String bu = entry.getKey().split("_")[1];
            //产线批次 - （QUESTION INITIATED FROM = 1）
            if("1".equals(questionInitiatedFrom)){
                if("CMT".equals(bu)){
                    production_batch_CMT = production_batch_CMT.add(BigDecimal.ONE);
                }
                if("ICT".equals(bu)){
                    production_batch_ICT = production_batch_ICT.add(BigDecimal.ONE);
                }
                if("AMT".equals(bu)){
                    production_batch_AMT = production_batch_AMT.add(BigDecimal.ONE);
                }
            }

            //客诉批次 - （QUESTION INITIATED FROM = 2）
            if("2".equals(questionInitiatedFrom)){
                if("CMT".equals(bu)){
                    customer_batch_CMT = customer_batch_CMT.add(BigDecimal.ONE);
                }
                if("ICT".equals(bu)){
                    customer_batch_ICT = customer_batch_ICT.add(BigDecimal.ONE);
                }
                if("AMT".equals(bu)){
                    customer_batch_AMT = customer_batch_AMT.add(BigDecimal.ONE);
                }
            }
        }

        // All six keys are always written, and they stay zero when no reports match, so callers
        // read them without null checks.
        Map<String, BigDecimal> resultMap = new HashMap<>();
        resultMap.put("production_batch_CMT",production_batch_CMT);
        resultMap.put("production_batch_ICT",production_batch_ICT);
        resultMap.put("production_batch_AMT",production_batch_AMT);
        resultMap.put("customer_batch_CMT",customer_batch_CMT);
        resultMap.put("customer_batch_ICT",customer_batch_ICT);
        resultMap.put("customer_batch_AMT",customer_batch_AMT);
        return resultMap;
    }

    //获取LRR字典区间范围，判断LRR属于哪个区间,得到对应分值
    private String getScoreInRangeLRR(BigDecimal LRR) {
        // Scans every LRR dictionary item and parses its text as one of "LRR<=max", "min<LRR<=max"
        // or "LRR>min", returning the matching item's value as the score string. When several
        // items match, the last in list order wins; when none match the result is null and the
        // caller stores no score. For example, with "0.05<LRR<=0.1" the splits give 0.05 and 0.1,
        // so LRR 0.10 matches and 0.05 does not.
        String result = null;
        List<DictDTO> rangeLRR = invokeBaseRpcService.queryDictItemsByCode("LRR", TenantContext.getTenant());
        for (DictDTO range : rangeLRR) {
            String text = range.getText();
            // Excluding texts with "<LRR" keeps the two-sided form out of this one-sided check.
            if(text.contains("LRR<=") && !text.contains("<LRR")){
                String maxValue = text.split("<=")[1];
                BigDecimal max = new BigDecimal(maxValue);
                if(LRR.compareTo(max) <= 0){
                    result = range.getValue();
                }
            }

            if(text.contains("LRR<=") && text.contains("<LRR")){
                String minValue = text.split("<LRR")[0];
                String maxValue = text.split("<=")[1];
                BigDecimal min = new BigDecimal(minValue);
                BigDecimal max = new BigDecimal(maxValue);
                if(LRR.compareTo(min) > 0 && LRR.compareTo(max) <= 0){
                    result = range.getValue();
                }
            }

            // Only a strict ">" is handled: a text such as "LRR>=0.1" would leave "=0.1" after the
            // split and fail to parse. All bounds must be plain numbers on the same ratio scale as
            // LRR, such as 0.10 rather than 10.
            if(text.contains("LRR>")){
                String minValue = text.split(">")[1];
                BigDecimal min = new BigDecimal(minValue);
                if(LRR.compareTo(min) > 0){
                    result = range.getValue();
                }
            }
        }

        return result;
    }

    /*
     * 获取季度的开始和结束时间
     */
    private String getQuarterDates(int year, int quarter, boolean isStart) {
        // The calendar starts from the current date and time in the default time zone. Only year,
        // month and day are changed, and the result is formatted as a date alone, so the time of
        // day never reaches the output.
        Calendar calendar = Calendar.getInstance();

        // 设置年份
        calendar.set(Calendar.YEAR, year);

        // 设置季度开始月份
        calendar.set(Calendar.MONTH, (quarter - 1) * 3);
        // The month index is zero-based, so quarter 2 gives index 3, which is April. Setting day 1
        // here keeps the later two-month step from spilling into the next month when the current
        // day is past the end of a shorter month. A quarter outside 1 to 4 is rolled leniently, so
        // quarter 5 lands in January of the next year.
        calendar.set(Calendar.DAY_OF_MONTH, 1);

        if (isStart) {
            // 季度第一天
            Date startDate = calendar.getTime();
            return DateUtils.formatDate(startDate,"yyyy-MM-dd");
        } else {
            // 季度最后一天
            calendar.add(Calendar.MONTH, 2);
            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            Date endDate = calendar.getTime();
            return DateUtils.formatDate(endDate,"yyyy-MM-dd");
        }
    }

    /**
     * Standalone check of DateUtil.between as it is used for NMR: the two timestamps are 6 days
     * and about 8 hours apart, and the printed value is 6 because partial days are dropped.
     */
    public static void main(String[] args) throws ParseException {
        Date pubulishTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2024-06-13 09:36:21");
        Date quoteTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2024-06-19 17:50:39");
        Long difDate = DateUtil.between(pubulishTime, quoteTime, DateUnit.DAY,false);
        System.out.printf("difDate的值为：" + difDate);
    }
}
