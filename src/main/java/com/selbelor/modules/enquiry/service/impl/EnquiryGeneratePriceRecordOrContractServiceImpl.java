/*
 * Runs after enquiry items are accepted and works in three steps. It first gives accepted items
 * that lack a material number a temporary one. It then decides, from the head's business type,
 * enquiry type and annual-inquiry flag, whether to push price records to main data. Last, it
 * decides whether to build one contract per supplier through the contract service. getNextCodes
 * writes the new numbers into the acceptList objects and returns the set of codes it generated;
 * the price step uses that set to flag temporary materials. The contract step reloads rows from
 * the database, so it reads material numbers back from acceptList. Each generation step then marks
 * its source rows as sent or generated.
 */
package com.selbelor.modules.enquiry.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.excel.util.StringUtils;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.contract.dto.PurchaseContractHeadDTO;
import com.selbelor.modules.contract.dto.PurchaseContractItemDTO;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryHead;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItem;
import com.selbelor.modules.enquiry.enumerate.EnquiryBusinessTypeEnum;
import com.selbelor.modules.inquiry.api.enumerate.EnquiryStatusEnum;
import com.selbelor.modules.enquiry.enumerate.EnquiryTypeEnum;
import com.selbelor.modules.enquiry.service.EnquiryGeneratePriceRecordOrContractService;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryHeadService;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryItemService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeMainDataRpcService;
import com.selbelor.modules.price.api.dto.PurchaseInformationRecordsDTO;
import com.selbelor.modules.price.api.enumerate.PriceRecordTypeEnum;
import com.selbelor.modules.price.enumerate.PriceSourceTypeEnum;
import com.selbelor.modules.price.enumerate.PurchaseInformationPriceTypeEnum;
import com.selbelor.modules.rpc.service.InquiryInvokeContractService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

@Slf4j
@Service
public class EnquiryGeneratePriceRecordOrContractServiceImpl implements EnquiryGeneratePriceRecordOrContractService {
    @Autowired
    private PurchaseEnquiryItemService purchaseEnquiryItemService;

    @Resource
    private InquiryInvokeMainDataRpcService inquiryInvokeMainDataRpcService;
    @Autowired
    private PurchaseEnquiryHeadService purchaseEnquiryHeadService;
    @Resource
    private InvokeBaseRpcService baseRpcService;
    @Resource
    private InquiryInvokeContractService inquiryInvokeContractService;

    /**
     * The order is required because getNextCodes fills material numbers in place and both later
     * steps read them. acceptList must be non-empty, since getNextCodes calls get(0)
     * unconditionally and would throw IndexOutOfBoundsException.
     */
    @Override
    public void generatePriceRecordOrContract(PurchaseEnquiryHead dbHead, List<PurchaseEnquiryItem> acceptList) {
        // 生成临时物料号
        Map<String, String> map = getNextCodes(acceptList);
        // 是否生成主数据价格
        isGeneratePrice(dbHead, acceptList, map);
        // 是否生成合同
        isGenerateContract(dbHead, acceptList);
    }

    /**
     * At most one branch runs. A contract is built for an SJHC business with enquiry type SJHCXJ
     * and annualInquiry "1", for any SBCG business, or for an FSCG business with annualInquiry "1"
     * whatever its enquiry type. A null business type matches nothing, so no contract is made.
     */
    public void isGenerateContract(PurchaseEnquiryHead dbHead, List<PurchaseEnquiryItem> acceptList) {
        //业务类型为“试剂耗材采购”、询价子类型为“试剂耗材询价”且为年度询价的
        if (EnquiryBusinessTypeEnum.SJHC.getValue().equals(dbHead.getBusinessType()) && EnquiryTypeEnum.SJHCXJ.getValue().equals(dbHead.getEnquiryType()) && "1".equals(dbHead.getAnnualInquiry())) {
            // 自动生产合同
            insertContractData(dbHead, acceptList);
        } else if (EnquiryBusinessTypeEnum.SBCG.getValue().equals(dbHead.getBusinessType())){
            //业务类型为“设备采购询价”时，不管询价子类型、有无年度询价，都自动生成合同
           insertContractData(dbHead, acceptList);
        } else if (EnquiryBusinessTypeEnum.FSCG.getValue().equals(dbHead.getBusinessType()) && "1".equals(dbHead.getAnnualInquiry())) {
            // 业务类型为“非生采购询价”、有年度询价的，都自动生成合同
            insertContractData(dbHead, acceptList);
        }
    }

