package com.selbelor.modules.companystore.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.companystore.dto.CompanyStoreHeadQueryDTO;
import com.selbelor.modules.companystore.entity.CompanyStoreItem;
import java.util.List;

/**
 * @Description: CompanyStoreItem service
 */
public interface CompanyStoreItemService extends IService<CompanyStoreItem> {

    List<CompanyStoreItem> selectByMainId(String mainId);

    List<CompanyStoreItem> queryList(CompanyStoreHeadQueryDTO queryDTO);

    /**
     * timeSelect is the query-day value; queryPage of the stores turns a blank one into "1".
     */
    CompanyStoreItem queryStoreItem(String headId, String timeSelect);
}
