package com.selbelor.modules.ebidding.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.conditions.update.LambdaUpdateChainWrapper;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.WorkFlowUtil;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;
import com.selbelor.modules.contract.dto.PurchaseContractHeadDTO;
import com.selbelor.modules.contract.dto.PurchaseContractItemDTO;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusItemEnum;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingHead;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItem;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItemHis;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingSupplier;
import com.selbelor.modules.ebidding.enumerate.EbiddingItemStatusEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingScopeEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingStartWayEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingStatusEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingWayEnum;
import com.selbelor.modules.ebidding.job.utils.EbiddingJobUtil;
import com.selbelor.modules.ebidding.mapper.PurchaseEbiddingHeadMapper;
import com.selbelor.modules.ebidding.service.PublicEbiddingService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingHeadService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingItemHisService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingItemService;
import com.selbelor.modules.ebidding.vo.PurchaseEbiddingConfirmVO;
import com.selbelor.modules.ebidding.vo.PurchaseEbiddingHeadVO;
import com.selbelor.modules.inquiry.enumerate.SrmPublicScopeEnum;
import com.selbelor.modules.inquiry.qualification.service.PurchaseExecuteReviewService;
import com.selbelor.modules.inquiry.service.PublishToB2BService;
import com.selbelor.modules.rpc.service.InquiryInvokeContractService;
import com.selbelor.modules.workflow.modules.dto.SubmitAuditDTO;

import jakarta.annotation.Resource;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * 竞价发布单 实现类
 *
 */
@Service
public class PurchaseEbiddingHeadServiceImpl extends BaseServiceImpl<PurchaseEbiddingHeadMapper, PurchaseEbiddingHead> implements PurchaseEbiddingHeadService, PurchaseExecuteReviewService {

    @Autowired
    private PurchaseEbiddingItemService purchaseEbiddingItemService;

    @Autowired
    @Lazy
    private PublicEbiddingService publicEbiddingService;

    @Autowired
    private PublishToB2BService publishToB2BService;

    @Autowired
    private PurchaseEbiddingItemHisService purchaseEbiddingItemHisService;

    @Resource
    private InquiryInvokeContractService inquiryInvokeContractService;

    private void checkConfirm(PurchaseEbiddingHeadVO headVO) {
        List<PurchaseEbiddingConfirmVO> confirmList = headVO.getPurchaseEbiddingConfirmList();
        if (CollectionUtils.isEmpty(confirmList)) {
            return;
        }
        AtomicInteger i = new AtomicInteger(1);
        confirmList.forEach(e -> {
            if (!"2".equals(e.getWriteType())) {
                Assert.isTrue(!CollectionUtils.isEmpty(e.getConfirmItemList()), I18nUtil.translate("i18n__n[0]cURidBjSM_9579f2", "确认项，第[${0}]行预制选项没有填写", new String[]{i.toString()}));
            }
            i.getAndIncrement();
        });
    }

