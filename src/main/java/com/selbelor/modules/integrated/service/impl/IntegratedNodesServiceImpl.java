/*
 * Maintains integration node definitions: a node row plus two child lists of head and item
 * parameters, linked by integratedNodesId. Save and update first ask the check RPC whether the
 * account and business type combination is free, fill in missing i18n keys through the i18n RPC,
 * then write the node and then its children. Update replaces the children wholesale by deleting
 * and re-inserting them. All write methods run in transactions that roll back on RuntimeException.
 * Reads return the current tenant's nodes, or those of account "100000" when the tenant has none,
 * with their children attached.
 */
package com.selbelor.modules.integrated.service.impl;

import cn.hutool.core.util.StrUtil;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.integrated.entity.IntegratedNodes;
import com.selbelor.modules.integrated.entity.IntegratedParamsHead;
import com.selbelor.modules.integrated.entity.IntegratedParamsItem;
import com.selbelor.modules.integrated.mapper.IntegratedNodesMapper;
import com.selbelor.modules.integrated.service.IntegratedNodesService;
import com.selbelor.modules.integrated.service.IntegratedParamsHeadService;
import com.selbelor.modules.integrated.service.IntegratedParamsItemService;
import com.selbelor.modules.integrated.vo.IntegratedNodesVO;
import com.selbelor.modules.system.service.CheckRpcService;
import com.selbelor.modules.system.service.I18nRpcService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 集成平台节点基础数据表
 */
@Service
public class IntegratedNodesServiceImpl extends BaseServiceImpl<IntegratedNodesMapper, IntegratedNodes> implements IntegratedNodesService {

    @Autowired
    private IntegratedParamsHeadService integratedParamsHeadService;
    @Autowired
    private IntegratedParamsItemService integratedParamsItemService;

