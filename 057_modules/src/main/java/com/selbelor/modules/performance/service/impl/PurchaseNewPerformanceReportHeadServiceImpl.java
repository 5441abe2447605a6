/*
 * Builds a purchase-side performance report for one supplier from a finished performance report,
 * and can mirror it as a sale-side copy owned by the supplier's account.
 * createPerformanceManageReport copies the source head and the supplier's scores into a new head.
 * It copies the items and their grading rows under fresh ids, and when sending is required it
 * publishes at once through createSaleReport before inserting anything. publishToSale later
 * publishes a report that was saved unpublished, then marks the source report head and the
 * matching supplier row as sent. Purchase and sale rows point at each other through relationId,
 * set in memory by createSaleReport.
 */
package com.selbelor.modules.performance.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.performance.entity.PurchaseNewPerformanceReportHead;
import com.selbelor.modules.performance.entity.PurchaseNewPerformanceReportItem;
import com.selbelor.modules.performance.entity.PurchaseNewPerformanceReportItemGrad;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportHead;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportItem;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportItemGrad;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportSupplier;
import com.selbelor.modules.performance.entity.SaleNewPerformanceReportHead;
import com.selbelor.modules.performance.entity.SaleNewPerformanceReportItem;
import com.selbelor.modules.performance.entity.SaleNewPerformanceReportItemGrad;
import com.selbelor.modules.performance.enumerate.PerformanceReportSendStatusEnum;
import com.selbelor.modules.performance.mapper.PurchaseNewPerformanceReportHeadMapper;
import com.selbelor.modules.performance.mapper.PurchasePerformanceReportItemGradMapper;
import com.selbelor.modules.performance.mapper.PurchasePerformanceReportSupplierMapper;
import com.selbelor.modules.performance.service.PurchaseNewPerformanceReportHeadService;
import com.selbelor.modules.performance.service.PurchaseNewPerformanceReportItemGradService;
import com.selbelor.modules.performance.service.PurchaseNewPerformanceReportItemService;
import com.selbelor.modules.performance.service.PurchasePerformanceReportHeadService;
import com.selbelor.modules.performance.service.SaleNewPerformanceReportHeadService;
import com.selbelor.modules.performance.service.SaleNewPerformanceReportItemGradService;
import com.selbelor.modules.performance.service.SaleNewPerformanceReportItemService;
import com.selbelor.modules.performance.vo.PerformanceReportVO;
import com.selbelor.rpc.service.InvokeAccountRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class PurchaseNewPerformanceReportHeadServiceImpl extends BaseServiceImpl<PurchaseNewPerformanceReportHeadMapper, PurchaseNewPerformanceReportHead> implements PurchaseNewPerformanceReportHeadService {

    @Autowired
    private PurchaseNewPerformanceReportItemService purchaseNewPerformanceReportItemService;
    @Autowired
    private PurchaseNewPerformanceReportItemGradService purchaseNewPerformanceReportItemGradService;
    @Resource
    private PurchasePerformanceReportItemGradMapper purchasePerformanceReportItemGradMapper;
    @Autowired
    private SaleNewPerformanceReportHeadService saleNewPerformanceReportHeadService;
    @Autowired
    private SaleNewPerformanceReportItemService saleNewPerformanceReportItemService;
    @Autowired
    private SaleNewPerformanceReportItemGradService saleNewPerformanceReportItemGradService;
    /**
     * Injected lazily as a proxy, so the real bean is looked up on first use rather than when this
     * service is built.
     */
    @Lazy
    @Autowired
    private PurchasePerformanceReportHeadService purchasePerformanceReportHeadService;
    @Lazy
    @Autowired
    private PurchasePerformanceReportSupplierMapper purchasePerformanceReportSupplierMapper;
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;
    @Autowired
    private InvokeAccountRpcService invokeAccountRpcService;

    /**
     * Copies the matching properties from the source head, then replaces the id, tenant, supplier
     * identity and scores with values from the supplier row. The tenant comes from TenantContext,
     * so it must be set by the caller's request.
     */
    private PurchaseNewPerformanceReportHead createPurReportHead(PurchasePerformanceReportHead reportHead, PurchasePerformanceReportSupplier supplier) {
        PurchaseNewPerformanceReportHead newPerformanceReportHead = new PurchaseNewPerformanceReportHead();
        BeanUtils.copyProperties(reportHead, newPerformanceReportHead);
        newPerformanceReportHead.setId(IdWorker.getIdStr());
        newPerformanceReportHead.setElsAccount(TenantContext.getTenant());
        newPerformanceReportHead.setToElsAccount(supplier.getToElsAccount());
        newPerformanceReportHead.setSupplierName(supplier.getSupplierName());
        newPerformanceReportHead.setSupplierCode(supplier.getSupplierCode());
        newPerformanceReportHead.setSupplierClassify(supplier.getSupplierClassify());
        newPerformanceReportHead.setSupplierStatus(supplier.getSupplierStatus());
        newPerformanceReportHead.setScore(supplier.getScore());
        newPerformanceReportHead.setGradingScore(supplier.getGradingScore());
        // The numbering call is given the head after the supplier fields are set, so a numbering
        // rule that reads head fields sees the final values.
        String code = invokeBaseRpcService.getNextCode("srmPerformanceManageReportNumber", newPerformanceReportHead);
        List<TemplateHeadDTO> templates = invokeBaseRpcService.getDefaultTemplateByType("performanceManageReport");
        // Only the first default template is used; if none is returned, get(0) throws
        // IndexOutOfBoundsException and the transaction around the caller is rolled back.
        TemplateHeadDTO template = templates.get(0);
        newPerformanceReportHead.setDocNumber(code);
        newPerformanceReportHead.setTemplateNumber(template.getTemplateNumber());
        newPerformanceReportHead.setTemplateName(template.getTemplateName());
        newPerformanceReportHead.setTemplateAccount(template.getElsAccount());
        // The version is stored as text, so version 3 becomes "3".
        newPerformanceReportHead.setTemplateVersion(String.valueOf(template.getTemplateVersion()));
        Date now = new Date();
        newPerformanceReportHead.setCreateTime(now);
        newPerformanceReportHead.setUpdateTime(now);
        return newPerformanceReportHead;
    }

    /**
     * Grading rows are loaded once, for the source head of the first item, and grouped by source
     * item id. itemList must therefore be non-empty, and all items are taken to share that head.
     */
    private List<PurchaseNewPerformanceReportItem> createPurReportItem(String headId, List<PurchasePerformanceReportItem> itemList) {
        List<PurchaseNewPerformanceReportItem> items = new ArrayList<>();
        List<PurchasePerformanceReportItemGrad> itemGradList = purchasePerformanceReportItemGradMapper.selectByMainId(itemList.get(0).getHeadId());
        Map<String, List<PurchasePerformanceReportItemGrad>> mapGrads = itemGradList.stream().collect(Collectors.groupingBy(PurchasePerformanceReportItemGrad::getPerformanceReportItemId));
        int itemNumber = 1;
        for (PurchasePerformanceReportItem item : itemList) {
            PurchaseNewPerformanceReportItem newItem = new PurchaseNewPerformanceReportItem();
            BeanUtils.copyProperties(item, newItem);
            newItem.setId(IdWorker.getIdStr());
            newItem.setHeadId(headId);
            // Numbers follow list order from 1, so three items get "1", "2" and "3".
            newItem.setItemNumber(String.valueOf(itemNumber++));
            // lastId, when not blank, picks which source item's grades to copy; an item with id A
            // and lastId B takes the grades grouped under B.
            String itemId = StringUtils.isBlank(item.getLastId()) ? item.getId() : item.getLastId();
            List<PurchaseNewPerformanceReportItemGrad> itemGrads = SysUtil.copyProperties(mapGrads.get(itemId), PurchaseNewPerformanceReportItemGrad.class);
            // Each copied grade gets a new id and is pointed at the new head and new item, so the
            // copies never reuse the source rows' keys.
            itemGrads.forEach(itemGrad -> itemGrad.setHeadId(headId).setPerformanceReportItemId(newItem.getId()).setId(IdWorker.getIdStr()));
            newItem.setItemGrads(itemGrads);
            items.add(newItem);
        }
        return items;
    }

    /**
     * Makes the supplier's copy of a purchase report. The sale head's owner is the purchase head's
     * toElsAccount, and its busAccount and toElsAccount are the purchase owner. It also writes
     * relationId back onto purHead and each purItem, so the caller must save those objects
     * afterwards to keep the two-way link.
     */
    private void createSaleReport(PurchaseNewPerformanceReportHead purHead, List<PurchaseNewPerformanceReportItem> purItemList) {
        SaleNewPerformanceReportHead saleHead = new SaleNewPerformanceReportHead();
        BeanUtils.copyProperties(purHead, saleHead);
        saleHead.setId(IdWorker.getIdStr());
        saleHead.setElsAccount(purHead.getToElsAccount());
        saleHead.setBusAccount(purHead.getElsAccount());
        saleHead.setToElsAccount(purHead.getElsAccount());
        saleHead.setRelationId(purHead.getId());

        // Mutates the caller's head; the caller's later insert or update is what stores this link.
        purHead.setRelationId(saleHead.getId());
        saleNewPerformanceReportHeadService.save(saleHead);

        List<SaleNewPerformanceReportItem> saleItemList = new ArrayList<>();
        List<SaleNewPerformanceReportItemGrad> saleItemGrads = new ArrayList<>();

        for (PurchaseNewPerformanceReportItem purItem : purItemList) {
            SaleNewPerformanceReportItem saleItem = new SaleNewPerformanceReportItem();
            BeanUtils.copyProperties(purItem, saleItem);
            saleItem.setId(IdWorker.getIdStr());
            saleItem.setElsAccount(saleHead.getElsAccount());
            saleItem.setRelationId(purItem.getId());
            saleItem.setHeadId(saleHead.getId());

            // Grades come from the list attached to each purchase item. They are copied with new
            // ids under the sale head and sale item, owned by the supplier account.
            List<SaleNewPerformanceReportItemGrad> grads = SysUtil.copyProperties(purItem.getItemGrads(), SaleNewPerformanceReportItemGrad.class);
            grads.forEach(grad -> grad.setHeadId(saleHead.getId()).setPerformanceReportItemId(saleItem.getId()).setElsAccount(saleHead.getElsAccount()).setId(IdWorker.getIdStr()));
            saleItemGrads.addAll(grads);
            saleItemList.add(saleItem);

            purItem.setRelationId(saleItem.getId());
        }
        // Rows are written in batches of up to 2000; the grade batch is skipped when no item had
        // grades.
        saleNewPerformanceReportItemService.saveBatch(saleItemList, 2000);
        if (!CollectionUtils.isEmpty(saleItemGrads)) {
            saleNewPerformanceReportItemGradService.saveBatch(saleItemGrads, 2000);
        }

        // The message payload is the sale head as JSON plus a purchaseName taken from the
        // enterprise record of the purchase account. If that lookup returns nothing, the logged-in
        // user's enterprise name is used instead, and if there is no login user the key is left
        // out.
        JSONObject jsonObject=JSONObject.parseObject(JSON.toJSONString(saleHead));
        String elsAccount = saleHead.getBusAccount();
        ElsEnterpriseInfoDTO elsEnterpriseInfoDTO = invokeAccountRpcService.getByElsAccount(elsAccount);
        if(ObjectUtil.isNotEmpty(elsEnterpriseInfoDTO)){
            jsonObject.put("purchaseName", elsEnterpriseInfoDTO.getName());
        }else{
            LoginUser loginUser = SysUtil.getLoginUser();
            if(ObjectUtil.isNotEmpty(loginUser)){
                jsonObject.put("purchaseName",loginUser.getEnterpriseName());
            }
        }
        // Passes both accounts, the payload, the query string "id=<sale head id>" and the business
        // and template keys of the report-send message.
        sendMsg(saleHead.getToElsAccount(),saleHead.getElsAccount(),jsonObject,"id="+saleHead.getId(),"performanceManageReport","performanceManageReportSend");

    }


    /**
     * Runs in one transaction that rolls back on any Exception. Everything is built in memory
     * first, and the sale copy is made before the purchase rows are inserted, so the inserted head
     * and items already carry their relationId. Only requiredSend "1" publishes; any other value,
     * null included, saves the report with status "0".
     */
    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void createPerformanceManageReport(PurchasePerformanceReportHead reportHead, PurchasePerformanceReportSupplier supplier) {
        PurchaseNewPerformanceReportHead purReportHead = createPurReportHead(reportHead, supplier);
        List<PurchaseNewPerformanceReportItem> reportItems = createPurReportItem(purReportHead.getId(), supplier.getItemList());
        if ("1".equals(reportHead.getRequiredSend())) {
            // 报告是否需要发给供应商
            purReportHead.setPublishStatus("1");
            purReportHead.setPublishTime(new Date());
            createSaleReport(purReportHead, reportItems);
        } else {
            purReportHead.setPublishStatus("0");
        }

        // Inserted after createSaleReport so the relationId it set on the head is saved.
        baseMapper.insert(purReportHead);

        purchaseNewPerformanceReportItemService.saveBatch(reportItems, 2000);

        // Grades from every item are gathered for a single batch save, which is skipped when the
        // list is empty.
        List<PurchaseNewPerformanceReportItemGrad>itemGrads =new ArrayList<>();

        for (PurchaseNewPerformanceReportItem item : reportItems) {
            itemGrads.addAll(item.getItemGrads());
        }
        if(!CollectionUtils.isEmpty(itemGrads)){
            purchaseNewPerformanceReportItemGradService.saveBatch(itemGrads,2000);
        }
    }

    /**
     * Publishes a report saved with status "0". The assertions throw IllegalArgumentException with
     * a translated message, and that undoes the transaction.
     */
    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void publishToSale(PerformanceReportVO performanceReportVO) {
        // 1.获取对应数据
        PurchaseNewPerformanceReportHead head = baseMapper.selectById(performanceReportVO.getId());
        Assert.isTrue(head != null, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据不存在，请刷新重试！"));
        // A head already at status "1" is rejected, with its doc number in the message.
        Assert.isTrue("0".equals(head.getPublishStatus()), I18nUtil.translate("i18n_alert_tXsxt0IhxxqKhx_6fe4273a", "绩效报告单【${0}】已发布，不可再发布！", new String[]{head.getDocNumber()}));
        List<PurchaseNewPerformanceReportItem> itemList = purchaseNewPerformanceReportItemService.selectByMainId(head.getId());
        List<PurchaseNewPerformanceReportItemGrad> itemGradList = purchaseNewPerformanceReportItemGradService.selectByMainId(head.getId());
        // Grades are grouped by purchase item id so each item gets back the same list
        // createPurReportItem attached, as createSaleReport reads it from the item.
        Map<String, List<PurchaseNewPerformanceReportItemGrad>> mapGrads = itemGradList.stream().collect(Collectors.groupingBy(PurchaseNewPerformanceReportItemGrad::getPerformanceReportItemId));
        for (PurchaseNewPerformanceReportItem item : itemList) {
            item.setItemGrads(mapGrads.get(item.getId()));
        }

        // 2.检验成功，更新数据，发布到销售端
        head.setPublishStatus("1");
        head.setPublishTime(new Date());
        createSaleReport(head, itemList);
        // The head is updated only after the sale copy is saved. A zero count throws inside the
        // transaction, which also removes the sale rows just written.
        int count = baseMapper.updateById(head);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));

        // 3.同步报告单状态为  已下发
        PurchasePerformanceReportHead purchasePerformanceReportHead = purchasePerformanceReportHeadService.getById(head.getReportId());
        if (purchasePerformanceReportHead != null) {
            if (!PerformanceReportSendStatusEnum.HAS_BEEN_SENT.getValue().equals(purchasePerformanceReportHead.getSendStatus())) {
                purchasePerformanceReportHead.setSendStatus(PerformanceReportSendStatusEnum.HAS_BEEN_SENT.getValue());
                purchasePerformanceReportHeadService.updateById(purchasePerformanceReportHead);
            }
        }

        // 4.同步供应商数据为已发布
        QueryWrapper<PurchasePerformanceReportSupplier> wrapper = new QueryWrapper<>();
        // The supplier row is matched on the source report id and both accounts; only the first
        // match is marked sent.
        wrapper.eq("head_id", head.getReportId());
        wrapper.eq("els_account", head.getElsAccount());
        wrapper.eq("to_els_account", head.getToElsAccount());
        List<PurchasePerformanceReportSupplier> supplierList = purchasePerformanceReportSupplierMapper.selectList(wrapper);
        if (CollUtil.isNotEmpty(supplierList)) {
            PurchasePerformanceReportSupplier supplier = supplierList.get(0);
            supplier.setSendStatus(PerformanceReportSendStatusEnum.HAS_BEEN_SENT.getValue());
            purchasePerformanceReportSupplierMapper.updateById(supplier);
        }
    }
}