    /**
     * 将头信息的对应字段映射到行表中
     */
    private static void headToItem(PurchaseEbiddingHead head, PurchaseEbiddingItem item) {
        // For package and batch bidding the head's tax rate, tax code and currency win whenever
        // they are non-blank; for other ways the item keeps its own value and only falls back to
        // the head's when blank.
        List<String> checkWayList = Arrays.asList(EbiddingWayEnum.PACKAGE.getValue(), EbiddingWayEnum.BATCH.getValue());
        if (checkWayList.contains(head.getEbiddingWay())) {
            item.setTaxRate(StrUtil.isBlank(head.getTaxRate()) ? item.getTaxRate() : head.getTaxRate());
            item.setTaxCode(StrUtil.isBlank(head.getTaxCode()) ? item.getTaxCode() : head.getTaxCode());
            item.setCurrency(StrUtil.isBlank(head.getCurrency()) ? item.getCurrency() : head.getCurrency());
        } else {
            item.setTaxRate(StrUtil.isBlank(item.getTaxRate()) ? head.getTaxRate() : item.getTaxRate());
            item.setTaxCode(StrUtil.isBlank(item.getTaxCode()) ? head.getTaxCode() : item.getTaxCode());
            item.setCurrency(StrUtil.isBlank(item.getCurrency()) ? head.getCurrency() : item.getCurrency());
        }
        item.setEffectiveDate(item.getEffectiveDate() == null ? head.getEffectiveDate() : item.getEffectiveDate());
        item.setExpiryDate(item.getExpiryDate() == null ? head.getExpiryDate() : item.getExpiryDate());
        // 状态也需要设置
        item.setAuditStatus(head.getResultAuditStatus());
        // These two lines always overwrite the item's effective and expiry dates with the head's,
        // so the null-fallback assignments just above have no lasting effect on the result.
        item.setEffectiveDate(head.getEffectiveDate());
        item.setExpiryDate(head.getExpiryDate());
    }

