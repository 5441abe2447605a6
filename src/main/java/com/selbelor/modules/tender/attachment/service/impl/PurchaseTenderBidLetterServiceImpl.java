package com.selbelor.modules.tender.attachment.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderBidLetter;
import com.selbelor.modules.tender.attachment.mapper.PurchaseTenderBidLetterMapper;
import com.selbelor.modules.tender.attachment.service.PurchaseTenderBidLetterService;
import com.selbelor.modules.tender.common.interceptor.TenderFlagInjectionContext;
import java.util.List;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * The bid letters of the tender documents: lines of a bid letter format group (group_id), removed
 * with their attachment head (head_id).
 */
@Service
public class PurchaseTenderBidLetterServiceImpl extends BaseServiceImpl<PurchaseTenderBidLetterMapper, PurchaseTenderBidLetter> implements PurchaseTenderBidLetterService {

    /**
     * Inserts the letter as given; nothing is filled from a head here.
     */
    @Override
    public void add(PurchaseTenderBidLetter purchaseTenderBidLetter) {
        baseMapper.insert(purchaseTenderBidLetter);
    }

    @Override
    public void edit(PurchaseTenderBidLetter purchaseTenderBidLetter) {
        // Zero rows updated means the row no longer matches what the caller read.
        int count = baseMapper.updateById(purchaseTenderBidLetter);
        // Spring's Assert throws IllegalArgumentException with the translated refresh message, so
        // a stale edit fails instead of being silently dropped.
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
        // Removes every bid letter of the attachment head with the given id.
        baseMapper.deleteByMainId(id);
    }

    /**
     * The bid letters of the subpackage under the check type, process type and step of the request.
     */
    @Override
    public List<PurchaseTenderBidLetter> queryPurchaseTenderBidLetter(String id) {
        // A null flag is passed as is, not Boolean.FALSE.
        return this.queryPurchaseTenderBidLetter(id, null);
    }

    /**
     * As above; with staged prices the letters of every step of the subpackage are read.
     */
    @Override
    public List<PurchaseTenderBidLetter> queryPurchaseTenderBidLetter(String id, Boolean flag) {
        // The check type, process type and step are read from TenderFlagInjectionContext at call
        // time, so the same id can give different letters under another request context.
        return baseMapper.queryPurchaseTenderBidLetter(id, TenderFlagInjectionContext.getTenderCheckType(),
                TenderFlagInjectionContext.getTenderProcessType(), TenderFlagInjectionContext.getTenderCurrentStep(), flag);
    }

    @Override
    public List<PurchaseTenderBidLetter> selectByMainId(String id) {
        return baseMapper.selectByMainId(id);
    }

    @Override
    public List<PurchaseTenderBidLetter> selectBatchIds(List<String> ids) {
        return baseMapper.selectBatchIds(ids);
    }
}
