/*
 * Serves seller-side PPAP rows through MyBatis-Plus. Both query methods pass their id unchanged to
 * the same-named mapper method and return its list directly.
 */
package com.selbelor.modules.massProduction.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.massProduction.entity.SaleMassProdPpapItem;
import com.selbelor.modules.massProduction.mapper.SaleMassProdPpapItemMapper;
import com.selbelor.modules.massProduction.service.SaleMassProdPpapItemService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SaleMassProdPpapItemServiceImpl extends BaseServiceImpl<SaleMassProdPpapItemMapper, SaleMassProdPpapItem> implements SaleMassProdPpapItemService {
    /**
     * Same mapper type as the base class uses, injected again for the two custom queries.
     */
    @Autowired
    private SaleMassProdPpapItemMapper saleMassProdPpapItemMapper;

    /**
     * 通过主表id查询子表数据
     *
     * @param mainId 主表id
     * @return List<SaleMassProdPpapItem>
     */
    @Override
    public List<SaleMassProdPpapItem> selectByMainId(String mainId) {
        return saleMassProdPpapItemMapper.selectByMainId(mainId);
    }

    /**
     * Matches rows by relation id, while selectByMainId matches by their own head id.
     */
    @Override
    public List<SaleMassProdPpapItem> selectRelationId(String relationId) {
        return saleMassProdPpapItemMapper.selectRelationId(relationId);
    }
}
