/*
 * Narrows the caller's item query by keyword, category list, shop, shelf status and a
 * relationTopManNum range, then loads the export rows through KsItemsService.ksListExcel for the
 * current tenant. The filters are added to the wrapper it is given, and the count works by running
 * this same method and taking the list size.
 */
package com.selbelor.modules.companystore.excel;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.companystore.dto.CompanyGoodsHeadQueryDTO;
import com.selbelor.modules.companystore.entity.KsItems;
import com.selbelor.modules.companystore.service.KsItemsService;
import com.selbelor.modules.companystore.vo.KsShopItemsVO;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("ksCompanyGoodsHeadExportServiceImpl")
public class KsCompanyGoodsHeadExportServiceImpl extends BaseExportService<KsItems, KsShopItemsVO, CompanyGoodsHeadQueryDTO> {

    @Autowired
    private KsItemsService ksItemsService;

    @Override
    public List<KsShopItemsVO> queryExportData(QueryWrapper<KsItems> wrapper, CompanyGoodsHeadQueryDTO search, Map<String, String[]> paramMap) {
        //keyword
        if (ObjectUtil.isNotEmpty(paramMap.get("keyWord"))){
            // Only the first value sent for the keyWord parameter is used.
            String keyWord = paramMap.get("keyWord")[0];
            // The id match and the title match are grouped inside one and() so their OR stays in
            // brackets, giving "... AND (kwai_item_id = k OR title LIKE %k%)", instead of letting
            // the title match bypass the category, shop and status conditions added after it.
            wrapper.and(qr -> {
                qr.eq("kwai_item_id",keyWord).or(qr2 ->{
                    qr2.like("title",keyWord);});
            });
        }

        //类目
        if (StrUtil.isNotBlank(search.getKsItemsCategory())){
            // The category field is a comma-separated id list, e.g. "3,7" becomes category_id IN
            // ('3','7').
            wrapper.in("category_id", search.getKsItemsCategory().split(","));
        }
        //店铺
        if (StrUtil.isNotBlank(search.getKsItemsShop())){
            wrapper.eq("shop_id", search.getKsItemsShop());
        }
        //商品状态
        if (StrUtil.isNotBlank(search.getKsItemsStatus())) {
            wrapper.eq("shelf_status", search.getKsItemsStatus());
        }
        //蝉达人数
        if (StrUtil.isNotBlank(search.getKsTopManNum())) {
            // Expects "min-max", e.g. "10-50" gives 10 <= relationTopManNum <= 50; a value without
            // an upper bound such as "10" or "10-" applies only the lower bound.
            String[] range = search.getKsTopManNum().split("-");
            wrapper.ge("relationTopManNum", range[0]);
            if (range.length > 1) {
                wrapper.le("relationTopManNum", range[1]);
            }
        }
        // The tenant comes from TenantContext rather than from the search object, so rows are
        // scoped to the tenant bound to the current thread.
        List<KsShopItemsVO> list = ksItemsService.ksListExcel(TenantContext.getTenant(), wrapper );
        return list;
    }

    @Override
    public long queryExportDataCount(QueryWrapper<KsItems> queryWrapper, CompanyGoodsHeadQueryDTO search, Map<String, String[]> paramMap) {
        // The count uses the same tenant and the same keyword, category, shop, status and range
        // filters as queryExportData.
        return queryExportData(queryWrapper, search, paramMap).size();
    }

    public String getBusinessType() {
        return null;
    }

    public String getBeanName() {
        return null;
    }
}
