package com.selbelor.modules.price.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.price.entity.SaleInformationRecordsRequestItem;
import com.selbelor.modules.price.mapper.SaleInformationRecordsRequestItemMapper;
import com.selbelor.modules.price.service.SaleInformationRecordsRequestItemService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class SaleInformationRecordsRequestItemServiceImpl extends ServiceImpl<SaleInformationRecordsRequestItemMapper, SaleInformationRecordsRequestItem> implements SaleInformationRecordsRequestItemService {

    @Override
    public List<SaleInformationRecordsRequestItem> selectByMainId(String mainId) {
        return list(Wrappers.<SaleInformationRecordsRequestItem>query().eq("head_id", mainId));
    }
}
