/*
 * Service contract for KsOrderBaseInfo records over MyBatis-Plus IService: add, edit, delete by
 * one or many string ids, a paged KsOrderVO listing filtered by a KsOrderVO, one KsOrderVO looked
 * up by order id, and KsShopItemsVO rows selected by a query-day string and a reference id.
 */
package com.selbelor.modules.companystore.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.companystore.entity.KsOrderBaseInfo;
import com.selbelor.modules.companystore.vo.KsOrderVO;
import com.selbelor.modules.companystore.vo.KsShopItemsVO;

import java.util.List;

public interface KsOrderBaseInfoService extends IService<KsOrderBaseInfo> {


    void add(KsOrderBaseInfo ksOrderBaseInfo);

    void edit(KsOrderBaseInfo ksOrderBaseInfo);

    void delete(String id);

    void deleteBatch(List<String> ids);


    IPage<KsOrderVO> listAll(Page<KsOrderVO> page, KsOrderVO ksOrderVO);

    KsOrderVO ksDetail(String orderId);

    List<KsShopItemsVO> getKsOrderItmes(String queryDay, String referenceId);
}
