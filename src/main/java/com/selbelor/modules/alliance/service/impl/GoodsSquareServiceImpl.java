/*
 * Lists goods-square rows for logged-in users and for H5 visitors, and lets either kind of user
 * pin a row or take it on as a promoted item. Both paths mark the square row, write a spreader
 * item and write a promotional head. They also pick a generated promotional template for the head,
 * first for the head's own account and then for account "100000". The web path keys records by the
 * login user's account and sub-account, while the H5 path keys them by openId within an allowed
 * comma-separated account list. Pinning adds or removes a MyGoodsTop row per user, square and
 * platform, which the page queries then sort first through the flag column.
 */
package com.selbelor.modules.alliance.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.lang.Assert;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.account.api.service.SubaccountOrgRpcService;
import com.selbelor.modules.alliance.dto.H5DTO;
import com.selbelor.modules.alliance.entity.GoodsSquare;
import com.selbelor.modules.alliance.entity.MyGoodsSpreaderItem;
import com.selbelor.modules.alliance.entity.MyGoodsTop;
import com.selbelor.modules.alliance.entity.MyPromotionalHead;
import com.selbelor.modules.alliance.enumerate.MyGoodsSpreaderItemStatusEnum;
import com.selbelor.modules.alliance.mapper.GoodsSquareMapper;
import com.selbelor.modules.alliance.service.GoodsSquareService;
import com.selbelor.modules.alliance.service.MyGoodsSpreaderItemService;
import com.selbelor.modules.alliance.service.MyGoodsTopService;
import com.selbelor.modules.alliance.service.MyPromotionalHeadService;
import com.selbelor.modules.template.entity.TemplateHead;
import com.selbelor.modules.template.enumerate.TemplateStatusEnum;
import com.selbelor.modules.template.service.TemplateHeadService;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class GoodsSquareServiceImpl extends BaseServiceImpl<GoodsSquareMapper, GoodsSquare> implements GoodsSquareService {

    @Autowired
    private MyGoodsTopService myGoodsTopService;
    @Autowired
    private MyPromotionalHeadService myPromotionalHeadService;
    @Autowired
    private MyGoodsSpreaderItemService myGoodsSpreaderItemService;
    @Autowired
    private TemplateHeadService templateHeadService;
    @Autowired
    private SubaccountOrgRpcService subaccountOrgRpcService;

    /**
     * Pages square rows for the login user. Sort parameters are dropped from the query so that
     * only the fixed order below applies.
     */
    @Override
    public IPage<GoodsSquare> queryPage(GoodsSquare goodsSquare, Integer pageNo, Integer pageSize, HttpServletRequest req) {
        // The removes below edit a copy of the request's parameter map, so the request's own map
        // is left untouched.
        Map<String, String[]> parameterMap = new HashMap<>(req.getParameterMap());
        //获取过滤后的查询条件
        parameterMap.remove("column");
        parameterMap.remove("order");
        QueryWrapper<GoodsSquare> queryWrapper = QueryGenerator.initQueryWrapper(goodsSquare, parameterMap);
        Page<GoodsSquare> page = new Page<GoodsSquare>(pageNo, pageSize);
        // 排序规则 置顶优先→自定义排序值→更新时间
        queryWrapper.orderByDesc("flag");
        queryWrapper.orderByAsc("ISNULL(sort_num)");
        queryWrapper.orderByAsc("sort_num");
        queryWrapper.orderByDesc("update_time");
        LoginUser loginUser = SysUtil.getLoginUser();
        // The login user's account and sub-account go to the mapper query together with the built
        // conditions.
        return baseMapper.queryPage(page,queryWrapper,loginUser.getElsAccount(), loginUser.getSubAccount());
    }

    /**
     * Takes a square row on as a promoted item for the login user. It writes a spreader item and a
     * promotional head. A RuntimeException at any step rolls back the update time, the item and
     * the head saved so far.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void addSpreader(String id) {
        LoginUser loginUser = SysUtil.getLoginUser();
        // Throws if the row is missing or the user already promotes it, and bumps the row's update
        // time otherwise.
        GoodsSquare goodsSquare = addSpreaderCheck(id, loginUser);
        // 新增商品选品信息
        MyGoodsSpreaderItem spreaderItem = new MyGoodsSpreaderItem();
        // The item links the goods owner (account and sub-account from the square) to the
        // promoting user (to-account and spreader fields from the login user).
        spreaderItem.setElsAccount(goodsSquare.getElsAccount());
        spreaderItem.setSubAccount(goodsSquare.getSubAccount());
        spreaderItem.setToElsAccount(loginUser.getElsAccount());
        spreaderItem.setToSubAccount(loginUser.getSubAccount());
        spreaderItem.setHeadId(goodsSquare.getRelationId());
        // Only the string "1" needs confirmation. A null or any other value makes the item
        // NEEDLESS.
        if("1".equals(goodsSquare.getIsNeedConfirm())) {
            spreaderItem.setItemStatus(MyGoodsSpreaderItemStatusEnum.UNCONFIRMED.getValue());
        }else{
            spreaderItem.setItemStatus(MyGoodsSpreaderItemStatusEnum.NEEDLESS.getValue());
        }
        spreaderItem.setStartTime(goodsSquare.getStartTime());
        spreaderItem.setEndTime(goodsSquare.getEndTime());
        spreaderItem.setMerchantName(goodsSquare.getMerchantName());
        //我帮搜信息
        spreaderItem.setSpreaderElsAccount(loginUser.getElsAccount());
        spreaderItem.setCompanyName(loginUser.getEnterpriseName());
        spreaderItem.setSpreaderSubAccount(loginUser.getSubAccount());
        spreaderItem.setSpreaderName(loginUser.getRealname());
        myGoodsSpreaderItemService.save(spreaderItem);
        // 新增商品选品头数据
        MyPromotionalHead promotional = new MyPromotionalHead();
        // Copies the square's matching properties first, so the setters below override the owner
        // fields. The head belongs to the login user and points back at the goods owner through
        // the to-account fields.
        BeanUtils.copyProperties(goodsSquare,promotional);
        promotional.setElsAccount(loginUser.getElsAccount());
        promotional.setSubAccount(loginUser.getSubAccount());
        promotional.setToElsAccount(goodsSquare.getElsAccount());
        promotional.setToSubAccount(goodsSquare.getSubAccount());
        promotional.setRelationId(goodsSquare.getRelationId());
        if("1".equals(goodsSquare.getIsNeedConfirm())) {
            promotional.setItemStatus(MyGoodsSpreaderItemStatusEnum.UNCONFIRMED.getValue());
        }else{
            promotional.setItemStatus(MyGoodsSpreaderItemStatusEnum.NEEDLESS.getValue());
        }
        //查询模板信息
        QueryWrapper<TemplateHead> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("els_account",promotional.getElsAccount());
        queryWrapper.eq("business_type","myPromotional");
        queryWrapper.eq("template_status", TemplateStatusEnum.GENERATED.getValue());
        List<TemplateHead> list = templateHeadService.list(queryWrapper);
        // When the user's own account has no generated promotional template, the same query is
        // retried for account "100000". The first row found is used, and if both lists are empty
        // the head keeps whatever template fields were copied from the square.
        if(list.isEmpty()) {
            queryWrapper.clear();
            queryWrapper.eq("els_account","100000");
            queryWrapper.eq("business_type","myPromotional");
            queryWrapper.eq("template_status",TemplateStatusEnum.GENERATED.getValue());
            list = templateHeadService.list(queryWrapper);
        }
        if(CollectionUtil.isNotEmpty(list)) {
            TemplateHead templateHead = list.get(0);
            promotional.setTemplateNumber(templateHead.getTemplateNumber());
            promotional.setTemplateName(templateHead.getTemplateName());
            promotional.setTemplateVersion(templateHead.getTemplateVersion());
            promotional.setTemplateAccount(templateHead.getElsAccount());
        }

        // Replaces the id copied from the square row by copyProperties, so the head is not saved
        // under the square's id.
        promotional.setId("");
        promotional.setCompany(subaccountOrgRpcService.getSubaccountOrgCode());
        myPromotionalHeadService.save(promotional);
    }

    /**
     * Pins (flag true) or unpins the square row for the login user and platform. A missing row
     * does nothing. A null flag fails on unboxing.
     */
    @Override
    public void topOrCancel(String id, Boolean flag) {
        GoodsSquare goodsSquare = baseMapper.selectById(id);
        if(goodsSquare == null) {
            return;
        }
        LoginUser loginUser = SysUtil.getLoginUser();
        if(flag) {
            MyGoodsTop top = new MyGoodsTop();
            top.setElsAccount(loginUser.getElsAccount());
            top.setSubAccount(loginUser.getSubAccount());
            top.setHeadId(goodsSquare.getId());
            top.setPlatform(goodsSquare.getPlatform());
            myGoodsTopService.save(top);
        }else {
            String elsAccount = loginUser.getElsAccount();
            String subAccount = loginUser.getSubAccount();
            myGoodsTopService.deleteTop(id,elsAccount,subAccount,goodsSquare.getPlatform());
        }
    }

    /**
     * Deletion goes through the mapper's deleteByMainId with the given id.
     */
    @Override
    public void delMain(String id) {
        baseMapper.deleteByMainId(id);
    }

    /**
     * 微信公众号 添加
     * @param h5DTO
     */
    @Override
    public void h5AddSpreader(H5DTO.GoodsSquareDto h5DTO) {
        // Hutool Assert throws IllegalArgumentException with the given message when a check fails.
        Assert.isTrue(ObjectUtil.isNotNull(h5DTO),"参数不能为空");
        Assert.isTrue(StrUtil.isNotBlank(h5DTO.getOpenId()),"openId不能为空");
        Assert.isTrue(StrUtil.isNotBlank(h5DTO.getElsAccount()),"elsAccount不能为空");
        Assert.isTrue(StrUtil.isNotBlank(h5DTO.getId()),"id不能为空");
        // The accepted owner accounts arrive comma-separated. For example, "A,B" accepts a square
        // owned by A or by B but rejects one owned by C.
        List<String> elsAccounts = Arrays.asList(h5DTO.getElsAccount().split(","));
        String openId = h5DTO.getOpenId();
        String id = h5DTO.getId();
        String nickName = h5DTO.getNickName();

        GoodsSquare goodsSquare = baseMapper.selectById(id);
        Assert.isTrue(ObjectUtil.isNotEmpty(goodsSquare),"该商品已下架");
        String elsAccount = goodsSquare.getElsAccount();
        Assert.isTrue(elsAccounts.contains(elsAccount),"商品信息已失效");

        // The update time is written before the duplicate check below, so a rejected second add
        // still refreshes it.
        goodsSquare.setUpdateTime(new Date());
        updateById(goodsSquare);
        // Duplicates are detected per square relation, owner account and openId. There is no
        // sub-account on this path.
        MyGoodsSpreaderItem spreaderItem = myGoodsSpreaderItemService.getH5MyGoodsSpreaderItem(goodsSquare.getRelationId(),elsAccount,openId);
        Assert.isTrue(ObjectUtil.isEmpty(spreaderItem),"已有该商品的选品信息");

        // 新增商品选品信息
        spreaderItem = new MyGoodsSpreaderItem();
        // H5 items carry the openId and nickname instead of the login-user spreader fields, and
        // are tagged with add type "H5".
        spreaderItem.setElsAccount(elsAccount);
        spreaderItem.setOpenId(openId);
        spreaderItem.setAddType("H5");
        spreaderItem.setH5NickName(nickName);//用户昵称
        spreaderItem.setHeadId(goodsSquare.getRelationId());
        if("1".equals(goodsSquare.getIsNeedConfirm())) {
            spreaderItem.setItemStatus(MyGoodsSpreaderItemStatusEnum.UNCONFIRMED.getValue());
        }else{
            spreaderItem.setItemStatus(MyGoodsSpreaderItemStatusEnum.NEEDLESS.getValue());
        }
        spreaderItem.setStartTime(goodsSquare.getStartTime());
        spreaderItem.setEndTime(goodsSquare.getEndTime());
        spreaderItem.setCreateTime(new Date());
        spreaderItem.setMerchantName(goodsSquare.getMerchantName());

        myGoodsSpreaderItemService.save(spreaderItem);
        // 新增商品选品头数据
        MyPromotionalHead promotional = new MyPromotionalHead();
        BeanUtils.copyProperties(goodsSquare,promotional);
        promotional.setElsAccount(elsAccount);
        // The sub-account copied from the square is cleared, so the head is keyed by the owner
        // account plus openId.
        promotional.setSubAccount(null);
        promotional.setToElsAccount(goodsSquare.getElsAccount());
        promotional.setToSubAccount(goodsSquare.getSubAccount());
        promotional.setRelationId(goodsSquare.getRelationId());
        promotional.setCreateTime(new Date());

        promotional.setOpenId(openId);
        promotional.setH5NickName(nickName);
        if("1".equals(goodsSquare.getIsNeedConfirm())) {
            promotional.setItemStatus(MyGoodsSpreaderItemStatusEnum.UNCONFIRMED.getValue());
        }else{
            promotional.setItemStatus(MyGoodsSpreaderItemStatusEnum.NEEDLESS.getValue());
        }
        //查询模板信息
        QueryWrapper<TemplateHead> queryWrapper = new QueryWrapper<>();
        // Same template lookup and fallback as in addSpreader. Because the head's account here is
        // the goods owner's, the owner's templates are searched first.
        queryWrapper.eq("els_account",promotional.getElsAccount());
        queryWrapper.eq("business_type","myPromotional");
        queryWrapper.eq("template_status", TemplateStatusEnum.GENERATED.getValue());
        List<TemplateHead> list = templateHeadService.list(queryWrapper);
        if(list.isEmpty()) {
            queryWrapper.clear();
            queryWrapper.eq("els_account","100000");
            queryWrapper.eq("business_type","myPromotional");
            queryWrapper.eq("template_status",TemplateStatusEnum.GENERATED.getValue());
            list = templateHeadService.list(queryWrapper);
        }
        if(CollectionUtil.isNotEmpty(list)) {
            TemplateHead templateHead = list.get(0);
            promotional.setTemplateNumber(templateHead.getTemplateNumber());
            promotional.setTemplateName(templateHead.getTemplateName());
            promotional.setTemplateVersion(templateHead.getTemplateVersion());
            promotional.setTemplateAccount(templateHead.getElsAccount());
        }
        // Unlike addSpreader, no company code is set on this path.
        promotional.setId("");
        myPromotionalHeadService.save(promotional);
    }

    /**
     * Pages square rows for H5 visitors from the comma-separated account list. Label and brand
     * filtering, price range and ordering are built by hand.
     */
    @Override
    public IPage<GoodsSquare> queryh5Page(GoodsSquare goodsSquare, String elsAccount,String openId, Integer pageNo, Integer pageSize, HttpServletRequest req) {
        Map<String, String[]> parameterMap = new HashMap<>(req.getParameterMap());
        String[] column = parameterMap.get("column");
        String[] order = parameterMap.get("order");
        String[] labelIdArr = parameterMap.get("labelId");
        String[] brandNameArr = parameterMap.get("brandName");
        //获取过滤后的查询条件
        String label = goodsSquare.getLabelId();
        String brandName = goodsSquare.getBrandName();
        // When the request carries labelId or brandName, both the parameter and the entity field
        // are removed so QueryGenerator builds no condition of its own on them.
        if(ObjectUtil.isNotEmpty(labelIdArr)) {
            goodsSquare.setLabelId(null);
            parameterMap.remove("labelId");
        }
        if(ObjectUtil.isNotEmpty(brandNameArr)) {
            goodsSquare.setBrandName(null);
            parameterMap.remove("brandName");
        }
        // Sort parameters are removed only when an openId is present, because that branch appends
        // its own ORDER BY. Without an openId they stay in the map handed to QueryGenerator.
        if(ObjectUtil.isNotEmpty(column) && StrUtil.isNotBlank(openId)) {
            parameterMap.remove("column");
            parameterMap.remove("order");
        }
        QueryWrapper<GoodsSquare> queryWrapper = QueryGenerator.initQueryWrapper(goodsSquare, parameterMap);
        queryWrapper.in("els_account", elsAccount.split(","));
        // The price bounds must parse as BigDecimal. A non-numeric value throws
        // NumberFormatException.
        if(StrUtil.isNotBlank(goodsSquare.getPriceStart())) {
            queryWrapper.ge("goods_price", new BigDecimal(goodsSquare.getPriceStart()));
        }
        if(StrUtil.isNotBlank(brandName)) {
            queryWrapper.in("brand_name", brandName.split(","));
        }
        if(StrUtil.isNotBlank(label)) {
            String[] labelIds = label.split(",");
            // Builds one FIND_IN_SET test per label, joined with "or", with values bound through
            // numbered placeholders. For example, "a,b" gives ((FIND_IN_SET ({0},label_id))or
            // (FIND_IN_SET ({1},label_id))) bound to a and b.
            String sql = "(";
            int i = 0;
            // 标签值以占位符绑定
            for (String labelId : labelIds) {
                if(i == 0) {
                    sql += "(FIND_IN_SET ({" + i + "},label_id))";
                }else {
                    sql += "or (FIND_IN_SET ({" + i + "},label_id))";
                }
                i++;
            }
            sql += ")";
            queryWrapper.apply(sql, (Object[]) labelIds);
        }
        if(StrUtil.isNotBlank(goodsSquare.getPriceEnd())) {
            queryWrapper.le("goods_price", new BigDecimal(goodsSquare.getPriceEnd()));
        }
        if(StrUtil.isNotBlank(openId)) {
            // 排序规则 置顶优先→自定义排序值→请求指定的排序字段
            String sql = " order by flag desc,ISNULL( sort_num ) ASC,sort_num ASC";
            // The requested column is appended only if it is made of letters, digits and
            // underscores, and the order is asc or desc in any case. Otherwise only the pinned and
            // sort_num ordering applies.
            if(ObjectUtil.isNotEmpty(column) && StrUtil.isNotBlank(column[0]) && StrUtil.isNotBlank(order[0])
                    && column[0].matches("[A-Za-z0-9_]+") && order[0].matches("(?i)asc|desc")) {
                sql += "," + column[0] + " " + order[0];
            }
            queryWrapper.last(sql);
        }
        Page<GoodsSquare> page = new Page<>(pageNo, pageSize);
        // The openId goes to the mapper alongside the conditions.
        return baseMapper.queryh5Page(page,queryWrapper,openId);
    }

    /**
     * Pins or unpins a square row for an H5 openId. A missing row returns quietly, and a row owned
     * outside the given account list is rejected.
     */
    @Override
    public void h5TopOrCancel(H5DTO.TopDto topDto) {
        Assert.isTrue(ObjectUtil.isNotNull(topDto),"参数不能为空");
        Assert.isTrue(StrUtil.isNotBlank(topDto.getId()),"id不能为空");
        Assert.isTrue(ObjectUtil.isNotEmpty(topDto.getFlag()),"flag不能为空");
        Assert.isTrue(StrUtil.isNotBlank(topDto.getElsAccount()),"elsAccount不能为空");

        String id = topDto.getId();
        Boolean flag = topDto.getFlag();
        String openId = topDto.getOpenId();
        GoodsSquare goodsSquare = baseMapper.selectById(id);
        if(goodsSquare == null) {
            return;
        }
        List<String> elsAccounts = Arrays.asList(topDto.getElsAccount().split(","));
        Assert.isTrue(elsAccounts.contains(goodsSquare.getElsAccount()),"商品信息已失效");
        if(flag) {
            // An existing pin for the same openId, square and platform makes pinning a no-op.
            // getOne may throw if several such rows already exist.
            MyGoodsTop db = myGoodsTopService.getOne(Wrappers.<MyGoodsTop>lambdaQuery().eq(MyGoodsTop::getOpenId, openId).eq(MyGoodsTop::getHeadId, goodsSquare.getId()).eq(MyGoodsTop::getPlatform, goodsSquare.getPlatform()));
            if(ObjectUtil.isNotEmpty(db)) {
                return;
            }
            MyGoodsTop top = new MyGoodsTop();
            top.setOpenId(openId);
            top.setHeadId(goodsSquare.getId());
            top.setPlatform(goodsSquare.getPlatform());
            myGoodsTopService.save(top);
        }else {
            myGoodsTopService.removeByOpenId(id, openId, goodsSquare.getPlatform());
        }
    }

    /**
     * Shared precondition for addSpreader. It throws ELSBootException when the id has no row or
     * the user already has a spreader item for its relation. On success it saves a new update time
     * and returns the loaded row.
     */
    private GoodsSquare addSpreaderCheck(String id,LoginUser loginUser) {
        GoodsSquare goodsSquare = baseMapper.selectById(id);
        if(goodsSquare == null) {
            throw new ELSBootException("头数据ID"+id+"的记录不存在，请核对该记录是否被删除");
        }
        MyGoodsSpreaderItem spreaderItem = myGoodsSpreaderItemService.getMyGoodsSpreaderItem(goodsSquare.getRelationId(),loginUser.getElsAccount(),loginUser.getSubAccount());
        if(spreaderItem != null) {
            throw new ELSBootException("已推广该商品");
        }
        goodsSquare.setUpdateTime(new Date());
        updateById(goodsSquare);
        return goodsSquare;
    }
}
