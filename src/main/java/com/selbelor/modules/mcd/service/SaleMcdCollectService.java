/*
 * Service contract for the sale side of a collect document. Both methods take the header plus
 * separate lists of details to insert and to update, so callers must split new rows from existing
 * ones.
 */
package com.selbelor.modules.mcd.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.mcd.entity.SaleMcdCollect;
import com.selbelor.modules.mcd.entity.SaleMcdDetail;

import java.util.List;

public interface SaleMcdCollectService extends IService<SaleMcdCollect> {

    public void updateMain(SaleMcdCollect saleMcdCollect,List<SaleMcdDetail> saleMcdDetailInsertList,List<SaleMcdDetail> saleMcdDetailUpdateList) ;

    void submit(SaleMcdCollect saleMcdCollect, List<SaleMcdDetail> saleMcdDetails, List<SaleMcdDetail> saleMcdDetailUpdateList);
}
