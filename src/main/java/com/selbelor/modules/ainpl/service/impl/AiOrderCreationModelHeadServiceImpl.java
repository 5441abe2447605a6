/*
 * Maintains order-creation model heads together with their two child tables, items and extend
 * items, and builds ModelInfo objects from them. saveMain inserts the head, then insertData stamps
 * the head's id and system fields onto every child and batch-saves them. updateMain checks that
 * the head row was updated, deletes all children by head id and reinserts the given lists.
 * deleteMain removes the children before the head, and each of these three runs in one transaction
 * rolled back on RuntimeException. getAllModels loads active heads and their items in two queries
 * and groups them in memory.
 */
package com.selbelor.modules.ainpl.service.impl;

import cn.hutool.core.text.CharSequenceUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.ai.core.nlp.model.FieldSpec;
import com.selbelor.modules.ai.core.nlp.model.ModelInfo;
import com.selbelor.modules.ai.orderCreation.entity.AiOrderCreationModelExtendItem;
import com.selbelor.modules.ai.orderCreation.entity.AiOrderCreationModelHead;
import com.selbelor.modules.ai.orderCreation.entity.AiOrderCreationModelItem;
import com.selbelor.modules.ai.orderCreation.mapper.AiOrderCreationModelHeadMapper;
import com.selbelor.modules.ai.orderCreation.service.AiOrderCreationModelExtendItemService;
import com.selbelor.modules.ai.orderCreation.service.AiOrderCreationModelHeadService;
import com.selbelor.modules.ai.orderCreation.service.AiOrderCreationModelItemService;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 下单模型表
 */
@Service
public class AiOrderCreationModelHeadServiceImpl extends ServiceImpl<AiOrderCreationModelHeadMapper, AiOrderCreationModelHead> implements AiOrderCreationModelHeadService {

