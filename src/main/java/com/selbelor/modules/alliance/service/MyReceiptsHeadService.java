package com.selbelor.modules.alliance.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.vo.CountVO;
import com.selbelor.modules.alliance.entity.MyReceiptsHead;
import com.selbelor.modules.alliance.vo.MyReceiptsHeadVO;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * @Description: 联盟我的收入
 */
public interface MyReceiptsHeadService extends IService<MyReceiptsHead> {

    List<CountVO> queryTabsCount(MyReceiptsHead head, HttpServletRequest req);

    /**
     * Takes no id or request. Which records it touches is decided entirely inside the
     * implementation.
     */
    void updateExpenditure();

    void confirmExpenditure(String id);

    MyReceiptsHeadVO getDetails(String id);
}
