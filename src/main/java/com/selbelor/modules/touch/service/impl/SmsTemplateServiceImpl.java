package com.selbelor.modules.touch.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.touch.entity.SmsTemplate;
import com.selbelor.modules.touch.mapper.SmsTemplateMapper;
import com.selbelor.modules.touch.service.SmsTemplateService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * 触达App短信平台模板配置
 */
@Service
public class SmsTemplateServiceImpl extends BaseServiceImpl<SmsTemplateMapper, SmsTemplate> implements SmsTemplateService {

    @Override
    public void add(SmsTemplate smsTemplate) {
        baseMapper.insert(smsTemplate);
    }

    @Override
    public void edit(SmsTemplate smsTemplate) {
        int count = baseMapper.updateById(smsTemplate);
        // Zero rows updated means the row is gone, so the edit fails and asks for a refresh.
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
     * 启动/停用: a template in use ("1") is stopped, any other is started.
     */
    @Override
    public void switchAuthStatus(String id) {
        SmsTemplate template = this.getById(id);
        // An unknown id is ignored without an error.
        if (template != null) {
            // Any status other than "1", null included, becomes "1".
            template.setTemplateStatus("1".equals(template.getTemplateStatus()) ? "0" : "1");
            this.updateById(template);
        }
    }
}
