package com.selbelor.modules.rohs.service;

import com.selbelor.common.system.base.service.BaseService;
import com.selbelor.modules.rohs.entity.SaleRohsCollect;
import com.selbelor.modules.rohs.entity.SaleRohsCollectAttachment;
import java.util.List;

public interface SaleRohsCollectService extends BaseService<SaleRohsCollect> {

    void updateMain(SaleRohsCollect saleRohsCollect,List<SaleRohsCollectAttachment> saleRohsCollectAttachmentList);

    void submit(SaleRohsCollect saleRohsCollect, List<SaleRohsCollectAttachment> saleRohsCollectAttachmentList);

    /**
     * Both expiry lists use the database clock; see the mapper queries.
     */
    List<SaleRohsCollect> selectRecentlyExpList();

    List<SaleRohsCollect> selectHasExpList();

    /**
     * Fills only blank material names, from the linked purchase forms.
     */
    void updateMaterialDesc();

}
