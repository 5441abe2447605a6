/*
 * Manages price change orders, each a head row with item rows and with attachments kept by a
 * remote service. Saving and updating both run items through calculatePrice to derive the missing
 * net or tax-inclusive price, through checkMainPrice to pick the newest price record number, and
 * through checkItemList to reject duplicates. Updates replace all items and attachments rather
 * than merging: everything under the head id is deleted and the submitted lists are inserted.
 * queryById is the shared read path, used by callers and by save to return the stored result.
 */
package com.selbelor.modules.priceChange.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.price.entity.PurchaseInformationRecords;
import com.selbelor.modules.price.service.PurchaseInformationRecordsService;
import com.selbelor.modules.priceChange.entity.PurchaseRecordsChangeHead;
import com.selbelor.modules.priceChange.entity.PurchaseRecordsChangeItem;
import com.selbelor.modules.priceChange.enumerate.ChangeStatusEnum;
import com.selbelor.modules.priceChange.mapper.PurchaseRecordsChangeHeadMapper;
import com.selbelor.modules.priceChange.mapper.PurchaseRecordsChangeItemMapper;
import com.selbelor.modules.priceChange.service.PurchaseRecordsChangeHeadService;
import com.selbelor.modules.priceChange.service.PurchaseRecordsChangeItemService;
import com.selbelor.modules.priceChange.vo.PurchaseRecordsChangeHeadVO;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.supplier.api.service.SupplierMasterDataRpcService;
import com.selbelor.modules.system.service.CodeGeneratorService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.math.BigDecimal;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.SecurityUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 主表
 */
