package com.selbelor.modules.companystore.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.companystore.dto.CompanyGoodsItemQueryDTO;
import com.selbelor.modules.companystore.entity.CompanyGoodsLiveItem;
import java.util.List;

/**
 * @Description: CompanyGoodsLiveItem service
 */
public interface CompanyGoodsLiveItemService extends IService<CompanyGoodsLiveItem> {

    List<CompanyGoodsLiveItem> selectByMainId(String mainId);

    /**
     * Despite the name, this returns live item rows.
     */
    List<CompanyGoodsLiveItem> videoList(CompanyGoodsItemQueryDTO queryDTO);
}
