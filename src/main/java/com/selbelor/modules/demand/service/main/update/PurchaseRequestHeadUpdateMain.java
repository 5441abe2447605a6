/*
 * Saves an edited purchase request by updating the head and replacing all of its items and
 * attachments. updateMain first sets the head's total amount, audit status and extend fields, and
 * rejects duplicate material lines. It then updates the head, sends the old item ids through
 * MqUtil, deletes the old items and attachments, and reinserts the submitted ones through the
 * data-insert service. The head is written again with a purchase org taken from the new items.
 * Link messages are then sent on srmPoolExecutor, with the caller's tenant and login user copied
 * into the task.
 */
package com.selbelor.modules.demand.service.main.update;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusItemEnum;
import com.selbelor.modules.demand.mapper.PurchaseRequestHeadMapper;
import com.selbelor.modules.demand.mapper.PurchaseRequestItemMapper;
import com.selbelor.modules.demand.service.data.insert.IPurchaseRequestHeadDataInsert;
import com.selbelor.modules.demand.service.link.send.IPurchaseRequestHeadLinkSend;
import com.selbelor.modules.demand.vo.PurchaseRequestHeadVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class PurchaseRequestHeadUpdateMain implements IPurchaseRequestHeadUpdateMain {

    private static final Logger log = LoggerFactory.getLogger(PurchaseRequestHeadUpdateMain.class);

    @Autowired
    private IPurchaseRequestHeadDataInsert purchaseRequestHeadDataInsert;

    @Resource
    private PurchaseRequestItemMapper purchaseRequestItemMapper;

    @Resource
    private PurchaseRequestHeadMapper purchaseRequestHeadMapper;

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * Runs the link-message send after the save; updateMain copies the caller's tenant and login
     * user into each task.
     */
    @Resource(name = "srmPoolExecutor")
    private ThreadPoolExecutor srmPoolExecutor;

    @Autowired
    private IPurchaseRequestHeadLinkSend purchaseRequestHeadLinkSend;

    @Override

    public void updateMain(PurchaseRequestHeadVO purchaseRequestHead,List<PurchaseRequestItem> purchaseRequestItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        log.info("采购申请单转需求池子表数据重新插入updateMain:{}", JSON.toJSONString(purchaseRequestItemList));
        if (!CollectionUtils.isEmpty(purchaseRequestItemList)) {
            // Total is the sum of non-null subtotals, e.g. 100.50, null and 20 give 120.50; with
            // no items the head's existing total is kept.
            BigDecimal total = purchaseRequestItemList.stream()
                    .filter(p -> p.getSubtotalAmount() != null)
                    .map(PurchaseRequestItem::getSubtotalAmount)
                    .reduce(BigDecimal.ZERO, BigDecimal::add);
            purchaseRequestHead.setTotalAmount(total);
        }
        //判断审批策略是否使用，如果不使用审批状态设置为无需审批
        if ("0".equals(purchaseRequestHead.getAudit())) {
            purchaseRequestHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        } else if ("1".equals(purchaseRequestHead.getAudit()) && AuditStatusEnum.NO_AUDIT_REQUIRED.getValue().equals(purchaseRequestHead.getAuditStatus())) {
            // Approval on resets a NO_AUDIT_REQUIRED status to AUDIT_NEW; any other status, or an
            // audit value other than "0" or "1", is left unchanged.
            purchaseRequestHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        }
        if ("".equals(purchaseRequestHead.getExtendFields())) {
            purchaseRequestHead.setExtendFields(null);
        }
        if (CollectionUtil.isNotEmpty(purchaseRequestItemList)) {
            // Keeps only material numbers that occur more than once; items without a material
            // number are never checked.
            Map<String, List<PurchaseRequestItem>> itemMap = purchaseRequestItemList.stream().filter(x -> CharSequenceUtil.isNotEmpty(x.getMaterialNumber())).collect(Collectors.groupingBy(PurchaseRequestItem::getMaterialNumber)).entrySet().stream().filter(m -> m.getValue().size() > 1).collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));
            if (itemMap.size() > 0) {
                Set<Map.Entry<String, List<PurchaseRequestItem>>> entries = itemMap.entrySet();
                for (Map.Entry<String, List<PurchaseRequestItem>> entry : entries) {
                    List<PurchaseRequestItem> items = entry.getValue();
                    int size = items.size();
                    // Lines in a group must differ in factory or formatted delivery date, with a
                    // null date counted as empty. Two M1 lines in factory F1 with the same date
                    // give 1 distinct key for 2 items and are rejected; different dates give 2 and
                    // pass.
                    long factoryCount = items.stream().map(x -> x.getMaterialNumber() + "_" + x.getFactory() + "_" + parseDateStr(x.getDeliveryDate())).distinct().count();
                    if (size != factoryCount) {
                        // Thrown before any write, so the stored head and items stay untouched.
                        throw new ELSBootException(I18nUtil.translate("i18n_alert_deSL0RHSJAlTxe_60526e5", "相同物料${0}，工厂或交期必须不同", new String[]{entry.getKey()}));
                    }
                }
            }
        }
        int count = purchaseRequestHeadMapper.updateById(purchaseRequestHead);
        // Zero rows updated stops the save before any old item is deleted.
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));
        }
        QueryWrapper<PurchaseRequestItem> queryWrapper = new QueryWrapper<>();
        queryWrapper.ne("item_status", PurchaseRequestStatusItemEnum.SEND_BACK.getValue()).eq("head_id", purchaseRequestHead.getId());
        purchaseRequestItemMapper.selectList(queryWrapper);
        // Old items are loaded before deletion so their ids can be sent in the second MqUtil
        // argument.
        List<PurchaseRequestItem> purchaseRequestItems = purchaseRequestItemMapper.selectByMainId(purchaseRequestHead.getId());
        if (!CollectionUtils.isEmpty(purchaseRequestItems)) {
            List<String> stringList = purchaseRequestItems.stream().map(BaseEntity::getId).distinct().collect(Collectors.toList());
            MqUtil.sendIntegrateDataLinkMsg(null, stringList, null);
        }
        // Items and attachments are replaced wholesale by delete-then-insert, not matched by id.
        purchaseRequestItemMapper.deleteByMainId(purchaseRequestHead.getId());
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(purchaseRequestHead.getId());
        log.info("采购申请单转需求池子表数据重新插入:{}", JSON.toJSONString(purchaseRequestItemList));
        purchaseRequestHeadDataInsert.insertData(purchaseRequestHead, purchaseRequestItemList, purchaseAttachmentList, false);
        if (CollUtil.isNotEmpty(purchaseRequestItemList)) {
            // Purchase org is the first non-null org in item order, e.g. null, P1, P2 give P1; if
            // no item has one it is empty, and the head is written again below.
            String purchaseOrg = purchaseRequestItemList.stream().filter(p -> p.getPurchaseOrg() != null).map(PurchaseRequestItem::getPurchaseOrg).distinct().findFirst().orElse("");
            purchaseRequestHead.setPurchaseOrg(purchaseOrg);
        }
        purchaseRequestHeadMapper.updateById(purchaseRequestHead);
        // Captured on the calling thread, set inside the task and cleared in finally, so a pooled
        // thread never keeps them for its next task.
        String tenant = TenantContext.getTenant();
        LoginUser loginUser = SysUtil.getLoginUser();
        srmPoolExecutor.execute(() -> {
            try {
                LoginUserContext.setUser(loginUser);
                TenantContext.setTenant(tenant);
                purchaseRequestHeadLinkSend.sendLink(purchaseRequestHead, purchaseRequestItemList);
            } catch (Throwable e) {
                log.error("采购申请异步执行发送消息方法失败");
            } finally {
                LoginUserContext.clear();
                TenantContext.clear();
            }
        });
    }

    /**
     * Null becomes an empty string, so dateless lines of the same material and factory produce the
     * same key and count as duplicates.
     */
    private String parseDateStr(Date date) {
        if (null == date) {
            return "";
        }
        return DateUtils.formatDate(date);
    }
}
