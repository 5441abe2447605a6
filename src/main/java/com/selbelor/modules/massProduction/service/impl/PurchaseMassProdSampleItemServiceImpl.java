/*
 * Serves buyer-side sample rows through MyBatis-Plus. Both query methods pass their id unchanged
 * to the same-named mapper method and return its list directly.
 */
package com.selbelor.modules.massProduction.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.massProduction.entity.PurchaseMassProdSampleItem;
import com.selbelor.modules.massProduction.mapper.PurchaseMassProdSampleItemMapper;
import com.selbelor.modules.massProduction.service.PurchaseMassProdSampleItemService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchaseMassProdSampleItemServiceImpl extends BaseServiceImpl<PurchaseMassProdSampleItemMapper, PurchaseMassProdSampleItem> implements PurchaseMassProdSampleItemService {

    /**
     * Same mapper type as the base class uses, injected separately to reach selectByMainId and
     * selectByRelationId.
     */
    @Autowired
    private PurchaseMassProdSampleItemMapper purchaseMassProdSampleItemMapper;

    /**
     * 通过主表id查询子表数据
     *
     * @param mainId 主表id
     * @return List<PurchaseMassProdSampleItem>
     */
    @Override
    public List<PurchaseMassProdSampleItem> selectByMainId(String mainId) {
        return purchaseMassProdSampleItemMapper.selectByMainId(mainId);
    }

    /**
     * Matches rows on relation id, not head id, so results may come from the row's linked document
     * rather than its own head.
     */
    @Override
    public List<PurchaseMassProdSampleItem> selectByRelationId(String relationId) {
        return purchaseMassProdSampleItemMapper.selectByRelationId(relationId);
    }
}
