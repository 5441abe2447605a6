/*
 * Service contract for PurchaseMcdDetail rows, adding a lookup of the details that belong to one
 * main id.
 */
package com.selbelor.modules.mcd.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.mcd.entity.PurchaseMcdDetail;

import java.util.List;

public interface PurchaseMcdDetailService extends IService<PurchaseMcdDetail> {

    public List<PurchaseMcdDetail> selectByMainId(String mainId);
}