    /**
     * Child services used by the save, update and delete paths to write and remove rows keyed by
     * the head id.
     */
    @Resource
    private AiOrderCreationModelItemService aiOrderCreationModelItemService;
    @Resource
    private AiOrderCreationModelExtendItemService aiOrderCreationModelExtendItemService;

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void saveMain(AiOrderCreationModelHead aiOrderCreationModelHead, List<AiOrderCreationModelItem> aiOrderCreationModelItemList,List<AiOrderCreationModelExtendItem> aiOrderCreationModelExtendItemList) {
		// The head is inserted first because insertData reads its id to set each child's foreign
		// key.
		baseMapper.insert(aiOrderCreationModelHead);
		insertData(aiOrderCreationModelHead, aiOrderCreationModelItemList, aiOrderCreationModelExtendItemList);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void updateMain(AiOrderCreationModelHead aiOrderCreationModelHead,List<AiOrderCreationModelItem> aiOrderCreationModelItemList,List<AiOrderCreationModelExtendItem> aiOrderCreationModelExtendItemList) {
        int count = baseMapper.updateById(aiOrderCreationModelHead);
        // If the head no longer exists, this throws before any child row is touched, and the
        // RuntimeException rolls back the transaction.
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        //1.先删除子表数据
        aiOrderCreationModelItemService.deleteByMainId(aiOrderCreationModelHead.getId());
        aiOrderCreationModelExtendItemService.deleteByMainId(aiOrderCreationModelHead.getId());

        //2.子表数据重新插入
        insertData(aiOrderCreationModelHead, aiOrderCreationModelItemList, aiOrderCreationModelExtendItemList);
	}

    /**
     * Null or empty lists are skipped entirely, so no batch call is made for them.
     */
    private void insertData(AiOrderCreationModelHead aiOrderCreationModelHead, List<AiOrderCreationModelItem> aiOrderCreationModelItemList, List<AiOrderCreationModelExtendItem> aiOrderCreationModelExtendItemList) {
        if(!CollectionUtils.isEmpty(aiOrderCreationModelItemList)){
            for(AiOrderCreationModelItem entity:aiOrderCreationModelItemList){
                //外键设置
                entity.setHeadId(aiOrderCreationModelHead.getId());
                // Copies onto the child whatever system fields SysUtil.setSysParam takes from the
                // head.
                SysUtil.setSysParam(entity,aiOrderCreationModelHead);
            }
            // saveBatch flushes every 2000 rows, so for example 4500 items are written in flushes
            // of 2000, 2000 and 500.
            aiOrderCreationModelItemService.saveBatch(aiOrderCreationModelItemList,2000);
        }
        if(!CollectionUtils.isEmpty(aiOrderCreationModelExtendItemList)){
            for(AiOrderCreationModelExtendItem entity:aiOrderCreationModelExtendItemList){
                //外键设置
                entity.setHeadId(aiOrderCreationModelHead.getId());
                SysUtil.setSysParam(entity,aiOrderCreationModelHead);
            }
            aiOrderCreationModelExtendItemService.saveBatch(aiOrderCreationModelExtendItemList,2000);
        }
    }

    @Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void deleteMain(String id) {
        // Both child tables are cleared before the head row, all within the same transaction.
        aiOrderCreationModelItemService.deleteByMainId(id);
        aiOrderCreationModelExtendItemService.deleteByMainId(id);
		baseMapper.deleteById(id);
	}

    @Override
    public List<ModelInfo> getAllModels() {
        LambdaQueryWrapper<AiOrderCreationModelHead> wrapper = Wrappers.<AiOrderCreationModelHead>lambdaQuery();
        // Only heads whose status is the string "1" become models.
        wrapper.eq(AiOrderCreationModelHead::getStatus, "1");
        List<AiOrderCreationModelHead> modelHeads = list(wrapper);
        // Returning early when no head matches also skips the item query.
        if (modelHeads.isEmpty()) {
            return Lists.newArrayList();
        }
        List<String> headList = modelHeads.stream().map(BaseEntity::getId).collect(Collectors.toList());

        LambdaQueryWrapper<AiOrderCreationModelItem> itemWrapper = Wrappers.<AiOrderCreationModelItem>lambdaQuery();
        // One query fetches the items of every selected head, and they are grouped by head id in
        // memory rather than queried per head.
        itemWrapper.in(AiOrderCreationModelItem::getHeadId, headList);
        List<AiOrderCreationModelItem> items = aiOrderCreationModelItemService.list(itemWrapper);
        Map<String, List<AiOrderCreationModelItem>> groupItemMap = items.stream().collect(Collectors.groupingBy(AiOrderCreationModelItem::getHeadId));
        List<ModelInfo> allModels = new ArrayList<>();

        // These counts are taken across the items of all active models, not per model. If models A
        // and B each have a field named qty, every qty FieldSpec gets times 2.
        Map<String, Long> countMap = items.stream().collect(Collectors.groupingBy(AiOrderCreationModelItem::getModelFieldName, Collectors.counting()));

        for (AiOrderCreationModelHead head : modelHeads) {
            ModelInfo modelInfo = new ModelInfo();
            modelInfo.setModelName(head.getModelName());
            modelInfo.setModelId(head.getId());

            List<AiOrderCreationModelItem> aiOrderCreationModelItems = groupItemMap.get(head.getId());
            // A head with no items still appears in the result, with an empty field spec list.
            if (null == aiOrderCreationModelItems) {
                aiOrderCreationModelItems = Lists.newArrayList();
            }
            List<FieldSpec> lastItemList = aiOrderCreationModelItems.stream().map(x -> {
                FieldSpec fieldSpec = new FieldSpec();
                fieldSpec.setFieldName(x.getModelFieldName());
                fieldSpec.setFieldCode(x.getModelFieldCode());
                // The alias is split on commas with no trimming, so "a, b" yields "a" and " b". A
                // null or empty alias gives an empty list, and Stream.toList returns an
                // unmodifiable list.
                fieldSpec.setFieldAlias(CharSequenceUtil.isEmpty(x.getModelFieldAlias()) ? Lists.newArrayList() : Arrays.stream(x.getModelFieldAlias().split(",")).toList());
                fieldSpec.setTimes(countMap.get(x.getModelFieldName()));
                return fieldSpec;
            }).collect(Collectors.toList());
            modelInfo.setFieldSpecs(lastItemList);
            allModels.add(modelInfo);
        }
        return allModels;
    }

}