    /**
     * 发布前是否需要审批
     */
    private boolean publishAudit(PurchaseEbiddingHeadVO headVO) {
        // An approval is submitted only when pre-publish audit is switched on ("1") and the head
        // has not already finished auditing; once approval is finished a second call falls through
        // and publishes directly.
        if ("1".equals(headVO.getPublishAudit()) && !AuditStatusEnum.AUDIT_FINISH.getValue().equals(headVO.getAuditStatus())) {
            List<PurchaseEbiddingItem> itemList = headVO.getPurchaseEbiddingItemList();
            List<PurchaseEbiddingSupplier> supplierList = headVO.getPurchaseEbiddingSupplierList();
            List<PurchaseAttachmentDemandDTO> demandList = headVO.getPurchaseAttachmentDemandList();
            List<PurchaseEbiddingConfirmVO> confirmList = headVO.getPurchaseEbiddingConfirmList();
            // The head is saved as NEW before the workflow submission so that the approval has a
            // persisted business id to point at; a blank id means a first save, otherwise the
            // existing record and its attachments are updated.
            headVO.setEbiddingStatus(EbiddingStatusEnum.NEW.getValue());
            if (StrUtil.isBlank(headVO.getId())) {
                saveMain(headVO, itemList, supplierList, demandList, confirmList, new ArrayList<>());
            } else {
                updateMain(headVO, itemList, supplierList, demandList, confirmList, headVO.getPurchaseAttachmentList());
            }
            // A blank project name becomes an empty string so the process title never shows
            // "null".
            String name = StrUtil.isNotBlank(headVO.getProjectName()) ? headVO.getProjectName() : "";
            SubmitAuditDTO dto = SubmitAuditDTO.builder()
                    .businessId(headVO.getId())
                    .businessType("publishEbidding")
                    .processTitle("竞价发布前审批，单号：" + headVO.getEbiddingNumber() + " " + name)
                    .businessObj(JSONObject.parseObject(JSONObject.toJSONString(headVO)))
                    .build();
            WorkFlowUtil.submit(dto);
            // Returning true tells the caller to stop: publishing continues later through the
            // approval flow, not in this call.
            return true;
        }
        return false;
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void publish(PurchaseEbiddingHeadVO headVO) {

        // Validation runs before publishAudit, so a document that fails these checks is neither
        // saved nor sent for approval.
        checkEnquirySameMaterial(headVO.getPurchaseEbiddingItemList());
        checkMaterialNumber(headVO.getPurchaseEbiddingItemList());
        checkAndSetParam(headVO);
        if (publishAudit(headVO)) {
            return;
        }
        PurchaseEbiddingHead head = new PurchaseEbiddingHead();
        BeanUtils.copyProperties(headVO, head);
        if (StrUtil.isBlank(head.getId())) {
            this.baseMapper.insert(head);
        } else {
            // The update count is read before the assertion, but updatePurchaseEbiddingHead runs
            // in between; when the count is zero the assertion throws and the transaction
            // annotation rolls back on the RuntimeException.
            int count = this.baseMapper.updateById(head);
            updatePurchaseEbiddingHead(head);
            Assert.isTrue(count > 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));
            // Child tables are cleared here and refilled by insertInitTable and the insert steps
            // below, so those steps must keep running after this delete.
            deleteSubTable(head.getId());
        }
        // Copy the generated id back to the VO, because later steps such as the demand write-back
        // read from the VO.
        headVO.setId(head.getId());
        // A start job is scheduled only for automatic start; other start ways need a separate
        // action to begin bidding.
        if(EbiddingStartWayEnum.AUTO.getValue().equals(head.getStartWay())) {
            EbiddingJobUtil.createStartJob(head,head.getBeginTime());
        }
        insertInitTable(head.getId(),headVO.getPurchaseEbiddingItemList(),headVO.getPurchaseEbiddingConfirmList());

        List<PurchaseEbiddingSupplier> supplierList = headVO.getPurchaseEbiddingSupplierList();
        // 进行竞价信息发布前处理供应商列表信息
        handleEnquirySupplierList(head,supplierList);
        // With suppliers the bid is published to them; with an empty or null list the data is only
        // inserted.
        if (CollectionUtil.isNotEmpty(supplierList)) {
            // 发布，往表中插入数据
            publishEbidding(head, headVO.getPurchaseEbiddingItemList(),supplierList,
                    headVO.getPurchaseAttachmentDemandList(), headVO.getPurchaseEbiddingConfirmList());
        } else {
            // 无供应商，往表中插入数据
            insertData(head, headVO.getPurchaseEbiddingItemList(),supplierList,
                    headVO.getPurchaseAttachmentDemandList(), headVO.getPurchaseEbiddingConfirmList());
        }

        // 回写需求行状态为已建竞价
        goBackDemand(headVO.getPurchaseEbiddingItemList(), PurchaseRequestStatusItemEnum.AUCTIONS_BUILT.getValue());

        if (EbiddingScopeEnum.PUBLIC.getValue().equals(headVO.getEbiddingScope())) {
            // A null public scope is mapped to an empty string before the enum lookup.
            String publicScope = head.getPublicScope() == null ? "" : head.getPublicScope();
            switch (SrmPublicScopeEnum.toType(publicScope)) {
                case ALL:
                    publishToB2BService.publishToB2B(head, headVO.getPurchaseEbiddingItemList());
                    break;
                case SRM:
                    break;
                // Any scope other than ALL or SRM returns here, skipping the notice; ALL also
                // pushes to B2B before the notice, and SRM publishes only the notice.
                default:
                    return;
            }
            // 发布公告
            publicEbiddingService.publishNotice(head);
        }
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void newRoundPublish(PurchaseEbiddingHeadVO headVO) {
        // A new round skips the same-material and material-number checks and the demand write-back
        // that the first publish performs.
        checkAndSetParam(headVO);
        if (publishAudit(headVO)) {
            return;
        }
        PurchaseEbiddingHead head = new PurchaseEbiddingHead();
        BeanUtils.copyProperties(headVO, head);
        if (StrUtil.isBlank(head.getId())) {
            this.baseMapper.insert(head);
        } else {
            int count = this.baseMapper.updateById(head);
            updatePurchaseEbiddingHead(head);
            Assert.isTrue(count > 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));
            deleteSubTable(head.getId());
        }
        headVO.setId(head.getId());
        // New attachments are saved after the id is copied back, so a freshly inserted head
        // already has its id here.
        saveNewPurchaseAttachmentList(headVO);
        if(EbiddingStartWayEnum.AUTO.getValue().equals(head.getStartWay())) {
            EbiddingJobUtil.createStartJob(head,head.getBeginTime());
        }
        insertInitTable(head.getId(),headVO.getPurchaseEbiddingItemList(),headVO.getPurchaseEbiddingConfirmList());

        List<PurchaseEbiddingSupplier> supplierList = headVO.getPurchaseEbiddingSupplierList();
        // 进行竞价信息发布前处理供应商列表信息
        handleEnquirySupplierList(head,supplierList);
        if (CollectionUtil.isNotEmpty(supplierList)) {
            // 发布，往表中插入数据
            publishEbidding(head, headVO.getPurchaseEbiddingItemList(),supplierList,
                    headVO.getPurchaseAttachmentDemandList(), headVO.getPurchaseEbiddingConfirmList());
        } else {
            // 无供应商，往表中插入数据
            insertData(head, headVO.getPurchaseEbiddingItemList(),supplierList,
                    headVO.getPurchaseAttachmentDemandList(), headVO.getPurchaseEbiddingConfirmList());
        }

        if (EbiddingScopeEnum.PUBLIC.getValue().equals(headVO.getEbiddingScope())) {
            String publicScope = head.getPublicScope() == null ? "" : head.getPublicScope();
            // Scopes other than SRM or ALL publish nothing public; here the notice goes out before
            // the B2B push, the reverse of the order in publish.
            if (publicScope.equals(SrmPublicScopeEnum.SRM.getValue()) || publicScope.equals(SrmPublicScopeEnum.ALL.getValue())) {
                // 发布公告
                publicEbiddingService.publishNotice(head);
                if (publicScope.equals(SrmPublicScopeEnum.ALL.getValue())) {
                    publishToB2BService.publishToB2B(head, headVO.getPurchaseEbiddingItemList());
                }
            }
        }

    }

