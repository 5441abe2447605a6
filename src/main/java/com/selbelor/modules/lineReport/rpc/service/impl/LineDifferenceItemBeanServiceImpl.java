/*
 * Exposes two lookups that turn persistence entities into API DTOs using Hutool bean copying.
 * listByParam copies the incoming DTO into an entity and lets QueryGenerator build conditions from
 * it and the request parameter map. It then adds a fixed is_show = "1" condition and returns the
 * matching rows as DTOs. getSaleEnquiryHeadLpById loads one record by primary key and copies it
 * into a new DTO.
 */
package com.selbelor.modules.lineReport.rpc.service.impl;

import cn.hutool.core.bean.BeanUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.linereport.api.dto.LineDifferenceItemDto;
import com.selbelor.modules.linereport.api.dto.SaleEnquiryHeadLpDTO;
import com.selbelor.modules.linereport.api.service.LineDifferenceItemRpcService;
import com.selbelor.modules.logisticspurchase.base.entity.LineDifferenceItem;
import com.selbelor.modules.logisticspurchase.base.service.LineDifferenceItemService;
import com.selbelor.modules.logisticspurchase.enquiry.entity.SaleEnquiryHeadLp;
import com.selbelor.modules.logisticspurchase.enquiry.service.SaleEnquiryHeadLpService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @Description: 异议问题点RPC Impl
 */
@Service
public class LineDifferenceItemBeanServiceImpl implements LineDifferenceItemRpcService {

    @Resource
    private LineDifferenceItemService lineDifferenceItemService;
    @Resource
    private SaleEnquiryHeadLpService saleEnquiryHeadLpService;
    @Override
    public List<LineDifferenceItemDto> listByParam(LineDifferenceItemDto lineDifferenceItemDto, Map<String, String[]> parameterMap) {
        // ---只查询展示的异议问题点---
        LineDifferenceItem lineDifferenceItem = new LineDifferenceItem();
        // Copying into an entity lets QueryGenerator read the DTO's filled-in fields as
        // conditions; properties are matched by name, so DTO fields the entity lacks are dropped.
        BeanUtil.copyProperties(lineDifferenceItemDto, lineDifferenceItem);
        // 按请求参数筛选
        QueryWrapper<LineDifferenceItem> queryWrapper = QueryGenerator.initQueryWrapper(lineDifferenceItem, parameterMap);
        // Chained onto the generated conditions, so only rows with is_show "1" come back whatever
        // the caller filters on.
        queryWrapper.eq("is_show", "1" );
        List<LineDifferenceItem> lineDifferenceItems = lineDifferenceItemService.list(queryWrapper);

        // Each entity becomes a new DTO by name-matched copy; no matches give an empty list.
        return BeanUtil.copyToList(lineDifferenceItems, LineDifferenceItemDto.class);
    }

    /**
     * 获取报价单信息
     */
    @Override
    public SaleEnquiryHeadLpDTO getSaleEnquiryHeadLpById(String id) {
        SaleEnquiryHeadLp saleEnquiryHeadLp = saleEnquiryHeadLpService.getById(id);
        // The caller always gets a separate DTO instance rather than the entity itself.
        SaleEnquiryHeadLpDTO dto = new SaleEnquiryHeadLpDTO();
        BeanUtil.copyProperties(saleEnquiryHeadLp, dto);
        return dto;
    }
}
