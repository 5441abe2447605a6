/*
 * Keeps purchase-side material head records and their other, knowledge, qt and attachment rows
 * paired with sale-side copies, and pushes approved heads to an external ERP in three stages.
 * sendToSupplier creates or refreshes the sale copies and links each pair through relationId in
 * both directions. accept and reject later write the purchase head back and rebuild the sale parts
 * through toPurchase, while auidtAccept and auidtReject stamp attachment audit fields on both
 * sides. pushToErp sends the head and records oneStatus, pushDataManagerToERP sends time-limited
 * license rows and sets each row's fbk4 license id for twoStatus, and pushDataLicenseToERP reads
 * that fbk4 to send file contents and records threeStatus. Each ERP call counts as a success only
 * when the response envelope code is "200" and the nested result code is "0".
 */
package com.selbelor.modules.materialExtend.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.extend.api.dto.enumerate.ErpInterfaceNameEnum;
import com.selbelor.modules.extend.api.dto.supplier.GoodsFirstFlagResultVO;
import com.selbelor.modules.extend.api.dto.supplier.GoodsLicensePictureResultVO;
import com.selbelor.modules.extend.api.dto.supplier.GoodsLiscenseManagerResultVO;
import com.selbelor.modules.extend.api.service.workflow.service.WorkFlowsService;
import com.selbelor.modules.extend.api.service.workflow.vo.AduitHistoryVO;
import com.selbelor.modules.extend.api.utils.InterfaceUtilNew;
import com.selbelor.modules.material.entity.PurchaseMaterialHead;
import com.selbelor.modules.material.entity.PurchaseMaterialHeadExtends;
import com.selbelor.modules.material.service.PurchaseMaterialHeadExtendsService;
import com.selbelor.modules.material.service.PurchaseMaterialHeadService;
import com.selbelor.modules.materialExtend.entity.PurchaseMaterialAttachments;
import com.selbelor.modules.materialExtend.entity.PurchaseMaterialHeadBase;
import com.selbelor.modules.materialExtend.entity.PurchaseMaterialHeadKnowledge;
import com.selbelor.modules.materialExtend.entity.PurchaseMaterialHeadOther;
import com.selbelor.modules.materialExtend.entity.PurchaseMaterialHeadQt;
import com.selbelor.modules.materialExtend.entity.SaleMaterialAttachments;
import com.selbelor.modules.materialExtend.entity.SaleMaterialHeadBase;
import com.selbelor.modules.materialExtend.entity.SaleMaterialHeadKnowledge;
import com.selbelor.modules.materialExtend.entity.SaleMaterialHeadOther;
import com.selbelor.modules.materialExtend.entity.SaleMaterialHeadQt;
import com.selbelor.modules.materialExtend.enumerate.DBElsaccout;
import com.selbelor.modules.materialExtend.enumerate.MaterialHeadBaseStatusEnum;
import com.selbelor.modules.materialExtend.mapper.PurchaseMaterialHeadBaseMapper;
import com.selbelor.modules.materialExtend.service.PurchaseMaterialAttachmentsService;
import com.selbelor.modules.materialExtend.service.PurchaseMaterialHeadBaseService;
import com.selbelor.modules.materialExtend.service.PurchaseMaterialHeadKnowledgeService;
import com.selbelor.modules.materialExtend.service.PurchaseMaterialHeadOtherService;
import com.selbelor.modules.materialExtend.service.PurchaseMaterialHeadQtService;
import com.selbelor.modules.materialExtend.service.SaleMaterialAttachmentsService;
import com.selbelor.modules.materialExtend.service.SaleMaterialHeadBaseService;
import com.selbelor.modules.materialExtend.service.SaleMaterialHeadKnowledgeService;
import com.selbelor.modules.materialExtend.service.SaleMaterialHeadOtherService;
import com.selbelor.modules.materialExtend.service.SaleMaterialHeadQtService;
import com.selbelor.modules.materialExtend.vo.PurchaseMaterialAfterSalesVO;
import com.selbelor.modules.materialExtend.vo.PurchaseMaterialHeadBaseVO;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.BinaryOperator;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.util.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.core.env.Environment;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * Spring service bean; baseMapper, getById, updateById, sendMsg and the logging used below come
 * from BaseServiceImpl, bound here to PurchaseMaterialHeadBaseMapper and the
 * PurchaseMaterialHeadBase entity.
 */
@Service
public class PurchaseMaterialHeadBaseServiceImpl extends BaseServiceImpl<PurchaseMaterialHeadBaseMapper, PurchaseMaterialHeadBase> implements PurchaseMaterialHeadBaseService {

    private static final Logger log = LoggerFactory.getLogger(PurchaseMaterialHeadBaseServiceImpl.class);

    /**
     * Purchase-side part services; each has a sale-side counterpart below, and the two are written
     * together so that every purchase row and its sale twin stay linked through relationId.
     */
    @Autowired
    private PurchaseMaterialHeadKnowledgeService purchaseMaterialHeadKnowledgeService;
    /**
     * Writes the purchase "other" part, which also carries the after-sales fields copied in
     * toPurchase.
     */
    @Autowired
    private PurchaseMaterialHeadOtherService purchaseMaterialHeadOtherService;
    /**
     * Writes the purchase qt part, whose material numbers are copied onto the head in toPurchase.
     */
    @Autowired
    private PurchaseMaterialHeadQtService purchaseMaterialHeadQtService;
    /**
     * Purchase attachment rows; their fbk1 to fbk4 and fbk10 fields carry audit status, audit
     * time, auditor, ERP license id and ERP file id.
     */
    @Autowired
    private PurchaseMaterialAttachmentsService purchaseMaterialAttachmentsService;
    /**
     * Sale attachment rows, always addressed through the purchase row's relationId.
     */
    @Autowired
    private SaleMaterialAttachmentsService saleMaterialAttachmentsService;
    /**
     * Sale knowledge rows are deleted by sale head id and then re-created on every accept, reject
     * and send.
     */
    @Autowired
    private SaleMaterialHeadKnowledgeService saleMaterialHeadKnowledgeService;
    /**
     * Sale "other" rows follow the same delete-then-save pattern as the knowledge rows.
     */
    @Autowired
    private SaleMaterialHeadOtherService saleMaterialHeadOtherService;
    @Autowired
    private SaleMaterialHeadQtService saleMaterialHeadQtService;
    /**
     * Injected as a lazy proxy, so the sale head service bean is resolved on the first call rather
     * than when this bean is built.
     */
    @Lazy
    @Autowired
    private SaleMaterialHeadBaseService saleMaterialHeadBaseService;
    /**
     * Remote base service used for dictionary lookups and for the generic file-attachment tables;
     * it is also injected lazily.
     */
    @Lazy
    @Resource
    private InvokeBaseRpcService invokeBaseRpcServices;
    /**
     * Performs every ERP call as callInterface(tenant, interfaceName, json). The call returns a
     * JSON envelope with code, message and a result string.
     */
    @Autowired
    private InterfaceUtilNew interfaceUtilNew;
    /**
     * Supplies the audit history list from which approvers, dates and the submitter are derived.
     */
    @Resource
    private WorkFlowsService workFlowsService;

    /**
     * Resolved once when the class loads, from the Spring environment.
     */
    private final static String UPLOAD_PATH = SpringContextUtils.getBean(Environment.class).getProperty("els.path.upload");

    /**
     * Single-row insert through the mapper; no defaults or related rows are written here.
     */
    @Override
    public void savePurchaseMaterialHeadBase(PurchaseMaterialHeadBase purchaseMaterialHeadBase) {
        baseMapper.insert(purchaseMaterialHeadBase);
    }

    /**
     * Writes the head by primary key only; the sale copy is not touched.
     */
    @Override
    public void updatePurchaseMaterialHeadBase(PurchaseMaterialHeadBase purchaseMaterialHeadBase) {
        baseMapper.updateById(purchaseMaterialHeadBase);
    }

    /**
     * Deletes only the purchase head; its parts and sale copy are left as they are.
     */
    @Override
    public void delPurchaseMaterialHeadBase(String id) {
        baseMapper.deleteById(id);
    }

