/*
 * Plain data access for purchase material category company item rows. Save, update and delete hand
 * the entity or ids straight to the base mapper. selectByMainId returns what the mapper's own
 * query finds for a header id. The header service fills these rows in batches and clears them by
 * header id.
 */
package com.selbelor.modules.material.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.material.entity.PurchasMaterialCategoryCompanyItem;
import com.selbelor.modules.material.mapper.PurchasMaterialCategoryCompanyItemMapper;
import com.selbelor.modules.material.service.PurchasMaterialCategoryCompanyItemService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class PurchasMaterialCategoryCompanyItemServiceImpl extends BaseServiceImpl<PurchasMaterialCategoryCompanyItemMapper, PurchasMaterialCategoryCompanyItem> implements PurchasMaterialCategoryCompanyItemService {
    @Resource
    private PurchasMaterialCategoryCompanyItemMapper purchasMaterialCategoryCompanyItemMapper;
    /**
     * These single-row writes do not set the header id, company, tenant or item number, unlike the
     * header service's batch path, so whatever the entity carries is stored as given.
     */
    @Override
    public void savePurchasMaterialCategoryCompanyItem(PurchasMaterialCategoryCompanyItem purchasMaterialCategoryCompanyItem) {
        super.baseMapper.insert(purchasMaterialCategoryCompanyItem);
    }

    @Override
    public void updatePurchasMaterialCategoryCompanyItem(PurchasMaterialCategoryCompanyItem purchasMaterialCategoryCompanyItem) {
        super.baseMapper.updateById(purchasMaterialCategoryCompanyItem);
    }

    @Override
    public void delPurchasMaterialCategoryCompanyItem(String id) {
        super.baseMapper.deleteById(id);
    }

    @Override
    public void delBatchPurchasMaterialCategoryCompanyItem(List<String> idList) {
        super.baseMapper.deleteBatchIds(idList);
    }

    @Override
    public List<PurchasMaterialCategoryCompanyItem> selectByMainId(String mainId) {
        // No check is made on mainId here, so null or unknown ids go to the mapper query as given.
        return purchasMaterialCategoryCompanyItemMapper.selectByMainId(mainId);
    }
}
