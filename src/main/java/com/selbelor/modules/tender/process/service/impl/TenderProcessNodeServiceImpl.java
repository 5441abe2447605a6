/*
 * Maintains process node definitions. add and edit share a fixed sequence: checkAndSetParam
 * validates the stage and sort order and fills defaults, then NodeI18n registers the node name and
 * stores the returned key, and only then is the row inserted or updated. All four write methods
 * are marked @SrmTransaction with rollbackFor RuntimeException. The IllegalArgumentException that
 * Spring's Assert throws on a failed check is a RuntimeException.
 */
package com.selbelor.modules.tender.process.service.impl;

import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.tender.process.entity.TenderProcessNode;
import com.selbelor.modules.tender.process.enumerate.TenderNodeStateEnum;
import com.selbelor.modules.tender.process.enumerate.TenderProcessNodeCheckStateEnum;
import com.selbelor.modules.tender.process.mapper.TenderProcessNodeMapper;
import com.selbelor.modules.tender.process.service.TenderProcessNodeService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.ObjectUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.StringUtils;

@Service
public class TenderProcessNodeServiceImpl extends BaseServiceImpl<TenderProcessNodeMapper, TenderProcessNode> implements TenderProcessNodeService {

    private static final Logger log = LoggerFactory.getLogger(TenderProcessNodeServiceImpl.class);

    /**
     * Issues node codes from a numbering rule when none is supplied.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * Registers node names for translation; see NodeI18n.
     */
    @Resource
    private BaseRpcService baseRpcService;

    @Override
    @SrmTransaction(rollbackFor = {RuntimeException.class})
    public void add(TenderProcessNode tenderProcessNode) {
        checkAndSetParam(tenderProcessNode);
        NodeI18n(tenderProcessNode);
        baseMapper.insert(tenderProcessNode);
    }

    @Override
    @SrmTransaction(rollbackFor = {RuntimeException.class})
    public void edit(TenderProcessNode tenderProcessNode) {
        checkAndSetParam(tenderProcessNode);
        NodeI18n(tenderProcessNode);
        // updateById returns the number of rows changed. Zero means no row matched the entity, so
        // the assert stops the edit with a translated message asking the user to refresh and
        // resubmit.
        int count = baseMapper.updateById(tenderProcessNode);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    @SrmTransaction(rollbackFor = {RuntimeException.class})
    public void delete(String id) {
        removeById(id);
    }

    @Override
    @SrmTransaction(rollbackFor = {RuntimeException.class})
    public void deleteBatch(List<String> idList) {
        removeByIds(idList);
    }

    /**
     * 校验并设置默认值
     *
     * @param tenderProcessNode
     */
    private void checkAndSetParam(TenderProcessNode tenderProcessNode) {
        //阶段必填
        Assert.isTrue(StringUtils.hasText(tenderProcessNode.getPeriodType()), I18nUtil.translate("i18n_field_YByOxOLVW_bcd4da06","招标阶段不能为空！"));
        //排序号必填
        Assert.isTrue(ObjectUtils.isNotEmpty(tenderProcessNode.getSortOrder()), I18nUtil.translate("i18n_field_VWNATyW_b5d8fdd0","请输入排序号！"));
        // A code is requested from the "tenderProcessNodeNumber" rule only when none is present,
        // so an edit carrying its existing code keeps it. The checks above run first, so invalid
        // input fails before this remote call.
        if (!StringUtils.hasText(tenderProcessNode.getNodeCode())) {
            tenderProcessNode.setNodeCode(invokeBaseRpcService.getNextCode("tenderProcessNodeNumber", tenderProcessNode));
        }
        //默认值填充
        tenderProcessNode.setStatus(TenderNodeStateEnum.ENABLE.getValue() + "");
        tenderProcessNode.setDeleted(CommonConstant.DEL_FLAG_0);
        // The default check state is set to CHECK only when blank, so an explicit value is kept.
        if (!StringUtils.hasText(tenderProcessNode.getDefaultCheckState())) {
            tenderProcessNode.setDefaultCheckState(TenderProcessNodeCheckStateEnum.CHECK.getValue());
        }
    }

    @Override
    public List<TenderProcessNode> selectBatchIds(List<String> nodeIds) {
        return baseMapper.selectBatchIds(nodeIds);
    }

    public void NodeI18n(TenderProcessNode tenderProcessNode){
        // Registers the node name under "menu" and stores the returned key in i18nKey before the
        // write, so the saved row carries it.
        String i18n = baseRpcService.checkAndAdd(tenderProcessNode.getNodeName(),"menu");
        tenderProcessNode.setI18nKey(i18n);
        baseRpcService.translate();
    }
}