    /**
     * Batch delete by primary keys of the purchase heads only.
     */
    @Override
    public void delBatchPurchaseMaterialHeadBase(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    /**
     * Confirms a head by checking its attachments, taking contact fields from supplierInfo, and
     * mirroring both sides through toPurchase. It is declared to roll back on RuntimeException,
     * which includes the assertion failure below.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void accept(PurchaseMaterialHeadBaseVO purchaseMaterialHeadBase) {
        // Accepting requires every attachment to have left the rejected and new audit states.
        List<PurchaseMaterialAttachments> collect = purchaseMaterialHeadBase.getPurchaseAttachments().stream()
                .filter(item -> AuditStatusEnum.AUDIT_REJECT.getValue().equals(item.getFbk1()) || AuditStatusEnum.AUDIT_NEW.getValue().equals(item.getFbk1()))
                .collect(Collectors.toList());
        // Assert.isTrue throws IllegalArgumentException with the translated message when any
        // attachment is still rejected or new. A null attachment list fails with a
        // NullPointerException before this check.
        Assert.isTrue(CollectionUtils.isEmpty(collect), I18nUtil.translate("i18n_alert_empty_header_id1", "附件全部审批通过才能接受"));
        // Contact and supplier fields are overwritten only when supplierInfo is present; otherwise
        // the values already on the VO are kept.
        if (Objects.nonNull(purchaseMaterialHeadBase.getSupplierInfo())) {
            purchaseMaterialHeadBase.setContracts(purchaseMaterialHeadBase.getSupplierInfo().getContracts());
            purchaseMaterialHeadBase.setContractPhone(purchaseMaterialHeadBase.getSupplierInfo().getContractPhone());
            purchaseMaterialHeadBase.setSupplierCode(purchaseMaterialHeadBase.getSupplierInfo().getSupplierCode());
            purchaseMaterialHeadBase.setSupplierName(purchaseMaterialHeadBase.getSupplierInfo().getSupplierName());
        }
        purchaseMaterialHeadBase.setDocumentStatus(MaterialHeadBaseStatusEnum.CONFIRM.getValue());
        // A plain entity copy is needed because toPurchase and updateById work on
        // PurchaseMaterialHeadBase, not on the VO.
        PurchaseMaterialHeadBase head = new PurchaseMaterialHeadBase();
        // The status is set on the VO before the copy so the CONFIRM status reaches both the
        // purchase and sale heads.
        BeanUtil.copyProperties(purchaseMaterialHeadBase, head);
        // Both objects are passed on: the head is what gets persisted, while the other, knowledge,
        // qt and after-sales parts are read only from the VO.
        toPurchase(head, purchaseMaterialHeadBase);
    }

    /**
     * Rejects a head without checking its attachments, and is otherwise the same as accept.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void reject(PurchaseMaterialHeadBaseVO purchaseMaterialHeadBase) {
        // Same supplierInfo copy as in accept, so a rejected head also keeps the latest supplier
        // contact data.
        if (Objects.nonNull(purchaseMaterialHeadBase.getSupplierInfo())) {
            purchaseMaterialHeadBase.setContracts(purchaseMaterialHeadBase.getSupplierInfo().getContracts());
            purchaseMaterialHeadBase.setContractPhone(purchaseMaterialHeadBase.getSupplierInfo().getContractPhone());
            purchaseMaterialHeadBase.setSupplierCode(purchaseMaterialHeadBase.getSupplierInfo().getSupplierCode());
            purchaseMaterialHeadBase.setSupplierName(purchaseMaterialHeadBase.getSupplierInfo().getSupplierName());
        }
        // The copy is taken before the status change, so the VO keeps its incoming documentStatus.
        PurchaseMaterialHeadBase head = new PurchaseMaterialHeadBase();
        BeanUtil.copyProperties(purchaseMaterialHeadBase, head);
        // Here the status is set after the copy, so only the copied head carries REJECT.
        head.setDocumentStatus(MaterialHeadBaseStatusEnum.REJECT.getValue());
        // toPurchase builds the sale head from head, not from the VO, so both persisted heads end
        // up with REJECT.
        toPurchase(head, purchaseMaterialHeadBase);
    }


    /**
     * Marks each attachment as audited on both sides. fbk1 becomes finished, fbk2 the shared
     * timestamp and fbk3 the login sub-account. The sale twin gets the same values plus the
     * certification status worked out here.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void auidtAccept(List<PurchaseMaterialAttachments> list) {
        // Taken once, so every row in this call, purchase and sale, gets an identical fbk2 text.
        Date date = new Date();
        // Holds partial sale rows that carry only the id and the changed fields, for
        // updateBatchById.
        List<SaleMaterialAttachments> saleList = new ArrayList<>();
        // A time-limited attachment is certified only when now lies strictly between its effective
        // and expiry dates. An unlimited one is always certified. Both sides are marked finished
        // with the same timestamp and user.
        list.forEach(item -> {
            // Example: an attachment with limited "1" valid from yesterday to tomorrow gets status
            // "1". One whose expiry has passed, or that lacks either date, keeps its incoming
            // certification status but is still marked finished.
            if ("1".equals(item.getLimited())) {
                // Read per item, so the validity check can differ by milliseconds from the shared
                // fbk2 timestamp.
                long currentTimeMillis = System.currentTimeMillis();
                if (item.getEffectiveDate() != null && item.getExpiryDate() != null
                        && currentTimeMillis > item.getEffectiveDate().getTime() && item.getExpiryDate().getTime() > currentTimeMillis) {
                    item.setCertificationStatus("1");
                }
            } else {
                item.setCertificationStatus("1");
            }
            item.setFbk1(AuditStatusEnum.AUDIT_FINISH.getValue());
            item.setFbk2(DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss"));
            // Needs a logged-in user in context; getLoginUser is called again for each sale row
            // below.
            item.setFbk3(SysUtil.getLoginUser().getSubAccount());
            // The sale twin's certification status is copied after the purchase row has been
            // decided, so both sides agree.
            SaleMaterialAttachments saleMaterialAttachments = new SaleMaterialAttachments();
            // The sale-side row is addressed through the purchase row's relationId.
            saleMaterialAttachments.setId(item.getRelationId());
            saleMaterialAttachments.setCertificationStatus(item.getCertificationStatus());
            saleMaterialAttachments.setFbk1(AuditStatusEnum.AUDIT_FINISH.getValue());
            saleMaterialAttachments.setFbk2(DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss"));
            saleMaterialAttachments.setFbk3(SysUtil.getLoginUser().getSubAccount());
            saleList.add(saleMaterialAttachments);
        });
        // Purchase rows are written first, then the sale rows built from them.
        purchaseMaterialAttachmentsService.updateBatchById(list);
        saleMaterialAttachmentsService.updateBatchById(saleList);
    }

    /**
     * Stamps a rejection on each attachment and its sale twin; the REJECT value here comes from
     * MaterialHeadBaseStatusEnum.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void auidtReject(List<PurchaseMaterialAttachments> list) {
        // Sale rows carry only id, fbk1 and fbk2; certification status and auditor are left
        // unchanged.
        List<SaleMaterialAttachments> saleList = new ArrayList<>();
        // Each sale-side twin, found by relationId, gets the same rejected status and time as its
        // purchase row.
        for (PurchaseMaterialAttachments purchaseMaterialAttachments : list) {
            SaleMaterialAttachments attachments = new SaleMaterialAttachments();
            attachments.setId(purchaseMaterialAttachments.getRelationId());
            attachments.setFbk1(MaterialHeadBaseStatusEnum.REJECT.getValue());
            attachments.setFbk2(DateUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
            saleList.add(attachments);
        }
        // new Date() is taken per row here, so purchase and sale timestamps can differ by a clock
        // tick.
        list.stream().forEach(item -> {
            item.setFbk1(MaterialHeadBaseStatusEnum.REJECT.getValue());
            item.setFbk2(DateUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
        });
        // saveOrUpdateBatch inserts any row whose id is missing or not found and updates the rest,
        // unlike the updateBatchById used when accepting.
        purchaseMaterialAttachmentsService.saveOrUpdateBatch(list);
        saleMaterialAttachmentsService.saveOrUpdateBatch(saleList);
    }

    /**
     * Sends a notification about the head named by the audit input's business id, using
     * auditReject as the message template key.
     */
    @Override
    public void sendMsgToSupplier(String auditReject, AuditInputParamDTO auditInputParamDTO) {
        // The business id must name an existing head; otherwise the first getter call on the
        // result fails.
        PurchaseMaterialHeadBase byId = getById(auditInputParamDTO.getBusinessId());
        // The link parameter points at the sale-side record. Example: relationId "88" gives
        // "id=88".
        String urlParam = "id=" + byId.getRelationId();
        // The principal is split at "_" and the part before it is taken as the recipient; this
        // branch is chosen only when a category manager and a sale principal are present.
        if (!StrUtil.isEmpty(byId.getCategoryManager()) && !StrUtil.isEmpty(byId.getSalePrincipal())) {
            // Example: a sale principal "abc_Name" sends to "abc"; a principal without "_" is used
            // whole.
            super.sendMsg(byId.getBusAccount(), byId.getToElsAccount(), byId.getSalePrincipal().split("_")[0], byId, urlParam, "materialExtend", auditReject);
        } else {
            // Without both people set, the overload without an explicit recipient is used.
            super.sendMsg(byId.getBusAccount(), byId.getToElsAccount(), byId, urlParam, "materialExtend", auditReject);
        }
    }


    /**
     * Sends the head to the ERP goods interface, with approver data worked out from the workflow
     * history. On success it writes back operationid, the detail line ids and the downstream
     * material rows; in every case it records oneStatus and oneMsg and saves both heads. When b is
     * true, a missing quality-manager step is filled with the current user and time.
     */
    @Override
    public void pushToErp(PurchaseMaterialHeadBase byId, List<PurchaseMaterialAttachments> purchaseMaterialAttachments, boolean b) {
        // Taken once and reused as the quality-manager date when b is true.
        Date date = new Date();
        // Approval node names left out of the positional approver lookups below.
        List<String> strings = Arrays.asList("会计", "税务");
        // Only the first 1000 history entries are read; steps beyond that are not considered.
        List<AduitHistoryVO> records = workFlowsService.auditHisList(byId.getId(), 1, 1000).getRecords();
        log4g.info("审批参数 records：" + JSON.toJSONString(records));
        // Starts as an empty VO rather than null, so the proposer fields are always read from a
        // VO, and from an empty one when there are no records.
        AduitHistoryVO aduitHistoryVO = new AduitHistoryVO();
        // Four lists: agreeCollect1 holds the latest entry per assignee and agreeCollect2 the
        // earliest, and agreeCollect and agreeCollectFirst are those lists with the excluded node
        // names removed.
        List<AduitHistoryVO> agreeCollect1 = new ArrayList<>();
        List<AduitHistoryVO> agreeCollect2 = new ArrayList<>();
        List<AduitHistoryVO> agreeCollect = new ArrayList<>();
        List<AduitHistoryVO> agreeCollectFirst = new ArrayList<>();
        // Stays empty when the dictionary call returns nothing, which makes goodsunit fall back to
        // "".
        Map<String, DictDTO> unitCodeMap = new HashMap<>();
        // Unit dictionary keyed by value; on duplicate values the later item wins.
        List<DictDTO> unitCode = invokeBaseRpcServices.queryDictItemsByCode("unitCode", TenantContext.getTenant());
        // Only a non-empty dictionary is turned into the lookup map.
        if (CollectionUtil.isNotEmpty(unitCode)) {
            unitCodeMap = unitCode.stream().collect(Collectors.toMap(DictDTO::getValue, dict -> dict, (o1, o2) -> o2));
        }
        // Every comparison here needs a non-null createDate, because Comparator.comparing throws
        // when it compares a null key.
        if (CollectionUtil.isNotEmpty(records)) {
            // The latest "submit" entry identifies the proposer; if records exist but none is a
            // submit, get() throws before the ERP call.
            aduitHistoryVO = records.stream().filter(item -> "submit".equals(item.getState())).collect(Collectors.toList())
                    .stream()
                    .max(Comparator.comparing(AduitHistoryVO::getCreateDate))
                    .get();
            // Keeps one entry per assignee, the latest among agree/running states. Example:
            // assignee A with entries at 09:00 and 11:00 keeps the 11:00 one. Map order is not
            // stable, hence the later sort by create date.
            agreeCollect1 = records.stream().filter(item -> "agree".equals(item.getState()) || "running".equals(item.getState())).collect(Collectors.toList())
                    .stream()
                    .collect(Collectors.toMap(AduitHistoryVO::getAssignee, Function.identity(), BinaryOperator.maxBy(Comparator.comparing(AduitHistoryVO::getCreateDate))))
                    .values()
                    .stream()
                    .collect(Collectors.toList());
            // Logs the latest-per-assignee list before sorting; map value order is not meaningful
            // yet.
            log4g.info("审批参数 agreeCollect1：" + JSON.toJSONString(agreeCollect1));
            // Same grouping as agreeCollect1 but keeps each assignee's earliest entry, so
            // agreeCollectFirst reflects the first time each approver acted.
            agreeCollect2 = records.stream().filter(item -> "agree".equals(item.getState()) || "running".equals(item.getState())).collect(Collectors.toList())
                    .stream()
                    .collect(Collectors.toMap(AduitHistoryVO::getAssignee, Function.identity(), BinaryOperator.minBy(Comparator.comparing(AduitHistoryVO::getCreateDate))))
                    .values()
                    .stream()
                    .collect(Collectors.toList());
            log4g.info("审批参数 agreeCollect2：" + JSON.toJSONString(agreeCollect2));
        }
        // After sorting by createDate, a list index means approval order. Example: A at 09:00, B
        // at 10:00 and C at 11:00 give indexes 0, 1 and 2.
        if (CollectionUtil.isNotEmpty(agreeCollect1)) {
            agreeCollect1.sort(Comparator.comparing(AduitHistoryVO::getCreateDate));
        }
        if (CollectionUtil.isNotEmpty(agreeCollect2)) {
            // Sorting by each assignee's earliest entry is what makes index 0, 1 and 2 in
            // agreeCollectFirst stable across repeated approvals.
            agreeCollect2.sort(Comparator.comparing(AduitHistoryVO::getCreateDate));
        }
        // Filtering after the sort keeps the time order, so the removed nodes do not shift the
        // remaining steps out of sequence.
        if (CollectionUtil.isNotEmpty(agreeCollect1)) {
            // Drops the nodes named in strings, so positional lookups (0, 1, 2) refer only to the
            // remaining approval steps.
            agreeCollect = agreeCollect1.stream().filter(item -> !strings.contains(item.getNodeName())).collect(Collectors.toList());
        }
        log4g.info("审批参数 agreeCollect：" + JSON.toJSONString(agreeCollect));
        // All positional approver reads in the payload below use agreeCollectFirst; the
        // latest-per-assignee list is only logged.
        if (CollectionUtil.isNotEmpty(agreeCollect2)) {
            agreeCollectFirst = agreeCollect2.stream().filter(item -> !strings.contains(item.getNodeName())).collect(Collectors.toList());
        }
        log4g.info("审批参数 agreeCollectFirst：" + JSON.toJSONString(agreeCollectFirst));
        // Detail lines for the request; set on the head even when empty.
        List<GoodsFirstFlagResultVO.GoodsFirstFlagItemResultVO> itemResultVOList = new ArrayList<>();
        // Maps a purchase organisation (dictionary text) to an ERP entry id (dictionary value);
        // looked up under the current tenant.
        List<DictDTO> srmCommodityCategory = invokeBaseRpcServices.queryDictItemsByCode("srmToErpTransfer", TenantContext.getTenant());
        Map<String, DictDTO> collect = new HashMap<>();
        if (CollectionUtil.isNotEmpty(srmCommodityCategory)) {
            // Transfer dictionary keyed by text (purchase org); its value becomes the ERP entry
            // id.
            collect = srmCommodityCategory.stream().collect(Collectors.toMap(DictDTO::getText, dict -> dict, (o1, o2) -> o2));
        }
        // Request body of the form {"data": head}.
        JSONObject jsonObject = new JSONObject();
        // Replaced by the call result, or set to null when anything inside the try block throws.
        JSONObject object = new JSONObject();
        // Carries the exception text or the envelope message into oneMsg.
        String message = "";
        // Everything from building the payload to the call is guarded. An exception here, such as
        // substring on an empty sub-account, ends as oneStatus "2" rather than leaving the method.
        try {
            GoodsFirstFlagResultVO head = new GoodsFirstFlagResultVO();
            // Besides setting the entry id, this writes entryName onto byId, which is later saved
            // and mirrored onto the sale head.
            if (CollectionUtil.isNotEmpty(srmCommodityCategory) && Objects.nonNull(collect.get(byId.getPurchaseOrg()))) {
                byId.setEntryName(collect.get(byId.getPurchaseOrg()).getValue());
                head.setEntryid(collect.get(byId.getPurchaseOrg()).getValue());
            } else {
                head.setEntryid("");
            }
            // Missing values are sent as "", so the ERP payload carries no nulls for these fields.
            head.setOpcode(StringUtils.isEmpty(byId.getOpcode()) ? "" : byId.getOpcode());
            head.setOperationid(StringUtils.isEmpty(byId.getOperationid()) ? "" : byId.getOperationid());
            head.setGoodsid(StringUtils.isEmpty(byId.getCommodityId()) ? "" : byId.getCommodityId());
            head.setGoodsname(StringUtils.isEmpty(byId.getCommonName()) ? "" : byId.getCommonName());
            // Records created before this cut-off take their first-approval date from the stored
            // firstApproveDate; later records take it from the workflow history below.
            String time = "2024-01-06 00:00:00";
            // The cut-off text is parsed on every call and compared with the head's createTime.
            Date date1 = DateUtils.parseDate(time);
            // A head without createTime leaves both first-approval fields unset.
            if (byId.getCreateTime() != null) {
                if (byId.getCreateTime().compareTo(date1) < 0) {
                    // An older head without a stored firstApproveDate also leaves both fields
                    // unset.
                    if (byId.getFirstApproveDate() != null) {
                        head.setFirstapprovedate(DateUtils.formatDate(byId.getFirstApproveDate(), "yyyy-MM-dd HH:mm:ss"));
                        head.setCredate(DateUtils.formatDate(byId.getFirstApproveDate(), "yyyy-MM-dd HH:mm:ss"));
                    }
                } else {
                    // Index 2 of agreeCollectFirst is read as the quality-manager approval; the
                    // list is ordered by each assignee's earliest agree/running entry, so the
                    // index depends on approval order. When that step has no end date and b is
                    // true, the current time is sent instead.
                    if (CollectionUtil.isNotEmpty(agreeCollectFirst) && agreeCollectFirst.size() > 2 && Objects.nonNull(agreeCollectFirst.get(2))) {
                        // With fewer than three approvers neither field is set. When b is false,
                        // the recorded end date is formatted even if it is null.
                        if (agreeCollectFirst.get(2).getEndDate() == null && b) {
                            head.setFirstapprovedate(DateUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
                            head.setCredate(DateUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
                        } else {
                            head.setFirstapprovedate(DateUtils.formatDate(agreeCollectFirst.get(2).getEndDate(), "yyyy-MM-dd HH:mm:ss"));
                            head.setCredate(DateUtils.formatDate(agreeCollectFirst.get(2).getEndDate(), "yyyy-MM-dd HH:mm:ss"));
                        }
                    }

                }
            }
            // recordno, like most plain fields, falls back to "" when empty.
            head.setRecordno(StringUtils.isEmpty(byId.getRecordNo()) ? "" : byId.getRecordNo());
            // Sends the dictionary text for the basic unit code. Example: code "U1" whose
            // dictionary text is "Box" gives goodsunit "Box"; an unknown code gives "".
            if (StringUtils.isNotEmpty(byId.getBasicUnitMeasurement()) && CollectionUtil.isNotEmpty(unitCode) && CollectionUtil.isNotEmpty(unitCodeMap) && Objects.nonNull(unitCodeMap.get(byId.getBasicUnitMeasurement()))) {
                head.setGoodsunit(unitCodeMap.get(byId.getBasicUnitMeasurement()).getText());
            } else {
                head.setGoodsunit("");
            }
            // Specification, factory, origin, medicine type and approval number are copied
            // directly, with "" when empty.
            head.setGoodstype(StringUtils.isEmpty(byId.getMaterialSpec()) ? "" : byId.getMaterialSpec());
            head.setFactoryid(StringUtils.isEmpty(byId.getFactoryId()) ? "" : byId.getFactoryId());
            head.setProdarea(StringUtils.isEmpty(byId.getPlaceOrigin()) ? "" : byId.getPlaceOrigin());
            head.setMedicinetype(StringUtils.isEmpty(byId.getMedicineType()) ? "" : byId.getMedicineType());
            head.setApprovedocno(StringUtils.isEmpty(byId.getApprovalNumber()) ? "" : byId.getApprovalNumber());
            // Fields with no source on the head are sent as empty strings.
            head.setFilegroupid("");
            head.setInspectconclusion(StringUtils.isEmpty(byId.getFieldStudyConclusion()) ? "" : byId.getFieldStudyConclusion());
            head.setOwnersofcompadvice("");
            head.setQualitydepartmentadvice("");
            // The guard on "_" decides whether the id ends at the underscore or runs to the end of
            // the principal.
            if (StringUtils.isNotEmpty(byId.getPurchasePrincipal()) && (byId.getPurchasePrincipal()).contains("_")) {
                // Takes the part between the first character and the first underscore. Example:
                // "X1234_name" gives "1234". Without an underscore everything after the first
                // character is kept.
                head.setInputmanid(byId.getPurchasePrincipal().substring(CommonConstant.YES_1, byId.getPurchasePrincipal().indexOf("_")));
            } else {
                head.setInputmanid(StringUtils.isEmpty(byId.getPurchasePrincipal()) ? "" : byId.getPurchasePrincipal().substring(CommonConstant.YES_1));
            }
            head.setMemo("");
            // initflag carries the head's firstFlag value.
            head.setInitflag(StringUtils.isEmpty(byId.getFirstFlag()) ? "" : byId.getFirstFlag());
            head.setQfusestatus("");
            head.setQfmemo("");
            head.setQflevelid("");
            // The control, manager and supply-manager status flags are always sent as "1"; only
            // their ids, memos and dates vary.
            head.setQualitycontrolstatus("1");
            // Index 1 of the filtered earliest-per-assignee list supplies the quality-control
            // approver; without it the memo defaults to agreement text with empty id and date.
            if (CollectionUtil.isNotEmpty(agreeCollectFirst) && agreeCollectFirst.size() > 1 && Objects.nonNull(agreeCollectFirst.get(1))) {
                AduitHistoryVO aduitHistoryVO1 = agreeCollectFirst.get(1);
                // substring(YES_1) strips the first character of the id before sending it to ERP;
                // the same trim is applied to every man-id field below.
                head.setQualitycontrolmanid(StringUtils.isEmpty(aduitHistoryVO1.getId()) ? "" : aduitHistoryVO1.getId().substring(CommonConstant.YES_1));
                // The opinion has no "" fallback, unlike the id and the date.
                head.setQualitycontrolmemo(aduitHistoryVO1.getOpinion());
                head.setQualitycontroldate(aduitHistoryVO1.getEndDate() == null ? "" : DateUtils.formatDate(aduitHistoryVO1.getEndDate(), "yyyy-MM-dd HH:mm:ss"));
            } else {
                head.setQualitycontrolmanid("");
                head.setQualitycontrolmemo("同意");
                head.setQualitycontroldate("");
            }

            head.setQualitymanagerstatus("1");
            // Unlike the date logic above, this branch also needs a non-blank id on the third
            // approver before it uses that entry.
            if (CollectionUtil.isNotEmpty(agreeCollectFirst) && agreeCollectFirst.size() > 2 && Objects.nonNull(agreeCollectFirst.get(2)) && StringUtils.isNotBlank(agreeCollectFirst.get(2).getId())) {
                AduitHistoryVO aduitHistoryVO2 = agreeCollectFirst.get(2);
                head.setQualitymanagermanid(StringUtils.isEmpty(aduitHistoryVO2.getId()) ? "" : aduitHistoryVO2.getId().substring(CommonConstant.YES_1));
                head.setQualitymanagerdate(aduitHistoryVO2.getEndDate() == null ? "" : DateUtils.formatDate(aduitHistoryVO2.getEndDate(), "yyyy-MM-dd HH:mm:ss"));
                head.setQualitymanagermemo(aduitHistoryVO2.getOpinion());
            } else if (b) {
                // An empty login sub-account makes substring(1) throw, which the surrounding catch
                // turns into oneStatus "2".
                head.setQualitymanagermanid(SysUtil.getLoginUser().getSubAccount().substring(CommonConstant.YES_1));
                head.setQualitymanagermemo("同意");
                // date is the timestamp taken at method start, so it is never null here.
                head.setQualitymanagerdate(date == null ? "" : DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss"));
            } else {
                head.setQualitymanagermanid("");
                head.setQualitymanagerdate("");
                head.setQualitymanagermemo("同意");
            }
            // Print fields are not tracked and are sent empty.
            head.setPrintcount("");
            head.setPrintmanid("");
            head.setPrintdate("");
            // The reason text is sent as is, with "" when empty.
            head.setReason(StringUtils.isEmpty(byId.getReason()) ? "" : byId.getReason());
            // The proposer id is sent untrimmed, unlike the approver ids, which lose their first
            // character.
            if (Objects.nonNull(aduitHistoryVO)) {
                head.setProposerid(aduitHistoryVO.getId());
                head.setProposername(aduitHistoryVO.getAssignee());
                head.setSubmitdate(aduitHistoryVO.getCreateDate() == null ? "" : DateUtils.formatDate(aduitHistoryVO.getCreateDate(), "yyyy-MM-dd HH:mm:ss"));
            } else {
                head.setProposerid("");
                head.setProposername("");
                head.setSubmitdate("");
            }
            // The supply manager is the first remaining approver in time order.
            head.setSupplymanagerstatus("1");
            // Index 0 supplies the supply-manager approver, following the same fallback as the
            // other positional steps.
            if (CollectionUtil.isNotEmpty(agreeCollectFirst) && Objects.nonNull(agreeCollectFirst.get(0))) {
                // The surrounding check does not test the list size: a non-empty list always has
                // index 0, so this read cannot go out of range.
                AduitHistoryVO historyVO = agreeCollectFirst.get(0);
                head.setSupplymanagerid(StringUtils.isEmpty(historyVO.getId()) ? "" : historyVO.getId().substring(CommonConstant.YES_1));
                head.setSupplymanagermemo(historyVO.getOpinion());
                head.setSupplymanagerdate(historyVO.getEndDate() == null ? "" : DateUtils.formatDate(historyVO.getEndDate(), "yyyy-MM-dd HH:mm:ss"));
            } else {
                head.setSupplymanagerid("");
                head.setSupplymanagermemo("同意");
                head.setSupplymanagerdate("");
            }
            // The old operation id and sequence id are not filled on the head line.
            head.setOldoperationid("");
            head.setSeqid("");
            // srmid is the purchase head id, so the ERP can tie its record back to this head.
            head.setSrmid(StringUtils.isEmpty(byId.getId()) ? "" : byId.getId());
            // Only attachments with limited = "1" and a certification status other than "3" are
            // sent as detail lines.
            List<PurchaseMaterialAttachments> collect1 = purchaseMaterialAttachments.stream().filter(item -> "1".equals(item.getLimited()) && !"3".equals(item.getCertificationStatus())).collect(Collectors.toList());
            // Each line reports the attachment's audit time (fbk2), auditor (fbk3, first character
            // removed) and ERP license id (fbk4).
            if (CollectionUtil.isNotEmpty(collect1)) {
                collect1.forEach(item -> {
                    GoodsFirstFlagResultVO.GoodsFirstFlagItemResultVO itemResultVO = new GoodsFirstFlagResultVO.GoodsFirstFlagItemResultVO();
                    itemResultVO.setSrmid(StringUtils.isEmpty(item.getId()) ? "" : item.getId());
                    itemResultVO.setSeqid("");
                    itemResultVO.setCheckedflag("1");
                    // Same first-character trim as the approver ids.
                    itemResultVO.setCheckmanid(StringUtils.isEmpty(item.getFbk3()) ? "" : item.getFbk3().substring(CommonConstant.YES_1));
                    itemResultVO.setCheckdate(StringUtils.isEmpty(item.getFbk2()) ? "" : item.getFbk2());
                    itemResultVO.setLicenseid(StringUtils.isEmpty(item.getFbk4()) ? "" : item.getFbk4());
                    itemResultVO.setOperationid(StringUtils.isEmpty(byId.getOperationid()) ? "" : byId.getOperationid());
                    // operationdtlid is taken from an earlier successful push, or "" on the first
                    // one.
                    itemResultVO.setOperationdtlid(StringUtils.isEmpty(item.getOperationdtlid()) ? "" : item.getOperationdtlid());
                    // Line creation date uses the full timestamp format, unlike the date-only
                    // format in the license push.
                    itemResultVO.setCredate(item.getCreateTime() == null ? "" : DateUtils.formatDate(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
                    itemResultVOList.add(itemResultVO);
                });
            }
            // An empty list is still sent when no attachment qualifies.
            head.setDtlList(itemResultVOList);
            // The log line contains the whole request body.
            jsonObject.put("data", head);
            log4g.info("商品首营基本信息推送ERP开始时间:" + DateUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss") + "——请求参数：" + jsonObject.toString());
            // Called under the caller's current tenant, with the goods first-flag interface name.
            object = interfaceUtilNew.callInterface(TenantContext.getTenant(), ErpInterfaceNameEnum.GOODS_FIRST_FLAG.getValue(), jsonObject);
            // If the call returns null, toString throws here and the catch turns it into the
            // transport-failure branch.
            log4g.info("商品首营基本信息推送ERP结束时间:" + DateUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss") + "——返回结果：" + object.toString());
        } catch (Exception e) {
            // Only the message is kept; the stack trace is not logged.
            message = e.getMessage();
            log.error(":::商品首营基本信息推送ERP接口异常:{}" + e.getMessage());
            object = null;
        }
        // Outcome is recorded in oneStatus/oneMsg: "1" means success, "2" means failure either at
        // transport, at HTTP status or at business code.
        String status = "";
        // Both a business failure and a success store the result's msg text in oneMsg.
        String msg = "";
        if (object != null) {
            // The envelope holds code, message and result; result is itself a JSON string with
            // code, msg and data.
            status = object.getString("code");
            message = object.getString("message");
            String result = object.getString("result");
            // Example: code "200" with result {"code":"0"} succeeds; a result code of "1" gives
            // "2" with msg; envelope code "500" gives "2" with the envelope message.
            if ("200".equals(status) && StringUtils.isNotEmpty(result)) {
                String code = JSON.parseObject(result).getString("code");
                msg = JSON.parseObject(result).getString("msg");
                String data = JSON.parseObject(result).getString("data");
                if ("0".equals(code)) {
                    List<GoodsFirstFlagResultVO.GoodsFirstFlagItemResultVO> dtlList;
                    // data is parsed into the same type as the request, so operationid and dtlList
                    // are read back from it.
                    GoodsFirstFlagResultVO goodsFirstFlagResultVO = JSONObject.parseObject(data, GoodsFirstFlagResultVO.class);
                    // The returned operationid replaces the local one, and becomes null if the ERP
                    // leaves it out.
                    byId.setOperationid(goodsFirstFlagResultVO.getOperationid());
                    byId.setOneStatus("1");
                    byId.setOneMsg(msg);
                    dtlList = goodsFirstFlagResultVO.getDtlList();
                    if (CollectionUtil.isNotEmpty(dtlList)) {
                        // Detail lines returned by ERP are matched back to attachments by srmid;
                        // on a duplicate srmid the first one is kept.
                        Map<String, GoodsFirstFlagResultVO.GoodsFirstFlagItemResultVO> dtlMap = dtlList.stream().collect(Collectors.toMap(GoodsFirstFlagResultVO.GoodsFirstFlagItemResultVO::getSrmid, Function.identity(), (x, y) -> x));
                        // Partial rows carry only the id, seqId and operationdtlid, so other
                        // attachment columns are not rewritten.
                        List<PurchaseMaterialAttachments> pMaterialAttachments = new ArrayList<>();
                        List<SaleMaterialAttachments> sMaterialAttachments = new ArrayList<>();
                        // Goes over all attachments passed in, not only the sent lines; only those
                        // whose id matches a returned srmid are updated.
                        for (PurchaseMaterialAttachments attachment : purchaseMaterialAttachments) {
                            if (dtlMap.containsKey(attachment.getId())) {
                                GoodsFirstFlagResultVO.GoodsFirstFlagItemResultVO dtlVo = dtlMap.get(attachment.getId());
                                PurchaseMaterialAttachments pAttachment = new PurchaseMaterialAttachments();
                                pAttachment.setId(attachment.getId());
                                pAttachment.setSeqId(dtlVo.getSeqid());
                                pAttachment.setOperationdtlid(dtlVo.getOperationdtlid());
                                pMaterialAttachments.add(pAttachment);

                                SaleMaterialAttachments sAttachment = new SaleMaterialAttachments();
                                // The sale twin is addressed by relationId and gets the same
                                // sequence and detail ids.
                                sAttachment.setId(attachment.getRelationId());
                                sAttachment.setSeqId(dtlVo.getSeqid());
                                sAttachment.setOperationdtlid(dtlVo.getOperationdtlid());
                                sMaterialAttachments.add(sAttachment);
                            }
                        }
                        // Each side is written only when at least one attachment matched.
                        if (CollectionUtil.isNotEmpty(pMaterialAttachments)) {
                            purchaseMaterialAttachmentsService.updateBatchById(pMaterialAttachments);
                        }
                        if (CollectionUtil.isNotEmpty(sMaterialAttachments)) {
                            saleMaterialAttachmentsService.updateBatchById(sMaterialAttachments);
                        }
                    }
                    // The downstream material head and its extends rows are refreshed only when
                    // ERP returns code "0".
                    updateByGoogsid(byId);
                } else {
                    // A business rejection keeps the result msg.
                    byId.setOneStatus("2");
                    byId.setOneMsg(msg);
                }
            } else {
                // A non-200 envelope or an empty result keeps the envelope message.
                byId.setOneStatus("2");
                byId.setOneMsg(message);
            }
        } else {
            // A transport failure is recorded with a fixed prefix followed by the exception text.
            byId.setOneStatus("2");
            byId.setOneMsg("商品首营基本信息推送ERP接口返回异常" + message);
        }
        // The sale-side head mirrors the operation id, purchase org and entry name so both sides
        // refer to the same ERP record.
        SaleMaterialHeadBase base = new SaleMaterialHeadBase();
        // The sale head is addressed by relationId and updated with only these few fields and the
        // snapshot.
        base.setId(byId.getRelationId());
        base.setOperationid(byId.getOperationid());
        base.setPurchaseOrg(byId.getPurchaseOrg());
        base.setEntryName(byId.getEntryName());
        // This copy has its diff fields cleared but is not used later in this method.
        PurchaseMaterialHeadBase materialHeadBaseNotUpdateInfo = new PurchaseMaterialHeadBase();
        BeanUtils.copyProperties(byId, materialHeadBaseNotUpdateInfo);
        materialHeadBaseNotUpdateInfo.setUpdateBeforeData(null);
        materialHeadBaseNotUpdateInfo.setUpdateAfterData(null);
        materialHeadBaseNotUpdateInfo.setUpdateFieldData(null);
        // The serialized purchase head is written to the sale head as its before-update snapshot.
        base.setUpdateBeforeData(JSONObject.toJSONString(byId));
        // The sale head is written before the purchase head; both writes happen whatever the ERP
        // outcome.
        saleMaterialHeadBaseService.updateById(base);
        // Saves oneStatus, oneMsg, operationid and entryName on the purchase head.
        updateById(byId);
    }


    /**
     * Copies the approved head's data onto the first undeleted material head whose fbk6 equals the
     * commodity id and onto all of that head's undeleted extends rows. Nothing is written when no
     * extends row exists.
     */
    private void updateByGoogsid(PurchaseMaterialHeadBase byId) {
        // Both services are looked up from the Spring context on each call instead of being
        // injected.
        PurchaseMaterialHeadService purchaseMaterialHeadService = SpringContextUtils.getBean(PurchaseMaterialHeadService.class);
        PurchaseMaterialHeadExtendsService purchaseMaterialHeadExtendsService = SpringContextUtils.getBean(PurchaseMaterialHeadExtendsService.class);
        QueryWrapper<PurchaseMaterialHead> purchaseMaterialHeadQueryWrapper = new QueryWrapper<>();
        // The fbk6 column is matched against the commodity id, and only rows not marked deleted
        // are read.
        purchaseMaterialHeadQueryWrapper.eq("fbk6", byId.getCommodityId()).eq("is_deleted", CommonConstant.DEL_FLAG_0);
        List<PurchaseMaterialHead> headList = purchaseMaterialHeadService.list(purchaseMaterialHeadQueryWrapper);
        if (CollectionUtil.isNotEmpty(headList)) {
            // The query has no ordering, so with several matches the row taken is whichever the
            // database returns first, and the rest are left alone.
            PurchaseMaterialHead purchaseMaterialHead = headList.get(0);
            // The head's material name is taken from currencyName, not from commonName.
            purchaseMaterialHead.setPicture(byId.getPicture());
            purchaseMaterialHead.setMaterialName(byId.getCurrencyName());
            purchaseMaterialHead.setMaterialSpec(byId.getMaterialSpec());

            // Extends rows belong to the chosen head only.
            QueryWrapper<PurchaseMaterialHeadExtends> extendsQueryWrapper = new QueryWrapper<>();
            extendsQueryWrapper.eq("head_id", headList.get(0).getId()).eq("is_deleted", CommonConstant.DEL_FLAG_0);
            List<PurchaseMaterialHeadExtends> purchaseMaterialHeadExtends = purchaseMaterialHeadExtendsService.list(extendsQueryWrapper);
            // The material head is saved only inside this branch, so a head without extends rows
            // keeps its old picture, name and spec.
            if (CollectionUtil.isNotEmpty(purchaseMaterialHeadExtends)) {
                purchaseMaterialHeadExtends.forEach(item -> {
                    item.setAccFlag(byId.getAccFlag());
                    item.setOpcode(byId.getOpcode());
                    item.setCommonName(byId.getCommonName());
                    item.setCurrencyName(byId.getCurrencyName());
                    item.setBasicUnitMeasurement(byId.getBasicUnitMeasurement());
                    item.setApprovalNumber(byId.getApprovalNumber());
                    item.setMaterialSpec(byId.getMaterialSpec());
                    item.setGspFlag(byId.getGspFlag());
                    item.setDrugStandardCode(byId.getDrugStandardCode());
                    item.setMedicineType(byId.getMedicineType());
                    item.setVarietyId(byId.getVarietyId());
                    item.setMah(byId.getMah());
                    item.setMahId(byId.getMahId());
                    // Several fields are renamed on the way: placeOrigin becomes prodArea,
                    // storageCondition becomes storageMethod, and commodityCategory becomes
                    // businessCategory.
                    item.setProdArea(byId.getPlaceOrigin());
                    // factoryId must be numeric when present; a non-numeric value makes parseInt
                    // throw.
                    item.setFactoryId(StringUtils.isEmpty(byId.getFactoryId()) ? null : Integer.parseInt(byId.getFactoryId()));
                    item.setFactoryName(byId.getFactoryName());
                    item.setDefaultAgtFlag(byId.getDefaultAgtFlag());
                    item.setBarCode(byId.getBarCode());
                    item.setValidPeriod(byId.getValidPeriod());
                    item.setPeriodUnit(byId.getPeriodUnit());
                    item.setFunctions(byId.getFunctions());
                    item.setTransCondition(byId.getTransCondition());
                    item.setStorageMethod(byId.getStorageCondition());
                    item.setOtcFlag(byId.getOtcFlag());
                    item.setGspCategoryId(byId.getGspCategoryId());
                    item.setBusinessCategory(byId.getCommodityCategory());
                    item.setDosage(byId.getDosage());
                    item.setAcceptanceStandard(byId.getAcceptanceStandard());
                    item.setInternetSalesFlag(byId.getInternetSalesFlag());
                    item.setProductionLicenseNumber(byId.getProductionLicenseNumber());
                    item.setRegistDocNo(byId.getRegistDocNo());
                    item.setTaxRate(byId.getTaxRate());
                    // The supply tax rate is stored as text, with "" when absent.
                    item.setSupplyTaxRate(byId.getSupplyTaxRate() == null ? "" : byId.getSupplyTaxRate().toString());
                    item.setDopingFlag(byId.getDopingFlag());
                    item.setMedicineSort(byId.getMedicineSort());
                    item.setColdFlag(byId.getColdFlag());
                    item.setTemperatureDown(byId.getTemperatureDown());
                    item.setTemperatureUp(byId.getTemperatureUp());
                    item.setEcodeFlag(byId.getEcodeFlag());
                    item.setSpecialDrug(byId.getSpecialDrug());
                    item.setSpecialCtrl(byId.getSpecialCtrl());
                    item.setGroColFlag(byId.getGroColFlag());
                    item.setImportFlag(byId.getImportFlag());
                    item.setSecurityFlag(byId.getSecurityFlag());
                    item.setAlonePackFlag(byId.getAlonePackFlag());
                    item.setAgainchkFlag(byId.getAgainchkFlag());
                    item.setChineseFlag(byId.getChineseFlag());
                    item.setDeptId(byId.getDeptId());
                    item.setDeptName(byId.getDeptName());
                    item.setAllowZeroFlag(byId.getAllowZeroFlag());
                    item.setGoodsShortName(byId.getGoodsShortName());
                    item.setGoodsFormalName(byId.getGoodsFormalName());
                    item.setGoodSengName(byId.getGoodSengName());
                    item.setInstruction(byId.getInstruction());
                    item.setGoodsPinyin(byId.getGoodsPinyin());
                    item.setGoodsNo(byId.getGoodsNo());
                    item.setStateBook(byId.getStateBook());
                    item.setDiagnosticInfo(byId.getDiagnosticInfo());
                    item.setIngredientName(byId.getIngredientName());
                    item.setTreatment(byId.getTreatment());
                    item.setStandardNo(byId.getStandardNo());
                    item.setUseGoodsTime(byId.getUseGoodsTime());
                    item.setFirstApproveDocNo(byId.getFirstApproveDocNo());
                    item.setLocationFlag(byId.getLocationFlag());
                    item.setFactoryOpCode(byId.getFactoryOpCode());
                    item.setTransportTime(byId.getTransportTime());
                    item.setTaxClassificationCode(byId.getTaxClassificationCode());
                    item.setAnnualSingleFlag(byId.getAnnualSingleFlag());
                    item.setInitFlag(byId.getInitFlag());
                    item.setCanReqFlag(byId.getCanReqFlag());
                    item.setUseStatus(byId.getUseStatus());

                });
                // Extends rows are written before the head. A parseInt failure inside the loop
                // throws before either write.
                purchaseMaterialHeadExtendsService.updateBatchById(purchaseMaterialHeadExtends);
                purchaseMaterialHeadService.updateById(purchaseMaterialHead);
            }

        }
    }

    /**
     * Sends one license line per time-limited attachment whose status is not "3", then copies the
     * returned license id into fbk4 on both sides. It returns those rows plus the unlimited ones.
     * twoStatus, twoMsg and entryName are only set on byId; this method does not save the head.
     */
    @Override
    public List<PurchaseMaterialAttachments> pushDataManagerToERP(PurchaseMaterialHeadBase byId, List<PurchaseMaterialAttachments> purchaseMaterialAttachments, Boolean b) {
        // Same history source and 1000-entry page as pushToErp, but only the latest entry per
        // assignee is used here.
        List<AduitHistoryVO> records = workFlowsService.auditHisList(byId.getId(), 1, 1000).getRecords();
        List<String> strings = Arrays.asList("会计", "税务");
        AduitHistoryVO aduitHistoryVO = new AduitHistoryVO();
        List<AduitHistoryVO> agreeCollect1 = new ArrayList<>();
        List<AduitHistoryVO> agreeCollect = new ArrayList<>();
        // As in pushToErp, records with no "submit" entry make get() throw; this happens outside
        // any try block.
        if (CollectionUtil.isNotEmpty(records)) {
            aduitHistoryVO = records.stream().filter(item -> "submit".equals(item.getState())).collect(Collectors.toList())
                    .stream()
                    .max(Comparator.comparing(AduitHistoryVO::getCreateDate))
                    .get();
            // The latest entry per assignee is kept, so a repeated approval moves that assignee
            // later in the order.
            agreeCollect1 = records.stream().filter(item -> "agree".equals(item.getState()) || "running".equals(item.getState())).collect(Collectors.toList())
                    .stream()
                    .collect(Collectors.toMap(AduitHistoryVO::getAssignee, Function.identity(), BinaryOperator.maxBy(Comparator.comparing(AduitHistoryVO::getCreateDate))))
                    .values()
                    .stream()
                    .collect(Collectors.toList());

        }
        if (CollectionUtil.isNotEmpty(agreeCollect1)) {
            agreeCollect1.sort(Comparator.comparing(AduitHistoryVO::getCreateDate));
        }
        if (CollectionUtil.isNotEmpty(agreeCollect1)) {
            agreeCollect = agreeCollect1.stream().filter(item -> !strings.contains(item.getNodeName())).collect(Collectors.toList());
        }
        // Sale rows that receive the new fbk4, keyed by each purchase row's relationId.
        List<SaleMaterialAttachments> newList = new ArrayList<>();
        // Same purchase-organisation dictionary as in pushToErp.
        List<DictDTO> srmCommodityCategory = invokeBaseRpcServices.queryDictItemsByCode("srmToErpTransfer", TenantContext.getTenant());
        Map<String, DictDTO> collect = new HashMap<>();
        if (CollectionUtil.isNotEmpty(srmCommodityCategory)) {
            collect = srmCommodityCategory.stream().collect(Collectors.toMap(DictDTO::getText, dict -> dict, (o1, o2) -> o2));
        }
        // These rows are sent to the ERP and are the ones whose fbk4 can change.
        List<PurchaseMaterialAttachments> collect1 = purchaseMaterialAttachments
                .stream()
                .filter(item -> "1".equals(item.getLimited()) && !"3".equals(item.getCertificationStatus()))
                .collect(Collectors.toList());
        // All lines go out in a single request.
        List<GoodsLiscenseManagerResultVO> headList = new ArrayList<>();
        // entryName is set on byId even when no line is sent.
        if (CollectionUtil.isNotEmpty(srmCommodityCategory) && Objects.nonNull(collect.get(byId.getPurchaseOrg()))) {
            byId.setEntryName(collect.get(byId.getPurchaseOrg()).getValue());
        }
        JSONObject jsonObject = new JSONObject();
        JSONObject object = new JSONObject();
        String message = "";
        // With no time-limited rows the ERP is not called and twoStatus becomes "3".
        if (CollectionUtil.isNotEmpty(collect1)) {
            // The whole loop is guarded, so a failure while building any line cancels the entire
            // request.
            try {
                for (PurchaseMaterialAttachments item : collect1) {
                    GoodsLiscenseManagerResultVO head = new GoodsLiscenseManagerResultVO();
                    head.setSeqid("");
                    head.setSrmid(StringUtils.isEmpty(item.getId()) ? "" : item.getId());
                    head.setGoodsid(byId.getCommodityId());
                    head.setLicenseid(StringUtils.isEmpty(item.getFbk4()) ? "" : item.getFbk4());
                    // Same principal parsing as the head push: the id runs from the second
                    // character up to the first "_".
                    if (StringUtils.isNotEmpty(byId.getPurchasePrincipal()) && (byId.getPurchasePrincipal()).contains("_")) {
                        head.setInputmanid(byId.getPurchasePrincipal().substring(CommonConstant.YES_1, byId.getPurchasePrincipal().indexOf("_")));
                    } else {
                        head.setInputmanid(StringUtils.isEmpty(byId.getPurchasePrincipal()) ? "" : byId.getPurchasePrincipal().substring(CommonConstant.YES_1));
                    }
                    // License dates use a date-only format.
                    head.setCredate(item.getCreateTime() == null ? "" : DateUtils.formatDate(item.getCreateTime(), "yyyy-MM-dd"));
                    if (CollectionUtil.isNotEmpty(srmCommodityCategory) && Objects.nonNull(collect.get(byId.getPurchaseOrg()))) {
                        head.setEntryid(collect.get(byId.getPurchaseOrg()).getValue());
                    } else {
                        head.setEntryid("");
                    }
                    head.setRelatlotids("");
                    head.setLicensetypeid(StringUtils.isEmpty(item.getCategoryid()) ? "" : item.getCategoryid());
                    head.setLicensecode(StringUtils.isEmpty(item.getCertificationNo()) ? "" : item.getCertificationNo());
                    head.setMaincontent(StringUtils.isEmpty(item.getCertificationContent()) ? "" : item.getCertificationContent());
                    head.setSigndate("");
                    head.setSigndepartment("");
                    // Validity dates are sent date-only; a missing date becomes "".
                    head.setValidondate(item.getEffectiveDate() == null ? "" : DateUtils.formatDate(item.getEffectiveDate(), "yyyy-MM-dd"));
                    head.setValidenddate(item.getExpiryDate() == null ? "" : DateUtils.formatDate(item.getExpiryDate(), "yyyy-MM-dd"));
                    head.setFilesopcode("");
                    // Example: certificationStatus "1" sends usestatus "1", and "2" sends "0"; "3"
                    // never reaches this point because of the filter.
                    if ("1".equals(item.getCertificationStatus())) {
                        head.setUsestatus("1");
                    } else {
                        head.setUsestatus("0");
                    }
                    head.setMemo("");
                    head.setStopreason("");
                    head.setSupplyid(StringUtils.isEmpty(byId.getSupplierCode()) ? "" : byId.getSupplierCode());
                    head.setSucon("");
                    head.setDocid("");
                    head.setLicense("");
                    head.setAptitudeflag("");
                    head.setOldlicenseid("");
                    // Approval memo and status are fixed values for every line.
                    head.setApprovememo("同意");
                    head.setApprovestatus("3");
                    // With b set, the current user and time stand in as approver; otherwise index
                    // 2 of the latest-per-assignee filtered list is used, and if neither applies
                    // the approver fields stay unset.
                    if (b) {
                        // The null check cannot trigger for a freshly created Date.
                        Date date = new Date();
                        head.setApprovedate(date == null ? "" : DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss"));
                        // An empty login sub-account makes substring(1) throw inside the try,
                        // which cancels the whole request.
                        head.setApprovemanid(SysUtil.getLoginUser().getSubAccount().substring(CommonConstant.YES_1));
                    } else if (CollectionUtil.isNotEmpty(agreeCollect) && agreeCollect.size() > 2 && Objects.nonNull(agreeCollect.get(2))) {
                        head.setApprovemanid(StringUtils.isEmpty(agreeCollect.get(2).getId()) ? "" : agreeCollect.get(2).getId().substring(CommonConstant.YES_1));
                        head.setApprovedate(agreeCollect.get(2).getEndDate() == null ? "" : DateUtils.formatDate(agreeCollect.get(2).getEndDate(), "yyyy-MM-dd HH:mm:ss"));
                    }
                    // The modifier comes from the attachment's auditor field, with its first
                    // character removed.
                    head.setModifymanid(StringUtils.isEmpty(item.getFbk3()) ? "" : item.getFbk3().substring(CommonConstant.YES_1));
                    head.setModifyreason("更新证件");
                    headList.add(head);
                }
                // data holds the list of lines instead of a single object.
                jsonObject.put("data", headList);
                log4g.info("商品首营附件信息推送ERP开始时间:" + DateUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss") + "——请求参数：" + jsonObject.toString());
                // Called under the caller's tenant with the license manager interface name.
                object = interfaceUtilNew.callInterface(TenantContext.getTenant(), ErpInterfaceNameEnum.GOODS_LICENSE_MANAGER.getValue(), jsonObject);
                log4g.info("商品首营附件信息推送ERP结束时间:" + DateUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss") + "——返回结果：" + object.toString());
            } catch (Exception e) {
                message = e.getMessage();
                log.error(":::商品首营附件信息推送ERP接口异常:{}" + e.getMessage());
                object = null;
            }
            String status = "";
            String msg = "";
            if (object != null) {
                status = object.getString("code");
                message = object.getString("message");
                String result = object.getString("result");
                if ("200".equals(status) && StringUtils.isNotEmpty(result)) {
                    String code = JSON.parseObject(result).getString("code");
                    msg = JSON.parseObject(result).getString("msg");
                    String data = JSON.parseObject(result).getString("data");
                    if ("0".equals(code)) {
                        // data is parsed as an array of the same line type that was sent.
                        List<GoodsLiscenseManagerResultVO> goodsLiscenseManagerResultVOS = JSONObject.parseArray(data, GoodsLiscenseManagerResultVO.class);
                        // ERP results are grouped by license type, and each attachment takes the
                        // license id of the first result with its category id.
                        Map<String, List<GoodsLiscenseManagerResultVO>> collect2 = goodsLiscenseManagerResultVOS.stream().collect(Collectors.groupingBy(GoodsLiscenseManagerResultVO::getLicensetypeid));
                        // Example: two attachments of category "C1" and results with licensetypeid
                        // "C1" both take the first result's license id. An attachment whose
                        // category is absent keeps its fbk4. groupingBy rejects a null
                        // licensetypeid with a NullPointerException, which leaves the method
                        // because this code is outside the try.
                        collect1.forEach(item -> {
                            if (CollectionUtil.isNotEmpty(collect2) && CollectionUtil.isNotEmpty(collect2.get(item.getCategoryid()))) {
                                item.setFbk4(collect2.get(item.getCategoryid()).get(0).getLicenseid());
                            }
                        });
                        // Success is recorded only on the object; the caller has to save it.
                        byId.setTwoStatus("1");
                        byId.setTwoMsg(msg);
                    } else {
                        // A business rejection keeps the result msg.
                        byId.setTwoStatus("2");
                        byId.setTwoMsg(msg);
                    }
                } else {
                    // A non-200 envelope or an empty result keeps the envelope message.
                    byId.setTwoStatus("2");
                    byId.setTwoMsg(message);
                }
            } else {
                // A transport failure is recorded with a fixed prefix followed by the exception
                // text.
                byId.setTwoStatus("2");
                byId.setTwoMsg("商品首营附件信息推送ERP接口返回异常" + message);
            }
        } else {
            // Status "3" means there was nothing time-limited to send.
            byId.setTwoStatus("3");
            byId.setTwoMsg("不存在有效期的行，直接推送证照接口");
        }
        // Runs even when the ERP call failed, persisting any fbk4 already on these rows.
        purchaseMaterialAttachmentsService.updateBatchById(collect1);
        // Rows with limited "0" are returned unchanged. Rows whose limited value is neither "0"
        // nor "1", such as null, are in neither list and are not returned.
        List<PurchaseMaterialAttachments> collect2 = purchaseMaterialAttachments.stream().filter(item -> "0".equals(item.getLimited()) && !"3".equals(item.getCertificationStatus())).collect(Collectors.toList());
        // The sale sync runs even when the ERP call failed, copying whatever fbk4 the rows already
        // hold.
        if (CollectionUtil.isNotEmpty(collect1)) {
            // Copies the new fbk4 onto the sale-side attachment paired by relationId and onto the
            // caller's list, so the license push that follows sees the ERP license id.
            Map<String, List<PurchaseMaterialAttachments>> collect3 = collect1.stream().collect(Collectors.groupingBy(BaseEntity::getId));
            if (CollectionUtil.isNotEmpty(collect3)) {
                purchaseMaterialAttachments.forEach(x -> {
                    SaleMaterialAttachments saleMaterialAttachments = new SaleMaterialAttachments();
                    if (CollectionUtil.isNotEmpty(collect3.get(x.getId()))) {
                        saleMaterialAttachments.setId(x.getRelationId());
                        saleMaterialAttachments.setFbk4(collect3.get(x.getId()).get(0).getFbk4());
                        newList.add(saleMaterialAttachments);
                        // collect1 holds the same objects as the caller's list, so this sets a
                        // value those objects already carry.
                        x.setFbk4(collect3.get(x.getId()).get(0).getFbk4());
                    }
                });
            }
        }
        // The returned list is time-limited rows first, then unlimited rows, each group in its
        // original order.
        if (CollectionUtil.isNotEmpty(collect2)) {
            // Unlimited rows are appended only after the sale-side sync, so they are returned
            // without an fbk4 update.
            collect1.addAll(collect2);
        }
        // Only sale twins of time-limited rows are written.
        if (CollectionUtil.isNotEmpty(newList)) {
            saleMaterialAttachmentsService.updateBatchById(newList);
        }
        // Returns the rows for the license file push, which reads each row's fbk4 and
        // attachmentId.
        return collect1;
    }


    /**
     * Runs asynchronously; the tenant is switched to a fixed account for the whole method and
     * restored when the method ends, also after an exception.
     */
    @Override
    @Async
    public void pushDataLicenseToERP(PurchaseMaterialHeadBase byId, List<PurchaseMaterialAttachments> purchaseMaterialAttachments) {
        // When this is called through the Spring proxy, the caller returns at once and any
        // exception stays in the async thread. The caller's tenant is saved here so it can be
        // restored in the finally block.
        String tenant = TenantContext.getTenant();
        // All reads and writes below, including the RPC lookups and updateById, run under this
        // fixed account.
        TenantContext.setTenant(DBElsaccout.DB_ELSACCOUT.getValue());
        // The try starts right after the tenant switch, so the restore always matches the switch.
        try {
        // Count of files that failed to push; any non-zero value gives threeStatus "2".
        int i = 0;
        // Messages are joined with no separator. Example: two failures give "a.pdf" + msg1 +
        // "b.pdf" + msg2 in one string.
        String errorMsg = "";
        // Reused for each call; "data" is overwritten before every request.
        JSONObject jsonObject = new JSONObject();
        JSONObject object = new JSONObject();
        // Purchase and sale file-attachment rows whose fbk10 changed, saved through the remote
        // base service at the end.
        List<PurchaseAttachmentDTO> allPurList = new ArrayList<>();
        List<SaleAttachmentDTO> allsaleList = new ArrayList<>();
        Map<String, List<PurchaseAttachmentDTO>> collect = new HashMap<>();
        List<SaleMaterialAttachments> newList = new ArrayList<>();
        // File-attachment rows for the head, grouped by id, so an attachment id can be resolved to
        // its file path and name.
        List<PurchaseAttachmentDTO> purchaseAttachmentDTOS = invokeBaseRpcServices.selectPurchaseAttachmentByMainId(byId.getId());
        if (CollectionUtil.isNotEmpty(purchaseAttachmentDTOS)) {
            // groupingBy throws if any returned row has a null id.
            collect = purchaseAttachmentDTOS.stream().collect(Collectors.groupingBy(BaseDTO::getId));
        }
        // A null or empty list skips all pushes, so threeStatus becomes "1" with nothing sent.
        if (CollectionUtil.isNotEmpty(purchaseMaterialAttachments)) {
            for (PurchaseMaterialAttachments item : purchaseMaterialAttachments) {
                // A comma-separated attachment id stands for several files; each is sent
                // separately and their returned ids are joined back into fbk10 in the same order.
                if (StringUtils.isNotEmpty(item.getAttachmentId()) && item.getAttachmentId().contains(",")) {
                    // Example: "11,22" is processed as the two ids "11" and "22"; ids with no file
                    // row are skipped without counting as failures.
                    List<String> strings = Arrays.asList(item.getAttachmentId().split(","));
                    List<PurchaseAttachmentDTO> purList = new ArrayList<>();
                    for (String id : strings) {
                        // Only the first file row with a given id is used.
                        if (CollectionUtil.isNotEmpty(collect) && CollectionUtil.isNotEmpty(collect.get(id))) {
                            PurchaseAttachmentDTO purchaseAttachmentDTO = collect.get(id).get(0);
                            // An attachment that already has fbk10 was pushed before and is not
                            // resent, but its id is still kept for the joined value.
                            if (StringUtils.isEmpty(purchaseAttachmentDTO.getFbk10())) {
                                GoodsLicensePictureResultVO head = new GoodsLicensePictureResultVO();
                                head.setGoodsid(byId.getCommodityId());
                                head.setLicenseid(StringUtils.isEmpty(item.getFbk4()) ? "" : item.getFbk4());
                                head.setApprovedocno(StringUtils.isEmpty(byId.getApprovalNumber()) ? "" : byId.getApprovalNumber());
                                head.setEntryid(byId.getEntryName());
                                head.setSrmid(item.getId());
                                head.setLicensename(StringUtils.isEmpty(purchaseAttachmentDTO.getFileName()) ? "" : purchaseAttachmentDTO.getFileName());
                                head.setSrmfilename(StringUtils.isEmpty(purchaseAttachmentDTO.getFileName()) ? "" : purchaseAttachmentDTO.getFileName());
                                head.setSrmaccessmgmtfiletype(item.getFileType());
                                // A missing or unreadable file gives null, which is still sent as
                                // the file content.
                                String s = downloadFileWithOutput(purchaseAttachmentDTO.getFilePath());
                                head.setFile(s);

                                jsonObject.put("data", head);
                                String message = "";
                                try {
                                    log4g.info("商品首营附件证照推送ERP开始时间:" + DateUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
                                    // The tenant passed to the ERP is the fixed account, not the
                                    // caller's original tenant.
                                    object = interfaceUtilNew.callInterface(DBElsaccout.DB_ELSACCOUT.getValue(), ErpInterfaceNameEnum.GOODS_LICENSE_PICETURE.getValue(), jsonObject);
                                    log4g.info("商品首营附件证照推送ERP结束时间:" + DateUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss") + "——返回结果：" + object.toString());
                                } catch (Exception e) {
                                    message = e.getMessage();
                                    log.error(":::商品首营附件证照推送ERP接口异常:{}" + e.getMessage());
                                    object = null;
                                }
                                String status = "";
                                String msg = "";
                                if (object != null) {
                                    status = object.getString("code");
                                    message = object.getString("message");
                                    String result = object.getString("result");
                                    if ("200".equals(status) && StringUtils.isNotEmpty(result)) {
                                        String code = JSON.parseObject(result).getString("code");
                                        msg = JSON.parseObject(result).getString("msg");
                                        if ("0".equals(code)) {
                                            String data = JSON.parseObject(result).getString("data");
                                            // The returned data becomes the file's fbk10; a file
                                            // with fbk10 set is skipped on later pushes.
                                            purchaseAttachmentDTO.setFbk10(data);
                                            SaleAttachmentDTO saleAttachmentDTO = new SaleAttachmentDTO();
                                            // The sale file row uses the purchase row's id,
                                            // because sendToSupplier copies the purchase file rows
                                            // to the sale side with their ids unchanged.
                                            saleAttachmentDTO.setId(purchaseAttachmentDTO.getId());
                                            saleAttachmentDTO.setFbk10(data);
                                            allsaleList.add(saleAttachmentDTO);
                                            purList.add(purchaseAttachmentDTO);
                                            allPurList.add(purchaseAttachmentDTO);
                                        } else {
                                            // Every failure increments i and appends the file name
                                            // and message; any failure marks threeStatus "2", even
                                            // if other files succeeded.
                                            i++;
                                            // A business rejection adds the file name and the
                                            // result msg.
                                            errorMsg = errorMsg + purchaseAttachmentDTO.getFileName() + msg;
                                        }
                                    } else {
                                        // A non-200 envelope or an empty result adds the file name
                                        // and the envelope message.
                                        i++;
                                        errorMsg = errorMsg + purchaseAttachmentDTO.getFileName() + message;
                                    }

                                } else {
                                    // A transport failure adds the file name, a fixed prefix and
                                    // the exception text.
                                    i++;
                                    errorMsg = errorMsg + purchaseAttachmentDTO.getFileName() + "商品首营附件证照推送ERP接口异常:" + message;
                                }
                            } else {
                                // Files pushed earlier keep their stored fbk10, so it is still
                                // part of the joined value.
                                purList.add(purchaseAttachmentDTO);
                            }
                        }
                    }
                    if (CollectionUtil.isNotEmpty(purList)) {
                        // Files that failed in this run have no fbk10 and are left out. Example:
                        // "11" succeeds with "A" and "22" fails, so fbk10 is "A"; if both succeed
                        // it is "A,B".
                        List<PurchaseAttachmentDTO> notCollect1 = purList.stream().filter(x -> StringUtils.isNotEmpty(x.getFbk10())).collect(Collectors.toList());
                        if (CollectionUtil.isNotEmpty(notCollect1)) {
                            SaleMaterialAttachments saleMaterialAttachments = new SaleMaterialAttachments();
                            List<String> fbk10List = notCollect1.stream().map(PurchaseAttachmentDTO::getFbk10).collect(Collectors.toList());
                            // With one id there is nothing to join, so that id is stored as it is.
                            if (fbk10List.size() > 1) {
                                String join = StringUtils.join(fbk10List, ",");
                                item.setFbk10(join);
                            } else {
                                item.setFbk10(fbk10List.get(0));
                            }
                            // The sale twin gets both the license id and the joined file ids.
                            saleMaterialAttachments.setId(item.getRelationId());
                            saleMaterialAttachments.setFbk4(item.getFbk4());
                            saleMaterialAttachments.setFbk10(item.getFbk10());
                            newList.add(saleMaterialAttachments);
                        }
                    }
                } else {
                    // Single-id attachments follow the same push and result handling as the
                    // multi-id branch.
                    if (StringUtils.isNotEmpty(item.getAttachmentId()) && !item.getAttachmentId().contains(",") && CollectionUtil.isNotEmpty(collect) && CollectionUtil.isNotEmpty(collect.get(item.getAttachmentId()))) {
                        // Only the first file row for the id is used.
                        PurchaseAttachmentDTO purchaseAttachmentDTO = collect.get(item.getAttachmentId()).get(0);
                        // A single file that already has fbk10 leaves the attachment's fbk10 as it
                        // is, unlike the multi-id branch, which rebuilds it from the stored
                        // values.
                        if (Objects.nonNull(purchaseAttachmentDTO) && StringUtils.isEmpty(purchaseAttachmentDTO.getFbk10())) {
                            SaleMaterialAttachments saleMaterialAttachments = new SaleMaterialAttachments();
                            GoodsLicensePictureResultVO head = new GoodsLicensePictureResultVO();
                            head.setGoodsid(byId.getCommodityId());
                            head.setLicenseid(StringUtils.isEmpty(item.getFbk4()) ? "" : item.getFbk4());
                            head.setApprovedocno(StringUtils.isEmpty(byId.getApprovalNumber()) ? "" : byId.getApprovalNumber());
                            head.setEntryid(byId.getEntryName());
                            head.setSrmid(item.getId());
                            head.setLicensename(StringUtils.isEmpty(purchaseAttachmentDTO.getFileName()) ? "" : purchaseAttachmentDTO.getFileName());
                            head.setSrmfilename(StringUtils.isEmpty(purchaseAttachmentDTO.getFileName()) ? "" : purchaseAttachmentDTO.getFileName());
                            head.setSrmaccessmgmtfiletype(item.getFileType());
                            String s = downloadFileWithOutput(purchaseAttachmentDTO.getFilePath());
                            head.setFile(s);
                            jsonObject.put("data", head);
                            String message = "";
                            try {
                                log4g.info("商品首营附件证照推送ERP开始时间:" + DateUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
                                object = interfaceUtilNew.callInterface(DBElsaccout.DB_ELSACCOUT.getValue(), ErpInterfaceNameEnum.GOODS_LICENSE_PICETURE.getValue(), jsonObject);
                                log4g.info("商品首营附件证照推送ERP结束时间:" + DateUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss") + "——返回结果：" + object.toString());
                            } catch (Exception e) {
                                message = e.getMessage();
                                log.error(":::商品首营附件证照推送ERP接口异常:{}" + e.getMessage());
                                object = null;
                            }
                            String status = "";
                            String msg = "";
                            if (object != null) {
                                status = object.getString("code");
                                message = object.getString("message");
                                String result = object.getString("result");
                                if ("200".equals(status) && StringUtils.isNotEmpty(result)) {
                                    String code = JSON.parseObject(result).getString("code");
                                    msg = JSON.parseObject(result).getString("msg");
                                    if ("0".equals(code)) {
                                        String data = JSON.parseObject(result).getString("data");
                                        // The sale twin is built only on success, so a failed file
                                        // leaves it untouched.
                                        saleMaterialAttachments.setId(item.getRelationId());
                                        saleMaterialAttachments.setFbk4(item.getFbk4());
                                        saleMaterialAttachments.setFbk10(data);
                                        purchaseAttachmentDTO.setFbk10(data);
                                        allPurList.add(purchaseAttachmentDTO);
                                        SaleAttachmentDTO saleAttachmentDTO = new SaleAttachmentDTO();
                                        saleAttachmentDTO.setId(purchaseAttachmentDTO.getId());
                                        saleAttachmentDTO.setFbk10(data);
                                        allsaleList.add(saleAttachmentDTO);
                                        // Unlike the multi-id branch, the data is stored directly
                                        // with no joining.
                                        item.setFbk10(data);
                                        newList.add(saleMaterialAttachments);
                                    } else {
                                        i++;
                                        errorMsg = errorMsg + purchaseAttachmentDTO.getFileName() + msg;
                                    }

                                } else {
                                    i++;
                                    errorMsg = errorMsg + purchaseAttachmentDTO.getFileName() + message;
                                }
                            } else {
                                i++;
                                errorMsg = errorMsg + purchaseAttachmentDTO.getFileName() + "商品首营附件证照推送ERP接口异常:" + message;
                            }
                        }
                    }
                }
            }
        }
        // Example: three files with one failure gives i = 1, so threeStatus is "2" and threeMsg
        // holds that file's message.
        if (i > 0) {
            byId.setThreeStatus("2");
            byId.setThreeMsg(errorMsg);
        } else {
            byId.setThreeStatus("1");
            byId.setThreeMsg("操作成功");
        }
        // Operation id is cleared before saving the head.
        byId.setOperationid(null);
        // Needs a logged-in user in context; if there is none this throws, and the tenant is still
        // restored by the finally block.
        log.info(SysUtil.getLoginUser().getSubAccount());
        // Saves the status fields and the cleared operationid under the fixed tenant.
        this.updateById(byId);
        if (CollectionUtil.isNotEmpty(newList)) {
            saleMaterialAttachmentsService.updateBatchById(newList);
        }
        // Every passed attachment is saved, which persists the fbk10 values set above.
        purchaseMaterialAttachmentsService.updateBatchById(purchaseMaterialAttachments);
        if (CollectionUtil.isNotEmpty(allPurList)) {
            // File-row updates go through the remote base service, and only when something
            // succeeded.
            invokeBaseRpcServices.updatePurchaseAttachmentBatchById(allPurList);
        }
        if (CollectionUtil.isNotEmpty(allsaleList)) {
            invokeBaseRpcServices.updateSaleAttachmentBatchById(allsaleList);
        }
        } finally {
            // Restores the tenant that was current when the method was entered.
            TenantContext.setTenant(tenant);
        }
    }

    /**
     * Reads a file under the configured upload path and returns it as Base64; any read error is
     * logged and null is returned, and that null is sent as the file content.
     */
    public String downloadFileWithOutput(String filePath) {
        // The path is UPLOAD_PATH followed directly by filePath, with no separator added. Example:
        // "/data/upload" + "/a/b.pdf".
        try (FileInputStream inputStream = new FileInputStream(UPLOAD_PATH + filePath)) {
            // The whole file is read into memory before encoding.
            byte[] bytes = IOUtils.toByteArray(inputStream);
            // Standard Base64 makes the text about a third larger than the file. Example: 3 bytes
            // become 4 characters.
            return Base64.getEncoder().encodeToString(bytes);
        } catch (Exception ex) {
            log.error(":::文件转码Base64异常:{}" + ex.getMessage());
            // Read errors are reduced to a null return; the caller does not check it.
            return null;
        }
    }

    /**
     * Copies the purchase head onto its sale counterpart with ids and accounts swapped, then saves
     * the other, knowledge and qt parts on both sides. Each part gets a fresh relation id, and its
     * old sale-side rows are deleted first when it already had one.
     */
    private void toPurchase(PurchaseMaterialHeadBase head, PurchaseMaterialHeadBaseVO purchaseMaterialHeadBase) {
        // Example: head id P1 with relationId S1 gives a sale head with id S1 and relationId P1,
        // and elsAccount and toElsAccount swapped.
        SaleMaterialHeadBase base = new SaleMaterialHeadBase();
        BeanUtil.copyProperties(head, base);
        // This overrides the id copied from head, so the update targets the sale row instead of
        // the purchase row.
        base.setId(head.getRelationId());
        base.setRelationId(head.getId());
        base.setElsAccount(head.getToElsAccount());
        base.setToElsAccount(head.getElsAccount());
        // The sale head is written before any part, and before the qt material numbers reach head.
        saleMaterialHeadBaseService.updateSaleMaterialHeadBase(base);
        PurchaseMaterialHeadOther other = purchaseMaterialHeadBase.getOther();
        if (Objects.nonNull(other)) {
            // Old sale rows are removed only when the part was linked before; on the first save
            // nothing is deleted.
            if (StringUtils.isNotEmpty(other.getRelationId())) {
                saleMaterialHeadOtherService.delByMainId(head.getRelationId());
            }
            // After-sales fields from the VO override the return-exchange and other-support values
            // of the part.
            if (Objects.nonNull(purchaseMaterialHeadBase.getAfterSales())) {
                other.setMethodReturnExchange(purchaseMaterialHeadBase.getAfterSales().getMethodReturnExchange());
                other.setOtherSupport(purchaseMaterialHeadBase.getAfterSales().getOtherSupport());
            }
            other.setElsAccount(head.getElsAccount());
            // The bus account is a fixed value for all three parts.
            other.setBusAccount("3031207");
            other.setToElsAccount(head.getToElsAccount());
            // A new relation id on every call means the sale row gets a new id each time, which is
            // why the old rows are deleted first.
            String s = IdWorker.getIdStr();
            other.setRelationId(s);
            other.setHeadId(head.getId());
            // The purchase part is updated when it already has an id; otherwise it is inserted
            // with a generated one.
            if (StringUtils.isNotEmpty(other.getId())) {
                purchaseMaterialHeadOtherService.updatePurchaseMaterialHeadOther(other);
            } else {
                String id = IdWorker.getIdStr();
                other.setId(id);
                purchaseMaterialHeadOtherService.savePurchaseMaterialHeadOther(other);
            }
            // The sale copy swaps the ids: its id is the purchase relationId and its relationId
            // the purchase id, with headId pointing at the sale head.
            SaleMaterialHeadOther MaterialHeadOther = new SaleMaterialHeadOther();
            BeanUtils.copyProperties(other, MaterialHeadOther);
            MaterialHeadOther.setElsAccount(head.getToElsAccount());
            // toElsAccount on the sale side is the current tenant.
            MaterialHeadOther.setToElsAccount(TenantContext.getTenant());
            MaterialHeadOther.setRelationId(other.getId());
            MaterialHeadOther.setHeadId(head.getRelationId());
            // This id matches the relationId just saved on the purchase part, keeping the pair
            // linked.
            MaterialHeadOther.setId(other.getRelationId());
            saleMaterialHeadOtherService.saveSaleMaterialHeadOther(MaterialHeadOther);
        }

        // Same delete, re-link and save sequence as for the other part.
        PurchaseMaterialHeadKnowledge knowledge = purchaseMaterialHeadBase.getKnowledge();
        if (Objects.nonNull(knowledge)) {
            // The delete uses the sale head id, so it removes every knowledge row under that head.
            if (StringUtils.isNotEmpty(knowledge.getRelationId())) {
                saleMaterialHeadKnowledgeService.delByMainId(head.getRelationId());
            }
            knowledge.setElsAccount(head.getElsAccount());
            knowledge.setBusAccount("3031207");
            knowledge.setToElsAccount(head.getToElsAccount());
            String s = IdWorker.getIdStr();
            knowledge.setRelationId(s);
            knowledge.setHeadId(head.getId());
            // Update or insert, as for the other part.
            if (StringUtils.isNotEmpty(knowledge.getId())) {
                purchaseMaterialHeadKnowledgeService.updatePurchaseMaterialHeadKnowledge(knowledge);
            } else {
                String id = IdWorker.getIdStr();
                knowledge.setId(id);
                purchaseMaterialHeadKnowledgeService.savePurchaseMaterialHeadKnowledge(knowledge);
            }
            // The sale knowledge row gets the swapped ids and accounts, as for the other part.
            SaleMaterialHeadKnowledge saleMaterialHeadKnowledge = new SaleMaterialHeadKnowledge();
            BeanUtils.copyProperties(knowledge, saleMaterialHeadKnowledge);
            saleMaterialHeadKnowledge.setElsAccount(head.getToElsAccount());
            saleMaterialHeadKnowledge.setToElsAccount(TenantContext.getTenant());
            saleMaterialHeadKnowledge.setRelationId(knowledge.getId());
            saleMaterialHeadKnowledge.setHeadId(head.getRelationId());
            saleMaterialHeadKnowledge.setId(knowledge.getRelationId());
            saleMaterialHeadKnowledgeService.saveSaleMaterialHeadKnowledge(saleMaterialHeadKnowledge);
        }

        // Same sequence as the other parts, and it also copies material numbers onto head.
        PurchaseMaterialHeadQt qt = purchaseMaterialHeadBase.getQt();
        if (Objects.nonNull(qt)) {
            // Deletes every sale qt row under the sale head when qt was linked before.
            if (StringUtils.isNotEmpty(qt.getRelationId())) {
                saleMaterialHeadQtService.delByMainId(head.getRelationId());
            }
            // Material numbers from qt are copied onto the head before the final updateById
            // persists them.
            head.setMaterialNumber(qt.getMaterialNumber());
            // The sale head was copied before this point, so it does not receive these numbers in
            // this call.
            head.setOldMaterialNumber(qt.getOldMaterialNumber());

            qt.setElsAccount(head.getElsAccount());
            qt.setBusAccount("3031207");
            qt.setToElsAccount(head.getToElsAccount());
            String s = IdWorker.getIdStr();
            qt.setRelationId(s);
            qt.setHeadId(head.getId());
            if (StringUtils.isNotEmpty(qt.getId())) {
                purchaseMaterialHeadQtService.updatePurchaseMaterialHeadQt(qt);
            } else {
                String id = IdWorker.getIdStr();
                qt.setId(id);
                purchaseMaterialHeadQtService.savePurchaseMaterialHeadQt(qt);
            }
            // The sale qt copy starts from the updated qt, including its new ids.
            SaleMaterialHeadQt saleMaterialHeadQt = new SaleMaterialHeadQt();
            BeanUtils.copyProperties(qt, saleMaterialHeadQt);
            // Unlike the other parts, the sale qt takes its els account from qt after it was set
            // to the head's toElsAccount, which gives the same value.
            saleMaterialHeadQt.setElsAccount(qt.getToElsAccount());
            // toElsAccount on the sale side is the current tenant, as for the other parts.
            saleMaterialHeadQt.setToElsAccount(TenantContext.getTenant());
            saleMaterialHeadQt.setRelationId(qt.getId());
            saleMaterialHeadQt.setHeadId(head.getRelationId());
            saleMaterialHeadQt.setId(qt.getRelationId());
            saleMaterialHeadQtService.saveSaleMaterialHeadQt(saleMaterialHeadQt);
        }
        // Saves the purchase head last, with the status set by the caller and any qt material
        // numbers.
        this.updateById(head);
    }

    /**
     * Batch delete through the mapper's deleteByIds.
     */
    @Override
    public void deleteByIds(Set<String> ids) {
        baseMapper.deleteByIds(ids);
    }

    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void sendToSupplier(PurchaseMaterialHeadBaseVO purchaseMaterialHeadBaseVo) {
        // A supplier account is required before anything is written.
        PurchaseMaterialHeadBase purchaseHead = (PurchaseMaterialHeadBase) SysUtil.copyProperties(purchaseMaterialHeadBaseVo, PurchaseMaterialHeadBase.class);
        // A blank supplier account stops the method before any write.
        if (StringUtils.isBlank(purchaseHead.getToElsAccount())) {
            throw new ELSBootException("请选择供应商信息");
        }
        // Each send resets the purchase head to the new audit state.
        purchaseHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        SaleMaterialHeadBase saleHead = new SaleMaterialHeadBase();
        BeanUtils.copyProperties(purchaseHead, saleHead);
        // The sale head points back at the purchase head through relationId.
        saleHead.setRelationId(purchaseHead.getId());
        saleHead.setElsAccount(purchaseHead.getToElsAccount());
        // The sale head records the current tenant as its bus account and the supplier as its own
        // account.
        saleHead.setBusAccount(TenantContext.getTenant());
        saleHead.setDocumentStatus(MaterialHeadBaseStatusEnum.SALE_CONFIRM.getValue());
        // The modified flag is reset to "0" on every send.
        saleHead.setModified("0");
        // An existing relation id means the sale head already exists and is updated in place;
        // otherwise a new id is generated.
        if (StringUtils.isNotBlank(purchaseHead.getRelationId())) {
            // A head sent earlier keeps its sale id, so repeated sends update the same sale row.
            saleHead.setId(purchaseHead.getRelationId());
            saleMaterialHeadBaseService.updateById(saleHead);
        } else {
            // The first send creates the sale head with a generated id.
            saleHead.setId(IdWorker.getIdStr());
            saleMaterialHeadBaseService.save(saleHead);
        }
        // Links the purchase head to the sale head; the deletes below depend on this relationId.
        purchaseHead.setRelationId(saleHead.getId());
        purchaseHead.setDocumentStatus(MaterialHeadBaseStatusEnum.SALE_CONFIRM.getValue());
        // Saves the new audit state, SALE_CONFIRM status and relationId.
        baseMapper.updateById(purchaseHead);
        PurchaseMaterialHeadOther purchaseOther = purchaseMaterialHeadBaseVo.getOther();
        if (purchaseOther != null) {
            // The sale other row is copied from the purchase part and gets a new id on each send.
            SaleMaterialHeadOther saleMaterialHeadOther = (SaleMaterialHeadOther) SysUtil.copyProperties(purchaseOther, SaleMaterialHeadOther.class);
            saleMaterialHeadOther.setId(IdWorker.getIdStr());
            saleMaterialHeadOther.setRelationId(purchaseOther.getId());
            saleMaterialHeadOther.setBusAccount(TenantContext.getTenant());
            saleMaterialHeadOther.setElsAccount(purchaseHead.getToElsAccount());
            saleMaterialHeadOther.setHeadId(saleHead.getId());
            // The purchase part is re-linked to the new sale id before the old sale rows are
            // removed.
            purchaseOther.setRelationId(saleMaterialHeadOther.getId());
            purchaseMaterialHeadOtherService.updateById(purchaseOther);
            // Old sale-side rows for this head are removed before the fresh copy is saved, so each
            // send leaves one sale copy per part.
            saleMaterialHeadOtherService.delByMainId(purchaseHead.getRelationId());
            // The fresh sale row is saved after the delete, so it is not removed with the old
            // ones.
            saleMaterialHeadOtherService.save(saleMaterialHeadOther);
        }
        // Knowledge follows the same copy, re-link, delete and save order as the other part.
        PurchaseMaterialHeadKnowledge purchaseknowledge = purchaseMaterialHeadBaseVo.getKnowledge();
        if (purchaseknowledge != null) {
            SaleMaterialHeadKnowledge saleMaterialHeadKnowledge = (SaleMaterialHeadKnowledge) SysUtil.copyProperties(purchaseknowledge, SaleMaterialHeadKnowledge.class);
            saleMaterialHeadKnowledge.setId(IdWorker.getIdStr());
            saleMaterialHeadKnowledge.setBusAccount(TenantContext.getTenant());
            saleMaterialHeadKnowledge.setRelationId(purchaseknowledge.getId());
            saleMaterialHeadKnowledge.setElsAccount(purchaseHead.getToElsAccount());
            saleMaterialHeadKnowledge.setHeadId(saleHead.getId());
            purchaseknowledge.setRelationId(saleMaterialHeadKnowledge.getId());
            purchaseMaterialHeadKnowledgeService.updateById(purchaseknowledge);
            // Old sale knowledge rows under the sale head are removed before the new one is saved.
            saleMaterialHeadKnowledgeService.delByMainId(purchaseHead.getRelationId());
            saleMaterialHeadKnowledgeService.save(saleMaterialHeadKnowledge);
        }
        // Qt follows the same order as the other part.
        PurchaseMaterialHeadQt purchaseQt = purchaseMaterialHeadBaseVo.getQt();
        if (purchaseQt != null) {
            SaleMaterialHeadQt saleMaterialHeadQt = (SaleMaterialHeadQt) SysUtil.copyProperties(purchaseQt, SaleMaterialHeadQt.class);
            saleMaterialHeadQt.setId(IdWorker.getIdStr());
            saleMaterialHeadQt.setRelationId(purchaseQt.getId());
            saleMaterialHeadQt.setBusAccount(TenantContext.getTenant());
            saleMaterialHeadQt.setElsAccount(purchaseHead.getToElsAccount());
            saleMaterialHeadQt.setHeadId(saleHead.getId());
            purchaseQt.setRelationId(saleMaterialHeadQt.getId());
            purchaseMaterialHeadQtService.updateById(purchaseQt);
            // Old sale qt rows are removed before the new one is saved.
            saleMaterialHeadQtService.delByMainId(purchaseHead.getRelationId());
            saleMaterialHeadQtService.save(saleMaterialHeadQt);
        }
        // A null list fails at isEmpty. An empty list leaves attachments and file rows on both
        // sides as they were.
        List<PurchaseMaterialAttachments> attachments = purchaseMaterialHeadBaseVo.getPurchaseAttachments();
        List<SaleMaterialAttachments> saleAttachments = new ArrayList<>();
        // Attachments on both sides are deleted and recreated with new paired ids; each purchase
        // row's relationId is its sale row's id and the reverse.
        if (!attachments.isEmpty()) {
            // Both sides are cleared first: the sale rows by sale head id, the purchase rows by
            // purchase head id.
            saleMaterialAttachmentsService.deleteByMainId(purchaseHead.getRelationId());
            purchaseMaterialAttachmentsService.deleteByMainId(purchaseHead.getId());
            for (PurchaseMaterialAttachments attachmentDTO : attachments) {
                // Two new ids per attachment: one for the purchase row and one for its sale twin.
                String id = IdWorker.getIdStr();
                String relationId = IdWorker.getIdStr();
                attachmentDTO.setId(id);
                attachmentDTO.setRelationId(relationId);
                attachmentDTO.setHeadId(purchaseHead.getId());
                // The purchase row belongs to the current tenant and carries the fixed account as
                // both bus and partner account.
                attachmentDTO.setElsAccount(TenantContext.getTenant());
                // Status "0" attachments start in the module's own NEW audit state.
                if ("0".equals(attachmentDTO.getCertificationStatus())) {
                    // The fully qualified name picks this module's AuditStatusEnum, since the
                    // imported AuditStatusEnum has the same simple name.
                    attachmentDTO.setFbk1(com.selbelor.modules.materialExtend.enumerate.AuditStatusEnum.NEW.getValue());
                }
                // Bus and partner accounts are set to the fixed account.
                attachmentDTO.setBusAccount(DBElsaccout.DB_ELSACCOUT.getValue());
                attachmentDTO.setToElsAccount(DBElsaccout.DB_ELSACCOUT.getValue());
                SaleMaterialAttachments saleMaterialAttachment = new SaleMaterialAttachments();
                BeanUtils.copyProperties(attachmentDTO, saleMaterialAttachment);
                // The sale id and relationId are the purchase pair swapped.
                saleMaterialAttachment.setId(relationId);
                saleMaterialAttachment.setRelationId(id);
                saleMaterialAttachment.setElsAccount(DBElsaccout.DB_ELSACCOUT.getValue());
                // The sale row hangs under the sale head.
                saleMaterialAttachment.setHeadId(purchaseHead.getRelationId());
                saleMaterialAttachment.setBusAccount(DBElsaccout.DB_ELSACCOUT.getValue());
                // The sale row's partner account is the current tenant.
                saleMaterialAttachment.setToElsAccount(TenantContext.getTenant());
                saleAttachments.add(saleMaterialAttachment);
            }
            // Purchase rows are saved first, then their sale twins.
            purchaseMaterialAttachmentsService.saveBatch(attachments);
            saleMaterialAttachmentsService.saveBatch(saleAttachments);
            // The remote service is looked up from the context here, not taken from the injected
            // field.
            InvokeBaseRpcService invokeBaseRpcService = (InvokeBaseRpcService) SpringContextUtils.getBean(InvokeBaseRpcService.class);
            // Sale file attachments are rebuilt from the purchase ones and re-pointed to the sale
            // head.
            invokeBaseRpcService.deleteSaleAttachmentByMainId(purchaseHead.getRelationId());
            // A null result fails at isEmpty below.
            List<PurchaseAttachmentDTO> list = invokeBaseRpcService.selectPurchaseAttachmentByMainId(purchaseHead.getId());
            List<SaleAttachmentDTO> saleDto = new ArrayList<>();
            if (!list.isEmpty()) {
                for (PurchaseAttachmentDTO dto : list) {
                    SaleAttachmentDTO saleAttachmentDTO = new SaleAttachmentDTO();
                    // The copy keeps each file row's id, so pushDataLicenseToERP can address
                    // purchase and sale file rows with the same id.
                    BeanUtils.copyProperties(dto, saleAttachmentDTO);
                    saleAttachmentDTO.setHeadId(purchaseHead.getRelationId());
                    saleDto.add(saleAttachmentDTO);
                }
                // The copied rows are re-pointed to the sale head and inserted in one batch.
                invokeBaseRpcService.insertSaleAttachmentBatchSomeColumn(saleDto);
            }
        }
    }


    /**
     * Builds the VO from the head and its newest other row; knowledge, qt and attachments are not
     * loaded here.
     */
    @Override
    public PurchaseMaterialHeadBaseVO selectWithoutElsAccountById(String id) {
        PurchaseMaterialHeadBaseVO purchaseMaterialHeadBaseVO = new PurchaseMaterialHeadBaseVO();
        // Spring BeanUtils rejects a null source, so an unknown id throws here.
        PurchaseMaterialHeadBase purchaseMaterialHeadBase = baseMapper.selectWithoutElsAccount(id);
        BeanUtils.copyProperties(purchaseMaterialHeadBase, purchaseMaterialHeadBaseVO);
        // The other rows are read with the same id, through the other service's
        // selectWithoutElsAccountByMainId.
        List<PurchaseMaterialHeadOther> others = purchaseMaterialHeadOtherService.selectWithoutElsAccountByMainId(id);
        PurchaseMaterialHeadOther other = new PurchaseMaterialHeadOther();
        if (CollectionUtil.isNotEmpty(others)) {
            // When several other rows exist, the most recently created one is used.
            other = others.stream().max(Comparator.comparing(BaseEntity::getCreateTime)).get();
            // other is set on the VO only when at least one row exists.
            purchaseMaterialHeadBaseVO.setOther(other);
        }
        PurchaseMaterialAfterSalesVO afterSalesVO = new PurchaseMaterialAfterSalesVO();
        // other is never null here, so after-sales is always set, empty when no other row exists.
        if (Objects.nonNull(other)) {
            // After-sales fields are taken from the same other row, or from an empty one.
            BeanUtils.copyProperties(other, afterSalesVO);
            purchaseMaterialHeadBaseVO.setAfterSales(afterSalesVO);
        }
        // The returned VO carries only the head fields, the optional other part and the
        // after-sales fields.
        return purchaseMaterialHeadBaseVO;
    }


}
