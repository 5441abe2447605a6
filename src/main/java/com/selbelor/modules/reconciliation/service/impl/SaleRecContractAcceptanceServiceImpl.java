package com.selbelor.modules.reconciliation.service.impl;

import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.exception.ELSBootException;
import org.springframework.util.CollectionUtils;
import java.util.stream.Collectors;
import java.util.Objects;
import java.util.Set;
import com.selbelor.modules.reconciliation.vo.SalePerformanceReconciliationVO;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.reconciliation.entity.SaleRecContractAcceptance;
import com.selbelor.modules.reconciliation.mapper.SaleRecContractAcceptanceMapper;
import com.selbelor.modules.reconciliation.service.SaleRecContractAcceptanceService;
import java.util.List;
import org.springframework.stereotype.Service;

/**
 * Service of SaleRecContractAcceptance
 */
@Service
public class SaleRecContractAcceptanceServiceImpl extends BaseServiceImpl<SaleRecContractAcceptanceMapper, SaleRecContractAcceptance> implements SaleRecContractAcceptanceService {
    @Override
    public List<SaleRecContractAcceptance> selectByMainId(String mainId) {
        // Every line whose head_id equals mainId.
        return this.list(new QueryWrapper<SaleRecContractAcceptance>().eq("head_id", mainId));
    }

    @Override
    public void deleteByMainId(String mainId) {
        // Removes all lines of the head in a single statement; a null mainId removes nothing.
        this.remove(new QueryWrapper<SaleRecContractAcceptance>().eq("head_id", mainId));
    }

    @Override
    public void checkAcceptance(SalePerformanceReconciliationVO vo) {
        List<SaleRecContractAcceptance> lines = vo.getRecContractAcceptanceList();
        // Returns without a query when the view carries no acceptance lines.
        if (CollectionUtils.isEmpty(lines)) {
            return;
        }
        // Lines with no acceptance number are skipped, and repeated numbers are looked up only
        // once.
        Set<String> numbers = lines.stream().map(SaleRecContractAcceptance::getAcceptanceNumbers).filter(Objects::nonNull).collect(Collectors.toSet());
        if (numbers.isEmpty()) {
            return;
        }
        // A held line whose head is this same reconciliation is accepted, so an update passes. For
        // a new reconciliation with a null id, any held line with a head throws.
        for (SaleRecContractAcceptance held : baseMapper.checkHasReconcilationed(numbers)) {
            if (!Objects.equals(held.getHeadId(), vo.getId())) {
                // Throws on the first line held elsewhere and names only that line's number.
                throw new ELSBootException(I18nUtil.translate("", "验收明细 ${0} 已发布对账，请删除", new String[]{held.getAcceptanceNumbers()}));
            }
        }
    }
}