@Service
public class PurchaseRecordsChangeHeadServiceImpl extends BaseServiceImpl<PurchaseRecordsChangeHeadMapper, PurchaseRecordsChangeHead> implements PurchaseRecordsChangeHeadService {

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    @Resource
    private PurchaseRecordsChangeItemService purchaseRecordsChangeItemService;
    /**
     * Items are written two ways: save inserts them one at a time via the item service, while
     * update deletes them with this mapper and batch-inserts the new list.
     */
    @Resource
    private PurchaseRecordsChangeItemMapper purchaseRecordsChangeItemMapper;
    @Resource
    private PurchaseRecordsChangeHeadMapper purchaseRecordsChangeHeadMapper;
    @Autowired
    private PurchaseInformationRecordsService purchaseInformationRecordsService;
    /**
     * Precondition: a user is logged in and the item list is non-null, as both are dereferenced
     * directly. Any runtime exception, such as a duplicate found by checkItemList, rolls back the
     * head insert and any items already saved.
     */
    @Override
    @Transactional // 声明式事务管理，确保在方法执行期间异常时会回滚事务
    public PurchaseRecordsChangeHeadVO savePurchaseRecordsChange(PurchaseRecordsChangeHeadVO purchaseRecordsChangeHead) {
        // 创建主表记录
        PurchaseRecordsChangeHead head = new PurchaseRecordsChangeHead();
        BeanUtils.copyProperties(purchaseRecordsChangeHead, head);

        // 生成变更单号并保存到主表记录
        CodeGeneratorService codeGeneratorService = (CodeGeneratorService) SpringContextUtils.getBean(CodeGeneratorService.class);
        // Draws the change number from the generator rule keyed "srmPriceChange", before any
        // status fields are set on head.
        String changeNumber = codeGeneratorService.getNextCode("srmPriceChange", head);
        head.setChangeNumber(changeNumber);

        // 设置其他主表记录属性
        SysUtil.setSysParam(head, purchaseRecordsChangeHead);
        LoginUser user = (LoginUser) SecurityUtils.getSubject().getPrincipal();
        String elsAccount = user.getElsAccount();
        head.setBusAccount(elsAccount);
        // Every new order starts as NEW ("0") with a new audit status; delPurchaseRecordsChange
        // only allows deleting orders in status NEW.
        head.setEnquiryStatus(ChangeStatusEnum.NEW.getValue());
        head.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        head.setApplyTime(new Date());
        head.setFbk10("0");
        // 插入主表记录
        baseMapper.insert(head);

        // 处理从表记录
        List<PurchaseRecordsChangeItem> itemList = purchaseRecordsChangeHead.getPurchaseRecordsChangeItemList();
        // Runs after the head insert, so a failure here or in the checks below rolls that insert
        // back.
        calculatePrice(itemList, head); // 计算物料价格
        checkMainPrice(itemList); // 检查主价格
        // Compares supplier accounts as submitted, since getToElsAccount rewrites them only later
        // in the loop.
        checkItemList(itemList); // 检查物料列表

        // 遍历从表记录，保存到数据库
        itemList.forEach(item -> {
            item.setHeadId(head.getId()); // 设置从表记录关联的主表记录ID
            // The incoming id is kept as relationId and then cleared so saving creates a new row.
            item.setRelationId(item.getId()); // 设置从表记录关联的关联ID
            item.setId(null); // 清空从表记录ID
            if (StringUtils.isNotBlank(item.getDecimalPlaces())&&item.getPriceAfter()!=null) {
                // Rounding mode 4 is BigDecimal.ROUND_HALF_UP, and decimalPlaces must parse as an
                // int. In save the supplier lookup runs only inside this branch, for items with
                // both decimal places and priceAfter set.
                item.setPriceAfter(item.getPriceAfter().setScale(Integer.parseInt(item.getDecimalPlaces()), 4));
                //更改字段获取供应商code
                getToElsAccount(item);
            }
            //处理阶梯数据转为json
            String ladderPriceJsonAfter = item.getLadderPriceJsonAfter();
            if (StringUtils.isNotBlank(ladderPriceJsonAfter)) {
                purchaseRecordsChangeItemService.priceJson(item);
            }
            item.setOrderPriceUnit(item.getBasicUnit());
            purchaseRecordsChangeItemService.savePurchaseRecordsChangeItem(item); // 保存从表记录
        });

        // 查询保存后的主表记录并返回
        purchaseRecordsChangeHead = queryById(head.getId());
        return purchaseRecordsChangeHead;
    }
    /**
     * Groups items by material, factory, supplier, price record number and request type joined
     * into one string key. It throws a SecurityException naming the first item of the first group
     * with more than one member; null fields join as the text "null". Example: two items with M1,
     * F1, S1, R1, T1 share key "M1F1S1R1T1" and the call fails. Groups come from the HashMap built
     * by groupingBy, so which duplicate group is reported is not fixed.
     */
    private void checkItemList(List<PurchaseRecordsChangeItem> itemList) {
        Map<String, List<PurchaseRecordsChangeItem>> map = itemList.stream()
                .collect(Collectors.groupingBy(item -> item.getMaterialNumber() + item.getFactory()
                        + item.getToElsAccount() + item.getSapRecordNo() + item.getRequestType()));
        BiConsumer<String, List<PurchaseRecordsChangeItem>> infoForMessage = (key, value) -> {
            if (value.size() > 1) {
                PurchaseRecordsChangeItem item = value.get(0);
                throw new SecurityException("存在重复的数据，请检查！{物料:" + item.getMaterialNumber() + ",工厂:" +
                        item.getFactory() + ",供应商:" + item.getToElsAccount()+ ",价格记录号:" +
                        item.getSapRecordNo()+ ",信息类别:" + item.getRequestType() + "}");
            }
        };
        map.forEach(infoForMessage);
    }

