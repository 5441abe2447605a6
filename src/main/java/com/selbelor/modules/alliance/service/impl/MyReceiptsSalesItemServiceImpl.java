/*
 * Spring service for receipt detail rows; generic operations come from BaseServiceImpl, and the
 * added lookup by main id goes to the mapper's selectByMainId.
 */
package com.selbelor.modules.alliance.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.alliance.entity.MyReceiptsSalesItem;
import com.selbelor.modules.alliance.mapper.MyReceiptsSalesItemMapper;
import com.selbelor.modules.alliance.service.MyReceiptsSalesItemService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 我的收款信息_运营收款明细
 */
@Service
public class MyReceiptsSalesItemServiceImpl extends BaseServiceImpl<MyReceiptsSalesItemMapper, MyReceiptsSalesItem> implements MyReceiptsSalesItemService {

    /**
     * Separately injected mapper, used only by selectByMainId below.
     */
    @Autowired
    private MyReceiptsSalesItemMapper myReceiptsSalesItemMapper;


    @Override
    public List<MyReceiptsSalesItem> selectByMainId(String mainId) {
        // Passes the mapper's result through unchanged, including for a main id with no rows.
        return myReceiptsSalesItemMapper.selectByMainId(mainId);
    }

}
