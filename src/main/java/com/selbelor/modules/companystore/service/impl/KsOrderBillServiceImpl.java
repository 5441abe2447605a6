package com.selbelor.modules.companystore.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.companystore.entity.KsOrderBill;
import com.selbelor.modules.companystore.mapper.KsOrderBillMapper;
import com.selbelor.modules.companystore.service.KsOrderBillService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 快手订单账单
 */
@Service
public class KsOrderBillServiceImpl extends BaseServiceImpl<KsOrderBillMapper, KsOrderBill> implements KsOrderBillService {

    @Override
    public void add(KsOrderBill ksOrderBill) {
        baseMapper.insert(ksOrderBill);
    }

    @Override
    public void edit(KsOrderBill ksOrderBill) {
        int count = baseMapper.updateById(ksOrderBill);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> ids) {
        baseMapper.deleteBatchIds(ids);
    }
}
