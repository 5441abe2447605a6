package com.selbelor.modules.material.service;

import com.selbelor.common.system.base.service.BaseOpenService;
import com.selbelor.modules.material.entity.PurchaseBomHead;
import com.selbelor.modules.material.entity.PurchaseBomItem;
import com.selbelor.modules.material.vo.PurchaseBomHeadVO;
import java.util.List;
import java.util.Map;

/**
 * BOM heads with their item rows; saveMain and updateMain take both together.
 */
public interface PurchaseBomHeadService extends BaseOpenService<PurchaseBomHead> {

    void saveMain(PurchaseBomHead purchaseBomHead, List<PurchaseBomItem> purchaseBomItemList);

    void updateMain(PurchaseBomHead purchaseBomHead, List<PurchaseBomItem> purchaseBomItemList);

    void frozenBom(String id);

    void thawBom(String id);

    void cancelBom(String id);

    void delMain(String id);

    void delBatchMain(List<String> idList);

    void getDataByErp();

    /**
     * The ids come as one String, not a list.
     */
    void pushDataToErp(String ids);

    /**
     * Lookup of the given BOM numbers within one elsAccount, returned as a map.
     */
    Map<String, PurchaseBomHead> listBomByBomNumber(List<String> bomNumberList, String elsAccount);

    PurchaseBomHeadVO preView(String id);

    int insertBatchSomeColumn(List<PurchaseBomHead> entityList);
}

