package com.selbelor.modules.rebate.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.rebate.entity.SaleRebateCalculationSheetCertificate;
import com.selbelor.modules.rebate.mapper.SaleRebateCalculationSheetCertificateMapper;
import com.selbelor.modules.rebate.service.SaleRebateCalculationSheetCertificateService;
import java.util.List;
import org.springframework.stereotype.Service;

/**
 * Service of SaleRebateCalculationSheetCertificate
 */
@Service
public class SaleRebateCalculationSheetCertificateServiceImpl extends BaseServiceImpl<SaleRebateCalculationSheetCertificateMapper, SaleRebateCalculationSheetCertificate> implements SaleRebateCalculationSheetCertificateService {
    /**
     * The save result is ignored, so only a thrown exception reveals a failed insert.
     */
    @Override
    public void add(SaleRebateCalculationSheetCertificate saleRebateCalculationSheetCertificate) {
        this.save(saleRebateCalculationSheetCertificate);
    }

    @Override
    public void edit(SaleRebateCalculationSheetCertificate saleRebateCalculationSheetCertificate) {
        this.updateById(saleRebateCalculationSheetCertificate);
    }

    @Override
    public void delete(String id) {
        this.removeById(id);
    }

    @Override
    public void deleteBatch(List<String> ids) {
        this.removeByIds(ids);
    }

    /**
     * A null mainId gives head_id = NULL in SQL and returns no rows.
     */
    @Override
    public List<SaleRebateCalculationSheetCertificate> selectByMainId(String mainId) {
        return this.list(new QueryWrapper<SaleRebateCalculationSheetCertificate>().eq("head_id", mainId));
    }

    /**
     * id is the head id matched against head_id, not a certificate's own id. Every certificate of
     * that head is removed.
     */
    @Override
    public void deleteByMainId(String id) {
        this.remove(new QueryWrapper<SaleRebateCalculationSheetCertificate>().eq("head_id", id));
    }
}
