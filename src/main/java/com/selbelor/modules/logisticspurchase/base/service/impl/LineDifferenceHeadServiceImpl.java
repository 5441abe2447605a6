/*
 * Keeps line-difference records (a head with its item rows) and builds per-subject supplier
 * rankings from them. The save, update and delete methods write a head and its items together in
 * one transaction, and the items are linked to the head through headId. overallRanking reads the
 * heads for a source type and year and looks up the matching enquiry or ebidding documents to
 * attach status and ids. It then ranks the heads of each subject by total net amount and returns
 * the groups ordered by source id. generateLineDifferenceItemsByEbiddingId takes a Redis lock,
 * picks the three cheapest suppliers and hands item generation to a thread pool, which releases
 * the lock when it finishes.
 */
package com.selbelor.modules.logisticspurchase.base.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.logisticspurchase.base.entity.LineDifferenceHead;
import com.selbelor.modules.logisticspurchase.base.entity.LineDifferenceItem;
import com.selbelor.modules.logisticspurchase.base.enumerate.LineSourceTypeEnum;
import com.selbelor.modules.logisticspurchase.base.mapper.LineDifferenceHeadMapper;
import com.selbelor.modules.logisticspurchase.base.mapper.LineDifferenceItemMapper;
import com.selbelor.modules.logisticspurchase.base.service.LineDifferenceHeadService;
import com.selbelor.modules.logisticspurchase.base.service.LineDifferenceItemService;
import com.selbelor.modules.logisticspurchase.base.vo.OverallRankVO;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingHeadLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingItemLp;
import com.selbelor.modules.logisticspurchase.ebidding.enumerate.EbiddingLpStatusEnum;
import com.selbelor.modules.logisticspurchase.ebidding.service.PurchaseEbiddingHeadLpService;
import com.selbelor.modules.logisticspurchase.ebidding.service.PurchaseEbiddingItemLpService;
import com.selbelor.modules.logisticspurchase.enquiry.entity.PurchaseEnquiryHeadLp;
import com.selbelor.modules.logisticspurchase.enquiry.enumerate.EnquiryLpStatusEnum;
import com.selbelor.modules.logisticspurchase.enquiry.service.PurchaseEnquiryHeadLpService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

/**
 * @Description: 竞价单-单价对比过程表头
 */
@Service
public class LineDifferenceHeadServiceImpl extends BaseServiceImpl<LineDifferenceHeadMapper, LineDifferenceHead> implements LineDifferenceHeadService {

	@Autowired
	private LineDifferenceHeadMapper lineDifferenceHeadMapper;
	@Autowired
	private LineDifferenceItemMapper lineDifferenceItemMapper;
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * Lock key passed to tryGetDistributedLock and releaseDistributedLock together with the
     * ebidding head id.
     */
    private static final String EBIDDING_END_KEY = "sys:ebidding:end";

    /**
     * Pool that runs the item generation started by generateLineDifferenceItemsByEbiddingId, so
     * that method returns before the items exist.
     */
    @Resource(name = "srmPoolExecutor")
    public ThreadPoolExecutor executor;
    @Autowired
    private RedisUtil redis;
    /**
     * Upper bound on how many ranked heads overallRanking keeps per subject: the loop stops once
     * its counter passes this value, so at most 8 are kept.
     */
    private Integer rankCounts = 8;

    /**
     * Inserts the head first and then its items, all in one transaction; a RuntimeException from
     * either step rolls back both.
     */
    @Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void saveMain(LineDifferenceHead lineDifferenceHead,List<LineDifferenceItem> lineDifferenceItemList) {
        // Fills the head's default fields before the insert so they are stored; insertData then
        // passes this same head to SysUtil.setSysParam for each item.
        super.setHeadDefaultValue(lineDifferenceHead);
		lineDifferenceHeadMapper.insert(lineDifferenceHead);
		// Runs after the insert because each item takes the head's id as its headId.
		insertData(lineDifferenceHead,lineDifferenceItemList);

	}

