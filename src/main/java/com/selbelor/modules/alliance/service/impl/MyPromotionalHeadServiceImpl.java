/*
 * Manages promotional heads for two kinds of callers: logged-in users resolved through SysUtil and
 * TenantContext, and H5 callers identified only by an openId. Listing and counting methods build a
 * query from the request parameters and then pin it to the login account. Mutations first run a
 * private check that loads the head, compares its account with the current tenant, and rejects
 * heads that are sold out or past their end time. Adding topmen writes mirrored rows, one on the
 * promotion side and one on the goods side under the spreader item. Pinning is kept as separate
 * MyGoodsTop records keyed by account or openId.
 */
package com.selbelor.modules.alliance.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.Assert;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.alliance.dto.H5DTO;
import com.selbelor.modules.alliance.dto.MyGoodsTopmanItemDTO;
import com.selbelor.modules.alliance.entity.MyGoodsSpreaderItem;
import com.selbelor.modules.alliance.entity.MyGoodsTop;
import com.selbelor.modules.alliance.entity.MyGoodsTopmanItem;
import com.selbelor.modules.alliance.entity.MyPromotionalHead;
import com.selbelor.modules.alliance.entity.MyPromotionalTopmanItem;
import com.selbelor.modules.alliance.enumerate.MyGoodsStatusEnum;
import com.selbelor.modules.alliance.mapper.MyPromotionalHeadMapper;
import com.selbelor.modules.alliance.service.MyGoodsSpreaderItemService;
import com.selbelor.modules.alliance.service.MyGoodsTopService;
import com.selbelor.modules.alliance.service.MyGoodsTopmanItemService;
import com.selbelor.modules.alliance.service.MyPromotionalHeadService;
import com.selbelor.modules.alliance.service.MyPromotionalTopmanItemService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.compress.utils.Lists;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @Description: 我的推广信息头表
 */
@Service
public class MyPromotionalHeadServiceImpl extends BaseServiceImpl<MyPromotionalHeadMapper, MyPromotionalHead> implements MyPromotionalHeadService {


    /**
     * addTopman writes to both topman item services in one transaction so the promotion-side and
     * goods-side rows are created together.
     */
    @Autowired
    private MyPromotionalTopmanItemService myPromotionalTopmanItemService;
    @Autowired
    private MyGoodsTopService myGoodsTopService;
    @Autowired
    private MyGoodsSpreaderItemService myGoodsSpreaderItemService;
    @Autowired
    private MyGoodsTopmanItemService myGoodsTopmanItemService;


    @Override
    public IPage<MyPromotionalHead> queryPage(MyPromotionalHead myPromotionalHead,
                                              Integer pageNo,
                                              Integer pageSize,
                                              HttpServletRequest req) {
        Map<String, String[]> parameterMap = req.getParameterMap();
        // Forces ordering by flag and then update_time, descending, replacing any column or order
        // the request sent; addTopman and deleteTopmanCheck bump update_time, so recently edited
        // heads rise to the top.
        parameterMap.put("column", new String[]{"flag,update_time"});
        parameterMap.put("order", new String[]{"desc"});
        QueryWrapper<MyPromotionalHead> queryWrapper = QueryGenerator.initQueryWrapper(myPromotionalHead, parameterMap);
        Page<MyPromotionalHead> page = new Page<>(pageNo, pageSize);
        String tab = "";
        String[] tabs = parameterMap.get("tab");
        if (tabs != null && tabs.length > 0) {
            tab = tabs[0];
        }
        LoginUser loginUser = SysUtil.getLoginUser();
        // A blank tab lists every head of the account; any non-blank tab, such as the "2" emitted
        // by queryTabsCount, also restricts to the user's own sub account.
        if (StringUtils.isBlank(tab)) {
            queryWrapper.eq("els_account", loginUser.getElsAccount());
        } else {
            queryWrapper.eq("els_account", loginUser.getElsAccount());
            queryWrapper.eq("sub_account", loginUser.getSubAccount());
        }
        // The login accounts are passed to the mapper as well as being in the wrapper, so the
        // mapper query can use them beyond the where clause.
        return baseMapper.queryPage(page, queryWrapper, loginUser.getElsAccount(), loginUser.getSubAccount());
    }

