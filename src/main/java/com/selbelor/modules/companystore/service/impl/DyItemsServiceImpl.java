/*
 * Keeps dy_items rows with direct insert, update and delete calls, and lists selected rows as
 * goods in one batch through oneKeyPut. oneKeyPut first resolves a single contact config for the
 * login tenant. It prefers the employee's department code and falls back to the tenant-wide
 * record. For each row it then builds a MyGoodsHeadVO from that contact, the row's product data
 * and the newest myGoods template, passes it to myGoodsHeadService.saveAndSubmit, and sets the
 * row's isAdd flag to "1". resetAddStatus sets that flag back to "0" for one tenant and product.
 */
package com.selbelor.modules.companystore.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.account.api.service.SubaccountOrgRpcService;
import com.selbelor.modules.alliance.entity.MyGoodsImg;
import com.selbelor.modules.alliance.service.MyGoodsHeadService;
import com.selbelor.modules.alliance.vo.MyGoodsHeadVO;
import com.selbelor.modules.companystore.entity.DyItems;
import com.selbelor.modules.companystore.entity.GoodsContactConfig;
import com.selbelor.modules.companystore.mapper.DyItemsMapper;
import com.selbelor.modules.companystore.service.DyItemsService;
import com.selbelor.modules.companystore.service.GoodsContactConfigService;
import com.selbelor.modules.template.entity.TemplateHead;
import com.selbelor.modules.template.service.TemplateHeadService;

import java.util.Comparator;
import java.util.List;

import org.apache.commons.compress.utils.Lists;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Title: Service
 * @Description: dy_items
 */
@Service
public class DyItemsServiceImpl extends BaseServiceImpl<DyItemsMapper, DyItems> implements DyItemsService {

    /**
     * Injected as a lazy proxy that Spring resolves on first use; oneKeyPut uses it to save and
     * submit each built goods head.
     */
    @Autowired
    @Lazy
    private MyGoodsHeadService myGoodsHeadService;
    /**
     * Supplies the login employee's department code; oneKeyPut calls it once for the contact
     * lookup and again inside the loop for each row's company.
     */
    @Autowired
    private SubaccountOrgRpcService subaccountOrgRpcService;
    @Autowired
    private TemplateHeadService templateHeadService;
    @Autowired
    private GoodsContactConfigService goodsContactConfigService;

    @Override
    public void add(DyItems dyItems) {

        baseMapper.insert(dyItems);
    }

