/*
 * Paging service for the inquiry board that passes the caller's page, type and cutoff date to the
 * matching mapper query and returns the filled page unchanged. All filtering and date comparison
 * happen in the mapper.
 */
package com.selbelor.modules.board.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.modules.board.mapper.InquiryBoardMapper;
import com.selbelor.modules.board.service.InquiryBoardService;
import com.selbelor.modules.enquiry.entity.PurchaseImminentSourcingOrder;

import javax.annotation.Resource;

import java.util.Date;

import org.springframework.stereotype.Service;

@Service
public class InquiryBoardServiceImpl implements InquiryBoardService {

    /**
     * The mapper is the only collaborator; the service keeps no state of its own.
     */
    @Resource
    private InquiryBoardMapper inquiryBoardMapper;

    /**
     * 即将逾期
     *
     * @param page 分页参数
     * @param type 类型
     * @param date 逾期时间判断
     * @return
     */
    @Override
    public IPage<PurchaseImminentSourcingOrder> comingOfAge(Page<PurchaseImminentSourcingOrder> page, String type, Date date) {
        // Nothing is validated or defaulted here, so a null type or date reaches the mapper as is.
        return inquiryBoardMapper.comingOfAge(page, type, date);
    }

    /**
     * 报价中-即将逾期
     *
     * @param page 分页参数
     * @param type 类型
     * @param date 逾期时间判断
     * @return
     */
    @Override
    public IPage<PurchaseImminentSourcingOrder> offerComingOfAge(Page<PurchaseImminentSourcingOrder> page, String type, Date date) {
        // This is the same pass-through as comingOfAge, but it goes to the mapper's
        // quotation-stage query.
        return inquiryBoardMapper.offerComingOfAge(page, type, date);
    }
}
