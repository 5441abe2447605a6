package com.selbelor.modules.mould.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.mould.entity.*;
import com.selbelor.modules.mould.enumerate.*;
import com.selbelor.modules.mould.mapper.*;
import com.selbelor.modules.mould.service.*;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * 调拨单行（供应商）
 */
@Service
public class SaleMouldTransferItemServiceImpl extends BaseServiceImpl<SaleMouldTransferItemMapper, SaleMouldTransferItem> implements SaleMouldTransferItemService {

    /**
     * Returns the lines of one supplier head in line-number order. For a transfer copy, mainId is
     * sendId or receiveId. A head with no lines gives an empty list.
     */
    @Override
    public List<SaleMouldTransferItem> selectByMainId(String mainId) {
        return this.lambdaQuery().eq(SaleMouldTransferItem::getHeadId, mainId).orderByAsc(SaleMouldTransferItem::getItemNumber).list();
    }
}
