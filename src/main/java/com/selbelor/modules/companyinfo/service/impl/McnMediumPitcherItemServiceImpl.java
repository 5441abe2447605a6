package com.selbelor.modules.companyinfo.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.companyinfo.entity.McnMediumPitcherItem;
import com.selbelor.modules.companyinfo.mapper.McnMediumPitcherItemMapper;
import com.selbelor.modules.companyinfo.service.McnMediumPitcherItemService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class McnMediumPitcherItemServiceImpl extends BaseServiceImpl<McnMediumPitcherItemMapper, McnMediumPitcherItem> implements McnMediumPitcherItemService {

    @Override
    public List<McnMediumPitcherItem> selectByMainId(String mainId) {
        // mainId is matched against headId; only rows with deleted = 0 come back, in no set order,
        // and an unknown id gives an empty list.
        return this.list(Wrappers.<McnMediumPitcherItem>lambdaQuery()
                .eq(McnMediumPitcherItem::getHeadId, mainId)
                .eq(McnMediumPitcherItem::getDeleted, 0));
    }
}
