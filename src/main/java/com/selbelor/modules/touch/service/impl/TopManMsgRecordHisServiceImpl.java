package com.selbelor.modules.touch.service.impl;

import cn.hutool.core.date.DateUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.touch.dto.TopManMsgCountRq;
import com.selbelor.modules.touch.entity.TopManMsgRecordHis;
import com.selbelor.modules.touch.mapper.TopManMsgRecordHisMapper;
import com.selbelor.modules.touch.service.TopManMsgRecordHisService;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * 触达App消息流水表
 */
@Service
public class TopManMsgRecordHisServiceImpl extends BaseServiceImpl<TopManMsgRecordHisMapper, TopManMsgRecordHis> implements TopManMsgRecordHisService {

    @Override
    public void add(TopManMsgRecordHis topManMsgRecordHis) {
        baseMapper.insert(topManMsgRecordHis);
    }

    @Override
    public void edit(TopManMsgRecordHis topManMsgRecordHis) {
        int count = baseMapper.updateById(topManMsgRecordHis);
        // updateById returns the number of rows written. Zero means no row matched the entity's
        // id, so the edit is refused with the translated stale-data message instead of passing
        // silently.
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

    /**
     * Today's contacts and replies of each sub-account of the tenant (the statistics page passes
     * the platform and the touch type).
     */
    @Override
    public IPage<TopManMsgCountRq> statisticsPage(Page<TopManMsgCountRq> page, String platform, String touchType) {
        // The tenant comes from the request context. The day comes from DateUtil.today(), the
        // server's current date as yyyy-MM-dd, so only today's rows are counted.
        return baseMapper.statisticsPage(page, TenantContext.getTenant(), platform, touchType, DateUtil.today());
    }

    /**
     * The content the sub-account sent most often today (the statistics page passes the tenant and
     * the touch type).
     */
    @Override
    public TopManMsgCountRq getMaxContent(String subAccount, String elsAccount, String touchType) {
        // This uses the same day string as the page above, so messages from any other day are not
        // counted.
        return baseMapper.getMaxContent(subAccount, elsAccount, touchType, DateUtil.today());
    }

    /**
     * employeeName, employeeNo, deptNo and deptName of the sub-account of the tenant.
     */
    @Override
    public Map<String, String> getEmployeeName(String subAccount, String elsAccount) {
        return baseMapper.getEmployeeName(subAccount, elsAccount);
    }
}