    /**
     * Replaces the order: the head is updated in place, then stored items and attachments under
     * its id are deleted and the submitted lists inserted. Precondition: the VO carries the head
     * id and a non-null item list.
     */
    @Override
    public void updatePurchaseRecordsChange(PurchaseRecordsChangeHeadVO purchaseRecordsChangeHead) {
        PurchaseRecordsChangeHead purchaseRecordsChangeHead1 = new PurchaseRecordsChangeHead();
        BeanUtils.copyProperties(purchaseRecordsChangeHead,purchaseRecordsChangeHead1);
        List<PurchaseRecordsChangeItem> itemList = purchaseRecordsChangeHead.getPurchaseRecordsChangeItemList();
        calculatePrice(itemList, purchaseRecordsChangeHead1);
        baseMapper.updateById(purchaseRecordsChangeHead1);
        // Old items are removed before the checks below run, so an empty submitted list leaves the
        // order with no items.
        purchaseRecordsChangeItemMapper.deleteByMainId(purchaseRecordsChangeHead.getId());
        for (PurchaseRecordsChangeItem purchaseRecordsChangeItem : itemList) {
            // An item saved before keeps its relationId; only a new item takes its own id as
            // relationId. Clearing id lets the batch insert create fresh rows.
            if (StringUtils.isBlank(purchaseRecordsChangeItem.getRelationId()))
            {
                purchaseRecordsChangeItem.setRelationId(purchaseRecordsChangeItem.getId());
            }
            purchaseRecordsChangeItem.setId(null);
            if (StringUtils.isNotBlank(purchaseRecordsChangeItem.getDecimalPlaces())&&purchaseRecordsChangeItem.getPriceAfter()!=null) {
                purchaseRecordsChangeItem.setPriceAfter(purchaseRecordsChangeItem.getPriceAfter().setScale(Integer.parseInt(purchaseRecordsChangeItem.getDecimalPlaces()), 4));
            }
            // Links the item to this head; unlike in save, the supplier lookup that follows runs
            // for every item.
            purchaseRecordsChangeItem.setHeadId(purchaseRecordsChangeHead.getId());
            //更改字段获取供应商code
            getToElsAccount(purchaseRecordsChangeItem);
            //处理阶梯数据转为json
            String ladderPriceJsonAfter = purchaseRecordsChangeItem.getLadderPriceJsonAfter();
            if (StringUtils.isNotBlank(ladderPriceJsonAfter)) {
                purchaseRecordsChangeItemService.priceJson(purchaseRecordsChangeItem);
            }
            purchaseRecordsChangeItem.setOrderPriceUnit(purchaseRecordsChangeItem.getBasicUnit());
        }
        //先删除附件
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(purchaseRecordsChangeHead.getId());
        //附件
        List<PurchaseAttachmentDTO> purchaseAttachmentList = purchaseRecordsChangeHead.getPurchaseAttachmentDTOList();
        // Attachments are replaced wholesale: the delete above runs even when the new list is
        // empty, leaving the order without attachments.
        if (!CollectionUtils.isEmpty(purchaseAttachmentList)) {
            invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(purchaseAttachmentList);
        }

        // The duplicate and price-record checks run only when items exist, and always before the
        // single batch insert.
        if (CollectionUtil.isNotEmpty(itemList)) {
            checkMainPrice(itemList);
            checkItemList(itemList);
            purchaseRecordsChangeItemMapper.insertBatchSomeColumn(itemList);
        }
    }
    /**
     * Derives each item's missing price from the other using its tax rate, given as a percent; a
     * blank rate counts as 0. With quoteType "1" the net price is the input: net 10.005, tax "13",
     * decimalPlaces "2" gives net 10.01 and price 10.005 × 1.13 = 11.30565, rounded half up to
     * 11.31. Otherwise the tax-inclusive price is the input: price 113 and tax "13" give net 113 /
     * 1.13 = 100.00. Items lacking decimalPlaces or the input price are left untouched.
     */
    private void calculatePrice(List<PurchaseRecordsChangeItem> purchaseRecordsChangeItem, PurchaseRecordsChangeHead purchaseRecordsChangeHead1) {
        for (PurchaseRecordsChangeItem recordsChangeItem : purchaseRecordsChangeItem) {
            BigDecimal taxRate = StrUtil.isBlank(recordsChangeItem.getTaxRate()) ?
                    BigDecimal.ZERO : new BigDecimal(recordsChangeItem.getTaxRate()).divide(BigDecimal.valueOf(100));
            if ("1".equals(purchaseRecordsChangeHead1.getQuoteType())) {
                //不含税报价，由未税价计算含税价
                BigDecimal netPriceAfter = recordsChangeItem.getNetPriceAfter();
                if (recordsChangeItem.getDecimalPlaces()!=null&&netPriceAfter!=null) {
                    recordsChangeItem.setNetPriceAfter(netPriceAfter.setScale(Integer.parseInt(recordsChangeItem.getDecimalPlaces()),4));
                    // The price uses the unrounded net value read before the line above, and only
                    // the result is rounded.
                    BigDecimal price = netPriceAfter.multiply(BigDecimal.ONE.add(taxRate)).setScale(Integer.valueOf(recordsChangeItem.getDecimalPlaces()),4);
                    recordsChangeItem.setPriceAfter(price);
                }
            } else {
                //含税报价，由含税价计算未税价
                BigDecimal price = recordsChangeItem.getPriceAfter();
                if (recordsChangeItem.getDecimalPlaces()!=null&&price!=null) {
                    recordsChangeItem.setPriceAfter(price.setScale(Integer.parseInt(recordsChangeItem.getDecimalPlaces()),4));
                    // Division is given a scale and rounding mode, so a non-terminating quotient
                    // such as 100 / 1.07 does not throw.
                    BigDecimal netPrice = price.divide(BigDecimal.ONE.add(taxRate), Integer.valueOf(recordsChangeItem.getDecimalPlaces()),4);
                    recordsChangeItem.setNetPriceAfter(netPrice);
                }
            }
        }
    }

