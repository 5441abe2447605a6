/*
 * Purchase-side scrap-order service whose three operations, finish, confirm and refuse, each take
 * a PurchaseMouldScrapped and return nothing.
 */
package com.selbelor.modules.mould.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.mould.entity.PurchaseMouldScrapped;

public interface PurchaseMouldScrappedService extends IService<PurchaseMouldScrapped> {

    void finish(PurchaseMouldScrapped purchaseMouldScrapped);

    void confirm(PurchaseMouldScrapped purchaseMouldScrapped);

    void refuse(PurchaseMouldScrapped purchaseMouldScrapped);
}
