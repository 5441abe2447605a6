/*
 * Service for the supplier entries of a sample order on top of IService, adding a lookup of the
 * entries by the owning head's id.
 */
package com.selbelor.modules.sample.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.sample.entity.SampleSupplierList;

import java.util.List;

/**
 * @Description: sample_supplier_list
 */
public interface SampleSupplierListService extends IService<SampleSupplierList> {

    public List<SampleSupplierList> selectByMainId(String mainId);
}
