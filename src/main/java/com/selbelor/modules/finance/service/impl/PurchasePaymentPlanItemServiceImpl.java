package com.selbelor.modules.finance.service.impl;

import com.selbelor.modules.finance.vo.PurchasePaymentPlanItemVO;
import com.selbelor.modules.finance.vo.PurchasePaymentPlanReconciliationVO;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.finance.entity.PurchasePaymentPlanItem;
import com.selbelor.modules.finance.mapper.PurchasePaymentPlanItemMapper;
import com.selbelor.modules.finance.service.PurchasePaymentPlanItemService;
import java.util.List;
import org.springframework.stereotype.Service;

/**
 * Service of PurchasePaymentPlanItem
 */
@Service
public class PurchasePaymentPlanItemServiceImpl extends BaseServiceImpl<PurchasePaymentPlanItemMapper, PurchasePaymentPlanItem> implements PurchasePaymentPlanItemService {
    /**
     * Items are matched by head_id. A null mainId compares as head_id = NULL, which matches
     * nothing, and the result is an empty list.
     */
    @Override
    public List<PurchasePaymentPlanItem> selectByMainId(String mainId) {
        return this.list(new QueryWrapper<PurchasePaymentPlanItem>().eq("head_id", mainId));
    }

    /**
     * Deletes all plan items of the head at once. Zero matching rows is not an error here, because
     * the result of remove is ignored.
     */
    @Override
    public void deleteByMainId(String mainId) {
        this.remove(new QueryWrapper<PurchasePaymentPlanItem>().eq("head_id", mainId));
    }

    /**
     * The wrapper goes into the mapper's own SQL, so its conditions apply only where that
     * statement inserts the wrapper segment.
     */
    @Override
    public List<PurchasePaymentPlanReconciliationVO> selectPerformanceReconciliationList(QueryWrapper<PurchasePaymentPlanReconciliationVO> queryWrapper) {
        return baseMapper.selectPerformanceReconciliationList(queryWrapper);
    }

    /**
     * Current page and size come from the page argument. The returned page is the same kind the
     * mapper fills with rows and, under MyBatis-Plus pagination, a total.
     */
    @Override
    public IPage<PurchasePaymentPlanItemVO> selectPlanReconciliationPage(Page<PurchasePaymentPlanItemVO> page, QueryWrapper<PurchasePaymentPlanItemVO> queryWrapper) {
        return baseMapper.selectPlanReconciliationPage(page, queryWrapper);
    }
}
