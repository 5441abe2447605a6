package com.selbelor.modules.alliance.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.alliance.dto.H5DTO;
import com.selbelor.modules.alliance.entity.GoodsSquare;
import javax.servlet.http.HttpServletRequest;

/**
 * @Description: 
 */
public interface GoodsSquareService extends IService<GoodsSquare> {

    IPage<GoodsSquare> queryPage(GoodsSquare goodsSquare, Integer pageNo, Integer pageSize, HttpServletRequest req);

    void addSpreader(String id);

    void topOrCancel(String id, Boolean flag);

    void delMain(String id);

    /**
     * The H5 counterpart of addSpreader: the WeChat user is named by openId and nickName in the
     * DTO.
     */
    void h5AddSpreader(H5DTO.GoodsSquareDto h5DTO);

    IPage<GoodsSquare> queryh5Page(GoodsSquare goodsSquare, String elsAccount,String openId, Integer pageNo, Integer pageSize, HttpServletRequest req);

    /**
     * The H5 counterpart of topOrCancel; pins are keyed by openId, which matches the flag in
     * queryh5Page.
     */
    void h5TopOrCancel(H5DTO.TopDto topDto);
}

