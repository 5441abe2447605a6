/*
 * Stores, updates and deletes ApiCallRecord rows through the inherited baseMapper, and lists the
 * distinct sub-accounts that called an interface for a tenant account.
 */
package com.selbelor.modules.apirecord.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.apirecord.entity.ApiCallRecord;
import com.selbelor.modules.apirecord.mapper.ApiCallRecordMapper;
import com.selbelor.modules.apirecord.service.ApiCallRecordService;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class ApiCallRecordServiceImpl extends BaseServiceImpl<ApiCallRecordMapper, ApiCallRecord> implements ApiCallRecordService {

    @Override
    public void add(ApiCallRecord apiCallRecord) {
        baseMapper.insert(apiCallRecord);
    }

    @Override
    public void edit(ApiCallRecord apiCallRecord) {
        // An updateById result of zero means no row matched the id, so the edit fails with an
        // IllegalArgumentException carrying the translated stale-data message.
        int count = baseMapper.updateById(apiCallRecord);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    @Override
    public List<String> getAllSubAccount(String apiCode, String elsAccount) {
        QueryWrapper<ApiCallRecord> wrapper = new QueryWrapper<>();
        // Selects only the sub_account column, deduplicated and with nulls excluded, for rows
        // matching both apiCode and elsAccount; no match gives an empty list.
        wrapper.select("DISTINCT sub_account").eq("api_code", apiCode).eq("els_account", elsAccount)
                .isNotNull("sub_account");
        // selectObjs yields the first column of each row as an Object, which is turned into a
        // string here.
        return baseMapper.selectObjs(wrapper).stream().map(String::valueOf).collect(Collectors.toList());
    }

}
