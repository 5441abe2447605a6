/*
 * Declares two paged MyBatis queries that return PurchaseImminentSourcingOrder rows, both taking
 * the same page, type and date arguments.
 */
package com.selbelor.modules.board.mapper;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.modules.enquiry.entity.PurchaseImminentSourcingOrder;

import java.util.Date;

import org.apache.ibatis.annotations.Param;

public interface InquiryBoardMapper {

    IPage<PurchaseImminentSourcingOrder> comingOfAge(Page<PurchaseImminentSourcingOrder> page,@Param("type") String type,@Param("date") Date date);

    IPage<PurchaseImminentSourcingOrder>  offerComingOfAge(Page<PurchaseImminentSourcingOrder> page,@Param("type") String type,@Param("date") Date date);

}
