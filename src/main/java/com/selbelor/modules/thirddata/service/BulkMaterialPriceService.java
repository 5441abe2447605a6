package com.selbelor.modules.thirddata.service;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.system.base.service.BaseService;
import com.selbelor.modules.thirddata.entity.BulkMaterialPrice;
import com.selbelor.modules.thirddata.vo.ScanWebSiteVO;
import java.util.List;

public interface BulkMaterialPriceService extends BaseService<BulkMaterialPrice> {

    void saveBulkMaterialPrice(BulkMaterialPrice bulkMaterialPrice);

    void updateBulkMaterialPrice(BulkMaterialPrice bulkMaterialPrice);

    void delBulkMaterialPrice(String id);

    void delBatchBulkMaterialPrice(List<String> idList);

    Integer insertBatch(List<BulkMaterialPrice> BulkMaterialPriceList);

    JSONObject callIPaasInterface(JSONObject data, String service, String interfaceCode);

    void getDataByErp();

    /**
     * ids arrive as one string, unlike the List taken by delBatchBulkMaterialPrice.
     */
    void pushDataToErp(String ids);

    void scanFromIPass(ScanWebSiteVO scanWebSiteVO);
}

