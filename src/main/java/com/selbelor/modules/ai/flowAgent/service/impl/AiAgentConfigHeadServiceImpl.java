/*
 * Keeps an Agent configuration head together with its four child lists: data collect, data clean,
 * application and result config rows. Saves insert the head and then the children; updates
 * overwrite the head, delete every child row of that head and reinsert the given lists, so the
 * lists passed in fully replace what was stored. Deletes remove the children before the head, and
 * each write runs in one transaction. Lookups by agent code try the current tenant, fall back to
 * account "100000", and assemble a view object holding all four child lists.
 */
package com.selbelor.modules.ai.flowAgent.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.ai.vo.AiAgentConfigHeadVO;
import com.selbelor.modules.ai.flowAgent.entity.AiAgentAppConfigItem;
import com.selbelor.modules.ai.entity.AiAgentConfigHead;
import com.selbelor.modules.ai.flowAgent.entity.AiAgentDataCleanConfigItem;
import com.selbelor.modules.ai.flowAgent.entity.AiAgentDataCollectConfigItem;
import com.selbelor.modules.ai.flowAgent.entity.AiAgentResultConfigItem;
import com.selbelor.modules.ai.flowAgent.mapper.AiAgentConfigHeadMapper;
import com.selbelor.modules.ai.flowAgent.service.AiAgentAppConfigItemService;
import com.selbelor.modules.ai.flowAgent.service.AiAgentConfigHeadService;
import com.selbelor.modules.ai.flowAgent.service.AiAgentDataCleanConfigItemService;
import com.selbelor.modules.ai.flowAgent.service.AiAgentDataCollectConfigItemService;
import com.selbelor.modules.ai.flowAgent.service.AiAgentResultConfigItemService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * @Description: Agent配置主表
 */