    /**
     * Precondition: the id exists, as dbHead is dereferenced. Deletion needs status NEW and an
     * audit status neither in progress nor finished; a failing Assert throws
     * IllegalArgumentException before anything is removed.
     */
    @Override
    public void delPurchaseRecordsChange(String id) {
        PurchaseRecordsChangeHead dbHead = baseMapper.selectById(id);
        Assert.isTrue(ChangeStatusEnum.NEW.getValue().equals(dbHead.getEnquiryStatus()), I18nUtil.translate("i18n_alert_RjVIzEjtFqQG_65b871ca", "只有新建状态的单据可删除"));
        String auditStatus = dbHead.getAuditStatus();
        boolean delete = !AuditStatusEnum.AUDIT_DOING.getValue().equals(auditStatus) && !AuditStatusEnum.AUDIT_FINISH.getValue().equals(auditStatus);
        Assert.isTrue(delete, I18nUtil.translate("i18n_alert_UzsSUzeRjtFqQG_908d607c", "审批中或审批通过的单据可删除"));
        // 删除附件
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(id);
        baseMapper.deleteById(id);
        // 删除主表数据的同时，也删除从表数据（物料信息变更子表）
        purchaseRecordsChangeItemMapper.delete(new LambdaQueryWrapper<PurchaseRecordsChangeItem>().eq(PurchaseRecordsChangeItem::getHeadId, id));
    }

    /**
     * Deletes one id at a time; the first id failing its checks stops the loop, with the ids
     * before it already deleted.
     */
    @Override
    public void delBatchPurchaseRecordsChange(List<String> idList) {
        idList.forEach(id -> delPurchaseRecordsChange(id));
    }

    /**
     * Precondition: the head exists, since copying from a null source fails. Net and tax-inclusive
     * prices are rescaled half up to decimalPlaces only when all three values are present.
     */
    @Override
    public PurchaseRecordsChangeHeadVO queryById(String id) {
        PurchaseRecordsChangeHead head = purchaseRecordsChangeHeadMapper.selectById(id);
        PurchaseRecordsChangeHeadVO headVO = new PurchaseRecordsChangeHeadVO();
        BeanUtils.copyProperties(head,headVO);
        List<PurchaseRecordsChangeItem> itemList = purchaseRecordsChangeItemMapper.selectList(new LambdaQueryWrapper<PurchaseRecordsChangeItem>().eq(PurchaseRecordsChangeItem::getHeadId, id));
        for (PurchaseRecordsChangeItem changeItem : itemList) {
            if (changeItem.getNetPriceAfter()!=null&&changeItem.getDecimalPlaces()!=null&&changeItem.getPriceAfter()!=null) {
                changeItem.setNetPriceAfter(changeItem.getNetPriceAfter().setScale(Integer.valueOf(changeItem.getDecimalPlaces()),4));
                changeItem.setPriceAfter(changeItem.getPriceAfter().setScale(Integer.valueOf(changeItem.getDecimalPlaces()),4));
            }
        }
        //附件信息
        List<PurchaseAttachmentDTO> attachmentDTOList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
        headVO.setPurchaseRecordsChangeItemList(itemList);
        headVO.setPurchaseAttachmentDTOList(attachmentDTOList);
        return headVO;
    }

