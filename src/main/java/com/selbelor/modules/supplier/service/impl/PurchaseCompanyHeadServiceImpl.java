/*
 * Maintains purchase company documents, each a head row with numbered item rows and purchase
 * attachments, and suggests item rows by matching materials and brands. saveMain and updateMain
 * both end in insertData, which links items and attachments to the head id, fills supplier names
 * and sales-manager contacts from supplier master data and batch-inserts them, so the head row is
 * written first. Deletion is refused while a document is in audit or audit-finished. The three
 * match methods draw candidates from stored items, the item history table or the supplier custom
 * table, collapsing duplicates on a joined key of material and brand fields.
 */
package com.selbelor.modules.supplier.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.supplier.api.service.PurchaseCompanyItemHisService;
import com.selbelor.modules.supplier.entity.PurchaseCompanyHead;
import com.selbelor.modules.supplier.entity.PurchaseCompanyItem;
import com.selbelor.modules.supplier.entity.PurchaseCompanyItemHis;
import com.selbelor.modules.supplier.entity.SupplierContactsInfo;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom1;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.mapper.PurchaseCompanyHeadMapper;
import com.selbelor.modules.supplier.service.PurchaseCompanyHeadService;
import com.selbelor.modules.supplier.service.PurchaseCompanyItemService;
import com.selbelor.modules.supplier.service.SupplierContactsInfoService;
import com.selbelor.modules.supplier.service.SupplierMasterCustom1Service;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.vo.PurchaseCompanyHeadVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

@Service
public class PurchaseCompanyHeadServiceImpl extends BaseServiceImpl<PurchaseCompanyHeadMapper, PurchaseCompanyHead> implements PurchaseCompanyHeadService {

