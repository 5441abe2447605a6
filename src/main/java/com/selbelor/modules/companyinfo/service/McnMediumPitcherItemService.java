package com.selbelor.modules.companyinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.companyinfo.entity.McnMediumPitcherItem;

import java.util.List;

/**
 * @Description: 投手申请行
 */
public interface McnMediumPitcherItemService extends IService<McnMediumPitcherItem> {

    /**
     * 按头ID查询未删除的行
     */
    List<McnMediumPitcherItem> selectByMainId(String mainId);
}
