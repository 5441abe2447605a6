/*
 * Stores interface call log rows in a relational table through MyBatis-Plus and joins them with
 * parameter bodies kept by InterfaceMongoLogService. saveOrUpdateByLogInfoId upserts by the
 * log_info_id column rather than the primary key. It stamps audit fields from the record's account
 * and counts resends whenever an output parameter is present. queryByLogInfoId reads the row, then
 * fills its four parameter fields from the document service.
 */
package com.selbelor.modules.mongolog.service.impl;

import cn.hutool.core.date.DateUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.mongolog.entity.db.InterfaceDbLogInfo;
import com.selbelor.modules.mongolog.entity.mongo.InterfaceActualInput;
import com.selbelor.modules.mongolog.entity.mongo.InterfaceActualOutput;
import com.selbelor.modules.mongolog.entity.mongo.InterfaceInput;
import com.selbelor.modules.mongolog.entity.mongo.InterfaceOutput;
import com.selbelor.modules.mongolog.mapper.InterfaceLogInfoMapper;
import com.selbelor.modules.mongolog.service.InterfaceDbLogInfoService;
import com.selbelor.modules.mongolog.service.InterfaceMongoLogService;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class InterfaceDbLogInfoServiceImpl extends BaseServiceImpl<InterfaceLogInfoMapper, InterfaceDbLogInfo> implements InterfaceDbLogInfoService {

    /**
     * Supplies the input, output, actual input and actual output bodies merged in
     * queryByLogInfoId.
     */
    @Autowired
    private InterfaceMongoLogService interfaceMongoLogService;

    /**
     * Used only by deleteBatch; every other method goes through baseMapper.
     */
    @Autowired
    private InterfaceLogInfoMapper interfaceLogInfoMapper;

    @Override
    public void add(InterfaceDbLogInfo interfaceLogInfo) {
        baseMapper.insert(interfaceLogInfo);
    }

    @Override
    public void saveOrUpdateByLogInfoId(InterfaceDbLogInfo interfaceLogInfo) {
        QueryWrapper<InterfaceDbLogInfo> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("log_info_id", interfaceLogInfo.getLogInfoId());
        // selectOne fails when more than one row matches, so log_info_id must be unique in the
        // table.
        InterfaceDbLogInfo dbData = this.baseMapper.selectOne(queryWrapper);

        if (dbData != null) {
            interfaceLogInfo.setUpdateTime(new Date());
            // The updater comes from the incoming record's account, not from the stored row.
            interfaceLogInfo.setUpdateBy(interfaceLogInfo.getElsAccount());
            UpdateWrapper<InterfaceDbLogInfo> updateWrapper = new UpdateWrapper<>();
            // The update matches on log_info_id, so the incoming object's id field does not pick
            // the row.
            updateWrapper.eq("log_info_id", interfaceLogInfo.getLogInfoId());
            // Resend bookkeeping runs only when the output is non-null and not whitespace.
            // Otherwise resendNumber stays as the caller passed it.
            if (StringUtils.isNoneBlank(interfaceLogInfo.getOutputParameter())) {
                // Example: a stored count of null becomes 0 with no lastResendTime. A stored count
                // of 2 becomes 3, and lastResendTime is set to the current time as a "yyyy-MM-dd
                // HH:mm:ss" string.
                if (dbData.getResendNumber() == null) {
                    interfaceLogInfo.setResendNumber(0);
                } else {
                    interfaceLogInfo.setLastResendTime(DateUtil.format(new Date(), "yyyy-MM-dd HH:mm:ss"));
                    interfaceLogInfo.setResendNumber(dbData.getResendNumber() + 1);
                }
            }
            this.baseMapper.update(interfaceLogInfo, updateWrapper);
        } else {
            interfaceLogInfo.setCreateBy(interfaceLogInfo.getElsAccount());
            if (StringUtils.isNoneBlank(interfaceLogInfo.getOutputParameter())) {
                // A new row with an output starts at 0, so the next update carrying an output
                // raises it to 1.
                interfaceLogInfo.setResendNumber(0);
            }
            this.baseMapper.insert(interfaceLogInfo);
        }
    }

    @Override
    public InterfaceDbLogInfo queryByLogInfoId(String logInfoId) {
        QueryWrapper<InterfaceDbLogInfo> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("log_info_id", logInfoId);
        InterfaceDbLogInfo dbData = this.baseMapper.selectOne(queryWrapper);
        // The document store is queried only when the row exists; otherwise null is returned.
        if (dbData != null) {
            InterfaceInput interFaceInput = interfaceMongoLogService.getInterFaceInput(logInfoId);
            InterfaceOutput interFaceOutput = interfaceMongoLogService.getInterFaceOutput(logInfoId);
            InterfaceActualInput interfaceActualInput = interfaceMongoLogService.getInterfaceActualInput(logInfoId);
            InterfaceActualOutput interfaceActualOutput = interfaceMongoLogService.getInterfaceActualOutput(logInfoId);
            // A missing document leaves the matching field null instead of failing the lookup.
            dbData.setInputParameter(interFaceInput == null ? null : interFaceInput.getValue());
            dbData.setActInputParameter(interfaceActualInput == null ? null : interfaceActualInput.getValue());
            dbData.setOutputParameter(interFaceOutput == null ? null : interFaceOutput.getValue());
            dbData.setActOutputParameter(interfaceActualOutput == null ? null : interfaceActualOutput.getValue());
        }

        return dbData;
    }

    @Override
    public void edit(InterfaceDbLogInfo interfaceLogInfo) {
        int count = baseMapper.updateById(interfaceLogInfo);
        // updateById returns the number of affected rows. Zero means no row has this id, and
        // Assert.isTrue then throws IllegalArgumentException with the localized stale-data
        // message.
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id) {
        // Behaves the same as deleteById.
        baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        // Uses the separately injected mapper's own batch method rather than baseMapper.
        interfaceLogInfoMapper.deleteBatchByIds(idList);
    }

    @Override
    public void deleteById(String id) {
        baseMapper.deleteById(id);
    }

}