    /**
     * 添加
     *
     * @param integratedNodes
     * @param integratedParamsHeadList
     * @param integratedParamsItemList
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void saveMain(IntegratedNodes integratedNodes, List<IntegratedParamsHead> integratedParamsHeadList, List<IntegratedParamsItem> integratedParamsItemList) {

        // The checked value is the same concatenation the SQL expression builds: account "A1" and
        // type "order" give "A1_order". The node id is passed along with it. Any reply other than
        // "success" aborts before anything is written.
        String integrated_nodes = SrmRpcUtil.getExecuteServiceImpl(CheckRpcService.class)
            .checkExist(integratedNodes.getId(), "integrated_nodes",
                    "els_account||'_'||business_type", integratedNodes.getElsAccount() + "_" + integratedNodes.getBusinessType());
        if (!"success".equals(integrated_nodes)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_ryCAcIMKWVKryCILD_ed5d5ce6", "该节点类型已存在,请在该节点下维护"));
        }
        // i18n流程
        if (StrUtil.isBlank(integratedNodes.getBusinessTypeI18nKey())) {
            // Only a blank key triggers the RPC, whose result becomes the key for the business
            // type name. A key the caller supplies is kept as is.
            String s = SrmRpcUtil.getExecuteServiceImpl(I18nRpcService.class)
                    .checkAndAdd(integratedNodes.getBusinessTypeName());
            integratedNodes.setBusinessTypeI18nKey(s);
        }
        // The node is inserted before its children because insertData reads
        // integratedNodes.getId() as their foreign key. MyBatis-Plus fills that id in on insert
        // when it is generated.
        baseMapper.insert(integratedNodes);
        setHeadDefaultValue(integratedNodes);
        insertData(integratedNodes, integratedParamsHeadList, integratedParamsItemList);
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void updateMain(IntegratedNodes integratedNodes, List<IntegratedParamsHead> integratedParamsHeadList, List<IntegratedParamsItem> integratedParamsItemList) {
        // Same uniqueness check as saveMain, run with the incoming id and the account and type
        // pair.
        String integrated_nodes = SrmRpcUtil.getExecuteServiceImpl(CheckRpcService.class)
            .checkExist(integratedNodes.getId(), "integrated_nodes",
                    "els_account||'_'||business_type", integratedNodes.getElsAccount() + "_" + integratedNodes.getBusinessType());
        if (!"success".equals(integrated_nodes)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_ryCAcIMKWVKryCILD_ed5d5ce6", "该节点类型已存在,请在该节点下维护"));
        }
        // i18n流程
        if (StrUtil.isBlank(integratedNodes.getBusinessTypeI18nKey())) {
            String s = SrmRpcUtil.getExecuteServiceImpl(I18nRpcService.class)
                    .checkAndAdd(integratedNodes.getBusinessTypeName());
            integratedNodes.setBusinessTypeI18nKey(s);
        }
        int count = baseMapper.updateById(integratedNodes);
        // A zero count throws IllegalArgumentException, a RuntimeException, before the child
        // deletes run. The transaction therefore rolls back and the children stay untouched.
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        //1.先删除子表数据
        integratedParamsHeadService.deleteByMainId(integratedNodes.getId());
        integratedParamsItemService.deleteByMainId(integratedNodes.getId());

        //2.子表数据重新插入
        insertData(integratedNodes, integratedParamsHeadList, integratedParamsItemList);
    }

    /**
     * For each child list, labels without an i18n key go in one batch to the i18n RPC, which
     * returns a label-to-key map. Every entity then has its id cleared and gets the node id as
     * foreign key, system fields from the node via SysUtil.setSysParam, and a key from the map
     * when its label is found. Clearing the ids makes each child a new row, which updateMain
     * relies on after deleting the old children.
     */
    private void insertData(IntegratedNodes integratedNodes, List<IntegratedParamsHead> integratedParamsHeadList, List<IntegratedParamsItem> integratedParamsItemList) {
        Map<String, String> stringMap;
            if (!CollectionUtils.isEmpty(integratedParamsHeadList)) {
                // For example, heads labelled "Code" (no key) and "Name" (key set) send only
                // ["Code"]. The RPC call is made even when this list is empty.
                List<String> collect = integratedParamsHeadList.stream().filter(item -> StrUtil.isBlank(item.getFieldLabelI18nKey())).map(IntegratedParamsHead::getFieldLabel).collect(Collectors.toList());
                stringMap = SrmRpcUtil.getExecuteServiceImpl(I18nRpcService.class)
                        .checkAndAdd(collect);
                for (IntegratedParamsHead entity : integratedParamsHeadList) {
                    entity.setId(null);
                    //外键设置
                    entity.setIntegratedNodesId(integratedNodes.getId());
                    SysUtil.setSysParam(entity, integratedNodes);
                    // i18n处理
                    if (StrUtil.isBlank(entity.getFieldLabelI18nKey())) {
                        // An entity whose label is missing from the returned map keeps a blank
                        // key.
                        if (stringMap.containsKey(entity.getFieldLabel())) {
                            entity.setFieldLabelI18nKey(stringMap.get(entity.getFieldLabel()));
                        }
                    }
                }
                // Inserted in batches of up to 2000 rows.
                integratedParamsHeadService.saveBatch(integratedParamsHeadList, 2000);
            }
        if (!CollectionUtils.isEmpty(integratedParamsItemList)) {
            List<String> collect = integratedParamsItemList.stream().filter(item -> StrUtil.isBlank(item.getFieldLabelI18nKey())).map(IntegratedParamsItem::getFieldLabel).collect(Collectors.toList());
            // stringMap is replaced here, so item keys are looked up only among item labels.
            stringMap = SrmRpcUtil.getExecuteServiceImpl(I18nRpcService.class)
                    .checkAndAdd(collect);
            for (IntegratedParamsItem entity : integratedParamsItemList) {
                //外键设置
                entity.setId(null);
                entity.setIntegratedNodesId(integratedNodes.getId());
                SysUtil.setSysParam(entity, integratedNodes);
                // i18n处理
                if (StrUtil.isBlank(entity.getFieldLabelI18nKey())) {
                    if (stringMap.containsKey(entity.getFieldLabel())) {
                        entity.setFieldLabelI18nKey(stringMap.get(entity.getFieldLabel()));
                    }
                }
            }
            integratedParamsItemService.saveBatch(integratedParamsItemList, 2000);
        }
    }

