package com.selbelor.modules.barcode.service.impl;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.CodeGeneratorUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.barcode.entity.ElsBarcodeRuleHead;
import com.selbelor.modules.barcode.entity.ElsBarcodeRuleItem;
import com.selbelor.modules.barcode.enumerate.SrmEnabledStatusEnum;
import com.selbelor.modules.barcode.mapper.ElsBarcodeRuleHeadMapper;
import com.selbelor.modules.barcode.mapper.ElsBarcodeRuleItemMapper;
import com.selbelor.modules.barcode.service.ElsBarcodeRuleHeadService;
import com.selbelor.modules.barcode.service.ElsBarcodeRuleItemService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 条码规则：新增时取规则编码、状态为新建；提交（source 为 2）后启用。规则行整体替换
 */
@Service
public class ElsBarcodeRuleHeadServiceImpl extends BaseServiceImpl<ElsBarcodeRuleHeadMapper, ElsBarcodeRuleHead>
        implements ElsBarcodeRuleHeadService {

    /** updateMain 的来源：提交 */
    private static final int SOURCE_SUBMIT = 2;

    @Autowired
    private ElsBarcodeRuleItemMapper ruleItemMapper;

    @Autowired
    private ElsBarcodeRuleItemService ruleItemService;

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void saveMain(ElsBarcodeRuleHead head, List<ElsBarcodeRuleItem> itemList) {
        // The rule number and NEW status are always set by the server. The head is inserted first
        // so its id exists before the lines copy it.
        head.setRuleNumber(CodeGeneratorUtil.getNextCode("srmBarcodeRuleNumber", head));
        head.setRuleStatus(SrmEnabledStatusEnum.NEW.getValue());
        baseMapper.insert(head);
        insertItems(head, itemList);
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void updateMain(ElsBarcodeRuleHead head, List<ElsBarcodeRuleItem> itemList, Integer source) {
        // A null source is allowed and means a plain save. Only source 2 enables the rule, and the
        // status is set before updateById so it is written in the same update.
        if (source != null && source == SOURCE_SUBMIT) {
            head.setRuleStatus(SrmEnabledStatusEnum.ENABLED.getValue());
        }
        int count = baseMapper.updateById(head);
        // If no row was updated, the transaction rolls back here before any rule lines are
        // deleted.
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        }
        // Rule lines are replaced as a whole, so the list passed in must be the complete set. An
        // empty or null list leaves the rule with no lines.
        ruleItemMapper.deleteByMainId(head.getId());
        insertItems(head, itemList);
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void delMain(String id) {
        // Lines go before the head, so no line is left pointing at a deleted head.
        ruleItemMapper.deleteByMainId(id);
        baseMapper.deleteById(id);
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void delBatchMain(List<String> idList) {
        // All ids are deleted in one transaction, so one failure undoes the whole batch.
        for (String id : idList) {
            delMain(id);
        }
    }

    private void insertItems(ElsBarcodeRuleHead head, List<ElsBarcodeRuleItem> itemList) {
        if (itemList == null || itemList.isEmpty()) {
            return;
        }
        for (ElsBarcodeRuleItem item : itemList) {
            // Each line takes its head id and rule number from the head, overwriting any values
            // the client sent.
            item.setHeadId(head.getId());
            item.setRuleNumber(head.getRuleNumber());
            SysUtil.setSysParam(item, head);
        }
        ruleItemService.saveBatch(itemList);
    }
}
