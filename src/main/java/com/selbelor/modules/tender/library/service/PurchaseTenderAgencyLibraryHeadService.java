package com.selbelor.modules.tender.library.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.vo.CountVO;
import com.selbelor.modules.tender.library.entity.PurchaseTenderAgencyLibraryHead;

import java.util.List;

/**
 * @desc 招标代理机构库头Service接口
 */
public interface PurchaseTenderAgencyLibraryHeadService extends IService<PurchaseTenderAgencyLibraryHead> {

    /**
     * 新增
     *
     * @param purchaseTenderAgencyLibraryHead
     */
    void add(PurchaseTenderAgencyLibraryHead purchaseTenderAgencyLibraryHead);

    /**
     * 更新
     * @param purchaseTenderAgencyLibraryHead
     */
    void edit(PurchaseTenderAgencyLibraryHead purchaseTenderAgencyLibraryHead);

    /**
     * 删除
     *
     * @param id
     */
    void delete(String id);
    /**
     * 批量删除
     *
     * @param idList
     */
    void deleteBatch(List<String> idList);
    /**
     * 招标代理机构库启用
     *
     * @param purchaseTenderAgencyLibraryHead
     */
    void enable(PurchaseTenderAgencyLibraryHead purchaseTenderAgencyLibraryHead);

    /**
     * 招标代理机构库冻结
     *
     * @param purchaseTenderAgencyLibraryHead
     */
    void freeze(PurchaseTenderAgencyLibraryHead purchaseTenderAgencyLibraryHead);

    /**
     * 获取tabs头的业务数量主页面签名和详情页面必填签名不变
     * @param elsAccount
     * @param queryWrapper 主页面签名
     * @return
     */
    List<CountVO> queryTabsCount(String elsAccount, QueryWrapper<PurchaseTenderAgencyLibraryHead> queryWrapper);
}