    /**
     * Loads the account's heads once and derives both counts in memory. For example, 5 heads of
     * which 2 carry the user's sub account give "all" = 5 and "my promotional" = 2, matching the
     * tab values "" and "2" that queryPage filters on.
     */
    @Override
    public List<CountVO> queryTabsCount(MyPromotionalHead myPromotionalHead, HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();
        LoginUser loginUser = SysUtil.getLoginUser();
        // Uses the raw request parameters without the forced sort, since only the row count
        // matters here.
        List<MyPromotionalHead> list = this.listByElsAccount(myPromotionalHead, req, loginUser.getElsAccount());
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "tab", "", list.size()));
        int total = 0;
        if (CollectionUtil.isNotEmpty(list)) {
            total = (int) list.stream().filter(h -> loginUser.getSubAccount().equals(h.getSubAccount())).count();
        }
        result.add(new CountVO(I18nUtil.translate("i18n_title_my_promotional", "我的推广"), "tab", "2", total));
        return result;
    }

    private List<MyPromotionalHead> listByElsAccount(MyPromotionalHead myPromotionalHead, HttpServletRequest req, String elsAccount) {
        QueryWrapper<MyPromotionalHead> queryWrapper = QueryGenerator.initQueryWrapper(myPromotionalHead, req.getParameterMap());
        queryWrapper.eq("els_account", elsAccount);
        return baseMapper.selectList(queryWrapper);
    }

    /**
     * Runs in a transaction, so a RuntimeException from the spreader soft delete also rolls back
     * the head delete.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void delMyPromotional(String id) {
        // Throws if the head is missing or belongs to another tenant; the returned head supplies
        // the relation id and accounts for the spreader lookup.
        MyPromotionalHead index = deleteCheck(id);
        baseMapper.deleteById(id);
        //删除头对一推广信息
        myGoodsSpreaderItemService.softDelete(index.getRelationId(), index.getElsAccount(), index.getSubAccount());
    }

    @Override
    public void topOrCancel(String id, Boolean flag) {
        // An unknown id is ignored silently rather than raising an error.
        MyPromotionalHead promotional = baseMapper.selectById(id);
        if (promotional == null) {
            return;
        }
        LoginUser loginUser = SysUtil.getLoginUser();
        if (flag) {
            MyGoodsTop top = new MyGoodsTop();
            top.setElsAccount(loginUser.getElsAccount());
            top.setSubAccount(loginUser.getSubAccount());
            top.setHeadId(promotional.getId());
            top.setPlatform(promotional.getPlatform());
            myGoodsTopService.save(top);
        } else {
            String elsAccount = loginUser.getElsAccount();
            String subAccount = loginUser.getSubAccount();
            // Unpinning is keyed by head id, both login accounts and the head's platform, so only
            // the current user's pin on that platform is removed.
            myGoodsTopService.deleteTop(id, elsAccount, subAccount, promotional.getPlatform());
        }
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void addTopman(MyGoodsTopmanItemDTO dto) {
        // Guarantees that the head exists, is owned by the tenant, is not sold out and is not past
        // its end time. It also checks that none of the given topman ids is already on the head
        // and that the spreader item exists, so spreaderItem below is non-null.
        addTopmanCheck(dto.getId(), dto.getTopmanItems());
        MyPromotionalHead promotionalHead = baseMapper.selectById(dto.getId());
        MyGoodsSpreaderItem spreaderItem = myGoodsSpreaderItemService.getMyGoodsSpreaderItem(promotionalHead.getRelationId(), promotionalHead.getElsAccount(), promotionalHead.getSubAccount());
        // The DTO's own items are stamped and saved directly; an empty list saves nothing but
        // still bumps the head's update time.
        List<MyPromotionalTopmanItem> promotionalTopmans = dto.getTopmanItems();
        List<MyGoodsTopmanItem> goodsTopmans = new ArrayList<>();
        for (MyPromotionalTopmanItem promotionalTopman : promotionalTopmans) {
            // Promotion-side row: owned by the head's account, addressed to the spreader's
            // account, and attached to the promotional head.
            promotionalTopman.setElsAccount(promotionalHead.getElsAccount());
            promotionalTopman.setToElsAccount(spreaderItem.getElsAccount());
            promotionalTopman.setHeadId(promotionalHead.getId());

            MyGoodsTopmanItem goodsTopman = new MyGoodsTopmanItem();
            // Goods-side mirror: the two accounts are swapped and the row hangs under the spreader
            // item, so each party sees the topman from its own side.
            goodsTopman.setElsAccount(spreaderItem.getElsAccount());
            goodsTopman.setToElsAccount(promotionalHead.getElsAccount());
            goodsTopman.setHeadId(spreaderItem.getId());
            goodsTopman.setTopmanElsAccount(promotionalTopman.getTopmanElsAccount());
            goodsTopman.setCompanyName(promotionalTopman.getCompanyName());
            goodsTopman.setTopmanSubAccount(promotionalTopman.getTopmanSubAccount());
            goodsTopman.setTopmanId(promotionalTopman.getTopmanId());
            goodsTopman.setTopmanName(promotionalTopman.getTopmanName());
            goodsTopmans.add(goodsTopman);
        }
        // Bumping update_time moves the head up in queryPage, which sorts on it.
        promotionalHead.setUpdateTime(new Date());
        this.updateById(promotionalHead);
        myPromotionalTopmanItemService.saveBatch(promotionalTopmans);
        myGoodsTopmanItemService.saveBatch(goodsTopmans);
    }


    @Override
    public void deleteTopman(List<String> idList) {
        // Validates every id and bumps update_time on the affected heads before the rows are
        // deleted.
        deleteTopmanCheck(idList);
        myPromotionalTopmanItemService.deleteTopman(idList);
    }

    @Override
    public MyPromotionalHead getByRelationId(String relationId) {
        LambdaQueryWrapper<MyPromotionalHead> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(MyPromotionalHead::getRelationId, relationId);
        queryWrapper.eq(MyPromotionalHead::getDeleted, "0");
        // Expects at most one head with deleted "0" per relation id; selectOne fails if several
        // match.
        return baseMapper.selectOne(queryWrapper);
    }

    /**
     * Marks every head with the relation id as UNLOADING, whatever its account or deleted flag.
     * After that, addTopmanCheck and deleteTopmanCheck reject topman edits for those heads.
     */
    @Override
    public void soldOutByRelationId(String relationId) {
        LambdaUpdateWrapper<MyPromotionalHead> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.set(MyPromotionalHead::getGoodsStatus, MyGoodsStatusEnum.UNLOADING.getValue());
        updateWrapper.eq(MyPromotionalHead::getRelationId, relationId);
        // The empty entity only carries the table mapping; the set clause in the wrapper supplies
        // the single changed column.
        baseMapper.update(new MyPromotionalHead(), updateWrapper);
    }

    @Override
    public IPage<MyPromotionalHead> queryH5Page(MyPromotionalHead myPromotionalHead,
                                                String elsAccount,
                                                String openId,
                                                Integer pageNo,
                                                Integer pageSize,
                                                HttpServletRequest req) {
        Map<String, String[]> parameterMap = req.getParameterMap();
        // H5 lists sort by create_time rather than update_time and have no account filter; the
        // openId goes to the mapper instead.
        parameterMap.put("column", new String[]{"flag,create_time"});
        parameterMap.put("order", new String[]{"desc"});
        QueryWrapper<MyPromotionalHead> queryWrapper = QueryGenerator.initQueryWrapper(myPromotionalHead, parameterMap);
        Page<MyPromotionalHead> page = new Page<>(pageNo, pageSize);
        return baseMapper.queryH5Page(page, queryWrapper, openId);
    }

    @Override
    public void h5TopOrCancel(H5DTO.TopDto topDto) {
        String id = topDto.getId();
        Boolean flag = topDto.getFlag();
        String openId = topDto.getOpenId();
        MyPromotionalHead promotional = baseMapper.selectById(id);
        if (promotional == null) {
            return;
        }
        // Pinning is idempotent: an existing pin for the same openId, head and platform ends the
        // call without inserting a second record.
        if (flag) {
            MyGoodsTop db = myGoodsTopService.getOne(Wrappers.<MyGoodsTop>lambdaQuery()
                    .eq(MyGoodsTop::getOpenId, openId)
                    .eq(MyGoodsTop::getHeadId, promotional.getId())
                    .eq(MyGoodsTop::getPlatform, promotional.getPlatform()));
            if (ObjectUtil.isNotEmpty(db)) {
                return;
            }
            MyGoodsTop top = new MyGoodsTop();
            top.setOpenId(openId);
            top.setHeadId(promotional.getId());
            top.setPlatform(promotional.getPlatform());
            myGoodsTopService.save(top);
        } else {
            myGoodsTopService.removeByOpenId(id, openId,promotional.getPlatform());
        }
    }

    @Override
    public void delH5MyPromotional(H5DTO.TopDto topDto) {
        String id = topDto.getId();
        String openId = topDto.getOpenId();
        MyPromotionalHead head = baseMapper.selectById(id);
        Assert.isNotNull(head, "请核对该记录是否已被删除");
        // Only the openId stored on the head may delete it; a null openId is always rejected.
        if (openId == null || !openId.equals(head.getOpenId())) {
            throw new ELSBootException("您无权操作推广信息ID" + id + "的数据记录");
        }
        baseMapper.deleteById(id);
        // Spreader items are matched by the head's relation id, the same key
        // getMyGoodsSpreaderItem uses elsewhere, and are limited to this openId.
        myGoodsSpreaderItemService.remove(Wrappers.<MyGoodsSpreaderItem>lambdaQuery().eq(MyGoodsSpreaderItem::getHeadId, head.getRelationId()).eq(MyGoodsSpreaderItem::getOpenId, openId));
    }

    private MyPromotionalHead deleteCheck(String id) {
        MyPromotionalHead head = baseMapper.selectById(id);
        if (head == null) {
            throw new ELSBootException("推广信息ID" + id + "的记录不存在，请核对该记录是否被删除");
        }
        if (!TenantContext.getTenant().equals(head.getElsAccount())) {
            throw new ELSBootException("您无权操作推广信息ID" + id + "的数据记录");
        }
        return head;
    }

    /**
     * Each failed rule throws ELSBootException, which aborts the transactional addTopman before
     * anything is written.
     */
    private void addTopmanCheck(String id, List<MyPromotionalTopmanItem> topmanItems) {
        MyPromotionalHead promotionalHead = baseMapper.selectById(id);
        if (promotionalHead == null) {
            throw new ELSBootException("推广头ID" + id + "的记录不存在，请核对该记录是否被删除");
        }
        if (!TenantContext.getTenant().equals(promotionalHead.getElsAccount())) {
            throw new ELSBootException("您无权操作推广头ID" + id + "的数据记录");
        }
        if (MyGoodsStatusEnum.UNLOADING.getValue().equals(promotionalHead.getGoodsStatus())) {
            throw new ELSBootException("商品状态为已下架，不可编辑达人信息");
        }
        // A null end time means no deadline. An end time even one millisecond before now blocks
        // editing.
        if (ObjectUtil.isNotEmpty(promotionalHead.getEndTime()) && (promotionalHead.getEndTime().getTime() < System.currentTimeMillis())) {
            throw new ELSBootException("当前时间已超过该商品的推广截止时间，不可编辑达人信息");
        }
        if (CollectionUtil.isNotEmpty(topmanItems)) {
            // Incoming topman ids are de-duplicated, then looked up among the head's existing
            // items; any hit rejects the whole batch.
            List<String> topmanIds = topmanItems.stream().map(MyPromotionalTopmanItem::getTopmanId).distinct().collect(Collectors.toList());
            List<MyPromotionalTopmanItem> items = myPromotionalTopmanItemService.listByTopmanIds(promotionalHead.getId(), topmanIds);
            if (CollectionUtil.isNotEmpty(items)) {
                throw new ELSBootException("该达人添加重复");
            }
        }
        MyGoodsSpreaderItem spreaderItem = myGoodsSpreaderItemService.getMyGoodsSpreaderItem(promotionalHead.getRelationId(), promotionalHead.getElsAccount(), promotionalHead.getSubAccount());
        if (spreaderItem == null) {
            throw new ELSBootException("推广者信息行的记录不存在，请核对该记录是否被删除");
        }
    }

    /**
     * Every id must exist and belong to the current tenant. Status and end time are checked only
     * on the head of the first item. update_time is then set on every head the items point to.
     */
    private void deleteTopmanCheck(List<String> idList) {
        List<String> headsIds = Lists.newArrayList();
        for (String id : idList) {
            MyPromotionalTopmanItem item = myPromotionalTopmanItemService.getById(id);
            if (item == null) {
                throw new ELSBootException("达人信息ID" + id + "的记录不存在，请核对该记录是否被删除");
            }
            if (!TenantContext.getTenant().equals(item.getElsAccount())) {
                throw new ELSBootException("您无权操作达人信息ID" + id + "的数据记录");
            }
            headsIds.add(item.getHeadId());
        }
        //取第一个主表
        MyPromotionalHead promotionalHead = baseMapper.selectById(headsIds.get(0));
        if (promotionalHead == null) {
            throw new ELSBootException("推广头的记录不存在，请核对该记录是否被删除");
        }
        if (MyGoodsStatusEnum.UNLOADING.getValue().equals(promotionalHead.getGoodsStatus())) {
            throw new ELSBootException("商品状态为已下架，不可编辑达人信息");
        }
        if (ObjectUtil.isNotEmpty(promotionalHead.getEndTime()) && (promotionalHead.getEndTime().getTime() < System.currentTimeMillis())) {
            throw new ELSBootException("当前时间已超过该商品的推广截止时间，不可编辑达人信息");
        }
        // The in-clause takes the collected head ids, which may repeat when several items share a
        // head.
        this.update(Wrappers.<MyPromotionalHead>lambdaUpdate().set(BaseEntity::getUpdateTime, new Date()).in(BaseEntity::getId, headsIds));
    }
}
