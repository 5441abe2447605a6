/*
 * Keeps JSON snapshot rows for business records on the integration platform, keyed by business
 * type, integrated id and business id, with a data type such as "head". Callers upsert snapshots
 * through updateIntegratedData. Another path rebuilds old head snapshots from
 * ModulesDataHandleFactory, and deletion removes the snapshots of a business id. Both the rebuild
 * and the delete filter on TenantContext.getTenant(), so they need the tenant context set. Updates
 * and rebuilds reset the used flag to "0".
 */
package com.selbelor.modules.integrated.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.integrated.entity.IntegratedBusinessData;
import com.selbelor.modules.integrated.mapper.IntegratedBusinessDataMapper;
import com.selbelor.modules.integrated.service.IntegratedBusinessDataService;
import com.selbelor.modules.integrated.util.ModulesDataHandleFactory;

import javax.annotation.Resource;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 集成平台基础数据表
 */
@Service
public class IntegratedBusinessDataServiceImpl extends BaseServiceImpl<IntegratedBusinessDataMapper, IntegratedBusinessData> implements IntegratedBusinessDataService {

    /**
     * Used only for the custom listHeadMsg query. The other methods use baseMapper or the
     * inherited lambda helpers.
     */
    @Resource
    private IntegratedBusinessDataMapper integratedBusinessDataMapper;

    @Override
    public void add(IntegratedBusinessData integratedBusinessData) {
        this.baseMapper.insert(integratedBusinessData);
    }

    @Override
    public void edit(IntegratedBusinessData integratedBusinessData) {
        int count = this.baseMapper.updateById(integratedBusinessData);
        // A zero row count means no row with that id exists any more. The assertion then aborts
        // with IllegalArgumentException.
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id) {
        this.baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        this.baseMapper.deleteBatchIds(idList);
    }


    /**
     * 保存集成数据
     *
     * @param integratedBusinessData 数据
     */
    @Override
    public void updateIntegratedData(IntegratedBusinessData integratedBusinessData) {
        // All three key fields must be non-blank, otherwise the call does nothing.
        if (StrUtil.isNotBlank(integratedBusinessData.getBusinessType()) &&
                StrUtil.isNotBlank(integratedBusinessData.getIntegratedId()) &&
                StrUtil.isNotBlank(integratedBusinessData.getBusinessId())) {
            List<IntegratedBusinessData> list = lambdaQuery()
                    .eq(IntegratedBusinessData::getBusinessType, integratedBusinessData.getBusinessType())
                    .eq(IntegratedBusinessData::getIntegratedId, integratedBusinessData.getIntegratedId())
                    .eq(IntegratedBusinessData::getBusinessId, integratedBusinessData.getBusinessId()).list();
            // Audit and account fields are read from inside the JSON payload (keys createBy,
            // elsAccount, updateBy), not from the caller's entity.
            JSONObject jsonObject = JSONObject.parseObject(integratedBusinessData.getDataJson());
            // With no existing row, the caller's entity is inserted as a new snapshot after those
            // JSON fields are copied onto it.
            if (CollectionUtils.isEmpty(list)){
                integratedBusinessData.setCreateBy(jsonObject.getString("createBy"));
                integratedBusinessData.setElsAccount(jsonObject.getString("elsAccount"));
                integratedBusinessData.setUpdateBy(jsonObject.getString("updateBy"));
                this.baseMapper.insert(integratedBusinessData);
            }else {
                // When rows exist, only the first match is updated, by its id. The JSON, account,
                // updater, data type and used flag are overwritten, while createBy keeps its
                // stored value. The empty entity passed to update only serves as the target; the
                // values come from the set clauses.
                lambdaUpdate()
                        .set(IntegratedBusinessData::getDataJson, integratedBusinessData.getDataJson())
                        .set(IntegratedBusinessData::getElsAccount, jsonObject.getString("elsAccount"))
                        .set(BaseEntity::getUpdateBy, jsonObject.getString("updateBy"))
                        .set(IntegratedBusinessData::getBusinessDataType, integratedBusinessData.getBusinessDataType())
                        .set(IntegratedBusinessData::getUsed, "0")
                        .eq(ParentEntity::getId, list.get(0).getId()).update(new IntegratedBusinessData());
            }
        }
    }

    /**
     * Rebuilds stale snapshots. Each selected row gets JSON freshly generated by
     * ModulesDataHandleFactory for its business type and id, and has used reset to "0". All rows
     * are then written back by id in one batch.
     */
    @Override
    public void updateIntegratedDataOverThreeDay() {
        // Only "head" rows of the current tenant are picked, whose updateTime is no later than the
        // value DateUtils.getDateAfter gives for today minus 3.
        List<IntegratedBusinessData> list = lambdaQuery().le(BaseEntity::getUpdateTime, DateUtils.getDateAfter(DateUtils.getDate(), -3))
                .eq(IntegratedBusinessData::getBusinessDataType, "head")
                .eq(IntegratedBusinessData::getElsAccount, TenantContext.getTenant()).list();
        list.forEach(v -> {
            JSONObject dataHandle = ModulesDataHandleFactory.getDataHandle(v.getBusinessType(), v.getBusinessId());
            v.setDataJson(dataHandle.toJSONString());
            v.setUsed("0");
        });
        updateBatchById(list);
    }

    /**
     * 删除集成平台所有关联数据
     *
     * @param businessId       业务id
     * @param modules          模块
     * @param businessDataType 业务数据类型
     */
    @Override
    public void deleteIntegratedData(String businessId, String modules, String businessDataType) {
        LambdaQueryWrapper<IntegratedBusinessData> integratedBusinessDataLambdaQueryWrapper = new LambdaQueryWrapper<>();
        // A blank business id returns before any query, so this method never deletes by module or
        // type alone.
        if (StrUtil.isBlank(businessId)) {
            return;
        }
        integratedBusinessDataLambdaQueryWrapper.eq(IntegratedBusinessData::getBusinessId, businessId);
        // A blank modules or businessDataType adds no condition and widens the delete. For
        // example, businessId "B1" with both blank removes every snapshot of B1 in the current
        // tenant.
        if (!StrUtil.isBlank(modules)) {
            integratedBusinessDataLambdaQueryWrapper.eq(IntegratedBusinessData::getBusinessType, modules);
        }
        if (!StrUtil.isBlank(businessDataType)) {
            integratedBusinessDataLambdaQueryWrapper.eq(IntegratedBusinessData::getBusinessDataType, businessDataType);
        }
        integratedBusinessDataLambdaQueryWrapper.eq(ParentEntity::getElsAccount, TenantContext.getTenant());
        List<IntegratedBusinessData> list = this.list(integratedBusinessDataLambdaQueryWrapper);
        if (!CollectionUtils.isEmpty(list)) {
            // Matching rows are loaded first and then removed by their ids through deleteBatch.
            List<String> collect = list.stream().map(ParentEntity::getId).collect(Collectors.toList());
            this.deleteBatch(collect);
        }
    }

    /**
     * 查询主表信息
     *
     * @param stringList 集成实体中的付单号
     * @return
     */
    @Override
    public List<IntegratedBusinessData> listHeadMsg(List<String> stringList) {
        return integratedBusinessDataMapper.listHeadMsg(stringList);
    }
}
