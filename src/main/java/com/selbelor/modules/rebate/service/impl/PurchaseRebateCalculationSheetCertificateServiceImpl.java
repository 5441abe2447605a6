package com.selbelor.modules.rebate.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.rebate.entity.PurchaseRebateCalculationSheetCertificate;
import com.selbelor.modules.rebate.mapper.PurchaseRebateCalculationSheetCertificateMapper;
import com.selbelor.modules.rebate.service.PurchaseRebateCalculationSheetCertificateService;
import java.util.List;
import org.springframework.stereotype.Service;

/**
 * Service of PurchaseRebateCalculationSheetCertificate
 */
@Service
public class PurchaseRebateCalculationSheetCertificateServiceImpl extends BaseServiceImpl<PurchaseRebateCalculationSheetCertificateMapper, PurchaseRebateCalculationSheetCertificate> implements PurchaseRebateCalculationSheetCertificateService {
    @Override
    public void add(PurchaseRebateCalculationSheetCertificate purchaseRebateCalculationSheetCertificate) {
        this.save(purchaseRebateCalculationSheetCertificate);
    }

    @Override
    public void edit(PurchaseRebateCalculationSheetCertificate purchaseRebateCalculationSheetCertificate) {
        // Under MyBatis-Plus's default field strategy, null fields leave their columns unchanged.
        this.updateById(purchaseRebateCalculationSheetCertificate);
    }

    @Override
    public void delete(String id) {
        this.removeById(id);
    }

    @Override
    public void deleteBatch(List<String> ids) {
        this.removeByIds(ids);
    }

    @Override
    public List<PurchaseRebateCalculationSheetCertificate> selectByMainId(String mainId) {
        // Filters on head_id only, without an order, so rows come back in database order; a null
        // mainId matches nothing.
        return this.list(new QueryWrapper<PurchaseRebateCalculationSheetCertificate>().eq("head_id", mainId));
    }

    @Override
    public void deleteByMainId(String mainId) {
        // Deletes every certificate of the head; a null mainId becomes head_id = NULL and deletes
        // nothing.
        this.remove(new QueryWrapper<PurchaseRebateCalculationSheetCertificate>().eq("head_id", mainId));
    }
}
