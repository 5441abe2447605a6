package com.selbelor.modules.barcode.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.barcode.entity.ElsBarcodeRuleItem;
import com.selbelor.modules.barcode.mapper.ElsBarcodeRuleItemMapper;
import com.selbelor.modules.barcode.service.ElsBarcodeRuleItemService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * Rule lines. The head service writes them with saveBatch and replaces them as a whole on every
 * update.
 */
@Service
public class ElsBarcodeRuleItemServiceImpl extends BaseServiceImpl<ElsBarcodeRuleItemMapper, ElsBarcodeRuleItem> implements ElsBarcodeRuleItemService {

    @Override
    public List<ElsBarcodeRuleItem> selectByMainId(String mainId) {
        return baseMapper.selectByMainId(mainId);
    }
}
