package com.selbelor.modules.alliance.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.vo.CountVO;
import com.selbelor.modules.alliance.entity.MyGoodsHead;
import com.selbelor.modules.alliance.vo.ContactsVo;
import com.selbelor.modules.alliance.vo.MyGoodsHeadVO;
import java.util.List;
import javax.servlet.http.HttpServletRequest;

/**
 * @Description: 我的商品
 */
public interface MyGoodsHeadService extends IService<MyGoodsHead> {

    IPage<MyGoodsHead> queryPage(MyGoodsHead myGoodsHead, Integer pageNo, Integer pageSize, HttpServletRequest req);

    List<CountVO> queryTabsCount(MyGoodsHead myGoodsHead, HttpServletRequest req);

    MyGoodsHead saveMain(MyGoodsHeadVO headVO);

    MyGoodsHead saveAndSubmit(MyGoodsHeadVO headVO);

    MyGoodsHead copyMain(MyGoodsHeadVO headVO);

    MyGoodsHead updateMain(MyGoodsHeadVO headVO);

    MyGoodsHead putEdit(MyGoodsHeadVO headVO);

    void submit(MyGoodsHeadVO headVO);

    void soldOut(String id);

    /**
     * Pinning is per sub-account, as deleteTop's parameters and the flag in queryPage show; other
     * users' pins are left alone.
     */
    void topOrCancel(String id, Boolean flag);

    void delMain(String id);

    void confirmOrRefund(String id, Boolean flag);

    void addSampleCheck(String id);

    void updateContacts(ContactsVo contacts);

    void updateSortNum(MyGoodsHead myGoodsHead);
}

