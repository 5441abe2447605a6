package com.selbelor.modules.companystore.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.companystore.dto.CompanyGoodsHeadQueryDTO;
import com.selbelor.modules.companystore.entity.CompanyGoodsItem;
import java.util.List;

/**
 * @Description: 
 */
public interface CompanyGoodsItemService extends IService<CompanyGoodsItem> {

    List<CompanyGoodsItem> selectByMainId(String mainId);

    List<CompanyGoodsItem> queryList(CompanyGoodsHeadQueryDTO companyGoodsHeadQueryDTO);

    /**
     * Has the same arguments as queryCompanyGoodsItem: a goods id and a query day.
     */
    CompanyGoodsItem queryGoodsItem(String goodsId, String queryDay);

    void deleteBatch(List<String> ids);

    /**
     * Each inner list is one batch of statistics rows.
     */
    void insertBatch(List<List<CompanyGoodsItem>> insertGoodsItemList);

    CompanyGoodsItem queryCompanyGoodsItem(String goodId, String queryDay);
}

