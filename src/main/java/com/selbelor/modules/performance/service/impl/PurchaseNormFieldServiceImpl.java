/*
 * Create, update and delete operations for norm field records, built directly on the MyBatis-Plus
 * mapper: insert, update by id, delete by id and batch delete by an id list.
 */
package com.selbelor.modules.performance.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.performance.entity.PurchaseNormField;
import com.selbelor.modules.performance.mapper.PurchaseNormFieldMapper;
import com.selbelor.modules.performance.service.PurchaseNormFieldService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 供应商绩效评估指标字段
 */
@Service
public class PurchaseNormFieldServiceImpl extends ServiceImpl<PurchaseNormFieldMapper, PurchaseNormField> implements PurchaseNormFieldService {

    /**
     * Inserts the entity as given; no validation happens here.
     */
    @Override
    public void savePurchaseNormField(PurchaseNormField purchaseNormField) {
        this.baseMapper.insert(purchaseNormField);
    }

    @Override
    public void updatePurchaseNormField(PurchaseNormField purchaseNormField) {
        // updateById returns the number of rows changed, and zero means no row matched.
        int count = this.baseMapper.updateById(purchaseNormField);

        // A zero count is turned into an ELSBootException carrying the translated stale-data
        // message, which asks the user to refresh.
        if(count==0){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
        }
    }

    /**
     * Deletes by primary key. A delete of an id that does not exist is not reported.
     */
    @Override
    public void delPurchaseNormField(String id) {
        this.baseMapper.deleteById(id);
    }

    @Override
    public void delBatchPurchaseNormField(List<String> idList) {
        this.baseMapper.deleteBatchIds(idList);
    }

}
