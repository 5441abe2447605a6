package com.selbelor.modules.tender.library.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.common.vo.CountVO;
import com.selbelor.modules.tender.library.entity.PurchaseTenderAgencyLibraryHead;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @desc 招标代理机构库头Mapper接口
 */
public interface PurchaseTenderAgencyLibraryHeadMapper extends ElsBaseMapper<PurchaseTenderAgencyLibraryHead> {

    /**
     * 获取tabs头的业务数量主页面签名和详情页面必填签名不变
     * @param elsAccount
     * @param queryWrapper 主页面签名
     * @return
     */
    List<CountVO> queryTabsCount(@Param("elsAccount") String elsAccount, @Param("ew") QueryWrapper<PurchaseTenderAgencyLibraryHead> queryWrapper);
}