    /**
     * Replaces the items instead of merging them: every existing item of the head is deleted and
     * the given list is inserted, so an empty or null list leaves the head with no items.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void updateMain(LineDifferenceHead lineDifferenceHead, List<LineDifferenceItem> lineDifferenceItemList) {
        lineDifferenceHeadMapper.updateById(lineDifferenceHead);

        //1.先删除子表数据
        lineDifferenceItemMapper.deleteByMainId(lineDifferenceHead.getId());
        //2.子表数据重新插入
        insertData(lineDifferenceHead, lineDifferenceItemList);
    }

    /**
     * Sets headId and system params on each item, then writes the whole list in one batch call; a
     * null or empty list writes nothing.
     */
    private void insertData(LineDifferenceHead lineDifferenceHead,List<LineDifferenceItem> lineDifferenceItemList){
        if (!CollectionUtils.isEmpty(lineDifferenceItemList)) {
            for (LineDifferenceItem entity : lineDifferenceItemList) {
                //外键设置
                entity.setHeadId(lineDifferenceHead.getId());
                // 设置默认值
                SysUtil.setSysParam(entity,lineDifferenceHead);
            }
            if (!lineDifferenceItemList.isEmpty()) {
                // One batch insert for all items instead of one insert per row.
                lineDifferenceItemMapper.insertBatchSomeColumn(lineDifferenceItemList);
            }
        }

    }

