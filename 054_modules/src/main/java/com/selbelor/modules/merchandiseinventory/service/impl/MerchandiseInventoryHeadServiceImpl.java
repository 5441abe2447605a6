/*
 * Keeps merchandise inventory headers and their detail lines in step, inside one transaction per
 * call. Save stamps the caller's account and the audit fields onto each header, inserts it, then
 * batch-inserts its lines under the new id. Edit checks each header for existence, new state and
 * tenant ownership, updates it, deletes its old lines and re-inserts the submitted lines as new
 * rows. Delete removes each header and then its lines, and throws on the first header that deletes
 * nothing. Lookup by id is tenant-scoped and loads the lines.
 */
package com.selbelor.modules.merchandiseinventory.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.merchandiseinventory.entity.MerchandiseInventoryHead;
import com.selbelor.modules.merchandiseinventory.entity.MerchandiseInventoryItem;
import com.selbelor.modules.merchandiseinventory.exception.MerchandiseInventoryDataCheckException;
import com.selbelor.modules.merchandiseinventory.mapper.MerchandiseInventoryHeadMapper;
import com.selbelor.modules.merchandiseinventory.mapper.MerchandiseInventoryItemMapper;
import com.selbelor.modules.merchandiseinventory.service.MerchandiseInventoryHeadService;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class MerchandiseInventoryHeadServiceImpl extends BaseServiceImpl<MerchandiseInventoryHeadMapper, MerchandiseInventoryHead> implements MerchandiseInventoryHeadService {

    @Autowired
    private MerchandiseInventoryItemMapper merchandiseInventoryItemMapper;

    @Override
    @Transactional
    public void saveMain(List<MerchandiseInventoryHead> merchandiseInventoryHeads) {
        LoginUser loginUser = SysUtil.getLoginUser();
        String elsAccount = loginUser.getElsAccount();
        String subAccount = loginUser.getSubAccount();
        merchandiseInventoryHeads.forEach(merchandiseInventoryHead -> {
            merchandiseInventoryHead.setElsAccount(elsAccount);
            initSysPram(merchandiseInventoryHead);
            // The header is saved first, so the id it receives is available to link the lines.
            super.save(merchandiseInventoryHead);
            String headId = merchandiseInventoryHead.getId();
            List<MerchandiseInventoryItem> items = merchandiseInventoryHead.getItems();
            items.forEach(item -> {
                item.setElsAccount(elsAccount);
                item.setSubElsAccount(subAccount);
                item.setHeadId(headId);
                initSysPram(item);
            });
            // Each header's lines go in as one batch insert rather than one insert per row.
            merchandiseInventoryItemMapper.insertBatchSomeColumn(items);
        });
    }

    @Override
    @Transactional
    public void editMain(List<MerchandiseInventoryHead> merchandiseInventoryHeads) {
        LoginUser loginUser = SysUtil.getLoginUser();
        merchandiseInventoryHeads.forEach(merchandiseInventoryHead -> {
            // Throws before any write if the header is missing, no longer new, or owned by another
            // tenant.
            checkPrivilege(merchandiseInventoryHead.getId());
            initSysPram(merchandiseInventoryHead);
            super.updateById(merchandiseInventoryHead);
            String headId = merchandiseInventoryHead.getId();
            // Existing lines are deleted and the submitted list is inserted as the new set, so any
            // line left out of the request is dropped.
            merchandiseInventoryItemMapper.deleteByHeadId(headId,loginUser);
            List<MerchandiseInventoryItem> items = merchandiseInventoryHead.getItems();
            items.forEach(item -> {
                item.setElsAccount(loginUser.getElsAccount());
                item.setHeadId(headId);
                initSysPram(item);
                // Clearing the id makes each line insert as a fresh row, so old ids cannot collide
                // with the rows just deleted.
                item.setId(null);
            });
            merchandiseInventoryItemMapper.insertBatchSomeColumn(items);
        });
    }

    @Override
    @Transactional
    public boolean delete(List<MerchandiseInventoryHead> merchandiseInventoryHeads) {
        LoginUser loginUser = SysUtil.getLoginUser();
        for (MerchandiseInventoryHead merchandiseInventoryHead : merchandiseInventoryHeads) {
            String headId = merchandiseInventoryHead.getId();
            // Lines are removed only after the header delete reports at least one row affected.
            int i = baseMapper.deleteByHeadId(headId, loginUser);
            if (i > 0) {
               merchandiseInventoryItemMapper.deleteByHeadId(headId,loginUser);
            } else {
                // Throwing here stops the loop; with the transaction, deletes from earlier headers
                // in the same call are rolled back if the exception type triggers rollback.
                throw new MerchandiseInventoryDataCheckException.Error("头部ID"+headId+"删除失败，确认状态或id是否正确");
            }
        }
        return true;
    }

    /**
     * Either returns true or throws, so callers rely on the exception rather than on the result.
     */
    private boolean checkPrivilege(String id) {
        MerchandiseInventoryHead merchandiseInventoryHead = super.getById(id);
        if (merchandiseInventoryHead == null) {
            throw new MerchandiseInventoryDataCheckException.NotExist("头部ID"+id+"的记录不存在，请核对该记录是否被删除");
        }
        // Only a submit status of "0" may be edited; for example, a header with status "1" is
        // rejected here.
        if (!"0".equals(merchandiseInventoryHead.getSubmitStatus())) {
            throw new MerchandiseInventoryDataCheckException.InvalidState("头部ID" + id + "操作的记录状态无效：只能编辑单据状态是新建的推广项目");
        }
        // 校验数据所属租户
        if (!TenantContext.getTenant().equals(merchandiseInventoryHead.getElsAccount())) {
            throw new MerchandiseInventoryDataCheckException.NoPermission("您无权操作头部ID" + id + "的数据记录，请确认是否使用正规渠道进行本次操作");
        }
        return true;
    }

    @Override
    public MerchandiseInventoryHead getById(Serializable id) {
        MerchandiseInventoryHead merchandiseInventoryHead = super.getById(id);
        if (merchandiseInventoryHead == null) {
            return null;
        }
        // 校验数据所属租户
        if (!TenantContext.getTenant().equals(merchandiseInventoryHead.getElsAccount())) {
            return null;
        }
        if (new Integer(0).equals(merchandiseInventoryHead.getDeleted())) {
            String headId = merchandiseInventoryHead.getId();
            QueryWrapper<MerchandiseInventoryItem> queryWrapper = new QueryWrapper<>();
            queryWrapper.lambda().eq(MerchandiseInventoryItem::getHeadId, headId);
            List<MerchandiseInventoryItem> merchandiseInventoryItems = merchandiseInventoryItemMapper.selectList(queryWrapper);
            merchandiseInventoryHead.setItems(merchandiseInventoryItems);
        }else {
            return null;
        }
        return merchandiseInventoryHead;
    }

    /**
     * The creator and creation time are kept when already present, so an edit keeps the original
     * values, while the updater and update time are always refreshed to the current user and time.
     */
    private void initSysPram(BaseEntity entity){
        String subAccount = SysUtil.getLoginUser().getSubAccount();
        //创建人/创建时间 如传入不需重新赋值
        entity.setCreateBy((entity.getCreateBy() == null) ? subAccount : entity.getCreateBy());
        entity.setCreateTime((entity.getCreateTime() == null) ? new Date() : entity.getCreateTime());
        entity.setUpdateBy(subAccount);
        entity.setUpdateTime(new Date());
    }
}
