/*
 * Service contract for KsItems records over MyBatis-Plus IService. It adds single-record add and
 * edit, and delete by one or many string ids. Read methods return KsShopItemsVO rows, either paged
 * from a CompanyGoodsHead plus a caller-built QueryWrapper or as a full list for a category id. A
 * paged TopMansVO query takes a CompanyStoreHeadQueryDTO.
 */
package com.selbelor.modules.companystore.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.companystore.dto.CompanyStoreHeadQueryDTO;
import com.selbelor.modules.companystore.entity.CompanyGoodsHead;
import com.selbelor.modules.companystore.entity.KsItems;
import com.selbelor.modules.companystore.vo.KsShopItemsVO;
import com.selbelor.modules.companystore.vo.TopMansVO;

import java.util.List;

public interface KsItemsService extends IService<KsItems> {


    void add(KsItems ksItems);

    void edit(KsItems ksItems);

    void delete(String id);

    void deleteBatch(List<String> ids);


    IPage<KsShopItemsVO> ksList(Page<KsShopItemsVO> page, CompanyGoodsHead companyGoodsHead, QueryWrapper queryWrapper);

    // 导出
    List<KsShopItemsVO> ksListExcel(String categoryId, QueryWrapper queryWrapper);

    IPage<TopMansVO> getKsTopMans(Page<TopMansVO> page, CompanyStoreHeadQueryDTO companyStoreHeadQueryDTO);
}