    @Override
    public List<PurchaseContractHeadDTO> generateContract(PurchaseEbiddingHeadVO headVO) {
        String templateNumber = headVO.getTemplateNumber();
        String templateName = headVO.getTemplateName();
        String templateAccount = headVO.getTemplateAccount();
        Integer templateVersion = headVO.getTemplateVersion();
        String id = headVO.getId();
        PurchaseEbiddingHead dbHead = this.baseMapper.selectById(id);
        // 查询竞价行表
        List<PurchaseEbiddingItem> itemList = purchaseEbiddingItemService.selectByMainId(id);
        // 将中标的行按供应商进行分组
        Map<String, List<PurchaseEbiddingItem>> accountMap = itemList.stream().filter(item -> EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus())).collect(Collectors.groupingBy(PurchaseEbiddingItem::getToElsAccount));
        // With no winning rows nothing is generated, the generated flag is left unchanged and null
        // is returned.
        if (CollectionUtil.isNotEmpty(accountMap)) {
            // 分别将供应商组装成合同和合同的行
            List<PurchaseContractHeadDTO> headDTOS = new ArrayList<>();
            List<PurchaseContractItemDTO> itemDTOList = new ArrayList<>();
            accountMap.forEach((key, value) -> {
                PurchaseContractHeadDTO contractHead = generateContractHeadDTO(dbHead, value);
                contractHead.setTemplateName(templateName);
                contractHead.setTemplateAccount(templateAccount);
                contractHead.setTemplateNumber(templateNumber);
                // Concatenating the version to an empty string gives "null" when no template
                // version was passed.
                contractHead.setTemplateVersion("" + templateVersion);
                // Contract items receive the head's freshly generated id, which links the items to
                // their contract before the contract service is called.
                List<PurchaseContractItemDTO> contractItemList = generateContractItemDTO(dbHead, value, contractHead.getId());
                headDTOS.add(contractHead);
                itemDTOList.addAll(contractItemList);
            });
            // 调用合同接口生成合同
            List<PurchaseContractHeadDTO> contractHeadList = inquiryInvokeContractService.generateContract(headDTOS, itemDTOList, null);
            // 将竞价状态更新为：已生成，不可重复生成
            this.lambdaUpdate().set(PurchaseEbiddingHead::getGenerateContract, "1").eq(ParentEntity::getId, id).update(new PurchaseEbiddingHead());
            // 需求池去掉中标的，未中标的可继续生成
            List<PurchaseEbiddingItem> bidWinItems = itemList.stream().filter(item -> EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus())).collect(Collectors.toList());
            // Only the winning rows have their demand lines marked as contract built; losing rows
            // stay available for later generation.
            goBackDemandUseForDel(bidWinItems, PurchaseRequestStatusItemEnum.CONTRACT_BUILT.getValue());
            //返回生成的合同
            return contractHeadList;
        }
        // 不存在可生成的合同，返回null
        return null;
    }

    @Override
    public List<PurchaseContractHeadDTO> generateContractByHis(PurchaseEbiddingHeadVO headVO) {
        String templateNumber = headVO.getTemplateNumber();
        String templateName = headVO.getTemplateName();
        String templateAccount = headVO.getTemplateAccount();
        Integer templateVersion = headVO.getTemplateVersion();
        String id = headVO.getId();
        PurchaseEbiddingHead purchaseEbiddingHead = this.baseMapper.selectById(id);
        List<PurchaseEbiddingItemHis> purchaseEbiddingItems = purchaseEbiddingItemHisService.selectByMainId(id);
        // The merge function adds to the first group's list, so all winning history rows of a
        // supplier end up in one list, as groupingBy does in generateContract.
        Map<String, List<PurchaseEbiddingItemHis>> collect = purchaseEbiddingItems.stream().filter(item -> EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus())).collect(Collectors.toMap(PurchaseEbiddingItemHis::getToElsAccount, p -> {
            List<PurchaseEbiddingItemHis> getNameList = new ArrayList<PurchaseEbiddingItemHis>();
            getNameList.add(p);
            return getNameList;
        }, (value1, value2) -> {
            value1.addAll(value2);
            return value1;
        }));
        if (!CollectionUtils.isEmpty(collect)) {
            Iterator<String> iterator = collect.keySet().stream().iterator();
            List<PurchaseContractHeadDTO> headDTOS = new ArrayList<>();
            List<PurchaseContractItemDTO> itemDTOList = new ArrayList<>();
            while (iterator.hasNext()) {
                String next = iterator.next();
                List<PurchaseEbiddingItemHis> itemHisGroup = collect.get(next);
                //1.放入合同头信息
                PurchaseContractHeadDTO purchaseContractHeadDTO = generateContractHeadDTOByHis(purchaseEbiddingHead, itemHisGroup.get(0));
                //使用传入的合同模板信息重新赋值
                purchaseContractHeadDTO.setTemplateName(templateName);
                purchaseContractHeadDTO.setTemplateAccount(templateAccount);
                purchaseContractHeadDTO.setTemplateNumber(templateNumber);
                purchaseContractHeadDTO.setTemplateVersion("" + templateVersion);
                //2.放入合同行信息
                List<PurchaseContractItemDTO> contractItemDTOs = generateContractItemDTOByHis(purchaseEbiddingHead, itemHisGroup, purchaseContractHeadDTO.getId());
                headDTOS.add(purchaseContractHeadDTO);
                itemDTOList.addAll(contractItemDTOs);
            }
            // 调用合同接口生成合同
            List<PurchaseContractHeadDTO> contractHeadList = inquiryInvokeContractService.generateContract(headDTOS, itemDTOList, null);
            // 将竞价状态更新为：已生成，不可重复生成
            this.lambdaUpdate().set(PurchaseEbiddingHead::getGenerateContract, "1").eq(ParentEntity::getId, id).update(new PurchaseEbiddingHead());
            //返回生成的合同
            return contractHeadList;
        }
        // 不存在可生成的合同，返回null
        return null;
    }

    /**
     * 根据头信息和物料行信息转化生成合同头
     *
     * @param head 竞价头信息
     * @param itemList 竞价行信息
     * @return 合同头信息
     */
    private PurchaseContractHeadDTO generateContractHeadDTO(PurchaseEbiddingHead head, List<PurchaseEbiddingItem> itemList) {
        // 将竞价头表中相同字段的值拷贝到合同头表
        PurchaseContractHeadDTO purchaseContractHeadDTO = new PurchaseContractHeadDTO();
        // Copying properties also copies the bid's id, audit, flow and audit fields; each of these
        // is overwritten or cleared below so the contract starts as a new record.
        BeanUtils.copyProperties(head, purchaseContractHeadDTO);
        // 获取行表信息
        PurchaseEbiddingItem item = itemList.get(0);
        // 明确设置一些不一样的值
        purchaseContractHeadDTO.setId(IdWorker.getIdStr());
        purchaseContractHeadDTO.setToElsAccount(item.getToElsAccount());
        purchaseContractHeadDTO.setSupplierName(item.getSupplierName());
        purchaseContractHeadDTO.setSupplierCode(item.getSupplierCode());
        purchaseContractHeadDTO.setInvoicedElsAccount(item.getToElsAccount());
        purchaseContractHeadDTO.setInvoicedErpCode(item.getSupplierCode());
        purchaseContractHeadDTO.setInvoicedName(item.getSupplierName());
        purchaseContractHeadDTO.setPerformingPartyElsAccount(item.getToElsAccount());
        purchaseContractHeadDTO.setPerformingPartyName(item.getSupplierName());
        purchaseContractHeadDTO.setPerformingPartyCode(item.getSupplierCode());
        purchaseContractHeadDTO.setPayeeElsAccount(item.getToElsAccount());
        purchaseContractHeadDTO.setPayeeName(item.getSupplierName());
        purchaseContractHeadDTO.setPayeeErpCode(item.getSupplierCode());
        purchaseContractHeadDTO.setContractDesc(head.getEbiddingDesc());
        purchaseContractHeadDTO.setContractName(head.getProjectName());
        // 对流程相关的字段重置
        purchaseContractHeadDTO.setContractName(head.getProjectName());
        purchaseContractHeadDTO.setAuditStatus(null);
        purchaseContractHeadDTO.setFlowId(null);
        // 创建信息设置为空
        purchaseContractHeadDTO.setCreateBy(null);
        purchaseContractHeadDTO.setCreateTime(null);
        purchaseContractHeadDTO.setCreateById(null);
        // 更新信息设置为空
        purchaseContractHeadDTO.setUpdateBy(null);
        purchaseContractHeadDTO.setUpdateTime(null);
        // 计算合同头的总金额
        BigDecimal totalAmount = BigDecimal.ZERO;
        BigDecimal netTotalAmount = BigDecimal.ZERO;
        // In package bidding the first row's totals stand for the whole package; other ways add up
        // the tax and net amounts of every row, counting nulls as zero, for example 100 + null +
        // 50 = 150.
        if (EbiddingWayEnum.PACKAGE.getValue().equals(head.getEbiddingWay())) {
            totalAmount = item.getTotalAmount();
            netTotalAmount = item.getNetTotalAmount();
        } else {
            // 将物料行价税合计和净合计求和
            for (PurchaseEbiddingItem item1 : itemList) {
                totalAmount = totalAmount.add(item1.getTaxAmount() == null ? BigDecimal.ZERO : item1.getTaxAmount());
                netTotalAmount = netTotalAmount.add(item1.getNetAmount() == null ? BigDecimal.ZERO : item1.getNetAmount());
            }
        }
        purchaseContractHeadDTO.setTotalTaxAmount(totalAmount);
        purchaseContractHeadDTO.setTotalNetAmount(netTotalAmount);
        // 返回最终封装好的合同头
        return purchaseContractHeadDTO;
    }

}
