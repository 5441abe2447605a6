package com.selbelor.modules.alliance.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.alliance.entity.MyPromotional;

import java.util.List;

/**
 * @Description: mcn_my_promotional
 */
public interface MyPromotionalService extends IService<MyPromotional> {


    /**
     * 查询分页
     *
     * @param page
     * @param wrapper
     * @return
     */
    IPage<MyPromotional> queryPage(Page<MyPromotional> page, QueryWrapper<MyPromotional> wrapper);

    /**
     * 保存
     *
     * @param myPromotional
     */
    void saveMyPromotional(MyPromotional myPromotional);

    /**
     * 修改
     *
     * @param myPromotional
     */
    void updateMyPromotional(MyPromotional myPromotional);

    /**
     * 置顶或取消置顶
     *
     * @param id
     * @param isTop
     */
    void topOrCancel(String id, Boolean isTop);

    /**
     * 删除
     *
     * @param id
     */
    void delMyPromotional(String id);

    /**
     * 批量删除
     *
     * @param idList
     */
    void delBatchMyPromotional(List<String> idList);
}
