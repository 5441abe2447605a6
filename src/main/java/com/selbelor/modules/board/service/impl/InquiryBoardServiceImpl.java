/*
 * Implements the board service by passing each call unchanged to InquiryBoardMapper, so the
 * paging, the type and date filtering and the returned page all come from the mapper's statements.
 */
package com.selbelor.modules.board.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.modules.board.mapper.InquiryBoardMapper;
import com.selbelor.modules.board.service.InquiryBoardService;
import com.selbelor.modules.enquiry.entity.PurchaseImminentSourcingOrder;

import java.util.Date;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class InquiryBoardServiceImpl implements InquiryBoardService {

    @Resource
    private InquiryBoardMapper inquiryBoardMapper;

    @Override
    public IPage<PurchaseImminentSourcingOrder> comingOfAge(Page<PurchaseImminentSourcingOrder> page, String type, Date date){
        return inquiryBoardMapper.comingOfAge(page,type,date);
    }

    @Override
    public IPage<PurchaseImminentSourcingOrder> offerComingOfAge(Page<PurchaseImminentSourcingOrder> page,String type,Date date){
        return inquiryBoardMapper.offerComingOfAge(page,type,date);
    }

}