    /**
     * Loads every information record and filters in memory, keeping those with a material number.
     */
    @Override
    public List<PurchaseInformationRecords> queryList() {
        List<PurchaseInformationRecords> recordsList = purchaseInformationRecordsService.list();
        List<PurchaseInformationRecords> collect = recordsList.stream()
                .filter(o -> o.getMaterialNumber() != null)
                .collect(Collectors.toList());
        return collect;
    }


    /**
     * For each item, finds information records with the same supplier, material, request type and
     * purchase org, and the same factory, a non-blank expandFactory taking the factory's place.
     * Among those with a non-blank price record number, the one with the latest updateTime
     * supplies sapRecordNoAfter; with none, the item keeps its value. One query runs per item.
     */
    public void checkMainPrice(List<PurchaseRecordsChangeItem> itemList) {
        for (PurchaseRecordsChangeItem item : itemList) {
            // 查询与当前条目相关的记录
            LambdaQueryWrapper<PurchaseInformationRecords> queryWrapper = new LambdaQueryWrapper<PurchaseInformationRecords>()
                    .eq(PurchaseInformationRecords::getToElsAccount, item.getToElsAccount())
                    .eq(PurchaseInformationRecords::getMaterialNumber, item.getMaterialNumber())
                    .eq(PurchaseInformationRecords::getRequestType, item.getRequestType())
                    .eq(PurchaseInformationRecords::getFactory, StringUtils.isNotBlank(item.getExpandFactory()) ? item.getExpandFactory() : item.getFactory())
                    .eq(PurchaseInformationRecords::getPurchaseOrg, item.getPurchaseOrg());
            List<PurchaseInformationRecords> list = purchaseInformationRecordsService.list(queryWrapper);
            // 筛选出存在价格记录号的记录，并按照更新时间降序排列
            List<PurchaseInformationRecords> sortList = list.stream()
                    .filter(o -> StringUtils.isNotBlank(o.getSapRecordNo()))
                    .sorted(Comparator.comparing(PurchaseInformationRecords::getUpdateTime).reversed())
                    .collect(Collectors.toList());
            // 如果存在价格记录号的记录，则将其设置为当前条目的价格记录号
            if (sortList.size() > 0) {
                item.setSapRecordNoAfter(sortList.get(0).getSapRecordNo());
            }
        }
    }

    /**
     * Looks up the item's supplier account in supplier master data and, on any match, overwrites
     * toElsAccount, supplierName and supplierCode from the first entry; with no match the item is
     * left as is.
     */
    private void getToElsAccount(PurchaseRecordsChangeItem changeItem) {
        SupplierMasterDataRpcService masterDataRpcService = (SupplierMasterDataRpcService) SpringContextUtils.getBean(SupplierMasterDataRpcService.class);
        List<SupplierMasterDataDTO> supplierMasterDataDTOS = masterDataRpcService.listByToElsAccount(changeItem.getToElsAccount());
        if (CollectionUtil.isNotEmpty(supplierMasterDataDTOS)) {
            changeItem.setToElsAccount(supplierMasterDataDTOS.get(0).getToElsAccount());
            changeItem.setSupplierName(supplierMasterDataDTOS.get(0).getSupplierName());
            changeItem.setSupplierCode(supplierMasterDataDTOS.get(0).getSupplierCode());
        }
    }
}
