/*
 * Stores a merchandise inventory document as one header row plus its item rows, and each write
 * method runs in a single transaction. saveMain fills in status, number and account, then inserts
 * the header before the items so that the generated id can become each item's headId. editMain
 * checks the header, updates it, then deletes and reinserts every item. delete removes the items
 * only after the header delete reports a changed row. The getById override hides other tenants' or
 * deleted headers and attaches the items.
 */
package com.selbelor.modules.merchandise.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.enumerate.PopularizeStatusEnum;
import com.selbelor.modules.base.exception.TopManDataCheckException;
import com.selbelor.modules.base.utils.BaseEntityUtils;
import com.selbelor.modules.merchandise.entity.MerchandiseInventoryHead;
import com.selbelor.modules.samplesend.entity.MerchandiseInventoryItem;
import com.selbelor.modules.merchandise.mapper.MerchandiseInventoryHeadMapper;
import com.selbelor.modules.merchandise.mapper.MerchandiseInventoryItemMapper;
import com.selbelor.modules.merchandise.service.MerchandiseInventoryHeadService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.Serializable;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @Description: 商品库存头表
 */
@Service
public class MerchandiseInventoryHeadServiceImpl extends BaseServiceImpl<MerchandiseInventoryHeadMapper, MerchandiseInventoryHead> implements MerchandiseInventoryHeadService {

    /**
     * Serves batch inserts, head-scoped deletes and item lookups for all the header operations
     * here.
     */
    @Autowired
    private MerchandiseInventoryItemMapper merchandiseInventoryItemMapper;

    /**
     * Supplies the next document number from the "merchandiseInventoryNumber" code rule.
     */
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    @Override
    @Transactional
    public void saveMain(MerchandiseInventoryHead merchandiseInventoryHead) {
        LoginUser loginUser = SysUtil.getLoginUser();
        //获取当前用户信息
        String elsAccount = loginUser.getElsAccount();
        String subAccount = loginUser.getSubAccount();
        // Only the string "1" means audit is needed. Null or any other value sets
        // NO_AUDIT_REQUIRED.
        if("1".equals(merchandiseInventoryHead.getIsNeedAudit())){
            merchandiseInventoryHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        }else{
            //默认不需要审批
            merchandiseInventoryHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        }
        //默认新建状态
        merchandiseInventoryHead.setPopularizeStatus(PopularizeStatusEnum.NEW.getValue());
        merchandiseInventoryHead.setPopularizeNumber(invokeBaseRpcService.getNextCode("merchandiseInventoryNumber", merchandiseInventoryHead));
        merchandiseInventoryHead.setDeleted(0);
        merchandiseInventoryHead.setElsAccount(elsAccount);
        BaseEntityUtils.initSysPram(merchandiseInventoryHead);
        super.setHeadDefaultValue(merchandiseInventoryHead);
        // The header must be saved first, because the id read on the next line is the one its
        // insert produced.
        super.save(merchandiseInventoryHead);
        String headId = merchandiseInventoryHead.getId();
        // getItems() must not be null, since forEach is called on it directly.
        List<MerchandiseInventoryItem> items = merchandiseInventoryHead.getItems();
        //初始化
        items.forEach(item -> {
            item.setElsAccount(elsAccount);
            item.setSubElsAccount(subAccount);
            item.setHeadId(headId);
            BaseEntityUtils.initSysPram(item);
        });
        // Each item has already been stamped with the account, sub-account, headId and system
        // fields before this single batch insert.
        merchandiseInventoryItemMapper.insertBatchSomeColumn(items);

    }

    @Override
    @Transactional
    public void editMain(MerchandiseInventoryHead merchandiseInventoryHead) {
        LoginUser loginUser = SysUtil.getLoginUser();
        //校验记录是否存在及操作权限
        checkPrivilege(merchandiseInventoryHead.getId());
        BaseEntityUtils.initSysPram(merchandiseInventoryHead);
        /** 修改头部信息 */
        super.updateById(merchandiseInventoryHead);
        String headId = merchandiseInventoryHead.getId();
        /**删除行信息 */
        merchandiseInventoryItemMapper.deleteByHeadId(headId,loginUser);
        /**添加行信息 */
        List<MerchandiseInventoryItem> items = merchandiseInventoryHead.getItems();
        items.forEach(item -> {
            BaseEntityUtils.initSysPram(item);
            // The id is cleared so each item is inserted as a new row rather than clashing with a
            // deleted one. Account is taken from the request as sent; headId is set to this head.
            item.setId(null);
            item.setHeadId(headId);
        });
        merchandiseInventoryItemMapper.insertBatchSomeColumn(items);
    }

    @Override
    @Transactional
    public boolean delete(String id) {
        LoginUser loginUser = SysUtil.getLoginUser();
        /** 删除头 */
        int i = baseMapper.deleteByHeadId(id,loginUser);
        if(i>0) {
            /** 删除行 */
            merchandiseInventoryItemMapper.deleteByHeadId(id,loginUser);
            return true;
        }
        throw new TopManDataCheckException.Error("头部ID"+id+"删除失败，确认状态或id是否正确");
    }

    /**
     * 校验权限
     */
    private boolean checkPrivilege(String id) {
        // super.getById skips the override, so no items are loaded and no tenant filter applies.
        // That is why the tenant is compared explicitly below.
        MerchandiseInventoryHead merchandiseInventoryHead = super.getById(id);
        if (merchandiseInventoryHead == null) {
            throw new TopManDataCheckException.NotExist("头部ID" + id + "的记录不存在，请核对该记录是否被删除");
        }
        if (!PopularizeStatusEnum.isNew(merchandiseInventoryHead.getSubmitStatus())) {
            throw new TopManDataCheckException.InvalidState("头部ID" + id + "操作的记录状态无效：只能编辑单据状态是新建的商品库存单据");
        }
        //判断是不是当前账号的记录
        if(!TenantContext.getTenant().equals(merchandiseInventoryHead.getElsAccount())){
            throw new TopManDataCheckException.NoPermission("您无权操作头部ID" + id + "的数据记录，请确认是否使用正规渠道进行本次操作");
        }
        return true;
    }

    @Override
    public MerchandiseInventoryHead getById(Serializable id) {
        // Returns null alike for a missing id, another tenant's header, or a deleted flag other
        // than DEL_FLAG_0, so callers cannot tell these cases apart.
        MerchandiseInventoryHead merchandiseInventoryHead = super.getById(id);
        if(merchandiseInventoryHead != null && TenantContext.getTenant().equals(merchandiseInventoryHead.getElsAccount()) && CommonConstant.DEL_FLAG_0.equals(merchandiseInventoryHead.getDeleted())){
            //根据head id获取商品库存行表信息
            String headId = merchandiseInventoryHead.getId();
            QueryWrapper<MerchandiseInventoryItem> queryWrapper = new QueryWrapper<>();
            // Loads every item whose headId matches. An empty list is attached when the header has
            // no items.
            queryWrapper.lambda().eq(MerchandiseInventoryItem::getHeadId,headId);
            List<MerchandiseInventoryItem> merchandiseInventoryItems = merchandiseInventoryItemMapper.selectList(queryWrapper);
            merchandiseInventoryHead.setItems(merchandiseInventoryItems);
            return merchandiseInventoryHead;
        }
        return null;
    }
}
