/*
 * Keeps the barcode parameter configurations of the current tenant: create, update, enable,
 * disable and delete. AssertI18nUtil rejects a call when its condition holds, so each step by id
 * checks for a blank id, a missing row and a disallowed status before writing. A business document
 * type may sit on only one configuration per tenant, and one with no type is flagged as the
 * default. Only off configurations can be updated, enabled or deleted; only on ones can be
 * disabled.
 */
package com.selbelor.modules.barcode.service.impl;

import cn.hutool.core.util.StrUtil;

import com.selbelor.common.enumerate.i18n.I18nBaseEnum;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.AssertI18nUtil;
import com.selbelor.common.util.CodeGeneratorUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.barcode.entity.ElsBarCodeParamConfig;
import com.selbelor.modules.barcode.enumerate.ElsBarCodeParamConfigEnum;
import com.selbelor.modules.barcode.enumerate.I18nBarCodeEnum;
import com.selbelor.modules.barcode.mapper.ElsBarCodeParamConfigMapper;
import com.selbelor.modules.barcode.service.ElsBarCodeParamConfigService;

import javax.annotation.Resource;

import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ElsBarCodeParamConfigServiceImpl extends BaseServiceImpl<ElsBarCodeParamConfigMapper, ElsBarCodeParamConfig> implements ElsBarCodeParamConfigService {

    /**
     * Mapper used for duplicate type counts, the insert and the versioned update; the other
     * methods use the inherited baseMapper.
     */
    @Resource
    ElsBarCodeParamConfigMapper configMapper;
    /**
     * 新增一个配置
     *
     * @param elsBarCodeParamConfig
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveElsBarCodeParamConfig(ElsBarCodeParamConfig elsBarCodeParamConfig) {
        // A new configuration always starts in the on status.
        elsBarCodeParamConfig.setStatus(ElsBarCodeParamConfigEnum.PARAM_CONFIG_STATUS_ON.value());
        String code=CodeGeneratorUtil.getNextCode("srmBarcodeParamNumber",elsBarCodeParamConfig);
        elsBarCodeParamConfig.setParamSerialNumber(code);
        // Version 0 is the starting value for the version check in updateElsBarCodeParamConfig.
        elsBarCodeParamConfig.setDataVersion(0);
        // 检验是否重复的业务类型
        int countNum = configMapper.countByDocType(null, elsBarCodeParamConfig.getBusDocType(), TenantContext.getTenant());
        // Any match in this tenant rejects the save; the check sees busDocType as given, before a
        // blank value becomes null below, and passes no id.
        AssertI18nUtil.isTrue(countNum > 0,I18nBarCodeEnum.PARAM_SAME_DOC_TYPE);
        // 不选业务类型 即为默认参数;选 即为其他参数
        if (StrUtil.isBlank(elsBarCodeParamConfig.getBusDocType())){
            // A blank type is stored as null so the default configuration carries no type at all.
            elsBarCodeParamConfig.setBusDocType(null);
            elsBarCodeParamConfig.setDefaultParam("1");
        }else {
            elsBarCodeParamConfig.setDefaultParam("0");
        }
        configMapper.insert(elsBarCodeParamConfig);
    }

    /**
     * Saves the caller's values over an off configuration and switches it back on, failing on a
     * blank id, a missing row, an on row, a duplicate type or zero rows updated.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateElsBarCodeParamConfig(ElsBarCodeParamConfig elsBarCodeParamConfig) {
        AssertI18nUtil.isTrue(StrUtil.isBlank(elsBarCodeParamConfig.getId()), I18nBaseEnum.RECORD_ID_IS_NULL);
        ElsBarCodeParamConfig oldRecord = this.baseMapper.selectById(elsBarCodeParamConfig.getId());
        AssertI18nUtil.isTrue(oldRecord==null, I18nBaseEnum.RECORD_IS_NULL);
        AssertI18nUtil.isTrue(ElsBarCodeParamConfigEnum.PARAM_CONFIG_STATUS_ON.value().equals(oldRecord.getStatus()),I18nBarCodeEnum.PARAM_STAUS_IS_ON);
        // 检验是否重复的业务类型
        int countNum = configMapper.countByDocType(elsBarCodeParamConfig.getId(), elsBarCodeParamConfig.getBusDocType(), TenantContext.getTenant());
        // Unlike save, the record's own id is passed to the count.
        AssertI18nUtil.isTrue(countNum > 0,I18nBarCodeEnum.PARAM_SAME_DOC_TYPE);
        // copy 对象开始更新
        ElsBarCodeParamConfig updateRecord = new ElsBarCodeParamConfig();
        // Spring BeanUtils copies the matching properties, id included, into a fresh object, so
        // the changes below touch the copy and not the caller's object.
        BeanUtils.copyProperties(elsBarCodeParamConfig, updateRecord);
        updateRecord.setStatus(ElsBarCodeParamConfigEnum.PARAM_CONFIG_STATUS_ON.value());
        // 不选业务类型 即为默认参数;选 即为其他参数
        if (StrUtil.isBlank(elsBarCodeParamConfig.getBusDocType())){
            updateRecord.setBusDocType(null);
            updateRecord.setDefaultParam("1");
        }else {
            updateRecord.setDefaultParam("0");
        }
        // 使用乐观锁  version版本标识
        int count = configMapper.updateById(updateRecord);
        // Zero rows updated aborts with RECODE_LOSE_EFFICACY and rolls the transaction back.
        AssertI18nUtil.isTrue(count==0, I18nBaseEnum.RECODE_LOSE_EFFICACY);
    }

    /**
     * 启用
     *
     * @param id
     */
    @Override
    public void operaOn(String id) {
        AssertI18nUtil.isTrue(StrUtil.isBlank(id), I18nBaseEnum.RECORD_ID_IS_NULL);
        ElsBarCodeParamConfig oldRecord = this.baseMapper.selectById(id);
        AssertI18nUtil.isTrue(oldRecord==null,I18nBaseEnum.RECORD_IS_NULL);
        // Enabling a configuration that is already on is rejected.
        AssertI18nUtil.isTrue(ElsBarCodeParamConfigEnum.PARAM_CONFIG_STATUS_ON.value().equals(oldRecord.getStatus()),I18nBarCodeEnum.PARAM_STAUS_IS_ON);
        oldRecord.setStatus(ElsBarCodeParamConfigEnum.PARAM_CONFIG_STATUS_ON.value());
        // Writes the row read above back with only its status changed; there is no transaction
        // annotation here.
        this.baseMapper.updateById(oldRecord);
    }

    /**
     * 停用
     *
     * @param id
     */
    @Override
    public void operaOff(String id) {
        AssertI18nUtil.isTrue(StrUtil.isBlank(id), I18nBaseEnum.RECORD_ID_IS_NULL);
        ElsBarCodeParamConfig oldRecord = this.baseMapper.selectById(id);
        AssertI18nUtil.isTrue(oldRecord==null,I18nBaseEnum.RECORD_IS_NULL);
        // A configuration that is already off is rejected.
        AssertI18nUtil.isTrue(ElsBarCodeParamConfigEnum.PARAM_CONFIG_STATUS_OFF.value().equals(oldRecord.getStatus()),I18nBarCodeEnum.PARAM_STAUS_IS_OFF);
        oldRecord.setStatus(ElsBarCodeParamConfigEnum.PARAM_CONFIG_STATUS_OFF.value());
        this.baseMapper.updateById(oldRecord);
    }

    @Override
    public void delElsBarCodeParamConfig(String id) {
        AssertI18nUtil.isTrue(StrUtil.isBlank(id), I18nBaseEnum.RECORD_ID_IS_NULL);
        ElsBarCodeParamConfig oldRecord = this.baseMapper.selectById(id);
        AssertI18nUtil.isTrue(oldRecord==null,I18nBaseEnum.RECORD_IS_NULL);
        // On configurations cannot be deleted until operaOff turns them off.
        AssertI18nUtil.isTrue(ElsBarCodeParamConfigEnum.PARAM_CONFIG_STATUS_ON.value().equals(oldRecord.getStatus()),I18nBarCodeEnum.PARAM_STAUS_IS_ON);
        this.baseMapper.deleteById(id);
    }

    @Override
    public void delBatchElsBarCodeParamConfig(List<String> idList) {
        //判断id list中的数据的状态是否是开启状态, 有一个是开启状态就抛异常
        for (String id : idList) {
            // Every id is checked before any delete, so one missing or on row aborts the batch
            // with nothing removed.
            ElsBarCodeParamConfig oldRecord = this.baseMapper.selectById(id);
            AssertI18nUtil.isTrue(oldRecord==null,I18nBaseEnum.RECORD_IS_NULL);
            AssertI18nUtil.isTrue(ElsBarCodeParamConfigEnum.PARAM_CONFIG_STATUS_ON.value().equals(oldRecord.getStatus()),I18nBarCodeEnum.PARAM_STAUS_IS_ON);
        }
        this.baseMapper.deleteBatchIds(idList);
    }
}