    // 生成临时物料号
    public Map<String, String> getNextCodes(List<PurchaseEnquiryItem> acceptList) {
        // 按照询价单的流水号进行批量生成临时物料号
        PurchaseEnquiryItem entity = acceptList.get(0);
        // isEmpty treats both null and "" as missing. This count sizes the batch of codes
        // requested, so exactly one code is asked for per blank item.
        long size = acceptList.stream().filter(x -> StringUtils.isEmpty(x.getMaterialNumber())).count();
        // When no item needs a code the map stays empty, so later lookups in
        // insertInformationRecordData return null and no record is flagged as temporary.
        Map<String, String> map = new HashMap<>();
        if (size > 0) {
            // Codes come from the "temporaryMaterialCode" rule, with the first accepted item
            // passed as the context entity and the blank count as the batch size.
            List<String> nextCodes = baseRpcService.getNextCodes("temporaryMaterialCode", entity, (int) size);
            // The identity map works as a set in which key and value are both the code.
            // Collectors.toMap throws IllegalStateException if the service returns the same code
            // twice.
            map = nextCodes.stream().collect(Collectors.toMap(Function.identity(), Function.identity()));
            // Assert.notEmpty throws IllegalArgumentException with the translated message when no
            // codes come back, which stops the whole generation.
            Assert.notEmpty(nextCodes, I18nUtil.translate("", "临时物料编码生成异常"));
            // 赋值临时物料号
            int codeIndex = 0;
            // Codes are handed out in list order to items that are still blank. For example, items
            // [A="M1", B="", C=null] with codes [T1, T2] become B=T1 and C=T2. If fewer codes than
            // blanks come back, nextCodes.get throws IndexOutOfBoundsException.
            for (PurchaseEnquiryItem e : acceptList) {
                if (StringUtils.isEmpty(e.getMaterialNumber())) {
                    e.setMaterialNumber(nextCodes.get(codeIndex++));
                }
            }
        }
        // The returned set lets the price step tell freshly generated numbers apart from numbers
        // the items already had.
        return map;
    }

    // 合同生成
    public void insertContractData(PurchaseEnquiryHead dbHead, List<PurchaseEnquiryItem> acceptList) {
        // The template number must be non-blank. The check runs before any database reads, so
        // nothing is generated without a template.
        Assert.isTrue(org.apache.commons.lang3.StringUtils.isNotBlank(dbHead.getTemplateNumber()), I18nUtil.translate("i18n_alert_ViFvKneIr_c1af30e5","请选择范式合同模板"));
        // 计算合同信息
        String templateNumber = dbHead.getTemplateNumber();
        String templateName = dbHead.getTemplateName();
        String templateAccount = dbHead.getTemplateAccount();
        Integer templateVersion = dbHead.getTemplateVersion();
        String id = dbHead.getId();
        // The head and all of its items are reloaded by id. The item list therefore covers every
        // row of the enquiry, not just acceptList, which is why it is filtered to ACCEPT status
        // next. The template fields still come from the dbHead argument.
        PurchaseEnquiryHead purchaseEbiddingHead = purchaseEnquiryHeadService.getById(id);
        List<PurchaseEnquiryItem> enquiryItems = purchaseEnquiryItemService.selectByMainId(id);
        // Groups accepted rows by supplier account. Each row starts its own one-element list, and
        // the merge function appends to the first list. For example, i1(S1), i2(S2), i3(S1) gives
        // {S1:[i1,i3], S2:[i2]}. The supplier order follows the HashMap and is not defined.
        Map<String, List<PurchaseEnquiryItem>> collect = enquiryItems.stream().filter((item) -> EnquiryStatusEnum.ACCEPT.getValue().equals(item.getItemStatus())).collect(Collectors.toMap(PurchaseEnquiryItem::getToElsAccount, p -> {
            List<PurchaseEnquiryItem> getNameList = new ArrayList<>();
            getNameList.add(p);
            return getNameList;
        }, (value1, value2) -> {
            value1.addAll(value2);
            return value1;
        }));
        // If the database holds no ACCEPT rows, nothing is sent and the head's contract flags are
        // left unchanged.
        if (!CollectionUtils.isEmpty(collect)) {
            Iterator<String> iterator = collect.keySet().stream().iterator();
            List<PurchaseContractHeadDTO> headDTOS = new ArrayList<>();
            List<PurchaseContractItemDTO> itemDTOList = new ArrayList<>();
            while (iterator.hasNext()) {
                String next = iterator.next();
                List<PurchaseEnquiryItem> purchaseEnquiryItems = collect.get(next);
                // One contract head is built per supplier. Its supplier fields come from the
                // group's first item, which is valid because every item in the group shares that
                // supplier account.
                PurchaseContractHeadDTO purchaseContractHeadDTO = this.generateContractheadDTO(purchaseEbiddingHead, purchaseEnquiryItems.get(0));
                purchaseContractHeadDTO.setTemplateName(templateName);
                purchaseContractHeadDTO.setTemplateAccount(templateAccount);
                purchaseContractHeadDTO.setTemplateNumber(templateNumber);
                purchaseContractHeadDTO.setTemplateVersion(templateVersion + "");
                // The items are linked to the generated head id. acceptList is passed so the
                // temporary numbers from getNextCodes reach the contract items.
                List<PurchaseContractItemDTO> itemDTOList1 = this.generateContractItemDTO(purchaseEnquiryItems, purchaseContractHeadDTO.getId(), acceptList);
                headDTOS.add(purchaseContractHeadDTO);
                itemDTOList.addAll(itemDTOList1);
            }
            // All heads and items go to the contract service in a single call after the loop. Only
            // after that call returns are both contract flags on the head set to "1", using an
            // empty entity so that only the columns named in the set clauses are written.
            inquiryInvokeContractService.generateContract(headDTOS, itemDTOList, null);
            //合同生成完修改生成主数据价格或者合同状态
            this.purchaseEnquiryHeadService.lambdaUpdate()
                    .set(PurchaseEnquiryHead::getGenerateContract, "1")
                    .set(PurchaseEnquiryHead::getGeneratedContracts,"1")
                    .eq(PurchaseEnquiryHead::getId, id).update(new PurchaseEnquiryHead());
        }
    }