    /**
     * Children are removed before the node, and all three deletes share one transaction.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void deleteMain(String id) {
        integratedParamsHeadService.deleteByMainId(id);
        integratedParamsItemService.deleteByMainId(id);
        baseMapper.deleteById(id);
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void deleteBatchMain(List<String> idList) {
        // Each id goes through the same three deletes as deleteMain, one id at a time in a single
        // transaction. A RuntimeException on any id rolls back the whole batch.
        for (Serializable id : idList) {
            integratedParamsHeadService.deleteByMainId(id.toString());
            integratedParamsItemService.deleteByMainId(id.toString());
            baseMapper.deleteById(id);
        }
    }

    /**
     * 查询所有集成平台模块
     *
     * @return 数据
     */
    @Override
    public List<IntegratedNodesVO> getIntegratedNodes() {
        String tenant = TenantContext.getTenant();
        List<IntegratedNodesVO> integratedNodesVOS = new ArrayList<>();
        List<IntegratedNodes> list = lambdaQuery().eq(ParentEntity::getElsAccount, tenant).list();
        // 当前租户无配置时取平台账号的配置
        if (CollectionUtils.isEmpty(list)) {
            // The fallback is all-or-nothing: if the tenant has at least one node, no platform
            // node is added, even for business types the tenant lacks.
            list = lambdaQuery().eq(ParentEntity::getElsAccount, "100000").list();
        }
        // Two child queries run per node, so the number of queries grows with the node count.
        for (IntegratedNodes integratedNodes : list) {
            IntegratedNodesVO integratedNodesVO = new IntegratedNodesVO();
            // Copies the matching properties from the entity; the child lists are filled
            // separately below.
            BeanUtils.copyProperties(integratedNodes, integratedNodesVO);
            List<IntegratedParamsHead> integratedParamsHeads = integratedParamsHeadService.selectByMainId(integratedNodes.getId());
            integratedNodesVO.setIntegratedParamsHeadList(integratedParamsHeads);
            List<IntegratedParamsItem> integratedParamsItems = integratedParamsItemService.selectByMainId(integratedNodes.getId());
            integratedNodesVO.setIntegratedParamsItemList(integratedParamsItems);
            integratedNodesVOS.add(integratedNodesVO);
        }
        return integratedNodesVOS;
    }

    /**
     * 根据类型查询集成平台模块
     * @param businessType
     * @return
     */
    @Override
    public IntegratedNodesVO getIntegratedNodes(String businessType) {
        String tenant = TenantContext.getTenant();
        List<IntegratedNodesVO> integratedNodesVOS = new ArrayList<>();
        List<IntegratedNodes> list = lambdaQuery().eq(ParentEntity::getElsAccount, tenant).eq(IntegratedNodes::getBusinessType, businessType).list();
        // 当前租户无配置时取平台账号的配置
        if (CollectionUtils.isEmpty(list)) {
            // The fallback here is per business type: the platform node is used only when the
            // tenant has no node of this type.
            list = lambdaQuery().eq(ParentEntity::getElsAccount, "100000").eq(IntegratedNodes::getBusinessType, businessType).list();
        }
        if (!CollectionUtils.isEmpty(list)) {
            // With several matches, only the first is returned.
            IntegratedNodes integratedNodes = list.get(0);
            IntegratedNodesVO integratedNodesVO = new IntegratedNodesVO();
            BeanUtils.copyProperties(integratedNodes, integratedNodesVO);
            List<IntegratedParamsHead> integratedParamsHeads = integratedParamsHeadService.selectByMainId(integratedNodes.getId());
            integratedNodesVO.setIntegratedParamsHeadList(integratedParamsHeads);
            List<IntegratedParamsItem> integratedParamsItems = integratedParamsItemService.selectByMainId(integratedNodes.getId());
            integratedNodesVO.setIntegratedParamsItemList(integratedParamsItems);
            return integratedNodesVO;
        }
        // Returns null when neither the tenant nor account "100000" has a node of this type, so
        // callers must handle null.
        return null;
    }

}
