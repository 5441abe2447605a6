package com.selbelor.modules.ebidding.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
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
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeWorkFlowRpcService;
import com.selbelor.modules.inquiry.service.PublishToB2BService;
import com.selbelor.modules.rpc.service.InquiryInvokeContractService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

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
    private InquiryInvokeWorkFlowRpcService inquiryInvokeWorkFlowRpcService;
    @Resource
    private InquiryInvokeContractService inquiryInvokeContractService;

    /**
     * Each confirm row except write type "2" must list preset options. The counter gives a 1-based
     * row number for the error, e.g. third row gives "[3]".
     */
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
     * For PACKAGE and BATCH the head's tax rate, tax code and currency win when set, so all lines
     * share one pricing basis. Other modes keep line values and use the head only to fill blanks.
     */
    private static void headToItem(PurchaseEbiddingHead head, PurchaseEbiddingItem item) {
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
        // 行的审核状态取主表的结果审核状态
        item.setAuditStatus(head.getResultAuditStatus());
        item.setEffectiveDate(head.getEffectiveDate());
        item.setExpiryDate(head.getExpiryDate());
    }

    /**
     * 发布前审批
     */
    private boolean publishAudit(PurchaseEbiddingHeadVO headVO) {
        // Approval runs only when publishAudit is "1" and the head has not finished auditing. Once
        // the workflow sets AUDIT_FINISH, the same call skips approval and goes on to the real
        // publish.
        if ("1".equals(headVO.getPublishAudit()) && !AuditStatusEnum.AUDIT_FINISH.getValue().equals(headVO.getAuditStatus())) {
            List<PurchaseEbiddingItem> itemList = headVO.getPurchaseEbiddingItemList();
            List<PurchaseEbiddingSupplier> supplierList = headVO.getPurchaseEbiddingSupplierList();
            List<PurchaseAttachmentDemandDTO> demandList = headVO.getPurchaseAttachmentDemandList();
            List<PurchaseEbiddingConfirmVO> confirmList = headVO.getPurchaseEbiddingConfirmList();
            // The draft is saved before the workflow is submitted, so the business id sent to it
            // is set. A blank id means a new document, so nothing is updated.
            if (StrUtil.isBlank(headVO.getId())) {
                this.saveMain(headVO, itemList, supplierList, demandList, confirmList, new ArrayList<>());
            } else {
                this.updateMain(headVO, itemList, supplierList, demandList, confirmList, headVO.getPurchaseAttachmentList());
            }
            AuditInputParamDTO dto = new AuditInputParamDTO();
            dto.setBusinessId(headVO.getId());
            dto.setBusinessType("publishEbidding");
            String name = StringUtils.isNotBlank(headVO.getProjectName()) ? headVO.getProjectName() : "";
            dto.setAuditSubject("竞价发布前审批，单号：" + headVO.getEbiddingNumber() + " " + name);
            // The whole VO goes into the workflow as JSON, so the data can be republished after
            // approval without rereading sub-tables.
            dto.setParams(JSONObject.toJSONString(headVO));
            inquiryInvokeWorkFlowRpcService.submit(dto);
            // True tells the caller to stop. Nothing is published until approval comes back.
            return true;
        }
        return false;
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void publish(PurchaseEbiddingHeadVO headVO) {
        // 同物料校验
        this.checkEnquirySameMaterial(headVO.getPurchaseEbiddingItemList());
        // 编码校验
        this.checkMaterialNumber(headVO.getPurchaseEbiddingItemList());
        // 数据设置
        this.checkAndSetParam(headVO);
        // 发布前审批
        if (publishAudit(headVO)) return;

        PurchaseEbiddingHead head = new PurchaseEbiddingHead();
        BeanUtils.copyProperties(headVO, head);
        //发布
        if (StrUtil.isBlank(head.getId())) {
            this.baseMapper.insert(head);
        } else {
            // 修改update语句，乐观锁
            int count = this.baseMapper.updateById(head);
            // 修改同步流程字段
            updatePurchaseEbiddingHead(head);
            // This throws inside the transaction, so the update above rolls back.
            Assert.isTrue(count > 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));
            //删除关联字表
            this.deleteSubTable(head.getId());
        }
        // The id is copied back so later steps and the caller see the id made by insert.
        headVO.setId(head.getId());

        // Only auto-start bids get a timed start job at beginTime. Others need a manual start.
        if (EbiddingStartWayEnum.AUTO.getValue().equals(head.getStartWay())) {
            //创建到期开始任务
            EbiddingJobUtil.createStartJob(head, head.getBeginTime());
        }
        //需要更新成单号的物料清单
        this.insertInitTable(head.getId(), headVO.getPurchaseEbiddingItemList(), headVO.getPurchaseEbiddingConfirmList());

        //处理邀请供应商列表
        List<PurchaseEbiddingSupplier> supplierList = headVO.getPurchaseEbiddingSupplierList();
        // The supplier list is processed before the empty check, so the branch below sees its
        // final contents.
        handleEnquirySupplierList(head, supplierList);
        //保存邀请供应商
        if (CollectionUtil.isNotEmpty(supplierList)) {
            //需要发布至协同,添加相关信息
            this.publishEbidding(head, headVO.getPurchaseEbiddingItemList(), supplierList, headVO.getPurchaseAttachmentDemandList(), headVO.getPurchaseEbiddingConfirmList());
        } else {
            //保存详情数据
            this.insertData(head, headVO.getPurchaseEbiddingItemList(), supplierList, headVO.getPurchaseAttachmentDemandList(), headVO.getPurchaseEbiddingConfirmList());
        }
        //更新需求实体生命周期
        goBackDemand(headVO.getPurchaseEbiddingItemList(), PurchaseRequestStatusItemEnum.AUCTIONS_BUILT.getValue());

        //发布公示
        if (EbiddingScopeEnum.PUBLIC.getValue().equals(headVO.getEbiddingScope())) {
            // A null public scope becomes "", so the enum lookup gets a non-null string and a null
            // scope publishes nothing.
            String publicScope = head.getPublicScope() == null ? "" : head.getPublicScope();
            switch (SrmPublicScopeEnum.toType(publicScope)) {
                // With no break, ALL publishes to B2B and then falls through into SRM, so both
                // scopes post the collaboration notice and only ALL also goes to B2B.
                case ALL:
                    /**发布到电子坊中**/
                    publishToB2BService.publishToB2B(head, headVO.getPurchaseEbiddingItemList());
                case SRM:
                    /**发布到协同中**/
                    publicEbiddingService.publishNotice(head);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void newRoundPublish(PurchaseEbiddingHeadVO headVO) {
        // 数据设置
        this.checkAndSetParam(headVO);
        // 发布前审批
        if (publishAudit(headVO)) return;
        PurchaseEbiddingHead head = new PurchaseEbiddingHead();
        BeanUtils.copyProperties(headVO, head);
        //发布
        if (StrUtil.isBlank(head.getId())) {
            this.baseMapper.insert(head);
        } else {
            // 修改update语句，乐观锁
            int count = this.baseMapper.updateById(head);
            // 修改同步流程字段
            updatePurchaseEbiddingHead(head);
            Assert.isTrue(count > 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));
            //删除关联字表
            this.deleteSubTable(head.getId());
        }
        headVO.setId(head.getId());
        //产品新增附件
        saveNewPurchaseAttachmentList(headVO);
        if (EbiddingStartWayEnum.AUTO.getValue().equals(head.getStartWay())) {
            //创建到期开始任务
            EbiddingJobUtil.createStartJob(head, head.getBeginTime());
        }
        //需要更新成单号的物料清单
        this.insertInitTable(head.getId(), headVO.getPurchaseEbiddingItemList(), headVO.getPurchaseEbiddingConfirmList());

        List<PurchaseEbiddingSupplier> supplierList = headVO.getPurchaseEbiddingSupplierList();
        //处理邀请供应商列表
        handleEnquirySupplierList(head, supplierList);
        //保存邀请供应商
        if (CollectionUtil.isNotEmpty(supplierList)) {
            //需要发布至协同,添加相关信息
            this.publishEbidding(head, headVO.getPurchaseEbiddingItemList(), supplierList, headVO.getPurchaseAttachmentDemandList(), headVO.getPurchaseEbiddingConfirmList());
        } else {
            //保存详情数据
            this.insertData(head, headVO.getPurchaseEbiddingItemList(), supplierList, headVO.getPurchaseAttachmentDemandList(), headVO.getPurchaseEbiddingConfirmList());
        }
        //发布公示
        if (EbiddingScopeEnum.PUBLIC.getValue().equals(headVO.getEbiddingScope())) {
            String publicScope = head.getPublicScope() == null ? "" : head.getPublicScope();
            // This checks the same scopes as publish, but the notice goes out before the B2B post,
            // and any other scope publishes nothing.
            if (publicScope.equals(SrmPublicScopeEnum.SRM.getValue()) || publicScope.equals(SrmPublicScopeEnum.ALL.getValue())) {
                /**发布到协同中**/
                publicEbiddingService.publishNotice(head);
                if (publicScope.equals(SrmPublicScopeEnum.ALL.getValue())) {
                    /**发布到电子坊中**/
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
        List<PurchaseEbiddingItem> itemList = purchaseEbiddingItemService.selectByMainId(id);
        // 拆单
        Map<String, List<PurchaseEbiddingItem>> accountMap = itemList.stream()
                .filter(item -> EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus()))
                .collect(Collectors.groupingBy(PurchaseEbiddingItem::getToElsAccount));
        // With no winning lines, no contract is made, the head flag stays unchanged and null is
        // returned.
        if (CollectionUtil.isNotEmpty(accountMap)) {
            List<PurchaseContractHeadDTO> headDTOS = new ArrayList<>();
            List<PurchaseContractItemDTO> itemDTOList = new ArrayList<>();
            accountMap.forEach((key, value) -> {
                // 合同头实体生成
                PurchaseContractHeadDTO contractHead = generateContractHeadDTO(dbHead, value);
                contractHead.setTemplateName(templateName);
                contractHead.setTemplateAccount(templateAccount);
                contractHead.setTemplateNumber(templateNumber);
                // A null version turns into the text "null".
                contractHead.setTemplateVersion(templateVersion+"");
                // 合同行实体生成
                List<PurchaseContractItemDTO> accountItemDTOList = generateContractItemDTO(dbHead, value, contractHead.getId());
                headDTOS.add(contractHead);
                itemDTOList.addAll(accountItemDTOList);
            });
            // 远程调用
            List<PurchaseContractHeadDTO> contractHeadList = inquiryInvokeContractService.generateContract(headDTOS, itemDTOList,null);
            // 更新是否已生成合同字段
            this.lambdaUpdate().set(PurchaseEbiddingHead::getGenerateContract, "1").eq(BaseEntity::getId, id).update(new PurchaseEbiddingHead());
            // 需求更新状态
            List<PurchaseEbiddingItem> winItemList = itemList.stream().filter(item -> EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus())).collect(Collectors.toList());
            // Demand moves to CONTRACT_BUILT only for the winning lines used above.
            goBackDemandUseForDel(winItemList, PurchaseRequestStatusItemEnum.CONTRACT_BUILT.getValue());
            return contractHeadList;
        }
        return null;
    }

    /**
     * description:根据竞价拟执行物料生成对应合同
     */
    @Override
    public List<PurchaseContractHeadDTO> generateContractByHis(PurchaseEbiddingHeadVO headVO) {
        String templateNumber = headVO.getTemplateNumber();
        String templateName = headVO.getTemplateName();
        String templateAccount = headVO.getTemplateAccount();
        Integer templateVersion = headVO.getTemplateVersion();
        String id = headVO.getId();
        //获取竞价头数据
        PurchaseEbiddingHead purchaseEbiddingHead = this.baseMapper.selectById(id);
        //获取竞价拟执行物料
        List<PurchaseEbiddingItemHis> purchaseEbiddingItems = purchaseEbiddingItemHisService.selectByMainId(id);
        //根据供应商分组并且只取中标的数据
        Map<String, List<PurchaseEbiddingItemHis>> collect = purchaseEbiddingItems.stream().filter(item -> EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus())).collect(
                Collectors.toMap(PurchaseEbiddingItemHis::getToElsAccount, p -> {
                            List<PurchaseEbiddingItemHis> getNameList = new ArrayList<>();
                            getNameList.add(p);
                            return getNameList;
                        },
                        (value1, value2) -> {
                            value1.addAll(value2);
                            return value1;
                        }));
        // An empty map means no winning history lines, so null is returned and the head flag is
        // left unchanged.
        if (!CollectionUtils.isEmpty(collect)) {
            Iterator<String> iterator = collect.keySet().stream().iterator();
            List<PurchaseContractHeadDTO> headDTOS = new ArrayList<>();
            List<PurchaseContractItemDTO> itemDTOList = new ArrayList<>();
            //一个供应商生成一个合同
            while (iterator.hasNext()) {
                String next = iterator.next();
                //获取相同的供应商
                List<PurchaseEbiddingItemHis> purchaseEbiddingItems1 = collect.get(next);
                //生成合同头数据
                PurchaseContractHeadDTO purchaseContractHeadDTO = generateContractHeadDTOByHis(purchaseEbiddingHead, purchaseEbiddingItems1.get(0));
                purchaseContractHeadDTO.setTemplateName(templateName);
                purchaseContractHeadDTO.setTemplateAccount(templateAccount);
                purchaseContractHeadDTO.setTemplateNumber(templateNumber);
                purchaseContractHeadDTO.setTemplateVersion(templateVersion+"");
                //多物料生成合同行
                List<PurchaseContractItemDTO> itemDTOList1 = generateContractItemDTOByHis(purchaseEbiddingHead, purchaseEbiddingItems1, purchaseContractHeadDTO.getId());
                headDTOS.add(purchaseContractHeadDTO);
                itemDTOList.addAll(itemDTOList1);
            }
            // 远程调用
            List<PurchaseContractHeadDTO> contractHeadList = inquiryInvokeContractService.generateContract(headDTOS, itemDTOList,null);
            // 更新是否已生成合同字段
            this.lambdaUpdate().set(PurchaseEbiddingHead::getGenerateContract, "1").eq(BaseEntity::getId, id).update(new PurchaseEbiddingHead());
            return contractHeadList;
        }
        return null;
    }

    /**
     * 使用竞价头对象生成合同头对象
     */
    private PurchaseContractHeadDTO generateContractHeadDTO(PurchaseEbiddingHead head, List<PurchaseEbiddingItem> itemList) {
        // 从竞价头中复制相关属性到合同头对象
        PurchaseContractHeadDTO purchaseContractHeadDTO = new PurchaseContractHeadDTO();
        BeanUtils.copyProperties(head, purchaseContractHeadDTO);

        // The list is never empty here, since it comes from a group holding at least one line.
        PurchaseEbiddingItem item = itemList.get(0);

        // ID重新生成，供应商、买方等字段重新获取
        purchaseContractHeadDTO.setId(IdWorker.getIdStr());
        purchaseContractHeadDTO.setToElsAccount(item.getToElsAccount());
        purchaseContractHeadDTO.setSupplierName(item.getSupplierName());
        purchaseContractHeadDTO.setSupplierCode(item.getSupplierCode());
        // The invoiced party, performing party and payee are all set to the winning supplier.
        purchaseContractHeadDTO.setInvoicedElsAccount(item.getToElsAccount());
        purchaseContractHeadDTO.setInvoicedErpCode(item.getSupplierCode());
        purchaseContractHeadDTO.setInvoicedName(item.getSupplierName());
        purchaseContractHeadDTO.setPerformingPartyElsAccount(item.getToElsAccount());
        purchaseContractHeadDTO.setPerformingPartyName(item.getSupplierName());
        purchaseContractHeadDTO.setPerformingPartyCode(item.getSupplierCode());
        purchaseContractHeadDTO.setPayeeElsAccount(item.getToElsAccount());
        purchaseContractHeadDTO.setPayeeName(item.getSupplierName());
        purchaseContractHeadDTO.setPayeeErpCode(item.getSupplierCode());

        purchaseContractHeadDTO.setDocumentId(head.getDocumentId());
        purchaseContractHeadDTO.setDocumentParentId(head.getId());

        purchaseContractHeadDTO.setContractDesc(head.getEbiddingDesc());
        purchaseContractHeadDTO.setContractName(head.getProjectName());
        purchaseContractHeadDTO.setContractName(head.getProjectName());

        // 审核状态、流程中状态均重置
        purchaseContractHeadDTO.setAuditStatus(null);
        purchaseContractHeadDTO.setFlowId(null);

        // 创建者、创建人ID、创建时间、修改人、修改时间等字段重置
        purchaseContractHeadDTO.setCreateBy(null);
        purchaseContractHeadDTO.setCreateTime(null);
        purchaseContractHeadDTO.setCreateById(null);
        purchaseContractHeadDTO.setUpdateBy(null);
        purchaseContractHeadDTO.setUpdateTime(null);

        // 总金额：打包取首行总价，否则按行汇总
        BigDecimal totalAmount = BigDecimal.ZERO;
        BigDecimal netTotalAmount = BigDecimal.ZERO;
        // A package bid is priced as a whole, so the first line's totals are the contract total.
        // For example, line totals 100 and 250 give 350 in other modes, but 100 for PACKAGE if
        // line 1 holds 100.
        if (EbiddingWayEnum.PACKAGE.getValue().equals(head.getEbiddingWay())) {
            // 总价
            totalAmount = item.getTotalAmount();
            netTotalAmount = item.getNetTotalAmount();
        } else {
            for (PurchaseEbiddingItem item1 : itemList) {
                // Null line amounts count as zero, so a missing price does not break the sum.
                totalAmount = totalAmount.add(item1.getTaxAmount() == null ? BigDecimal.ZERO : item1.getTaxAmount());
                netTotalAmount = netTotalAmount.add(item1.getNetAmount() == null ? BigDecimal.ZERO : item1.getNetAmount());
            }
        }
        purchaseContractHeadDTO.setTotalTaxAmount(totalAmount);
        purchaseContractHeadDTO.setTotalNetAmount(netTotalAmount);

        return purchaseContractHeadDTO;
    }

}
