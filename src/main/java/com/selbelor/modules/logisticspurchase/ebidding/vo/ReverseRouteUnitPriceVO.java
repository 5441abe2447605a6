package com.selbelor.modules.logisticspurchase.ebidding.vo;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.logisticspurchase.enquiry.entity.SaleEnquiryItemLp;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

//前端展示报价详情的给到具体制定价格
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ReverseRouteUnitPriceVO {
    //行明细数据
    private IPage<SaleEnquiryItemLp> pageResult;
    //区段
    private List<DictDTO> sectionCodeList;
}
