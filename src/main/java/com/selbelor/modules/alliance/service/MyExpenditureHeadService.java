package com.selbelor.modules.alliance.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.vo.CountVO;
import com.selbelor.modules.alliance.entity.MyExpenditureHead;
import com.selbelor.modules.alliance.vo.MyExpenditureHeadVO;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * @Description: 联盟我的支出
 */
public interface MyExpenditureHeadService extends IService<MyExpenditureHead> {

    List<CountVO> queryTabsCount(MyExpenditureHead head, HttpServletRequest req);

    /**
     * Takes no arguments, so which heads are updated is decided inside, not by the caller.
     */
    void updateExpenditure();

    void confirmExpenditure(String id);

    MyExpenditureHeadVO getDetails(String id);
}
