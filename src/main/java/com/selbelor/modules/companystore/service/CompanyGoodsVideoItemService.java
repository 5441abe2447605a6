package com.selbelor.modules.companystore.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.companystore.dto.CompanyGoodsItemQueryDTO;
import com.selbelor.modules.companystore.entity.CompanyGoodsVideoItem;
import java.util.List;

/**
 * @Description: CompanyGoodsVideoItem service
 */
public interface CompanyGoodsVideoItemService extends IService<CompanyGoodsVideoItem> {

    List<CompanyGoodsVideoItem> selectByMainId(String mainId);

    /**
     * Returns video item rows for the DTO.
     */
    List<CompanyGoodsVideoItem> videoList(CompanyGoodsItemQueryDTO queryDTO);
}
