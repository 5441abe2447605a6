/*
 * Service contract for detection item rows, adding to the generic CRUD a lookup of every item
 * under one header id.
 */
package com.selbelor.modules.sample.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.sample.entity.PurchaseSampleDetectionItem;

import java.util.List;

/**
 * @Description: 抽样检测明细
 */
public interface PurchaseSampleDetectionItemService extends IService<PurchaseSampleDetectionItem> {

    List<PurchaseSampleDetectionItem> selectByMainId(String mainId);
}
