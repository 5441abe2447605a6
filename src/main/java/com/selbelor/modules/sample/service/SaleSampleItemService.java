/*
 * Service for sale sample lines on top of IService, with two separate list lookups: one by mainId
 * and one by headId.
 */
package com.selbelor.modules.sample.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.sample.entity.SaleSampleItem;

import java.util.List;

/**
 * @Description: 销售侧-样品确认行
 */
public interface SaleSampleItemService extends IService<SaleSampleItem> {

    List<SaleSampleItem> selectByMainId(String mainId);

    List<SaleSampleItem> selectByHeadId(String headId);

}
