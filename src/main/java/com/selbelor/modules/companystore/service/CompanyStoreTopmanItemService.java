package com.selbelor.modules.companystore.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.companystore.dto.CompanyTopmanItemQueryDTO;
import com.selbelor.modules.companystore.entity.CompanyStoreTopmanItem;
import java.util.List;

/**
 * @Description: figures of a store talent record per query period
 */
public interface CompanyStoreTopmanItemService extends IService<CompanyStoreTopmanItem> {

    /** The figures of every store talent record for the period of the query (blank: "1") */
    List<CompanyStoreTopmanItem> queryList(CompanyTopmanItemQueryDTO queryDTO);

    /** The figures of one store talent record for one period */
    CompanyStoreTopmanItem queryTopmanItem(String recordId, String queryDay);
}
