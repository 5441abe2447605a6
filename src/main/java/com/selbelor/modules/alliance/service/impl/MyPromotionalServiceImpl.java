/*
 * Serves promotions. Queries, saves, updates and deletes go straight to the inherited mapper,
 * while pinning is kept as separate rows through MyGoodsTopService. Both pinning and unpinning
 * start from the stored promotion, so a pin is keyed by the promotion id, account, sub-account and
 * platform.
 */
package com.selbelor.modules.alliance.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.alliance.entity.MyGoodsTop;
import com.selbelor.modules.alliance.entity.MyPromotional;
import com.selbelor.modules.alliance.mapper.MyPromotionalMapper;
import com.selbelor.modules.alliance.service.MyGoodsTopService;
import com.selbelor.modules.alliance.service.MyPromotionalService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: mcn_my_promotional
 */
@Service
public class MyPromotionalServiceImpl extends BaseServiceImpl<MyPromotionalMapper, MyPromotional> implements MyPromotionalService {

    /**
     * Holds the pin rows; only topOrCancel uses it.
     */
    @Autowired
    private MyGoodsTopService myGoodsTopService;

    @Override
    public IPage<MyPromotional> queryPage(Page<MyPromotional> page, QueryWrapper<MyPromotional> wrapper) {
        // Uses the generic paged select with the caller's wrapper, not the mapper's
        // myPromotionalPage query.
        IPage<MyPromotional> pageList = this.page(page, wrapper);
        return pageList;
    }

    @Override
    public void saveMyPromotional(MyPromotional myPromotional) {
        this.baseMapper.insert(myPromotional);
    }

    @Override
    public void updateMyPromotional(MyPromotional myPromotional) {
        // Matches on the entity's id; by default MyBatis-Plus leaves null fields out of the
        // update.
        this.baseMapper.updateById(myPromotional);
    }

    @Override
    public void topOrCancel(String id, Boolean isTop) {
        // An unknown id makes the call a no-op, so nothing is pinned or unpinned.
        MyPromotional myPromotional = this.baseMapper.selectById(id);
        if (myPromotional == null) {
            return;
        }
        // isTop is unboxed here, so a null value throws NullPointerException.
        if (isTop) {
            MyGoodsTop top = new MyGoodsTop();
            top.setElsAccount(myPromotional.getElsAccount());
            top.setSubAccount(myPromotional.getSubAccount());
            // The pin's headId is the promotion's own id, not its headId field.
            top.setHeadId(myPromotional.getId());
            top.setPlatform(myPromotional.getPlatform());
            myGoodsTopService.save(top);
        } else {
            // Unpinning matches on the promotion's own accounts, the same ones the pin row was
            // created with.
            LoginUser user = SysUtil.getLoginUser();
            String elsAccount = myPromotional.getElsAccount();
            String subAccount = myPromotional.getSubAccount();
            // Matches on the same four values that pinning writes.
            myGoodsTopService.deleteTop(id, elsAccount, subAccount, myPromotional.getPlatform());
        }
    }

    @Override
    public void delMyPromotional(String id) {
        // Deletes by primary key; an id with no row deletes nothing and raises no error.
        this.baseMapper.deleteById(id);
    }

    @Override
    public void delBatchMyPromotional(List<String> idList) {
        this.baseMapper.deleteBatchIds(idList);
    }
}
