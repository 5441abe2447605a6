/*
 * Reads and writes goods image records by calling the mapper directly. edit reports stale data
 * when no row was updated, and getByHeadId finds the non-deleted image for a head.
 */
package com.selbelor.modules.alliance.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.alliance.entity.MyGoodsImg;
import com.selbelor.modules.alliance.mapper.MyGoodsImgMapper;
import com.selbelor.modules.alliance.service.MyGoodsImgService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class MyGoodsImgServiceImpl extends BaseServiceImpl<MyGoodsImgMapper, MyGoodsImg> implements MyGoodsImgService {

    @Override
    public void add(MyGoodsImg myGoodsImg) {
        this.baseMapper.insert(myGoodsImg);
    }

    @Override
    public void edit(MyGoodsImg myGoodsImg) {
        int count = this.baseMapper.updateById(myGoodsImg);
        // updateById returns 0 when no row matched, for example if the ID no longer exists;
        // Assert.isTrue then throws IllegalArgumentException with the translated message.
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id) {
        this.baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        this.baseMapper.deleteBatchIds(idList);
    }

    @Override
    public MyGoodsImg getByHeadId(String headId) {
        // With throwEx false, getOne returns the first match instead of throwing when several
        // non-deleted images share the head ID, and returns null when none match.
        MyGoodsImg one = this.getOne(Wrappers.<MyGoodsImg>lambdaQuery().eq(MyGoodsImg::getHeadId, headId)
                .eq(MyGoodsImg::getDeleted, "0"), false);
        return one;
    }
}