@Service
public class AiAgentConfigHeadServiceImpl extends BaseServiceImpl<AiAgentConfigHeadMapper, AiAgentConfigHead>
        implements AiAgentConfigHeadService {

    /**
     * All four child services are read and written by head ID; insertData, updateMain, deleteMain
     * and getByAgentCode each touch every one of them.
     */
    @Resource
    private AiAgentDataCollectConfigItemService aiAgentDataCollectConfigItemService;
    @Resource
    private AiAgentDataCleanConfigItemService aiAgentDataCleanConfigItemService;
    @Resource
    private AiAgentAppConfigItemService aiAgentAppConfigItemService;
    @Resource
    private AiAgentResultConfigItemService aiAgentResultConfigItemService;

    /**
     * The child entities passed in are changed in place, because insertData sets their headId and
     * orderSort before saving them.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void saveMain(AiAgentConfigHead aiAgentConfigHead, List<AiAgentDataCollectConfigItem> aiAgentDataCollectConfigItemList, List<AiAgentDataCleanConfigItem> aiAgentDataCleanConfigItemList, List<AiAgentAppConfigItem> aiAgentAppConfigItemList, List<AiAgentResultConfigItem> aiAgentResultConfigItemList) {
        // The head is inserted before its children so it has its ID; insertData copies that ID
        // into every child row as its foreign key.
        super.setHeadDefaultValue(aiAgentConfigHead);
        baseMapper.insert(aiAgentConfigHead);
        /**
         * 批量保存子表数据
         */
        this.insertData(aiAgentConfigHead, aiAgentDataCollectConfigItemList, aiAgentDataCleanConfigItemList, aiAgentAppConfigItemList, aiAgentResultConfigItemList);
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void updateMain(AiAgentConfigHead aiAgentConfigHead
            , List<AiAgentDataCollectConfigItem> aiAgentDataCollectConfigItemList
            , List<AiAgentDataCleanConfigItem> aiAgentDataCleanConfigItemList
            , List<AiAgentAppConfigItem> aiAgentAppConfigItemList
            , List<AiAgentResultConfigItem> aiAgentResultConfigItemList) {
        // updateById returns the number of rows changed. Zero means no row matched the head, and
        // Assert.isTrue then throws IllegalArgumentException with the translated message before
        // any child row is touched, which also rolls the transaction back.
        int count = baseMapper.updateById(aiAgentConfigHead);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));

        // Every child row of the head is deleted and the given lists are reinserted, so a null or
        // empty list leaves that child kind with no rows for this head; for example, passing only
        // result items clears the other three kinds.
        aiAgentDataCollectConfigItemService.deleteByMainId(aiAgentConfigHead.getId());
        aiAgentDataCleanConfigItemService.deleteByMainId(aiAgentConfigHead.getId());
        aiAgentAppConfigItemService.deleteByMainId(aiAgentConfigHead.getId());
        aiAgentResultConfigItemService.deleteByMainId(aiAgentConfigHead.getId());
        this.insertData(aiAgentConfigHead, aiAgentDataCollectConfigItemList, aiAgentDataCleanConfigItemList, aiAgentAppConfigItemList, aiAgentResultConfigItemList);
    }

    /**
     * Shared by saveMain and updateMain, so the head must already carry its ID. Each non-empty
     * list is stamped with the head ID and a 1-based order, passed with the head to
     * SysUtil.setSysParam, and then batch-saved; null or empty lists are skipped.
     */
    private void insertData(AiAgentConfigHead aiAgentConfigHead
            , List<AiAgentDataCollectConfigItem> aiAgentDataCollectConfigItemList
            , List<AiAgentDataCleanConfigItem> aiAgentDataCleanConfigItemList
            , List<AiAgentAppConfigItem> aiAgentAppConfigItemList
            , List<AiAgentResultConfigItem> aiAgentResultConfigItemList) {
        int sort = 1;
        if (!CollectionUtils.isEmpty(aiAgentDataCollectConfigItemList)) {
            // The order restarts at 1 for each list, so it gives the position within one child
            // kind: three clean items get 1, 2 and 3 even after two collect items.
            sort = 1;
            for (AiAgentDataCollectConfigItem entity : aiAgentDataCollectConfigItemList) {
                // 外键设置
                entity.setHeadId(aiAgentConfigHead.getId());
                entity.setOrderSort(sort++);
                SysUtil.setSysParam(entity, aiAgentConfigHead);
            }
            // saveBatch with size 2000 flushes in chunks, so a 4500-item list goes out as 2000,
            // 2000 and 500 rows.
            aiAgentDataCollectConfigItemService.saveBatch(aiAgentDataCollectConfigItemList, 2000);
        }
        if (!CollectionUtils.isEmpty(aiAgentDataCleanConfigItemList)) {
            sort = 1;
            for (AiAgentDataCleanConfigItem entity : aiAgentDataCleanConfigItemList) {
                //外键设置
                entity.setHeadId(aiAgentConfigHead.getId());
                entity.setOrderSort(sort++);
                SysUtil.setSysParam(entity, aiAgentConfigHead);
            }
            aiAgentDataCleanConfigItemService.saveBatch(aiAgentDataCleanConfigItemList, 2000);
        }
        if (!CollectionUtils.isEmpty(aiAgentAppConfigItemList)) {
            sort = 1;
            for (AiAgentAppConfigItem entity : aiAgentAppConfigItemList) {
                //外键设置
                entity.setHeadId(aiAgentConfigHead.getId());
                entity.setOrderSort(sort++);
                SysUtil.setSysParam(entity, aiAgentConfigHead);
            }
            aiAgentAppConfigItemService.saveBatch(aiAgentAppConfigItemList, 2000);
        }
        if (!CollectionUtils.isEmpty(aiAgentResultConfigItemList)) {
            sort = 1;
            for (AiAgentResultConfigItem entity : aiAgentResultConfigItemList) {
                //外键设置
                entity.setHeadId(aiAgentConfigHead.getId());
                entity.setOrderSort(sort++);
                SysUtil.setSysParam(entity, aiAgentConfigHead);
            }
            aiAgentResultConfigItemService.saveBatch(aiAgentResultConfigItemList, 2000);
        }

    }

    /**
     * Child rows go first and the head goes last; all five deletes share one transaction, so a
     * runtime exception undoes every one of them.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void deleteMain(String id) {
        aiAgentDataCollectConfigItemService.deleteByMainId(id);
        aiAgentDataCleanConfigItemService.deleteByMainId(id);
        aiAgentAppConfigItemService.deleteByMainId(id);
        aiAgentResultConfigItemService.deleteByMainId(id);
        baseMapper.deleteById(id);
    }

    @Override
    public AiAgentConfigHeadVO getByAgentCode(String agentCode) {
        // Finds an enabled ("1") config with this agent code for the tenant from TenantContext.
        // "limit 1" is appended as raw SQL, so if several rows match, the query itself picks no
        // particular one.
        LambdaQueryWrapper<AiAgentConfigHead> wrapper = Wrappers.lambdaQuery();
        wrapper.eq(AiAgentConfigHead::getAgentCode, agentCode).
                eq(AiAgentConfigHead::getEnable, "1").
                eq(AiAgentConfigHead::getElsAccount, TenantContext.getTenant()).last("limit 1");
        AiAgentConfigHead aiAgentConfigHead = baseMapper.selectOne(wrapper);
        // 当前租户无配置时，按账号100000查询
        if (null == aiAgentConfigHead) {
            // clear() drops the earlier conditions so the same wrapper can be rebuilt for account
            // "100000" instead of the tenant.
            wrapper.clear();
            wrapper.eq(AiAgentConfigHead::getAgentCode, agentCode).
                    eq(AiAgentConfigHead::getEnable, "1").
                    eq(AiAgentConfigHead::getElsAccount, "100000").last("limit 1");
            aiAgentConfigHead = baseMapper.selectOne(wrapper);
        }
        // Reached only when neither the tenant nor account "100000" has an enabled config for the
        // code; callers then get an ELSBootException rather than null.
        if (null == aiAgentConfigHead) {
            throw new ELSBootException("Agent配置不存在");
        }
        AiAgentConfigHeadVO aiAgentConfigHeadVO = new AiAgentConfigHeadVO();
        // Head fields are copied into the view by matching property names; the child lists are
        // then loaded by the head's ID and attached one kind at a time.
        BeanUtils.copyProperties(aiAgentConfigHead, aiAgentConfigHeadVO);
        //查询子表数据：数据搜集子表
        List<AiAgentDataCollectConfigItem> aiAgentDataCollectConfigItemList = aiAgentDataCollectConfigItemService.selectByMainId(aiAgentConfigHead.getId());
        aiAgentConfigHeadVO.setAiAgentDataCollectConfigItemList(aiAgentDataCollectConfigItemList);

        //查询子表数据：数据清洗配置子表
        List<AiAgentDataCleanConfigItem> aiAgentDataCleanConfigItemList = aiAgentDataCleanConfigItemService.selectByMainId(aiAgentConfigHead.getId());
        aiAgentConfigHeadVO.setAiAgentDataCleanConfigItemList(aiAgentDataCleanConfigItemList);

        //查询子表数据：应用配置子表
        List<AiAgentAppConfigItem> aiAgentAppConfigItemList = aiAgentAppConfigItemService.selectByMainId(aiAgentConfigHead.getId());
        aiAgentConfigHeadVO.setAiAgentAppConfigItemList(aiAgentAppConfigItemList);

        //查询子表数据：结果配置子表
        List<AiAgentResultConfigItem> aiAgentResultConfigItemList = aiAgentResultConfigItemService.selectByMainId(aiAgentConfigHead.getId());
        aiAgentConfigHeadVO.setAiAgentResultConfigItemList(aiAgentResultConfigItemList);

        return aiAgentConfigHeadVO;
    }

}