    @Resource
    private PurchaseCompanyItemService purchaseCompanyItemService;
    /**
     * Remote base service used here for company number generation and for deleting and inserting
     * purchase attachments and attachment demands.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    /**
     * History rows read by matchHisCompanyList and updated through updatePurchaseCompanyHeadList.
     */
    @Resource
    private PurchaseCompanyItemHisService purchaseCompanyItemHisService;
    /**
     * Supplier custom table queried by matchSupplierDataList, whose fbk2, fbk14 and fbk6 columns
     * are compared with item descriptions and brands.
     */
    @Resource
    private SupplierMasterCustom1Service supplierMasterCustom1Service;
    @Resource
    private SupplierMasterDataService supplierMasterDataService;
    @Resource
    private SupplierContactsInfoService supplierContactsInfoService;

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(PurchaseCompanyHeadVO headVO) {
        // The number is set before insertData runs because insertData copies
        // head.getCompanyNumber() into each attachment's source number.
        String companyNumber = invokeBaseRpcService.getNextCode("srmCompanyNumber",headVO);
        headVO.setCompanyNumber(companyNumber);
        super.setHeadDefaultValue(headVO);
        // Inserted before insertData, which reads headVO.getId() to link every item and
        // attachment.
        baseMapper.insert(headVO);
        insertData(headVO,headVO.getPurchaseCompanyItemList(),headVO.getPurchaseAttachmentList());
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateMain(PurchaseCompanyHeadVO headVO) {
        // Editing a document that arrives with audit status finished opens a new version and
        // resets the status to new: "V3" becomes "V4" by parsing the digits after the first
        // character, an empty version becomes "V1", and a version whose tail is not an integer
        // makes parseInt throw a NumberFormatException before anything is written.
        if(AuditStatusEnum.AUDIT_FINISH.getValue().equals(headVO.getAuditStatus())){
            String versionNumber  = headVO.getVersionNumber();
            if(StringUtils.isEmpty(versionNumber)){
                headVO.setVersionNumber("V1");
            }else {
                int i =  Integer.parseInt(versionNumber.substring(1)) + 1;
                headVO.setVersionNumber("V"+ String.valueOf(i));
            }
            headVO.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        }
        baseMapper.updateById(headVO);
        // Items are replaced wholesale: existing rows for the head are deleted and the VO's list
        // is reinserted with fresh ids and item numbers restarting at 1, so an empty list leaves
        // the document with no items.
        purchaseCompanyItemService.deleteByMainId(headVO.getId());
        // Attachment demands are dropped here unconditionally, whereas purchase attachments are
        // only deleted inside insertData when the new attachment list is non-empty; an update with
        // no attachments keeps the existing ones.
        invokeBaseRpcService.deletePurchaseAttachmentDemandByMainId(headVO.getId());
        insertData(headVO,headVO.getPurchaseCompanyItemList(),headVO.getPurchaseAttachmentList());
    }

    /**
     * Shared by saveMain and updateMain; head must already carry its id and company number. Items
     * and attachments are handled independently, and either list may be null or empty, in which
     * case that part is skipped.
     */
    private void insertData(PurchaseCompanyHead head,List<PurchaseCompanyItem> purchaseCompanyItemList,List<PurchaseAttachmentDTO> purchaseAttachmentList){
        if(!CollectionUtils.isEmpty(purchaseCompanyItemList)){
            // Blank codes are dropped; if none remain, no supplier data is loaded and supplier
            // names and contacts on the items are left as sent.
            List<String> supplierCodeList = purchaseCompanyItemList.stream().filter(item-> StringUtils.isNotBlank(item.getSupplierCode())).map(PurchaseCompanyItem::getSupplierCode).collect(Collectors.toList());
            Map<String, SupplierMasterData> supplierCodeMap = null;
            Map<String, SupplierContactsInfo> contactIdMap = null;
            if(!CollectionUtils.isEmpty(supplierCodeList)){
                List<SupplierMasterData> supplierMasterData = supplierMasterDataService.getSupplierMasterDataBySupplierCode(supplierCodeList);
                List<String> supplierMasterIdList = supplierMasterData.stream().map(BaseEntity::getId).collect(Collectors.toList());
                // Keyed by supplier code with no merge function, so two master records returned
                // for the same code make toMap throw IllegalStateException.
                supplierCodeMap = supplierMasterData.stream().collect(Collectors.toMap(SupplierMasterData::getSupplierCode, Function.identity()));
                List<SupplierContactsInfo> supplierContactsInfos = supplierContactsInfoService.selectByMainIds(supplierMasterIdList);
                if (!CollectionUtils.isEmpty(supplierContactsInfos)) {
                    // Only contacts whose position is "salesManager" are kept, keyed by their
                    // supplier master id; when a supplier has several, the merge returns its
                    // second argument, so the one later in the list wins.
                    contactIdMap = supplierContactsInfos.stream().filter(info -> "salesManager".equals(info.getPosition())).collect(Collectors.toMap(SupplierContactsInfo::getHeadId, Function.identity(), (newVal, oldVal) -> oldVal));
                }
            }
            // Item numbers are rewritten as "1", "2", ... in list order on every save, so numbers
            // sent by the caller are ignored.
            int itemNumber = 1;
            for (PurchaseCompanyItem entity:purchaseCompanyItemList) {
                // Clearing the id makes saveBatch insert each item as a new row, which updateMain
                // relies on after deleting the old ones.
                entity.setId(null);
                entity.setHeadId(head.getId());
                entity.setItemNumber(String.valueOf(itemNumber++));
                // Once any supplier was found, the name is overwritten for every item: items whose
                // code is blank or unknown get a null name. Contact fields are overwritten only
                // when sales managers were found and the item's supplier exists, and become null
                // if that supplier has none.
                if(!CollectionUtils.isEmpty(supplierCodeMap)){
                    SupplierMasterData supplierMasterData = supplierCodeMap.get(entity.getSupplierCode());
                    entity.setSupplierName(ObjectUtils.isEmpty(supplierMasterData) ? null:supplierMasterData.getSupplierName());
                    if (!CollectionUtils.isEmpty(contactIdMap) && !ObjectUtils.isEmpty(supplierMasterData)) {
                        SupplierContactsInfo supplierContactsInfo = contactIdMap.get(supplierMasterData.getId());
                        entity.setName(ObjectUtils.isEmpty(supplierContactsInfo) ? null : supplierContactsInfo.getName());
                        entity.setTelphone(ObjectUtils.isEmpty(supplierContactsInfo) ? null : supplierContactsInfo.getTelphone());
                        entity.setEmail(ObjectUtils.isEmpty(supplierContactsInfo) ? null : supplierContactsInfo.getEmail());
                    }
                }
                SysUtil.setSysParam(entity,head);
            }
            // Inserted in batches of up to 2000 rows.
            purchaseCompanyItemService.saveBatch(purchaseCompanyItemList,2000);
        }

        if (CollectionUtil.isNotEmpty(purchaseAttachmentList)) {
            //删除已存在的采购附件
            invokeBaseRpcService.deletePurchaseAttachmentByMainId(head.getId());
            // Each attachment is treated as new: id cleared, tied to the head, stamped with the
            // head's company number as source number and send status "0", then all are inserted in
            // one call.
            for (PurchaseAttachmentDTO attachmentDTO : purchaseAttachmentList) {
                attachmentDTO.setId(null);
                attachmentDTO.setHeadId(head.getId());
                SysUtil.setSysParam(attachmentDTO, head);
                attachmentDTO.setSourceNumber(head.getCompanyNumber());
                attachmentDTO.setSendStatus("0");
            }
            invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(purchaseAttachmentList);
        }
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delMain(String id) {
        PurchaseCompanyHead dbHead = baseMapper.selectById(id);
        String auditStatus = dbHead.getAuditStatus();
        // Documents whose audit status is in progress or finished cannot be deleted; Assert.isTrue
        // throws IllegalArgumentException, a RuntimeException, with the translated message before
        // any row is removed.
        boolean delete = !AuditStatusEnum.AUDIT_DOING.getValue().equals(auditStatus) && !AuditStatusEnum.AUDIT_FINISH.getValue().equals(auditStatus);
        Assert.isTrue(delete, I18nUtil.translate("i18n_alert_UzsSUzeRjtFqQG_908d607c","审批中或审批通过的单据不可删除"));
        // Head, items and purchase attachments are deleted by the same id; attachment demands are
        // not touched here.
        baseMapper.deleteById(id);
        purchaseCompanyItemService.deleteByMainId(id);
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(id);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delBatchMain(List<String> idList) {
        // Each id goes through delMain's status check; the first blocked or failing id throws out
        // of the loop, so later ids are not processed.
        idList.forEach(this::delMain);
    }

    @Override
    public List<PurchaseCompanyItem> matchCompanyList(PurchaseCompanyHeadVO headVO) {
        // Request items supply the values to look for; headVO.getIdList() names the heads whose
        // stored items are searched. Returns null, not an empty list, when those heads have no
        // items.
        List<PurchaseCompanyItem> purchaseCompanyItemList = headVO.getPurchaseCompanyItemList();
        List<PurchaseCompanyItem> itemList = purchaseCompanyItemService.selectByMainIdList(headVO.getIdList());
        if(CollectionUtils.isEmpty(itemList)){
            return null;
        }
        // Null rows are removed first because the TreeSet comparator below calls getters on every
        // element. The TreeSet keeps one item per key joined from the five fields with "_" (a null
        // field becomes the text "null"), so items differing only in other fields collapse to
        // whichever came first, and the result is ordered by that key string.
        itemList.removeAll(Collections.singleton(null));
        //按物料描述和品牌组合去重
        ArrayList<PurchaseCompanyItem> newItemList = itemList.stream()
                .collect(Collectors.collectingAndThen(Collectors.toCollection(
                        () -> new TreeSet<>(Comparator.comparing(item -> item.getMaterialChineseDesc() + "_"
                                + item.getMaterialForeignDesc() + "_" + item.getMaterialDescRemark()+"_"
                                + item.getShipownersBrands()+"_" + item.getLaifushiBrands()))), ArrayList::new));
        // A stored item matches a request item if any one of the five fields is non-empty on the
        // stored item and equal on both; a null field on the request item never matches. For
        // example, a request with shipownersBrands "A" picks every stored item branded "A"
        // whatever its descriptions, and one stored item can match several requests.
        List<PurchaseCompanyItem> itemList1 = new ArrayList<>();
        purchaseCompanyItemList.forEach(item->{
            List<PurchaseCompanyItem> collect = newItemList.stream().filter(newItem -> (!ObjectUtils.isEmpty(newItem.getMaterialChineseDesc()) && newItem.getMaterialChineseDesc().equals(item.getMaterialChineseDesc()))
                    || (!ObjectUtils.isEmpty(newItem.getMaterialForeignDesc()) && newItem.getMaterialForeignDesc().equals(item.getMaterialForeignDesc()))
                    || (!ObjectUtils.isEmpty(newItem.getMaterialDescRemark()) && newItem.getMaterialDescRemark().equals(item.getMaterialDescRemark()))
                    || (!ObjectUtils.isEmpty(newItem.getShipownersBrands()) && newItem.getShipownersBrands().equals(item.getShipownersBrands()))
                    || (!ObjectUtils.isEmpty(newItem.getLaifushiBrands()) && newItem.getLaifushiBrands().equals(item.getLaifushiBrands()))).collect(Collectors.toList());
            itemList1.addAll(collect);
        });
        // The same key dedup removes items picked by more than one request item, returning each
        // distinct match once, sorted by key.
        ArrayList<PurchaseCompanyItem> returnItemList = itemList1.stream().collect(Collectors.collectingAndThen(Collectors.toCollection(
                () -> new TreeSet<>(Comparator.comparing(item -> item.getMaterialChineseDesc() + "_"
                        + item.getMaterialForeignDesc() + "_" + item.getMaterialDescRemark()+"_"
                        + item.getShipownersBrands()+"_" + item.getLaifushiBrands()))), ArrayList::new));

        return returnItemList;
    }

    @Override
    public void copy(PurchaseCompanyHead dbHead, List<PurchaseCompanyItem> itemList) {
        // Clearing id, audit fields and flowId on dbHead (the caller's object is changed) lets
        // saveMain insert it as a new document with a new company number; item ids are likewise
        // cleared in insertData, so the source's items can be passed in directly.
        List<String> headFieldList = Arrays.asList("id", "updateBy", "updateTime", "updateById", "createBy", "createTime","createById","flowId");
        super.setFieldValueNull(dbHead, headFieldList);
        PurchaseCompanyHeadVO headVO = new PurchaseCompanyHeadVO();
        BeanUtils.copyProperties(dbHead, headVO);
        headVO.setPurchaseCompanyItemList(itemList);
        this.saveMain(headVO);
    }

    @Override
    public List<PurchaseCompanyItem> matchHisCompanyList(PurchaseCompanyHeadVO headVO) {
        // Unlike matchSupplierDataList, null and blank values are not filtered, so each list has
        // one entry per request item and is non-empty whenever the request has items.
        List<PurchaseCompanyItem> purchaseCompanyItemList = headVO.getPurchaseCompanyItemList();
        List<String> materialChineseDescList = purchaseCompanyItemList.stream().map(PurchaseCompanyItem::getMaterialChineseDesc).collect(Collectors.toList());
        List<String> materialForeignDescList = purchaseCompanyItemList.stream().map(PurchaseCompanyItem::getMaterialForeignDesc).collect(Collectors.toList());
        List<String> materialDescRemarkList = purchaseCompanyItemList.stream().map(PurchaseCompanyItem::getMaterialDescRemark).collect(Collectors.toList());
        List<String> laifushiBrandsList = purchaseCompanyItemList.stream().map(PurchaseCompanyItem::getLaifushiBrands).collect(Collectors.toList());
        List<String> shipownersBrandsList = purchaseCompanyItemList.stream().map(PurchaseCompanyItem::getShipownersBrands).collect(Collectors.toList());
        // Both brand lists are merged so a value from either brand field is matched against both
        // brand columns of the history table.
        List<String> collect = Stream.of(laifushiBrandsList, shipownersBrandsList).flatMap(Collection::stream).distinct().collect(Collectors.toList());
        //从历史表中匹配相关字段对应的历史数据
        LambdaQueryWrapper<PurchaseCompanyItemHis> queryWrapper = new LambdaQueryWrapper<>();
        // The conditions are OR-ed: a history row qualifies if any one of its description, remark
        // or brand columns is in the corresponding list. Each condition is added only when its
        // list is non-empty.
        queryWrapper.in(!CollectionUtils.isEmpty(materialChineseDescList), PurchaseCompanyItemHis::getMaterialChineseDesc,materialChineseDescList).or().
                in(!CollectionUtils.isEmpty(materialForeignDescList), PurchaseCompanyItemHis::getMaterialForeignDesc,materialForeignDescList).or().
                in(!CollectionUtils.isEmpty(materialDescRemarkList), PurchaseCompanyItemHis::getMaterialDescRemark,materialDescRemarkList).or().
                in(!CollectionUtils.isEmpty(collect), PurchaseCompanyItemHis::getLaifushiBrands,collect).or().
                in(!CollectionUtils.isEmpty(collect),PurchaseCompanyItemHis::getShipownersBrands,collect);
        List<PurchaseCompanyItemHis> hisList = purchaseCompanyItemHisService.list(queryWrapper);
        // Duplicates are collapsed on the same five-field key as matchCompanyList, then the
        // history rows are copied into PurchaseCompanyItem objects by matching property names.
        ArrayList<PurchaseCompanyItemHis> returnItemList = hisList.stream().collect(Collectors.collectingAndThen(Collectors.toCollection(
                () -> new TreeSet<>(Comparator.comparing(item -> item.getMaterialChineseDesc() + "_"
                        + item.getMaterialForeignDesc() + "_" + item.getMaterialDescRemark()+"_"
                        + item.getShipownersBrands()+"_" + item.getLaifushiBrands()))), ArrayList::new));
        //历史数据转换为PurchaseCompanyItem返回
        return BeanUtil.copyToList(returnItemList, PurchaseCompanyItem.class);
    }
    @Override
    public List<PurchaseCompanyItem> matchSupplierDataList(PurchaseCompanyHeadVO headVO) {
        List<PurchaseCompanyItem> purchaseCompanyItemList = headVO.getPurchaseCompanyItemList();
        // Blank values are filtered out here, and the method returns null when no description,
        // remark or brand is left to match; the foreign description is not used.
        List<String> materialChineseDescList = purchaseCompanyItemList.stream().filter(item->StringUtils.isNotBlank(item.getMaterialChineseDesc())).map(PurchaseCompanyItem::getMaterialChineseDesc).collect(Collectors.toList());
        List<String> materialDescRemarkList = purchaseCompanyItemList.stream().filter(item->StringUtils.isNotBlank(item.getMaterialDescRemark())).map(PurchaseCompanyItem::getMaterialDescRemark).collect(Collectors.toList());
        List<String> laifushiBrandsList = purchaseCompanyItemList.stream().filter(item->StringUtils.isNotBlank(item.getLaifushiBrands())).map(PurchaseCompanyItem::getLaifushiBrands).collect(Collectors.toList());
        List<String> shipownersBrandsList = purchaseCompanyItemList.stream().filter(item->StringUtils.isNotBlank(item.getShipownersBrands())).map(PurchaseCompanyItem::getShipownersBrands).collect(Collectors.toList());
        List<String> collect = Stream.of(laifushiBrandsList, shipownersBrandsList).flatMap(Collection::stream).distinct().collect(Collectors.toList());
        if(CollectionUtils.isEmpty(materialChineseDescList) && CollectionUtils.isEmpty(materialDescRemarkList) && CollectionUtils.isEmpty(collect)){
            return null;
        }
        //从供应商专用表中匹配相关字段对应的供应商数据
        LambdaQueryWrapper<SupplierMasterCustom1> queryWrapper = new LambdaQueryWrapper<>();
        // A custom row qualifies if fbk2 is among the Chinese descriptions, fbk14 among the
        // remarks, or fbk6 among the merged brand values, so shipowners and laifushi brands are
        // both compared with fbk6.
        queryWrapper.in(!CollectionUtils.isEmpty(materialChineseDescList), SupplierMasterCustom1::getFbk2,materialChineseDescList).or().
                in(!CollectionUtils.isEmpty(materialDescRemarkList), SupplierMasterCustom1::getFbk14,materialDescRemarkList).or().
                in(!CollectionUtils.isEmpty(collect), SupplierMasterCustom1::getFbk6,collect);
        List<SupplierMasterCustom1> custom1List = supplierMasterCustom1Service.list(queryWrapper);
        // Rows are reduced to one per fbk2, fbk14, fbk6 and toElsAccount combination, then rows
        // without a headId are dropped because headId is the supplier master id used for code,
        // name and contacts; null is returned when none remain.
        ArrayList<SupplierMasterCustom1> returnItemList = custom1List.stream().collect(Collectors.collectingAndThen(Collectors.toCollection(
                () -> new TreeSet<>(Comparator.comparing(item -> item.getFbk2() + "_"
                        + item.getFbk14() + "_" + item.getFbk6()+"_" + item.getToElsAccount()))), ArrayList::new));
        List<SupplierMasterCustom1> collect1 = returnItemList.stream().filter(item -> StringUtils.isNotBlank(item.getHeadId())).collect(Collectors.toList());
        if(CollectionUtils.isEmpty(collect1)){
            return null;
        }
        //从供应商主数据中获取供应商代码和名称
        List<String> supplierMasterIdList = collect1.stream().filter(costom1 -> StringUtils.isNotBlank(costom1.getHeadId())).map(SupplierMasterCustom1::getHeadId).collect(Collectors.toList());
        List<SupplierMasterData> supplierMasterData = supplierMasterDataService.listByIds(supplierMasterIdList);
        // Keyed by master id; each custom row finds its supplier here by headId.
        Map<String, SupplierMasterData> supplierIdMap = supplierMasterData.stream().collect(Collectors.toMap(SupplierMasterData::getId, Function.identity()));
        //获取供应商联系人表信息
        Map<String, SupplierContactsInfo> contactIdMap = new HashMap<>();
        List<SupplierContactsInfo> supplierContactsInfos = supplierContactsInfoService.selectByMainIds(supplierMasterIdList);
        if (!CollectionUtils.isEmpty(supplierContactsInfos)) {
            // Unlike insertData, the first sales manager per supplier is kept.
            contactIdMap = supplierContactsInfos.stream().filter(info -> "salesManager".equals(info.getPosition())).collect(Collectors.toMap(SupplierContactsInfo::getHeadId, Function.identity(), (v1, v2) -> v1));
        }
        List<PurchaseCompanyItem> itemList = new ArrayList<>();
        Map<String, SupplierContactsInfo> finalContactIdMap = contactIdMap;
        // One suggested item is built per remaining custom row, so a supplier can appear several
        // times with different materials.
        collect1.forEach(e->{
            //用供应商数据构造PurchaseCompanyItem返回
            PurchaseCompanyItem item = new PurchaseCompanyItem();
            item.setMaterialChineseDesc(e.getFbk2());
            item.setMaterialDescRemark(e.getFbk14());
            item.setLaifushiBrands(e.getFbk6());
            SupplierMasterData supplierMasterData1 = supplierIdMap.get(e.getHeadId());
            item.setSupplierCode(supplierMasterData1.getSupplierCode());
            item.setSupplierName(supplierMasterData1.getSupplierName());
            // Agent is set only for the texts "0" and "1"; any other fbk8 value leaves it unset
            // instead of failing Integer.valueOf.
            if("0".equals(e.getFbk8())||"1".equals(e.getFbk8())){
                item.setAgent(Integer.valueOf(e.getFbk8()));
            }
            item.setAgentAuthType(e.getFbk9());
            if (!CollectionUtils.isEmpty(finalContactIdMap)) {
                SupplierContactsInfo supplierContactsInfo = finalContactIdMap.get(e.getHeadId());
                if (!ObjectUtils.isEmpty(supplierContactsInfo)) {
                    item.setName(supplierContactsInfo.getName());
                    item.setTelphone(supplierContactsInfo.getTelphone());
                    item.setEmail(supplierContactsInfo.getEmail());
                }
            }
            itemList.add(item);
        });
        return itemList;
    }

    @Override
    public void updatePurchaseCompanyHeadList(List<String> keyList) {
        // Only the history table is updated: the keys go unchanged to the history service, whose
        // implementation passes them to its mapper's updateItemList.
        purchaseCompanyItemHisService.updatePurchaseCompanyItemHisList(keyList);
    }
}
