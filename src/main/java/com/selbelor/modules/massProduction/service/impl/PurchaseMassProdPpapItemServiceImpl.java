/*
 * Serves buyer-side PPAP rows through MyBatis-Plus. Each query method forwards its id unchanged to
 * the same-named mapper method and returns the mapper's result as is, with no filtering or checks.
 */
package com.selbelor.modules.massProduction.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.massProduction.entity.PurMassProdPpapItemVo;
import com.selbelor.modules.massProduction.entity.PurchaseMassProdPpapItem;
import com.selbelor.modules.massProduction.mapper.PurchaseMassProdPpapItemMapper;
import com.selbelor.modules.massProduction.service.PurchaseMassProdPpapItemService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: PurchaseMassProdPpapItem
 */
@Service
public class PurchaseMassProdPpapItemServiceImpl extends BaseServiceImpl<PurchaseMassProdPpapItemMapper, PurchaseMassProdPpapItem> implements PurchaseMassProdPpapItemService {
    /**
     * Same mapper type the base class is built on, injected again so the custom query methods can
     * be called on it.
     */
    @Autowired
    private PurchaseMassProdPpapItemMapper pPapItemMapper;


    /**
     * 通过主表id查询子表数据
     *
     * @param mainId 主表id
     * @return List<PurchaseMassProdPpapItem>
     */
    @Override
    public List<PurchaseMassProdPpapItem> selectByMainId(String mainId) {
        return pPapItemMapper.selectByMainId(mainId);
    }

    /**
     * The argument is a relation id, although the interface names it headId.
     */
    @Override
    public List<PurchaseMassProdPpapItem> selectRelationId(String relationId) {
        return pPapItemMapper.selectRelationId(relationId);
    }

    /**
     * Unlike the other two queries, this one returns PurMassProdPpapItemVo view objects rather
     * than entity rows.
     */
    @Override
    public List<PurMassProdPpapItemVo> getDetailByHeadId(String headId) {
        return pPapItemMapper.getDetailByHeadId(headId);
    }
}
