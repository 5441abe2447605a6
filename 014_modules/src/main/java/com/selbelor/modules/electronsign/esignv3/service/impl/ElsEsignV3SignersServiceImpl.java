/*
 * Stores and reads ElsEsignV3Signers rows through the inherited baseMapper, the same way the
 * attachment service does. add saves a row, edit updates by id and fails when no row changed, and
 * delete and deleteBatch remove rows by id. getByHeadId differs because it also requires the
 * deleted column to equal "0", so only rows flagged that way for the given head are listed.
 */
package com.selbelor.modules.electronsign.esignv3.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.electronsign.esignv3.entity.ElsEsignV3Signers;
import com.selbelor.modules.electronsign.esignv3.mapper.ElsEsignV3SignersMapper;
import com.selbelor.modules.electronsign.esignv3.service.ElsEsignV3SignersService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 电子签章签署人
 */
@Service
public class ElsEsignV3SignersServiceImpl extends BaseServiceImpl<ElsEsignV3SignersMapper, ElsEsignV3Signers> implements ElsEsignV3SignersService {

    @Override
    public void add(ElsEsignV3Signers elsEsignV3Signers) {
        this.save(elsEsignV3Signers);
    }

    @Override
    public void edit(ElsEsignV3Signers elsEsignV3Signers) {
        int count = baseMapper.updateById(elsEsignV3Signers);
        // A zero count means no row matched, and Assert.isTrue turns that into an
        // IllegalArgumentException carrying the translated refresh-and-resubmit message, so the
        // caller sees the edit fail rather than silently do nothing.
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id) {
        baseMapper .deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
         baseMapper.deleteBatchIds(idList);
    }

    @Override
    public List<ElsEsignV3Signers> getByHeadId(String id) {
        LambdaQueryWrapper<ElsEsignV3Signers> lambdaQueryWrapper = new LambdaQueryWrapper<>();
        lambdaQueryWrapper.eq(ElsEsignV3Signers::getHeadId,id);
        lambdaQueryWrapper.eq(ElsEsignV3Signers::getDeleted,"0");
        return this.list(lambdaQueryWrapper);
    }
}