    @Override
    public void edit(DyItems dyItems) {
        int count = baseMapper.updateById(dyItems);
        // An update that matches no row, for example when no row has the given id, throws
        // IllegalArgumentException carrying the translated stale-data message.
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id) {

        baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    /**
     * Every check here is a Spring Assert, so any failed condition throws IllegalArgumentException
     * and stops processing of the remaining rows.
     */
    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void oneKeyPut(List<String> ids) {
        LoginUser user = SysUtil.getLoginUser();
        List<DyItems> dbs = listByIds(ids);
        // listByIds returns only ids that still exist, so missing ids are skipped without error;
        // for example, with three ids of which one was deleted, two rows are processed, and the
        // assert fires only when none remain.
        Assert.isTrue(CollUtil.isNotEmpty(dbs), "数据已失效，请刷新页面重新上架");
        //查一员工的部门编码
        String code = subaccountOrgRpcService.getSubaccountOrgCode();
        // The first lookup narrows the config to this tenant, the employee's department code and
        // platform "1".
        LambdaQueryWrapper<GoodsContactConfig> wrapp = Wrappers.lambdaQuery();
        wrapp.eq(GoodsContactConfig::getElsAccount, user.getElsAccount());
        wrapp.eq(GoodsContactConfig::getCompany, code);
        wrapp.eq(GoodsContactConfig::getPlatform, "1");
        GoodsContactConfig goodsContactConfig = goodsContactConfigService.getOne(wrapp,false);
        //企业部门未配置，取默认值
        if(StrUtil.isNotBlank(code) && ObjectUtil.isEmpty(goodsContactConfig)){
            // This query leaves out the company condition, so it can match any platform "1" config
            // of the tenant.
            LambdaQueryWrapper<GoodsContactConfig> wra = Wrappers.lambdaQuery();
            wra.eq(GoodsContactConfig::getElsAccount, user.getElsAccount());
            wra.eq(GoodsContactConfig::getPlatform, "1");
            goodsContactConfig = goodsContactConfigService.getOne(wra,false);
        }
        Assert.isTrue(ObjectUtil.isNotEmpty(goodsContactConfig), "请先配置租户的默认联系方式");
        String contactCategory = goodsContactConfig.getContactCategory();
        String contact = goodsContactConfig.getContact();
        // The contact must exist and have both a non-blank category and a non-blank contact before
        // any row is listed.
        Assert.isTrue(StrUtil.isNotBlank(contactCategory), "请先配置租户或公司的联系方式类型");
        Assert.isTrue(StrUtil.isNotBlank(contact), "请先配置租户或公司的联系方式");
        //依次上架
        for (DyItems row : dbs) {
            MyGoodsHeadVO myGoodsHeadVO = new MyGoodsHeadVO();
            myGoodsHeadVO.setGoodsId(row.getProductId());
            myGoodsHeadVO.setContactCategory(contactCategory);
            myGoodsHeadVO.setContact(contact);
            myGoodsHeadVO.setGoodsName(row.getTitle());
            myGoodsHeadVO.setCommissionRate(row.getCosRatio());
            myGoodsHeadVO.setGoodsType("2");
            myGoodsHeadVO.setShopId(row.getShopId());
            myGoodsHeadVO.setShopName(row.getShopName());
            myGoodsHeadVO.setGoodsPrice(row.getPrice());
            myGoodsHeadVO.setGoodsUrl(row.getDetailUrl());
            myGoodsHeadVO.setGoodsCategory(row.getCateStr());
            //查一员工的部门编码
            myGoodsHeadVO.setCompany(subaccountOrgRpcService.getSubaccountOrgCode());
            myGoodsHeadVO.setSalesNum(row.getSalesCount30day());
            myGoodsHeadVO.setVideosNum(row.getVideosNum30day());
            myGoodsHeadVO.setLivesNum(row.getLivesNum30day());
            myGoodsHeadVO.setTopmanNum(row.getPromUserAccount30day());
            myGoodsHeadVO.setConvertRate(row.getInversionRate30day());
            myGoodsHeadVO.setPlatform("1");
            MyGoodsImg myGoodsImg = new MyGoodsImg();
            // Each row needs imgs or imageUrl; otherwise the message names the row's title and the
            // loop stops at that row.
            Assert.isTrue(StrUtil.isNotBlank(row.getImgs()) || StrUtil.isNotBlank(row.getImageUrl()), row.getTitle() + "商品商品主图、轮播图均为空，无法上架");
            // A null or blank imgs falls back to imageUrl.
            myGoodsImg.setGoodsMainImg(StrUtil.isNotBlank(row.getImgs()) ? row.getImgs() : row.getImageUrl());
            // detailImgs is copied as it stands, with no blank check.
            myGoodsImg.setGoodsImg(row.getDetailImgs());

            myGoodsHeadVO.setMyGoodsImg(myGoodsImg);
            //获取业务模板
            LambdaQueryWrapper<TemplateHead> tempWra = Wrappers.lambdaQuery();
            // The template query uses fixed conditions (account "100000", deleted "0", type
            // myGoods) and runs again for every row.
            tempWra.eq(TemplateHead::getElsAccount, "100000");
            tempWra.eq(TemplateHead::getDeleted, "0");
            tempWra.eq(TemplateHead::getBusinessType, "myGoods");
            List<TemplateHead> templateHeads = templateHeadService.list(tempWra);
            Assert.isTrue(CollUtil.isNotEmpty(templateHeads), "请先配置业务模板");
            // The reversed comparator puts the highest templateVersion first; for example,
            // versions 1, 3 and 2 yield the version 3 head. The non-empty assert above ensures
            // findFirst has an element.
            TemplateHead templateHead = templateHeads.stream().sorted(Comparator.comparing(TemplateHead::getTemplateVersion).reversed()).findFirst().get();
            myGoodsHeadVO.setTemplateAccount(templateHead.getElsAccount());
            myGoodsHeadVO.setTemplateName(templateHead.getTemplateName());
            myGoodsHeadVO.setTemplateNumber(templateHead.getTemplateNumber());
            myGoodsHeadVO.setTemplateVersion(templateHead.getTemplateVersion());
            myGoodsHeadService.saveAndSubmit(myGoodsHeadVO);
            // The flag is set only after saveAndSubmit returns, so a row whose submit throws is
            // not marked here.
            row.setIsAdd("1");
            updateById(row);
        }

    }

    /**
     * @description: 重置上架状态
     */
    @Override
    public void resetAddStatus(String goodsId, String elsAccount) {
        // Sets isAdd to "0" on every row that matches both tenant and product id; when nothing
        // matches, nothing is updated and no error is raised.
        LambdaUpdateWrapper<DyItems> wrapper = Wrappers.lambdaUpdate();
        wrapper.set(DyItems::getIsAdd, "0");
        wrapper.eq(DyItems::getElsAccount, elsAccount);
        wrapper.eq(DyItems::getProductId, goodsId);
        this.update(wrapper);
    }

    /**
     * Builds heads with versions 1 and 2 and sorts them ascending without reversed(), so the
     * printed head is the version 1 one, unlike the pick in oneKeyPut.
     */
    public static void main(String[] args) {
        List<TemplateHead> templateHeads = Lists.newArrayList();
        TemplateHead templateHead = new TemplateHead();
        templateHead.setTemplateVersion(1);
        templateHeads.add(templateHead);
        TemplateHead templateHead2 = new TemplateHead();
        templateHead2.setTemplateVersion(2);
        templateHeads.add(templateHead2);

        TemplateHead templateHead1 = templateHeads.stream().sorted(
                Comparator.comparing(TemplateHead::getTemplateVersion)).findFirst().get();
        System.out.println(templateHead1);
    }
}