     // 主数据价格生成
    public void insertInformationRecordData(PurchaseEnquiryHead dbHead, List<PurchaseEnquiryItem> acceptList,  Map<String, String> map) {
        // A null or empty list does nothing, because CollectionUtil.isNotEmpty handles both cases.
        if (CollectionUtil.isNotEmpty(acceptList)) {
            List<PurchaseInformationRecordsDTO> recordsList = new ArrayList<>();
            for (PurchaseEnquiryItem item : acceptList) {
                PurchaseInformationRecordsDTO records = new PurchaseInformationRecordsDTO();
                // copyProperties fills every same-named property from the item. The explicit sets
                // that follow supply head-level fields and fields whose names differ, such as
                // currency, which becomes currencyCode.
                BeanUtils.copyProperties(item, records);
                records.setPurchaseGroup(dbHead.getPurchaseGroup());
                records.setPurchaseOrg(dbHead.getPurchaseOrg());
                records.setCompany(dbHead.getCompany());
                records.setPurchaseUnit(item.getPurchaseUnit());
                // 来源id
                records.setSourceId(dbHead.getId());
                records.setSourceItemId(item.getId());
                // The source fields tie each price record back to the enquiry head and item, by id
                // and by number.
                records.setSourceType(PriceSourceTypeEnum.ENQUIRY.getValue());
                records.setSourceNumber(dbHead.getEnquiryNumber());
                records.setSourceItemNumber(item.getItemNumber());
                records.setRecordType(PriceRecordTypeEnum.STANDARD.getValue());
                // 币种
                records.setCurrencyCode(item.getCurrency());
                // Records are created with audit already finished, record type STANDARD and price
                // type MATERIAL.
                records.setAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue());
                // 只取材料价格
                records.setPriceType(PurchaseInformationPriceTypeEnum.MATERIAL.getValue());
                // 币种
                records.setCurrencyCode(item.getCurrency());
                // 是否是临时物料号
                String materialNumber = map.get(item.getMaterialNumber());
                // The map holds only the codes generated in this run. An item whose number is
                // found there received a temporary number, so fbk22 is set to "1"; for example, B
                // with T1 is flagged. Items with pre-existing numbers get null and fbk22 is not
                // set here.
                if (!StringUtils.isEmpty(materialNumber)) {
                    records.setFbk22("1");
                }
                recordsList.add(records);
            }
            // 主数据截止默认时间
            inquiryInvokeMainDataRpcService.cutOffPriceDates(recordsList);
            // The whole list is inserted in one batch call, after cutOffPriceDates has processed
            // it.
            inquiryInvokeMainDataRpcService.addBatch(recordsList);
            // 修改询价单行项目生成主数据价格状态
            List<PurchaseEnquiryItem> updateList = new ArrayList<>();
            // This runs only after the batch insert returns. Each update object is new and carries
            // only the id and sendStatus "1", rather than the loaded item with all of its fields.
            for (PurchaseEnquiryItem item : acceptList) {
                PurchaseEnquiryItem update = new PurchaseEnquiryItem();
                update.setId(item.getId());
                update.setSendStatus("1");
                updateList.add(update);
            }
            purchaseEnquiryItemService.updateBatchById(updateList);
        }
    }


    // 判断生成主数据价格
    public void isGeneratePrice(PurchaseEnquiryHead dbHead, List<PurchaseEnquiryItem> acceptList, Map<String, String> map) {
        // The first matching branch wins. SJHC with SJHCXJ generates prices regardless of the
        // annual flag. The FSCG with FSCGXJ, SJHC or SBCG with YPCGXJ, and SJHC with KYWLXJ
        // branches require annualInquiry to equal exactly "0". For example, an SBCG head with
        // enquiry type "4" and annual "0" gets prices here and also a contract from
        // isGenerateContract.
        if (EnquiryBusinessTypeEnum.SJHC.getValue().equals(dbHead.getBusinessType()) && EnquiryTypeEnum.SJHCXJ.getValue().equals(dbHead.getEnquiryType())) {
            // 业务类型为“试剂耗材采购”、询价子类型为“试剂耗材询价”时，不管选择年度询价还是一般询价，都自动生成主数据价格；
            insertInformationRecordData(dbHead, acceptList, map);
        } else if (EnquiryBusinessTypeEnum.FSCG.getValue().equals(dbHead.getBusinessType()) && EnquiryTypeEnum.FSCGXJ.getValue().equals(dbHead.getEnquiryType()) && "0".equals(dbHead.getAnnualInquiry())) {
            // 业务类型为“非生采购询价”时，有年度询价的，不生成主数据价格；没有年度询价，自动生成主数据价格
            insertInformationRecordData(dbHead, acceptList, map);
        } else if ((EnquiryBusinessTypeEnum.SJHC.getValue().equals(dbHead.getBusinessType()) || EnquiryBusinessTypeEnum.SBCG.getValue().equals(dbHead.getBusinessType())) && EnquiryTypeEnum.YPCGXJ.getValue().equals(dbHead.getEnquiryType()) && "0".equals(dbHead.getAnnualInquiry())) {
            // 业务类型为“试剂耗材采购”或“设备采购询价”、询价子类型为“样品采购询价”且不是年度询价时，自动生成主数据价格
            insertInformationRecordData(dbHead, acceptList, map);
        } else if ((EnquiryBusinessTypeEnum.SJHC.getValue().equals(dbHead.getBusinessType())) && EnquiryTypeEnum.KYWLXJ.getValue().equals(dbHead.getEnquiryType()) && "0".equals(dbHead.getAnnualInquiry())) {
            // 业务类型为“试剂耗材采购”、询价子类型为“科研物料询价”且不是年度询价时，自动生成主数据价格
            insertInformationRecordData(dbHead, acceptList, map);
        }
    }


    /**
     * 合同信息拼装
     *
     * @param head 抬头信息
     */
    private PurchaseContractHeadDTO generateContractheadDTO(PurchaseEnquiryHead head, PurchaseEnquiryItem item) {
        //创建基本合同对象并进行赋值
        PurchaseContractHeadDTO purchaseContractHeadDTO = new PurchaseContractHeadDTO();
        // Every same-named head field is copied, including id and audit fields, which are then
        // replaced or cleared below. IdWorker.getIdStr gives each supplier's contract its own id
        // before it is saved, and the contract items reference that id through headId.
        BeanUtils.copyProperties(head, purchaseContractHeadDTO);
        //ID
        purchaseContractHeadDTO.setId(IdWorker.getIdStr());
        //供应商相关字段赋值
        purchaseContractHeadDTO.setToElsAccount(item.getToElsAccount());
        // The supplier, invoiced, performing and payee parties are all filled from the same item's
        // account, code and name.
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
        //回写询价单主表相关信息
        purchaseContractHeadDTO.setDocumentId(head.getDocumentId());
        // documentParentId records the enquiry head id, so the contract traces back to its source
        // enquiry.
        purchaseContractHeadDTO.setDocumentParentId(head.getId());
        //附属信息
        purchaseContractHeadDTO.setContractDesc(head.getEnquiryDesc());
        //清空部分字段
        purchaseContractHeadDTO.setAuditStatus(null);
        // Audit, flow and creation/update values copied from the enquiry are cleared so they do
        // not carry over into the new contract.
        purchaseContractHeadDTO.setFlowId(null);
        purchaseContractHeadDTO.setCreateBy(null);
        purchaseContractHeadDTO.setCreateTime(null);
        purchaseContractHeadDTO.setCreateById(null);
        purchaseContractHeadDTO.setUpdateBy(null);
        purchaseContractHeadDTO.setUpdateTime(null);
        //是年度询价/一般询价
        if("1".equals(head.getAnnualInquiry())){
            // 年度框架
            purchaseContractHeadDTO.setContractType("2");
        }else{
            // 框架
            purchaseContractHeadDTO.setContractType("1");
        }
        // contractType is "2" only when annualInquiry is "1". A null or any other value gives "1".
        return purchaseContractHeadDTO;
    }


    /**
     * 合同行项目信息拼装
     *
     * @param itemList 询价单行项目信息
     * @param id       合同主表id
     */
    private List<PurchaseContractItemDTO> generateContractItemDTO(List<PurchaseEnquiryItem> itemList, String id, List<PurchaseEnquiryItem> acceptList) {
        //定义合同行项目基本信息集合
        List<PurchaseContractItemDTO> itemDTOList = new ArrayList<>();
        // Each enquiry item in the supplier group produces exactly one contract item.
        for (PurchaseEnquiryItem purchaseEnquiryItem : itemList) {
            //创建合同行项目对象并进行赋值
            PurchaseContractItemDTO purchaseContractItemDTO = new PurchaseContractItemDTO();
            //copy同名字段
            BeanUtils.copyProperties(purchaseEnquiryItem, purchaseContractItemDTO);
            //合同主表ID
            purchaseContractItemDTO.setHeadId(id);
            purchaseContractItemDTO.setDocumentParentId(purchaseEnquiryItem.getId());
            //赋值各项金额
            purchaseContractItemDTO.setQuantity(purchaseEnquiryItem.getQuotaQuantity());
            // Quantity, tax amount and net amount are taken from the quota fields, overriding any
            // same-named values that copyProperties brought over.
            purchaseContractItemDTO.setTaxAmount(purchaseEnquiryItem.getQuotaTaxAmount());
            purchaseContractItemDTO.setNetAmount(purchaseEnquiryItem.getQuotaNetAmount());
            //清空部分字段
            purchaseContractItemDTO.setId(null);
            // Together with the id nulled just above, the creation and update fields are cleared
            // so they are not carried over from the enquiry row.
            purchaseContractItemDTO.setCreateBy(null);
            purchaseContractItemDTO.setCreateTime(null);
            purchaseContractItemDTO.setCreateById(null);
            purchaseContractItemDTO.setUpdateBy(null);
            purchaseContractItemDTO.setUpdateTime(null);
            //回写询价单主表相关信息
            purchaseContractItemDTO.setSourceItemId(purchaseEnquiryItem.getId());
            // The contract side uses the literal "enquiry" as its source type, while the price
            // records use PriceSourceTypeEnum.ENQUIRY.
            purchaseContractItemDTO.setSourceType("enquiry");
            purchaseContractItemDTO.setSourceId(purchaseEnquiryItem.getHeadId());
            purchaseContractItemDTO.setSourceItemNumber(purchaseEnquiryItem.getItemNumber());
            purchaseContractItemDTO.setSourceNumber(purchaseEnquiryItem.getEnquiryNumber());
            //采购单位
            purchaseContractItemDTO.setPurchaseUnit(purchaseEnquiryItem.getPurchaseUnit());
            //物料编码
            PurchaseEnquiryItem enquiryItemMaterial = acceptList.stream().filter(s -> s.getId().equals(purchaseEnquiryItem.getId())).findFirst().orElse(null);
            // The item is looked up in acceptList, where getNextCodes wrote temporary numbers,
            // rather than using the reloaded row. Items not found keep whatever material number
            // copyProperties copied. The lookup scans acceptList once for each item.
            if(null != enquiryItemMaterial){
                purchaseContractItemDTO.setMaterialNumber(enquiryItemMaterial.getMaterialNumber());
            }
            //存入合同行项目相关信息集合
            itemDTOList.add(purchaseContractItemDTO);
        }
        // The returned items stay in the group's original order.
        return itemDTOList;
    }

}