	/**
	 * Deletes the items first and then the head, inside one transaction, so a failure leaves both
	 * in place.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
		lineDifferenceItemMapper.deleteByMainId(id);
		lineDifferenceHeadMapper.deleteById(id);
	}

	/**
	 * Uses the same order as delMain for each id; all ids share one transaction, so a failure on
	 * any id also rolls back the deletes already done for earlier ids.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void delBatchMain(List<String> idList) {
		for(Serializable id:idList) {
			lineDifferenceItemMapper.deleteByMainId(id.toString());
			lineDifferenceHeadMapper.deleteById(id);
		}
	}

    /**
     * Builds one OverallRankVO per subject number from the heads of the given source type and
     * year. sourceType decides which documents are looked up: enquiry heads, ebidding heads, or,
     * for the import type, both, with ebidding heads matched by their enquiry number. Groups whose
     * document is not yet in a rankable state are dropped, and the rest get their heads ranked by
     * totalNetAmount. For the enquiry type, enquiry heads of the same year that have no ranking
     * yet are appended without heads. The result is ordered by sourceId, largest first.
     */
    @Override
    public List<OverallRankVO> overallRanking(String sourceType,String subjectNumber,String subjectYear) {
        // Dictionary items used to turn each transport type code into display text.
        List<DictDTO> transportTypeDictDTOS = invokeBaseRpcService.queryDictItemsByCode("addressType", TenantContext.getTenant());
        List<OverallRankVO> overallRankVOList = new ArrayList<>();
        QueryWrapper<LineDifferenceHead> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("source_type", sourceType);
        queryWrapper.eq("subject_year", subjectYear);
        // An empty subjectNumber means no subject filter. A comma list such as "A,B" becomes
        // subject_number IN (A, B), and a single value "A" becomes an equality test.
        if (!ObjectUtils.isEmpty(subjectNumber)) {
            if(subjectNumber.contains(",")){
                String[] subjectNumbers = subjectNumber.split(",");
                List<String> subjectNumbersList = new ArrayList<>();
                for (String name : subjectNumbers) {
                    subjectNumbersList.add(name);
                }
                queryWrapper.in("subject_number", subjectNumbersList);
            }else {
                queryWrapper.eq("subject_number", subjectNumber);
            }

        }
        // 从数据库或服务中获取价格详情
        List<LineDifferenceHead> lineDifferenceHeadList = this.list(queryWrapper);
        // With no heads there is nothing to rank, so an empty list is returned before any lookup.
        if (CollectionUtils.isEmpty(lineDifferenceHeadList)) {
            return overallRankVOList;
        }
        // These stay null unless a branch below fills them. Each later use checks for empty first,
        // so a source type matching no branch yields VOs with no source id or status.
        Map<String,String> sourceNumberToIdMap = null;
        Map<String, PurchaseEnquiryHeadLp> dbEnquiryHeadMap = null;
        Map<String, PurchaseEbiddingHeadLp> dbEbiddingHeadMap = null;
        Map<String, List<PurchaseEbiddingItemLp>> dbEbiddingItemMap =null;
        PurchaseEnquiryHeadLpService purchaseEnquiryHeadService = SpringContextUtils.getBean(PurchaseEnquiryHeadLpService.class);
        PurchaseEbiddingHeadLpService purchaseEbiddingHeadService = SpringContextUtils.getBean(PurchaseEbiddingHeadLpService.class);
        PurchaseEbiddingItemLpService purchaseEbiddingItemService = SpringContextUtils.getBean(PurchaseEbiddingItemLpService.class);

        if(LineSourceTypeEnum.ENQUIRY_SOURCE.getValue().equals(sourceType)){

            // For this type each head's sourceNumber is an enquiry number; duplicates are removed
            // before the IN query.
            List<String> enquiryNumbers = lineDifferenceHeadList.stream().map(LineDifferenceHead::getSourceNumber).distinct().collect(Collectors.toList());

            // Cancelled enquiries are left out, so their groups later have no enquiry status and
            // are dropped by the rankable-state check.
            List<PurchaseEnquiryHeadLp> dbEnquiryHeads = purchaseEnquiryHeadService.lambdaQuery().select(
                    PurchaseEnquiryHeadLp::getId,
                    PurchaseEnquiryHeadLp::getEnquiryNumber,
                    PurchaseEnquiryHeadLp::getEnquiryStatus
            ).in(PurchaseEnquiryHeadLp::getEnquiryNumber, enquiryNumbers)
                    .ne(PurchaseEnquiryHeadLp::getEnquiryStatus, EnquiryLpStatusEnum.CANCEL.getValue()).list();

            dbEnquiryHeadMap = dbEnquiryHeads.stream().collect(Collectors.toMap(
                    PurchaseEnquiryHeadLp::getEnquiryNumber,
                    e -> e,
                    (existing, replacement) -> existing //表示用于解决键冲突的函数。当有多个元素具有相同的键时，保留现有的值并忽略后续的重复值
            ));
            // Maps the enquiry number to the head id, which later becomes the VO's sourceId.
            sourceNumberToIdMap = dbEnquiryHeads.stream().collect(Collectors.toMap(
                    PurchaseEnquiryHeadLp::getEnquiryNumber,
                    BaseEntity::getId,
                    (existing, replacement) -> existing
            ));

        } else if(LineSourceTypeEnum.EBIDDING_SOURCE.getValue().equals(sourceType)){

            // For this type sourceNumber is the ebidding number.
            List<String> ebiddingNumbers = lineDifferenceHeadList.stream().map(LineDifferenceHead::getSourceNumber).distinct().collect(Collectors.toList());

            // Full ebidding heads are selected, since the ranking later reads their
            // ebiddingNumber, status and test flag.
            List<PurchaseEbiddingHeadLp> dbEbiddingHeads = purchaseEbiddingHeadService.lambdaQuery()
                    .in(PurchaseEbiddingHeadLp::getEbiddingNumber, ebiddingNumbers).list();
            dbEbiddingHeadMap = dbEbiddingHeads.stream().collect(Collectors.toMap(
                    PurchaseEbiddingHeadLp::getEbiddingNumber,
                    e -> e,
                    (existing, replacement) -> existing //表示用于解决键冲突的函数。当有多个元素具有相同的键时，保留现有的值并忽略后续的重复值
            ));

            sourceNumberToIdMap = dbEbiddingHeads.stream().collect(Collectors.toMap(
                    PurchaseEbiddingHeadLp::getEbiddingNumber,
                    BaseEntity::getId,
                    (existing, replacement) -> existing //表示用于解决键冲突的函数。当有多个元素具有相同的键时，保留现有的值并忽略后续的重复值
            ));

        } else if(LineSourceTypeEnum.IMPORT_SOURCE.getValue().equals(sourceType)){

            // For the import type sourceNumber holds an enquiry number. It is matched against both
            // the ebidding heads' enquiryNumber and the enquiry heads' enquiryNumber.
            List<String> enquiryNumbers = lineDifferenceHeadList.stream().map(LineDifferenceHead::getSourceNumber).distinct().collect(Collectors.toList());

            List<PurchaseEbiddingHeadLp> dbEbiddingHeads = purchaseEbiddingHeadService.lambdaQuery().select(
                    PurchaseEbiddingHeadLp::getId,
                    PurchaseEbiddingHeadLp::getEnquiryNumber,
                    PurchaseEbiddingHeadLp::getEbiddingStatus
            ).in(PurchaseEbiddingHeadLp::getEnquiryNumber, enquiryNumbers).list();

            List<String> ebiddingHeadIds = dbEbiddingHeads.stream().map(BaseEntity::getId).collect(Collectors.toList());

            // Items of every matched ebidding head, grouped by subject number so each ranking
            // group can find its own items by key.
            List<PurchaseEbiddingItemLp> dbEbiddingItems = purchaseEbiddingItemService.lambdaQuery().in(PurchaseEbiddingItemLp::getHeadId, ebiddingHeadIds).list();
            dbEbiddingItemMap = dbEbiddingItems.stream().collect(Collectors.groupingBy(
                    PurchaseEbiddingItemLp::getSubjectNumber
            ));

            // Unlike the enquiry branch, this query does not filter out cancelled enquiries.
            List<PurchaseEnquiryHeadLp> dbEnquiryHeads = purchaseEnquiryHeadService.lambdaQuery().select(
                    PurchaseEnquiryHeadLp::getId,
                    PurchaseEnquiryHeadLp::getEnquiryNumber,
                    PurchaseEnquiryHeadLp::getEnquiryStatus
            ).in(PurchaseEnquiryHeadLp::getEnquiryNumber, enquiryNumbers).list();

            // Keyed by enquiryNumber rather than ebiddingNumber, so the lookup below by the heads'
            // sourceNumber still finds a match for this type. When several ebidding heads share an
            // enquiry number, the first one listed is kept.
            dbEbiddingHeadMap = dbEbiddingHeads.stream().collect(Collectors.toMap(
                    PurchaseEbiddingHeadLp::getEnquiryNumber, // 使用 enquiryNumber 作为键
                    e -> e,
                    (existing, replacement) -> existing // 保留现有的值并忽略后续的重复值
            ));
            dbEnquiryHeadMap = dbEnquiryHeads.stream().collect(Collectors.toMap(
                    PurchaseEnquiryHeadLp::getEnquiryNumber,
                    e -> e,
                    (existing, replacement) -> existing //表示用于解决键冲突的函数。当有多个元素具有相同的键时，保留现有的值并忽略后续的重复值
            ));

            // For this type sourceId comes from the enquiry head, not from the ebidding head.
            sourceNumberToIdMap = dbEnquiryHeads.stream().collect(Collectors.toMap(
                    PurchaseEnquiryHeadLp::getEnquiryNumber,
                    BaseEntity::getId,
                    (existing, replacement) -> existing //表示用于解决键冲突的函数。当有多个元素具有相同的键时，保留现有的值并忽略后续的重复值
            ));

        }

        // 根据 subjectNumber 进行分组
        Map<String, List<LineDifferenceHead>> lineDifferenceHeadMap = lineDifferenceHeadList.stream()
                .collect(Collectors.groupingBy(LineDifferenceHead::getSubjectNumber));

        // Each entry is one subject. Its display fields, source number and document status are
        // read from the first head of the group only.
        for (Map.Entry<String, List<LineDifferenceHead>> stringListEntry : lineDifferenceHeadMap.entrySet()) {
            OverallRankVO overallRankVO = new OverallRankVO();
            overallRankVO.setSourceType(sourceType);
            List<LineDifferenceHead> lineDifferenceHeads = stringListEntry.getValue();
            overallRankVO.setSubjectFileHeadId(lineDifferenceHeads.get(0).getSubjectFileHeadId());
            overallRankVO.setSubjectNumber(lineDifferenceHeads.get(0).getSubjectNumber());
            overallRankVO.setSubjectName(lineDifferenceHeads.get(0).getSubjectName());
            overallRankVO.setTransportType(lineDifferenceHeads.get(0).getTransportType());

            // Joins the text of every dictionary item whose value equals the transport type: no
            // match gives an empty string, and two matches are concatenated.
            String transportTypeDictText = transportTypeDictDTOS.parallelStream()
                    .filter(dict -> dict.getValue().equals(lineDifferenceHeads.get(0).getTransportType()))
                    .map(DictDTO::getText).collect(Collectors.joining());

            overallRankVO.setTransportType_dictText(transportTypeDictText);
            // Groups built from heads can be rebid; the enquiry-only entries appended further down
            // set this to false.
            overallRankVO.setCanRebidding(true);

            // Null when no branch filled the map or when the group's sourceNumber has no matching
            // document.
            overallRankVO.setSourceId(CollUtil.isEmpty(sourceNumberToIdMap) ?
                    null : sourceNumberToIdMap.get(lineDifferenceHeads.get(0).getSourceNumber()));

            // Ebidding status is set for the ebidding and import types; only the ebidding type
            // also takes sourceNumber and the test flag from the ebidding head.
            if(CollUtil.isNotEmpty(dbEbiddingHeadMap) && dbEbiddingHeadMap.containsKey(lineDifferenceHeads.get(0).getSourceNumber())){

                PurchaseEbiddingHeadLp ebiddingHead = dbEbiddingHeadMap.get(lineDifferenceHeads.get(0).getSourceNumber());

                overallRankVO.setEbiddingStatus(ebiddingHead.getEbiddingStatus());
                if(LineSourceTypeEnum.EBIDDING_SOURCE.getValue().equals(sourceType)){
                    overallRankVO.setSourceNumber(ebiddingHead.getEbiddingNumber());
                    overallRankVO.setTest(ebiddingHead.getTest());
                }
            }

            // For the enquiry and import types, sourceNumber comes from the enquiry head. For the
            // ebidding type dbEnquiryHeadMap is null, so this block is skipped.
            if(CollUtil.isNotEmpty(dbEnquiryHeadMap) && dbEnquiryHeadMap.containsKey(lineDifferenceHeads.get(0).getSourceNumber())){

                PurchaseEnquiryHeadLp enquiryHead = dbEnquiryHeadMap.get(lineDifferenceHeads.get(0).getSourceNumber());

                overallRankVO.setEnquiryStatus(enquiryHead.getEnquiryStatus());
                if(LineSourceTypeEnum.ENQUIRY_SOURCE.getValue().equals(sourceType)
                        || LineSourceTypeEnum.IMPORT_SOURCE.getValue().equals(sourceType)){
                    overallRankVO.setSourceNumber(enquiryHead.getEnquiryNumber());
                }
            }

            // 跳过尚未到可排名状态的询价单或竞价单（含测试竞价）
            if((LineSourceTypeEnum.ENQUIRY_SOURCE.getValue().equals(overallRankVO.getSourceType())
                    && !EnquiryLpStatusEnum.BARGAIN.getValue().equals(overallRankVO.getEnquiryStatus())
                    && !EnquiryLpStatusEnum.PRICED.getValue().equals(overallRankVO.getEnquiryStatus())
                    && !EnquiryLpStatusEnum.TRANSFERRED.getValue().equals(overallRankVO.getEnquiryStatus()))
                    || (LineSourceTypeEnum.EBIDDING_SOURCE.getValue().equals(overallRankVO.getSourceType())
                    && (!EbiddingLpStatusEnum.BIDDING_END.getValue().equals(overallRankVO.getEbiddingStatus())
                    || "1".equals(overallRankVO.getTest())))
            ){
                // Only the enquiry and ebidding types are tested here. Example: an enquiry-type
                // group whose enquiry was cancelled has a null status, fails all three status
                // tests and is skipped. An ebidding group is skipped unless its status is
                // BIDDING_END and its test flag is not "1".
                continue;
            }

            // 对每个 LineDifferenceHead 列表按 totalNetAmount 排序
            List<LineDifferenceHead> LineDifferenceHeads = lineDifferenceHeads.stream()
                            .sorted(Comparator.comparing(LineDifferenceHead::getTotalNetAmount))
                            .collect(Collectors.toList());

            List<LineDifferenceHead> rankLineDifferenceList = new ArrayList<>();
            // The rank counter starts at 1, so the cheapest head gets rank "1".
            int i = 1;

            // Only the import branch fills dbEbiddingItemMap, so item statuses are attached only
            // for that type. Within the subject, items are keyed by supplier account, and the
            // first item for each account wins.
            Map<String,PurchaseEbiddingItemLp> dbEbiddingItemsMap = null;
            if(CollUtil.isNotEmpty(dbEbiddingItemMap) && dbEbiddingItemMap.containsKey(stringListEntry.getKey())){
                List<PurchaseEbiddingItemLp> dbEbiddingItems = dbEbiddingItemMap.get(stringListEntry.getKey());
                dbEbiddingItemsMap = dbEbiddingItems.stream().collect(Collectors.toMap(
                        PurchaseEbiddingItemLp::getToElsAccount,
                        p -> p,
                        (existing, replacement) -> existing
                ));
            }

            // Example: amounts 300, 100 and 200 give rank "1" to 100, "2" to 200 and "3" to 300,
            // written into fbk1 of the fetched entities themselves. With rankCounts at 8, the
            // check after the 8th head sees i = 9 and stops, so any later heads are dropped.
            for (LineDifferenceHead lineDifferenceHead : LineDifferenceHeads) {
                lineDifferenceHead.setFbk1(String.valueOf(i));

                // Matches the head's supplier account to that supplier's ebidding item for this
                // subject.
                if(CollUtil.isNotEmpty(dbEbiddingItemsMap) && dbEbiddingItemsMap.containsKey(lineDifferenceHead.getToElsAccount())){
                    lineDifferenceHead.setEbiddingItemStatus(dbEbiddingItemsMap.get(lineDifferenceHead.getToElsAccount()).getItemStatus());
                }
                i++;
                rankLineDifferenceList.add(lineDifferenceHead);
                if(i > rankCounts.intValue()){
                    break;
                }
            }
            overallRankVO.setLineDifferenceHeadList(rankLineDifferenceList);
            overallRankVOList.add(overallRankVO);
        }

        // Only for the enquiry type: enquiry heads of the same year whose status is one of the
        // listed codes, and that are not already in the result, are added as entries without
        // ranked heads.
        if(LineSourceTypeEnum.ENQUIRY_SOURCE.getValue().equals(sourceType)){ // 状态值集合
            List<String> enquiryStatus = Arrays.asList("7", "9", "16");

            // This query filters by year and status only; the subjectNumber from the request is
            // not applied.
            List<PurchaseEnquiryHeadLp> purchaseEnquiryHeadList = purchaseEnquiryHeadService.lambdaQuery()
                    .eq(PurchaseEnquiryHeadLp::getSubjectYear, subjectYear)
                    .in(PurchaseEnquiryHeadLp::getEnquiryStatus, enquiryStatus).list();

            List<String> enquiryNumbers = overallRankVOList.stream().map(OverallRankVO::getSourceNumber).collect(Collectors.toList());

            // Nothing is appended when the ranking loop produced no entries, even if matching
            // enquiries exist.
            if(purchaseEnquiryHeadList.size()>0 && enquiryNumbers.size()>0){
                purchaseEnquiryHeadList = purchaseEnquiryHeadList.stream()
                        .filter(item -> !enquiryNumbers.contains(item.getEnquiryNumber()))
                        .collect(Collectors.toList());
                for (PurchaseEnquiryHeadLp purchaseEnquiryHead : purchaseEnquiryHeadList) {
                    OverallRankVO overallRankVO = new OverallRankVO();
                    overallRankVO.setSourceType(sourceType);
                    overallRankVO.setSubjectFileHeadId(purchaseEnquiryHead.getSubjectFileHeadId());
                    overallRankVO.setSubjectNumber(purchaseEnquiryHead.getSubjectNumber());
                    overallRankVO.setSubjectName(purchaseEnquiryHead.getSubjectName());
                    // The transport type here is the enquiry's subjectType, resolved through the
                    // same dictionary.
                    overallRankVO.setTransportType(purchaseEnquiryHead.getSubjectType());
                    overallRankVO.setEnquiryStatus(purchaseEnquiryHead.getEnquiryStatus());
                    overallRankVO.setSourceNumber(purchaseEnquiryHead.getEnquiryNumber());
                    String transportTypeDictText = transportTypeDictDTOS.parallelStream()
                            .filter(dict -> dict.getValue().equals(purchaseEnquiryHead.getSubjectType()))
                            .map(DictDTO::getText).collect(Collectors.joining());

                    overallRankVO.setTransportType_dictText(transportTypeDictText);
                    // sourceId is the enquiry's own id, so these entries are sorted together with
                    // the ranked ones below.
                    overallRankVO.setSourceId(purchaseEnquiryHead.getId());
                    overallRankVO.setCanRebidding(false);
                    overallRankVOList.add(overallRankVO);
                }

            }

        }

        // 根据 sourceId 从大到小排序
        if(!CollectionUtils.isEmpty(overallRankVOList)){
            // sourceId values are compared in natural String order, reversed, with null ids placed
            // last. For example, "9" sorts before "10" because the values are compared character
            // by character, not as numbers.
            overallRankVOList = overallRankVOList.stream()
                    .sorted(Comparator.comparing(OverallRankVO::getSourceId, Comparator.nullsLast(Comparator.reverseOrder())))
                    .collect(Collectors.toList());
        }

        return overallRankVOList;
    }

