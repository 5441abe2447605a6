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
 * 机台（采购方）：新增、复制。
 */
@Service
public class PurchaseMachineServiceImpl extends BaseServiceImpl<PurchaseMachineMapper, PurchaseMachine> implements PurchaseMachineService {

    @Override
    public void add(PurchaseMachine purchaseMachine) {
        Assert.hasText(purchaseMachine.getMachineNumber(), I18nUtil.translate("", "机台编号不能为空"));
        // The current tenant always replaces any account in the request, and copies are treated
        // the same way.
        purchaseMachine.setElsAccount(TenantContext.getTenant());
        this.baseMapper.insert(purchaseMachine);
    }

    @Override
    public void copyById(String id) {
        // The copy goes through add, so it must still have a machine number and belongs to the
        // current tenant.
        PurchaseMachine source = this.baseMapper.selectById(id);
        Assert.notNull(source, I18nUtil.translate("i18n_alert_HemhxurtFW_1f2b4ae7", "系统查询不到该单据!"));
        PurchaseMachine copy = new PurchaseMachine();
        BeanUtils.copyProperties(source, copy);
        // The id and timestamps are cleared so the insert makes a new row instead of reusing the
        // source's.
        copy.setId(null);
        copy.setCreateTime(null);
        copy.setUpdateTime(null);
        add(copy);
    }
}
