package com.selbelor.modules.tender.attachment.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderPriceOpeningsTemplate;
import com.selbelor.modules.tender.attachment.mapper.PurchaseTenderPriceOpeningsTemplateMapper;
import com.selbelor.modules.tender.attachment.service.PurchaseTenderPriceOpeningsTemplateService;
import java.util.ArrayList;
import java.util.List;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * The price opening templates of the bid letters (bid_letter_id), removed with their attachment
 * head (head_id).
 */
@Service
public class PurchaseTenderPriceOpeningsTemplateServiceImpl extends BaseServiceImpl<PurchaseTenderPriceOpeningsTemplateMapper, PurchaseTenderPriceOpeningsTemplate> implements PurchaseTenderPriceOpeningsTemplateService {

    @Override
    public void add(PurchaseTenderPriceOpeningsTemplate purchaseTenderPriceOpeningsTemplate) {
        baseMapper.insert(purchaseTenderPriceOpeningsTemplate);
    }

    @Override
    public void edit(PurchaseTenderPriceOpeningsTemplate purchaseTenderPriceOpeningsTemplate) {
        // Zero rows updated means the row no longer matches what was read; the assert turns this
        // into an IllegalArgumentException with the refresh message.
        int count = baseMapper.updateById(purchaseTenderPriceOpeningsTemplate);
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
    public void deleteByMainId(String id) {
        // Removes every template of the attachment head with the given id.
        baseMapper.deleteByMainId(id);
    }

    /**
     * The templates of the given bid letters; none for no letters.
     */
    @Override
    public List<PurchaseTenderPriceOpeningsTemplate> selectByMainIds(List<String> bidForm) {
        // An empty or null list returns a new empty list without calling the mapper.
        if (CollectionUtil.isEmpty(bidForm)) {
            return new ArrayList<>();
        }
        return baseMapper.selectByMainIds(bidForm);
    }
}