    /**
     * Checks that the ebidding head and its rows exist, takes the Redis lock, finds up to three
     * suppliers with the lowest total net amount for this ebidding number, and starts item
     * generation on the pool. The call returns without waiting; a failure in the background task
     * is logged and its message is stored in the head's fbk3.
     */
    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void generateLineDifferenceItemsByEbiddingId(String id) {

        PurchaseEbiddingHeadLpService purchaseEbiddingHeadService = SpringContextUtils.getBean(PurchaseEbiddingHeadLpService.class);
        PurchaseEbiddingHeadLp dbHead = purchaseEbiddingHeadService.getById(id);

        // Both existence checks run before the lock is taken, so these exceptions leave no lock to
        // release.
        if(ObjectUtil.isEmpty(dbHead)){
            throw new ELSBootException("找不到竞价单");
        }
        PurchaseEbiddingItemLpService purchaseEbiddingItemService = SpringContextUtils.getBean(PurchaseEbiddingItemLpService.class);

        List<PurchaseEbiddingItemLp> dbItems = purchaseEbiddingItemService.selectByMainId(dbHead.getId());
        if(CollUtil.isEmpty(dbItems)){
            throw new ELSBootException("找不到竞价行");
        }
        // 尝试获取分布式锁
        if (!redis.tryGetDistributedLock(EBIDDING_END_KEY, dbHead.getId(), 3600000L)) {
            // The lock is released only in the background task's finally block, so it stays held
            // until that task ends.
            throw new ELSBootException("系统正在处理结束竞价，无需重复操作");
        }

        // 取总金额最低的前三家供应商
        List<LineDifferenceHead> LineDifferenceHeads = this.lambdaQuery()
                .eq(LineDifferenceHead::getSourceType, LineSourceTypeEnum.EBIDDING_SOURCE.getValue())
                .eq(LineDifferenceHead::getSourceNumber, dbHead.getEbiddingNumber())
                .orderByAsc(LineDifferenceHead::getTotalNetAmount).last("LIMIT 3").list();
        // The query sorts by totalNetAmount ascending and appends LIMIT 3, so this list holds at
        // most three accounts, cheapest first; fewer heads give a shorter list.
        List<String> toElsAccountList = LineDifferenceHeads.stream().map(LineDifferenceHead::getToElsAccount).collect(Collectors.toList());

        // 获取当前登录用户
        LoginUser loginUser = SysUtil.getLoginUser();
        // 处理登录用户为空情况
        if (ObjectUtil.isEmpty(loginUser)) {
            // When there is no logged-in user, a LoginUser is built from the ebidding head's
            // elsAccount with subAccount "1001", so the background task still has a user and
            // tenant to set.
            loginUser = new LoginUser();
            loginUser.setElsAccount(dbHead.getElsAccount());
            loginUser.setSubAccount("1001");
        }
        // loginUser is reassigned above, so the lambda needs these effectively final copies.
        List<String> finalToElsAccountList = toElsAccountList;
        LoginUser finalLoginUser = loginUser;
        // The task runs on a pool thread, and the user and tenant are set on that thread before
        // the service call.
        executor.execute(() -> {
            try {
                LoginUserContext.setUser(finalLoginUser);
                TenantContext.setTenant(finalLoginUser.getElsAccount());
                LineDifferenceItemService lineDifferenceItemService = SpringContextUtils.getBean(LineDifferenceItemService.class);
                lineDifferenceItemService.tempGenerateLineDifferenceItems(dbHead, dbItems, finalToElsAccountList);

            } catch (Exception e) {
                // The exception does not reach the caller, who has already returned; it is logged
                // and its message is written to fbk3.
                log.error("ebidding_end_failed:", e);
                // 尝试更新错误状态到 fbk3
                PurchaseEbiddingHeadLp updateHead = new PurchaseEbiddingHeadLp();
                // Only id and fbk3 are set, so the update targets this one head and carries just
                // the message.
                updateHead.setId(dbHead.getId());
                updateHead.setFbk3(e.getMessage());
                purchaseEbiddingHeadService.updateById(updateHead);
            } finally {
                // Runs on both success and failure: it releases the lock for this head and clears
                // the user and tenant so the pooled thread does not carry them into its next task.
                redis.releaseDistributedLock(EBIDDING_END_KEY, dbHead.getId());
                LoginUserContext.clear();
                TenantContext.clear();
            }
        });

    }
}
