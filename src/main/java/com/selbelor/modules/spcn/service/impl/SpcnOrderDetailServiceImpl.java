/*
 * Basic create, update, delete and query-by-head operations for SPCN detail rows, each delegating
 * to the mapper. Only edit checks its result.
 */
package com.selbelor.modules.spcn.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.spcn.entity.SpcnOrderDetail;
import com.selbelor.modules.spcn.mapper.SpcnOrderDetailMapper;
import com.selbelor.modules.spcn.service.SpcnOrderDetailService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class SpcnOrderDetailServiceImpl extends BaseServiceImpl<SpcnOrderDetailMapper, SpcnOrderDetail> implements SpcnOrderDetailService {

    @Override

    public void add(SpcnOrderDetail spcnOrderDetail) {
        baseMapper.insert(spcnOrderDetail);
    }

    @Override
    public void edit(SpcnOrderDetail spcnOrderDetail) {
        // updateById returns 0 when no row matches. Spring's Assert.isTrue then throws
        // IllegalArgumentException with the translated message asking the user to refresh and
        // resubmit.
        int count = baseMapper.updateById(spcnOrderDetail);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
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
    public List<SpcnOrderDetail> queryByMainId(String mainId) {
        // mainId is the head id; the sale service's send method writes rows carrying the purchase
        // header's id there.
        return baseMapper.selectByMainId(mainId);
    }
}
