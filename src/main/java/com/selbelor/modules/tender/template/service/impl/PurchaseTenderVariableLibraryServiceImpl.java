package com.selbelor.modules.tender.template.service.impl;

import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.tender.template.entity.PurchaseTenderVariableLibrary;
import com.selbelor.modules.tender.template.mapper.PurchaseTenderVariableLibraryMapper;
import com.selbelor.modules.tender.template.service.PurchaseTenderVariableLibraryService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * Variables of the tender templates: new ones have status 0 (new), publishing sets 1 (published).
 */
@Service
public class PurchaseTenderVariableLibraryServiceImpl extends BaseServiceImpl<PurchaseTenderVariableLibraryMapper, PurchaseTenderVariableLibrary> implements PurchaseTenderVariableLibraryService {

    /**
     * The status is kept as a string: "0" after add and "1" after publish. Nothing in this class
     * sets it back to "0".
     */
    private static final String STATUS_NEW = "0";
    private static final String STATUS_PUBLISHED = "1";

    @Override
    public void add(PurchaseTenderVariableLibrary purchaseTenderVariableLibrary) {
        // Whatever status and deleted flag the caller sent are overwritten, so a new variable
        // always starts unpublished and not deleted.
        purchaseTenderVariableLibrary.setStatus(STATUS_NEW);
        purchaseTenderVariableLibrary.setDeleted(CommonConstant.DEL_FLAG_0);
        // Defaults go on the entity before the insert; set after it, they would never reach the
        // row.
        super.setHeadDefaultValue(purchaseTenderVariableLibrary);
        baseMapper.insert(purchaseTenderVariableLibrary);
    }

    @Override
    public void edit(PurchaseTenderVariableLibrary purchaseTenderVariableLibrary) {
        int count = baseMapper.updateById(purchaseTenderVariableLibrary);
        // A count of 0 means no row matched, and the user is told the data is stale. Assert.isTrue
        // throws IllegalArgumentException.
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void publish(PurchaseTenderVariableLibrary purchaseTenderVariableLibrary) {
        purchaseTenderVariableLibrary.setStatus(STATUS_PUBLISHED);
        // The update count is not checked here, so an id with no row changes nothing and raises no
        // error.
        baseMapper.updateById(purchaseTenderVariableLibrary);
    }

    @Override
    public void delete(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }
}
