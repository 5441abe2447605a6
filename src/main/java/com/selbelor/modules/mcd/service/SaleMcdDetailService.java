/*
 * Service contract for SaleMcdDetail rows: a lookup by main id, and two queries that take a list
 * of casno codes and return string lists.
 */
package com.selbelor.modules.mcd.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.mcd.entity.SaleMcdDetail;

import java.util.List;

public interface SaleMcdDetailService extends IService<SaleMcdDetail> {
    public List<SaleMcdDetail> selectByMainId(String mainId);

    List<String> selectSystemReachByCasnoList(List<String> casnoCodes);

    List<String> selectSystemCasnoByCasnoList(List<String> casnoCodes);
}
